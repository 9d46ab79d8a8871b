/*
 * Validates a Vitale card read request and builds a CvReadTask for the session worker. execute
 * checks the reader name and the consultation date, logs the request with the holder code masked,
 * and resolves the reader through GalssConfig with both slots. The task receives the date as the
 * original text, not as the parsed Date.
 */
package com.welnovia.areafse.connect.cps.servlet;

import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.LecteurIntrouvableException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.GalssConfig;
import com.welnovia.areafse.connect.util.ReaderEntry;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadCvServlet extends SessionServlet {

    static Logger LOGGER = LoggerFactory.getLogger(ReadCvServlet.class.getName());

    private static final long serialVersionUID = 4432354306239832889L;

    /**
     * Names of the HTTP request parameters read by execute; renaming one changes what callers must
     * send.
     */
    private static final String PARAM_READER_NAME = "nomRessLect";
    private static final String PARAM_HOLDER_CODE = "codePorteurPS";
    private static final String PARAM_CONSULT_DATE = "dateConsultation";
    private static final String PARAM_SPEC_CODE = "codeSpec";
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
        // Passed to the task as received; an empty holder code is not turned into null here,
        // unlike codeSpec below.
        String holderCode = request.getParameter(PARAM_HOLDER_CODE);
        String consultationDateText = request.getParameter(PARAM_CONSULT_DATE);
        String specCode = request.getParameter(PARAM_SPEC_CODE);
        String cpsSlot = request.getParameter(PARAM_CPS_SLOT);
        String vitaleSlot = request.getParameter(PARAM_VITALE_SLOT);

        // VALIDATION DES PARAMETRES

        if (readerName == null || readerName.trim().isEmpty()) {
            LOGGER.warn("Nom de la Ressource Lecteur obligatoire");
            throw new ParametreInvalideException("Nom de la Ressource Lecteur obligatoire");
        }
        try {
            // The parsed Date is discarded, so this is only a format check; the task receives the
            // same text that passed the check.
            DateUtil.parserAAAAMMJJ(consultationDateText);
        }
        catch (FormatDateInvalideException e) {
            LOGGER.warn("Date de consultation invalide : {}", e.getMessage());
            throw new ParametreInvalideException("Date de consultation invalide : " + e.getMessage());
        }
        // codeSpec vide considéré comme non renseigné
        if (specCode != null && specCode.trim().isEmpty()) {
            specCode = null;
        }

        // The holder code is never logged in clear: null shows as "[null]", blank as "[vide]", and
        // any other value as "****".
        LOGGER.debug("lireCVServlet.processRequest(idSession=[{}], nomRessLect=[{}], codePorteurPS=[{}], dateConsultation=[{}], codeSpec=[{}], slotCPS=[{}]), slotVitale=[{}]",
                session.getSessionId(),
                readerName,
                holderCode == null ? "[null]" : (holderCode.trim().isEmpty() ? "[vide]" : "****"),
                consultationDateText,
                specCode,
                cpsSlot,
                vitaleSlot);

        // vérification de l'accessibilité du lecteur de carte
        GalssConfig configuration = GalssConfig.getInstance();
        // Both slot values go to getReader as received, and either may be null; a null result
        // becomes LecteurIntrouvableException only after the parameter checks have passed.
        ReaderEntry reader = configuration.getReader(readerName, cpsSlot, vitaleSlot);
        if (reader == null) {
            LOGGER.warn("Lecteur [{}] introuvable", readerName);
            throw new LecteurIntrouvableException("Lecteur [" + readerName + "] introuvable");
        }

        // construction de la tache
        return new CvReadTask(this, session, reader, holderCode, consultationDateText);
    }

}
