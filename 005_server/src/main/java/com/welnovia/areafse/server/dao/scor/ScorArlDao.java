/*
 * Gives ScorArl entities the generic operations of AbstractDao, over the default or a supplied
 * EntityManager.
 */
package com.welnovia.areafse.server.dao.scor;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.ScorArl;

import javax.persistence.EntityManager;

public final class ScorArlDao extends AbstractDao<ScorArl> {

	public ScorArlDao() {
		super();
	}

	public ScorArlDao(final EntityManager entityManager) {
		super(entityManager);
	}

}
