/*
 * Checks a request for one CESI report and builds the task that loads it. The billing identifier
 * must be present and exactly nine numeric characters; the report key must parse as an int. Each
 * failure is logged and thrown as a ParametreInvalideException; otherwise a
 * RecupererRapportCesiTask gets the identifier and key.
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
 * Servlet de récupération d'un rapport CESI.
 * 
 * 
 */
public class RecupererRapportCesiServlet extends SessionServlet {

    private static final long serialVersionUID = 7474988495101607986L;

    static Logger LOGGER = LoggerFactory.getLogger(RecupererRapportCesiServlet.class.getName());

    private static final String PARAM_NUM_IDENT_FACT = "numIdentFact";
    private static final String PARAM_CLE_RAPPORT_CESI = "cleRapportCesi";

    @Override
    protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {
        // Récupération des paramètres
        String idFact = request.getParameter(PARAM_NUM_IDENT_FACT);
        // The report key is not tested for presence before parsing, so the parse below handles the
        // missing case.
        String cleRapportCesi = request.getParameter(PARAM_CLE_RAPPORT_CESI);

        // On enregistre dans le log le fait qu'on aie bien reçu la requête.
        LOGGER.debug("RecupererRapportCesi.processRequest(idSession=[{}], numIdentFact[{}]])", new Object[] {session.getSessionId(), idFact});

        // The identifier is tested before the report key, so a request missing both reports the
        // identifier.
        if (idFact == null || idFact.trim().isEmpty()) {
            LOGGER.warn("Numéro d'Identification de Facturation obligatoire");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
        }
        // Length is checked before content, so "1234567890" fails on its ten characters alone.
        if (idFact.length() != 9 || !StringUtil.estNumerique(idFact)) {
            LOGGER.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
        }
        
        int cleRapport;
        try {
            // Integer.parseInt throws NumberFormatException for null, so an absent key is reported
            // as non-numeric rather than as missing.
            cleRapport = Integer.parseInt(cleRapportCesi);
        } catch (NumberFormatException nfe) {
            LOGGER.warn("Cle rapport non numérique");
            throw new ParametreInvalideException("Cle rapport non numérique");
        }

        // The key reaches the task as a parsed int.
        return new RecupererRapportCesiTask(this, session, idFact, cleRapport);
    }

}
