package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.dto.facture.BaseRembTheoAmo;
import com.welnovia.areafse.commons.dto.facture.Etm;
import com.welnovia.areafse.commons.dto.facture.Executant;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.FiliereSoins;
import com.welnovia.areafse.commons.dto.facture.IdentBenef;
import com.welnovia.areafse.commons.dto.facture.InfoPrestation;
import com.welnovia.areafse.commons.dto.facture.Lpp;
import com.welnovia.areafse.commons.dto.facture.NatureAssurance;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.PrestationFR;
import com.welnovia.areafse.commons.dto.facture.PrestationPharma;
import com.welnovia.areafse.commons.enums.ContexteGenerationSD_SMG;
import com.welnovia.areafse.commons.enums.Famille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.OriginePrestation;
import com.welnovia.areafse.commons.enums.QualificatifDepense;
import com.welnovia.areafse.commons.enums.QualificatifRemboursementAMO;
import com.welnovia.areafse.commons.enums.Qualite;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypePrestation;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.IncompatibilitePrestationAttributException;
import com.welnovia.areafse.commons.exception.IncompatibilitePrestationAttributForcableException;
import com.welnovia.areafse.commons.exception.InteractionGenerationAtlException;
import com.welnovia.areafse.commons.exception.InteractionPecApiasException;
import com.welnovia.areafse.commons.exception.PrestationInconnueException;
import com.welnovia.areafse.commons.exception.SupplementSmgNecessaireException;
import com.welnovia.areafse.server.entity.Table1;
import com.welnovia.areafse.server.repository.table.Table1Dao;

import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe de regles metiers sur la prestation
 *
 */
public final class FinalisationFacture {

    /** SLF4J Logger. */
    private static final Logger logger = LoggerFactory.getLogger(FinalisationFacture.class.getName());

    private static final String CODE_ATL = "ATL";

    private static final String CODE_DAT = "DAT";

    @Inject
    private PrestationRules compatibilityChecker;

    @Inject
    private RegleMontantPrestation baseRembCalculator;

    @Inject
    private ControleLpp rembAmoCalculator;

    /** Accès à la table 1 */
    @Inject
    private Table1Dao table1Repository;

    /**
     * Constructeur vide.
     */
    public FinalisationFacture() {
        super();
    }

    /**
     * Constructeur.
     * 
     * @param em {@link EntityManager}
     */
    public FinalisationFacture(final EntityManager em) {
        super();
        this.compatibilityChecker = new PrestationRules(em);
        this.baseRembCalculator = new RegleMontantPrestation();
        this.rembAmoCalculator = new ControleLpp();
        this.table1Repository = new Table1Dao(em);
    }

    /**
     * Calculer le supplément SMG et vérifier s'il doit être généré.
     * 
     * @param facture {@link FactureDto}
     * @return <code>true</code> si un supplément SMG est nécessaire
     */
    public final boolean computeSupplementSmg(final FactureDto facture) {
        // Each line counts for at most its own fees: the AMO refund is capped by the hono amount.
        // Example: refund 1200, hono 1000 counts 1000.
        final int mtRembApres = facture.getPrestations().stream()
                .mapToInt(p -> Math.min(
                        p.getInfoPresta().getMtRembAmo(), p.getInfoPresta().getMtHono()))
                .sum();

        // The supplement may be zero or negative. It is stored as is, and checkSupplementSmg
        // decides whether it is needed. Casting to NatureAssuranceSMG requires an SMG invoice.
        final int supplement = ((NatureAssuranceSMG) facture.getNatureAssurance())
                .getMtTotalPECEffectif() - mtRembApres;

        ((NatureAssuranceSMG) facture.getNatureAssurance())
                .setMtSupplementSMG(supplement);

        // computeSupplementSmg must run first, because createSmgPrestation reads the stored
        // supplement.
        return isSupplementSmgRequired(facture.getPrestations(), supplement);
    }

    /**
     * Générer une prestation SD SMG.
     * 
     * @param facture {@link FactureDto}
     * @param contexteGenerationSdSmg {@link ContexteGenerationSD_SMG}
     * @param isOneDepassementPrestations <code>true</code> indique qu'une prestation est en dépassement
     * @return Prestation SD SMG
     */
    public final Prestation createSmgPrestation(final FactureDto facture,
            final ContexteGenerationSD_SMG contexteGenerationSdSmg, final boolean isOneDepassementPrestations) {
        final Prestation prestation;

        switch (facture.getFamille()) {
        case FOURNISSEUR:
            prestation = new PrestationFR();
            break;
        case PHARMACIEN:
            prestation = new PrestationPharma();
            break;
        default:
            logger.error("[VF05_02_01] : Famille {} non gérée dans la Finalisation SMG", facture.getFamille());
            throw new FatalError("[VF05_02_01] : Famille " + facture.getFamille()
                    + " non gérée dans la Finalisation SMG");
        }

        // init must come first, because the compatibility check and the amount calculation read
        // the code, the date and the Table 1 data that it sets.
        initSmgPrestation(facture, prestation, contexteGenerationSdSmg);

        checkPrestationCompatibility(prestation, facture.getNatureAssurance(), facture.getBeneficiaire());

        // The order matters: the price, then the base computed from it, then the rate, then the
        // AMO refund computed from base and rate.
        setSmgAmounts(facture, prestation, contexteGenerationSdSmg,
                Integer.valueOf(((NatureAssuranceSMG) facture.getNatureAssurance()).getMtSupplementSMG()).intValue(),
                isOneDepassementPrestations);

        return prestation;
    }

