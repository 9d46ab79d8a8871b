/*
 * Converts general functional groups to and from their constant names; serializer writes name()
 * and deserializer delegates to getFromName, so any serialized value parses back to its constant.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum GroupeFonctionnelGeneral {
    FORFAIT_TECHNIQUE,
    INDEMNITES_DEPLACEMENT,
    MEDICAMENT,
    OPTIQUE,
    PERMANENCE_SOINS,
    SD_SMG,
    SOINS_DENTAIRES,
    DEPASSEMENT,
    TELEMEDECINE,
    AUDIO_PROTHESE;

    /**
     * Exact scan over the ten constants: "SD_SMG" gives SD_SMG, "sd_smg" throws
     * ValeurChampInterditeException, and null throws NullPointerException.
     */
    public static GroupeFonctionnelGeneral getFromName(String name) throws ValeurChampInterditeException {
        for (GroupeFonctionnelGeneral c : GroupeFonctionnelGeneral.values()) {
            if (name.equals(c.name())) {
                return c;
            }
        }
        throw new ValeurChampInterditeException("Groupe Fonctionnel G\u00e9n\u00e9ral ne peut prendre la valeur : " + name);
    }

    public static String serializer(GroupeFonctionnelGeneral cs) {
        return cs.name();
    }

    public static GroupeFonctionnelGeneral deserializer(String strName) throws ValeurChampInterditeException {
        return getFromName(strName);
    }
}
