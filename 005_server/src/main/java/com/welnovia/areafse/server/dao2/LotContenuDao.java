/*
 * Looks up LotContenu entities by integer key through the entityManager set up by the AbstractDao
 * constructors.
 */
package com.welnovia.areafse.server.dao2;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.LotContenu;

import javax.persistence.EntityManager;

public final class LotContenuDao extends AbstractDao<LotContenu> {

    public LotContenuDao () {
        super();
    }
    public LotContenuDao (EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * Boxes the key for find, which returns null when no row matches.
     */
    public final LotContenu findById (int cleLotContenu) { return entityManager.find(LotContenu.class, Integer.valueOf(cleLotContenu)); }

}
