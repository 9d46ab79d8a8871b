package com.welnovia.areafse.server.dao.scor;

import com.welnovia.areafse.commons.enums.EtatScorLot;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.LotFse;
import com.welnovia.areafse.server.entity.ScorArl;
import com.welnovia.areafse.server.entity.ScorLot;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

/**
 * Query and bulk-update DAO for ScorLot. The native deletes run only when an EntityManager was
 * passed to the constructor; otherwise they throw.
 */
public final class ScorLotDao extends AbstractDao<ScorLot>{

	/** vrai lorsqu'un entityManager est fourni au constructeur */
	private boolean local = false;
	
	public ScorLotDao() {
		super();
	}

	/**
	 * Passing an EntityManager marks the DAO as local, which is the only mode where
	 * deleteArchivedByIdFact is allowed.
	 */
	public ScorLotDao(EntityManager entityManager) {
		super(entityManager);
		this.local = true;
	}
	
	/**
	 * Cherche un nouveau ScorLot pour la facture
	 * 
	 * Cette méthode récupère le premier ScorLot d'état {@link EtatScorLot#NEW} ou 
	 * {@link EtatScorLot#NEW_RECONSTITUTION} pour la facturation en cours, ordonné par crf et référence de lot.
	 * 
	 * @param idFact identifiant de la facturation en cours
	 */
	public final ScorLot findNewByIdFact(String idFact) {
		try {
			StringBuilder jpql = new StringBuilder();
			jpql.append("SELECT scorLot");
			jpql.append(" FROM ScorLot scorLot INNER JOIN scorLot.lotFse lot");
			jpql.append(" WHERE scorLot.idFact = :idFact AND scorLot.etat IN :listEtat");
			// Ordering by crf then refLot makes the choice deterministic: the lot with the
			// smallest crf wins, and refLot breaks ties within the same crf.
			jpql.append(" ORDER BY lot.crf, lot.refLot");
			
			// setMaxResults(1) keeps getSingleResult from throwing NonUniqueResultException when
			// several lots are new; an empty result becomes null below.
			return entityManager.createQuery(jpql.toString(), ScorLot.class)
					.setParameter("idFact", idFact) 
					.setParameter("listEtat", Arrays.asList(EtatScorLot.NEW, EtatScorLot.NEW_RECONSTITUTION))
					.setMaxResults(1)
					.getSingleResult();		
		} catch (NoResultException e) {
			// No lot in state NEW or NEW_RECONSTITUTION for this billing run gives null, not an
			// exception.
			return null;
		}
	}	
	
	/**
	 * Recherche un scorLot associé à un ScorArl
	 * 
	 * @param scorArl le ScorArl reçu
	 * @return un scorLot
	 */
	public final ScorLot findByScorArl(ScorArl scorArl) {
		StringBuilder jpql = new StringBuilder();
		jpql.append("SELECT scorLot");
		jpql.append(" FROM ScorLot scorLot WHERE scorLot.identifiant = :idScorLot");
		try {
			// Without setMaxResults, two ScorLot rows sharing the identifier raise
			// NonUniqueResultException; only the zero-row case is turned into null.
			return entityManager.createQuery(jpql.toString(), ScorLot.class)
					.setParameter("idScorLot", scorArl.getIdScorLot())
					.getSingleResult();
		} catch (NoResultException e) {
			return null; 
		}
	}
	
	/**
	 * Recherche les lots SCOR associé à un lot factuel
	 * @param lotFse le lot factuel
	 * @return la liste des scorLot
	 */
	public final List<ScorLot> findByLotFse(LotFse lotFse) {
		StringBuilder jpql = new StringBuilder();
		jpql.append("SELECT scorLot");
		jpql.append(" FROM ScorLot scorLot INNER JOIN scorLot.lotFse lot");
		jpql.append(" WHERE lot.cleLot = :cleLot");
		return entityManager.createQuery(jpql.toString(), ScorLot.class)
				.setParameter("cleLot", lotFse.getCleLot())
				.getResultList();
	}

