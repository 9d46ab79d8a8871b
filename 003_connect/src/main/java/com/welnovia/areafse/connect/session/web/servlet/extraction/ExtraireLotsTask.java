package com.welnovia.areafse.connect.session.web.servlet.extraction;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import java.util.Date;

/**
 * Tâche de traitement applicatif (Interrogation des états de lot depuis une date de dernière génération).
 *
 */
final class ExtraireLotsTask extends ConfiguredRunnable {

	/** Numéro d'identification de la facture. */
	private String numIdentFact;

	/** Date dernière génération traitements. */
	private Date dateHeureDerniereGeneration;

	/** Servlet ayant généré la tâche. */
	private ExtraireLotsServlet servlet;

	/**
	 * Construction d'une tâche de traitement de l'extraction des états de lot.
	 * @param servlet servlet ayant généré la tâche.
	 * @param session session de connexion.
	 * @param numIdentFact Numéro d'identification de la facture.
	 * @param dateHeureDerniereGeneration Date dernière génération traitements.
	 */
	public ExtraireLotsTask(
			final ExtraireLotsServlet servlet,
			final InvoiceSession session,
			final String numIdentFact,
			final Date dateHeureDerniereGeneration) {

		// Passes the session on so execute() can reach services and the response holder through
		// context.
		super(session);

		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
		this.dateHeureDerniereGeneration = dateHeureDerniereGeneration;
	}

	/**
	 * Appel moteur et génération réponse HTTP.
	 */
	@Override
	public final void execute() {
		ExtraireLotsServlet.logger
				.debug("Début du processus d'extraction des lots");
		Object result = null;
		try {
			// The response is OK only if extraireLots returns without throwing.
			result = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(),
					this.context.getAdrSession().getExtraction().extraireLots(this.numIdentFact, this.dateHeureDerniereGeneration));
		} catch (Exception e) {
			// Errors become the stored result, not an exception thrown out of the task.
			result = e;
		}
		// Always runs, so the holder gets either the response or the exception.
		this.context.getTaskQueue().putResult(result);
		ExtraireLotsServlet.logger
				.debug("Fin du processus d'extraction des lots");
	}

}
