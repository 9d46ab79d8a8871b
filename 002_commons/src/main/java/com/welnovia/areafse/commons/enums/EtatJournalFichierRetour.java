package com.welnovia.areafse.commons.enums;

/**
 * A received-file journal entry only ever moves from NOUVEAU to TRAITE.
 */
public enum EtatJournalFichierRetour {
	NOUVEAU,             // Fichier présent dans le répertoire récepteur non traité par le service informatique.
	TRAITE
}
