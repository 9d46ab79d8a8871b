/*
 * Reads the current date of the named reader through SsvGateway and queues it as a DateLecteur
 * inside an OK response, or queues the exception if the read fails.
 */
package com.welnovia.areafse.connect.lecteur;

import com.welnovia.areafse.commons.config.DateLecteur;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class LireDateLecteurTask extends ConfiguredRunnable {
	private LireDateLecteurServlet servlet;
	private String nomRessource = null;

	public LireDateLecteurTask(LireDateLecteurServlet servlet, InvoiceSession session, String nomRessource) {
		super(session);
		this.servlet = servlet;
		this.nomRessource = nomRessource;
	}

	@Override
	public final void execute() {
		LireDateLecteurServlet.logger.debug("Début du processus de lecture de la date lecteur");

		Object resultat;
		try {
			String timestamp = SsvGateway.lireDateLecteur(nomRessource);
			// "00" is appended to the gateway string before DateLecteur receives it, so a
			// 12-character value becomes 14 characters. The modify task does the reverse and drops
			// the last two characters when writing.
			DateLecteur dateLecteur = new DateLecteur(timestamp + "00");
			resultat = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), dateLecteur);
		} catch (Exception e) {
			resultat = e;
		} // catch
		context.getTaskQueue().putResult(resultat);

		LireDateLecteurServlet.logger.debug("Fin du processus de lecture de la date lecteur");
	}
}
