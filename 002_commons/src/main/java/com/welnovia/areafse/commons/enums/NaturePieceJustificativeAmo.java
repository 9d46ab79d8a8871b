/*
 * Maps one-character codes to constants through getFromCode and back through serializer.
 * deserializer only calls the lookup.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum NaturePieceJustificativeAmo {

	AUCUN("0"),
	BULLETIN_SALAIRE("1"),
	CARTE_ASSURE("2"),
	CARTE_VITALE("4"),
	ADR("A");
	
	private final String code;
		
	private NaturePieceJustificativeAmo(String code) {
		this.code = code;
	}
		
	public String getCode() {
		return code;
	}

	/**
	 * The code set has gaps: "3" is not defined here, so it throws ValeurChampInterditeException.
	 * A null input throws NullPointerException from equals.
	 */
	public static NaturePieceJustificativeAmo getFromCode(String code) throws ValeurChampInterditeException {
		for (NaturePieceJustificativeAmo n : NaturePieceJustificativeAmo.values()) {
			if (code.equals(n.code)) {
				return n;
			}
		}
		throw new ValeurChampInterditeException("Nature Pièce Justificative AMO ne peut prendre la valeur : " + code);
	}
	
	public static String serializer(NaturePieceJustificativeAmo cs) {
		return cs.getCode();
	}
	
	public static NaturePieceJustificativeAmo deserializer(String strCode) throws ValeurChampInterditeException {
		return getFromCode(strCode);
	}
}
