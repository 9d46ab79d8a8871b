package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.ui.connecteurs.RegroupementConnector;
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

/**
 * Form Backing Bean de la vue regroupement.xhtml
 * 
 */
@ManagedBean
@ViewScoped
public class RegroupementForm extends AreaFseInterfaceForm implements Serializable {
	private static final Logger logger = LoggerFactory.getLogger(RegroupementForm.class);
	/**
	 * Variables permettant de gérer les régroupement sur la plateforme.
	 */
	private RegroupementAmcDto selectedRegroupement;
	private RegroupementAmcDto tmpRegroupement;
	private List<RegroupementAmcDto> regroupements;
	private UploadedFile file;
	
	/**
	 * Version de la classe.
	 */
	private static final long serialVersionUID = 1L;
	
	@ManagedProperty("#{regroupementConnector}")
	private RegroupementConnector connecteur;

	/**
	 * Fonction d'initialisation du formulaire associé à la vue.
	 */
	@Override
	@PostConstruct
	protected void init() {
		super.init();
	}
	
	
	@Override
	protected void doInit() throws AreaFseConnectorException {
		regroupements  = connecteur.recupererListeRegroupements();
	}

	/**
	 * Initialise les données du formulaire pour la création d'un nouveau
	 * regroupement.
	 */
	public void initCreationRegroupement() {
		logger.debug("InitCreationRegroupementForm fonction.");
		
		creationMode = true;
		messageRetour = "L'action n'a pas été prise en compte, problème de format de données.";
		// Unlike the organisme form, this dialog form is re-rendered before it is shown, so it
		// never shows values left from an earlier edit.
		tmpRegroupement = new RegroupementAmcDto();
		RequestContext.getCurrentInstance().update("regroupementCreationForm");
		RequestContext.getCurrentInstance().execute("PF('regroupementCreationDlg').show();");
	}

	/**
	 * Créer un nouveau regroupement à partir des données saisies dans le
	 * formulaire.
	 */
	public void creerNouveauRegroupement() { 
		logger.debug("CreerNouveauRegroupement Fonction.");
		messageRetour = null;

		// Creation and reload are in separate try blocks, so the list is refreshed even if
		// creation failed; a reload error then replaces the creation message.
		try {
			connecteur.creerRegroupement(tmpRegroupement);
			messageRetour = "Regroupement créé avec succès.";
		} catch (AreaFseConnectorException e) {
			setMessageRetour(e.getMessage());
			logger.warn(e.getMessage());
		}

		try {
			regroupements = connecteur.recupererListeRegroupements();
		} catch (AreaFseConnectorException e) {
			setMessageRetour(e.getMessage());
			logger.warn(e.getMessage());
		}
	}

	/**
	 * Initialise les données du formulaire à partir du regroupement
	 * sélectionnée.
	 */
	public void initModifierRegroupement() {
		logger.debug("InitModifierRegroupement fonction.");
		creationMode = false;
		messageRetour = "L'action n'a pas été prise en compte, problème de format de données.";
		// Editing happens on a copy; the selected row is not touched until modifierRegroupement
		// succeeds. A null selection throws NullPointerException.
		tmpRegroupement = new RegroupementAmcDto();
		tmpRegroupement.setNumAmc(selectedRegroupement.getNumAmc());
		tmpRegroupement.setLibAmc(selectedRegroupement.getLibAmc());
		tmpRegroupement.setTypeConv(selectedRegroupement.getTypeConv());
		tmpRegroupement.setLibTypeConv(selectedRegroupement.getLibTypeConv());
		tmpRegroupement.setCritSecondaire(selectedRegroupement.getCritSecondaire());
		tmpRegroupement.setIdSignataire(selectedRegroupement.getIdSignataire());
		tmpRegroupement.setLibSignataire(selectedRegroupement.getLibSignataire());

		RequestContext.getCurrentInstance().update("regroupementCreationForm"); // TODO
																				// voir
																				// pour
																				// améliorer
		RequestContext.getCurrentInstance().execute("PF('regroupementCreationDlg').show();");
	}

	/**
	 * Modifier les informations du régroupement sélectionnée à partir des
	 * données du formulaire.
	 */
	public void modifierRegroupement() {
		logger.debug("ModifierRegroupement fonction.");
		messageRetour = null;

		try {
			connecteur.modifierRegroupement(tmpRegroupement);
			regroupements = connecteur.recupererListeRegroupements();
			messageRetour = "Modification du regroupement effectuée avec succès.";
		} catch (AreaFseConnectorException e) {
			messageRetour = e.getMessage();
			logger.warn(e.getMessage());
		}
		// Disabled even on failure, which forces a fresh selection before the next action.
		editionDisabled = true;
	}

