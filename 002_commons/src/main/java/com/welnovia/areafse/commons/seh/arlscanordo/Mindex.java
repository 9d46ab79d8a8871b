/*
 * Holds profile, identification, time and archive values for a Dossier of this package; the
 * accessors do no checking, so any field may stay null.
 */
package com.welnovia.areafse.commons.seh.arlscanordo;

import java.util.Date;

public class Mindex
{

	// --- attributes ---------------------------------------------------------
	private String profil;
	private String identification;
	/**
	 * Kept by reference, so a caller changing the Date after setTemps changes this value too.
	 */
	private Date temps;
	private String archive;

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

	public String getArchive()
	{
		return archive;
	}

	public void setArchive(String archive)
	{
		this.archive = archive;
	}


public static final String JiBX_bindingList ="|com.welnovia.areafse.commons.seh.arlscanordo.JiBX_ARLScanOrdoFactory" +
"|";
}
