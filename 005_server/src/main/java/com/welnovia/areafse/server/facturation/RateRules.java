/*
 * Computes exoneration rates for billed services and picks the reference date used to compute
 * them, with methods named after the rules they apply (T1ter, T2ter, T2quint, T5/T6, T7, T8, T12)
 * plus a risk-based exemption. chooseApplicableDate compares the situation rates found at the
 * prescription and execution coverages through computeSituationRate. computeProfessionalRate first
 * resolves a situation code, taken from the caller or from table 50.x, and then delegates to the
 * same method. computeSituationRate and computePrestationRate read tables 8.x and 4 through DAOs
 * that are either injected or built from an EntityManager, while the static methods need no table
 * access. getMaxRate merges individual results by keeping the highest rate.
 */
package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.facture.InfoPrestation;
import com.welnovia.areafse.commons.dto.facture.OriginePrescription;
import com.welnovia.areafse.commons.dto.facture.Prescription;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.CodeJustificationETM;
import com.welnovia.areafse.commons.enums.CodeOriginePrescription;
import com.welnovia.areafse.commons.enums.Famille;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.ModeSecurisationImpossibleException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.server.entity.Table4;
import com.welnovia.areafse.server.entity.Table50_x;
import com.welnovia.areafse.server.entity.Table8_x;
import com.welnovia.areafse.server.repository.table.Table4Dao;
import com.welnovia.areafse.server.repository.table.Table50xDao;
import com.welnovia.areafse.server.repository.table.Table8xDao;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Les règles de taux d'exonération.
 *
 */
public final class RateRules {

    private static final Logger logger = LoggerFactory.getLogger(RateRules.class.getName());

    /**
     * Table 4 access, read only by computePrestationRate; injected, or set by the EntityManager
     * constructor.
     */
    @Inject
    private Table4Dao table4Repository;

    /**
     * Table 8.x access, read by computeSituationRate, including its recursive calls on reference
     * situations.
     */
    @Inject
    private Table8xDao table8xRepository;

    /**
     * Table 50.x access, read by computeProfessionalRate only when no situation code is supplied.
     */
    @Inject
    private Table50xDao table50xRepository;

    /**
     * Constructor for injection: the three DAO fields stay null unless the container fills them,
     * so on a plain instance any method that reads a table fails.
     */
    public RateRules() {
    }

    /**
     * Construit les accès aux tables à partir d'un entityManager précisé.
     *
     * @param manager
     */
    public RateRules(EntityManager manager) {
        // All three DAOs are built on the one manager passed in, so every table read goes through
        // it.
        this.table4Repository = new Table4Dao(manager);
        this.table8xRepository = new Table8xDao(manager);
        this.table50xRepository = new Table50xDao(manager);
    }

    private static void unimplementedRule1() {
        throw new UnsupportedOperationException("Règle non implémentée!");
    }

    private static void unimplementedRule2() {
        throw new UnsupportedOperationException("Règle non implémentée!");
    }

