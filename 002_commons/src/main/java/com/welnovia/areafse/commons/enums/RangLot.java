/*
 * Maps the four constants to one-character codes "4" to "7" and converts both ways, using the code
 * as the text form.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum RangLot {
    LOT_COURANT_SERIE("4"),
    PREMIER_LOT_SERIE("5"),
    DERNIER_LOT_SERIE("6"),
    LOT_UNIQUE("7");

    private final String code;

    RangLot(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches exactly, so "4" gives LOT_COURANT_SERIE, while "04" or " 4" throw
     * ValeurChampInterditeException. Null throws NullPointerException.
     */
    public static RangLot getFromCode(String code) throws ValeurChampInterditeException {
        for (RangLot rangLot : values())
            if (code.equals(rangLot.code))
                return rangLot;
        throw new ValeurChampInterditeException("Rang Lot ne peut prendre la valeur : " + code);
    }

    public static String serializer(RangLot cs) {
        return cs.getCode();
    }

    public static RangLot deserializer(String strCode) throws ValeurChampInterditeException {
        return RangLot.getFromCode(strCode);
    }
}
