/*
 * Applies a change to one organisme for a session and reports the outcome through the session's
 * task queue. execute passes the OrgaDestDto built by ModifierOrganismeServlet to modifierOrgaDest
 * on the session's OrgaDest service. It then queues either an OK HTTPResponse without payload or
 * the exception it caught.
 */
package com.welnovia.areafse.connect.organisme;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class ModifierOrganismeTask extends ConfiguredRunnable {
	private OrgaDestDto organisme;
	@SuppressWarnings("unused")
	private ModifierOrganismeServlet servlet;

	public ModifierOrganismeTask(ModifierOrganismeServlet servlet, InvoiceSession session, OrgaDestDto organisme) {
		super(session);
		this.servlet = servlet;
		this.organisme = organisme;
	}

	@Override
	public final void execute() {
		// either the response or the exception raised
		Object htpResponse;
		ModifierOrganismeServlet.LOG.debug("Début du processus de modification d'organisme");
		// Any Exception from the update is caught and queued in place of the response, so it never
		// escapes execute.
		try {
			context.getAdrSession().getOrgaDest().modifierOrgaDest(organisme);
			htpResponse = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
		} catch (final Exception ex) {
			htpResponse = ex;
		}
		context.getTaskQueue().putResult(htpResponse);
		ModifierOrganismeServlet.LOG.debug("Fin du processus de modification d'organisme");
	}
}
