/*
 * Gives each constant a one-character code from '0' to '3', yet serializes and deserializes by
 * name. The char is therefore reachable only through getCode.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeFluxFormatage {
    AUCUN('0'),
    FSE_SEULE('1'),
    DRE_SEULE('2'),
    FSE_ET_DRE('3');

    /**
     * Assigned only by the constructor, and nothing here changes it afterwards.
     */
    private char code;

    TypeFluxFormatage(char code) {
        this.code = code;
    }

    public char getCode() {
        return code;
    }

    /**
     * "FSE_ET_DRE" returns FSE_ET_DRE, but "3" throws ValeurChampInterditeException, because the
     * lookup ignores the char code.
     */
    public static TypeFluxFormatage getFromName(String name) throws ValeurChampInterditeException {
        for (TypeFluxFormatage typeFluxFormatage : values())
            if (name.equals(typeFluxFormatage.name()))
                return typeFluxFormatage;
        throw new ValeurChampInterditeException("Type Flux Formatage ne peut prendre la valeur : " + name);
    }

    public static String serializer(TypeFluxFormatage cs) {
        return cs.name();
    }

    public static TypeFluxFormatage deserializer(String strName) throws ValeurChampInterditeException {
        return getFromName(strName);
    }
}
