/*
 * Remote service that reads and stores ADR fingerprints through AdrCacheService, with each call
 * timed by the @Audited interceptor. Both methods check the login, open a bean-managed transaction
 * and delegate. On any Throwable they roll back and rethrow, and they end the transaction only
 * when the delegate returns normally.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.service.remoting.AdrRemote;
import com.welnovia.areafse.server.batch.AdrCacheService;
import com.welnovia.areafse.server.interceptor.Audited;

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
public class AdrBean extends BaseBean implements AdrRemote {

	@Inject
	private AdrCacheService dao;

	/** Constructeur */
	public AdrBean() {
		super();
	}

	public AdrBean(EntityManager em) {
		super(em);
		dao = new AdrCacheService(em);
	}

	@Override
	public EmpreinteADR rechercherEmpreinteADR(String login, String job, String dateSoinsStr, int codeMvt,
			String numIdentMed, String codeUf) {
		checkUserRole(login);
		EmpreinteADR dto = null;
		try {
			beginTransaction();
			dto = dao.loadEmpreinte(login, job, dateSoinsStr, codeMvt, numIdentMed, codeUf);
		} catch (Throwable t) {
			// Rolls back before rethrowing; the rethrow keeps the original exception type.
			rollbackTransaction();
			throw t;
		}
		// Sits outside the try, so it is reached only on success.
		endTransaction();
		return dto;
	}

	@Override
	public void memoriserEmpreinteADR(String login, String job, String dateSoinsStr, String numIdentMed,
			EmpreinteADR empreinteADR) {
		checkUserRole(login);
		try {
			beginTransaction();
			dao.saveEmpreinte(login, job, dateSoinsStr, numIdentMed, empreinteADR);
		} catch (Throwable t) {
			rollbackTransaction();
			throw t;
		}
		endTransaction();
	}

}
