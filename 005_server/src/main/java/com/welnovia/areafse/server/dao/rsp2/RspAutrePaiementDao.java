/*
 * Reads the detail lines of payment returns for one destinataire, identified by numDestRegl. Each
 * query starts at DestRsp, follows listeRsp, then a detail collection, and binds numDestRegl with
 * six leading zeros. The two list finders page through autre-paiement details of RSPs with
 * typeRetour '03', or MFI details of RSPs with typeRetour '05' in state NON_RAPPROCHE. The single
 * finders fetch one detail by its key. The sort column picked on screen is mapped onto an
 * attribute of the detail or of its RSP.
 */
package com.welnovia.areafse.server.dao.rsp2;

import com.welnovia.areafse.commons.enums.EtatRsp;
import com.welnovia.areafse.server.entity.DetailRspAutrePaiement;
import com.welnovia.areafse.server.entity.DetailRspMfi;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

public final class RspAutrePaiementDao {
	
	/**
	 * Must be set before any finder runs, either by container injection into this field or by the
	 * second constructor.
	 */
	@PersistenceContext(unitName = "AreaFsePeristence-JTA")
	private EntityManager entityManager;
	
	public RspAutrePaiementDao() {
	}
	
	public RspAutrePaiementDao(EntityManager entityManager) {
		this.entityManager = entityManager;
	}
	
	/**
	 * Rechercher dans un fichier RSP (RLT) les autres paiements.
	 * 
	 * @param numDestRegl
	 * @param first
	 * @param max
	 * @param sortColumn
	 * @param sortOrder
	 */
	public final List<DetailRspAutrePaiement> findAutrePaiements(final String numDestRegl, final int first, final int max, final String sortColumn, final String sortOrder) {

		List<DetailRspAutrePaiement> autresPaiements;

		String sortDir = null;

		StringBuilder sb = new StringBuilder();
		// The typeRetour '03' test keeps only RSPs carrying autre-paiement lines.
		sb.append("SELECT d ")
		.append(" FROM DestRsp dest  INNER JOIN dest.listeRsp rsp ")
		.append(" INNER JOIN  rsp.listeDetailRspAutrePaiement d  WHERE " + "dest.numDestRegl = :numDestRegl AND rsp.typeRetour = '03' ");

		// An empty sortColumn orders by detail key. The sort block below is then skipped, so only
		// one ORDER BY is ever appended.
		if (sortColumn.isEmpty()) {
			sb.append(" ORDER BY d.cleDetailRspAutrePaiement");
		}

		// Any value other than ASCENDING, including null-free unknown values, sorts descending.
		if (sortOrder.equals("ASCENDING")) {
			sortDir = "ASC";
		} else {
			sortDir = "DESC";
		}

		// A column matching no branch adds no ORDER BY, so row order is left to the database.
		// contains lets any name holding libVir1 sort by it.
		if (!sortColumn.isEmpty() && !sortDir.isEmpty()) {

			if (sortColumn.equals("organismeAmo")) {
				sb.append(" ORDER BY rsp.orgaPayeur ").append(sortDir);
			} else if (sortColumn.contains("libVir1")) {
				sb.append(" ORDER BY rsp.libVir1 ").append(sortDir);
			} else if (sortColumn.equals("autrePaiement.mtPaiement")) {
				sb.append(" ORDER BY d.mtPaiement ").append(sortDir);
			} else if (sortColumn.equals("autrePaiement.code")) {
				sb.append(" ORDER BY d.code ").append(sortDir);
			} else if (sortColumn.equals("mtVirement")) {
				sb.append(" ORDER BY rsp.mtVir ").append(sortDir);
			} else if (sortColumn.equals("dateComptable")) {
				// JPQL substring is 1-based, so this puts characters 5-6, 3-4 and 1-2 in that
				// order, e.g. 311224 becomes 241231, which sorts a day-month-year value by date.
				sb.append(" ORDER BY concat(substring(rsp.dateComptable,5,2),substring(rsp.dateComptable,3,2),substring(rsp.dateComptable,1,2)) ").append(sortDir);
			}

		}

		try {

			// A numDestRegl of 123456 is bound as 000000123456, matching the stored form. first
			// and max select the page.
			autresPaiements = entityManager.createQuery(sb.toString(), DetailRspAutrePaiement.class).setParameter("numDestRegl", "000000" + numDestRegl)
					.setFirstResult(first).setMaxResults(max).getResultList();

		} catch (NoResultException e) {
			autresPaiements = null;
		}

		return autresPaiements;
	}