    /**
     * T1ter, et T3.1ter.<br>
     * Choix de la date de référence (prescription ou exécution) pour le calcul du taux.
     *
     * @param regime
     * @param prescription
     * @param origine
     * @param prestation
     * @param beneficiaire
     * @param familleExecutant
     * @param useEmpreinte     cas de facturation avec empreinte d'autorisation.
     * @param empreinte        dédiée à la prescription.
     * @param empreinteFse     empreinte facturation.
     * @return date à prendre en compte pour le calcul de taux
     */
    public final String chooseApplicableDate(
            Regime regime, Prescription prescription, OriginePrescription origine, Prestation prestation, Beneficiaire beneficiaire,
            Famille familleExecutant, boolean useEmpreinte, EmpreinteADR empreinte, EmpreinteADR empreinteFse
    ) {
        // Only regime, prescription, prestation and famille are mandatory. origine and
        // beneficiaire may be null. The two empreintes are read only when useEmpreinte is true,
        // and they must then be non-null.
        if (regime == null) {
            logger.error("[T1ter/T3.1ter] : Code Régime ne peut être NULL");
            throw new IllegalArgumentException("[T1ter/T3.1ter] : Code Régime ne peut être NULL");
        }
        if (prescription == null) {
            logger.error("[T1ter/T3.1ter] : Prescription ne peut être NULL");
            throw new IllegalArgumentException("[T1ter/T3.1ter] : Prescription ne peut être NULL");
        }
        if (prestation == null) {
            logger.error("[T1ter/T3.1ter] : Prestation ne peut être NULL");
            throw new IllegalArgumentException("[T1ter/T3.1ter] : Prestation ne peut être NULL");
        }
        if (familleExecutant == null) {
            logger.error("[T1ter/T3.1ter] : Famille ne peut être NULL");
            throw new IllegalArgumentException("[T1ter/T3.1ter] : Famille ne peut être NULL");
        }

        // (1 et 3) RSI et LPP
        if (regime == Regime.RSI) {
            return prestation.getInfoPresta().getDateExec();
        } else if ((prestation.estUnPrestationReparationLPP())) {
            return prestation.getInfoPresta().getDateExec();
        }

        // (2) Renouvellement
        if (origine != null && (origine.getCodeOriginePrescription() == CodeOriginePrescription.RENOUVELLEMENT_IDENTIQUE
                || origine.getCodeOriginePrescription() == CodeOriginePrescription.RENOUVELLEMENT_ADAPTE)) {
            return prestation.getInfoPresta().getDateExec();
        }

        // (4) Régime SNCF
        if (regime == Regime.SNCF) {
            return prescription.getDatePresc();
        }

        // (5) Sans empreinte et sans périodes de couverture du bénéficiaire
        if (!useEmpreinte && ((beneficiaire == null) || (beneficiaire.getPeriodesCouverture() == null)
                || (beneficiaire.getPeriodesCouverture().isEmpty()))) {
            return prescription.getDatePresc();
        }

        String couvPrescription = null;
        String couvExecution = null;
        // Coverage strings are looked up at both dates, either from the two empreintes (the
        // prescription one at the prescription date, the billing one at the execution date) or
        // from the single beneficiary for both.
        if (useEmpreinte) {
            couvPrescription = empreinte.getBeneficiaire()
                    .renvoyerCouverture(prescription.getDatePresc());
            couvExecution = empreinteFse.getBeneficiaire()
                    .renvoyerCouverture(prestation.getInfoPresta().getDateExec());
        } else {
            couvPrescription = beneficiaire
                    .renvoyerCouverture(prescription.getDatePresc());
            couvExecution = beneficiaire
                    .renvoyerCouverture(prestation.getInfoPresta().getDateExec());
        }

        // (6) Couverture inconnue à la date d'exécution
        if (couvExecution == null) {
            return prescription.getDatePresc();
        }
        // (7) Couverture inconnue à la date de prescription
        if (couvPrescription == null) {
            return prestation.getInfoPresta().getDateExec();
        }
        // Code situation identique aux deux dates
        if (couvPrescription.substring(1, 5).equals(couvExecution.substring(1, 5))) {
            return prescription.getDatePresc();
        }

        // A null SNCF prescription flag counts as false.
        boolean topPrescSncf = false;
        if (prescription.getTopPrescSNCF() != null) {
            topPrescSncf = prescription.getTopPrescSNCF();
        }

        // Both situation rates use the same prescriber specialty, service code and execution date,
        // differ only in situation code, and force the ALD, Sophia and uniform-agreement flags to
        // false. computeSituationRate throws unless familleExecutant is PHARMACIEN or FOURNISSEUR,
        // and throws FatalError for a situation absent from table 8.x, so this step can end in an
        // exception instead of a date.
        ExonerationRateFlagged rate1 = computeSituationRate(
                prescription.getCodeSpecPresc(), prestation.getInfoPresta().getCodePresta(), 
                prestation.getInfoPresta().getDateExec(), couvPrescription.substring(1, 5),
                false, false,
                topPrescSncf,
                false,
                familleExecutant
        );
        ExonerationRateFlagged rate2;
        if ((rate2 = computeSituationRate(
                prescription.getCodeSpecPresc(), prestation.getInfoPresta().getCodePresta(), 
                prestation.getInfoPresta().getDateExec(), couvExecution.substring(1, 5),
                false, false,
                topPrescSncf,
                false,
                familleExecutant
        )) == null) {
            // (9) la situation n'est pas couverte... On se réfère à la date de prescription
            return prescription.getDatePresc();
        }

        // At this point the execution-date rate exists, so a missing prescription-date rate
        // favours the execution date.
        if (rate1 == null) {
            return prestation.getInfoPresta().getDateExec();
        }

        // The execution date is chosen only when compare returns a positive value for (rate2,
        // rate1); zero or negative, a tie included, keeps the prescription date.
        if (ExonerationRate.compare(rate2, rate1) > 0) {
            return prestation.getInfoPresta().getDateExec();
        } else {
            // (8) priorité à la situation à la date de prescription
            return prescription.getDatePresc();
        }
    }

