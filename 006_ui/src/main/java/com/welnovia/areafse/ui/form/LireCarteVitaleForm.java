/*
 * Backs a view-scoped JSF page that reads a Vitale card and lets the user pick one of its
 * beneficiaries, sharing results with other pages through the inherited session object. doInit
 * restores any beneficiary already held in session. lireCarteVitale reads the card with the
 * session's CPS holder code, keeps the result both here and in session, then opens the beneficiary
 * list dialog. selectionnerBeneficiaire writes the chosen beneficiary back to session, and
 * afficherListeBeneficiaires reopens the same dialog, falling back to the card kept in session.
 */
package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.ui.connecteurs.LireCarteVitaleConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.Serializable;
import java.util.Date;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View scope keeps cv and selectedBeneficiaire across the AJAX calls of one page, while JSF
 * injects the connector through setConnecteur.
 */
@ManagedBean
@ViewScoped
public class LireCarteVitaleForm extends AreaFseInterfaceForm implements Serializable {
	/**
	 * Génération automatique du numéro de sérialisation.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Logger propre à la classe.
	 */
	private static final Logger logger = LoggerFactory.getLogger(LireCarteVitaleForm.class);
	/**
	 * Réponse de vitale selectionnée.
	 */
	private EmpreinteCarteVitale cv;
	/**
	 * Bénéficiaire selectionné.
	 */
	private Beneficiaire selectedBeneficiaire;
	/**
	 * Date de consultation vitale.
	 */
	private Date dateConsultation = new Date();
	/**
	 * Bénéficiaire présent en session.
	 */
	private boolean hasBeneficiaire = false;
	/**
	 * Connecteur de lecture de carte vitale.
	 */
	@ManagedProperty("#{lireCarteVitaleConnector}")
	private LireCarteVitaleConnector connecteur;
	
	
	@Override
	@PostConstruct
	protected void init() {
		super.init();
	}
	
	@Override
	protected void doInit() {
		logger.debug("doInit");
		// A beneficiary already in session is reused and flags the page as having one; otherwise
		// selectedBeneficiaire starts as an empty Beneficiaire rather than null.
		if(session.getBeneficiaireSelectionne() != null) { // On verifie si un bénéficiaire a déja été en session
			hasBeneficiaire = true;
			selectedBeneficiaire = session.getBeneficiaireSelectionne();
		} else {
			selectedBeneficiaire = new Beneficiaire();
		}
	}
	
	@SuppressWarnings("static-access")
	public void lireCarteVitale() throws AreaFseConnectorException {
		// Vérification si CPS lue préalablement
		if (session.getCodePorteurPs().isEmpty()) {
			// Met message
			logger.debug("Vous devez faire lecture CPS avant ");
			messageRetour = "Vous devez lire la CPS avant de lire la carte vitale.";
		}	
		// Lecture vitale
		setCv(connecteur.lireCV(session.getCodePorteurPs(), dateConsultation, "66"));
		// The card is also stored in session so that afficherListeBeneficiaires can restore it
		// when this view's cv is null or has no beneficiaries.
		session.setCarteVitale(cv);
		// The dialog is re-rendered before being shown so that it lists the beneficiaries of the
		// card just read.
		RequestContext.getCurrentInstance().update("listeBenefForm:listeBenefDlg");
		RequestContext.getCurrentInstance().execute("PF('listeBenefWgt').show();");
	}
	public void selectionnerBeneficiaire() {
		hasBeneficiaire = true;
		// The chosen row reaches session only when it is not null; a null selection instead
		// refreshes the dashboard's error dialog and change-beneficiary button and shows that
		// dialog.
		if(selectedBeneficiaire != null) {
			session.setBeneficiaireSelectionne(selectedBeneficiaire);
		}else {
			RequestContext.getCurrentInstance().update("tableauDeBordForm:dialogueErreurVitale");
			RequestContext.getCurrentInstance().update("tableauDeBordForm:changerBenefBouton");
			RequestContext.getCurrentInstance().execute("PF('erreurMessageVitaleWdt').show();");
		}
		// Reads back from session, so when the current selection was null, a beneficiary stored
		// earlier is the one logged.
		if (session.getBeneficiaireSelectionne() != null) {
			logger.debug("Bénéficiaire sélectionné est : {}", session.getBeneficiaireSelectionne()
					.getPrenom());
		}
	}
	public void afficherListeBeneficiaires() {
		// Null is tested first so that getBeneficiaires is only called on a card already held; a
		// card with an empty list also falls back to the one in session.
		if(cv == null || cv.getBeneficiaires().isEmpty()) {
			cv = session.getCarteVitale();
		}
		RequestContext.getCurrentInstance().update("listeBenefForm:listeBenefDlg");
		RequestContext.getCurrentInstance().execute("PF('listeBenefWgt').show();");
	}

	@Override
	public String getMessageRetour() {
		return messageRetour;
	}

	@Override
	public void setMessageRetour(String messageRetour) {
		this.messageRetour = messageRetour;
	}

	public LireCarteVitaleConnector getConnecteur() {
		return connecteur;
	}

	public void setConnecteur(LireCarteVitaleConnector connecteur) {
		this.connecteur = connecteur;
	}

	public EmpreinteCarteVitale getCv() {
		return cv;
	}

	public void setCv(EmpreinteCarteVitale cv) {
		this.cv = cv;
	}

	/**
	 * Defaults to the moment the bean was created; this is the date passed to lireCV.
	 */
	public Date getDateConsultation() {
		return dateConsultation;
	}

	public void setDateConsultation(Date dateConsultation) {
		this.dateConsultation = dateConsultation;
	}

	public Beneficiaire getSelectedBeneficiaire() {
		return selectedBeneficiaire;
	}

	public void setSelectedBeneficiaire(Beneficiaire selectedBeneficiaire) {
		this.selectedBeneficiaire = selectedBeneficiaire;
	}

	public boolean isHasBeneficiaire() {
		return hasBeneficiaire;
	}

	public void setHasBeneficiaire(boolean hasBeneficiaire) {
		this.hasBeneficiaire = hasBeneficiaire;
	}
}
