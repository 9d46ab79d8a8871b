/*
 * Validates a request to create a forced act and turns it into a task to run later. It reads the
 * billing identification number and an XML act from the request parameters, and throws
 * ParametreInvalideException if either is missing or the number is malformed. It then unmarshals
 * the XML into a Table1ForcageDto through the FORCAGE_ACTE binding and stamps the number on it.
 * Nothing is stored here: the write happens when the returned CreerActeTask is executed.
 */
package com.welnovia.areafse.connect.acte;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import java.io.StringReader;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet du service de création d'acte
 *
 */
public class CreerActeServlet extends SessionServlet {
	private static final long	serialVersionUID		= 7474988495101607986L;
	/**
	 * Package-visible so that CreerActeTask can log under this servlet's logger.
	 */
	static Logger				logger					= LoggerFactory.getLogger(CreerActeServlet.class.getName());
	private static final String	PARAM_NUM_IDENT_FACT	= "numIdentFact";
	private static final String	PARAM_ACTE_FORCE		= "acteForce";

	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {

		// Validation des parametres
		String numIdentFact = request.getParameter(PARAM_NUM_IDENT_FACT);
		String acteForceXML = request.getParameter(PARAM_ACTE_FORCE);

		logger.debug("CreerActeServlet(idSession=[{}], numIdentFact=[{}])", session.getSessionId(), numIdentFact);
		// Le numero d'identification de facturation est obligatoire
		if ((numIdentFact == null) || numIdentFact.trim().isEmpty()) {
			logger.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		}

		// Numero de facture est un numero sur 9 positions
		if ((numIdentFact.length() != 9) || !StringUtil.estNumerique(numIdentFact)) {
			logger.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
		}

		// L'acte forcé est obligatoire
		if ((acteForceXML == null) || acteForceXML.trim().isEmpty()) {
			logger.warn("Acte obligatoire");
			throw new ParametreInvalideException("Acte obligatoire");
		}

		// Unmarshalling runs only after every parameter check has passed, so an invalid request
		// never reaches the XML parser. The cast relies on the FORCAGE_ACTE binding producing a
		// Table1ForcageDto.
		final Table1ForcageDto acteForce = (Table1ForcageDto) XMLFormatter.XmlToObject(new StringReader(acteForceXML), BindingName.FORCAGE_ACTE.getBindingName(),
				Table1ForcageDto.class);

				// The validated request parameter is set after unmarshalling, so it replaces
				// whatever billing identification the XML itself carried.
				acteForce.setIdFact(numIdentFact);
		// Traitement de la demande
		final CreerActeTask task = new CreerActeTask(this, session, acteForce);

		// The task is returned without being run; the act is created only in
		// CreerActeTask.execute.
		return task;
	}
}