	/**
	 * Retourne le détail d'un autre paiement (code)
	 * 
	 * @param numDestRegl
	 * @param cleDetailAutrePaiement
	 */
	public final DetailRspAutrePaiement findAutrePaiement(final String numDestRegl, final int cleDetailAutrePaiement) {

		// The detail key must also belong to this destinataire, so a key from another one gives
		// null. Unlike the list, no typeRetour test applies. Two matches would raise
		// NonUniqueResultException.
		DetailRspAutrePaiement autrePaiement;

		StringBuilder sb = new StringBuilder();
		sb.append("SELECT d ")
		.append(" FROM DestRsp dest  INNER JOIN dest.listeRsp rsp ")
		.append(" INNER JOIN  rsp.listeDetailRspAutrePaiement d  WHERE " + "dest.numDestRegl = :numDestRegl AND d.cleDetailRspAutrePaiement = :cleDetailAutrePaiement ");

		try {

			autrePaiement = entityManager.createQuery(sb.toString(), DetailRspAutrePaiement.class).setParameter("numDestRegl", "000000" + numDestRegl)
					.setParameter("cleDetailAutrePaiement", cleDetailAutrePaiement).getSingleResult();

		} catch (NoResultException e) {
			autrePaiement = null;
		}

		return autrePaiement;
	}

	/**
	 * Retourne le détail d'un MFI
	 * 
	 * @param numDestRegl
	 * @param cleDetailRspMfi
	 */
	public final DetailRspMfi findMfi(final String numDestRegl, final int cleDetailRspMfi) {

		// Looks up one MFI by key in the same way, and returns null when the key does not belong
		// to this destinataire.
		DetailRspMfi mfi;

		StringBuilder sb = new StringBuilder();

		sb.append("SELECT d ").append(" FROM DestRsp dest  INNER JOIN dest.listeRsp rsp ").append(" INNER JOIN  rsp.listeDetailRspMfi d ")
				.append("WHERE dest.numDestRegl = :numDestRegl AND d.cleDetailRspMfi = :cleMfi ");

		try {

			mfi = entityManager.createQuery(sb.toString(), DetailRspMfi.class).setParameter("numDestRegl", "000000" + numDestRegl)
					.setParameter("cleMfi", cleDetailRspMfi).getSingleResult();

		} catch (NoResultException e) {
			mfi = null;
		}

		return mfi;
	}

	/**
	 * Retourne la liste des MFI présent dans un fichier RSP (RLT)
	 * 
	 * @param numDestRegl
	 * @param first
	 * @param max
	 * @param sortColumn
	 * @param sortOrder
	 */

	public final List<DetailRspMfi> findMfis(final String numDestRegl, final int first, final int max, final String sortColumn, final String sortOrder) {

		List<DetailRspMfi> mfis;

		String sortDir = null;

		StringBuilder sb = new StringBuilder();
		// Binding etat as the NON_RAPPROCHE enum leaves out MFI lines of RSPs in any other state.
		sb.append("SELECT d ")
		.append(" FROM DestRsp dest  INNER JOIN dest.listeRsp rsp ")
		.append(" INNER JOIN  rsp.listeDetailRspMfi d WHERE " + "dest.numDestRegl = :numDestRegl AND rsp.typeRetour = '05' AND rsp.etat = :etat ");

		if (sortColumn.isEmpty()) {
			sb.append(" ORDER BY d.cleDetailRspMfi");
		}

		if (sortOrder.equals("ASCENDING")) {
			sortDir = "ASC";
		} else {
			sortDir = "DESC";
		}

		// Names prefixed mfi. map onto the detail attribute after the prefix, while organismeAmo,
		// libVir1, dateComptable and mtVirement map onto RSP attributes.
		if (!sortColumn.isEmpty() && !sortDir.isEmpty()) {

			if (sortColumn.equals("organismeAmo")) {
				sb.append(" ORDER BY rsp.orgaPayeur ").append(sortDir);
			} else if (sortColumn.contains("libVir1")) {
				sb.append(" ORDER BY rsp.libVir1 ").append(sortDir);
			} else if (sortColumn.equals("mfi.dateDette")) {
				sb.append(" ORDER BY d.dateDette ").append(sortDir);
			} else if (sortColumn.equals("mfi.refDette")) {
				sb.append(" ORDER BY d.refDette ").append(sortDir);
			} else if (sortColumn.equals("mfi.natureDette")) {
				sb.append(" ORDER BY d.natureDette ").append(sortDir);
			} else if (sortColumn.equals("mfi.natureOperation")) {
				sb.append(" ORDER BY d.natureOperation ").append(sortDir);
			} else if (sortColumn.equals("mfi.mtMfi")) {
				sb.append(" ORDER BY d.mtMfi ").append(sortDir);
			} else if (sortColumn.equals("mfi.mtSolde")) {
				sb.append(" ORDER BY d.mtSolde ").append(sortDir);
			} else if (sortColumn.equals("dateComptable")) {
				sb.append(" ORDER BY concat(substring(rsp.dateComptable,5,2),substring(rsp.dateComptable,3,2),substring(rsp.dateComptable,1,2)) ").append(sortDir);
			} else if (sortColumn.equals("mtVirement")) {
				sb.append(" ORDER BY rsp.mtVir ").append(sortDir);
			}

		}

		try {

			// Both typeRetour and etat must match, and the page is cut with first and max like the
			// autre-paiement list.
			mfis = entityManager.createQuery(sb.toString(), DetailRspMfi.class).setParameter("numDestRegl", "000000" + numDestRegl)
					.setParameter("etat", EtatRsp.NON_RAPPROCHE).setFirstResult(first).setMaxResults(max).getResultList();
		} catch (NoResultException e) {
			mfis = null;
		}

		return mfis;
	}

}
