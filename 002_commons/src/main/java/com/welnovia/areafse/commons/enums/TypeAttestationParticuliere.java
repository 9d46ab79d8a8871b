/*
 * Converts constants to and from text by their declared names: serializer returns name(), and
 * deserializer calls getFromName.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeAttestationParticuliere {
    AUCUNE,
    CMU_C,
    AME_BASE,
    AME_COMPLEMENTAIRE,
    SORTANT_CMU,
    ACS_A,
    ACS_B,
    ACS_C;

    /**
     * Scans name() case-sensitively, so "CMU_C" returns CMU_C, while "cmu_c" throws
     * ValeurChampInterditeException. Null throws NullPointerException.
     */
    public static TypeAttestationParticuliere getFromName(String name) throws ValeurChampInterditeException {
        for (TypeAttestationParticuliere typeAttestationParticuliere : values())
            if (name.equals(typeAttestationParticuliere.name()))
                return typeAttestationParticuliere;
        throw new ValeurChampInterditeException("Type Attestation Complémentaire ne peut prendre la valeur : " + name);
    }

    public static String serializer(TypeAttestationParticuliere cs) {
        return cs.name();
    }

    public static TypeAttestationParticuliere deserializer(String strName) throws ValeurChampInterditeException {
        return TypeAttestationParticuliere.getFromName(strName);
    }
}
