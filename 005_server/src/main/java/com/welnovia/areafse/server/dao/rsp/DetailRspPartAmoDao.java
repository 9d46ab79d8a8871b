/*
 * Data-access object for DetailRspPartAmo that adds no queries of its own and relies on
 * AbstractDao for this entity type.
 */
package com.welnovia.areafse.server.dao.rsp;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.DetailRspPartAmo;

import javax.persistence.EntityManager;

public final class DetailRspPartAmoDao extends AbstractDao<DetailRspPartAmo> {

    public DetailRspPartAmoDao() {}

    public DetailRspPartAmoDao(EntityManager entityManager) {
       super(entityManager);
    }
}
