package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gère l'appel au connecteur permettant de lire une Carte Vitale via le proxy local
 */
@ManagedBean
@ViewScoped
public class LireCarteVitaleConnector extends AreaFseConnector implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String SERVLET_LIRE_CV = "lireCV";
	private static final String PARAM_RESSOURCE_LECTEUR = "nomRessLect";
	private static final String PARAM_CODE_PORTEUR = "codePorteurPS";
	private static final String DATE_CONSULTATION = "dateConsultation";
	private static final String CODE_SPEC = "codeSpec";
	private static final Logger logger = LoggerFactory.getLogger(LireCarteVitaleConnector.class);

	public LireCarteVitaleConnector() {
		logger.debug("ConnecteurLireCV");
	}

	/**
	 * Demande la lecture via connecteur local de la carte vitale
	 * et retourne son empreinte
	 * 
	 * @param codePorteurPs
	 *            le code porteur de la carte de PS
	 * @param dateConsultation
	 *            la date de consultation
	 * @param codeSpecialite
	 *            le code de spécialité du PS
	 * @return l'empreinte de la carte vitale
	 * @throws AreaFseConnectorException
	 */
	public EmpreinteCarteVitale lireCV(String codePorteurPs,
			Date dateConsultation, String codeSpecialite) throws AreaFseConnectorException {

		logger.debug("Lire CV fonction.");
		// Date formatting is done twice, once for the log and once for the parameter; with a null
		// date the behaviour depends on DateUtil.
		logger.debug("Date consultation : {}", DateUtil.formaterAAAAMMJJ(dateConsultation));
		Map<String, String> params = null;

		params = new HashMap<String, String>();
		params.put(PARAM_ID_SESSION, session.getIdSession());
		params.put(PARAM_RESSOURCE_LECTEUR, session.getRessLecteur());
		params.put(PARAM_CODE_PORTEUR, codePorteurPs);
		// The consultation date is sent as AAAAMMJJ, eg. 15 March 2024 becomes 20240315.
		params.put(DATE_CONSULTATION, DateUtil.formaterAAAAMMJJ(dateConsultation));
		// The specialty code is passed through unchecked alongside the porteur code and reader
		// resource.
		params.put(CODE_SPEC, codeSpecialite);

		EmpreinteCarteVitale cv = (EmpreinteCarteVitale) executerAreaFse(
				SERVLET_LIRE_CV, params);

		return cv;
	}

}
