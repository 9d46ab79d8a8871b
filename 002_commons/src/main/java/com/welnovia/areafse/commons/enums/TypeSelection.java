package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

/**
 * Type élément, sélection.
 */
public enum TypeSelection {
	/**
	 * Pas de sélection.
	 */
	SANS,

	/**
	 * Sélection simple
	 */
	SIMPLE,

	/**
	 * Sélection multiple.
	 */
	MULTI;

	/**
	 * Permet d'obtenir l'enum à partir de son nom.
	 * 
	 * @param name
	 *            Le nom de l'enum.
	 * @return L'enum.
	 * @throws ValeurChampInterditeException
	 *             Si le nom de l'enum n'existe pas.
	 */
	public static TypeSelection getFromName(String name) throws ValeurChampInterditeException {
		// Exact, case-sensitive match on SANS, SIMPLE or MULTI; a null name throws a
		// NullPointerException.
		for (TypeSelection r : values()) {
			if (name.equals(r.name())) {
				return r;
			}
		}
		// Reached for any other string, including the empty string.
		throw new ValeurChampInterditeException("Type Sélection ne peut prendre la valeur : " + name);
	}

	/**
	 * Permet de sérialiser l'Enum en son nom.
	 * 
	 * @param cs
	 *            type de sélection.
	 * @return nom de enum.
	 */
	public static String serializer(TypeSelection cs) {
		// Writes the constant name, which getFromName accepts back.
		return cs.name();
	}

	/**
	 * Méthode statique permettant de déserialiser un enum à partir de son nom.
	 * 
	 * @param name
	 *            Le nom de l'enum.
	 * @return L'enum correspondant au nom.
	 * @throws ValeurChampInterditeException
	 *             Si le <code>name</code> ne correspond à aucune valeur.
	 */
	public static TypeSelection deserializer(String name) throws ValeurChampInterditeException {
		// Same rules as getFromName, with no normalisation applied.
		return getFromName(name);
	}
}
