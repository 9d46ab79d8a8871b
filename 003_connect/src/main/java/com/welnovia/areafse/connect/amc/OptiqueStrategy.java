/*
 * Controls FR invoices from suppliers. It counts SSV groups from the prestations and their LPP
 * lines, and it chooses the prestation family from prestation codes, giving audio codes precedence
 * over the optical set within one prestation. It hands the AMC date check to a
 * DateReferenceResolver built from state inherited from ControleFacture.
 */
package com.welnovia.areafse.connect.amc;

import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.FactureFR;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.PrestationFR;
import com.welnovia.areafse.commons.enums.FamillePrestation;

import java.util.HashSet;
import java.util.Map;

/**
 * Stratégie de contrôle des factures FR des fournisseurs (LPP, optique,
 * audioprothèse).
 */
public final class OptiqueStrategy extends ControleFacture {
    /**
     * Raw set of optical prestation codes. It is filled once in the static block and only read
     * afterwards, through contains in getFamille.
     */
    private static final HashSet CODES_OPTIQUE;

    // Initialisation du HashSet CODES_OPTIQUE
    static {
        CODES_OPTIQUE = new HashSet();
        CODES_OPTIQUE.add("OP1");
        CODES_OPTIQUE.add(("OP2"));
        CODES_OPTIQUE.add(("OP3"));
        CODES_OPTIQUE.add(("OP4"));
        CODES_OPTIQUE.add(("OP5"));
        CODES_OPTIQUE.add(("OP6"));
        CODES_OPTIQUE.add(("OPM"));
        CODES_OPTIQUE.add(("LEN"));
        CODES_OPTIQUE.add(("LUN"));
        CODES_OPTIQUE.add(("OPT"));
        CODES_OPTIQUE.add(("VER"));
        CODES_OPTIQUE.add(("OME"));
        CODES_OPTIQUE.add(("OV1"));
        CODES_OPTIQUE.add(("OV2"));
        CODES_OPTIQUE.add(("OV3"));
        CODES_OPTIQUE.add(("OV4"));
        CODES_OPTIQUE.add(("OV5"));
        CODES_OPTIQUE.add(("OV6"));
        CODES_OPTIQUE.add(("OV7"));
        CODES_OPTIQUE.add(("OV8"));
        CODES_OPTIQUE.add(("OV9"));
        CODES_OPTIQUE.add(("OVA"));
        CODES_OPTIQUE.add(("OVB"));
        CODES_OPTIQUE.add(("OP7"));
    }

    /**
     * @param pEmpreinteCps
     *            empreinte de Carte de PS, non {@code null}.
     * @param pEmpreinteCarteVitale
     *            empreinte de Carte vitale, non {@code null}.
     * @param pRangBeneficiaire
     *            rang du bénéficiaire.
     * @param factureFR
     *            facture, non {@code null}.
     * @param pMapTypeSessionAdresse
     *            map de session d'adresse, non {@code null}.
     */
    protected OptiqueStrategy(final EmpreinteCartePs pEmpreinteCps,
            final EmpreinteCarteVitale pEmpreinteCarteVitale,
            final Integer pRangBeneficiaire, final FactureFR factureFR,
            final Map pMapTypeSessionAdresse) {
        super(pEmpreinteCps, pEmpreinteCarteVitale, pRangBeneficiaire, factureFR,
                pMapTypeSessionAdresse);
    }

    /**
     * Builds the resolver from the given invoice plus the inherited carteVitale, rang and
     * adrParDate fields, so these fields must already be set by the parent constructor.
     */
    private FactureAmoAmcValidator newResolver(FactureFR factureFR) {
        return new DateReferenceResolver(factureFR, carteVitale, rang,
                adrParDate);
    }

    /**
     * Compte le nombre de groupes SSV au moyen d'une formule pour le format FR
     * LPPS
     * 
     * @return nombre de groupes SSV
     */
    @Override
    protected final int compterGroupes() {
        int nbPrest = 0;
        int nbLpp = 0;
        for (final Prestation bPrestation : ((FactureFR) facture).getPrestations()) {
            nbPrest = nbPrest + 1;
            nbLpp = nbLpp + countLpp((PrestationFR) (bPrestation));
        }
        // Three groups per prestation plus one per LPP line; for example, two prestations with 2
        // and 0 LPP lines give 2 + 3 × 2 = 8.
        return nbLpp + 3 * nbPrest;
    }

    private static int countLpp(final PrestationFR pPrestation) {
        int nbLpp = 0;
        // A null LPP list counts as zero lines rather than failing.
        if (pPrestation.getListLpp() != null) {
            nbLpp = pPrestation.getListLpp().size();
        }
        return nbLpp;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final FamillePrestation getFamille() {
        // The first prestation with an audio or optical code decides the family, so PAU followed
        // by OP1 gives AUDI, while OP1 followed by PAU gives OPTI. An empty list, or a list with
        // no matching code, yields LPPS.
        for (final Prestation bPrestation : ((FactureFR) facture).getPrestations()) {
            final String codePresta = bPrestation.getInfoPresta().getCodePresta();
            if (("PAU".equals(codePresta)) || ("PIO".equals(codePresta))) {
                return FamillePrestation.AUDI;
            } else if (CODES_OPTIQUE.contains(codePresta)) {
                return FamillePrestation.OPTI;
            }
        }
        return FamillePrestation.LPPS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final FactureAmoAmcValidator creerControleur(
            final FactureDto factureFR) {
        // The cast throws ClassCastException for any FactureDto that is not a FactureFR.
        return newResolver((FactureFR) factureFR);
    }
}
