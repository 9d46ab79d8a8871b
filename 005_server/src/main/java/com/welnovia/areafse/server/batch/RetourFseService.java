package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.teletransmission.retour.ArlDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArlDto;
import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.commons.enums.EtatJournalFichierRetour;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;
import com.welnovia.areafse.server.entity.FichierRetour;
import com.welnovia.areafse.server.entity.FichierRsp;
import com.welnovia.areafse.server.entity.JournalFichierRetour;
import com.welnovia.areafse.server.entity.MsgRetour;

import java.sql.Timestamp;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.welnovia.areafse.server.dao.retour.FichierRetourDao;
import com.welnovia.areafse.server.dao.retour.JournalFichierRetourDao;

/**
 * Each public operation refreshes the emitter's session before delegating, so a call whose session
 * check throws reaches no processor or DAO.
 */
public final class RetourFseService {
    
    private static final Logger logger = LoggerFactory.getLogger(RetourFseService.class.getName());
    
    /**
     * Code de type transmis aux traitements des fichiers
     */
    private static final int typeCode = 2;   
        
    /**
     * Contrôle de la session de l'émetteur
     */
    @Inject
    private SessionLockService emetteurControl;
    
    /**
     * DAO de Gestion des Fichiers Retours
     */
    @Inject
    private FichierRetourDao fichierRetourDao;
    
    /**
     * Traitement des Fichiers Allers
     */
    @Inject
    private RetourProcessor fichierAllerDao;
    
    /**
     * Traitement des ARL
     */
    @Inject
    private ArlProcessor arlDao;
    
    /**
     * Traitement des Fichiers Rsp
     */
    @Inject
    private RspImporter fichierRspDao;
    
    /**
     * Traitement des Fichiers Retours
     */
    @Inject
    private FichierRetourProcessor retourStateDao;
    
    /**
     * DAO du Journal des Fichiers Retours
     */
    @Inject
    private JournalFichierRetourDao journalDao;

    /**
     * Constructeur par défaut (dépendances injectées)
     */
    public RetourFseService() {}
    
    /**
     * Constructeur avec un EntityManager fourni
     * @param em l'EntityManager géré par l'appelant
     */
    public RetourFseService(EntityManager em) {
        // The manual constructor builds every collaborator on the same EntityManager, so their
        // changes share the caller's persistence context and transaction.
        emetteurControl = new SessionLockService(em);
        fichierRetourDao = new FichierRetourDao(em);
        fichierAllerDao = new RetourProcessor(em);
        arlDao = new ArlProcessor(em);
        fichierRspDao = new RspImporter(em);
        retourStateDao = new FichierRetourProcessor(em);
        journalDao = new JournalFichierRetourDao(em);
    }
  
    /**
     * Acquittement des Fichiers Allers d'un émetteur
     * @param idPs l'identifiant du professionnel de santé
     * @param numEmet le numéro d'émetteur
     */
    public final void acknowledgeAller(String idPs, String numEmet) {
        /* Vérification de la Session */
        emetteurControl.rafraichirSession(idPs, numEmet);
        // typeCode is passed unchanged to every processor call that accepts it; changing it
        // affects acknowledgement, rejection, ARL receipt and ARL absence handling together.
        fichierAllerDao.processDsnList(numEmet, typeCode);
    }
    
    /**
     * Rejet des Fichiers Allers d'un émetteur
     * @param idPs l'identifiant du professionnel de santé
     * @param numEmet le numéro d'émetteur
     */
    public final void rejectAller(String idPs, String numEmet) {
        /* Vérification de la Session */
        emetteurControl.rafraichirSession(idPs, numEmet);
        fichierAllerDao.processRejetList(numEmet, typeCode);
    }
    
    /**
     * Suppression des Fichiers Allers d'un émetteur
     * @param idPs l'identifiant du professionnel de santé
     * @param numEmet le numéro d'émetteur
     */
    public final void deleteAller(String idPs, String numEmet) {
        /* Vérification de la Session */
        emetteurControl.rafraichirSession(idPs, numEmet);
        // Unlike acknowledge and reject, deletion passes no type code.
        fichierAllerDao.processArList(numEmet);
    }
    
