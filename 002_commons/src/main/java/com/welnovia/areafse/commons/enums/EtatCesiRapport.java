package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum EtatCesiRapport {
    TEMPORAIRE,        // Retour CESI non définitif
    EXPEDIE,           // Rapport CESI expédié
    ACCEPTE,           // Rapport CESI accepté par le CESI
    REJETE;            // Rapport CESI rejeté par le CESI

	/**
	 * Matches the exact, case-sensitive constant name. A null name throws NullPointerException.
	 */
	public static EtatCesiRapport getFromName(String name) throws ValeurChampInterditeException {
        for (EtatCesiRapport c : EtatCesiRapport.values()) {
            if (name.equals(c.name())) {
                return c;
            }
        }
		throw new ValeurChampInterditeException("Etat Cesi rapport ne peut prendre la valeur : " + name);
	}

    /**
     * Stored as the constant name, so renaming a constant breaks values already written.
     */
    public static String serializer(EtatCesiRapport cs) {
        return cs.name();
    }

    public static EtatCesiRapport deserializer(String strName) throws ValeurChampInterditeException {
        return getFromName(strName);
    }
}
