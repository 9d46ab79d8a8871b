package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypePrestationLpp {
	/**
	 * Vente.
	 */
	ACHAT("A"),

	/**
	 * Remplacement de composant.
	 */
	ENTRETIEN("E"),

	/**
	 * Loyer.
	 */
	LOCATION("L"),

	/**
	 * Frais de port.
	 */
	FRAIS_PORT("P"),

	/**
	 * Remplacement de composant.
	 */
	REPARATION("R"),

	/**
	 * Service.
	 */
	SERVICE("S"),

	/**
	 * Livraison.
	 */
	LIVRAISON("V");

	/**
	 * One-letter code; serializer writes it and getFromCode reads it, so codes must stay unique.
	 */
	private final String code;

	TypePrestationLpp(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}

	/**
	 * Permet d'obtenir l'enum à partir de son code.
	 * 
	 * @param code
	 *            Le code.
	 * @return L'enum correspondant au code.
	 * @throws ValeurChampInterditeException
	 *             Si le code ne correspond à aucune valeur.
	 */
	public static TypePrestationLpp getFromCode(final String code) throws ValeurChampInterditeException {

		// Matches the code, not the constant name: "V" gives LIVRAISON, while "LIVRAISON" is
		// rejected. A null code throws a NullPointerException.
		for (final TypePrestationLpp t : values()) {
			if (code.equals(t.code)) {
				return t;
			}
		}
		// Any letter outside A, E, L, P, R, S, V ends here, as does the empty string.
		throw new ValeurChampInterditeException("Type prestation LPP ne peut prendre la valeur : " + code);
	}

	/**
	 * Permet de sérialiser l'Enum en son code.
	 * 
	 * @param cs
	 *            Le champ.
	 * @return Le code.
	 */
	public static String serializer(final TypePrestationLpp cs) {
		// Stored form is the code, so ACHAT is written as "A".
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
	public static TypePrestationLpp deserializer(final String strCode) throws ValeurChampInterditeException {
		// Accepts only the code form that serializer writes.
		return getFromCode(strCode);
	}
}
