package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

/**
 * The state of an FSE. It is persisted by name through serializer and deserializer.
 */
public enum EtatFse {
	DESYNCHRO,       // au moins une contremesure est plus élevée que la facturation en cours (généralement en cas de re-croisement)
	CREER_LOT,
	LOT,             // Etat du message en rapport avec l'activité du service informatique:
	FICHIER,         //		- Les Insis les plus anciens correspondent au LOT dont l'état est défini ici
	EXPEDIE,
	REEXPEDIE,
	ACHEMINE,
	ARL_NEGATIF_A_TRAITER,
	ARL_POSITIF,
	REJETE_A_TRAITER,
	RSP,
	ACQUITTE,
	AR_PROVISOIRE,		
	REFAIRE_LOT,
	RENVOYER_LOT,
	MANUEL,
	MANUEL_OBLIGATOIRE,
	ERREUR;

	/**
	 * Exact, case-sensitive name match. A null name throws NullPointerException. An unknown name
	 * throws ValeurChampInterditeException.
	 */
	public static EtatFse getFromName(String name) throws ValeurChampInterditeException {
		for (EtatFse c : EtatFse.values()) {
			if (name.equals(c.name())) {
				return c;
			}
		}
		throw new ValeurChampInterditeException("Etat Lot FSE peut prendre la valeur : " + name);
	}

	/**
	 * Stored as the constant name, so a renamed constant stops stored values from being read.
	 */
	public static String serializer(EtatFse cs) {
		return cs.name();
	}

	public static EtatFse deserializer(String strName) throws ValeurChampInterditeException {
		return getFromName(strName);
	}
}
