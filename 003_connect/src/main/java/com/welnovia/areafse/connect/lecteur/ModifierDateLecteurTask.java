/*
 * Writes a new date and time to the named reader through SsvGateway.majDateLecteur. It then queues
 * either an OK response with no payload or the caught exception for the session.
 */
package com.welnovia.areafse.connect.lecteur;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class ModifierDateLecteurTask extends ConfiguredRunnable {
	private String nomRessource;
	private String dateHeure;
	private ModifierDateLecteurServlet servlet;

	public ModifierDateLecteurTask(ModifierDateLecteurServlet servlet, InvoiceSession session, String nomRessource,
			String dateHeure) {
		super(session);
		this.servlet = servlet;
		this.nomRessource = nomRessource;
		this.dateHeure = dateHeure;
	}

	@Override
	public final void execute() {
		ModifierDateLecteurServlet.logger.debug("Début du processus de modification de la date lecteur");

		Object resultat;
		try {
			// la date est transmise au lecteur sans les secondes (AAAAMMJJHHmm)
			SsvGateway.majDateLecteur(nomRessource, dateHeure.substring(0, 12));
			resultat = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);

		} catch (Exception e) {
			resultat = e;
		} // catch
		context.getTaskQueue().putResult(resultat);
		ModifierDateLecteurServlet.logger.debug("Fin du processus de modification de la date lecteur");
	}
}
