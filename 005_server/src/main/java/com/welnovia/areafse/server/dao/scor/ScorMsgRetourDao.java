package com.welnovia.areafse.server.dao.scor;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.ScorMsgRetour;

import java.sql.Timestamp;

import javax.persistence.EntityManager;

/**
 * DAO for incoming SCOR messages. Only the local mode (EntityManager passed to the constructor)
 * allows deleteByNumEmet.
 */
public final class ScorMsgRetourDao extends AbstractDao<ScorMsgRetour>{

	/** vrai lorsqu'un entityManager est fourni au constructeur */
	private boolean local = false;
	
	public ScorMsgRetourDao() {
		super();
	}

	public ScorMsgRetourDao(EntityManager entityManager) {
		super(entityManager);
		this.local = true;
	}
	
	/**
	 * Indique si un ScorMsgRetour existe déjà par son sujet
	 * @param subject le sujet recherché
	 * @return <code>true</code> si un sujet correspondant a déjà été trouvé
	 */
	private boolean existsBySubject(String subject) {
		// COUNT returns a Long in JPQL, hence the cast; any non-zero count means the subject
		// exists.
		final Long count = (Long) entityManager.createQuery("SELECT COUNT(*) FROM ScorMsgRetour scorMsgRet WHERE scorMsgRet.subject = :subject")
			.setParameter("subject", subject).getSingleResult();
		return count.intValue() != 0;
	}	

	/**
	 * Archive les messages retours dont les fichiers retours sont traités, ignorés ou en erreur
	 * @param numEmetFicAller le numéro d'émetteur du fichier aller
	 * @param dateMax date limite exclue
	 */
	public final void archiveBefore(String numEmetFicAller, Timestamp dateMax) {
		
		StringBuilder nativeSql = new StringBuilder();
		nativeSql.append("UPDATE scor_msg_retour");
		nativeSql.append(" SET archiver = TRUE ");
		nativeSql.append(" WHERE cle_scor_msg_retour IN (");
		nativeSql.append(" SELECT cle_scor_msg_retour FROM scor_fichier_retour");
		// LEFT JOINs keep return files with no ARL or no linked lot; line 370 treats those as
		// archivable.
		nativeSql.append(" LEFT JOIN scor_arl USING(cle_scor_fichier_retour)");
		nativeSql.append(" LEFT JOIN scor_lot USING(cle_scor_lot)");
		nativeSql.append(" WHERE scor_fichier_retour.num_emet_fic_aller = :numEmet");
		nativeSql.append(" AND scor_fichier_retour.etat IN ('TRAITE','IGNORE','ERREUR')");
		nativeSql.append(" AND scor_fichier_retour.ts_etat < :dateMin");
		// A message is archived when its ARL is not tied to a lot, or when that lot is already
		// flagged archiver.
		nativeSql.append(" AND (scor_arl.cle_scor_lot IS NULL OR scor_lot.archiver)");
		// The outer archiver = FALSE test leaves already flagged messages untouched.
		nativeSql.append(") AND archiver = FALSE");
				
		entityManager.createNativeQuery(nativeSql.toString())
			.setParameter("numEmet", numEmetFicAller)
			.setParameter("dateMin", dateMax)
			.executeUpdate();		
	}
	
	
	/**
	 * Supprime les données archivées pour un numéro SCOR de l'expéditeur
	 * @param numEmetFicAller le numéro d'émetteur du fichier aller
	 */	
	public final void deleteByNumEmet(String numEmetFicAller) {
		
		// This native delete is only permitted in local mode.
		if (!local) {
			throw new UnsupportedOperationException("Méthode non implémentée en réseau distant");
		}		
		
		StringBuilder jpql = new StringBuilder();
		jpql.append("DELETE FROM scor_msg_retour");
		jpql.append(" WHERE cle_scor_msg_retour IN ( SELECT scor_msg_retour.cle_scor_msg_retour");
		jpql.append(" FROM scor_msg_retour INNER JOIN scor_fichier_retour USING(cle_scor_msg_retour)");
		// Deletes only messages already flagged archiver; archiveBefore must have run first for
		// anything to be removed.
		jpql.append(" WHERE scor_fichier_retour.num_emet_fic_aller = :numEmet AND scor_msg_retour.archiver = TRUE");		
		jpql.append(")");
		
		entityManager.createNativeQuery(jpql.toString())
			.setParameter("numEmet", numEmetFicAller)
			.executeUpdate();		
	}	
}
