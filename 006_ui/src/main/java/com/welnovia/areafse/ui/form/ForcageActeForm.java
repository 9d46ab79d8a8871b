/*
 * Manages Table1ForcageDto entries through a ForcageActeConnector: list, create, edit and delete.
 * doInit loads actesForces and is also called directly after each successful write to reload it,
 * after which the acteForm:acteTable component is refreshed. Create and edit share the
 * acteCreationForm dialog and the tmpActe working copy, with creationMode telling them apart. The
 * enum getters expose every constant of four enums for the view.
 */
package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypePrestation;
import com.welnovia.areafse.ui.connecteurs.ForcageActeConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.context.RequestContext;
import org.primefaces.event.data.FilterEvent;
import org.primefaces.event.data.SortEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class ForcageActeForm extends AreaFseInterfaceForm implements Serializable {

   private static final long serialVersionUID = 1L;
   private static final Logger logger = LoggerFactory.getLogger(ForcageActeForm.class);

   private Table1ForcageDto selectedActe;
   /**
    * Starts as an empty object, so the view can bind to it before any init call; onFilter, onSort
    * and modifierActe later set it to null.
    */
   private Table1ForcageDto tmpActe = new Table1ForcageDto();
   private List<Table1ForcageDto> actesForces;
   /**
    * Only read and written through its accessors; no method here fills it.
    */
   private List<Table1ForcageDto> actesForcesFormates;
   /**
    * Likewise only reached through its accessors.
    */
   private String dtFinValSelected;

   @ManagedProperty("#{forcageActeConnector}")
   private ForcageActeConnector connecteur;

   @PostConstruct
   @Override
   protected void init() {
      super.init();
   }

   @Override
   protected void doInit() throws AreaFseConnectorException {
      // Loads the list and also serves as the reload step after create, modify and delete, so any
      // exception it throws lands in those methods' catch blocks.
      actesForces = connecteur.recupererListeActesForces();
   }

   public void initCreationActe() {
      logger.debug("InitCreationActe fonction.");
      creationMode = true;
      // Preset failure text, replaced only when a later create or modify runs.
      messageRetour = "L'action n'a pas été prise en compte, problème de format de données.";
      tmpActe = new Table1ForcageDto();
      // The refresh comes before the show script so the dialog opens on the new empty copy.
      RequestContext.getCurrentInstance().update("acteCreationForm");
      RequestContext.getCurrentInstance().execute("PF('acteCreationDlg').show();");
   }

   public void creerNouvelActe() {
      logger.debug("CreerNouvelActe fonction.");
      try {
         messageRetour = null;
         connecteur.creerActe(tmpActe);
         messageRetour = "L'acte a été créé avec succès.";
         // The reload shares the try with the create, so if it fails the success message is
         // replaced by its error and the table update below is skipped.
         doInit();
         RequestContext.getCurrentInstance().update("acteForm:acteTable");
         logger.debug("Fin création nouvel Acte");
      } catch (AreaFseConnectorException e) {
         messageRetour = e.getMessage();
         logger.warn(messageRetour);
      }
   }

   public void initModifierActe() {
      logger.debug("InitModifierActe fonction.");
      // Dereferences selectedActe before anything else, so calling this with no row selected
      // throws NullPointerException.
      logger.debug("SelectedActe {}", selectedActe.getDtFinVal());
      creationMode = false;
      messageRetour = "L'action n'a pas été prise en compte, problème de format de données.";
      // Fields are copied one by one into a new object so dialog edits leave the selected row
      // untouched; a field added to Table1ForcageDto keeps its default here unless it is copied
      // too.
      tmpActe = new Table1ForcageDto();
      tmpActe.setIdFact(selectedActe.getIdFact());
      tmpActe.setCodePresta(selectedActe.getCodePresta());
      tmpActe.setDtFinVal(selectedActe.getDtFinVal());
      tmpActe.setGroupeFoncDetail(selectedActe.getGroupeFoncDetail());
      tmpActe.setGroupeFoncGen(selectedActe.getGroupeFoncGen());
      tmpActe.setLibelle(selectedActe.getLibelle());
      tmpActe.setTopCodageAffine(selectedActe.isTopCodageAffine());
      tmpActe.setTypeNomenclature(selectedActe.getTypeNomenclature());
      tmpActe.setTaux(selectedActe.getTaux());
      tmpActe.setTauxCrpcen(selectedActe.getTauxCrpcen());
      tmpActe.setTypePresta(selectedActe.getTypePresta());
      logger.debug("tmpActe {}", tmpActe.getDtFinVal());
      RequestContext.getCurrentInstance().update("acteCreationForm");
      RequestContext.getCurrentInstance().execute("PF('acteCreationDlg').show();");
   }

   public void modifierActe() {
      logger.debug("ModifierActe fonction.");
      messageRetour = null;
      try {
         connecteur.modifierActe(tmpActe);
         doInit();
         messageRetour = "Modification de l'Acte effectuée avec succès.";
      } catch (AreaFseConnectorException e) {
         messageRetour = e.getMessage();
         logger.warn(e.getMessage());
      }
      // Whatever the outcome, editing is disabled, the table is refreshed and both the working
      // copy and the selection are dropped, so the next action starts from a new selection.
      editionDisabled = true;
      RequestContext.getCurrentInstance().update("acteForm:acteTable");
      tmpActe = null;
      selectedActe = null;
   }

   public void supprimerActe() {
      logger.debug("SupprimerActe fonction");
      messageRetour = null;
      try {
         // Deletes the selected row object; unlike modifierActe, this method keeps the selection
         // after the call.
         connecteur.supprimerActe(selectedActe);
         doInit();
         messageRetour = "Suppression de l'Acte effectuée avec succès.";
      } catch (AreaFseConnectorException e) {
         messageRetour = e.getMessage();
         logger.warn(e.getMessage());
      }
      editionDisabled = true;
   }

   public void isSelected() {
      setEditionDisabled(false);
   }

   public Table1ForcageDto getSelectedActe() {
      return selectedActe;
   }

   public void setSelectedActe(Table1ForcageDto selectedActe) {
      this.selectedActe = selectedActe;
   }

   public Table1ForcageDto getTmpActe() {
      return tmpActe;
   }

   public void setTmpActe(Table1ForcageDto tmpActe) {
      this.tmpActe = tmpActe;
   }

   public List<Table1ForcageDto> getActesForces() {
      return actesForces;
   }

   public void setActesForces(List<Table1ForcageDto> actesForces) {
      this.actesForces = actesForces;
   }

   public ForcageActeConnector getConnecteur() {
      return connecteur;
   }

   public void setConnecteur(ForcageActeConnector connecteur) {
      this.connecteur = connecteur;
   }

   public void isUnselected() {
      setEditionDisabled(true);

   }

   public void onFilter(FilterEvent filterEvent) {
      setEditionDisabled(true);
      selectedActe = null;
      tmpActe = null;

   }

   public void onSort(SortEvent sortEvent) {
      setEditionDisabled(true);
      selectedActe = null;
      tmpActe = null;
   }

   @Override
   public String getMessageRetour() {
      return messageRetour;
   }

   @Override
   public void setMessageRetour(String messageRetour) {
      this.messageRetour = messageRetour;
   }

   public boolean isEditionDisabled() {
      return editionDisabled;
   }

   public void setEditionDisabled(boolean editionDisabled) {
      this.editionDisabled = editionDisabled;
   }

   public String getGlobalFiltre() {
      return globalFiltre;
   }

   public void setGlobalFiltre(String globalFiltre) {
      this.globalFiltre = globalFiltre;
   }

   public boolean isCreationMode() {
      return creationMode;
   }

   public void setCreationMode(boolean creationMode) {
      this.creationMode = creationMode;
   }

   /**
    * Each call returns a new array of all constants in declaration order.
    */
   public GroupeFonctionnelDetaille[] getEnumFoncDetail() {
      return GroupeFonctionnelDetaille.values();
   }

   public GroupeFonctionnelGeneral[] getEnumFoncGen() {
      return GroupeFonctionnelGeneral.values();
   }

   public TypePrestation[] getEnumTypePresta() {
      return TypePrestation.values();
   }

   public TypeNomenclature[] getEnumTypeNomenclature() {
      return TypeNomenclature.values();
   }

   public String getDtFinValSelected() {
      return dtFinValSelected;
   }

   public void setDtFinValSelected(String dtFinValSelected) {
      this.dtFinValSelected = dtFinValSelected;
   }

   public List<Table1ForcageDto> getActesForcesFormates() {
      return actesForcesFormates;
   }

   public void setActesForcesFormates(List<Table1ForcageDto> actesForcesFormates) {
      this.actesForcesFormates = actesForcesFormates;
   }

}
