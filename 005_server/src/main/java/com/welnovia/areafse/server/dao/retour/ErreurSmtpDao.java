package com.welnovia.areafse.server.dao.retour;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.ErreurSmtp;
import com.welnovia.areafse.server.entity.Lot;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

/**
 * DAO pour persister les erreurs SMTP.
 * 
 */
public final class ErreurSmtpDao extends AbstractDao<ErreurSmtp> {

	/** Constructeur. */
	public ErreurSmtpDao() { super(); }

	/**
	 * Constructeur en passant un gestionnaire d'entité déjà initialisé.
	 * @param pEntityManager EntityManager.
	 */
	public ErreurSmtpDao(EntityManager pEntityManager) { super(pEntityManager); }

	/**
	 * Recherche de la dernière erreur SMTP associée à un lot.
	 * @param pLot Lot.
	 * @return entité ErreurSmtp extraite.
	 */
	public final ErreurSmtp findLatestByLot(Lot pLot) {
		ErreurSmtp retour;
		// Same join path as for DSN: lot, files, outgoing messages, then errors matched on
		// cleMsgAller, newest tsAnomalie first.
		String lqlQuery = new StringBuilder("SELECT erreur FROM Lot lot")
				.append(" INNER JOIN lot.listeFichier fic")
				.append(" INNER JOIN fic.listeMsgAller msgAller,")
				.append(" ErreurSmtp erreur WHERE msgAller.cleMsgAller = erreur.cleMsgAller ")
				.append(" AND lot.cleLot = :cleLot ")
				.append(" ORDER BY erreur.tsAnomalie DESC").toString();
		try {
			// Limiting to one row means several errors for the lot never raise
			// NonUniqueResultException.
			retour = entityManager.createQuery(lqlQuery, ErreurSmtp.class)
					.setParameter("cleLot", pLot.getCleLot()).setMaxResults(1)
					.getSingleResult();
		} catch (NoResultException e) {
			// No error for the lot gives null.
			retour = null;
		}
		return retour;
	}

}
