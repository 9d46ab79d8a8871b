package com.welnovia.areafse.server.dao.scor;

import com.welnovia.areafse.commons.enums.EtatMsgAller;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.ScorMsgAller;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

/**
 * Query DAO for outgoing SCOR messages.
 */
public final class ScorMsgAllerDao extends AbstractDao<ScorMsgAller>{

	public ScorMsgAllerDao() {
		super();
	}

	public ScorMsgAllerDao(EntityManager entityManager) {
		super(entityManager);
	}
	

	/**
	 * Trouve le prochain fichier aller à envoyer pour l'expéditeur déclaré
	 * 
	 * @param numEmetFicAller l'expéditeur du fichier aller
	 * @param cleDernierScorMsgAller la clé du dernier message aller traité
	 * @return un message
	 */
	public final ScorMsgAller findNextFichier(String numEmetFicAller, int cleDernierScorMsgAller) {
		StringBuilder jpql = new StringBuilder();
		jpql.append("SELECT scorMsg FROM ScorMsgAller scorMsg");
		jpql.append(" INNER JOIN scorMsg.scorLot scorLot INNER JOIN scorLot.lotFse lot");
		jpql.append(" WHERE lot.numEmetFic = :numEmet AND scorMsg.etat = :etatFichier");
		// Strictly greater than the last processed key, in ascending key order, so repeated calls
		// walk the file messages one by one; passing 0 starts from the lowest key if keys are
		// positive.
		jpql.append(" AND scorMsg.cleScorMsgAller > :cleDernierScorMsgAller ORDER BY scorMsg.cleScorMsgAller");
		
		try {
			// setMaxResults(1) keeps only the next message; null means no further file message for
			// this sender.
			return entityManager.createQuery(jpql.toString(), ScorMsgAller.class)
				.setParameter("numEmet", numEmetFicAller)
				.setParameter("etatFichier", EtatMsgAller.FICHIER)
				.setParameter("cleDernierScorMsgAller", cleDernierScorMsgAller)
				.setMaxResults(1)
				.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}	

	/**
	 * Recherche un message aller par sa clé
	 * @param cleScorMsgAller la clé du message
	 * @return le message
	 */
	public final ScorMsgAller findByKey(int cleScorMsgAller) {
			return entityManager.find(ScorMsgAller.class, cleScorMsgAller);	
	}
	
	/**
	 * Trouve les messages par son sujet
	 * @param subject sujet
	 * @return la liste des messages correspondants
	 */
	public final List<ScorMsgAller> findBySubject(String subject) {
		StringBuilder jpql = new StringBuilder();
		jpql.append("SELECT scorMsg FROM ScorMsgAller scorMsg");
		jpql.append(" WHERE scorMsg.subject = :subject");
		
		return entityManager.createQuery(jpql.toString(), ScorMsgAller.class)
			.setParameter("subject", subject)
			.getResultList();
	}
	
}
