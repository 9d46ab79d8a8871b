package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.referentiel.Table50xDto;
import com.welnovia.areafse.commons.service.remoting.Table50xRemote;
import com.welnovia.areafse.server.batch.Table50xService;
import com.welnovia.areafse.server.interceptor.Audited;

import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class Table50xBean extends BaseBean implements Table50xRemote {

	@Inject
	private Table50xService table50xDao;

	/**
	 * Constructeur par défaut.
	 */
	public Table50xBean() {
	}

	/**
	 * Constructeur prenant un {@link EntityManager} explicite.
	 * 
	 * @param manager
	 *            l'{@link EntityManager} à utiliser
	 */
	public Table50xBean(EntityManager manager) {
		super(manager);
		// The service is built on the given manager because @Inject fields are not filled when the
		// bean is created with new.
		this.table50xDao = new Table50xService(manager);
	}

	/**
	 * Récupère la table 50x
	 * 
	 * @param libelleMajCCAM
	 *            le critère de recherche
	 * @return une liste de {@link Table50xDto}
	 */
	@Override
	public List<Table50xDto> recupererTable50x(final String libelleMajCCAM) {
		// This read opens no transaction and takes no facture key, so the class-level role is the
		// only check applied.
		return table50xDao.listTable50x(libelleMajCCAM);
	}
}