    private static void unimplementedRule3() {
        throw new UnsupportedOperationException("Règle non implémentée!");
    }

    private static void unimplementedRule4() {
        throw new UnsupportedOperationException("Règle non implémentée!");
    }

    /**
     * T2ter.<br>
     * Taux lié au code situation, lu en table 8.x (pharmaciens et fournisseurs).
     *
     * @param specialiteCode
     * @param prestationCode
     * @param dateExecution
     * @param situationCode
     * @param isALD
     * @param programSophia
     * @param topPrescSncf
     * @param isAccordUniforme
     * @param familleExecutant
     * @return le taux de la situation
     */
    public final ExonerationRateFlagged computeSituationRate(
            String specialiteCode, String prestationCode, String dateExecution, String situationCode,
            boolean isALD, boolean programSophia, boolean topPrescSncf,
            boolean isAccordUniforme, Famille familleExecutant
    ) {
        // Every input is validated before the family test. situationCode must be exactly four
        // characters long, but its content is not checked here.
        if ((specialiteCode == null) || (specialiteCode.trim().isEmpty())) {
            logger.error("[T2ter] : Code spécialité prescripteur ne peut être vide ou NULL");
            throw new IllegalArgumentException("[T2ter] : Code spécialité prescripteur ne peut être vide ou NULL");
        }
        if ((prestationCode == null) || (prestationCode.trim().isEmpty())) {
            logger.error("[T2ter] : Code prestation ne peut être vide ou NULL");
            throw new IllegalArgumentException("[T2ter] : Code prestation ne peut être vide ou NULL");
        }
        if ((situationCode == null) || (situationCode.length() != 4)) {
            logger.error("[T2ter] : Code situation doit être sur 4 positions numériques");
            throw new IllegalArgumentException("[T2ter] : Code situation doit être sur 4 positions numériques");
        }
        if ((dateExecution == null) || (dateExecution.trim().isEmpty())) {
            logger.error("[T2ter] : Date Exécution ne peut être vide ou NULL");
            throw new IllegalArgumentException("[T2ter] : Date Exécution prescripteur ne peut être vide ou NULL");
        }
        if (familleExecutant == null) {
            logger.error("[T2ter] : Famille PS ne peut être null");
            throw new IllegalArgumentException("[T2ter] : Famille PS ne peut être null");
        }
        // Only PHARMACIEN and FOURNISSEUR are handled; any other family reaches the final
        // IllegalArgumentException.
        if ((familleExecutant == Famille.PHARMACIEN) || (familleExecutant == Famille.FOURNISSEUR)) {
            ExonerationRateFlagged rate;
            // ALD skips the table and gives a 100% rate justified by ALD, with the
            // uniform-agreement flag false whatever isAccordUniforme holds.
            if (isALD) {
                rate = new ExonerationRateFlagged(100, CodeJustificationETM.ALD, false);
            } else {
                String etm = null;
                try {
                    List<Table8_x> records;
                    // The lookup receives every discriminating input, including the Sophia and
                    // SNCF prescription flags. A null or empty result is fatal, and the message
                    // gains a suffix when isAccordUniforme is true.
                    if ((records = table8xRepository.findSpecRules(
                            specialiteCode, prestationCode, dateExecution, situationCode,
                            programSophia, topPrescSncf, familleExecutant
                    )) == null || records.isEmpty()) {
                        logger.error(
                                "[T2ter] : Code situation {} introuvable en table 8.x {}", 
                                situationCode, isAccordUniforme ? "(situation liée Régime Général)" : ""
                        );
                        throw new FatalError("[T2ter] : Code situation " + situationCode
                                + " introuvable en table 8.x "
                                + (isAccordUniforme ? "(situation liée Régime Général)" : ""));
                    } else {
                        // Only the first row is used, so when several rows match, the order
                        // returned by findSpecRules decides.
                        Table8_x table8x = records.get(0);
                        // A row that names a reference situation delegates to that code with
                        // isAccordUniforme set to true, so the returned rate carries the flag even
                        // if the caller passed false. A chain of references recurses once per
                        // link.
                        if (table8x.getCodeSituationRef() != null) {
                            // situation de référence : recherche du taux sur ce code
                            rate = computeSituationRate(
                                    specialiteCode,
                                    prestationCode,
                                    dateExecution,
                                    table8x.getCodeSituationRef(),
                                    isALD,
                                    programSophia,
                                    topPrescSncf,
                                    true,
                                    familleExecutant
                            );
                        } else {
                            // A missing rate column becomes -1 instead of failing; the ETM code
                            // read from the row is converted to its enum value.
                            int taux = (table8x.getTaux() == null) ? -1 : table8x.getTaux().intValue();
                            etm = table8x.getEtm();
                            rate = new ExonerationRateFlagged(taux, CodeJustificationETM.getFromCode(etm), isAccordUniforme);
                        }
                    }
                } catch (ValeurChampInterditeException ex) {
                    logger.error("[T2ter] : ETM non valide en table 8.x pour le code situation {} : {} ", 
                            situationCode, etm);
                    throw new FatalError("[T2ter] : ETM non valide en table 8.x pour le code situation "
                            + situationCode + " : " + etm);
                }
            }
            return rate;
        } else {
            logger.error("[T2ter] : Règle non applicable pour la famille {}", familleExecutant.name());
            throw new IllegalArgumentException("[T2ter] : Règle non applicable pour la famille " + familleExecutant.name());
        }
    }