    /**
     * Créer une prestation SD SMG.
     * 
     * @param facture {@link FactureDto}
     * @param prestation {@link Prestation}
     * @param contexteGenerationSdSmg {@link ContexteGenerationSD_SMG}
     */
    private void initSmgPrestation(final FactureDto facture, final Prestation prestation,
            final ContexteGenerationSD_SMG contexteGenerationSdSmg) {
        final InfoPrestation infoPresta = new InfoPrestation();

        infoPresta.setOriginePresta(OriginePrestation.SMG);

        // The date, the lieu and the code each come from the lines matching the context.
        // findDateExec throws when none matches.
        final String dateExecSmg = findDateExec(facture.getPrestations(), contexteGenerationSdSmg);
        infoPresta.setDateExec(dateExecSmg);

        final String codePrestaSmg = findCodePresta(facture.getPrestations(), contexteGenerationSdSmg);
        infoPresta.setCodePresta(codePrestaSmg);

        // Must come after setCodePresta, because the Table 1 lookup uses that code. An unknown
        // code is fatal.
        fillInfoFromTable1(infoPresta);

        infoPresta.setCoeff(defaultCoeff());
        infoPresta.setQuantite(defaultQuantite());
        infoPresta.setDenombrement(defaultDenombrement());
        infoPresta.setMtHono(defaultMtHono());

        final boolean lieuExec = isLieuExecForContexte(facture.getPrestations(), contexteGenerationSdSmg);
        infoPresta.setLieuExec(lieuExec);

        infoPresta.setQualDep(defaultQualDep());

        // Déterminer le qualificatif de remboursement AMO
        final QualificatifRemboursementAMO mtRembAmoSpecialiste = computeQualRembAmo(infoPresta);
        infoPresta.setQualRembAmoSmg(mtRembAmoSpecialiste);

        prestation.setInfoPresta(infoPresta);
    }

    /**
     * Vérifier la cohérence entre l'acte de la prestation, le type d'assurance, la qualité
     * bénéficiaire et la date d'exécution.
     * 
     * @param prestation {@link Prestation}
     * @param natureAssurance {@link NatureAssurance}
     * @param identBenef {@link IdentBenef}
     */
    private void checkPrestationCompatibility(final Prestation prestation, final NatureAssurance natureAssurance,
            final IdentBenef identBenef) {
        // A forceable incompatibility becomes blocking for generated lines, because no user can
        // force it.
        try {
            checkCompatibility(prestation.getInfoPresta().getCodePresta(), identBenef.getQualite(), natureAssurance,
                    prestation.getInfoPresta().getDateExec(), identBenef.getDateNaissBenef());
        } catch (final IncompatibilitePrestationAttributForcableException e) {
            logger.warn("[SMG IP_R2_R2bis] : {}", e.getMessage());

            throw new IncompatibilitePrestationAttributException(e.getMessage() + " [SMG IP_R2_R2bis]");
        }
    }

    /**
     * Calculer les montants d'une prestation SD SMG.
     * 
     * @param facture {@link FactureDto}
     * @param prestation {@link Prestation}
     * @param contexteGenerationSdSmg {@link ContexteGenerationSD_SMG}
     * @param supplementSmg Montant du supplément SMG
     * @param isOneDepassementPrestations <code>true</code> indique qu'une prestation est en dépassement. <br />
     * Pas de dépassement s'il vaut <code>false</code>.
     */
    private void setSmgAmounts(final FactureDto facture, final Prestation prestation,
            final ContexteGenerationSD_SMG contexteGenerationSdSmg, final int supplementSmg,
            final boolean isOneDepassementPrestations) {
        final int prixUnit = computePrixUnit(contexteGenerationSdSmg, supplementSmg, isOneDepassementPrestations);
        prestation.getInfoPresta().setPrixUnit(prixUnit);

        // The regime is passed but not used: computeBaseRemb calls computeMontant with null.
        final int baseRemb = computeBaseRemb(prestation.getInfoPresta(), facture.getAttestAmo().getCodeRegime());
        prestation.getInfoPresta().setBaseRemb(baseRemb);

        prestation.setBaseRembTheoAMO(new BaseRembTheoAmo());
        prestation.getBaseRembTheoAMO().setBaseRembTheo(baseRemb);

        prestation.getInfoPresta().setTaux(defaultTaux());

        final int mtRembAmo = computeMtRembAmo(prestation.getInfoPresta());
        prestation.getInfoPresta().setMtRembAmo(mtRembAmo);
    }

    /**
     * Générer les suppléments ATL.
     * 
     * @param facture Facture
     */
    public final void generateAtlSupplements(final FactureDto facture) {
        if (facture.getFamille() == Famille.FOURNISSEUR) {
            boolean isAtlPresent = false;
            // The name reads backwards: this flag becomes false as soon as one line has its ATL
            // generation flag set to TRUE.
            boolean isTopGenAtlPresent = true;

            for (final Prestation prestation : facture.getPrestations()) {
                // Recherche si un ATL est déjà présent dans la liste des prestations.
                if (CODE_ATL.equals(prestation.getInfoPresta().getCodePresta().trim())) {
                    isAtlPresent = true;
                }

                // Recherche si une saisie de top de génération d'ATL a déjà été effectuée.
                if (Boolean.TRUE.equals(prestation.getTopGenererSupplementAT())) {
                    isTopGenAtlPresent = false;
                }
            }

            // The loop runs when no ATL exists yet, or when at least one line already asks for ATL
            // generation.
            if (!isAtlPresent || !isTopGenAtlPresent) {
                int index = -1;

                // Pour chaque prestation LPP remboursable en dépassement

                for (final ListIterator<Prestation> itPrestation = facture.getPrestations().listIterator(); itPrestation
                        .hasNext();) {

                    // Attribuer l'index de la ligne
                    index++;

                    final Prestation prestation = itPrestation.next();

                    if (prestation.getInfoPresta().getTypeNomenclature() != TypeNomenclature.LPP
                    // Pas de dépassement
                            || prestation.getInfoPresta().getMtHono() <= prestation.getInfoPresta().getBaseRemb()
                                    .intValue()
                            // Dépense non remboursable
                            || QualificatifDepense.NON_REMBOURSABLE.equals(prestation.getInfoPresta().getQualDep())) {
                        continue;
                    }

                    if (prestation.isTopPresenceSupplementAT()) {
                        continue;
                    }

                    try {
                        compatibilityChecker.checkPrestationAssociee(CODE_ATL, TypePrestation.SECONDAIRE,
                                prestation.getInfoPresta().getCodePresta(), prestation.getInfoPresta()
                                        .getTypeNomenclature());
                    } catch (final IncompatibilitePrestationAttributForcableException e) {

                        // Incompatibility is only blocking when the user explicitly refused the
                        // ATL. With a null or TRUE flag, the line is skipped silently.
                        if (Boolean.FALSE.equals(prestation.getTopGenererSupplementAT())) {
                            // Levée d'erreur bloquante :
                            throw new IncompatibilitePrestationAttributException(
                                    "Le code ATL n'est pas compatible avec l'acte "
                                            + prestation.getInfoPresta().getCodePresta());
                        }

                        continue;
                    }

                    if (prestation.getTopGenererSupplementAT() == null) {
                        // levée de l'interaction "Doit-on générer un ATL ?"

                        // passer l'index de la ligne concernée dans l'exception
                        throw new InteractionGenerationAtlException(facture, index,
                                "Souhaitez-vous générer un ATL pour l'acte " + prestation.getInfoPresta()
                                        .getCodePresta());

                    }

                    // At this point the flag can only be TRUE, because null was handled just
                    // above.
                    if (!Boolean.FALSE.equals(prestation.getTopGenererSupplementAT())) {
                        // l'ATL doit être généré
                        final Prestation nvPrestation = createAtlPrestation(prestation);

                        // ListIterator.add puts the ATL right after its source line and before the
                        // cursor, so the loop does not visit the new line.
                        itPrestation.add(nvPrestation);

                        // Attribuer l'index de la ligne
                        index++;
                    }
                }
            }
        } else {
            // Only the FOURNISSEUR family is handled; any other family makes the call fail.
            throw new UnsupportedOperationException("Famille de PS non gérée : " + facture.getFamille());
        }
    }

