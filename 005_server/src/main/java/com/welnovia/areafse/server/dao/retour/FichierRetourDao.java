package com.welnovia.areafse.server.dao.retour;

import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.FichierArP;
import com.welnovia.areafse.server.entity.FichierArl;
import com.welnovia.areafse.server.entity.FichierArt;
import com.welnovia.areafse.server.entity.FichierConventions;
import com.welnovia.areafse.server.entity.FichierNorme;
import com.welnovia.areafse.server.entity.FichierRegroupements;
import com.welnovia.areafse.server.entity.FichierRejet;
import com.welnovia.areafse.server.entity.FichierRetour;
import com.welnovia.areafse.server.entity.FichierRsp;

import java.sql.Timestamp;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

/**
 * DAO pour persister les fichiers retours.
 * 
 */
public final class FichierRetourDao extends AbstractDao<FichierRetour> {

	/** Constructeur. */
	public FichierRetourDao() { super(); }

	/**
	 * Constructeur en passant un gestionnaire d'entité déjà initialisé.
	 * @param pEntityManager EntityManager.
	 */
	public FichierRetourDao(EntityManager pEntityManager) {
		// The entity manager passed in is shared with the caller, so work done here joins the
		// caller's persistence context.
		super(pEntityManager);
	}

	/**
	 * Recherche d'un fichier retour.
	 * @param pCleFichierRetour Clé du fichier retour.
	 * @return entité FichierRetour extraite.
	 */
	public final FichierRetour findByCle(int pCleFichierRetour) {
		FichierRetour retour;
		try {
			// find returns null for an unknown key instead of throwing NoResultException, so this
			// catch only mirrors the query-based finders.
			retour = entityManager.find(FichierRetour.class, pCleFichierRetour);
		} catch (NoResultException e) {
			retour = null;
		}
		return retour;
	}

	/**
	 * Recherche de tous les rejets au statut NOUVEAU pour un numéro d'émetteur.
	 * @param pNumEmetFicAller Numéro d'émetteur du fichier aller.
	 * @return Liste de FichierRejet.
	 */
	public final List<FichierRejet> findNouveauxRejetByNumEmet(String pNumEmetFicAller) {
		// FETCH loads msgRetour in the same query, and the inner join drops rejects that have no
		// return message.
		return entityManager.createQuery("SELECT fic FROM FichierRejet fic"
				+ " INNER JOIN FETCH fic.msgRetour msg"
				+ " WHERE fic.numEmetFicAller = :numEmet"
				+ " AND fic.etat= :etatNouveau",
				FichierRejet.class).setParameter("numEmet", pNumEmetFicAller)
				.setParameter("etatNouveau", EtatFichierRetour.NOUVEAU)
				.getResultList();
	}

	/**
	 * Recherche de tous les AR-P au statut NOUVEAU pour un numéro d'émetteur.
	 * @param pNumEmetFicAller Numéro d'émetteur du fichier aller.
	 * @return Liste de FichierArP.
	 */
	public final List<FichierArP> findNouveauxArPByNumEmet(String pNumEmetFicAller) {
		// As for rejects, the inner fetch join keeps only AR-P files linked to a return message
		// and loads it eagerly.
		return entityManager.createQuery("SELECT fic FROM FichierArP fic"
				+ " INNER JOIN FETCH fic.msgRetour msg"
				+ " WHERE fic.numEmetFicAller = :numEmet"
				+ " AND fic.etat= :etatNouveau",
				FichierArP.class).setParameter("numEmet", pNumEmetFicAller)
				.setParameter("etatNouveau", EtatFichierRetour.NOUVEAU)
				.getResultList();
	}

	/**
	 * Recherche d'un fichier ARL au statut NOUVEAU et pour un numéro
	 * d'émetteur donné.
	 * @param pNumEmetFicAller Numéro d'émetteur du fichier aller.
	 * @return entité FichierArl extraite.
	 */
	public final FichierArl findNouveauArlByNumEmet(String pNumEmetFicAller) {
		FichierArl retour;
		// No ORDER BY here, so when several ARL files are NOUVEAU the one returned is not defined.
		String lqlQuery = new StringBuilder("SELECT ficArl FROM FichierArl ficArl")
				.append(" WHERE ficArl.numEmetFicAller = :numEmet")
				.append(" AND ficArl.etat = :etatNouveau").toString();
		try {
			// setMaxResults(1) avoids NonUniqueResultException when several ARL files match.
			retour = entityManager.createQuery(lqlQuery, FichierArl.class)
					.setParameter("numEmet", pNumEmetFicAller)
					.setParameter("etatNouveau", EtatFichierRetour.NOUVEAU)
					.setMaxResults(1).getSingleResult();
		} catch (NoResultException e) {
			// No ARL file in state NOUVEAU for this emitter gives null.
			retour = null;
		}
		return retour;
	}