    private static void unimplementedRule5() {
        throw new UnsupportedOperationException("Règle non implémentée!");
    }

    /**
     * T2quint.<br>
     * Taux lié à la situation selon la famille de l'exécutant. Sans code situation,
     * celui-ci est déduit du libellé qualifiant le taux (table 50.x).
     *
     * @param familleExecutant
     * @param specialiteExecutantCode
     * @param specialitePrescripteurCode
     * @param prestationCode
     * @param dateExecution
     * @param situationCode
     * @param libelleTauxKey
     * @param regime
     * @param isALD
     * @param programSophia
     * @param topPrescSncf
     * @return le taux de la situation
     */
    public final ExonerationRateFlagged computeProfessionalRate(
            Famille familleExecutant, String specialiteExecutantCode, String specialitePrescripteurCode,
            String prestationCode, String dateExecution, String situationCode, Integer libelleTauxKey,
            Regime regime, boolean isALD, boolean programSophia, boolean topPrescSncf
    ) {
        // Family, executant specialty, service code, date and regime are mandatory. situationCode
        // may be null, but if given it must have four characters. The prescriber specialty is not
        // checked here, and the pharmacist branch passes it on to computeSituationRate, which
        // rejects a blank value.
        if (familleExecutant == null) {
            logger.error("[T2quint] : Famille exécutant ne peut être NULL");
            throw new IllegalArgumentException("[T2quint] : Famille exécutant ne peut être NULL");
        }
        if ((specialiteExecutantCode == null) || (specialiteExecutantCode.trim().isEmpty())) {
            logger.error("[T2quint] : Code spécialité exécutant ne peut être vide ou NULL");
            throw new IllegalArgumentException("[T2quint] : Code spécialité exécutant ne peut être vide ou NULL");
        }
        if ((prestationCode == null) || (prestationCode.trim().isEmpty())) {
            logger.error("[T2quint] : Code prestation ne peut être vide ou NULL");
            throw new IllegalArgumentException("[T2quint] : Code prestation ne peut être vide ou NULL");
        }
        if ((dateExecution == null) || (dateExecution.trim().isEmpty())) {
            logger.error("[T2quint] : Date Exécution ne peut être vide ou NULL");
            throw new IllegalArgumentException("[T2quint] : Date Exécution ne peut être vide ou NULL");
        }
        if (situationCode != null && situationCode.length() != 4) {
            logger.error("[T2quint] : Code situation doit être sur 4 positions numériques");
            throw new IllegalArgumentException("[T2quint] : Code situation doit être sur 4 positions numériques");
        }
        if (regime == null) {
            logger.error("[T2quint] : Code Régime ne peut être NULL");
            throw new IllegalArgumentException("[T2quint] : Code Régime ne peut être NULL");
        }
        String codeSituation;
        // With no situation code, a libellé key is required, and 0 counts the same as null.
        // Failures in this branch raise ModeSecurisationImpossibleException and log at warn level,
        // unlike the argument checks above.
        if (situationCode == null) {
            if (libelleTauxKey == null || libelleTauxKey.intValue() == 0) {
                logger.warn("[T2quint] : Saisie d'un code situation ou d'un libellé qualifiant le taux obligatoire (en mode dégradé ou SESAM Sans Vitale)");
                throw new ModeSecurisationImpossibleException("Saisie d'un code situation ou d'un libellé qualifiant le taux obligatoire (en mode dégradé ou SESAM Sans Vitale) [T2quint]");
            }
            Table50_x table50x;
            // The key is looked up by id in table 50.x, and an unknown key stops securisation.
            if ((table50x = table50xRepository.findById(libelleTauxKey.intValue())) == null) {
                logger.warn("[T2quint] Libellé qualifiant le Taux inconnu (cle : {})", libelleTauxKey);
                throw new ModeSecurisationImpossibleException("Libellé qualifiant le Taux inconnu [T2quint] (cle : "
                        + libelleTauxKey + ")");
            }
            // le libellé doit être autorisé pour le régime (liste "|code|code|...")
            if (table50x.getListeRegime().indexOf("|" + regime.getCode() + "|") == -1) {
                logger.warn("[T2quint] Libellé qualifiant le Taux et Code Grand Régime incompatibles");
                throw new ModeSecurisationImpossibleException("Libellé qualifiant le Taux et Code Grand Régime incompatibles [T2quint]");
            }
            // The situation code from table 50.x is not length-checked here; computeSituationRate
            // enforces the four characters.
            codeSituation = table50x.getCodeSituation();
        } else {
            codeSituation = situationCode;
        }
        switch (familleExecutant) {
            case PRESCRIPTEUR:
                throw new UnsupportedOperationException("Règle non implémentée!");
            case AUXILIAIRE:
                throw new UnsupportedOperationException("Règle non implémentée!");
            case PHARMACIEN:
            case FOURNISSEUR:
                // Pharmacist and supplier rates are looked up with the prescriber's specialty.
                // isAccordUniforme is true only for SNCF with a code that does not start with
                // '04': under SNCF, '0412' gives false and '0100' gives true, and under any other
                // regime it is false.
                return computeSituationRate(specialitePrescripteurCode, prestationCode, dateExecution, codeSituation,
                        isALD, programSophia, topPrescSncf,
                        Regime.SNCF.equals(regime) && !codeSituation.startsWith("04"), familleExecutant);
            case LABORATOIRE:
                throw new UnsupportedOperationException("Règle non implémentée!");
            // Families not named in the switch end here with an IllegalArgumentException.
            default:
                logger.error("[T2quint] : Famille de Professionnels de Santé pas prise en charge : {}",
                        familleExecutant);
                throw new IllegalArgumentException("[T2quint] : Famille de Professionnels de Santé pas prise en charge : "
                        + familleExecutant);
        }
    }

