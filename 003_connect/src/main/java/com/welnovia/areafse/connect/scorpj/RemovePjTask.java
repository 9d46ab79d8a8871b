/*
 * Performs the attachment deletion for a validated request. The PS parameters for numIdentFact
 * must exist and include SCOR parameters. Then supprimerPj is called on the session's SCOR
 * accessor with the invoice number, date and attachment identifier. Success yields an OK
 * HTTPResponse with a null body, while any exception is put on the session's task queue instead,
 * so the caller receives one or the other.
 */
package com.welnovia.areafse.connect.scorpj;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class RemovePjTask extends ConfiguredRunnable {

	private String					numIdentFact;

	private String					numFacture;

	private String					dateFacture;

	private String					idPj;

	private RemovePjServlet			servlet;

	public RemovePjTask(final RemovePjServlet servlet, final InvoiceSession context, final String numIdentFact, final String numFacture, final String dateFacture, final String idPj) {
		super(context);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
		this.numFacture = numFacture;
		this.dateFacture = dateFacture;
		this.idPj = idPj;
	}

	@Override
	public final void execute() {

		RemovePjServlet.logger.debug("Début du processus de suppression de PJ");

		Object respons;
		try {
			ParamPsDto ps = this.context.getAdrSession().getParamPs().recupererParamPs(this.numIdentFact);

			if (ps == null) {
				RemovePjServlet.logger.warn("Ps inconnu : {}", this.numIdentFact);
				throw new PsInconnuException("Ps inconnu : " + this.numIdentFact);
			}

			/*
			 * On vérifie que SCOR est activé
			 */
			if (ps.getParamScor() == null) {
				RemovePjServlet.logger.warn("SCOR n'est pas activé");
				throw new ParametreInvalideException("SCOR n'est pas activé");
			}

			this.context.getAdrSession().getScor().supprimerPj(this.numIdentFact, this.numFacture, this.dateFacture, this.idPj);

			// No body is sent, and the OK code alone signals that supprimerPj completed without
			// throwing.
			respons = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(), null);
		} catch (final Exception e) {
			respons = e;
		}
		this.context.getTaskQueue().putResult(respons);

		RemovePjServlet.logger.debug("Fin du processus de suppression de PJ");

	}

}
