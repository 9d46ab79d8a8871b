/*
 * Reads the Table4 rows for a presta code that are valid at a date and apply to a specialty code.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Table4;

import java.util.List;

import javax.persistence.EntityManager;

/**
 * DAO table 4.
 */
public final class Table4Dao extends AbstractDao<Table4> {

    public Table4Dao() {
    }

    public Table4Dao(EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * pDate is bound to both bounds, so a row qualifies when dtDebutVal <= date < dtFinVal, and a
     * null bound is open. The specialty list is pipe-delimited. For example, code 01 becomes the
     * pattern %|01|%, which matches |01|22| but not |101|. A list of '*' matches every code.
     * Results are sorted by id.ordre.
     */
    public final List<Table4> findByPrestaAndDates(final String pCodePresta, final String pDate, final String pCodeSpec) {
        StringBuilder requete = new StringBuilder();
        requete.append("SELECT t FROM Table4 t WHERE t.id.codePresta = :codePresta");
        requete.append(" AND ( t.dtDebutVal <= :dateDebut OR t.dtDebutVal IS NULL )");
        requete.append(" AND ( t.dtFinVal > :dateFin OR t.dtFinVal IS NULL )");
        requete.append(" AND ( t.listeCodeSpec LIKE :listeCodeSpec OR t.listeCodeSpec='*')");
        requete.append(" ORDER BY t.id.ordre");
        return entityManager.createQuery(requete.toString(), Table4.class).setParameter("codePresta", pCodePresta)
                .setParameter("dateDebut", pDate).setParameter("dateFin", pDate)
                .setParameter("listeCodeSpec", new StringBuilder("%|").append(pCodeSpec).append("|%").toString())
                .getResultList();
    }

}
