/*
 * Builds a Configuration snapshot from the two versions held by InfoUtils, the SsvGateway
 * configuration and the StsLibrary version, and posts it on the task queue as the session's
 * result.
 */
package com.welnovia.areafse.connect.configuration;

import com.welnovia.areafse.commons.config.Configuration;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.fsvwriter.StsLibrary;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.InfoUtils;

final class LireConfigurationTask extends ConfiguredRunnable {
	private LireConfigurationServlet servlet;

	public LireConfigurationTask(LireConfigurationServlet servlet, InvoiceSession session) {
		super(session);
		this.servlet = servlet;
	}

	@Override
	public final void execute() {
		LireConfigurationServlet.logger.debug("Début du processus de récupération des fichiers SCOR (CNDA)");
		Object resultat;
		try {
			Configuration config = new Configuration(InfoUtils.getInstance().getVersionAreaFse(),
					InfoUtils.getInstance().getVersionCdc(), SsvGateway.lireConfig(), StsLibrary.lireVersion());

			// The gateway's error label sets the return code. Only the exact string "OK" gives
			// CodeRetour.OK. Any other label, null included, gives WARNING with that label as the
			// message, and the configuration is still returned.
			if ("OK".equals(config.getConfigSV().getErrLib())) {
				resultat = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), config);
			} else {
				resultat = new HTTPResponse(CodeRetour.WARNING, config.getConfigSV().getErrLib(),
						context.getSessionId(), config);
			}
		} catch (Exception e) {
			// Exceptions become the queued result instead of propagating.
			resultat = e;
		}
		context.getTaskQueue().putResult(resultat);
		LireConfigurationServlet.logger.debug("Fin du processus de récupération des fichiers SCOR (CNDA)");
	}
}
