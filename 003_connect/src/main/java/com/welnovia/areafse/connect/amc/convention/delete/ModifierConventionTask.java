/*
 * Applies one convention update through the session's remote convention service. It queues an OK
 * HTTPResponse on success, or the exception itself on failure, on the session's task queue.
 */
package com.welnovia.areafse.connect.amc.convention.delete;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class ModifierConventionTask extends ConfiguredRunnable {
	
	private ModifierConventionServlet servlet;
	private ConventionAmcDto convention;

	public ModifierConventionTask(ModifierConventionServlet servlet, InvoiceSession session, ConventionAmcDto dto) {
		super(session);
		this.servlet = servlet; 
		this.convention = dto;
	}

	@Override
	public final void execute() {
		Object reponse;
		
		ModifierConventionServlet.logger.debug("Début du processus de modification de convention");
		try {
			
			context.getAdrSession().getConventionAmc().modifierConventionAmc(convention);
			reponse = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
		} catch (Exception e) {
			// Any Exception from the remote call is queued as the result instead of propagating,
			// so a failed update still produces an answer for the queue reader.
			reponse = e;
		}
		context.getTaskQueue().putResult(reponse);
		
		ModifierConventionServlet.logger.debug("Fin du processus de modification de convention");
		
	}

}