    /**
     * Générer une prestation APIAS.
     * 
     * @param facture Facture
     * @return Prestation APIAS créé à partir de la facture ou Null si elle n'est pas générée.
     */
    public final Prestation createApiasPrestation(final FactureDto facture) {
        final Prestation prestationApias;

        final NatureAssuranceAT natureAssuranceAt = (NatureAssuranceAT) facture.getNatureAssurance();

        // The totals add the raw amounts; unlike SMG, the AMO refund is not capped by the fees
        // here.
        int montantHonoTotal = 0;
        int montantRembTotal = 0;
        for (final Prestation prestation : facture.getPrestations()) {
            montantHonoTotal += prestation.getInfoPresta().getMtHono();
            montantRembTotal += prestation.getInfoPresta().getMtRembAmo();
        }

        /* MT_EFFECTIF_APIAS = Min( MT_HONO_TOTAL , MT_APIAS ) */
        final int mtEffectifApias = Math.min(montantHonoTotal, natureAssuranceAt.getMtAPIAS());
        natureAssuranceAt.setMtEffectifAPIAS(mtEffectifApias);

        /* MT_SUPPLEMENT_APIAS = MT_EFFECTIF_APIAS - MT_REMB_APRES */
        final int mtSupplementApias = mtEffectifApias - montantRembTotal;
        natureAssuranceAt.setMtSupplementAPIAS(mtSupplementApias);

        // Générer la prestation APIAS si le montant n'est pas nul ou inférieur à zéro
        if (mtSupplementApias > 0) {
            switch (facture.getFamille()) {
            case FOURNISSEUR:
                prestationApias = new PrestationFR();
                break;
            case PHARMACIEN:
                prestationApias = new PrestationPharma();
                break;
            default:
                logger.error("[VF07_02] : Famille {} non gérée dans la Finalisation Facture", facture.getFamille());
                throw new FatalError("[VF07_02] : Famille " + facture.getFamille()
                        + " non gérée dans la Finalisation Facture");
            }

            // init must come first, because checkApiasCompatibility reads the DAT code and the
            // Table 1 data it sets.
            initApiasPrestation(facture, prestationApias);

            checkApiasCompatibility(facture, prestationApias);

            setApiasAmounts(facture, prestationApias);
        } else {
            // A zero or negative supplement is stored as 0 and the method returns null.
            natureAssuranceAt.setMtSupplementAPIAS(0);

            prestationApias = null;
        }

        return prestationApias;
    }

    /**
     * Créer une prestation APIAS.
     * 
     * @param facture {@link FactureDto}
     * @param prestationApias {@link Prestation}
     */
    private void initApiasPrestation(final FactureDto facture, final Prestation prestationApias) {
        final InfoPrestation infoApias = new InfoPrestation();

        infoApias.setOriginePresta(OriginePrestation.AT);
        infoApias.setDateExec(facture.getIdentFse().getDateFse());
        infoApias.setCodePresta(CODE_DAT);

        fillInfoFromTable1(infoApias);

        infoApias.setCoeff(defaultCoeff());
        infoApias.setQuantite(defaultQuantite());
        infoApias.setDenombrement(defaultDenombrement());
        infoApias.setMtHono(defaultMtHono());
        // The lieu comes from the first line, so the invoice needs at least one line.
        infoApias.setLieuExec(facture.getPrestations().get(0).getInfoPresta().isLieuExec());
        infoApias.setQualDep(null);
        infoApias.setQualRembAmoSmg(QualificatifRemboursementAMO.REMBOURSABLE_AMO);

        prestationApias.setInfoPresta(infoApias);
    }

    /**
     * Vérifier la compatibilité d'une prestation APIAS.
     * 
     * @param facture {@link FactureDto}
     * @param prestationApias {@link Prestation}
     */
    private void checkApiasCompatibility(final FactureDto facture, final Prestation prestationApias) {
        // Both forced incompatibility and an unknown code become a blocking error.
        try {
            checkSpecialite(facture.getPs().getSpecialite(), prestationApias.getInfoPresta());
        } catch (final IncompatibilitePrestationAttributForcableException e) {
            logger.warn("[APIAS IP_R1] : {}", e.getMessage());

            throw new IncompatibilitePrestationAttributException(e.getMessage() + " [APIAS IP_R1]");
        } catch (final PrestationInconnueException e) {
            logger.warn("[APIAS IP_R1] : {}", e.getMessage());

            throw new IncompatibilitePrestationAttributException(e.getMessage() + " [APIAS IP_R1]");
        }

        try {
            checkCompatibility(prestationApias.getInfoPresta().getCodePresta(), facture.getBeneficiaire()
                    .getQualite(), facture.getNatureAssurance(), prestationApias.getInfoPresta().getDateExec(), facture
                    .getBeneficiaire().getDateNaissBenef());
        } catch (final IncompatibilitePrestationAttributForcableException e) {
            logger.warn("[APIAS IP_R2_R2bis] : {}", e.getMessage());

            throw new IncompatibilitePrestationAttributException(e.getMessage() + " [APIAS IP_R2_R2bis]");
        }
    }

