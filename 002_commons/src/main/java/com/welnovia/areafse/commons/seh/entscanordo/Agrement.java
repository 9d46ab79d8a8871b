/*
 * Holds the sending software's approval as an identifier and a version, two plain strings stored
 * and returned unchanged by their accessors, with no checks or defaults.
 */
package com.welnovia.areafse.commons.seh.entscanordo;

/**
 * Agrément du logiciel émetteur : identifiant et version.
 */
public class Agrement
{
	// --- attributes ---------------------------------------------------------
	private String id;
	private String version;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}
}
