/*
 * Fetches one page of transfers for an already validated request and posts the outcome to the
 * session's task queue. execute passes the identifier, paging values, sort values and filters to
 * recupererListeVirements. It then puts either an OK HTTPResponse or the caught exception on the
 * queue.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeVirementDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class TransferListTask extends ConfiguredRunnable {

	private String identFact;
	private String sortField = null;
	private String sortOrder = null;
	private String filters = null;
	private int first = 0;
	private int pageSize = 0;
	private TransferListServlet owner;

	public TransferListTask(final TransferListServlet owner, final InvoiceSession invoiceSession, final String identFact, final int first,
			final int pageSize, final String sortField, final String sortOrder, final String filters) {

		super(invoiceSession);

		this.owner = owner;
		this.identFact = identFact;
		this.first = first;
		this.pageSize = pageSize;
		this.sortField = sortField;
		this.sortOrder = sortOrder;
		this.filters = filters;
	}

	@Override
	public final void execute() {
		TransferListServlet.logger.debug("Début du processus de récupération des virements ");

		// The result is either the response or the raised exception
		Object result;
		try {
			// The list returned by recupererListeVirements is wrapped in a ListeVirementDto before
			// it becomes the response payload. Paging, sort and filter values go to the service
			// exactly as the servlet received them.
			result = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), new ListeVirementDto(
					context.getAdrSession().getSuiviTiersPayant().recupererListeVirements(identFact, first, pageSize, sortField, sortOrder, filters)));
		} catch (final Exception e) {
			// Storing the exception means a failure still puts one object on the queue rather than
			// escaping execute.
			result = e;
		}

		context.getTaskQueue().putResult(result);

		TransferListServlet.logger.debug("Fin du processus de récupération des virements");

	}

}
