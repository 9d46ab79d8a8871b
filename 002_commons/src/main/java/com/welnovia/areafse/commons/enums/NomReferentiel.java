/*
 * Names the reference tables by constant, each with a descriptive detail string read through
 * getDetail. Lookup is by exact constant name through getFromName, and this enum has no serializer
 * or deserializer pair.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum NomReferentiel {
	
	ORGADEST("Table des organismes obligatoires AMO"),
	CONVENTIONS("Table des conventions des complémentaires en Gestion Unique"),
	REGROUPEMENTS("Table des regroupements des complémentaires en Gestion Unique"),
	CORRESPONDANCES("Table des correspondances des complémentaires en Gestion Unique"),
	CONV_AOL("Table des conventions des complémentaires Area OnLine"),
	BDD_AREAFSE("Référentiel AreaFSE"),
	CONV_DRE("Table des conventions des complémentaires en Gestion Séparée"),
	REGROUP_DRE("Table des regroupements des complémentaires en Gestion Séparée");
	
	/**
	 * Description only, not used for lookup, so getFromName("Référentiel AreaFSE") throws instead
	 * of returning BDD_AREAFSE.
	 */
	private final String detail;
	
	private NomReferentiel(String detail) {
		this.detail = detail;
	}
	
	public static NomReferentiel getFromName(String name) throws ValeurChampInterditeException {
		for (NomReferentiel n : NomReferentiel.values()) {
			if (name.equals(n.name())) {
				return n;
			}
		}
		throw new ValeurChampInterditeException("Nom Referentiel ne peut prendre la valeur : " + name);
	}
	
	public String getDetail() {
		return detail;
	}
}
