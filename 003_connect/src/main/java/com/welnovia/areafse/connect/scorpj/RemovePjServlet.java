/*
 * Validates a request to delete an attachment and builds a RemovePjTask. The checks run in order:
 * numIdentFact, numFacture, the dateFacture format, then idPJ. They stop at the first failure with
 * ParametreInvalideException. All four values reach the task exactly as received, with nothing
 * trimmed or converted.
 */
package com.welnovia.areafse.connect.scorpj;

import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemovePjServlet extends SessionServlet {

	private static final long	serialVersionUID		= 7474988495101607986L;

	static Logger				logger					= LoggerFactory.getLogger(RemovePjServlet.class.getName());

	private static final String	PARAM_NUM_IDENT_FACT	= "numIdentFact";

	private static final String	PARAM_NUM_FACTURE		= "numFacture";

	private static final String	PARAM_DATE_FACTURE		= "dateFacture";

	private static final String	PARAM_ID_PJ				= "idPJ";

	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {
		String numIdentFact = request.getParameter(PARAM_NUM_IDENT_FACT);
		String numFacture = request.getParameter(PARAM_NUM_FACTURE);
		String dateFacture = request.getParameter(PARAM_DATE_FACTURE);
		String idPJ = request.getParameter(PARAM_ID_PJ);

		// This line is written before any validation, so rejected requests also leave their raw
		// parameters in the debug log.
		logger.debug("SupprimerPjServlet.processRequest(idSession=[{}], numIdentFact=[{}], numFacture=[{}], dateFacture=[{}], idPJ=[{}])", session.getSessionId(),
				numIdentFact, numFacture, dateFacture, idPJ);

		// vérification des paramètres obligatoires
		if ((numIdentFact == null) || numIdentFact.trim().isEmpty()) {
			logger.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		}
		else if ((numFacture == null) || numFacture.trim().isEmpty()) {
			logger.warn("Numéro de Facture obligatoire");
			throw new ParametreInvalideException("Numéro de Facture obligatoire");
		}
		else {
			try {
				// The parsed value is discarded. This is only a format check, and the task
				// receives the original dateFacture string.
				DateUtil.parserAAAAMMJJ(dateFacture);
			} catch (final FormatDateInvalideException e) {
				logger.warn("Date de facturation invalide : {}", e.getMessage());
				throw new ParametreInvalideException("Date de facturation invalide : " + e.getMessage());
			}

			// The date is checked before idPJ, so a request with a bad date and no idPJ is
			// reported for the date only.
			if ((idPJ == null) || idPJ.trim().isEmpty()) {
				logger.warn("Identifiant PJ obligatoire");
				throw new ParametreInvalideException("Identifiant PJ obligatoire");
			}
			else {
				return new RemovePjTask(this, session, numIdentFact, numFacture, dateFacture, idPJ);
			}
		}
	}

}
