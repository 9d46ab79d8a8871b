package com.welnovia.areafse.connect.facture;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.amc.FluxSender;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.ReaderEntry;

/**
 * Thread de creation de securisation d'une facture.
 */
final class SecurisationTask extends ConfiguredRunnable {
    /** Le Numero d'Identification de la facture. */
    private String numIdentFact;
    /** Le Numero de la facture. */
    private String numFacture;
    /** La Date de la facture. */
    private String dateFacture;
    /** Le lecteur. */
    private ReaderEntry reader;
    /** Le code confidentiel du porteur PS. */
    private String codePorteurPs;
    /** Le Numero de Situation du PS. */
    private byte situation;
    /** Servlet appelant. */
    private SecuriserFactureServlet servlet;

    /**
     * Constructeur par défaut.
     * 
     * @param servlet
     *            Le servlet appelant
     * @param session
     *            La session de réception
     * @param numIdentFact
     *            Le Numero d'Identification de Facturation
     * @param numFacture
     *            Le Numero de Facture
     * @param dateFacture
     *            La Date de Facturation
     * @param reader
     *            Le lecteur
     * @param codePorteurPs
     *            L'eventuel code confidentiel du porteur
     * @param situation
     *            Le Numero Logique de Situation PS
     */
    public SecurisationTask(SecuriserFactureServlet servlet, InvoiceSession session, String numIdentFact, String numFacture, String dateFacture, ReaderEntry reader, String codePorteurPs, byte situation) {
        super(session);
        this.servlet = servlet;
        this.numIdentFact = numIdentFact;
        this.numFacture = numFacture;
        this.dateFacture = dateFacture;
        this.reader = reader;
        this.codePorteurPs = codePorteurPs;
        this.situation = situation;
    }

    /**
     * Sends the securing request for the stored invoice, then always posts one result to the task
     * queue: OK with no invoice, or the exception.
     */
    @Override
    public final void execute() {
        SecuriserFactureServlet.logger.debug("Début du processus de sécurisation de facture");
        Object result;
        Afficheur afficheur = null;

        try {
            afficheur = ApplicationData.createDisplay(context);

            // Activation de la sécurisation de la facture
            FluxSender sender = new FluxSender(numIdentFact, numFacture, dateFacture);
            sender.securiserFlux(afficheur, context.getAdrSession(), reader, situation, codePorteurPs);

            // Génération du HTTPResponse correspondant au code retour.
            result = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
        } catch (Exception e) {
            result = e;
        }
        // Retour du résultat de création.
        context.getTaskQueue().putResult(result);
        // Logged after the result has been queued.
        SecuriserFactureServlet.logger.debug("Fin du processus de création de sécurisation de facture");
    }
}
