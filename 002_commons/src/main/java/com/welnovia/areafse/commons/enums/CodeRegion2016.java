/*
 * Same label-and-code layout and lookup as CodeRegion, but over a different region set. Several
 * labels here join CodeRegion labels, such as Nord-Pas-de-Calais-Picardie, under codes of their
 * own. serializer writes the code, and deserializer resolves it through getFromCode.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum CodeRegion2016 {
	
	GUADELOUPE("Guadeloupe","01"),
	MARTINIQUE("Martinique", "02"),
	GUYANE("Guyane","03"),
	LA_REUNION("La Réunion","04"),
	MAYOTTE("Mayotte","06"),
	ILE_DE_FRANCE("Île-de-France","11"),
	CENTRE_VAL_DE_LOIRE("Centre-Val de Loire","24"),
	BOURGOGNE_FRANCHE_COMTE("Bourgogne-Franche-Comté", "27"),
	NORMANDIE("Normandie","28"),
	NORD_PAS_DE_CALAIS_PICARDIE("Nord-Pas-de-Calais-Picardie", "32"),
	ALSACE_CHAMPAGNE_ARDENNE_LORRAINE("Alsace-Champagne-Ardenne-Lorraine", "44"),
	PAYS_DE_LA_LOIRE("Pays de la Loire", "52"),
	BRETAGNE("Bretagne", "53"),
	/**
	 * Code "75" does not appear in CodeRegion, whose Aquitaine, Limousin and Poitou-Charentes
	 * entries use "72", "74" and "54".
	 */
	AQUITAINE_LIMOUSIN_POITOU_CHARENTES("Aquitaine-Limousin-Poitou-Charentes", "75"),
	LANGUEDOC_ROUSSILLON_MIDI_PYRENEES("Languedoc-Roussillon-Midi-Pyrénées", "76"),
	AUVERGNE_RHONE_ALPES("Auvergne-Rhône-Alpes", "84"),
	PROVENCE_ALPES_COTE_D_AZUR("Provence-Alpes-Côte d'Azur", "93"),
	CORSE("Corse", "94"),
	
	TEST("Test", "99");//pour les tests uniquement

	private String libelle;

	private String code;

	private CodeRegion2016(String libelle, String code) {
		this.libelle = libelle;
		this.code = code;
	}

	/**
	 * Codes shared with CodeRegion, such as "93" or "52", resolve in both enums. "42" resolves
	 * only in CodeRegion and throws ValeurChampInterditeException here.
	 */
	public static CodeRegion2016 getFromCode(String code) throws ValeurChampInterditeException {
		for (CodeRegion2016 c : values()) {
			if (code.equals(c.code)) {
				return c;
			}
		}

		throw new ValeurChampInterditeException(
				"Code Région ne peut prendre la valeur : " + code);
	}


    public static String serializer(CodeRegion2016 cs) {
    	return cs.getCode();
    }

    public static CodeRegion2016 deserializer(String strName) throws ValeurChampInterditeException {
    	return getFromCode(strName);
    }



	public String getLibelle() {
		return libelle;
	}

	public String getCode() {
		return code;
	}


}
