package com.welnovia.areafse.connect.cps.servlet;

import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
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
 * Worker task that reads the CPS card, stores its fingerprint in the session and delivers the
 * response or the exception to the session task queue.
 */
final class CpsReadTask extends ConfiguredRunnable {

    private ReadCpsServlet servlet;

    private ReaderEntry cardReader;
    private String holderCode;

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
     */
    public CpsReadTask(final ReadCpsServlet servlet, final InvoiceSession session, final ReaderEntry reader, final String holderCode) {
        super(session);
        this.servlet = servlet;
        this.cardReader = reader;
        this.holderCode = holderCode;
    }

    ///////////////////////////////////////////////////////////////////////////
    // méthodes publiques
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Lecture de la carte CPS ; l'empreinte ou l'exception est transmise à la file de tâches de la session.
     */
    @Override
    public final void execute() {
        ReadCpsServlet.LOGGER.debug("Début du processus de lecture d'une CPS");

        Afficheur affichage = null;
        Object retour;

        try {
            affichage = ApplicationData.createDisplay(context);
            EmpreinteCartePs empreinteCPS;

            // The code from the request is tried first. If it was null or the card reports it
            // missing, the user is prompted once.
            try {
                // Appel initial avec le code porteur fourni par la requête
                empreinteCPS = SsvGateway.getCartePs(this.cardReader.getPsName(), this.cardReader.getReaderName(),
                        this.holderCode);
            }
            catch (CodePorteurAbsentException e) {
                // saisie du code porteur
                String codePorteur = new String(affichage.saisirCodePorteur("Saisie Code Porteur"));
                try {
                    // Tentative de lecture de la carte CPS avec le code porteur saisi
                    this.holderCode = codePorteur;
                    empreinteCPS = SsvGateway.getCartePs(this.cardReader.getPsName(), this.cardReader.getReaderName(),
                            this.holderCode);
                }
                catch (CodePorteurAbsentException e1) {
                    ReadCpsServlet.LOGGER.warn("Code porteur non présenté.");
                    throw new SsvException("Code porteur non présenté.");
                }
            }

            // The fingerprint is stored in the session only after a successful read, so a failure
            // leaves the previous one in place.
            context.setCpsFingerprint(empreinteCPS);

            HTTPResponse reponseServlet;
            // construction de la réponse HTTP
            reponseServlet = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), empreinteCPS);

            retour = reponseServlet;
        }
        catch (Exception e) {
            retour = e;
        }

        // This is always reached because every exception is caught above, so a result is always
        // delivered.
        context.getTaskQueue().putResult(retour);
        ReadCpsServlet.LOGGER.debug("Fin du processus de lecture d'une CPS");
    }

}
