package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.enums.EtatFichier;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatLot;
import com.welnovia.areafse.commons.enums.EtatMsgAller;
import com.welnovia.areafse.commons.exception.TeletransmissionImpossibleException;
import com.welnovia.areafse.server.dao2.FichierContenuDao;
import com.welnovia.areafse.server.dao2.MsgAllerDao;
import com.welnovia.areafse.server.dao.retour.ErreurSmtpDao;
import com.welnovia.areafse.server.entity.ErreurSmtp;
import com.welnovia.areafse.server.entity.Fichier;
import com.welnovia.areafse.server.entity.Fse;
import com.welnovia.areafse.server.entity.Lot;
import com.welnovia.areafse.server.entity.LotFse;
import com.welnovia.areafse.server.entity.MsgAller;
import com.welnovia.areafse.server.mapper.MsgAllerMapper2;

import java.sql.Timestamp;
import java.util.Date;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.LockModeType;

import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe métier centralisant la manipulation des messages allers en base de données.
 */
public final class MsgAllerStateService {
    /** Logger SLF4J. */
    private static Logger LOGGER = LoggerFactory.getLogger(MsgAllerStateService.class.getName());
    
    /**
     * This text is passed with a lot that is switched to manual paper processing after repeated
     * SMTP failures.
     */
    private static final String PAPER_PROCESSING_MESSAGE = "Le lot de FSE correspondant fait l'objet d'un traitement papier"
            + " suite à l'impossibilité de le transmettre via SMTP";
    /** Nombre d'émissions d'un lot via SMTP à partir duquel le traitement manuel est imposé. */
    private static final int SMTP_MAX_EMISSIONS = 2;
    
    /** Couche d'accès aux données pour les messages allers. */
    @Inject private MsgAllerDao msgAllerDao;
    /** Couche d'accès aux données du contenu des fichiers. */
    @Inject private FichierContenuDao fichierContenuDao;
    /** Couche d'accès aux données de l'historique des erreurs SMTP. */
    @Inject private ErreurSmtpDao erreurSmtpDao;
    /** DTO ↔ Entité. */
    @Inject private MsgAllerMapper2 msgAllerMapper;
    /**
     * The lot builder is used only to mark LotFse lots for manual paper processing.
     */
    @Inject private ScorLotBuilder scorLotBuilder;
    
    public MsgAllerStateService() {
        super();
    }
    
    /**
     * This constructor is for use outside injection: it builds every DAO, the lot builder and the
     * mapper on the given EntityManager.
     */
    public MsgAllerStateService(EntityManager entityManager) {
        this();
        msgAllerDao = new MsgAllerDao(entityManager);
        fichierContenuDao = new FichierContenuDao(entityManager);
        erreurSmtpDao = new ErreurSmtpDao(entityManager);
        scorLotBuilder = new ScorLotBuilder(entityManager);
        msgAllerMapper = new MsgAllerMapper2();
    }
    
    /**
     * Retourne le message suivant à envoyer par l'émetteur (n° émetteur principal donné).
     * 
     * @param numEmetPs numéro émetteur de l'émetteur demandeur
     * @param lastReadCleMsgAller clé du dernier message aller lu
     * @return les informations relatives au message suivant
     *      ou <code>null</code> si aucun message n'a été trouvé
     */
    public final MsgAllerPourEnvoiDto getMsgAllerPourEnvoi(final String numEmetPs, final int lastReadCleMsgAller) {
        MsgAllerPourEnvoiDto msgAllerPourEnvoi = null;
        // Recherche en base de données
        final MsgAller msgAller = msgAllerDao.findSuivantFichier(numEmetPs, lastReadCleMsgAller);
        // The content of the file is loaded separately by the file key and merged into the DTO. A
        // message without a file would fail here.
        if (msgAller != null) {
            // Conversion en DTO, complétée par le contenu du fichier
            msgAllerPourEnvoi = msgAllerMapper.toDto(msgAller,
                    fichierContenuDao.findById(msgAller.getFichier().getCleFichier()));
        }
        return msgAllerPourEnvoi;
    }
    
