/*
 * Validates an ADR consultation request and turns it into an AdrConsultationTask for the session
 * worker. execute reads the request parameters and checks them in a fixed order, rejecting a
 * missing or malformed one with ParametreInvalideException. It then deserialises the criteria XML
 * into CriteresAdr and resolves the card reader through GalssConfig using the CPS and Vitale
 * slots. The task is built only after every check passes; reading the cards and the ADR call
 * itself happen later, in the task. LOGGER is package-visible, and the task logs through it too.
 */
package com.welnovia.areafse.connect.adr.servlet;

import com.welnovia.areafse.commons.dto.adr.CriteresAdr;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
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

public class ConsulterAdrServlet extends SessionServlet {

    static Logger LOGGER = LoggerFactory.getLogger(ConsulterAdrServlet.class.getName());

    private static final long serialVersionUID = 4432354306239832889L;

    /**
     * Names of the HTTP request parameters read by execute; renaming one changes what callers must
     * send.
     */
    private static final String PARAM_READER_NAME = "nomRessLect";
    private static final String PARAM_BILLING_ID = "numIdentFact";
    private static final String PARAM_CONSULT_DATE = "dateConsultation";
    private static final String PARAM_CRITERES_ADR = "criteresADR";
    private static final String PARAM_SOFTWARE_NAME = "nomLogiciel";
    private static final String PARAM_SOFTWARE_VERSION = "versionLogiciel";
    private static final String PARAM_AUTHORIZATION_NUMBER = "numAutorisation";
    private static final String PARAM_PS_ACTION_TOP = "topActionPS";
    /**
     * The two slot parameters are never validated; they go to getReader as received, possibly
     * null.
     */
    private static final String PARAM_CPS_SLOT = "slotCPS";
    private static final String PARAM_VITALE_SLOT = "slotVitale";

