package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.service.remoting.ControleFactureRemote;
import com.welnovia.areafse.server.batch.FactureProcessor;
import com.welnovia.areafse.server.interceptor.Audited;

import java.util.Map;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Stateless bean whose methods open no transaction. Checks and processing run directly on the
 * injected processor.
 */
@SuppressWarnings("serial")
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class ControleFactureBean extends BaseBean implements ControleFactureRemote {

	@Inject
	private FactureProcessor dao;

	/** Constructeur */
	public ControleFactureBean() {
		super();
	}

	/**
	 * Used outside the container: the processor is built on the given EntityManager.
	 */
	public ControleFactureBean(EntityManager em) {
		super(em);
		dao = new FactureProcessor(em);
	}

	/**
	 * Détermination de la date de référence AMO de la facture.
	 *
	 * @param facture facture DTO contenant les prestations
	 * @return date de référence AMO
	 */
	@Override
	public String determinerDateReferenceAmo(FactureDto facture, Beneficiaire beneficiaire,
			Map<String, EmpreinteADR> adrSituations) {
		// The role is checked against the billing identifier taken from the invoice's PS. A null
		// invoice or PS fails before the check.
		String idFact = facture.getPs().getNumIdentFactTitulaire();
		checkUserRole(idFact);
		// No transaction is opened around this call.
		return dao.dispatchByFamille(facture, beneficiaire, adrSituations);
	}

	/**
	 * Contrôle de la phase AMO des prestations de la facture.
	 *
	 * @param facture      facture DTO contenant les prestations à contrôler
	 * @param carteVitale  empreinte carte Vitale
	 * @param empreinteAdr empreinte ADR
	 * @return la facture contrôlée
	 */
	@Override
	public FactureDto controlerPhaseAmo(FactureDto facture, EmpreinteCarteVitale carteVitale,
			EmpreinteADR empreinteAdr) {
		String idFact = facture.getPs().getNumIdentFactTitulaire();
		checkUserRole(idFact);
		dao.processFacture(facture, carteVitale, empreinteAdr);
		// Returns the same instance that was passed in, after processFacture has run on it.
		return facture;
	}

}
