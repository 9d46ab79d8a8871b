/*
 * Pairs a text value with a Q value and serves as the info of EntARLScanOrdo; plain accessors with
 * no checks.
 */
package com.welnovia.areafse.commons.seh.entarlscanordo;

public class StringQualifie
{
 // --- attributes ---------------------------------------------------------
    private String string;
    private String Q;

    public String getString()
    {
        return string;
    }

    public void setString(String string)
    {
        this.string = string;
    }

    public String getQ()
    {
        return Q;
    }

    /**
     * Assigns the field Q without this, since the parameter name q differs in case.
     */
    public void setQ(String q)
    {
        Q = q;
    }


public static final String JiBX_bindingList ="|com.welnovia.areafse.commons.seh.entarlscanordo.JiBX_EntARLScandOrdoFactory" +
    "|";
}
