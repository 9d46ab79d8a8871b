/*
 * Validates the parameters of an invoice deletion request and returns a DeleteInvoiceTask that
 * will perform the deletion for the session. The checks mirror those of CheckDreCancelServlet
 * without the topSuiviTp flag: a required nine-digit billing identifier, a required nine-digit
 * invoice number, then an AAAAMMJJ invoice date. The first failing check is logged at warn level
 * and thrown, so later parameters are not examined.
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

public class DeleteInvoiceServlet extends SessionServlet {

	private static final long SERIAL_VERSION_UID = -8168398567187785497L;

	static Logger LOG = LoggerFactory.getLogger(DeleteInvoiceServlet.class.getName());

	/**
	 * All three parameters are required, and none is optional here.
	 */
	private static final String NUM_IDENT_FACT_PARAM = "numIdentFact";
	private static final String NUM_FACTURE_PARAM = "numFacture";
	private static final String DATE_FACTURE_PARAM = "dateFacture";

	/**
	 * Constructeur par défaut.
	 */
	public DeleteInvoiceServlet() {
	}

	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {

		String numIdentFact = request.getParameter(NUM_IDENT_FACT_PARAM);
		String numFacture = request.getParameter(NUM_FACTURE_PARAM);
		String dateFacture = request.getParameter(DATE_FACTURE_PARAM);

		LOG.debug(
				"SupprimerFactureServlet.processRequest(idSession=[{}], numIdentFact=[{}], numFacture=[{}], dateFacture=[{}])",
				session.getSessionId(), numIdentFact, numFacture, dateFacture);

		// Presence is tested on the trimmed value but length on the raw one. So ' 12345678' (nine
		// characters with a leading space) passes the length test and then depends on
		// StringUtil.estNumerique.
		if ((numIdentFact != null) && !numIdentFact.trim().isEmpty()) {
			if ((numIdentFact.length() == 9) && StringUtil.estNumerique(numIdentFact)) {
				if ((numFacture != null) && !numFacture.trim().isEmpty()) {
					// A malformed invoice number raises StructureIncorrecteException, while a
					// malformed identifier raises ParametreInvalideException.
					if ((numFacture.length() == 9) && StringUtil.estNumerique(numFacture)) {
						try {
							// Only validates the date. The parsed result is discarded, and the raw
							// string goes to the task.
							DateUtil.parserAAAAMMJJ(dateFacture);
						} catch (FormatDateInvalideException FormatDateInvalideException) {
							LOG.warn("Date de facturation invalide : {}", FormatDateInvalideException.getMessage());
							throw new ParametreInvalideException(
									"Date de facturation invalide : " + FormatDateInvalideException.getMessage());
						}
						// Reached only after every check has passed. The values are passed as
						// received, untrimmed.
						return new DeleteInvoiceTask(this, session, numIdentFact, numFacture, dateFacture);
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
