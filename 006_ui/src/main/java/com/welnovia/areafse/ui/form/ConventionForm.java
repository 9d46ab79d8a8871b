/*
 * Lists, creates, edits, deletes and CSV-imports AMC conventions through a ConventionConnector.
 * The list is loaded in doInit and reloaded from the connector after each write, so the table
 * shows the server's state rather than local edits. Create and edit both work on tmpConvention, a
 * working copy shown in the conventionCreationForm dialog, and creationMode is true for a new
 * convention and false for an edit. Selecting a row enables edit and delete, while filtering,
 * sorting or a finished edit or delete disables them again. Uploads take two steps: initFichier
 * keeps the file, then importerFichier sends it.
 */
package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.ui.connecteurs.ConventionConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.context.RequestContext;
import org.primefaces.event.FileUploadEvent;
import org.primefaces.event.data.FilterEvent;
import org.primefaces.event.data.SortEvent;
import org.primefaces.model.UploadedFile;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class ConventionForm extends AreaFseInterfaceForm implements Serializable {

   private static final long serialVersionUID = 1L;
   private static final Logger logger = LoggerFactory.getLogger(ConventionForm.class);
   /**
    * Set by initFichier on upload and cleared by importerFichier after every attempt, so it holds
    * at most one pending file.
    */
   private UploadedFile file;
   /**
    * Row chosen in the table; the edit copy and the delete both read it, and filter or sort reset
    * it to null.
    */
   private ConventionAmcDto selectedConvention;
   /**
    * Working copy edited in the dialog and sent to the connector on create or modify, kept apart
    * from the table row so dialog edits do not alter the displayed row before the connector
    * accepts them.
    */
   private ConventionAmcDto tmpConvention;
   private List<ConventionAmcDto> conventions;

   @ManagedProperty("#{conventionConnector}")
   private ConventionConnector connecteur;

   @PostConstruct
   @Override
   protected void init() {
      super.init();
   }

   @Override
   protected void doInit() throws AreaFseConnectorException {
      // Loads the full convention list; the write actions below call the same connector method to
      // reload it.
      conventions = connecteur.recupererListeConventions();
   }

   public void initCreationConvention() {
      logger.debug("InitCreationConvention fonction.");
      creationMode = true;
      // Preset to the format-error text; only a later create or modify call replaces it, so the
      // dialog reports the action as not taken when neither runs.
      messageRetour = "L'action n'a pas été prise en compte, problème de format de données.";
      tmpConvention = new ConventionAmcDto();
      // The dialog form is refreshed before the show script runs, so it opens on the new empty
      // copy.
      RequestContext.getCurrentInstance().update("conventionCreationForm");
      RequestContext.getCurrentInstance().execute("PF('conventionCreationDlg').show();");
   }

   public void creerNouvelleConvention() {
      logger.debug("CreerNouvelleConvention fonction.");
      messageRetour = null;
      try {
         connecteur.creerConvention(tmpConvention);
         messageRetour = "La convention a été créée avec succès.";
      } catch (AreaFseConnectorException e) {
         messageRetour = e.getMessage();
         logger.warn(messageRetour);
      }
      // The reload sits in its own try, so the table is refreshed even after a failed creation; if
      // the reload fails, its message replaces the creation result.
      try {
         conventions = connecteur.recupererListeConventions();
      } catch (AreaFseConnectorException e) {
         messageRetour = e.getMessage();
         logger.warn(messageRetour);
      }
   }

   public void initModifierConvention() {
      logger.debug("InitModifierConvention fonction.");
      creationMode = false;
      messageRetour = "L'action n'a pas été prise en compte, problème de format de données.";
      // Each field is copied by hand into a new object, so edits in the dialog never touch
      // selectedConvention; a field added to ConventionAmcDto stays at its default here unless it
      // is copied too. A selected row is required: with selectedConvention null the first getter
      // throws NullPointerException.
      tmpConvention = new ConventionAmcDto();
      tmpConvention.setAiguillageSts(selectedConvention.getAiguillageSts());
      tmpConvention.setCleConvention(selectedConvention.getCleConvention());
      tmpConvention.setCodeRoutage(selectedConvention.getCodeRoutage());
      tmpConvention.setConvGroupee(selectedConvention.getConvGroupee());
      tmpConvention.setCritSecondaire(selectedConvention.getCritSecondaire());
      tmpConvention.setDesactivSts(selectedConvention.getDesactivSts());
      tmpConvention.setDomaine(selectedConvention.getDomaine());
      tmpConvention.setDreAnnul(selectedConvention.getDreAnnul());
      tmpConvention.setDreRectif(selectedConvention.getDreRectif());
      tmpConvention.setIdHote(selectedConvention.getIdHote());
      tmpConvention.setIdSignataire(selectedConvention.getIdSignataire());
      tmpConvention.setLibAmc(selectedConvention.getLibAmc());
      tmpConvention.setLibSignataire(selectedConvention.getLibSignataire());
      tmpConvention.setNumAmc(selectedConvention.getNumAmc());
      tmpConvention.setOpReglement(selectedConvention.getOpReglement());
      tmpConvention.setTypeAccord(selectedConvention.getTypeAccord());
      tmpConvention.setTypeConv(selectedConvention.getTypeConv());
      tmpConvention.setUsageAttestPapier(selectedConvention.getUsageAttestPapier());

      RequestContext.getCurrentInstance().update("conventionCreationForm");
      RequestContext.getCurrentInstance().execute("PF('conventionCreationDlg').show();");
   }

   public void modifierConvention() {
      logger.debug("ModifierConvention fonction.");
      try {
         // The reload shares this try, so a failed modification leaves the list as it was.
         connecteur.modifierConvention(tmpConvention);
         messageRetour = "La convention a été modifiée avec succès.";
         conventions = connecteur.recupererListeConventions();
      } catch (AreaFseConnectorException e) {
         messageRetour = e.getMessage();
         logger.warn(messageRetour);
      }
      // Runs on both outcomes, so the edit and delete buttons stay off until a row is selected
      // again.
      editionDisabled = true;
   }

   public void supprimerConvention() {
      logger.debug("SupprimerConvention fonction.");
      try {
         // Deletes the selected row object itself, not a copy.
         connecteur.supprimerConvention(selectedConvention);
         conventions = connecteur.recupererListeConventions();
         messageRetour = "La convention a été supprimée avec succès.";
      } catch (AreaFseConnectorException e) {
         messageRetour = e.getMessage();
         logger.warn(messageRetour);
      }
      editionDisabled = true;
   }

   public void initFichier(FileUploadEvent event) {
      logger.debug("InitFichier fonction");
      file = event.getFile();
   }

   public void importerFichier() {
      logger.debug("ImporteFichier fonction");
      // Both the file and its name must be present; otherwise nothing is sent and the no-file
      // message is shown.
      if (file != null && file.getFileName() != null) {
         try {
            // The uploaded stream goes to the connector's CSV method, and the list is reloaded
            // only if that call succeeds; an IOException reading the upload and a connector
            // failure both end up as the shown message.
            connecteur.ecraserListeConventionsDepuisCsv(file.getInputstream());
            conventions = connecteur.recupererListeConventions();
            messageRetour = "Fichier importé avec succès.";
         } catch (AreaFseConnectorException e) {
            messageRetour = e.getMessage();
            logger.warn(messageRetour);
         } catch (IOException e) {
            messageRetour = e.getMessage();
            logger.warn(messageRetour);
         }
      } else {
         logger.info("Le fichier importé est null");
         messageRetour = "Aucun fichier n'a été sélèctionné.";
      }
      // Cleared on every path, so a second import needs a new upload.
      file = null;
   }

   /**
    * Row select and unselect events toggle editionDisabled, which gates the edit and delete
    * actions.
    */
   public void isSelected() {
      setEditionDisabled(false);
   }

   public void isUnselected() {
      setEditionDisabled(true);
   }

   public void onFilter(FilterEvent filterEvent) {
      // Filtering or sorting drops the selection and its working copy, so an edit or delete
      // afterwards needs a fresh row selection.
      setEditionDisabled(true);
      selectedConvention = null;
      tmpConvention = null;
   }

   public void onSort(SortEvent sortEvent) {
      setEditionDisabled(true);
      selectedConvention = null;
      tmpConvention = null;
   }

   public ConventionAmcDto getTmpConvention() {
      return tmpConvention;
   }

   public void setTmpConvention(ConventionAmcDto tmpConvention) {
      this.tmpConvention = tmpConvention;
   }

   public ConventionAmcDto getSelectedConvention() {
      return selectedConvention;
   }

   public void setSelectedConvention(ConventionAmcDto selectedConvention) {
      this.selectedConvention = selectedConvention;
   }

   public List<ConventionAmcDto> getConventions() {
      return conventions;
   }

   public void setConventions(List<ConventionAmcDto> conventions) {
      this.conventions = conventions;
   }

   public UploadedFile getFile() {
      return file;
   }

   public void setFile(UploadedFile file) {
      this.file = file;
   }

   @Override
   public String getMessageRetour() {
      return messageRetour;
   }

   public boolean isEditionDisabled() {
      return editionDisabled;
   }

   public void setEditionDisabled(boolean editionDisabled) {
      this.editionDisabled = editionDisabled;
   }

   public boolean isCreationMode() {
      return creationMode;
   }

   public void setCreationMode(boolean creationMode) {
      this.creationMode = creationMode;
   }

   public String getGlobalFiltre() {
      return globalFiltre;
   }

   public void setGlobalFiltre(String globalFiltre) {
      this.globalFiltre = globalFiltre;
   }

   public ConventionConnector getConnecteur() {
      return connecteur;
   }

   public void setConnecteur(ConventionConnector connecteur) {
      this.connecteur = connecteur;
   }

}
