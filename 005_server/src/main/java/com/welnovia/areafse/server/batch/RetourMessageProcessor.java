/*
 * Stores incoming return messages, delivery status notifications (DSN) and quarantined messages as
 * new database rows. handleMsgRetour chooses one of three table families from the subject prefix.
 * RR/ messages go to the CESI tables, SO/ and AR_P/SO/ messages go to the SCOR tables, and all
 * other messages go to the generic return tables after a duplicate-subject check. In each family
 * the message is persisted first, then each attached file, whose content is saved in a separate
 * row keyed by the file's key. handleDsn and handleQuarantaine copy their DTO field by field into
 * one entity, set the state to NOUVEAU with the current time, and persist it.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.teletransmission.retour.DsnDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRetourDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.MsgRetourDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.QuarantaineDto;
import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.enums.EtatDsn;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;
import com.welnovia.areafse.commons.enums.EtatQuarantaine;
import com.welnovia.areafse.commons.exception.DoublonMessageException;
import com.welnovia.areafse.server.dao.cesi.CesiFichierRetourContenuDao;
import com.welnovia.areafse.server.dao.cesi.CesiFichierRetourDao;
import com.welnovia.areafse.server.dao.cesi.CesiMsgRetourDao;
import com.welnovia.areafse.server.dao.retour.DsnDao;
import com.welnovia.areafse.server.dao.retour.FichierRetourContenuDao;
import com.welnovia.areafse.server.dao.retour.FichierRetourDao;
import com.welnovia.areafse.server.dao.retour.MsgRetourDao;
import com.welnovia.areafse.server.dao.retour.QuarantaineDao;
import com.welnovia.areafse.server.dao.scor.ScorFichierRetourContenuDao;
import com.welnovia.areafse.server.dao.scor.ScorFichierRetourDao;
import com.welnovia.areafse.server.dao.scor.ScorMsgRetourDao;
import com.welnovia.areafse.server.entity.CesiFichierRetour;
import com.welnovia.areafse.server.entity.CesiFichierRetourContenu;
import com.welnovia.areafse.server.entity.CesiMsgRetour;
import com.welnovia.areafse.server.entity.Dsn;
import com.welnovia.areafse.server.entity.FichierRetour;
import com.welnovia.areafse.server.entity.FichierRetourContenu;
import com.welnovia.areafse.server.entity.MsgRetour;
import com.welnovia.areafse.server.entity.Quarantaine;
import com.welnovia.areafse.server.entity.ScorFichierRetour;
import com.welnovia.areafse.server.entity.ScorFichierRetourContenu;
import com.welnovia.areafse.server.entity.ScorMsgRetour;
import com.welnovia.areafse.server.mapper.DsnMapper;
import com.welnovia.areafse.server.mapper.FichierRetourMapper;
import com.welnovia.areafse.server.mapper.FichierRetourMapper2;
import com.welnovia.areafse.server.mapper.MsgRetourMapper;
import com.welnovia.areafse.server.mapper.MsgRetourMapper2;
import com.welnovia.areafse.server.mapper.QuarantaineMapper;
import com.welnovia.areafse.server.mapper.ScorFichierRetourMapper;
import com.welnovia.areafse.server.mapper.ScorMsgRetourMapper;

import java.sql.Timestamp;
import java.util.LinkedList;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Enregistrement en base des messages de retour, des notifications DSN et
 * des messages en quarantaine.</p>
 *
 */
public final class RetourMessageProcessor {

    private static Logger logger = LoggerFactory
            .getLogger(RetourMessageProcessor.class.getName());

    /**
     * These fields are injected when the container creates the instance; the EntityManager
     * constructor creates the same DAOs and mappers by hand instead.
     */
    @Inject
    private DsnDao dsnDao;

    @Inject
    private FichierRetourDao fichierRetourDao;

    @Inject
    private FichierRetourContenuDao fichierRetourContenuDao;

    @Inject
    private MsgRetourDao msgRetourDao;

    @Inject
    private ScorFichierRetourDao scorFichierRetourDao;

    @Inject
    private ScorFichierRetourContenuDao scorFichierRetourContenuDao;

    @Inject
    private ScorMsgRetourDao scorMsgRetourDao;

