/*
 * Maps the four conventioned statuses to short codes 0 to 3. They are looked up by a linear scan
 * in getFromCode and carried as decimal text by serializer and deserializer.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum CodeConventionnel
{
	NON_CONVENTIONNE((short) 0),
	CONVENTIONNE((short) 1),
	CONVENTIONNE_AVEC_DEPASSEMENT((short) 2),
	CONVETIONNE_AVEC_HONORAIRES_LIBRES((short) 3);
	
	private final short code;
	
	CodeConventionnel(short c)
	{
		this.code = c;
	}

    public short getCode()
    {
    	return code;
    }

    public static CodeConventionnel getFromCode(short c) throws ValeurChampInterditeException
    {
    	for(CodeConventionnel cc : values())
    	{
    		if(c == cc.code)
    			return cc;
    	}
    	
    	throw new ValeurChampInterditeException("Code Conventionnel ne peut prendre la valeur : "+c);
    }
    
    public static String serializer(CodeConventionnel cs)
    {
    	return String.valueOf(cs.getCode());
    }
    
    /**
     * Leading zeros are accepted, so "02" gives CONVENTIONNE_AVEC_DEPASSEMENT, but serializer
     * writes it back as "2". Unparsable text becomes ValeurChampInterditeException.
     */
    public static CodeConventionnel deserializer(String strCode) throws ValeurChampInterditeException
    {    	
    	try
    	{
    		return getFromCode(Short.parseShort(strCode));
    	}
    	catch(NumberFormatException e)
    	{
    		throw new ValeurChampInterditeException("Code Conventionnel doit être numérique : "+strCode);
    	}
    }
}
