/*
 * Pairs each constant with a digit character, but serialization does not use it. serializer writes
 * name() and deserializer resolves by exact name through getFromName, so "SESAM_VITALE" converts
 * both ways, while "3" is rejected with ValeurChampInterditeException. The digit is read through
 * getCode.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum ModeSecurisation {
	
	SESAM_SANS_VITALE('1'),
	TLA('2'),
	SESAM_VITALE('3'),
	DESYNCHRONISE('4'),
	DEGRADE('5');
	
	private char code;
	
	private ModeSecurisation(char code) {
		this.code = code;
	}
		
	public char getCode() {
		return code;
	}

	public static ModeSecurisation getFromName(String name) throws ValeurChampInterditeException {
		for (ModeSecurisation c : ModeSecurisation.values()) {
			if (name.equals(c.name())) {
				return c;
			}
		}
		throw new ValeurChampInterditeException("Mode de Sécurisation ne peut prendre la valeur : " + name);
	}
	
	public static String serializer(ModeSecurisation cs) {
		return cs.name();
	}
	
	public static ModeSecurisation deserializer(String strName) throws ValeurChampInterditeException {
		return getFromName(strName);
	}
}
