/*
 * Looks up the forced acts for one billing identification number through the session's
 * Table1Forcage object and queues a single result on the session's task queue. Unlike creation,
 * modification and deletion, the OK response carries a body, the list of acts.
 */
package com.welnovia.areafse.connect.acte;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeTable1ForcageDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Thread de recuperation de la liste des actes
 * 
 */
final class RecupererListeActesTask extends ConfiguredRunnable {

	private RecupererListeActesServlet	servlet;
	private String						numIdentFact;

	public RecupererListeActesTask(final RecupererListeActesServlet servlet, final InvoiceSession context, final String numIdentFact) {
		super(context);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
	}

	@Override
	public final void execute() {

		RecupererListeActesServlet.logger.debug("Début du processus de récupération de la liste des actes");

		Object result;
		try {
			// Recuperation de la liste des actes
			final ListeTable1ForcageDto listeActes = new ListeTable1ForcageDto(context.getAdrSession().getTable1Forcage().listerActesForces(numIdentFact));

			result = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), listeActes);

		} catch (Exception e) {
			// Any failure during the lookup or while wrapping is queued in place of the response,
			// so the queue receives one result whatever the outcome.
			result = e;
		}
		context.getTaskQueue().putResult(result);

		RecupererListeActesServlet.logger.debug("Fin du processus de récupération de la liste des actes");
	}
}
