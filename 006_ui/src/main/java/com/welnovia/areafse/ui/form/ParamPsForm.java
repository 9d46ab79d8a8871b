package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.ui.connecteurs.ParametrePsConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.event.data.FilterEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Form Backing Bean associé à la vue "paramPs.xhtml".
 * 
 */
@ManagedBean
@ViewScoped
public class ParamPsForm extends AreaFseInterfaceForm implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(ParamPsForm.class);
	private ParamPsDto paramPs;
	private boolean hasOCT;
	private boolean hasSCOR;

	@ManagedProperty("#{parametrePsConnector}")
	private ParametrePsConnector connecteur;

	public ParamPsForm() {
		// Non-null defaults let the view render before doInit runs. Both flags start true and are
		// only ever switched off.
		this.paramPs = new ParamPsDto();
		this.hasOCT = true;
		this.hasSCOR = true;
	}

	/**
	 * Fonction d'initialisation du formulaire associé à la vue. Récupère le paramétrage
	 * de la PS et détermine si les champs des parties OCT et SCOR doivent être
	 * affichés ou non.
	 */
	@Override
	@PostConstruct
	protected void init() {
		super.init();
	}
	
	
	@Override
	protected void doInit() throws AreaFseConnectorException {
		// The parameters are looked up by the invoice identifier held by the session inherited
		// from the parent form.
		this.paramPs = connecteur.recupererParamPS(session.getIdFact());
		// With no SCOR parameters, the SCOR section is hidden instead of being rendered on a null
		// object.
		if (paramPs.getParamScor() == null) {
			logger.debug("hasSCOR = false ");
			hasSCOR = false;
		}
		// getParamEmet() and getModeFonc() must not be null here, or initialisation throws
		// NullPointerException.
		if (paramPs.getParamEmet().getModeFonc().equals(ModeFonctionnement.SANS_OCT)) {
			logger.debug("hasOCT = false ");
			hasOCT = false;
		}
	}

	

	/**
	 * Réactive les commandeLink pour la consultation du paramétrage
	 * lorsqu'un enregistrement est sélectionné.
	 */
	public void isSelected() {
		setEditionDisabled(false);
	}

	/**
	 * Désactive les commandeLink lorsqu'un enregistrement est désélectionné.
	 */
	public void isUnselected() {
		setEditionDisabled(true);
	}

	/**
	 * Désactive les commandeLink lorsqu'un filtre est appliquée à la vue du
	 * paramétrage de la PS.
	 * 
	 * @param filterEvent
	 *            Evénement de filtre sur le dataTable de la page web.
	 */
	public void onFilter(FilterEvent filterEvent) {
		setEditionDisabled(true);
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

	public ParamPsDto getParamPs() {
		return paramPs;
	}

	public void setParamPs(ParamPsDto paramPs) {
		this.paramPs = paramPs;
	}

	public ParametrePsConnector getConnecteur() {
		return connecteur;
	}

	public void setConnecteur(ParametrePsConnector connecteur) {
		this.connecteur = connecteur;
	}

	public boolean isHasOCT() {
		return this.hasOCT;
	}

	public void setHasOCT(boolean hasOCT) {
		this.hasOCT = hasOCT;
	}

	public boolean isHasSCOR() {
		return this.hasSCOR;
	}

	public void setHasSCOR(boolean hasSCOR) {
		this.hasSCOR = hasSCOR;
	}
}
