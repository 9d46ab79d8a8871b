/*
 * Maps each two-character code to a constant and back. serializer writes the code stored in the
 * constant. deserializer delegates to getFromCode, which scans values() in declaration order and
 * returns the first constant whose code equals the input exactly. If nothing matches, it throws
 * ValeurChampInterditeException quoting the rejected value.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum IndicateurTraitementAMC {
	
	PAS_DRE("00"),
	DRE_HTP_PAS_RECTIF("12"),
	DRE_HTP_AVEC_RECTIF("13"),
	DRE_TP_PAS_RECTIF("22"),
	DRE_TP_AVEC_RECTIF("23"),
	DRE_HTP_ET_TP_PAS_RECTIF("32"),
	DRE_HTP_ET_TP_AVEC_RECTIF("33"),
	BENEF_CMU_C_PAS_DRE("60"),
	BENEF_CMU_C_DRE_PAS_RECTIF("62"),
	BENEF_CMU_C_DRE_AVEC_RECTIF("63"),
	BENEF_SORTANT_CMU_C_DRE_PAS_RECTIF("72"),
	BENEF_SORTANT__CMU_C_DRE_AVEC_RECTIF("73");
	
	private final String code;
		
	private IndicateurTraitementAMC(String code) {
		this.code = code;
	}
		
	public String getCode() {
		return code;
	}

	/**
	 * A null code throws NullPointerException from the equals call. For example, "23" gives
	 * DRE_TP_AVEC_RECTIF, while "24" or " 23" reaches the exception.
	 */
	public static IndicateurTraitementAMC getFromCode(String code) throws ValeurChampInterditeException {
		for (IndicateurTraitementAMC c : IndicateurTraitementAMC.values()) {
			if (code.equals(c.code)) {
				return c;
			}
		}
		throw new ValeurChampInterditeException("Indicateur Traitement AMC ne peut prendre la valeur : " + code);
	}
	public static String serializer(IndicateurTraitementAMC cs) {
		return cs.getCode();
	}
	
	public static IndicateurTraitementAMC deserializer(String strCode) throws ValeurChampInterditeException {
		return getFromCode(strCode);
	}
}
