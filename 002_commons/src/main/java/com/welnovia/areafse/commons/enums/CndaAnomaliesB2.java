/*
 * Lists CNDA B2 anomalies whose text form is the constant name itself. serializer returns name(),
 * and deserializer delegates to getFromName.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum CndaAnomaliesB2 {
	
    MODIFIER_ACTE_2EME_FACTURE,   // 0
    MODIFIER_VERSION_NORME_TYPE000;  // 1

	/**
	 * Matching is exact and case-sensitive. A null name throws NullPointerException at the first
	 * equals call, and an unmatched name throws ValeurChampInterditeException.
	 */
	public static CndaAnomaliesB2 getFromName(String name) throws ValeurChampInterditeException {
		for (CndaAnomaliesB2 c : values()) {
			if (name.equals(c.name())) {
				return c;
			}
		}

		throw new ValeurChampInterditeException(
				"Anomalie B2 (CNDA) ne peut prendre la valeur : " + name);
	}


	public static String serializer(CndaAnomaliesB2 cs) {
		return cs.name();
	}

	public static CndaAnomaliesB2 deserializer(String strName)
			throws ValeurChampInterditeException {

	return  getFromName(strName);
	}

}
