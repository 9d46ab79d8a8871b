package com.welnovia.areafse.connect.cps.servlet;

import com.welnovia.areafse.commons.exception.LecteurIntrouvableException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.GalssConfig;
import com.welnovia.areafse.connect.util.ReaderEntry;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet that validates a CPS read request and builds the task that reads the card on the
 * declared reader.
 */
public class ReadCpsServlet extends SessionServlet {

    static Logger LOGGER = LoggerFactory.getLogger(ReadCpsServlet.class.getName());

    private static final long serialVersionUID = 4432354306239832889L;

    private static final String PARAM_READER_NAME = "nomRessLect";
    private static final String PARAM_HOLDER_CODE = "codePorteurPS";
    private static final String PARAM_CPS_SLOT = "slotCPS";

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
        String holderCode = request.getParameter(PARAM_HOLDER_CODE);
        String cpsSlot = request.getParameter(PARAM_CPS_SLOT);

        // This logs before any validation, so null or empty parameters can be seen in the logs.
        // The holder code itself is never logged, only null, empty or "****".
        LOGGER.debug("LireCPSServlet.processRequest(idSession=[{}], nomRessLect=[{}], codePorteurPS=[{}], slotCPS=[{}])",
                session.getSessionId(),
                readerName,
                holderCode == null ? "[null]" : (holderCode.trim().isEmpty() ? "[vide]" : "****"),
                cpsSlot);

        // VALIDATION DES PARAMETRES

        if (readerName == null || readerName.trim().isEmpty()) {
            LOGGER.warn("Nom de la Ressource Lecteur obligatoire");
            throw new ParametreInvalideException("Nom de la Ressource Lecteur obligatoire");
        }

        // codePorteur vide considéré comme non renseigné
        if (holderCode != null && holderCode.trim().isEmpty()) {
            holderCode = null;
        }

        // vérification de l'accessibilité du lecteur de carte
        GalssConfig configuration = GalssConfig.getInstance();
        // No Vitale slot is passed because only the CPS card is read.
        ReaderEntry reader = configuration.getReader(readerName, cpsSlot, null);
        if (reader == null) {
            LOGGER.warn("Lecteur [{}] introuvable", readerName);
            throw new LecteurIntrouvableException("Lecteur [" + readerName + "] introuvable");
        }

        // construction de la tache
        return new CpsReadTask(this, session, reader, holderCode);
    }

}
