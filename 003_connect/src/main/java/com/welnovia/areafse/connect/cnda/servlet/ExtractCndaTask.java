package com.welnovia.areafse.connect.cnda.servlet;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tâche permettant de traiter l'extraction CNDA.
 *
 */
final class ExtractCndaTask extends ConfiguredRunnable {

    /**
     * Numéro d'identifiant de la facture.
     */
    private String numIdentFact;

    /**
     * Servlet.
     */
    private ExtractCndaServlet servlet;

    /**
     * Crée une tâche.
     *
     * @param servlet Servlet associée à la tâche.
     * @param session Contexte de session de la requête.
     * @param numIdentFact Numéro d'identifiant de la facture
     */
    public ExtractCndaTask(final ExtractCndaServlet servlet, final InvoiceSession session,
   		final String numIdentFact) {
        // Appelle le constructeur parent
        super(session);

        // Initialise la servlet associée à la tâche
        this.servlet = servlet;

        // Initialise les propriétés de la tâche
        this.numIdentFact = numIdentFact;
    }

    /**
     * Exécute la tâche.
     */
    @Override
    public final void execute() {
        // Initialise la réponse
        Object response;

        // Runs on the task side, after the servlet has already checked that the identifier is not
        // blank.
        ExtractCndaServlet.logger3.debug("Début du processus d'extraction CNDA");

        // Traite la tâche et la réponse en cas d'erreur
        try {
            // Traite la tâche et crée la réponse
            response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(),
                    context.getAdrSession().getCnda().extraire(numIdentFact));

        } catch (Exception error) {
            // Gère l'erreur
            response = error;
        }

        // Renvoie la réponse
        context.getTaskQueue().putResult(response);
        // Logged after sendResponse in both paths, success or error, since every exception is
        // caught above and turned into the response.
        ExtractCndaServlet.logger3.debug("Fin du processus d'extraction CNDA");

    }
}
