package com.welnovia.areafse.server.dao.retour;

import com.welnovia.areafse.commons.enums.EtatDsn;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Dsn;
import com.welnovia.areafse.server.entity.Lot;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

/**
 * DAO pour persister les DSN.
 * 
 */
public final class DsnDao extends AbstractDao<Dsn> {

	/** Constructeur. */
	public DsnDao() { super(); }

	/**
	 * Constructeur en passant un gestionnaire d'entité déjà initialisé.
	 * @param pEntityManager EntityManager.
	 */
	public DsnDao(EntityManager pEntityManager) { super(pEntityManager); }

	/**
	 * Recherche de toutes les DSN avec l'état NOUVEAU.
	 * @param pNumEmetFicAller Numéro d'émetteur du fichier aller.
	 * @return Liste de DSN.
	 */
	public final List<Dsn> findNouveauByNumEmet(String pNumEmetFicAller) {
		// Only rows still in state NOUVEAU are returned; the result is empty, never null, when the
		// emitter has none.
		return entityManager.createQuery("SELECT dsn FROM Dsn dsn"
				+ " WHERE dsn.numEmetFicAller = :numEmet"
				+ " AND dsn.etat= :etatNouveau", Dsn.class)
				.setParameter("numEmet", pNumEmetFicAller)
				.setParameter("etatNouveau", EtatDsn.NOUVEAU).getResultList();
	}

	/**
	 * Recherche de la dernière DSN associée à un lot.
	 * @param pLot Lot.
	 * @return entité Dsn extraite.
	 */
	public final Dsn findLatestByLot(Lot pLot) {
		Dsn retour;
		// The lot reaches DSN rows through its files and their outgoing messages, joined on
		// cleMsgAller; sorting by tsEtat descending puts the most recent first.
		String lqlQuery = new StringBuilder("SELECT dsn FROM Lot lot")
				.append(" INNER JOIN lot.listeFichier fic")
				.append(" INNER JOIN fic.listeMsgAller msgAller,")
				.append(" Dsn dsn WHERE msgAller.cleMsgAller = dsn.cleMsgAller ")
				.append(" AND lot.cleLot = :cleLot ")
				.append(" ORDER BY dsn.tsEtat DESC").toString();
		try {
			// setMaxResults(1) keeps getSingleResult from failing when several DSN match; pLot
			// must not be null, since its key is read here.
			retour = entityManager.createQuery(lqlQuery, Dsn.class)
					.setParameter("cleLot", pLot.getCleLot()).setMaxResults(1)
					.getSingleResult();
		} catch (NoResultException e) {
			// A lot with no matching DSN yields null, not an exception.
			retour = null;
		}
		return retour;
	}

}