	/**
	 * Recherche d'un fichier retour au format ARL.
	 * @param pCleFichierRetour Clé du fichier retour.
	 * @return entité FichierArl extraite.
	 */
	public final FichierArl findArlByCle(int pCleFichierRetour) {
		FichierArl retour;
		try {
			// Like findByCle, a missing key yields null from find itself.
			retour = entityManager.find(FichierArl.class, pCleFichierRetour);
		} catch (NoResultException e) {
			retour = null;
		}
		return retour;
	}

	/**
	 * Recherche d'un fichier RSP au statut NOUVEAU et pour un numéro
	 * d'émetteur donné.
	 * @param pNumEmetFicAller Numéro d'émetteur du fichier aller.
	 * @return entité FichierRsp extraite.
	 */
	public final FichierRsp findNouveauRspByNumEmet(String pNumEmetFicAller) {
		FichierRsp retour;
		try {
			// Ordering by key and taking one row returns the oldest NOUVEAU RSP first, so repeated
			// calls work through them in key order as their states change.
			retour = entityManager.createQuery("SELECT fic FROM FichierRsp  fic"
					+ " INNER JOIN FETCH fic.msgRetour msg"
					+ " WHERE fic.numEmetFicAller = :numEmet"
					+ " AND fic.etat= :etatNouveau"
					+ " ORDER BY fic.cleFichierRetour", FichierRsp.class)
					.setParameter("numEmet", pNumEmetFicAller)
					.setParameter("etatNouveau", EtatFichierRetour.NOUVEAU)
					.setMaxResults(1).getSingleResult();
		} catch (NoResultException e) {
			// No pending RSP file gives null.
			retour = null;
		}
		return retour;
	}

	/**
	 * Recherche de tous les ART au statut NOUVEAU pour un numéro d'émetteur.
	 * @param pNumEmetFicAller Numéro d'émetteur du fichier aller.
	 * @return Liste de FichierArt.
	 */
	public final List<FichierArt> findNouveauxArtByNumEmet(String pNumEmetFicAller) {
		// Inner fetch join: ART files without a return message are left out of the result.
		return entityManager.createQuery("SELECT fic FROM FichierArt fic"
				+ " INNER JOIN FETCH fic.msgRetour msg"
				+ " WHERE fic.numEmetFicAller = :numEmet"
				+ " AND fic.etat= :etatNouveau",
				FichierArt.class).setParameter("numEmet", pNumEmetFicAller)
				.setParameter("etatNouveau", EtatFichierRetour.NOUVEAU)
				.getResultList();
	}

	/**
	 * Recherche de tous les fichiers de normes au statut NOUVEAU pour un
	 * numéro d'émetteur.
	 * @param pNumEmetFicAller Numéro d'émetteur du fichier aller.
	 * @return Liste de FichierNorme.
	 */
	public final List<FichierNorme> findNouveauxNormeByNumEmet(String pNumEmetFicAller) {
		// Inner fetch join: norme files without a return message are left out of the result.
		return entityManager.createQuery("SELECT fic FROM FichierNorme fic"
				+ " INNER JOIN FETCH fic.msgRetour msg"
				+ " WHERE fic.numEmetFicAller = :numEmet"
				+ " AND fic.etat= :etatNouveau",
				FichierNorme.class).setParameter("numEmet", pNumEmetFicAller)
				.setParameter("etatNouveau", EtatFichierRetour.NOUVEAU)
				.getResultList();
	}

	/**
	 * Recherche des fichiers conventions, regroupements et ART pour un numéro
	 * d'émetteur et ayant été mis à jour dans un intervalle de dates.
	 * @param pNumEmet Numéro d'émetteur.
	 * @param pDateMin Date minimum de mise à jour.
	 * @param pDateMax Date maximum de mise à jour (exclue).
	 * @return liste de fichiers trouvés.
	 */
	public final List<FichierRetour> findByNumEmetAndDateRange(String pNumEmet,
	                                                     Timestamp pDateMin,
	                                                     Timestamp pDateMax) {
		// The range is half-open: a file at exactly pDateMax is excluded, so back-to-back ranges
		// such as [day 1, day 2) and [day 2, day 3) never count a file twice.
		String lqlQuery = new StringBuilder("SELECT ficRet")
				.append(" FROM FichierRetour ficRet")
				.append(" INNER JOIN FETCH ficRet.msgRetour msgRet WHERE")
				.append(" ficRet.numEmetFicAller = :numEmet")
				.append(" AND ficRet.tsEtat >= :dateMin")
				.append(" AND ficRet.tsEtat < :dateMax")
				.append(" AND TYPE(ficRet) IN (FichierConventions,")
				.append(" FichierRegroupements, FichierArt)")
				.append(" ORDER BY ficRet.cleFichierRetour").toString();
		return entityManager.createQuery(lqlQuery, FichierRetour.class)
				.setParameter("numEmet", pNumEmet)
				.setParameter("dateMin", pDateMin)
				.setParameter("dateMax", pDateMax).getResultList();
	}

