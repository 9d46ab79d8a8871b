/*
 * Pairs a text value with an R value and serves as the identite of an Emetteur; plain accessors
 * with no checks, listed under the same binding factory as the rest of this package.
 */
package com.welnovia.areafse.commons.seh.entarlscanordo;

public class CGRORGDEST {
    
    
    // --- attributes ------------------------------------------------

    private String string;

    private String R;

    public String getString()
    {
        return string;
    }

    public void setString(String string)
    {
        this.string = string;
    }

    public String getR()
    {
        return R;
    }

    public void setR(String r)
    {
        this.R = r;
    }


public static final String JiBX_bindingList ="|com.welnovia.areafse.commons.seh.entarlscanordo.JiBX_EntARLScandOrdoFactory" +
    "|";
}
