/*
 * Data-access object for DetailRspRejet that adds no queries of its own and relies on AbstractDao
 * for this entity type.
 */
package com.welnovia.areafse.server.dao.rsp;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.DetailRspRejet;

import javax.persistence.EntityManager;

public final class DetailRspRejetDao extends AbstractDao<DetailRspRejet> {

    public DetailRspRejetDao() {}

    public DetailRspRejetDao(EntityManager entityManager) {
        super(entityManager);
    }
}
