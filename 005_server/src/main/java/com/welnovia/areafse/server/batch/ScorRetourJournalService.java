package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.commons.enums.EtatJournalFichierRetour;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;
import com.welnovia.areafse.server.dao.scor.ScorFichierRetourDao;
import com.welnovia.areafse.server.dao.scor.ScorJournalFichierRetourDao;
import com.welnovia.areafse.server.entity.ScorFichierArl;
import com.welnovia.areafse.server.entity.ScorFichierRetour;
import com.welnovia.areafse.server.entity.ScorJournalFichierRetour;
import com.welnovia.areafse.server.entity.ScorMsgRetour;

import java.sql.Timestamp;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service de gestion des fichiers retours envoyés par la plateforme SCOR
 *
 */
public final class ScorRetourJournalService {

    /**
     * Journal applicatif
     */
    private static final Logger logger = LoggerFactory.getLogger(ScorRetourJournalService.class.getName());

    /**
     * Valeur de paramètre par défaut transmise aux traitements
     */
    private static final int PARAM_DEFAUT = 1;


    /**
     * Service de rafraîchissement des sessions
     */
    @Inject
    private SessionLockService sessionLock;

    /**
     * DAO de gestion des fichiers retours SCOR
     */
    @Inject
    private ScorFichierRetourDao fichierRetourDao;

    /**
     * Service de traitement des messages retours
     */
    @Inject
    private ReturnMessageProcessor returnMessageProcessor;

    /**
     * Service de gestion des ARL envoyés par SCOR
     */
    @Inject
    private ScorArlService arlService;

    /**
     * DAO de gestion des éléments de journal des erreurs sur les fichiers résultat
     */
    @Inject
    private ScorJournalFichierRetourDao journalDao;

    /**
     * Constructeur par défaut
     */
    public ScorRetourJournalService() {
    }

    /**
     * Constructeur avec injection de l'EntityManager.
     *
     * @param em EntityManager
     */
    public ScorRetourJournalService(EntityManager em) {
        // The sessions, return messages, ARLs and journal all work in the same EntityManager.
        sessionLock = new SessionLockService(em);
        returnMessageProcessor = new ReturnMessageProcessor(em);
        arlService = new ScorArlService(em);
        journalDao = new ScorJournalFichierRetourDao(em);
        fichierRetourDao = new ScorFichierRetourDao(em);
    }

    /**
     * Traitement des rejets des professionnels envoyés par SCOR
     *
     * @param emetteur Emetteur
     * @param scorRejet Scor rejet
     * @param refexternes Refexternes
     */
    public final void traiterRejets(String numeroSession, ParamPsDto emetteur,
                              boolean scorRejet, String refexternes) {
        // Every public operation refreshes the sender's session before doing anything, so the
        // session stays held while the batch runs.
        sessionLock.rafraichirSession(numeroSession, emetteur.getParamEmet().getNumEmet());
        returnMessageProcessor.processRejets(emetteur.getParamEmet().getNumEmet(), PARAM_DEFAUT, emetteur, scorRejet, refexternes);
    }

    /**
     * Traitement des accusés de réception envoyés par SCOR
     *
     * @param emetteur Emetteur
     */
    public final void traiterArPs(String numeroSession, String emetteur) {
        sessionLock.rafraichirSession(numeroSession, emetteur);
        returnMessageProcessor.processArPs(emetteur);
    }

    /**
     * Récupération du fichier ARL associé à l'émetteur
     *
     * @param emetteur Emetteur
     *
     * @return Fichier ARL
     */
    public final ScorFichierArl recupererFichierArl(String numeroSession, String emetteur) {
        sessionLock.rafraichirSession(numeroSession, emetteur);
        return arlService.findFichierArl(emetteur);
    }

    /**
     * Traitement du fichier ARL
     *
     * @param arl          Fichier ARL
     */
    public final void traiterArl(String numeroSession, ScorFichierArl arl) {
        // The session is identified by the sender number of the outgoing file that the ARL relates
        // to.
        sessionLock.rafraichirSession(numeroSession, arl.getNumEmetFicAller());
        arlService.traiterFichierArl(arl, PARAM_DEFAUT);
    }

    /**
     * Traitement du constat d'absence de retour pour l'émetteur
     *
     * @param emetteur Emetteur
     */
    public final void traiterRetourAbsent48h(String numeroSession, ParamPsDto emetteur) {
        sessionLock.rafraichirSession(numeroSession, emetteur.getParamEmet().getNumEmet());
        arlService.marquerRetourAbsent48h(emetteur, PARAM_DEFAUT);
    }

