/*
 * Opens and closes work sessions for a billing identifier through SessionLockService, each call
 * wrapped in one bean-managed transaction with rollback and rethrow on failure. ouvrirSession
 * returns the session id produced by demarrerSession, and fermerSession takes that id back
 * together with the billing identifier.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.service.remoting.GestionSessionsRemote;
import com.welnovia.areafse.server.batch.SessionLockService;
import com.welnovia.areafse.server.interceptor.Audited;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Implémentation interface distant GestionSessions.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class GestionSessionsBean extends BaseBean implements GestionSessionsRemote {

    @Inject
    private SessionLockService sessionDao;

    public GestionSessionsBean() {
        super();
    }

    public GestionSessionsBean(EntityManager em) {
        super(em);
        // Builds the service directly from the EntityManager instead of relying on injection.
        sessionDao = new SessionLockService(em);
    }

    @Override
    public String ouvrirSession(final String numIdFact) {
        // The access check receives numIdFact here, whereas fermerSession checks the session id.
        this.checkUserAccessByIdentifiant(numIdFact);
        String idSession;
        try {
            this.beginTransaction();
            // idSession is assigned only in the try, and the return still compiles because the
            // catch always rethrows.
            idSession = this.sessionDao.demarrerSession(numIdFact);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
        return idSession;
    }

    @Override
    public void fermerSession(final String numIdFact,
            final String idSession) {
        this.checkUserAccessByIdentifiant(idSession);
        try {
            this.beginTransaction();
            this.sessionDao.fermerSession(numIdFact, idSession);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }
}
