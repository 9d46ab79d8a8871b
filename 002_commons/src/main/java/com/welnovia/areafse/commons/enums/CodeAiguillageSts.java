/*
 * Maps each STS routing target to a one-character string code. serializer emits the code, and
 * deserializer looks it up unchanged through getFromCode.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum CodeAiguillageSts {
	STS_FFSA ("4"),
	STS_CTIP ("8"),
	STS_FNMF ("M"),
	STS_A8 ("R");
	
	private final String code;
	
	CodeAiguillageSts(String c) {
		this.code = c;
	}
	
	public String getCode(){
		return code;
	}
	
	/**
	 * Comparison is exact and case-sensitive, so "m" fails while "M" gives STS_FNMF. A null
	 * argument throws NullPointerException.
	 */
	public static CodeAiguillageSts getFromCode(String c) throws ValeurChampInterditeException {
		for (CodeAiguillageSts e : values()) {
			if(c.equals(e.code)) {
				return e;
			}
		}
		throw new ValeurChampInterditeException("Code Aiguillage STS ne peut prendre la valeur : "+c);
	}
	
	public static String serializer(CodeAiguillageSts cs) {
		return cs.getCode();
	}
    public static CodeAiguillageSts deserializer(String strCode) throws ValeurChampInterditeException {    	
    	return getFromCode(strCode);
    }
}
