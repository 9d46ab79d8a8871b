package com.welnovia.areafse.server.dao.retour;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Lot;
import com.welnovia.areafse.server.entity.MsgRetour;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

/**
 * DAO pour persister les messages retour.
 * 
 */
public final class MsgRetourDao extends AbstractDao<MsgRetour> {

	/** Constructeur. */
	public MsgRetourDao() { super(); }

	/**
	 * Constructeur en passant un gestionnaire d'entité déjà initialisé.
	 * @param pEntityManager EntityManager.
	 */
	public MsgRetourDao(EntityManager pEntityManager) { super(pEntityManager); }

	/**
	 * Vérifie si un message retour avec ce sujet existe déjà.
	 * @param pSubject Sujet du message.
	 * @return true si le message existe, false sinon.
	 */
	public final boolean existsBySubject(String pSubject) {
		// JPQL COUNT returns a Long; the cast then intValue turns it into an int that is compared
		// with zero.
		int resultat = ((Long) entityManager.createQuery("SELECT COUNT(*)"
				+ " FROM MsgRetour msgRet WHERE msgRet.subject = :subject")
				.setParameter("subject", pSubject)
				.getSingleResult()).intValue();
		// Any count above zero, duplicates included, gives true.
		if (resultat == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Recherche du dernier message retour associé à un lot.
	 * @param pLot Lot.
	 * @return entité MsgRetour extraite.
	 */
	public final MsgRetour findLatestByLot(Lot pLot) {
		MsgRetour retour;
		// The join goes through the lot's files and outgoing messages to return messages matched
		// on cleMsgAller, sorted so the latest tsEtat comes first.
		String lqlQuery = new StringBuilder("SELECT msgRetour FROM Lot lot")
				.append(" INNER JOIN lot.listeFichier fic")
				.append(" INNER JOIN fic.listeMsgAller msgAller,")
				.append(" MsgRetour msgRetour WHERE msgRetour.cleMsgAller = msgAller.cleMsgAller ")
				.append(" AND lot.cleLot = :cleLot ")
				.append(" ORDER BY msgRetour.tsEtat DESC").toString();
		try {
			// Taking one row means getSingleResult never fails on several matches; pLot must not
			// be null.
			retour = entityManager.createQuery(lqlQuery, MsgRetour.class)
					.setParameter("cleLot", pLot.getCleLot()).setMaxResults(1)
					.getSingleResult();
		} catch (NoResultException e) {
			// A lot with no return message gives null.
			retour = null;
		}
		return retour;
	}
}
