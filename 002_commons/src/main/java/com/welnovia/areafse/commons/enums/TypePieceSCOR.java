package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

/**
 * Type de pièce pour le SCOR.
 */
public enum TypePieceSCOR {
	/**
	 * La pièce est disponible en PDF.
	 */
	PDF,

	/**
	 * La pièce n'est disponible qu'en version papier.
	 */
	PAPIER,

	/**
	 * La pièce correspond à une référence externe au SCOR.
	 */
	REF_EXTERNE;

	/**
	 * Permet d'obtenir l'enum à partir de son nom.
	 * 
	 * @param name
	 *            Le nom de l'enum.
	 * @return L'enum correspondant au nom.
	 * @throws ValeurChampInterditeException
	 *             Si le nom de l'enum n'existe pas.
	 */
	public static TypePieceSCOR getFromName(final String name) throws ValeurChampInterditeException {

		// Exact, case-sensitive comparison against the constant name; a null name throws a
		// NullPointerException before any match is tried.
		for (final TypePieceSCOR c : values()) {
			if (name.equals(c.name())) {
				return c;
			}
		}
		// Any name other than PDF, PAPIER or REF_EXTERNE ends here, the empty string included.
		throw new ValeurChampInterditeException("Type Pièce SCOR ne peut prendre la valeur : " + name);
	}

	/**
	 * Permet de sérialiser l'Enum en son nom.
	 * 
	 * @param cs
	 *            type de pièce.
	 * @return nom de enum.
	 */
	public static String serializer(final TypePieceSCOR cs) {
		// Writes the constant name so that deserializer reads it back unchanged.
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
	public static TypePieceSCOR deserializer(final String strName) throws ValeurChampInterditeException {

		// Delegates with no normalisation, so leading or trailing spaces make the lookup fail.
		return getFromName(strName);
	}
}
