package com.welnovia.areafse.commons.enums;

/**
 * A quarantine entry only ever moves from NOUVEAU to TRAITE.
 */
public enum EtatQuarantaine {
    NOUVEAU,             // Fichier présent dans le répertoire récepteur non traité par le service informatique.
    TRAITE              // Fichier détecté et déplacé en quarantaine
}
