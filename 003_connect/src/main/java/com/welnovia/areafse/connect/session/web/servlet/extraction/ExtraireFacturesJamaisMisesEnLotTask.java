package com.welnovia.areafse.connect.session.web.servlet.extraction;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tâche de traitement applicatif (Interrogation des factures jamais mises en lots).
 *
 */
final class ExtraireFacturesJamaisMisesEnLotTask extends ConfiguredRunnable {

	/** Numéro d'identification de la facture. */
	private String numIdentFact;

	/** Servlet ayant généré la tâche. */
	private ExtraireFacturesJamaisMisesEnLotServlet servlet;

	/**
	 * Construction d'une tâche de traitement de l'extraction factures jamais mises en lots.
	 * @param servlet servlet ayant généré la tâche.
	 * @param session session de connexion.
	 * @param numIdentFact Numéro d'identification de la facture.
	 */
	public ExtraireFacturesJamaisMisesEnLotTask(
			final ExtraireFacturesJamaisMisesEnLotServlet servlet,
			final InvoiceSession session,
			final String numIdentFact) {
		// Stores the session as context for execute().
		super(session);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
	}

	/**
	 * Appel moteur et génération réponse HTTP.
	 */
	@Override
	public final void execute() {
		ExtraireFacturesJamaisMisesEnLotServlet.logger
				.debug("Début du processus d'extraction des factures jamais mises en lot");
		Object result = null;
		try {
			// OK is built only from a successful service return value.
			result = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(),
					this.context.getAdrSession().getExtraction().extraireFacturesJamaisMisesEnLot(this.numIdentFact));
		} catch (Exception e) {
			// Exceptions are caught and handed back as the result instead of escaping the task.
			result = e;
		}
		// Reached on success and on failure alike, so a result is always stored.
		this.context.getTaskQueue().putResult(result);
		ExtraireFacturesJamaisMisesEnLotServlet.logger
				.debug("Fin du processus d'extraction des factures jamais mises en lot");
	}

}
