/*
 * Data-access object for DetailRspActe that adds no queries of its own and relies on AbstractDao
 * for this entity type.
 */
package com.welnovia.areafse.server.dao.rsp;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.DetailRspActe;

import javax.persistence.EntityManager;

public final class DetailRspActeDao extends AbstractDao<DetailRspActe> {

    public DetailRspActeDao(){}

    public DetailRspActeDao(EntityManager entityManager) {
        super(entityManager);
    }

}
