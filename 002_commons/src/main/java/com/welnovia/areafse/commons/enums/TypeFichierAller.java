/*
 * Declares three constants only, with no code and no conversion methods.
 */
package com.welnovia.areafse.commons.enums;

public enum TypeFichierAller {
    B2,
    DRE,
    UNIQUE
}
