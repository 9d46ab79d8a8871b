/*
 * Runs the one-off payment lookup for an already validated request and posts the outcome to the
 * session's task queue. execute calls recupererPaiementPonctuelParCleDetailAutrePaiement on the
 * getSuiviTiersPayant() service of the session's getAdrSession(), and wraps the value in an OK
 * HTTPResponse carrying the session id.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class OneOffPaymentTask extends ConfiguredRunnable {

    private String identFact;
    private int paymentKey = 0;
    private OneOffPaymentServlet owner;

    public OneOffPaymentTask(final OneOffPaymentServlet owner, final InvoiceSession invoiceSession,
            final String identFact, final int paymentKey) {

        super(invoiceSession);

        this.owner = owner;
        this.identFact = identFact;
        this.paymentKey = paymentKey;
    }

    @Override
    public final void execute() {
        OneOffPaymentServlet.logger
                .debug("Début du processus de récupération du paiements ponctuels suivi tp");

        // The result is either the response or the raised exception
        Object result;
        // Any Exception from the lookup is stored as the result instead of propagating, so a
        // failed lookup still puts one object on the queue.
        try {
            result = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(),
                    context.getAdrSession().getSuiviTiersPayant()
                            .recupererPaiementPonctuelParCleDetailAutrePaiement(identFact, paymentKey));
        } catch (final Exception e) {
            result = e;
        }

        context.getTaskQueue().putResult(result);

        OneOffPaymentServlet.logger
        .debug("Début du processus de récupération du paiements ponctuels suivi tp");

    }

}