    /**
     * Calculer les montants de la prestation APIAS.
     * 
     * @param facture {@link FactureDto}
     * @param prestationApias {@link Prestation}
     */
    private void setApiasAmounts(final FactureDto facture, final Prestation prestationApias) {
        final NatureAssuranceAT natureAssuranceAt = (NatureAssuranceAT) facture.getNatureAssurance();

        /* PRIX_UNITAIRE = MT_SUPPLEMENT_APIAS */
        prestationApias.getInfoPresta().setPrixUnit(natureAssuranceAt.getMtSupplementAPIAS());

        /* BASE_REMB = MT_SUPPLEMENT_APIAS */
        final int baseRemb = natureAssuranceAt.getMtSupplementAPIAS();
        prestationApias.getInfoPresta().setBaseRemb(baseRemb);
        prestationApias.setBaseRembTheoAMO(new BaseRembTheoAmo());
        prestationApias.getBaseRembTheoAMO().setBaseRembTheo(baseRemb);

        /* TAUX = 100 */
        prestationApias.getInfoPresta().setTaux(defaultTaux());

        /* MT_REMB_AMO */
        final int mtRembAmo = computeMtRembAmo(prestationApias.getInfoPresta());
        prestationApias.getInfoPresta().setMtRembAmo(mtRembAmo);
    }

    /**
     * Vérifier la nécessité de générer un supplément SMG.
     * 
     * @param prestations {@link Prestation}
     * @param supplementSmg Montant du supplément SMG
     */
    private boolean isSupplementSmgRequired(final List<Prestation> prestations, final int supplementSmg) {
        // Uses an exception as the answer: the supplement is needed exactly when
        // checkSupplementSmg throws SupplementSmgNecessaireException.
        boolean result;

        try {
            compatibilityChecker.checkSupplementSmg(prestations, supplementSmg);
            result = false;
        } catch (final SupplementSmgNecessaireException e) {
            result = true;
        }

        return result;
    }

    /**
     * Same formula as computeSupplementSmg, without storing the result.
     */
    private static int computeSmgSupplementAmount(final FactureDto facture) {
        final int mtRembApres = facture.getPrestations().stream()
                .mapToInt(p -> Math
                        .min(p.getInfoPresta().getMtRembAmo(), p.getInfoPresta().getMtHono()))
                .sum();

        return ((NatureAssuranceSMG) facture.getNatureAssurance())
                .getMtTotalPECEffectif() - mtRembApres;
    }

