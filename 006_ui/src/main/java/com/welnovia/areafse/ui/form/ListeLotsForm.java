package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.commons.dto.extract.lot.LotExtractDto;
import com.welnovia.areafse.ui.connecteurs.ExtraireLotsConnector;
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
 * Classe en charge d'afficher la liste des lots d'extraction.
 */
@ManagedBean
@ViewScoped
public class ListeLotsForm extends AreaFseInterfaceForm implements Serializable {

	/**
	 * Génération automatique du serial id de version.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Logger de la classe.
	 */
	private static final Logger logger = LoggerFactory.getLogger(ListeLotsForm.class);
	/**
	 * Lot sélectionné dans le tableau.
	 */
	private LotExtractDto selectedLot;
	/**
	 * Liste de lots issus de l'extraction "lot".
	 */
	private List<LotExtractDto> listeLots;
	/**
	 * Connecteur vers les services backend.
	 */
	@ManagedProperty("#{extraireLotsConnector}")
	private ExtraireLotsConnector connecteur;

	@Override
	@PostConstruct
	protected void init() {
		// Calls the parent init, which calls doInit.
		super.init();
	}

	@Override
	protected void doInit()  throws AreaFseConnectorException {
		// Starts with an empty DTO so the page can bind before any lot is chosen.
		selectedLot = new LotExtractDto();
		// The lots are fetched once per view. A connector error is thrown to the parent init.
		listeLots = connecteur.recupererListeLots();
	}

	/**
	 * Initialisation de la fenêtre qui affiche la liste des FSE associées à un
	 * lot.
	 */
	public void initFenetreListeFse() {
		logger.debug("Init fenetre détail");
		// The detail form is re-rendered first so the FSE list matches the selected lot.
		RequestContext.getCurrentInstance().update("detailLotsForm");
		RequestContext.getCurrentInstance().execute("PF('detailLotWidget').show();");
	}

	/**
	 * Fermer la fenêtre qui affiche la liste des FSE associées à un lot -
	 * détaillé.
	 */
	public void fermerDetailLot() {
		RequestContext.getCurrentInstance().execute("PF('detailLotWidget').hide();");
	}

	/**
	 * Callback lorsqu'un lot est sélectionné.
	 */
	public void isSelected() {
		// Editing is enabled only while a lot is selected.
		setEditionDisabled(false);
	}

	/**
	 * Callback lorsqu'un lot est déselectionné.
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
		// After filtering or sorting the selection becomes null, not an empty DTO, and editing is
		// turned off.
		selectedLot = null;
	}
	
	/**
	 * Callback lorsqu'il y a un tri des données du tableau. Le but ici est de
	 * déselectionner un item dans le tableau lorsque ce dernier a été trié.
	 * @param sortEvent providé par primefaces lors d'un tri de données.
	 */
	public void onSort(SortEvent sortEvent) {
		setEditionDisabled(true);
		// Same reset as onFilter.
		selectedLot = null;
	}

	@Override
	public String getMessageRetour() {
		return messageRetour;
	}

	@Override
	public void setMessageRetour(String messageRetour) {
		this.messageRetour = messageRetour;
	}

	public ExtraireLotsConnector getConnecteur() {
		return connecteur;
	}

	public void setConnecteur(ExtraireLotsConnector connecteur) {
		this.connecteur = connecteur;
	}

	public List<LotExtractDto> getListeLots() {
		return listeLots;
	}

	public boolean isEditionDisabled() {
		return editionDisabled;
	}

	public void setEditionDisabled(boolean editionDisabled) {
		this.editionDisabled = editionDisabled;
	}

	public void setListeLots(List<LotExtractDto> listeLots) {
		this.listeLots = listeLots;
	}

	public LotExtractDto getSelectedLot() {
		return selectedLot;
	}

	public void setSelectedLot(LotExtractDto selectedLot) {
		this.selectedLot = selectedLot;
	}

}
