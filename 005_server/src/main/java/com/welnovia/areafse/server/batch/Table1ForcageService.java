/*
 * Manages forced acts (Table1Forcage) per billing identifier alongside the reference table
 * 'table_1': read one, list, add, update and delete, converting through the static methods of
 * Table1ForcageMapper. An addition is refused when the act code is already in table_1 or already
 * forced for the identifier. Updates and deletions fail with MajTableException when nothing
 * matches.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.commons.exception.MajTableException;
import com.welnovia.areafse.server.entity.Table1Forcage;
import com.welnovia.areafse.server.mapper.Table1ForcageMapper;
import com.welnovia.areafse.server.repository.table.Table1Dao;
import com.welnovia.areafse.server.repository.table.Table1ForcageDao;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Table1ForcageService {
	private static final Logger logger = LoggerFactory.getLogger(Table1ForcageService.class.getName());

	@Inject
	private Table1ForcageDao table1ForcageDao;
	@Inject
	private Table1Dao table1Dao;
	@Inject
	private Table1ForcageMapper table1ForcageMapper;

	public Table1ForcageService()
  {
		super();
	}

	public Table1ForcageService(EntityManager entityManager) {
		table1ForcageDao = new Table1ForcageDao(entityManager);
		table1Dao = new Table1Dao(entityManager);
		table1ForcageMapper = new Table1ForcageMapper();
	}

	/**
	 * Returns null when no forced act exists. The DAO takes the act code first and the billing
	 * identifier second.
	 */
	public final Table1ForcageDto getTable1Forcage(String idFact, String codePresta)
  {
		Table1ForcageDto dto = null;
		Table1Forcage forcage = table1ForcageDao.findByFactAndPresta(codePresta, idFact);
		if (forcage != null) {
			dto = Table1ForcageMapper.toDto(forcage);
		}
		return dto;
	}

	public final void addTable1Forcage(Table1ForcageDto dto)
  {
		// The table_1 check uses only the act code, so an act present there is refused for every
		// billing identifier.
		if (table1Dao.findById(dto.getCodePresta()) != null) {
			logger.warn("Cet acte existe déjà dans la table \'table_1\' ({})",
					dto.getCodePresta());
			throw new MajTableException(
					"Cet acte existe déjà dans la table (" + dto.getCodePresta()
							+ ')');
		}
		Table1Forcage t1f = table1ForcageDao.findByFactAndPresta(
				dto.getCodePresta(), dto.getIdFact());
		if (t1f != null) {
			logger.warn(
					"Cet acte existe déjà dans la liste des actes forcés ({})",
					dto.getCodePresta());
			throw new MajTableException(
					"Cet acte existe déjà dans la liste des actes forcés ("
							+ dto.getCodePresta() + ')');
		}
		// The new entity is filled entirely from the DTO before it is persisted.
		t1f = new Table1Forcage();
		Table1ForcageMapper.updateFromDto(t1f, dto);
		table1ForcageDao.persist(t1f);
	}

	public final void updateTable1Forcage(Table1ForcageDto dto)
  {
		Table1Forcage forcage = table1ForcageDao.findByFactAndPresta(
				dto.getCodePresta(), dto.getIdFact());
		if (forcage == null) {
			logger.warn("Aucun acte trouvé pour le code presation : {}",
					dto.getCodePresta());
			throw new MajTableException(
					"Aucun acte rouvé pour le code prestation : "
							+ dto.getCodePresta());
		}
		// Changes the found entity in place. No persist or merge call follows.
		Table1ForcageMapper.updateFromDto(forcage, dto);
	}

	public final void deleteTable1Forcage(String idFact, String codePresta)
  {
		// The DAO returns the number of rows deleted. Zero means no forced act matched and leads
		// to MajTableException.
		int nbDeleted = table1ForcageDao.deleteByFactAndPresta(codePresta,
				idFact);
		if (nbDeleted == 0) {
			logger.warn("Aucun acte trouvé pour le code presation : {}",
					codePresta);
			throw new MajTableException(
					"Aucun acte rouvé pour le code prestation : " + codePresta);
		}
	}

	public final List<Table1ForcageDto> listTable1Forcage(String idFact)
  {
		List<Table1ForcageDto> result = new LinkedList();
		List entities = table1ForcageDao.findByFact(idFact);
		// Each forced act of the identifier becomes one DTO, in DAO order. No match gives an empty
		// list.
		for (Table1Forcage entity : (List<Table1Forcage>) entities) {
			Table1ForcageDto dto = Table1ForcageMapper.toDto(entity);
			result.add(dto);
		}
		return result;
	}
}
