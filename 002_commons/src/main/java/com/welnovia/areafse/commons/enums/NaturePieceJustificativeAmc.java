/*
 * Maps one-character codes, digits plus "A", to constants. serializer returns the code, and
 * deserializer defers to getFromCode, which scans values() for an exact, case-sensitive match.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum NaturePieceJustificativeAmc {

	AUCUN("0"),
	SERVEUR_DE_DROITS("1"),
	SUPPORT_AUTRE_QUE_CARTE_VITALE("2"),
	PRISE_EN_CHARGE("3"),
	CARTE_VITALE("4"),
	ADR("A");
	
	private final String code;
		
	private NaturePieceJustificativeAmc(String code) {
		this.code = code;
	}
		
	public String getCode() {
		return code;
	}

	/**
	 * Codes are compared as strings, so "a" or "01" is rejected with
	 * ValeurChampInterditeException, even though "A" and "1" are valid.
	 */
	public static NaturePieceJustificativeAmc getFromCode(String code) throws ValeurChampInterditeException {
		for (NaturePieceJustificativeAmc n : NaturePieceJustificativeAmc.values()) {
			if (code.equals(n.code)) {
				return n;
			}
		}
		throw new ValeurChampInterditeException("Nature Pièce Justificative AMC ne peut prendre la valeur : " + code);
	}
	
	public static String serializer(NaturePieceJustificativeAmc cs) {
		return cs.getCode();
	}
	
	public static NaturePieceJustificativeAmc deserializer(String strCode) throws ValeurChampInterditeException {
		return getFromCode(strCode);
	}
}
