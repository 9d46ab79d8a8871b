/*
 * Lists EmetteurConfianceDto entries from an EmetteurConfianceConnector and lets the user create
 * or delete them; there is no edit flow. doInit loads the list, and both write actions reload it
 * from the connector afterwards. New entries are filled into tmpEmetteur, prepared by
 * initCreationEmetteur, while deletion acts on selectedEmetteur. Unlike the convention form, no
 * dialog is opened from this class and editionDisabled is not reset after a delete.
 */
package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.commons.dto.referentiel.EmetteurConfianceDto;
import com.welnovia.areafse.ui.connecteurs.EmetteurConfianceConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.event.data.FilterEvent;
import org.primefaces.event.data.SortEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class EmetteurConfianceForm extends AreaFseInterfaceForm implements Serializable {

   private static final Logger logger = LoggerFactory.getLogger(EmetteurConfianceForm.class);
   private static final long serialVersionUID = 1L;
   /**
    * Starts as an empty list so the table has a non-null value before doInit replaces it with the
    * connector result.
    */
   private List<EmetteurConfianceDto> emetteurs = new ArrayList<>();
   private EmetteurConfianceDto selectedEmetteur;
   private EmetteurConfianceDto tmpEmetteur;

   @ManagedProperty("#{emetteurConfianceConnector}")
   private EmetteurConfianceConnector connecteur;

   @PostConstruct
   @Override
   protected void init() {
      super.init();
   }

   @Override
   protected void doInit() throws AreaFseConnectorException {
      // Goes through the setter; the write actions assign the field directly, with the same
      // effect.
      setEmetteurs(connecteur.recupererListeEmetteurs());
   }

   public void initCreationEmetteur() {
      logger.debug("InitCreationEmetteur fonction.");
      // Preset failure text that stays unless creerNouveauEmetteurConf runs and replaces it.
      messageRetour = "L'action n'a pas été pris en compte du à un mauvais format de données.";
      // A fresh object each time, so no values from a previous creation carry over.
      tmpEmetteur = new EmetteurConfianceDto();
   }

   public void creerNouveauEmetteurConf() {
      logger.debug("CreerNouveauEmetteurConf fonction.");
      try {
         connecteur.creerEmetteur(tmpEmetteur);
         messageRetour = "L'émetteur de confiance a été crée avec succès.";
      } catch (AreaFseConnectorException e) {
         setMessageRetour(e.getMessage());
         logger.warn(e.getMessage());
      }

      // Separate try: the list is reloaded even when creation failed, and a reload error
      // overwrites the creation message.
      try {
         emetteurs = connecteur.recupererListeEmetteurs();
      } catch (AreaFseConnectorException e) {
         setMessageRetour(e.getMessage());
         logger.warn(e.getMessage());
      }
   }

   public void supprimerEmetteur() {
      logger.debug("SupprimerEmetteur fonction.");
      try {
         // The reload and success message come only after the delete returns; on failure the list
         // is left as it was and the connector's message is shown.
         connecteur.supprimerEmetteur(selectedEmetteur);
         emetteurs = connecteur.recupererListeEmetteurs();
         messageRetour = "L'émetteur de confiance a été supprimé avec succès.";
      } catch (AreaFseConnectorException e) {
         setMessageRetour(e.getMessage());
         logger.warn(e.getMessage());
      }
   }

   public void isSelected() {
      setEditionDisabled(false);
   }

   public void isUnselected() {
      setEditionDisabled(true);
   }

   /**
    * Clears the selection and working copy, so a delete after filtering or sorting needs a new row
    * selection.
    */
   public void onFilter(FilterEvent filterEvent) {
      setEditionDisabled(true);
      selectedEmetteur = null;
      tmpEmetteur = null;
   }

   public void onSort(SortEvent sortEvent) {
      setEditionDisabled(true);
      selectedEmetteur = null;
      tmpEmetteur = null;
   }

   public List<EmetteurConfianceDto> getEmetteurs() {
      return emetteurs;
   }

   public void setEmetteurs(List<EmetteurConfianceDto> emetteurs) {
      this.emetteurs = emetteurs;
   }

   public EmetteurConfianceDto getSelectedEmetteur() {
      return selectedEmetteur;
   }

   public void setSelectedEmetteur(EmetteurConfianceDto selectedEmetteur) {
      this.selectedEmetteur = selectedEmetteur;
   }

   public EmetteurConfianceDto getTmpEmetteur() {
      return tmpEmetteur;
   }

   public void setTmpEmetteur(EmetteurConfianceDto tmpEmetteur) {
      this.tmpEmetteur = tmpEmetteur;
   }

   public boolean isEditionDisabled() {
      return editionDisabled;
   }

   public void setEditionDisabled(boolean editionDisabled) {
      this.editionDisabled = editionDisabled;
   }

   @Override
   public String getMessageRetour() {
      return messageRetour;
   }

   @Override
   public void setMessageRetour(String messageRetour) {
      this.messageRetour = messageRetour;
   }

   public EmetteurConfianceConnector getConnecteur() {
      return connecteur;
   }

   public void setConnecteur(EmetteurConfianceConnector connecteur) {
      this.connecteur = connecteur;
   }

}
