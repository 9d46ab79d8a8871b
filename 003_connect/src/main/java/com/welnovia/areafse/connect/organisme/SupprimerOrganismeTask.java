package com.welnovia.areafse.connect.organisme;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tache effectuant la suppression de l'organisme de destination
 * 
 */
final class SupprimerOrganismeTask extends ConfiguredRunnable {

	/** Servlet associée */
	private SupprimerOrganismeServlet servlet;

	private String numIdentFact;
	private String regime;
	private String caisseGest;
	private String centreGest;

	/**
	 * Constructeur
	 * 
	 * @param servlet
	 *            Servlet à l'origine de la tache
	 * @param session
	 *            Contexte de la session
	 */
	public SupprimerOrganismeTask(SupprimerOrganismeServlet servlet, InvoiceSession session, String numIdentFact, String regime, String caisseGest, String centreGest) {
		// Only parameters already validated and trimmed by the servlet reach this task; nothing is
		// checked again here.
		super(session);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
		this.regime = regime;
		this.caisseGest = caisseGest;
		this.centreGest = centreGest;
	}

	/**
	 * Execution de la tache
	 */
	@Override
	public final void execute() {
		SupprimerOrganismeServlet.LOG.debug("Début du processus de suppresion d'organsime");
		Object response = null;
		try {
			// Suppression de l'organisme de destination
			context.getAdrSession().getOrgaDest().supprimerOrgaDest(numIdentFact, regime, caisseGest, centreGest);
			// Envoi de la réponse
			response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
		} catch (Exception e) {
			// Une exception s'est produite, on la place dans la réponse HTTP
			response = e;
		}
		// Exactly one response is set per run: either the OK response or the caught exception
		// object.
		context.getTaskQueue().putResult(response);
		SupprimerOrganismeServlet.LOG.debug("Fin du processus de suppresion d'organsime");
	}
}
