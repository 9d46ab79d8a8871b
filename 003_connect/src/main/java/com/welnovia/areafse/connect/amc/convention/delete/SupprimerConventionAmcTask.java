/*
 * Deletes one convention through the session's ConventionAmc service and posts the outcome to that
 * session's task queue. The constructor stores the values the servlet validated, and execute
 * passes them to supprimerConventionAmc in the same order. The queue then receives either an OK
 * HTTPResponse with no payload or the caught exception.
 */
package com.welnovia.areafse.connect.amc.convention.delete;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class SupprimerConventionAmcTask extends ConfiguredRunnable {

	private String numIdentFact, idSignataire, typeConv, critSecondaire, numAmc, typeAccord;

	private SupprimerConventionAmcServlet servlet;

	public SupprimerConventionAmcTask(SupprimerConventionAmcServlet servlet, InvoiceSession context, String numIdentFact, String idSignataire, String typeConv, String critSecondaire, String numAmc, String typeAccord) {
		super(context);

		this.servlet = servlet;

		this.numIdentFact = numIdentFact;
		this.idSignataire = idSignataire;
		this.typeConv = typeConv;
		this.critSecondaire = critSecondaire;
		this.numAmc = numAmc;
		this.typeAccord = typeAccord;
	}

	@Override
	public final void execute() {
		SupprimerConventionAmcServlet.logger.debug("Début du processus de suppression de convention");

		Object result;

		try {
			context.getAdrSession().getConventionAmc().supprimerConventionAmc(
					numIdentFact, idSignataire, typeConv, critSecondaire, numAmc, typeAccord);

			result = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
		} catch (Exception exception) {
			// the exception itself is handed back as the result
			result = exception;
		}

		// This runs on both paths, so the queue receives one result per execute call, unless an
		// Error escapes the catch.
		context.getTaskQueue().putResult(result);

		SupprimerConventionAmcServlet.logger.debug("Fin du processus de suppression de convention");
	}
}
