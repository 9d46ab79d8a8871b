package com.welnovia.areafse.connect.facture;

import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.formatage.fse.DreInitialeDto;
import com.welnovia.areafse.commons.dto.formatage.fse.FseInitialeDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.exception.AdrException;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.amc.ControleFacture;
import com.welnovia.areafse.connect.amc.StrategyFactory;
import com.welnovia.areafse.connect.fsvwriter.FseRecord;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.InstanceId;
import com.welnovia.areafse.connect.util.ReaderEntry;

/**
 * Thread de facturation.
 */
final class FactureTask extends ConfiguredRunnable {
    /** La facture. */
    private FactureDto facture;
    /** Le lecteur. */
    private ReaderEntry reader;
    /** Le code confidentiel du porteur PS. */
    private String codePorteurPs;
    /** Facture effectué à des fins de simulation. */
    private boolean simulation;
    /** Le Nom du Logiciel. */
    private String nomLogiciel;
    /** La Version du logiciel. */
    private String versionLogiciel;
    /** Le Numéro d'Autorisation du logiciel. */
    private String numAutorisation;
    /** Servlet appelant. */
    private FacturerServlet servlet;

    /**
     * Constructeur par défaut.
     * 
     * @param servlet
     *            Le servlet appelant
     * @param session
     *            La session de réception
     * @param facture
     *            La facture
     * @param reader
     *            Le lecteur
     * @param codePorteurPs
     *            L'eventuel code confidentiel du porteur
     * @param simulation
     *            La facture est effectué uniquement à des fins de simulation
     * @param silencieux
     *            Le traitement est "silencieux"
     * @param nomLogiciel
     *            Le Nom du Logiciel
     * @param versionLogiciel
     *            La Version du logiciel
     * @param numAutorisation
     *            Le Numéro d'Autorisation du logiciel
     */
    public FactureTask(FacturerServlet servlet, InvoiceSession session, FactureDto facture, ReaderEntry reader, String codePorteurPs, boolean simulation, boolean silencieux, String nomLogiciel, String versionLogiciel, String numAutorisation) {
        // Must run first, because context, which comes from the session, is used by execute().
        super(session);
        this.servlet = servlet;
        // Silent mode is set on the session here, at construction, and is reset to false only in
        // the finally block of execute().
        session.setSilentMode(silencieux);
        this.facture = facture;
        this.reader = reader;
        this.codePorteurPs = codePorteurPs;
        this.simulation = simulation;
        this.nomLogiciel = nomLogiciel;
        this.versionLogiciel = versionLogiciel;
        this.numAutorisation = numAutorisation;
    }

