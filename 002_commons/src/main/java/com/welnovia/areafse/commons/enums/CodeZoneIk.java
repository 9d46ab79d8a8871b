/*
 * Maps IK zone choices to two-digit string codes. serializer emits the code, and deserializer
 * resolves it through getFromCode without numeric parsing.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum CodeZoneIk
{
	PAS_IK("00"),
	IK_PLAINE("01"),
	IK_MONTAGNE("02");
	
	private final String code;
	
	CodeZoneIk(String c)
	{
		this.code = c;
	}

    public String getCode()
    {
    	return code;
    }

    /**
     * The zero padding is required: "01" gives IK_PLAINE, but "1" throws
     * ValeurChampInterditeException.
     */
    public static CodeZoneIk getFromCode(String c) throws ValeurChampInterditeException
    {
    	for(CodeZoneIk z : values())
    	{
    		if(c.equals(z.code))
    			return z;
    	}
    	
    	throw new ValeurChampInterditeException("Code Zone IK ne peut prendre la valeur : "+c);
    }
    
    public static String serializer(CodeZoneIk cs)
    {
    	return cs.getCode();
    }
   
    public static CodeZoneIk deserializer(String strCode) throws ValeurChampInterditeException
    {    	
    	return getFromCode(strCode);
    }

}
