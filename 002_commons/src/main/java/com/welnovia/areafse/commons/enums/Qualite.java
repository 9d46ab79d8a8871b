/*
 * Maps each constant to a short numeric code. serializer writes that code as decimal text, and
 * deserializer parses the text back through getFromCode.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum Qualite {
    ASSURE((short)0),
    ASCENDANT_DESCENDANT_COLATERAUX((short)1),
    CONJOINT((short)2),
    CONJOINT_DIVORCE((short)3),
    CONCUBIN((short)4),
    CONJOINT_SEPARE((short)5),
    ENFANT((short)6),
    CONJOINT_VEUF((short)8),
    AUTRE_AYANT_DROIT((short)9);

    private final short code;

    Qualite(short code) {
        this.code = code;
    }

    public short getCode() {
        return code;
    }

    /**
     * Codes 0 to 6, 8 and 9 exist, so 7, negatives or values above 9 throw
     * ValeurChampInterditeException.
     */
    public static Qualite getFromCode(short code) throws ValeurChampInterditeException {
        for (Qualite qualite : values())
            if (code == qualite.code)
                return qualite;
        throw new ValeurChampInterditeException("Qualité Bénéficiaire ne peut prendre la valeur : " + code);
    }

    public static String serializer(Qualite cs) {
        return String.valueOf(cs.getCode());
    }

    /**
     * "08" parses to 8 and gives CONJOINT_VEUF. "7" parses but matches nothing, so the lookup's
     * exception propagates. Null, "x" or "40000" (beyond short range) raise NumberFormatException,
     * which is rethrown with the numeric message.
     */
    public static Qualite deserializer(String strCode) throws ValeurChampInterditeException {
        try {
            return Qualite.getFromCode(Short.parseShort(strCode));
        } catch (NumberFormatException e) {
            throw new ValeurChampInterditeException("Qualité Bénéficiaire doit être numérique : " + strCode);
        }
    }
}
