/*
 * Performs the grouping modification asynchronously. execute passes the DTO to the session's
 * remote modifierRegroupementAmc and posts either an OK HTTPResponse with no payload or the caught
 * exception to the session's task queue.
 */
package com.welnovia.areafse.connect.regroupement;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Traitant asynchrone pour la modification d'un regroupement
 */
final class ModifierRegroupementTask extends ConfiguredRunnable {

    private RegroupementAmcDto regroupement;
    private ModifierRegroupementServlet servlet;

    public ModifierRegroupementTask(ModifierRegroupementServlet servlet, InvoiceSession session, RegroupementAmcDto regroupement) {
        super(session);
        this.servlet=servlet;
        this.regroupement=regroupement;
    }

    /** {@inheritDoc} */
    @Override
    public final void execute() {
        Object response;
        ModifierRegroupementServlet.log.debug("Début du processus de modification de regroupement");
        try {

            // context is inherited from ConfiguredRunnable and set up from the session passed to
            // the constructor; an exception here skips the OK response.
            context.getAdrSession().getRegroupementAmc().modifierRegroupementAmc(regroupement);

            // Envoi de la réponse
            response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);

        } catch (Exception exception) {
            // The exception object itself becomes the queued result.
            response = exception;
        }
      
        // Renvoyer la réponse au client
        context.getTaskQueue().putResult(response);

        // Logged after the result is queued, whichever branch ran.
        ModifierRegroupementServlet.log.debug("Fin du processus de modification de regroupement");
    }

}
