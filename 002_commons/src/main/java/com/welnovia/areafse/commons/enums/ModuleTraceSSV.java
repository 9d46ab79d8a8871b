/*
 * Maps the short codes 0 to 13 to constants and offers two lookups, one by numeric code and one by
 * constant name. serializer writes the code as decimal text, and deserializer parses it back
 * before calling getFromCode. The stored form is therefore the number, not the name.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum ModuleTraceSSV {
	
	ACCES_LECTEUR((short)0),
	GESTION_TABLES((short)1),
	FORMATER_SECURISER_FACTURES((short)2),
	FORMATER_LOT((short)3),
	FORMATER_FICHIER((short)4),
	TRADUIRE_ARL((short)5),
	CONTROLE_ENTREE((short)6),
	ALLOCATION_MEMOIRE((short)7),
	GESTION_MEMOIRE((short)8),
	MANIPULATION_DONNEES((short)9),
	TRADUIRE_FSE((short)10),
	SSP((short)11),
	SMC((short)12),
	SMS((short)13);
	
	private final short code;
		
	private ModuleTraceSSV(short code) {
		this.code = code;
	}
		
	public short getCode() {
		return code;
	}

	public static ModuleTraceSSV getFromCode(short code) throws ValeurChampInterditeException {
		for (ModuleTraceSSV c : ModuleTraceSSV.values()) {
			if (code == c.code) {
				return c;
			}
		}
		throw new ValeurChampInterditeException("Module SSV à tracer ne peut prendre la valeur : " + code);
	}
	
	public static ModuleTraceSSV getFromName(String name) throws ValeurChampInterditeException {
		for (ModuleTraceSSV n : ModuleTraceSSV.values()) {
			if (name.equals(n.name())) {
				return n;
			}
		}
		throw new ValeurChampInterditeException("Module SSV à tracer ne peut prendre la valeur : " + name);
	}
	
	public static String serializer(ModuleTraceSSV cs) {
		return String.valueOf(cs.getCode());
	}
	
	/**
	 * Text that cannot be parsed, such as "abc", and values beyond the short range, such as
	 * "70000", both raise NumberFormatException. That exception is rewrapped with the "must be
	 * numeric" message. "5" yields TRADUIRE_ARL, while "14" parses but fails the lookup with the
	 * other message.
	 */
	public static ModuleTraceSSV deserializer(String strCode) throws ValeurChampInterditeException {
		try {
			return getFromCode(Short.parseShort(strCode));
		} catch (NumberFormatException e) {
			throw new ValeurChampInterditeException("Module SSV à tracer doit être numérique : " + strCode);
		}
	}
}