    /**
     * Marque un message aller comme envoyé avec succès.
     * 
     * @param numEmetPs numéro émetteur de l'émetteur demandeur
     * @param cleMsgAller clé du message aller correspondant à l'envoi effectué
     * @param timestampEmission date de l'envoi
     */
    public final void markAsSent(final String numEmetPs, final int cleMsgAller, final Date timestampEmission) {
        // Contrôle de verrouillage optimiste et correspondance numEmetPs
        final MsgAller msgAller = msgAllerDao.findByCleLocked(cleMsgAller, LockModeType.OPTIMISTIC_FORCE_INCREMENT);
        // The lock forces a version increment, so two concurrent calls on the same message cannot
        // both commit their state change.
        if (msgAller == null) {
            LOGGER.warn("Le MsgAller (cle={}) est introuvable", cleMsgAller);
            throw new TeletransmissionImpossibleException("Le MsgAller (cle=" + cleMsgAller + ") est introuvable");
        }
        // The message must belong to the caller's emitter number.
        if (!numEmetPs.equals(msgAller.getFichier().getNumEmet())) {
            LOGGER.warn("Le MsgAller (cle={}) ne concerne pas l'émetteur {}", cleMsgAller, numEmetPs);
            throw new TeletransmissionImpossibleException(
                    "Le MsgAller (cle=" + cleMsgAller + ") ne concerne pas l'émetteur " + numEmetPs);
        }
        // Only messages in the FICHIER state can change state, so a second call for the same
        // message is rejected.
        if (!EtatMsgAller.FICHIER.equals(msgAller.getEtat())) {
            LOGGER.warn("Le MsgAller (cle={}) n'est pas en attente d'émission (etat={})", cleMsgAller, msgAller.getEtat());
            throw new TeletransmissionImpossibleException("Le MsgAller (cle=" + cleMsgAller
                    + ") n'est pas en attente d'émission (etat=" + msgAller.getEtat() + ")");
        }
        // Cascade état des objets métiers
        final Timestamp now = new Timestamp(System.currentTimeMillis());
        // Envoi du MsgAller
        msgAller.setEtat(EtatMsgAller.EXPEDIE);
        // tsEtat records the time of processing, while tsEnvoi records the emission time given by
        // the caller.
        msgAller.setTsEtat(now);
        msgAller.setTsEnvoi(new Timestamp(timestampEmission.getTime()));
        // Fichier
        final Fichier fichier = msgAller.getFichier();
        fichier.setEtat(EtatFichier.EXPEDIE);
        fichier.setTsEtat(now);
        // Lots contenus
        for (Lot lot : fichier.getListeLot()) {
            lot.setEtat(EtatLot.EXPEDIE);
            lot.setTsEtat(now);
            lot.setTsDernierEnvoi(new Timestamp(timestampEmission.getTime()));
            // FSE contenues dans le lot
            for (Fse fse : lot.getListeFse()) {
                // Every FSE of every lot in the file has its emission count increased by one for
                // each send.
                fse.setNbEmission(fse.getNbEmission() + 1);
                fse.setEtat(EtatFse.EXPEDIE);
                fse.setTsEtat(now);
            }
        }
    }

