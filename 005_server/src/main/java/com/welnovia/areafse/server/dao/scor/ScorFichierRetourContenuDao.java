/*
 * Gives AbstractDao access to ScorFichierRetourContenu entities and finds one by its integer key.
 */
package com.welnovia.areafse.server.dao.scor;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.ScorFichierRetourContenu;

import javax.persistence.EntityManager;

public final class ScorFichierRetourContenuDao extends AbstractDao<ScorFichierRetourContenu> {

	public ScorFichierRetourContenuDao() {
		super();
	}

	public ScorFichierRetourContenuDao(final EntityManager em) {
		super(em);
	}

	/**
	 * Returns null when no row has this key.
	 */
	public final ScorFichierRetourContenu findById(final int cle) {
		return entityManager.find(ScorFichierRetourContenu.class, cle);
	}
}
