package com.welnovia.areafse.server.dao.cesi;

import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.CesiFichierRetour;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

/**
 * Classe d'accès au données FichierRetour
 * 
 * 
 */
public final class CesiFichierRetourDao extends AbstractDao<CesiFichierRetour> {

	/**
	 * Constructeur
	 */
	public CesiFichierRetourDao() {
		super();
	}

	/**
	 * @param param_EntityManager
	 */
	public CesiFichierRetourDao(final EntityManager param_EntityManager) {
		super(param_EntityManager);
	}

	/**
	 * @param cleFicRet
	 * @return un fichier retour
	 */
	private CesiFichierRetour findRetourById(final int cleFicRet) {
		CesiFichierRetour retour = null;
		try {
			// entityManager.find returns null for a missing key rather than throwing, so the
			// result may be null either way.
			retour = entityManager.find(CesiFichierRetour.class, Integer.valueOf(cleFicRet));
		}
		catch (final NoResultException exceptionNoResult) {
			retour = null;
		}
		return retour;
	}

	/**
	 * Trouver tous les fichiers retours à l'état nouveau de l'émetteur indiqué
	 * 
	 * @param emetteur
	 * @return les fichiers retours d'un émetteur
	 */
	public final List<CesiFichierRetour> findNouveauxByEmetteur(final String emetteur) {
		final StringBuilder criteria = new StringBuilder("SELECT fic FROM CesiFichierRetour fic");
		// FETCH loads the linked return message in the same query, and the inner join drops files
		// that have no message.
		criteria.append(" INNER JOIN FETCH fic.cesiMsgRetour msg");
		criteria.append(" WHERE fic.numEmetFicAller = :numEmet AND fic.etat= :etatNouveau");
		// Only files still in the NOUVEAU state come back; an unknown emitter yields an empty
		// list.
		return entityManager.createQuery(criteria.toString(), CesiFichierRetour.class).setParameter("numEmet", emetteur)
										.setParameter("etatNouveau", EtatFichierRetour.NOUVEAU).getResultList();

	}

}
