/*
 * Data-access object for DetailRspMfi that adds no queries of its own and relies on AbstractDao
 * for this entity type.
 */
package com.welnovia.areafse.server.dao.rsp;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.DetailRspMfi;

import javax.persistence.EntityManager;

public final class DetailRspMfiDao extends AbstractDao<DetailRspMfi> {

    public DetailRspMfiDao(){}

    public DetailRspMfiDao(EntityManager entityManager) {
        super(entityManager);
    }
}
