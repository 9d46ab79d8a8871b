package com.welnovia.areafse.server.dao.scor;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.ScorPj;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

/**
 * Query DAO for SCOR attachments.
 */
public final class ScorPjDao extends AbstractDao<ScorPj>{

	public ScorPjDao() {
		super();
	}

	public ScorPjDao(EntityManager entityManager) {
		super(entityManager);
	}

	
	/**
	 * Recherche une Pj dans les dossier SCOR associé à une facture
	 * @param idFact identifiant de la facturation
	 * @param numFacture numéro de la facture
	 * @param dateFact date la la facture
	 * @param identifiant l'identifiant SCOR de la pièce jointe
	 * @return la pièce jointe correspondant
	 */
	public final ScorPj findByFactureAndIdentifiant(String idFact, String numFacture, String dateFact, String identifiant) {

		StringBuilder jpql = new StringBuilder(); 
		jpql.append("SELECT pj FROM FseInitiale fse ");
		jpql.append(" INNER JOIN fse.facture f INNER JOIN fse.listeScorDossier d");
		jpql.append(" INNER JOIN d.listeScorPj pj WHERE f.idFact = :idFact ");
		jpql.append(" AND f.numFacture = :numFacture ");
		jpql.append(" AND f.dateFact = :dateFact ");
		jpql.append(" AND pj.identifiant = :identifiant ");
		// Ordering by descending d.ordre puts the dossier with the highest ordre first.
		jpql.append(" ORDER BY d.ordre DESC");
		
		try {
			// setMaxResults(1) keeps only the match of the highest-ordered dossier;
			// only the zero-row case becomes null.
			return entityManager.createQuery(jpql.toString(), ScorPj.class)
					.setParameter("idFact", idFact)
					.setParameter("numFacture", numFacture)
					.setParameter("dateFact", dateFact)
					.setParameter("identifiant", identifiant)
					.setMaxResults(1)
					.getSingleResult(); 
		} catch (NoResultException e) {
			return null; 
		}
	}	
	
}
