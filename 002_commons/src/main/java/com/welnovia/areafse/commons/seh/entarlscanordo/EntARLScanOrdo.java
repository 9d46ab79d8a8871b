/*
 * Root of an XML message that JiBX can both read and write, holding header values, a
 * StringQualifie info, an Emetteur, a Recepteur and one Dossier. The unmarshal and marshal hooks
 * fetch the handler registered under this class's full name and pass this object. Emetteur,
 * Recepteur, Dossier and StringQualifie name the same single factory in their binding lists.
 */
package com.welnovia.areafse.commons.seh.entarlscanordo;

import java.util.Date;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class EntARLScanOrdo implements IUnmarshallable, IMarshallable
{

    // -- attributes ------------------------------------------------
    private String identification;
    /**
     * Stored and returned by reference, so the Date set here is the instance the caller still
     * holds.
     */
    private Date temps;
    private String fonction;
    private StringQualifie info;

    private Emetteur emetteur;
    private Recepteur recepteur;

    /**
     * A single Dossier, not a list, unlike the Dossier list held by UniteEnvoi in the arlscanordo
     * package.
     */
    private Dossier document;

    private String PGMDProfil;
    private String profilVersion;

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

    public String getFonction()
    {
        return fonction;
    }

    public void setFonction(String fonction)
    {
        this.fonction = fonction;
    }

    public StringQualifie getInfo()
    {
        return info;
    }

    public void setInfo(StringQualifie info)
    {
        this.info = info;
    }

    public Emetteur getEmetteur()
    {
        return emetteur;
    }

    public void setEmetteur(Emetteur emetteur)
    {
        this.emetteur = emetteur;
    }

    public Recepteur getRecepteur()
    {
        return recepteur;
    }

    public void setRecepteur(Recepteur recepteur)
    {
        this.recepteur = recepteur;
    }

    public Dossier getDocument()
    {
        return document;
    }

    public void setDocument(Dossier document)
    {
        this.document = document;
    }

    public String getPGMDProfil()
    {
        return PGMDProfil;
    }

    /**
     * Stores the profil argument into PGMDProfil.
     */
    public void setPGMDProfil(String profil)
    {
        PGMDProfil = profil;
    }

    public String getProfilVersion()
    {
        return profilVersion;
    }

    public void setProfilVersion(String profilVersion)
    {
        this.profilVersion = profilVersion;
    }


/**
 * The leading and trailing pipes put the one factory name between two separators.
 */
public static final String JiBX_bindingList ="|com.welnovia.areafse.commons.seh.entarlscanordo.JiBX_EntARLScandOrdoFactory" +
    "|";
/**
 * Fetches the unmarshaller registered under this class's full name and has it fill this existing
 * instance; a JiBXException propagates.
 */
public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
ctx.getUnmarshaller("com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo").unmarshal(this,ctx);
}

public String JiBX_getName() {
return "com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo";
}

public void marshal(IMarshallingContext ctx) throws JiBXException {
ctx.getMarshaller("com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo").marshal(this,ctx);
}

    /**
     * Returns the same name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo";
    }
}
