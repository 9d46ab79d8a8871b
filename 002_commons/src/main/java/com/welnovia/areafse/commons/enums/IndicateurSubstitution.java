/*
 * Maps substitution indicators to one-character codes and back; serializer and deserializer
 * delegate to getCode and getFromCode.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

/**
 * Indicateur Substitution
 */

public enum IndicateurSubstitution {
	/**
	 * The code is a single space, so it is written out as a space and must be read back as exactly
	 * one space.
	 */
	PAS_SUBSTITUTION(" "), // remplacement non possible
	REFUS_SUBSTITUTION("N"), // remplacement possible = non - refus patient
	SUBSTITUTION_URGENCE_OU_ACCORD_MEDECIN("U"); // substitution en urgence ou avec accord du médecin

	private final String code;

	private IndicateurSubstitution(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Exact equals with no trimming: " " gives PAS_SUBSTITUTION, while "u" throws
	 * ValeurChampInterditeException.
	 */
	public static IndicateurSubstitution getFromCode(String code) throws ValeurChampInterditeException {
		for (IndicateurSubstitution t : IndicateurSubstitution.values()) {
			if (code.equals(t.code)) {
				return t;
			}
		}
		throw new ValeurChampInterditeException("Indicateur Substitution ne peut prendre la valeur : " + code);
	}

	public static String serializer(IndicateurSubstitution cs) {
		return cs.getCode();
	}

	public static IndicateurSubstitution deserializer(String strCode) throws ValeurChampInterditeException {
		return getFromCode(strCode);
	}
}
