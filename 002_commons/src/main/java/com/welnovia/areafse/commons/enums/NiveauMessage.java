/*
 * Three message levels, converted to and from text by constant name. serializer writes name(), and
 * deserializer calls getFromName, which throws ValeurChampInterditeException for anything else,
 * including "Warning" or "WARN".
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum NiveauMessage {
	
	INFO,
	WARNING,
	ERROR;
	
	public static NiveauMessage getFromName(String name) throws ValeurChampInterditeException {
		for (NiveauMessage c : NiveauMessage.values()) {
			if (name.equals(c.name())) {
				return c;
			}
		}
		throw new ValeurChampInterditeException("Niveau Message ne peut prendre la valeur : " + name);
	}
	
	public static String serializer(NiveauMessage cs) {
		return cs.name();
	}
	
	public static NiveauMessage deserializer(String strName) throws ValeurChampInterditeException {
		return getFromName(strName);
	}
}
