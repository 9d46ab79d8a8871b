package com.welnovia.areafse.connect.session.web.servlet.extraction;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import java.util.Date;

/**
 * Tâche de traitement applicatif (Interrogation des autres retours depuis une date de dernière génération).
 *
 */
final class ExtraireAutresRetoursTask extends ConfiguredRunnable {

	/** Numéro d'identification de la facture. */
	private String numIdentFact;

	/** Date dernière génération traitements. */
	private Date dateHeureDerniereGeneration;

	/** Servlet ayant généré la tâche. */
	private ExtraireAutresRetoursServlet servlet;

	/**
	 * Construction d'une tâche de traitement de l'extraction des autres retours.
	 * @param servlet servlet ayant généré la tâche.
	 * @param session session de connexion.
	 * @param numIdentFact Numéro d'identification de la facture.
	 * @param dateHeureDerniereGeneration Date dernière génération traitements.
	 */
	public ExtraireAutresRetoursTask(
			final ExtraireAutresRetoursServlet servlet,
			final InvoiceSession session,
			final String numIdentFact,
			final Date dateHeureDerniereGeneration) {
		// The session goes to the parent class, which exposes it as context; execute() reads
		// services and the response holder from it.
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
		ExtraireAutresRetoursServlet.logger
				.debug("Début du processus d'extraction des autres retours");
		Object result = null;
		try {
			// The request to the extraction service and the wrapping in an OK response are one
			// step, so OK is set only when the call succeeds.
			result = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(),
					this.context.getAdrSession().getExtraction().extraireAutresRetours(this.numIdentFact,
							this.dateHeureDerniereGeneration));
		} catch (Exception e) {
			// Any failure is kept as the result rather than thrown, so the response holder always
			// receives a value.
			result = e;
		}
		// Called on both paths, with either the HTTP response or the exception.
		this.context.getTaskQueue().putResult(result);
		ExtraireAutresRetoursServlet.logger
				.debug("Fin du processus d'extraction des autres retours");
	}

}