	/**
	 * Supprimer de la base de donnée le regroupement sélectionnée.
	 */
	public void supprimerRegroupement() {
		logger.debug("SupprimerRegroupement fonction.");
		messageRetour = null;

		try {
			// Deletion uses the table selection, not tmpRegroupement.
			connecteur.supprimerRegroupement(selectedRegroupement);
			regroupements = connecteur.recupererListeRegroupements();
			messageRetour = "Suppression du regroupement effectuée avec succès.";
		} catch (AreaFseConnectorException e) {
			messageRetour = e.getMessage();
			logger.warn(e.getMessage());
		}
		editionDisabled = true;
	}

	/**
	 * Initialise la variable file qui correspond au DTO du fichier
	 * potentiellement importée.
	 * 
	 * @param event
	 *            Evénement contenant le contenu du fichier publiée par le
	 *            composant JSF "input".
	 */
	public void initFichier(FileUploadEvent event) {
		logger.debug("InitFichier fonction.");
		file = event.getFile();
	}
	
	/**
	 * Remplace la liste des regroupements contenus dans la base de données à
	 * partir du fichier importées. Le fichier est en format CSV et doit être
	 * défini selon un modèle défini.
	 */
	public void importerFichier() {	
		if (file != null && file.getFileName() != null) {
			try {
				// The regroupement list is overwritten entirely with the CSV content.
				connecteur.ecraserListeRegroupementsDepuisCsv(file.getInputstream());
				regroupements = connecteur.recupererListeRegroupements();
				messageRetour = "Fichier importé avec succès.";
			} catch (AreaFseConnectorException e) {
				
				messageRetour = e.getMessage();
				logger.warn(e.getMessage());
			} catch (IOException e) {
				
				messageRetour = e.getMessage();
				logger.warn(messageRetour);
			}
		} else {
			
			logger.info("Le fichier importé est null.");
			messageRetour = "Auncun fichier n'a été séléctionné.";
		}
		// Cleared on every path, so a new import always requires a new upload.
		file = null;
	}

	/**
	 * Active les boutons de modification/suppression lorsqu'un regroupement
	 * est sélectionné.
	 */
	public void isSelected() {
		setEditionDisabled(false);
	}

	/**
	 * Désactive les boutons de modification/suppression.
	 */
	public void isUnselected() {
		setEditionDisabled(true);
	}

	/**
	 * Désactive les boutons modification/suppression lorsqu'un filtre est
	 * appliquée à la liste des regroupements. Cela permet de limiter
	 * les effets indésirables (décalages de valeurs si filtre et modification
	 * simultanées).
	 * 
	 * @param filterEvent
	 *            Evénement de filtre sur le dataTable.
	 */
	public void onFilter(FilterEvent filterEvent) {
		setEditionDisabled(true);
		// The selection is cleared so that an action cannot apply to a row that moved when the
		// view was filtered.
		selectedRegroupement = null;
		tmpRegroupement = null;
	}
	
	/**
	 * Vide les sélections lorsque les données sont triées par les entêtes de colonnes.
	 * @param 	sortEvent
	 * 			Evénement de tri sur le dataTable.
	 */
	public void onSort(SortEvent sortEvent) {
		// Sorting reorders rows just as filtering does, so the selection is cleared for the same
		// reason.
		setEditionDisabled(true);
		selectedRegroupement = null;
		tmpRegroupement = null;
	}
	

	public List<RegroupementAmcDto> getRegroupements() {
		return regroupements;
	}

	public void setRegroupements(List<RegroupementAmcDto> regroupements) {
		this.regroupements = regroupements;
	}

	public RegroupementAmcDto getSelectedRegroupement() {
		return selectedRegroupement;
	}

	public void setSelectedRegroupement(RegroupementAmcDto selectedRegroupement) {
		this.selectedRegroupement = selectedRegroupement;
	}

	public RegroupementAmcDto getTmpRegroupement() {
		return tmpRegroupement;
	}

	public void setTmpRegroupement(RegroupementAmcDto tmpRegroupement) {
		this.tmpRegroupement = tmpRegroupement;
	}

	public UploadedFile getFile() {
		return file;
	}

	
	public void setFile(UploadedFile file) {
		this.file = file;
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


	public RegroupementConnector getConnecteur() {
		return connecteur;
	}


	public void setConnecteur(RegroupementConnector connecteur) {
		this.connecteur = connecteur;
	}
}
