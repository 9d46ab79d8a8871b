/*
 * Pairs each region with a display label and a two-digit string code. getFromCode finds a constant
 * by exact code match, serializer writes the code and deserializer reads it back, so codes, not
 * labels, are the stored form. The TEST constant with code "99" resolves like any other.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum CodeRegion {

	ALSACE("Alsace", "42"),
	AQUITAINE("Aquitaine", "72"),
	AUVERGNE("Auvergne", "83"),
	BASSE_NORMANDIE("Basse-Normandie", "25"),
	BOURGOGNE("Bourgogne", "26"),
	BRETAGNE("Bretagne", "53"),
	CENTRE("Centre", "24"),
	CHAMPAGNE_ARDENNE("Champagne-Ardenne", "21"),
	CORSE("Corse", "94"),
	FRANCHE_COMTE("Franche-Comté", "43"),
	GUADELOUPE("Guadeloupe","01"),
	GUYANE("Guyane","03"),
	HAUTE_NORMANDIE("Haute-Normandie", "23"),
	IDF("Île-de-France", "11"),
	REUNION("La Réunion","04"),
	LANGUEDOC_ROUSSILLON("Languedoc-Roussillon", "91"),
	LIMOUSIN("Limousin", "74"),
	LORRAINE("Lorraine", "41"),
	MARTINIQUE("Martinique", "02"),
	MAYOTTE("Mayotte", "06"),
	MIDI_PYRENEES("Midi-Pyrénées", "73"),
	NORD_PAS_DE_CALAIS("Nord-Pas-de-Calais", "31"),
	PAYS_DE_LA_LOIRE("Pays de la Loire", "52"),
	PICARDIE("Picardie", "22"),
	POITOU_CHARENTES("Poitou-Charentes", "54"),
	PACA("Provence-Alpes-Côte d'Azur", "93"),
	RHONES_ALPES("Rhône-Alpes", "82"),

	TEST("Test", "99");//pour les tests uniquement

	/**
	 * Label for display only; no method here looks a constant up by it.
	 */
	private String libelle;

	private String code;

	private CodeRegion(String libelle, String code) {
		this.libelle = libelle;
		this.code = code;
	}

	/**
	 * Codes keep their leading zero, so "01" gives GUADELOUPE while "1" throws
	 * ValeurChampInterditeException. Codes that exist only in CodeRegion2016, such as "27", also
	 * throw here.
	 */
	public static CodeRegion getFromCode(String code) throws ValeurChampInterditeException {
		for (CodeRegion c : values()) {
			if (code.equals(c.code)) {
				return c;
			}
		}

		throw new ValeurChampInterditeException(
				"Code Région ne peut prendre la valeur : " + code);
	}


    public static String serializer(CodeRegion cs) {
    	return cs.getCode();
    }

    public static CodeRegion deserializer(String strName) throws ValeurChampInterditeException {
    	return getFromCode(strName);
    }



	public String getLibelle() {
		return libelle;
	}

	public String getCode() {
		return code;
	}


}
