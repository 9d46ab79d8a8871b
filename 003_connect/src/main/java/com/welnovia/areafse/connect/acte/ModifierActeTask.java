/*
 * Applies the modification prepared by ModifierActeServlet through the session's Table1Forcage
 * object. It then queues exactly one result on the session's task queue: an OK HTTPResponse with
 * no body, or the exception raised during the update.
 */
package com.welnovia.areafse.connect.acte;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Thread de modification d'un acte
 * 
 */
final class ModifierActeTask extends ConfiguredRunnable {

	private ModifierActeServlet servlet;
	private Table1ForcageDto dto;

	public ModifierActeTask(final ModifierActeServlet servlet, final InvoiceSession context, final Table1ForcageDto acteForce) {
		super(context);
		this.servlet = servlet;
		this.dto = acteForce;
	}

	@Override
	public final void execute() {

		ModifierActeServlet.logger.debug("Début du processus de modification de l'acte");

		Object result;
		try {

			// Modification de l'acte
			context.getAdrSession().getTable1Forcage().modifierActe(dto);

			result = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);

		} catch (Exception e) {
			// The caught exception becomes the queued result instead of propagating, so the queue
			// receives an outcome for this run even when the modification fails.
			result = e;
		}
		context.getTaskQueue().putResult(result);

		ModifierActeServlet.logger.debug("Fin du processus de modification de l'acte");
	}
}