    @Inject
    private CesiFichierRetourDao cesiFichierRetourDao;

    @Inject
    private CesiFichierRetourContenuDao cesiFichierRetourContenuDao;

    @Inject
    private CesiMsgRetourDao cesiMsgRetourDao;

    @Inject
    private QuarantaineDao quarantaineDao;

    @Inject
    private DsnMapper dsnMapper;

    @Inject
    private FichierRetourMapper2 fichierRetourMapper;

    @Inject
    private MsgRetourMapper2 msgRetourMapper;

    @Inject
    private ScorFichierRetourMapper scorFichierRetourMapper;

    @Inject
    private ScorMsgRetourMapper scorMsgRetourMapper;

    @Inject
    private QuarantaineMapper quarantaineMapper;

    @Inject
    private FichierRetourMapper cesiFichierRetourMapper;

    @Inject
    private MsgRetourMapper cesiMsgRetourMapper;

    /**
     * <p>Constructeur sans argument.</p>
     */
    public RetourMessageProcessor() {
    }

    /**
     * <p>Constructeur public surchargé de la classe.</p>
     *
     * @param entityManager EntityManager
     */
    public RetourMessageProcessor(final EntityManager entityManager) {
        // Every DAO is built on the same EntityManager, so the persists and flushes in
        // handleMsgRetour go through that one manager.
        this.dsnDao = new DsnDao(entityManager);
        this.fichierRetourDao = new FichierRetourDao(entityManager);
        this.fichierRetourContenuDao = new FichierRetourContenuDao(entityManager);
        this.msgRetourDao = new MsgRetourDao(entityManager);
        this.scorFichierRetourDao = new ScorFichierRetourDao(entityManager);
        this.scorFichierRetourContenuDao = new ScorFichierRetourContenuDao(entityManager);
        this.scorMsgRetourDao = new ScorMsgRetourDao(entityManager);
        this.cesiFichierRetourDao = new CesiFichierRetourDao(entityManager);
        this.cesiFichierRetourContenuDao = new CesiFichierRetourContenuDao(entityManager);
        this.cesiMsgRetourDao = new CesiMsgRetourDao(entityManager);
        this.quarantaineDao = new QuarantaineDao(entityManager);
        this.dsnMapper = new DsnMapper();
        this.fichierRetourMapper = new FichierRetourMapper2();
        this.msgRetourMapper = new MsgRetourMapper2();
        this.scorFichierRetourMapper = new ScorFichierRetourMapper();
        this.scorMsgRetourMapper = new ScorMsgRetourMapper();
        this.quarantaineMapper = new QuarantaineMapper();
        this.cesiFichierRetourMapper = new FichierRetourMapper();
        this.cesiMsgRetourMapper = new MsgRetourMapper();
    }

