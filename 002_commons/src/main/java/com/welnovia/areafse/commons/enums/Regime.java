/*
 * Maps each constant to a two-digit string code. serializer emits the code, and deserializer
 * resolves it by exact lookup.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum Regime {
    REGIME_GENERAL("01"),
    REGIME_AGRICOLE("02"),
    RSI("03"),
    SNCF("04"),
    RATP("05"),
    ENIM("06"),
    REGIME_MINIER("07"),
    CNMSS("08"),
    CRPCEN("10"),
    ASSEMBLEE_NATIONALE("14"),
    SENAT("15"),
    PORT_AUTONOME_BORDEAUX("16"),
    CFE("17"),
    CAVIMAC("90"),
    MGEN("91"),
    MGPTT("92"),
    MGP("93"),
    MFP("94"),
    MNH("95"),
    MNAM("96"),
    SECTION_LOCALE_MUTUALISTE("99");

    private final String code;

    Regime(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Compares text and not numbers, so "01" gives REGIME_GENERAL while "1" throws
     * ValeurChampInterditeException. The codes have gaps (09, 11 to 13, 18 to 89, 97, 98), and
     * those throw as well.
     */
    public static Regime getFromCode(String code) throws ValeurChampInterditeException {
        for (Regime regime : values())
            if (code.equals(regime.code))
                return regime;
        throw new ValeurChampInterditeException("Code Régime ne peut prendre la valeur : " + code);
    }

    public static String serializer(Regime cs) {
        return cs.getCode();
    }

    public static Regime deserializer(String strCode) throws ValeurChampInterditeException {
        return getFromCode(strCode);
    }
}
