package com.welnovia.areafse.server.dao.cesi;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.CesiRapportContenu;

import javax.persistence.EntityManager;

/**
 * Classe d'accès au données RapportContenu
 * 
 * 
 */
public final class RapportContenuDao extends AbstractDao<CesiRapportContenu> {

	/**
	 * Constructeur
	 */
	public RapportContenuDao() {
		super();
	}

	/**
	 * @param entityManager
	 */
	public RapportContenuDao(final EntityManager entityManager) {
		super(entityManager);
	}

	/**
	 * @param cleContenuRapport
	 * @return le contenu du rapport
	 */
	private CesiRapportContenu findRapportContenuById(final int cleContenuRapport) {
		// Returns null when no report content has this key.
		return entityManager.find(CesiRapportContenu.class, Integer.valueOf(cleContenuRapport));
	}

}