	/**
	 * Recherche les lots émis ou retransmis dont le dernier envoi précède une date donnée
	 * 
	 * @param idFact l'identifiant de la facturation en cours
	 * @param dateLimite date limite exclue
	 * @return liste de lots <code>ScorLot</code>
	 */
	public final List<ScorLot> findTransmittedBefore(String idFact, Timestamp dateLimite) {
		
		StringBuilder jpql = new StringBuilder();			
		jpql.append("SELECT scorLot");
		jpql.append(" FROM ScorLot scorLot WHERE scorLot.idFact = :idFact");
		// The bound is strict: a lot whose tsDernierEnvoi equals dateLimite is not returned.
		jpql.append(" AND scorLot.etat IN :listeEtatTransmis AND scorLot.tsDernierEnvoi < :dateMin");
		
		return entityManager.createQuery(jpql.toString(), ScorLot.class)				
				.setParameter("idFact", idFact)
				.setParameter("listeEtatTransmis", Arrays.asList(EtatScorLot.EMIS, EtatScorLot.RETRANSMIS))
				.setParameter("dateMin", dateLimite)
				.getResultList();
	}
	
	/**
	 * Recherche les lots en attente (ARP) dont l'état date d'avant une date donnée
	 * 
	 * @param idFact l'identifiant de la facturation en cours
	 * @param dateLimite date limite exclue
	 * @return liste de lots <code>ScorLot</code>
	 */
	public final List<ScorLot> findAwaitingArpBefore(String idFact, Timestamp dateLimite) {
		
		StringBuilder jpql = new StringBuilder();			
		jpql.append("SELECT scorLot");
		jpql.append(" FROM ScorLot scorLot WHERE scorLot.idFact = :idFact");
		// Filters on tsEtat, the time of the last state change, not on the last send time used by
		// findTransmittedBefore.
		jpql.append(" AND scorLot.etat IN :listeEtatArp AND scorLot.tsEtat < :dateMin");
		
		return entityManager.createQuery(jpql.toString(), ScorLot.class)				
				.setParameter("idFact", idFact)
				.setParameter("listeEtatArp", Arrays.asList(EtatScorLot.EMIS_ATTENTE, EtatScorLot.REEMIS_ATTENTE))
				.setParameter("dateMin", dateLimite)
				.getResultList();
	}	
	
	/**
	 * Recherche les scorLot sauvegardés pour CD
	 * @param idFact l'identifiant de la facturation en cours
	 * @return la liste des scorLot en attente, triés par récepteur
	 */
	public final List<ScorLot> findSavedForCd(String idFact) {
		
		StringBuilder jpql = new StringBuilder();			
		jpql.append("SELECT DISTINCT scorLot");
		jpql.append(" FROM ScorLot scorLot WHERE scorLot.idFact = :idFact");
		// DISTINCT plus ordering by recepteur then lot key keeps each lot once and groups lots of
		// the same receiver together.
		jpql.append(" AND scorLot.etat = :sauvegardePourCd ORDER BY scorLot.recepteur, scorLot.lotFse.cleLot");
		
		return entityManager.createQuery(jpql.toString(), ScorLot.class)				
				.setParameter("idFact", idFact)
				.setParameter("sauvegardePourCd", EtatScorLot.SAUVEGARDE_POUR_CD)
				.getResultList();
	}
	
	/**
	 * Recherche un ScorLot sauvegardé pour CD par son identifiant
	 * @param idFacturation l'identifiant de la facturation
	 * @param identifiant l'identifiant du lot SCOR associé à la facturation
	 * @return un scorLot
	 */
	public final ScorLot findSavedByIdentifiant(String idFacturation, String identifiant) {
		StringBuilder jpql = new StringBuilder();
		jpql.append("SELECT scorLot");
		jpql.append(" FROM ScorLot scorLot WHERE scorLot.idFact = :idFact");
		jpql.append(" AND scorLot.identifiant = :identifiant AND scorLot.etat = :sauvegardePourCd");
		try {
			// Several saved lots with the same identifier in one billing run raise
			// NonUniqueResultException; none gives null.
			return entityManager.createQuery(jpql.toString(), ScorLot.class)
					.setParameter("idFact", idFacturation)
					.setParameter("identifiant", identifiant)
					.setParameter("sauvegardePourCd", EtatScorLot.SAUVEGARDE_POUR_CD)
					.getSingleResult();
		} catch (final NoResultException e) {
			return null; 
		}	
	}	
	
