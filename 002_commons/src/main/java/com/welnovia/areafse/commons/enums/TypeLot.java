/*
 * Serializes two constants by name and reads them back by exact name lookup.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeLot {
    LOT_FSE,
    LOT_DRE;

    /**
     * Case-sensitive match on name(). Any other text throws ValeurChampInterditeException, and
     * null throws NullPointerException.
     */
    public static TypeLot getFromName(String name) throws ValeurChampInterditeException {
        for (TypeLot typeLot : values())
            if (name.equals(typeLot.name()))
                return typeLot;
        throw new ValeurChampInterditeException("Type Lot ne peut prendre la valeur : " + name);
    }

    public static String serializer(TypeLot cs) {
        return cs.name();
    }

    public static TypeLot deserializer(String name) throws ValeurChampInterditeException {
        return getFromName(name);
    }
}
