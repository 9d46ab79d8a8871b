package com.welnovia.areafse.commons.enums;

/**
 * The lifecycle of a sent file, from temporary through sent to delivered, rejected or failed.
 */
public enum EtatFichier {
	TMP,             // Fichier temporaire jusqu'à sa validation par le service informatique 
	FICHIER,         // Fichier créé et prêt à être expédié par le service informatique
	EXPEDIE,         // Fichier expédié mais mail non communiqué au service informatique
	ACHEMINE,        // Fichier acheminé
	DSN, 		     // Fichier mis à la disposition de la DSN
	REJETE,		     // Fichier rejeté par la DSN
	ARAN,		     // Fichier rapproché d'un AR_Acquittement Négatif.
	ERREUR_SMTP
}
