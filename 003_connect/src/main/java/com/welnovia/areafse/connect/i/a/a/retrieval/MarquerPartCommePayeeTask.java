package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Marquage d'une part AMC comme payée.
 * 
 */
@SuppressWarnings({
    "nls"
})
final class MarquerPartCommePayeeTask extends ConfiguredRunnable {

    /**
     * Servlet appelant.
     */
    private MarquerPartCommePayeeServlet servlet;

    /**
     * Identifiant de Facturation du Ps appelant.
     */
    private String psId;

    /**
     * Clé facture.
     */
    private int cleFacture;

    /**
     * Top Part AMC Payée.
     */
    private boolean topPartAmc;

    /**
     * Constructeur classique.
     * @param inCtx context
     * @param inServlet servlet
     * @param inPsId psId
     * @param inCleFacture cleFacture
     * @param inTopPartAmc topPartAmc
     */
    public MarquerPartCommePayeeTask(final MarquerPartCommePayeeServlet inServlet, final InvoiceSession inCtx, final String inPsId, final int inCleFacture, final boolean inTopPartAmc) {

        super(inCtx);

        this.servlet = inServlet;
        this.psId = inPsId;
        this.cleFacture = inCleFacture;
        this.topPartAmc = inTopPartAmc;

    }

    @Override
    public final void execute() {

        MarquerPartCommePayeeServlet.LOGGER.debug("Début du processus d'extraction des RSPs");

        // Either the HTTPResponse or the caught exception. It is pushed once at the end in both
        // cases.
        Object reponse = null;

        try {

            // On recherche les param ps
            // correspondants au ps.
            ParamPsDto ps = this.context.getAdrSession().getParamPs().recupererParamPs(this.psId);

            // Si le ps est inconnu.
            if (ps == null) {

                MarquerPartCommePayeeServlet.LOGGER.warn("Ps inconnu : {}", this.psId);

                // Caught below and pushed as the result, so marquerPartCommePayee is never called
                // for an unknown PS.
                throw new PsInconnuException("Ps inconnu : " + this.psId);

            }

            // The PS lookup above runs first. The return value of marquerPartCommePayee becomes
            // the response payload.
            reponse = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(), this.context.getAdrSession().getSuiviTiersPayant().marquerPartCommePayee(psId, cleFacture, topPartAmc));

        } catch (Exception exception) {

            // The exception is returned to the caller as the result instead of being rethrown.
            reponse = exception;

        }

        // On pousse le résultat.
        this.context.getTaskQueue().putResult(reponse);

        MarquerPartCommePayeeServlet.LOGGER.debug("Fin du processus d'extraction des RSPs");

    }

}
