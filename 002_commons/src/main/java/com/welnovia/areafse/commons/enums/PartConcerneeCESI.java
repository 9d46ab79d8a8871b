/*
 * Three constants, RO, RC and GU, converted to and from their names. deserializer calls
 * getFromName, whose exact comparison rejects "ro" or " RO" with ValeurChampInterditeException,
 * and a null name raises NullPointerException.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum PartConcerneeCESI {
	
	RO,
	RC,
	GU;
	
	public static PartConcerneeCESI getFromName(String name) throws ValeurChampInterditeException {
		for (PartConcerneeCESI r : PartConcerneeCESI.values()) {
			if (name.equals(r.name())) {
				return r;
			}
		}
		throw new ValeurChampInterditeException("Part Concerncée CESI ne peut prendre la valeur : " + name);
	}
	
	public static String serializer(PartConcerneeCESI cs) {
		return cs.name();
	}
	
	public static PartConcerneeCESI deserializer(String name) throws ValeurChampInterditeException {
		return getFromName(name);
	}
}