    /**
     * Exonération liée au risque (accident du travail, maternité, SMG).
     *
     * @param risk
     * @return le taux à 100%, ou null pour les autres risques
     */
    public static ExonerationRate getRiskExemption(Risque risk) {
        // A null or any other risk yields null, which getMaxRate ignores when it is passed as an
        // optional rate. The 100% rate is justified by PAS_EXONERATION, not by a dedicated ETM.
        if (risk == Risque.ACCIDENT_TRAVAIL || risk == Risque.MATERNITE || risk == Risque.SMG) {
            return new ExonerationRate(100, CodeJustificationETM.PAS_EXONERATION);
        }
        return null;
    }

    private static void unimplementedRule6() {
        throw new UnsupportedOperationException("Règle non implémentée!");
    }

    /**
     * T5 et/ou T6.<br>
     * Les soins particuliers doivent être exonérés.
     *
     * @param prestationCode
     * @param etm
     * @return le taux à 100%, ou null si l'ETM n'est pas soins particuliers exonérés
     */
    public static ExonerationRate getSoinsParticuliersExemption(String prestationCode, CodeJustificationETM etm) {
        // After the blank service code is rejected, etm alone decides: 100% justified by
        // SOINS_PARTICULIERS_EXONERES for that ETM, and null for a null or any other ETM.
        if ((prestationCode == null) || (prestationCode.trim().isEmpty())) {
            logger.error("[T5/T6] : Code prestation ne peut être vide ou NULL");
            throw new IllegalArgumentException("[T5/T6] : Code prestation ne peut être vide ou NULL");
        }
        if ((etm != null) && (etm == CodeJustificationETM.SOINS_PARTICULIERS_EXONERES)) {
            return new ExonerationRate(100, CodeJustificationETM.SOINS_PARTICULIERS_EXONERES);
        }
        return null;
    }

