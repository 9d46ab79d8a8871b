/*
 * Sends a claim report for a billing record and pushes the outcome onto the session's task queue.
 * execute looks up the caller's ParamPs, asks the remote SuiviTiersPayant service to build the
 * outgoing message from the report, its keys, the three complements and the CESI settings, then
 * sends it through a sender chosen from the PS profile. When CNDA test mode is on, the user may
 * first blank the message content. Every failure, including an unknown PS, is caught and queued as
 * the result in place of a response.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.cesi.CesiRapportDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.service.remoting.SuiviTiersPayantRemote;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.http.MessageSender;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.transmission.Emission;
import com.welnovia.areafse.connect.transmission.SmtpSender;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areafse.connect.util.CndaConfigurator;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Envoi d'un rapport de réclamation.
 * 
 */
@SuppressWarnings({
    "nls"
})
final class EnvoyerRapportReclamationTask extends ConfiguredRunnable {

    /**
     * Servlet appelant.
     */
    private AttachReportServlet servlet;

    /**
     * Numero d'Identifiant de Facturation
     * du Ps appelant.
     */
    private String psId;
    // Billing identifier and key are not checked here; they are handed unchanged to
    // creerMessageRapportReclamation.
    private String identifiantFacturation;
    private String cleFacturation;
    private CesiRapportDto rapportCesi;
    // The three complements are passed in this order, right after the report, to the message
    // builder; any of them may be null as far as this class is concerned.
    private String complement1;
    private String complement2;
    private String complement3;

    /**
     * Constructeur classique.
     * @param inCtx context
     * @param inServlet servlet
     * @param inPsId psId
     */
    public EnvoyerRapportReclamationTask(final AttachReportServlet inServlet, final InvoiceSession inCtx, final String inPsId, String inIdentifiantFacturation, final String inCleFacturation, CesiRapportDto inRapportCesi, final String inComplement1, final String inComplement2, final String inComplement3) {

        // The parent keeps the session as context, which execute uses for the PS lookup, the
        // remote service, the display and the result queue.
        super(inCtx);

        this.servlet = inServlet;
        this.psId = inPsId;
        this.identifiantFacturation = inIdentifiantFacturation;
        this.cleFacturation = inCleFacturation;
        this.rapportCesi = inRapportCesi;
        this.complement1 = inComplement1;
        this.complement2 = inComplement2;
        this.complement3 = inComplement3;

    }

    @Override
    public final void execute() {

        // Nothing is queued before the try block ends, so the caller sees exactly one result per
        // run.
        AttachReportServlet.logger.debug("Début du processus d'envoi d'un rapport de réclamation");

        Object reponse = null;

        try {

            // On recherche les param ps
            // correspondants au ps.
            ParamPsDto ps = this.context.getAdrSession().getParamPs().recupererParamPs(this.psId);

            // Si le ps est inconnu.
            if (ps == null) {

                // The warning is logged before throwing because the catch below only queues the
                // exception and logs nothing.
                AttachReportServlet.logger.warn("Ps inconnu : {}", this.psId);

                throw new PsInconnuException("Ps inconnu : " + this.psId);

            }

            // The same remote client both builds the message and is given to the sender, so both
            // steps use one service instance.
            SuiviTiersPayantRemote suiviTpClient = this.context.getAdrSession().getSuiviTiersPayant();

            // On crée le message aller
            MsgAllerPourEnvoiDto message = suiviTpClient.creerMessageRapportReclamation(ps, this.identifiantFacturation, this.cleFacturation, this.rapportCesi, this.complement1, this.complement2, this.complement3, AreaFseConfigurator.getInstance().getDateCesiAmo(), AreaFseConfigurator.getInstance().getDateCesiAmc(), AreaFseConfigurator.getInstance().getDelaiCesi());

            // Moyen d'envoi.
            Emission moyenEnvoi = null;
            // AOL users get the HTTP MessageSender, and every other PS gets the SmtpSender; both
            // are used only through the Emission interface.
            if (ps.isUtilisateurAol()) {
                moyenEnvoi = new MessageSender(ps);
            } else {
                moyenEnvoi = new SmtpSender(ps);
            }

            // Si mode test.
            CndaConfigurator cfgCanda = new CndaConfigurator();
            // The CNDA configuration is read on every run, so switching test mode on or off takes
            // effect on the next report.
            if (cfgCanda.isActivation()) {

                Afficheur aff = ApplicationData.createDisplay(this.context);

                // The prompt blocks until the user answers; OUI returns true and alters the
                // message, NON leaves it intact.
                if (aff.saisirBooleen("Tests EV86", "Vous avez activé le mode test.\r\nAppuyez OUI si vous souhaitez altérer votre message en vue d'un REJET.\r\nAppuyer NON, sinon.")) {

                    // An empty byte array replaces the content so the receiving side rejects it,
                    // as the prompt explains.
                    message.setContenu(new byte[0]);

                }

            }

            // Sending happens only after any test alteration, so the queued OK always reflects
            // what was actually sent.
            moyenEnvoi.sendTiersPayant(suiviTpClient, message);

            // The OK response carries no payload; success is signalled by the code alone.
            reponse = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(), null);

        } catch (Exception exception) {

            // The caught exception itself becomes the result, so the queue holds either an
            // HTTPResponse or an Exception and its reader must check the type.
            reponse = exception;

        }

        // On pousse le résultat.
        this.context.getTaskQueue().putResult(reponse);

        AttachReportServlet.logger.debug("Fin du processus d'ajout de PJ");

    }

}
