package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

/**
 * Type de prescripteur.
 */
public enum TypePrescripteur {
	/**
	 * Single-letter codes are what serializer writes and getFromCode reads; they must stay
	 * distinct for the lookup to be unambiguous.
	 */
	LIBERAL("L"),

	SALARIE("S"),

	BENEVOLE("B");

	private final String code;

	TypePrescripteur(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}

	/**
	 * Matches the one-letter code, not the constant name: "L" gives LIBERAL, while "LIBERAL" is
	 * rejected. A null code throws a NullPointerException.
	 */
	public static TypePrescripteur getFromCode(String code) throws ValeurChampInterditeException {
		for (TypePrescripteur q : values()) {
			if (code.equals(q.code)) {
				return q;
			}
		}
		throw new ValeurChampInterditeException("Type Prescripteur ne peut prendre la valeur : " + code);
	}

	/**
	 * Permet de sérialiser l'Enum en son code.
	 * 
	 * @param cs
	 *            représente le prescripteur.
	 * @return code pour lequel il est créé.
	 */
	public static String serializer(TypePrescripteur cs) {
		// Writes the code, not the name, so the stored value is "L", "S" or "B".
		return cs.getCode();
	}

	/**
	 * Permet d'obtenir l'enum à partir de sa sérialisation.
	 * 
	 * @param strCode
	 *            Le code de l'enum.
	 * @return L'enum correspondant au code.
	 * @throws ValeurChampInterditeException
	 *             <code>strCode</code> ne correspond à aucune valeur.
	 */
	public static TypePrescripteur deserializer(String strCode) throws ValeurChampInterditeException {
		// Expects the code form written by serializer; a constant name is rejected.
		return getFromCode(strCode);
	}
}
