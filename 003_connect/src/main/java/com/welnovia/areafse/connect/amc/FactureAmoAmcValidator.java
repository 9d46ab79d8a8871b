/*
 * Checks an invoice against the patient's card data and ADR responses before it is billed, in two
 * passes: first the compulsory (AMO) side, then the complementary (AMC) side. The AMC pass runs
 * only when the invoice asks for AMC billing. Both passes change the shared invoice as they go:
 * they set reference dates, coverage codes, the particular situation and forcing codes, and they
 * may drop the AMC attestation or turn AMC billing off. A broken rule throws a
 * FacturationAmo/AmcImpossibleException or an IncoherenceFactureCartesException. On card-based
 * invoices, some of these rules can instead be overridden by the operator through an Afficheur
 * prompt, and the override is recorded as a forcing code. Subclasses supply only the AMC reference
 * date.
 */
package com.welnovia.areafse.connect.amc;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesMutuelle;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeCodeCouverture;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsAMO;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsMutuelle;
import com.welnovia.areafse.commons.dto.facture.AttestationAmc;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.ForcageFacture;
import com.welnovia.areafse.commons.dto.facture.IdentIndividu;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.CodeServiceAmoBenef;
import com.welnovia.areafse.commons.enums.Famille;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmc;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.enums.SituationParticuliere;
import com.welnovia.areafse.commons.enums.TypeAttestationParticuliere;
import com.welnovia.areafse.commons.exception.FacturationAmcImpossibleException;
import com.welnovia.areafse.commons.exception.FacturationAmoImpossibleException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.IncoherenceFactureCartesException;
import com.welnovia.areafse.commons.service.remoting.ControleFactureRemote;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.util.ReaderEntry;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one invoice and its card and ADR inputs for a single validation run. verifyFacture is
 * final, so subclasses cannot change the AMO-then-AMC order. They only decide how the AMC
 * reference date is computed.
 */
abstract class FactureAmoAmcValidator {
    private static final Logger logger = LoggerFactory.getLogger(FactureAmoAmcValidator.class.getName());

    /**
     * Coverage situation codes for which forceMaternityEndDate accepts a forced end date. It is a
     * raw set of strings, matched against PeriodeCodeCouverture.getCodeSituation().
     */
    private static final HashSet maternityCoverageCodes = new HashSet();

    static {
        maternityCoverageCodes.add("0103");
        maternityCoverageCodes.add("0107");
        maternityCoverageCodes.add("0110");
        maternityCoverageCodes.add("0203");
        maternityCoverageCodes.add("0207");
        maternityCoverageCodes.add("0405");
        maternityCoverageCodes.add("1003");
        maternityCoverageCodes.add("9003");
    }

    /**
     * Together with CODE_GESTION_70 and the CFE regime code, this decides regimeGeneral in
     * verifyAmo: the regime must be this code with management code 70, or the regime must be CFE.
     */
    private static final String CODE_REGIME_GENERAL = "01";
    private static final String CODE_GESTION_70 = "70";

    /**
     * This is the invoice being validated, and every check mutates it in place. It is protected so
     * that subclasses can read it in computeDateRefAmo.
     */
    protected FactureDto facture;
    /**
     * The card data may be null: verifyAmc guards against that, and verifyAmo dereferences it only
     * when the insurance piece is valid.
     */
    private EmpreinteCarteVitale carteVitale;
    /**
     * Position of the patient in the card's beneficiary list. It is used by both passes to fetch
     * the same Beneficiaire object.
     */
    private Integer beneficiaryIndex;
    /**
     * ADR responses keyed by reference date string. The AMO pass looks one up by dateRefAmo and
     * the AMC pass by dateRefAmc, so each key must match the date that pass computes.
     */
    private Map adrResponses;

    /**
     * Stores the references as given. The invoice and the Beneficiaire objects reached through
     * these references are changed by the checks.
     */
    FactureAmoAmcValidator(FactureDto facture, EmpreinteCarteVitale carteVitale, Integer beneficiaryIndex, Map adrResponses) {
        this.facture = facture;
        this.carteVitale = carteVitale;
        this.beneficiaryIndex = beneficiaryIndex;
        this.adrResponses = adrResponses;
    }

    /**
     * AMO runs first because it sets dateRefAmo and situationPartic, and verifyAmc reads
     * situationPartic to reconcile it with the AMC attestation. Any exception thrown by verifyAmo
     * stops the run before AMC is looked at.
     */
    final void verifyFacture(ControleFactureRemote controleFactureRemoteService, Afficheur afficheur, ReaderEntry saisie, String ipTpe) {
        verifyAmo(controleFactureRemoteService, afficheur);

        if (facture.isFactAmc()) {
            verifyAmc(afficheur);
        }
    }

