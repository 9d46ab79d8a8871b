/*
 * Holds activity, time, archive and two info values for a UniteEnvoi of this package, with plain
 * accessors and no checks, so unset fields stay null.
 */
package com.welnovia.areafse.commons.seh.arlscanordo;

import java.util.Date;

public class Trace
{
	// --- attributes ---------------------------------------------------------
	private String activite;
	/**
	 * Kept by reference; getTemps hands out the same Date instance that setTemps received.
	 */
	private Date temps;
	private String archive;

	private String infoType;
	/**
	 * Stored as a String with no parsing or range check.
	 */
	private String infoNBFACT;

	public String getActivite()
	{
		return activite;
	}

	public void setActivite(String activite)
	{
		this.activite = activite;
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

	public String getInfoType()
	{
		return infoType;
	}

	public void setInfoType(String infoType)
	{
		this.infoType = infoType;
	}

	public String getInfoNBFACT()
	{
		return infoNBFACT;
	}

	public void setInfoNBFACT(String infoNBFACT)
	{
		this.infoNBFACT = infoNBFACT;
	}


public static final String JiBX_bindingList ="|com.welnovia.areafse.commons.seh.arlscanordo.JiBX_ARLScanOrdoFactory" +
"|";

}
