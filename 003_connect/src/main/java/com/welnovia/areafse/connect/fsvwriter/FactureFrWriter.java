/*
 * Writes one FR invoice into an SGD buffer by chaining the section writers inherited from
 * FactureTrameWriter in a fixed order. That order is: identification of the invoice, professional
 * and beneficiary, the optional structure and individual, prescription, the AMO and optional AMC
 * organisations, reimbursement frame, a conditional supporting piece, optional forcing and tariff
 * module, insurance nature, numbered prestations and the total. When enregCap is true it then adds
 * the AMC tariff context, the STS calculation parameters and an optional AMC buffer, setting a new
 * tariff context on the invoice itself.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.facture.FactureFR;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.sts.ContexteTarifAMC;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.enums.SituationParticuliere;

public final class FactureFrWriter extends FactureTrameWriter {

    private FactureFR facture;

    /**
     * Construit une instance à partir d'une facture FR.
     *
     * @param facture Facture à écrire.
     */
    FactureFrWriter(FactureFR facture) {
        super(facture);
        this.facture = facture;
    }

    // ========== MÉTHODES ==========

    /**
     * @see FactureTrameWriter#writeSection(int, boolean)
     */
    @Override
    public final void writeSection(int sequence, boolean enregCap) {
        // The inherited bufferId and alternateFlag are set first, so they hold this call's values
        // for the whole section.
        this.bufferId = sequence;
        this.alternateFlag = enregCap;

        writeIdentFacture(facture.getIdentFse());

        writeIdentPs(facture.getPs());

        writeIdentBenef(facture.getBeneficiaire());

        if (facture.getStructure() != null) {
            writeIdentStruct(facture.getStructure());
        }

        if (facture.getIndividu() != null) {
            writeIdentIndividu(facture.getIndividu());
        }

        writePrescription(facture.getPrescription());

        if (facture.getOriginePrescription() != null) {
            writeOriginePrescription(facture.getOriginePrescription());
        }

        writeOrganismeAmo(facture.getOrgaAmo());

        if (facture.getOrgaAmc() != null) {
            writeOrganismeAmc(facture.getOrgaAmc());
        }

        if (facture.getDonneesComplAdd() != null) {
            writeDonneesComplementaires(facture.getDonneesComplAdd());
        }

        writeCadreRemboursement(facture.getCadreRemboursement());

        // The supporting piece is written for the SMG risk, for degraded securing, or for an ADR
        // piece nature; the conditions are checked in that order, and the piece nature is read
        // only when the first two are false.
        if ((facture.getNatureAssurance().getRisque() == Risque.SMG)
                || (facture.getModeSecur() == ModeSecurisation.DEGRADE)
                || (facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR)) {
            writeIdentPieceJustif(facture.getIdentPieceJustifAmo());
        }

        if (facture.getForcageFacture() != null) {
            writeForcageFacture(facture.getForcageFacture());
        }

        if (facture.getModuleTarifCompl() != null) {
            writeModuleTarification(facture.getModuleTarifCompl());
        }

        writeNatureAssurance(facture.getNatureAssurance());

        // Prestations are numbered from 1 in list order, so the third prestation is written with
        // numPresta 3.
        int numPresta = 0;
        for (Prestation prestation : facture.getPrestations()) {
            numPresta++;
            writePrestation(prestation, numPresta);
        }

        writeTotalFacture(facture.getTotalFse());

        // Enregistrements complémentaires
        if (enregCap) {
            // Replaces any tariff context already on the invoice, so the CMU flag is recomputed on
            // every call with enregCap; the invoice object is changed as a side effect.
            facture.setContexteTarifAMC(new ContexteTarifAMC());
            // Top CMU à TRUE pour la CMU-C, ou pour l'ACS avec tiers payant coordonné ; FALSE sinon.
            if ((facture.getSituationPartic() == SituationParticuliere.CMU_C)
                    || (Boolean.TRUE.equals(facture.getTopTpCoordonne())
                    && ((facture.getSituationPartic() == SituationParticuliere.ACS_A)
                    || (facture.getSituationPartic() == SituationParticuliere.ACS_B)
                    || (facture.getSituationPartic() == SituationParticuliere.ACS_C)))) {
                facture.getContexteTarifAMC().setTopCMU(true);
            } else {
                facture.getContexteTarifAMC().setTopCMU(false);
            }

            writeContexteTarifAmc(facture.getContexteTarifAMC());
            writeParamCalcul(facture.getParamCalcSTS());
            if (facture.getTamponAMC() != null) {
                writeTampon(facture.getTamponAMC());
            }
        }

    }

}
