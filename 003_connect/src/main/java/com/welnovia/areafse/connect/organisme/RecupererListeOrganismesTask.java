/*
 * Loads the full organisme list of one billing identifier and queues the outcome. execute calls
 * listerOrgaDest with numIdentFact and wraps what it returns in a ListeOrgaDestDto as the payload
 * of an OK HTTPResponse. It queues that response or the exception caught.
 */
package com.welnovia.areafse.connect.organisme;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeOrgaDestDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class RecupererListeOrganismesTask extends ConfiguredRunnable {
	private String numIdentFact;
	@SuppressWarnings("unused")
	private RecupererListeOrganismesServlet servlet;

	public RecupererListeOrganismesTask(RecupererListeOrganismesServlet servlet, InvoiceSession session, String numIdentFact) {
		super(session);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
	}

	@Override
	public final void execute() {
		// either the response or the exception raised
		Object htpResponse;
		RecupererListeOrganismesServlet.LOG.debug("Début du processus de récupération de la liste des organismes");
		// No range, sort or filter is passed, unlike the lazy-model tasks; any exception from the
		// call or the wrapping is queued instead of a response.
		try {
			htpResponse = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), 
					new ListeOrgaDestDto(context.getAdrSession().getOrgaDest().listerOrgaDest(numIdentFact)));
		} catch (final Exception ex) {
			htpResponse = ex;
		}
		// Reached on success and failure alike, so each run queues one object.
		context.getTaskQueue().putResult(htpResponse);
		RecupererListeOrganismesServlet.LOG.debug("Début du processus de récupération de la liste des organismes");
	}
}
