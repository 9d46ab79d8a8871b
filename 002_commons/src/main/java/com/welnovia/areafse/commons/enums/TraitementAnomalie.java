/*
 * Converts constants to and from text by their declared names. Renaming a constant therefore
 * changes its serialized form and stops older text from being read.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum TraitementAnomalie {
    ATTENTE,
    RENVOI_AUTOMATIQUE,
    TRAITEMENT_MANUEL_OBLIGATOIRE,
    ACTION_PS,
    REFAIRE_LOT_PS,
    REFAIT_LOT_PS,
    TRAITEMENT_MANUEL_PS;

    /**
     * Matches name() exactly and case-sensitively, so "ATTENTE" matches and "attente" throws
     * ValeurChampInterditeException. Unlike valueOf, an unknown name raises this domain exception,
     * and null throws NullPointerException.
     */
    public static TraitementAnomalie getFromName(String name) throws ValeurChampInterditeException {
        for (TraitementAnomalie traitementAnomalie : values())
            if (name.equals(traitementAnomalie.name()))
                return traitementAnomalie;
        throw new ValeurChampInterditeException("Traitement Anomalie ne peut prendre la valeur : " + name);
    }

    public static String serializer(TraitementAnomalie cs) {
        return cs.name();
    }

    public static TraitementAnomalie deserializer(String name) throws ValeurChampInterditeException {
        return TraitementAnomalie.getFromName(name);
    }
}
