/*
 * Looks up one organisme and queues the outcome. execute passes numIdentFact, regime, caisseGest
 * and centreGest to recupererOrgaDest and uses whatever it returns as the payload of an OK
 * HTTPResponse. The list tasks instead wrap their data in a ListeOrgaDestDto. An exception is
 * queued in place of the response.
 */
package com.welnovia.areafse.connect.organisme;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class RecupererOrganismeTask extends ConfiguredRunnable {
	private String numIdentFact;
	/**
	 * These three may hold null, copied as received from the request parameters.
	 */
	private String regime = null;
	private String caisseGest = null;
	private String centreGest = null;
	@SuppressWarnings("unused")
	private RecupererOrganismeServlet servlet;

	public RecupererOrganismeTask(RecupererOrganismeServlet servlet, InvoiceSession session, 
			String numIdentFact, String regime, String caisseGest, String centreGest) {
		super(session);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
		this.regime = regime;
		this.caisseGest = caisseGest;
		this.centreGest = centreGest;
	}

	@Override
	public final void execute() {
		// either the response or the exception raised
		Object htpResponse;
		RecupererOrganismeServlet.LOG.debug("Début du processus de récupération d'un organisme");
		// Any Exception from the lookup is caught and becomes the queued result rather than
		// escaping execute.
		try {
			htpResponse = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), 
					context.getAdrSession().getOrgaDest().recupererOrgaDest(numIdentFact, regime, caisseGest, centreGest));
		} catch (final Exception ex) {
			htpResponse = ex;
		}
		// Reached on success and failure alike, so each run queues one object.
		context.getTaskQueue().putResult(htpResponse);
		RecupererOrganismeServlet.LOG.debug("Début du processus de récupération d'un organisme");
	}
}
