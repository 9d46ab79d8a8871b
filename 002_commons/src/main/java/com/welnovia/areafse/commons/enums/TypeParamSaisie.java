package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

/**
 * Type de données pour la saisie manuelle.
 */
public enum TypeParamSaisie {
	/**
	 * Pour les entiers (positifs ou négatifs)
	 */
	ENTIER,

	/**
	 * Pour les montants (positifs ou négatifs)
	 */
	MONTANT,

	/**
	 * Pour les pourcentages (positifs ou négatifs)
	 */
	POURCENTAGE,

	/**
	 * Pour les textes
	 */
	TEXTE,

	/**
	 * Pour les mots de passe
	 */
	MDP,

	/**
	 * Pour les dates (jj/mm/aaaa)
	 */
	DATE,

	/**
	 * Pour les dates avec heure (jj/mm/aaaa hh:mm)
	 */
	DATE_HEURE;

	/**
	 * Permet d'obtenir l'enum à partir de son nom.
	 * 
	 * @param name
	 *            Le nom de l'enum.
	 * @return L'enum.
	 * @throws ValeurChampInterditeException
	 *             Si le nom de l'enum n'existe pas.
	 */
	public static TypeParamSaisie getFromName(String name) throws ValeurChampInterditeException {
		// Linear scan of the seven constants; the match is exact and case-sensitive, so "entier"
		// is rejected. A null name throws a NullPointerException here rather than the declared
		// exception.
		for (TypeParamSaisie r : values()) {
			if (name.equals(r.name())) {
				return r;
			}
		}
		// Reached for any string that is not a constant name, including the empty string.
		throw new ValeurChampInterditeException("Type Paramètre de Saisie ne peut prendre la valeur : " + name);
	}

	/**
	 * Permet de sérialiser l'Enum en son nom.
	 * 
	 * @param cs
	 *            type de paramètre de saisie.
	 * @return nom de enum.
	 */
	public static String serializer(TypeParamSaisie cs) {
		// Output is the constant name, which getFromName accepts back, so serializer and
		// deserializer round-trip.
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
	public static TypeParamSaisie deserializer(String name) throws ValeurChampInterditeException {
		// Same rules as getFromName: exact case-sensitive match, and null fails with
		// NullPointerException.
		return getFromName(name);
	}
}