    /**
     * Sets the AMO reference date, checks the ADR identity, applies a forced maternity end date,
     * derives the ALD and situation codes, checks AMO rights for third-party payment and
     * reconciles the beneficiary service code. It ends with situationPartic set. ADR-based
     * invoices cannot be forced: every mismatch throws. Card-based invoices record a forcing code
     * instead.
     */
    private void verifyAmo(ControleFactureRemote controleFactureRemoteService, Afficheur afficheur) {
        // ADR mode is decided by the AMO justification. It switches the beneficiary source, the
        // rights rule and the forcing policy used below.
        boolean fseAdr = facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR;
        boolean regimeGeneral = false;
        Beneficiaire beneficiaire = null;

        //Détermination de la date de référence
        if (ControleFacture.isPieceAssuranceValide(facture)) {
            //Contrôle de cohérence des données de la carte vitale
            beneficiaire = (Beneficiaire) carteVitale.getBeneficiaires().get(beneficiaryIndex);
            // A valid insurance piece requires the card beneficiary at beneficiaryIndex, so a
            // missing entry is fatal rather than a billing refusal.
            if (beneficiaire == null) {
                logger.error("Infos bénéficiaire CV absente en mode sécurisé ( ou justif AMO = CV) ");
                throw new FatalError("Infos bénéficiaire CV absente en mode sécurisé ( ou justif AMO = CV) ");
            }

            // The && binds tighter than ||. For example, regime 01 with management 70 gives true,
            // regime 01 with any other management gives false, and regime CFE gives true whatever
            // the management code.
            regimeGeneral = (CODE_REGIME_GENERAL.equals(carteVitale.getCodeRegime()) && CODE_GESTION_70.equals(carteVitale.getCodeGest()) || Regime.CFE.getCode().equals(carteVitale.getCodeRegime()));
        }

        // The beneficiary passed here may still be null when the piece is not valid. The date must
        // be set before the ADR lookup below, because the ADR responses are keyed by it.
        facture.setDateRefAmo(controleFactureRemoteService.determinerDateReferenceAmo(facture, beneficiaire, adrResponses));
        logger.debug("Date de référence AMO : {}", DateUtil.formaterDateHomme(facture.getDateRefAmo()));

        //Contrôles de cohérence des données ADR, le cas échéant
        if (fseAdr) {
            // From here on, the ADR beneficiary replaces the card one for every later check in
            // this method, including the service code rewrite.
            EmpreinteADR adrResponse = (EmpreinteADR) adrResponses.get(facture.getDateRefAmo());

            beneficiaire = adrResponse.getBeneficiaire();
            facture.getIdentPieceJustifAmo().setNatJustifAdr(adrResponse.getCodeSupportAmo());
            // The ADR support code and response date are copied onto the AMO justification piece
            // before the identity check, so they are already set if that check throws.
            facture.getIdentPieceJustifAmo().setDateValidite(adrResponse.getDateReponse());
            verifyAdrIdentity(adrResponse);

            // Recomputed from the ADR data, this overrides any value taken from the card above,
            // using the same rule.
            regimeGeneral = (CODE_REGIME_GENERAL.equals(adrResponse.getCodeRegime()) && CODE_GESTION_70.equals(adrResponse.getCodeGest()) || Regime.CFE.getCode().equals(adrResponse.getCodeRegime()));
        }

        // With no beneficiary (piece not valid and no ADR), maternity forcing, the coverage code
        // and the rights checks are all skipped.
        if (beneficiaire != null) {
            // A forced maternity end date is refused for ADR. On the card path it records forcing
            // code M and rewrites the matching coverage period.
            if (facture.getBeneficiaire().getDateFinMaterForcee() != null) {
                if (fseAdr) {
                    logger.warn("Forçage de la date de fin de maternité impossible avec ADR");
                    throw new FacturationAmoImpossibleException("Forçage de la date de fin de maternité impossible avec ADR");
                }

                // The forcing holder is created lazily, the first time any rule needs it. The same
                // pattern repeats before every updateForcage call.
                if (facture.getForcageFacture() == null)
                    facture.setForcageFacture(new ForcageFacture());

                facture.getForcageFacture().updateForcageAmo("M");
                // This must run before renvoyerCouverture below, so that the coverage read at the
                // reference date sees the rectified end date.
                forceMaternityEndDate(beneficiaire.getPeriodesCouverture(), facture.getBeneficiaire().getDateFinMaterTheo(), facture.getBeneficiaire().getDateFinMaterForcee());
            }

            //Lecture des données éventuellement rectifiées
            String codeCouverture = beneficiaire.renvoyerCouverture(facture.getDateRefAmo());

            // The first character becomes the ALD code and the rest the situation code. For
            // example, "0103" gives ALD "0" and situation "103". The code needs at least one
            // character.
            if (codeCouverture != null) {
                facture.getBeneficiaire().setCodeALD(codeCouverture.substring(0, 1));
                facture.getBeneficiaire().setCodeSituation(codeCouverture.substring(1));
            }

            //Contrôles de cohérence des droits AMO
            if (regimeGeneral && facture.isTpAmo() && facture.getNatureAssurance().getRisque() != Risque.SMG) {
                boolean droitsOK = false;

                if (beneficiaire.getPeriodesAMO() != null) {
                    // ADR needs a period that contains the reference date. The card path accepts
                    // any period whose end is null or not earlier than the reference date, and
                    // ignores start dates. It compares with String.compareTo, which follows date
                    // order only if the date strings sort chronologically.
                    if (fseAdr) {
                        for (Iterator iter = beneficiaire.getPeriodesAMO().iterator(); iter.hasNext(); ) {
                            PeriodeDroitsAMO periode = (PeriodeDroitsAMO) iter.next();

                            if (DateUtil.dansPeriode(facture.getDateRefAmo(), periode.getDateDebut(), periode.getDateFin())) {
                                droitsOK = true;
                                break;
                            }
                        }
                    } else {
                        for (Iterator iter = beneficiaire.getPeriodesAMO().iterator(); iter.hasNext(); ) {
                            PeriodeDroitsAMO periode = (PeriodeDroitsAMO) iter.next();

                            if (periode.getDateFin() == null || facture.getDateRefAmo().compareTo(periode.getDateFin()) <= 0) {
                                droitsOK = true;
                                break;
                            }
                        }
                    }
                }

                // An AME_BASE attestation is accepted as proof of rights whatever the periods say.
                if (facture.getAttestAmc() != null && facture.getAttestAmc().getTypeAttestPartic() == TypeAttestationParticuliere.AME_BASE)
                    droitsOK = true;

                // Expired rights refuse ADR outright. On the card path the operator is asked: yes
                // records forcing code Y and keeps third-party payment, no throws.
                if (!droitsOK) {
                    if (fseAdr) {
                        logger.warn("Droits AMO périmés sur ADR. Le Tiers Payant ne peut être pratiqué (pas de forçage possible).");
                        throw new FacturationAmoImpossibleException("Droits AMO périmés sur ADR. Le Tiers Payant ne peut être pratiqué (pas de forçage possible).");
                    }

                    StringBuilder sb = new StringBuilder();
                    sb.append("Droits AMO périmés en carte Vitale. Le Tiers Payant ne peut être pratiqué.");
                    sb.append(StringUtil.EOL);
                    sb.append("Voulez-vous forcer cette règle (perte de la garantie de paiement)?");

                    if (afficheur.saisirBooleen("Forçage TP AMO", sb.toString())) {
                        if (facture.getForcageFacture() == null)
                            facture.setForcageFacture(new ForcageFacture());

                        facture.getForcageFacture().updateForcageAmo("Y");
                    } else {
                        logger.warn("Droits AMO périmés en carte Vitale. Le Tiers Payant ne peut être pratiqué (Forçage refusé)");
                        throw new FacturationAmoImpossibleException("Droits AMO périmés en carte Vitale. Le Tiers Payant ne peut être pratiqué (Forçage refusé)");
                    }
                }
            }
        }

        //Détermination de la situation particulière
        facture.setSituationPartic(SituationParticuliere.AUCUNE);

        // situationPartic has just been reset to AUCUNE, and it stays so for SMG risk or a null
        // invoice service code. The three CMU-C variants all collapse to CMU_C, and any enum value
        // not listed keeps AUCUNE.
        if (facture.getNatureAssurance().getRisque() != Risque.SMG && facture.getBeneficiaire().getCodeServiceAmo() != null) {
            switch (facture.getBeneficiaire().getCodeServiceAmo()) {
                case AUCUN:
                    facture.setSituationPartic(SituationParticuliere.AUCUNE);
                    break;
                case CMU_C_AMO:
                case CMU_C_AMC_GESTION_AMO:
                case CMU_C_AMC:
                    facture.setSituationPartic(SituationParticuliere.CMU_C);
                    break;
                case SORTANT_CMU_C:
                    facture.setSituationPartic(SituationParticuliere.SORTANT_CMU);
                    break;
                case AIDE_ACQUIS_COMPL:
                    facture.setSituationPartic(SituationParticuliere.AIDE_ACQUISITION_COMPLEMENTAIRE);
                    break;
                case ACS_A:
                    facture.setSituationPartic(SituationParticuliere.ACS_A);
                    break;
                case ACS_B:
                    facture.setSituationPartic(SituationParticuliere.ACS_B);
                    break;
                case ACS_C:
                    facture.setSituationPartic(SituationParticuliere.ACS_C);
                    break;
            }

            //Contrôles de cohérence du Code Service bénéficiaire
            if (fseAdr || facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.CARTE_VITALE) {
                // codeService holds the code read from the beneficiary. It stays null when the
                // service period does not cover refDate or when the raw code is not recognised.
                CodeServiceAmoBenef codeService = null;
                String refDate;

                // For CMU-C or ACS patients billed by a pharmacist or supplier, the execution date
                // of the first service line is used instead of the AMO reference date. This
                // requires at least one prestation.
                if ((facture.getSituationPartic() == SituationParticuliere.CMU_C || facture.getSituationPartic() == SituationParticuliere.ACS_A || facture.getSituationPartic() == SituationParticuliere.ACS_B || facture.getSituationPartic() == SituationParticuliere.ACS_C) && (facture.getFamille() == Famille.PHARMACIEN || facture.getFamille() == Famille.FOURNISSEUR))
                    refDate = ((Prestation) facture.getPrestations().get(0)).getInfoPresta().getDateExec();
                else
                    refDate = facture.getDateRefAmo();

                // The beneficiary's service code is read only when refDate falls within its
                // service validity dates.
                if (DateUtil.dansPeriode(refDate, beneficiaire.getDateDebSrvAmoBenef(), beneficiaire.getDateFinSrvAmoBenef())) {
                    String beneficiaireCode = beneficiaire.getCodeSrvAmoBenef();

                    // Codes 0 to 3 are accepted with or without a leading zero ("2" and "02" both
                    // give CMU_C_AMC_GESTION_AMO), while codes 10 to 14 only in two-digit form.
                    // Any other value leaves codeService null.
                    if ("0".equals(beneficiaireCode) || "00".equals(beneficiaireCode)) {
                        codeService = CodeServiceAmoBenef.AUCUN;
                    } else if ("1".equals(beneficiaireCode) || "01".equals(beneficiaireCode)) {
                        codeService = CodeServiceAmoBenef.CMU_C_AMO;
                    } else if ("2".equals(beneficiaireCode) || "02".equals(beneficiaireCode)) {
                        codeService = CodeServiceAmoBenef.CMU_C_AMC_GESTION_AMO;
                    } else if ("3".equals(beneficiaireCode) || "03".equals(beneficiaireCode)) {
                        codeService = CodeServiceAmoBenef.CMU_C_AMC;
                    } else if ("10".equals(beneficiaireCode)) {
                        codeService = CodeServiceAmoBenef.SORTANT_CMU_C;
                    } else if ("11".equals(beneficiaireCode)) {
                        codeService = CodeServiceAmoBenef.AIDE_ACQUIS_COMPL;
                    } else if ("12".equals(beneficiaireCode)) {
                        codeService = CodeServiceAmoBenef.ACS_A;
                    } else if ("13".equals(beneficiaireCode)) {
                        codeService = CodeServiceAmoBenef.ACS_B;
                    } else if ("14".equals(beneficiaireCode)) {
                        codeService = CodeServiceAmoBenef.ACS_C;
                    }
                }

                // If the beneficiary code differs from the invoice code: ADR throws. On the card
                // path, it sets the code service forcing flag, records forcing code S and rewrites
                // the beneficiary's service code to the invoice code, valid from the prescription
                // date (or the AMO reference date) with no end date.
                if (codeService != null) {
                    if (codeService != facture.getBeneficiaire().getCodeServiceAmo()) {
                        if (fseAdr) {
                            logger.warn("Code service de la facture différent de celui récupéré sur ADR (pas de forçage possible).");
                            throw new FacturationAmoImpossibleException("Code service de la facture différent de celui récupéré sur ADR (pas de forçage possible).");
                        }

                        if (facture.getForcageFacture() == null)
                            facture.setForcageFacture(new ForcageFacture());

                        facture.setTopForcageCodeService(Boolean.TRUE);
                        facture.getForcageFacture().updateForcageAmo("S");

                        if (facture.getBeneficiaire().getCodeServiceAmo() == null)
                            beneficiaire.setCodeSrvAmoBenef(null);
                        else
                            beneficiaire.setCodeSrvAmoBenef(String.valueOf(facture.getBeneficiaire().getCodeServiceAmo().getCode()));

                        // The rewrite changes the Beneficiaire object held in the card list (or
                        // the ADR response), so any later read of that object sees the forced
                        // values.
                        beneficiaire.setDateDebSrvAmoBenef(facture.getPrescription() == null ? facture.getDateRefAmo() : facture.getPrescription().getDatePresc());
                        beneficiaire.setDateFinSrvAmoBenef(null);
                    }
                } else if (facture.getBeneficiaire().getCodeServiceAmo() != CodeServiceAmoBenef.AUCUN) {
                    if (fseAdr) {
                        logger.warn("Code service présent pour la facture mais absent sur ADR (pas de forçage possible).");
                        throw new FacturationAmoImpossibleException("Code service présent pour la facture mais absent sur ADR (pas de forçage possible).");
                    }

                    if (facture.getForcageFacture() == null)
                        facture.setForcageFacture(new ForcageFacture());

                    facture.setTopForcageCodeService(Boolean.TRUE);
                    facture.getForcageFacture().updateForcageAmo("S");

                    if (facture.getBeneficiaire().getCodeServiceAmo() == null)
                        beneficiaire.setCodeSrvAmoBenef(null);
                    else
                        beneficiaire.setCodeSrvAmoBenef(String.valueOf(facture.getBeneficiaire().getCodeServiceAmo().getCode()));

                    beneficiaire.setDateDebSrvAmoBenef(facture.getPrescription() == null ? facture.getDateRefAmo() : facture.getPrescription().getDatePresc());
                    beneficiaire.setDateFinSrvAmoBenef(null);
                }
            }
        }
    }

