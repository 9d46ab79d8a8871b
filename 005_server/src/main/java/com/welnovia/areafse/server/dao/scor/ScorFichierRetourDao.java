/*
 * Reads SCOR return files, either one by integer key or those in state NOUVEAU for a given
 * outbound numEmet. The latter are split by subtype into rejects, ArP files and ARL files. Each
 * typed query fetch-joins scorMsgRetour, so the message comes loaded with its file.
 */
package com.welnovia.areafse.server.dao.scor;

import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.ScorFichierArP;
import com.welnovia.areafse.server.entity.ScorFichierArl;
import com.welnovia.areafse.server.entity.ScorFichierRejet;
import com.welnovia.areafse.server.entity.ScorFichierRetour;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public final class ScorFichierRetourDao extends AbstractDao<ScorFichierRetour> {

	public ScorFichierRetourDao() {
		super();
	}

	public ScorFichierRetourDao(final EntityManager em) {
		super(em);
	}

	/**
	 * find itself returns null for an absent key.
	 */
	public final ScorFichierRetour findById(final int cle) {
		try {
			return entityManager.find(ScorFichierRetour.class, cle);
		} catch (final NoResultException e1) {
			return null;
		}
	}

	/**
	 * Rejects in state NOUVEAU whose outbound file had this numEmet, or an empty list when there
	 * are none; the inner fetch join leaves out files with no scorMsgRetour.
	 */
	public final List<ScorFichierRejet> findRejetsByNumEmet(final String numEmet) {
		return entityManager.createQuery("SELECT fic FROM ScorFichierRejet fic INNER JOIN FETCH fic.scorMsgRetour msg " +
				"WHERE fic.numEmetFicAller = :numEmet AND fic.etat= :etatNouveau", ScorFichierRejet.class) //
				.setParameter("numEmet", numEmet) //
				.setParameter("etatNouveau", EtatFichierRetour.NOUVEAU) //
				.getResultList();
	}

	/**
	 * Same selection as findRejetsByNumEmet, applied to ArP files.
	 */
	public final List<ScorFichierArP> findArPByNumEmet(final String numEmet) {
		return entityManager.createQuery("SELECT fic FROM ScorFichierArP fic INNER JOIN FETCH fic.scorMsgRetour msg " +
				"WHERE fic.numEmetFicAller = :numEmet AND fic.etat= :etatNouveau", ScorFichierArP.class) //
				.setParameter("numEmet", numEmet) //
				.setParameter("etatNouveau", EtatFichierRetour.NOUVEAU) //
				.getResultList();
	}

	/**
	 * setMaxResults(1) lets getSingleResult see at most one row, so several new ARL files yield
	 * one of them, picked with no ORDER BY; none yields null.
	 */
	public final ScorFichierArl findArlByNumEmet(final String numEmet) {
		try {
			return entityManager.createQuery("SELECT fic FROM ScorFichierArl fic INNER JOIN FETCH fic.scorMsgRetour msg " +
					"WHERE fic.numEmetFicAller = :numEmet AND fic.etat= :etatNouveau", ScorFichierArl.class) //
					.setParameter("numEmet", numEmet) //
					.setParameter("etatNouveau", EtatFichierRetour.NOUVEAU) //
					.setMaxResults(1) //
					.getSingleResult();
		} catch (final NoResultException e) {
			return null;
		}
	}
}
