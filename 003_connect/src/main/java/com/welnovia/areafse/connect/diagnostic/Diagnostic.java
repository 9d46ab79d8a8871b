/*
 * Mutable holder for one diagnostic: a code, a label and a prestation number, with getters,
 * setters and a bracketed toString.
 */
package com.welnovia.areafse.connect.diagnostic;

/**
 * Diagnostic : code, libellé et numéro de prestation.
 */
public final class Diagnostic {
    /**
     * DiagnosticReport reads the first character of this code as the severity, so the code must be
     * non-empty when a report is written.
     */
    private String code;
    private String libelle;
    private int numPresta;

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getLibelle() {
        return this.libelle;
    }

    public final void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public final int getNumPresta() {
        return this.numPresta;
    }

    public final void setNumPresta(int numPresta) {
        this.numPresta = numPresta;
    }

    @Override
    public final String toString()
    {
        return new StringBuilder("Diagnostic [code=").append(this.code).append(", libelle=").append(this.libelle).append(", numPresta=").append(this.numPresta).append("]").toString();
    }
}
