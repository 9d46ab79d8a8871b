package com.welnovia.areafse.connect.parametragePs;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet pour récupération des paramétrages d'un PS
 * 
 */
public class RecupererParametragePsServlet extends SessionServlet {

	private static final long serialVersionUID = 7474988495101607986L;
	static Logger LOG = LoggerFactory.getLogger(RecupererParametragePsServlet.class.getName());

	private static final String NUM_IDENT_FACT_PARAM = "numIdentFact";

	/**
	 * Constructeur
	 */
	public RecupererParametragePsServlet() {
	}

	/**
	 * Traitement de la demande de récupération des paramètres d'un PS
	 * 
	 * @param request
	 *            Requete HTTP
	 * @param context
	 *            Contexte de la session
	 * @return Tache à exécuter
	 */
	@Override
	protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession context) {
		String numIdentFact = null;
		// Récupération des paramètres de la requête
		numIdentFact = request.getParameter(NUM_IDENT_FACT_PARAM);
		// Logged before validation, so rejected values also appear in the trace.
		LOG.debug("RecupererParametragePsServlet.processRequest(idSession=[{}], numIdentFact=[{}])", context.getSessionId(), numIdentFact);
		// Vérification des paramètres obligatoires
		if ((numIdentFact == null) || (numIdentFact.trim().isEmpty())) {
			LOG.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		}
		// Length is checked on the raw value, so padded input such as " 12345678" is rejected
		// rather than trimmed.
		if ((numIdentFact.length() != 9) || !StringUtil.estNumerique(numIdentFact)) {
			LOG.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
		}
		// Création de la tache à exécuter
		return new RecupererParametragePsTask(this, context, numIdentFact);
	}
}
