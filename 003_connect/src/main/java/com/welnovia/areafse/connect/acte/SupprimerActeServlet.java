/*
 * Validates a request to delete a forced act, identified by a billing identification number and a
 * service code, and returns a task that performs the deletion. Both parameters are required, and
 * the number must also pass the 9-position numeric check. Any failure throws
 * ParametreInvalideException before a task is built.
 */
package com.welnovia.areafse.connect.acte;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet du service de suppression d'acte
 *
 */
public class SupprimerActeServlet extends SessionServlet {
	private static final long	serialVersionUID		= 7474988495101607986L;
	/**
	 * Package-visible so that SupprimerActeTask can log under this servlet's logger.
	 */
	static Logger				logger					= LoggerFactory.getLogger(SupprimerActeServlet.class.getName());
	private static final String	PARAM_NUM_IDENT_FACT	= "numIdentFact";
	private static final String	PARAM_CODE_PRESTA		= "codePresta";

	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {

		// Validation des parametres
		String numIdentFact = request.getParameter(PARAM_NUM_IDENT_FACT);
		String codePresta = request.getParameter(PARAM_CODE_PRESTA);

		logger.debug("SupprimerActeServlet.processRequest(idSession=[{}], numIdentFact=[{}], codePresta=[{}])", session.getSessionId(), numIdentFact, codePresta);
		// Le numero d'identification de facturation est obligatoire
		if ((numIdentFact == null) || numIdentFact.trim().isEmpty()) {
			logger.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		}

		// Le numero de facturation est un numerique sur 9 digits
		if ((numIdentFact.length() != 9) || !StringUtil.estNumerique(numIdentFact)) {
			logger.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
		}

		// Le code de la prestation doit être renseigné
		if ((codePresta == null) || codePresta.trim().isEmpty()) {
			logger.warn("Code Prestation obligatoire");
			throw new ParametreInvalideException("Code Prestation obligatoire");
		}

		// Traitement de la demande
		final SupprimerActeTask task = new SupprimerActeTask(this, session, numIdentFact, codePresta);

		return task;
	}
}
