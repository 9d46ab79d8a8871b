/*
 * Turns an invoicing HTTP request into a FactureTask. execute reads the string parameters and
 * checks them in a fixed order, parses the invoice XML into a FactureDto, then runs the checks
 * that depend on its content and resolves the card reader through GalssConfig. Every rejected
 * check logs a warning and throws, so no task exists for an invalid request. Both loggers are
 * package-visible because FactureTask logs its progress through logger and, for ADR invoices,
 * writes a semicolon-separated trace line to adrLogger.
 */
package com.welnovia.areafse.connect.facture;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.exception.LecteurIntrouvableException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.GalssConfig;
import com.welnovia.areafse.connect.util.ReaderEntry;

import java.io.StringReader;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Servlet permettant de facturer.
 *
 */
public class FacturerServlet extends SessionServlet {
    /** Identifiant de sérialisation. */
    private static final long serialVersionUID = 4432354306239832889L;
    /** Le logger. */
    static Logger logger = LoggerFactory.getLogger(FacturerServlet.class.getName());
    /** Le logger du Service ADR. */
    static Logger adrLogger = LoggerFactory.getLogger("ADR_FSE");

    /** Paramètre Nom Ressource Lecteur. */
    private static final String NOM_RESS_LECT = "nomRessLect";
    /** Paramètre Code Porteur PS. */
    private static final String CODE_PORTEUR_PS = "codePorteurPS";
    /** Paramètre Facture. */
    private static final String FACTURE = "facture";
    /** Paramètre Top Simulation. */
    private static final String TOP_SIMULATION = "topSimulation";
    /** Paramètre Top Silencieux. */
    private static final String TOP_SILENCIEUX = "topSilencieux";
    /** Paramètre Nom Logiciel autorisé pour ADR. */
    private static final String NOM_LOGICIEL = "nomLogiciel";
    /** Paramètre Version Logiciel autorisé pour ADR. */
    private static final String VERSION_LOGICIEL = "versionLogiciel";
    /** Paramètre Numero Autorisation Logiciel autorisé pour ADR. */
    private static final String NUM_AUTORISATION = "numAutorisation";
    /** Paramètre Slot CPS. */
    private static final String SLOT_CPS = "slotCPS";
    /** Paramètre Slot Vitale. */
    private static final String SLOT_VITALE = "slotVitale";

