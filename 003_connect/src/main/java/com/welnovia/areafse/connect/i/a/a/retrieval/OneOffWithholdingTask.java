/*
 * Runs the one-off withholding lookup for an already validated request and posts the outcome to
 * the session's task queue. execute calls recupererRetenuePonctuelleParCleMfi on the
 * getSuiviTiersPayant() service with the stored identifier and key, and wraps the value in an OK
 * HTTPResponse carrying the session id.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class OneOffWithholdingTask extends ConfiguredRunnable {

    private String identFact;
    private int mfiKey = 0;
    private OneOffWithholdingServlet owner;

    public OneOffWithholdingTask(final OneOffWithholdingServlet owner, final InvoiceSession invoiceSession,
            final String identFact, final int mfiKey) {

        super(invoiceSession);

        this.owner = owner;
        this.identFact = identFact;
        this.mfiKey = mfiKey;
    }

    @Override
    public final void execute() {
        OneOffWithholdingServlet.logger
                .debug("Début du processus de récupération de retenue ponctuelle suivi tp");

        // The result is either the response or the raised exception
        Object result;
        // Any Exception from the lookup becomes the result instead of propagating, so a failure
        // still puts one object on the queue.
        try {
            result = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(),
                    context.getAdrSession().getSuiviTiersPayant().recupererRetenuePonctuelleParCleMfi(identFact, mfiKey));
        } catch (final Exception e) {
            result = e;
        }

        context.getTaskQueue().putResult(result);

        OneOffWithholdingServlet.logger
        .debug("Début du processus de récupération de retenue ponctuelle  suivi tp");

    }

}
