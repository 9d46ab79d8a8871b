/*
 * Validates a paged request for a list of transfers and returns a TransferListTask that fetches
 * the page. Only numIdentFact, first and pageSize are checked. sortField, sortOrder and filters
 * are passed through unchanged and are null when the client omits them.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransferListServlet extends SessionServlet {

	private static final long serialVersionUID = 7474988495101607986L;

	/**
	 * Package-visible so that TransferListTask can log through it.
	 */
	static Logger logger = LoggerFactory.getLogger(TransferListServlet.class.getName());

	private static final String numIdentFactParam = "numIdentFact";
	private static final String filtersParam = "filters";
	private static final String sortFieldParam = "sortField";
	private static final String sortOrderParam = "sortOrder";
	private static final String firstParam = "first";
	private static final String pageSizeParam = "pageSize";

	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession invoiceSession) {
		String numIdentFact = request.getParameter(numIdentFactParam);
		final String sortField = request.getParameter(sortFieldParam);
		final String sortOrder = request.getParameter(sortOrderParam);
		final String firstStr = request.getParameter(firstParam);
		final String pageSizeStr = request.getParameter(pageSizeParam);
		final String filters = request.getParameter(filtersParam);

		// The identifier only has to be non-blank here; no length or digit check is made on it.
		if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
			logger.warn("Identifiant de Facturation obligatoire");
			throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
		}

		int first = 0;
		try {
			// Both paging values must parse as int, which also rejects a missing parameter, but no
			// range is enforced. For example, first=-1 or pageSize=0 reach the task exactly as
			// given.
			first = Integer.parseInt(firstStr);
		} catch (NumberFormatException e) {
			logger.warn("First page non numérique");
			throw new ParametreInvalideException("First page non numérique");
		}

		int pageSize = 0;
		try {
			pageSize = Integer.parseInt(pageSizeStr);
		} catch (NumberFormatException e) {
			logger.warn("Nombre de ligne par page non numérique");
			throw new ParametreInvalideException("Nombre de ligne par page non numérique");
		}

		return new TransferListTask(this, invoiceSession, numIdentFact, first, pageSize,
				sortField, sortOrder, filters);
	}
}
