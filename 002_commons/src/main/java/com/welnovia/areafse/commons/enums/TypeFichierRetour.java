/*
 * Converts its constants to and from text by declared name, so the serialized form is exactly the
 * Java identifier.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeFichierRetour {
    ARL,
    ARLDRE,
    AR_P,
    RSP,
    RSPDRE,
    CONVENTION,
    REGROUPEMENT,
    REJET,
    ART,
    SCOR_ARL,
    SCOR_REJET_FICHIER,
    SCOR_REJET_SMTP,
    SCOR_CHIFFREMENT,
    SCOR_AR_P,
    CESI_ARL,
    CESI_REJET,
    NON_SV;

    /**
     * Scans name() case-sensitively, so "SCOR_ARL" matches, while "scor_arl" or "SCOR-ARL" throw
     * ValeurChampInterditeException. Null throws NullPointerException.
     */
    public static TypeFichierRetour getFromName(String strCode) throws ValeurChampInterditeException {
        for (TypeFichierRetour typeFichierRetour : values())
            if (strCode.equals(typeFichierRetour.name()))
                return typeFichierRetour;
        throw new ValeurChampInterditeException("Type Fichier Retour ne peut prendre la valeur : " + strCode);
    }

    public static String serializer(TypeFichierRetour cs) {
        return cs.name();
    }

    public static TypeFichierRetour deserializer(String strCode) throws ValeurChampInterditeException {
        return getFromName(strCode);
    }
}
