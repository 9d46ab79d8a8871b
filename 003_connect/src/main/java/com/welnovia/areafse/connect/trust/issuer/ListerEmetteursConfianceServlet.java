/*
 * Validates a request for the EmetteurConfiance entries of one numIdentFact and returns the task
 * that fetches them. Only presence is checked here. Unlike CreerEmetteurConfianceServlet, this
 * servlet applies no 9-digit check, so any non-blank value reaches the task unchanged.
 */
package com.welnovia.areafse.connect.trust.issuer;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListerEmetteursConfianceServlet extends SessionServlet {
    private static final long serialVersionUID = 7474988495101607986L;

    static Logger logger = LoggerFactory.getLogger(ListerEmetteursConfianceServlet.class.getName());

    private static final String paramNumIdentFact = "numIdentFact";

    public ListerEmetteursConfianceServlet() { }

    @Override
    protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession invoiceSession) {
        String numIdentFact = request.getParameter(paramNumIdentFact);

        logger.debug("RecupererListeConventionsServlet.processRequest(idSession=[{}], numIdentFact[{}])", invoiceSession.getSessionId(), numIdentFact);

        // Null, empty and all-space values are rejected with a warning and a
        // ParametreInvalideException before any task exists.
        if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
            logger.warn("Identifiant de Facturation obligatoire");
            throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
        }

        return new ListerEmetteursConfianceTask(this, invoiceSession, numIdentFact);
    }
}
