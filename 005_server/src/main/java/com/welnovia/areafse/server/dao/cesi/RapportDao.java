/*
 * Reads the CesiRapport rows of one invoice through JPA. searchRapports turns a "{key=value,...}"
 * filter string into extra JPQL conditions, chooses a sort column and direction, and returns one
 * page of results. findRapportByCle fetches a single report by key, but only within the given
 * invoice. Filter values go into quoted literals after echapperLitteral doubles their apostrophes,
 * filter keys and the sort property are only used if they match [\w.]+, and the invoice id stays a
 * bound parameter.
 */
package com.welnovia.areafse.server.dao.cesi;

import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.CesiRapport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

/**
 * Classe d'accès au données Rapport
 * 
 * 
 */
public final class RapportDao extends AbstractDao<CesiRapport> {

	/**
	 * Constructeur
	 */
	public RapportDao() {
		super();
	}

	/**
	 * @param param_EntityManager
	 */
	public RapportDao(final EntityManager param_EntityManager) {
		super(param_EntityManager);
	}

	/**
	 * Recherche paginée des rapports d'une facture, filtrés et triés
	 * 
	 * @param filters
	 *            filtres sous la forme {cle=valeur,cle=valeur}
	 */
	public final List<CesiRapport> searchRapports(final String idFact, final int firstResult, final int maxResults, String property, String ordering, final String filters) {
		Map<String, String> filterMap = null;
		// Strips the first and last character, taken to be the braces, so "{etat=OK}" becomes
		// "etat=OK". "{}" leaves filterMap null and adds no conditions, while a string shorter
		// than two characters throws.
		final String filtersStr = filters.substring(1, filters.length() - 1);
		if (!filtersStr.trim().isEmpty()) {
			final String[] filtersArray = filtersStr.split(",");
			filterMap = new HashMap<String, String>();
			for (String filter : filtersArray) {
				// A pair without a value is skipped, and a value containing ',' or '=' is cut at
				// that character.
				String[] keyValue = filter.split("=");
				// seules les clés formées de lettres, chiffres, '_' et '.' sont insérées dans la requête
				if (keyValue.length > 1 && !keyValue[0].trim().equals("globalFilter") && keyValue[0].trim().matches("[\\w.]+")) {
				filterMap.put(keyValue[0].trim(), keyValue[1].trim());
				}
			}
		}
		
		final StringBuilder queryCriteria = new StringBuilder(" SELECT cesi FROM CesiRapport cesi");
		queryCriteria.append(" INNER JOIN FETCH cesi.facture fact ");
		queryCriteria.append(" WHERE fact.idFact = :idFact ");
		
		if (filterMap != null) {
			for (Map.Entry<String, String> filter : filterMap.entrySet()) {
				// Both date bounds pass their value through DateUtil first and then compare it
				// with fact.dateFact as a quoted string literal.
				if (filter.getKey().equals("dateFacture_from")) {
					String dateString = DateUtil.formaterJJ_MM_AAAAversAAAAMMJJ(filter.getValue(), "/");
					queryCriteria.append("AND fact.dateFact >= '" + echapperLitteral(dateString) + "'");
				} else if (filter.getKey().equals("dateFacture_to")) {
					String dateString = DateUtil.formaterJJ_MM_AAAAversAAAAMMJJ(filter.getValue(), "/");
					queryCriteria.append("AND fact.dateFact <= '" + echapperLitteral(dateString) + "'");
				} else {
					// numFacture is matched as a substring on the invoice, etat as an exact value
					// on the report, and any other key as a substring on the report field of that
					// name.
					if (filter.getKey().equals("numFacture")) {
						queryCriteria.append(" AND fact." + filter.getKey() + " like  '%" + echapperLitteral(filter.getValue()) + "%' ");
					} else if (filter.getKey().equals("etat")) {
						queryCriteria.append(" AND cesi." + filter.getKey() + " = '" + echapperLitteral(filter.getValue()) + "' ");
					} else {
						queryCriteria.append(" AND cesi." + filter.getKey() + " like '%" + echapperLitteral(filter.getValue()) + "%' ");

					}
				}
			}
		}
		
		// Only "ASCENDING" sorts ascending; any other value, "DESCENDING" included, gives DESC,
		// and a null ordering throws.
		if(ordering.equals("ASCENDING")){
			ordering = "ASC";
		}else{
			ordering = "DESC";
		}
		
		if(!property.isEmpty() && !ordering.isEmpty() && property.matches("[\\w.]+"))
		{
			// These two properties are sorted through the invoice alias, all others through the
			// report alias.
			if(property.equals("numFacture")|| property.equals("dateFact"))
			{
				queryCriteria.append(" ORDER BY fact." + property + " " + ordering );
			}else{
				queryCriteria.append(" ORDER BY cesi." + property + " " + ordering );
			}
		}
		
		// firstResult is the offset and maxResults the page size, so 20 and 10 return rows 21 to
		// 30.
		return entityManager.createQuery(queryCriteria.toString(), CesiRapport.class).setParameter("idFact", idFact).setFirstResult(firstResult).setMaxResults(maxResults).
				getResultList();
	}
	
	public final CesiRapport findRapportByCle(final String idFact, final int cleRapport) {
		final StringBuilder queryCriteria = new StringBuilder(" SELECT cesi FROM CesiRapport cesi");
		queryCriteria.append(" WHERE cesi.cleCesiRapport = :cleCesi AND cesi.facture.idFact = :idFact ");

		// getSingleResult throws when no report of this idFact has this key.
		return entityManager.createQuery(queryCriteria.toString(), CesiRapport.class).setParameter("cleCesi", cleRapport).setParameter("idFact", idFact).getSingleResult();
	}

	/**
	 * Double les apostrophes d'une valeur insérée dans un littéral de la requête
	 */
	private static String echapperLitteral(final String valeur) {
		// A null value stays null, and "l'eau" becomes "l''eau".
		return valeur == null ? null : valeur.replace("'", "''");
	}
	
}
