/*
 * Queries and updates ScorDossier rows. It selects the dossiers of an FSE lot, of a time span or
 * awaiting manual work, and finds the dossier matching an ARL diagnostic. Archiving runs in steps:
 * archiveByIdentifiants sets ARCHIVE_CD on saved dossiers of given lots, markArchived flags
 * final-state dossiers older than a date, and deleteArchived removes flagged rows. The local flag,
 * set only by the constructor taking an EntityManager, decides whether deleteArchived may run.
 */
package com.welnovia.areafse.server.dao.scor;

import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatScorDossier;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.LotFse;
import com.welnovia.areafse.server.entity.ScorArlDiagDossier;
import com.welnovia.areafse.server.entity.ScorDossier;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public final class ScorDossierDao extends AbstractDao<ScorDossier> {

	// vrai lorsque le DAO est construit sur un EntityManager fourni
	private boolean local = false;

	public ScorDossierDao() {
		super();
	}

	public ScorDossierDao(final EntityManager em) {
		super(em);
		// Only this constructor sets local, so deleteArchived works only on DAOs built from a
		// caller's EntityManager.
		local = true;
	}

	/**
	 * Returns the lot's dossiers in state NEW or A_RECONSTITUER whose initial FSE is in one of the
	 * six FSE states bound below, ordered by invoice number. The lot is matched on both idFact and
	 * cleLot.
	 */
	public final List<ScorDossier> findPendingByLot(final LotFse fse) {
		final String query = new StringBuilder("SELECT dossier") //
				.append(" FROM ScorDossier dossier INNER JOIN dossier.fseInitiale fse") //
				.append(" INNER JOIN fse.listeLot lot INNER JOIN fse.facture facture") //
				.append(" WHERE lot.idFact = :idFact AND lot.cleLot = :cleLot") //
				.append(" AND dossier.etat IN (:refaireLotPj, :creerLotPj) AND fse.etat IN (:expedie, :achemine, :arlPositif, :acquitte, :rsp, :ar_p )") //
				.append(" ORDER BY facture.numFacture") //
				.toString();

		return entityManager.createQuery(query, ScorDossier.class) //
				.setParameter("idFact", fse.getIdFact()) //
				.setParameter("cleLot", fse.getCleLot()) //
				.setParameter("refaireLotPj", EtatScorDossier.A_RECONSTITUER) //
				.setParameter("creerLotPj", EtatScorDossier.NEW) //
				.setParameter("expedie", EtatFse.EXPEDIE) //
				.setParameter("achemine", EtatFse.ACHEMINE) //
				.setParameter("arlPositif", EtatFse.ARL_POSITIF) //
				.setParameter("acquitte", EtatFse.ACQUITTE) //
				.setParameter("rsp", EtatFse.RSP) //
				.setParameter("ar_p", EtatFse.AR_PROVISOIRE) //
				.getResultList();
	}

	/**
	 * Same lot match as findPendingByLot, but with no state filter and no ordering.
	 */
	public final List<ScorDossier> findByLot(final LotFse fse) {
		final String query = new StringBuilder("SELECT dossier") //
				.append(" FROM ScorDossier dossier INNER JOIN dossier.fseInitiale fse") //
				.append(" INNER JOIN fse.listeLot lot WHERE lot.idFact = :idFact") //
				.append(" AND lot.cleLot = :cleLot") //
				.toString();

		return entityManager.createQuery(query, ScorDossier.class) //
				.setParameter("idFact", fse.getIdFact()) //
				.setParameter("cleLot", fse.getCleLot()) //
				.getResultList();
	}

	/**
	 * dossier.getScorArl().getScorLot() must be non-null, since the lot key is read from it before
	 * the query runs. Returns the dossier of that SCOR lot with the same invoice number, or null
	 * when there is none; more than one makes getSingleResult throw.
	 */
	public final ScorDossier findByArlDiag(final ScorArlDiagDossier dossier) {
		final String query =
				new StringBuilder("SELECT dossier") //
						.append(" FROM ScorLot scorLot INNER JOIN scorLot.listeScorDossier dossier") //
						.append(" INNER JOIN dossier.fseInitiale fse INNER JOIN fse.facture facture") //
						.append(" WHERE scorLot.cleScorLot = :cleScorLot AND facture.numFacture = :numFacture")
						.toString();

		try {
			return entityManager.createQuery(query, ScorDossier.class) //
					.setParameter("cleScorLot", dossier.getScorArl().getScorLot().getCleScorLot()) //
					.setParameter("numFacture", dossier.getNumFacture()) //
					.getSingleResult();

		} catch (final NoResultException e) {
			return null;
		}
	}

	/**
	 * Returns dossiers whose tsEtat lies in [dateMin, dateMax), end excluded, with FSE, invoice
	 * and PJ list loaded. DISTINCT is needed because fetching the listeScorPj collection repeats a
	 * dossier once per PJ. As these are inner joins, dossiers without a PJ are left out. Results
	 * are ordered by invoice date, invoice number, then ordre.
	 */
	public final List<ScorDossier> findByPeriod(final String idFact, final Timestamp dateMin, final Timestamp dateMax) {
		final String query = new StringBuilder("SELECT DISTINCT dossier") //
				.append(" FROM ScorDossier dossier INNER JOIN FETCH dossier.fseInitiale fse") //
				.append(" INNER JOIN FETCH fse.facture facture INNER JOIN FETCH dossier.listeScorPj") //
				.append(" WHERE dossier.idFact = :idFact AND dossier.tsEtat >= :dateMin") //
				.append(" AND dossier.tsEtat < :dateMax ORDER BY facture.dateFact, facture.numFacture, dossier.ordre") //
				.toString();

		return entityManager.createQuery(query, ScorDossier.class) //
				.setParameter("idFact", idFact) //
				.setParameter("dateMin", dateMin) //
				.setParameter("dateMax", dateMax) //
				.getResultList();
	}

	/**
	 * Dossiers awaiting manual handling on paper or CD whose state changed strictly before
	 * dateExtract, ordered by invoice date then invoice number.
	 */
	public final List<ScorDossier> findManualByExtract(final String idFact, final Timestamp dateExtract) {
		final String query =
				new StringBuilder("SELECT dossier") //
						.append(" FROM ScorDossier dossier INNER JOIN dossier.fseInitiale fse") //
						.append(" INNER JOIN fse.facture facture WHERE dossier.idFact = :idFact") //
						.append(" AND dossier.etat IN (:manuelPapier, :manuelCD) AND dossier.tsEtat < :dateExtract")
						.append(" ORDER BY facture.dateFact, facture.numFacture") //
						.toString();

		return entityManager.createQuery(query, ScorDossier.class) //
				.setParameter("idFact", idFact) //
				.setParameter("manuelPapier", EtatScorDossier.A_TRAITER_MANUELLEMENT_PAPIER) //
				.setParameter("manuelCD", EtatScorDossier.A_TRAITER_MANUELLEMENT_CD) //
				.setParameter("dateExtract", dateExtract) //
				.getResultList();
	}

	/**
	 * Passe en ARCHIVE_CD les dossiers à l'état SAUVEGARDE_POUR_CD appartenant aux lots dont l'identifiant est
	 * donné.
	 */
	public final void archiveByIdentifiants(final String idFact, final List<String> listeIdentifiant) {
		// Native SQL, because the update joins scor_lot and scor_lot_dossier through UPDATE ...
		// FROM. jpa_version is incremented in the same statement, since a native update changes no
		// version column by itself. ts_etat takes the current time.
		final String query = new StringBuilder("UPDATE scor_dossier") //
				.append(" SET etat= 'ARCHIVE_CD', ts_etat=:tsEtat,") //
				.append(" jpa_version=(scor_dossier.jpa_version+1) FROM scor_lot") //
				.append(" INNER JOIN scor_lot_dossier USING(cle_scor_lot) WHERE scor_lot_dossier.cle_scor_dossier=scor_dossier.cle_scor_dossier") //
				.append(" AND scor_lot.id_fact= :idFact AND scor_dossier.etat = 'SAUVEGARDE_POUR_CD'") //
				.append(" AND scor_lot.identifiant IN :listeIdentifiant") //
				.toString();

		entityManager.createNativeQuery(query) //
				.setParameter("idFact", idFact) //
				.setParameter("tsEtat", new Timestamp(System.currentTimeMillis())) //
				.setParameter("listeIdentifiant", listeIdentifiant) //
				.executeUpdate();
	}

	public final void markArchived(final String idFact, final Timestamp dateMin) {
		final String query = new StringBuilder("UPDATE ScorDossier scorDossier") //
				.append(" SET archiver=TRUE WHERE scorDossier.idFact= :idFact") //
				.append(" AND scorDossier.etat IN :listeEtatFinal AND scorDossier.tsEtat < :dateMin") //
				.append(" AND scorDossier.archiver = FALSE") //
				.toString();

		// Sets archiver only on rows still FALSE, in ARCHIVE, ARCHIVE_CD or COLLECTE_PAPIER, with
		// tsEtat strictly before dateMin. Rows already flagged are skipped, so repeating the call
		// changes nothing for them.
		entityManager.createQuery(query) //
				.setParameter("idFact", idFact) //
				.setParameter("listeEtatFinal", Arrays.asList(EtatScorDossier.ARCHIVE, EtatScorDossier.ARCHIVE_CD, EtatScorDossier.COLLECTE_PAPIER)) //
				.setParameter("dateMin", dateMin) //
				.executeUpdate();
	}

	/**
	 * Supprime directement les dossiers archives. A n'utiliser que sur une instance locale
	 */
	public final void deleteArchived(final String idFact) {
		// A DAO built with the no-argument constructor has local false and throws here before any
		// delete.
		if (!local) {
			throw new UnsupportedOperationException("Méthode non implémentée en réseau distant");
		}

		// Removes every row of the idFact with archiver TRUE, such as those flagged by
		// markArchived; as a bulk delete it leaves entities already loaded in this EntityManager
		// untouched.
		entityManager.createQuery("DELETE FROM ScorDossier scorDossier WHERE scorDossier.idFact = :idFact AND scorDossier.archiver = TRUE") //
				.setParameter("idFact", idFact) //
				.executeUpdate();
	}
}
