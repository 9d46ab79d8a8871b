/*
 * Reads the Table11_2 rows that apply to a regime, caisse and centre, where a caisse or centre of
 * '*' acts as a wildcard.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Table11_2;

import java.util.List;

import javax.persistence.EntityManager;

public final class Table11_2Dao extends AbstractDao<Table11_2> {

    public Table11_2Dao() {
    }

    public Table11_2Dao(EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * The regime must match exactly, while caisse and centre match either the given code or '*'.
     * For example, caisse 123 and centre 0001 also return a row with caisse '*' and centre 0001.
     * Results are sorted by id.ordre, and the list is empty when nothing matches.
     */
    public final List<Table11_2> findByRegimeCaisseCentre(String codeRegime, String codeCaisse, String codeCentre) {
        StringBuilder requete = new StringBuilder();
        requete.append("SELECT t FROM Table11_2 t WHERE t.id.regime = :codeRegime");
        requete.append(" AND ( t.caisse = :codeCaisse OR t.caisse = '*' )");
        requete.append(" AND ( t.centre = :codeCentre OR t.centre = '*' )");
        requete.append(" ORDER BY t.id.ordre");
        return entityManager.createQuery(requete.toString(), Table11_2.class).setParameter("codeRegime", codeRegime)
                .setParameter("codeCaisse", codeCaisse).setParameter("codeCentre", codeCentre).getResultList();
    }
}
