package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.config.Configuration;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gère l'appel au connecteur permettant de récupérer la configuration du
 * connecteur.
 */
@ManagedBean
@ViewScoped
public class LireConfigurationConnector extends AreaFseConnector implements
		Serializable {

	private static final long serialVersionUID = 1L;

	private static final String SERVLET_LIRE_CONF = "lireConfiguration";
	private static final Logger logger = LoggerFactory
			.getLogger(LireConfigurationConnector.class);

	public LireConfigurationConnector() {
		logger.debug("ConnecteurLire");
	}

	/**
	 * Demande la lecture via connecteur local de la configuration locale
	 * 
	 * @return la configuration
	 * @throws AreaFseConnectorException
	 *             handles exception
	 */
	public Configuration lireConfiguration() throws AreaFseConnectorException 
	{

		Configuration configurations = null;
		logger.debug("LireConfiguration fonction.");

		Map<String, String> params = null;
		params = new HashMap<String, String>();
		
		// Only the session id is sent; the configuration read needs no billing id.
		params.put(PARAM_ID_SESSION, session.getIdSession());

		// The cast assumes the servlet answers with a Configuration; a null answer is returned to
		// the caller unchanged.
		configurations = (Configuration) executerAreaFse(
				SERVLET_LIRE_CONF, params);

		return configurations;
	}
}