	/**
	 * Passe à l'état {@link EtatScorLot#ARCHIVE_CD} les lots sauvegardés pour CD de la liste
	 * 
	 * @param idFacturation identifiant de la facturation
	 * @param listeIdentifiant une liste d'identifiants de lots 
	 */
	public final void archiveByIdentifiants(String idFacturation, List<String> listeIdentifiant) {
		
		StringBuilder jpql = new StringBuilder();
		jpql.append("UPDATE ScorLot scorLot");
		jpql.append(" SET etat= :etatArchiveCd, tsEtat=:tsEtat");
		// Requiring state SAUVEGARDE_POUR_CD makes the update skip identifiers already archived or
		// in any other state, so repeating the call changes nothing.
		jpql.append(" WHERE scorLot.idFact= :idFact AND scorLot.etat = :etatSauvegardePourCd");
		jpql.append(" AND scorLot.identifiant IN :listeIdentifiant");
		
		// The bulk update bypasses the persistence context: ScorLot instances already loaded keep
		// their old etat until refreshed.
		entityManager.createQuery(jpql.toString())
			.setParameter("idFact", idFacturation)
			.setParameter("etatArchiveCd", EtatScorLot.ARCHIVE_CD)
			.setParameter("tsEtat", new Timestamp(System.currentTimeMillis()))
			.setParameter("etatSauvegardePourCd", EtatScorLot.SAUVEGARDE_POUR_CD)
			.setParameter("listeIdentifiant", listeIdentifiant)
			.executeUpdate();		
	}	
	
	/**
	 * Marque en archiver tous les lots finaux dont l'état précède une date donnée
	 * 
	 * @param idFacturation l'identifiant de la facturation en cours
	 * @param dateMin une date
	 */
	public final void archiveFinalBefore(String idFacturation, Timestamp dateMin) {
		StringBuilder jpql = new StringBuilder();
		jpql.append("UPDATE ScorLot scorLot");
		// Only sets the archiver flag; rows are removed later by deleteArchivedByIdFact.
		jpql.append(" SET archiver=TRUE WHERE scorLot.idFact= :idFact");
		jpql.append(" AND scorLot.etat IN :listeEtatFinal AND scorLot.tsEtat < :dateMin");
		// The archiver = FALSE test leaves already flagged lots untouched.
		jpql.append(" AND scorLot.archiver = FALSE");
		
		entityManager.createQuery(jpql.toString())
			.setParameter("idFact", idFacturation)
			.setParameter("listeEtatFinal", Arrays.asList(EtatScorLot.ARCHIVE, EtatScorLot.ARCHIVE_CD, EtatScorLot.RECONSTITUE, EtatScorLot.COLLECTE_PAPIER))
			.setParameter("dateMin", dateMin)
			.executeUpdate();			
	}
	
	/**
	 * Supprime tous les donnés archivés d'une facturation
	 * 
	 * Les données à supprimer sont les <code>ScorLot</code> dont <code>archiver</code> est à <code>true</code> 
	 * et dont les dossiers sont tous archivés ou absents
	 * 
	 * @param idFacturation identifiant de la facturation
	 */
	public final void deleteArchivedByIdFact(String idFacturation) {
		
		// Native SQL delete is only permitted in local mode; the default constructor leaves local
		// false.
		if (!local) {
			throw new UnsupportedOperationException("Méthode non implémentée en réseau distant");
		}
		
		StringBuilder jpql = new StringBuilder();
		jpql.append("DELETE FROM scor_lot");
		jpql.append(" WHERE cle_scor_lot IN ( SELECT scor_lot.cle_scor_lot");
		jpql.append(" FROM scor_lot LEFT JOIN scor_lot_dossier USING(cle_scor_lot)");
		jpql.append(" LEFT JOIN scor_dossier USING(cle_scor_dossier) WHERE scor_lot.archiver");
		jpql.append(" AND scor_lot.id_fact = :idFact GROUP BY cle_scor_lot");
		// BOOL_AND is true when every linked dossier is archived. With LEFT JOINs, a lot with no
		// dossier yields only nulls, BOOL_AND returns NULL, and the IS NULL branch lets that lot
		// be deleted too.
		jpql.append(" HAVING BOOL_AND(scor_dossier.archiver) OR BOOL_AND(scor_dossier.archiver) IS NULL)");
		
		entityManager.createNativeQuery(jpql.toString())
			.setParameter("idFact", idFacturation)
			.executeUpdate();
	}	

}
