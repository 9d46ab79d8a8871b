/*
 * Handles a request to list the AMC groupings of one billing identifier. It checks that
 * numIdentFact is present, nine characters long and passes StringUtil.estNumerique. It then
 * returns a RecupererListeRegroupementsTask, which fetches the list when the SessionServlet base
 * runs it.
 */
package com.welnovia.areafse.connect.regroupement;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet : Recuperer la liste des regroupements pour un PS.
 */
public class RecupererListeRegroupementsServlet extends SessionServlet {

    /** Serial Version UID. */
    private static final long serialVersionUID = 7474988495101607986L;

    /** Logger. */
    static Logger log = LoggerFactory.getLogger(RecupererListeRegroupementsServlet.class.getName());

    /** Numero d'identification de facturation */
    private static final String numIdentFactParam = "numIdentFact";

    /**
     * {@inheritDoc}
     * @see com.welnovia.areafse.connect.session.servlet.SessionServlet#execute(javax.servlet.http.HttpServletRequest, com.welnovia.areafse.connect.session.InvoiceSession)
     */
    @Override
    protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {

        // Recuperation des donnees
        String numIdentFact = request.getParameter(numIdentFactParam);

        // The identifier is logged before validation, so rejected values also appear in the debug
        // trace.
        log.debug("RecupererListeRegroupementsServlet.processRequest(idSession=[{}], numIdentFact[{}])", 
        		session.getSessionId(), numIdentFact);

        // Verification du parametre obligatoire
        if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
            // A null or whitespace-only value such as "  " fails here, before the format test.
            log.warn("Numéro d'Identification de Facturation obligatoire");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
        }
        
        // Verification du format du parametre obligatoire
        if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
            // Length counts the untrimmed string: "12345678" fails on length, while "123456789"
            // passes on to estNumerique.
            log.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
        }
        
        // Only the validated identifier is passed on; no lookup happens in the servlet thread.
        return new RecupererListeRegroupementsTask(this, session, numIdentFact);
    }

}
