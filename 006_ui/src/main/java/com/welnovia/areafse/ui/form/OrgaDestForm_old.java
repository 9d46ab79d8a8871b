package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.ui.connecteurs.OrganismeConnector;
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
import org.primefaces.model.UploadedFile;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Form Backing Bean associé à la vue organisme.xhtml.
 */
@ManagedBean
@ViewScoped
public class OrgaDestForm_old extends AreaFseInterfaceForm implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(OrgaDestForm_old.class);
	private UploadedFile file;
	private String date;
	private OrgaDestDto selectedOrganisme;
	private OrgaDestDto tmpOrganisme;
	private List<OrgaDestDto> organismes;

	@ManagedProperty("#{organismeConnector}")
	private OrganismeConnector connecteur;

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
		organismes = connecteur.recupererListeOrganismes();
	}

	/**
	 * Initialise les données du formulaire pour la création d'un nouvel organisme.
	 */
	public void initCreationOrganisme() {
		logger.debug("InitCreationOrganisme fonction.");

		// Creation mode is raised here so the shared dialog submits to creerNouvelOrganisme;
		// initModifierOrganisme lowers it again.
		creationMode = true;
		// This failure text is set in advance so that it is what the dialog shows if the
		// submission never reaches the create or modify action; both actions overwrite it on
		// entry.
		messageRetour = "L'action n'a pas été prise en compte, problème de format de données.";
		// A blank DTO each time means no values typed into an earlier dialog carry over into a new
		// creation.
		tmpOrganisme = new OrgaDestDto();

		RequestContext.getCurrentInstance().execute("PF('organismeCreationDlg').show();");
	}

	/**
	 * Créer un nouvel organisme à partir des données saisies dans le formulaire.
	 */
	public void creerNouvelOrganisme() {
		logger.debug("CreerNouvelOrganisme fonction.");
		messageRetour = null;

		// Creation and reload sit in separate try blocks so the list is reloaded even when
		// creation fails, and the view never shows stale rows.
		try {
			connecteur.creerOrganisme(tmpOrganisme);
			messageRetour = "Organisme créé avec succès.";
		} catch (AreaFseConnectorException e) {
			messageRetour = e.getMessage();
			logger.warn(messageRetour);
		}

		try {
			organismes = connecteur.recupererListeOrganismes();
		} catch (AreaFseConnectorException e) {
			// A failed reload overwrites the creation message, so the user sees the reload error
			// even when the organisme was created.
			messageRetour = e.getMessage();
			logger.warn(e.getMessage());
		}

		logger.debug("Fin création nouvel organisme");
	}

	/**
	 * Initialise les données du formulaire à partir de l'organisme sélectionnée
	 * pour réaliser sa modification.
	 */
	public void initModifierOrganisme() {
		logger.debug("InitModifierOrganisme fonction.");
		// Throws NullPointerException if nothing is selected; the view must enable this action
		// only after a row has been selected.
		logger.debug("SelectedOrganisme {}", selectedOrganisme.getLibelle());
		creationMode = false;
		messageRetour = "L'action n'a pas été prise en compte, problème de format de données.";
		// The form edits a field-by-field copy, not the selected row itself, so the table row is
		// left unchanged until the connector accepts the modification.
		tmpOrganisme = new OrgaDestDto();
		tmpOrganisme.setCaisseGestion(selectedOrganisme.getCaisseGestion());
		tmpOrganisme.setCentreGestion(selectedOrganisme.getCentreGestion());
		tmpOrganisme.setCentreInfo(selectedOrganisme.getCentreInfo());
		tmpOrganisme.setGrandRegime(selectedOrganisme.getGrandRegime());
		tmpOrganisme.setLibelle(selectedOrganisme.getLibelle());
		tmpOrganisme.setOrgaDest(selectedOrganisme.getOrgaDest());
		logger.debug("tmpOrganisme {}", tmpOrganisme);

		// The dialog form is re-rendered before it is shown, so it displays the values just copied
		// rather than those from an earlier opening.
		RequestContext.getCurrentInstance().update("organismeCreationForm"); // TODO
																				// voir
																				// pour
																				// améliorer
		RequestContext.getCurrentInstance().execute("PF('organismeCreationDlg').show();");
	}

	/**
	 * Modifier les informations de l'organisme sélectionnée à partir des données
	 * du formulaire.
	 */
	public void modifierOrganisme() {
		logger.debug("ModifierOrganisme fonction.");
		messageRetour = null;

		try {
			// The list is reloaded only after a successful modification; on failure the previous
			// list and the connector's error text remain.
			connecteur.modifierOrganisme(tmpOrganisme);
			organismes = connecteur.recupererListeOrganismes();
			messageRetour = "Modification de l'organisme effectuée avec succès.";
		} catch (AreaFseConnectorException e) {
			messageRetour = e.getMessage();
			logger.warn(e.getMessage());
		}
		// Buttons are disabled whether or not the action succeeded, so the user has to select a
		// row again before the next modify or delete.
		editionDisabled = true;
	}

	/**
	 * Supprimer de la base de donnée l'organisme sélectionnée.
	 */
	public void supprimerOrganisme() {
		logger.debug("SupprimerOrganisme fonction");
		messageRetour = null;

		try {
			// The selected row itself is passed, not tmpOrganisme, so the deletion does not depend
			// on a dialog having been opened.
			connecteur.supprimerOrganisme(selectedOrganisme);
			organismes = connecteur.recupererListeOrganismes();
			messageRetour = "Suppression de l'organisme effectuée avec succès.";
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
	 * Remplace la liste des organismes contenus dans la base de données à partir
	 * du fichier importées. Le fichier est en format CSV et doit être défini
	 * selon un modèle défini.
	 */
	public void importerFichier() {
		logger.debug("ImporteFichier fonction.");

		// A missing file or one without a name is reported to the user instead of being sent to
		// the connector.
		if (file != null && file.getFileName() != null) {
			try {
				// The connector replaces the whole stored list with the CSV content; it is not a
				// merge.
				connecteur.ecraserListeOrganismesDepuisCsv(file.getInputstream());
				organismes = connecteur.recupererListeOrganismes();
				messageRetour = "Fichier importé avec succès.";
			} catch (AreaFseConnectorException e) {
				setMessageRetour(e.getMessage());
				logger.warn(e.getMessage());
			} catch (IOException e) {
				messageRetour = e.getMessage();
				logger.warn(messageRetour);
			}
		} else {
			logger.info("Le fichier importé est null.");
			messageRetour = "Aucun fichier n'a été séléctionné.";
		}
		// The file is cleared after every attempt, successful or not, so the same upload cannot be
		// imported twice by mistake.
		file = null;
	}

	/**
	 * Détermine si les boutons de modification/suppression doivent être activées
	 * lorsqu'un enregistrement est sélectionné. Seuls les organismes de grand
	 * régime "03" ou "99" restent modifiables.
	 */
	public void isSelected() {
		// Equality is tested only on "03" and "99"; any other grand régime keeps the buttons
		// disabled. A null grand régime throws NullPointerException.
		if (!selectedOrganisme.getGrandRegime().equals("03") && !selectedOrganisme.getGrandRegime().equals("99")) {
			setEditionDisabled(true);
		} else {
			setEditionDisabled(false);
		}
	}

	/**
	 * Désactive les boutons modifications/suppressions lorsqu'un enregistrement
	 * est désélectionné.
	 */
	public void isUnselected() {
		setEditionDisabled(true);
	}

	/**
	 * Désactive les boutons modification/suppression lorsqu'un filtre est appliquée
	 * à la liste des organismes sélectionnés. Cela permet de limiter les effets
	 * indésirables (décalages de valeurs si filtre et modification simultanées).
	 * 
	 * @param filterEvent
	 *            Evénement de filtre sur le dataTable.
	 */
	public void onFilter(FilterEvent filterEvent) {
		setEditionDisabled(true);
		// The selection and the working copy are dropped because, after filtering, a kept
		// selection may no longer match the displayed row.
		selectedOrganisme = null;
		tmpOrganisme = null;
	}

	public OrgaDestDto getTmpOrganisme() {
		return tmpOrganisme;
	}

	public void setTmpOrganisme(OrgaDestDto tmpOrganisme) {
		this.tmpOrganisme = tmpOrganisme;
	}

	public OrgaDestDto getSelectedOrganisme() {
		return selectedOrganisme;
	}

	public void setSelectedOrganisme(OrgaDestDto selectedOrganisme) {
		this.selectedOrganisme = selectedOrganisme;
	}

	public List<OrgaDestDto> getOrganismes() {
		return organismes;
	}

	public void setOrganismes(List<OrgaDestDto> organismes) {
		this.organismes = organismes;
	}

	public UploadedFile getFile() {
		return file;
	}

	public void setFile(UploadedFile file) {
		this.file = file;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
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

	public OrganismeConnector getConnecteur() {
		return connecteur;
	}

	public void setConnecteur(OrganismeConnector connecteur) {
		this.connecteur = connecteur;
	}
}