    /**
     * T7 : taux théorique de la prestation (table 4), ou taux forcé.
     * 
     * @param infoPrestation
     * @param specialiteCode
     * @param regimeCode
     * @param etm
     * @return
     */
    public final ExonerationRate computePrestationRate(InfoPrestation infoPrestation, String specialiteCode, Regime regimeCode, CodeJustificationETM etm) {
        // infoPrestation, regime and etm are mandatory. specialiteCode is not checked and is only
        // forwarded to the table 4 query.
        if (infoPrestation == null) {
            logger.error("[T7] : Info prestation ne peut être NULL");
            throw new IllegalArgumentException("[T7] : Code prestation ne peut être  NULL");
        }
        if (regimeCode == null) {            
            logger.error("[T7] : Code Régime ne peut être NULL");
            throw new IllegalArgumentException("[T7] : Code Régime ne peut être NULL");
        }
        if (etm == null) {            
            logger.error("[T7] : ETM individu ne peut être NULL");
            throw new IllegalArgumentException("[T7] : ETM individu ne peut être NULL");
        }
        ExonerationRate rate;
        // A null forcing flag counts as not forced. A forced service bypasses table 4 and uses the
        // rate carried by the service itself.
        if (!Boolean.TRUE.equals(infoPrestation.getTopForcageCode())) {
            List<Table4> records;
            // Rows are matched on service code, execution date and specialty. Finding none is
            // fatal; otherwise only the first row is used.
            if ((records = table4Repository.findByPrestaAndDates(
                    infoPrestation.getCodePresta(), infoPrestation.getDateExec(), specialiteCode)
            ) == null || records.isEmpty()) {
                logger.error("[T7] : Code prestation {} introuvable en table 4", infoPrestation.getCodePresta());
                throw new FatalError("[T7] : Code prestation " + infoPrestation.getCodePresta() + " introuvable en table 4" );
            } else {
                Table4 table4 = records.get(0);
                int taux;
                // CRPCEN reads its own theoretical-rate column, and every other regime reads the
                // general one.
                switch (regimeCode) {
                    case CRPCEN:
                        taux = table4.getTrTheoriqueCrpcen();
                        break;
                    default:
                        taux = table4.getTrTheorique();
                }
                // Only FSV is kept as the justification; any other individual ETM is recorded as
                // PAS_EXONERATION.
                if (etm == CodeJustificationETM.FSV) {
                    rate = new ExonerationRate(taux, CodeJustificationETM.FSV);
                } else {
                    // TODO PAS_EXONERATION OU NULL, quid??
                    rate = new ExonerationRate(taux, CodeJustificationETM.PAS_EXONERATION);
                }
            }
        } else {
            // A forced rate is justified by PAS_EXONERATION whatever etm holds, although etm must
            // still be non-null to pass the checks above.
            rate = new ExonerationRate(infoPrestation.getTaux(), CodeJustificationETM.PAS_EXONERATION);
        }
        return rate;
    }

