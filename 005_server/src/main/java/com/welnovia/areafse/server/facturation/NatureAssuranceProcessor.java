/*
 * Prepares SMG and work-accident (AT) invoices, including attack-victim cases, before billing. It
 * refreshes each line's AMO reimbursement qualifier, records the effective PEC, adds supplement
 * prestations and then rewrites each line's fees to share out the supplement amount.
 * applyNatureAssurance runs this whole pass and changes the FactureDto in place, adding lines to
 * its prestation list. The private helpers repeat single steps of that pass. FinalisationFacture
 * supplies the amounts, qualifiers and generated lines, and the only-SGS flag is cached on the
 * invoice, where other code reading it sees the same value.
 */
package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.Lpp;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.PrestationFR;
import com.welnovia.areafse.commons.enums.ContexteGenerationSD_SMG;
import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.exception.IncompatibilitePrestationAttributException;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cette classe traite les natures d'assurance SMG et AT (y compris victime d'attentat) d'une facture.
 * <p>
 * On met à jour les qualifRembAmo, on ajoute les prestations de supplément et on répartit les montants des suppléments sur les prestations.
 */
public final class NatureAssuranceProcessor {
    private static final Logger logger = LoggerFactory.getLogger(NatureAssuranceProcessor.class.getName());

    /**
     * Supplies generated prestations and supplement amounts; filled by injection for the
     * no-argument constructor or built from the EntityManager by the other one.
     */
    @Inject
    private FinalisationFacture smgCalculator;

    /**
     * Constructeur pour l'injection de dépendances.
     */
    public NatureAssuranceProcessor() {
        // NOP
    }

    public NatureAssuranceProcessor(final EntityManager entityManager) {
        this.smgCalculator = new FinalisationFacture(entityManager);
    }

