/*
 * Loads one Table11_4 row by a composite key built from a category code and a nomenclature code.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Table11_4;
import com.welnovia.areafse.server.entity.Table11_4_PK;

import javax.persistence.EntityManager;

public final class Table11_4Dao extends AbstractDao<Table11_4> {

    public Table11_4Dao() {
    }

    public Table11_4Dao(EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * The key is built from the category first, then the nomenclature. find returns null when the
     * row is absent.
     */
    public final Table11_4 findByKey(String codeCategorie, String codeNomenclature) {
        return entityManager.find(Table11_4.class, new Table11_4_PK(codeCategorie, codeNomenclature));
    }

}
