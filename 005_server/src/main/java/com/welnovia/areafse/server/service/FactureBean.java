/*
 * Remote service for invoice operations delegated to FactureService: creating an invoice with its
 * initial FSE and DRE, deleting it, fetching and storing secured flows, preparing and recording
 * DRE cancellations, and counting and marking new files. Each method checks the caller identifier
 * before opening a bean-managed transaction. It rolls back and rethrows on any Throwable, and ends
 * the transaction only after the delegate returns.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.formatage.fse.AbstractFseDto;
import com.welnovia.areafse.commons.dto.formatage.fse.DreAnnulationDto;
import com.welnovia.areafse.commons.dto.formatage.fse.DreInitialeDto;
import com.welnovia.areafse.commons.dto.formatage.fse.FseInitialeDto;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.service.remoting.FactureRemote;
import com.welnovia.areafse.server.batch.FactureService;
import com.welnovia.areafse.server.interceptor.Audited;

import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class FactureBean extends BaseBean implements FactureRemote {

	/** LOGGER */
	private static final Logger logger = LoggerFactory.getLogger(FactureBean.class.getName());

	@Inject
	private FactureService dao;

	/** Constructeur */
	public FactureBean() {
		super();
	}

	/**
	 * Builds the delegate from the given EntityManager, since no injection happens on this path.
	 */
	public FactureBean(EntityManager em) {
		super(em);
		dao = new FactureService(em);
	}

	@Override
	public void creerNouvelleFacture(FactureDto dto, FseInitialeDto fse01, DreInitialeDto dre01) {
		// The identity checked is the PS titulaire's billing number, so the dto and its PS must be
		// non-null.
		checkUserRole(dto.getPs().getNumIdentFactTitulaire());
		try {
			beginTransaction();
			dao.createFacture(dto, fse01, dre01);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
	}

	@Override
	public void supprimerFacture(String login, String idFact, String cdOrga) {
		checkUserRole(login);
		try {
			beginTransaction();
			dao.deleteFacture(login, idFact, cdOrga);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
	}

	@Override
	public List<AbstractFseDto> recupererFluxASecuriser(String login, String cdOrga, String justif) {
		checkUserRole(login);
		List<AbstractFseDto> dtos = null;
		try {
			beginTransaction();
			dtos = dao.findPendingFlux(login, cdOrga, justif);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
		return dtos;
	}

	@Override
	public void enregistrerFluxSecurises(List<AbstractFseDto> dtos) {
		// The first flow's idFact becomes the reference login; an empty list throws
		// IndexOutOfBoundsException here, before any check runs.
		String login = dtos.get(0).getIdFact();
		checkUserRole(login);

		// Each flow must carry the same idFact as the first, and this is checked before any
		// transaction opens. For ids [A, A, B] the third entry raises FatalError and securiserFlux
		// never runs.
		for (AbstractFseDto dto : dtos) {
			if (!login.equals(dto.getIdFact())) {
				// The message is built by concatenation for the exception, while the log line
				// below uses placeholders for the same text.
				String message = "La liste de flux sécurisés contient des identifiants de facturation différent (login ["
						+ login + "] /  fse [" + dto.getIdFact() + "] )";
				logger.error("La liste de flux sécurisés contient des identifiants de facturation différent (login [{}] /  fse [{}] )",
						login, dto.getIdFact());
				throw new FatalError(message);
			}
		}
		try {
			beginTransaction();
			dao.securiserFlux(dtos);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
	}

	@Override
	public FactureDto recupererFacturePourDreAnnulation(String idFact, String cdOrga, String noFact,
			boolean isJamaisMisAuLot) {
		checkUserRole(idFact);
		FactureDto dto = null;
		try {
			beginTransaction();
			// isJamaisMisAuLot is forwarded unchanged to getFactureDto, together with idFact,
			// cdOrga and noFact.
			dto = dao.getFactureDto(idFact, cdOrga, noFact, isJamaisMisAuLot);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
		return dto;
	}

	@Override
	public void enregistrerDreAnnulation(DreAnnulationDto dto) {
		checkUserRole(dto.getIdFact());
		try {
			beginTransaction();
			dao.createDreAnnulation(dto);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
	}

	/**
	 * Décompte des nouveaux dossiers.
	 */
	@Override
	public int decompterNouveauxDossiers(String login) {
		checkUserRole(login);
		// The 0 is never returned on failure, since the catch rethrows; it is returned only when
		// countFactures itself yields 0.
		int count = 0;
		try {
			beginTransaction();
			count = dao.countFactures(login);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
		return count;
	}

	@Override
	public void marquerDossiersComptabilises(String login) {
		checkUserRole(login);
		try {
			beginTransaction();
			// Runs purgeFactures inside the transaction, so a failure rolls back before the
			// exception propagates.
			dao.purgeFactures(login);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
	}

}
