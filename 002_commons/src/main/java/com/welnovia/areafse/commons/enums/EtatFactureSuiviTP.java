package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

/**
 * The TP follow-up state of a whole invoice. EtatPartSuiviTP tracks the same follow-up for each
 * caisse.
 */
public enum EtatFactureSuiviTP {
    HORS_TP,           // Facture hors des lots du tiers payant (TP)
    EN_COURS,          // Facture d'individu concernée par le TP et dont la somme a été envoyée dans un lot d'acte
    PAYEE,             // Facture d'individu concernée par le TP et dont l'acte / les prestations ont été payés
    REJETEE,           // Facture d'individu concernée par le TP mais dont l'acte / les prestations ont été rejetés, d'où il n'y a pas de payement
    ANOMALIE;          // Facture d'individu historiquement identifiée en anomalie

	/**
	 * Exact, case-sensitive name match. A null name throws NullPointerException. An unknown name
	 * throws ValeurChampInterditeException.
	 */
	public static EtatFactureSuiviTP getFromName(String name) throws ValeurChampInterditeException {
        for (EtatFactureSuiviTP c : EtatFactureSuiviTP.values()) {
            if (name.equals(c.name())) {
                return c;
            }
        }
		throw new ValeurChampInterditeException("Etat Facture Suivi TP ne peut prendre la valeur : " + name);
	}

    /**
     * Stored as the constant name, so renaming or removing a constant stops stored values from
     * being read back.
     */
    public static String serializer(EtatFactureSuiviTP cs) {
        return cs.name();
    }

    public static EtatFactureSuiviTP deserializer(String strName) throws ValeurChampInterditeException {
        return getFromName(strName);
    }
}
