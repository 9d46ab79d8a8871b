/*
 * Runs a teletransmission for one billing identifier and ends by putting one result on the
 * session's task queue. It loads the PS parameters, hands them to TeletransmissionProcessor, then,
 * unless the identifier starts with "99", downloads and deploys referential updates and lists the
 * deployed items in the display. Three known referential failures only downgrade the reply to
 * WARNING; any other exception becomes the queued result itself.
 */
package com.welnovia.areafse.connect.lot;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.NomReferentiel;
import com.welnovia.areafse.commons.exception.AnnulerException;
import com.welnovia.areafse.commons.exception.CommunicationAreaException;
import com.welnovia.areafse.commons.exception.ImportImpossibleException;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.exception.ServiceAreaException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.http.ReferentielUpdater;
import com.welnovia.areafse.connect.transmission.TeletransmissionProcessor;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import java.util.List;

/**
 * <b>TeletransmitTask permet de téléTransmettre un lot.</b>
 */
final class TeletransmitTask extends ConfiguredRunnable {
	private String psCode;
	/**
	 * Receives the topEnvoyer flag parsed by TeletransmitServlet and is passed unchanged to
	 * processTransmission.
	 */
	private boolean refreshReferentiel;
	private TeletransmitServlet owner;
	
	/**
	 * TeletransmitTask constructor comment.
	 * @param owner SessionServlet
	 * @param session InvoiceSession
	 * @param psCode String
	 * @param refreshReferentiel boolean
	 */
	public TeletransmitTask(
		TeletransmitServlet owner, 
		InvoiceSession session, 
		String psCode,
		boolean refreshReferentiel) {
		
		super(session);
		this.owner = owner;
		this.psCode = psCode;
		this.refreshReferentiel = refreshReferentiel;
	}
	
	@Override
	public final void execute() {
		Object responseToSend = null;
		TeletransmitServlet.logger.debug("Début du processus de télétransmission");
		// Stays null unless a referential step fails; a non-null value turns the reply into
		// WARNING carrying this text.
		String message = null;
		Afficheur afficheur = null;
		try {
			// Created inside the try so a display failure is also reported through the queue.
			afficheur = ApplicationData.createDisplay(context);
			
			// Récupération des paramètres du Ps
			ParamPsDto paramPsDto;
			// A null lookup becomes PsInconnuException, which the outer catch queues as the
			// result.
			if ( (paramPsDto = context.getAdrSession().getParamPs().recupererParamPs(psCode)) == null) {
				TeletransmitServlet.logger.warn("Ps inconnu : {}", psCode);
				throw new PsInconnuException("Ps inconnu : " + psCode);
			}
			
			// Télétransmission
			TeletransmissionProcessor teletransmissionProcessor = new TeletransmissionProcessor(paramPsDto);
			// An exception here skips the referential update and goes to the outer catch.
			teletransmissionProcessor.processTransmission(afficheur, context.getAdrSession(), refreshReferentiel);

			// Mises à jour référentielle
			if (!paramPsDto.getIdFact().startsWith("99")) {
				// Only the three caught types become a warning; any other exception fails the
				// whole reply although the transmission already ran.
				try {
					// Téléchargement
					ReferentielUpdater referentielUpdater = new ReferentielUpdater(paramPsDto);
					referentielUpdater.updateLocalReferentiel(context.getAdrSession());

					// Déploiement
					List<NomReferentiel> deployedElements;
					// Null or empty means nothing is shown. With two deployed items the text is
					// the header plus two lines, each an end-of-line, a tab, a dash and the item
					// detail.
					if ((deployedElements = referentielUpdater.checkAndDeploy(context.getAdrSession())) != null && deployedElements.size() != 0) {
					
						// Affichage des informations dans le moniteur
						StringBuilder displayedResult = new StringBuilder();
						displayedResult.append("Les éléments suivants ont été mis à jour : ");
						for (NomReferentiel nomReferentiel : deployedElements) {
							displayedResult.append(StringUtil.EOL);
							displayedResult.append("\t- ");
							displayedResult.append(nomReferentiel.getDetail());
						}
						//En cas d'annulation de l'utilisateur dans le moniteur
						try {
							// A user cancel in the monitor is ignored so it cannot turn a
							// completed transmission into an error.
							afficheur.afficherInfo("Mise à jour référentiel", displayedResult.toString());
						} catch(AnnulerException e) {
							//Rien à faire
						}
					}
				} catch (CommunicationAreaException e) {
					message = "Téléchargement des mises à jour du référentiel impossible : " + e.getMessage();
					TeletransmitServlet.logger.warn(message);
				} catch (ServiceAreaException e) {
					message = "Téléchargement des mises à jour du référentiel impossible : " + e.getMessage();
					TeletransmitServlet.logger.warn(message);
				} catch (ImportImpossibleException e) {
					message = "Problème lors du déploiement d'une mise à jour d'un élément du référentiel : " + e.getMessage();
					TeletransmitServlet.logger.warn(message);
				}
			}
			
			// Création d'un Statut OK
			if(message == null) {
				responseToSend = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
			} else {
				responseToSend = new HTTPResponse(CodeRetour.WARNING, message, context.getSessionId(), null);
			}
			
		} catch (Exception e) {
			responseToSend =  e;
		}
		// Envoi de la réponse
		context.getTaskQueue().putResult(responseToSend);
		TeletransmitServlet.logger.debug("Fin du processus de télétransmission");
	}
}