    /**
     * Finds the first coverage period whose end date equals the theoretical maternity end, checks
     * that its situation code is a maternity code, then moves its end to the forced date. A null
     * list or a list with no matching period changes nothing and raises no error. dateFinTheo is
     * dereferenced, so it must not be null.
     */
    private static void forceMaternityEndDate(List couvertures, String dateFinTheo, String dateFinForcee) {

        if (couvertures != null) {

            for (Iterator iter = couvertures.iterator(); iter.hasNext(); ) {
                PeriodeCodeCouverture couverture = (PeriodeCodeCouverture) iter.next();

                if (dateFinTheo.equals(couverture.getDateFin())) {
                    // Only the first period whose end matches is looked at. If its code is not in
                    // maternityCoverageCodes, forcing is refused, even if a later period would
                    // have qualified.
                    if (!maternityCoverageCodes.contains(couverture.getCodeSituation())) {
                        logger.warn("Impossible de forcer une date de fin de période hors couverture maternité [{}]", couverture.getCodeSituation());
                        throw new FacturationAmoImpossibleException("Impossible de forcer une date de fin de période hors couverture maternité [" + couverture.getCodeSituation() + "]");
                    }

                    couverture.setDateFin(dateFinForcee);
                    break;
                }
            }
        }
    }

    /**
     * Computes the AMC reference date, drops an attestation that does not cover that date, handles
     * CMU-C or ACS patients who have no attestation, cross-checks ADR mutual data, checks the
     * attestation against card or ADR data, and reconciles the attestation's particular type with
     * the situation set by verifyAmo. It may turn AMC billing off.
     */
    private void verifyAmc(Afficheur afficheur) {
        // This reads as false when there is no attestation, so the ADR lookups below then do not
        // run.
        boolean fseAdr = facture.getAttestAmc() != null && facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.ADR;
        Beneficiaire beneficiaire = null;
        EmpreinteADR adrResponse = null;

        // The card beneficiary is the default source. In ADR mode it is replaced by the one from
        // the ADR response for the AMC reference date.
        if (carteVitale != null)
            beneficiaire = (Beneficiaire) carteVitale.getBeneficiaires().get(beneficiaryIndex);

        //Détermination de la date de référence
        facture.setDateRefAmc(computeDateRefAmc());
        logger.debug("Date de référence AMC : {}", DateUtil.formaterDateHomme(facture.getDateRefAmc()));

        // The AMC lookup uses dateRefAmc, which can differ from the AMO date, so it may reach a
        // different ADR response than the one used in verifyAmo.
        if (fseAdr) {
            //Contrôles de cohérence des données ADR
            beneficiaire = ((EmpreinteADR) adrResponses.get(facture.getDateRefAmc())).getBeneficiaire();
            adrResponse = (EmpreinteADR) adrResponses.get(facture.getDateRefAmc());
        }

        //Contrôles de cohérence des données AMC, le cas échéant
        if (facture.getAttestAmc() != null && !DateUtil.dansPeriode(facture.getDateRefAmc(), facture.getAttestAmc().getDateDebut(), facture.getAttestAmc().getDateFin())) {
            // An attestation whose dates do not cover the AMC reference date is discarded, so the
            // code below treats it as missing.
            facture.setAttestAmc(null);
        }

        // Without an attestation, only CMU-C and ACS situations can go on. Without AMC third-party
        // payment, AMC billing is simply dropped. An explicit FALSE for coordinated third-party
        // payment is refused. A null value or TRUE becomes TRUE.
        if (facture.getAttestAmc() == null) {
            if (facture.getSituationPartic() == SituationParticuliere.CMU_C || facture.getSituationPartic() == SituationParticuliere.ACS_A || facture.getSituationPartic() == SituationParticuliere.ACS_B || facture.getSituationPartic() == SituationParticuliere.ACS_C) {
                //Bénéficiaire CMU-C ou ACS sans attestation d'AMC
                //Sans tiers payant AMC : pas de facturation AMC à mettre en place
                if (!facture.isTpAmc()) {
                    // The return skips the final third-party payment and separate management
                    // check, which would otherwise dereference the missing attestation.
                    facture.setFactAmc(false);

                    return;
                }

                if (Boolean.FALSE.equals(facture.getTopTpCoordonne())) {
                    logger.warn("Informations Mutuelle/AMC insuffisantes ou droits fermés. L'utilisation d'un Code Service [{}] sans attestation AMC n'est possible qu'en Tiers Payant Coordonné (sous réserve que la règlementation vous y autorise).", facture.getBeneficiaire().getCodeServiceAmo());
                    throw new FacturationAmcImpossibleException("Informations Mutuelle/AMC insuffisantes ou droits fermés. L'utilisation d'un Code Service [" + facture.getBeneficiaire().getCodeServiceAmo() + "] sans attestation AMC n'est possible qu'en Tiers Payant Coordonné (sous réserve que la règlementation vous y autorise).");
                }

                facture.setTopTpCoordonne(Boolean.TRUE);
            } else {
                logger.warn("Informations Mutuelle/AMC insuffisantes ou droits fermés");
                throw new FacturationAmcImpossibleException("Informations Mutuelle/AMC insuffisantes ou droits fermés");
            }
        } else {
            //Contrôles de cohérence plus avancés si pièce AMC = ADR
            if (fseAdr) {
                // The ADR mutual checks run before verifyAmcAttestation, so an inconsistent ADR
                // response throws before any forcing code is recorded.
                facture.getAttestAmc().setNatJustifAdr(adrResponse.getCodeSupportAmc());

                verifyAdrMutuelle(adrResponse);
            }

            verifyAmcAttestation(beneficiaire);

            // The attestation's particular type must agree with the situation from verifyAmo.
            // AUCUNE adopts the attestation type, and the same type is accepted. For example, a
            // CMU_C attestation with situation SORTANT_CMU throws, while with AUCUNE it sets
            // CMU_C. AME types are accepted only when the situation is still AUCUNE.
            switch (facture.getAttestAmc().getTypeAttestPartic()) {
                case CMU_C:
                    if (facture.getSituationPartic() == SituationParticuliere.AUCUNE) {
                        facture.setSituationPartic(SituationParticuliere.CMU_C);
                    } else {
                        if (facture.getSituationPartic() != SituationParticuliere.CMU_C) {
                            logger.warn("Incohérence entre la situation CMU liée à l'attestation et le Code Service passé");
                            throw new FacturationAmcImpossibleException("Incohérence entre la situation CMU liée à l'attestation et le Code Service passé");
                        }

                    }

                    break;
                case SORTANT_CMU:
                    if (facture.getSituationPartic() == SituationParticuliere.AUCUNE) {
                        facture.setSituationPartic(SituationParticuliere.SORTANT_CMU);
                    } else {
                        if (facture.getSituationPartic() != SituationParticuliere.SORTANT_CMU) {
                            logger.warn("Incohérence entre la situation de Sortant de CMU liée à l'attestation et le Code Service passé");
                            throw new FacturationAmcImpossibleException("Incohérence entre la situation de Sortant de CMU liée à l'attestation et le Code Service passé");
                        }

                    }

                    break;
                case AME_BASE:
                    if (facture.getSituationPartic() == SituationParticuliere.AUCUNE) {
                        facture.setSituationPartic(SituationParticuliere.AME_BASE);
                    } else {
                        logger.warn("Incohérence entre la situation AME liée à l'attestation et le Code Service passé");
                        throw new FacturationAmcImpossibleException("Incohérence entre la situation AME liée à l'attestation et le Code Service passé");
                    }

                    break;
                case AME_COMPLEMENTAIRE:
                    if (facture.getSituationPartic() == SituationParticuliere.AUCUNE) {
                        facture.setSituationPartic(SituationParticuliere.AME_COMPLEMENTAIRE);
                    } else {
                        logger.warn("Incohérence entre la situation AME Complémentaire liée à l'attestation et le Code Service passé");
                        throw new FacturationAmcImpossibleException("Incohérence entre la situation AME Complémentaire liée à l'attestation et le Code Service passé");
                    }

                    break;
                case ACS_A:
                    if (facture.getSituationPartic() == SituationParticuliere.AUCUNE) {
                        facture.setSituationPartic(SituationParticuliere.ACS_A);
                    } else {
                        if (facture.getSituationPartic() != SituationParticuliere.ACS_A) {
                            logger.warn("Incohérence entre la situation ACS Contrat A liée à l'attestation et le Code Service passé");
                            throw new FacturationAmcImpossibleException("Incohérence entre la situation ACS Contrat A liée à l'attestation et le Code Service passé");
                        }

                    }

                    break;
                case ACS_B:
                    if (facture.getSituationPartic() == SituationParticuliere.AUCUNE) {
                        facture.setSituationPartic(SituationParticuliere.ACS_B);
                    } else {
                        if (facture.getSituationPartic() != SituationParticuliere.ACS_B) {
                            logger.warn("Incohérence entre la situation ACS Contrat B liée à l'attestation et le Code Service passé");
                            throw new FacturationAmcImpossibleException("Incohérence entre la situation ACS Contrat B liée à l'attestation et le Code Service passé");
                        }

                    }

                    break;
                case ACS_C:
                    if (facture.getSituationPartic() == SituationParticuliere.AUCUNE) {
                        facture.setSituationPartic(SituationParticuliere.ACS_C);
                    } else {
                        if (facture.getSituationPartic() != SituationParticuliere.ACS_C) {
                            logger.warn("Incohérence entre la situation ACS Contrat C liée à l'attestation et le Code Service passé");
                            throw new FacturationAmcImpossibleException("Incohérence entre la situation ACS Contrat C liée à l'attestation et le Code Service passé");
                        }

                    }

                    break;
                // With no particular type, certain mutual identifiers on a non-card attestation
                // prompt the operator. A yes sets both the situation and the attestation type,
                // while a no leaves both unchanged. The check needs a beneficiary with mutual
                // data.
                case AUCUNE:
                    //Recherche si on peut déterminer la situation en analysant le code Mutuelle
                    if (facture.getSituationPartic() == SituationParticuliere.AUCUNE && facture.getAttestAmc().getNatJustifAmc() != NaturePieceJustificativeAmc.CARTE_VITALE && beneficiaire != null && beneficiaire.getDonneesMut() != null) {
                        String natJustif = fseAdr ? "ADR" : "La Carte Vitale";

                        if ("55555551".equals(beneficiaire.getDonneesMut().getIdMut())) {
                            if (afficheur.saisirBooleen("Sortant de CMU-C", new StringBuilder().append(natJustif).append(" présente un code 55555551").append(", s'agit-il d'un bénéficiaire Sortant de CMU-C?").toString())) {
                                facture.setSituationPartic(SituationParticuliere.SORTANT_CMU);
                                facture.getAttestAmc().setTypeAttestPartic(TypeAttestationParticuliere.SORTANT_CMU);
                            }
                        } else if ("11111119".equals(beneficiaire.getDonneesMut().getIdMut())) {
                            if (afficheur.saisirBooleen("ACS Contrat A", new StringBuilder().append(natJustif).append(" présente un code 11111119").append(", s'agit-il d'un bénéficiaire de l'ACS contrat A?").toString())) {
                                facture.setSituationPartic(SituationParticuliere.ACS_A);
                                facture.getAttestAmc().setTypeAttestPartic(TypeAttestationParticuliere.ACS_A);
                            }
                        } else if ("22222228".equals(beneficiaire.getDonneesMut().getIdMut())) {
                            if (afficheur.saisirBooleen("ACS Contrat B", new StringBuilder().append(natJustif).append(" présente un code 22222228").append(", s'agit-il d'un bénéficiaire de l'ACS contrat B?").toString())) {
                                facture.setSituationPartic(SituationParticuliere.ACS_B);
                                facture.getAttestAmc().setTypeAttestPartic(TypeAttestationParticuliere.ACS_B);
                            }
                        } else if ("33333337".equals(beneficiaire.getDonneesMut().getIdMut()) && afficheur.saisirBooleen("ACS Contrat C", new StringBuilder().append(natJustif).append(" présente un code 33333337").append(", s'agit-il d'un bénéficiaire de l'ACS contrat C?").toString())) {
                            facture.setSituationPartic(SituationParticuliere.ACS_C);
                            facture.getAttestAmc().setTypeAttestPartic(TypeAttestationParticuliere.ACS_C);
                        }
                    }
                    break;
            }
        }

        //Pas de facturation AMC sans tiers payant AMC ni gestion séparée
        if (!facture.isTpAmc() && !facture.getAttestAmc().isTopGestionSeparee()) {
            // Reaching this point without an attestation means the CMU-C or ACS path ran with AMC
            // third-party payment on. In that case !isTpAmc() is false, and the attestation is
            // never dereferenced.
            facture.setFactAmc(false);
        }
    }

