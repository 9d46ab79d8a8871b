/*
 * Deletes the AMC grouping that matches the five criteria gathered by
 * SupprimerRegroupementServlet. execute passes them in order to the session's remote
 * supprimerRegroupementAmc and posts either an OK HTTPResponse with no payload or the caught
 * exception to the session's task queue.
 */
package com.welnovia.areafse.connect.regroupement;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Traitant asynchrone pour la suppression d'un regroupement par critere
 */
final class SupprimerRegroupementTask extends ConfiguredRunnable {

    /**
     * Values as validated by the servlet; the four criteria may be empty strings but never null.
     */
    private String numIdentFact, idSignataire, typeConv, critSecondaire, numAMC;
    private SupprimerRegroupementServlet servlet;

    public SupprimerRegroupementTask(SupprimerRegroupementServlet servlet, InvoiceSession session, String numIdentFact, String idSignataire, String typeConv, String critSecondaire, String numAMC) {
        super(session);
        this.servlet=servlet;
        this.numIdentFact=numIdentFact;
        this.idSignataire=idSignataire;
        this.typeConv=typeConv;
        this.critSecondaire=critSecondaire;
        this.numAMC=numAMC;
    }

    /** {@inheritDoc} */
    @Override
    public final void execute() {
        Object response;
        SupprimerRegroupementServlet.log.debug("Début du processus de suppression de regroupement");
        try {

            // Arguments are positional and all Strings, so swapping two criteria would still
            // compile while targeting the wrong grouping.
            context.getAdrSession().getRegroupementAmc().supprimerRegroupementAmc(numIdentFact, idSignataire, typeConv, critSecondaire, numAMC);

            // Envoi de la réponse
            response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);

        } catch (Exception exception) {
            // The caught exception is queued as the result in place of the OK response.
            response = exception;
        }
      
        // Renvoyer la réponse au client
        context.getTaskQueue().putResult(response);

        SupprimerRegroupementServlet.log.debug("Fin du processus de suppression de regroupement");
    }

}
