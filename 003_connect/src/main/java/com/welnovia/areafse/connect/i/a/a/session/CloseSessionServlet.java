/*
 * Closes a session on request. processRequest requires a non-blank session id, asks the session
 * manager to close that session, and answers with an OK HTTPResponse that carries no session id
 * and no payload.
 */
package com.welnovia.areafse.connect.i.a.a.session;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.servlet.BaseServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloseSessionServlet extends BaseServlet {

	private static final long serialVersionUID = 4432354306239832889L;

	private static Logger logger = LoggerFactory.getLogger(CloseSessionServlet.class.getName());

	@Override
	public final HTTPResponse processRequest(final HttpServletRequest request,
			final HttpServletResponse response, final String sessionId) {
		logger.debug("FermerSessionServlet.processRequest(idSession=[{}])", sessionId);

		// A blank id is rejected before the manager is called, so closeSession never receives null
		// or an id made only of spaces such as "  ".
		if (sessionId == null || sessionId.trim().isEmpty()) {
			logger.warn("Identifiant de Session obligatoire");
			throw new ParametreInvalideException("Identifiant de Session obligatoire");
		}

		getSessionManager().closeSession(sessionId);

		return new HTTPResponse(CodeRetour.OK, "OK", null, null);
	}

}
