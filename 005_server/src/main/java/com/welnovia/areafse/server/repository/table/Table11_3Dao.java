/*
 * Reads the Table11_3 rules for a regime, where rows with regime '*' apply to every regime.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Table11_3;

import java.util.List;

import javax.persistence.EntityManager;

public final class Table11_3Dao extends AbstractDao<Table11_3> {

    public Table11_3Dao() {
    }

    public Table11_3Dao(EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * Returns the rows for the given regime plus the '*' rows, mixed together in ordre order. The
     * list is empty when nothing matches.
     */
    public final List<Table11_3> findByRegime(String codeRegime) {
        StringBuilder requete = new StringBuilder();
        requete.append("SELECT t FROM Table11_3 t WHERE ( t.regime = :codeRegime OR t.regime = '*' )");
        requete.append(" ORDER BY t.ordre");
        return entityManager.createQuery(requete.toString(), Table11_3.class).setParameter("codeRegime", codeRegime)
                .getResultList();
    }
}
