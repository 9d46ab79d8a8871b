/*
 * Handles a request for the list of correspondences. The request has no parameters, so nothing is
 * validated, and execute only logs the session id and returns a RecupererListeCorrespondancesTask
 * bound to the caller's session.
 */
package com.welnovia.areafse.connect.amc.correspondence.list;

import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecupererListeCorrespondancesServlet extends SessionServlet {
    private static final long serialVersionUID = 7474988495101607986L;

    static Logger logger = LoggerFactory.getLogger(RecupererListeCorrespondancesServlet.class.getName());

    public RecupererListeCorrespondancesServlet() { }

    @Override
    protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession invoiceSession) {

        logger.debug("RecupererListeCorrespondancesServlet.processRequest(idSession=[{}])", invoiceSession.getSessionId());

        // A new task is built for each request, holding only the session and this servlet.
        return new RecupererListeCorrespondancesTask(this, invoiceSession);
    }
}
