package com.welnovia.areafse.connect.facture;

import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.exception.AdrException;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.amc.StrategyFactory;
import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.ReaderEntry;

/**
 * Runs STS assistance on the invoice in the background and hands the result or the exception to
 * the session task queue.
 */
final class AssistanceStsTask extends ConfiguredRunnable {

	/** Facture en entree. */
	private FactureDto facture;
	
	/** Lecteur. */
	private ReaderEntry reader;
	
	/** Code Porteur Ps (numero du porteur a utiliser), peut etre vide. */
	private String codePorteurPs;
	
	/** Numero de prestation. */
	private int numPresta;
	
	/** Nom du logiciel (demande ADR). */
	private String nomLogiciel;
	
	/** Version du logiciel (demande ADR). */
	private String versionLogiciel;
	
	/** Numero d'autorisation du logiciel (demande ADR). */
	private String numAutorisation;
	
	/** Servlet. */
	private AssistanceStsServlet servlet;
	
	/** Construction d'un AssistanceStsTask.
	 *  
	 * @param servlet Servlet
	 * @param session Session
	 * @param facture Facture
	 * @param ress Ressource Lecteur
	 * @param codePorteurPs Code Porteur PS
	 * @param numPresta Numero de Prestation
	 * @param nomLogiciel Nom Logiciel
	 * @param versionLogiciel Version Logiciel
	 * @param numAutorisation Numero Autorisation Logiciel
	 */
	public AssistanceStsTask(final AssistanceStsServlet servlet,
			final InvoiceSession session, final FactureDto facture,
			final ReaderEntry ress, final String codePorteurPs,
			final int numPresta, final String nomLogiciel, final String versionLogiciel,
			final String numAutorisation) {
		
		super(session);
		
		this.servlet = servlet;
		this.facture = facture;
		this.reader = ress;
		this.codePorteurPs = codePorteurPs;
		this.numPresta = numPresta;
		this.nomLogiciel = nomLogiciel;
		this.versionLogiciel = versionLogiciel;
		this.numAutorisation = numAutorisation;
	}
	
	@Override
	public final void execute() {
		
		//  Debut du processus d'assistance STS
		AssistanceStsServlet.logger.debug("Début du processus d'assitance STS");
		
		//  Déclaration de la reponse
		Object response;
		
		//  Déclaration de l'afficheur
		Afficheur afficheur = null;
		
		// Any exception, including the checks below, is caught and delivered as the response, so
		// the caller always gets exactly one answer.
		try {
			
			//  On recupere l'afficheur de la transaction
			afficheur = ApplicationData.createDisplay(this.context);
			
			//  Récupération du param PS
			ParamPsDto param = this.context.getAdrSession().getParamPs().recupererParamPs(this.facture.getPs().getNumIdentFactTitulaire());
			// An unknown PS ends the task before the context is prepared, so the reader is not
			// used.
			if (param == null) {
		    		AssistanceStsServlet.logger.warn("Ps inconnu : {}", this.facture.getPs().getNumIdentFactTitulaire());
				throw new PsInconnuException("Ps inconnu : " + this.facture.getPs().getNumIdentFactTitulaire());
			}
			
			// Controle : Lancement d'une demande ADR alors que service n'autorise pas les ADR
			if (this.facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR) {
				// A null ADR flag counts as disabled, as does false.
				if (!Boolean.TRUE.equals(param.getTopAdr())) {
					AssistanceStsServlet.logger.warn("Le service ADR n'est pas activé");
					throw new AdrException (
							"Le service ADR n'est pas activé");
				}
			}
			
			//  On prépare le contexte pour assister la transaction
			this.context.verifyInvoiceCards(afficheur, this.facture, this.reader, this.codePorteurPs, this.nomLogiciel, this.versionLogiciel, this.numAutorisation);
			
			// Empreinte de la carte Vitale
            EmpreinteCarteVitale vitale = this.context.copyVitaleFingerprint();
                    
			// Creation strategy pour assister la facture, puis securisation de la facture
            this.facture = StrategyFactory.createStrategy(
            		this.context.getCpsFingerprint(), vitale, this.context.getBeneficiaryIndex(),
                                    this.facture,
                                    ((this.facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR) ? this.context.getAdrCache() : null))
					.controlerSts(this.context.getAdrSession(), afficheur,
					this.reader, this.codePorteurPs,
					param.getParamEmet().getModeFonc(),
					Boolean.TRUE.equals(param.getParamEmet().getOctFseEnrichie()),
					param.isUtilisateurAol(),
					param.isTopDesactivSts(),
					param.isStsAffichDiag(),
					this.numPresta);
			
			//  On livre la reponse
			response = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(), this.facture);
			
		} catch (Exception ex) {
			// The exception object itself becomes the response; the queue decides how it reaches
			// the client.
			response = ex;
		}
			
		//  On livre la reponse
		this.context.getTaskQueue().putResult(response);

		//  Fin du processus d'assistance STS
		AssistanceStsServlet.logger.debug("Fin du processus d'assitance STS");
	}
	
}
