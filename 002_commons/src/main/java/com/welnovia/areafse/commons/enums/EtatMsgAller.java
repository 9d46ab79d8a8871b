package com.welnovia.areafse.commons.enums;

/**
 * The lifecycle of an outgoing message. ERREUR_SMTP marks a failure when sending by mail.
 */
public enum EtatMsgAller {
    TMP,             // Fichier temporaire jusqu'à sa validation par le service informatique
    FICHIER,         // Fichier créé et prêt à être expédié par le service informatique
    EXPEDIE,         // Fichier expédié mais mail non communiqué au service informatique
    ACHEMINE,        // Fichier acheminé
    DSN,             // Fichier/Msg mis à la disposition de la DSN
    REJETE,          // Fichier/Msg rejeté par la DSN
    ERREUR_SMTP;     // Fichier rejeté par l'envoi de mail
}
