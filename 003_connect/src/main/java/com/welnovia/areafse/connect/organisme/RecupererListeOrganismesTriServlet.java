/*
 * Validates a paged, sorted list request for a billing identifier and builds a
 * RecupererListeOrganismesTriTask. It reads the same paging and sort parameters as
 * RecupererListeOrganismesFiltresServlet but passes no filter text. Only numIdentFact is checked;
 * a blank or malformed value raises ParametreInvalideException.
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
 * Servlet implementation class RecupererListeOrganismesTriServlet
 */
public class RecupererListeOrganismesTriServlet extends SessionServlet {
	private static final long serialVersionUID = 7474988495101607986L;
	/**
	 * Package-visible so RecupererListeOrganismesTriTask can log through it.
	 */
	static Logger LOG = LoggerFactory.getLogger(RecupererListeOrganismesTriServlet.class.getName());

	private static final String NUM_IDENT_FACT = "numIdentFact";
	private static final String FILTERS = "filters";
	private static final String SORT_FIELD = "sortField";
	private static final String SORT_ORDER = "sortOrder";
	private static final String FIRST = "first";
	private static final String PAGE_SIZE = "pageSize";

	@Override
	protected final ConfiguredRunnable execute(HttpServletRequest req, InvoiceSession session) {
		String numIdentFact = req.getParameter(NUM_IDENT_FACT);
		// sortField and sortOrder are not checked and are null when absent.
		String sortField = req.getParameter(SORT_FIELD);
		String sortOrder = req.getParameter(SORT_ORDER);
		// Parsed before validation: a missing or non-numeric first or pageSize throws
		// NumberFormatException from Integer.parseInt first. Example: first="0" and pageSize="25"
		// pass through as 0 and 25, unchecked.
		int first = Integer.parseInt(req.getParameter(FIRST));
		int pageSize = Integer.parseInt(req.getParameter(PAGE_SIZE));
		
		LOG.debug("RecupererListeOrganismesServlet.processRequest(idSession=[{}], numIdentFact[{}]])", new Object[]{session.getSessionId(), numIdentFact});
		if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
			LOG.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException(("Numéro d'Identification de Facturation obligatoire"));
		} else if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
			LOG.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			throw new ParametreInvalideException(("Numéro d'Identification de Facturation  doit être sur 9 positions numériques "));
		} else {
			return (new RecupererListeOrganismesTriTask(this, session, numIdentFact, first, pageSize, sortField, sortOrder));
		}
	}
}
