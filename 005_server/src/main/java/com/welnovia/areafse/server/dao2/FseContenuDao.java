/*
 * Looks up FseContenu entities by integer key through the entityManager set up by the AbstractDao
 * constructors.
 */
package com.welnovia.areafse.server.dao2;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.FseContenu;

import javax.persistence.EntityManager;

public final class FseContenuDao extends AbstractDao<FseContenu> {

    public FseContenuDao () {
        super();
    }
    public FseContenuDao (EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * Boxes the key for find, which returns null when no row matches.
     */
    public final FseContenu findById (int cleFseContenu) { return entityManager.find(FseContenu.class, Integer.valueOf(cleFseContenu)); }

}
