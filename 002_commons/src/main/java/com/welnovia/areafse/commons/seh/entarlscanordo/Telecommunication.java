/*
 * Holds the receiver's telecommunication means, type and number, as plain strings; unlike the
 * entscanordo class of the same name, type starts null here rather than "MAIL".
 */
package com.welnovia.areafse.commons.seh.entarlscanordo;

/**
 * Moyen de télécommunication du récepteur : type et numéro.
 */
public class Telecommunication
{
	// --- attributes ---------------------------------------------------------
	private String type;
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
