/*
 * Maps the five reimbursement frameworks to short codes 1 to 5. getFromCode scans the constants,
 * and serializer and deserializer pass through the code's decimal text, so the round trip returns
 * the same constant.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum CodeCadreRemboursement
{
	HORS_TP((short) 1),
	TP_RO((short) 2),
	TP_RO_RC((short) 3),
	TP_RC((short) 4),
	TP_INTEGRAL_SNCF_RATP_MINES((short) 5); //tiers payant integral : SNCF, RATP, Mines
	
	private final short code;
	
	CodeCadreRemboursement(short c)
	{
		this.code = c;
	}

    public short getCode()
    {
    	return code;
    }

    public static CodeCadreRemboursement getFromCode(short c) throws ValeurChampInterditeException
    {
    	for(CodeCadreRemboursement cr : values())
    	{
    		if(c == cr.code)
    			return cr;
    	}
    	
    	throw new ValeurChampInterditeException("Code Cadre Remboursement ne peut prendre la valeur : "+c);
    }
    
    public static String serializer(CodeCadreRemboursement cs)
    {
    	return String.valueOf(cs.getCode());
    }
    /**
     * There is no code 0, so "0" parses but throws from getFromCode. "x" fails parsing and is
     * rethrown as ValeurChampInterditeException with the numeric-format message.
     */
    public static CodeCadreRemboursement deserializer(String strCode) throws ValeurChampInterditeException
    {
    	try
    	{
    		return getFromCode(Short.parseShort(strCode));
    	}
    	catch(NumberFormatException e)
    	{
    		throw new ValeurChampInterditeException("Code Cadre Remboursement doit être numérique : "+strCode);
    	}
    }
}
