package com.welnovia.areafse.connect.parametragePs;

import com.welnovia.areafse.commons.areaonline.AolInfosPs;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.CommunicationAreaException;
import com.welnovia.areafse.commons.exception.ServiceAreaException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.http.AolWsClient;
import com.welnovia.areafse.connect.http.ReferentielUpdater;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.InfoUtils;

/**
 * Tache effectuant la création des paramètres d'un PS
 * 
 */
final class CreerParametragePsTask extends ConfiguredRunnable {

	/** Servlet associée */
	private CreerParametragePsServlet servlet;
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
	public CreerParametragePsTask(CreerParametragePsServlet servlet, InvoiceSession context, ParamPsDto paramPs) {
		super(context);
		this.servlet = servlet;
		this.paramPs = paramPs;
	}

	/**
	 * Execution de la tache
	 */
	@Override
	public final void execute() {
		CreerParametragePsServlet.LOG.debug("Début du processus de création de PS");
		Object response = null;
		String warning = null;
		try {
			// Identifiers starting with "99" or "00" skip authentication and the referentiel
			// download and are only stored locally.
			if (!paramPs.getIdFact().startsWith("99") && !paramPs.getIdFact().startsWith("00")) {
				// Authentification sur AreaOnLine
				AolWsClient.authenticate(paramPs.getIdFact(),
						new AolInfosPs(AreaFseConfigurator.getInstance().isRemoting(), paramPs.getParamScor() != null,
								InfoUtils.getInstance().getVersionAreaFse(), null, paramPs.getParamEmet().isChiffrement(), Boolean.TRUE.equals(paramPs.getTopAdr())));
				// Téléchargement des mises à jour du référentiel
				try {
					// A download failure is not fatal: the message is kept as a warning and
					// creation still goes ahead.
					ReferentielUpdater refUpdater = new ReferentielUpdater(paramPs);
					refUpdater.updateLocalReferentiel(context.getAdrSession());
				} catch (CommunicationAreaException e) {
					warning = "Téléchargement des mises à jour du référentiel impossible : " + e.getMessage();
					CreerParametragePsServlet.LOG.warn(warning);
				} catch (ServiceAreaException e) {
					warning = "Téléchargement des mises à jour du référentiel impossible : " + e.getMessage();
					CreerParametragePsServlet.LOG.warn(warning);
				}

			}
			// Création du paramétrage du PS
			context.getAdrSession().getParamPs().creerParamPs(paramPs);
			// Envoi de la réponse
			if (warning == null) {
				response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
			} else {
				// The warning text is returned as the response message so the caller learns the
				// creation succeeded with a degraded referentiel.
				response = new HTTPResponse(CodeRetour.WARNING, warning, context.getSessionId(), null);
			}
		} catch (Exception e) {
			// Une exception s'est produite, on la place dans la réponse HTTP
			response = e;
		}
		context.getTaskQueue().putResult(response);
		CreerParametragePsServlet.LOG.debug("Fin du processus de création de PS");
	}
}
