/*
 * Reads, pages and deletes OrgaDest rows keyed by idFact, grandRegime, caisseGestion and
 * centreGestion. The key lookups, listing and deletes use fixed JPQL with bound parameters.
 * searchByIdFact builds its query text from the caller's filters and sort, so each attribute name
 * spliced in must first pass isAttribut, while filter values stay bound parameters. The search
 * returns OrgaDestDto objects built by a JPQL constructor expression, not entities.
 */
package com.welnovia.areafse.server.dao.reference;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.OrgaDest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

public final class OrgaDestDao extends AbstractDao<OrgaDest> {

	public OrgaDestDao() {
		super();
	}

	public OrgaDestDao(EntityManager entityManager) {
		super(entityManager);
	}

	/**
	 * Returns null when no row has this key; more than one match makes getSingleResult throw.
	 */
	public final OrgaDest findByKey(final String idFact, final String grandRegime, final String caisseGestion, final String centreGestion) {
		try {
			return entityManager.createQuery("SELECT o FROM OrgaDest o " + //
					"WHERE o.idFact = :idFact " + //
					"AND o.grandRegime = :regime " + // 
					"AND o.caisseGestion = :caisse " + // 
					"AND o.centreGestion = :centre", OrgaDest.class) //
					.setParameter("idFact", idFact) //
					.setParameter("regime", grandRegime) //
					.setParameter("caisse", caisseGestion) //
					.setParameter("centre", centreGestion) //
					.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}

	}

	/**
	 * Returns the number of rows deleted, 0 if the key is absent.
	 */
	public final int deleteByKey(final String idFact, final String grandRegime, final String caisseGestion, final String centreGestion) {
		return entityManager.createQuery("DELETE FROM OrgaDest o " + //
				"WHERE o.idFact = :idFact " + //
				"AND o.grandRegime = :regime " + // 
				"AND o.caisseGestion = :caisse " + // 
				"AND o.centreGestion = :centre") //
				.setParameter("idFact", idFact) //
				.setParameter("regime", grandRegime) // 
				.setParameter("caisse", caisseGestion) //
				.setParameter("centre", centreGestion) //
				.executeUpdate();
	}

	public final List<OrgaDest> findByIdFact(final String idFact) {
		return entityManager.createQuery("SELECT o FROM OrgaDest o WHERE o.idFact = :idFact", OrgaDest.class) //
				.setParameter("idFact", idFact) //
				.getResultList();
	}

	public final List<OrgaDestDto> searchByIdFact(final String idFact, final int offset, final int max, final String tri, final String ordre,
			final String filtres) {
		Map<String, String> mapFilter = null;

		// retire les délimiteurs puis découpe les paires cle=valeur séparées par des virgules
		final String filterStr = filtres.substring(1, filtres.length() - 1);
		// filtres must hold at least two characters, one delimiter on each side: "[libelle=pharma,
		// centreGestion=01]" gives "libelle=pharma, centreGestion=01". A blank inner part leaves
		// mapFilter null, so no filter is added.
		if (!filterStr.trim().isEmpty()) {
			final String[] filters = filterStr.split(",");
			mapFilter = new HashMap<String, String>();

			for (final String filter : filters) {
				// Only the text before the first '=' and the text between the first and second '='
				// are used, so "libelle=a=b" keeps "a". A pair with no '=' is still checked but
				// adds no filter, and a repeated attribute keeps its last value.
				final String[] values = filter.split("=");
				final String attribut = values[0].trim();
				// Attribute names are spliced into the query text, so anything other than a plain
				// identifier, such as "o.libelle" or "", is rejected here.
				if (!isAttribut(attribut)) {
					throw new IllegalArgumentException("Filtre invalide : " + attribut);
				}
				if (values.length > 1) {
					mapFilter.put(attribut, values[1].trim());
				}
			}
		}

		try {
			String query = "SELECT NEW " + OrgaDestDto.class.getCanonicalName()
					+ " (o.idFact, o.grandRegime, o.caisseGestion, o.centreGestion, o.libelle, o.orgaDest, o.centreInfo) " + //
					"FROM OrgaDest o " //
					+ "WHERE o.idFact = :idFact";

			final List<String> filterValues = new ArrayList<String>();
			if (mapFilter != null) {
				for (final Map.Entry<String, String> filter : mapFilter.entrySet()) {
					// Each filter becomes a case-insensitive substring match with its own numbered
					// parameter: the first entry gets :filtre0 bound to "%pharma%", the next
					// :filtre1. HashMap order varies, but each name stays paired with its value
					// because both come from filterValues.size().
					query += " AND lower(o." + filter.getKey() + ") like lower(:filtre" + filterValues.size() + ") ";
					filterValues.add("%" + filter.getValue() + "%");
				}
			}

			String ordreJPA = "";
			// Any value other than "ASCENDING", including an unknown word, sorts descending.
			// ordreJPA is therefore never empty, and only an empty tri leaves the results
			// unsorted.
			if (ordre.equals("ASCENDING")) {
				ordreJPA = "ASC";
			} else {
				ordreJPA = "DESC";
			}

			if (!tri.isEmpty() && !ordreJPA.isEmpty()) {
				// tri is accepted with or without the "o." alias: "o.libelle" is checked as
				// "libelle", but the unstripped tri text is what goes into ORDER BY.
				final String attributTri = tri.startsWith("o.") ? tri.substring(2) : tri;
				if (!isAttribut(attributTri)) {
					throw new IllegalArgumentException("Tri invalide : " + tri);
				}
				query += " ORDER BY " + tri + " " + ordreJPA;
			}

			// Pages the filtered, sorted result: offset 20 with max 10 returns rows 21 to 30.
			final Query jpaQuery = entityManager.createQuery(query) //
					.setFirstResult(offset) //
					.setMaxResults(max) //
					.setParameter("idFact", idFact);
			for (int i = 0; i < filterValues.size(); i++) {
				jpaQuery.setParameter("filtre" + i, filterValues.get(i));
			}
			return jpaQuery.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * Bulk delete of every row for the idFact; managed OrgaDest entities in this EntityManager are
	 * not updated.
	 */
	public final void deleteByIdFact(final String idFact) {
		entityManager.createQuery("DELETE FROM OrgaDest o WHERE o.idFact = :idFact") //
				.setParameter("idFact", idFact) //
				.executeUpdate();
	}

	/**
	 * True only for a non-empty Java identifier: "centreGestion" passes, "o.libelle" fails on the
	 * dot and "1abc" fails on its first character.
	 */
	private static boolean isAttribut(final String nom) {
		if (nom == null || nom.isEmpty() || !Character.isJavaIdentifierStart(nom.charAt(0))) {
			return false;
		}
		for (int i = 1; i < nom.length(); i++) {
			if (!Character.isJavaIdentifierPart(nom.charAt(i))) {
				return false;
			}
		}
		return true;
	}

}
