/*
 * Validates a request that identifies one transfer by several fields together and returns a
 * TransferTask that looks it up. numIdentFact must be 9 characters that pass
 * StringUtil.estNumerique, the destination key must parse as an int and the amount must parse as a
 * long. accountingDate and both labels are not checked and are null when the client omits them.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransferServlet extends SessionServlet {

	private static final long serialVersionUID = 7474988495101607986L;

	/**
	 * Package-visible so that TransferTask can log through it.
	 */
	static Logger logger = LoggerFactory.getLogger(TransferServlet.class.getName());

	private static final String numIdentFactParam = "numIdentFact";
	private static final String destinationKeyParam = "cleDestRsp";
	private static final String accountingDateParam = "dateComptable";
	private static final String transferLabel1Param = "libVir1";
	private static final String transferLabel2Param = "libVir2";
	private static final String transferAmountParam = "montantVirement";

	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession invoiceSession) {
		final String numIdentFact = request.getParameter(numIdentFactParam);
		final String destinationKeyStr = request.getParameter(destinationKeyParam);
		final String accountingDate = request.getParameter(accountingDateParam);
		final String transferLabel1 = request.getParameter(transferLabel1Param);
		final String transferLabel2 = request.getParameter(transferLabel2Param);
		final String transferAmountStr = request.getParameter(transferAmountParam);

		logger.debug("RecupererRetenuePonctuelleServlet.processRequest(idSession=[{}], numIdentFact[{}]])",
				invoiceSession.getSessionId(), numIdentFact);

		if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
			logger.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		}

		// This runs after the blank check, so numIdentFact is non-null here. "12345678" fails on
		// length before the digit test is considered.
		if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
			logger.warn("Numéro d'Identification de Facturation "
					+ " doit être sur 9 positions numériques ");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation "
					+ " doit être sur 9 positions numériques ");
		}

		int destinationKey = 0;
		try {
			// A missing or non-integer cleDestRsp throws NumberFormatException and is turned into
			// ParametreInvalideException. Signed values such as "-1" pass.
			destinationKey = Integer.parseInt(destinationKeyStr);
		} catch (final NumberFormatException e) {
			logger.warn("Cle dest rsp  non numérique");
			throw new ParametreInvalideException("Cle dest rsp non numérique");
		}

		long transferAmount = 0;
		try {
			// Long.valueOf accepts the full long range, so an amount such as "12345678901", which
			// would overflow an int, is accepted. Decimal text such as "12.50" throws
			// NumberFormatException and is rejected, so the amount must be sent as a whole number.
			transferAmount = Long.valueOf(transferAmountStr);
		} catch (final NumberFormatException e) {
			logger.warn("mtVir non numérique {}", transferAmountStr);
			throw new ParametreInvalideException("mtVir non numérique");
		}

		return new TransferTask(this, invoiceSession, numIdentFact, destinationKey,
				accountingDate, transferLabel1, transferLabel2, transferAmount);
	}
}
