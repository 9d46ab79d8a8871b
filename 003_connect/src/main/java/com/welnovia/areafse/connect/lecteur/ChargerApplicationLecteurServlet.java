/*
 * Validates a request to load an application into a card reader and, when every check passes,
 * hands the values to a ChargerApplicationLecteurTask for the session. The checks run in a fixed
 * order: reader resource name, application type, software version, then the file-name/content
 * pair. The first failure is logged as a warning and thrown as ParametreInvalideException, so no
 * task is created for invalid input.
 */
package com.welnovia.areafse.connect.lecteur;

import com.welnovia.areafse.commons.enums.TypeApplication;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChargerApplicationLecteurServlet extends SessionServlet {
	private static final long serialVersionUID = 4432354306239832889L;

	static Logger logger = LoggerFactory.getLogger(ChargerApplicationLecteurServlet.class.getName());

	private static final String PARAM_NOM_RESSOURCE = "nomRessLect";
	private static final String PARAM_TYPE_APPLICATION = "typeApplication";
	private static final String PARAM_VERSION_LOGICIEL = "versionLogiciel";
	private static final String PARAM_NOM_FICHIER = "nomFic";
	private static final String PARAM_CONTENU = "contenu";

	@Override
	@SuppressWarnings("unused")
	protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {
		// lecture des paramètres
		String nomRessource = request.getParameter(PARAM_NOM_RESSOURCE);
		String typeApplicationName = request.getParameter(PARAM_TYPE_APPLICATION);
		String versionLogiciel = request.getParameter(PARAM_VERSION_LOGICIEL);
		String nomFichier = request.getParameter(PARAM_NOM_FICHIER);
		String contenu = request.getParameter(PARAM_CONTENU);

		// The content is logged only as null or not null, which keeps the payload itself out of
		// the log.
		logger.debug(
				"ChargerApplicationLecteurServlet.processRequest(idSession=[{}], nomRessLect=[{}], typeApplication=[{}], versionLogiciel=[{}], nomFic=[{}], contenu[{}])",
				session.getSessionId(), nomRessource, typeApplicationName, versionLogiciel, nomFichier,
				(contenu == null) ? "null" : "not null");

		// Blank or whitespace-only values count as missing, but a valid name is passed on
		// untrimmed.
		if (null == nomRessource || nomRessource.trim().isEmpty()) {
			logger.warn("Nom de la Ressource Lecteur obligatoire");
			throw new ParametreInvalideException("Nom de la Ressource Lecteur obligatoire");
		} // if

		if (null == typeApplicationName || typeApplicationName.trim().isEmpty()) {
			logger.warn("Type Application obligatoire");
			throw new ParametreInvalideException("Type Application obligatoire");
		} // if

		TypeApplication typeApplication;
		try {
			// getFromName reports an unknown name with ValeurChampInterditeException, which is
			// turned here into the same parameter error type that the other checks throw.
			typeApplication = TypeApplication.getFromName(typeApplicationName);
		} catch (ValeurChampInterditeException e) {
			logger.warn("Type Application ne peut prendre la valeur : {}", typeApplicationName);
			throw new ParametreInvalideException(
					"Type Application ne peut prendre la valeur : " + typeApplicationName);
		} // catch

		if (null == versionLogiciel || versionLogiciel.trim().isEmpty()) {
			logger.warn("Version Logiciel Lecteur obligatoire");
			throw new ParametreInvalideException("Version Logiciel Lecteur obligatoire");
		} else {
			// The trimmed version is the one that reaches the task.
			versionLogiciel = versionLogiciel.trim();

			// The version must be exactly four characters that StringUtil.estNumerique accepts.
			// For example, " 0123 " passes once trimmed, while "123" and "12345" fail the length
			// test.
			if (versionLogiciel.length() != 4 || !StringUtil.estNumerique(versionLogiciel)) {
				logger.warn("Version Logiciel Lecteur doit être sur 4 positions numériques");
				throw new ParametreInvalideException(
						"Version Logiciel Lecteur doit être sur 4 positions numériques");
			}
		} // else

		// At least one of file name and content must be non-blank.
		if ((null == nomFichier || nomFichier.trim().isEmpty())
				&& (null == contenu || contenu.trim().isEmpty())) {
			logger.warn("Nom Fichier ou Contenu obligatoire");
			throw new ParametreInvalideException("Nom Fichier ou Contenu obligatoire");
		} // if

		// The two must not both be given. A blank value counts as absent, so a blank file name
		// sent with real content is accepted, and the task then uses the content.
		if (((null != nomFichier) && !nomFichier.trim().isEmpty())
				&& ((null != contenu) && !contenu.trim().isEmpty())) {
			logger.warn("Nom Fichier et Contenu sont mutuellement exclusif");
			throw new ParametreInvalideException("Nom Fichier et Contenu sont mutuellement exclusif");
		} // if

		// File name and content are passed raw, not trimmed. The task repeats the blank test to
		// choose which one to use.
		return new ChargerApplicationLecteurTask(this, session, nomRessource, typeApplication, versionLogiciel,
				nomFichier, contenu);
	}
}
