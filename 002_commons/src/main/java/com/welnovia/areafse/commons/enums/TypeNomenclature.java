/*
 * Converts six constants to and from text by their declared names.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeNomenclature {
    NGAP,
    LPP,
    FRAIS_PH,
    NABM,
    CCAM,
    TOUTES;

    /**
     * Matches name() exactly, so "CCAM" returns CCAM and "ccam" throws
     * ValeurChampInterditeException. Null throws NullPointerException.
     */
    public static TypeNomenclature getFromName(String name) throws ValeurChampInterditeException {
        for (TypeNomenclature typeNomenclature : values())
            if (name.equals(typeNomenclature.name()))
                return typeNomenclature;
        throw new ValeurChampInterditeException("Type Nomenclature ne peut prendre la valeur : " + name);
    }

    public static String serializer(TypeNomenclature cs) {
        return cs.name();
    }

    public static TypeNomenclature deserializer(String strName) throws ValeurChampInterditeException {
        return getFromName(strName);
    }
}
