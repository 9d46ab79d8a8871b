/*
 * Validates a request to create an EmetteurConfiance entry from numIdentFact and adrEmetConfiance,
 * then returns the task that performs the creation. The checks run in order and stop at the first
 * failure, which logs a warning and throws ParametreInvalideException. As a result, no task is
 * built for an invalid request.
 */
package com.welnovia.areafse.connect.trust.issuer;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreerEmetteurConfianceServlet extends SessionServlet {
    private static final long serialVersionUID = 7474988495101607986L;

    static Logger logger = LoggerFactory.getLogger(CreerEmetteurConfianceServlet.class.getName());

    private static final String paramNumIdentFact = "numIdentFact";

    private static final String paramAdrEmetConfiance = "adrEmetConfiance";

    public CreerEmetteurConfianceServlet() { }

    @Override
    protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession invoiceSession) {
        String numIdentFact = request.getParameter(paramNumIdentFact);
        String adrEmetConfiance = request.getParameter(paramAdrEmetConfiance);

        logger.debug("CreerEmetteurConfianceServlet(idSession=[{}], numIdentFact=[{}], adrEmetConfiance=[{}])",
                invoiceSession.getSessionId(), numIdentFact, adrEmetConfiance);

        if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
            logger.warn("Numéro d'Identification de Facturation obligatoire");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
        } else if (numIdentFact.length() != 9 || ! StringUtil.estNumerique(numIdentFact)) {
            logger.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
        } else if (adrEmetConfiance == null || adrEmetConfiance.trim().isEmpty()) {
        	logger.warn("Adresse Emetteur de Confiance obligatoire");
            throw new ParametreInvalideException("Adresse Emetteur de Confiance obligatoire");        	
        }

        // Both values go to the task exactly as received, without trimming.
        return new CreerEmetteurConfianceTask(this, invoiceSession, numIdentFact, adrEmetConfiance);
    }
}
