package com.welnovia.areafse.connect.cnda.servlet;

import com.welnovia.areafse.commons.enums.CndaAnomaliesB2;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet permettant de générer une anomalie B2.
 *
 */
public class GenerateB2AnomaliesServlet extends SessionServlet {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -8168398567187785497L;
    /**
     * Logger.
     */
    static Logger logger4 = LoggerFactory.getLogger(GenerateB2AnomaliesServlet.class.getName());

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
     * Paramètre du type d'anomalie à appliquer.
     */
    private static final String ANOMALIE_PARAM = "anomalie";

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
        // The three extra parameters are read before any check so the debug line below can log
        // them all, null included.
        String refLot = request.getParameter(REF_LOT_PARAM);
        String dateLot = request.getParameter(DATE_LOT_PARAM);
        String anomalie = request.getParameter(ANOMALIE_PARAM);

        // The anomaly parameter is read but not logged here; it only appears in the warnings if it
        // is missing or unknown.
        logger4.debug("GenererAnomalieB2Servlet.processRequest(idSession=[{}], numIdentFact=[{}], refLot=[{}], dateLot=[{}])", session.getSessionId(), numIdentFact, refLot, dateLot);

        // Vérifie si le numéro d'identifiant de la fature est fourni
        if ((numIdentFact != null) && (!numIdentFact.trim().isEmpty())) {

            // Vérifie que la référence du lot est fourni
            if ((refLot != null) && (!refLot.trim().isEmpty())) {

                // Parsed only to validate the date; the result is dropped and the raw string is
                // passed on to the task. A null date is judged by parserAAAAMMJJ alone, not
                // checked here.
                try {
                    // Parse la date d'envoi du lot
                    DateUtil.parserAAAAMMJJ(dateLot);
                } catch (FormatDateInvalideException e) {
                    // Si la date est invalide, retourne une erreur
                    logger4.warn("Date du Lot invalide : {}", e.getMessage());
                    // Only the message of the cause is kept, not the exception itself, unlike the
                    // anomaly error below.
                    throw new ParametreInvalideException("Date du Lot invalide : " + e.getMessage());
                }

                // Vérifie que le type d'anomalie à appliquer est fourni
                if ((anomalie != null) && (!anomalie.trim().isEmpty())) {

                    // Initialise le type d'anomalie à traiter
                    CndaAnomaliesB2 anomalieB2 = null;

                    // Checks run in a fixed order: identifier, lot, date, anomaly. The first
                    // failing one decides the error message.
                    try {
                        // Récupère le type d'anomalie
                        anomalieB2 = CndaAnomaliesB2.getFromName(anomalie);
                    } catch (ValeurChampInterditeException e) {
                        // Si le type d'anomalie n'est pas reconnue, retourne une erreur
                        logger4.warn("Type d'anomalie B2 inconnue : {}", e.getMessage());
                        // Unlike the date error, the cause is chained so the unknown name stays
                        // visible.
                        throw new ParametreInvalideException("Type d'anomalie B2 inconnue", e);
                    }


                    // Retourne la tâche à exécuter
                    return new GenerateB2AnomaliesTask(this, session, numIdentFact, refLot, dateLot, anomalieB2);
                } else {
                    // Missing anomaly type; reached only once the identifier, lot and date have
                    // passed.
                    logger4.warn("Type d'anomalie B2 obligatoire");
                    throw new ParametreInvalideException("Type d'anomalie B2 obligatoire");
                }
            } else {
                // Missing or blank lot reference.
                logger4.warn("Référence du Lot obligatoire");
                throw new ParametreInvalideException("Référence du Lot obligatoire");
            }
        } else {
            // Missing or blank billing identifier.
            logger4.warn("Identifiant de Facturation obligatoire");
            throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
        }
    }
}
