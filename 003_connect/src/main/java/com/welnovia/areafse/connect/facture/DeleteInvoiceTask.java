package com.welnovia.areafse.connect.facture;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Thread de traitement de la suppression d'une facture.
 */
final class DeleteInvoiceTask extends ConfiguredRunnable {

	private String identFactNum;
	private String invoiceNumber;
	private String invoiceDate;

	/** Servlet d'origine. */
	private DeleteInvoiceServlet servlet;

	/**
	 * Constructeur.
	 * 
	 * @param servlet
	 *            Servlet à l'origine de la création du thread
	 */
	public DeleteInvoiceTask(DeleteInvoiceServlet servlet, InvoiceSession session, String identFactNum,
			String invoiceNumber, String invoiceDate) {
		super(session);
		this.servlet = servlet;

		this.identFactNum = identFactNum;
		this.invoiceNumber = invoiceNumber;
		this.invoiceDate = invoiceDate;
	}

	/**
	 * Runs the deletion and always sends exactly one response, either an OK HTTPResponse or the
	 * exception caught.
	 */
	@Override
	public final void execute() {

		//
		// Préparation de la réponse
		Object oToDisplay = null;

		DeleteInvoiceServlet.LOG.debug("Début du processus de suppression de facture");

		try {

			// If the service throws, no OK response is built and the exception itself becomes the
			// response.
			context.getAdrSession().getFacture().supprimerFacture(identFactNum, invoiceNumber,
					invoiceDate);

			oToDisplay = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);

		} catch (Exception e) {
			oToDisplay = e;
		}

		//
		// Envoi de la réponse
		context.getTaskQueue().putResult(oToDisplay);
		DeleteInvoiceServlet.LOG.debug("Fin du processus de suppression de facture");

	}

}
