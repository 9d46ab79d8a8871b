/*
 * Converts constants to and from their own names: serializer returns name(), and deserializer goes
 * through getFromName, which compares the input to each name exactly. So "scor" or a padded "SCOR
 * " is rejected with ValeurChampInterditeException, and null raises NullPointerException.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum ModeActivationSCOR {
	
	SCOR,
	REPLI_CDROM,
	OCT_ROUTEUR,
	OCT_DEPOSITAIRE;
	
	public static ModeActivationSCOR getFromName(String name) throws ValeurChampInterditeException {
		for (ModeActivationSCOR c : ModeActivationSCOR.values()) {
			if (name.equals(c.name())) {
				return c;
			}
		}
		throw new ValeurChampInterditeException("Mode SCOR ne peut prendre la valeur : " + name);
	}
	
	public static String serializer(ModeActivationSCOR cs) {
		return cs.name();
	}
	
	public static ModeActivationSCOR deserializer(String strName) throws ValeurChampInterditeException {
		return getFromName(strName);
	}
}
