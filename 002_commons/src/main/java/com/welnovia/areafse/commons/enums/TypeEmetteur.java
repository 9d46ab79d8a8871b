/*
 * Serializes three constants by name and reads them back by exact name lookup.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeEmetteur {
    TP,
    TE,
    SI;

    /**
     * Compares the argument with each name(), so "TP" matches and "tp" throws
     * ValeurChampInterditeException.
     */
    public static TypeEmetteur getFromName(String strCode) throws ValeurChampInterditeException {
        for (TypeEmetteur typeEmetteur : values())
            if (strCode.equals(typeEmetteur.name()))
                return typeEmetteur;
        throw new ValeurChampInterditeException("Type Emetteur ne peut prendre la valeur : " + strCode);
    }

    public static String serializer(TypeEmetteur cs) {
        return cs.name();
    }

    public static TypeEmetteur deserializer(String strCode) throws ValeurChampInterditeException {
        return getFromName(strCode);
    }
}
