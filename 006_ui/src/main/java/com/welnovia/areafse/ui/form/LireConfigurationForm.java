/*
 * Backs a view-scoped JSF page showing the reader configuration that doInit loads from the backend
 * through the injected connector. The page puts the chosen reader into selectedLecteur.
 * fermerLecteurDialogue redirects the browser to the current URI with the session's idFact as a
 * query parameter, clears that selection, then refreshes and shows the error dialog.
 */
package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.commons.config.Configuration;
import com.welnovia.areafse.commons.config.sv.ConfigLecteur;
import com.welnovia.areafse.ui.connecteurs.LireConfigurationConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.IOException;
import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class LireConfigurationForm extends AreaFseInterfaceForm implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Logger adapté à la classe.
	 */
	private static final Logger logger = LoggerFactory.getLogger(LireConfigurationForm.class);
	/**
	 * Objet de configuration.
	 */
	private Configuration configurations;
	/**
	 * Lecteur sélectionné.
	 */
	private ConfigLecteur selectedLecteur;
	/**
	 * Connecteur associé à la classe.
	 */
	@ManagedProperty("#{lireConfigurationConnector}")
	private LireConfigurationConnector connecteur;
	
	@Override
	@PostConstruct
	protected void init() {
		super.init();
	}
	
	@Override
	protected void doInit()  throws AreaFseConnectorException {
		logger.debug("doInit");
		// A connector failure propagates as AreaFseConnectorException before the assignment,
		// leaving configurations null.
		configurations = connecteur.lireConfiguration();
	}
	
	public void fermerLecteurDialogue() {
		FacesContext ctx = FacesContext.getCurrentInstance();
        HttpServletRequest servletRequest = (HttpServletRequest) ctx.getExternalContext().getRequest();
        // getRequestURI returns the path without the query string, so idFact is the only parameter
        // carried over; for example /app/config.xhtml with idFact 12 gives
        // /app/config.xhtml?idFact=12.
        String urlActuelle = servletRequest.getRequestURI();
        ExternalContext context = FacesContext.getCurrentInstance().getExternalContext();
        try {
        	context.redirect(urlActuelle + "?idFact=" + session.getIdFact());
		} catch (IOException e) {
			// A failed redirect is not rethrown: its message goes into messageRetour and the
			// method carries on.
			messageRetour = e.getMessage();
		}
        // The selection is cleared whether or not the redirect succeeded.
        selectedLecteur = null;
        RequestContext.getCurrentInstance().update("configurationTopForm:dialogueErreur");
		RequestContext.getCurrentInstance().execute("PF('erreurMessageWdt').show();");
	}
	
	public void afficherLogiciels() {
		// Only logs the selected reader; nothing else changes.
		logger.debug("AffichierLogiciels fonction.{}", selectedLecteur);
	}
	
	public ConfigLecteur getSelectedLecteur() {
		return selectedLecteur;
	}
	public void setSelectedLecteur(ConfigLecteur selectedLecteur) {
		this.selectedLecteur = selectedLecteur;
	}

	@Override
	public String getMessageRetour() {
		return messageRetour;
	}

	@Override
	public void setMessageRetour(String messageRetour) {
		this.messageRetour = messageRetour;
	}

	public Configuration getConfigurations() {
		return configurations;
	}

	public void setConfigurations(Configuration configurations) {
		this.configurations = configurations;
	}

	public LireConfigurationConnector getConnecteur() {
		return connecteur;
	}

	public void setConnecteur(LireConfigurationConnector connecteur) {
		this.connecteur = connecteur;
	}

}
