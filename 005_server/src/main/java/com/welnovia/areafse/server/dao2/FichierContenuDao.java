/*
 * Looks up FichierContenu entities by integer key through the entityManager set up by the
 * AbstractDao constructors.
 */
package com.welnovia.areafse.server.dao2;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.FichierContenu;

import javax.persistence.EntityManager;

public final class FichierContenuDao extends AbstractDao<FichierContenu> {

    public FichierContenuDao () {
        super();
    }
    public FichierContenuDao (EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * Boxes the key for find, which returns null when no row matches.
     */
    public final FichierContenu findById (int cleFichierContenu) { return entityManager.find(FichierContenu.class, Integer.valueOf(cleFichierContenu)); }

}
