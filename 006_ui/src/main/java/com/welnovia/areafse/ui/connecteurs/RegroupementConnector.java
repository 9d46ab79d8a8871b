package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto;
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
 * Classe Java réalisant le lien avec le servlet AreaFSE envoyant le message.
 *
 * @see AreaFseConnector
 */
@ManagedBean
@ViewScoped
public class RegroupementConnector extends AreaFseConnector implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(RegroupementConnector.class);

	// Nom des servlets à contacter
	private static final String SERVLET_CREER = "creerRegroupement";																	//!< Servlet pour la création d'un regroupement.
	private static final String SERVLET_MODIFIER = "modifierRegroupement";																//!< Servlet pour la modification d'un regroupement.
	private static final String SERVLET_SUPPRIMER = "supprimerRegroupement";															//!< Servlet pour la suppression d'un regroupement.
	private static final String SERVLET_LISTER = "recupererListeRegroupements";															//!< Servlet pour la récupération d'une liste de regroupement.
	private static final String SERVLET_ECRASER = "importerFichierRegroupements";														//!< Servlet pour l'import d'un fichier de regroupements.

	// Nom des paramètres pour la POST Http et les servlets
	private static final String PARAM_ID_FACT = "numIdentFact";																			//!< Clé du PostHTTP pour le paramètre IdFact.
	private static final String PARAM_REGROUPEMENT = "regroupement";																	//!< Clé du PostHTTP pour le Regroupement (chaîne XML en UTF-8).
	private static final String PARAM_N_AMC = "numAMC";																					//!< Clé du PostHTTP pour identifier le numéro de l'AMC.
	private static final String PARAM_TYPE_CONVENTION = "typeConv";																		//!< Clé du PostHTTP pour identifier le type de convention.
	private static final String PARAM_CRITERE_SEC = "critSecondaire";																	//!< Clé du PostHTTP pour le critère secondaire.
	private static final String PARAM_SIGNATAIRE = "idSignataire";																		//!< Clé du PostHTTP pour l'identifiant du signataire.
	private static final String PARAM_CONTENU = "contenu";																				//!< Clé du PostHTTP pour le contenu (sera un fichier CSV transformé en représentation Base64)

	/**
	 * Fonction homonyme de son servlet. Envoi un code XML représentant le regroupement au servlet creerRegroupement.
	 *
	 * @param regroupement RegroupementAmcDto représentant un regroupement à envoyer au Servlet.
	 * @throws AreaFseConnectorException exception thrown due au service AreaFse.
	 * @see AreaFseConnector
	 */
	public void creerRegroupement(RegroupementAmcDto regroupement) throws AreaFseConnectorException {
		logger.debug("CreerRegroupement fonction.");

		ByteArrayOutputStream baos = null;
		Map<String, String> params = null;

		try {
			baos = new ByteArrayOutputStream();
			// Same UTF-8 charset as the toString below; changing one without the other corrupts
			// non-ASCII text.
			XMLFormatter.ObjectToXmlAvecEncodage(regroupement, baos, BindingName.REGROUPEMENT.getBindingName(), "UTF-8");

			params = new HashMap<String, String>();
			params.put("idSession", session.getIdSession());
			params.put(PARAM_ID_FACT, session.getIdFact());
			params.put(PARAM_REGROUPEMENT, baos.toString("UTF-8"));

			executerAreaFse(SERVLET_CREER, params);
		}
		catch (AreaFseConnectorException e) {
			logger.warn(e.getMessage());
			// Only the message is kept when rewrapping; the cause's stack trace is lost.
			throw new AreaFseConnectorException(e.getMessage());
		}
		catch (UnsupportedEncodingException e) {
			logger.warn("Problème d'encodage lors de la création d'un regroupement : {}", e.getMessage());
			throw new AreaFseConnectorException("Problème d'encodage lors de la création d'un regroupement", e);
		}
	}

	/**
	 * Fonction homonyme de son servlet. Envoi un code XML représentant le regroupement modifié au servlet modifierRegroupement.
	 *
	 * @param regroupement RegroupementAmcDto représentant un regroupement à envoyer au Servlet
	 * @throws AreaFseConnectorException exception thrown due au service AreaFse
	 * @see AreaFseConnector
	 */
	public void modifierRegroupement(RegroupementAmcDto regroupement) throws AreaFseConnectorException {
		logger.debug("ModifierRegroupement fonction.");

		ByteArrayOutputStream baos = null;
		Map<String, String> params = null;

		try {
			baos = new ByteArrayOutputStream();
			XMLFormatter.ObjectToXmlAvecEncodage(regroupement, baos, BindingName.REGROUPEMENT.getBindingName(), "UTF-8");

			params = new HashMap<String, String>();
			params.put("idSession", session.getIdSession());
			params.put(PARAM_ID_FACT, session.getIdFact());
			params.put(PARAM_REGROUPEMENT, baos.toString("UTF-8"));

			// The inner catch only covers the servlet call, so serialisation errors reach the
			// outer handler unchanged.
			try { executerAreaFse(SERVLET_MODIFIER, params); }
			catch (AreaFseConnectorException e) {
				logger.warn(e.getMessage());
				throw new AreaFseConnectorException(e.getMessage());
			}
		} catch (UnsupportedEncodingException e) {
			logger.warn("Problème d'encodage lors de la modification d'un regroupement : {}", e.getMessage());
			throw new AreaFseConnectorException("Problème d'encodage lors de la modification d'un regroupement", e);
		}
	}

	/**
	 * Fonction homonyme de son servlet. Demande la suppression du regroupement sélectionné.
	 *
	 * @param regroupement RegroupementAmcDto représentant le regroupement à supprimer
	 * @throws AreaFseConnectorException exception thrown due au service AreaFse
	 * @see AreaFseConnector
	 */
	public void supprimerRegroupement(RegroupementAmcDto regroupement) throws AreaFseConnectorException {
		logger.debug("SupprimerRegroupement fonction.");

		Map<String, String> params = null;
		// A regroupement is identified by four keys together: AMC number, convention type,
		// secondary criterion and signatory; all four must be set for deletion.
		params = new HashMap<String, String>();
		params.put("idSession", session.getIdSession());
		params.put(PARAM_ID_FACT, session.getIdFact());
		params.put(PARAM_N_AMC, regroupement.getNumAmc());
		params.put(PARAM_TYPE_CONVENTION, regroupement.getTypeConv());
		params.put(PARAM_CRITERE_SEC, regroupement.getCritSecondaire());
		params.put(PARAM_SIGNATAIRE, regroupement.getIdSignataire());

		try {
			executerAreaFse(SERVLET_SUPPRIMER, params);
		} catch (AreaFseConnectorException e) {
			logger.warn(e.getMessage());
			throw new AreaFseConnectorException(e.getMessage());
		}
	}

	/**
	 * Fonction homonyme de son servlet. Récupère la liste des regroupements.
	 *
	 * @return la liste des regroupements
	 * @throws AreaFseConnectorException exception thrown due au service AreaFse
	 * @see AreaFseConnector
	 * @see ListeRegroupementAmcDto
	 * @see RegroupementAmcDto
	 */
	public List<RegroupementAmcDto> recupererListeRegroupements() throws AreaFseConnectorException {
		logger.debug("RecupererListeRegroupement fonction.");

		Map<String, String> params = null;
		params = new HashMap<String, String>();
		params.put("idSession", session.getIdSession());
		params.put(PARAM_ID_FACT, session.getIdFact());

		ListeRegroupementAmcDto ret;
		try {
			ret = (ListeRegroupementAmcDto) executerAreaFse(SERVLET_LISTER, params);
		} catch (AreaFseConnectorException e) {
			logger.warn(e.getMessage());
			throw new AreaFseConnectorException(e.getMessage());
		}
		// Assumes a non-null ListeRegroupementAmcDto; a null answer throws NullPointerException
		// here, outside the try.
		return ret.getRegroupements();
	}

	/**
	 * Envoie le contenu d'un fichier CSV, encodé en Base64, au servlet importerFichierRegroupements.
	 *
	 * @throws AreaFseConnectorException exception thrown due au service AreaFse, ou en cas d'erreur de lecture du fichier
	 * @see AreaFseConnector
	*/
	public void ecraserListeRegroupementsDepuisCsv(InputStream is) throws AreaFseConnectorException {
		logger.debug("EcraserListeRegroupementDepuisCsv fonction.");
		Map<String, String> params = null;

		try {
			// The whole file is loaded in memory and the stream is left open for the caller to
			// close.
			byte[] contenuFichier = IOUtils.toByteArray(is);
			params = new HashMap<String, String>();
			params.put("idSession", session.getIdSession());
			params.put(PARAM_ID_FACT, session.getIdFact());
			// Base64 lets the binary CSV travel as a plain form parameter; it grows the payload by
			// about a third, e.g. 3 000 bytes become 4 000 characters.
			params.put(PARAM_CONTENU, Base64.encodeBase64String(contenuFichier));

			executerAreaFse(SERVLET_ECRASER, params);
		}
		catch (IOException e) {
			logger.warn("Problème d'E/S lors de l'import d'un fichier d'Regroupement : {}", e.getMessage());
			// Unlike the organisme import, read errors are rethrown with their cause kept.
			throw new AreaFseConnectorException("Problème d'E/S lors de l'import d'un fichier d'Regroupement", e);
		}
	}
}
