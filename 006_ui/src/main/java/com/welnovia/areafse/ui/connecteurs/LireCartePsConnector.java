package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gère l'appel au connecteur permettant de lire une carte de professionnel de santé via le proxy local
 */
@ManagedBean
@ViewScoped
public class LireCartePsConnector extends AreaFseConnector implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String SERVLET_LIRE_CPS = "lireCPS";
	private static final String PARAM_RESSOURCE_LECTEUR = "nomRessLect";
	private static final String PARAM_CODE_PORTEUR = "codePorteurPS";
	private static final Logger logger = LoggerFactory
			.getLogger(LireCartePsConnector.class);

	public LireCartePsConnector() {
		logger.debug("ConnecteurLireCps");
	}

	/**
	 * Demande la lecture via connecteur local de la carte de professionnel de santé
	 * avec codePorteurPs et retourne son empreinte
	 * 
	 * @param codePorteurPs
	 *            le code porteur de la carte de PS
	 * @return l'empreinte de carte de PS
	 * @throws AreaFseConnectorException
	 */
	public EmpreinteCartePs lireCPS(String codePorteurPs)
			throws AreaFseConnectorException {

		logger.debug("LireConfiguration fonction.");
		Map<String, String> params = null;

		params = new HashMap<String, String>();
		params.put(PARAM_ID_SESSION, session.getIdSession());
		// The reader resource name comes from the session, so the session must hold it before a
		// card is read.
		params.put(PARAM_RESSOURCE_LECTEUR, session.getRessLecteur());
		// The porteur code is passed as given; null is put into the map as is, not checked here.
		params.put(PARAM_CODE_PORTEUR, codePorteurPs);

		// The result is cast to EmpreinteCartePs; any other response type raises
		// ClassCastException.
		EmpreinteCartePs cps = (EmpreinteCartePs) executerAreaFse(
				SERVLET_LIRE_CPS, params);

		return cps;
	}

}
