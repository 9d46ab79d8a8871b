/*
 * Remote service over AMC conventions that delegates to ConventionAmcService after checkUserRole.
 * Create, update, delete and CSV import run inside a bean-managed transaction, which is rolled
 * back and rethrown on any Throwable. Lookup, listing and CSV filtering call the delegate without
 * opening a transaction here.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.service.remoting.ConventionAmcRemote;
import com.welnovia.areafse.server.batch.ConventionAmcService;
import com.welnovia.areafse.server.interceptor.Audited;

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
public class ConventionAmcBean extends BaseBean implements ConventionAmcRemote {

	@Inject
	private ConventionAmcService dao;

	/** Constructeur */
	public ConventionAmcBean() {
		super();
	}

	/**
	 * Used when no container injects the delegate: it is built from the same EntityManager that is
	 * given to BaseBean.
	 */
	public ConventionAmcBean(EntityManager em) {
		super(em);
		dao = new ConventionAmcService(em);
	}

	@Override
	public ConventionAmcDto recupererConventionAmc(String login, String cdCategOrga, String noFinAmcCentre,
			String dta, String dtb, String cdRegiRgpt) {

		// Read path: there is no beginTransaction, so the delegate runs without a transaction
		// opened by this bean.
		checkUserRole(login);
		return dao.recupererConvention(login, cdCategOrga, noFinAmcCentre, dta, dtb, cdRegiRgpt);
	}

	@Override
	public void creerConventionAmc(ConventionAmcDto dto) {
		// Create and update take the identity from the DTO's idFact rather than from a login
		// argument, so the DTO must be non-null.
		checkUserRole(dto.getIdFact());

		try {
			beginTransaction();
			dao.creerConvention(dto);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}

		endTransaction();
	}

	@Override
	public void modifierConventionAmc(ConventionAmcDto dto) {
		checkUserRole(dto.getIdFact());

		try {
			beginTransaction();
			dao.modifierConvention(dto);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}

		endTransaction();
	}

	@Override
	public void supprimerConventionAmc(String login, String cdCategOrga, String noFinAmcCentre, String dta, String dtb,
			String cdRegiRgpt) {
		checkUserRole(login);

		try {
			beginTransaction();
			dao.supprimerConvention(login, cdCategOrga, noFinAmcCentre, dta, dtb, cdRegiRgpt);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}

		endTransaction();
	}

	@Override
	public List<ConventionAmcDto> listerConventionAmc(String login) {
		checkUserRole(login);
		return dao.listerConventions(login);
	}

	@Override
	public List<String[]> filterFichierConventionsNorme(String login, String noFin, byte[] contenuFichier) {
		checkUserRole(login);
		// Returns parsed rows in the List<String[]> shape that integrerListeConventionsNorme
		// accepts.
		return dao.parseCsv(login, noFin, contenuFichier);
	}

	@Override
	public void integrerListeConventionsNorme(String login, String noFin, List<String[]> convetionsFichier) {
		checkUserRole(login);

		try {
			beginTransaction();
			dao.importCsvLines(login, convetionsFichier);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}

		// Reached only when importCsvLines returned without throwing, so the transaction is ended
		// only for a complete import.
		endTransaction();

	}

}
