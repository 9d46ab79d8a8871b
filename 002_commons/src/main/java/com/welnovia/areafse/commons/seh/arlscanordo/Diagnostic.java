package com.welnovia.areafse.commons.seh.arlscanordo;

/**
 * Diagnostic d'un dossier ou d'une unité d'envoi de l'ARL : activité, état, cause et libellé (facultatifs).
 */
public class Diagnostic
{
	// --- attributes ---------------------------------------------------------
	private String activite;
	private String etat;
	private String cause;
	private String libelle;

	/**
	 * All four fields start null and no setter checks its argument, so any of them may be null
	 * when read.
	 */
	public String getActivite()
	{
		return activite;
	}

	public void setActivite(String activite)
	{
		this.activite = activite;
	}

	public String getEtat()
	{
		return etat;
	}

	public void setEtat(String etat)
	{
		this.etat = etat;
	}

	public String getCause()
	{
		return cause;
	}

	public void setCause(String cause)
	{
		this.cause = cause;
	}

	public String getLibelle()
	{
		return libelle;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
	}
}
