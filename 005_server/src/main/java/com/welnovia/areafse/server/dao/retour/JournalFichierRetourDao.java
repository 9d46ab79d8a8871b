package com.welnovia.areafse.server.dao.retour;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.JournalFichierRetour;

import javax.persistence.EntityManager;

/**
 * DAO pour persister une entrée dans le journal des événements pour un fichier retour.
 * 
 */
public final class JournalFichierRetourDao extends AbstractDao<JournalFichierRetour> {

	/** Constructeur. */
	public JournalFichierRetourDao() { super(); }

	/**
	 * Constructeur en passant un gestionnaire d'entité déjà initialisé.
	 * @param pEntityManager EntityManager.
	 */
	public JournalFichierRetourDao(EntityManager pEntityManager) {
		// The entity manager passed in is shared with the caller, so journal entries join the
		// caller's persistence context.
		super(pEntityManager);
	}

}
