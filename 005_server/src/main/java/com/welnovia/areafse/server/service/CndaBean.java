package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.cnda.ExtractionCnda;
import com.welnovia.areafse.commons.dto.cnda.FichierB2;
import com.welnovia.areafse.commons.dto.cnda.ListeFichierSCOR;
import com.welnovia.areafse.commons.enums.CndaAnomaliesSCOR;
import com.welnovia.areafse.commons.service.remoting.CndaRemote;
import com.welnovia.areafse.server.batch.CndaLotService;
import com.welnovia.areafse.server.interceptor.Audited;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Same pattern as the other service beans. The role check runs first, then each service call runs
 * in its own bean-managed transaction.
 */
@SuppressWarnings("serial")
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class CndaBean extends BaseBean implements CndaRemote {

	@Inject
	private CndaLotService dao;

	/** Constructeur */
	public CndaBean() {
		super();
	}

	/**
	 * Used outside the container: the lot service is built on the given EntityManager instead of
	 * being injected.
	 */
	public CndaBean(EntityManager em) {
		super(em);
		dao = new CndaLotService(em);
	}

	/**
	 * Extraction des fichiers CNDA.
	 * 
	 * @param login identifiant de connexion
	 * @return extraction CNDA
	 */
	@Override
	public ExtractionCnda extraire(String login) {
		checkUserRole(login);
		ExtractionCnda dto = null;
		try {
			beginTransaction();
			dto = dao.extraireCnda(login);
		} catch (Throwable t) {
			// The caught Throwable can be rethrown without a throws clause because the try body
			// throws only unchecked exceptions. Rollback always precedes the rethrow.
			rollbackTransaction();
			throw t;
		}
		// Reached only when extraction completed without throwing, so a failed extraction is never
		// committed.
		endTransaction();
		return dto;
	}

	/**
	 * Récupération du fichier B2 à expédier.
	 * 
	 * @param login     identifiant de connexion
	 * @param idLot     identifiant de lot du fichier à récupérer
	 * @param idFichier identifiant de fichier à récupérer
	 * @return le fichier B2
	 */
	@Override
	public FichierB2 recupererFichierAExpedier(String login, String idLot, String idFichier) {
		checkUserRole(login);
		FichierB2 dto = null;
		try {
			beginTransaction();
			dto = dao.getFichierB2(login, idLot, idFichier);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
		return dto;
	}

	/**
	 * Mise à jour du contenu d'un fichier B2.
	 * 
	 * @param login    identifiant de connexion
	 * @param cdLot    identifiant du lot du fichier
	 * @param idFichier identifiant du fichier à mettre à jour
	 * @param objetB2  contenu binaire du fichier à persister
	 */
	@Override
	public void majFichierB2(String login, String cdLot, String idFichier, byte[] objetB2) {
		// The role is checked against the login, not against the lot or file identifiers.
		checkUserRole(login);
		try {
			beginTransaction();
			// The byte array is handed to the service as received.
			dao.majContenuFichier(login, cdLot, idFichier, objetB2);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
	}

	/**
	 * Récupération des fichiers SCOR.
	 * 
	 * @param login    identifiant de connexion
	 * @param cdLot    code lot CNDA
	 * @param idFichier identifiant du fichier à récupérer
	 * @return liste des fichiers SCOR
	 */
	@Override
	public ListeFichierSCOR recupererFichiersSCOR(String login, String cdLot, String idFichier) {
		checkUserRole(login);
		ListeFichierSCOR listeFichierScor = null;
		try {
			beginTransaction();
			listeFichierScor = dao.getFichiersScor(login, cdLot, idFichier);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
		return listeFichierScor;
	}

	/**
	 * Génération d'une anomalie SCOR sur un fichier.
	 * 
	 * @param login      identifiant de connexion
	 * @param cdLot      identifiant du lot du fichier
	 * @param idFichierA identifiant du fichier concerné
	 * @param anomalie   anomalie SCOR à générer
	 */
	@Override
	public void genererAnomalieScor(String login, String cdLot, String idFichierA, CndaAnomaliesSCOR anomalie) {
		checkUserRole(login);
		try {
			beginTransaction();
			// The anomaly is applied within a transaction, so a failure leaves nothing committed.
			dao.corrigerAnomalie(login, cdLot, idFichierA, anomalie);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
	}

}
