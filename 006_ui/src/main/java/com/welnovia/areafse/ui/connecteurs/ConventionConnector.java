package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.misc.ListeConventionAmcDto;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>Classe :</b>ConventionConnector<br/>
 * <b>Description :</b> Cette classe implémente les méthodes qui communiquent avec AreaFSE pour la gestion des conventions.
 * 
 */
@ManagedBean
@ViewScoped
public class ConventionConnector extends AreaFseConnector implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Le log service. */
	private static final Logger logger = LoggerFactory.getLogger(ConventionConnector.class);

	// Noms des méthodes de la Servlet
	private static final String SERVLET_CREER = "creerConvention";
	private static final String SERVLET_MODIFIER = "modifierConvention";
	private static final String SERVLET_SUPPRIMER = "supprimerConvention";
	private static final String SERVLET_LISTER = "recupererListeConventions";
	private static final String SERVLET_ECRASER = "importerFichierConventions";

	// Noms des paramètres de la Servlet
	private static final String PARAM_ID_FACT = "numIdentFact";
	private static final String PARAM_CONVENTION= "convention";
	private static final String PARAM_SIGNATAIRE = "idSignataire";
	private static final String PARAM_TYPE_CONV = "typeConv";
	private static final String PARAM_CRIT_SECONDAIRE = "critSecondaire";	
	private static final String PARAM_TYPE_ACCORD = "typeAccord";
	private static final String PARAM_NUM_AMC = "numAMC";		
	private static final String PARAM_CONTENU = "contenu";

	/**
	 * La méthode permet de créer une convention.
	 *
	 * @param pConvention
	 *            : la convention à créer.
	 * @throws AreaFseConnectorException
	 *             : exception remontée à partir du service.
	 */
	public void creerConvention(ConventionAmcDto pConvention) throws AreaFseConnectorException {
		logger.debug("CreerConvention fonction.");
		ByteArrayOutputStream baos = null;
		Map<String, String> params = null;

		try {
			baos = new ByteArrayOutputStream();
			// The DTO is serialized as UTF-8 XML and decoded with the same charset, so non-ASCII
			// characters survive the conversion to a String.
			XMLFormatter.ObjectToXmlAvecEncodage(pConvention, baos,
					BindingName.CONVENTION.getBindingName(), "UTF-8");
			params = new HashMap<String, String>();
			params.put(KEY_ID_SESSION, session.getIdSession());
			params.put(PARAM_ID_FACT, session.getIdFact());
			params.put(PARAM_CONVENTION, baos.toString("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new AreaFseConnectorException("Problème d'encodage lors de la modification d'un convention", e);
		}
		// This call is outside the try, but only UnsupportedEncodingException is caught, so
		// service errors propagate the same way as in modifierConvention.
		executerAreaFse(SERVLET_CREER, params);
	}

	/**
	 * La méthode permet de modifier une convention.
	 *
	 * @param pConvention
	 *            : la convention à modifier.
	 * @throws AreaFseConnectorException
	 *             : exception remontée à partir du service.
	 */
	public void modifierConvention(ConventionAmcDto pConvention)
			throws AreaFseConnectorException {
		logger.debug("ModifierConvention fonction.");
		ByteArrayOutputStream baos = null;
		Map<String, String> params = null;

		try {
			baos = new ByteArrayOutputStream();
			XMLFormatter.ObjectToXmlAvecEncodage(pConvention, baos,
					BindingName.CONVENTION.getBindingName(), "UTF-8");
			params = new HashMap<String, String>();
			params.put(KEY_ID_SESSION, session.getIdSession());
			params.put(PARAM_ID_FACT, session.getIdFact());
			params.put(PARAM_CONVENTION, baos.toString("UTF-8"));
			executerAreaFse(SERVLET_MODIFIER, params);
		} catch (UnsupportedEncodingException e) {
			logger.warn("Problème d'encodage lors de la modification d'un convention : {}", e.getMessage());
			throw new AreaFseConnectorException("Problème d'encodage lors de la modification d'un convention", e);
		}
	}

	/**
	 * La méthode permet de supprimer une convention.
	 *
	 * @param pConvention
	 *            : la convention à supprimer.
	 * @throws AreaFseConnectorException
	 *             : exception remontée à partir du service.
	 */
	public void supprimerConvention(ConventionAmcDto pConvention)
			throws AreaFseConnectorException {
		logger.debug("SupprimerConvention fonction.");
		// A convention is identified by these five fields. The rest of the DTO is not sent.
		Map<String, String> params = null;
		params = new HashMap<String, String>();
		params.put(KEY_ID_SESSION, session.getIdSession());
		params.put(PARAM_ID_FACT, session.getIdFact());
		params.put(PARAM_SIGNATAIRE, pConvention.getIdSignataire());
		params.put(PARAM_TYPE_CONV, pConvention.getTypeConv());
		params.put(PARAM_CRIT_SECONDAIRE, pConvention.getCritSecondaire());
		params.put(PARAM_TYPE_ACCORD, pConvention.getTypeAccord());
		params.put(PARAM_NUM_AMC, pConvention.getNumAmc());
		executerAreaFse(SERVLET_SUPPRIMER, params);
	}

	/**
	 * Cette fonction permet de récupérer la liste des conventions dans AreaFSE.
	 *
	 * @return Une liste d'objets ConventionAmcDto contenant la liste des conventions.
	 * @throws AreaFseConnectorException
	 *             Cette exception est remontée si la liste n'a pas pu être trouvée ou
	 *             si la communication avec AreaFSE est impossible.
	 */
	public List<ConventionAmcDto> recupererListeConventions()
			throws AreaFseConnectorException {
		logger.debug("RecupererListeConventions fonction.");
		ListeConventionAmcDto ret = null;
		Map<String, String> params = null;

		params = new HashMap<String, String>();
		params.put(KEY_ID_SESSION, session.getIdSession());
		params.put(PARAM_ID_FACT, session.getIdFact());
		// The returned data must be a ListeConventionAmcDto, and the list is returned as received,
		// possibly null.
		ret = (ListeConventionAmcDto) executerAreaFse(SERVLET_LISTER, params);
		return ret.getConventions();
	}

	/**
	 * Cette fonction permet d'écraser la liste des conventions d'AreaFSE par
	 * celles contenues dans un tableau d'octets.
	 *
	 * @param pIs
	 *            Le tableau d'octets doit être représenté par un flux
	 *            d'entrée.
	 * @throws AreaFseConnectorException
	 *             Cette exception est remontée en cas de problème de
	 *             communication avec AreaFSE ou si le flux ne peut
	 *             pas être lu.
	 */
	public void ecraserListeConventionsDepuisCsv(InputStream pIs) throws AreaFseConnectorException {
		Map<String, String> params = null;
		byte[] contenuFichier;

		try {
			// The whole stream is read into memory. The stream is not closed here and stays the
			// caller's responsibility.
			contenuFichier = IOUtils.toByteArray(pIs);
			params = new HashMap<String, String>();
			params.put(KEY_ID_SESSION, session.getIdSession());
			params.put(PARAM_ID_FACT, session.getIdFact());
			// The bytes are sent as Base64 text so that binary or non-UTF-8 content survives form
			// encoding. Every 3 bytes become 4 characters, so a 300-byte file gives 400
			// characters.
			params.put(PARAM_CONTENU, Base64.encodeBase64String(contenuFichier));
			executerAreaFse(SERVLET_ECRASER, params);
		} catch (IOException e) {
			logger.warn("Problème d'E/S lors de l'import d'un fichier d'convention : {}", e.getMessage());
			throw new AreaFseConnectorException("Problème d'E/S lors de l'import d'un fichier d'convention", e);
		}
	}
}
