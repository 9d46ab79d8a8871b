/*
 * Lists the card readers reported by CpsReaderManager and wraps them in a ListeInfosLecteurDto. It
 * then queues either an OK HTTPResponse carrying that list or the caught exception as the
 * session's result.
 */
package com.welnovia.areafse.connect.lecteur;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeInfosLecteurDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.cps.CpsReaderManager;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class ListeLecteursTask extends ConfiguredRunnable {
	private ListeLecteursServlet servlet;

	public ListeLecteursTask(ListeLecteursServlet servlet, InvoiceSession session) {
		super(session);
		this.servlet = servlet;
	}

	@Override
	public final void execute() {
		ListeLecteursServlet.logger.debug("Début du processus de récupéreation de la liste des lecteurs");

		Object resultat;
		try {
			ListeInfosLecteurDto listeReaders = new ListeInfosLecteurDto(CpsReaderManager.listReaders(false));
			resultat = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), listeReaders);
		} catch (Exception e) {
			resultat = e;
		} // catch

		// The result is queued whether or not the listing succeeded, so one value is put on the
		// queue for each execution.
		context.getTaskQueue().putResult(resultat);
		ListeLecteursServlet.logger.debug("Fin du processus de récupération de la liste des lecteurs");
	}
}
