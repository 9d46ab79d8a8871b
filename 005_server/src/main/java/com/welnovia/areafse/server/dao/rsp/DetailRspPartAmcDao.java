/*
 * Data-access object for DetailRspPartAmc that adds no queries of its own and relies on
 * AbstractDao for this entity type.
 */
package com.welnovia.areafse.server.dao.rsp;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.DetailRspPartAmc;

import javax.persistence.EntityManager;

public final class DetailRspPartAmcDao extends AbstractDao<DetailRspPartAmc> {
    public DetailRspPartAmcDao(){}

    public DetailRspPartAmcDao(EntityManager entityManager) {
        super(entityManager);
    }
}