    /**
     * The order keeps costly steps late: plain string checks run first, the XML is parsed only
     * once they pass, and the reader is looked up last. The first failing check decides which
     * exception the caller sees.
     */
    @Override
    protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {
        // Récupération des paramètres
        String nomRessLect = request.getParameter(FacturerServlet.NOM_RESS_LECT);
        String codePorteurPs = request.getParameter(FacturerServlet.CODE_PORTEUR_PS);
        String facture = request.getParameter(FacturerServlet.FACTURE);
        String topSimulation = request.getParameter(FacturerServlet.TOP_SIMULATION);
        String topSilencieux = request.getParameter(FacturerServlet.TOP_SILENCIEUX);
        String nomLogiciel = request.getParameter(FacturerServlet.NOM_LOGICIEL);
        String versionLogiciel = request.getParameter(FacturerServlet.VERSION_LOGICIEL);
        String numAutorisation = request.getParameter(FacturerServlet.NUM_AUTORISATION);
        String slotCPS = request.getParameter(FacturerServlet.SLOT_CPS);
        String slotVitale = request.getParameter(FacturerServlet.SLOT_VITALE);
        // The carrier PIN and the authorization number are logged as "[null]", "[vide]" or "****",
        // so their values never reach the debug log; a PIN of " " logs as "[vide]". The invoice
        // XML is not logged at all.
        FacturerServlet.logger.debug("FacturerServlet.processRequest(idSession=[{}], "
                + "nomRessLect=[{}], codePorteurPS=[{}], topSimulation=[{}], topSilencieux=[{}], nomLogiciel=[{}], versionLogiciel=[{}], numAutorisation=[{}], slotCPS=[{}]), slotVitale=[{}])",
                session.getSessionId(), nomRessLect, codePorteurPs == null ? "[null]" : codePorteurPs.trim().isEmpty() ? "[vide]" : "****", topSimulation, topSilencieux, nomLogiciel, versionLogiciel, numAutorisation == null ? "[null]" : numAutorisation.trim().isEmpty() ? "[vide]" : "****", slotCPS, slotVitale);
        // Vérification de la facture (non null)
        if (facture == null || facture.trim().isEmpty()) {
            FacturerServlet.logger.warn("Facture obligatoire");
            throw new ParametreInvalideException("Facture obligatoire");
        }
        // Vérification du nom de le ressource (lecteur)
        if (nomRessLect == null || nomRessLect.trim().isEmpty()) {
            FacturerServlet.logger.warn("Nom de la Ressource Lecteur obligatoire");
            throw new ParametreInvalideException("Nom de la Ressource Lecteur obligatoire");
        }
        // Vérification du mode de facturation
        if (topSimulation == null || topSimulation.trim().isEmpty()) {
            FacturerServlet.logger.warn("Top Simulation obligatoire");
            throw new ParametreInvalideException("Top Simulation obligatoire");
        }
        // After trimming, "1" or "true" gives true and "0" or "false" gives false, the words being
        // case-insensitive: " TRUE " gives true, while "yes" or "2" reaches the exception. Unlike
        // topSilencieux, a missing value is an error.
        boolean simulation;
        if (topSimulation.trim().equals("1") || topSimulation.trim().equalsIgnoreCase("true")) {
            simulation = true;
        } else if (topSimulation.trim().equals("0") || topSimulation.trim().equalsIgnoreCase("false")) {
            simulation = false;
        } else {
            FacturerServlet.logger.warn("Top Simulation doit être booléen (0/1 ou false/true)");
            throw new ParametreInvalideException("Top Simulation doit être booléen (0/1 ou false/true)");
        }
        // Vérification du mode silencieux
        boolean silencieux = false;
        // Silent mode is optional: null or blank leaves it false, and otherwise the same four
        // spellings as topSimulation apply. The session only receives the flag when FactureTask's
        // constructor calls setSilentMode.
        if (topSilencieux != null && !topSilencieux.trim().isEmpty()) {
            if (topSilencieux.trim().equals("1") || topSilencieux.trim().equalsIgnoreCase("true")) {
                silencieux = true;
            } else if (topSilencieux.trim().equals("0") || topSilencieux.trim().equalsIgnoreCase("false")) {
                silencieux = false;
            } else {
                FacturerServlet.logger.warn("Top Silencieux doit être booléen (0/1 ou false/true)");
                throw new ParametreInvalideException("Top Silencieux doit être booléen (0/1 ou false/true)");
            }
        }
        // Code porteur PS
        if (codePorteurPs != null && !(codePorteurPs = codePorteurPs.trim()).isEmpty()) {
            // The condition above has already replaced codePorteurPs with its trimmed form, so "
            // 1234 " becomes "1234" and the task receives that value. A blank value becomes "" and
            // skips both checks. The numeric check runs first, so "12a45" is reported as
            // non-numeric rather than as the wrong length.
            if (!StringUtil.estNumerique(codePorteurPs)) {
                FacturerServlet.logger.warn("Code Porteur Ps doit être exclusivement numérique");
                throw new ParametreInvalideException("Code Porteur Ps doit être exclusivement numérique");
            }
            if (codePorteurPs.length() != 4) {
                FacturerServlet.logger.warn("Code Porteur Ps doit être sur 4 chiffres");
                throw new ParametreInvalideException("Code Porteur Ps doit être sur 4 chiffres");
            }
        }
        // The XML is read from the decoded request text, so its declared encoding plays no part.
        // Validation that depends on the invoice content can only run after this parse.
        FactureDto factureDto = (FactureDto) XMLFormatter.XmlToObject(new StringReader(facture), BindingName.FACTURE.getBindingName(), FactureDto.class);
        // Software name, version and authorization number are required only when the justification
        // nature is ADR. For other invoices they reach the task unchecked and possibly null. They
        // are never trimmed, so the task gets them exactly as sent.
        if (factureDto.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR) {
            // Nom Logiciel
            if (nomLogiciel == null || nomLogiciel.trim().isEmpty()) {
                FacturerServlet.logger.warn("Nom du logiciel autorisé pour ADR obligatoire");
                throw new ParametreInvalideException("Nom du logiciel autorisé pour ADR obligatoire");
            }
            // Per the message, this limits the name to characters 0x20 through 0x5E. The version
            // gets the same check, but the authorization number is only checked for presence.
            if (!StringUtil.estAlphaNumerique_CadreInteroperabilite(nomLogiciel)) {
                FacturerServlet.logger.warn("Nom du Logiciel non alphanumérique au sens du Cadre d'Interopérabilité (caractères compris entre 0x20 et 0x5E)");
                throw new ParametreInvalideException("Nom du Logiciel non alphanumérique au sens du Cadre d'Interopérabilité (caractères compris entre 0x20 et 0x5E)");
            }
            // Version Logiciel
            if (versionLogiciel == null || versionLogiciel.trim().isEmpty()) {
                FacturerServlet.logger.warn("Version du Logiciel obligatoire");
                throw new ParametreInvalideException("Version du Logiciel obligatoire");
            }
            if (!StringUtil.estAlphaNumerique_CadreInteroperabilite(versionLogiciel)) {
                FacturerServlet.logger.warn("Version du Logiciel non alphanumérique au sens du Cadre d'Interopérabilité (caractères compris entre 0x20 et 0x5E)");
                throw new ParametreInvalideException("Version du Logiciel non alphanumérique au sens du Cadre d'Interopérabilité (caractères compris entre 0x20 et 0x5E)");
            }
            // Numero Autorisation
            if (numAutorisation == null || numAutorisation.trim().isEmpty()) {
                FacturerServlet.logger.warn("Numéro d'autorisation du logiciel autorisé pour ADR obligatoire");
                throw new ParametreInvalideException("Numéro d'autorisation du logiciel autorisé pour ADR obligatoire");
            }
        }
        // The invoice date string is compared character by character with today's date from
        // DateUtil.formaterAAAAMMJJ, so the ordering holds only if both share one fixed-width
        // year-month-day layout. A same-day invoice compares equal and passes; only a later date
        // is rejected.
        if (factureDto.getIdentFse().getDateFse().compareTo(DateUtil.formaterAAAAMMJJ(new Date())) > 0) {
            FacturerServlet.logger.warn("Vous ne pouvez pas réaliser de facture postdatée");
            throw new ParametreInvalideException("Vous ne pouvez pas réaliser de facture postdatée");
        }
        final GalssConfig galssConfig = GalssConfig.getInstance();
        ReaderEntry reader;
        // Both slot parameters reach the lookup as received, null included, because nothing above
        // checks them. A null result becomes LecteurIntrouvableException.
        if ((reader = galssConfig.getReader(nomRessLect, slotCPS, slotVitale)) == null) {
            FacturerServlet.logger.warn("Lecteur [{}] introuvable", nomRessLect);
            throw new LecteurIntrouvableException("Lecteur [" + nomRessLect + "] introuvable");
        }
        // The task receives the parsed DTO rather than the raw XML, the trimmed PIN and the two
        // parsed flags.
        return new FactureTask(this, session, factureDto, reader, codePorteurPs, simulation, silencieux, nomLogiciel, versionLogiciel, numAutorisation);
    }
}
