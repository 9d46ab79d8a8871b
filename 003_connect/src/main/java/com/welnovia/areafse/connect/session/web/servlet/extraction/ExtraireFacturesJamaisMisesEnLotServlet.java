package com.welnovia.areafse.connect.session.web.servlet.extraction;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet gérant le traitement des factures jamais mises en lots.
 *
 */
public class ExtraireFacturesJamaisMisesEnLotServlet extends SessionServlet {

	private static final long serialVersionUID = 7474988495101607986L;
	static Logger logger = LoggerFactory.getLogger(ExtraireFacturesJamaisMisesEnLotServlet.class.getName());

	/** Paramètre NUM_IDENT_FACT. */
	private static final String numIdentFactParam = "numIdentFact";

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
		// Logged before the check, so requests without an identifier still show up in debug
		// output.
		logger.debug("ExtraireFacturesJamaisMisesEnLotServlet.processRequest(idSession=[{}], numIdentFact[{}])",
				session.getSessionId(), numIdentFact);
		// analyse paramètres requête
		if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
			logger.warn("Identifiant de Facturation obligatoire");
			// Null, empty and whitespace-only identifiers are all rejected; this endpoint takes no
			// other parameter.
			throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
		} else {
			// préparation tâche de traitement applicatif
			return new ExtraireFacturesJamaisMisesEnLotTask(this, session, numIdentFact);
		}
	}

}
