/*
 * Rebuilds a batch (lot) for a billing identifier through LotReconstitutionService. A role check
 * on idFact comes first, then the whole rebuild runs in one bean-managed transaction that is
 * rolled back and rethrown on any failure.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.service.remoting.LotsAnomaliesRemote;
import com.welnovia.areafse.server.batch.LotReconstitutionService;
import com.welnovia.areafse.server.interceptor.Audited;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Implémentation interface distant gestion des lots.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class LotsAnomaliesBean extends BaseBean implements LotsAnomaliesRemote {

    @Inject
    private LotReconstitutionService lotAnomalieDao;

    public LotsAnomaliesBean() {
        super();
    }

    public LotsAnomaliesBean(final EntityManager em) {
        super(em);
        // Builds the service directly from the EntityManager instead of relying on injection.
        this.lotAnomalieDao = new LotReconstitutionService(em);
    }

    @Override
    public void traiterLotAReconstituer(final String idFact,
            final String numLot, final String classAtt,
            final boolean aeroDet) {
        // Contrôle d'accès et de session
        this.checkUserRole(idFact);
        // The role check runs before this point, so a refused caller never opens a transaction.
        try {
            this.beginTransaction();
            // numLot, classAtt and aeroDet are forwarded unchanged, and any exception from
            // reconstituerLot rolls back the transaction.
            this.lotAnomalieDao.reconstituerLot(idFact, numLot,
                    classAtt, aeroDet);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }
}
