/*
 * Fetches the list from the session's CorrespondanceAmc service and posts the outcome to the
 * session's task queue. On success the list is wrapped in a ListeCorrespondanceAmcDto inside an OK
 * HTTPResponse. If listing or wrapping throws an Exception, that exception is posted instead.
 */
package com.welnovia.areafse.connect.amc.correspondence.list;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeCorrespondanceAmcDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class RecupererListeCorrespondancesTask extends ConfiguredRunnable {

	private RecupererListeCorrespondancesServlet servlet;
	
	public RecupererListeCorrespondancesTask(RecupererListeCorrespondancesServlet servlet, InvoiceSession context) {
		super(context);

		this.servlet = servlet;	
	}

	@Override
	public final void execute() {
		RecupererListeCorrespondancesServlet.logger.debug("Début du processus de récupération de la liste des correspondances");

		Object result;

		try {
			result = new HTTPResponse(
					CodeRetour.OK,
					"OK",
					context.getSessionId(),
					new ListeCorrespondanceAmcDto(context.getAdrSession().getCorrespondanceAmc().listerCorrespondanceAmc())
				);
		} catch (Exception exception) {
			// the exception itself is handed back as the result
			result = exception;
		}

		// The result is posted on both paths, giving one queue entry per execute call.
		context.getTaskQueue().putResult(result);

		RecupererListeCorrespondancesServlet.logger.debug("Fin du processus de récupération de la liste des correspondances");
	}
}
