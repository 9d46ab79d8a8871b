/*
 * Validates the four request parameters for reprocessing an already sent lot and wraps them in a
 * ReconstituteLotTask, which calls traiterLotAReconstituer on the session's lot-anomaly service
 * and queues either an OK HTTPResponse or the caught exception. Checks run in a fixed order and
 * the first failure throws ParametreInvalideException, so bad input never produces a task.
 */
package com.welnovia.areafse.connect.lot;

import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>ReconstituteLotServlet permet de retraiter un lot déjà envoyé.</b>
 */
public class ReconstituteLotServlet extends SessionServlet {
	private static final long serialVersionUID = 7474988495101607986L;
	/**
	 * Package-visible so ReconstituteLotTask logs through the same logger.
	 */
	static Logger logger = LoggerFactory.getLogger(ReconstituteLotServlet.class.getName());

	/**
	 * Names of the HTTP request parameters read by execute.
	 */
	private static final String NUM_IDENT_FACT_PARAM = "numIdentFact";
	private static final String REF_LOT_PARAM = "refLot";
	private static final String DATE_LOT_PARAM = "dateLot";
	private static final String TOP_REFAIRE_LOT_PARAM = "topRefaireLot";
	
	/**
	 * @see SessionServlet#execute(HttpServletRequest, InvoiceSession)
	 */
	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {

		// Récupération des paramètres d'entrée
		String identifiantFacturation = request.getParameter(NUM_IDENT_FACT_PARAM);
		String refLot = request.getParameter(REF_LOT_PARAM);
		String dateLot = request.getParameter(DATE_LOT_PARAM);
		String topRefaireLot = request.getParameter(TOP_REFAIRE_LOT_PARAM);
		logger.debug("TraiterLotAReconstituerServlet.processRequest(idSession=[{}], numIdentFact=[{}], refLot=[{}], dateLot=[{}], topRefaireLot=[{}])",
				session.getSessionId(),	identifiantFacturation, refLot, dateLot, topRefaireLot);
		
		// Identifiant de facturation vide
		if (identifiantFacturation == null || identifiantFacturation.trim().isEmpty()) {
			logger.warn("Identifiant de Facturation obligatoire");
			throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
		}

		// Référence lot vide
		if (refLot == null || refLot.trim().isEmpty()) {
			logger.warn("Référence du Lot obligatoire");
			throw new ParametreInvalideException("Référence du Lot obligatoire");
		}
		
		// Date de lot invalide
		try {
			// The parsed date is discarded; the call only checks the format, and the raw dateLot
			// string is what reaches the task.
			DateUtil.parserAAAAMMJJ(dateLot);
		} catch (FormatDateInvalideException e) {
			logger.warn("Date du Lot invalide : {}", e.getMessage());
			// The parser's message is appended so the caller sees its reason for rejecting the
			// date.
			throw new ParametreInvalideException("Date du Lot invalide : " + e.getMessage());
		}
		
		// Top Refaire Lot vide
		if (topRefaireLot == null || topRefaireLot.trim().isEmpty()) {
			logger.warn("Top Refaire Lot obligatoire");
			throw new ParametreInvalideException("Top Refaire Lot obligatoire");
		}
		
		// Top Refaire Lot invalide
		boolean topRefaireLotBool;
		// Comparison is on the trimmed value: " 1 " and "TRUE" give true, "0" and "False" give
		// false, and anything else such as "yes" or "2" is rejected.
		if (topRefaireLot.trim().equals("1") || topRefaireLot.trim().equalsIgnoreCase("true")) {
			topRefaireLotBool = true;
		} else if (topRefaireLot.trim().equals("0") || topRefaireLot.trim().equalsIgnoreCase("false")) {
			topRefaireLotBool = false;
		} else {
			logger.warn("Top Refaire Lot doit être booléen (0/1 ou false/true)");
			throw new ParametreInvalideException("Top Refaire Lot doit être booléen (0/1 ou false/true)");
		}

		// Création de la tâche chez le traitant
		ConfiguredRunnable task = new ReconstituteLotTask(this, session, identifiantFacturation, refLot, dateLot, topRefaireLotBool);
		return task;
	}
}
