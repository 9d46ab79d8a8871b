package com.welnovia.areafse.server.batch;

import au.com.bytecode.opencsv.CSVReader;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.ImportImpossibleException;
import com.welnovia.areafse.commons.exception.MajTableException;
import com.welnovia.areafse.server.dao.reference.AmcRegroupementDao;
import com.welnovia.areafse.server.entity.AmcRegroupement;
import com.welnovia.areafse.server.mapper.AmcRegroupementMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service de gestion des regroupements AMC.
 *
 */
public final class RegroupementAmcService {

	/** Le logger pour cette classe. */
	private static final Logger LOG = LoggerFactory.getLogger(RegroupementAmcService.class.getName());

	/** Le nombre de champs de chaque ligne CSV. */
	private static final int FIELD_COUNT = 10;

	/** Le charset utilisé pour lire le CSV. */
	private static final String CSV_CHARSET = "ISO-8859-1";

	/** Le DAO pour les regroupements AMC. */
	@Inject
	private AmcRegroupementDao regroupementDao;

	/** Le mapper pour les regroupements AMC. */
	@Inject
	private AmcRegroupementMapper regroupementConverter;

	/**
	 * Constructeur par défaut du service des regroupements Amc.
	 *
	 */
	public RegroupementAmcService() {
	}

	/**
	 * @param em
	 *            EntityManager
	 */
	public RegroupementAmcService(final EntityManager em) {
		// This builds the dependencies by hand for use outside injection, both sharing the given
		// EntityManager through the DAO.
		this.regroupementDao = new AmcRegroupementDao(em);
		this.regroupementConverter = new AmcRegroupementMapper();
	}

	/**
	 * @param idFact
	 *            Id AE facturant
	 * @param idSignataire
	 *            Id AE signataire
	 * @param typeConv
	 *            Type de convention
	 * @param critSecondaire
	 *            Critère secondaire
	 * @param numAmc
	 *            Numéro de l'AMC
	 * @return Le regroupement souhaité
	 */
	public RegroupementAmcDto findDto(final String idFact, final String idSignataire, final String typeConv, final String critSecondaire,
			final String numAmc) {
		RegroupementAmcDto rd = null;

		AmcRegroupement regroupement = regroupementDao.findByKey(idFact, idSignataire, typeConv, critSecondaire, numAmc);
		if (regroupement != null) {
			rd = this.regroupementConverter.toDto(regroupement);
		}

		return rd;
	}

	/**
	 * Crée un AmcRegroupement.
	 *
	 * @param dto
	 *            DTO pour l'entité JPA à créer
	 */
	public void create(final RegroupementAmcDto dto) {
		// A duplicate composite key raises MajTableException before any entity is built, so
		// nothing is persisted in that case.
		if (this.regroupementDao.findByKey(dto.getIdFact(), dto.getIdSignataire(), dto.getTypeConv(), dto.getCritSecondaire(), dto.getNumAmc()) != null) {
			RegroupementAmcService.LOG.warn("Un regroupement avec la même clé composite existe déjà (clé composite : n° signataire + type regroupement "
					+ "+ critère secondaire + n° amc)");
			throw new MajTableException("Un regroupement avec la même clé composite existe déjà (clé composite : n° signataire + type regroupement "
					+ "+ critère secondaire + n° amc)");

		}

		final AmcRegroupement e = new AmcRegroupement();
		this.regroupementConverter.fillEntity(e, dto);

		this.regroupementDao.persist(e);
	}

	/**
	 * Met à jour un AmcRegroupement.
	 *
	 * @param dto
	 *            DTO de l'entité JPA à mettre à jour
	 */
	public void update(final RegroupementAmcDto dto) {

		AmcRegroupement r = this.regroupementDao.findByKey(dto.getIdFact(), dto.getIdSignataire(), dto.getTypeConv(), dto.getCritSecondaire(),
				dto.getNumAmc());
		if (r == null) {
			RegroupementAmcService.LOG.warn("Le regroupement n'existe pas (clé composite : n° signataire + type regroupement + critère secondaire + n° amc)");
			throw new MajTableException("Le regroupement n'existe pas (clé composite : n° signataire + type regroupement + critère secondaire + n° amc)");
		}

		// The DTO is copied onto the entity returned by findByKey, and no persist call is made.
		this.regroupementConverter.fillEntity(r, dto);
	}

	/**
	 * Supprime un AmcRegroupement.
	 *
	 * @param idFact
	 *            Id de l'AE facturant
	 * @param idSignataire
	 *            Id de l'AE signataire
	 * @param typeConv
	 *            Le type de convention
	 * @param critSecondaire
	 *            le critère secondaire
	 * @param numAmc
	 *            Le numéro d'AMC
	 */
	public void assertExists(final String idFact, final String idSignataire, final String typeConv, final String critSecondaire, final String numAmc) {
		// This deletes the matching row. An exception is thrown only when no row was removed.
		final int delete = this.regroupementDao.deleteByKey(idFact, idSignataire, typeConv, critSecondaire, numAmc);
		if (delete == 0) {
			RegroupementAmcService.LOG.warn("Le regroupement n'existe pas (clé composite : n° signataire + type regroupement + critère secondaire + n° amc)");
			throw new MajTableException("Le regroupement n'existe pas (clé composite : n° signataire + type regroupement + critère secondaire + n° amc)");
		}
	}

	/**
	 * @param idFact
	 *            Id AE facturant
	 * @return la liste des regroupements
	 */
	public List<RegroupementAmcDto> findByIdFact(final String idFact) {
		final List<RegroupementAmcDto> list = new LinkedList<>();

		// A null result from the DAO gives an empty list, never null.
		final List<AmcRegroupement> entitys = this.regroupementDao.findByIdFact(idFact);
		if (entitys != null) {
			for (final AmcRegroupement serv : entitys) {
				list.add(this.regroupementConverter.toDto(serv));
			}
		}

		return list;
	}

