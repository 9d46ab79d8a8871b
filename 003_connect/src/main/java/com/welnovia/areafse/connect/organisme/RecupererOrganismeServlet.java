/*
 * Validates a request for a single organisme of a billing identifier and builds a
 * RecupererOrganismeTask. Besides numIdentFact it reads regime, caisseGest and centreGest, which
 * are not checked and may be null or blank. numIdentFact must be non-blank and exactly 9
 * characters passing StringUtil.estNumerique; otherwise execute logs a warning and throws
 * ParametreInvalideException.
 */
package com.welnovia.areafse.connect.organisme;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet implementation class RecupererOrganismeServlet
 */
public class RecupererOrganismeServlet extends SessionServlet {
	private static final long serialVersionUID = 7474988495101607986L;
	/**
	 * Package-visible so RecupererOrganismeTask can log through it.
	 */
	static Logger LOG = LoggerFactory.getLogger(RecupererOrganismeServlet.class.getName());

	private static final String NUM_IDENT_FACT = "numIdentFact";
	private static final String REGIME = "regime";
	private static final String CAISSE_GEST = "caisseGest";
	private static final String CENTRE_GEST = "centreGest";

	@Override
	protected final ConfiguredRunnable execute(HttpServletRequest req, InvoiceSession session) {
		String numIdentFact = req.getParameter(NUM_IDENT_FACT);
		// The three selection parameters go to recupererOrgaDest as received, null included.
		String regime = req.getParameter(REGIME);
		String caisseGest = req.getParameter(CAISSE_GEST);
		String centreGest = req.getParameter(CENTRE_GEST);
		
		LOG.debug("RecupererListeOrganismesServlet.processRequest(idSession=[{}], numIdentFact[{}]])", new Object[]{session.getSessionId(), numIdentFact});
		if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
			LOG.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException(("Numéro d'Identification de Facturation obligatoire"));
		} else if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
			LOG.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			throw new ParametreInvalideException(("Numéro d'Identification de Facturation  doit être sur 9 positions numériques "));
		} else {
			return (new RecupererOrganismeTask(this, session, numIdentFact, regime, caisseGest, centreGest));
		}
	}
}
