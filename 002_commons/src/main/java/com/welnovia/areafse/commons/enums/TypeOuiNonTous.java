/*
 * Maps four constants to short codes 0 to 3 and converts through decimal text in both directions.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeOuiNonTous {
    NON((short)0),
    OUI((short)1),
    NON_TOUS((short)2),
    OUI_TOUS((short)3);

    private final short code;

    TypeOuiNonTous(short code) {
        this.code = code;
    }

    public short getCode() {
        return code;
    }

    /**
     * Any short outside 0 to 3 has no constant and throws ValeurChampInterditeException.
     */
    public static TypeOuiNonTous getFromCode(short code) throws ValeurChampInterditeException {
        for (TypeOuiNonTous typeOuiNonTous : values())
            if (code == typeOuiNonTous.code)
                return typeOuiNonTous;
        throw new ValeurChampInterditeException("Oui/Non/Tous ne peut prendre la valeur : " + code);
    }

    public static String serializer(TypeOuiNonTous cs) {
        return String.valueOf(cs.getCode());
    }

    /**
     * "2" parses and gives NON_TOUS. "4" parses but fails the lookup. "oui", null or out-of-range
     * text raise NumberFormatException, which is rethrown as ValeurChampInterditeException.
     */
    public static TypeOuiNonTous deserializer(String strCode) throws ValeurChampInterditeException {
        try {
            return getFromCode(Short.parseShort(strCode));
        } catch (NumberFormatException e) {
            throw new ValeurChampInterditeException("Code Agrément doit être numérique : " + strCode);
        }
    }
}
