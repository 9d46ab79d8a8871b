/*
 * Each constant holds a byte array, but text conversion uses only the constant name. The array is
 * reachable solely through getTypeAppli.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeApplication {
    TLA_MULTICARTE(new byte[]{}),
    EI96_MULTICARTE(new byte[]{}),
    EI96(new byte[]{}),
    EI96_TLA(new byte[]{});

    /**
     * Set once from the constructor argument.
     */
    private final byte[] typeAppli;

    TypeApplication(byte[] typeAppli) {
        this.typeAppli = typeAppli;
    }

    /**
     * Hands back the constant's own array, so a caller writing into it changes what every later
     * user of that constant sees.
     */
    public byte[] getTypeAppli() {
        return typeAppli;
    }

    /**
     * Matches name() exactly and case-sensitively. Unknown text throws
     * ValeurChampInterditeException, and null throws NullPointerException.
     */
    public static TypeApplication getFromName(String name) throws ValeurChampInterditeException {
        for (TypeApplication typeApplication : values())
            if (name.equals(typeApplication.name()))
                return typeApplication;
        throw new ValeurChampInterditeException("Type Application ne peut prendre la valeur : " + name);
    }

    public static String serializer(TypeApplication cs) {
        return cs.name();
    }

    public static TypeApplication deserializer(String name) throws ValeurChampInterditeException {
        return TypeApplication.getFromName(name);
    }
}
