/*
 * Creates batches (lots) and attaches FSEs to them through LotCreator. recupererLot returns a new
 * LotDto, and enregistrerLot takes a LotDto and adds FSEs to it. Each runs after a role check in
 * its own bean-managed transaction that is rolled back and rethrown on failure.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.formatage.lot.LotDto;
import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.service.remoting.MiseEnLotRemote;
import com.welnovia.areafse.server.batch.LotCreator;
import com.welnovia.areafse.server.interceptor.Audited;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Implémentation interface distant mise en lot.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class MiseEnLotBean extends BaseBean implements MiseEnLotRemote {

    @Inject
    private LotCreator lotDao;

    public MiseEnLotBean() {
        super();
    }

    public MiseEnLotBean(final EntityManager em) {
        super(em);
        // Builds the creator directly from the EntityManager instead of relying on injection.
        this.lotDao = new LotCreator(em);
    }

    /**
     * maxFractionPerLot is a byte, so it holds -128 to 127. iNbRecoursNonRecycleur is an Integer
     * and may be null. Both are forwarded unchanged to createLot.
     */
    @Override
    public LotDto recupererLot(final String numEmet,
            final String numIdFact, final String numLot, final byte maxFractionPerLot,
            final String classAttribution, final TypeEmetteur typeEmetteur,
            final String inGroupeNonRecycleur, final Integer iNbRecoursNonRecycleur) {
        // Contrôler les accès
        this.checkUserRole(numIdFact);
        LotDto lot;
        try {
            this.beginTransaction();
            lot = this.lotDao.createLot(numEmet, numIdFact, numLot,
                maxFractionPerLot, classAttribution, typeEmetteur,
                inGroupeNonRecycleur, iNbRecoursNonRecycleur);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
        return lot;
    }

    /**
     * The role check uses the titular billing id carried in the DTO; a null lotARenseigner fails
     * before the transaction.
     */
    @Override
    public void enregistrerLot(final String idSession,
            final LotDto lotARenseigner) {
        // Contrôler les accès
        this.checkUserRole(lotARenseigner.getIdFactTitulaire());
        try {
            this.beginTransaction();
            // idSession is forwarded to addFsesToLot; this method's own check is the role check on
            // the DTO's titular id.
            this.lotDao.addFsesToLot(idSession, lotARenseigner);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }
}
