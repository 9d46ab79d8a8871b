package com.welnovia.areafse.server.dao.scor;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.ScorPjContenu;

import javax.persistence.EntityManager;

/**
 * DAO for attachment contents. Whether removeByDossier deletes or only flags depends on which
 * constructor was used.
 */
public final class ScorPjContenuDao extends AbstractDao<ScorPjContenu>{

	/** vrai lorsqu'un entityManager est fourni au constructeur */
	private boolean local = false;
	
	public ScorPjContenuDao() {
		super();
	}

	public ScorPjContenuDao(EntityManager entityManager) {
		super(entityManager);
		this.local = true;
	}	
	
	/**
	 * Recherche un PjContenu par sa clé
	 * @param cleScorPjContenu la clé du PjContenu à retourner
	 * @return le PjContenu correspondant à la clé
	 */
	public final ScorPjContenu findByKey(int cleScorPjContenu) {
		return entityManager.find(ScorPjContenu.class, cleScorPjContenu);
	}

	/**
	 * Supprime le contenu des pièces jointes d'un dossier en local, sinon le marque pour archivage
	 * @param cleScorDossier la clé du dossier SCOR
	 */
	public final void removeByDossier(int cleScorDossier) {
		// Local mode deletes the rows physically; otherwise they are only flagged archiver.
		if (local) {
			deleteByDossier(cleScorDossier);
		} else {
			archiveByDossier(cleScorDossier);
		}
	}
	
	/**
	 * Supprime le contenu des pièces jointes d'un dossier SCOR
	 * @param cleScorDossier la clé du dossier SCOR
	 */
	private void deleteByDossier(int cleScorDossier) {		
		entityManager.createQuery("DELETE FROM ScorPjContenu contenu WHERE contenu.cleScorPj in (SELECT pj.cleScorPj FROM ScorPj pj WHERE pj.scorDossier.cleScorDossier = :cleScorDossier)")
		.setParameter("cleScorDossier", cleScorDossier)
		.executeUpdate();
	}

	/**
	 * Marque le contenu des pièces jointes d'un dossier SCOR pour archivage 
	 * @param cleScorDossier la clé du dossier SCOR
	 */
	private void archiveByDossier(int cleScorDossier) {
		// A bulk update does not touch the optimistic lock version, so jpaVersion is incremented
		// by hand so that loaded copies fail on their next merge instead of overwriting the flag.
		entityManager.createQuery("UPDATE ScorPjContenu contenu SET archiver = true, contenu.jpaVersion = contenu.jpaVersion+1 WHERE contenu.cleScorPj in (SELECT pj.cleScorPj FROM ScorPj pj WHERE pj.scorDossier.cleScorDossier = :cleScorDossier)")
		.setParameter("cleScorDossier", cleScorDossier)
		.executeUpdate();
	}	
	
}
