package com.welnovia.areafse.server.batch;

import au.com.bytecode.opencsv.CSVReader;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.ImportImpossibleException;
import com.welnovia.areafse.commons.exception.MajTableException;
import com.welnovia.areafse.server.dao.reference.AmcConventionDao;
import com.welnovia.areafse.server.entity.AmcConvention;
import com.welnovia.areafse.server.mapper.ConventionAmcMapper;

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
 * Classe de service de gestion de la Table des Conventions.
 */
public final class ConventionAmcService {
    /** Logger SLF4J. */
    private static final Logger LOGGER = LoggerFactory.getLogger(ConventionAmcService.class.getName());
    
    /**
     * Every accepted line must have exactly this many fields, because saveConventionLines reads
     * indexes 0 to 21 without any further bounds check.
     */
    private static final int CONVENTION_FIELD_COUNT = 22;
    /**
     * The file is decoded as ISO-8859-1, so each byte becomes exactly one character and decoding
     * never fails on unexpected bytes.
     */
    private static final String CSV_CHARSET = "ISO-8859-1";
    
    /** Couche d'accès aux données. */
    @Inject private AmcConventionDao amcConventionDao;
    /** DTO ↔ Entité. */
    @Inject private ConventionAmcMapper conventionAmcMapper;
    
    public ConventionAmcService() {
        super();
    }

    /**
     * This constructor is for use outside injection: it builds its own DAO on the given
     * EntityManager and its own mapper.
     */
    public ConventionAmcService(EntityManager entityManager) {
        this();
        amcConventionDao = new AmcConventionDao(entityManager);
        conventionAmcMapper = new ConventionAmcMapper();
    }
    
    /**
     * Recherche une convention par sa clé composite.
     * 
     * @param idFact identifiant de facturation
     * @param idSignataire n° de signataire de la convention
     * @param typeConv type de la convention
     * @param critSecondaire critère secondaire de la convention
     * @param numAmc n° AMC de la convention
     * @param typeAccord type d'accord de la convention
     * @return la convention si elle existe, <code>null</code> sinon
     */
    public final ConventionAmcDto recupererConvention(final String idFact, final String idSignataire,
            final String typeConv, final String critSecondaire, final String numAmc, final String typeAccord) {
        ConventionAmcDto result = null;
        // The lookup uses the full six-part key, and a null result is passed back to the caller as
        // null rather than raised as an error.
        final AmcConvention convention = amcConventionDao.findUniqueConvention(idFact, idSignataire, typeConv,
                critSecondaire, numAmc, typeAccord);
        if (convention != null) {
            result = conventionAmcMapper.toDto(convention);
        }
        return result;
    }

    /**
     * Créé une convention AMC en base de données.
     * 
     * @param convention la convention à persister
     */
    public final void creerConvention(final ConventionAmcDto convention) {
        // Creation is refused when an entity already exists with the same six-part key, so a
        // duplicate call fails instead of adding a second row.
        final AmcConvention existingConvention = amcConventionDao.findUniqueConvention(convention.getIdFact(),
                convention.getIdSignataire(), convention.getTypeConv(), convention.getCritSecondaire(),
                convention.getNumAmc(), convention.getTypeAccord());
        if (existingConvention != null) {
            LOGGER.warn("Une convention avec la même clé composite existe déjà "
                    + "(clé composite : n° signataire + type convention + critère secondaire + n° amc + type accord)");
            throw new MajTableException("Une convention avec la même clé composite existe déjà "
                    + "(clé composite : n° signataire + type convention + critère secondaire + n° amc + type accord)");
        }
        // The mapper fills the new entity from the DTO, key fields included, before it is
        // persisted.
        final AmcConvention newConvention = new AmcConvention();
        conventionAmcMapper.updateFromDto(newConvention, convention);
        amcConventionDao.persist(newConvention);
    }
    
