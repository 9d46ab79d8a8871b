/*
 * Performs the batching (mise en lot) for one provider and publishes the outcome on the session's
 * task queue. execute loads the provider parameters by psCode, builds a LotSendingProcess from
 * them and the constructor values, and runs transmettreLot with the display, ADR session, reader
 * and carrier code. An SsvException from that call becomes a WARNING response carrying its
 * message. Any other Exception, including PsInconnuException for an unknown provider, is caught
 * and put on the queue itself.
 */
package com.welnovia.areafse.connect.filing;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.exception.SsvException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.envoi.LotSendingProcess;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.ReaderEntry;

/**
 * Thread de traitement de la mise en lot.
 */
final class BatchTask extends ConfiguredRunnable {

	/**
	 * Values handed over by BatchServlet after validation. codePorteur may be null or empty when
	 * the request omitted it.
	 */
	private String psCode;
	private String identFactNum;
	private byte situationNum;
	private String slotCps;
	private ReaderEntry reader;
	private String codePorteur;

	/** Servlet d'origine. */
	private BatchServlet servlet;

	/**
	 * Constructeur.
	 * 
	 * @param servlet
	 *            Servlet à l'origine de la création du thread
	 */
	public BatchTask(BatchServlet servlet, InvoiceSession session, String psCode, String identFactNum, byte situationNum,
			String slotCps, ReaderEntry reader, String codePorteur) {
		super(session);
		this.servlet = servlet;

		this.psCode = psCode;
		this.identFactNum = identFactNum;
		this.situationNum = situationNum;
		this.slotCps = slotCps;
		this.reader = reader;
		this.codePorteur = codePorteur;
	}

	@Override
	public final void execute() {

		//
		// Préparation de la réponse
		Object oToDisplay = null;

		BatchServlet.LOG.debug("Début du processus de mise en lot");

		Afficheur afficheur = null;

		try {

			// The display is created before any processing because transmettreLot takes it as its
			// first argument.
			afficheur = ApplicationData.createDisplay(context);

			// A null result means the provider code is unknown, which leads to PsInconnuException
			// below.
			ParamPsDto ps = context.getAdrSession().getParamPs().recupererParamPs(psCode);

			if (ps != null) {

				// The emitter type and number, and the maximum number of FSE per batch, come from
				// the provider parameters rather than from the request.
				LotSendingProcess process = new LotSendingProcess(psCode, identFactNum, situationNum,
						ps.getParamEmet().getTypeEmet(), ps.getParamEmet().getNumEmet(), slotCps,
						ps.getNbMaxFseParLot());

				// Une SsvException lors de la mise en lot est renvoyée comme avertissement
				String msg = null;

				try {
					process.transmettreLot(afficheur, context.getAdrSession(), reader, codePorteur);
				} catch (SsvException SsvException) {
					msg = SsvException.getMessage();
				}

				// A null msg means transmettreLot finished without an SsvException.
				if (msg == null) {
					oToDisplay = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
				} else {
					oToDisplay = new HTTPResponse(CodeRetour.WARNING, msg, context.getSessionId(), null);
				}

			} else {
				BatchServlet.LOG.warn("Ps inconnu : {}", psCode);
				// Thrown inside the outer try, so it ends in the catch below and becomes the
				// queued result.
				throw new PsInconnuException("Ps inconnu : " + psCode);
			}

		} catch (Exception e) {
			oToDisplay = e;
		}

		//
		// Envoi de la réponse
		context.getTaskQueue().putResult(oToDisplay);
		BatchServlet.LOG.debug("Fin du processus de mise en lot");

	}

}
