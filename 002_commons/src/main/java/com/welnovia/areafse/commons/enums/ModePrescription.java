/*
 * Maps one-character codes to constants. serializer returns the code, and deserializer delegates
 * to getFromCode for an exact string match.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum ModePrescription {

	/**
	 * This code is a single space, so lookups must receive the untrimmed field. A trimmed value no
	 * longer matches, and getFromCode throws ValeurChampInterditeException.
	 */
	NON_RENSEIGNE(" "),
	MENTION_NON_SUBSTITUABLE("M");
	
	private final String code;
		
	private ModePrescription(String code) {
		this.code = code;
	}
		
	public String getCode() {
		return code;
	}

	public static ModePrescription getFromCode(String code) throws ValeurChampInterditeException {
		for (ModePrescription t : ModePrescription.values()) {
			if (code.equals(t.code)) {
				return t;
			}
		}
		throw new ValeurChampInterditeException("Indicateur Substitution ne peut prendre la valeur : " + code);
	}
	
	public static String serializer(ModePrescription cs) {
		return cs.getCode();
	}
	
	public static ModePrescription deserializer(String strCode) throws ValeurChampInterditeException {
		return getFromCode(strCode);
	}
}
