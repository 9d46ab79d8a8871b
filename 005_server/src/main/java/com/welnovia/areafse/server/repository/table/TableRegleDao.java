/*
 * Loads one TableRegle row by its string primary key with EntityManager.find, which returns null
 * when no row has that key.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.TableRegle;

import javax.persistence.EntityManager;

/**
 * DAO:table de règles.
 */
public final class TableRegleDao extends AbstractDao<TableRegle> {

    public TableRegleDao() {
    }

    public TableRegleDao(EntityManager entityManager) {
        super(entityManager);
    }

    public final TableRegle findById(final String pId) {
        return entityManager.find(TableRegle.class, pId);
    }

}
