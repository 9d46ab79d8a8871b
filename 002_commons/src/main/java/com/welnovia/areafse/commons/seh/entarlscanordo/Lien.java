/*
 * Holds the link to the acknowledged document as three plain string properties, address, type and
 * version, each stored and returned unchanged by its own getter and setter.
 */
package com.welnovia.areafse.commons.seh.entarlscanordo;

/**
 * Lien vers le document acquitté : adresse, type et version (facultative).
 */
public class Lien
{
	// --- attributes ---------------------------------------------------------
	private String adresse;
	private String type;
	/**
	 * Optional, so it may stay null; nothing here gives it a default.
	 */
	private String version;

	public String getAdresse()
	{
		return adresse;
	}

	public void setAdresse(String adresse)
	{
		this.adresse = adresse;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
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
