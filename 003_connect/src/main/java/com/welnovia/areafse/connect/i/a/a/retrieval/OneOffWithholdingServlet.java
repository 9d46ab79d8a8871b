/*
 * Validates a request for a single one-off withholding record and returns a OneOffWithholdingTask
 * that performs the lookup. execute requires numIdentFact to be exactly 9 characters that pass
 * StringUtil.estNumerique, and requires cleMfi to parse as an int. Either failure throws
 * ParametreInvalideException, so no task is built.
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

public class OneOffWithholdingServlet extends SessionServlet {

    private static final long serialVersionUID = 7474988495101607986L;

    /**
     * Package-visible so that OneOffWithholdingTask can log through it.
     */
    static Logger logger = LoggerFactory.getLogger(OneOffWithholdingServlet.class.getName());

    private static final String numIdentFactParam = "numIdentFact";
    private static final String mfiKeyParam = "cleMfi";

    @Override
    protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession invoiceSession) {
        final String numIdentFact = request.getParameter(numIdentFactParam);
        final String mfiKeyStr = request.getParameter(mfiKeyParam);

        logger.debug("RecupererRetenuePonctuelleServlet.processRequest(idSession=[{}], numIdentFact[{}]])",
                invoiceSession.getSessionId(), numIdentFact);

        if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
            logger.warn("Numéro d'Identification de Facturation obligatoire");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
        }

        // This runs after the blank check, so numIdentFact is known to be non-null here. A
        // 10-character value such as "1234567890" fails on length alone.
        if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
            logger.warn("Numéro d'Identification de Facturation "
                    + " doit être sur 9 positions numériques ");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation "
                    + " doit être sur 9 positions numériques ");
        }

        int mfiKey = 0;
        try {
            // Integer.parseInt also throws NumberFormatException for null, so an absent cleMfi is
            // rejected. Signed values such as "-7" pass, while text beyond the int range is
            // rejected.
            mfiKey = Integer.parseInt(mfiKeyStr);
        } catch (final NumberFormatException e) {
            logger.warn("Cle Mfi non numérique");
            throw new ParametreInvalideException("Cle Mfi non numérique");
        }

        return new OneOffWithholdingTask(this, invoiceSession, numIdentFact, mfiKey);
    }
}