	/**
	 * @param idFact
	 *            Identifiant d'AE facturant de la sélection
	 * @param filtre
	 *            Filtre CMUC ou non CMUC
	 * @param bytes
	 *            Le flux de fichier CSV de regroupements à importer
	 * @return La liste des lignes à importer (la liste peut être vide si aucune ligne n'est à importer)
	 */
	public List<String[]> parseCsv(final String idFact, final String filtre, final byte[] bytes) {
		final List<String[]> linesToImport = new LinkedList<>();
		CSVReader csvReader = null;

		// on ne retient que la 3ème lettre de l'id pour l'usage cmuc ou non
		final String cmuc = idFact.substring(2, 3);

		// Import du fichier CSV
		int i = 0;
		try {
			// The file is decoded as ISO-8859-1 with ';' as the separator. Other encodings or
			// separators change the field count and trip the FIELD_COUNT check.
			csvReader = new CSVReader(new InputStreamReader(new ByteArrayInputStream(bytes), CSV_CHARSET), ';');

			String nextLine[];
			while ((nextLine = csvReader.readNext()) != null) {
				i++;

				// vérifier que le nombre de colonnes est FIELD_COUNT
				if (nextLine.length != FIELD_COUNT) {
					// i counts every CSV record from 1, filtered lines included, so the reported
					// number is the record position. One malformed record aborts the whole parse
					// and no partial list is returned.
					LOG.warn("Le Fichier de Regroupements Normé est corrompu : ligne {} (nombre de champs incorrect : {})", i, nextLine.length);
					throw new ImportImpossibleException("Le Fichier de Regroupements Normé est corrompu : ligne " + i + " (nombre de champs incorrect : "
							+ nextLine.length + ")");
				}

				// on ne filtre que sur le 3ème caractère permettant de différencier cmuc et non cmuc
				if (!"".equals(nextLine[1]) && !nextLine[1].contains(cmuc) || !"".equals(nextLine[2]) && !nextLine[2].contains(filtre)) {
					continue;
				}

				// filtrage des modifications
				if ("S".equals(nextLine[0].trim())) {
					// on recherche la ligne existante qui est à modifier
					if (regroupementDao.findByKey(idFact, nextLine[8].trim(), nextLine[5].trim(), nextLine[7].trim(), nextLine[3].trim()) != null) {
						linesToImport.add(nextLine);
					}
				} else {
					linesToImport.add(nextLine);
				}
			}
		} catch (final IOException e) {
			LOG.warn("Problème de lecture dans le Fichier de Regroupements Normés : {}", e.getMessage());
			throw new ImportImpossibleException("Problème de lecture dans le fichier de Regroupements Normés" + e);
		} finally {
			// A failure to close is raised as FatalError even when reading succeeded, and it
			// replaces any ImportImpossibleException already thrown.
			try {
				if (csvReader != null) {
					csvReader.close();
				}
			} catch (final IOException e) {
				LOG.error("Impossible de fermer le flux CSV vers le fichier : {}", e.getMessage());
				throw new FatalError("Impossible de fermer le flux CSV vers le fichier ", e);
			}
		}

		// The list is empty when every line was filtered out or the file had no records.
		return linesToImport;
	}

	/**
	 * Importe les lignes CSV dans la BDD.
	 *
	 * @param idFact
	 *            id de l'AE facturant
	 * @param lines
	 *            les lines à importer
	 */
	public void importCsvLines(final String idFact, final List<String[]> lines) {
		// Any code other than C, M or I, after trim, is treated as a cancellation and deletes the
		// row. The deleteByKey count is ignored, so cancelling a row that does not exist is not an
		// error.
		for (final String[] line : lines) {

			// filtrage des modifications
			if (!"C".equals(line[0].trim()) && !"M".equals(line[0].trim()) && !"I".equals(line[0].trim())) {
				// on a une annulation donc on supprime la ligne de la table
				regroupementDao.deleteByKey(idFact, line[8].trim(), line[5].trim(), line[7].trim(), line[3].trim());
			} else {
				// Dans le cas d'une création, on vérifie si la ligne n'existe pas déjà
				// dans la table
				boolean lineToCreate;
				// Key fields are set only on creation. For an existing row only the three labels
				// below are overwritten.
				AmcRegroupement regroupement = regroupementDao.findByKey(idFact, line[8].trim(), line[5].trim(), line[7].trim(), line[3].trim());
				if (regroupement == null) {
					lineToCreate = true;
					regroupement = new AmcRegroupement();

					regroupement.setIdFact(idFact);
					regroupement.setNumAmc(line[3].trim());
					regroupement.setTypeConv(line[5].trim());
					regroupement.setCritSecondaire(line[7].trim());
					regroupement.setIdSignataire(line[8].trim());
				} else {
					lineToCreate = false;
				}

				// on renseigne les autres valeurs issues du csv
				regroupement.setLibAmc(StringUtils.left(line[4], 30));
				// Labels are cut to 30 characters. For example, a 45-character libellé keeps its
				// first 30.
				regroupement.setLibTypeConv(StringUtils.left(line[6], 30));
				regroupement.setLibSignataire(StringUtils.left(line[9], 30));

				// Only new entities are persisted here. For existing ones the fields are set on
				// the entity returned by findByKey, as update() does.
				if (lineToCreate) {
					regroupementDao.persist(regroupement);
				}

			}
		}
	}

}