	/**
	 * Recherche d'un fichier conventions par sa clé et son numéro d'émetteur.
	 * @param pCleFichier Clé du fichier.
	 * @param pNumEmet Numéro d'émetteur.
	 * @return entité FichierConventions extraite.
	 */
	public final FichierConventions findConventionsByCleAndNumEmet(int pCleFichier,
	                                                         String pNumEmet) {
		FichierConventions retour;
		// Matching on both key and emitter means a key owned by another emitter gives null, just
		// as an unknown key would.
		String lqlQuery = new StringBuilder("SELECT ficRet")
				.append(" FROM FichierConventions ficRet")
				.append(" INNER JOIN FETCH ficRet.msgRetour msgRet WHERE")
				.append(" ficRet.cleFichierRetour = :cle")
				.append(" AND ficRet.numEmetFicAller = :numEmet").toString();
		try {
			// The key is unique, so at most one row can match and getSingleResult is safe without
			// a limit.
			retour = entityManager.createQuery(lqlQuery, FichierConventions.class)
					.setParameter("cle", pCleFichier)
					.setParameter("numEmet", pNumEmet).getSingleResult();
		} catch (NoResultException e) {
			retour = null;
		}
		return retour;
	}

	/**
	 * Recherche d'un fichier de regroupements par sa clé et son numéro
	 * d'émetteur.
	 * @param pCleFichier Clé du fichier.
	 * @param pNumEmet Numéro d'émetteur.
	 * @return entité FichierRegroupements extraite.
	 */
	public final FichierRegroupements findRegroupementsByCleAndNumEmet(int pCleFichier,
	                                                             String pNumEmet) {
		FichierRegroupements retour;
		// Matching on both key and emitter means a key owned by another emitter gives null, just
		// as an unknown key would.
		String lqlQuery = new StringBuilder("SELECT ficRet")
				.append(" FROM FichierRegroupements ficRet")
				.append(" INNER JOIN FETCH ficRet.msgRetour msgRet WHERE")
				.append(" ficRet.cleFichierRetour = :cle")
				.append(" AND ficRet.numEmetFicAller = :numEmet").toString();
		try {
			retour = entityManager.createQuery(lqlQuery, FichierRegroupements.class)
					.setParameter("cle", pCleFichier)
					.setParameter("numEmet", pNumEmet).getSingleResult();
		} catch (NoResultException e) {
			retour = null;
		}
		return retour;
	}

	/**
	 * Recherche d'un fichier ART par sa clé et son numéro d'émetteur.
	 * @param pCleFichier Clé du fichier.
	 * @param pNumEmet Numéro d'émetteur.
	 * @return entité FichierArt extraite.
	 */
	public final FichierArt findArtByCleAndNumEmet(int pCleFichier, String pNumEmet) {
		FichierArt retour;
		// Matching on both key and emitter means a key owned by another emitter gives null, just
		// as an unknown key would.
		String lqlQuery = new StringBuilder("SELECT ficRet")
				.append(" FROM FichierArt ficRet")
				.append(" INNER JOIN FETCH ficRet.msgRetour msgRet WHERE")
				.append(" ficRet.cleFichierRetour = :cle")
				.append(" AND ficRet.numEmetFicAller = :numEmet").toString();
		try {
			retour = entityManager.createQuery(lqlQuery, FichierArt.class)
					.setParameter("cle", pCleFichier)
					.setParameter("numEmet", pNumEmet).getSingleResult();
		} catch (NoResultException e) {
			retour = null;
		}
		return retour;
	}

	/**
	 * Recherche d'un fichier RSP par sa clé et son numéro d'émetteur.
	 * @param pCleFichier Clé du fichier.
	 * @param pNumEmet Numéro d'émetteur.
	 * @return entité FichierRsp extraite.
	 */
	public final FichierRsp findRspByCleAndNumEmet(int pCleFichier, String pNumEmet) {
		FichierRsp retour;
		// Matching on both key and emitter means a key owned by another emitter gives null, just
		// as an unknown key would.
		String lqlQuery = new StringBuilder("SELECT ficRet")
				.append(" FROM FichierRsp ficRet")
				.append(" INNER JOIN FETCH ficRet.msgRetour msgRet WHERE")
				.append(" ficRet.cleFichierRetour = :cle")
				.append(" AND ficRet.numEmetFicAller = :numEmet").toString();
		try {
			retour = entityManager.createQuery(lqlQuery, FichierRsp.class)
					.setParameter("cle", pCleFichier)
					.setParameter("numEmet", pNumEmet).getSingleResult();
		} catch (NoResultException e) {
			retour = null;
		}
		return retour;
	}

}
