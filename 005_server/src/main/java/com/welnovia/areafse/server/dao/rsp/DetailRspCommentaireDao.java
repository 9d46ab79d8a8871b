/*
 * Data-access object for DetailRspCommentaire with no queries of its own; all its operations come
 * from AbstractDao for this type.
 */
package com.welnovia.areafse.server.dao.rsp;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.DetailRspCommentaire;

import javax.persistence.EntityManager;

public final class DetailRspCommentaireDao extends AbstractDao<DetailRspCommentaire> {
    public DetailRspCommentaireDao(){}

    public DetailRspCommentaireDao(EntityManager entityManager) {
       super(entityManager);
    }
}
