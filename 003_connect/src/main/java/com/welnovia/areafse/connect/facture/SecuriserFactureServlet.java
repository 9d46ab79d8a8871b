/*
 * Validates a request to secure an invoice that is already identified by its identification
 * number, invoice number and date, and returns a SecurisationTask for it. execute checks the
 * parameters in a fixed order, converts the situation number to a byte, and resolves the reader
 * from its name and CPS slot only. Any failed check logs a warning and throws before a task is
 * built. logger is package-visible because SecurisationTask writes its start and end messages
 * through it.
 */
package com.welnovia.areafse.connect.facture;

import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.LecteurIntrouvableException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.GalssConfig;
import com.welnovia.areafse.connect.util.ReaderEntry;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Servlet permettant de Securiser une facture.
 *
 */
public class SecuriserFactureServlet extends SessionServlet {
    /** Identifiant de sérialisation. */
    private static final long serialVersionUID = -8168398567187785497L;
    /** Le logger. */
    static Logger logger = LoggerFactory.getLogger(SecuriserFactureServlet.class.getName());
    /** Paramètre Nom Ressource Lecteur. */
    private static final String NOM_RESS_LECT = "nomRessLect";
    /** Paramètre Code Porteur PS. */
    private static final String CODE_PORTEUR_PS = "codePorteurPS";
    /** Paramètre N° Identification facture. */
    private static final String NUM_IDENT_FACT = "numIdentFact";
    /** Paramètre Numéro facture. */
    private static final String NUM_FACTURE = "numFacture";
    /** Paramètre Date facturation (yyyyMMdd). */
    private static final String DATE_FACTURE = "dateFacture";
    /** Paramètre Numéro Logique Situation PS. */
    private static final String NUM_SITUATION = "numSituation";
    /** Paramètre Slot CPS. */
    private static final String SLOT_CPS = "slotCPS";

