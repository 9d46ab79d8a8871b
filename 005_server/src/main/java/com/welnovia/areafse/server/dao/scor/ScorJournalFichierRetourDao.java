/*
 * Gives ScorJournalFichierRetour entities the generic AbstractDao operations, over the default or
 * a caller's EntityManager.
 */
package com.welnovia.areafse.server.dao.scor;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.ScorJournalFichierRetour;

import javax.persistence.EntityManager;

public final class ScorJournalFichierRetourDao extends AbstractDao<ScorJournalFichierRetour> {

	public ScorJournalFichierRetourDao() {
		super();
	}

	public ScorJournalFichierRetourDao(final EntityManager em) {
		super(em);
	}
}
