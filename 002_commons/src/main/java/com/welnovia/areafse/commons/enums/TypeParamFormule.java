/*
 * Pairs each constant with a string code. serializer returns the code, and deserializer resolves
 * text through getFromCode.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeParamFormule {
    MONTANT(""),
    POURCENTAGE("");

    private final String code;

    TypeParamFormule(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the first constant in declaration order whose code equals the argument. Unmatched
     * text throws ValeurChampInterditeException, and null throws NullPointerException.
     */
    public static TypeParamFormule getFromCode(String code) throws ValeurChampInterditeException {
        for (TypeParamFormule typeParamFormule : values())
            if (code.equals(typeParamFormule.code))
                return typeParamFormule;
        throw new ValeurChampInterditeException("Type Paramètre Formule ne peut prendre la valeur : " + code);
    }

    public static String serializer(TypeParamFormule cs) {
        return cs.getCode();
    }

    public static TypeParamFormule deserializer(String strCode) throws ValeurChampInterditeException {
        return getFromCode(strCode);
    }
}
