/*
 * Gives AbstractDao access to ParamScor entities, adding a private primary-key lookup by idFact
 * that returns null when the key is absent.
 */
package com.welnovia.areafse.server.dao.reference;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.ParamScor;

import javax.persistence.EntityManager;

public final class ParamScorDao extends AbstractDao<ParamScor> {
	
	public ParamScorDao() {
		super();
	}

	public ParamScorDao(final EntityManager entityManager) {
		super(entityManager);
	}

	private ParamScor findById(final String idFact) {
		return entityManager.find(ParamScor.class, idFact);
	}
	
}
