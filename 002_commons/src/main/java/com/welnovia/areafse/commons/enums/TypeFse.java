/*
 * Serializes three constants by name and reads them back by exact name lookup.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeFse {
    FSE_INITIALE,
    DRE_INITIALE,
    DRE_ANNULATION;

    /**
     * Case-sensitive scan over name(). Unknown names throw ValeurChampInterditeException, and null
     * throws NullPointerException.
     */
    public static TypeFse getFromName(String name) throws ValeurChampInterditeException {
        for (TypeFse typeFse : values())
            if (name.equals(typeFse.name()))
                return typeFse;
        throw new ValeurChampInterditeException("Type Fse ne peut prendre la valeur : " + name);
    }

    public static String serializer(TypeFse cs) {
        return cs.name();
    }

    public static TypeFse deserializer(String name) throws ValeurChampInterditeException {
        return TypeFse.getFromName(name);
    }
}
