/*
 * Holds a CGRORGDEST identity and a qualite string for EntARLScanOrdo; setters store references as
 * given and getters return them unchanged, so the identity object is shared, not copied.
 */
package com.welnovia.areafse.commons.seh.entarlscanordo;

public class Emetteur
{
    
    // -- attributes ------------------------------------------------
    private CGRORGDEST identite;
    
    private String qualite;

    public CGRORGDEST getIdentite()
    {
        return identite;
    }

    public void setIdentite(CGRORGDEST identite)
    {
        this.identite = identite;
    }

    public String getQualite()
    {
        return qualite;
    }

    public void setQualite(String qualite)
    {
        this.qualite = qualite;
    }


public static final String JiBX_bindingList ="|com.welnovia.areafse.commons.seh.entarlscanordo.JiBX_EntARLScandOrdoFactory" +
    "|";
}
