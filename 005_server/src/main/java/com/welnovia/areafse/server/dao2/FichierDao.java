/*
 * Adds no queries of its own: Fichier access goes only through AbstractDao, built with or without
 * an EntityManager.
 */
package com.welnovia.areafse.server.dao2;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Fichier;

import javax.persistence.EntityManager;

public final class FichierDao extends AbstractDao<Fichier> {

    public FichierDao () {
        super();
    }
    public FichierDao (EntityManager entityManager) {
        super(entityManager);
    }

}
