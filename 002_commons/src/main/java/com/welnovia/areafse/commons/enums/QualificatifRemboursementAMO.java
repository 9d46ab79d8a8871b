/*
 * Declares two constants only, with no code and no conversion methods.
 */
package com.welnovia.areafse.commons.enums;

public enum QualificatifRemboursementAMO {
    REMBOURSABLE_AMO,
    NON_REMBOURSABLE_AMO
}
