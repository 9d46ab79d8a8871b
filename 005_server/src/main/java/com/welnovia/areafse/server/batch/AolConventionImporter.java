/*
 * Loads the convention reference table from CSV bytes into the database through the DAO. The
 * public import first deletes every existing convention, then decodes the bytes as ISO-8859-1 and
 * reads semicolon-separated records. Each record must have exactly five fields; it is trimmed and
 * mapped to one entity whose composite key is built from the first two fields, then persisted. A
 * bad field count or a read error aborts with ImportImpossibleException, and a failure to close
 * the reader raises FatalError. A private method runs the same parsing without the prior deletion.
 */
package com.welnovia.areafse.server.batch;

import au.com.bytecode.opencsv.CSVReader;

import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.ImportImpossibleException;
import com.welnovia.areafse.server.dao.reference.AolConventionDao;
import com.welnovia.areafse.server.entity.AolConvention;
import com.welnovia.areafse.server.entity.AolConvention_PK;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Importation de la table des conventions Area OnLine depuis un fichier CSV.
 */
public final class AolConventionImporter {
    /**
     * SLF4J Logger for this class.
     */
    private static final Logger LOG
            = LoggerFactory.getLogger(AolConventionImporter.class.getName());
   /**
     * Nombre de champs d'une ligne du fichier CSV.
     */
    private static final int FIELD_COUNT = 5;
    /**
     * Jeu de caractere utilise pour lire le CSV.
     */
    private static final String CSV_CHARSET = "ISO-8859-1";

    /**
     * Manager de l'acces a la BD.
     */
    @Inject
    private AolConventionDao conventionDao;

    /**
     * Leaves conventionDao to container injection, so it is null until injection has happened.
     */
    public AolConventionImporter() {
    }

    /**
     * @param em L'entity manager utilise pour acceder a la BD.
     */
    public AolConventionImporter(final EntityManager em) {
        // Builds the DAO directly on the given EntityManager, for use outside the container.
        conventionDao = new AolConventionDao(em);
    }

    /**
     * Chargement de la table des conventions, apres suppression de
     * l'existant.
     * @param csvBytes A CSV file <code>ByteArray</code>.
     */
    public void importConventions(final byte[] csvBytes) {
        // First delete all existing conventions.
        conventionDao.deleteAllConventions();
        // Declared before the try so that the finally block can close it on every path.
        CSVReader csv = null;
        try {
            // One-based record counter, used only to name the faulty record in the log and the
            // exception.
            int i = 1;
            // The reader wraps the whole byte array in memory, and the separator is ';', not a
            // comma.
            csv = new CSVReader(new InputStreamReader(new ByteArrayInputStream(
                csvBytes), CSV_CHARSET), ';');
            String[] v;
            while ((v = csv.readNext()) != null) {
                // Every record must have exactly five fields: for example, "X;1;L;S;P" passes,
                // while "X;1;L;S" (four fields) is rejected at that record number.
                if (v.length != FIELD_COUNT) {
                    LOG.warn("Le fichier contenant la Table des Conventions "
                            + "Area OnLine est corrompu : ligne {} (nombre de "
                            + "champs incorrect)", i);
                    throw new ImportImpossibleException("Le fichier "
                            + "contenant la Table des Conventions Area OnLine "
                            + "est corrompu : ligne "
                            + i
                            + " (nombre de champs incorrect)");
                }
                final AolConvention convention
                        = new AolConvention();
                AolConvention_PK compoKey = new AolConvention_PK();
                compoKey.setNumAmc(v[0].trim());
                // The second field becomes the integer part of the key. A non-numeric value such
                // as "a" throws NumberFormatException, which is not caught here and leaves the
                // method.
                compoKey.setOrdre(Integer.valueOf(v[1].trim()));
                convention.setId(compoKey);
                convention.setLibAmc(v[2].trim());
                convention.setListeCodeSpec(v[3].trim());
                convention.setListePresta(v[4].trim());
                // Rows are persisted one at a time, after the deletion above, so a later bad
                // record stops the loop with the earlier rows already handed to the DAO.
                conventionDao.persist(convention);
                i++;
            }
        } catch (IOException ex) {
            LOG.warn("Problème de lecture dans le fichier contenant la Table "
                    + "des Correspondances {} : {}", ex.getMessage());
            throw new ImportImpossibleException("Problème de lecture dans le "
                    + "fichier contenant la Table des "
                    + "Correspondances", ex);
        } finally {
            // An IOException on close becomes FatalError. If it is thrown while an
            // ImportImpossibleException is propagating, it replaces that exception.
            try {
                if (csv != null) {
                    csv.close();
                }
            } catch (IOException ex) {
                final String errMsg = "Impossible de fermer le flux CSV vers "
                        + "le fichier ";
                LOG.error(errMsg + ": {}", ex.getMessage());
                throw new FatalError(errMsg, ex);
            }
        }
    }

    /**
     * Importer la table des conventions sans suppression prealable.
     * @param csv Un tableau de bytes contenant un fichier CSV.
     */
    private void parseConventions(final byte[] csv) {
        CSVReader csvReader = null;
        try {
            int i = 1;
            csvReader = new CSVReader(new InputStreamReader(
                new ByteArrayInputStream(csv), CSV_CHARSET), ';');
            String[] v;
            // Reads the records with the same rules as importConventions: five fields each,
            // trimmed values, and the second field parsed as an integer. No deletion is done
            // beforehand.
            while ((v = csvReader.readNext()) != null) {
                if (v.length != FIELD_COUNT) {
                    LOG.warn("Le fichier contenant la Table des Conventions "
                            + "Area OnLine est corrompu : ligne {} (nombre de "
                            + "champs incorrect)", i);
                    throw new ImportImpossibleException("Le fichier "
                            + "contenant la Table des Conventions Area OnLine "
                            + "est corrompu : ligne "
                            + i
                            + " (nombre de champs incorrect)");
                }
                final AolConvention convention
                        = new AolConvention();
                AolConvention_PK compoKey = new AolConvention_PK();
                compoKey.setNumAmc(v[0].trim());
                compoKey.setOrdre(Integer.valueOf(v[1].trim()));
                convention.setId(compoKey);
                convention.setLibAmc(v[2].trim());
                convention.setListeCodeSpec(v[3].trim());
                convention.setListePresta(v[4].trim());
                // Each record is persisted next to whatever rows are already in the table, because
                // nothing was cleared first.
                conventionDao.persist(convention);
                i++;
            }
        } catch (IOException ex) {
            LOG.warn("Problème de lecture dans le fichier contenant la "
                    + "Table des Correspondances {} : {}", ex.getMessage());
            throw new ImportImpossibleException("Problème de lecture dans le "
                    + "fichier contenant la Table des Correspondances", ex);
        } finally {
            try {
                if (csvReader != null) {
                    csvReader.close();
                }
            } catch (IOException ex) {
                String errMsg = "Impossible de fermer le flux "
                        + "CSV vers le fichier ";
                LOG.error(errMsg + ": {}", ex.getMessage());
                // As in the public import, a close failure ends the call with FatalError, whatever
                // outcome the parsing had.
                throw new FatalError(errMsg, ex);
            }
        }
    }
}
