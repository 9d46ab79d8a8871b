package com.welnovia.areafse.connect.session.web.servlet.extraction;

import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet gérant l'extraction des autres retours.
 *
 */
public class ExtraireAutresRetoursServlet extends SessionServlet {

	private static final long serialVersionUID = 7474988495101607986L;
	static Logger logger = LoggerFactory.getLogger(ExtraireAutresRetoursServlet.class.getName());

	/** Paramètre NUM_IDENT_FACT. */
	private static final String numIdentFactParam = "numIdentFact";

	/** Paramètre DATE_HEURE_DERNIERE_GENERATION. */
	private static final String dateHeureParam = "dateHeureDerniereGeneration";

	/**
	 * Vérification des paramètres et initialisation d'une tâche de traitement.
	 * @param req objet requête HTTP.
	 * @param session session applicative.
	 * @return tâche de traitement HTTP de la requête.
	 */
	@Override
	protected final ConfiguredRunnable execute(
			final HttpServletRequest req,
			final InvoiceSession session) {

		// extraction paramètres requête
		String numIdentFact = req.getParameter(this.numIdentFactParam);
		// Only the blank identifier is rejected here; the date parameter is checked further down,
		// when it is converted.
		String dateHeureDerniereGeneration = req.getParameter(this.dateHeureParam);

		// Runs before validation, so a rejected request is still logged with the raw parameter
		// values.
		logger.debug("ExtraireAutresRetoursServlet.processRequest(idSession=[{}], numIdentFact[{}],"
				+ " dateHeureDerniereGeneration[{}])",
				session.getSessionId(), numIdentFact, dateHeureDerniereGeneration);

		// analyse paramètres requête
		if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
			logger.warn("Identifiant de Facturation obligatoire");
			// A missing or blank identifier, whitespace only included, fails here before any date
			// parsing or task creation.
			throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
		} else {
			// Conversion des dates en format Date
			Date dateDerniereGeneration = null;

			try {
				// The date parameter must follow the AAAAMMJJHHmmss pattern, for example
				// 20240131235959 for the last second of 31 January.
				dateDerniereGeneration = DateUtil.dateDepuisAAAAMMJJHHmmss(dateHeureDerniereGeneration);
			} catch (FormatDateInvalideException ex) {
				logger.warn("Date Dernière Génération invalide : {}", ex.getMessage());
				// Format errors become ParametreInvalideException, so callers get one
				// parameter-error type for every bad input.
				throw new ParametreInvalideException("Date Dernière Génération invalide : " + ex.getMessage());
			}

			// préparation tâche de traitement applicatif
			return new ExtraireAutresRetoursTask(this, session, numIdentFact, dateDerniereGeneration);
		}
	}

}
