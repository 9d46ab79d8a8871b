/*
 * Fetches one RSP by key from the remote SuiviTiersPayant service and queues the outcome. The RSP
 * is returned as the payload of an OK response, or the thrown exception is queued instead.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Extraction d'un RSP.
 * 
 */
@SuppressWarnings({
    "nls"
})
final class RecupererRspTask extends ConfiguredRunnable {

    /**
     * Servlet appelant.
     */
    private RecupererRspServlet servlet;

    /**
     * Clé RSP.
     */
    private int cleRsp;

    /**
     * Constructeur classique.
     * @param inCtx context
     * @param inServlet servlet
     * @param inCleRsp cleRsp
     */
    public RecupererRspTask(final RecupererRspServlet inServlet, final InvoiceSession inCtx, final int inCleRsp) {

        super(inCtx);

        this.servlet = inServlet;
        // The key is the only input the remote call needs; the servlet reference is kept alongside
        // it.
        this.cleRsp = inCleRsp;

    }

    @Override
    public final void execute() {

        RecupererRspServlet.LOGGER.debug("Début du processus d'extraction d'un RSP");

        Object reponse = null;

        try {
            // recupererRsp is given the key alone; no PS lookup or identifier is involved.
            reponse = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(), this.context.getAdrSession().getSuiviTiersPayant().recupererRsp(cleRsp));

        } catch (Exception exception) {

            // Any failure from the remote service becomes the queued result instead of an OK
            // response.
            reponse = exception;

        }

        // On pousse le résultat.
        this.context.getTaskQueue().putResult(reponse);

        RecupererRspServlet.LOGGER.debug("Fin du processus d'extraction des RSPs");

    }

}