    /**
     * Steps run in a fixed order. Qualifiers and the effective PEC are computed on the original
     * lines only, then supplement lines are added, then the redistribution loop walks both
     * original and added lines. Invoices that are neither SMG, AT nor attack-victim cases stop
     * after the first step.
     */
    public final void applyNatureAssurance(final FactureDto facture) {
        int mtSupplementSmg = 0;
        // pFacture and barreme are only other names for facture and this.
        final FactureDto pFacture = facture;
        final NatureAssuranceProcessor barreme = this;
        // mise-à-jour des qualifRembAmo
        int mtTotalmtHono = 0;
        // Every original line gets its qualifier and its fees are summed before any supplement
        // line exists.
        for (final Prestation currentPresta : pFacture.getPrestations()) {
            // Mise à-jour des QualifRemb
            currentPresta.getInfoPresta().setQualRembAmoSmg(FinalisationFacture.computeQualRembAmo(currentPresta.getInfoPresta()));
            // constitution du total des montants d'honoraires
            mtTotalmtHono += currentPresta.getInfoPresta().getMtHono();
        }
        // calcul du montant totalPecEffectif
        if (pFacture.getNatureAssurance().getRisque() == Risque.SMG) {
            final NatureAssuranceSMG inAssurance = (NatureAssuranceSMG)pFacture.getNatureAssurance();
            Integer totalPecEffective = FinalisationFacture.minOrNull(mtTotalmtHono, inAssurance.getMtTotalPEC());
            inAssurance.setMtTotalPECEffectif(totalPecEffective);
        } else if (pFacture.getNatureAssurance().getRisque() == Risque.ACCIDENT_TRAVAIL) {
            final NatureAssuranceAT inAssurance = (NatureAssuranceAT)pFacture.getNatureAssurance();
            // Only AT invoices under the CNMSS regime get their APIAS amount checked.
            if (FinalisationFacture.isCnmssRegime(inAssurance)) {
                FinalisationFacture.checkMtApias(inAssurance);
            }
        }

        if (facture.getNatureAssurance().getRisque() == Risque.SMG) {
            final NatureAssuranceSMG inputNatureAssurance = (NatureAssuranceSMG)facture.getNatureAssurance();
            // Sans montant de PEC, on retire la PEC de la nature d'assurance et on s'arrête là
            if (inputNatureAssurance.getMtTotalPEC() == null || inputNatureAssurance.getMtTotalPEC().equals(0)) {
                inputNatureAssurance.setMtTotalPEC(null);
                return;
            }
            // Facture uniquement composée de SGS : rien à répartir
            if (isUniquementSgs(facture)) {
                return;
            }
            // ajout éventuel des suppléments SMG
            if (barreme.smgCalculator.computeSupplementSmg(facture)) {
                // check prestations remboursable et non remboursable
                final boolean remboursable = FinalisationFacture.hasRemboursablePrestation(facture.getPrestations());
                final boolean nonRemboursable = FinalisationFacture.hasNonRemboursablePrestation(facture.getPrestations());
                // ajout presta remboursable
                if (remboursable) {
                    final ContexteGenerationSD_SMG contexteRemb = FinalisationFacture.contexteRemboursable();
                    final Prestation supplementRemb = barreme.smgCalculator.createSmgPrestation(facture, contexteRemb, remboursable);
                    facture.getPrestations().add(supplementRemb);
                }
                // ajout presta non remboursable
                if (nonRemboursable) {
                    final ContexteGenerationSD_SMG contexteNonRemb = FinalisationFacture.contexteNonRemboursable();
                    final Prestation supplementNonRemb = barreme.smgCalculator.createSmgPrestation(facture, contexteNonRemb, remboursable);
                    facture.getPrestations().add(supplementNonRemb);
                }
            }
            // A null or negative supplement counts as 0: null gives 0, -50 gives 0 and 300 gives
            // 300.
            mtSupplementSmg = inputNatureAssurance.getMtSupplementSMG() == null ? 0 : (inputNatureAssurance.getMtSupplementSMG() < 0 ? 0 : inputNatureAssurance.getMtSupplementSMG());
        } else if (facture.getNatureAssurance().getRisque() == Risque.ACCIDENT_TRAVAIL || Boolean.TRUE.equals(facture.getBeneficiaire().getTopVictimeAttentat())) {
            // ATL
            barreme.smgCalculator.generateAtlSupplements(facture);
            // gestion CNMSS
            if (facture.getNatureAssurance().getRisque() == Risque.ACCIDENT_TRAVAIL && FinalisationFacture.isCnmssRegime((NatureAssuranceAT) facture.getNatureAssurance())) {
                // The APIAS line is added only for CNMSS work accidents and only when the
                // collaborator returns one.
                final Prestation apiasPrestation = barreme.smgCalculator.createApiasPrestation(facture);
                if (apiasPrestation != null) {
                    facture.getPrestations().add(apiasPrestation);
                }
            }
            // supplément API/AS
            if (facture.getNatureAssurance().getRisque() == Risque.ACCIDENT_TRAVAIL) {
                // The amount to share out comes from the APIAS supplement, clamped like the SMG
                // one; an attack-victim invoice that is not AT keeps 0.
                mtSupplementSmg = ((NatureAssuranceAT) facture.getNatureAssurance()).getMtSupplementAPIAS() == null ? 0
                        : (((NatureAssuranceAT) facture.getNatureAssurance()).getMtSupplementAPIAS() < 0 ? 0 : ((NatureAssuranceAT) facture.getNatureAssurance()).getMtSupplementAPIAS());
            }
            // Cas d'attentat
            if (Boolean.TRUE.equals(facture.getBeneficiaire().getTopVictimeAttentat())) {
                // Attack-victim supplements are generated after the APIAS line, for any risk
                // flagged as an attack victim.
                barreme.smgCalculator.generateAttentatSupplements(facture);
            }
        } else {
            // Any other case leaves the fees untouched.
            return;
        }

        // Mise-à-jour des honoraires en tenant compte des suppléments
        Integer mtResteARealouer = null;
        // These three values carry state from one line to the next and all start as null, which is
        // what computeRemainingAmount receives for the first line.
        Integer mtHonoPrestaPrecedente = null;
        Integer mtParRepartition = null;
        for (final Prestation p : facture.getPrestations()) {
            // on réaffecte tant qu'il reste du porte-monnaie
            mtResteARealouer = FinalisationFacture.computeRemainingAmount(mtSupplementSmg, mtResteARealouer, mtHonoPrestaPrecedente, mtParRepartition);
            // on réalloue
            mtHonoPrestaPrecedente = p.getInfoPresta().getMtHono(); // sert comme base de calcul du prorata du supplément AMO
            // mtHonoPrestaPrecedente was read just above, before setMtHono overwrites it, so the
            // next iteration receives this line's fees from before redistribution.
            mtParRepartition = FinalisationFacture.computeMaxRemb(p.getInfoPresta(), mtResteARealouer);
            p.getInfoPresta().setMtHono(mtParRepartition);
            // affectation du mtParRepartition par famille
            switch (p.getFamille()) {
                // Only supplier lines are accepted; a pharmacist or any other family throws, and
                // lines already processed in this loop keep their new fees.
                case PHARMACIEN:
                    throw new UnsupportedOperationException("Famille de professionnel non gérée : " + p.getFamille());
                case FOURNISSEUR:
                    // un seul article LPP par prestation
                    final PrestationFR prestationFR = (PrestationFR) p;
                    // A supplier line's single LPP article takes the redistributed amount as its
                    // TTC total. A missing or empty list is left as it is, and more than one
                    // article rejects the invoice.
                    if (prestationFR.getListLpp() != null && !prestationFR.getListLpp().isEmpty()) {
                        if (prestationFR.getListLpp().size() > 1) {
                            NatureAssuranceProcessor.logger.warn("Un seul article LPP est possible par prestation en naturance SMG ou AT");
                            throw new IncompatibilitePrestationAttributException("Un seul article LPP est possible par prestation en naturance SMG ou AT");
                        }
                        final Lpp lpp = prestationFR.getListLpp().get(0);
                        lpp.setMtTotalTtc(mtParRepartition);
                    }
                    break;
                default:
                    throw new UnsupportedOperationException("Famille de professionnel non gérée : " + p.getFamille());
            }
        }
    }

