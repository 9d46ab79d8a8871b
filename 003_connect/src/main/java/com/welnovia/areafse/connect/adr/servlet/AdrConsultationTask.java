/*
 * Runs an ADR consultation as a worker task that ConsulterAdrServlet builds once the request is
 * valid. execute checks the PS parameters for the billing id, reads the CPS card, tries the Vitale
 * card, then calls context.requestAdr with the stored request values. Each card read first calls
 * SsvGateway without a holder code; if the gateway reports the code missing, the code is keyed in
 * through the display and the read is retried once. Both fingerprints are set on the session
 * context before the ADR request. Each run puts one object on the session task queue: the
 * HTTPResponse on success, or the Exception caught.
 */
package com.welnovia.areafse.connect.adr.servlet;

import com.welnovia.areafse.commons.dto.adr.CriteresAdr;
import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.AdrException;
import com.welnovia.areafse.commons.exception.CodePorteurAbsentException;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.exception.SsvException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.ReaderEntry;

import java.util.Date;

/**
 * Holds the request values captured by the servlet so that execute can use them later on the
 * worker; the fields are set only in the constructor.
 */
final class AdrConsultationTask extends ConfiguredRunnable {

    private ConsulterAdrServlet servlet;

    /**
     * Supplies the PS name and reader name to every SsvGateway call, and is passed to requestAdr
     * as a whole.
     */
    private ReaderEntry cardReader;
    private String billingId;
    /**
     * Used twice: formatted as AAAAMMJJ text for the Vitale read, and passed as a Date to
     * requestAdr.
     */
    private Date consultationDate;
    private String softwareName;
    private String softwareVersion;
    private String authorizationNumber;
    /**
     * Already parsed from 1/true or 0/false by the servlet; forwarded unchanged as the last
     * argument of requestAdr.
     */
    private boolean topActionPs;
    private CriteresAdr criteres;

    /**
     * Constructeur.
     *
     * @param servlet
     *            servlet à l'origine de la tâche
     * @param session
     *            session web
     * @param reader
     *            lecteur de carte
     * @param billingId
     *            identifiant de facturation
     * @param consultationDate
     *            date de consultation
     * @param softwareName
     *            nom du logiciel
     * @param softwareVersion
     *            version du logiciel
     * @param authorizationNumber
     *            numéro d'autorisation
     * @param topActionPs
     *            action du PS
     * @param criteres
     *            critères ADR
     */
    public AdrConsultationTask(final ConsulterAdrServlet servlet, final InvoiceSession session, final ReaderEntry reader,
            final String billingId, final Date consultationDate, final String softwareName, final String softwareVersion,
            final String authorizationNumber, final boolean topActionPs, final CriteresAdr criteres) {
        super(session);
        this.servlet = servlet;
        this.cardReader = reader;
        this.billingId = billingId;
        this.consultationDate = consultationDate;
        this.softwareName = softwareName;
        this.softwareVersion = softwareVersion;
        this.authorizationNumber = authorizationNumber;
        this.topActionPs = topActionPs;
        this.criteres = criteres;
    }

