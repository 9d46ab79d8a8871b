package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Rapprochement manuel d'une facture et d'un RSP.
 * 
 */
@SuppressWarnings({
    "nls"
})
final class RapprocherManuellementTask extends ConfiguredRunnable {

    /**
     * Servlet appelant.
     */
    private RapprocherManuellementServlet servlet;

    /**
     * Identifiant de Facturation du Ps appelant.
     */
    private String psId;

    /**
     * Clé facture.
     */
    private int cleFacturation;

    /**
     * Clé RSP.
     */
    private int cleRsp;

    /**
     * Constructeur classique.
     * @param inCtx context
     * @param inServlet servlet
     * @param inPsId psId
     * @param inCleFacturation cleFacturation
     * @param inCleRsp cleRsp
     */
    public RapprocherManuellementTask(final RapprocherManuellementServlet inServlet, final InvoiceSession inCtx, final String inPsId, final int inCleFacturation, final int inCleRsp) {

        super(inCtx);

        this.servlet = inServlet;
        this.psId = inPsId;
        this.cleFacturation = inCleFacturation;
        this.cleRsp = inCleRsp;

    }

    @Override
    public final void execute() {

        RapprocherManuellementServlet.LOGGER.debug("Début du processus d'extraction des RSPs");

        // Either the HTTPResponse or the caught exception. One of them is always pushed below.
        Object reponse = null;

        try {

            // On recherche les param ps
            // correspondants au ps.
            ParamPsDto ps = this.context.getAdrSession().getParamPs().recupererParamPs(this.psId);

            // Si le ps est inconnu.
            if (ps == null) {

                RapprocherManuellementServlet.LOGGER.warn("Ps inconnu : {}", this.psId);

                // Caught below, so rapprocherManuellement is only reached for a known PS.
                throw new PsInconnuException("Ps inconnu : " + this.psId);

            }

            // Matching returns nothing. A response is built only if this call did not throw, and
            // it carries no payload.
            this.context.getAdrSession().getSuiviTiersPayant().rapprocherManuellement(psId, cleFacturation, cleRsp);
            reponse = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(), null);

        } catch (Exception exception) {

            // Lookup and matching failures are both handed back as the result object.
            reponse = exception;

        }

        // On pousse le résultat.
        this.context.getTaskQueue().putResult(reponse);

        RapprocherManuellementServlet.LOGGER.debug("Fin du processus d'extraction des RSPs");

    }

}
