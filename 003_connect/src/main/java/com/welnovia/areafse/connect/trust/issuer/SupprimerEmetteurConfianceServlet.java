/*
 * Validates a request to delete an EmetteurConfiance entry and returns the task that performs the
 * deletion. Both parameters only have to be non-blank. numIdentFact gets no 9-digit check here,
 * unlike in CreerEmetteurConfianceServlet, so this servlet accepts values that creation rejects.
 */
package com.welnovia.areafse.connect.trust.issuer;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SupprimerEmetteurConfianceServlet extends SessionServlet {
    private static final long serialVersionUID = 7474988495101607986L;

    static Logger logger = LoggerFactory.getLogger(SupprimerEmetteurConfianceServlet.class.getName());

    private static final String paramNumIdentFact = "numIdentFact";

    private static final String paramAdrEmetConfiance = "adrEmetConfiance";

    public SupprimerEmetteurConfianceServlet() { }

    @Override
    protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession invoiceSession) {
        String numIdentFact = request.getParameter(paramNumIdentFact);
        String adrEmetConfiance = request.getParameter(paramAdrEmetConfiance);

        logger.debug("SupprimerEmetteurConfianceServlet(idSession=[{}], numIdentFact=[{}], adrEmetConfiance=[{}])",
                invoiceSession.getSessionId(), numIdentFact, adrEmetConfiance);

        // Checks stop at the first failure, which logs a warning and throws
        // ParametreInvalideException. numIdentFact is therefore reported before adrEmetConfiance,
        // and no task is built.
        if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
            logger.warn("Identifiant de Facturation obligatoire");
            throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
        } else if (adrEmetConfiance == null || adrEmetConfiance.trim().isEmpty()) {
        	logger.warn("Adresse Emetteur de Confiance obligatoire");
            throw new ParametreInvalideException("Adresse Emetteur de Confiance obligatoire");        	
        }

        return new SupprimerEmetteurConfianceTask(this, invoiceSession, numIdentFact, adrEmetConfiance);
    }
}