    /**
     * Same qualifier and effective-PEC step as the start of applyNatureAssurance, applied to
     * whatever lines the invoice holds when called.
     */
    private void computeEffectivePec(final FactureDto facture) {
        int mtTotalmtHono = 0;
        for (final Prestation currentPresta : facture.getPrestations()) {
            // Mise à-jour des QualifRemb
            currentPresta.getInfoPresta().setQualRembAmoSmg(FinalisationFacture.computeQualRembAmo(currentPresta.getInfoPresta()));
            // constitution du total des montants d'honoraires
            mtTotalmtHono += currentPresta.getInfoPresta().getMtHono();
        }
        if (facture.getNatureAssurance().getRisque() == Risque.SMG) {
            final NatureAssuranceSMG inAssurance = (NatureAssuranceSMG) facture.getNatureAssurance();
            Integer totalPecEffective = FinalisationFacture.minOrNull(mtTotalmtHono, inAssurance.getMtTotalPEC());
            inAssurance.setMtTotalPECEffectif(totalPecEffective);
        } else if (facture.getNatureAssurance().getRisque() == Risque.ACCIDENT_TRAVAIL) {
            final NatureAssuranceAT inAssurance = (NatureAssuranceAT) facture.getNatureAssurance();
            if (FinalisationFacture.isCnmssRegime(inAssurance)) {
                FinalisationFacture.checkMtApias(inAssurance);
            }
        }
    }

    /**
     * Same supplement-line step as applyNatureAssurance, without the PEC and only-SGS checks that
     * come before it there.
     */
    private void addSupplementaryPrestations(final FactureDto facture) {
        // ajout éventuel des suppléments SMG
        if (smgCalculator.computeSupplementSmg(facture)) {
            // check prestations remboursable et non remboursable
            final boolean remboursable = FinalisationFacture.hasRemboursablePrestation(facture.getPrestations());
            final boolean nonRemboursable = FinalisationFacture.hasNonRemboursablePrestation(facture.getPrestations());
            // ajout presta remboursable
            if (remboursable) {
                final ContexteGenerationSD_SMG contexteRemb = FinalisationFacture.contexteRemboursable();
                final Prestation supplementRemb = smgCalculator.createSmgPrestation(facture, contexteRemb, remboursable);
                facture.getPrestations().add(supplementRemb);
            }
            // ajout presta non remboursable
            if (nonRemboursable) {
                final ContexteGenerationSD_SMG contexteNonRemb = FinalisationFacture.contexteNonRemboursable();
                final Prestation supplementNonRemb = smgCalculator.createSmgPrestation(facture, contexteNonRemb, remboursable);
                facture.getPrestations().add(supplementNonRemb);
            }
        }
    }

