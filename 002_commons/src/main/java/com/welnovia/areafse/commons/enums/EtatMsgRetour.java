package com.welnovia.areafse.commons.enums;

/**
 * The state of an incoming message. TMP comes before NOUVEAU.
 */
public enum EtatMsgRetour {
    TMP,                 // Msg temporaire dans la table
    NOUVEAU,             // Msg présent dans la table non traité par le service informatique.
    TRAITE               // Msg décompressé, dézippé et rapproché sans anomalie
}
