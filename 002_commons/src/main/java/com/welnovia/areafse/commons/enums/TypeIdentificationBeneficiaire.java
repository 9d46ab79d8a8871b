/*
 * Pairs each of the two constants with a string code. serializer returns the code, and
 * deserializer resolves text back through getFromCode.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeIdentificationBeneficiaire {
    ASSURE(""),
    AYANT_DROIT("");

    private final String code;

    TypeIdentificationBeneficiaire(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the first constant in declaration order whose code equals the argument. Text
     * matching neither code throws ValeurChampInterditeException, and null throws
     * NullPointerException.
     */
    public static TypeIdentificationBeneficiaire getFromCode(String code) throws ValeurChampInterditeException {
        for (TypeIdentificationBeneficiaire typeIdentificationBeneficiaire : values())
            if (code.equals(typeIdentificationBeneficiaire.code))
                return typeIdentificationBeneficiaire;
        throw new ValeurChampInterditeException("Type Identification Bénéficiaire ne peut prendre la valeur : " + code);
    }

    public static String serializer(TypeIdentificationBeneficiaire cs) {
        return cs.getCode();
    }

    public static TypeIdentificationBeneficiaire deserializer(String strCode) throws ValeurChampInterditeException {
        return TypeIdentificationBeneficiaire.getFromCode(strCode);
    }
}
