package com.welnovia.areafse.connect.cnda.servlet;

import com.welnovia.areafse.commons.enums.CndaAnomaliesSCOR;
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
 * Servlet permettant de générer une anomalie SCOR.
 *
 */
public class GenerateScorAnomaliesServlet extends SessionServlet {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -8168398567187785497L;
    /**
     * Logger.
     */
    static Logger logger5 = LoggerFactory.getLogger(GenerateScorAnomaliesServlet.class.getName());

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
        // Read before the checks so the debug line can log them, possibly as null.
        String refLot = request.getParameter(REF_LOT_PARAM);
        String dateLot = request.getParameter(DATE_LOT_PARAM);
        String anomalie = request.getParameter(ANOMALIE_PARAM);

        // The anomaly parameter is not part of this debug line.
        logger5.debug("GenererAnomalieScorServlet.processRequest(idSession=[{}], numIdentFact=[{}], refLot=[{}], dateLot=[{}])", session.getSessionId(), numIdentFact, refLot, dateLot);

        // Vérifie si le numéro d'identifiant de la fature est fourni
        if ((numIdentFact != null) && (!numIdentFact.trim().isEmpty())) {

            // Vérifie que la référence du lot est fourni
            if ((refLot != null) && (!refLot.trim().isEmpty())) {

                // Validation only; the parsed date is discarded and dateLot is passed on as the
                // raw string.
                try {
                    // Parse la date d'envoi du lot
                    DateUtil.parserAAAAMMJJ(dateLot);
                } catch (FormatDateInvalideException e) {
                    // Si la date est invalide, retourne une erreur
                    logger5.warn("Date du Lot invalide : {}", e.getMessage());
                    // Keeps only the cause's message; the cause itself is not chained.
                    throw new ParametreInvalideException("Date du Lot invalide : " + e.getMessage());
                }

                // Vérifie que le type d'anomalie à appliquer est fourni
                if ((anomalie != null) && (!anomalie.trim().isEmpty())) {

                    // Initialise le type d'anomalie à traiter
                    CndaAnomaliesSCOR anomalieScor = null;

                    // The checks run in order: identifier, lot, date, anomaly type, and the first
                    // failure is the one reported.
                    try {
                        // Récupère le type d'anomalie
                        anomalieScor = CndaAnomaliesSCOR.getFromName(anomalie);
                    } catch (ValeurChampInterditeException e) {
                        // Si le type d'anomalie n'est pas reconnue, retourne une erreur
                        logger5.warn("Type d'anomalie SCOR inconnue : {}", e.getMessage());
                        // The cause is chained here, unlike the date error above.
                        throw new ParametreInvalideException("Type d'anomalie SCOR inconnue", e);
                    }


                    // Retourne la tâche à exécuter
                    return new GenerateScorAnomaliesTask(this, session, numIdentFact, refLot, dateLot, anomalieScor);
                } else {
                    // Missing or blank anomaly type.
                    logger5.warn("Type d'anomalie SCOR obligatoire");
                    throw new ParametreInvalideException("Type d'anomalie SCOR obligatoire");
                }
            } else {
                // Missing or blank lot reference.
                logger5.warn("Référence du Lot obligatoire");
                throw new ParametreInvalideException("Référence du Lot obligatoire");
            }
        } else {
            // Missing or blank billing identifier.
            logger5.warn("Identifiant de Facturation obligatoire");
            throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
        }
    }
}
