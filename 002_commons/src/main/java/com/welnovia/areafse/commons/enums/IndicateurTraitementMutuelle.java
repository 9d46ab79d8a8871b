/*
 * Converts between two-character codes and the enum's constants. serializer returns the stored
 * code, and deserializer delegates to getFromCode, which does an exact, case-sensitive linear
 * search over values().
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum IndicateurTraitementMutuelle {
	
	PAS_TP("00"),
	TP_SELON_ACCORD_PS_AMC("01"),
	TP_SELON_REGLEMENTATION("02"),
	BENEF_CMU_C("62"),
	BENEF_SORTANT_CMU_C("71");
	
	private final String code;
		
	private IndicateurTraitementMutuelle(String code) {
		this.code = code;
	}
		
	public String getCode() {
		return code;
	}
	
	/**
	 * Throws ValeurChampInterditeException for any code not listed, for example "03". A null code
	 * fails earlier, with NullPointerException from equals.
	 */
	public static IndicateurTraitementMutuelle getFromCode(String code) throws ValeurChampInterditeException {
		for (IndicateurTraitementMutuelle c : IndicateurTraitementMutuelle.values()) {
			if (code.equals(c.code)) {
				return c;
			}
		}
		throw new ValeurChampInterditeException("Indicateur Traitement Mutuelle ne peut prendre la valeur : " + code);
	}
	
	public static String serializer(IndicateurTraitementMutuelle cs) {
		return cs.getCode();
	}
	
	public static IndicateurTraitementMutuelle deserializer(String strCode) throws ValeurChampInterditeException {
		return getFromCode(strCode);
	}
}
