/*
 * Validates a request for a single one-off payment record and returns a OneOffPaymentTask that
 * performs the lookup. execute requires numIdentFact to be exactly 9 characters that pass
 * StringUtil.estNumerique, and requires the key parameter to parse as an int. Either failure
 * throws ParametreInvalideException, so no task is built.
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

public class OneOffPaymentServlet extends SessionServlet {

    private static final long serialVersionUID = 7474988495101607986L;

    /**
     * Package-visible so that OneOffPaymentTask can log through it.
     */
    static Logger logger = LoggerFactory.getLogger(OneOffPaymentServlet.class.getName());

    private static final String numIdentFactParam = "numIdentFact";
    private static final String oneOffPaymentKeyParam = "cleDetailAutrePaiement";

    @Override
    protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession invoiceSession) {
        final String numIdentFact = request.getParameter(numIdentFactParam);
        final String oneOffPaymentKeyStr = request.getParameter(oneOffPaymentKeyParam);

        logger.debug("RecupererPaiementsPonctuelsServlet.processRequest(idSession=[{}], numIdentFact[{}]])",
                invoiceSession.getSessionId(), numIdentFact);

        if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
            logger.warn("Numéro d'Identification de Facturation obligatoire");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
        }

        // This runs after the blank check, so numIdentFact is known to be non-null here. An
        // 8-character value such as "12345678" fails on length alone.
        if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
            logger.warn("Numéro d'Identification de Facturation "
                    + " doit être sur 9 positions numériques ");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation "
                    + " doit être sur 9 positions numériques ");
        }

        int oneOffPaymentKey = 0;
        try {
            // Integer.parseInt also throws NumberFormatException for null, so a missing key is
            // rejected here too. A signed value such as "-3" parses to -3 and passes, while
            // "2147483648" overflows int and is rejected.
            oneOffPaymentKey = Integer.parseInt(oneOffPaymentKeyStr);
        } catch (final NumberFormatException e) {
            logger.warn("Cle detail autre paiement non numérique");
            throw new ParametreInvalideException("Cle detail autre paiement" + "non numérique");
        }

        return new OneOffPaymentTask(this, invoiceSession, numIdentFact, oneOffPaymentKey);
    }
}
