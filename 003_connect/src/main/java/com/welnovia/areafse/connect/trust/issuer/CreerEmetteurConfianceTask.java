/*
 * Creates an EmetteurConfiance entry through the session's service and posts the outcome to the
 * session's task queue. execute passes the stored numIdentFact and adrEmetConfiance to
 * creerEmetteurConfiance. If that call returns normally, an OK HTTPResponse with no payload is
 * posted; otherwise the caught exception is posted in its place.
 */
package com.welnovia.areafse.connect.trust.issuer;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class CreerEmetteurConfianceTask extends ConfiguredRunnable {

	private String numIdentFact, adrEmetConfiance;

	private CreerEmetteurConfianceServlet servlet;

	public CreerEmetteurConfianceTask(CreerEmetteurConfianceServlet servlet, InvoiceSession context, String numIdentFact, String adrEmetConfiance) {
		super(context);

		this.servlet = servlet;

		this.numIdentFact = numIdentFact;
		this.adrEmetConfiance = adrEmetConfiance;
	}

	@Override
	public final void execute() {
		CreerEmetteurConfianceServlet.logger.debug("Début du processus de récupération de création d'émetteur de confiance");

		Object result;

		try {
			context.getAdrSession().getEmetteurConfiance().creerEmetteurConfiance(numIdentFact, adrEmetConfiance);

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

		// This runs after either branch, so each execute call posts one result, barring an Error.
		context.getTaskQueue().putResult(result);

		CreerEmetteurConfianceServlet.logger.debug("Fin du processus de récupération de création d'émetteur de confiance");
	}
}