    /**
     * Returns the AMC reference date string. It is used as the ADR key and as the date the
     * attestation period must cover.
     */
    protected abstract String computeDateRefAmc();

    /**
     * An attestation under separate management gets date comparisons only. Otherwise, rights and
     * guarantees are compared.
     */
    private void verifyAmcAttestation(Beneficiaire beneficiaire) {
        if (facture.getAttestAmc() != null)
            if (facture.getAttestAmc().isTopGestionSeparee())
                forceAmcDates(beneficiaire);
            else
                forceAmcDroits(beneficiaire);
    }

    /**
     * For card or ADR attestations, this compares guarantees and the rights period with the
     * beneficiary's mutual data. A mismatch records forcing code N for CMU_C and SORTANT_CMU
     * attestations and D for the others, but throws for ADR. Other justification types record N
     * unless security mode is DEGRADE. The beneficiary and its mutual data must not be null on the
     * first path.
     */
    private void forceAmcDroits(Beneficiaire beneficiaire) {
        //Contrôle de cohérence des garanties, le cas échéant
        if (facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.CARTE_VITALE || facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.ADR) {
            boolean forcageGarantie = false;

            // The guarantees are compared with null taken into account: both null counts as equal,
            // and one null against one set forces.
            if (facture.getAttestAmc().getGaranties() == null) {
                if (beneficiaire.getDonneesMut().getGaranties() != null) {
                    forcageGarantie = true;
                }
            } else {
                if (!facture.getAttestAmc().getGaranties().equals(beneficiaire.getDonneesMut().getGaranties())) {
                    forcageGarantie = true;
                }
            }

            if (!forcageGarantie) {
                // Looks for the first mutual period whose start equals the attestation start (null
                // matching null), then requires the ends to match too. For example, an attestation
                // from D1 with an open end matches a period [D1, null] but not [D1, D2]. When the
                // beneficiary has no periods, the attestation must have neither date.
                if (beneficiaire.getDonneesMut().getPeriodesMut() != null) {
                    boolean garantieOK = false;

                    for (Iterator iter = beneficiaire.getDonneesMut().getPeriodesMut().iterator(); iter.hasNext(); ) {
                        PeriodeDroitsMutuelle periode = (PeriodeDroitsMutuelle) iter.next();

                        if (facture.getAttestAmc().getDateDebut() == null) {
                            if (periode.getDateDebut() == null) {
                                if (facture.getAttestAmc().getDateFin() == null)
                                    garantieOK = periode.getDateFin() == null;
                                else
                                    garantieOK = facture.getAttestAmc().getDateFin().equals(periode.getDateFin());

                                break;
                            }
                        } else if (facture.getAttestAmc().getDateDebut().equals(periode.getDateDebut())) {
                            if (facture.getAttestAmc().getDateFin() == null)
                                garantieOK = periode.getDateFin() == null;
                            else
                                garantieOK = facture.getAttestAmc().getDateFin().equals(periode.getDateFin());

                            break;
                        }
                    }

                    if (!garantieOK)
                        forcageGarantie = true;

                } else if (facture.getAttestAmc().getDateDebut() != null || facture.getAttestAmc().getDateFin() != null)
                    forcageGarantie = true;
            }

            if (forcageGarantie) {
                // ADR data cannot be overridden, so any guarantee or period mismatch on an ADR
                // attestation stops AMC billing.
                if (facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.ADR) {
                    logger.warn("Pas de forçage de droits ou de garanties possible si ADR est le support de droits AMC");
                    throw new FacturationAmcImpossibleException("Pas de forçage de droits ou de garanties possible si ADR est le support de droits AMC");
                }

                if (facture.getAttestAmc().getTypeAttestPartic() == TypeAttestationParticuliere.CMU_C || facture.getAttestAmc().getTypeAttestPartic() == TypeAttestationParticuliere.SORTANT_CMU) {
                    if (facture.getForcageFacture() == null)
                        facture.setForcageFacture(new ForcageFacture());

                    facture.getForcageFacture().updateForcageAmo("N");
                } else {
                    if (facture.getForcageFacture() == null)
                        facture.setForcageFacture(new ForcageFacture());

                    facture.getForcageFacture().updateForcageAmo("D");
                }
            }
        } else if (facture.getModeSecur() != ModeSecurisation.DEGRADE) {
            // A justification that can't be compared with card data is recorded as forced with N,
            // except in degraded security mode.
            if (facture.getForcageFacture() == null)
                facture.setForcageFacture(new ForcageFacture());

            facture.getForcageFacture().updateForcageAmo("N");
        }
    }

