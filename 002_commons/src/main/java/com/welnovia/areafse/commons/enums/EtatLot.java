package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

/**
 * The state of a batch, persisted by name. The RENVOYER_LOT_AUTO_* states record why a batch was
 * resent automatically.
 */
public enum EtatLot {
    TMP,
    LOT,             // Etat du message en rapport avec l'activité du service informatique:
    FICHIER,         //   - Les Insis les plus anciens correspondent au LOT dont l'état est défini ici
    EXPEDIE,
    REEXPEDIE,
    ACHEMINE,
    ARL_POSITIF,     // ARL OK reçu
    ACQUITTE,        // ARL OK rapproché
    ARL_NEGATIF,     // ARL NOK relevé
    RSP,
    AR_PROVISOIRE,   // AR Provisoire reçu
    ABSENCE_ARL_MANUEL_OBLIGATOIRE,
    ABSENCE_ARL_RENVOYER_LOT,
    DSN,
    REJETE,
    RENVOYER_LOT_AUTO_DSN,
    RENVOYER_LOT_AUTO_REJET,
    RENVOYER_LOT_AUTO_ERREUR_SMTP,
    ERREUR_SMTP;

    /**
     * Exact, case-sensitive name match. A null name throws NullPointerException. An unknown name
     * throws ValeurChampInterditeException.
     */
    public static EtatLot getFromName(String name) throws ValeurChampInterditeException {
        for (EtatLot c : EtatLot.values()) {
            if (name.equals(c.name())) {
                return c;
            }
        }
        throw new ValeurChampInterditeException("Etat Lot ne peut prendre la valeur : " + name);
    }

    /**
     * Stored as the constant name, so renaming a constant breaks values already written.
     */
    public static String serializer(EtatLot cs) {
        return cs.name();
    }

    public static EtatLot deserializer(String strName) throws ValeurChampInterditeException {
        return getFromName(strName);
    }
}