    ///////////////////////////////////////////////////////////////////////////
    // méthodes publiques
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Lecture des cartes CPS et Vitale puis consultation ADR ; le résultat ou l'exception est transmis à la file de
     * tâches de la session.
     */
    @Override
    public final void execute() {
        ConsulterAdrServlet.LOGGER.debug("Début du processus de consultation ADR");

        Afficheur affichage = null;
        Object retour;

        try {
            // The display is created before any card read so that both read helpers can prompt for
            // a holder code; if creating it throws, that exception becomes the queued result.
            affichage = ApplicationData.createDisplay(context);

            // récupération des paramètres du PS
            ParamPsDto parametresPs = context.getAdrSession().getParamPs().recupererParamPs(this.billingId);
            // An unknown billing id stops the task before any card is touched; the
            // PsInconnuException is caught below and queued as the result.
            if (parametresPs == null) {
                ConsulterAdrServlet.LOGGER.warn("Ps inconnu : {}", this.billingId);
                throw new PsInconnuException("Ps inconnu : " + this.billingId);
            }

            // Boolean.TRUE.equals treats a null topAdr like false, so the service has to be
            // explicitly enabled for this PS.
            if (!Boolean.TRUE.equals(parametresPs.getTopAdr())) {
                ConsulterAdrServlet.LOGGER.warn("Le service ADR n'est pas activé");
                throw new AdrException("Le service ADR n'est pas activé");
            }

            // A failed CPS read is not caught here, so it aborts the whole consultation, unlike
            // the Vitale read below.
            EmpreinteCartePs empreinteCps = readCpsCard(affichage);

            // Set before the Vitale read, so the CPS fingerprint stays on the context even if a
            // later step fails.
            context.setCpsFingerprint(empreinteCps);

            // The Vitale card is optional: only SsvException is caught, including the one
            // readVitaleCard throws when no holder code is entered, and the fingerprint is then
            // set to null, replacing any value already on the context; other exception types still
            // abort the task.
            try {
                EmpreinteCarteVitale empreinteCv = readVitaleCard(affichage);
                context.setVitaleFingerprint(empreinteCv);
            }
            catch (SsvException se) {
                context.setVitaleFingerprint((EmpreinteCarteVitale) null); // lecture de la carte Vitale facultative
            }

            // requestAdr runs while the constructor arguments are evaluated, so if it throws, no
            // response is built and the exception is queued instead.
            HTTPResponse reponseServlet = null;
            // construction de la réponse HTTP
            reponseServlet = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(),
                    context.requestAdr(this.cardReader, this.consultationDate,
                            this.billingId,
                            this.softwareName,
                            this.softwareVersion,
                            this.authorizationNumber,
                            this.criteres,
                            this.topActionPs));

            retour = reponseServlet;
        }
        catch (Exception e) {
            // Catches every Exception from the steps above, so the queued result is either an
            // HTTPResponse or an Exception.
            retour = e;
        }

        // Exactly one result is put on the queue per run, on both the success and the exception
        // path.
        context.getTaskQueue().putResult(retour);
        ConsulterAdrServlet.LOGGER.debug("Début du processus de consultation ADR");
    }

    /**
     * At most two gateway calls: one without a code, then one with the code keyed in; a second
     * missing-code report becomes SsvException, and other exceptions pass through unchanged.
     */
    private EmpreinteCartePs readCpsCard(final Afficheur affichage) {
        EmpreinteCartePs empreinteCps;

        try {
            // Appel initial sans code porteur
            empreinteCps = SsvGateway.getCartePs(this.cardReader.getPsName(), this.cardReader.getReaderName(), null);
        }
        catch (CodePorteurAbsentException e) {
            // saisie du code porteur
            String codePorteur = new String(affichage.saisirCodePorteur("Saisie Code Porteur"));
            try {
                // Tentative de lecture de la carte CPS avec le code porteur saisi
                empreinteCps = SsvGateway.getCartePs(this.cardReader.getPsName(), this.cardReader.getReaderName(),
                        codePorteur);
            }
            catch (CodePorteurAbsentException e1) {
                ConsulterAdrServlet.LOGGER.warn("Code porteur non présenté.");
                throw new SsvException("Code porteur non présenté.");
            }
        }
        return empreinteCps;
    }

    /**
     * Same two-step read as readCpsCard, with the consultation date formatted once beforehand so
     * both attempts send the same AAAAMMJJ string.
     */
    private EmpreinteCarteVitale readVitaleCard(final Afficheur affichage) {
        EmpreinteCarteVitale empreinteCartePS;

        String sConsultationDate = DateUtil.formaterAAAAMMJJ(this.consultationDate);

        try {
            // Appel initial sans code porteur
            empreinteCartePS = SsvGateway.getCarteVitale(this.cardReader.getPsName(), this.cardReader.getReaderName(), null,
                    sConsultationDate);
        }
        catch (CodePorteurAbsentException e) {
            // saisie du code porteur
            String codePorteur = new String(affichage.saisirCodePorteur("Saisie Code Porteur"));
            try {
                // Tentative de lecture de la carte Vitale avec le code porteur saisi
                empreinteCartePS = SsvGateway.getCarteVitale(this.cardReader.getPsName(), this.cardReader.getReaderName(),
                        codePorteur, sConsultationDate);
            }
            catch (CodePorteurAbsentException e1) {
                ConsulterAdrServlet.LOGGER.warn("Code porteur non présenté.");
                // This SsvException is caught in execute, so declining to enter the Vitale holder
                // code lets the ADR consultation continue without the Vitale card.
                throw new SsvException("Code porteur non présenté.");
            }
        }
        return empreinteCartePS;
    }

}
