/*
 * Validates a request for transfer details and builds the task that fetches them. The identifier,
 * recipient RSP key and amount are required; the key must parse as an int and the amount as a
 * long. The accounting date and the two transfer labels are read but not checked, so they may be
 * null. The first failure is logged and thrown as a ParametreInvalideException; otherwise a
 * RecupererVirementsTask receives all six values.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet de récupération du détail d'un virement.
 * 
 */
public class RecupererVirementsServlet extends SessionServlet {

    /**
     * ID de sérialisation de la servlet.
     */
    private static final long serialVersionUID = 7474988495101607986L;

    /**
     * Logger.
     */
    static Logger LOGGER = LoggerFactory.getLogger(RecupererVirementsServlet.class.getName());

    /**
     * Paramètre : identifiant de facturation.
     */
    private static final String PARAM_NUM_IDENT_FACT = "numIdentFact";

    /**
     * Paramètre : clé destinataire RSP.
     */
    private static final String PARAM_CLE_DEST_RSP = "cleDestRsp";

    /**
     * Paramètre : libellé virement 1.
     */
    private static final String PARAM_LIB_VIR_1 = "libVir1";

    /**
     * Paramètre : libellé virement 2.
     */
    private static final String PARAM_LIB_VIR_2 = "libVir2";

    /**
     * Paramètre : date comptable.
     */
    private static final String PARAM_DATE_COMPTABLE = "dateComptable";

    /**
     * Paramètre : montant du virement.
     */
    private static final String PARAM_MONTANT_VIREMENT = "montantVirement";

    @Override
    protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {

        // Récupération des paramètres
        String idFact = request.getParameter(PARAM_NUM_IDENT_FACT);
        String cleDestRspStr = request.getParameter(PARAM_CLE_DEST_RSP);
        // The date is forwarded as a raw string; no format is enforced here.
        String dateComptable = request.getParameter(PARAM_DATE_COMPTABLE);
        String libVir1 = request.getParameter(PARAM_LIB_VIR_1);
        String libVir2 = request.getParameter(PARAM_LIB_VIR_2);
        String montantVirementStr = request.getParameter(PARAM_MONTANT_VIREMENT);

        // Checks run in order: identifier, key, then amount, so the first bad field is the one
        // reported.
        if (idFact == null || idFact.trim().isEmpty()) {
            LOGGER.warn("Identifiant de Facturation obligatoire");
            throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
        }
        if (cleDestRspStr == null || cleDestRspStr.trim().isEmpty()) {
            LOGGER.warn("Clé Destinataire RSP obligatoire");
            throw new ParametreInvalideException("Clé Destinataire RSP obligatoire");
        }
        int cleDestRsp;
        try {
            // The recipient key is rejected if it is outside int range, for example "3000000000".
            cleDestRsp = Integer.parseInt(cleDestRspStr);
        } catch (NumberFormatException nfe) {
            LOGGER.warn("Clé Destinataire RSP non numérique");
            throw new ParametreInvalideException("Clé Destinataire RSP non numérique");
        }
        // The log and exception texts differ slightly, but both mark the amount as missing.
        if (montantVirementStr == null || montantVirementStr.trim().isEmpty()) {
            LOGGER.warn("Montant Virement obligatoire");
            throw new ParametreInvalideException("Montant Virement RSP obligatoire");
        }
        Long montantVirement;
        try {
            // parseLong accepts only whole numbers with an optional sign, so "1250" passes while
            // "12.50" is rejected as non-numeric.
            montantVirement = Long.parseLong(montantVirementStr);
        } catch (NumberFormatException nfe) {
            LOGGER.warn("Montant Virement non numérique");
            throw new ParametreInvalideException("Montant Virement non numérique");
        }

        // The amount is boxed into a Long, and the date and labels go through untouched, possibly
        // null.
        return new RecupererVirementsTask(this, session, idFact, cleDestRsp, dateComptable, libVir1, libVir2, montantVirement);

    }

}