    /**
     * <p>Saisit en base de données le message reçu.</p>
     *
     * @param request com.welnovia.areafse.commons.dto.teletransmission.retour.MsgRetourDto
     */
    public void handleMsgRetour(final MsgRetourDto request) {
        // The subject is dereferenced directly here, so it must not be null. The three prefix
        // tests are exclusive and are checked in this order.
        if (request.getSubject().startsWith("RR/")) {
            final CesiMsgRetour cesiMsgRetour = new CesiMsgRetour();
            // Both dates are read without a null check, here and in the SCOR branch, so they must
            // be present for these subjects, unlike in handleDsn and handleQuarantaine.
            cesiMsgRetour.setTsEnvoi(new Timestamp(request.getDateEnvoi().getTime()));
            cesiMsgRetour.setTsReception(new Timestamp(request.getDateReception().getTime()));
            cesiMsgRetour.setAdrEmet(request.getAdrEmet());
            cesiMsgRetour.setAdrDest(request.getAdrDest());
            cesiMsgRetour.setSubject(request.getSubject());
            cesiMsgRetour.setMsgId(request.getMsgId());
            cesiMsgRetour.setInReplyTo(request.getInReplyTo());
            cesiMsgRetour.setContentDesc(request.getContentDesc());
            cesiMsgRetour.setEtat(EtatMsgRetour.NOUVEAU);
            cesiMsgRetour.setTsEtat(new Timestamp(System.currentTimeMillis()));
            // The list starts empty so that each file can be added to the message as well as
            // pointing back to it.
            cesiMsgRetour.setListeCesiFichierRetour(new LinkedList<>());
            // The message is persisted before its files so that each file refers to an entity that
            // is already managed.
            cesiMsgRetourDao.persist(cesiMsgRetour);
            for (final FichierRetourDto fichierRetourDto : request.getListeFichier()) {
                final FichierRetourDto dto = fichierRetourDto;
                final CesiFichierRetour cesiFichierRetour = FichierRetourMapper.toEntity(dto);
                cesiFichierRetour.setCesiMsgRetour(cesiMsgRetour);
                cesiMsgRetour.getListeCesiFichierRetour().add(cesiFichierRetour);
                cesiFichierRetourDao.persist(cesiFichierRetour);
                // The flush sends the pending file insert before its key is read for the content
                // row on the next lines.
                cesiFichierRetourDao.flush();
                final CesiFichierRetourContenu cesiFichierRetourContenu = new CesiFichierRetourContenu();
                cesiFichierRetourContenu.setCleCesiFichierRetour(cesiFichierRetour
                        .getCleCesiFichierRetour());
                // The file body is stored in its own content row, linked to the file by its key,
                // not on the file entity itself.
                cesiFichierRetourContenu.setContenu(dto.getContenu());
                cesiFichierRetourContenuDao.persist(cesiFichierRetourContenu);
            }
        } else if (request.getSubject().startsWith("SO/")
                || request.getSubject().startsWith("AR_P/SO/")) {
            // AR_P/SO/ is tested separately because it does not start with SO/. Both prefixes go
            // to the SCOR tables, and this branch has no duplicate check.
            final ScorMsgRetour scorMsgRetour = new ScorMsgRetour();
            scorMsgRetour.setTsEnvoi(new Timestamp(request.getDateEnvoi().getTime()));
            scorMsgRetour.setTsReception(new Timestamp(request.getDateReception().getTime()));
            scorMsgRetour.setAdrEmet(request.getAdrEmet());
            scorMsgRetour.setAdrDest(request.getAdrDest());
            scorMsgRetour.setSubject(request.getSubject());
            scorMsgRetour.setMsgId(request.getMsgId());
            scorMsgRetour.setInReplyTo(request.getInReplyTo());
            scorMsgRetour.setContentDesc(request.getContentDesc());
            scorMsgRetour.setEtat(EtatMsgRetour.NOUVEAU);
            scorMsgRetour.setTsEtat(new Timestamp(System.currentTimeMillis()));
            scorMsgRetour.setListeScorFichierRetour(new LinkedList<>());
            scorMsgRetourDao.persist(scorMsgRetour);
            for (final FichierRetourDto fichierRetourDto : request.getListeFichier()) {
                final FichierRetourDto dto = fichierRetourDto;
                final ScorFichierRetour scorFichierRetour = ScorFichierRetourMapper
                        .toEntity(dto);
                scorFichierRetour.setScorMsgRetour(scorMsgRetour);
                scorMsgRetour.getListeScorFichierRetour().add(scorFichierRetour);
                scorFichierRetourDao.persist(scorFichierRetour);
                // As in the CESI branch, the flush comes before the key of the SCOR file is read
                // for its content row.
                scorFichierRetourDao.flush();
                final ScorFichierRetourContenu scorFichierRetourContenu = new ScorFichierRetourContenu();
                scorFichierRetourContenu.setCleScorFichierRetour(scorFichierRetour
                        .getCleScorFichierRetour());
                scorFichierRetourContenu.setContenu(dto.getContenu());
                scorFichierRetourContenuDao.persist(scorFichierRetourContenu);
            }
        } else {
            // Only in this branch is a subject that is already stored rejected, unless the content
            // description is AR_P. The exception is raised before anything is persisted for this
            // message, so a duplicate leaves no partial rows behind.
            if (!ContentDescription.AR_P.equals(request.getContentDesc())) {
                if (msgRetourDao.existsBySubject(request.getSubject())) {
                    logger.warn("Un message avec le même champ subject a déjà été reçu : {}", request.getSubject());
                    throw new DoublonMessageException(
                            "Un message avec le même champ subject a déjà été reçu : " + request.getSubject());
                }
            }
            // Here the mapper builds the message entity from the DTO instead of the field-by-field
            // copy used in the other two branches. Its file list must already exist, because files
            // are added to it below.
            final MsgRetour msgRetour = MsgRetourMapper2.toEntity(request);
            msgRetourDao.persist(msgRetour);
            for (final FichierRetourDto fichierRetourDto : request.getListeFichier()) {
                final FichierRetourDto dto = fichierRetourDto;
                final FichierRetour fichierRetour = FichierRetourMapper2.createFichierRetour(dto);
                fichierRetour.setMsgRetour(msgRetour);
                msgRetour.getListeFichierRetour().add(fichierRetour);
                fichierRetourDao.persist(fichierRetour);
                // The flush sends the insert so that the file key can be copied into its content
                // row.
                fichierRetourDao.flush();
                final FichierRetourContenu fichierRetourContenu = new FichierRetourContenu();
                fichierRetourContenu.setCleFichierRetour(fichierRetour
                        .getCleFichierRetour());
                fichierRetourContenu.setContenu(dto.getContenu());
                fichierRetourContenuDao.persist(fichierRetourContenu);
            }
        }
    }

