/*
 * Root of an XML message that JiBX can both read and write, holding header values (identification,
 * time, function, profile and profile version) and a nested UniteEnvoi. The unmarshal and marshal
 * hooks fetch the handler registered under this class's full name and pass this object. The nested
 * types of this package name the same single factory in their binding lists.
 */
package com.welnovia.areafse.commons.seh.arlscanordo;

import java.util.Date;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ARLScanOrdo implements IUnmarshallable, IMarshallable
{

	// -- attributes ------------------------------------------------
	private String identification;
	/**
	 * Stored and returned by reference, so changing the Date after setTemps also changes this
	 * object.
	 */
	private Date temps;
	private String fonction;

	private UniteEnvoi diagEntete;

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

	public UniteEnvoi getDiagEntete()
	{
		return diagEntete;
	}

	public void setDiagEntete(UniteEnvoi diagEntete)
	{
		this.diagEntete = diagEntete;
	}

	public String getPGMDProfil()
	{
		return PGMDProfil;
	}

	/**
	 * The argument named profil is stored in PGMDProfil, not in any other field.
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


public static final String JiBX_bindingList ="|com.welnovia.areafse.commons.seh.arlscanordo.JiBX_ARLScanOrdoFactory"
+"|";
public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
ctx.getUnmarshaller("com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo").unmarshal(this,ctx);
}

public String JiBX_getName() {
return "com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo";
}

public void marshal(IMarshallingContext ctx) throws JiBXException {
ctx.getMarshaller("com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo").marshal(this,ctx);
}

	/**
	 * Returns the same full class name as JiBX_getName.
	 */
	public String JiBX_className() {
		return "com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo";
	}
}
