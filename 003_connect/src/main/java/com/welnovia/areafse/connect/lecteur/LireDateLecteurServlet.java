/*
 * Validates a request to read a card reader's date. The only parameter, the reader resource name,
 * must be present and non-blank; otherwise a warning is logged and ParametreInvalideException is
 * thrown before any task exists. A valid name is handed, untrimmed, to LireDateLecteurTask for the
 * session.
 */
package com.welnovia.areafse.connect.lecteur;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LireDateLecteurServlet extends SessionServlet {
	private static final long serialVersionUID = 4432354306239832889L;

	static Logger logger = LoggerFactory.getLogger(LireDateLecteurServlet.class.getName());

	private static final String PARAM_NOM_RESSOURCE = "nomRessLect";

	@Override
	@SuppressWarnings("unused")
	protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {
		// lecture des paramètres
		String nomRessource = request.getParameter(PARAM_NOM_RESSOURCE);

		logger.debug("LireDateLecteurServlet.processRequest(idSession=[{}], nomRessLect=[{}])",
				session.getSessionId(), nomRessource);

		// A whitespace-only name such as "  " is rejected exactly like a missing parameter.
		if (null == nomRessource || nomRessource.trim().isEmpty()) {
			logger.warn("Nom de la Ressource Lecteur obligatoire");
			throw new ParametreInvalideException("Nom de la Ressource Lecteur obligatoire");
		} // if

		return new LireDateLecteurTask(this, session, nomRessource);
	}
}
