/*
 * Reads and bulk-clears AmcCorrespondance rows, and finds one row by mutnum whose codeAmo pattern
 * matches a secondary criterion.
 */
package com.welnovia.areafse.server.dao.reference;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.AmcCorrespondance;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public final class AmcCorrespondanceDao extends AbstractDao<AmcCorrespondance> {
    public AmcCorrespondanceDao(){}

    public AmcCorrespondanceDao(EntityManager entityManager) {
       super(entityManager);
    }

    /**
     * codeAmo acts as a LIKE pattern after each '?' becomes '_', so a stored '12?' matches
     * critSecondaire '123'. Returns null with no match; several matches make getSingleResult throw
     * NonUniqueResultException.
     */
    public final AmcCorrespondance findByMutnumAndCritSec(String mutnum, String critSecondaire) {
        AmcCorrespondance result;
        try {
           result = entityManager.createQuery("SELECT c FROM AmcCorrespondance c WHERE c.mutnum = :mutnum AND :critSec LIKE replace(c.codeAmo,'?','_') ", AmcCorrespondance.class)
                   .setParameter("mutnum", mutnum)
                   .setParameter("critSec", critSecondaire)
                   .getSingleResult();
       } catch (NoResultException e) {
           result = null;
       }
       return result;
    }
    public final List<AmcCorrespondance> findAllCorrespondances() {
        return entityManager.createQuery("SELECT c FROM AmcCorrespondance c", AmcCorrespondance.class).getResultList();
    }

    /**
     * Deletes every row without loading the entities; this needs an active transaction.
     */
    public final void clearCorrespondances() {
        entityManager.createQuery("DELETE FROM AmcCorrespondance c").executeUpdate();
    }


}
