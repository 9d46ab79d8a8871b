/*
 * Converts detailed functional groups to and from their constant names; serializer writes name()
 * and deserializer delegates to getFromName, so a serialized value always parses back to the same
 * constant.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum GroupeFonctionnelDetaille {
    CMU_C,
    FORFAIT_CMU,
    FORFAITAIRE,
    KILOMETRIQUE,
    LENTILLE,
    ODF,
    POUR_PRESTATION_NR,
    POUR_PRESTATION_R,
    PROTHETIQUES,
    VICTIME_ATTENTAT,
    TELECONSULTATION,
    TELEEXPERTISE,
    TELESURVEILLANCE;

    /**
     * Linear scan over the thirteen constants with exact matching: "ODF" gives ODF, while "Odf"
     * throws ValeurChampInterditeException.
     */
    public static GroupeFonctionnelDetaille getFromName(String name) throws ValeurChampInterditeException {
        for (GroupeFonctionnelDetaille c : GroupeFonctionnelDetaille.values()) {
            if (name.equals(c.name())) {
                return c;
            }
        }
        throw new ValeurChampInterditeException("Groupe Fonctionnel D\u00e9taill\u00e9 ne peut prendre la valeur : " + name);
    }

    public static String serializer(GroupeFonctionnelDetaille cs) {
        return cs.name();
    }

    public static GroupeFonctionnelDetaille deserializer(String strName) throws ValeurChampInterditeException {
        return getFromName(strName);
    }
}
