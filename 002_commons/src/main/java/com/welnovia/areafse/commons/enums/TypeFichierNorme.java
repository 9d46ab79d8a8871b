/*
 * Pairs each constant with a string code, serializing to that code and deserializing by looking it
 * up.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeFichierNorme {
    CONVENTION(""),
    REGROUPEMENT("");

    private final String code;

    TypeFichierNorme(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the first constant in declaration order whose code equals the argument. Unmatched
     * text throws ValeurChampInterditeException, and null throws NullPointerException.
     */
    public static TypeFichierNorme getFromCode(String code) throws ValeurChampInterditeException {
        for (TypeFichierNorme typeFichierNorme : values())
            if (code.equals(typeFichierNorme.code))
                return typeFichierNorme;
        throw new ValeurChampInterditeException("Type Fichier Normé ne peut prendre la valeur : " + code);
    }

    public static String serializer(TypeFichierNorme cs) {
        return cs.getCode();
    }

    public static TypeFichierNorme deserializer(String strCode) throws ValeurChampInterditeException {
        return getFromCode(strCode);
    }
}
