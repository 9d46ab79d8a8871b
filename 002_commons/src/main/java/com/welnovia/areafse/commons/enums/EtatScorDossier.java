package com.welnovia.areafse.commons.enums;

/**
 * Each dossier state carries a CodeActionScor. Most map to EN_COURS, so an action cannot be turned
 * back into a state.
 */
public enum EtatScorDossier {
    NEW(CodeActionScor.EN_COURS),                        // Etat de création du dossier - Etat initial avant VDE
    LOT(CodeActionScor.EN_COURS),                        // Etat du dossier après le lotissement (ce qui implique déjà qu'il y ait a minima une contre mesure, elle-même sur anomalie)
    A_TRANSMETTRE(CodeActionScor.EN_COURS),              // Etat du dossier avant de l'intégrer dans une Ponctuelle pour un acheminement
    EMIS(CodeActionScor.EN_COURS),                       // Etat du dossier une fois dans une ponctuelle pas encore émise (pas encore passée en TMP)
    EMIS_ATTENTE(CodeActionScor.EN_COURS),               // Etat du dossier une fois la ponctuelle validée et "totalement" transmise (tous les fichiers SCOR sur le FTP et la liste)
    A_RECONSTITUER(CodeActionScor.EN_COURS),             // Etat du dossier, à partir d'une contrainte SCOR s'il est concerné seulement (en cas de suppression par exemple)
    RECONSTITUE(CodeActionScor.EN_COURS),                // Etat du dossier une fois la contrainte rejouée avec succès.
    A_RETRANSMETTRE(CodeActionScor.EN_COURS),            // Etat du dossier suite à l'objet d'une contrainte et alors intégré dans une Ponctuelle sur le TMP (ex: suppression pour délais excédés)
    RETRANSMIS(CodeActionScor.EN_COURS),                 // Etat du dossier une fois dans la nouvelle Ponctuelle Tous les fichiers SCOR sont physiquement sur le FTP
    REEMIS_ATTENTE(CodeActionScor.EN_COURS),             // Etat du dossier une fois la ponctuelle validée et "totalement" retransmise (dans la liste ET archivée sur le FTP)
    ARCHIVE(CodeActionScor.RECU_AMO),                   // Etat du dossier une fois la ponctuelle reçue de la part de la CPAM et l'AR donné à la CAISSE
    A_TRAITER_MANUELLEMENT_PAPIER(CodeActionScor.EN_COURS),  // Etat du dossier pour lequel il faut agir MANUELLEMENT (côté papier, signature électronique)
    COLLECTE_PAPIER(CodeActionScor.A_IMPRIMER),          // Etat du dossier indiquant qu'il est ajouté à un LOT papier
    A_TRAITER_MANUELLEMENT_CD(CodeActionScor.EN_COURS),      // Etat du dossier pour lequel il faut agir MANUELLEMENT en dernier recours (A Eviter)
    SAUVEGARDE_POUR_CD(CodeActionScor.EN_COURS),         // Etat du dossier une fois le dossier sauvegardé sur un répertoire volumineux pour graver ses images sur CD
    ARCHIVE_CD(CodeActionScor.A_GRAVER);                // Etat du dossier une fois ses images gravées sur CD/les fichiers Kmax mis sur le FTP

    /**
     * Fixed for each constant and set in the constructor, so it never changes.
     */
    private final CodeActionScor action;

    private EtatScorDossier(CodeActionScor action) {
        this.action = action;
    }

    public CodeActionScor getAction() {
        return action;
    }

    /**
     * Writes the state name. There is no matching deserializer in this enum.
     */
    public static String serializer(EtatScorDossier cs) {
        return cs.name();
    }

    /**
     * Writes the action name, not the state name. Many states give "EN_COURS", so the state cannot
     * be recovered from this value.
     */
    public static String codeActionSerializer(EtatScorDossier cs) {
        return cs.action.name();
    }
}