    /**
     * Same redistribution loop as the end of applyNatureAssurance, over the given list and total;
     * every line must be a supplier line, because any other family throws.
     */
    private void distributeHonoraires(final List<Prestation> prestations, final int mtTotalSupplement) {
        // Mise-à-jour des honoraires en tenant compte des suppléments
        Integer mtResteARealouer = null;
        Integer mtHonoPrestaPrecedente = null;
        Integer mtParRepartition = null;
        for (final Prestation p : prestations) {
            // on réaffecte tant qu'il reste du porte-monnaie
            mtResteARealouer = FinalisationFacture.computeRemainingAmount(mtTotalSupplement, mtResteARealouer, mtHonoPrestaPrecedente, mtParRepartition);
            // on réalloue
            // Sert comme base de calcul du prorata du supplément AMO
            mtHonoPrestaPrecedente = p.getInfoPresta().getMtHono();
            mtParRepartition = FinalisationFacture.computeMaxRemb(p.getInfoPresta(), mtResteARealouer);
            p.getInfoPresta().setMtHono(mtParRepartition);
            // affectation du mtParRepartition par famille
            switch (p.getFamille()) {
                case PHARMACIEN:
                    throw new UnsupportedOperationException("Famille de professionnel non gérée : " + p.getFamille());
                case FOURNISSEUR:
                    // un seul article LPP par prestation
                    final PrestationFR prestationFR = (PrestationFR) p;
                    if (prestationFR.getListLpp() != null && !prestationFR.getListLpp().isEmpty()) {
                        if (prestationFR.getListLpp().size() > 1) {
                            NatureAssuranceProcessor.logger.warn("Un seul article LPP est possible par prestation en naturance SMG ou AT");
                            throw new IncompatibilitePrestationAttributException("Un seul article LPP est possible par prestation en naturance SMG ou AT");
                        }
                        final Lpp lpp = prestationFR.getListLpp().get(0);
                        lpp.setMtTotalTtc(mtParRepartition);
                    }
                    break;
                default:
                    throw new UnsupportedOperationException("Famille de professionnel non gérée : " + p.getFamille());
            }
        }
    }

    /**
     * Generates ATL supplements, then adds the APIAS line for CNMSS work accidents when one is
     * created.
     */
    private void addAtPrestation(final FactureDto facture) {
        // ATL
        smgCalculator.generateAtlSupplements(facture);

        // gestion CNMSS
        if (facture.getNatureAssurance().getRisque() == Risque.ACCIDENT_TRAVAIL && FinalisationFacture.isCnmssRegime((NatureAssuranceAT) facture.getNatureAssurance())) {
            final Prestation apiasPrestation = smgCalculator.createApiasPrestation(facture);
            if (apiasPrestation != null) {
                facture.getPrestations().add(apiasPrestation);
            }
        }
    }

    private void applyAttentatRules(final FactureDto facture) {
        smgCalculator.generateAttentatSupplements(facture);
    }

    /**
     * Same cached only-SGS test as in BaseRembCalculator, reading and writing the same field of
     * the invoice.
     */
    private static boolean isUniquementSgs(final FactureDto facture) {
        if (facture.getUniquementSGS() == null) {
            boolean uniquementSGS = true;
            final List<Prestation> listPrestations = facture.getPrestations();
            for (final Prestation currentPresta : listPrestations) {
                if (!"SGS".equals(currentPresta.getInfoPresta().getCodePresta().trim())) {
                    uniquementSGS = false;
                    break;
                }
            }
            facture.setUniquementSGS(uniquementSGS);
        }
        return facture.getUniquementSGS();
    }
}
