/*
 * Remote service that manages trusted issuers per user through EmetteurConfianceService. Each
 * method checks the raw idJustificateur with checkUserRole, converts it with resolveIdentifiant,
 * and hands the delegate the result rather than the raw value. Create and delete wrap the delegate
 * in a bean-managed transaction; lookup and listing open none.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.referentiel.EmetteurConfianceDto;
import com.welnovia.areafse.commons.service.remoting.EmetteurConfianceRemote;
import com.welnovia.areafse.server.batch.EmetteurConfianceService;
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
public class EmetteurConfianceBean extends BaseBean implements EmetteurConfianceRemote {

	@Inject
	private EmetteurConfianceService dao;

	/** Constructeur */
	public EmetteurConfianceBean() {
		super();
	}

	public EmetteurConfianceBean(EntityManager em) {
		super(em);
		dao = new EmetteurConfianceService(em);
	}

	@Override
	public EmetteurConfianceDto recupererEmetteurConfiance(String idJustificateur, String noEmetteur) {
		checkUserRole(idJustificateur);
		// The role check uses the unresolved identifier, while the delegate receives the resolved
		// login.
		String login = resolveIdentifiant(idJustificateur);
		return dao.recupererEmetteur(login, noEmetteur);
	}

	@Override
	public void creerEmetteurConfiance(String idJustificateur, String noEmetteur) {
		checkUserRole(idJustificateur);
		String login = resolveIdentifiant(idJustificateur);

		try {
			beginTransaction();
			dao.creerEmetteur(login, noEmetteur);
		} catch (Throwable t) {
			// Any Throwable, checked or not, rolls the transaction back and is rethrown unchanged;
			// endTransaction below runs only after success.
			rollbackTransaction();
			throw t;
		}

		endTransaction();
	}

	@Override
	public void supprimerEmetteurConfiance(String idJustificateur, String noEmetteur) {
		checkUserRole(idJustificateur);
		String login = resolveIdentifiant(idJustificateur);

		try {
			beginTransaction();
			dao.supprimerEmetteur(login, noEmetteur);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}

		endTransaction();
	}

	@Override
	public List<EmetteurConfianceDto> listerEmetteurConfiance(String idJustificateur) {
		checkUserRole(idJustificateur);
		// Resolved the same way as in the other methods, so the listing is keyed on the resolved
		// login.
		String idLogin = resolveIdentifiant(idJustificateur);
		return dao.listerEmetteurs(idLogin);
	}

}
