/*
 * Maps each delivered-medicine indicator to a short code that is not contiguous (0, 1, 4, 5, 7)
 * and converts it to and from its decimal string form.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

/** 
 * Indicateur Médicament Délivré
 */

public enum IndicateurMedicamentDelivre {
	NON_GENERIQUE(               (short)0),
	GENERIQUE_NON_SOUMIS_TFR(    (short)1),
	REFERENT_GROUPE_GENERIQUE_NON_SOUMIS_TFR((short)4), // médicament référent (non générique)
	REFERENT_GROUPE_GENERIQUE_SOUMIS_TFR((short)5), // médicament référent (non générique)
	GENERIQUE_SOUMIS_TFR(        (short)7); // médicament générique soumis au tarif forfaitaire de responsabilité

	private final short code;
	
	private IndicateurMedicamentDelivre(short code) {
		this.code = code;
	}

	public short getCode() {
		return code;
	}

	public static IndicateurMedicamentDelivre getFromCode(short code) throws ValeurChampInterditeException {
		for (IndicateurMedicamentDelivre t : IndicateurMedicamentDelivre.values()) {
			// Compares the shorts directly, so 2, 3 and 6 match nothing and throw.
			if (code == t.code) {
				return t;
			}
		}
		throw new ValeurChampInterditeException("Indicateur M\u00e9dicament D\u00e9livr\u00e9 ne peut prendre la valeur : " + code);
	}

	public static String serializer(IndicateurMedicamentDelivre cs) {
		// String.valueOf yields "0", "1", "4", "5" or "7", each of which deserializer parses back.
		return String.valueOf(cs.getCode());
	}

	public static IndicateurMedicamentDelivre deserializer(String strCode) throws ValeurChampInterditeException {
		// Two failure paths share one exception type: "abc", null or "40000" (beyond short range)
		// fail parsing and get the numeric message, while "3" parses and fails in getFromCode.
		try {
			return getFromCode(Short.parseShort(strCode));
		}
		catch (NumberFormatException e) {
			throw new ValeurChampInterditeException("Indicateur M\u00e9dicament D\u00e9livr\u00e9 doit \u00eatre num\u00e9rique : " + strCode);
		}
	}
}
