/*
 * Loads DestRsp rows for one numDestRegl together with their fichierRsp, limited to files whose
 * tsEtat falls within a time window.
 */
package com.welnovia.areafse.server.dao.rsp;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.DestRsp;

import java.sql.Timestamp;
import java.util.List;

import javax.persistence.EntityManager;

public final class DestRspDao extends AbstractDao<DestRsp> {

    public DestRspDao(){}

    public DestRspDao(EntityManager entityManager) {
       super(entityManager);
    }

    /**
     * numDestRegl gets six leading zeros, so '123' is queried as '000000123'. The window is
     * half-open: dateMin is included and dateMax excluded. FETCH loads fichierRsp in the same
     * query, and results are ordered by cleDestRsp.
     */
    public final List<DestRsp> findByNumDestReglAndDateRange(String numDestRegl, Timestamp dateMin, Timestamp dateMax) {
       return entityManager.createQuery(
               new StringBuilder("SELECT destRsp")
                       .append(" FROM DestRsp destRsp INNER JOIN FETCH destRsp.fichierRsp ficRsp WHERE destRsp.numDestRegl = :numDestRegl")
                       .append(" AND ficRsp.tsEtat >= :dateMin AND ficRsp.tsEtat < :dateMax")
                       .append(" ORDER BY destRsp.cleDestRsp")
                       .toString(), DestRsp.class)
                .setParameter("numDestRegl", new StringBuilder("000000").append(numDestRegl).toString())
                .setParameter("dateMin", dateMin)
                .setParameter("dateMax", dateMax)
               .getResultList();
    }
}
