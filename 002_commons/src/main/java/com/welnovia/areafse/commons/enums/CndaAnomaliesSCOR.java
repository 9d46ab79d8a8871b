/*
 * Lists CNDA SCOR anomalies whose text form is the constant name itself. serializer returns
 * name(), and deserializer delegates to getFromName without any transformation.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum CndaAnomaliesSCOR {
	
    DUPLIQUER_ENTETE_SEH,   // 0
    SUPPRIMER_ENTETE_SEH,   // 1
    MODIFIER_IDFACT_ENTETE_SEH,   // 2
    MODIFIER_CGRORGDEST_ENTETE_SEH,   // 3 
    MODIFIER_ENTETE_SMTP;   // 4
    
    
	/**
	 * Matching is case-sensitive, so "supprimer_entete_seh" throws ValeurChampInterditeException.
	 * A null name throws NullPointerException from the first equals call.
	 */
	public static CndaAnomaliesSCOR getFromName(String name) throws ValeurChampInterditeException {
		for (CndaAnomaliesSCOR c : values()) {
			if (name.equals(c.name())) {
				return c;
			}
		}

		throw new ValeurChampInterditeException(
				"Anomalie SCOR (CNDA) ne peut prendre la valeur : " + name);
	}


	public static String serializer(CndaAnomaliesSCOR cs) {
		return cs.name();
	}

	public static CndaAnomaliesSCOR deserializer(String strName)
			throws ValeurChampInterditeException {

	return  getFromName(strName);
	}

}
