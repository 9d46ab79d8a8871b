package com.welnovia.areafse.server.dao.cesi;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.CesiMsgAller;

import java.util.List;

import javax.persistence.EntityManager;

/**
 * Classe d'accès au données MsgAllers
 * 
 * 
 */
public final class MsgAllerDao extends AbstractDao<CesiMsgAller> {

	/**
	 * Constructeur
	 */
	public MsgAllerDao() {
		super();
	}

	/**
	 * @param param_EntityManager
	 */
	public MsgAllerDao(final EntityManager param_EntityManager) {
		super(param_EntityManager);
	}

	/**
	 * Trouver le message aller identifié par la clé donnée
	 * 
	 * @param cleFicAller
	 * @return le message aller identifié par la clé donnée
	 */
	public final CesiMsgAller findMsgAllerById(final int cleFicAller) {

		// The int key is autoboxed to Integer; a missing key gives null.
		return entityManager.find(CesiMsgAller.class, cleFicAller);
	}

	/**
	 * Trouver les messages qui correspondent à un sujet
	 * 
	 * @param subject
	 * @return les messages qui correspondent à un sujet
	 */
	public final List<CesiMsgAller> findMsgAllerBySubject(final String subject) {
		final StringBuilder criteria = new StringBuilder("SELECT cesiMsg FROM CesiMsgAller cesiMsg");
		criteria.append(" WHERE cesiMsg.subject = :subject");

		// Several outgoing messages may share a subject, so this returns a list, empty when none
		// match.
		return entityManager.createQuery(criteria.toString(), CesiMsgAller.class).setParameter("subject", subject)
										.getResultList();
	}

}
