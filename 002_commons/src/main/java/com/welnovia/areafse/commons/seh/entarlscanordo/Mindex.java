/*
 * Holds profile, identification and time values for a Dossier of this package; unlike the
 * arlscanordo Mindex it has no archive field.
 */
package com.welnovia.areafse.commons.seh.entarlscanordo;

import java.util.Date;

public class Mindex
{
    
    // --- attributes ---------------------------------------------------------
    private String profil;
    private String identification;
    /**
     * Stored by reference, so getTemps returns the very Date passed to setTemps.
     */
    private Date temps;

    public String getProfil()
    {
        return profil;
    }

    public void setProfil(String profil)
    {
        this.profil = profil;
    }

    public String getIdentification()
    {
        return identification;
    }

    public void setIdentification(String identification)
    {
        this.identification = identification;
    }

    public Date getTemps()
    {
        return temps;
    }

    public void setTemps(Date temps)
    {
        this.temps = temps;
    }
    
    
public static final String JiBX_bindingList ="|com.welnovia.areafse.commons.seh.entarlscanordo.JiBX_EntARLScandOrdoFactory" +
    "|";
   
}
