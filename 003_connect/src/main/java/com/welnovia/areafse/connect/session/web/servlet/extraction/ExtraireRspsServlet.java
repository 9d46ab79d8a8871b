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
 * Servlet gérant le traitement des RSP.
 *
 */
public class ExtraireRspsServlet extends SessionServlet {

	private static final long serialVersionUID = 7474988495101607986L;
	static Logger logger = LoggerFactory.getLogger(ExtraireRspsServlet.class.getName());

	/** Paramètre NUM_IDENT_FACT. */
	private static final String numIdentFactParam = "numIdentFact";

	/** Paramètre DATE_HEURE_DERNIERE_GENERATION. */
	private static final String dateHeureParam = "dateHeureDerniereGeneration";

	/** Paramètre TOP_AVEC_ID_FIC. */
	private static final String topAvecIdFicParam = "topAvecIdFic";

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
		// paramètre optionnel : conservation des clés fichier retour dans la réponse
		String topAvecIdFic = req.getParameter(this.topAvecIdFicParam);
		logger.debug("ExtraireLotsServlet.processRequest(idSession=[{}], numIdentFact[{}],"
				+ " dateHeureDerniereGeneration[{}])",
				session.getSessionId(), numIdentFact, dateHeureDerniereGeneration);
		// analyse paramètres requête
		if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
			logger.warn("Identifiant de Facturation obligatoire");
			throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
		} else {
			// Conversion des dates en format Date
			Date dateDerniereGeneration = null;
			try {
				// Same AAAAMMJJHHmmss pattern as the other extractions, for example
				// 20220101000000.
				dateDerniereGeneration = DateUtil.dateDepuisAAAAMMJJHHmmss(dateHeureDerniereGeneration);
			} catch (FormatDateInvalideException ex) {
				logger.warn("Date Dernière Génération invalide : {}", ex.getMessage());
				throw new ParametreInvalideException("Date Dernière Génération invalide : " + ex.getMessage());
			}
			// Default used when topAvecIdFic is absent or blank.
			boolean isTopAvecIdFic = false;
			if (topAvecIdFic != null && !topAvecIdFic.trim().isEmpty()) {
				// Accepts "1" or "true" in any case, after trimming, so " TRUE " counts as true.
				if (topAvecIdFic.trim().equals("1") || topAvecIdFic.trim().equalsIgnoreCase("true")) {
					isTopAvecIdFic = true;
				} else if (topAvecIdFic.trim().equals("0")
						|| topAvecIdFic.trim().equalsIgnoreCase("false")) {
					// "0" or "false" in any case gives the same value as leaving the parameter
					// out.
					isTopAvecIdFic = false;
				} else {
					logger.warn("Top AvecIdFic doit être booléen (0/1 ou false/true)");
					// Any other value, such as "yes" or "2", is rejected instead of being treated
					// as false.
					throw new ParametreInvalideException("Top AvecIdFic doit être booléen (0/1 ou false/true)");
				}
			}
			// préparation tâche de traitement applicatif
			return new ExtraireRspsTask(this, session, numIdentFact, dateDerniereGeneration, isTopAvecIdFic);
		}
	}

}
