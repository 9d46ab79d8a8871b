/*
 * Reads, creates, modifies and deletes the PS parameter account (ParamPsDto) through
 * PsAccountManager. Each method first checks the role against a PS or billing identifier. The read
 * returns the service result directly, and each write runs in one bean-managed transaction that is
 * rolled back and rethrown on failure. Only creation carries @Validated.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.service.remoting.ParamPsRemote;
import com.welnovia.areafse.server.batch.PsAccountManager;
import com.welnovia.areafse.server.interceptor.Audited;
import com.welnovia.areafse.server.interceptor.Validated;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Implémentation interface distant paramètres PS.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class ParamPsBean extends BaseBean implements ParamPsRemote {

    @Inject
    private PsAccountManager paramPsDao;

    public ParamPsBean() {
        super();
    }
    public ParamPsBean(EntityManager em) {
        super(em);
        // Builds the manager directly from the EntityManager instead of relying on injection.
        this.paramPsDao = new PsAccountManager(em);
    }

    @Override
    public ParamPsDto recupererParamPs(final String numPs) {
        // Contrôle d'accès et de session
        this.checkUserRole(numPs);
        // No transaction is opened for the read; the same numPs serves for the role check and the
        // lookup.
        return this.paramPsDao.findPsDto(numPs);
    }

    @Override
    @Validated
    public void creerParamPs(final ParamPsDto paramAPersister) {
        // contrôles d'accès
        this.checkUserRole(paramAPersister.getIdFact());
        try {
            this.beginTransaction();
            // Runs after the role check on the DTO's idFact; addPsAccount's failure rolls back the
            // transaction.
            this.paramPsDao.addPsAccount(paramAPersister);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    @Override
    public void modifierParamPs(final ParamPsDto retourPresta) {
        // Unlike creerParamPs this method has no @Validated, and the role check reads the idFact
        // carried by the DTO.
        this.checkUserRole(retourPresta.getIdFact());
        try {
            this.beginTransaction();
            this.paramPsDao.modifyPsAccount(retourPresta);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    @Override
    public void supprimerParamPs(final String numFact) {
        this.checkUserRole(numFact);
        try {
            this.beginTransaction();
            // Deletion is keyed by numFact alone, the same value used for the role check.
            this.paramPsDao.deletePsAccount(numFact);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }
}
