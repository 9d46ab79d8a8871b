/*
 * Validates the request parameters for a check on whether a cancellation DRE can be created for an
 * invoice. Once they pass, it returns a CheckDreCancelTask carrying them for the given session.
 * The checks run in a fixed order, and the first failure is logged at warn level and thrown, so a
 * client with several bad parameters learns only of the first. The session is read only for its id
 * in the trace and is then handed to the task, which does the actual check.
 */
package com.welnovia.areafse.connect.facture;

import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckDreCancelServlet extends SessionServlet {

	private static final long SERIAL_VERSION_UID = -8168398567187785497L;

	static Logger LOG = LoggerFactory.getLogger(CheckDreCancelServlet.class.getName());

	/**
	 * Request parameter names. numIdentFact, numFacture and dateFacture are required, and
	 * topSuiviTp is optional.
	 */
	private static final String NUM_IDENT_FACT_PARAM = "numIdentFact";
	private static final String NUM_FACTURE_PARAM = "numFacture";
	private static final String DATE_FACTURE_PARAM = "dateFacture";
	private static final String TOP_SUIVI_TP_PARAM = "topSuiviTp";

	/**
	 * Constructeur par défaut.
	 */
	public CheckDreCancelServlet() {
	}

	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {

		String numIdentFact = request.getParameter(NUM_IDENT_FACT_PARAM);
		String numFacture = request.getParameter(NUM_FACTURE_PARAM);
		String dateFacture = request.getParameter(DATE_FACTURE_PARAM);
		String topSuiviTp = request.getParameter(TOP_SUIVI_TP_PARAM);

		LOG.debug(
				"VerifierPossibiliteDREAnnulationServlet.processRequest(idSession=[{}], numIdentFact=[{}], numFacture=[{}], dateFacture=[{}], topSuiviTp=[{}])",
				session.getSessionId(), numIdentFact, numFacture, dateFacture, topSuiviTp);

		// A null or whitespace-only identifier fails here. The length test below uses the
		// untrimmed value, so surrounding spaces count toward the nine characters.
		if ((numIdentFact != null) && !numIdentFact.trim().isEmpty()) {
			if ((numIdentFact.length() == 9) && StringUtil.estNumerique(numIdentFact)) {
				if ((numFacture != null) && !numFacture.trim().isEmpty()) {
					// A malformed invoice number raises StructureIncorrecteException, while a
					// malformed identifier raises ParametreInvalideException.
					if ((numFacture.length() == 9) && StringUtil.estNumerique(numFacture)) {
						try {
							// The parsed date is discarded. The call only validates the AAAAMMJJ
							// string, and the task receives the raw parameter.
							DateUtil.parserAAAAMMJJ(dateFacture);
						} catch (FormatDateInvalideException FormatDateInvalideException) {
							LOG.warn("Date de facturation invalide : {}", FormatDateInvalideException.getMessage());
							throw new ParametreInvalideException(
									"Date de facturation invalide : " + FormatDateInvalideException.getMessage());
						}
						// An absent or blank topSuiviTp means false. Otherwise the trimmed value
						// must be 1 or 0, or true or false in any case: ' TRUE ' gives true, and
						// 'yes' is rejected.
						boolean topSuiviTpBool = false;
						if ((topSuiviTp != null) && !topSuiviTp.trim().isEmpty()) {
							if (topSuiviTp.trim().equals("1") || topSuiviTp.trim().equalsIgnoreCase("true")) {
								topSuiviTpBool = true;
							} else if (topSuiviTp.trim().equals("0") || topSuiviTp.trim().equalsIgnoreCase("false")) {
								topSuiviTpBool = false;
							} else {
								LOG.warn("Top Suivi TP doit être booléen (0/1 ou false/true)");
								throw new ParametreInvalideException("Top Suivi TP doit être booléen (0/1 ou false/true)");
							}
						}
						// Reached only after every check has passed. The identifier and invoice
						// number are passed as received, already known to be exactly nine
						// characters.
						return new CheckDreCancelTask(this, session, numIdentFact, numFacture, dateFacture,
								topSuiviTpBool);
					} else {
						LOG.warn("Numéro de Facture  doit être sur 9 positions numériques ");
						throw new StructureIncorrecteException(
								"Numéro de Facture  doit être sur 9 positions numériques ");
					}
				} else {
					LOG.warn("Numéro de Facture obligatoire");
					throw new ParametreInvalideException("Numéro de Facture obligatoire");
				}
			} else {
				LOG.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
				throw new ParametreInvalideException(
						"Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			}
		} else {
			LOG.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		}

	}

}
