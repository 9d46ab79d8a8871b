package com.welnovia.areafse.connect.parametragePs;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tache effectuant la suppression des paramètres d'un PS
 * 
 */
final class SupprimerParametragePsTask extends ConfiguredRunnable {

	/** Servlet associée */
	private SupprimerParametragePsServlet servlet;
	/** Numéro d'identification de facturation */
	private String numIdentFact;

	/**
	 * Constructeur
	 * 
	 * @param servlet
	 *            Servlet à l'origine de la tache
	 * @param context
	 *            Contexte de la session
	 * @param numIdentFact
	 *            Numéro d'identificationde facturation
	 */
	public SupprimerParametragePsTask(SupprimerParametragePsServlet servlet, InvoiceSession context, String numIdentFact) {
		super(context);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
	}

	/**
	 * Execution de la tache
	 */
	@Override
	public final void execute() {
		SupprimerParametragePsServlet.LOG.debug("Début du processus de suppression de PS");
		Object response = null;
		try {
			// Suppression du paramétrage du PS
			context.getAdrSession().getParamPs().supprimerParamPs(numIdentFact);
			// Envoi de la réponse
			response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
		} catch (Exception e) {
			// Une exception s'est produite, on la place dans la réponse HTTP
			response = e;
		}
		// Exactly one response is set per run: either OK or the caught exception.
		context.getTaskQueue().putResult(response);
		SupprimerParametragePsServlet.LOG.debug("Fin du processus de suppression de PS");
	}
}
