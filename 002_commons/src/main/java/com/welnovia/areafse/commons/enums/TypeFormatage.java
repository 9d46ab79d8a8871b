/*
 * Declares two constants only, with no code and no conversion methods.
 */
package com.welnovia.areafse.commons.enums;

public enum TypeFormatage {
    DESYNCHRO,
    SECURISE
}