    /**
     * Renvoi des Données ARL d'un émetteur
     * @param idPs l'identifiant du professionnel de santé
     * @param numEmet le numéro d'émetteur
     * @return un FichierArlDto
     */
    public final FichierArlDto getArl(String idPs, String numEmet) {
        /* Vérification de la Session */
        emetteurControl.rafraichirSession(idPs, numEmet);
        // Returns whatever the ARL processor builds for this emitter; this method adds no null
        // check.
        return arlDao.getFichierArlDto(numEmet);
    }
    
    /**
     * Sauvegarde des ARL retournés par l'émetteur
     * @param idPs l'identifiant du professionnel de santé
     * @param numEmet le numéro d'émetteur
     * @param cle la clé du Fichier
     * @param arls liste d'ArlDto
     */
    public final void saveArls(String idPs, String numEmet, int cle, List<ArlDto> arls) {
        /* Vérification de la Session */
        emetteurControl.rafraichirSession(idPs, numEmet);
        arlDao.receiveArls(numEmet, cle, arls, typeCode);
    }
    
    /**
     * Acquittement de l'ARL d'un lot
     * @param idPs l'identifiant du professionnel de santé
     * @param numEmet le numéro d'émetteur
     * @param numLot le numéro du lot
     */
    public final void acknowledgeArl(String idPs, String numEmet, String numLot) {
        /* Vérification de la Session */
        emetteurControl.rafraichirSession(idPs, numEmet);
        // Only numLot reaches the processor; numEmet serves solely for the session check, so the
        // lot is not tied to the emitter here.
        arlDao.processAbsenceArl(numLot, typeCode);
    }
    
    /**
     * Suppression de l'ARL d'un lot
     * @param idPs l'identifiant du professionnel de santé
     * @param numEmet le numéro d'émetteur
     * @param numLot le numéro du lot
     */
    public final void deleteArl(String idPs, String numEmet, String numLot) {
        /* Vérification de la Session */
        emetteurControl.rafraichirSession(idPs, numEmet);
        // As with acknowledgeArl, the lot number alone selects the data and numEmet only gates the
        // session.
        arlDao.processProvisionalAckTimeout(numLot);
    }    
    
    /**
     * Renvoi du Fichier Rsp d'un émetteur
     * @param idPs l'identifiant du professionnel de santé
     * @param numEmet le numéro d'émetteur
     * @return un FichierRsp
     */
    public final FichierRsp getRsp(String idPs, String numEmet) {
        /* Vérification de la Session */
        emetteurControl.rafraichirSession(idPs, numEmet);
        // Returns the processor's result as is; a missing file is not turned into an error here.
        return fichierRspDao.findFichierRsp(numEmet);
    }
    
    /**
     * Sauvegarde du Fichier Rsp retourné par l'émetteur
     * @param idPs l'identifiant du professionnel de santé
     * @param fichierRsp le Fichier Rsp
     */
    public final void saveRsp(String idPs, FichierRsp fichierRsp) {
        /* Vérification de la Session */
        emetteurControl.rafraichirSession(idPs, fichierRsp.getNumEmetFicAller());
        // The emitter is read from the file itself, so a null fichierRsp fails with a
        // NullPointerException before the session is checked.
        fichierRspDao.traiterFichierRsp(fichierRsp);
    }
    
    /**
     * Acquittement des Fichiers Retours d'un émetteur
     * @param idPs l'identifiant du professionnel de santé
     * @param numEmet le numéro d'émetteur
     */
    public final void acknowledgeRetour(String idPs, String numEmet) {
        /* Vérification de la Session */
        emetteurControl.rafraichirSession(idPs, numEmet);
        retourStateDao.traiterFichiersArt(numEmet);
    }
    
    /**
     * Suppression des Fichiers Retours d'un émetteur
     * @param idPs l'identifiant du professionnel de santé
     * @param numEmet le numéro d'émetteur
     */
    public final void deleteRetour(String idPs, String numEmet) {
        /* Vérification de la Session */
        emetteurControl.rafraichirSession(idPs, numEmet);
        retourStateDao.traiterFichiersNorme(numEmet);
    }
    
