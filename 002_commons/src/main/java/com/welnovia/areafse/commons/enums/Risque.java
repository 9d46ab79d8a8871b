/*
 * Pairs each constant with a string code and converts through it: serializer returns the code, and
 * deserializer looks it up.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum Risque {
    MALADIE(""),
    MATERNITE(""),
    ACCIDENT_TRAVAIL(""),
    SMG(""),
    PREVENTION("");


    private final String code;

    Risque(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the first constant in declaration order whose code equals the argument. Unmatched
     * text throws ValeurChampInterditeException, and null throws NullPointerException.
     */
    public static Risque getFromCode(String code) throws ValeurChampInterditeException {
        for (Risque risque : values())
            if (code.equals(risque.code))
                return risque;
        throw new ValeurChampInterditeException("Risque ne peut prendre la valeur : " + code);
    }

    public static String serializer(Risque cs) {
        return cs.getCode();
    }

    public static Risque deserializer(String strCode) throws ValeurChampInterditeException {
        return Risque.getFromCode(strCode);
    }
}
