/*
 * Checks the billing identifier and send flag of a teletransmission request and builds a
 * TeletransmitTask from them, which runs the transmission and the referential update. Blank values
 * raise ParametreInvalideException, a badly shaped identifier raises StructureIncorrecteException,
 * and checking stops at the first failure.
 */
package com.welnovia.areafse.connect.lot;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>TeletransmitServlet permet de téléTransmettre un lot.</b>
 */
public class TeletransmitServlet extends SessionServlet {
	private static final long serialVersionUID = -8168398567187785497L;
	/**
	 * Package-visible so TeletransmitTask logs through the same logger.
	 */
	static Logger logger = LoggerFactory.getLogger(TeletransmitServlet.class.getName());
	
	private static final String NUM_IDENT_FACT_PARAM = "numIdentFact";
	private static final String TOP_ENVOYER_PARAM = "topEnvoyer";

	/**
	 * @see SessionServlet#execute(HttpServletRequest, InvoiceSession)
	 */
	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {
				
		// Récupération des paramètres d'entrée
		String identifiantFacturation = request.getParameter(NUM_IDENT_FACT_PARAM);
		String topEnvoyerLot = request.getParameter(TOP_ENVOYER_PARAM);
		logger.debug("TeletransmettreServlet.processRequest(idSession=[{}], numIdentFact=[{}], topEnvoyer=[{}])", session.getSessionId(),
				identifiantFacturation, topEnvoyerLot);
		
		// Identifiant de facturation vide
		if (identifiantFacturation == null || identifiantFacturation.trim().isEmpty()) {
			logger.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		}
		
		// Identifiant de facturation invalide
		else {
			// Length is taken on the untrimmed value: "123456789" passes, "12345678" fails on
			// length, and a nine-character value must also pass StringUtil.estNumerique.
			if (identifiantFacturation.length() != 9  || !StringUtil.estNumerique(identifiantFacturation) ) {
				logger.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
				throw new StructureIncorrecteException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			}
		}
		
		// Top Envoyer Lot vide
		if (topEnvoyerLot == null || topEnvoyerLot.trim().isEmpty()) {
			logger.warn("Top Renvoyer Lot obligatoire");
			throw new ParametreInvalideException("Top Renvoyer Lot obligatoire");
		}
		
		// Top Envoyer Lot invalide
		boolean topEnvoyer;
		// Trimmed, and case-insensitive for the words: "1" or "true" give true, "0" or "false"
		// give false, and "oui" is rejected.
		if (topEnvoyerLot.trim().equals("1") || topEnvoyerLot.trim().equalsIgnoreCase("true")) {
			topEnvoyer = true;
		} else if (topEnvoyerLot.trim().equals("0") || topEnvoyerLot.trim().equalsIgnoreCase("false")) {
			topEnvoyer = false;
		} else {
			logger.warn("Top Envoyer doit être booléen (0/1 ou false/true)");
			throw new ParametreInvalideException("Top Envoyer Lot doit être booléen (0/1 ou false/true)");
		}

		// Création de la tâche chez le traitant
		ConfiguredRunnable task = new TeletransmitTask(this, session, identifiantFacturation, topEnvoyer);
		return task;	
	}
}
