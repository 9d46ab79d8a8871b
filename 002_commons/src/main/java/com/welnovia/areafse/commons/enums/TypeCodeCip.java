/*
 * Pairs each constant with a string code and converts through it: serializer emits the code, and
 * deserializer resolves it via getFromCode.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeCodeCip {
    CIP_MED_ALLOPATHIQUE_7_CAR(""),
    CIP_MED_13_CAR(""),
    CIP_MED_HOMEO_7_CAR_PETIT_LABO("6"),
    CIP_MED_HOMEO_7_CAR_GRAND_LABO("7");

    private final String code;

    TypeCodeCip(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the first constant in declaration order whose code equals the argument. "6" gives
     * CIP_MED_HOMEO_7_CAR_PETIT_LABO, "7" gives CIP_MED_HOMEO_7_CAR_GRAND_LABO, and any other
     * unmatched text throws ValeurChampInterditeException.
     */
    public static TypeCodeCip getFromCode(String code) throws ValeurChampInterditeException {
        for (TypeCodeCip typeCodeCip : values())
            if (code.equals(typeCodeCip.code))
                return typeCodeCip;
        throw new ValeurChampInterditeException("Type Code Cip Médicament ne peut prendre la valeur : " + code);
    }

    public static String serializer(TypeCodeCip cs) {
        return cs.getCode();
    }

    public static TypeCodeCip deserializer(String strCode) throws ValeurChampInterditeException {
        return getFromCode(strCode);
    }
}