    /**
     * Applies only to card-based attestations under separate management. It compares the start and
     * end dates with the beneficiary's AMC data, with null taken into account, and records forcing
     * code D through updateForcageAmc on any difference. When both dates differ, the call is made
     * twice with the same code.
     */
    private void forceAmcDates(Beneficiaire beneficiaire) {
        if (facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.CARTE_VITALE) {
            if (facture.getAttestAmc().getDateDebut() == null) {
                if (beneficiaire.getDonneesAMC().getDateDebut() != null) {
                    if (facture.getForcageFacture() == null)
                        facture.setForcageFacture(new ForcageFacture());

                    facture.getForcageFacture().updateForcageAmc("D");
                }
            } else if (!facture.getAttestAmc().getDateDebut().equals(beneficiaire.getDonneesAMC().getDateDebut())) {
                if (facture.getForcageFacture() == null)
                    facture.setForcageFacture(new ForcageFacture());

                facture.getForcageFacture().updateForcageAmc("D");
            }

            if (facture.getAttestAmc().getDateFin() == null) {
                if (beneficiaire.getDonneesAMC().getDateFin() != null) {
                    if (facture.getForcageFacture() == null)
                        facture.setForcageFacture(new ForcageFacture());

                    facture.getForcageFacture().updateForcageAmc("D");
                }
            } else if (!facture.getAttestAmc().getDateFin().equals(beneficiaire.getDonneesAMC().getDateFin())) {
                if (facture.getForcageFacture() == null)
                    facture.setForcageFacture(new ForcageFacture());

                facture.getForcageFacture().updateForcageAmc("D");
            }
        }
    }

