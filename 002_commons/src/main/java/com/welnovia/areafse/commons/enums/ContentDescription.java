/*
 * Pairs a nature with an optional norme to build the Content-Description code used in file
 * headers, and parses such codes back. The constructor derives the code once, and getFromCode,
 * serializer and deserializer all work from that derived value.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

/** Content-Description pour le header des fichiers */

public enum ContentDescription {
	/**
	 * TEST and DEMO variants keep the norme and only suffix the nature, so every code stays
	 * distinct: FSE gives "FSE/B2" and FSE_TEST gives "FSETEST/B2".
	 */
	FSE("FSE","B2"),
	DRE("DRE","DR"),
	ARL("ARL","NOEMIE"),
    ARL_DRE("ARLDRE","NOEMIE"), // <= ARL des DRE (Retours NOEMIE)
    NOEMIE("RSP","NOEMIE"),
    NOEMIE_DRE("RSPDRE", "NOEMIE"),
	
	FSE_TEST("FSETEST","B2"),
	DRE_TEST("DRETEST","DR"),
	ARL_TEST("ARLTEST","NOEMIE"),
    ARL_DRE_TEST("ARLDRETEST", "NOEMIE"),
    NOEMIE_TEST("RSPTEST","NOEMIE"),
    NOEMIE_DRE_TEST("RSPDRETEST", "NOEMIE"),
	
	FSE_DEMO("FSEDEMO","B2"),
	DRE_DEMO("DREDEMO","DR"),
	ARL_DEMO("ARLDEMO","NOEMIE"),
    ARL_DRE_DEMO("ARLDREDEMO", "NOEMIE"),
    NOEMIE_DEMO("RSPDEMO","NOEMIE"),
    NOEMIE_DRE_DEMO("RSPDREDEMO", "NOEMIE"),

    FICHIER_UNIQUE("FACTURE","SV"),
	
	AR_P("SERVICE","AR_PROVISOIRE"),
    REJET_SMTP("SERVICE", "REJET_SMTP"),
    REJET_FICHIER("SERVICE", "REJET_FICHIER"),
	REJET_CHIFFREMENT("SERVICE", "REJET_CHIFFREMENT"),
	CHIFFREMENT("SERVICE", "CHIFFREMENT"),
	FICHIER_NORME("SERVICE", "FICHIER_NORME"),
		
	DEMANDE_DLOI("DEMANDE", "dLOI"),
	REPONSE_DLOI("REPONSE", "dLOI"),

	REPONSE_ARAN("REPONSE", "ARAN"),
	
	ART_XX("ART","XX"),
	ART_IF("ART","IF"),
	ART_MK("ART","MK"),
	ART_OO("ART","OO"),
	ART_OY("ART","OY"),
	ART_PE("ART","PE"),
	ART_LB("ART","LB"),
	ART_PH("ART","PH"),
	ART_FR("ART","FR"),
	ART_ER("ART","ER"),
	ART_CP("ART","CP"),
	ART_CS("ART","CS"),
	ART_CT("ART","CT"),
	
	// Dématérialisation des prescriptions
	ORDO("ORDO","SEH"),
	ORDO_TEST("ORDOTEST","SEH"),
	ARLSEH("ARL","SEH"),
	ARLSEH_TEST("ARLTEST","SEH"),

	CESI("CESI","XML"),
	CESI_TEST("CESITEST","XML"),

	// Sans norme : le code se limite à la nature
	ARLRR("ARLRR", null),
	ARLRR_TEST("ARLRRTEST", null);

	private final String nature;
	private final String norme;
	/**
	 * Derived in the constructor from nature and norme, never set on its own.
	 */
	private final String code;
	
	private ContentDescription(String nature, String norme) {
		this.nature=nature;
		this.norme = norme;
		// A null norme leaves the nature alone as the code; otherwise nature and norme are joined
		// by '/', e.g. ("REPONSE","ARAN") gives "REPONSE/ARAN".
		this.code = norme == null ? nature : nature + '/' + norme;
	}

	public String getNature() {
		return nature;
	}

	public String getNorme() {
		return norme;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Ignores case and trims the stored code but not the input, so "reponse/dloi" gives
	 * REPONSE_DLOI while " REPONSE/dLOI" throws ValeurChampInterditeException; a null input throws
	 * NullPointerException.
	 */
	public static ContentDescription getFromCode(String code) throws ValeurChampInterditeException {
		for (ContentDescription n : ContentDescription.values()) {
			if (code.equalsIgnoreCase(n.code.trim())) {
				return n;
			}
		}
		throw new ValeurChampInterditeException("Content-Description ne peut prendre la valeur : " + code);
	}

	public static String serializer(ContentDescription cs) {
		return cs.getCode();
	}

	public static ContentDescription deserializer(String strCode) throws ValeurChampInterditeException {
		return getFromCode(strCode);
	}
}
