/*
 * Fetches SCOR files from the session's CNDA service for one identifier and a start and end
 * period, then publishes the outcome on the session's task queue. The constructor only captures
 * these values, and all the work happens in execute.
 */
package com.welnovia.areafse.connect.cnda.servlet;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class RecupererFichiersScor extends ConfiguredRunnable {
	private RetrieveScorFilesServlet servlet;
	private String identifiant;
	private String periodeDebut;
	private String periodeFin;

	public RecupererFichiersScor(RetrieveScorFilesServlet servlet, InvoiceSession session, String identifiant, String periodeDebut, String periodeFin) {
		super(session);
		this.servlet = servlet;
		this.identifiant = identifiant;
		this.periodeDebut = periodeDebut;
		this.periodeFin = periodeFin;
	}

	@Override
	public final void execute() {
		RetrieveScorFilesServlet.logger8.debug("Début du processus de récupération des fichiers SCOR (CNDA)");
		Object resultat;
		try {
			resultat = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(),
					context.getAdrSession().getCnda().recupererFichiersSCOR(identifiant, periodeDebut, periodeFin));
		} catch (Exception e) {
			// A failure is not rethrown. The exception object itself becomes the result, so
			// whatever reads the queue must accept either an HTTPResponse or an Exception.
			resultat = e;
		}
		context.getTaskQueue().putResult(resultat);
		RetrieveScorFilesServlet.logger8.debug("Fin du processus de récupération des fichiers SCOR (CNDA)");
	}
}
