/*
 * Writes a PrestationFR segment into SGD memory. The info block and the AMO base are always
 * written, and each optional block only when its getter returns non-null. LPP entries are written
 * in list order, and the formula only when lastSplit is true.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.facture.Lpp;
import com.welnovia.areafse.commons.dto.facture.PrestationFR;

/**
 * Objet chargé d'enregistrer les propriétés d'une prestation fournisseur dans la mémoire SGD
 */
public final class PrestationFrWriter extends SegmentWriter {

    PrestationFrWriter(PrestationFR prestation, int rang) {
        super(prestation, rang);
    }

    /**
     * Sets writerId and active from the arguments before the first write helper runs. A prestation
     * split across several segments gets its formula only in the call where lastSplit is true.
     */
    @Override
    public final void writeSegment(int tag, boolean lastSplit) {
        this.writerId = tag;
        this.active = lastSplit;
        writePrestation(((PrestationFR) prestation).getInfoPresta());

        if (((PrestationFR) prestation).getEtm() != null) {
            writeEtm(((PrestationFR) prestation).getEtm());
        }

        if (((PrestationFR) prestation).getEp() != null) {
            writeEntentePrealable(((PrestationFR) prestation).getEp());
        }

        if (((PrestationFR) prestation).getExecutant() != null) {
            writeExecutant(((PrestationFR) prestation).getExecutant());
        }

        if (((PrestationFR) prestation).getFiliereSoins() != null) {
            writeFiliereSoins(((PrestationFR) prestation).getFiliereSoins());
        }

        if (((PrestationFR) prestation).getForcageAMO() != null) {
            writeForcageAmo(((PrestationFR) prestation).getForcageAMO());
        }

        if (((PrestationFR) prestation).getForcageAMC() != null) {
            writeForcageAmc(((PrestationFR) prestation).getForcageAMC());
        }

        // This block is not null-checked, unlike the blocks around it.
        writeBaseRembTheoAmo(((PrestationFR) prestation).getBaseRembTheoAMO());

        if (((PrestationFR) prestation).getPrevCommAmoAmc() != null) {
            writePreventionCommune(((PrestationFR) prestation).getPrevCommAmoAmc());
        }

        // A null list writes no LPP, and an empty list also writes none.
        if (((PrestationFR) prestation).getListLpp() != null) {
            for (Lpp lpp : ((PrestationFR) prestation).getListLpp()) {
                writeLpp(lpp);
            }
        }

        if (lastSplit && ((PrestationFR) prestation).getFormulePresta() != null) {
            writeFormulePresta(((PrestationFR) prestation).getFormulePresta());
        }
    }
}
