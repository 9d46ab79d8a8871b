/*
 * Resolves a single character to one of two constants through getFromCode, which compares chars
 * exactly, so lower-case 'p' is rejected. Unlike the neighbouring enums, it has no serializer or
 * deserializer pair.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum MotifAppelSts {
	
	PREMIER_APPEL('P'),
	APPEL_SUITE_ECHEC('E');
	
	private final char code;
		
	private MotifAppelSts(char code) {
		this.code = code;
	}
		
	public char getCode() {
		return code;
	}
	
	public static MotifAppelSts getFromCode(char code) throws ValeurChampInterditeException {
		for (MotifAppelSts c : MotifAppelSts.values()) {
			if (code == c.code) {
				return c;
			}
		}
		throw new ValeurChampInterditeException("Motif Appel STS ne peut prendre la valeur : " + code);
	}
}