    /**
     * The first failing check decides the exception. A malformed invoice number raises
     * StructureIncorrecteException, while the other format and presence errors raise
     * ParametreInvalideException.
     */
    @Override
    protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {
        // Récupération des paramètres
        String nomRessLect = request.getParameter(SecuriserFactureServlet.NOM_RESS_LECT);
        String codePorteurPs = request.getParameter(SecuriserFactureServlet.CODE_PORTEUR_PS);
        String numIdentFact = request.getParameter(SecuriserFactureServlet.NUM_IDENT_FACT);
        String numFacture = request.getParameter(SecuriserFactureServlet.NUM_FACTURE);
        String dateFacture = request.getParameter(SecuriserFactureServlet.DATE_FACTURE);
        String numSituation = request.getParameter(SecuriserFactureServlet.NUM_SITUATION);
        String slotCPS = request.getParameter(SecuriserFactureServlet.SLOT_CPS);
        // Only the carrier PIN is masked, as "[null]", "[vide]" or "****". The other parameters
        // are logged as received.
        SecuriserFactureServlet.logger.debug("SecuriserFactureServlet.processRequest(idSession=[{}], "
                + "numIdentFact=[{}], numFacture=[{}], dateFacture=[{}], nomRessLect=[{}], codePorteurPS=[{}], numSituation=[{}], slotCPS=[{}]))",
                session.getSessionId(), numIdentFact, numFacture, dateFacture, nomRessLect, codePorteurPs == null ? "[null]" : codePorteurPs.trim().isEmpty() ? "[vide]" : "****", numSituation, slotCPS);
        // Vérification du numero d'identification de la facture (non null et taille)
        if ((numIdentFact == null) || (numIdentFact.trim().isEmpty())) {
            SecuriserFactureServlet.logger.warn("Numéro d'Identification de Facturation obligatoire");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
        } else if ((numIdentFact.length() != 9) || (!StringUtil.estNumerique(numIdentFact))) {
            // The length is measured on the untrimmed value, so the value must be exactly nine
            // digits as sent: "12345678" fails on length and " 12345678" fails the numeric check.
            // The untrimmed string goes on to the task.
            SecuriserFactureServlet.logger.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
        }
        // Vérification du numero de la facture (non null et taille)
        if ((numFacture == null) || (numFacture.trim().isEmpty())) {
            SecuriserFactureServlet.logger.warn("Numéro de Facture obligatoire");
            throw new ParametreInvalideException("Numéro de Facture obligatoire");
        } else if ((numFacture.length() != 9) || (!StringUtil.estNumerique(numFacture))) {
            // The same nine-digit rule applies here, but this failure throws
            // StructureIncorrecteException instead of ParametreInvalideException.
            SecuriserFactureServlet.logger.warn("Numéro de Facture  doit être sur 9 positions numériques ");
            throw new StructureIncorrecteException("Numéro de Facture  doit être sur 9 positions numériques ");
        }
        // Vérification de la date de facturation
        try {
            // The parse only validates. Its result is discarded and the original dateFacture
            // string goes to the task. A FormatDateInvalideException is rethrown as
            // ParametreInvalideException carrying its message.
            DateUtil.parserAAAAMMJJ(dateFacture);
        } catch (FormatDateInvalideException e) {
            SecuriserFactureServlet.logger.warn("Date de facturation invalide : {}", e.getMessage());
            throw new ParametreInvalideException("Date de facturation invalide : " + e.getMessage());
        }
        // Vérification du nom de la ressource (lecteur) (non null)
        if (nomRessLect == null || nomRessLect.trim().isEmpty()) {
            SecuriserFactureServlet.logger.warn("Nom de la Ressource Lecteur obligatoire");
            throw new ParametreInvalideException("Nom de la Ressource Lecteur obligatoire");
        }
        // Vérification du Numero Logique de Situation (non null et contrôle numérique)
        if ((numSituation == null) || (numSituation.trim().isEmpty())) {
            SecuriserFactureServlet.logger.warn("Numéro Logique Situation PS obligatoire");
            throw new ParametreInvalideException("Numéro Logique Situation PS obligatoire");
        } else if (!StringUtil.estNumerique((numSituation = numSituation.trim()))) {
            // The condition above has already trimmed numSituation, so the later Byte.parseByte
            // sees the trimmed text.
            SecuriserFactureServlet.logger.warn("Numéro Logique Situation PS doit être numérique");
            throw new ParametreInvalideException("Numéro Logique Situation PS doit être numérique");
        }
        // Code porteur PS
        if (codePorteurPs != null && !(codePorteurPs = codePorteurPs.trim()).isEmpty()) {
            if (!StringUtil.estNumerique(codePorteurPs)) {
                SecuriserFactureServlet.logger.warn("Code Porteur Ps doit être exclusivement numérique");
                throw new ParametreInvalideException("Code Porteur Ps doit être exclusivement numérique");
            }
            if (codePorteurPs.length() != 4) {
                SecuriserFactureServlet.logger.warn("Code Porteur Ps doit être sur 4 chiffres");
                throw new ParametreInvalideException("Code Porteur Ps doit être sur 4 chiffres");
            }
        }
        // Byte.parseByte accepts only -128 to 127. A numeric string such as "200" passes the check
        // above but throws NumberFormatException here, after every other check has passed.
        byte situation = Byte.parseByte(numSituation);
        // Recherche du lecteur
        final GalssConfig galssConfig = GalssConfig.getInstance();
        ReaderEntry reader;
        // null is passed for the Vitale slot, since this servlet reads no Vitale slot parameter.
        // slotCPS goes through as received, possibly null.
        if ((reader = galssConfig.getReader(nomRessLect, slotCPS, null)) == null) {
            SecuriserFactureServlet.logger.warn("Lecteur [{}] introuvable", nomRessLect);
            throw new LecteurIntrouvableException("Lecteur [" + nomRessLect + "] introuvable");
        }
        return new SecurisationTask(this, session, numIdentFact, numFacture, dateFacture, reader, codePorteurPs, situation);
    }
}
