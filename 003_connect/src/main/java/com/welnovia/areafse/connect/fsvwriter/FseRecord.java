/*
 * Holds an FSE with its DRE, an AMC flag and a label, and also hosts the factory that picks the
 * invoice writer. create maps the invoice family to a FactureTrameWriter: FOURNISSEUR invoices get
 * a FactureFrWriter after a cast to FactureFR, and any other family throws
 * UnsupportedOperationException.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.FactureFR;
import com.welnovia.areafse.commons.dto.formatage.fse.DreDto;
import com.welnovia.areafse.commons.dto.formatage.fse.FseDto;

public class FseRecord {

    private FseDto fse;

    private DreDto dre;

    private boolean withAmc;

    private String label;

    // Private constructor
    private FseRecord() {
    }

    public static FactureTrameWriter create(FactureDto facture) {
        FactureTrameWriter writer = null;
        // The cast expects a FOURNISSEUR invoice to be a FactureFR instance; a null family makes
        // the enum switch throw NullPointerException.
        switch (facture.getFamille()) {
            case FOURNISSEUR:
                writer = new FactureFrWriter((FactureFR) facture);
                break;
            default:
                throw new UnsupportedOperationException("Famille de PS non gérée : " + facture.getFamille());

        }
        return writer;
    }

    /**
     * Stores the four values as given, with no null checks.
     */
    public FseRecord(FseDto fse, DreDto dre, boolean withAmc, String label) {
        this.fse = fse;
        this.dre = dre;
        this.withAmc = withAmc;
        this.label = label;
    }

    public FseDto getFse() {
        return fse;
    }

    public void setFse(FseDto fse) {
        this.fse = fse;
    }

    public DreDto getDre() {
        return dre;
    }

    public void setDre(DreDto dre) {
        this.dre = dre;
    }

    public boolean isWithAmc() {
        return withAmc;
    }

    public void setWithAmc(boolean withAmc) {
        this.withAmc = withAmc;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
