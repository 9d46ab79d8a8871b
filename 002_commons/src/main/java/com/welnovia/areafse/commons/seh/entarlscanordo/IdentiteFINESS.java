/*
 * Pairs a text value with an R value, the same shape as CGRORGDEST, and serves as the identite of
 * a Recepteur; the accessors do no checks.
 */
package com.welnovia.areafse.commons.seh.entarlscanordo;

public class IdentiteFINESS
{
    // -- attributes ------------------------------------------------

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
