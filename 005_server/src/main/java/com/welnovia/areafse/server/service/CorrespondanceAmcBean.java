/*
 * Remote read-only service that returns the AMC correspondences from CorrespondanceAmcService,
 * timed by the @Audited interceptor.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto;
import com.welnovia.areafse.commons.service.remoting.CorrespondanceAmcRemote;
import com.welnovia.areafse.server.batch.CorrespondanceAmcService;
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
public class CorrespondanceAmcBean extends BaseBean implements CorrespondanceAmcRemote {

	@Inject
	private CorrespondanceAmcService dao;

	/** Constructeur */
	public CorrespondanceAmcBean() {
		super();
	}

	/**
	 * Builds the delegate from the given EntityManager for use without injection.
	 */
	public CorrespondanceAmcBean(EntityManager em) {
		super(em);
		dao = new CorrespondanceAmcService(em);
	}

	@Override
	public List<CorrespondanceAmcDto> listerCorrespondanceAmc() {
		// Takes no login, so unlike the other beans it calls no checkUserRole and opens no
		// transaction; access rests on the areafse role alone.
		return dao.listerCorrespondances();
	}

}
