/*
 * Groups header values with a Trace, a Diagnostic and a list of Dossier entries; ARLScanOrdo holds
 * one as its diagEntete. The accessors store and return references without copying or checks.
 */
package com.welnovia.areafse.commons.seh.arlscanordo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UniteEnvoi
{

	// -- attributes ------------------------------------------------
	private String identification;
	private Date temps;
	private String fonction;

	private String profil;

	private Trace trace;
	private Diagnostic diagnostic;
	/**
	 * Starts as an empty list, so getDiagDocumentList returns a list rather than null until
	 * setDiagDocumentList replaces it; the getter returns this live list, so adding to it changes
	 * this object.
	 */
	private List<Dossier> diagDocumentList = new ArrayList<Dossier>();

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

	public String getProfil()
	{
		return profil;
	}

	/**
	 * The argument, whatever its parameter name, goes into profil.
	 */
	public void setProfil(String identification)
	{
		this.profil = identification;
	}

	public Trace getTrace()
	{
		return trace;
	}

	public void setTrace(Trace trace)
	{
		this.trace = trace;
	}

	public Diagnostic getDiagnostic()
	{
		return diagnostic;
	}

	public void setDiagnostic(Diagnostic diagnostic)
	{
		this.diagnostic = diagnostic;
	}

	public List<Dossier> getDiagDocumentList()
	{
		return diagDocumentList;
	}

	public void setDiagDocumentList(List<Dossier> list)
	{
		diagDocumentList = list;
	}


public static final String JiBX_bindingList ="|com.welnovia.areafse.commons.seh.arlscanordo.JiBX_ARLScanOrdoFactory|";
}
