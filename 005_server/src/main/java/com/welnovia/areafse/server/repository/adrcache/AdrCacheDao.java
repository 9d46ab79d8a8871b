/*
 * Reads and purges AdrCache rows through the entity manager inherited from AbstractDao. One method
 * fetches a single row by a five-value key, the other bulk-deletes the rows of one idFact whose
 * request date is below a limit.
 */
package com.welnovia.areafse.server.repository.adrcache;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.AdrCache;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public final class AdrCacheDao extends AbstractDao<AdrCache> {

    public AdrCacheDao() {
    }

    public AdrCacheDao(EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * All five values must match exactly. When no row matches, the NoResultException is caught and
     * null is returned.
     */
    public final AdrCache findAdrCache(String idFact, String nir, String dateNaiss, int rang, String dateRef) {
        AdrCache result;
        try {
            result = entityManager
                    .createQuery("SELECT a FROM AdrCache a WHERE a.idFact = :idFact AND a.nir = :nir AND "
                            + "a.dateNaiss = :dateNaiss and rang = :rang and dateRef = :dateRef", AdrCache.class)
                    .setParameter("idFact", idFact).setParameter("nir", nir).setParameter("dateNaiss", dateNaiss)
                    .setParameter("rang", rang).setParameter("dateRef", dateRef).getSingleResult();
        } catch (NoResultException e) {
            result = null;
        }
        return result;
    }

    /**
     * A JPQL bulk delete returns the number of rows removed and needs an active transaction. It
     * does not touch AdrCache entities already loaded in the persistence context. Rows are removed
     * only when dateReq is strictly below dateExpire.
     */
    public final int deleteExpired(String idFact, String dateExpire) {
        return entityManager.createQuery("DELETE FROM AdrCache a WHERE a.idFact = :idFact AND a.dateReq < :dateReq")
                .setParameter("idFact", idFact).setParameter("dateReq", dateExpire).executeUpdate();
    }
}
