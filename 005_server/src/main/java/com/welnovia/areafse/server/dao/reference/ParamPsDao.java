/*
 * Finds ParamPs entities by primary key, or by the numEmet of their linked ParamEmet, through
 * AbstractDao's EntityManager.
 */
package com.welnovia.areafse.server.dao.reference;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.ParamPs;

import java.util.List;

import javax.persistence.EntityManager;

public final class ParamPsDao extends AbstractDao<ParamPs> {
	
	public ParamPsDao() {
		super();
	}

	public ParamPsDao(final EntityManager entityManager) {
		super(entityManager);
	}

	public final ParamPs findById(final String numnSirenPs) {
		return entityManager.find(ParamPs.class, numnSirenPs);
	}

	/**
	 * The inner join leaves out ParamPs rows with no linked ParamEmet; an unknown numEmet gives an
	 * empty list.
	 */
	public final List<ParamPs> findByNumEmet(final String numEmet) {
		return entityManager.createQuery("SELECT ps FROM ParamPs ps INNER JOIN ps.paramEmet emet WHERE emet.numEmet = :numEmet",
				ParamPs.class) //
				.setParameter("numEmet", numEmet) //
				.getResultList();
	}
}
