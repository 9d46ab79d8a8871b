/*
 * Data-access object for DetailRspAutrePaiement with no queries of its own; all its operations
 * come from AbstractDao for this type.
 */
package com.welnovia.areafse.server.dao.rsp;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.DetailRspAutrePaiement;

import javax.persistence.EntityManager;

public final class DetailRspAutrePaiementDao extends AbstractDao<DetailRspAutrePaiement> {
    public DetailRspAutrePaiementDao(){}

    public DetailRspAutrePaiementDao(EntityManager entityManager) {
        super(entityManager);
    }
}