    /**
     * Mets à jour une convention.
     * 
     * @param convention la convention à mettre à jour
     */
    public final void modifierConvention(final ConventionAmcDto convention) {
        // Updating needs an existing entity found by the key from the DTO. The DTO's key fields
        // therefore select the row to change, and they cannot be used to change that row's key.
        final AmcConvention existingConvention = amcConventionDao.findUniqueConvention(convention.getIdFact(),
                convention.getIdSignataire(), convention.getTypeConv(), convention.getCritSecondaire(),
                convention.getNumAmc(), convention.getTypeAccord());
        if (existingConvention == null) {
            LOGGER.warn("La convention n'existe pas "
                    + "(clé composite : n° signataire + type convention + critère secondaire + n° amc + type accord)");
            throw new MajTableException("La convention n'existe pas "
                    + "(clé composite : n° signataire + type convention + critère secondaire + n° amc + type accord)");
        }
        // No explicit save happens here; the change relies on the entity still being managed by
        // the persistence context.
        conventionAmcMapper.updateFromDto(existingConvention, convention);
    }
    
    /**
     * Supprime une convention.
     * 
     * @param idFact identifiant de facturation
     * @param idSignataire n° de signataire de la convention
     * @param typeConv type de la convention
     * @param critSecondaire critère secondaire de la convention
     * @param numAmc n° AMC de la convention
     * @param typeAccord type d'accord de la convention
     */
    public final void supprimerConvention(final String idFact, final String idSignataire,
            final String typeConv, final String critSecondaire, final String numAmc, final String typeAccord) {
        // The delete count is the only way to detect a missing row. A count of zero raises an
        // error, and a count above one passes silently.
        final int conventionDeleted = amcConventionDao.deleteUniqueConvention(idFact, idSignataire, typeConv,
                critSecondaire, numAmc, typeAccord);
        if (conventionDeleted == 0) {
            LOGGER.warn("La convention n'existe pas "
                    + "(clé composite : n° signataire + type convention + critère secondaire + n° amc + type accord)");
            throw new MajTableException("La convention n'existe pas "
                    + "(clé composite : n° signataire + type convention + critère secondaire + n° amc + type accord)");
        }
    }
    
    /**
     * Recherche toutes les conventions relatives à un identifiant de facturation donné.
     * 
     * @param idFact identifiant de facturation
     * @return la liste des conventions correspondantes
     */
    public final List<ConventionAmcDto> listerConventions(final String idFact) {
        // An empty list is returned when there is no match or when the DAO returns null, so
        // callers never get null.
        List<ConventionAmcDto> result = new LinkedList<>();
        final List<AmcConvention> conventions = amcConventionDao.findByIdFact(idFact);
        if (conventions != null) {
            for (AmcConvention convention : conventions) {
                result.add(conventionAmcMapper.toDto(convention));
            }
        }
        return result;
    }
    
    /**
     * Filtre les lignes du fichier de conventions fourni.
     * 
     * @param idFact identifiant de facturation
     * @param critere critère recherché dans les lignes du fichier
     * @param rawFile contenu du fichier à filtrer, au format bytes
     * @return la liste des lignes conservées
     */
    public final List<String[]> parseCsv(final String idFact, final String critere, final byte[] rawFile) {
        CSVReader csvReader = null;
        // The single character at index 2 of idFact is the invoice type that is matched against
        // column 1. idFact must be at least 3 characters long, otherwise this throws.
        final String typeFact = idFact.substring(2, 3);
        final List<String[]> result = new LinkedList<>();
        // lineNumber is counted from 1, so the error messages report line numbers as a person
        // reading the file would count them.
        int lineNumber = 0;
        try {
            // Chargement du fichier
            csvReader = new CSVReader(new InputStreamReader(new ByteArrayInputStream(rawFile), CSV_CHARSET), ';');
            String[] line;
            // Validation de la mise en forme de chaque ligne
            while ((line = csvReader.readNext()) != null) {
                lineNumber++;
                // Contrôle de cohérence sur le nombre de champs
                if (line.length != CONVENTION_FIELD_COUNT) {
                    LOGGER.warn("Le Fichier de Conventions Normé est corrompu : ligne {} (nombre de champs incorrect : {})",
                            lineNumber, line.length);
                    throw new ImportImpossibleException("Le Fichier de Conventions Normé est corrompu : ligne "
                            + lineNumber + " (nombre de champs incorrect : " + line.length + ")");
                }
                // Filtre sur le type de facture et le critère
                if (("".equals(line[1]) || line[1].contains(typeFact))
                        && ("".equals(line[2]) || line[2].contains(critere))) {
                    // Only line types are checked here, on column 0. Any value other than "S" is
                    // kept without further checks.
                    if ("S".equals(line[0].trim())) {//Les lignes d'annulation ne sont conservées que si leur clé est présente dans notre base de données
                        // The key is built from these columns in this order: 5 signataire, 8 type,
                        // 9 critère, 11 AMC number, 10 accord. Columns 10 and 11 are swapped
                        // compared with the file order.
                        if (amcConventionDao.findUniqueConvention(idFact, line[5].trim(), line[8].trim(), line[9].trim(), line[11].trim(),
                                line[10].trim()) != null) {
                            result.add(line);
                        }
                    } else {
                        result.add(line);
                    }
                }
            }
        } catch (IOException ioe) {
            LOGGER.warn("Problème de lecture dans le Fichier de Conventions Normés : {}", ioe.getMessage());
            throw new ImportImpossibleException("Problème de lecture dans le fichier de Conventions Normés" + ioe);
        } finally {
            try {
                if (csvReader != null) {
                    csvReader.close();
                }
            } catch (IOException ioe) {
                LOGGER.error("Impossible de fermer le flux CSV vers le fichier : {}", ioe.getMessage());
                // A failure while closing is raised even when reading succeeded, and it replaces
                // any exception already thrown from the try block.
                throw new FatalError("Impossible de fermer le flux CSV vers le fichier ", ioe);
            }
        }
        return result;
    }

