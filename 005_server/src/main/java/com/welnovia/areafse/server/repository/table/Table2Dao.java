/*
 * Loads one Table2 row by the composite key of a regime and a caisse.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Table2;
import com.welnovia.areafse.server.entity.Table2_PK;

import javax.persistence.EntityManager;

/**
 * DAO table 2.
 */
public final class Table2Dao extends AbstractDao<Table2> {

    public Table2Dao() {
    }

    public Table2Dao(EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * Builds a Table2_PK from the regime and caisse in that order. find returns null when absent.
     */
    public final Table2 findById(final String pRegime, final String pCaisse) {
        return entityManager.find(Table2.class, new Table2_PK(pRegime, pCaisse));
    }

}
