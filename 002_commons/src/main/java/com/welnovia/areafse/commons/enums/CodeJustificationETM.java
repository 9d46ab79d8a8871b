/*
 * Maps exoneration justifications to one-character string codes, digits plus "C". serializer
 * writes the code, and deserializer passes the text straight to getFromCode without any numeric
 * parsing.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum CodeJustificationETM
{
	PAS_EXONERATION("0"),
	SOINS_PARTICULIERS_EXONERES("3"),
	ALD("4"),
	ASSURE_OU_BENEFICIAIRE_EXONERE("5"),
	REGIMES_SPECIAUX("6"),
	DISPOSITIF_PREVENTION("7"),
	RESERVE_REGIME_GENERAL("8"),
	FSV("9"),
	SOIN_EXONERE_CCAM("C");
	
	private final String code;
	
	CodeJustificationETM(String c)
	{
		this.code = c;
	}

    public String getCode()
    {
    	return code;
    }

    /**
     * Codes 1 and 2 are absent, so "1" throws ValeurChampInterditeException. The comparison is
     * case-sensitive, so "c" fails, and a null argument throws NullPointerException.
     */
    public static CodeJustificationETM getFromCode(String c) throws ValeurChampInterditeException
    {
    	for(CodeJustificationETM jETM : values())
    	{
    		if(c.equals(jETM.code))
    			return jETM;
    	}
    	
    	throw new ValeurChampInterditeException("Code Justification ETM ne peut prendre la valeur : "+c);
    }
    
    public static String serializer(CodeJustificationETM cs)
    {
    	return cs.getCode();
    }
    public static CodeJustificationETM deserializer(String strCode) throws ValeurChampInterditeException
    {    	
    	return getFromCode(strCode);
    }
}
