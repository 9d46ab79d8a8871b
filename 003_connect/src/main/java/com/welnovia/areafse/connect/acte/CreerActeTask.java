/*
 * Stores the forced act prepared by CreerActeServlet through the session's Table1Forcage object,
 * then places one result on the session's task queue: an OK HTTPResponse with no body, or the
 * exception that was raised.
 */
package com.welnovia.areafse.connect.acte;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Thread de creation d'un acte
 * 
 */
final class CreerActeTask extends ConfiguredRunnable {

	private CreerActeServlet servlet;
	private Table1ForcageDto dto;

	public CreerActeTask(final CreerActeServlet servlet, final InvoiceSession context, final Table1ForcageDto acteForce) {
		super(context);
		this.servlet = servlet;
		this.dto = acteForce;
	}

	@Override
	public final void execute() {

		CreerActeServlet.logger.debug("Début du processus de création d'acte");

		Object result;
		try {

			// Enregistrement de l'acte
			context.getAdrSession().getTable1Forcage().creerActe(dto);

			result = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);

		} catch (Exception e) {
			// A failure is queued as the result object instead of being thrown, so a single result
			// is queued whether creation succeeds or fails.
			result = e;
		}
		context.getTaskQueue().putResult(result);

		CreerActeServlet.logger.debug("Fin du processus de création de l'acte");
	}
}
