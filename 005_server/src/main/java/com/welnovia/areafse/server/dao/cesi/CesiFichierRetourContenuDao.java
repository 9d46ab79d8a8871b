package com.welnovia.areafse.server.dao.cesi;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.CesiFichierRetourContenu;

import javax.persistence.EntityManager;

/**
 * Classe d'accès au données FichierRetourContenu
 * 
 * 
 */
public final class CesiFichierRetourContenuDao extends AbstractDao<CesiFichierRetourContenu> {

	/**
	 * Constructeur
	 */
	public CesiFichierRetourContenuDao() {
		super();
	}

	/**
	 * @param param_EntityManager
	 */
	public CesiFichierRetourContenuDao(final EntityManager param_EntityManager) {
		super(param_EntityManager);
	}

	/**
	 * @param cleFicRetCont
	 * @return le contenu de fichier de retour
	 */
	private CesiFichierRetourContenu findContenuById(final int cleFicRetCont) {
		// entityManager.find returns null when no row has this key, so callers must handle a null
		// result.
		return entityManager.find(CesiFichierRetourContenu.class, Integer.valueOf(cleFicRetCont));
	}

}
