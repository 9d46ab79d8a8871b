package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

/**
 * The TP follow-up state of each caisse's part of an invoice. NON_CONCERNEE means the care
 * involved is outside TP altogether.
 */
public enum EtatPartSuiviTP {
    NON_CONCERNEE,     // Caisse d'une facture générant des soins non liés au tiers payant (TP) (Transport,...)
    HORS_TP,           // Caisse d'une facture contenant des soins liés au TP mais rendu hors du TP (ex: patients)
    EN_COURS,          // Caisse d'une facture concernée par le TP et dont la part a été envoyée dans un lot d'acte
    PAYEE,             // Caisse d'une facture concernée par le TP et dont l'acte / les prestations ont été payés
    REJETEE,           // Caisse d'une facture concernée par le TP et dont l'acte / les prestations ont été rejetés
    DIFFEREE,          // Caisse d'une facture concernée par le TP mais pour laquelle il faut intervenir manuellement.
    ANOMALIE;           // Caisse d'une facture concernée par le TP dont l'anomalie bloquante a été notifiée a posteriori de manière automatique

	/**
	 * Exact, case-sensitive name match. A null name throws NullPointerException. An unknown name
	 * throws ValeurChampInterditeException.
	 */
	public static EtatPartSuiviTP getFromName(String name) throws ValeurChampInterditeException {
        for (EtatPartSuiviTP c : EtatPartSuiviTP.values()) {
            if (name.equals(c.name())) {
                return c;
            }
        }
		throw new ValeurChampInterditeException("Etat Part Suivi TP ne peut prendre la valeur : " + name);
	}

    /**
     * Stored as the constant name, so renaming or removing a constant stops stored values from
     * being read back.
     */
    public static String serializer(EtatPartSuiviTP cs) {
        return cs.name();
    }

    public static EtatPartSuiviTP deserializer(String strName) throws ValeurChampInterditeException {
        return getFromName(strName);
    }
}
