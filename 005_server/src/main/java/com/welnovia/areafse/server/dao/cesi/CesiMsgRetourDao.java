package com.welnovia.areafse.server.dao.cesi;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.CesiMsgRetour;

import javax.persistence.EntityManager;

/**
 * Classe d'accès au données MsgRetour
 * 
 * 
 */
public final class CesiMsgRetourDao extends AbstractDao<CesiMsgRetour> {

	/**
	 * Constructeur
	 */
	public CesiMsgRetourDao() {
		super();
	}

	/**
	 * @param param_EntityManager
	 */
	public CesiMsgRetourDao(final EntityManager param_EntityManager) {
		super(param_EntityManager);
	}

	/**
	 * Vérifie l'existence d'un message par le sujet donné
	 * 
	 * @param subject
	 * @return vrai si le message indiqué par le sujet existe, sinon faux
	 */
	private boolean existsBySubject(final String subject) {
		// COUNT(*) always yields a single Long, so getSingleResult cannot fail for lack of rows.
		final StringBuilder criteria = new StringBuilder("SELECT COUNT(*) FROM CesiMsgRetour cesiMsgRet"
		// @formatter:off
		+ " WHERE cesiMsgRet.subject = :subject");
		// @formatter:on

		final Long cpt = (Long) entityManager.createQuery(criteria.toString()).setParameter("subject", subject)
										.getSingleResult();
		// Any positive count, including duplicates on the same subject, counts as existing.
		return cpt.intValue() != 0;
	}

}
