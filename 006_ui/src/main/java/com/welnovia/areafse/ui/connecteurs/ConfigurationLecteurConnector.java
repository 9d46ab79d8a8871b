package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.config.DateLecteur;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FilenameUtils;
import org.primefaces.model.UploadedFile;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>Classe :</b>ConfigurationLecteurConnector<br/>
 * <b>Description :</b> Cette classe implémente les méthodes qui communiquent avec AreaFSE pour la configuration des lecteurs de cartes.
 * 
 */
@ManagedBean
@ViewScoped
public class ConfigurationLecteurConnector extends  AreaFseConnector implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	// Noms des paramètres
	private static final String PARAM_LECTEUR = "nomRessLect";	
	private static final String PARAM_VERSION = "versionLogiciel";
	private static final String PARAM_CONTENU = "contenu";
	private static final String PARAM_TYPE_APPLI = "typeApplication";
	private static final String PARAM_MAJ_HEURE = "dateHeureLect";
	
	// Nom des servlet
	private static final String SERVLET_LIRE_DATE = "lireDateLecteur";
	private static final String SERVLET_MODIFIER_DATE = "modifierDateLecteur";
	private static final String SERVLET_CHARGE_APPLICATION = "chargerApplicationLecteur";
	
	/** Le log applicatif. */
	private static final Logger logger = LoggerFactory.getLogger(ConfigurationLecteurConnector.class);
	
	/**
	 * Cette fonction permet de lire la date du lecteur de carte du poste du client.
	 * 
	 */	
	public String lireDateLecteur() throws AreaFseConnectorException {
		logger.debug("LireDateLecteur fonction.");
		DateLecteur ret = null;

		Map<String, String> params = null;
		params = new HashMap<String, String>();		
		params.put(KEY_ID_SESSION, session.getIdSession());
		// All three reader methods send the same reader resource name.
		params.put(PARAM_LECTEUR, "Log_SV");
		// The returned data must be a DateLecteur; any other type throws ClassCastException.
		ret =  (DateLecteur) executerAreaFse(SERVLET_LIRE_DATE, params);		
		return ret.getDateHeureLect();		
    }
	
	/**
	 * Cette fonction permet de changer la date du lecteur de carte du poste du client.
	 * 
	 */	
	public void changerDateLecteur(String date) throws AreaFseConnectorException  {
		logger.debug("ChangerDateLecteur fonction.");
		Map<String, String> params = null;
		params = new HashMap<String, String>();		
		params.put(KEY_ID_SESSION, session.getIdSession());
		params.put(PARAM_MAJ_HEURE, date);
		params.put(PARAM_LECTEUR, "Log_SV");
		
		try {
			executerAreaFse(SERVLET_MODIFIER_DATE, params);
		} catch (AreaFseConnectorException e) {
			logger.warn(e.getMessage());
			// Only the message is rethrown, so the original cause is not chained.
			throw new AreaFseConnectorException(e.getMessage());
		}	
	}
	
	/**
	 * Cette fonction permet de charger une application dans le lecteur de carte du poste du client.
	 * 
	 */	
	public void chargeApplicationLecteur(UploadedFile file, String typeApplication, String versionLogiciel) throws AreaFseConnectorException  {
		Map<String, String> params = null;
		params = new HashMap<String, String>();
		// getName strips any directory part, for both / and \ separators. For example,
		// C:\tmp\app.bin gives app.bin.
		String nomFichier = FilenameUtils.getName(file.getFileName());
		// Names that cannot designate a file are rejected before any call is made.
		if (nomFichier == null || nomFichier.isEmpty() || ".".equals(nomFichier) || "..".equals(nomFichier)) {
			logger.warn("Nom de fichier invalide pour le chargement d'application lecteur.");
			throw new AreaFseConnectorException("Nom de fichier invalide.");
		}
		params.put(KEY_ID_SESSION, session.getIdSession());
		params.put(PARAM_TYPE_APPLI, typeApplication);
		params.put(PARAM_LECTEUR, "Log_SV");
		params.put(PARAM_VERSION, versionLogiciel);
		// Le contenu téléversé part en Base64 (lu par /chargerApplicationLecteur), et non un chemin de fichier.
		params.put(PARAM_CONTENU, Base64.encodeBase64String(file.getContents()));
		
		try {
			executerAreaFse(SERVLET_CHARGE_APPLICATION, params);
		} catch (AreaFseConnectorException e) {
			logger.warn(e.getMessage());
			throw new AreaFseConnectorException(e.getMessage());
		}	
	}

}
