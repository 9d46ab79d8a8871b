/*
 * Fetches transfer details for a recipient RSP from the remote SuiviTiersPayant service and queues
 * the outcome. The identifier, key, accounting date, two labels and amount are passed unchanged to
 * recupererDetailVirement. Its result is wrapped in a ListeRspDto and returned as the payload of
 * an OK response; any exception is queued instead.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeRspDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Récupération du détail des virements.
 * 
 */
@SuppressWarnings({
    "nls"
})
final class RecupererVirementsTask extends ConfiguredRunnable {

    /**
     * Servlet appelant.
     */
    private RecupererVirementsServlet servlet;

    /**
     * Identifiant de Facturation du Ps appelant.
     */
    private String psId;

    /**
     * Clé destinataire RSP.
     */
    private int cleDestRsp;

    /**
     * Date comptable du virement.
     */
    private String dateComptable = null;

    /**
     * Libellé virement 1.
     */
    private String libVir1 = null;

    /**
     * Libellé virement 2.
     */
    private String libVir2 = null;

    /**
     * Montant du virement.
     */
    private Long montantVirement = null;

    /**
     * Constructeur classique.
     * @param inCtx context
     * @param inServlet servlet
     * @param inPsId psId
     * @param inCleDestRsp cleDestRsp
     */
    public RecupererVirementsTask(final RecupererVirementsServlet inServlet, final InvoiceSession inCtx, final String inPsId, final int inCleDestRsp, final String inDateComptable, final String inLibVir1, final String inLibVir2, final Long inMontantVirement) {

        super(inCtx);

        this.servlet = inServlet;
        this.psId = inPsId;
        this.cleDestRsp = inCleDestRsp;
        // The date and labels may be null, since the servlet does not check them.
        this.dateComptable = inDateComptable;
        this.libVir1 = inLibVir1;
        this.libVir2 = inLibVir2;
        // The amount arrives as a Long already parsed by the servlet.
        this.montantVirement = inMontantVirement;

    }

    @Override
    public final void execute() {

        RecupererVirementsServlet.LOGGER.debug("Début du processus de récupération des virements ");

        Object reponse = null;

        try {

            // The remote result is wrapped in a ListeRspDto before it becomes the response
            // payload.
            reponse = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(), new ListeRspDto(this.context.getAdrSession().getSuiviTiersPayant().recupererDetailVirement(psId, cleDestRsp, dateComptable, libVir1, libVir2, montantVirement)));

        } catch (Exception exception) {

            // An exception from the remote call, or from building the ListeRspDto, is queued as
            // the result instead of a response.
            reponse = exception;

        }

        // On pousse le résultat.
        this.context.getTaskQueue().putResult(reponse);

        RecupererVirementsServlet.LOGGER.debug("Fin du processus de récupération des virements");

    }

}
