package com.welnovia.areafse.connect.lot;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * <b>ReconstituteLotTask permet de aller extraire un lot déjà envoyé.</b>
 */
final class ReconstituteLotTask extends ConfiguredRunnable {
	/**
	 * Fields hold the parameters as the servlet validated them; dateLot stays the original
	 * AAAAMMJJ string, not a parsed date.
	 */
	private String numIdentFact;
	private String refLot;
	private String dateLot;
	private boolean refaireLot;
	private ReconstituteLotServlet owner;
	
	/**
	 * ReconstituteLotTask constructor comment.
	 * @param owner SessionServlet
	 * @param session InvoiceSession
	 * @param numIdentFact String
	 * @param refLot String
	 * @param dateLot String
	 * @param refaireLot boolean
	 */
	public ReconstituteLotTask(ReconstituteLotServlet owner, InvoiceSession session, String numIdentFact, String refLot,
			String dateLot, boolean refaireLot) {
		super(session);
		
		this.owner = owner;
		this.numIdentFact = numIdentFact;
		this.refLot = refLot;
		this.dateLot = dateLot;
		this.refaireLot = refaireLot;
	}
	
	@Override
	public final void execute() {
		Object responseToSend = null;
		ReconstituteLotServlet.logger.debug("Début du processus d'extraction des lots");
		// Any exception, checked or runtime, is caught and queued as the result itself. Each run
		// therefore puts exactly one result on the task queue: an OK HTTPResponse or the
		// exception.
		try {
			
			// TraiterLotAReconstituer
			context.getAdrSession().getLotsAnomalies().traiterLotAReconstituer(numIdentFact, refLot, dateLot, this.refaireLot);
			
			// Création d'un Statut OK
			responseToSend = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
		} catch (Exception e) {
			responseToSend =  e;
		}
		// Envoi de la réponse
		context.getTaskQueue().putResult(responseToSend);
		ReconstituteLotServlet.logger.debug("Fin du processus d'extraction des lots");
	}
}
