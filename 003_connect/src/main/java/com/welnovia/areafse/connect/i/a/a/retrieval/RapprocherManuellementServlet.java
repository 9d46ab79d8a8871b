/*
 * Validates a manual matching request that links an invoice to an RSP, then returns the task that
 * performs it. The billing identifier, invoice key and RSP key are read and logged first, then
 * checked in order: identifier present, invoice key present and numeric, RSP key present and
 * numeric. The first failure is logged and thrown as a ParametreInvalideException, so a bad
 * request never reaches RapprocherManuellementTask.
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
 * Servlet de rapprochement manuel.
 * 
 */
public class RapprocherManuellementServlet extends SessionServlet {

    /**
     * ID de sérialisation de la servlet.
     */
    private static final long serialVersionUID = 7474988495101607986L;

    /**
     * Logger.
     */
    static Logger LOGGER = LoggerFactory.getLogger(RapprocherManuellementServlet.class.getName());

    /**
     * Paramètre : identifiant de facturation.
     */
    private static final String PARAM_NUM_IDENT_FACT = "numIdentFact";

    /**
     * Paramètre : clé facture.
     */
    private static final String PARAM_CLE_FACT = "cleFact";

    /**
     * Paramètre : clé RSP.
     */
    private static final String PARAM_CLE_RSP = "cleRsp";

    /**
     * Returns the task to schedule; the request is not answered here.
     */
    @Override
    protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {

        // Récupération des paramètres
        String idFact = request.getParameter(PARAM_NUM_IDENT_FACT);
        String cleFactStr = request.getParameter(PARAM_CLE_FACT);
        String cleRspStr = request.getParameter(PARAM_CLE_RSP);

        // On enregistre dans le log le fait qu'on aie bien reçu la requête.
        LOGGER.debug("RapprocherManuellement.processRequest(idSession=[{}], numIdentFact[{}], cleFact[{}], cleRsp[{}])", new Object[] {session.getSessionId(), idFact, cleFactStr, cleRspStr});

        // Whitespace-only identifiers are rejected, yet a valid one is forwarded without trimming.
        if (idFact == null || idFact.trim().isEmpty()) {
            LOGGER.warn("Identifiant de Facturation obligatoire");
            throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
        }
        if (cleFactStr == null || cleFactStr.trim().isEmpty()) {
            LOGGER.warn("Clé Facture obligatoire");
            throw new ParametreInvalideException("Clé Facture obligatoire");
        }
        int cleFacture;
        try {
            // Integer.parseInt takes an optional sign, so "-3" passes, while "3.0" or " 3" are
            // rejected as non-numeric.
            cleFacture = Integer.parseInt(cleFactStr);
        } catch (NumberFormatException nfe) {
            LOGGER.warn("Clé Facture non numérique");
            throw new ParametreInvalideException("Clé Facture non numérique");
        }
        // The RSP key is only examined once the invoice key has parsed, so with both bad the error
        // names the invoice key.
        if (cleRspStr == null || cleRspStr.trim().isEmpty()) {
            LOGGER.warn("Clé RSP obligatoire");
            throw new ParametreInvalideException("Clé RSP obligatoire");
        }
        int cleRsp;
        try {
            // Values above 2147483647 overflow int and fail here as non-numeric.
            cleRsp = Integer.parseInt(cleRspStr);
        } catch (NumberFormatException nfe) {
            LOGGER.warn("Clé RSP non numérique");
            throw new ParametreInvalideException("Clé RSP non numérique");
        }

        // Both keys reach the task as ints in the same order they were checked: invoice key, then
        // RSP key.
        return new RapprocherManuellementTask(this, session, idFact, cleFacture, cleRsp);

    }

}
