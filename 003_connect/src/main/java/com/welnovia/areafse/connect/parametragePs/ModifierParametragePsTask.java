package com.welnovia.areafse.connect.parametragePs;

import com.welnovia.areafse.commons.areaonline.AolInfosPs;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.http.AolWsClient;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.InfoUtils;

/**
 * Tache effectuant la modification des paramètres d'un PS
 * 
 */
final class ModifierParametragePsTask extends ConfiguredRunnable {

	/** Servlet associée */
	private ModifierParametragePsServlet servlet;
	/** Paramétrage du PS */
	private ParamPsDto paramPs;

	/**
	 * Constructeur
	 * 
	 * @param servlet
	 *            Servlet à l'origine de la tache
	 * @param context
	 *            Contexte de la session
	 * @param paramPs
	 *            Paramétrage du PS
	 */
	public ModifierParametragePsTask(ModifierParametragePsServlet servlet, InvoiceSession context, ParamPsDto paramPs) {
		super(context);
		this.servlet = servlet;
		this.paramPs = paramPs;
	}

	/**
	 * Execution de la tache
	 */
	@Override
	public final void execute() {
		ModifierParametragePsServlet.LOG.debug("Début du processus de modification de PS");
		Object response = null;
		try {
			// Identifiers starting with "99" or "00" skip authentication; unlike creation, no
			// referentiel download happens here.
			if (!paramPs.getIdFact().startsWith("99") && !paramPs.getIdFact().startsWith("00")) {
				// Authentification sur AreaOnLine
				AolWsClient.authenticate(paramPs.getIdFact(),
						new AolInfosPs(AreaFseConfigurator.getInstance().isRemoting(), paramPs.getParamScor() != null,
								InfoUtils.getInstance().getVersionAreaFse(), null, paramPs.getParamEmet().isChiffrement(), Boolean.TRUE.equals(paramPs.getTopAdr())));
			}
			// Modification du paramétrage du PS
			context.getAdrSession().getParamPs().modifierParamPs(paramPs);
			// Envoi de la réponse
			response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
		} catch (Exception e) {
			// Une exception s'est produite, on la place dans la réponse HTTP
			response = e;
		}
		context.getTaskQueue().putResult(response);
		ModifierParametragePsServlet.LOG.debug("Fin du processus de modification de PS");
	}
}
