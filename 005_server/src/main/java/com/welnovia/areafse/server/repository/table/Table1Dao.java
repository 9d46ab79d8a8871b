/*
 * Loads one Table1 row by its error code, the primary key, with EntityManager.find, which returns
 * null when absent.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Table1;

import javax.persistence.EntityManager;

public final class Table1Dao extends AbstractDao<Table1> {

    public Table1Dao() {
    }

    public Table1Dao(EntityManager entityManager) {
        super(entityManager);
    }

    public final Table1 findById(final String pCodeErreur) {
        return entityManager.find(Table1.class, pCodeErreur);
    }

}
