/*
 * Maps radiology approval levels to short codes 0 to 6. getFromCode scans the constants for an
 * equal code, and serializer and deserializer convert through that code's decimal text.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum CodeAgrement
{
	PAS_AGREMENT_RADIO((short) 0),
	AGREMENT_D_OU_DDASS((short) 1),
	AGREMENT_A_B_C_E_F((short) 2),
	AGREMENT_G_H_J((short) 3),
	AGREMENT_K((short) 4),
	AGREMENT_L((short) 5),
	AGREMENT_M((short) 6); 
	
	private final short code;
	
	CodeAgrement(short c)
	{
		this.code = c;
	}

    public short getCode()
    {
    	return code;
    }

    public static CodeAgrement getFromCode(short c) throws ValeurChampInterditeException
    {
    	for(CodeAgrement agr : values())
    	{
    		if(c == agr.code)
    			return agr;
    	}
    	
    	throw new ValeurChampInterditeException("Code Agrément ne peut prendre la valeur : "+c);
    }
    
    public static String serializer(CodeAgrement cs)
    {
    	return String.valueOf(cs.getCode());
    }
    /**
     * Parse failures, including values beyond the short range such as "99999", become
     * ValeurChampInterditeException. "7" parses but matches no constant, so it fails in
     * getFromCode instead.
     */
    public static CodeAgrement deserializer(String strCode) throws ValeurChampInterditeException
    {
    	try
    	{
    		return getFromCode(Short.parseShort(strCode));
    	}
    	catch(NumberFormatException e)
    	{
    		throw new ValeurChampInterditeException("Code Agrément doit être numérique : "+strCode);
    	}
    }
}
