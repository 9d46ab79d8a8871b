/*
 * Validates the request that marks an AMC share of an invoice as paid, then returns the task that
 * does the work. The billing identifier, invoice key and AMC flag are read, logged, and checked in
 * a fixed order; the first bad value is logged and thrown as a ParametreInvalideException, so no
 * task is built. On success the parsed int key and boolean flag go to MarquerPartCommePayeeTask.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.util.Convert;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet permettant de marquer une part AMC comme payée.
 */
public class MarquerPartCommePayeeServlet extends SessionServlet {

    /**
     * ID de sérialisation de la servlet.
     */
    private static final long serialVersionUID = 7474988495101607986L;

    /**
     * Logger.
     */
    static Logger LOGGER = LoggerFactory.getLogger(MarquerPartCommePayeeServlet.class.getName());

    /**
     * Paramètre : identifiant de facturation.
     */
    private static final String PARAM_NUM_IDENT_FACT = "numIdentFact";

    /**
     * Paramètre : clé facture.
     */
    private static final String PARAM_CLE_FACT = "cleFact";

    /**
     * Paramètre : top Part AMC.
     */
    private static final String PARAM_TOP_PART_AMC = "topPartAmc";

    /**
     * Returns the task to run rather than a response; every validation error leaves as an
     * exception before any task exists.
     */
    @Override
    protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {

        // Récupération des paramètres
        String idFact = request.getParameter(PARAM_NUM_IDENT_FACT);
        String cleFactStr = request.getParameter(PARAM_CLE_FACT);
        String topPartAmcStr = request.getParameter(PARAM_TOP_PART_AMC);

        // On enregistre dans le log le fait qu'on aie bien reçu la requête.
        LOGGER.debug("MarquerPartCommePayeeServlet.processRequest(idSession=[{}], numIdentFact[{}], cleFact[{}], topPartAmc[{}])", new Object[] {session.getSessionId(), idFact, cleFactStr, topPartAmcStr});

        // The trimmed test rejects both null and whitespace-only values, but the identifier itself
        // is passed on untrimmed.
        if (idFact == null || idFact.trim().isEmpty()) {
            LOGGER.warn("Identifiant de Facturation obligatoire");
            throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
        }
        // The key is tested before the flag, so a request missing both reports the key first.
        if (cleFactStr == null || cleFactStr.trim().isEmpty()) {
            LOGGER.warn("Clé Facture obligatoire");
            throw new ParametreInvalideException("Clé Facture obligatoire");
        }
        int cleFacture;
        try {
            // parseInt does not trim, so " 42" fails, and so does "3000000000" because it is
            // beyond int range; both are reported as non-numeric.
            cleFacture = Integer.parseInt(cleFactStr);
        } catch (NumberFormatException nfe) {
            LOGGER.warn("Clé Facture non numérique");
            throw new ParametreInvalideException("Clé Facture non numérique");
        }
        if (topPartAmcStr == null || topPartAmcStr.trim().isEmpty()) {
            LOGGER.warn("Top Part AMC obligatoire");
            throw new ParametreInvalideException("Top Part AMC obligatoire");
        }
        boolean topPartAmc;
        try {
            // Which strings count as booleans is decided by Convert; any value it refuses becomes
            // a ParametreInvalideException here.
            topPartAmc = Convert.booleanFromSting(topPartAmcStr);
        } catch (ValeurChampInterditeException vcie) {
            LOGGER.warn("Top Part AMC non booléen");
            throw new ParametreInvalideException("Top Part AMC non booléen");
        }

        // The billing identifier fills the task's PS identifier parameter.
        return new MarquerPartCommePayeeTask(this, session, idFact, cleFacture, topPartAmc);

    }

}
