/*
 * Maps prescription-origin situations to single-letter codes and back. serializer emits the
 * letter, and deserializer resolves it through getFromCode.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum CodeOriginePrescription {
	
	MEDECIN_TRAITANT("T"),
	MEDECIN_CORRESPONDANT("O"),
	AUTRE_SITUATION_PARCOURS("P"),
	HORS_PARCOURS("S"),
	RENOUVELLEMENT_ADAPTE("A"),
	RENOUVELLEMENT_IDENTIQUE("I");

	private final String code;

	CodeOriginePrescription(String c) {
		this.code = c;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Exact, case-sensitive match: "T" gives MEDECIN_TRAITANT, "t" throws
	 * ValeurChampInterditeException, and null throws NullPointerException from the equals call.
	 */
	public static CodeOriginePrescription getFromCode(String code)	throws ValeurChampInterditeException {
		for (CodeOriginePrescription c : values())
		{
			if (code.equals(c.code))
				return c;
		}

		throw new ValeurChampInterditeException("Code Origine de la prescription ne peut prendre la valeur : " + code);
	}

	public static String serializer(CodeOriginePrescription cs) {
		return cs.getCode();
	}

	public static CodeOriginePrescription deserializer(String strCode) throws ValeurChampInterditeException {
		return getFromCode(strCode);
	}
}
