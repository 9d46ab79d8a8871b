package com.welnovia.areafse.connect.cnda.servlet;

import com.welnovia.areafse.commons.enums.CndaAnomaliesSCOR;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tâche permettant de générer une anomalie SCOR.
 *
 */
final class GenerateScorAnomaliesTask extends ConfiguredRunnable {

    /**
     * Numéro d'identifiant de la facture.
     */
    private String numIdentFact;
    /**
     * Référence du lot.
     */
    private String refLot;
    /**
     * Date d'envoi du lot.
     */
    private String dateLot;
    /**
     * Type d'anomalie a appliquer.
     */
    private CndaAnomaliesSCOR anomaly;
    /**
     * Servlet.
     */
    private GenerateScorAnomaliesServlet servlet;

    /**
     * Crée une tâche.
     *
     * @param servlet  Servlet associée à la tâche.
     * @param session  Contexte de session de la requête.
     * @param numIdentFact Numéro d'identifiant de la facture
     * @param refLot   Référence du lot
     * @param dateLot  Date d'envoi du lot
     * @param anomaly Type d'anomalie a appliquer
     */
    public GenerateScorAnomaliesTask(final GenerateScorAnomaliesServlet servlet, final InvoiceSession session, final String numIdentFact, final String refLot, final String dateLot, final CndaAnomaliesSCOR anomaly) {
        // Appelle le constructeur parent
        super(session);

        // Initialise la servlet associée à la tâche
        this.servlet = servlet;

        // Initialise les propriétés de la tâche
        this.numIdentFact = numIdentFact;
        // Stored as received; the servlet has already validated every value.
        this.refLot = refLot;
        this.dateLot = dateLot;
        this.anomaly = anomaly;
    }

    /**
     * Exécute la tâche.
     */
    @Override
    public final void execute() {
        // Initialise la réponse
        Object response;

        // All the work is done by genererAnomalieScor; the file is not read or written here.
        GenerateScorAnomaliesServlet.logger5.debug("Début du processus de génération des anomalies SCOR");

        // Traite la tâche et la réponse en cas d'erreur
        try {
            // Traite la tâche
            context.getAdrSession().getCnda().genererAnomalieScor(numIdentFact, refLot, dateLot, anomaly);

            // Crée la réponse
            response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);

        } catch (Exception error) {
            // Gère l'erreur
            response = error;
        }

        // Renvoie la réponse
        context.getTaskQueue().putResult(response);

        // Logged once the response has been sent, whether it holds a result or an error.
        GenerateScorAnomaliesServlet.logger5.debug("Fin du processus de génération des anomalies SCOR");
    }
}