    /**
     * <p>Enregistre une notification DSN.</p>
     *
     * @param request com.welnovia.areafse.commons.dto.teletransmission.retour.DsnDto
     */
    public void handleDsn(final DsnDto request) {
        final Dsn dsn = new Dsn();
        // Each date is optional for a DSN: a null date simply leaves the matching timestamp unset.
        if (request.getDateEnvoi() != null) {
            dsn.setTsEnvoi(new Timestamp(request.getDateEnvoi().getTime()));
        }
        if (request.getDateReception() != null) {
            dsn.setTsReception(new Timestamp(request.getDateReception().getTime()));
        }
        dsn.setAdrEmet(request.getAdrEmet());
        dsn.setAdrDest(request.getAdrDest());
        dsn.setSubject(request.getSubject());
        dsn.setOriginalEnvid(request.getOriginalEnvId());
        dsn.setAction(request.getAction());
        if (request.getDateArrival() != null) {
            dsn.setTsArrival(new Timestamp(request.getDateArrival().getTime()));
        }
        dsn.setContenu(request.getContenu());
        // The PS emitter number from the DTO is stored as the emitter of the outgoing file.
        dsn.setNumEmetFicAller(request.getNumEmetPs());
        dsn.setStatus(request.getStatus());
        dsn.setDiagnostic(request.getDiagnostic());
        // Every notification starts in state NOUVEAU, stamped with the current time.
        dsn.setEtat(EtatDsn.NOUVEAU);
        dsn.setTsEtat(new Timestamp(System.currentTimeMillis()));
        dsnDao.persist(dsn);
    }

    /**
     * <p>Enregistre un message en quarantaine.</p>
     *
     * @param request com.welnovia.areafse.commons.dto.teletransmission.retour.QuarantaineDto
     */
    public void handleQuarantaine(final QuarantaineDto request) {
        final Quarantaine quarantaine = new Quarantaine();
        // As with DSNs, missing dates are allowed and leave the timestamps unset.
        if (request.getDateEnvoi() != null) {
            quarantaine.setTsEnvoi(new Timestamp(request.getDateEnvoi().getTime()));
        }
        if (request.getDateReception() != null) {
            quarantaine.setTsReception(new Timestamp(request.getDateReception().getTime()));
        }
        quarantaine.setAdrEmet(request.getAdrEmet());
        quarantaine.setAdrDest(request.getAdrDest());
        quarantaine.setSubject(request.getSubject());
        quarantaine.setContentType(request.getContentType());
        quarantaine.setEncodage(request.getEncodage());
        quarantaine.setContentDesc(request.getContentDesc());
        quarantaine.setContenu(request.getContenu());
        quarantaine.setLibErr(request.getLibErr());
        quarantaine.setNumEmetPs(request.getNumEmetPs());
        // Every quarantined message starts in state NOUVEAU, stamped with the current time.
        quarantaine.setEtat(EtatQuarantaine.NOUVEAU);
        quarantaine.setTsEtat(new Timestamp(System.currentTimeMillis()));
        quarantaineDao.persist(quarantaine);
    }
}
