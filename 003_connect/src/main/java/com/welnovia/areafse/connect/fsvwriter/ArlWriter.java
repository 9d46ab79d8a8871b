/*
 * Writes the raw bytes of an ARL file DTO into SGD memory under a caller-chosen tag, as one binary
 * field opening group 30. It also holds a static factory that picks a prestation's segment writer
 * by family.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.PrestationFR;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArlDto;

public class ArlWriter {

	private FichierArlDto fichierArl;
    private int tag;

    private ArlWriter() {
    }

	/**
	 * Only FOURNISSEUR is mapped, to a PrestationFrWriter through a cast to PrestationFR. Every
	 * other family throws UnsupportedOperationException.
	 */
	public static SegmentWriter createPrestationWriter(Prestation prestation, int rang) {
        switch (prestation.getFamille()) {
            case FOURNISSEUR:
                return new PrestationFrWriter((PrestationFR) prestation, rang);
            default:
                throw new UnsupportedOperationException("Famille de PS non géré" +
                        "e : " + prestation.getFamille());
        }
    }

    ArlWriter(FichierArlDto fichierArl) {
        super();
        this.fichierArl = fichierArl;
    }

    /**
     * A null contenu fails with NullPointerException when its length is read.
     */
    void write(int tag) {
        this.tag = tag;

        SgdNative.addGroup(this.tag, 30);
        SgdNative.addBinaryField(this.tag, this.fichierArl.getContenu(), this.fichierArl.getContenu().length);
    }

    private void writeContenu() {
        SgdNative.addGroup(tag, 30);
        SgdNative.addBinaryField(tag, fichierArl.getContenu(), fichierArl.getContenu().length);
    }
}
