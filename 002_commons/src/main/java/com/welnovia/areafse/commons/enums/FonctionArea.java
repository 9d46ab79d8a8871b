/*
 * Lists the Area functions and converts them to and from their constant names; serializer uses
 * name() and deserializer goes through getFromName.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum FonctionArea {
    AUTHENTIFIER,
    ENVOYER_MSG,
    RECEVOIR_MSG,
    MAJ_REFERENTIEL;

    /**
     * Case-sensitive: "ENVOYER_MSG" gives ENVOYER_MSG, while "envoyer_msg" or any name outside the
     * four constants throws ValeurChampInterditeException.
     */
    public static FonctionArea getFromName(String name) throws ValeurChampInterditeException {
        for (FonctionArea r : FonctionArea.values()) {
            if (name.equals(r.name())) {
                return r;
            }
        }
        throw new ValeurChampInterditeException("Fonction Area ne peut prendre la valeur : " + name);
    }

    public static String serializer(FonctionArea cs) {
        return cs.name();
    }

    public static FonctionArea deserializer(String name) throws ValeurChampInterditeException {
        return getFromName(name);
    }
}
