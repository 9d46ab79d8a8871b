/*
 * Handles a request to delete an AMC grouping identified by criteria: a billing identifier plus
 * signatory, convention type, secondary criterion and AMC number. The identifier must be
 * non-blank, nine characters long and pass StringUtil.estNumerique. The four criteria only need to
 * be present, so blank values are accepted and forwarded. A valid request yields a
 * SupprimerRegroupementTask that the SessionServlet base runs; an invalid one throws
 * ParametreInvalideException.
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
 * Servlet : Supprimerregroupementservlet.
 */
public class SupprimerRegroupementServlet extends SessionServlet {

    /** Serial Version UID. */
    private static final long serialVersionUID = 7474988495101607986L;

    /** Logger. */
    static Logger log = LoggerFactory.getLogger(SupprimerRegroupementServlet.class.getName());

    /** Numero d'identification de facturation */
    private static final String numIdentFactParam = "numIdentFact";

    /** Identifiant du signataire */
    private static final String idSignataireParam = "idSignataire";

    /** Code du type de convention */
    private static final String typeConvParam = "typeConv";

    /** Critere secondaire */
    private static final String critSecondaireParam = "critSecondaire";

    /** Numero AMC */
    private static final String numAMCParam = "numAMC";

    /**
     * {@inheritDoc}
     * @see com.welnovia.areafse.connect.session.servlet.SessionServlet#execute(javax.servlet.http.HttpServletRequest, com.welnovia.areafse.connect.session.InvoiceSession)
     */
    @Override
    protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {

        // Recuperation des donnees
        String numIdentFact = request.getParameter(numIdentFactParam);
        // getParameter gives null for a missing parameter and an empty string for one sent with no
        // value; for example, idSignataire= yields "", which the checks below accept.
        String idSignataire = request.getParameter(idSignataireParam);
        String typeConv = request.getParameter(typeConvParam);
        String critSecondaire = request.getParameter(critSecondaireParam);
        String numAMC = request.getParameter(numAMCParam);
        
        // All five values are logged before validation, so rejected requests are traced too.
        log.debug("SupprimerRegroupementServlet.processRequest(idSession=[{}], numIdentFact=[{}], idSignataire=[{}], typeConv=[{}], critSecondaire=[{}], numAMC=[{}])", 
                new Object[]{session.getSessionId(), numIdentFact, idSignataire, typeConv, critSecondaire, numAMC});

        // Verification du parametre obligatoire
        if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
            log.warn("Numéro d'Identification de Facturation obligatoire");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
        }
        
        // Verification du format du parametre obligatoire
        if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
            // " 12345678" has length nine and reaches estNumerique; trimming applies only to the
            // emptiness test.
            log.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
        }
        
        // Verification du parametre obligatoire
        if (idSignataire == null) {
            // This is only a null check: a blank signatory is a meaningful criterion and passes
            // unchanged.
            log.warn("Identifiant Signataire obligatoire (valeur à blanc significative)");
            throw new ParametreInvalideException("Identifiant Signataire obligatoire (valeur à blanc significative)");
        }
        
        // Verification du parametre obligatoire
        if (typeConv == null) {
            // The log text mentions the blank value but the exception message does not; both
            // concern the same null-only rule.
            log.warn("Type Convention obligatoire (valeur à blanc significative)");
            throw new ParametreInvalideException("Type Convention obligatoire");
        }
        
        // Verification du parametre obligatoire
        if (critSecondaire == null) {
            // Also null-only, so an empty secondary criterion is forwarded as is.
            log.warn("Critère Secondaire obligatoire");
            throw new ParametreInvalideException("Critère Secondaire obligatoire");
        }
        
        // Verification du parametre obligatoire
        if (numAMC == null) {
            // Null-only; an empty AMC number reaches the task.
            log.warn("N° AMC obligatoire");
            throw new ParametreInvalideException("N° AMC obligatoire");
        }

        // Arguments keep the order numIdentFact, idSignataire, typeConv, critSecondaire, numAMC,
        // which the task repeats in its remote call.
        return new SupprimerRegroupementTask(this, session, numIdentFact, idSignataire, typeConv, critSecondaire, numAMC);
    }

}
