/*
 * Creates the grouping off the request path. execute asks the session's remote grouping service to
 * create the DTO built by CreerRegroupementServlet, then posts either an OK HTTPResponse or the
 * caught exception to the session's task queue.
 */
package com.welnovia.areafse.connect.regroupement;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Traitant asynchrone pour la création d'un nouveau regroupement
 */
final class CreerRegroupementTask extends ConfiguredRunnable {

    private RegroupementAmcDto regroupement;
    private CreerRegroupementServlet servlet;

    public CreerRegroupementTask(CreerRegroupementServlet servlet, InvoiceSession session, RegroupementAmcDto regroupement) {
        super(session);
        this.servlet=servlet;
        this.regroupement=regroupement;
    }

    /** {@inheritDoc} */
    @Override
    public final void execute() {
        Object response;
        CreerRegroupementServlet.log.debug("Début du processus de création de regroupement");
        try {

            // context comes from ConfiguredRunnable, built from the session given to the
            // constructor; any exception here skips the OK response below.
            context.getAdrSession().getRegroupementAmc().creerRegroupementAmc(regroupement);

            // Envoi de la réponse
            response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);

        } catch (Exception exception) {
            // The exception itself becomes the result object, so the queue receives it instead of
            // an HTTPResponse.
            response = exception;
        }
      
        // Renvoyer la réponse au client
        context.getTaskQueue().putResult(response);

        CreerRegroupementServlet.log.debug("Fin du processus de création de regroupement");
    }

}
