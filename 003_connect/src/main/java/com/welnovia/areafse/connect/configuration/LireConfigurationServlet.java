/*
 * Handles a configuration-read request for an existing session. It checks no parameters and simply
 * returns a LireConfigurationTask bound to that session, so the actual reading happens in the
 * task's execute method.
 */
package com.welnovia.areafse.connect.configuration;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

public class LireConfigurationServlet extends SessionServlet {
	private static final long serialVersionUID = 4432354306239832889L;

	/**
	 * Shared with LireConfigurationTask, which logs through it.
	 */
	static Logger logger = LoggerFactory.getLogger(LireConfigurationServlet.class.getName());

	@Override
	@SuppressWarnings("unused")
	protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {
		logger.debug("LireConfigurationServlet.processRequest(idSession=[{}])", session.getSessionId());

		return new LireConfigurationTask(this, session);
	}
}
