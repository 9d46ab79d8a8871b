/*
 * Gives each constant a string code and converts between the two. serializer returns the code
 * through getCode, and deserializer resolves text through getFromCode, so stored text is the code
 * and not the constant name.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum QualificatifDepense {
    ENTENTE_DIRECTE(""),
    EXIGENCE_PARTICULIERE(""),
    DEPLACEMENT_NON_PRESCRIT(""),
    GRATUIT(""),
    NON_REMBOURSABLE(""),
    DEPASSEMENT_AUTORISE(""),
    DEPASSEMENT_MAITRISE(""),
    DEPASSEMENT_AUTORISE_ET_ENTENTE_DIRECTE(""),
    DEPASSEMENT_MAITRISE_ET_EXIGENCE_PARTICULIERE(""),
    SOUMIS_ACCORD_PEC_SMG("");

    /**
     * Written out on serialization and compared case-sensitively on deserialization.
     */
    private final String code;

    QualificatifDepense (String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * argument. Unmatched text throws ValeurChampInterditeException, and a null argument throws
     * NullPointerException.
     */
    public static QualificatifDepense getFromCode(String code) throws ValeurChampInterditeException {
        for (QualificatifDepense qualificatifDepense : values())
            if (code.equals(qualificatifDepense.code))
                return qualificatifDepense;
        throw new ValeurChampInterditeException("Qualificatif de dépense ne peut prendre la valeur : " + code);
    }

    public static String serializer(QualificatifDepense cs) {
        return cs.getCode();
    }

    public static QualificatifDepense deserializer(String strCode) throws ValeurChampInterditeException {
        return QualificatifDepense.getFromCode(strCode);
    }
}
