/*
 * Reads ScorLotContenu by key and empties or archives a lot's content. The local flag, set only by
 * the EntityManager constructor, decides between nulling contenu and setting archiver.
 */
package com.welnovia.areafse.server.dao.scor;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.ScorLotContenu;

import javax.persistence.EntityManager;

public final class ScorLotContenuDao extends AbstractDao<ScorLotContenu> {

	// vrai lorsque le DAO est construit sur un EntityManager fourni
	private boolean local = false;

	public ScorLotContenuDao() {
		super();
	}

	public ScorLotContenuDao(final EntityManager em) {
		super(em);
		local = true;
	}

	public final ScorLotContenu findById(final int cle) {
		return entityManager.find(ScorLotContenu.class, cle);
	}

	@SuppressWarnings("unused")
	private void deleteByCle(final int cle) {
		if (local) {
			entityManager.createQuery("DELETE FROM ScorLotContenu contenu WHERE contenu.cleScorLot = :cleScorLot")
					.setParameter("cleScorLot", cle)
					.executeUpdate();
		} else {
			archiveByCle(cle);
		}
	}

	/**
	 * Local DAOs null the contenu of the lot's rows; other DAOs only set archiver through
	 * archiveByCle. The key is matched against cleScorLot.
	 */
	public final void clearContenu(final int cle) {
		if (local) {
			entityManager.createQuery(
					"UPDATE ScorLotContenu contenu SET contenu.contenu = null, contenu.jpaVersion = contenu.jpaVersion+1 WHERE contenu.cleScorLot = :cleScorLot")
					.setParameter("cleScorLot", cle)
					.executeUpdate();
		} else {
			archiveByCle(cle);
		}
	}

	private void archiveByCle(final int cle) {
		// A bulk JPQL update bumps no version on its own, so jpaVersion is incremented in the
		// statement itself.
		entityManager.createQuery("UPDATE ScorLotContenu contenu SET contenu.archiver = true, contenu.jpaVersion = contenu.jpaVersion+1 WHERE contenu.cleScorLot = :cleScorLot")
				.setParameter("cleScorLot", cle)
				.executeUpdate();
	}
}
