/*
 * Runs JPA queries around the SuiviTp tracking records: it looks up one record by invoice key,
 * pages through tracked invoices of one idFact, and lists the Rsp rows reached through each
 * invoice's Fse. findFactures turns the filter string into extra JPQL conditions and an ORDER BY
 * clause. Filter values pass through echapper before they are placed inside quoted literals, and
 * attribute names pass through identifiant. Queries use the entityManager held by AbstractDao,
 * which the second constructor supplies.
 */
package com.welnovia.areafse.server.dao.rsp2;

import com.welnovia.areafse.commons.enums.EtatFactureSuiviTP;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Facture;
import com.welnovia.areafse.server.entity.Rsp;
import com.welnovia.areafse.server.entity.SuiviTp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

public final class FactureSuiviDao extends AbstractDao<SuiviTp> {
	
	public FactureSuiviDao() {
		super();
	}
	
	public FactureSuiviDao(EntityManager entityManager) {
		super(entityManager);
	}
	
	
	/**
	 * Returns the SuiviTp whose facture has this cleFacture, or null when there is none; a second
	 * match raises NonUniqueResultException, which is not caught here.
	 */
	public final SuiviTp findSuiviByFacture(final int cleFacture) {

		SuiviTp suivi;

		try {

			TypedQuery<SuiviTp> query = entityManager.createQuery("SELECT suivi FROM SuiviTp suivi WHERE suivi.facture.cleFacture = :cleFacture", SuiviTp.class);

			query.setParameter("cleFacture", cleFacture);


			suivi = query.getSingleResult();

		} catch (NoResultException e) {
			suivi = null;
		}
		return suivi;
	}

	/**
	 * Binds idFact and the HORS_TP state as parameters and appends the filters and sort as text;
	 * first and max set the page, e.g. first=20, max=10 gives rows 21 to 30.
	 */
	public final List<Facture> findFactures(final String idFact, final int first, final int max, final String sortColumn, final String sortOrder, final String globalFilter) {

		List<Facture> factures = null;

		Map<String, String> filters = null;

		String orderbyQuery = "";

		String sortDir = null;

		/**
		 * Préparer les filtres
		 */
		String globalFilters = globalFilter.substring(1, globalFilter.length() - 1);
		// globalFilter must be at least two characters; its first and last characters are dropped,
		// e.g. "{a=1, b=2}" gives "a=1, b=2". A pair without a value is skipped, and a value
		// holding ',' or '=' is cut at that character.
		if (!globalFilters.trim().isEmpty()) {
			String gFilters[] = globalFilters.split(",");

			filters = new HashMap<String, String>();

			String[] arrGFilterElem;

			for (String gfilter : gFilters) {

				arrGFilterElem = gfilter.split("=");

				// A pair keyed globalFilter is dropped, and a key seen twice keeps its last value
				// because put overwrites.
				if (arrGFilterElem.length > 1 && !arrGFilterElem[0].trim().equals("globalFilter")) {
					filters.put(arrGFilterElem[0].trim(), arrGFilterElem[1].trim());
				}
			}
		}

		String jpql = " SELECT fact FROM SuiviTp suivi" + " INNER JOIN suivi.facture fact  WHERE fact.idFact = :idFact "
				// EXCLURE LES FACTURES HORS TP
				+ " AND suivi.etatFact <> :etatHorsTp ";

		String dateFormateAAAAMMJJ;

		/**
		 * Ajouter les filtres à la requête (les dates sont formatées en AAAAMMJJ)
		 */

		if (filters != null) {

			// HashMap order is arbitrary, so the AND clauses come out in any order, which does not
			// change the result.
			for (Map.Entry<String, String> filter : filters.entrySet()) {

				if (filter.getKey().equals("dateFacture_from")) {

					dateFormateAAAAMMJJ = DateUtil.formaterJJ_MM_AAAAversAAAAMMJJ(filter.getValue(), "/");

					// The value is compared as a quoted text literal, so year-first digits make
					// text order follow date order.
					jpql = jpql + "AND fact.dateFact >= '" + echapper(dateFormateAAAAMMJJ) + "'";
				} else if (filter.getKey().equals("dateFacture_to")) {

					dateFormateAAAAMMJJ = DateUtil.formaterJJ_MM_AAAAversAAAAMMJJ(filter.getValue(), "/");

					jpql = jpql + "AND fact.dateFact <= '" + echapper(dateFormateAAAAMMJJ) + "'";
				} else if (filter.getKey().equals("etatFact")) {

					// etatFact is the only key matched against suivi, and it needs exact equality
					// rather than a pattern.
					jpql = jpql + " AND " + "suivi." + filter.getKey() + " = '" + echapper(filter.getValue()) + "' ";

				} else {
					// Other keys give a case-insensitive substring match on the Facture attribute,
					// e.g. nom=l'a becomes lower(fact.nom) like lower('%l''a%'), and a key that is
					// not an identifier path makes identifiant throw.
					jpql = jpql + " AND " + "lower(fact." + identifiant(filter.getKey()) + ") like lower('%" + echapper(filter.getValue()) + "%') ";
				}

			}

		}

		if (sortOrder.equals("ASCENDING")) {
			sortDir = "ASC";
		} else {
			sortDir = "DESC";
		}

		// sortDir is always ASC or DESC here, so only an empty sortColumn reaches the default of
		// newest tsEtat first.
		if (!sortColumn.isEmpty() && !sortDir.isEmpty()) {

			if (sortColumn.equals("etatFact")) {
				orderbyQuery = " ORDER BY suivi." + sortColumn + " " + sortDir;
			} else if (sortColumn.equals("numAmc")) {
				// numAmc and regimeAmo are screen names mapped onto the Facture attributes numOc
				// and regime.
				orderbyQuery = " ORDER BY fact.numOc " + sortDir;
			} else if (sortColumn.equals("regimeAmo")) {
				orderbyQuery = " ORDER BY fact.regime " + sortDir;
			} else {
				orderbyQuery = " ORDER BY fact." + identifiant(sortColumn) + " " + sortDir;
			}

		} else {
			orderbyQuery = " ORDER BY suivi.tsEtat DESC";
		}

		jpql = jpql + orderbyQuery;

		try {

			TypedQuery<Facture> query = entityManager.createQuery(jpql, Facture.class);

			query.setParameter("idFact", idFact);
			query.setParameter("etatHorsTp", EtatFactureSuiviTP.HORS_TP);

			factures = query.setFirstResult(first).setMaxResults(max).getResultList();

		} catch (NoResultException e) {
			factures = new ArrayList<Facture>();
		}

		return factures;
	}