    /**
     * Traitement du constat d'absence de retour pour l'émetteur
     *
     * @param emetteur Emetteur
     */
    public final void traiterRetourAbsent15j(String numeroSession, ParamPsDto emetteur) {
        sessionLock.rafraichirSession(numeroSession, emetteur.getParamEmet().getNumEmet());
        // Unlike the 48h check, the 15-day check receives no PARAM_DEFAUT.
        arlService.marquerRetourAbsent15j(emetteur);
    }

    /**
     * Ajout d'un élément dans le journal des erreurs sur les fichiers résultat
     *
     * @param emet               Emetteur pour un contrôle de cohérence
     * @param cleFicheRetour     Identifiant du fichier retour en erreur
     * @param libelleErreur      Description de l'erreur
     */
    public final void logRetourError(String numeroSession, String emet, int cleFicheRetour, String libelleErreur) {
        sessionLock.rafraichirSession(numeroSession, emet);
        // Recherche du fichier retour à traiter
        ScorFichierRetour journalRetour = fichierRetourDao.findById(cleFicheRetour);
        // Erreur, le fichier retour est introuvable
        if (journalRetour == null) {
            logger.warn("Le Fichier Retour SCOR \u00e0 journaliser (cle={}) est introuvable", cleFicheRetour);
            // The error is logged first and then thrown, so the cause stays in the application log
            // even if the caller discards the exception.
            throw new IllegalArgumentException("Le Fichier Retour SCOR \u00e0 journaliser (cle=" + cleFicheRetour +
                                               ") est introuvable");
        } else if (!emet.equals(journalRetour.getNumEmetFicAller())) {
            // Cohérence d'émetteur
            logger.warn("Le Fichier Retour SCOR \u00e0 journaliser (cle={}) ne concerne pas l'\u00e9metteur {}",
                        cleFicheRetour, emet);
            throw new IllegalArgumentException("Le Fichier Retour SCOR \u00e0 journaliser (cle=" + cleFicheRetour +
                                               ") ne concerne pas l'\u00e9metteur " + emet);
        } else if (journalRetour.getEtat() != EtatFichierRetour.NOUVEAU) {
            // Le fichier n'est pas en attente de traitement
            logger.warn("Le Fichier Retour SCOR \u00e0 journaliser (cle={}) n'est pas en attente de traitement(etat={})",
                        cleFicheRetour, journalRetour.getEtat());
            throw new IllegalArgumentException("Le Fichier Retour SCOR \u00e0 journaliser (cle=" + cleFicheRetour +
                                               ") n'est pas en attente de traitement (etat=" + journalRetour.getEtat() + ")");
        }
        // Ajout dans le journal des erreurs
        ajouterJournal(journalRetour, libelleErreur);
    }

    /**
     * Ajout d'un élément dans le journal des erreurs sur les fichiers résultat
     *
     * @param fichierRetour Fichier retour associé
     * @param libelleErreur Description de l'erreur
     */
    private void ajouterJournal(ScorFichierRetour fichierRetour, String libelleErreur) {
        // One timestamp is shared by the journal entry, the file and the message, so their three
        // state times match exactly.
        Timestamp tsActuel = new Timestamp(System.currentTimeMillis());

        // Création de l'élément de journal
        ScorJournalFichierRetour journal = new ScorJournalFichierRetour();
        // Définition des propriétés communes
        journal.setLibelle(libelleErreur);
        journal.setEtat(EtatJournalFichierRetour.NOUVEAU);
        journal.setTsEtat(tsActuel);
        journal.setScorFichierRetour(fichierRetour);

        // Enregistrement du journal
        journalDao.persist(journal);

        // Passage du fichier retour à l'état ERREUR
        fichierRetour.setEtat(EtatFichierRetour.ERREUR);
        fichierRetour.setTsEtat(tsActuel);

        // Passage du message retour à l'état TRAITE
        ScorMsgRetour msgRetour = fichierRetour.getScorMsgRetour();
        // The linked return message is closed as TRAITE even though its file failed. The file is
        // assumed to always have a message.
        msgRetour.setEtat(EtatMsgRetour.TRAITE);
        msgRetour.setTsEtat(tsActuel);
    }
}
