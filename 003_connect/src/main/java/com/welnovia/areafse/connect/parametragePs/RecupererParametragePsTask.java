package com.welnovia.areafse.connect.parametragePs;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tache effectuant la récupération des paramètres d'un PS
 * 
 */
final class RecupererParametragePsTask extends ConfiguredRunnable {

	/** Servlet associée */
	private RecupererParametragePsServlet servlet;
	/** Numéro d'identification de facturation */
	private String numIdentFact;

	/**
	 * Constructeur
	 * 
	 * @param servlet
	 *            Servlet à l'origine de la tache
	 * @param context
	 *            Contexte de la session
	 * @param numIdentFact
	 *            Numéro d'identificationde facturation
	 */
	public RecupererParametragePsTask(RecupererParametragePsServlet servlet, InvoiceSession context, String numIdentFact) {
		super(context);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
	}

	/**
	 * Execution de la tache
	 */
	@Override
	public final void execute() {
		RecupererParametragePsServlet.LOG.debug("Début du processus de récupération de PS");
		Object response = null;
		try {
			// Récupération du paramétrage du PS
			ParamPsDto paramPsDto = context.getAdrSession().getParamPs().recupererParamPs(numIdentFact);
			// A null result means no parametrage exists; it is turned into an exception so the
			// caller gets an error rather than an OK with an empty body.
			if (paramPsDto == null) {
				RecupererParametragePsServlet.LOG.warn("PS inconnu : {}", numIdentFact);
				throw new PsInconnuException("PS inconnu : " + numIdentFact);
			}
			// Envoi de la réponse
			response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), paramPsDto);
		} catch (Exception e) {
			// Une exception s'est produite, on la place dans la réponse HTTP
			response = e;
		}
		// Either the OK response carrying the data or the exception, including the unknown PS
		// case, is handed to the response handler.
		context.getTaskQueue().putResult(response);
		RecupererParametragePsServlet.LOG.debug("Fin du processus de récupération de PS");
	}
}
