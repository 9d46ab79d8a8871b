package com.welnovia.areafse.server.dao.retour;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.FichierRetourContenu;

import javax.persistence.EntityManager;

/**
 * DAO pour persister les contenus de fichiers retour.
 * 
 */
public final class FichierRetourContenuDao
		extends AbstractDao<FichierRetourContenu> {

	/** Constructeur. */
	public FichierRetourContenuDao() { super(); }

	/**
	 * Constructeur en passant un gestionnaire d'entité déjà initialisé.
	 * @param pEntityManager EntityManager.
	 */
	public FichierRetourContenuDao(EntityManager pEntityManager) {
		// The entity manager passed in is shared with the caller, so work done here joins the
		// caller's persistence context.
		super(pEntityManager);
	}

	/**
	 * Recherche d'un contenu de fichier retour.
	 * @param pCleFichierRetour Clé du fichier retour.
	 * @return entité FichierRetourContenu extraite.
	 */
	public final FichierRetourContenu findByCle(int pCleFichierRetour) {
		// find returns null when no content has this key.
		return entityManager.find(FichierRetourContenu.class, pCleFichierRetour);
	}

}