    /**
     * T8, synthèse des taux.
     *
     * @param individuRate
     * @param rateA
     * @param rateB
     * @param otherRate
     * @return
     */
    public static ExonerationRate getMaxRate(
            ExonerationRate individuRate, ExonerationRate rateA, ExonerationRate rateB, ExonerationRate otherRate
    ) {
        // Only the individual rate is mandatory. Candidates are taken in the order individu, A, B,
        // other, and a candidate replaces the current maximum only when strictly higher, so a tie
        // keeps the earlier rate and its justification. Example: individu 65 PAS_EXONERATION,
        // rateA 100 ALD, rateB null and other 100 FSV give rateA.
        if (individuRate == null) {
            logger.error("[T8] : Taux lié à Individu ne peut être vide ou NULL");
            throw new IllegalArgumentException("[T8] : Taux lié à Individu ne peut être vide ou NULL");
        }
        // les autres taux peuvent être null
        ExonerationRate maxRate = individuRate;
        if (rateA != null && rateA.getTaux() > maxRate.getTaux()) {
            maxRate = rateA;
        }
        if (rateB != null && rateB.getTaux() > maxRate.getTaux()) {
            maxRate = rateB;
        }
        if (otherRate != null && (
                otherRate.getTaux() > maxRate.getTaux()
                )
        ) {
            maxRate = otherRate;
        }
        return maxRate;
    }

    /**
     * T12 - au regard de la prestation<br>
     * Dispositif de prévention.
     *
     * @return
     */
    public static ExonerationRate getDispositifPreventionExemption(String prestationCode, CodeJustificationETM etm) {
        // Same pattern as the T5/T6 check: a blank service code is rejected, then the result is
        // 100% justified by DISPOSITIF_PREVENTION only for that ETM, and null otherwise, including
        // for a null ETM.
        if ((prestationCode == null) || (prestationCode.trim().isEmpty())) {
            logger.error("[T12] : Code prestation ne peut être vide ou NULL");
            throw new IllegalArgumentException("[T12] : Code prestation ne peut être vide ou NULL");
        }
        //Dispositif de prévention
        if ((etm != null) && (etm == CodeJustificationETM.DISPOSITIF_PREVENTION)) {
            return new ExonerationRate(100, CodeJustificationETM.DISPOSITIF_PREVENTION);
        }
        return null;
    }

    private static void unimplementedRule7() {
        throw new UnsupportedOperationException("Règle non implémentée!");
    }

    private static void unimplementedRule8() {
        throw new UnsupportedOperationException("Règle non implémentée!");
    }

    private static void unimplementedRule9() {
        throw new UnsupportedOperationException("Règle non implémentée!");
    }
}
