/*
 * Checks a request for the detail of one tracked invoice and builds the task that fetches it. The
 * billing identifier must be present and exactly nine numeric characters, and the invoice key must
 * be present and parse as an int. Each failure is logged and thrown as a
 * ParametreInvalideException; otherwise a RecupererDetailFactureTask is returned.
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

/**
 * Servlet de récupération du détail d'une facture.
 * 
 * 
 */
public class RecupererDetailFactureServlet extends SessionServlet {

    private static final long serialVersionUID = 7474988495101607986L;

    static Logger LOGGER = LoggerFactory.getLogger(RecupererDetailFactureServlet.class.getName());

    private static final String PARAM_NUM_IDENT_FACT = "numIdentFact";
    private static final String PARAM_CLE_FACT = "cleFact";

    @Override
    protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {
        // Récupération des paramètres
        String idFact = request.getParameter(PARAM_NUM_IDENT_FACT);
        String cleFactStr = request.getParameter(PARAM_CLE_FACT);

        // On enregistre dans le log le fait qu'on aie bien reçu la requête.
        LOGGER.debug("RecupererDetailFactureServlet.processRequest(idSession=[{}], numIdentFact[{}], cleFact[{}])", new Object[] {session.getSessionId(), idFact, cleFactStr});

        // The blank test runs first so the length check below never sees null.
        if (idFact == null || idFact.trim().isEmpty()) {
            LOGGER.warn("Numéro d'Identification de Facturation obligatoire");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
        }
        // The length test comes first and short-circuits, so "12345678" fails on its eight
        // characters without StringUtil.estNumerique being called.
        if (idFact.length() != 9 || !StringUtil.estNumerique(idFact)) {
            LOGGER.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
        }
        // An identifier of nine characters with a missing key still fails here, after the
        // identifier checks.
        if (cleFactStr == null || cleFactStr.trim().isEmpty()) {
            LOGGER.warn("Clé Facture obligatoire");
            throw new ParametreInvalideException("Clé Facture obligatoire");
        }
        int cleFact;
        try {
            // parseInt does no trimming, so a key such as "15 " is reported as non-numeric.
            cleFact = Integer.parseInt(cleFactStr);
        } catch (NumberFormatException nfe) {
            LOGGER.warn("Clé Facture non numérique");
            throw new ParametreInvalideException("Clé Facture non numérique");
        }
        // The validated nine-character identifier is passed as the task's PS identifier.
        return new RecupererDetailFactureTask(this, session, idFact, cleFact);
    }

}
