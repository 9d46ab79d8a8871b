/*
 * Fetches the detail of one tracked invoice from the remote SuiviTiersPayant service and queues
 * the result. No PS lookup is done; the PS identifier, invoice key and the three CESI settings go
 * straight to recupererDetailFacture. The returned object becomes the payload of an OK response,
 * and any exception is queued in its place.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Récupération du détail d'une facture suivi tp.
 * 
 */
@SuppressWarnings({
    "nls"
})
final class RecupererDetailFactureTask extends ConfiguredRunnable {

    /**
     * Servlet appelant.
     */
    private RecupererDetailFactureServlet servlet;

    /**
     * Identifiant de Facturation du Ps appelant.
     */
    private String psId;
    /**
     * Clé facture
     */
    private int cleFacturation;

    /**
     * Constructeur classique.
     * @param inCtx context
     * @param inServlet servlet
     * @param inPsId psId
     */
    public RecupererDetailFactureTask(final RecupererDetailFactureServlet inServlet, final InvoiceSession inCtx, final String inPsId, final int inCleFacturation) {

        // The session stored by the parent supplies the remote service, the session id and the
        // result queue.
        super(inCtx);

        this.servlet = inServlet;
        this.psId = inPsId;
        this.cleFacturation = inCleFacturation;

    }

    @Override
    public final void execute() {

        RecupererDetailFactureServlet.LOGGER.debug("Début du processus de récupération du detail facture suivi tp");

        Object reponse = null;

        try {
            // The CESI dates and delay are read from the AreaFseConfigurator singleton on each
            // run, the same three values used when a claim report message is built.
            reponse = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(), this.context.getAdrSession().getSuiviTiersPayant().recupererDetailFacture(psId, cleFacturation, AreaFseConfigurator.getInstance().getDateCesiAmo(), AreaFseConfigurator.getInstance().getDateCesiAmc(), AreaFseConfigurator.getInstance().getDelaiCesi()));

        } catch (Exception exception) {

            // Exceptions from the remote call or the configuration read are queued as the result
            // instead of an HTTPResponse.
            reponse = exception;

        }

        // On pousse le résultat.
        this.context.getTaskQueue().putResult(reponse);

        RecupererDetailFactureServlet.LOGGER.debug("Début du processus de récupération du détail facture suivi tp");

    }

}
