package com.welnovia.areafse.connect.session.web.servlet.extraction;

import com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto;
import com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import java.util.Date;

/**
 * Tâche de traitement applicatif (Interrogation des RSP depuis une date de dernière génération).
 *
 */
final class ExtraireRspsTask extends ConfiguredRunnable {

	/** Numéro d'identification de la facture. */
	private String numIdentFact;

	/** Date dernière génération traitements. */
	private Date dateHeureDerniereGeneration;

	/** Indique si les clés fichier retour sont conservées dans la réponse. */
	private boolean withIdFic;

	/** Servlet ayant généré la tâche. */
	private ExtraireRspsServlet servlet;

	/**
	 * Construction d'une tâche de traitement de l'extraction des RSP.
	 * @param servlet servlet ayant généré la tâche.
	 * @param session session de connexion.
	 * @param numIdentFact Numéro d'identification de la facture.
	 * @param dateHeureDerniereGeneration Date dernière génération traitements.
	 * @param withIdFic flag de conservation des identifiants fichier.
	 */
	public ExtraireRspsTask(
			final ExtraireRspsServlet servlet,
			final InvoiceSession session,
			final String numIdentFact,
			final Date dateHeureDerniereGeneration,
			final boolean withIdFic) {
		super(session);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
		this.dateHeureDerniereGeneration = dateHeureDerniereGeneration;
		this.withIdFic = withIdFic;
	}

	/**
	 * Appel moteur et génération réponse HTTP.
	 */
	@Override
	public final void execute() {
		ExtraireRspsServlet.logger
				.debug("Début du processus d'extraction des RSPs");
		Object result = null;
		try {
			// The DTO returned by the service is changed in place below before it is sent.
			ExtractionRspsDto extractionRsps = this.context.getAdrSession().getExtraction().extraireRsps(
					this.numIdentFact,
					this.dateHeureDerniereGeneration);
			// When the flag is false, every recipient loses its return-file key, so the response
			// never carries those keys.
			if (!withIdFic) {
				// identifiants fichier non demandés : suppression de la clé fichier retour
				for (DestinataireRspDto dest : extractionRsps.getListeDestRsp()) {
					// Blanks the key on each recipient in getListeDestRsp().
					dest.setCleFichierRetour(null);
				}
			}
			result = new HTTPResponse(
					CodeRetour.OK,
					"OK",
					this.context.getSessionId(),
					extractionRsps);
		} catch (Exception e) {
			// Any exception, including one raised while clearing the keys, becomes the stored
			// result.
			result = e;
		}
		// Set on both paths so the holder is never left empty.
		this.context.getTaskQueue().putResult(result);
		ExtraireRspsServlet.logger
				.debug("Fin du processus d'extraction des RSPs");
	}

}
