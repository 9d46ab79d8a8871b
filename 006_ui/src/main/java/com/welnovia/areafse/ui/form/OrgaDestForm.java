package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.ui.connecteurs.OrganismeConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.context.RequestContext;
import org.primefaces.event.FileUploadEvent;
import org.primefaces.event.data.FilterEvent;
import org.primefaces.event.data.SortEvent;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortOrder;
import org.primefaces.model.UploadedFile;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe qui exporte des fonctions utiles à l'affichage de la liste d'organisme
 * de destination.
 */
@ManagedBean
@ViewScoped
public class OrgaDestForm extends AreaFseInterfaceForm implements Serializable {
	/**
	 * Génération automatique du serial id de version.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Logger de classe.
	 */
	private static final Logger logger = LoggerFactory.getLogger(OrgaDestForm.class);
	/**
	 * Fichier sélectionné.
	 */
	private UploadedFile file;
	/**
	 * Kept only for the view through its getter and setter. Nothing in this class reads it.
	 */
	private String date;
	
	/**
	 * Organisme sélectionné dans le tableau.
	 */
	private OrgaDestDto selectedOrganisme;
	/**
	 * Organisme temporaire utilisé pour créer / modifier un organisme.
	 */
	private OrgaDestDto tmpOrganisme;
	/**
	 * Liste des organismes dans le tableau.
	 */
	private List<OrgaDestDto> organismes;
	/**
	 * Model associés à la pagination du composant primefaces.
	 */
	private LazyDataModel<OrgaDestDto> model;
	/**
	 * Connecteur vers les services backend.
	 */
	@ManagedProperty("#{organismeConnector}")
	private OrganismeConnector connecteur;

	@Override
	@PostConstruct
	protected void init() {
		super.init();
	}

	@Override
	protected void doInit() throws AreaFseConnectorException {
		// Lazy table model. Each page is loaded from the connector, and row keys come from the
		// composite key of each organisme.
		model = new LazyDataModel<OrgaDestDto>() {
			private static final long serialVersionUID = 1L;

			@Override
			public List<OrgaDestDto> load(int first, int pageSize, String sortField, SortOrder sortOrder, Map<String, Object> filters) {
				
				List<OrgaDestDto> result = null;
				// Every load clears the client-side selection, so no row stays selected after
				// paging, sorting or filtering.
				RequestContext.getCurrentInstance().execute("PF('organismeWidget').unselectAllRows();");
				
				// A pageSize of 0 means all rows. It is replaced by the current row count before
				// the connector call.
				if(pageSize == 0) {
					pageSize = model.getRowCount();
				}
				
				logger.debug("la {}", selectedOrganisme);
				try {
					// If the connector fails, result stays null and the table gets null for this
					// page.
					result = connecteur.recupererListeOrganismesLazyModel(first, pageSize, sortField, sortOrder, filters);
					for (OrgaDestDto cur : result) {
						logger.debug("Sorted " + cur.getGrandRegime());
					}
				} catch (AreaFseConnectorException e) {
					logger.error("Une erreur est survenue lors du chargement des lignes organismes.");
				}
				
				// The row count grows on every load. If first <= pageSize, it grows by the page
				// size plus one: for example, count 0, first 0 and 10 results give 11. Later pages
				// add their size only when they are full.
				if(first <= pageSize && result != null) {
					setRowCount(getRowCount() + result.size() + 1);
				}else if (result != null && result.size() > 0) {
					if(result.size() >= pageSize) {
						setRowCount(getRowCount() + result.size());
					}
				}
				logger.debug(Integer.toString(this.getRowCount()));
				
				return result;
			}
			
			@Override
			public OrgaDestDto getRowData(String rowKey) {
				// The rows already loaded are searched first. The connector is called only for
				// keys not found there.
				for(OrgaDestDto orga : model) {
					if(orga.getCleComposite().equals(rowKey)) {
						return orga;
					}
				}
				// The key is split on "-" and parts 1 to 3 are passed on. A key with fewer than
				// four parts throws ArrayIndexOutOfBoundsException.
				String[] parts = rowKey.split("-");
				try {
					return connecteur.recupererOrganismeLazyModel(parts[1], parts[2], parts[3]);
				} catch (AreaFseConnectorException e) {
					logger.error("Une erreur est survenue lors du chargement de l'organisme sélectionné.");
					// Runs the selection check on the current selectedOrganisme before returning
					// null.
					isSelected();
					return null;
				}
			}
			
			@Override
			public Object getRowKey(OrgaDestDto orga) {
				// Stamps the session idFact on each organisme before reading its key, since
				// getRowData parses that key later.
				orga.setIdFact(session.getIdFact());
				return orga.getCleComposite();
			}
			
		};
	}

	/**
	 * Initialisation de la fenêtre qui permet à l'utilisateur de créer un
	 * nouvel organisme.
	 */
	public void initCreationOrganisme() {
		logger.debug("InitCreationOrganisme fonction.");
		// The failure message is set in advance. Only a successful create or modify replaces it.
		this.creationMode = true;
		messageRetour = "L'action n'a pas été prise en compte, problème de format de données.";
		tmpOrganisme = new OrgaDestDto();
		RequestContext.getCurrentInstance().execute("PF('organismeCreationDlg').show();");
	}

	/**
	 * Création d'un nouvel organisme.
	 */
	public void creerNouvelOrganisme() {
		logger.debug("CreerNouvelOrganisme fonction.");
		messageRetour = null;
		try {
			connecteur.creerOrganisme(tmpOrganisme);
			messageRetour = "Organisme créé avec succès.";
		} catch (AreaFseConnectorException e) {
			messageRetour = e.getMessage();
			logger.warn(messageRetour);
		}
		logger.debug("Fin création nouvel organisme");
	}

