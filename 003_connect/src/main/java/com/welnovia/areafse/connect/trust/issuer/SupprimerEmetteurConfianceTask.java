/*
 * Deletes an EmetteurConfiance entry through the session's service and posts the outcome to the
 * session's task queue. On normal return, an OK HTTPResponse with no payload is posted. Any
 * Exception from supprimerEmetteurConfiance is caught and posted as the result itself, so failures
 * reach the queue instead of propagating out of execute.
 */
package com.welnovia.areafse.connect.trust.issuer;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class SupprimerEmetteurConfianceTask extends ConfiguredRunnable {

	private String numIdentFact, adrEmetConfiance;

	private SupprimerEmetteurConfianceServlet servlet;

	public SupprimerEmetteurConfianceTask(SupprimerEmetteurConfianceServlet servlet, InvoiceSession context, String numIdentFact, String adrEmetConfiance) {
		super(context);

		this.servlet = servlet;

		this.numIdentFact = numIdentFact;
		this.adrEmetConfiance = adrEmetConfiance;
	}

	@Override
	public final void execute() {
		SupprimerEmetteurConfianceServlet.logger.debug("Début du processus de récupération de suppression d'émetteur de confiance");

		Object result;

		try {
			context.getAdrSession().getEmetteurConfiance().supprimerEmetteurConfiance(numIdentFact, adrEmetConfiance);

	        result = new HTTPResponse(
	                CodeRetour.OK,
	                "OK",
	                context.getSessionId(),
	                null
                );
		} catch (Exception exception) {
			// the exception itself is handed back as the result
			result = exception;
		}

		// This is reached on both paths, giving one result per execute call.
		context.getTaskQueue().putResult(result);

		SupprimerEmetteurConfianceServlet.logger.debug("Fin du processus de récupération de suppression d'émetteur de confiance");
	}
}
