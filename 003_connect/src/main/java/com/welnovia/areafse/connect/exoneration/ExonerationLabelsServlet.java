/*
 * Validates the "regime" parameter of a session request and hands the lookup to an
 * ExonerationLabelsTask. A missing, blank or unknown regime code is rejected with
 * ParametreInvalideException before any task is built, so the task only receives a trimmed code
 * that Regime.getFromCode accepted.
 */
package com.welnovia.areafse.connect.exoneration;

import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExonerationLabelsServlet extends SessionServlet {

	private static final long	serialVersionUID	= 7474988495101607986L;

	static Logger				logger				= LoggerFactory.getLogger(ExonerationLabelsServlet.class.getName());

	private static final String	REGIME_PARAM		= "regime";

	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {
		String regime = request.getParameter(REGIME_PARAM);

		logger.debug("RecupererListeLibellesTauxExonerationsServlet.processRequest(idSession=[{}], regime[{}])", session.getSessionId(), regime);

		// vérification des paramètres obligatoires
		if ((regime == null) || regime.trim().isEmpty()) {
			logger.warn("Code Régime obligatoire");
			// A code made only of spaces counts as missing, because the check runs on the trimmed
			// value.
			throw new ParametreInvalideException("Code Régime obligatoire");
		}
		else {
			// Both the check below and the task use the trimmed code, so " X " reaches the task as
			// "X".
			regime = regime.trim();
			try {
				// The returned value is ignored. The call serves only as an existence check, since
				// an unknown code throws ValeurChampInterditeException, which is turned into a
				// parameter error.
				Regime.getFromCode(regime);
			} catch (@SuppressWarnings("unused") final ValeurChampInterditeException e) {
				logger.warn("Code Grand Régime inconnu [{}]", regime);
				throw new ParametreInvalideException("Code Grand Régime inconnu [" + regime + "]");
			}
			return new ExonerationLabelsTask(this, session, regime);
		}
	}

}
