/*
 * Validates an extraction request and builds an ExtractScorTask. numIdentFact must be non-blank,
 * and dateHeureDerniereGeneration must be accepted by DateUtil.dateDepuisAAAAMMJJHHmmss. Either
 * failure throws ParametreInvalideException, and for the date the message of the parse error is
 * appended. Unlike the identifier, the date reaches the task as the parsed Date, not as the raw
 * string.
 */
package com.welnovia.areafse.connect.scorpj;

import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtractScorServlet extends SessionServlet {

	private static final long	serialVersionUID						= 7474988495101607986L;

	static Logger				logger									= LoggerFactory.getLogger(ExtractScorServlet.class.getName());

	private static final String	PARAM_NUM_IDENT_FACT					= "numIdentFact";

	private static final String	PARAM_DATE_HEURE_DERNIERE_GENERATION	= "dateHeureDerniereGeneration";

	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {
		// numIdentFact is checked for blankness but passed on untrimmed, so any surrounding spaces
		// reach the PS lookup as they were sent.
		String numIdentFact = request.getParameter(PARAM_NUM_IDENT_FACT);
		String dateHeureDerniereGeneration = request.getParameter(PARAM_DATE_HEURE_DERNIERE_GENERATION);

		logger.debug("ExtraireScorServlet.processRequest(idSession=[{}], numIdentFact[{}], dateHeureDerniereGeneration[{}])", session.getSessionId(), numIdentFact,
				dateHeureDerniereGeneration);

		// vérification des paramètres obligatoires
		if ((numIdentFact == null) || numIdentFact.trim().isEmpty()) {
			logger.warn("Identifiant de Facturation obligatoire");
			throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
		}
		else {
			Date dateGeneration;
			try {
				// Parsing here refuses a malformed timestamp before any task is queued, rather
				// than letting it fail later inside the task.
				dateGeneration = DateUtil.dateDepuisAAAAMMJJHHmmss(dateHeureDerniereGeneration);
			} catch (final FormatDateInvalideException e) {
				logger.warn("Date Dernière Génération invalide : {}", e.getMessage());
				throw new ParametreInvalideException("Date Dernière Génération invalide : " + e.getMessage());
			}

			return new ExtractScorTask(this, session, numIdentFact, dateGeneration);
		}
	}

}
