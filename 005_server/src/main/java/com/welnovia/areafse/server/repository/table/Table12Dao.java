/*
 * Reads the Table12 rows for a presta code, keeping the rows of the requested nomenclature type
 * and the rows marked 'TOUTES', which apply to every type.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Table12;

import java.util.List;

import javax.persistence.EntityManager;

/**
 * DAO table 12.
 */
public final class Table12Dao extends AbstractDao<Table12> {

    public Table12Dao() {
    }

    public Table12Dao(EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * codePresta must match exactly, and typeNomenclature must equal the given enum or the literal
     * 'TOUTES'. For example, asking for one type returns that type's rows plus the TOUTES rows,
     * interleaved by id.ordre. The list is empty, not null, when no row matches.
     */
    public final List<Table12> findByPrestaAndNomenclature(final String pCodePresta, final TypeNomenclature pTypeNomenclature) {
        StringBuilder requete = new StringBuilder();
        requete.append("SELECT t FROM Table12 t WHERE t.id.codePresta = :codePresta");
        requete.append(" AND ( t.typeNomenclature = :typeNomenclature OR t.typeNomenclature ='TOUTES' )");
        requete.append(" ORDER BY t.id.ordre");
        return entityManager.createQuery(requete.toString(), Table12.class).setParameter("codePresta", pCodePresta)
                .setParameter("typeNomenclature", pTypeNomenclature).getResultList();
    }

}
