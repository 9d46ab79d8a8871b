package com.welnovia.areafse.connect.facture;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.amc.AnnulationDreSender;
import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.ReaderEntry;

/**
 * Sends a cancellation DRE in the background and delivers one response, success or exception, to
 * the session task queue.
 */
final class CreerDreAnnulationTask extends ConfiguredRunnable {

	/** Param Numero Identification Facture. */
	private String numIdentFact;
	
	/** Param Numero facture. */
	private String numFacture;
	
	/** Param Date Facture. */
	private String dateFacture;
	
	/** Lecteur. */
	private ReaderEntry reader;
	
	/** Code Porteur Ps (numero du porteur a utiliser), peut etre vide. */
	private String codePorteurPs;
	
	/** Mode de securisation. */
	private ModeSecurisation modeSecur;
	
	/** Servlet. */
	private CreerDreAnnulationServlet servlet;
	
	/** Construction d'une CreerDreAnnulationTask. */
	public CreerDreAnnulationTask(final CreerDreAnnulationServlet servlet,
			final InvoiceSession session, final String numIdentFact,
			final String numFacture, final String dateFacture,
			final ReaderEntry ress, final String codePorteurPs,
			final ModeSecurisation modeSecur) {
		
		super(session);
		
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
		this.numFacture = numFacture;
		this.dateFacture = dateFacture;
		this.reader = ress;
		this.codePorteurPs = codePorteurPs;
		this.modeSecur = modeSecur;
	}
	
	@Override
	public final void execute() {
		
		//  Debut du processus DRE
		CreerDreAnnulationServlet.logger.debug("Début du processus de création d'une DRE d'annulation");
		
		//  Reponse
		Object response;
		
		//  Afficheur
		Afficheur afficheur = null;
		
		try {
			//  On recupere l'afficheur de la transaction
			afficheur = ApplicationData.createDisplay(this.context);
			
			// Nouvelle DRE d'annulation
			AnnulationDreSender dre = new AnnulationDreSender(this.numIdentFact, this.numFacture, this.dateFacture);
			
			//  On l'envoie
			dre.envoyerDreAnnulation(afficheur, this.context.getAdrSession(), this.modeSecur, this.reader, this.codePorteurPs);
			
			//  On renseigne le resultat
			if (dre.isAnnulee()) {
				response = new HTTPResponse(CodeRetour.WARNING, dre.getMessageSsv(), this.context.getSessionId(), null);
			} else {
				response = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(), null);
			}
			
		} catch (Exception ex) {
			// Exceptions are delivered as the response, so the queue always gets an answer.
			response = ex;
		}
		
		//  On livre la reponse
		this.context.getTaskQueue().putResult(response);

		//  Fin du processus de création d'une DRE d'annulation
		CreerDreAnnulationServlet.logger.debug("Fin du processus de création d'une DRE d'annulation");
	}
	
}