    /**
     * Marquage en erreur d'un fichier retour
     * @param idPs l'identifiant du professionnel de santé
     * @param numEmet le numéro d'émetteur
     * @param cle la clé du Fichier Retour
     * @param libelle d'erreur à journaliser
     */
    public final void logRetourError(String idPs, String numEmet, int cle, String libelle) {
        /* Vérification de la Session */
        emetteurControl.rafraichirSession(idPs, numEmet);
        
        /* Identification & Vérification du Fichier Retour à marquer en Erreur */
        FichierRetour fichierRetour = fichierRetourDao.findByCle(cle);
        // An unknown key is rejected before any ownership or state check.
        if (fichierRetour == null) {
            logger.warn("Le Fichier Retour à journaliser (cle={}) est introuvable", cle);
            throw new IllegalArgumentException(new StringBuilder("Le Fichier Retour à journaliser (cle=")
                    .append(cle)
                    .append(") est introuvable")
                    .toString());
        }
        // numEmet is the receiver of equals, so a null numEmet throws NullPointerException rather
        // than IllegalArgumentException.
        if (!numEmet.equals(fichierRetour.getNumEmetFicAller())) {
            logger.warn("Le Fichier Retour à journaliser (cle={}) ne concerne pas l'émetteur {}", cle, numEmet);
            throw new IllegalArgumentException(new StringBuilder("Le Fichier Retour à journaliser (cle=")
                    .append(cle)
                    .append(") ne concerne pas l'émetteur ")
                    .append(numEmet)
                    .toString());
        }
        // Only files in NOUVEAU state may be marked; a file already in ERREUR is refused, so one
        // call cannot add a second journal entry.
        if (!EtatFichierRetour.NOUVEAU.equals(fichierRetour.getEtat())) {
            logger.warn("Le Fichier Retour à journaliser (cle={}) n'est pas en attente de traitement(etat={})", cle, fichierRetour.getEtat());
            throw new IllegalArgumentException(new StringBuilder("Le Fichier Retour à journaliser (cle=")
                    .append(cle)
                    .append(") n'est pas en attente de traitement (etat=")
                    .append(fichierRetour.getEtat())
                    .append(")")
                    .toString());
        }
        
        /* Journalisation de l'Erreur & Marquage en Erreur du Fichier Retour */
        addJournalEntry(fichierRetour, libelle);
    }
    
    /**
     * Journalise une erreur dans un fichier retour et le marque
     * en erreur.
     * @param fichierRetour Le fichier Retour concerné
     * @param libelle Le libellé de l'erreur à journaliser
     */
    private void addJournalEntry(FichierRetour fichierRetour, String libelle) {
        // One timestamp is shared by the journal entry, the file and its message, so all three
        // record the same state change time.
        Timestamp date = new Timestamp(System.currentTimeMillis());
        // Journalisation de l'erreur dans l'entité JournalFichierRetour
        JournalFichierRetour journalFichierRetour = new JournalFichierRetour();
        journalFichierRetour.setLibelle(libelle);
        journalFichierRetour.setEtat(EtatJournalFichierRetour.NOUVEAU);
        journalFichierRetour.setTsEtat(date);
        journalFichierRetour.setFichierRetour(fichierRetour);
        // Only the journal entry is persisted explicitly; the file and message changes rely on
        // those entities being managed by the current EntityManager.
        journalDao.persist(journalFichierRetour);
        // Marquage en erreur du Fichier Retour
        fichierRetour.setEtat(EtatFichierRetour.ERREUR);
        fichierRetour.setTsEtat(date);
        // Marquage en traité du message de retour dont dépend le fichier
        MsgRetour msgRetour = fichierRetour.getMsgRetour();
        // The parent message becomes TRAITE even though its file is in error; a FichierRetour
        // without a message makes this throw NullPointerException after the journal entry was
        // persisted.
        msgRetour.setEtat(EtatMsgRetour.TRAITE);
        msgRetour.setTsEtat(date);
    }
}
