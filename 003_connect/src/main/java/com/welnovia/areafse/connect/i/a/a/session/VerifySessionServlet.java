/*
 * Reports whether a session can accept a new operation. After requiring a non-blank session id,
 * processRequest looks the session up through the manager. It answers SESSION_OCCUPEE while an
 * operation is running and OK otherwise.
 */
package com.welnovia.areafse.connect.i.a.a.session;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.BaseServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VerifySessionServlet extends BaseServlet {

	private static final long serialVersionUID = 4432354306239832889L;

	private static Logger logger = LoggerFactory.getLogger(VerifySessionServlet.class.getName());

	@Override
	protected final HTTPResponse processRequest(final HttpServletRequest request, final HttpServletResponse response, final String sessionId) {
		logger.debug("VerifierSessionServlet.processRequest(idSession=[{}])", sessionId);

		if (sessionId == null || sessionId.trim().isEmpty()) {
			logger.warn("Identifiant de Session obligatoire");
			throw new ParametreInvalideException("Identifiant de Session obligatoire");
		}

		final InvoiceSession invoiceSession = getSessionManager().getSession(sessionId);

		// A busy session is returned as a normal answer rather than an exception, so the caller
		// receives the busy code and its message. Neither response carries a session id or a
		// payload.
		if (invoiceSession.isOperationRunning()) {
			return new HTTPResponse(CodeRetour.SESSION_OCCUPEE, "Une opération est déjà en cours pour cette session.", null, null);
		}	

		return new HTTPResponse(CodeRetour.OK, "OK", null, null);
	}

}