    /**
     * The invoice's regime, managing fund and managing centre must all equal the ADR values. The
     * certified NIR is then reconciled: if ADR has none, the invoice must have no individual. If
     * ADR has one and the invoice has none, it is copied into a new IdentIndividu. If both have
     * one, they must be equal.
     */
    private void verifyAdrIdentity(EmpreinteADR adrResponse) {
        //Contrôle de cohérence de l'organisme gestionnaire et du NIR
        if (facture.getAttestAmo().getCodeRegime().getCode().equals(adrResponse.getCodeRegime()) && facture.getAttestAmo().getCaisseGestionnaire().equals(adrResponse.getCaisseGest()) && facture.getAttestAmo().getCentreGestionnaire().equals(adrResponse.getCentreGest())) {
            Beneficiaire beneficiaire = adrResponse.getBeneficiaire();

            if (beneficiaire.recupererNirCertif() == null) {
                if (facture.getIndividu() != null) {
                    logger.warn("Pas de NIR Certifié (ou NIR individuel) dans la réponse ADR. Il ne peut pas y en avoir un dans la facture.");
                    throw new IncoherenceFactureCartesException("Pas de NIR Certifié (ou NIR individuel) dans la réponse ADR. Il ne peut pas y en avoir un dans la facture.");
                }
            } else if (facture.getIndividu() == null) {
                // The invoice takes the NIR from ADR here, so later steps see an individual even
                // if the caller supplied none.
                IdentIndividu individu = new IdentIndividu();

                individu.setNirIndividu(beneficiaire.recupererNirCertif());
                facture.setIndividu(individu);
            } else if (!beneficiaire.recupererNirCertif().equals(facture.getIndividu().getNirIndividu())) {
                logger.warn("Le de NIR Certifié (ou NIR individuel) de la facture ne correspond pas à celui lu dans la réponse ADR.");
                throw new IncoherenceFactureCartesException("Le de NIR Certifié (ou NIR individuel) de la facture ne correspond pas à celui lu dans la réponse ADR.");
            }
        } else {
            logger.warn("Organisme d'Assurance Maladie différent de la valeur retournée par ADR");
            throw new IncoherenceFactureCartesException("Organisme d'Assurance Maladie différent de la valeur retournée par ADR");
        }
    }

