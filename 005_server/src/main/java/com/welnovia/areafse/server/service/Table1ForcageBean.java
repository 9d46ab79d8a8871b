package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.commons.service.remoting.Table1ForcageRemote;
import com.welnovia.areafse.server.batch.Table1ForcageService;
import com.welnovia.areafse.server.interceptor.Audited;
import com.welnovia.areafse.server.interceptor.Validated;

import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Only the create, update and delete methods open a transaction. The two read methods call the
 * service directly, without one.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class Table1ForcageBean extends BaseBean implements Table1ForcageRemote {

	@Inject
	private Table1ForcageService acteForcageDao;

	/**
	 * Constructeur par défaut.
	 */
	public Table1ForcageBean() {
	}

	/**
	 * Constructeur prenant un {@link EntityManager} explicite.
	 * 
	 * @param manager
	 *            l'{@link EntityManager} à utiliser
	 */
	public Table1ForcageBean(EntityManager manager) {
		super(manager);
		this.acteForcageDao = new Table1ForcageService(manager);
	}

	/**
	 * Recupere un {@link Table1ForcageDto}
	 * 
	 * @param codeFact
	 *            la clé de la facture
	 * @param codeActe
	 *            le code de l'acte recherché
	 */
	@Override
	public Table1ForcageDto recupererActe(final String codeFact, final String codeActe) {
		checkUserRole(codeFact);
		// This read runs without beginTransaction, so it is not part of a bean-managed
		// transaction.
		return acteForcageDao.getTable1Forcage(codeFact, codeActe);
	}

	/**
	 * Cree un {@link Table1ForcageDto}
	 * 
	 * @param actesForcageDto
	 *            le {@link Table1ForcageDto} a enregistrer
	 */
	@Override
	@Validated
	public void creerActe(final Table1ForcageDto actesForcageDto) {
		// The role is checked on the facture carried by the DTO, so a null DTO fails before any
		// transaction opens.
		checkUserRole(actesForcageDto.getIdFact());
		try {
			beginTransaction();
			acteForcageDao.addTable1Forcage(actesForcageDto);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Modifie un {@link Table1ForcageDto}
	 * 
	 * @param actesForcageDto
	 *            le {@link Table1ForcageDto} a modifier
	 * 
	 */
	@Override
	@Validated
	public void modifierActe(final Table1ForcageDto actesForcageDto) {
		checkUserRole(actesForcageDto.getIdFact());
		try {
			beginTransaction();
			acteForcageDao.updateTable1Forcage(actesForcageDto);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Supprime un {@link Table1ForcageDto}
	 * 
	 * @param codeFact
	 *            la clé de la facture
	 * @param codeActeForce
	 *            le code de l'acte forcé
	 */
	@Override
	public void supprimerActe(final String codeFact, final String codeActeForce) {
		checkUserRole(codeFact);
		try {
			beginTransaction();
			// Deletion is keyed by the facture and the act code together, and the role is checked
			// on the same facture.
			acteForcageDao.deleteTable1Forcage(codeFact, codeActeForce);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Liste les actes forces
	 * 
	 * @param codeFact
	 *            la clé de la facture
	 */
	@Override
	public List<Table1ForcageDto> listerActesForces(final String codeFact) {
		checkUserRole(codeFact);
		return acteForcageDao.listTable1Forcage(codeFact);
	}
}
