/*
 * Five family constants with no attached code or parsing helpers.
 */
package com.welnovia.areafse.commons.enums;

public enum Famille {
    PRESCRIPTEUR,
    AUXILIAIRE,
    PHARMACIEN,
    LABORATOIRE,
    FOURNISSEUR
}
