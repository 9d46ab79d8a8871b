/*
 * Validates a request that submits a report for an invoice and turns it into a task for the
 * current session. execute reads seven request parameters and stops at the first missing or
 * malformed one with ParametreInvalideException. It then unmarshals the report XML into a
 * CesiRapportDto and passes all values to an EnvoyerRapportReclamationTask. That task is returned
 * to the SessionServlet base rather than run here, and no state is kept between requests beyond
 * the static logger.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.cesi.CesiRapportDto;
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

public class AttachReportServlet extends SessionServlet {

	private static final long serialVersionUID = 7474988495101607986L;

	/**
	 * Package-visible rather than private, so other classes in this package can log through it.
	 */
	static Logger logger = LoggerFactory.getLogger(AttachReportServlet.class.getName());

	/**
	 * Request parameter names: the client must send exactly these keys, and each value is read
	 * once at the top of execute.
	 */
	private static final String numIdentFactParam = "numIdentFact";
	private static final String numFactureParam = "numFacture";
	private static final String dateFactureParam = "dateFacture";
	private static final String rapportCesiParam = "rapportCesi";
	private static final String publisherNameParam = "nomEditeur";
	private static final String softwareNameParam = "nomLogiciel";
	private static final String softwareVersionParam = "versionLogiciel";

	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request,
			final InvoiceSession invoiceSession) {
		final String numIdentFact = request.getParameter(numIdentFactParam);
		final String numFacture = request.getParameter(numFactureParam);
		final String dateFacture = request.getParameter(dateFactureParam);
		final String rapportCesiStr = request.getParameter(rapportCesiParam);
		final String publisherName = request.getParameter(publisherNameParam);
		final String softwareName = request.getParameter(softwareNameParam);
		final String softwareVersion = request.getParameter(softwareVersionParam);

		logger.debug(
				"AjouterPjServlet.processRequest(idSession=[{}], numIdentFact=[{}], numFacture=[{}], dateFacture=[{}])",
				invoiceSession.getSessionId(), numIdentFact, numFacture, dateFacture);

		// The checks run in this fixed order and stop at the first failure, so a request missing
		// both numIdentFact and numFacture is reported only for numIdentFact. A value made only of
		// spaces, such as "   ", counts as missing because of trim().
		if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
			logger.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		}

		if (numFacture == null || numFacture.trim().isEmpty()) {
			logger.warn("Numéro de Facture obligatoire");
			throw new ParametreInvalideException("Numéro de Facture obligatoire");
		}

		// The parsed date is thrown away, so the call serves only to validate the YYYYMMDD form,
		// and the task receives the original dateFacture string. FormatDateInvalideException is
		// rethrown as ParametreInvalideException so every rejection in execute has the same type.
		try {
			DateUtil.parserAAAAMMJJ(dateFacture);
		} catch (final FormatDateInvalideException e) {
			logger.warn("Date de facturation invalide : {}", e.getMessage());
			throw new ParametreInvalideException(
					"Date de facturation invalide : " + e.getMessage());
		}

		if (rapportCesiStr == null || rapportCesiStr.trim().isEmpty()) {
			logger.warn("Rapport Réclamation obligatoire");
			throw new ParametreInvalideException("Rapport Réclamation obligatoire");
		}

		if (publisherName == null || publisherName.trim().isEmpty()) {
			logger.warn("Nom de l'Éditeur obligatoire");
			throw new ParametreInvalideException("Nom de l'Éditeur obligatoire");
		}

		if (softwareName == null || softwareName.trim().isEmpty()) {
			logger.warn("Nom du Logiciel obligatoire");
			throw new ParametreInvalideException("Nom du Logiciel obligatoire");
		}

		if (softwareVersion == null || softwareVersion.trim().isEmpty()) {
			logger.warn("Version du Logiciel obligatoire");
			throw new ParametreInvalideException("Version du Logiciel obligatoire");
		}

		// Unmarshalling happens only after every parameter has passed, so a rejected request never
		// reaches the XML parser. The binding name selects the mapping used to build the
		// CesiRapportDto.
		final CesiRapportDto oCesiReport =
				(CesiRapportDto) XMLFormatter.XmlToObject(new StringReader(rapportCesiStr),
						BindingName.CESI_RAPPORT.getBindingName(), CesiRapportDto.class);

		return new EnvoyerRapportReclamationTask(this, invoiceSession, numIdentFact, numFacture,
				dateFacture, oCesiReport, publisherName, softwareName, softwareVersion);
	}
}
