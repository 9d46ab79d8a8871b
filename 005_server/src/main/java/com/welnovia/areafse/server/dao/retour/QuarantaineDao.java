package com.welnovia.areafse.server.dao.retour;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Quarantaine;
import com.welnovia.areafse.server.util.NonSvMessage;

import java.sql.Timestamp;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

/**
 * DAO pour persister la table de quarantaine.
 * 
 */
public final class QuarantaineDao extends AbstractDao<Quarantaine> {

	/** Constructeur. */
	public QuarantaineDao() { super(); }

	/**
	 * Constructeur en passant un gestionnaire d'entité déjà initialisé.
	 * @param pEntityManager EntityManager.
	 */
	public QuarantaineDao(EntityManager pEntityManager) { super(pEntityManager); }

	/**
	 * Recherche des éléments de la quarantaine pour un numéro d'émetteur et
	 * dans un intervalle de dates.
	 * @param pNumEmet Numéro d'émetteur.
	 * @param pDateMin Date minimale de la mise en quarantaine.
	 * @param pDateMax Date maximale de la mise en quarantaine (exclue).
	 * @return liste de messages trouvés.
	 */
	private List<Quarantaine> findQuarantainesByDateRange(String pNumEmet,
	                                                     Timestamp pDateMin,
	                                                     Timestamp pDateMax) {
		// Half-open range, like the summary query: start included, pDateMax excluded.
		String lqlQuery = new StringBuilder("SELECT quar")
				.append(" FROM Quarantaine quar WHERE quar.numEmetPs = :numEmet")
				.append(" AND quar.tsEtat >= :dateMin")
				.append(" AND quar.tsEtat < :dateMax")
				.append(" ORDER BY quar.cleQuarantaine").toString();
		return entityManager.createQuery(lqlQuery, Quarantaine.class)
				.setParameter("numEmet", pNumEmet)
				.setParameter("dateMin", pDateMin)
				.setParameter("dateMax", pDateMax).getResultList();
	}

	/**
	 * Recherche de synthèses des messages en quarantaine pour un numéro d'émetteur et
	 * dans un intervalle de dates.
	 * @param pNumEmet Numéro d'émetteur.
	 * @param pDateMin Date minimale de la mise en quarantaine.
	 * @param pDateMax Date maximale de la mise en quarantaine (exclue).
	 * @return liste de messages trouvés.
	 */
	public final List<NonSvMessage> findSummariesByNumEmetAndDateRange(String pNumEmet,
	                                                             Timestamp pDateMin,
	                                                             Timestamp pDateMax) {
		// The constructor expression builds NonSvMessage objects directly, so entities are not
		// loaded; the canonical class name is required by JPQL NEW.
		StringBuilder sb = new StringBuilder("SELECT NEW ");
		sb.append(NonSvMessage.class.getCanonicalName());
		// The order of these arguments has to match a NonSvMessage constructor's parameter order.
		sb.append("(quar.cleQuarantaine, quar.adrEmet, quar.subject,");
		sb.append(" quar.libErr, quar.tsEtat) FROM Quarantaine quar");
		sb.append(" WHERE quar.numEmetPs = :numEmet");
		// Start is inclusive and end exclusive, so consecutive ranges do not overlap.
		sb.append(" AND quar.tsEtat >= :dateMin");
		sb.append(" AND quar.tsEtat < :dateMax");
		sb.append(" ORDER BY quar.cleQuarantaine");
		// An untyped Query is used here, so getResultList returns a raw list that is handed back
		// unchecked as List<NonSvMessage>.
		Query lQuery = entityManager.createQuery(sb.toString());
		lQuery.setParameter("numEmet", pNumEmet);
		lQuery.setParameter("dateMin", pDateMin);
		lQuery.setParameter("dateMax", pDateMax);
		return lQuery.getResultList();
	}

	/**
	 * Recherche d'un message en quarantaine par sa clé et son numéro
	 * d'émetteur.
	 * @param pCleMessage Clé du message.
	 * @param pNumEmet Numéro d'émetteur.
	 * @return message de quarantaine.
	 */
	public final Quarantaine findByCleAndNumEmet(int pCleMessage, String pNumEmet) {
		Quarantaine retour;
		// The emitter check means a key owned by another emitter gives null.
		String lqlQuery = new StringBuilder("SELECT quar")
				.append(" FROM Quarantaine quar WHERE quar.cleQuarantaine = :cle")
				.append(" AND quar.numEmetPs = :numEmet").toString();
		try {
			retour = entityManager.createQuery(lqlQuery, Quarantaine.class)
					.setParameter("cle", pCleMessage)
					.setParameter("numEmet", pNumEmet).getSingleResult();
		} catch (NoResultException e) {
			// No message with this key for this emitter gives null.
			retour = null;
		}
		return retour;
	}

}
