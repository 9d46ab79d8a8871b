/*
 * Drives the sending side of SCOR lots for one emitter. Each public method except extraireDossiers
 * first refreshes the emitter's session through SessionLockService, then reads entities through
 * the SCOR DAOs and either maps them to DTOs or moves them to new states. getMsgAllerPourEnvoi
 * hands out the next message waiting to be sent, and envoyerMsgAller records that it was sent,
 * keeping the encrypted content in the database or in a zip file. The extraction methods build
 * ExtractionScorDto lists, and validerTraitementManuel closes a manual extraction.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.scor.ExtractionScorDto;
import com.welnovia.areafse.commons.dto.scor.ScorDossierDto;
import com.welnovia.areafse.commons.dto.scor.ScorPjDto;
import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.enums.EtatMsgAller;
import com.welnovia.areafse.commons.enums.EtatScorDossier;
import com.welnovia.areafse.commons.enums.EtatScorLot;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.TeletransmissionImpossibleException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.dao.scor.ScorDossierDao;
import com.welnovia.areafse.server.dao.scor.ScorLotContenuDao;
import com.welnovia.areafse.server.dao.scor.ScorMsgAllerDao;
import com.welnovia.areafse.server.entity.ScorDossier;
import com.welnovia.areafse.server.entity.ScorLot;
import com.welnovia.areafse.server.entity.ScorLotContenu;
import com.welnovia.areafse.server.entity.ScorMsgAller;
import com.welnovia.areafse.server.entity.ScorPj;
import com.welnovia.areafse.server.mapper.ScorDossierMapper;
import com.welnovia.areafse.server.mapper.ScorMsgAllerMapper;
import com.welnovia.areafse.server.mapper.ScorPjMapper;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ArchivageScorService {

    private static final Logger logger = LoggerFactory.getLogger(ArchivageScorService.class.getName());
    private static final String ZIP_EXTENSION = ".zip";
    /**
     * archiverLot reads the archive directory from this system property. When the property is
     * unset, the relative DEFAULT_ARCHIVE_DIR is used, resolved against the JVM working directory.
     */
    private static final String ARCHIVE_DIR_PROPERTY = "areafse.archivage_scor";
    private static final String DEFAULT_ARCHIVE_DIR = "archivage_scor";
    /**
     * Chooses where envoyerMsgAller keeps the encrypted lot. With the injected construction it
     * stays false and the lot goes to a zip file on disk. The EntityManager constructor sets it to
     * true, and the lot goes into the lot's ScorLotContenu.
     */
    private boolean stockageBase = false;
    @Inject
    private ScorMsgAllerDao scorMsgAllerDao;
    @Inject
    private ScorLotContenuDao scorLotContenuDao;
    @Inject
    private ScorDossierDao scorDossierDao;
    @Inject
    private SessionLockService sessionService;
    @Inject
    private ScorMsgAllerMapper msgAllerMapper;
    @Inject
    private ScorDossierMapper scorDossierMapper;
    @Inject
    private ScorPjMapper scorLotMapper;

    public ArchivageScorService() {
        // Constructeur vide
    }

    /**
     * Builds the service without injection: every collaborator is created on the same
     * EntityManager, and stockageBase is switched on.
     */
    public ArchivageScorService(EntityManager em) {
        this.stockageBase = true;
        scorMsgAllerDao = new ScorMsgAllerDao(em);
        scorLotContenuDao = new ScorLotContenuDao(em);
        scorDossierDao = new ScorDossierDao(em);
        sessionService = new SessionLockService(em);
        msgAllerMapper = new ScorMsgAllerMapper();
        scorDossierMapper = new ScorDossierMapper();
        scorLotMapper = new ScorPjMapper();
    }

    /**
     * Returns null when findNextFichier finds no message for this emitter and key. Otherwise the
     * message is mapped together with the ScorLotContenu found under its lot's key.
     */
    public MsgAllerPourEnvoiDto getMsgAllerPourEnvoi(String idSession, String numEmet, int cleScorMsgAller) {
        MsgAllerPourEnvoiDto d = null;

        // Rafraîchissement de la session
        sessionService.rafraichirSession(idSession, numEmet);

        ScorMsgAller scorMsgAller = scorMsgAllerDao.findNextFichier(numEmet, cleScorMsgAller);
        if (scorMsgAller != null) {
            ScorLotContenu contenu = scorLotContenuDao.findById(scorMsgAller.getScorLot().getCleScorLot().intValue());
            d = ScorMsgAllerMapper.toEnvoiDto(scorMsgAller, contenu);
        }

        return d;
    }

    /**
     * numEmet and date must be non-null, because numEmet.equals and date.getTime are called on
     * them. The three checks reject, in order, an unknown key, a message belonging to another
     * emitter and a message not in state FICHIER. Each check throws
     * TeletransmissionImpossibleException before anything changes, so a message can only move to
     * EXPEDIE from FICHIER.
     */
    public void envoyerMsgAller(String idSession, String numEmet, int cleScorMsgAller, Date date, byte[] contenuChiffre) {
        // Rafraîchissement de la session
        sessionService.rafraichirSession(idSession, numEmet);

        ScorMsgAller scorMsgAller = scorMsgAllerDao.findByKey(cleScorMsgAller);
        if (scorMsgAller == null) {
            logger.warn("Le ScorMsgAller (cle={}) est introuvable", cleScorMsgAller);
            throw new TeletransmissionImpossibleException("Le ScorMsgAller (cle=" + cleScorMsgAller + ") est introuvable");
        }

        // The emitter is compared with the one stored on the lot's LotFse, so one emitter's
        // session cannot mark another emitter's message as sent.
        if (!numEmet.equals(scorMsgAller.getScorLot().getLotFse().getNumEmetFic())) {
            logger.warn("Le ScorMsgAller (cle={}) ne concerne pas l'émetteur {}", cleScorMsgAller, numEmet);
            throw new TeletransmissionImpossibleException("Le ScorMsgAller (cle=" + cleScorMsgAller + ") ne concerne pas l'émetteur " + numEmet);
        }

        if (scorMsgAller.getEtat() != EtatMsgAller.FICHIER) {
            logger.warn("Le ScorMsgAller (cle={}) n'est pas en attente d'émission (etat={})", cleScorMsgAller, scorMsgAller.getEtat());
            throw new TeletransmissionImpossibleException("Le ScorMsgAller (cle=" + cleScorMsgAller + ") n'est pas en attente d'émission (etat=" + scorMsgAller.getEtat() + ")");
        }

        // One timestamp is shared by the message, lot and dossier updates so that their state
        // times match. The send time itself comes from the caller's date.
        Timestamp ts = new Timestamp(System.currentTimeMillis());

        // Mise à jour du message
        scorMsgAller.setEtat(EtatMsgAller.EXPEDIE);
        scorMsgAller.setTsEtat(ts);
        scorMsgAller.setTsEnvoi(new Timestamp(date.getTime()));

        // Mise à jour du lot
        ScorLot scorLot = scorMsgAller.getScorLot();
        // A lot waiting for retransmission becomes RETRANSMIS, and a lot in any other state
        // becomes EMIS. The dossiers below follow the same rule.
        scorLot.setEtat(scorLot.getEtat() == EtatScorLot.A_RETRANSMETTRE ? EtatScorLot.RETRANSMIS : EtatScorLot.EMIS);
        scorLot.setTsEtat(ts);
        scorLot.setTsDernierEnvoi(ts);
        
        // The content is stored only after the states are set. In disk mode, a write failure ends
        // the call with FatalError.
        if (stockageBase) {
            ScorLotContenu contenu = scorLotContenuDao.findById(scorLot.getCleScorLot().intValue());
            contenu.setContenuChiffre(contenuChiffre);
        } else {
            // On archive sur disque
            archiverLot(scorLot, contenuChiffre);
        }
        
        // Mise à jour des dossiers
        for (ScorDossier dossier : scorLot.getListeScorDossier()) {
            // Mise à jour du dossier
            dossier.setEtat(dossier.getEtat() == EtatScorDossier.A_RETRANSMETTRE ? EtatScorDossier.RETRANSMIS : EtatScorDossier.EMIS);
            dossier.setTsEtat(ts);
        }
    }

    /**
     * dateDernierBatch must be non-null. The end of the period and the returned generation date
     * come from a single clock reading, so they are equal.
     */
    public ExtractionScorDto extraireDossiers(String numEmet, Date dateDernierBatch) {
        ExtractionScorDto res = new ExtractionScorDto();

        // Calcul de la date du batch et de la période
        long millis = System.currentTimeMillis();
        res.setDateGeneration(new Date(millis));
        Timestamp fin = new Timestamp(millis);
        Timestamp debut = new Timestamp(dateDernierBatch.getTime());

        List<ScorDossier> listeDossier = scorDossierDao.findByPeriod(numEmet, debut, fin);
        for (ScorDossier entity : listeDossier) {
            ScorDossierDto dto = ScorDossierMapper.toDto(entity);

            // PJ
            for (ScorPj entityPj : entity.getListeScorPj()) {
                // Attachments that carry a deletion timestamp are left out. Only the remaining
                // ones are copied field by field into the dossier DTO.
                if (entityPj.getTsSuppression() == null) {
                    ScorPjDto dtoPj = new ScorPjDto();
                    dtoPj.setNature(entityPj.getNaturePj());
                    dtoPj.setType(entityPj.getTypePj());
                    dtoPj.setIdentifiant(entityPj.getIdentifiant());
                    dtoPj.setDateConstitution(entityPj.getDateConstitution());
                    dtoPj.setIdFactResponsable(entityPj.getIdFactResp());

                    dto.getListePj().add(dtoPj);
                }
            }

            res.getListeDossier().add(dto);
        }

        return res;
    }

    /**
     * Unlike extraireDossiers, this lists only the dossiers of the named extraction, passing the
     * current time to findManualByExtract, and adds no attachments.
     */
    public ExtractionScorDto extraireDossiersPourEmetteur(String idSession, String numEmet, String identifiantExtraction) {
        // Rafraîchissement de la session
        sessionService.rafraichirSession(idSession, numEmet);

        ExtractionScorDto res = new ExtractionScorDto();
        
        // Calcul de la date de génération
        long millis = System.currentTimeMillis();
        res.setDateGeneration(new Date(millis));
        Timestamp ts = new Timestamp(millis);

        List<ScorDossier> listeDossier = scorDossierDao.findManualByExtract(identifiantExtraction, ts);
        
        for (ScorDossier entity: listeDossier) {
            ScorDossierDto dto = ScorDossierMapper.toDto(entity);  
            res.getListeDossier().add(dto);
        }
        
        return res;
    }
    
    /**
     * Dossiers are looked up with the caller's dateRetour rather than the current time. Only the
     * two manual states move on: CD becomes SAUVEGARDE_POUR_CD and paper becomes COLLECTE_PAPIER.
     * Dossiers in any other state keep it.
     */
    public void validerTraitementManuel(String idSession, String numEmet, String identifiantExtraction, Date dateRetour) {
        // Rafraîchissement de la session
        sessionService.rafraichirSession(idSession, numEmet);
        
        Timestamp ts = new Timestamp(System.currentTimeMillis());

        List<ScorDossier> listeDossier = scorDossierDao.findManualByExtract(identifiantExtraction, new Timestamp(dateRetour.getTime()));
        
        for (ScorDossier entity: listeDossier) {
            if (entity.getEtat() == EtatScorDossier.A_TRAITER_MANUELLEMENT_CD) {
                entity.setEtat(EtatScorDossier.SAUVEGARDE_POUR_CD);
                entity.setTsEtat(ts);
            } else if (entity.getEtat() == EtatScorDossier.A_TRAITER_MANUELLEMENT_PAPIER) {
                entity.setEtat(EtatScorDossier.COLLECTE_PAPIER);
                entity.setTsEtat(ts);
            }
            
            // Only the first lot in each dossier's list gets the same CD and paper mapping. A null
            // or empty list is skipped.
            if (entity.getListeScorLot() != null && !entity.getListeScorLot().isEmpty()) {
                ScorLot entityLot = entity.getListeScorLot().get(0);
                
                if (entityLot.getEtat() == EtatScorLot.A_TRAITER_MANUELLEMENT_CD) {
                    entityLot.setEtat(EtatScorLot.SAUVEGARDE_POUR_CD);
                    entityLot.setTsEtat(ts);
                } else if (entityLot.getEtat() == EtatScorLot.A_TRAITER_MANUELLEMENT_PAPIER) {
                    entityLot.setEtat(EtatScorLot.COLLECTE_PAPIER);
                    entityLot.setTsEtat(ts);
                }
            }
        }
    }
    
    /**
     * The file name is the current time as formatted by DateUtil, an underscore, the lot's file
     * name and .zip, for example <timestamp>_<nomFic>.zip. FileUtils creates any missing parent
     * directories. An IOException is logged with the lot key and rethrown as FatalError.
     */
    private static void archiverLot(ScorLot scorLot, byte[] contenuLot) {
        StringBuilder sb = new StringBuilder();
        sb.append(DateUtil.formaterAAAAMMJJHHmmss(new Date()))
                .append('_')
                .append(scorLot.getNomFic())
                .append(ZIP_EXTENSION);

        // Recherche du répertoire ou archiver les lots
        String archiveDirectory = System.getProperty(ARCHIVE_DIR_PROPERTY, DEFAULT_ARCHIVE_DIR);

        // Archivage du fichier
        try {
            FileUtils.writeByteArrayToFile(new File(archiveDirectory, sb.toString()), contenuLot);
        } catch (IOException ex) {
            logger.error("Impossible d'archiver le lot scor (cleScorLot={}) sur le disque", scorLot.getCleScorLot(), ex);
            throw new FatalError("Impossible d'archiver le lot scor sur le disque", ex);
        }
    }
}
