/*
 * Looks up FactureContenu entities by integer key through the entityManager that the AbstractDao
 * constructors set up.
 */
package com.welnovia.areafse.server.dao2;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.FactureContenu;

import javax.persistence.EntityManager;

public final class FactureContenuDao extends AbstractDao<FactureContenu> {

    public FactureContenuDao () {
        super();
    }
    public FactureContenuDao (EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * The int is boxed for find, which returns null when no row has that key.
     */
    public final FactureContenu findById (int cleFactureContenu) { return entityManager.find(FactureContenu.class, Integer.valueOf(cleFactureContenu)); }

}
