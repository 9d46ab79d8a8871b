package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.server.dao.scor.ScorDossierDao;
import com.welnovia.areafse.server.dao.scor.ScorLotDao;
import com.welnovia.areafse.server.dao.scor.ScorMsgRetourDao;

import java.sql.Timestamp;
import java.util.Date;

import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * <p>Mise à jour de l'état des factures et des émetteurs PS.</p>
 */
public final class FactPsUpdater {

    /**
     * Every public method refreshes the emitter session with numEmet before calling its DAO. If
     * that refresh throws, nothing is written or deleted.
     */
    @Inject
    private ScorDossierDao factDao;

    @Inject
    private ScorLotDao factStatusDao;

    @Inject
    private ScorMsgRetourDao psEmetDao;

    @Inject
    private SessionLockService emetCounter;

    /**
     * <p>Constructeur sans argument.</p>
     */
    public FactPsUpdater() {
    }

    /**
     * <p>Constructeur public surchargé de la classe.</p>
     *
     * @param entityManager EntityManager
     */
    public FactPsUpdater(final EntityManager entityManager) {
        // Used without injection. All four collaborators share the given EntityManager.
        this.factDao = new ScorDossierDao(entityManager);
        this.factStatusDao = new ScorLotDao(entityManager);
        this.psEmetDao = new ScorMsgRetourDao(entityManager);
        this.emetCounter = new SessionLockService(entityManager);
    }

    /**
     * <p>Enregistre la réception d'une facture.</p>
     *
     * @param logInfo String
     * @param paramPs com.welnovia.areafse.commons.dto.referentiel.ParamPsDto
     * @param tsReception {@link} java.util.Date
     */
    public void markFactReceived(final String logInfo, final ParamPsDto paramPs,
            final Date tsReception) {
        // paramPs, its getParamEmet() and tsReception must be non-null. The Date is converted to a
        // Timestamp with the same millisecond value.
        emetCounter.rafraichirSession(logInfo, paramPs.getParamEmet().getNumEmet());
        factStatusDao.archiveFinalBefore(paramPs.getIdFact(), new Timestamp(tsReception
                .getTime()));
    }

    /**
     * <p>Enregistre le paiement d'une facture.</p>
     *
     * @param logInfo String
     * @param paramPs com.welnovia.areafse.commons.dto.referentiel.ParamPsDto
     * @param tsPaiement {@link} java.util.Date
     */
    public void markFactPaid(final String logInfo, final ParamPsDto paramPs, final Date tsPaiement) {
        emetCounter.rafraichirSession(logInfo, paramPs.getParamEmet().getNumEmet());
        factDao.markArchived(paramPs.getIdFact(), new Timestamp(tsPaiement.getTime()));
    }

    /**
     * <p>Enregistre l'envoi d'un PS.</p>
     *
     * @param logInfo String
     * @param paramPs com.welnovia.areafse.commons.dto.referentiel.ParamPsDto
     * @param tsEnvoi {@link} java.util.Date
     */
    public void markPsEmetSent(final String logInfo, final ParamPsDto paramPs, final Date tsEnvoi) {
        emetCounter.rafraichirSession(logInfo, paramPs.getParamEmet().getNumEmet());
        // Unlike the invoice methods, this one is keyed by the emitter number, not by idFact.
        psEmetDao.archiveBefore(paramPs.getParamEmet().getNumEmet(), new Timestamp(tsEnvoi
                .getTime()));
    }

    /**
     * <p>Supprime l'indication de réception d'une facture.</p>
     *
     * @param logInfo String
     * @param paramPs com.welnovia.areafse.commons.dto.referentiel.ParamPsDto
     */
    public void clearFactReceived(final String logInfo, final ParamPsDto paramPs) {
        emetCounter.rafraichirSession(logInfo, paramPs.getParamEmet().getNumEmet());
        // The clear methods take no date. They remove by idFact, or by numEmet for the emitter.
        factStatusDao.deleteArchivedByIdFact(paramPs.getIdFact());
    }

    /**
     * <p>Supprime l'indication de paiement d'une facture.</p>
     *
     * @param logInfo String
     * @param paramPs com.welnovia.areafse.commons.dto.referentiel.ParamPsDto
     */
    public void clearFactPaid(final String logInfo, final ParamPsDto paramPs) {
        emetCounter.rafraichirSession(logInfo, paramPs.getParamEmet().getNumEmet());
        factDao.deleteArchived(paramPs.getIdFact());
    }

    /**
     * <p>Supprime l'indication d'envoi d'un PS.</p>
     *
     * @param logInfo String
     * @param paramPs com.welnovia.areafse.commons.dto.referentiel.ParamPsDto
     */
    public void clearPsEmetSent(final String logInfo, final ParamPsDto paramPs) {
        emetCounter.rafraichirSession(logInfo, paramPs.getParamEmet().getNumEmet());
        psEmetDao.deleteByNumEmet(paramPs.getParamEmet().getNumEmet());
    }
}
