/*
 * Loads one Table30 row by its reference-date primary key with EntityManager.find, which returns
 * null when absent.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Table30;

import javax.persistence.EntityManager;

public final class Table30Dao extends AbstractDao<Table30> {

    public Table30Dao() {
    }

    public Table30Dao(EntityManager entityManager) {
        super(entityManager);
    }

    public final Table30 findById(String dateReference) {
        return entityManager.find(Table30.class, dateReference);
    }
}
