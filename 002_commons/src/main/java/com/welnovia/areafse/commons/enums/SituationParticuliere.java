/*
 * Declares nine constants only, with no code and no conversion methods.
 */
package com.welnovia.areafse.commons.enums;

public enum SituationParticuliere {
    AUCUNE,
    CMU_C,
    SORTANT_CMU,
    AIDE_ACQUISITION_COMPLEMENTAIRE,
    AME_BASE,
    AME_COMPLEMENTAIRE,
    ACS_A,
    ACS_B,
    ACS_C
}