    public static boolean hasRemboursablePrestation(final List<Prestation> prestations) {

        for (final Prestation prestation : prestations) {
            // Prestation remboursable à l'AMO
            if (prestation.getInfoPresta().getQualRembAmoSmg() != null && prestation.getInfoPresta()
                    .getQualRembAmoSmg()
                    .equals(QualificatifRemboursementAMO.REMBOURSABLE_AMO)) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasNonRemboursablePrestation(final List<Prestation> prestations) {

        for (final Prestation prestation : prestations) {
            // Prestation non remboursable à l'AMO
            if (prestation.getInfoPresta().getQualRembAmoSmg() != null && prestation.getInfoPresta()
                    .getQualRembAmoSmg()
                    .equals(QualificatifRemboursementAMO.NON_REMBOURSABLE_AMO)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Déterminer le qualificatif de remboursement AMO.
     * 
     * @param infoPrestation {@link InfoPrestation}
     * @return {@link QualificatifRemboursementAMO}, <code>null</code> pour une prestation SGS
     */
    public static QualificatifRemboursementAMO computeQualRembAmo(final InfoPrestation infoPrestation) {
        final QualificatifRemboursementAMO qualRembAmo;
        // SGS lines carry no AMO qualifier (null), so neither hasRemboursablePrestation nor
        // hasNonRemboursablePrestation counts them.
        if ("SGS".equals(infoPrestation.getCodePresta())) {
            qualRembAmo = null;
        } else {
            // A null qualDep is treated as refundable.
            if (infoPrestation.getQualDep() == QualificatifDepense.NON_REMBOURSABLE) {
                qualRembAmo = QualificatifRemboursementAMO.NON_REMBOURSABLE_AMO;
            } else {
                qualRembAmo = QualificatifRemboursementAMO.REMBOURSABLE_AMO;
            }
        }

        return qualRembAmo;
    }

    /**
     * Vérifier que la prise en charge APIAS est renseignée.
     * 
     * @param infos Nature assurance AT
     */
    public static void checkMtApias(final NatureAssuranceAT infos) {
        // Only null triggers the interaction; a value of 0 is accepted.
        if (infos.getMtAPIAS() == null) {
            throw new InteractionPecApiasException("Prise en Charge APIAS non renseignée");
        }
    }

    public static boolean isCnmssRegime(final NatureAssuranceAT infos) {
        // getOrgaAt is dereferenced, so it must not be null.
        return infos.getOrgaAt().startsWith(Regime.CNMSS.getCode());
    }

    /**
     * Returns null when APIAS is not filled in, so the caller can tell this case apart from 0.
     */
    public static Integer minOrNull(final int montantHonoTotal, final Integer mtAPIAS) {
        if (mtAPIAS == null) {
            return null;
        } else {
            return Math.min(montantHonoTotal, mtAPIAS);
        }
    }

    /**
     * Retourne le montant diminué de l'écart entre la référence et le décalage, ou la valeur par défaut si le
     * montant n'est pas renseigné.
     * 
     * @param defaultAmount Valeur par défaut
     * @param amount Montant
     * @param reference Référence
     * @param offset Décalage
     * @return Montant ajusté
     */
    public static int computeRemainingAmount(final int defaultAmount, final Integer amount, final Integer reference,
            final Integer offset) {
        final int result;
        if (amount == null) {
            result = defaultAmount;
        } else {
            // Example: amount 1000, reference 300 and offset 100 give 1000 - 200 = 800. When
            // amount is set, reference and offset must not be null.
            result = amount.intValue() - (reference.intValue() - offset.intValue());
        }
        return result;
    }

    /**
     * Hors prestation SD SMG ou AT, retourne le plus grand entre les honoraires diminués du montant donné et le
     * montant remboursé AMO ; sinon le montant remboursé AMO.
     * 
     * @param infoPrestation {@link InfoPrestation}
     * @param montant Montant à déduire des honoraires
     * @return Montant calculé
     */
    public static int computeMaxRemb(final InfoPrestation infoPrestation, final int montant) {
        final int result;
        // For SD_SMG or AT lines the refund is returned as is; otherwise the result is never below
        // the refund. Example: hono 1000, montant 300, refund 500 give 700.
        if (infoPrestation.getGroupeFoncGen() != GroupeFonctionnelGeneral.SD_SMG
                && infoPrestation.getOriginePresta() != OriginePrestation.AT) {
            result = Math.max(infoPrestation.getMtHono() - montant, infoPrestation.getMtRembAmo().intValue());
        } else {
            result = infoPrestation.getMtRembAmo();
        }
        return result;
    }

    /**
     * Générer les suppléments attentat.
     * 
     * @param facture Facture
     */
    public final void generateAttentatSupplements(final FactureDto facture) {
        for (final ListIterator<Prestation> itPrestation = facture.getPrestations().listIterator(); itPrestation
                .hasNext();) {
            final Prestation prestation = itPrestation.next();

            if (prestation.getInfoPresta().getTypePresta() == TypePrestation.SUPPORT
            // Il y a un dépassement
                    && prestation.getInfoPresta().getMtHono() > prestation.getInfoPresta().getBaseRemb()
                            .intValue()
                    // La dépense n'est pas non remboursable
                    && !QualificatifDepense.NON_REMBOURSABLE.equals(prestation.getInfoPresta().getQualDep())) {

                // Lines that already have an attentat supplement are skipped, so repeated calls do
                // not duplicate it.
                if (prestation.isTopPresenceDepassementAttentat()) {
                    continue;
                }

                // Passer la prestation ATL qui suit la prestation d'origine
                if (prestation.isTopPresenceSupplementAT()) {
                    itPrestation.next();
                }

                final Prestation nvPrestation = createAttentatPrestation(prestation);

                // The inserted line lies before the cursor, so this loop never visits it.
                itPrestation.add(nvPrestation);
            }
        }
    }

    /**
     * Splits a line in overrun into a line capped at its base and an attentat line carrying the
     * whole overrun. Example: hono 1500 and base 1000 give 1000 on the source line and 500 on the
     * new line.
     */
    private Prestation createAttentatPrestation(final Prestation prestation) {
        Prestation nvPrestation = null;

        final int mtHono = prestation.getInfoPresta().getMtHono();

        final Lpp lpp;

        if (prestation instanceof PrestationFR) {
            final List<Lpp> listLpp = ((PrestationFR) prestation).getListLpp();
            if (listLpp == null || listLpp.isEmpty()) {
                lpp = null;
            } else {
                lpp = listLpp.get(0);
            }

            nvPrestation = new PrestationFR();

            // 4-1 Mise à jour de la prestation d'origine :

            // 4-1-1 Plafonnement du montant honoraires de la prestation d'origine
            prestation.getInfoPresta().setMtHono(prestation.getInfoPresta().getBaseRemb());

            // 4-1-2 Actualisation du montant total TTC de la LPP
            if (lpp != null) {
                // Only the first LPP entry's TTC total is brought in line with the new fees; other
                // entries keep their values.
                lpp.setMtTotalTtc(prestation.getInfoPresta().getMtHono());
            }

            // 4-2 Génération d'une prestation pour la part des honoraires supérieure à la part remboursable à l'AMO
            nvPrestation.setInfoPresta(createAttentatInfo(prestation, mtHono - prestation.getInfoPresta()
                    .getMtHono(), prestation.getInfoPresta().getDateExec(), prestation.getInfoPresta()
                    .isLieuExec()));

            nvPrestation.setBaseRembTheoAMO(new BaseRembTheoAmo());
            nvPrestation.getBaseRembTheoAMO().setBaseRembTheo(nvPrestation.getInfoPresta().getBaseRemb());

            // 4-2-1 Recherche des informations complémentaires de la prestation d'origine et intégration dans la nouvelle
            if (prestation.getEtm() != null) {
                final Etm etm = new Etm();
                etm.setCodeJustificationETM(prestation.getEtm().getCodeJustificationETM());

                nvPrestation.setEtm(etm);
            }
            if (prestation.getExecutant() != null) {
                final Executant executant = new Executant();
                executant.setNumIdentFactExecutant(prestation.getExecutant().getNumIdentFactExecutant());
                executant.setCodeConventionnelExecutant(prestation.getExecutant().getCodeConventionnelExecutant());
                executant.setSpecialiteExecutant(prestation.getExecutant().getSpecialiteExecutant());
                executant.setZoneTarifaireExecutant(prestation.getExecutant().getZoneTarifaireExecutant());
                executant.setCondExerciceExecutant(prestation.getExecutant().getCondExerciceExecutant());
                executant.setRppsExecutant(prestation.getExecutant().getRppsExecutant());
                executant.setNumIdentStructExecutant(prestation.getExecutant().getNumIdentStructExecutant());

                nvPrestation.setExecutant(executant);
            }
            if (prestation.getFiliereSoins() != null) {
                final FiliereSoins filiereSoins = new FiliereSoins();
                filiereSoins.setIdFiliereSoins(prestation.getFiliereSoins().getIdFiliereSoins());

                nvPrestation.setFiliereSoins(filiereSoins);
            }

            // Set only after the new line has been built, so a failure before this point leaves
            // the flag unset.
            prestation.setTopPresenceDepassementAttentat(true);

        } else {
            logger.error("Type Prestation non gérée : {}", prestation.getClass());

            throw new UnsupportedOperationException("Type Prestation non gérée : " + prestation.getClass());
        }

        return nvPrestation;
    }

    /**
     * Créer les informations techniques de la prestation attentat.
     * 
     * @param prestation Prestation d'origine
     * @param montantHonoATL Part des honoraires au-delà de la base de remboursement
     * @param dateExec Date d'exécution
     * @param lieuExec Lieu d'exécution
     * @return {@link InfoPrestation}
     */
    private InfoPrestation createAttentatInfo(final Prestation prestation, final int montantHonoATL,
            final String dateExec, final boolean lieuExec) {

        final InfoPrestation infoPresta = new InfoPrestation();

        infoPresta.setOriginePresta(OriginePrestation.ATTENTAT);

        infoPresta.setDateExec(dateExec);
        infoPresta.setLieuExec(lieuExec);
        infoPresta.setCodePresta(PrestationRules.computeCodeTypePrestation(prestation));
        infoPresta.setMtHono(montantHonoATL);
        infoPresta.setCoeff(defaultCoeff());
        infoPresta.setQuantite(defaultQuantite());
        infoPresta.setDenombrement(defaultDenombrement());
        infoPresta.setPrixUnit(montantHonoATL);
        // The attentat line is refunded in full: price, base and refund all equal the overrun,
        // with a rate of 100.
        infoPresta.setBaseRemb(montantHonoATL);
        infoPresta.setTaux(defaultTaux());
        infoPresta.setMtRembAmo(montantHonoATL);
        infoPresta.setQualDep(prestation.getInfoPresta().getQualDep());

        fillAtlInfoFromTable1(infoPresta);

        return infoPresta;
    }

    /**
     * Générer une prestation ATL.
     * 
     * @param prestation Prestation de la LPP
     * @return Prestation.
     */
    private Prestation createAtlPrestation(final Prestation prestation) {
        Prestation nvPrestation = null;

        final int mtHono = prestation.getInfoPresta().getMtHono();

        final Lpp lpp;

        if (prestation instanceof PrestationFR) {
            final List<Lpp> listLpp = ((PrestationFR) prestation).getListLpp();
            if (listLpp == null || listLpp.isEmpty()) {
                lpp = null;
            } else {
                lpp = listLpp.get(0);
            }

            nvPrestation = new PrestationFR();

            // 4-1 Mise à jour de la prestation d'origine :
            final int montantTauxAtl = (int) Math.floor(prestation.getInfoPresta().getBaseRemb().intValue() * 0.5d
                    + 0.5d);

            // 4-1-1 Plafonnement du montant honoraires de la prestation d'origine
            if (mtHono - prestation.getInfoPresta().getBaseRemb().intValue() >= montantTauxAtl) {
                prestation.getInfoPresta().setMtHono(mtHono - montantTauxAtl);
            } else {
                prestation.getInfoPresta().setMtHono(prestation.getInfoPresta().getBaseRemb());
            }

            // 4-1-2 Actualisation du montant total TTC de la LPP
            if (lpp != null) {
                lpp.setMtTotalTtc(prestation.getInfoPresta().getMtHono());
            }

            // 4-2 Génération d'une prestation ATL
            nvPrestation.setInfoPresta(createAtlInfo(mtHono - prestation.getInfoPresta().getMtHono(), prestation
                    .getInfoPresta().getDateExec(), prestation
                            .getInfoPresta().isLieuExec()));

            nvPrestation.setBaseRembTheoAMO(new BaseRembTheoAmo());
            nvPrestation.getBaseRembTheoAMO().setBaseRembTheo(nvPrestation.getInfoPresta().getBaseRemb());

            // 4-2-1 Recherche des informations complémentaires de la prestation d'origine et intégration dans la nouvelle
            // Etm
            if (prestation.getEtm() != null) {
                final Etm etm = new Etm();
                etm.setCodeJustificationETM(prestation.getEtm().getCodeJustificationETM());

                nvPrestation.setEtm(etm);
            }

            // Executant
            if (prestation.getExecutant() != null) {
                final Executant executant = new Executant();
                executant.setNumIdentFactExecutant(prestation.getExecutant().getNumIdentFactExecutant());
                executant.setCodeConventionnelExecutant(prestation.getExecutant().getCodeConventionnelExecutant());
                executant.setSpecialiteExecutant(prestation.getExecutant().getSpecialiteExecutant());
                executant.setZoneTarifaireExecutant(prestation.getExecutant().getZoneTarifaireExecutant());
                executant.setCondExerciceExecutant(prestation.getExecutant().getCondExerciceExecutant());
                executant.setRppsExecutant(prestation.getExecutant().getRppsExecutant());
                executant.setNumIdentStructExecutant(prestation.getExecutant().getNumIdentStructExecutant());

                nvPrestation.setExecutant(executant);
            }

            // Filière de soins
            if (prestation.getFiliereSoins() != null) {
                final FiliereSoins filiereSoins = new FiliereSoins();
                filiereSoins.setIdFiliereSoins(prestation.getFiliereSoins().getIdFiliereSoins());

                nvPrestation.setFiliereSoins(filiereSoins);
            }

            // Marking the source line stops later passes from generating a second ATL for it;
            // generateAttentatSupplements also relies on this flag to skip the ATL line that
            // follows.
            prestation.setTopPresenceSupplementAT(true);

        } else {
            logger.error("Type Prestation non gérée : {}", prestation.getClass());

            throw new UnsupportedOperationException("Type Prestation non gérée : " + prestation.getClass());
        }

        return nvPrestation;
    }

    /**
     * Créer les informations techniques de la prestation ATL.
     * 
     * @param montantHonoATL Part AT de la prestation LPP
     * @param dateExec Date d'exécution
     * @param lieuExec Lieu d'exécution
     * @return {@link InfoPrestation}
     */
    private InfoPrestation createAtlInfo(final int montantHonoATL, final String dateExec, final boolean lieuExec) {

        final InfoPrestation infoPresta = new InfoPrestation();

        infoPresta.setOriginePresta(OriginePrestation.AT);

        infoPresta.setDateExec(dateExec);
        infoPresta.setLieuExec(lieuExec);
        infoPresta.setCodePresta(CODE_ATL);
        infoPresta.setMtHono(montantHonoATL);
        infoPresta.setCoeff(defaultCoeff());
        infoPresta.setQuantite(defaultQuantite());
        infoPresta.setDenombrement(defaultDenombrement());
        infoPresta.setPrixUnit(montantHonoATL);
        // Price, base and refund are all set to the ATL share, so the ATL is refunded in full.
        infoPresta.setBaseRemb(montantHonoATL);
        infoPresta.setTaux(defaultTaux());
        infoPresta.setMtRembAmo(montantHonoATL);

        fillAtlInfoFromTable1(infoPresta);

        return infoPresta;
    }

    public static ContexteGenerationSD_SMG contexteRemboursable() {
        return ContexteGenerationSD_SMG.SD_SMG_R;
    }

    public static ContexteGenerationSD_SMG contexteNonRemboursable() {
        return ContexteGenerationSD_SMG.SD_SMG_NR;
    }

    /**
     * Déterminer la date d'exécution.
     * 
     * @param prestations L'ensemble des prestations de la demande
     * @param contexteGenerationSdSmg {@link ContexteGenerationSD_SMG}
     * @return Date d'exécution
     */
    private static String findDateExec(final List<Prestation> prestations,
            final ContexteGenerationSD_SMG contexteGenerationSdSmg) {
        final QualificatifRemboursementAMO qualificatif;
        if (contexteGenerationSdSmg == ContexteGenerationSD_SMG.SD_SMG_R) {
            qualificatif = QualificatifRemboursementAMO.REMBOURSABLE_AMO;
        } else {
            qualificatif = QualificatifRemboursementAMO.NON_REMBOURSABLE_AMO;
        }

        // [IP338] Rechercher dynamiquement (parmi les prestations saisies) les informations à utiliser pour renseigner
        // les informations propres la prestation SD SMG générée
        InfoPrestation infoPresta = null;
        for (final Prestation prestation : prestations) {
            if (prestation.getInfoPresta().getQualRembAmoSmg() == qualificatif) {
                // Date d'exécution
                infoPresta = prestation.getInfoPresta();
            }
        }

        // [IP338] : Aucune prestation ne correspond au contexte de génération ( Qual. Remb. AMO : {qualif}
        // / Contexte Gen. SD_SMG : {contexteGeneration} )
        if (infoPresta == null) {
            logger.error("[IP338] : Aucune prestation ne correspond au contexte de génération ( Qual. Remb. AMO : {} / Contexte Gen. SD_SMG : {} )",
                    qualificatif, contexteGenerationSdSmg);

            throw new FatalError(
                    "[IP338] : Aucune prestation ne correspond au contexte de génération ( Qual. Remb. AMO : "
                            + qualificatif + " / Contexte Gen. SD_SMG : " + contexteGenerationSdSmg + " )");
        } else {
            return infoPresta.getDateExec();
        }
    }

    /**
     * Déterminer le code prestation. Les prestations SGS sont ignorées.
     * 
     * @param prestations L'ensemble des prestations de la demande
     * @param contexteGenerationSdSmg {@link ContexteGenerationSD_SMG}
     * @return Code de la prestation SD SMG
     */
    private static String findCodePresta(final List<Prestation> prestations,
            final ContexteGenerationSD_SMG contexteGenerationSdSmg) {
        // The first non-SGS line matching the context decides the code. If no line matches, the
        // result is null and the Table 1 lookup then fails.
        String codePresta = null;

        final QualificatifRemboursementAMO qualificatif = contexteGenerationSdSmg == ContexteGenerationSD_SMG.SD_SMG_R
                ? QualificatifRemboursementAMO.REMBOURSABLE_AMO : QualificatifRemboursementAMO.NON_REMBOURSABLE_AMO;

        for (final Prestation prestation : prestations) {

            if ("SGS".equals(prestation.getInfoPresta().getCodePresta())
                    || prestation.getInfoPresta().getQualRembAmoSmg() != qualificatif) {
                continue;
            }

            // In the refundable context, FRAIS_PH and LPP lines give DPS and any other
            // nomenclature gives DAP. In the non-refundable context they give SGN and SGA
            // respectively.
            if (contexteGenerationSdSmg == ContexteGenerationSD_SMG.SD_SMG_R) {
                if (prestation.getInfoPresta().getTypeNomenclature() != TypeNomenclature.FRAIS_PH
                        && prestation.getInfoPresta().getTypeNomenclature() != TypeNomenclature.LPP) {
                    codePresta = "DAP";
                } else {
                    codePresta = "DPS";
                }
            } else if (prestation.getInfoPresta().getTypeNomenclature() != TypeNomenclature.FRAIS_PH
                    && prestation.getInfoPresta().getTypeNomenclature() != TypeNomenclature.LPP) {
                codePresta = "SGA";
            } else {
                codePresta = "SGN";
            }

            break;
        }

        return codePresta;
    }

    /**
     * Renseigner les informations de la prestation à partir de la table 1.
     * 
     * @param infoPresta {@link InfoPrestation}
     */
    private void fillInfoFromTable1(final InfoPrestation infoPresta) {
        final Table1 table1 = table1Repository.findById(infoPresta.getCodePresta());

        if (table1 != null) {
            // Renseigné à partir de la table 1
            infoPresta.setTypePresta(table1.getTypePresta());
            infoPresta.setTypeNomenclature(table1.getTypeNomenclature());
            infoPresta.setGroupeFoncGen(table1.getGroupeFoncGen());
            infoPresta.setGroupeFoncDet(table1.getGroupeFoncDetail());
            infoPresta.setTopCodageAffine(table1.getTopCodageAffine());
        } else {
            logger.error("[IP353/IP354/IP355/IP356] : Code prestation {} introuvable en table 1",
                    infoPresta.getCodePresta());

            throw new FatalError("[IP353/IP354/IP355/IP356] : Code prestation " + infoPresta.getCodePresta()
                    + " introuvable en table 1");
        }
    }

    /**
     * Calculer le prix unitaire de la prestation SD SMG : 0 hors contexte remboursable lorsqu'une prestation est en
     * dépassement, le supplément SMG sinon.
     * 
     * @param contexteGenerationSdSmg {@link ContexteGenerationSD_SMG}
     * @param supplementSmg Supplément SMG
     * @param isOneDepassementPrestations <code>true</code> indique qu'une prestation est en dépassement. <br />
     * Pas de dépassement s'il vaut <code>false</code>.
     * @return Prix Unitaire
     */
    private static int computePrixUnit(final ContexteGenerationSD_SMG contexteGenerationSdSmg, final int supplementSmg,
            final boolean isOneDepassementPrestations) {
        final int prixUnit;

        // The price is 0 only in the non-refundable context when some line is in overrun; in every
        // other case it is the SMG supplement.
        if (contexteGenerationSdSmg == ContexteGenerationSD_SMG.SD_SMG_R || !isOneDepassementPrestations) {
            prixUnit = supplementSmg;
        } else {
            prixUnit = 0;
        }

        return prixUnit;
    }

    private static int defaultCoeff() {
        return 100;
    }

    private static int defaultQuantite() {
        return 1;
    }

    private static int defaultDenombrement() {
        return 1;
    }

    private static int defaultMtHono() {
        return 0;
    }

    private static boolean isLieuExecForContexte(final List<Prestation> prestations,
            final ContexteGenerationSD_SMG contexteGenerationSdSmg) {
        final QualificatifRemboursementAMO qualificatif;
        if (contexteGenerationSdSmg == ContexteGenerationSD_SMG.SD_SMG_R) {
            qualificatif = QualificatifRemboursementAMO.REMBOURSABLE_AMO;
        } else {
            qualificatif = QualificatifRemboursementAMO.NON_REMBOURSABLE_AMO;
        }

        boolean lieuExec = false;
        // The last matching line wins. With no match, the lieu stays false; it does not throw.
        for (final Prestation prestation : prestations) {
            if (prestation.getInfoPresta().getQualRembAmoSmg() == qualificatif) {
                // Lieu d'exécution
                lieuExec = prestation.getInfoPresta().isLieuExec();
            }
        }

        return lieuExec;
    }

    /**
     * Déterminer un qualificatif de dépense MT_QUAL_DEP.
     * <ul>
     * <li>Soumis à l'accord de PEC SMG.</li>
     * </ul>
     * 
     * @return {@link QualificatifDepense}
     */

    private static QualificatifDepense defaultQualDep() {
        return QualificatifDepense.SOUMIS_ACCORD_PEC_SMG;
    }

    /**
     * Vérifier la compatibilité de la prestation avec la spécialité du PS.
     * 
     * @param specialite Spécialité du PS
     * @param infoPresta Informations sur la prestation
     */
    private void checkSpecialite(final String specialite, final InfoPrestation infoPresta) {
        compatibilityChecker.checkPrestationCode(specialite, infoPresta);
    }

    /**
     * Vérifier la cohérence entre l'acte de la prestation, le type d'assurance, la qualité
     * bénéficiaire et la date d'exécution.
     * 
     * @param codePrestation Code prestation
     * @param qualiteBenef {@link Qualite}
     * @param dateExec Date d'execution
     */
    private void checkCompatibility(final String codePrestation, final Qualite qualiteBenef,
            final NatureAssurance natureAssurance, final String dateExec, final String dateNaiss) {

        // The final FALSE argument is passed through to checkQualiteBeneficiaire unchanged.
        compatibilityChecker.checkQualiteBeneficiaire(codePrestation, qualiteBenef, natureAssurance, dateExec,
                dateNaiss, Boolean.FALSE);
    }

    private int computeBaseRemb(final InfoPrestation infoPrestaSmg, final Regime regimeBenef) {
        final int baseRemb = baseRembCalculator.computeMontant(infoPrestaSmg, null);

        return baseRemb;
    }

    private static int defaultTaux() {
        return 100;
    }

    private int computeMtRembAmo(final InfoPrestation infoPrestation) {
        final int mtRembAmo = rembAmoCalculator.computeRemboursement(infoPrestation);
        return mtRembAmo;
    }

    /**
     * Ajouter les suppléments ATL.
     * 
     * @param facture Facture
     */
    private void addAtlSupplements(final FactureDto facture) {
        boolean isAtlPresent = false;
        boolean isTopGenAtlPresent = true;

        for (final Prestation prestation : facture.getPrestations()) {
            // Recherche si un ATL est déjà présent dans la liste des prestations.
            if (CODE_ATL.equals(prestation.getInfoPresta().getCodePresta().trim())) {
                isAtlPresent = true;
            }

            // Recherche si une saisie de top de génération d'ATL a déjà été effectuée.
            if (Boolean.TRUE.equals(prestation.getTopGenererSupplementAT())) {
                isTopGenAtlPresent = false;
            }
        }

        // Returns early only when an ATL already exists and no line asks for a new ATL.
        if (isAtlPresent && isTopGenAtlPresent) {
            return;
        }

        int index = -1;

        for (final ListIterator<Prestation> itPrestation = facture.getPrestations().listIterator(); itPrestation
                .hasNext();) {

            // Attribuer l'index de la ligne
            index++;

            final Prestation prestation = itPrestation.next();

            // Pour chaque prestation LPP remboursable en dépassement
            if (prestation.getInfoPresta().getTypeNomenclature() != TypeNomenclature.LPP
            // Pas de dépassement
                    || prestation.getInfoPresta().getMtHono() <= prestation.getInfoPresta().getBaseRemb().intValue()
                    // Dépense non remboursable
                    || QualificatifDepense.NON_REMBOURSABLE.equals(prestation.getInfoPresta().getQualDep())) {
                continue;
            }

            if (prestation.isTopPresenceSupplementAT()) {
                continue;
            }

            try {
                compatibilityChecker.checkPrestationAssociee(CODE_ATL, TypePrestation.SECONDAIRE, prestation
                        .getInfoPresta().getCodePresta(), prestation.getInfoPresta().getTypeNomenclature());
            } catch (final IncompatibilitePrestationAttributForcableException e) {

                if (Boolean.FALSE.equals(prestation.getTopGenererSupplementAT())) {
                    // Levée d'erreur bloquante :
                    throw new IncompatibilitePrestationAttributException(
                            "Le code ATL n'est pas compatible avec l'acte " + prestation.getInfoPresta()
                                    .getCodePresta());
                }

                continue;
            }

            if (prestation.getTopGenererSupplementAT() == null) {
                // levée de l'interaction "Doit-on générer un ATL ?"
                // passer l'index de la ligne concernée dans l'exception
                throw new InteractionGenerationAtlException(facture, index, "Souhaitez-vous générer un ATL pour l'acte "
                        + prestation.getInfoPresta().getCodePresta());

            }

            // FALSE means the user declined; null was handled above, so only TRUE reaches the
            // generation step.
            if (Boolean.FALSE.equals(prestation.getTopGenererSupplementAT())) {
                // l'atl ne doit pas être généré
                continue;
            }

            final Prestation nvPrestation = createAtlPrestation(prestation);

            itPrestation.add(nvPrestation);

            // Attribuer l'index de la ligne
            index++;
        }
    }

    /**
     * Renseigner les informations d'une prestation générée (ATL, attentat) à partir de la table 1.
     * 
     * @param infoPresta {@link InfoPrestation}
     */
    private void fillAtlInfoFromTable1(final InfoPrestation infoPresta) {
        // Same lookup as fillInfoFromTable1, but with its own error tag for generated ATL and
        // attentat lines.
        final Table1 table1 = table1Repository.findById(infoPresta.getCodePresta());

        if (table1 != null) {
            infoPresta.setTypePresta(table1.getTypePresta());
            infoPresta.setTypeNomenclature(table1.getTypeNomenclature());
            infoPresta.setGroupeFoncGen(table1.getGroupeFoncGen());
            infoPresta.setGroupeFoncDet(table1.getGroupeFoncDetail());
            infoPresta.setTopCodageAffine(table1.getTopCodageAffine());
        } else {
            logger.error("[ATL/ATD/DxT] : Code prestation {} introuvable en table 1", infoPresta.getCodePresta());

            throw new FatalError("[ATL/ATD/DxT] : Code prestation " + infoPresta.getCodePresta()
                    + " introuvable en table 1");
        }
    }
}
