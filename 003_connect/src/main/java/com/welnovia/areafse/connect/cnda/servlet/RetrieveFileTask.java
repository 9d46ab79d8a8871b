package com.welnovia.areafse.connect.cnda.servlet;

import com.welnovia.areafse.commons.dto.cnda.FichierB2;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tâche permettant de traiter la récupération des fichiers à expédier au CNDA.
 *
 */
final class RetrieveFileTask extends ConfiguredRunnable {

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
     * Servlet.
     */
    private RetrieveFileServlet servlet;

    /**
     * Crée une tâche.
     * @param servlet Servlet associée à la tâche.
     * @param session Contexte de session de la requête.
     * @param numIdentFact Numéro d'identifiant de la facture
     * @param refLot Référence du lot
     * @param dateLot Date d'envoi du lot
     */
    public RetrieveFileTask(final RetrieveFileServlet servlet, final InvoiceSession session,
            final String numIdentFact, final String refLot, final String dateLot) {
        // Appelle le constructeur parent
        super(session);

        // Initialise la servlet associée à la tâche
        this.servlet = servlet;

        // Initialise les propriétés de la tâche
        this.numIdentFact = numIdentFact;
        // Stored as received; the servlet has already validated them.
        this.refLot = refLot;
        this.dateLot = dateLot;
    }

    /**
     * Exécute la tâche.
     */
    @Override
    public final void execute() {
        // Initialise la réponse
        Object response;

        // The FichierB2 is returned as the response payload and is not modified.
        RetrieveFileServlet.logger7.debug("Début du processus de récupération des fichiers (CNDA)");

        // Traite la tâche et la réponse en cas d'erreur
        try {
            // Appelle la méthode métier
            FichierB2 fichierB2 = context.getAdrSession().getCnda().recupererFichierAExpedier(numIdentFact, refLot, dateLot);

            // Crée la réponse
            response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), fichierB2);

        } catch (Exception e) {
            // Gère l'erreur
            response = e;
        }

        // Renvoie la réponse
        context.getTaskQueue().putResult(response);

        // Logged once the response has been sent, on success or error.
        RetrieveFileServlet.logger7.debug("Fin du processus de récupération des fichiers (CNDA)");
    }
}
