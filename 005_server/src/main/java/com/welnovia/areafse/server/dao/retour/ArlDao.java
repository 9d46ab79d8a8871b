package com.welnovia.areafse.server.dao.retour;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Arl;

import javax.persistence.EntityManager;

/**
 * DAO pour persister les ARL.
 * 
 */
public final class ArlDao extends AbstractDao<Arl> {

	/** Constructeur. */
	public ArlDao() { super(); }

	/**
	 * Constructeur en passant un gestionnaire d'entité déjà initialisé.
	 * @param pEntityManager EntityManager.
	 */
	public ArlDao(EntityManager pEntityManager) { super(pEntityManager); }

}
