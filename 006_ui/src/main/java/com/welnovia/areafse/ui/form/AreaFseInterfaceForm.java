package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.ui.connecteurs.ParametrePsConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;
import com.welnovia.areafse.ui.session.InformationUtilisateur;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public abstract class AreaFseInterfaceForm implements Serializable {

	/** serialVersionUID. **/
	private static final long serialVersionUID = 1L;
	/** Logger. **/
	private static final Logger logger = LoggerFactory.getLogger(AreaFseInterfaceForm.class);

	protected String messageRetour;
	protected String globalFiltre;
	protected boolean editionDisabled = true;
	protected boolean creationMode = true;
	protected int maxFirst = -1;
	protected boolean topChargementComplet = false;

	@ManagedProperty("#{parametrePsConnector}")
	protected ParametrePsConnector connecteurPS;

	@ManagedProperty(value = "#{informationUtilisateur}")
	protected InformationUtilisateur session;

	/**
	 * Cette méthode initialise le formulaire.
	 */
	protected void init() {
		messageRetour = null;
		// Must run before the isEmpty test below. It replaces a null session idFact with "", so
		// getIdFact() cannot be null there.
		verifierIdFacturation();

		// With no idFact from either the request or the session, doInit() is skipped and only the
		// missing-idFact dialog is shown.
		if (session.getIdFact().isEmpty()) {
			// On doit dire à PS que le code fournit est incorrecte.
			RequestContext requestContext = RequestContext.getCurrentInstance();
			requestContext.execute("PF('idFactManquantWgt').show();");
		} else {
			try {
				logger.debug("doInit");
				doInit();
			} catch (AreaFseConnectorException e) {
				// A connector failure during loading is shown in the error dialog and logged
				// instead of escaping bean construction.
				setMessageRetour(e.getMessage());
				RequestContext requestContext = RequestContext.getCurrentInstance();
				requestContext.execute("PF('erreurMessageWdt').show();");
				logger.warn(e.getMessage());
			}
		}
	}

	/**
	 * Cette méthode est à redéfinir pour ajouter le chargement nécessaire
	 */
	protected abstract void doInit() throws AreaFseConnectorException;

	/**
	 * Cette méthode vérifie la présence de l'idFact en session et en get
	 */
	private void verifierIdFacturation() {
		logger.debug("VÃ©rification de la prÃ©sence d'un idFact en session ou en Get.");
		HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext()
				.getRequest();
		String idFact;

		// A missing parameter is handled exactly like an empty one.
		if (request.getParameter("idFact") == null) {
			idFact = "";
		} else {
			idFact = request.getParameter("idFact");
		}

		if (session.getIdFact() == null) {
			session.setIdFact("");
		}

		if (idFact.isEmpty()) {
			if (session.getIdFact().isEmpty()) {
				logger.debug("Aucun idFact (Get/Session)");
			} else {
				logger.debug("On prend idFact Session {}", session.getIdFact());
			}
		} else {
			// An empty session adopts the request value, so the inequality test below then sees
			// equal values and the PS session is not closed.
			if (session.getIdFact().equals("")) {
				logger.debug("Session Id Fact vide. On le met Ã  jour avec celui du Get sans vÃ©rification.");
				session.setIdFact(idFact);
			}
			// A different non-empty request idFact wins over the session one, and the PS session
			// is closed before the switch. An empty request value never changes the session.
			if (!idFact.equals(session.getIdFact())) {
				// on remplace la session par l'id du get SANS vérifier.
				// Nous devons fermer la connexion au PS.
				connecteurPS.fermerSession();
				session.setIdFact(idFact);
			}
		}

	}

	/**
	 * @return the session
	 */
	public InformationUtilisateur getSession() {
		return session;
	}

	/**
	 * @param session
	 *            the session to set
	 */
	public void setSession(InformationUtilisateur session) {
		this.session = session;
	}

	/**
	 * @return the messageRetour
	 */
	public String getMessageRetour() {
		return messageRetour;
	}

	/**
	 * @param messageRetour
	 *            the messageRetour to set
	 */
	public void setMessageRetour(String messageRetour) {
		this.messageRetour = messageRetour;
	}

	/**
	 * @return the connecteur
	 */
	public ParametrePsConnector getConnecteurPS() {
		return connecteurPS;
	}

	/**
	 * @param connecteur
	 *            the connecteur to set
	 */
	public void setConnecteurPS(ParametrePsConnector connecteur) {
		this.connecteurPS = connecteur;
	}

	/**
	 * @return the maxFirst
	 */
	public int getMaxFirst() {
		return maxFirst;
	}

	/**
	 * @param maxFirst
	 *            the maxFirst to set
	 */
	public void setMaxFirst(int maxFirst) {
		this.maxFirst = maxFirst;
	}

	/**
	 * @return the topChargementComplet
	 */
	public boolean isTopChargementComplet() {
		return topChargementComplet;
	}

	/**
	 * @param topChargementComplet
	 *            the topChargementComplet to set
	 */
	public void setTopChargementComplet(boolean topChargementComplet) {
		this.topChargementComplet = topChargementComplet;
	}

}
