/*
 * Validates the HTTP parameters of a request to delete a destination organisme and, when every
 * check passes, returns a SupprimerOrganismeTask holding them for later execution. The checks run
 * in order and the first failure throws, so a request missing several values reports only the
 * first; regime, caisseGest and centreGest reach the task trimmed, numIdentFact as received.
 */
package com.welnovia.areafse.connect.organisme;

import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet pour suppression de l'organisme de destination
 * 
 */
public class SupprimerOrganismeServlet extends SessionServlet {

	private static final long serialVersionUID = 7474988495101607986L;
	static Logger LOG = LoggerFactory.getLogger(SupprimerOrganismeServlet.class.getName());

	/**
	 * Names of the four request parameters read in execute.
	 */
	private static final String NUM_IDENT_FACT_PARAM = "numIdentFact";
	private static final String REGIME_PARAM = "regime";
	private static final String CAISSE_GEST_PARAM = "caisseGest";
	private static final String CENTRE_GEST_PARAM = "centreGest";

	/**
	 * Traitement de la demande de suppresssion de l'organisme de destination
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
		String regime = null;
		String caisseGest = null;
		String centreGest = null;
		LOG.debug("SupprimerOrganismeServlet.processRequest(idSession=[{}], numIdentFact=[{}], regime=[{}], caisseGest=[{}], centreGest=[{}])",
				context.getSessionId(), numIdentFact, regime, caisseGest, centreGest);
		// Récupération des paramètres de la requête
		numIdentFact = request.getParameter(NUM_IDENT_FACT_PARAM);
		regime = request.getParameter(REGIME_PARAM);
		caisseGest = request.getParameter(CAISSE_GEST_PARAM);
		centreGest = request.getParameter(CENTRE_GEST_PARAM);
		// Vérification des paramètres obligatoires
		if ((numIdentFact == null) || (numIdentFact.trim().isEmpty())) {
			LOG.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		}
		// The length is tested on the untrimmed value, so surrounding spaces count toward the nine
		// characters, and the value must also pass StringUtil.estNumerique.
		if ((numIdentFact.length() != 9) || !StringUtil.estNumerique(numIdentFact)) {
			LOG.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
		}
		if ((regime == null) || (regime.trim().isEmpty())) {
			LOG.warn("Code Régime obligatoire");
			throw new ParametreInvalideException("Code Régime obligatoire");
		}
		// Trimming before the lookup lets a code padded with spaces still match, and this trimmed
		// form is what the task receives.
		regime = regime.trim();
		try {
			// The returned Regime is discarded: the call only serves as a check, and its
			// ValeurChampInterditeException is rethrown below as ParametreInvalideException.
			Regime.getFromCode(regime);
		} catch (ValeurChampInterditeException ex) {
			LOG.warn("Code Grand Régime inconnu [{}]", regime);
			throw new ParametreInvalideException("Code Grand Régime inconnu [" + regime + "]");
		}
		// A missing caisse or centre code raises StructureIncorrecteException, a different type
		// from the ParametreInvalideException thrown for the first two parameters.
		if ((caisseGest == null) || (caisseGest.trim().isEmpty())) {
			LOG.warn("Code Caisse Gestionnaire obligatoire");
			throw new StructureIncorrecteException("Code Caisse Gestionnaire obligatoire");
		}
		caisseGest = caisseGest.trim();
		if ((centreGest == null) || (centreGest.trim().isEmpty())) {
			LOG.warn("Code Centre Gestionnaire obligatoire");
			throw new StructureIncorrecteException("Code Centre Gestionnaire obligatoire");
		}
		centreGest = centreGest.trim();
		// Création de la tache à exécuter
		return new SupprimerOrganismeTask(this, context, numIdentFact, regime, caisseGest, centreGest);

	}
}
