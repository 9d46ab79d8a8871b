/*
 * Reads and deletes Table1Forcage rows, which are keyed by an idFact and a presta code. One method
 * fetches a single row for a pair, one lists all rows of an idFact, and one bulk-deletes a pair.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Table1Forcage;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

/**
 * DAO des forçages.
 */
public final class Table1ForcageDao extends AbstractDao<Table1Forcage> {

    public Table1ForcageDao() {
    }

    public Table1ForcageDao(EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * The presta code comes first in the arguments but is bound to codePresta, and the idFact to
     * idFact. When no row exists, null is returned. More than one row for the pair would make
     * getSingleResult throw.
     */
    public final Table1Forcage findByFactAndPresta(final String pCodePresta, final String pIdFact) {
        Table1Forcage tmp;
        try {
            tmp = entityManager
                    .createQuery("SELECT o FROM Table1Forcage o WHERE o.idFact = :idFact AND o.codePresta = :codePresta",
                            Table1Forcage.class)
                    .setParameter("idFact", pIdFact).setParameter("codePresta", pCodePresta).getSingleResult();
        } catch (NoResultException e) {
            tmp = null;
        }
        return tmp;
    }
    
    /**
     * Returns every row of the idFact in no defined order, and an empty list when there are none.
     */
    public final List<Table1Forcage> findByFact(final String pIdFact) {
        return entityManager
                .createQuery("SELECT o FROM Table1Forcage o WHERE o.idFact = :idFact", Table1Forcage.class)
                .setParameter("idFact", pIdFact).getResultList();
    }

    /**
     * This bulk delete runs outside the persistence context, so entities already loaded for the
     * pair stay in memory. It needs an active transaction and returns the row count.
     */
    public final int deleteByFactAndPresta(String pCodePresta, String pIdFact) {
        return entityManager.createQuery("DELETE FROM Table1Forcage o WHERE o.idFact = :idFact AND o.codePresta = :codePresta")
                .setParameter("idFact", pIdFact).setParameter("codePresta", pCodePresta).executeUpdate();
    }

}
