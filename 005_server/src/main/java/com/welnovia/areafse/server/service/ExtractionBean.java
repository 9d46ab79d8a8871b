/*
 * Remote service for extracting lots, lots in anomaly, RSPs, other returns and invoices never put
 * in a lot, through ExtractionService. Each method checks the caller identifier and then runs the
 * delegate in a bean-managed transaction, reads included. On any Throwable it rolls back and
 * rethrows, and it ends the transaction only on success. Two methods translate the billing
 * identifier with resolveIdentifiant before delegating; the others pass it on as given.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto;
import com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto;
import com.welnovia.areafse.commons.dto.extract.facture.ExtractionFacturesDto;
import com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto;
import com.welnovia.areafse.commons.dto.extract.lot.LotExtractDto;
import com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;
import com.welnovia.areafse.commons.service.remoting.ExtractionRemote;
import com.welnovia.areafse.server.batch.ExtractionService;
import com.welnovia.areafse.server.interceptor.Audited;

import java.util.Date;
import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

@SuppressWarnings("serial")
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class ExtractionBean extends BaseBean implements ExtractionRemote {

	@Inject
	private ExtractionService dao;

	/** Constructeur */
	public ExtractionBean() {
		super();
	}

	/**
	 * Builds the delegate from the given EntityManager when the bean is not container-managed.
	 */
	public ExtractionBean(EntityManager em) {
		super(em);
		dao = new ExtractionService(em);
	}

	@Override
	public ExtractionLotsDto extraireLots(String login, Date dateMax) {
		checkUserRole(login);
		// Stays null only if the delegate returns null; on failure the method throws instead of
		// returning.
		ExtractionLotsDto dto = null;
		try {
			beginTransaction();
			dto = dao.extractLots(login, dateMax);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		// Reached only when extractLots returned normally; a thrown Throwable skips it after the
		// rollback.
		endTransaction();
		return dto;
	}

	@Override
	public List<LotExtractDto> extraireLotsEnAnomalieATraiter(String login) {
		checkUserRole(login);
		List<LotExtractDto> dtos = null;
		try {
			beginTransaction();
			dtos = dao.getLotsAnomalies(login);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
		return dtos;
	}

	@Override
	public ExtractionRspsDto extraireRsps(String login, Date dateMax) {
		checkUserRole(login);
		ExtractionRspsDto dto = null;
		try {
			beginTransaction();
			dto = dao.extractRsps(login, dateMax);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
		return dto;
	}

	@Override
	public ExtractionAutresRetoursDto extraireAutresRetours(String idFact, Date dateMax) {
		checkUserRole(idFact);
		// Here idFact is resolved to a login before it reaches the delegate, unlike extraireLots
		// and extraireRsps, which receive the login directly.
		String login = resolveIdentifiant(idFact);
		ExtractionAutresRetoursDto dto = null;
		try {
			beginTransaction();
			dto = dao.extractAutresRetours(login, dateMax);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
		return dto;
	}

	@Override
	public RecuperationRetourDto recupererRetour(String idFact, int idLot, TypeFichierRetour typeFichierRetour) {
		checkUserRole(idFact);
		String login = resolveIdentifiant(idFact);
		RecuperationRetourDto dto = null;
		try {
			beginTransaction();
			// idLot and typeFichierRetour are forwarded as given, together with the resolved
			// login.
			dto = dao.getRecuperationRetour(login, idLot, typeFichierRetour);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
		return dto;
	}

	@Override
	public ExtractionFacturesDto extraireFacturesJamaisMisesEnLot(String idFact) {
		checkUserRole(idFact);
		ExtractionFacturesDto dto = null;
		try {
			beginTransaction();
			// idFact goes to the delegate unresolved, although a parameter of the same name is
			// resolved in the two methods above.
			dto = dao.extractFactures(idFact);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
		return dto;
	}

}
