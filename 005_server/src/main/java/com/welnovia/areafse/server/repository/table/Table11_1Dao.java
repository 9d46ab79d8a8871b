/*
 * Loads one Table11_1 row by its reference-date primary key with EntityManager.find, which returns
 * null when no row has that key.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Table11_1;

import javax.persistence.EntityManager;

public final class Table11_1Dao extends AbstractDao<Table11_1> {

    public Table11_1Dao() {
    }

    public Table11_1Dao(EntityManager entityManager) {
        super(entityManager);
    }

    public final Table11_1 findById(String dateReference) {
        return entityManager.find(Table11_1.class, dateReference);
    }

}
