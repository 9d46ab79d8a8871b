/*
 * Converts its three constants to and from text by their declared names.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TypeDestinataireArlSCOR {
    PS,
    OCT,
    PS_OCT;

    /**
     * Matches whole names, so "PS" returns PS and "PS_OCT" returns PS_OCT with no prefix matching.
     * Anything else throws ValeurChampInterditeException, and null throws NullPointerException.
     */
    public static TypeDestinataireArlSCOR getFromName(String name) throws ValeurChampInterditeException {
        for (TypeDestinataireArlSCOR typeDestinataireArlSCOR : values())
            if (name.equals(typeDestinataireArlSCOR.name()))
                return typeDestinataireArlSCOR;
        throw new ValeurChampInterditeException("Type Destinataire ARL SCOR ne peut prendre la valeur : " + name);
    }

    public static String serializer(TypeDestinataireArlSCOR cs) {
        return cs.name();
    }

    public static TypeDestinataireArlSCOR deserializer(String strName) throws ValeurChampInterditeException {
        return TypeDestinataireArlSCOR.getFromName(strName);
    }
}
