/*
 * Maps constants to short numeric codes. serializer writes the code as decimal text, and
 * deserializer parses that text back through getFromCode.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeIdentificationStructure {
    CABINET_ADELI((short)0),
    FINESS((short)1),
    SIREN((short)2),
    SIRET((short)3),
    CABINET_RPPS((short)4),
    AUCUN((short)9);

    private final short code;

    TypeIdentificationStructure (short code) {
        this.code = code;
    }

    public short getCode() {
        return code;
    }

    /**
     * Known codes are 0 to 4 and 9, so 5 to 8 or any other short throw
     * ValeurChampInterditeException.
     */
    public static TypeIdentificationStructure getFromCode(short code) throws ValeurChampInterditeException {
        for (TypeIdentificationStructure typeIdentificationStructure : values())
            if (code == typeIdentificationStructure.code)
                return typeIdentificationStructure;
        throw new ValeurChampInterditeException("Type Identification Structure ne peut prendre la valeur : " + code);
    }

    public static String serializer(TypeIdentificationStructure cs) {
        return String.valueOf(cs.getCode());
    }

    /**
     * "03" parses to 3 and gives SIRET. "5" parses but matches nothing, so the lookup's exception
     * propagates. Null, non-numeric or out-of-short-range text raises NumberFormatException, which
     * is rethrown with the numeric message.
     */
    public static TypeIdentificationStructure deserializer(String strCode) throws ValeurChampInterditeException {
        try {
            return getFromCode(Short.parseShort(strCode));
        } catch (NumberFormatException e) {
            throw new ValeurChampInterditeException("Type Identification Structure doit être numérique : " + strCode);
        }
    }
}
