/*
 * Performs the filing (mise en fichier) for one provider and puts the outcome on the session's
 * task queue. execute loads the provider parameters by psCode, hands them with the message zone to
 * a FichierSendingProcess, and runs transmettreFichiers on the ADR session. An OK response is
 * built only if that call returns. An unknown provider, or any Exception from the transfer, is
 * caught and queued in place of the response.
 */
package com.welnovia.areafse.connect.filing;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.envoi.FichierSendingProcess;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Thread de traitement de la mise en fichier.
 */
final class StoreInFileTask extends ConfiguredRunnable {

	/**
	 * psCode is the provider lookup key, and zoneMsg is already trimmed, upper-cased and at most
	 * 37 characters.
	 */
	private String psCode;
	private String zoneMsg;

	/** Servlet d'origine. */
	private StoreInFileServlet servlet;

	/**
	 * Constructeur.
	 * 
	 * @param servlet
	 *            Servlet à l'origine de la création du thread
	 */
	public StoreInFileTask(StoreInFileServlet servlet, InvoiceSession session, String psCode, String zoneMsg) {
		super(session);
		this.servlet = servlet;

		this.psCode = psCode;
		this.zoneMsg = zoneMsg;
	}

	@Override
	public final void execute() {

		//
		// Préparation de la réponse
		Object oToDisplay = null;

		StoreInFileServlet.LOG.debug("Début du processus de mise en fichier");

		try {

			ParamPsDto ps = context.getAdrSession().getParamPs().recupererParamPs(psCode);

			if (ps != null) {

				FichierSendingProcess process = new FichierSendingProcess(ps, zoneMsg);
				process.transmettreFichiers(context.getAdrSession());

			} else {
				StoreInFileServlet.LOG.warn("Ps inconnu : {}", psCode);
				throw new PsInconnuException("Ps inconnu : " + psCode);
			}

			oToDisplay = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);

		} catch (Exception e) {
			oToDisplay = e;
		}

		//
		// Envoi de la réponse
		context.getTaskQueue().putResult(oToDisplay);
		StoreInFileServlet.LOG.debug("Fin du processus de mise en fichier");

	}

}