    /**
     * Lecture des paramètres de la requête et préparation du traitement à effectuer par le worker.
     *
     * @param request
     *            requête HTTP
     * @param session
     *            session web
     * @return la tâche à exécuter par le worker
     */
    @Override
    protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {

        // récupération des paramètres de la requête
        String readerName = request.getParameter(PARAM_READER_NAME);
        String billingId = request.getParameter(PARAM_BILLING_ID);
        String consultDateText = request.getParameter(PARAM_CONSULT_DATE);
        String softwareName = request.getParameter(PARAM_SOFTWARE_NAME);
        String softwareVersion = request.getParameter(PARAM_SOFTWARE_VERSION);
        String authorizationNumber = request.getParameter(PARAM_AUTHORIZATION_NUMBER);
        String topActionPsText = request.getParameter(PARAM_PS_ACTION_TOP);
        String criteresAdrXml = request.getParameter(PARAM_CRITERES_ADR);
        String cpsSlot = request.getParameter(PARAM_CPS_SLOT);
        String vitaleSlot = request.getParameter(PARAM_VITALE_SLOT);

        // VALIDATION DES PARAMETRES

        if (readerName == null || readerName.trim().isEmpty()) {
            LOGGER.warn("Nom de la Ressource Lecteur obligatoire");
            throw new ParametreInvalideException("Nom de la Ressource Lecteur obligatoire");
        }
        if (billingId == null || billingId.trim().isEmpty()) {
            LOGGER.warn("Identifiant de Facturation obligatoire");
            throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
        }

        Date consultationDate = null;
        try {
            // The date text goes to the parser as received, null included; only
            // FormatDateInvalideException is translated, with its message appended to the
            // ParametreInvalideException.
            consultationDate = DateUtil.parserAAAAMMJJ(consultDateText);
        }
        catch (FormatDateInvalideException e) {
            LOGGER.warn("Date de consultation invalide : {}", e.getMessage());
            throw new ParametreInvalideException("Date de consultation invalide : " + e.getMessage());
        }

        if (softwareName == null || softwareName.trim().isEmpty()) {
            LOGGER.warn("Nom du Logiciel obligatoire");
            throw new ParametreInvalideException("Nom du Logiciel obligatoire");
        }
        // Runs only after the emptiness check; the message gives the allowed range 0x20 to 0x5E,
        // which leaves out ASCII lowercase letters (from 0x61), so a name like "Logiciel" fails
        // where "LOGICIEL" would not.
        if (!StringUtil.estAlphaNumerique_CadreInteroperabilite(softwareName)) {
            LOGGER.warn("Nom du Logiciel non alphanumérique au sens du Cadre d'Interopérabilité (caractères compris entre 0x20 et 0x5E)");
            throw new ParametreInvalideException(
                    "Nom du Logiciel non alphanumérique au sens du Cadre d'Interopérabilité (caractères compris entre 0x20 et 0x5E)");
        }
        if (softwareVersion == null || softwareVersion.trim().isEmpty()) {
            LOGGER.warn("Version du Logiciel obligatoire");
            throw new ParametreInvalideException("Version du Logiciel obligatoire");
        }
        if (!StringUtil.estAlphaNumerique_CadreInteroperabilite(softwareVersion)) {
            LOGGER.warn("Version du Logiciel non alphanumérique au sens du Cadre d'Interopérabilité (caractères compris entre 0x20 et 0x5E)");
            throw new ParametreInvalideException(
                    "Version du Logiciel non alphanumérique au sens du Cadre d'Interopérabilité (caractères compris entre 0x20 et 0x5E)");
        }

        // The authorization number is only checked for presence, with no character-set check like
        // the software fields get.
        if (authorizationNumber == null || authorizationNumber.trim().isEmpty()) {
            LOGGER.warn("Numéro d'autorisation obligatoire");
            throw new ParametreInvalideException("Numéro d'autorisation obligatoire");
        }

        // action du PS : 1/true ou 0/false, toute autre valeur est refusée
        boolean topActionPs = true;
        // A request without topActionPs is refused with a ParametreInvalideException. Only "1"/"true" or
        // "0"/"false" are accepted, with either case allowed for true and false.
        if (topActionPsText == null || !(topActionPsText.trim().equals("1") || topActionPsText.trim().equalsIgnoreCase("true"))) {
            // Reached only when the value is not 1/true: " TRUE " trims to "TRUE", matches
            // equalsIgnoreCase and keeps the default true; " 0 " trims to "0" and sets false;
            // "yes" or "" falls to the throw.
            if (topActionPsText != null && (topActionPsText.trim().equals("0") || topActionPsText.trim().equalsIgnoreCase("false"))) {
                topActionPs = false;
            }
            else {
                LOGGER.warn("Top Action PS doit être booléen (0/1 ou false/true)");
                throw new ParametreInvalideException("Top Action PS doit être booléen (0/1 ou false/true)");
            }
        }

        // Only null is refused; an empty string passes here and goes on to the XML deserialisation
        // below.
        if (criteresAdrXml == null) {
            LOGGER.warn("Critères ADR obligatoires");
            throw new ParametreInvalideException("Critères ADR obligatoires");
        }

        // The authorization number is masked as "****" in this debug line, while the criteria XML
        // and the other values are logged as received.
        LOGGER.debug(
                "ConsulterADRServlet.processRequest(idSession=[{}], nomRessLect=[{}], numIdentFact=[{}], dateConsultation=[{}], nomLogiciel=[{}], versionLogiciel=[{}], numAutorisation=[{}], criteresADR=[{}], slotCPS=[{}]), slotVitale=[{}])",
                session.getSessionId(),
                readerName,
                billingId,
                consultDateText,
                softwareName,
                softwareVersion,
                authorizationNumber == null ? "[null]" : (authorizationNumber.trim().isEmpty() ? "[vide]" : "****"),
                criteresAdrXml,
                cpsSlot,
                vitaleSlot);

        // désérialisation XML des critères ADR
        CriteresAdr criteresAdr = XMLFormatter.XmlToObject(new StringReader(criteresAdrXml),
                                                           BindingName.CRITERES_ADR.getBindingName(),
                                                           CriteresAdr.class);

        // vérification de l'accessibilité du lecteur de carte
        GalssConfig configuration = GalssConfig.getInstance();
        // The criteria XML is deserialised before this lookup, so malformed XML fails before the
        // reader is checked; a null entry means no reader matched the name and slots.
        ReaderEntry reader = configuration.getReader(readerName, cpsSlot, vitaleSlot);
        if (reader == null) {
            LOGGER.warn("Lecteur [{}] introuvable", readerName);
            // A missing reader is reported as LecteurIntrouvableException rather than
            // ParametreInvalideException, so callers can tell it apart from a bad parameter.
            throw new LecteurIntrouvableException("Lecteur [" + readerName + "] introuvable");
        }
        // construction de la tache
        return new AdrConsultationTask(this, session, reader, billingId, consultationDate, softwareName, softwareVersion,
                                       authorizationNumber, topActionPs, criteresAdr);
    }

}
