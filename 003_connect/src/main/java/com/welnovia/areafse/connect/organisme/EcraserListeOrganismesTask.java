/*
 * Overwrites the organisme list of one billing identifier with the bytes prepared by
 * EcraserListeOrganismesServlet. execute passes numIdentFact and the content to ecraserOrgaDest on
 * the session's OrgaDest service. It then queues either an OK HTTPResponse without payload or the
 * exception it caught.
 */
package com.welnovia.areafse.connect.organisme;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class EcraserListeOrganismesTask extends ConfiguredRunnable {
	private String numIdentFact;
	/**
	 * Raw file bytes or decoded Base64 bytes, passed on unchanged; this class never inspects them.
	 */
	private byte[] contenu;
	@SuppressWarnings("unused")
	private EcraserListeOrganismesServlet servlet;

	public EcraserListeOrganismesTask(EcraserListeOrganismesServlet servlet, InvoiceSession session, String numIdentFact, byte[] contenu) {
		super(session);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
		this.contenu = contenu;
	}

	@Override
	public final void execute() {
		// either the response or the exception raised
		Object htpResponse;
		EcraserListeOrganismesServlet.LOG.debug("Début du processus d'écrasement de la liste des organismes");
		// Any Exception from the overwrite is caught and becomes the queued result instead of
		// escaping execute.
		try {
			context.getAdrSession().getOrgaDest().ecraserOrgaDest(numIdentFact, contenu);
			htpResponse = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
		} catch (final Exception ex) {
			htpResponse = ex;
		}
		// Reached on success and failure alike, so each execute call puts one object on the queue.
		context.getTaskQueue().putResult(htpResponse);
		EcraserListeOrganismesServlet.LOG.debug("Début du processus d'écrasement de la liste des organismes");
	}
}
