package com.welnovia.areafse.connect.cps.servlet;

import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.CodePorteurAbsentException;
import com.welnovia.areafse.commons.exception.SsvException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.ReaderEntry;

/**
 * Worker task that reads the Vitale card, stores its fingerprint in the session and delivers a
 * response to the session task queue.
 */
final class CvReadTask extends ConfiguredRunnable {

    private ReadCvServlet servlet;

    private ReaderEntry cardReader;
    private String holderCode;
    private String consultationDate;

    /**
     * Constructeur.
     *
     * @param servlet
     *            servlet à l'origine de la tâche
     * @param session
     *            session web
     * @param reader
     *            lecteur de carte
     * @param holderCode
     *            code porteur, éventuellement null
     * @param consultationDate
     *            date de consultation (AAAAMMJJ)
     */
    public CvReadTask(final ReadCvServlet servlet, final InvoiceSession session, final ReaderEntry reader, final String holderCode,
                      final String consultationDate) {
        super(session);
        this.servlet = servlet;
        this.cardReader = reader;
        this.holderCode = holderCode;
        this.consultationDate = consultationDate;
    }

    ///////////////////////////////////////////////////////////////////////////
    // méthodes publiques
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Lecture de la carte Vitale ; l'empreinte ou l'exception est transmise à la file de tâches de la session.
     */
    @Override
    public final void execute() {
        ReadCvServlet.LOGGER.debug("Début du processus de lecture d'une Carte Vitale");

        Afficheur affichage = null;
        Object retour;

        try {
            affichage = ApplicationData.createDisplay(context);
            EmpreinteCarteVitale empreinteCV;

            // A blank code from the request is passed as is, since the servlet never turns it into
            // null. The prompt happens only if the card reports the code as missing, and only
            // once.
            try {
                // Appel initial avec le code porteur fourni par la requête
                empreinteCV = SsvGateway.getCarteVitale(this.cardReader.getPsName(), this.cardReader.getReaderName(),
                        this.holderCode, this.consultationDate);
            }
            catch (CodePorteurAbsentException e) {
                // saisie du code porteur
                String codePorteur = new String(affichage.saisirCodePorteur("Saisie Code Porteur"));
                try {
                    // Tentative de lecture de la carte CV avec le code porteur saisi
                    this.holderCode = codePorteur;
                    empreinteCV = SsvGateway.getCarteVitale(this.cardReader.getPsName(), this.cardReader.getReaderName(),
                            this.holderCode, this.consultationDate);
                }
                catch (CodePorteurAbsentException e1) {
                    ReadCvServlet.LOGGER.warn("Code porteur non présenté.");
                    throw new SsvException("Code porteur non présenté.");
                }
            }

            context.setVitaleFingerprint(empreinteCV);

            HTTPResponse reponseServlet;
            // construction de la réponse HTTP, en avertissement si la lecture signale une erreur
            if ("OK".equals(empreinteCV.getErrLib())) {
                reponseServlet = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), empreinteCV);
            }
            else {
                reponseServlet = new HTTPResponse(CodeRetour.WARNING, empreinteCV.getErrLib(), context.getSessionId(), empreinteCV);
            }

            retour = reponseServlet;
        }
        catch (Exception e) {
            retour = e;
        }

        // This is always reached because exceptions are caught above.
        context.getTaskQueue().putResult(retour);
        ReadCvServlet.LOGGER.debug("Fin du processus de création d'une Carte Vitale");
    }

}
