/*
 * Converts exercise conditions to and from one-letter codes; serializer and deserializer delegate
 * to getCode and getFromCode, so both directions share one table.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum ConditionExercice {
	LIBERAL("L"),
	SALARIE("S"),
	BENEVOLE("B");

	private final String code;
	
	private ConditionExercice(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Case-sensitive lookup: "S" gives SALARIE, while "s" or any unlisted code throws
	 * ValeurChampInterditeException.
	 */
	public static ConditionExercice getFromCode(String code) throws ValeurChampInterditeException {
		for (ConditionExercice c : ConditionExercice.values()) {
			if (code.equals(c.code)) {
				return c;
			}
		}
		throw new ValeurChampInterditeException("Condition Exercice ne peut prendre la valeur : " + code);
	}

	public static String serializer(ConditionExercice cs) {
		return cs.getCode();
	}

	public static ConditionExercice deserializer(String strCode) throws ValeurChampInterditeException {
		return getFromCode(strCode);
	}
}