    /**
     * Runs the billing and always posts exactly one result to the session task queue: an
     * HTTPResponse on success, or the caught exception. Nothing is thrown to the caller.
     */
    @Override
    public final void execute() {
        FacturerServlet.logger.debug("Début du processus de traitement de la facture");
        Object result;
        ControleFacture strategy;
        Afficheur afficheur = null;
        FseRecord fseRecord = null;

        try {
            afficheur = ApplicationData.createDisplay(context);

            // Recherche du PS
            ParamPsDto paramsPs;
            // The PS is looked up by its billing number. A missing PS aborts the task with
            // PsInconnuException, before any card is read.
            if ((paramsPs = context.getAdrSession().getParamPs().recupererParamPs(facture.getPs().getNumIdentFactTitulaire())) == null) {
                FacturerServlet.logger.warn("Ps inconnu : {}", facture.getPs().getNumIdentFactTitulaire());
                throw new PsInconnuException("Ps inconnu : " + facture.getPs().getNumIdentFactTitulaire());
            }
            // Vérification de l'activation du service ADR
            if ((facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR) && !Boolean.TRUE.equals(paramsPs.getTopAdr())) {
                FacturerServlet.logger.warn("Le service ADR n'est pas activé");
                throw new AdrException("Le service ADR n'est pas activé");
            }

            // Vérification des cartes pour la facture
            context.verifyInvoiceCards(afficheur, facture, reader, codePorteurPs, nomLogiciel, versionLogiciel, numAutorisation);
            // Copie de l'empreinte de la carte Vitale
            EmpreinteCarteVitale vitale = context.copyVitaleFingerprint();

            // Sélection de la stratégie de contrôle
            strategy = StrategyFactory.createStrategy(
                    context.getCpsFingerprint(), 
                    vitale, 
                    context.getBeneficiaryIndex(), 
                    facture,
                    (facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR) ? context.getAdrCache() : null);

            // Execution de la stratégie
            facture = strategy.controlerFacture(context.getAdrSession(), afficheur, reader, codePorteurPs, paramsPs.getParamEmet().getModeFonc(), paramsPs
                    .getParamEmet().getOctFseEnrichie() == null ? false : paramsPs.getParamEmet().getOctFseEnrichie().booleanValue(), paramsPs
                    .isUtilisateurAol(), paramsPs.isTopDesactivSts(), paramsPs.isStsAffichDiag());

            // Facturation uniquement hors simulation
            if (!simulation) {
                // Affichage facture finale
                if (facture.getOrgaAmo().getCodeRegime() == Regime.REGIME_GENERAL && "999".equals(facture.getOrgaAmo().getCaisseGestionnaire())) {
                    // The general scheme combined with managing fund "999" is shown with a
                    // demonstration label. Otherwise this is the same display.
                    afficheur.verifierFacture("Facture (Flux de Démonstration)", facture);
                } else {
                    afficheur.verifierFacture("Facture", facture);
                }

                // Formatage de la facture avec la DRE associée
                fseRecord = strategy.formaterFacture(afficheur, reader, codePorteurPs);
                // A null record means nothing was formatted, so nothing is saved or written to the
                // ADR log.
                if (fseRecord != null) {
                    // Enregistrement de la Facture et de la DRE
                    strategy.enregistrerFacture(context.getAdrSession(), (FseInitialeDto) fseRecord.getFse(), (DreInitialeDto) fseRecord
                            .getDre());

                    // Cas particulier de l'ADR
                    if (facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR) {
                        // Writes one semicolon-separated ADR trace line to the "ADR_FSE" logger,
                        // in this field order: FSE number, date, PS number, an empty field,
                        // version, instance id, name, security mode, and a trailing ';'.
                        StringBuilder sb;

                        sb = new StringBuilder();
                        sb.append(facture.getIdentFse().getNumFse());
                        sb.append(';');
                        sb.append(facture.getIdentFse().getDateFse());
                        sb.append(';');
                        sb.append(facture.getPs().getNumIdentFactTitulaire());
                        sb.append(';');
                        sb.append(';');
                        sb.append(versionLogiciel);
                        sb.append(';');
                        sb.append(InstanceId.getInstance().getInstanceId());
                        sb.append(';');
                        sb.append(nomLogiciel);
                        sb.append(';');
                        switch (facture.getModeSecur()) {
                            case DEGRADE:
                                sb.append("DEG");
                                break;
                            case DESYNCHRONISE:
                                sb.append("DSY");
                                break;
                            case SESAM_SANS_VITALE:
                                sb.append("SSV");
                                break;
                            // SVT has no break, so it falls into default. The output is the same,
                            // because default only breaks. Any other mode leaves the field empty.
                            case SESAM_VITALE:
                                sb.append("SVT");
                            default:
                                break;
                        }
                        sb.append(';');
                        FacturerServlet.adrLogger.debug(sb.toString());
                    }

                }
                // Oubli des données de la carte Vitale de la session
                context.setVitaleFingerprint(null);
                // The Vitale data is cleared only after a real billing. After a simulation it
                // stays in the session.
                context.resetBeneficiaryIndex(null);
            }
            // A record with AMC gives WARNING with the record label, prefixed by errLib when it is
            // set. Without AMC, the result is OK unless errLib is set. After a simulation
            // fseRecord is null, so only errLib decides.
            if (fseRecord != null && fseRecord.isWithAmc()) {
                if (facture.getErrLib() == null) {
                    result = new HTTPResponse(CodeRetour.WARNING, fseRecord.getLabel(), context.getSessionId(), facture);
                } else {
                    result = new HTTPResponse(CodeRetour.WARNING, facture.getErrLib() + StringUtil.EOL + fseRecord
                            .getLabel(), context.getSessionId(), facture);
                }
            } else {
                // Génération du HTTPResponse correspondant au code retour d'erreur.
                if (facture.getErrLib() == null) {
                    result = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), facture);
                } else {
                    result = new HTTPResponse(CodeRetour.WARNING, facture.getErrLib(), context.getSessionId(), facture);
                }
            }
        } catch (Exception e) {
            // Any failure becomes the queued result.
            result = e;
        } finally {
            // Fin du traitement silencieux
            context.setSilentMode(false);
        }
        // Retour du résultat de controle.
        context.getTaskQueue().putResult(result);
        // Reached after the result has been queued, even on error.
        FacturerServlet.logger.debug("Fin du processus de traitement de la facture");
    }
}