    /**
     * ADR cannot back separate management, and it must carry mutual data. After the attestation
     * cross-check, a service-type 7 number on the card overwrites numAMC, even when
     * verifyMutuelleAttestation had just cleared a blank one.
     */
    private void verifyAdrMutuelle(EmpreinteADR adrResponse) {
        if (facture.getAttestAmc().isTopGestionSeparee()) {
            logger.warn("Les informations de gestion séparée ne peuvent provenir d'ADR.");
            throw new IncoherenceFactureCartesException("Les informations de gestion séparée ne peuvent provenir d'ADR.");
        }

        DonneesMutuelle mutuelle = adrResponse.getBeneficiaire().getDonneesMut();

        if (mutuelle == null) {
            logger.warn("Données Mutuelle absentes de la réponse ADR (pièce justificative AMC = ADR)");
            throw new IncoherenceFactureCartesException("Données Mutuelle absentes de la réponse ADR (pièce justificative AMC = ADR)");
        }

        verifyMutuelleAttestation(mutuelle);

        if ("7".equals(mutuelle.getTypeService()) && mutuelle.getService() != null && !mutuelle.getService().trim().isEmpty()) {
            // The length comes from the trimmed service, but the substring is taken from the
            // untrimmed one. For example, "ABC   " gives "ABC", and the 12-character
            // "ABCDEFGHIJKL" gives "ABCDEFGHIJ".
            facture.getAttestAmc().setNumAMC(mutuelle.getService().substring(0, Math.min(10, mutuelle.getService().trim().length())));
        }
    }

