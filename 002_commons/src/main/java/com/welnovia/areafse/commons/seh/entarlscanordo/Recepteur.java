/*
 * Holds an IdentiteFINESS identity, a name, a Telecommunication contact and a qualite string for
 * EntARLScanOrdo, through accessors that store and return references without copies or checks.
 */
package com.welnovia.areafse.commons.seh.entarlscanordo;

public class Recepteur
{

    // -- attributes ------------------------------------------------
    private IdentiteFINESS identite;

    private String nom;

    /**
     * The Telecommunication object is shared with the caller rather than copied, so changes to it
     * show through.
     */
    private Telecommunication telecom;
    
    private String qualite;


    public IdentiteFINESS getIdentite()
    {
        return identite;
    }

    public void setIdentite(IdentiteFINESS identite)
    {
        this.identite = identite;
    }

    public String getNom()
    {
        return nom;
    }

    public void setNom(String nom)
    {
        this.nom = nom;
    }

    public Telecommunication getTelecom()
    {
        return telecom;
    }

    public void setTelecom(Telecommunication telecom)
    {
        this.telecom = telecom;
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
