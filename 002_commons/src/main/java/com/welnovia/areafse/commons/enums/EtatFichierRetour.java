package com.welnovia.areafse.commons.enums;

/**
 * The processing state of a received file. Only NOUVEAU is still waiting to be handled.
 */
public enum EtatFichierRetour {
	NOUVEAU,             // Fichier présent dans le répertoire récepteur non traité par le service informatique.
	TRAITE,              // Fichier décompressé, dézippé et rapproché sans anomalie
	IGNORE,              // Fichier ignoré (ex: autre que fichier ARL)
	ERREUR
}
