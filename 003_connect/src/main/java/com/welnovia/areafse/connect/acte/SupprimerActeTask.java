/*
 * Deletes one forced act, identified by billing number and service code, through the session's
 * Table1Forcage object. It then queues exactly one result on the session's task queue: an OK
 * HTTPResponse with no body, or the exception raised by the deletion.
 */
package com.welnovia.areafse.connect.acte;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Thread de suppresion d'un acte
 * 
 */
final class SupprimerActeTask extends ConfiguredRunnable {

	private SupprimerActeServlet	servlet;
	private String					numIdentFact;
	private String					codePresta;

	public SupprimerActeTask(final SupprimerActeServlet servlet, final InvoiceSession context, final String numIdentFact, final String codePresta) {
		super(context);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
		this.codePresta = codePresta;
	}

	@Override
	public final void execute() {

		SupprimerActeServlet.logger.debug("Début du processus de suppresion d'acte");

		Object result;
		try {
			// Suppression de l'acte
			context.getAdrSession().getTable1Forcage().supprimerActe(numIdentFact, codePresta);

			result = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);

		} catch (Exception e) {
			// The exception is queued as the result instead of being thrown, so a failed deletion
			// still yields one queued outcome for this task.
			result = e;
		}
		context.getTaskQueue().putResult(result);
		SupprimerActeServlet.logger.debug("Fin du processus de suppresion d'acte");
	}
}
