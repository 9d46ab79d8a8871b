/*
 * Four constants converted by name: serializer returns name(), and deserializer goes through
 * getFromName. getFromName accepts only exact names such as "AT" and otherwise throws
 * ValeurChampInterditeException with the rejected value. A null input throws NullPointerException.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum OriginePrestation {

	PS,
	AT,
	SMG,
	ATTENTAT;
	
	public static OriginePrestation getFromName(String name) throws ValeurChampInterditeException {
		for (OriginePrestation c : OriginePrestation.values()) {
			if (name.equals(c.name())) {
				return c;
			}
		}
		throw new ValeurChampInterditeException("Origine Prestation ne peut prendre la valeur : " + name);
	}
	
	public static String serializer(OriginePrestation cs) {
		return cs.name();
	}
	
	public static OriginePrestation deserializer(String strName) throws ValeurChampInterditeException {
		return getFromName(strName);
	}
}
