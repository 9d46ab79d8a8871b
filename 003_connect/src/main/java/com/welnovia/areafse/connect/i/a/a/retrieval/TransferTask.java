/*
 * Looks up a single transfer for an already validated request and posts the outcome to the
 * session's task queue. execute passes the six stored values to recupererVirementParCleComposite
 * and wraps the result in an OK HTTPResponse carrying the session id. If the call throws an
 * Exception, that exception is put on the queue instead.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class TransferTask extends ConfiguredRunnable {

	private String identFact;
	private int destinationKey = 0;
	private String accountingDate;
	private String transferLabel1;
	private String transferLabel2;
	private long transferAmount = 0;
	private TransferServlet owner;

	public TransferTask(final TransferServlet owner, final InvoiceSession invoiceSession,
			final String identFact, final int destinationKey, final String accountingDate,
			final String transferLabel1, final String transferLabel2, final long transferAmount) {

		super(invoiceSession);

		this.owner = owner;
		this.identFact = identFact;
		this.destinationKey = destinationKey;
		this.accountingDate = accountingDate;
		this.transferLabel1 = transferLabel1;
		this.transferLabel2 = transferLabel2;
		this.transferAmount = transferAmount;
	}

	@Override
	public final void execute() {
		TransferServlet.logger.debug("Début du processus de récupération du virement suivi tp");

		// The result is either the response or the raised exception
		Object result;
		try {
			// All six values go to the service together in the constructor's order, with the
			// amount kept as a long.
			result = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(),
					context.getAdrSession().getSuiviTiersPayant().recupererVirementParCleComposite(identFact, destinationKey,
							accountingDate, transferLabel1, transferLabel2, transferAmount));
		} catch (final Exception e) {
			// Storing the exception keeps a failed lookup from escaping execute; the queue still
			// receives one object.
			result = e;
		}

		context.getTaskQueue().putResult(result);

		TransferServlet.logger.debug("Début du processus de récupération du virement suivi tp");

	}

}