	/**
	 * Initialisation de la fenêtre qui permet à l'utilisateur de modifier un
	 * organisme préalablement sélectionné.
	 */
	public void initModifierOrganisme() {
		logger.debug("InitModifierOrganisme fonction.");
		// Requires a selected organisme. If selectedOrganisme is null, this line throws a
		// NullPointerException.
		logger.debug("SelectedOrganisme {}", selectedOrganisme.getLibelle());
		this.creationMode = false;
		messageRetour = "L'action n'a pas été prise en compte, problème de format de données.";
		// Fields are copied into a new DTO, so edits in the dialog do not touch the row in the
		// table until modifierOrganisme succeeds.
		tmpOrganisme = new OrgaDestDto();
		tmpOrganisme.setCaisseGestion(selectedOrganisme.getCaisseGestion());
		tmpOrganisme.setCentreGestion(selectedOrganisme.getCentreGestion());
		tmpOrganisme.setCentreInfo(selectedOrganisme.getCentreInfo());
		tmpOrganisme.setGrandRegime(selectedOrganisme.getGrandRegime());
		tmpOrganisme.setLibelle(selectedOrganisme.getLibelle());
		tmpOrganisme.setOrgaDest(selectedOrganisme.getOrgaDest());
		logger.debug("tmpOrganisme {}", tmpOrganisme);
		RequestContext.getCurrentInstance().update("organismeCreationForm");
		RequestContext.getCurrentInstance().execute("PF('organismeCreationDlg').show();");
	}

	/**
	 * Modification d'un organisme préalablement à la suite d'une modification
	 * côté page.
	 */
	public void modifierOrganisme() {
		logger.debug("ModifierOrganisme fonction.");
		messageRetour = null;
		try {
			connecteur.modifierOrganisme(tmpOrganisme);
			messageRetour = "Modification de l'organisme effectuée avec succès.";
		} catch (AreaFseConnectorException e) {
			messageRetour = e.getMessage();
			logger.warn(e.getMessage());
		}
		// Editing is disabled whether the modification succeeded or failed.
		setEditionDisabled(true);
	}

	/**
	 * Suppression de l'organisme sélectionné.
	 */
	public void supprimerOrganisme() {
		logger.debug("SupprimerOrganisme fonction");
		messageRetour = null;
		try {
			connecteur.supprimerOrganisme(selectedOrganisme);
			messageRetour = "Suppression de l'organisme effectuée avec succès.";
		} catch (AreaFseConnectorException e) {
			messageRetour = e.getMessage();
			logger.warn(e.getMessage());
		}
		// Editing is disabled again after the delete, whether it succeeded or not.
		setEditionDisabled(true);
	}

	/**
	 * Prends le fichier en cours d'envoi.
	 * @param event l'évènement ou se trouve le fichier.
	 */
	public void initFichier(FileUploadEvent event) {
		logger.debug("InitFichier fonction.");
		this.file = event.getFile();
	}

	/**
	 * Importe le fichier sélectionné.
	 */
	public void importerFichier() {
		logger.debug("ImporteFichier fonction.");
		// Import runs only if a file with a name was uploaded through initFichier. Otherwise only
		// the message is set.
		if(file != null && file.getFileName() != null) {
			try {
				// Replaces the whole organisme list with the CSV content.
				connecteur.ecraserListeOrganismesDepuisCsv(file.getInputstream());
				// Rebuilds the lazy model so the table reloads from the new list. The success
				// message is set only if both calls succeed.
				this.doInit();
				messageRetour = "Fichier importé avec succès.";
			} catch (AreaFseConnectorException e) {
				this.setMessageRetour(e.getMessage());
				logger.warn(e.getMessage());
			} catch (IOException e) {
				messageRetour = e.getMessage();
				logger.warn(messageRetour);
			}
		}else {
			logger.info("Le fichier importé est null.");
			messageRetour = "Aucun fichier n'a été sélectionné.";
		}
		// The file is cleared after every attempt, so a second import requires a new upload.
		file = null;
	}

	/**
	 * Callback lorsqu'un organisme est sélectionné.
	 */
	public void isSelected() {
		if (selectedOrganisme != null) {
			// Editing is enabled only when the grand regime is "03" or "99". Any other value
			// disables it, and a null grand regime throws NullPointerException.
			if (!selectedOrganisme.getGrandRegime().equals("03") && !selectedOrganisme.getGrandRegime().equals("99")) {
				setEditionDisabled(true);
			} else {
				setEditionDisabled(false);
			}
		}
	}

	/**
	 * Callback lorsqu'un organisme est déselectionné.
	 */
	public void isUnselected() {
		setEditionDisabled(true);
	}

	/**
	 * Callback lorsqu'il y a un filtrage des données du tableau. Le but ici
	 * est de déselectionner un item dans le tableau lorsque ce dernier a été
	 * filtré.
	 * 
	 * @param filterEvent
	 *            providé par primefaces lors d'un filtrage de données.
	 */
	public void onFilter(FilterEvent filterEvent) {
		setEditionDisabled(true);
		selectedOrganisme = null;
		// The temporary organisme is also dropped, so a dialog opened before the filter cannot
		// save stale data.
		tmpOrganisme = null;
	}

	/**
	 * Callback lorsqu'il y a un tri des données du tableau. Le but ici est de
	 * déselectionner un item dans le tableau lorsque ce dernier a été trié.
	 * 
	 * @param sortEvent
	 *            providé par primefaces lors d'un tri de données.
	 */
	public void onSort(SortEvent sortEvent) {
		setEditionDisabled(true);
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

	public LazyDataModel<OrgaDestDto> getModel() {
		return model;
	}

	public void setModel(LazyDataModel<OrgaDestDto> model) {
		this.model = model;
	}
	
}
