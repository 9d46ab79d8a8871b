package com.welnovia.areafse.commons.enums;

/**
 * The lifecycle of a batch of SCOR dossiers. Its names largely mirror EtatScorDossier, but this
 * enum has no action and no serializer.
 */
public enum EtatScorLot {
    NEW,                    // Lot de dossiers nouvellement créé.
    NEW_RECONSTITUTION,     // Lot né d'une contrainte spécifique permettant de reconstituer les dossiers d'une contrainte. Il est soit émis soit retransmis
    /**
     * Set for a batch that got no acknowledgement because it was in a Ditera during a Cash cycle.
     */
    A_REFINALISER,          // Lot présent dans un Ditera au moment d'un cycle Cash et qui de fait, n'a pas eu d'acquittement
    A_RECONSTITUER,         // Lot objet d'une contrainte SCOR s'il est concerné seulement (en cas de suppression par exemple)
    RECONSTITUE,            // Lot reconstitué (pas encore intégré dans une ponctuelle)
    A_TRANSMETTRE,          // Lot donné au scor pour un acheminement (ITC ou Proxy dans le cas de factures déléguées)
    A_RETRANSMETTRE,        // Lot objet d'une contrainte et alors intégré dans une Ponctuelle sur le TMP (ex: suppression pour délais excédés)
    EMIS,                   // Lot dans une ponctuelle pas encore émise (pas encore passé en TMP)
    EMIS_ATTENTE,           // Lot objet d'une ponctuelle validée et "totalement" transmise (tous les fichiers SCOR sur le FTP et la liste)
    RETRANSMIS,             // Lot mis dans une nouvelle Ponctuelle Tous les fichiers SCOR sont physiquement sur le FTP
    REEMIS_ATTENTE,         // Lot objet d'une ponctuelle validée et "totalement" retransmise (dans la liste ET archivée sur le FTP)
    ARCHIVE,                // Lot objet d'une ponctuelle reçue de la CPAM et l'AR donné à la CAISSE
    A_TRAITER_MANUELLEMENT_PAPIER,   // Lot pour lequel il faut agir MANUELLEMENT (côté papier, signature électronique)
    COLLECTE_PAPIER,        // Lot ajouté à un LOT papier
    A_TRAITER_MANUELLEMENT_CD,       // Lot pour lequel il faut agir MANUELLEMENT en dernier recours (A Eviter)
    /**
     * The CD branch runs from A_TRAITER_MANUELLEMENT_CD through SAUVEGARDE_POUR_CD to ARCHIVE_CD.
     */
    SAUVEGARDE_POUR_CD,     // Le lot qui est dans un répertoire temporaire permettant de graver les images scannées sur CD
    ARCHIVE_CD              // Le lot qui a ses images scannées et gravées sur CD
}
