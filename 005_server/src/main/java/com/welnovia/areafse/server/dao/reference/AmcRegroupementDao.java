/*
 * Looks up and removes AmcRegroupement rows by their five-field key (idFact, idSignataire,
 * typeConv, critSecondaire, numAmc), and lists all rows of one idFact. Each method builds a
 * parameterised JPQL query on the EntityManager inherited from AbstractDao. The constructors
 * either leave that EntityManager to the parent's default setup or take it from the caller.
 */
package com.welnovia.areafse.server.dao.reference;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.AmcRegroupement;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public final class AmcRegroupementDao extends AbstractDao<AmcRegroupement> {

	public AmcRegroupementDao() {
		super();
	}

	public AmcRegroupementDao(EntityManager entityManager) {
		super(entityManager);
	}

	/**
	 * Returns the single row matching all five fields, or null when none matches; a second match
	 * makes getSingleResult throw NonUniqueResultException instead.
	 */
	public final AmcRegroupement findByKey(final String idFact, final String idSignataire, final String typeConvention,
			final String critSecondaire, final String numAMC) {
		try {
			return entityManager.createQuery("SELECT r FROM AmcRegroupement r " + //
					"WHERE r.idFact = :idFact " + //
					"AND r.idSignataire = :idSignataire " + // 
					"AND r.typeConv = :typeConv " + // 
					"AND r.critSecondaire = :critSec " + // 
					"AND r.numAmc = :numAmc", AmcRegroupement.class) //
					.setParameter("idFact", idFact) //
					.setParameter("idSignataire", idSignataire) //
					.setParameter("typeConv", typeConvention) //
					.setParameter("critSec", critSecondaire) //
					.setParameter("numAmc", numAMC) //
					.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}

	}

	/**
	 * Bulk JPQL delete on the same five fields that returns how many rows were removed, 0 when
	 * none matched; it does not update entities already loaded in this EntityManager.
	 */
	public final int deleteByKey(final String idFact, final String idSignataire, final String typeConvention,
			final String critSecondaire, final String numAMC) {
		return entityManager.createQuery("DELETE FROM AmcRegroupement r " + //
				"WHERE r.idFact = :idFact " + //
				"AND r.idSignataire = :idSignataire " + // 
				"AND r.typeConv = :typeConv " + // 
				"AND r.critSecondaire = :critSec " + // 
				"AND r.numAmc = :numAmc") //
				.setParameter("idFact", idFact) //
				.setParameter("idSignataire", idSignataire) //
				.setParameter("typeConv", typeConvention) //
				.setParameter("critSec", critSecondaire) //
				.setParameter("numAmc", numAMC) //
				.executeUpdate();
	}

	/**
	 * All rows of the idFact, an empty list when there are none, in no fixed order.
	 */
	public final List<AmcRegroupement> findByIdFact(final String idFact) {
		return entityManager.createQuery("SELECT r FROM AmcRegroupement r WHERE r.idFact = :idFact", AmcRegroupement.class) //
				.setParameter("idFact", idFact) //
				.getResultList();
	}

	@SuppressWarnings("unused")
	private void deleteByIdFact(final String idFact) {
		entityManager.createQuery("DELETE FROM AmcRegroupement r WHERE r.idFact = :idFact") //
				.setParameter("idFact", idFact) //
				.executeUpdate();
	}

}
