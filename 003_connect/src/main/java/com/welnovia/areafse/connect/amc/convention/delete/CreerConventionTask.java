/*
 * Creates one convention through the session's remote convention service. Either an OK
 * HTTPResponse or the caught exception goes on the session's task queue, so its reader gets a
 * result on success and on failure alike.
 */
package com.welnovia.areafse.connect.amc.convention.delete;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class CreerConventionTask extends ConfiguredRunnable {
	
	private CreerConventionServlet servlet;
	private ConventionAmcDto convention;

	public CreerConventionTask(CreerConventionServlet servlet, InvoiceSession session, ConventionAmcDto dto) {
		super(session);
		this.servlet = servlet; 
		this.convention = dto;
	}

	@Override
	public final void execute() {
		Object reponse;
		
		CreerConventionServlet.logger.debug("Début du processus de création de convention");
		try {
			
			context.getAdrSession().getConventionAmc().creerConventionAmc(convention);
			reponse = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
		} catch (Exception e) {
			reponse = e;
		}
		// Queuing sits outside the try so that the success response and a caught exception both
		// reach the queue the same way.
		context.getTaskQueue().putResult(reponse);
		
		CreerConventionServlet.logger.debug("Fin du processus de création de convention");
		
	}

}
