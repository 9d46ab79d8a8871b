/*
 * Pairs a Mindex with a Diagnostic for the ARL message classes of this package, through plain
 * accessors with no checks, so either field may stay null.
 */
package com.welnovia.areafse.commons.seh.arlscanordo;

public class Dossier
{
	// --- attributes ---------------------------------------------------------
	private Mindex mindex;
	private Diagnostic diagnostic;

	public Mindex getMindex()
	{
		return mindex;
	}

	public void setMindex(Mindex mindex)
	{
		this.mindex = mindex;
	}

	public Diagnostic getDiagnostic()
	{
		return diagnostic;
	}

	public void setDiagnostic(Diagnostic diagnostic)
	{
		this.diagnostic = diagnostic;
	}


public static final String JiBX_bindingList ="|com.welnovia.areafse.commons.seh.arlscanordo.JiBX_ARLScanOrdoFactory" +
"|";
}