	/**
	 * Joins Fse and Rsp on the Fse key and keeps the Rsp rows whose Fse belongs to the invoice, in
	 * cleRsp order; an empty list means none.
	 */
	public final List<Rsp> findRspsByFacture(final int cleFact) {

		TypedQuery<Rsp> query = entityManager.createQuery("SELECT rsp FROM Fse fse, Rsp rsp WHERE fse.cleFse = rsp.fse.cleFse AND fse.facture.cleFacture = :cleFact ORDER BY rsp.cleRsp", Rsp.class);

		List<Rsp> rsps = query.setParameter("cleFact", cleFact).getResultList();

		return rsps;

	}

	/**
	 * Double les apostrophes d'une valeur insérée dans un littéral JPQL
	 */
	private static String echapper(final String valeur) {
		// A null value is returned as null rather than replaced.
		return valeur == null ? null : valeur.replace("'", "''");
	}

	/**
	 * Vérifie qu'un nom d'attribut inséré dans une requête JPQL est un chemin d'identifiants
	 */
	private static String identifiant(final String nom) {
		// Accepts only a dotted chain of Java identifier characters, e.g. patient.nom, and rejects
		// a b, nom' or nom) with IllegalArgumentException before anything is added to the query.
		if (nom == null || nom.isEmpty() || !Character.isJavaIdentifierStart(nom.charAt(0))) {
			throw new IllegalArgumentException("Attribut invalide : " + nom);
		}
		for (int i = 1; i < nom.length(); i++) {
			char c = nom.charAt(i);
			if (!(c == '.' || (Character.isJavaIdentifierPart(c) && !Character.isIdentifierIgnorable(c)))) {
				throw new IllegalArgumentException("Attribut invalide : " + nom);
			}
		}
		return nom;
	}

}
