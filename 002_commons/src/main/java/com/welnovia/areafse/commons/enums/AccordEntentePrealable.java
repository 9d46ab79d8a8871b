/*
 * Maps each prior-agreement answer to a short numeric code and back. getFromCode scans the
 * constants for an equal code, and serializer and deserializer convert through that code's decimal
 * text, so a constant written by serializer reads back as itself.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum AccordEntentePrealable
{	
	PAS_DE_REPONSE_DELAI_REGLEMENTAIRE((short)0),
	REPONSE_FAVORABLE((short)4),
	URGENCE((short)5),
	NON_SOUMIS_A_ACCORD((short)9);
	
	private final short code;
	
	AccordEntentePrealable(short c)
	{
		this.code = c;
	}
	
	public short getCode()
	{
		return code;
	}
	
	public static AccordEntentePrealable getFromCode(short c) throws ValeurChampInterditeException
	{
		for(AccordEntentePrealable a : values())
		{
			if(c == a.code)
				return a;
		}
		
		throw new ValeurChampInterditeException("Code Accord Entente Préalable ne peut prendre la valeur : "+c);
	}
	
	public static String serializer(AccordEntentePrealable cs)
	{
		return String.valueOf(cs.getCode());
	}
	
	/**
	 * Non-numeric text such as "abc", or a value beyond the short range such as "40000", becomes a
	 * ValeurChampInterditeException. Leading zeros are accepted, so "04" parses to 4 and yields
	 * REPONSE_FAVORABLE.
	 */
	public static AccordEntentePrealable deserializer(String strCode) throws ValeurChampInterditeException
	{
		try
		{
			return getFromCode(Short.parseShort(strCode));
		}
		catch(NumberFormatException e)
		{
			throw new ValeurChampInterditeException("Code Accord Entente Préalable doit être numérique : "+strCode);
		}
	}
}
