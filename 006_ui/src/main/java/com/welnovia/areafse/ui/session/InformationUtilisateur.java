/*
 * Session-scoped JSF managed bean keeping one user's state: the idFact and idSession identifiers,
 * the ressLecteur name, codePorteurPs, the selected Beneficiaire and the EmpreinteCarteVitale. The
 * constructor sets defaults and init only logs; other code then reads or replaces each value
 * through its getter and setter.
 */
package com.welnovia.areafse.ui.session;

import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@SessionScoped
public class InformationUtilisateur implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Static logger, so it is not part of the serialized session state.
	 */
	private static final Logger logger = LoggerFactory.getLogger(InformationUtilisateur.class);
	
	private String idFact;
	private String idSession;
	private String ressLecteur;
	private String codePorteurPs;
	private Beneficiaire beneficiaireSelectionne;
	private EmpreinteCarteVitale carteVitale;

	/**
	 * idFact and codePorteurPs start empty, idSession and ressLecteur start as fixed strings, and
	 * the beneficiary and card stay null until set.
	 */
	public InformationUtilisateur() {
		idFact = "";
		idSession = "aaa";
		ressLecteur = "Log_SV";
		codePorteurPs = "";
		beneficiaireSelectionne = null;
		carteVitale = null;
	}

	/**
	 * Called after construction; only logs at debug level.
	 */
	@PostConstruct
	public void init() {
		logger.debug("Init Session.");
	}
	
	public String getIdFact() {
		return idFact;
	}

	public void setIdFact(String idFact) {
		this.idFact = idFact;
	}

	public String getIdSession() {
		return idSession;
	}

	public void setIdSession(String idSession) {
		this.idSession = idSession;
	}

	public String getRessLecteur() {
		return ressLecteur;
	}

	public void setRessLecteur(String ressLecteur) {
		this.ressLecteur = ressLecteur;
	}

	/**
	 * Shows only three string fields; codePorteurPs, the beneficiary and the card are omitted.
	 */
	@Override
	public String toString() {
		return "InformationUtilisateur [idFact=" + idFact + ", idSession=" + idSession + ", ressLecteur=" + ressLecteur
				+ "]";
	}

	public String getCodePorteurPs() {
		return codePorteurPs;
	}

	public void setCodePorteurPs(String codePorteurPs) {
		this.codePorteurPs = codePorteurPs;
	}

	public Beneficiaire getBeneficiaireSelectionne() {
		return beneficiaireSelectionne;
	}

	public void setBeneficiaireSelectionne(Beneficiaire beneficiaireSelectionne) {
		this.beneficiaireSelectionne = beneficiaireSelectionne;
	}

	public EmpreinteCarteVitale getCarteVitale() {
		return carteVitale;
	}

	public void setCarteVitale(EmpreinteCarteVitale carteVitale) {
		this.carteVitale = carteVitale;
	}	
}
