/*
 * Runs the creation of one organisme for a session and reports the outcome through the session's
 * task queue. execute asks context.getAdrSession().getOrgaDest() to create the OrgaDestDto
 * prepared by CreerOrganismeServlet. It then puts either an OK HTTPResponse or the caught
 * exception on context.getTaskQueue().
 */
package com.welnovia.areafse.connect.organisme;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class CreerOrganismeTask extends ConfiguredRunnable {
	private OrgaDestDto organisme;
	private CreerOrganismeServlet servlet;

	public CreerOrganismeTask(CreerOrganismeServlet servlet, InvoiceSession session, OrgaDestDto organisme) {
		super(session);
		this.servlet = servlet;
		this.organisme = organisme;
	}

	@Override
	public final void execute() {
		// either the response or the exception raised
		Object htpResponse;
		CreerOrganismeServlet.LOG.debug("Début du processus de création d'organisme");
		// Any Exception from the creation is caught and becomes the queued result instead of
		// escaping execute; the OK response carries no payload.
		try {
			context.getAdrSession().getOrgaDest().creerOrgaDest(organisme);
			htpResponse = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
		} catch (final Exception ex) {
			htpResponse = ex;
		}
		context.getTaskQueue().putResult(htpResponse);
		CreerOrganismeServlet.LOG.debug("Fin du processus de création d'organisme");
	}
}
