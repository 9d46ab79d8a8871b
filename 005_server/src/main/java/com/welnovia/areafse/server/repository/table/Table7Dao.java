/*
 * Reads the Table7 rows for a presta code that apply to a specialty code, either listed in their
 * pipe-delimited specialty list or through a '*' list.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Table7;

import java.util.List;

import javax.persistence.EntityManager;

public final class Table7Dao extends AbstractDao<Table7> {

    public Table7Dao() {
    }

    public Table7Dao(EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * The specialty is wrapped as %|code|%. For example, 05 matches |03|05| but not |505|. A
     * listeSpec of '*' accepts any specialty. Rows are sorted by id.ordre.
     */
    public final List<Table7> findByPrestaAndSpec(final String pCodePresta, final String pCodeSpec) {
        StringBuilder requete = new StringBuilder();
        requete.append("SELECT t FROM Table7 t WHERE t.id.codePresta = :codePresta");
        requete.append(" AND ( t.listeSpec LIKE :listeSpec OR t.listeSpec='*')");
        requete.append(" ORDER BY t.id.ordre");
        return entityManager.createQuery(requete.toString(), Table7.class).setParameter("codePresta", pCodePresta)
                .setParameter("listeSpec", new StringBuilder("%|").append(pCodeSpec).append("|%").toString())
                .getResultList();
    }

}
