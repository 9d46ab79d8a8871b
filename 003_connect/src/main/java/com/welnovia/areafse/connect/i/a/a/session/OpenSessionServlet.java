/*
 * Opens a new session for a billing identifier and returns the new session's id. When the
 * configurator reports remoting mode, processRequest validates numIdentFact first. Outside that
 * mode the value goes to createSession unchecked and may be null. The response carries the new
 * session id and no payload.
 */
package com.welnovia.areafse.connect.i.a.a.session;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.BaseServlet;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OpenSessionServlet extends BaseServlet {

	private static final long serialVersionUID = 4432354306239832889L;
	
    private static final String numIdentFactParam = "numIdentFact";

	private static Logger logger = LoggerFactory.getLogger(OpenSessionServlet.class.getName());

	@Override
	protected final HTTPResponse processRequest(final HttpServletRequest request, final HttpServletResponse response, final String sessionId) {
		final String numIdentFact = request.getParameter(numIdentFactParam);
		logger.debug("OuvrirSessionServlet.processRequest(numIdentFact=[{}])", numIdentFact);

		// The billing identifier is only checked in remoting mode
		if (AreaFseConfigurator.getInstance().isRemoting()) {
			// A missing value raises ParametreInvalideException, while a value that is present but
			// malformed raises StructureIncorrecteException below. Callers can therefore tell the
			// two cases apart by exception type.
			if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
				logger.warn("Identifiant de Facturation obligatoire");
				throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
			}

			if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
				logger.warn("Numéro d'Identification de Facturation "
						+ " doit être sur 9 positions numériques ");
			    throw new StructureIncorrecteException("Numéro d'Identification de Facturation "
			            + " doit être sur 9 positions numériques ");
			}

			// "000000000" is nine digits and passes the structure check above, so it needs this
			// separate test to be rejected.
			if ("000000000".equals(numIdentFact)) {
				logger.warn("Numéro d'Identification de Facturation "
						+ "ne peut être valorisé à '000000000'");
				throw new StructureIncorrecteException("Numéro d'Identification de Facturation "
						+ "ne peut être valorisé à '000000000'");
			}
		}

		final InvoiceSession invoiceSession = getSessionManager().createSession(numIdentFact);

		return new HTTPResponse(CodeRetour.OK, "OK", invoiceSession.getSessionId(), null);
	}

}
