package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.commons.dto.scor.ScorDossierDto;
import com.welnovia.areafse.ui.connecteurs.ExtraireScorConnector;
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

/**
 * Classe en charge d'afficher la liste des dossiers SCOR.
 */
@ManagedBean
@ViewScoped
public class ListeDossierScorForm extends AreaFseInterfaceForm implements Serializable {
	/**
	 * Génération automatique du serial id de version.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Logger de la classe.
	 */
	private static final Logger logger = LoggerFactory.getLogger(ListeDossierScorForm.class);
	/**
	 * Dossier sélectionné dans le tableau.
	 */
	private ScorDossierDto selectedDossier;
	/**
	 * Liste des dossiers issus de l'extraction "scor".
	 */
	private List<ScorDossierDto> listeDossier;
	/**
	 * Connecteur vers les services backend.
	 */
	@ManagedProperty("#{extraireScorConnector}")
	private ExtraireScorConnector connecteur;

	/**
	 * Calls the parent init, which calls doInit.
	 */
	@Override
	@PostConstruct
	protected void init() {
		super.init();
	}

	@Override
	protected void doInit() throws AreaFseConnectorException {
		// Starts with an empty DTO rather than null, so the page can bind to the selection before
		// any row is clicked.
		selectedDossier = new ScorDossierDto();
		// The SCOR list is loaded once, when the view is built. It is not refreshed again while
		// the view lives.
		setListeDossier(connecteur.recupererListeScor());
	}

	/**
	 * Initialisation de la fenêtre qui affiche le détail d'un dossier SCOR.
	 */
	public void initFenetreListePj() {
		logger.debug("Init fenetre détail");
		// The detail form is re-rendered before the widget is shown, so it shows the dossier
		// selected now.
		RequestContext.getCurrentInstance().update("detailScorForm");
		RequestContext.getCurrentInstance().execute("PF('detailScorWidget').show();");
	}

	/**
	 * Fermer la fenêtre qui affiche le détail d'un dossier SCOR.
	 */
	public void fermerDetailScor() {
		RequestContext.getCurrentInstance().execute("PF('detailScorWidget').hide();");
	}

	/**
	 * Callback lorsqu'un dossier est sélectionné.
	 */
	public void isSelected() {
		// Selecting a row enables the editing actions. Deselecting, filtering or sorting disables
		// them again.
		setEditionDisabled(false);
	}

	/**
	 * Callback lorsqu'un dossier est déselectionné.
	 */
	public void isUnselected() {
		setEditionDisabled(true);
	}

	/**
	 * Callback lorsqu'il y a un filtrage des données du tableau. Le but ici
	 * est de déselectionner un item dans le tableau lorsque ce dernier a été
	 * filtré.
	 * @param filterEvent providé par primefaces lors d'un filtrage de données.
	 */
	public void onFilter(FilterEvent filterEvent) {
		setEditionDisabled(true);
		// Set to null here, not to an empty DTO as in doInit, so the page must handle a null
		// selection after filtering or sorting.
		selectedDossier = null;
	}
	
	/**
	 * Callback lorsqu'il y a un tri des données du tableau. Le but ici est de
	 * déselectionner un item dans le tableau lorsque ce dernier a été trié.
	 * @param sortEvent providé par primefaces lors d'un tri de données.
	 */
	public void onSort(SortEvent sortEvent) {
		setEditionDisabled(true);
		// Same reset as onFilter. The row chosen before the sort would no longer match its place
		// in the table.
		selectedDossier = null;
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

	public List<ScorDossierDto> getListeDossier() {
		return listeDossier;
	}

	public void setListeDossier(List<ScorDossierDto> listeDossier) {
		this.listeDossier = listeDossier;
	}

	public ScorDossierDto getSelectedDossier() {
		return selectedDossier;
	}

	public void setSelectedDossier(ScorDossierDto selectedDossier) {
		this.selectedDossier = selectedDossier;
	}

	public ExtraireScorConnector getConnecteur() {
		return connecteur;
	}


	public void setConnecteur(ExtraireScorConnector connecteur) {
		this.connecteur = connecteur;
	}

}
