/*
 * Validates the billing identifier for a request listing conventions and returns a
 * RecupererListeConventionsTask carrying it. Only that one parameter is read, and an invalid value
 * throws ParametreInvalideException before any task exists.
 */
package com.welnovia.areafse.connect.amc.convention.delete;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecupererListeConventionsServlet extends SessionServlet {
	
	private static final long serialVersionUID = 7474988495101607986L;
	/**
	 * Package-visible so the matching task logs through it.
	 */
	static Logger logger = LoggerFactory.getLogger(RecupererListeConventionsServlet.class.getName());
	private static final String NUM_IDENT_FACT_PARAM = "numIdentFact";

	@Override
	protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {
		
		String numIdentFact = request.getParameter(NUM_IDENT_FACT_PARAM);

		// Contrôles
		logger.debug("RecupererListeConventionsServlet.processRequest(idSession=[{}], numIdentFact[{}])", session.getSessionId(), numIdentFact);
		
		// Null and whitespace-only identifiers are rejected as missing.
		if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
			logger.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		}

		// Exactly 9 characters are needed: 1234567890 fails on length alone, and estNumerique
		// decides only for 9-character values.
		if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
			logger.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
		}
		
		return new RecupererListeConventionsTask(this, session, numIdentFact);
	}
}
