/*
 * Loads one Table3 row by its reference-date primary key with EntityManager.find, which returns
 * null when absent.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Table3;

import javax.persistence.EntityManager;

public final class Table3Dao extends AbstractDao<Table3> {

    public Table3Dao() {
    }

    public Table3Dao(EntityManager entityManager) {
        super(entityManager);
    }

    public final Table3 findById(String dateReference) {
        return entityManager.find(Table3.class, dateReference);
    }

}
