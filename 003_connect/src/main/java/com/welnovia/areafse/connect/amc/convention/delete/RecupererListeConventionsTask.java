/*
 * Lists the conventions of one billing identifier through the session's remote convention service.
 * The result, wrapped in ListeConventionAmcDto inside an OK HTTPResponse, goes to the session's
 * task queue.
 */
package com.welnovia.areafse.connect.amc.convention.delete;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeConventionAmcDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class RecupererListeConventionsTask extends ConfiguredRunnable {
	
	private RecupererListeConventionsServlet servlet;
	private String idFact;

	public RecupererListeConventionsTask(RecupererListeConventionsServlet servlet, InvoiceSession session, String idFact) {
		super(session);
		this.servlet = servlet; 
		this.idFact = idFact;
	}

	@Override
	public final void execute() {
		Object reponse;
		
		RecupererListeConventionsServlet.logger.debug("Début du processus de récupération de la liste des conventions");
		try {
			// Because the remote call, the list wrapper and the response are built in one
			// expression, a failure in any of them lands in the catch and the exception is queued
			// instead.
			reponse = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), new ListeConventionAmcDto(context.getAdrSession().getConventionAmc().listerConventionAmc(idFact)));
		} catch (Exception e) {
			reponse = e;
		}
		context.getTaskQueue().putResult(reponse);
		
		RecupererListeConventionsServlet.logger.debug("Fin du processus de récupération de la liste des conventions");
		
	}

}
