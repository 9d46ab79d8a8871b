/*
 * Maps the short codes 0 to 6 to constants, with TOUS as code 6, and offers lookup by code or by
 * name. serializer emits the code as decimal text. deserializer parses it with Short.parseShort
 * and then calls getFromCode.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum ModuleTraceSTS {
	
	STS_INTERFACE((short)0),
	STS_CMU((short)1),
	STS_FFSA((short)2),
	STS_CTIP((short)3),
	STS_FNMF_FMF((short)4),
	STS_A8((short)5),
	TOUS((short)6);
	
	private final short code;
		
	private ModuleTraceSTS(short code) {
		this.code = code;
	}
		
	public short getCode() {
		return code;
	}
	
	public static ModuleTraceSTS getFromCode(short code) throws ValeurChampInterditeException {
		for (ModuleTraceSTS c : ModuleTraceSTS.values()) {
			if (code == c.code) {
				return c;
			}
		}
		throw new ValeurChampInterditeException("Module STS à tracer ne peut prendre la valeur : " + code);
	}
	
	public static ModuleTraceSTS getFromName(String name) throws ValeurChampInterditeException {
		for (ModuleTraceSTS n : ModuleTraceSTS.values()) {
			if (name.equals(n.name())) {
				return n;
			}
		}
		throw new ValeurChampInterditeException("Module STS à tracer ne peut prendre la valeur : " + name);
	}
	
	public static String serializer(ModuleTraceSTS cs) {
		return String.valueOf(cs.getCode());
	}
	
	/**
	 * A NumberFormatException, for example from "x" or the out-of-range "40000", becomes a
	 * ValeurChampInterditeException saying the value must be numeric. "7" parses but throws from
	 * getFromCode, and "6" resolves to TOUS.
	 */
	public static ModuleTraceSTS deserializer(String strCode) throws ValeurChampInterditeException {
		try {
			return getFromCode(Short.parseShort(strCode));
		} catch (NumberFormatException e) {
			throw new ValeurChampInterditeException("Module STS à tracer doit être numérique : " + strCode);
		}
	}
}
