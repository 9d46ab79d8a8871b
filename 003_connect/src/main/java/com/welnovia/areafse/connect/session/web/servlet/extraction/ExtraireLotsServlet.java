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
 * Servlet gérant le traitement des états de lots.
 *
 */
public class ExtraireLotsServlet extends SessionServlet {

	private static final long serialVersionUID = 7474988495101607986L;
	static Logger logger = LoggerFactory.getLogger(ExtraireLotsServlet.class.getName());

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
		String dateHeureDerniereGeneration = req.getParameter(this.dateHeureParam);

		// Logs the raw, still unchecked values, including invalid ones.
		logger.debug("ExtraireLotsServlet.processRequest(idSession=[{}], numIdentFact[{}],"
				+ " dateHeureDerniereGeneration[{}])",
				session.getSessionId(), numIdentFact, dateHeureDerniereGeneration);

		// analyse paramètres requête
		if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
			logger.warn("Identifiant de Facturation obligatoire");
			// The identifier is checked first, so a request missing both parameters reports only
			// the identifier.
			throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
		} else {
			// Conversion des dates en format Date
			Date dateDerniereGeneration = null;

			try {
				// Expects the AAAAMMJJHHmmss pattern, for example 20230615083000 for 15 June at
				// 08:30:00.
				dateDerniereGeneration = DateUtil.dateDepuisAAAAMMJJHHmmss(dateHeureDerniereGeneration);
			} catch (FormatDateInvalideException ex) {
				logger.warn("Date Dernière Génération invalide : {}", ex.getMessage());
				// Date format errors are turned into the common parameter exception, with the
				// parser message appended.
				throw new ParametreInvalideException("Date Dernière Génération invalide : " + ex.getMessage());
			}

			// Only a validated identifier and a converted date reach the task.
			return new ExtraireLotsTask(this, session, numIdentFact, dateDerniereGeneration);
		}
	}

}
