/*
 * Data-access object for DetailRspDetailAutrePaiement with no queries of its own; all its
 * operations come from AbstractDao for this type.
 */
package com.welnovia.areafse.server.dao.rsp;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.DetailRspDetailAutrePaiement;

import javax.persistence.EntityManager;

public final class DetailRspDetailAutrePaiementDao extends AbstractDao<DetailRspDetailAutrePaiement> {

    public DetailRspDetailAutrePaiementDao(){}

    public DetailRspDetailAutrePaiementDao(EntityManager entityManager) {
       super(entityManager);
    }
}
