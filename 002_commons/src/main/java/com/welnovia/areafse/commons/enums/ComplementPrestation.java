/*
 * Maps each prestation complement to a one-letter code and back; serializer and deserializer wrap
 * getCode and getFromCode, so both directions share the same table.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum ComplementPrestation {
	DIMANCHE_JOUR_FERIE("F"),
    NUIT("N"),
	URGENCE("U");

	private final String code;
	
	private ComplementPrestation(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Exact, case-sensitive match against each constant's code, so "N" gives NUIT while "n"
	 * throws; a null code throws NullPointerException.
	 */
	public static ComplementPrestation getFromCode(String code) throws ValeurChampInterditeException {
		for (ComplementPrestation c : ComplementPrestation.values()) {
			if (code.equals(c.code)) {
				return c;
			}
		}
		throw new ValeurChampInterditeException("Code Compl\u00e9ment Prestation ne peut prendre la valeur : " + code);
	}

	public static String serializer(ComplementPrestation cs) {
		return cs.getCode();
	}

	public static ComplementPrestation deserializer(String strCode) throws ValeurChampInterditeException {
		return getFromCode(strCode);
	}
}
