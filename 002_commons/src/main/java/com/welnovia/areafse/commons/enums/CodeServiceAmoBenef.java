/*
 * Maps beneficiary AMO service levels to short codes with a gap between 3 and 10. getFromCode
 * scans the constants for an equal code, and serializer and deserializer convert through its
 * decimal text.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum CodeServiceAmoBenef
{
	AUCUN((short) 0),
	CMU_C_AMO((short) 1),
	CMU_C_AMC_GESTION_AMO((short) 2),
	CMU_C_AMC((short) 3),
	SORTANT_CMU_C((short) 10),
	AIDE_ACQUIS_COMPL((short) 11),
	ACS_A((short) 12),
	ACS_B((short) 13),
	ACS_C((short) 14);
	
	private final short code;
	
	CodeServiceAmoBenef(short c)
	{
		this.code = c;
	}

    public short getCode()
    {
    	return code;
    }

    public static CodeServiceAmoBenef getFromCode(short c) throws ValeurChampInterditeException
    {
    	for(CodeServiceAmoBenef cs : values())
    	{
    		if(c == cs.code)
       			return cs;
    	}
    	
    	throw new ValeurChampInterditeException("Code Service AMO Bénéficiaire ne peut prendre la valeur : "+c);
    }
    
    public static String serializer(CodeServiceAmoBenef cs)
    {
    	return String.valueOf(cs.getCode());
    }
    
    /**
     * Codes 4 to 9 parse but match nothing and throw from getFromCode. Non-numeric or out-of-range
     * text such as "40000" is rethrown as ValeurChampInterditeException.
     */
    public static CodeServiceAmoBenef deserializer(String strCode) throws ValeurChampInterditeException
    {
    	try
    	{
    		return getFromCode(Short.parseShort(strCode));
    	}
    	catch(NumberFormatException e)
    	{
    		throw new ValeurChampInterditeException("Code Serivce AMO Bénéficiaire doit être numérique : "+strCode);
    	}
    
    }
    
}