    /**
     * Met à jour les conventions AMC d'un identifiant de facturation donné depuis une liste de lignes de fichier CSV.
     * 
     * @param idFact identifiant de facturation
     * @param csvLines ensemble des lignes CSV lues dans le fichier de Conventions Normé
     */
    public final void importCsvLines(final String idFact, final List<String[]> csvLines) {
        // Lines are processed in file order, so a later line with the same key overrides or
        // deletes the effect of an earlier one.
        for (String[] line : csvLines) {
            // Every other code, not only "S", falls through to the deletion branch.
            if ("C".equals(line[0].trim()) || "M".equals(line[0].trim()) || "I".equals(line[0].trim())) { // Création, Modification ou Importation
                AmcConvention convention = amcConventionDao.findUniqueConvention(idFact, line[5].trim(), line[8].trim(),
                        line[9].trim(), line[11].trim(), line[10].trim());
                final boolean toCreate = convention == null;
                // Key fields are set only on creation. An existing row keeps its key, and only the
                // descriptive columns below are refreshed.
                if (toCreate) {
                    convention = new AmcConvention();
                    convention.setIdFact(idFact);
                    convention.setIdSignataire(line[5].trim());
                    convention.setTypeConv(line[8].trim());
                    convention.setCritSecondaire(line[9].trim());
                    convention.setTypeAccord(line[10].trim());
                    convention.setNumAmc(line[11].trim());
                }
                // The two labels are cut to at most 30 characters and, unlike the other columns,
                // are not trimmed.
                convention.setLibSignataire(StringUtils.left(line[6], 30));
                convention.setConvGroupee(line[7].trim());
                convention.setLibAmc(StringUtils.left(line[12], 30));
                convention.setDesactivSts(line[13].trim());
                convention.setAiguillageSts(line[14].trim());
                convention.setUsageAttestPapier(line[15].trim());
                convention.setDreAnnul(line[16].trim());
                convention.setDreRectif(line[17].trim());
                convention.setOpReglement(line[18].trim());
                convention.setCodeRoutage(line[19].trim());
                convention.setIdHote(line[20].trim());
                convention.setDomaine(line[21].trim());
                // Existing entities are not persisted again. Their new values rely on the entity
                // being managed.
                if (toCreate) {
                    amcConventionDao.persist(convention);
                }
            } else { // Suppression (S)
                // The number of deleted rows is ignored, so deleting a missing key has no effect
                // and raises no error.
                amcConventionDao.deleteUniqueConvention(idFact, line[5].trim(), line[8].trim(), line[9].trim(),
                        line[11].trim(), line[10].trim());
            }
        }
    }
}
