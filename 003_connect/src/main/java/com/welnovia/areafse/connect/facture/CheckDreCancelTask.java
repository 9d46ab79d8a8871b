/*
 * Runs the cancellation-DRE check for one invoice and publishes its outcome to the session's task
 * queue. The values arrive already validated from CheckDreCancelServlet. execute builds an
 * AnnulationDreSender from them, asks it whether the invoice can be cancelled given the topSuiviTp
 * flag, and wraps the boolean in an OK HTTPResponse. Any Exception along the way is caught and put
 * on the queue in place of the response.
 */
package com.welnovia.areafse.connect.facture;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.PossibiliteDreAnnulation;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.amc.AnnulationDreSender;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Thread de traitement vérifiant la possibilité de créer une DRE d'annulation
 * pour une facture.
 */
final class CheckDreCancelTask extends ConfiguredRunnable {

	/**
	 * The invoice identifier, number and AAAAMMJJ date as validated by the servlet.
	 */
	private String identFactNum;
	private String invoiceNumber;
	private String invoiceDate;
	/**
	 * The topSuiviTp flag, already converted to a boolean by the servlet (false when it was
	 * absent).
	 */
	private boolean topSuiviTp;

	/** Servlet d'origine. */
	private CheckDreCancelServlet servlet;

	/**
	 * Constructeur.
	 * 
	 * @param servlet
	 *            Servlet à l'origine de la création du thread
	 */
	public CheckDreCancelTask(CheckDreCancelServlet servlet, InvoiceSession session, String identFactNum,
			String invoiceNumber, String invoiceDate, boolean topSuiviTp) {
		super(session);
		this.servlet = servlet;

		this.identFactNum = identFactNum;
		this.invoiceNumber = invoiceNumber;
		this.invoiceDate = invoiceDate;
		this.topSuiviTp = topSuiviTp;
	}

	@Override
	public final void execute() {

		//
		// Préparation de la réponse
		Object oToDisplay = null;

		CheckDreCancelServlet.LOG.debug("Début du processus de vérification de la possibilité de créer d'une DRE d'annulation");

		Afficheur afficheur = null;

		try {

			afficheur = ApplicationData.createDisplay(context);

			// Vérification
			AnnulationDreSender annulationDreSender = new AnnulationDreSender(identFactNum, invoiceNumber, invoiceDate);
			// The sender queries the session's ADR session. A true result means a cancellation DRE
			// may be created.
			boolean annulable = annulationDreSender.checkAnnulable(context.getAdrSession(), topSuiviTp);

			oToDisplay = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(),
					new PossibiliteDreAnnulation(annulable));

		} catch (Exception e) {
			// The exception object itself becomes the result, so the value put on the queue is
			// either an HTTPResponse or the caught exception.
			oToDisplay = e;
		}

		//
		// Envoi de la réponse
		context.getTaskQueue().putResult(oToDisplay);
		CheckDreCancelServlet.LOG.debug("Fin du processus de vérification de la possibilité de créer d'une DRE d'annulation");

	}

}
