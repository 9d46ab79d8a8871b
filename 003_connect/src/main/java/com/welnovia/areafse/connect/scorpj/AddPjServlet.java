/*
 * Checks the parameters of an attachment upload and builds an AddPjTask from them. The checks run
 * in a fixed order: numIdentFact, numFacture, the dateFacture format, then pj. The first failure
 * throws ParametreInvalideException, so each request reports only one problem. The pj parameter is
 * XML that is unmarshalled into a ScorPjDto with the SCOR_PJ binding, and the task receives the
 * DTO rather than the raw string.
 */
package com.welnovia.areafse.connect.scorpj;

import com.welnovia.areafse.commons.dto.scor.ScorPjDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import java.io.StringReader;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddPjServlet extends SessionServlet {

	private static final long	serialVersionUID		= 7474988495101607986L;

	static Logger				logger					= LoggerFactory.getLogger(AddPjServlet.class.getName());

	private static final String	PARAM_NUM_IDENT_FACT	= "numIdentFact";

	private static final String	PARAM_NUM_FACTURE		= "numFacture";

	private static final String	PARAM_DATE_FACTURE		= "dateFacture";

	private static final String	PARAM_PJ				= "pj";

	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {
		String numIdentFact = request.getParameter(PARAM_NUM_IDENT_FACT);
		String numFacture = request.getParameter(PARAM_NUM_FACTURE);
		String dateFacture = request.getParameter(PARAM_DATE_FACTURE);
		String pj = request.getParameter(PARAM_PJ);

		// The pj payload is left out of this log line; only the identifying fields and the session
		// id are written.
		logger.debug("AjouterPjServlet.processRequest(idSession=[{}], numIdentFact=[{}], numFacture=[{}], dateFacture=[{}])", session.getSessionId(), numIdentFact,
				numFacture, dateFacture);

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
				// The parsed date is discarded, and the task receives the raw dateFacture string,
				// so this call acts only as a format check.
				DateUtil.parserAAAAMMJJ(dateFacture);
			} catch (final FormatDateInvalideException e) {
				logger.warn("Date de facturation invalide : {}", e.getMessage());
				throw new ParametreInvalideException("Date de facturation invalide : " + e.getMessage());
			}

			if ((pj == null) || pj.trim().isEmpty()) {
				logger.warn("PJ obligatoire");
				throw new ParametreInvalideException("PJ obligatoire");
			}

			// Parsing comes after every parameter check. It is not wrapped in a try, so whatever
			// XMLFormatter throws propagates out of execute instead of becoming a
			// ParametreInvalideException.
			ScorPjDto scorPjDto = (ScorPjDto) XMLFormatter.XmlToObject(new StringReader(pj), BindingName.SCOR_PJ.getBindingName(), ScorPjDto.class);

			return new AddPjTask(this, session, numIdentFact, numFacture, dateFacture, scorPjDto);
		}
	}

}
