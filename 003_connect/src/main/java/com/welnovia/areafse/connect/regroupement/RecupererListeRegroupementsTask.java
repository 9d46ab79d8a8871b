/*
 * Fetches the groupings of one billing identifier asynchronously. execute asks the session's
 * remote grouping service for the list and wraps it in a ListeRegroupementAmcDto inside an OK
 * HTTPResponse. It posts that response, or the caught exception, to the session's task queue.
 */
package com.welnovia.areafse.connect.regroupement;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Traitant asynchrone pour la récupération de la liste des regroupements
 */
final class RecupererListeRegroupementsTask extends ConfiguredRunnable {

    private String numIdentFact;
    private RecupererListeRegroupementsServlet servlet;

    public RecupererListeRegroupementsTask(RecupererListeRegroupementsServlet servlet, InvoiceSession session, String numIdentFact) {
        super(session);
        this.servlet=servlet;
        this.numIdentFact=numIdentFact;
    }

    /** {@inheritDoc} */
    @Override
    public final void execute() {
        // Holds either the OK HTTPResponse carrying the list or the exception; its type is Object
        // so that both fit.
        Object response;
        RecupererListeRegroupementsServlet.log.debug("Début du processus de récupération de la liste des regroupements");
        try {

        	// Liste les regroupements associes a ce PS
            ListeRegroupementAmcDto donneesListeRegroupement = new ListeRegroupementAmcDto(context.getAdrSession().getRegroupementAmc().listerRegroupementAmc(numIdentFact));

            // Envoi de la réponse
            response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), donneesListeRegroupement);

        } catch (Exception exception) {
            // Any failure from the remote call or from the wrapping replaces the list response
            // with the exception.
            response = exception;
        }
      
        // Renvoyer la réponse au client
        context.getTaskQueue().putResult(response);

        RecupererListeRegroupementsServlet.log.debug("Fin du processus de récupération de la liste des regroupements");
    }

}
