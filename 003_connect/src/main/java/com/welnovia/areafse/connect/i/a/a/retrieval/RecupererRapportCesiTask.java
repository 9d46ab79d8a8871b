/*
 * Loads one CESI report by key through the remote SuiviTiersPayant service and queues the outcome.
 * The report becomes the payload of an OK response; any exception thrown on the way is queued
 * instead.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Récupération d'un rapport CESI.
 * 
 */
@SuppressWarnings({
    "nls"
})
final class RecupererRapportCesiTask extends ConfiguredRunnable {

    /**
     * Servlet appelant.
     */
    private RecupererRapportCesiServlet servlet;

    /**
     * Identifiant de Facturation du Ps appelant.
     */
    private String psId;
    /**
     * Clé rapport cesi.
     */
    private int cleRapportCesi = 0;

    /**
     * Constructeur classique.
     * @param inCtx context
     * @param inServlet servlet
     * @param inPsId psId
     */
    public RecupererRapportCesiTask(final RecupererRapportCesiServlet inServlet, final InvoiceSession inCtx, final String inPsId, final int inCleRapportCesi) {

        super(inCtx);

        this.servlet = inServlet;
        this.psId = inPsId;
        // This assignment replaces the field's default of 0, so the remote call always gets the
        // value parsed by the servlet.
        this.cleRapportCesi = inCleRapportCesi;

    }

    @Override
    public final void execute() {

        RecupererRapportCesiServlet.LOGGER.debug("Début du processus de récupération du rapport cesi");

        Object reponse = null;

        try {
            // The PS identifier and report key are passed straight to recupererCesiRapportParCle,
            // with no PS lookup first.
            reponse = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(), this.context.getAdrSession().getSuiviTiersPayant().recupererCesiRapportParCle(psId, cleRapportCesi));

        } catch (Exception exception) {

            // The queue reader receives the exception object itself and must tell it apart from an
            // HTTPResponse.
            reponse = exception;

        }

        // On pousse le résultat.
        this.context.getTaskQueue().putResult(reponse);

        RecupererRapportCesiServlet.LOGGER.debug("Début du processus de récupération du rapport cesi");

    }

}
