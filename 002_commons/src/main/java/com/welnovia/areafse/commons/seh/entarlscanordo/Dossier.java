/*
 * Pairs a Mindex with a Lien and is held by EntARLScanOrdo as its document; accessors store and
 * return references with no checks, so either field may be null.
 */
package com.welnovia.areafse.commons.seh.entarlscanordo;

public class Dossier {
    // -- attributes ------------------------------------------------

    private Mindex mindex;
    private Lien lien;

    public Mindex getMindex()
    {
        return mindex;
    }

    public void setMindex(Mindex mindex)
    {
        this.mindex = mindex;
    }

    public Lien getLien()
    {
        return lien;
    }

    public void setLien(Lien lien)
    {
        this.lien = lien;
    }


public static final String JiBX_bindingList ="|com.welnovia.areafse.commons.seh.entarlscanordo.JiBX_EntARLScandOrdoFactory" +
    "|";
}
