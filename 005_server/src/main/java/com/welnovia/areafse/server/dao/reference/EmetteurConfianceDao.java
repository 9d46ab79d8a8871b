/*
 * Finds, lists and deletes EmetteurConfiance rows, keyed either by numEmetPs alone or by numEmetPs
 * together with adrEmetConf.
 */
package com.welnovia.areafse.server.dao.reference;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.EmetteurConfiance;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public final class EmetteurConfianceDao extends AbstractDao<EmetteurConfiance> {
    public EmetteurConfianceDao(){}

    public EmetteurConfianceDao(EntityManager entityManager){
        super(entityManager);
    }

    /**
     * Returns the row for this numEmetPs and adrEmetConf pair, or null when none exists. Several
     * rows for the pair make getSingleResult throw NonUniqueResultException, which is not caught.
     */
    public final EmetteurConfiance findByNumEmetPsAndAdr(String numEmetPs, String adrEmetConf) {
        EmetteurConfiance result;
        try {
            result = entityManager.
                    createQuery("SELECT e FROM EmetteurConfiance e WHERE e.numEmetPs = :numEmetPs AND e.adrEmetConf = :adrEmetConf", EmetteurConfiance.class)
                    .setParameter("numEmetPs", numEmetPs)
                    .setParameter("adrEmetConf", adrEmetConf)
                    .getSingleResult();
        } catch (NoResultException e) {
            result = null;
        }
        return result;
    }

    /**
     * Bulk delete for the pair. It returns how many rows were removed, 0 when none, and needs an
     * active transaction like any executeUpdate.
     */
    public final int deleteByNumEmetPsAndAdr(String numEmetPs, String adrEmetConf) {
        return entityManager.createQuery(
                    "DELETE FROM EmetteurConfiance e WHERE e.numEmetPs = :numEmetPs AND e.adrEmetConf = :adrEmetConf")
                .setParameter("numEmetPs", numEmetPs)
                .setParameter("adrEmetConf", adrEmetConf)
                .executeUpdate();
    }
    /**
     * Returns all rows for numEmetPs whatever their adrEmetConf, or an empty list when none exist.
     */
    public final List<EmetteurConfiance> findByNumEmetPs(String numEmetPs) {
        return entityManager.createQuery(
                    "SELECT e FROM EmetteurConfiance e WHERE e.numEmetPs = :numEmetPs", EmetteurConfiance.class)
                .setParameter("numEmetPs", numEmetPs)
                .getResultList();
    }
}
