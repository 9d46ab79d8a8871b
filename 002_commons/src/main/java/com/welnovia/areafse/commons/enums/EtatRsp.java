package com.welnovia.areafse.commons.enums;

/**
 * Tracks how far an RSP has got in being matched with its invoice. TMP comes before NOUVEAU.
 */
public enum EtatRsp {
    TMP,                 // RSP temporaire
    NOUVEAU,             // RSP nouveau sans contre-mesure (=> se rapprocher des factures)
    RAPPROCHE,           // RSP pris en compte une fois rapproché de la facture
    NON_RAPPROCHE        // > RSP non pris en compte par le rapprocheur de la facture
}
