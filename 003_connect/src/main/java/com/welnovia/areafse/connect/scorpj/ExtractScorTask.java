/*
 * Runs the extraction for a validated request. The PS parameters for numIdentFact must exist and
 * carry SCOR parameters. Then extraireScorDossiers is called on the session's SCOR accessor with
 * the last generation date, and its result becomes the body of an OK HTTPResponse. Any exception,
 * including those thrown by the two checks, is caught and put on the session's task queue in place
 * of the response.
 */
package com.welnovia.areafse.connect.scorpj;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import java.util.Date;

final class ExtractScorTask extends ConfiguredRunnable {

	private String		numIdentFact;

	private Date		lastGenerationDate;

	private ExtractScorServlet	servlet;

	public ExtractScorTask(final ExtractScorServlet servlet, final InvoiceSession context, final String numIdentFact, final Date lastGenerationDate) {
		super(context);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
		this.lastGenerationDate = lastGenerationDate;
	}

	@Override
	public final void execute() {

		ExtractScorServlet.logger.debug("Début du processus d'extraction des lots");

		Object respons;
		try {
			ParamPsDto ps = this.context.getAdrSession().getParamPs().recupererParamPs(this.numIdentFact);

			// A null lookup result means there are no PS parameters for this numIdentFact. It is
			// reported as PsInconnuException, distinct from the SCOR check that follows.
			if (ps == null) {
				ExtractScorServlet.logger.warn("PS inconnu : {}", this.numIdentFact);
				throw new PsInconnuException("PS inconnu : " + this.numIdentFact);
			}

			/*
			 * On vérifie que SCOR est activé
			 */
			if (ps.getParamScor() == null) {
				ExtractScorServlet.logger.warn("SCOR n'est pas activé");
				throw new ParametreInvalideException("SCOR n'est pas activé");
			}

			respons = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(),
					this.context.getAdrSession().getScor().extraireScorDossiers(this.numIdentFact, this.lastGenerationDate));
		} catch (final Exception e) {
			respons = e;
		}
		this.context.getTaskQueue().putResult(respons);

		ExtractScorServlet.logger.debug("Fin du processus d'extraction des lots");

	}

}
