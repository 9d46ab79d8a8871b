/*
 * Validates a request to set a card reader's date and time, then returns a ModifierDateLecteurTask
 * carrying the reader resource name and the unchanged date string. The name must be non-blank and
 * the date must parse with DateUtil.parserAAAAMMJJHHmmss. Either failure is logged and raised as
 * ParametreInvalideException.
 */
package com.welnovia.areafse.connect.lecteur;

import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModifierDateLecteurServlet extends SessionServlet {
	private static final long serialVersionUID = 4432354306239832889L;

	static Logger logger = LoggerFactory.getLogger(ModifierDateLecteurServlet.class.getName());

	private static final String PARAM_NOM_RESSOURCE = "nomRessLect";
	private static final String PARAM_DATE_HEURE = "dateHeureLect";

	@Override
	@SuppressWarnings("unused")
	protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {
		// lecture des paramètres
		String nomRessource = request.getParameter(PARAM_NOM_RESSOURCE);
		String dateHeure = request.getParameter(PARAM_DATE_HEURE);

		logger.debug("ModifierDateLecteurServlet.processRequest(idSession=[{}], nomRessLect=[{}],dateHeureLect=[{}])",
				session.getSessionId(), nomRessource, dateHeure);

		if (null == nomRessource || nomRessource.trim().isEmpty()) {
			logger.warn("Nom de la Ressource Lecteur obligatoire");
			throw new ParametreInvalideException("Nom de la Ressource Lecteur obligatoire");
		} // if

		try {
			// The parsed value is discarded, because the call only checks the year-to-seconds
			// format. The task relies on that check when it cuts the string to its first 12
			// characters.
			DateUtil.parserAAAAMMJJHHmmss(dateHeure);
		} catch (FormatDateInvalideException e) {
			logger.warn("Date du Lecteur invalide : {}", e.getMessage());
			// The parser's own message is appended so that the caller sees why the date was
			// refused.
			throw new ParametreInvalideException("Date du Lecteur invalide : " + e.getMessage());
		} // catch

		return new ModifierDateLecteurTask(this, session, nomRessource, dateHeure);
	}
}
