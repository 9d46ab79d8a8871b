/*
 * Lists the EmetteurConfiance entries for one numIdentFact and posts the outcome to the session's
 * task queue. The service result is wrapped in a ListeEmetteurConfianceDto inside an OK
 * HTTPResponse. If listing or wrapping throws, the exception is posted instead, so the queue holds
 * either a response or an exception.
 */
package com.welnovia.areafse.connect.trust.issuer;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class ListerEmetteursConfianceTask extends ConfiguredRunnable {

	private String numIdentFact;

	private ListerEmetteursConfianceServlet servlet;

	public ListerEmetteursConfianceTask(ListerEmetteursConfianceServlet servlet, InvoiceSession context, String numIdentFact) {
		super(context);

		this.servlet = servlet;

		this.numIdentFact = numIdentFact;
	}

	@Override
	public final void execute() {
		ListerEmetteursConfianceServlet.logger.debug("Début du processus de récupération de la liste des émetteurs de confiance");

		Object result;

		try {
			result = new HTTPResponse(
                    CodeRetour.OK,
                    "OK",
                    context.getSessionId(),
                    new ListeEmetteurConfianceDto(context.getAdrSession().getEmetteurConfiance().listerEmetteurConfiance(numIdentFact))
            );
		} catch (Exception exception) {
			// the exception itself is handed back as the result
			result = exception;
		}

		// One entry is posted per execute call, whichever branch ran.
		context.getTaskQueue().putResult(result);

		ListerEmetteursConfianceServlet.logger.debug("Fin du processus de récupération de la liste des émetteurs de confiance");
	}
}
