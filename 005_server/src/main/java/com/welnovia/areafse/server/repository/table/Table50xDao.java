/*
 * Reads Table50_x rows either by their integer index or by membership of a regime in their
 * pipe-delimited regime list.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Table50_x;

import java.util.List;

import javax.persistence.EntityManager;

/**
 * DAO des table 50_x.
 */
public final class Table50xDao extends AbstractDao<Table50_x> {

    public Table50xDao() {
    }

    public Table50xDao(EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * find returns null when no row has this index.
     */
    public final Table50_x findById(final int pIndice) {
        return entityManager.find(Table50_x.class, pIndice);
    }

    /**
     * The regime is wrapped as %|code|%. For example, 01 matches a listeRegime of |01|02| but not
     * |101|. Rows are sorted by cle, and the list is empty when nothing matches.
     */
    public final List<Table50_x> findByRegime(final String pCodeRegime) {
        return entityManager.createQuery("SELECT t FROM Table50_x t WHERE t.listeRegime LIKE :listeRegime ORDER BY cle", Table50_x.class)
                .setParameter("listeRegime", new StringBuilder("%|").append(pCodeRegime).append("|%").toString()).getResultList();
    }

}
