/*
 * Gives AbstractDao access to ParamEmet entities and finds one by its primary key numEmet.
 */
package com.welnovia.areafse.server.dao.reference;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.ParamEmet;

import javax.persistence.EntityManager;

public final class ParamEmetDao extends AbstractDao<ParamEmet> {
	
	public ParamEmetDao() {
		super();
	}

	public ParamEmetDao(final EntityManager entityManager) {
		super(entityManager);
	}

	/**
	 * Returns null when no ParamEmet has this key.
	 */
	public final ParamEmet findById(final String numEmet) {
		return entityManager.find(ParamEmet.class, numEmet);
	}
}