    /**
     * Marque un message aller comme impossible à envoyer en SMTP.
     * 
     * @param numEmetPs numéro émetteur de l'émetteur demandeur
     * @param cleMsgAller clé du message aller correspondant à l'envoi effectué
     * @param timestampEmission date de l'envoi
     * @param diagnostic diagnostic SMTP remonté
     */
    public final void markAsSmtpError(final String numEmetPs, final int cleMsgAller, final Date timestampEmission, final String diagnostic) {
        // Contrôle de verrouillage optimiste et correspondance numEmetPs
        final MsgAller msgAller = msgAllerDao.findByCleLocked(cleMsgAller, LockModeType.OPTIMISTIC_FORCE_INCREMENT);
        if (msgAller == null) {
            LOGGER.warn("Le MsgAller (cle={}) est introuvable", cleMsgAller);
            throw new TeletransmissionImpossibleException("Le MsgAller (cle=" + cleMsgAller + ") est introuvable");
        }
        if (!numEmetPs.equals(msgAller.getFichier().getNumEmet())) {
            LOGGER.warn("Le MsgAller (cle={}) ne concerne pas l'émetteur {}", cleMsgAller, numEmetPs);
            throw new TeletransmissionImpossibleException(
                    "Le MsgAller (cle=" + cleMsgAller + ") ne concerne pas l'émetteur " + numEmetPs);
        }
        if (!EtatMsgAller.FICHIER.equals(msgAller.getEtat())) {
            LOGGER.warn("Le MsgAller (cle={}) n'est pas en attente d'émission (etat={})", cleMsgAller, msgAller.getEtat());
            throw new TeletransmissionImpossibleException("Le MsgAller (cle=" + cleMsgAller
                    + ") n'est pas en attente d'émission (etat=" + msgAller.getEtat() + ")");
        }
        // Cascade état des objets métiers
        final Timestamp now = new Timestamp(System.currentTimeMillis());
        // Envoi du MsgAller
        msgAller.setEtat(EtatMsgAller.ERREUR_SMTP);
        // The three checks above repeat those in markAsSent.
        msgAller.setTsEtat(now);
        msgAller.setTsEnvoi(new Timestamp(timestampEmission.getTime()));
        // Fichier
        final Fichier fichier = msgAller.getFichier();
        fichier.setEtat(EtatFichier.ERREUR_SMTP);
        fichier.setTsEtat(now);
        // Enregistrement de l'erreur SMTP
        final ErreurSmtp erreurSmtp = new ErreurSmtp();
        erreurSmtp.setCleMsgAller(cleMsgAller);
        erreurSmtp.setDiagnostic(diagnostic);
        erreurSmtp.setTsAnomalie(now);
        // An SMTP error row is stored for every failure, linked to the message key.
        erreurSmtpDao.persist(erreurSmtp);
        // Lots contenus
        for (Lot lot : fichier.getListeLot()) {
            // The first FSE of the lot decides the outcome for the whole lot, and the other FSEs
            // follow that decision. A lot with no FSE keeps its current state.
            boolean toSwitch = true;
            boolean renvoyer = false;
            for (Fse fse : lot.getListeFse()) {
                fse.setNbEmission(fse.getNbEmission() + 1);
                if (toSwitch) { // On bascule l'état du lot uniquement lors du premier traitement de FSE du lot
                    toSwitch = false;
                    // The count has already been increased at this point. With a maximum of 2, a
                    // first failure gives 1, so the lot is resent; a second failure gives 2, so
                    // manual processing is required.
                    if (fse.getNbEmission() < SMTP_MAX_EMISSIONS) {
                        renvoyer = true;
                        lot.setEtat(EtatLot.RENVOYER_LOT_AUTO_ERREUR_SMTP);
                        lot.setTsEtat(now);
                    } else {
                        renvoyer = false;
                        lot.setEtat(EtatLot.ERREUR_SMTP);
                        lot.setTsEtat(now);
                        // Hibernate.getClass unwraps a lazy proxy so that the real subclass can be
                        // tested before the cast.
                        if (LotFse.class.isAssignableFrom(Hibernate.getClass(lot))) {
                            scorLotBuilder.markForManualPaperProcessing(ScorLotBuilder.lotFse(lot), PAPER_PROCESSING_MESSAGE);
                        }
                    }
                }
                // FSE contenues dans le lot
                if (renvoyer) {
                    fse.setEtat(EtatFse.RENVOYER_LOT);
                    fse.setTsEtat(now);
                } else {
                    fse.setEtat(EtatFse.MANUEL_OBLIGATOIRE);
                    fse.setTsEtat(now);
                }
            }
        }
    }
}
