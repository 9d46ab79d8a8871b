/*
 * Gives ScorArlDiagDossier entities the generic AbstractDao operations, built either with the
 * parent's default setup or with a caller's EntityManager.
 */
package com.welnovia.areafse.server.dao.scor;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.ScorArlDiagDossier;

import javax.persistence.EntityManager;

public final class ScorArlDiagDossierDao extends AbstractDao<ScorArlDiagDossier> {

	public ScorArlDiagDossierDao() {
		super();
	}

	public ScorArlDiagDossierDao(final EntityManager entityManager) {
		super(entityManager);
	}
}
