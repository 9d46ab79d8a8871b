/*
 * Serves the reader-list request. It takes no parameters, does no validation and just returns a
 * ListeLecteursTask for the session, which does the listing when executed.
 */
package com.welnovia.areafse.connect.lecteur;

import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListeLecteursServlet extends SessionServlet {
	private static final long serialVersionUID = 4432354306239832889L;

	/**
	 * Also used by ListeLecteursTask for its log lines.
	 */
	static Logger logger = LoggerFactory.getLogger(ListeLecteursServlet.class.getName());

	@Override
	@SuppressWarnings("unused")
	protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {
		return new ListeLecteursTask(this, session);
	}
}
