package com.welnovia.areafse.connect.cnda.servlet;

import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet permettant de Récupérer le fichier à expédier au CNDA.
 *
 */
public class RetrieveFileServlet extends SessionServlet {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -8168398567187785497L;
    /**
     * Logger.
     */
    static Logger logger7 = LoggerFactory.getLogger(RetrieveFileServlet.class.getName());

    /**
     * Paramètre du numéro d'identifiant de la facture.
     */
    private static final String NUM_IDENT_FACT_PARAM = "numIdentFact";

    /**
     * Paramètre de la référence du lot.
     */
    private static final String REF_LOT_PARAM = "refLot";

    /**
     * Paramètre de la date d'envoi du lot.
     */
    private static final String DATE_LOT_PARAM = "dateLot";

    /**
     * Construit la tâche à exécuter pour traiter la requête.
     * 
     * @param request Requête à traiter.
     * @return Tâche à exécuter pour traiter la requête.
     */
    @Override
    protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {
        // Récupère les paramètres de la requête
        String numIdentFact = request.getParameter(NUM_IDENT_FACT_PARAM);
        // Read before the checks so the debug line can log them.
        String refLot = request.getParameter(REF_LOT_PARAM);
        // Only checked as a date; the string is passed to the task unchanged.
        String dateLot = request.getParameter(DATE_LOT_PARAM);

        // The log tag reads RecupererFichierServlet; searches of the logs must use that string.
        logger7.debug("RecupererFichierServlet.processRequest(idSession=[{}], numIdentFact=[{}], refLot=[{}], dateLot=[{}])", session.getSessionId(), numIdentFact, refLot, dateLot);

        // Vérifie si le numéro d'identifiant de la fature est fourni
        if ((numIdentFact != null) && (!numIdentFact.trim().isEmpty())) {

            // Vérifie que la référence du lot est fourni
            if ((refLot != null) && (!refLot.trim().isEmpty())) {

                // Validation only; the parsed value is not used.
                try {
                    // Parse la date d'envoi du lot
                    DateUtil.parserAAAAMMJJ(dateLot);
                } catch (FormatDateInvalideException e) {
                    // Si la date est invalide, retourne une erreur
                    logger7.warn("Date du Lot invalide : {}", e.getMessage());
                    // Only the cause's message is kept.
                    throw new ParametreInvalideException("Date du Lot invalide : " + e.getMessage());
                }

                // Retourne la tâche à exécuter
                return new RetrieveFileTask(this, session, numIdentFact, refLot, dateLot);

            } else {
                // Missing or blank lot reference.
                logger7.warn("Référence du Lot obligatoire");
                throw new ParametreInvalideException("Référence du Lot obligatoire");
            }
        } else {
            // Missing or blank billing identifier.
            logger7.warn("Identifiant de Facturation obligatoire");
            throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
        }
    }
}
