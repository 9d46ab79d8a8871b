package com.welnovia.areafse.server.dao.rsp2;

import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.entity.FichierRspDre;
import com.welnovia.areafse.server.entity.Rsp;
import com.welnovia.areafse.server.util.RspSummary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

public final class RspDestDao {
	
	@PersistenceContext(unitName = "AreaFsePeristence-JTA")
	private EntityManager entityManager;

	public RspDestDao() {
	}

	public RspDestDao(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	/**
	 * Retourne la liste des entités Rsp par destinataire retour et selon
	 * certaines informations provenant de l'enregistrement de type 1 du fichier
	 * 
	 * Les informations sont : date comptable, libVir1, libVir2 et mtVir
	 * 
	 * @param numDestRegl
	 * @param cleDestRsp
	 * @param dateComptable
	 * @param libVir1
	 * @param libVir2
	 * @param mtVirement
	 * @return liste des Rsp
	 */
	public final List<Rsp> findRsps(final String numDestRegl, final int cleDestRsp, final String dateComptable, final String libVir1, final String libVir2, final Long mtVirement) {

		List<Rsp> rsps;

		StringBuilder sb = new StringBuilder();

		sb.append("SELECT rsp  ").append(" FROM DestRsp dest   INNER JOIN dest.listeRsp rsp")
				.append("  WHERE dest.numDestRegl = :numDestRegl AND dest.cleDestRsp = :cleDestRsp")
				.append(" AND rsp.dateComptable = :dateComptable AND rsp.libVir1 = :libVir1")
				.append(" AND rsp.libVir2 = :libVir2 AND rsp.mtVir = :mtVirement");

		// No NoResultException handling is needed since getResultList returns an empty list;
		// numDestRegl gets six leading zeros like in the other DAOs.
		rsps = entityManager.createQuery(sb.toString(), Rsp.class).setParameter("numDestRegl", "000000" + numDestRegl).setParameter("cleDestRsp", cleDestRsp)
				.setParameter("dateComptable", dateComptable).setParameter("libVir1", libVir1).setParameter("libVir2", libVir2).setParameter("mtVirement", mtVirement)
				.getResultList();

		return rsps;

	}

	/**
	 * Retourne une liste d'objets RspSummary selon le numéro de destinataire
	 * retour
	 * 
	 * Les informations à extraires sont : Rsp.dateComptable, Rsp.libVir1 ,
	 * Rsp.libVir2 , Rsp.mtVir , Rsp.orgaPayeur
	 * 
	 * @param numDestRegl
	 * @param first
	 * @param max
	 * @param sortColumn
	 * @param sortOrder
	 * @param globalFilter
	 * @return List<RspSummary>
	 */
	public final List<RspSummary> findRspSummaries(final String numDestRegl, final int first, final int max, final String sortColumn, final String sortOrder, final String globalFilter) {

		List<RspSummary> rsps;

		Map<String, String> filters = null;

		String sortDir = null;

		String dateFactureFormateAAMMJJ;

		try {
			/**
			 * Préparer les filtres utilisés dans les contraintes de la clause
			 * WHERE
			 */
			String globalFilters = globalFilter.substring(1, globalFilter.length() - 1);
			if (!globalFilters.trim().isEmpty()) {
				String gFilters[] = globalFilters.split(",");

				filters = new HashMap<String, String>();

				String[] arrGFilterElem;

				for (String gfilter : gFilters) {

					arrGFilterElem = gfilter.split("=", 2);

					// Only keys with a value are kept here, and only the two date keys are used
					// below.
					if (arrGFilterElem.length > 1 && !arrGFilterElem[1].trim().isEmpty()) {
						filters.put(arrGFilterElem[0].trim(), arrGFilterElem[1].trim());
					}
				}
			}

			StringBuilder sb = new StringBuilder();

			/**
			 * TYPE(fic) = :classFichierRspDre renvoie une condition vraie si le
			 * type du fichier est FichierRspDre
			 */
			sb.append("SELECT NEW ").append(RspSummary.class.getCanonicalName())
					.append("(dest.cleDestRsp, (TYPE(fic) = :classFichierRspDre), rsp.dateComptable, dest.typeEmetFic, dest.numEmetFic, rsp.orgaPayeur, rsp.mtVir, rsp.libVir1, rsp.libVir2) FROM DestRsp dest  ")
					.append(" INNER JOIN  dest.listeRsp rsp INNER JOIN  dest.fichierRsp fic").append(" WHERE  dest.norme='580' AND dest.numDestRegl = :numDestRegl  ");

			if (filters != null) {

				for (Map.Entry<String, String> filter : filters.entrySet()) {

					if (filter.getKey().equals("dateFacture_from")) {
						// rsp.dateComptable is taken as JJMMAA text and rebuilt as AAMMJJ, e.g.
						// "150323" becomes "230315", so it can be compared with the converted
						// filter date. Two-digit years order correctly only within one century.
						dateFactureFormateAAMMJJ = DateUtil.formaterJJ_MM_AAAAversAAMMJJ(filter.getValue(), "/");
						sb.append(" AND concat(substring(rsp.dateComptable,5,2),substring(rsp.dateComptable,3,2),substring(rsp.dateComptable,1,2)) >= '").append(echapper(dateFactureFormateAAMMJJ))
								.append("'");
					} else if (filter.getKey().equals("dateFacture_to")) {
						dateFactureFormateAAMMJJ = DateUtil.formaterJJ_MM_AAAAversAAMMJJ(filter.getValue(), "/");
						sb.append(" AND concat(substring(rsp.dateComptable,5,2),substring(rsp.dateComptable,3,2),substring(rsp.dateComptable,1,2)) <= '").append(echapper(dateFactureFormateAAMMJJ))
								.append("'");
					}

				}

			}

			// Grouping merges identical virement lines so each summary appears once; every
			// selected non-aggregate field must stay in this list or some databases reject the
			// query.
			sb.append(" GROUP BY dest.cleDestRsp, TYPE(fic), rsp.dateComptable, rsp.libVir1, rsp.libVir2, rsp.libVir2, rsp.mtVir, rsp.orgaPayeur");

			if (sortOrder.equals("ASCENDING")) {
				sortDir = "ASC";
			} else {
				sortDir = "DESC";
			}

			// Any column other than the three named ones sorts by the paying organisation, so a
			// non-empty sortColumn always adds an ORDER BY.
			if (!sortColumn.isEmpty() && !sortDir.isEmpty()) {
				if ("mtVirement".equals(sortColumn)) {
					// max() over a grouped value is the grouped mtVir itself, because mtVir is in
					// the GROUP BY.
					sb.append(" ORDER BY max(rsp.mtVir) ").append(sortDir);
				} else if ("dateComptable".equals(sortColumn)) {
					sb.append(" ORDER BY ").append("concat(substring(rsp.dateComptable,5,2),substring(rsp.dateComptable,3,2),substring(rsp.dateComptable,1,2)) ").append(sortDir);
				} else if (sortColumn.contains("libVir1")) {
					sb.append(" ORDER BY rsp.libVir1 ").append(sortDir);
				} else {
					sb.append(" ORDER BY rsp.orgaPayeur ").append(sortDir);
				}
			}

			// The query is untyped, so the list is built from the NEW expression; TYPE(fic) is
			// compared with the FichierRspDre class bound as a parameter.
			rsps = entityManager.createQuery(sb.toString()).setParameter("numDestRegl", "000000" + numDestRegl).setParameter("classFichierRspDre", FichierRspDre.class).setFirstResult(first)
					.setMaxResults(max).getResultList();

		} catch (NoResultException e) {
			rsps = null;
		}

		return rsps;
	}
	
	
	/**
	 * Retourne une instance de RspSummary par clé destinataire,à partir
	 * d'informations provenant de l'enregistrement de type 1 du fichier
	 * 
	 * Les informations sont numDestRegl, cleDestRsp, dateComptable, libVir1,
	 * libVir2 et mtVir
	 * 
	 * @param numDestRegl
	 * @param cleDestRsp
	 * @param dateComptable
	 * @param libVir1
	 * @param libVir2
	 * @param mtVir
	 * @return RspSummary
	 */
	public final RspSummary findRspSummary(final String numDestRegl, final int cleDestRsp, final String dateComptable, final String libVir1, final String libVir2, final long mtVir) {

		RspSummary rspSummary;

		try {

			StringBuilder sb = new StringBuilder();
			sb.append("SELECT NEW ").append(RspSummary.class.getCanonicalName())
					.append("(dest.cleDestRsp, (TYPE(fic) = :classFichierRspDre), rsp.dateComptable, dest.typeEmetFic, dest.numEmetFic, rsp.orgaPayeur, rsp.mtVir, rsp.libVir1, rsp.libVir2) FROM DestRsp dest  ")
					.append(" INNER JOIN  dest.listeRsp rsp INNER JOIN  dest.fichierRsp fic")
					.append(" WHERE dest.norme='580' AND dest.numDestRegl = :numDestRegl AND dest.cleDestRsp = :cleDestRsp AND ").append("rsp.dateComptable = :dateComptable  ")
					.append("AND rsp.libVir1 = :libVir1 AND rsp.libVir2 = :libVir2 AND rsp.mtVir = :mtVir ")
					.append(" GROUP BY dest.cleDestRsp, TYPE(fic), rsp.dateComptable, rsp.libVir1, rsp.libVir2, rsp.libVir2, rsp.mtVir, rsp.orgaPayeur");

			// The grouping means identical lines yield one summary; getSingleResult still throws
			// if several groups match, for example when the file type or the organisation differs.
			rspSummary = (RspSummary) entityManager.createQuery(sb.toString()).setParameter("numDestRegl", "000000" + numDestRegl).setParameter("cleDestRsp", cleDestRsp)
					.setParameter("classFichierRspDre", FichierRspDre.class).setParameter("dateComptable", dateComptable).setParameter("libVir1", libVir1).setParameter("libVir2", libVir2)
					.setParameter("mtVir", mtVir).getSingleResult();

		} catch (NoResultException e) {
			rspSummary = null;
		}

		return rspSummary;

	}

	/**
	 * Double les apostrophes d'une valeur insérée dans un littéral JPQL
	 */
	private static String echapper(final String valeur) {
		// null passes through unchanged; a single quote becomes two, e.g. "l'x" becomes "l''x".
		return valeur == null ? null : valeur.replace("'", "''");
	}

}
