package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.ui.connecteurs.AreaFseConnector;

import java.io.IOException;
import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Form Backing Bean associé à la vue "saisirIdFact.xhtml".
 */
@ManagedBean
@ViewScoped
public class SaisirIdFactForm implements Serializable {

	private static final long serialVersionUID = 1L;
	protected static final String KEY_ID_SESSION = "idSession";
	private static final Logger logger = LoggerFactory.getLogger(SaisirIdFactForm.class);
	
	@ManagedProperty("#{areaFseConnector}")
	private AreaFseConnector connecteur;
	
	/**
	 * Fonction d'initialisation du Form.
	 */
	@PostConstruct
	public void init() {
		logger.debug("Init. SaisirIdFactForm");
	}
	
	/**
	 * Ferme la session utilisateur auprès des serveurs AreaFSE. Supprime
	 * également la session associé la fenêtre du navigateur.
	 * @return
	 * 		URL de redirection
	 */
	public String seDeconnecter() {
		// The server-side session is closed before the HTTP session is invalidated, while the
		// connector can still be reached through it.
		connecteur.fermerSession();
		FacesContext.getCurrentInstance().getExternalContext().invalidateSession();
		
		// faces-redirect forces a client redirect, so the browser starts a new request and gets a
		// new session.
		return "/configurations.xhtml?faces-redirect=true"; 
	}
	/**
	 * Fonction appelé lorsque l'utilisateur valide sa saisie sur cette vue.
	 * - Ferme la session associée à la fenêtre utilisateur, sauf pour l'idSession "aaa".
	 * - Redirige l'utilisateur sur la vue courante.
	 * @throws  IOException
	 * 			Erreur de redirection
	 */
	public void validerSaisieIdFact() throws IOException {
		// The session is kept open only for the idSession value "aaa"; every other value is closed
		// before the reload.
		if (!"aaa".equals(connecteur.getSession().getIdSession())) {
			connecteur.fermerSession();
		}

		FacesContext ctx = FacesContext.getCurrentInstance();
		HttpServletRequest servletRequest = (HttpServletRequest) ctx.getExternalContext().getRequest();
		String urlActuelle = servletRequest.getRequestURI();
		
		ExternalContext context=FacesContext.getCurrentInstance().getExternalContext();
		// Redirecting to the same URI makes the view rebuild from a new request with the new
		// session state.
		context.redirect(urlActuelle);
	}

	public AreaFseConnector getConnecteur() {
		return connecteur;
	}

	public void setConnecteur(AreaFseConnector connecteur) {
		this.connecteur = connecteur;
	}
}
