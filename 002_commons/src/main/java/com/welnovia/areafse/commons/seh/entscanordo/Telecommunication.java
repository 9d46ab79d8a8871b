package com.welnovia.areafse.commons.seh.entscanordo;

/**
 * Moyen de télécommunication de l'émetteur (adresse de retour de l'ARL) ; le type vaut "MAIL" par défaut.
 */
public class Telecommunication
{
	/**
	 * A new instance therefore always starts typed as MAIL. setType(null) can still clear the
	 * type.
	 */
	private static final String TYPE_MAIL = "MAIL";

	// --- attributes ---------------------------------------------------------
	private String type = TYPE_MAIL;
	private String numero;

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getNumero()
	{
		return numero;
	}

	public void setNumero(String numero)
	{
		this.numero = numero;
	}
}
