package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypePrestation {
	SUPPORT,

	SECONDAIRE;

	/**
	 * Permet d'obtenir l'enum à partir de son nom.
	 * 
	 * @param name
	 *            Le nom de l'enum.
	 * @return L'enum correspondant au nom.
	 * @throws ValeurChampInterditeException
	 *             Si le nom de l'enum n'existe pas.
	 */
	public static TypePrestation getFromName(final String name) throws ValeurChampInterditeException {

		// Exact, case-sensitive comparison against SUPPORT or SECONDAIRE; a null name throws a
		// NullPointerException.
		for (final TypePrestation c : values()) {
			if (name.equals(c.name())) {
				return c;
			}
		}
		// Reached for any other string, including the empty string and names in lower case.
		throw new ValeurChampInterditeException("Type Prestation ne peut prendre la valeur : " + name);
	}

	/**
	 * Permet de sérialiser l'Enum en son nom.
	 * 
	 * @param cs
	 *            type de prestation.
	 * @return nom de enum.
	 */
	public static String serializer(final TypePrestation cs) {
		// The name is written so that deserializer can read it back unchanged.
		return cs.name();
	}

	/**
	 * Permet d'obtenir l'enum à partir de sa sérialisation.
	 * 
	 * @param strName
	 *            Le nom de l'enum.
	 * @return L'enum correspondant au nom.
	 * @throws ValeurChampInterditeException
	 *             Si le nom ne correspond à aucune valeur.
	 */
	public static TypePrestation deserializer(final String strName) throws ValeurChampInterditeException {

		// No trimming or case folding is applied before the lookup.
		return getFromName(strName);
	}
}
