/*
 * Converts constants to and from their names: serializer emits name(), and deserializer calls
 * getFromName, which scans values() for an exact match. Any other text, including a lower-case
 * name, throws ValeurChampInterditeException carrying the value, and null throws
 * NullPointerException.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum ModeFonctionnement {
	
	SANS_OCT,
	OCT_ECLATEMENT_SOURCE,
	OCT_FICHIER_UNIQUE;
	
	public static ModeFonctionnement getFromName(String name) throws ValeurChampInterditeException {
		for (ModeFonctionnement c : ModeFonctionnement.values()) {
			if (name.equals(c.name())) {
				return c;
			}
		}
		throw new ValeurChampInterditeException("Mode de Fonctionnement ne peut prendre la valeur : " + name);
	}
	
	public static String serializer(ModeFonctionnement cs) {
		return cs.name();
	}
	
	public static ModeFonctionnement deserializer(String strName) throws ValeurChampInterditeException {
		return getFromName(strName);
	}
}
