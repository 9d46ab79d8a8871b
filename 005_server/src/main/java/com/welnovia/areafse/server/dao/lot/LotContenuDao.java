package com.welnovia.areafse.server.dao.lot;

import com.welnovia.areafse.commons.enums.EtatFichier;
import com.welnovia.areafse.commons.enums.EtatMsgAller;
import com.welnovia.areafse.commons.enums.EtatScorLot;
import com.welnovia.areafse.server.entity.FichierContenu;
import com.welnovia.areafse.server.entity.ScorLotContenu;
import com.welnovia.areafse.server.entity.ScorMsgAller;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * Classe d'accès au données LotContenuDao
 * 
 * 
 */
public final class LotContenuDao {

	/**
	 * The container injects this field; the second constructor sets it directly when run outside
	 * injection.
	 */
	@PersistenceContext(unitName = "AreaFsePeristence-JTA")
	private EntityManager entityManager;

	/**
	 * Constructeur
	 */
	public LotContenuDao() {
		super();
	}

	/**
	 * @param entityManager
	 */
	public LotContenuDao(final EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	/**
	 * Trouve pour la facture dont l'identifiant est donné une liste de row contenant les informations suivantes : 1)
	 * l'identifiant de la facture, 2) la date du fichier, 3) le nom du fichier, 4) le contenu du fichier, 5)
	 * l'adresse, 6) le sujet du message aller, 7) la date du lot, 8) la référence du lot, 9) la date, 10) le numéro, et
	 * la discipline de la facture
	 * 
	 * @param idFact
	 *            identifiant de la facture
	 * @return une liste de row
	 */
	public final List<Object[]> findFactureFichierRows(final String idFact) {
		// This is a native SQL query, so the columns come back in this order as the Object[]
		// elements 0 to 10.
		final StringBuilder queryCriteria = new StringBuilder(
								"SELECT facture.id_fact, fichier.date_fic, fichier.nom_fic, fichier_contenu.contenu, msg_aller.adr_dest, msg_aller.subject, lot.date_lot,");
		queryCriteria.append(" lot.ref_lot, facture.date_fact, facture.num_facture, fse.disc_fse");
		queryCriteria.append(" FROM facture");
		// USING joins need the same column name on both sides; inner joins drop invoices that lack
		// any file, lot, content or outgoing message.
		queryCriteria.append(" INNER JOIN fse USING(cle_facture)");
		queryCriteria.append(" INNER JOIN lot_fse USING(cle_fse)");
		queryCriteria.append(" INNER JOIN lot USING(cle_lot)");
		queryCriteria.append(" INNER JOIN fichier_lot USING(cle_lot)");
		queryCriteria.append(" INNER JOIN fichier USING(cle_fichier)");
		queryCriteria.append(" INNER JOIN fichier_contenu USING(cle_fichier)");
		queryCriteria.append(" INNER JOIN msg_aller USING(cle_fichier)");
		queryCriteria.append(" WHERE facture.id_fact=:idFact");
		// Sorting by file, then lot, then invoice keeps rows from the same file next to each
		// other.
		queryCriteria.append(" ORDER BY fichier.date_fic, fichier.nom_fic, lot.date_lot, lot.ref_lot, facture.date_fact, facture.num_facture");

		// Each row's element types depend on the JDBC driver, not on entity mappings.
		final Query query = entityManager.createNativeQuery(queryCriteria.toString()).setParameter("idFact", idFact);
		return query.getResultList();
	}

	/**
	 * @param idFact
	 *            identifiant de la facture
	 * @param refLot
	 *            référence du lot
	 * @param dateLot
	 *            date du lot
	 * @return le fichier du contenu
	 */
	public final FichierContenu findFichierContenu(final String idFact, final String refLot, final String dateLot) {
		final StringBuilder queryCriteria = new StringBuilder("SELECT contenu FROM Lot lot");
		// The content is joined by a comparison in WHERE, which works as an inner join on
		// cleFichier.
		queryCriteria.append(" INNER JOIN lot.listeFichier fichier, FichierContenu contenu");
		queryCriteria.append(" WHERE fichier.cleFichier = contenu.cleFichier AND lot.idFact = :idFact");
		queryCriteria.append(" AND lot.refLot = :refLot AND lot.dateLot = :dateLot");
		// Only files in the FICHIER state are considered.
		queryCriteria.append(" AND fichier.etat = :etatLot");

		FichierContenu fichierEnBase = null;
		try {
			// setMaxResults(1) keeps getSingleResult from throwing when several files match; which
			// file is returned is then not determined, since the query has no ORDER BY.
			fichierEnBase = entityManager.createQuery(queryCriteria.toString(), FichierContenu.class)
											.setParameter("idFact", idFact).setParameter("refLot", refLot)
											.setParameter("dateLot", dateLot)
											.setParameter("etatLot", EtatFichier.FICHIER).setMaxResults(1)
											.getSingleResult();
		}
		catch (final NoResultException exceptionNoResult) {
			// When no file matches, null is returned instead of the exception.
			fichierEnBase = null;
		}
		return fichierEnBase;
	}

	/**
	 * Trouve une liste de contenu scor lot dont l'etat est a transmettre ou a retransmettre
	 * 
	 * @param idFact
	 *            identifiant de la facture
	 * @param refLot
	 *            référence du lot
	 * @param dateLot
	 *            date du lot
	 * @return la liste de contenu scor lot dont l'etat est a transmettre ou a retransmettre
	 */
	public final List<ScorLotContenu> findScorLotContenus(final String idFact, final String refLot,
									final String dateLot) {
		final StringBuilder queryCriteria = new StringBuilder("SELECT contenu FROM ScorLot scorLot");
		// The content is linked to its lot through the WHERE clause and not through a mapped
		// association.
		queryCriteria.append(" INNER JOIN scorLot.lotFse lot, ScorLotContenu contenu");
		queryCriteria.append(" WHERE contenu.cleScorLot = scorLot.cleScorLot AND lot.idFact = :idFact");
		queryCriteria.append(" AND lot.refLot = :refLot AND lot.dateLot = :dateLot");
		// Only lots waiting to be sent, or sent again, are kept; lots in any other state are left
		// out.
		queryCriteria.append(" AND ( scorLot.etat = :aTransmettre OR scorLot.etat = :aRetransmettre )");
		return entityManager.createQuery(queryCriteria.toString(), ScorLotContenu.class)
										.setParameter("idFact", idFact).setParameter("refLot", refLot)
										.setParameter("dateLot", dateLot)
										.setParameter("aTransmettre", EtatScorLot.A_TRANSMETTRE)
										.setParameter("aRetransmettre", EtatScorLot.A_RETRANSMETTRE).getResultList();
	}

	/**
	 * @param idFact
	 *            identifiant de la facture
	 * @param refLot
	 *            référence du lot
	 * @param dateLot
	 *            date du lot
	 * @return une liste de messages aller à l'état fichier dont le scor lot est a transmettre ou a retransmettre
	 */
	public final List<ScorMsgAller> findScorMsgAllers(final String idFact, final String refLot, final String dateLot) {
		final StringBuilder queryCriteria = new StringBuilder(
								"SELECT scorMsgAller FROM ScorMsgAller scorMsgAller");
		queryCriteria.append(" INNER JOIN scorMsgAller.scorLot scorLot INNER JOIN scorLot.lotFse lot");
		queryCriteria.append(" WHERE lot.idFact = :idFact AND lot.refLot = :refLot");
		queryCriteria.append(" AND lot.dateLot = :dateLot");
		queryCriteria.append(" AND ( scorLot.etat = :aTransmettre OR scorLot.etat = :aRetransmettre )");
		// The outgoing message itself must also be in the FICHIER state, on top of the lot state
		// filter.
		queryCriteria.append(" AND scorMsgAller.etat = :etatMsgAller");

		return entityManager.createQuery(queryCriteria.toString(), ScorMsgAller.class).setParameter("idFact", idFact)
										.setParameter("refLot", refLot).setParameter("dateLot", dateLot)
										.setParameter("aTransmettre", EtatScorLot.A_TRANSMETTRE)
										.setParameter("aRetransmettre", EtatScorLot.A_RETRANSMETTRE)
										.setParameter("etatMsgAller", EtatMsgAller.FICHIER).getResultList();
	}

}
