/*
 * Converts prestation families to and from their constant names, serializer emitting name() and
 * deserializer delegating to getFromName.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum FamillePrestation {
    AUDI,
    OPTI,
    LPPS,
    AUTRES;

    /**
     * Exact name match, so "OPTI" gives OPTI while "opti" throws ValeurChampInterditeException; a
     * null name throws NullPointerException.
     */
    public static FamillePrestation getFromName(String name) throws ValeurChampInterditeException {
        for (FamillePrestation r : FamillePrestation.values()) {
            if (name.equals(r.name())) {
                return r;
            }
        }
        throw new ValeurChampInterditeException("Famille Prestation ne peut prendre la valeur : " + name);
    }

    public static String serializer(FamillePrestation cs) {
        return cs.name();
    }

    public static FamillePrestation deserializer(String name) throws ValeurChampInterditeException {
        return getFromName(name);
    }
}