    /**
     * A blank numAMC is set to null. A non-blank one requires service type 7, a non-blank card
     * service and an equal number, truncated as in verifyAdrMutuelle. Then MUTNUM, STS routing and
     * the processing indicator must match the card, with an absent value allowed only when the
     * card also lacks it.
     */
    private void verifyMutuelleAttestation(DonneesMutuelle mutuelle) {
        AttestationAmc attestation = facture.getAttestAmc();

        if (attestation.getNumAMC() == null || attestation.getNumAMC().trim().isEmpty()) {
            attestation.setNumAMC(null);
        } else {
            if (!"7".equals(mutuelle.getTypeService())) {
                logger.warn("Incohérence numéro AMC entre attestation et carte (pièce justificative AMC = ADR)");
                throw new IncoherenceFactureCartesException("Incohérence numéro AMC entre attestation et carte (pièce justificative AMC = ADR)");
            }

            if (mutuelle.getService() == null || mutuelle.getService().trim().isEmpty()) {
                logger.warn("Le numéro AMC n'est pas renseigné en CV, il ne doit pas apparaître sur l'attestation (pièce justificative AMC = ADR)");
                throw new IncoherenceFactureCartesException("Le numéro AMC n'est pas renseigné en CV, il ne doit pas apparaître sur l'attestation (pièce justificative AMC = ADR)");
            }

            String numAMC = mutuelle.getService().substring(0, Math.min(10, mutuelle.getService().trim().length()));
            if (!numAMC.equals(attestation.getNumAMC().trim())) {
                logger.warn("Numéro AMC différent de celui lu en carte (pièce justificative AMC = ADR)");
                throw new IncoherenceFactureCartesException("Numéro AMC différent de celui lu en carte (pièce justificative AMC = ADR)");
            }
        }

        // A MUTNUM mismatch throws, with one exception: the card holds 75500025 and the
        // attestation holds 75500017. getMutnum() must not be null.
        if (!attestation.getMutnum().equals(mutuelle.getIdMut()) && (!"75500025".equals(mutuelle.getIdMut()) || !"75500017".equals(attestation.getMutnum()))) {
            logger.warn("MUTNUM différent de celui lu en carte (pièce justificative AMC = ADR)");
            throw new IncoherenceFactureCartesException("MUTNUM différent de celui lu en carte (pièce justificative AMC = ADR)");
        }

        // The attestation's STS routing is compared by its code against the raw card value, so a
        // value present on one side and absent on the other is also a mismatch.
        if (attestation.getAiguillageSts() != null) {
            if (!attestation.getAiguillageSts().getCode().equals(mutuelle.getAiguillageSTS())) {
                logger.warn("Aiguillage STS différent de celui lu en carte (pièce justificative AMC = ADR)");
                throw new IncoherenceFactureCartesException("Aiguillage STS différent de celui lu en carte (pièce justificative AMC = ADR)");
            }
        } else if (mutuelle.getAiguillageSTS() != null) {
            logger.warn("Aiguillage STS absent mais présent en carte (pièce justificative AMC = ADR)");
            throw new IncoherenceFactureCartesException("Aiguillage STS absent mais présent en carte (pièce justificative AMC = ADR)");
        }

        if (attestation.getIndicTrait() != null) {
            if (!attestation.getIndicTrait().equals(mutuelle.getIndicTraitMut())) {
                logger.warn("Indicateur de Traitement différent de celui lu en carte (pièce justificative AMC = ADR)");
                throw new IncoherenceFactureCartesException("Indicateur de Traitement différent de celui lu en carte (pièce justificative AMC = ADR)");
            }
        } else if (mutuelle.getIndicTraitMut() != null) {
            logger.warn("Indicateur de Traitement absent mais présent en carte (pièce justificative AMC = ADR)");
            throw new IncoherenceFactureCartesException("Indicateur de Traitement absent mais présent en carte (pièce justificative AMC = ADR)");
        }
    }
}
