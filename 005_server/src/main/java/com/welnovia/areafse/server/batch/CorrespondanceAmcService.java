package com.welnovia.areafse.server.batch;

import au.com.bytecode.opencsv.CSVReader;

import com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.ImportImpossibleException;
import com.welnovia.areafse.server.dao.reference.AmcCorrespondanceDao;
import com.welnovia.areafse.server.entity.AmcCorrespondance;
import com.welnovia.areafse.server.mapper.CorrespondanceAmcMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe de service de gestion de la Table des Correspondances.
 */
public final class CorrespondanceAmcService {
    /** Logger SLF4J. */
    private static final Logger LOGGER = LoggerFactory.getLogger(CorrespondanceAmcService.class.getName());
    
    /**
     * Each line must hold exactly the four columns mutnum, AMO code, AMC number and label.
     */
    private static final int CORRESPONDANCE_FIELD_COUNT = 4;
    private static final String CSV_CHARSET = "ISO-8859-1";

    /** Couche d'accès aux données. */
    @Inject private AmcCorrespondanceDao amcCorrespondanceDao;
    /**
     * The mapper is injected but listerCorrespondances copies the fields by hand.
     */
    @SuppressWarnings("unused") @Inject private CorrespondanceAmcMapper correspondanceAmcMapper;
    
    public CorrespondanceAmcService() {
        super();
    }
    
    /**
     * This constructor is for use outside injection: it builds its own DAO on the given
     * EntityManager and its own mapper.
     */
    public CorrespondanceAmcService(EntityManager entityManager) {
        this();
        amcCorrespondanceDao = new AmcCorrespondanceDao(entityManager);
        correspondanceAmcMapper = new CorrespondanceAmcMapper();
    }
    
    /**
     * Recherche toutes les correspondances AMC en base de données.
     * @return la liste des correspondances AMC
     */
    public final List<CorrespondanceAmcDto> listerCorrespondances() {
        // An empty list is returned when the DAO returns null.
        List<CorrespondanceAmcDto> result = new LinkedList<>();
        final List<AmcCorrespondance> correspondances = amcCorrespondanceDao.findAllCorrespondances();
        CorrespondanceAmcDto dto;
        if (correspondances != null) {
            for (AmcCorrespondance correspondance : correspondances) {
                dto = new CorrespondanceAmcDto();
                dto.setMutnum(correspondance.getMutnum());
                dto.setCodeAmo(correspondance.getCodeAmo());
                dto.setNumAmc(correspondance.getNumAmc());
                dto.setLibAmc(correspondance.getLibAmc());
                result.add(dto);
            }
        }
        return result;
    }

    /**
     * Met à jour les correspondances AMC depuis les données fournies via un fichier CSV.
     * @param rawFile le contenu du fichier source de la Table des Correspondances, au format bytes
     */
    public final void importCsv(final byte[] rawFile) {
        // Suppression des correspondances courantes
        amcCorrespondanceDao.clearCorrespondances();
        
        // Ajout des nouvelles correspondances
        CSVReader csvReader = null;
        // The line counter starts at 1 and is increased only after a line has been persisted, so
        // it always names the line currently being read.
        int lineNumber = 1;
        try {
            // Chargement du fichier
            csvReader = new CSVReader(new InputStreamReader(new ByteArrayInputStream(rawFile), CSV_CHARSET), ';');
            String[] correspondanceLine;
            // Validation de la mise en forme de chaque ligne
            while ((correspondanceLine = csvReader.readNext()) != null) {
                // A bad line aborts the import after the table has already been cleared and
                // earlier lines persisted. The final state then depends on whether the surrounding
                // transaction is rolled back.
                if (correspondanceLine.length != CORRESPONDANCE_FIELD_COUNT) {
                    LOGGER.warn("Le fichier contenant la Table des Correspondances est corrompu : ligne {} (nombre de champs incorrect)", lineNumber);
                    throw new ImportImpossibleException("Le fichier contenant la Table des Correspondances est corrompu : ligne "
                            + lineNumber + " (nombre de champs incorrect)");
                }
                final AmcCorrespondance correspondance = new AmcCorrespondance();
                // Values are stored exactly as read, without trimming.
                correspondance.setMutnum(correspondanceLine[0]);
                correspondance.setCodeAmo(correspondanceLine[1]);
                correspondance.setNumAmc(correspondanceLine[2]);
                correspondance.setLibAmc(correspondanceLine[3]);
                amcCorrespondanceDao.persist(correspondance);
                lineNumber ++;
            }
        } catch (IOException ioe) {
            // The message has two placeholders but only one argument, so the second placeholder is
            // left unfilled.
            LOGGER.warn("Problème de lecture dans le fichier contenant la Table des Correspondances {} : {}", ioe.getMessage());
            throw new ImportImpossibleException("Problème de lecture dans le fichier contenant la Table des Correspondances", ioe);
        } finally {
            try {
                if (csvReader != null) {
                    csvReader.close();
                }
            } catch (IOException ioe) {
                LOGGER.error("Impossible de fermer le flux CSV vers le fichier : {}", ioe.getMessage());
                throw new FatalError("Impossible de fermer le flux CSV vers le fichier ", ioe);
            }
        }
    }

    /**
     * Parse le fichier CSV contenant les nouvelles correspondances et les enregistre.
     * @param rawFile le contenu du fichier source de la Table des Correspondances, au format bytes
     */
    @SuppressWarnings("unused")
    private void parseCorrespondances(final byte[] rawFile) {
        // This method repeats the parse-and-persist loop of importCsv, but it does not
        // clear the table first.
        CSVReader csvReader = null;
        int lineNumber = 1;
        try {
            // Chargement du fichier
            csvReader = new CSVReader(new InputStreamReader(new ByteArrayInputStream(rawFile), CSV_CHARSET), ';');
            String[] correspondanceLine;
            // Validation de la mise en forme de chaque ligne
            while ((correspondanceLine = csvReader.readNext()) != null) {
                if (correspondanceLine.length != CORRESPONDANCE_FIELD_COUNT) {
                    LOGGER.warn("Le fichier contenant la Table des Correspondances est corrompu : ligne {} (nombre de champs incorrect)", lineNumber);
                    throw new ImportImpossibleException("Le fichier contenant la Table des Correspondances est corrompu : ligne "
                            + lineNumber + " (nombre de champs incorrect)");
                }
                final AmcCorrespondance correspondance = new AmcCorrespondance();
                correspondance.setMutnum(correspondanceLine[0]);
                correspondance.setCodeAmo(correspondanceLine[1]);
                correspondance.setNumAmc(correspondanceLine[2]);
                correspondance.setLibAmc(correspondanceLine[3]);
                amcCorrespondanceDao.persist(correspondance);
                lineNumber ++;
            }
        } catch (IOException ioe) {
            LOGGER.warn("Problème de lecture dans le fichier contenant la Table des Correspondances {} : {}", ioe.getMessage());
            throw new ImportImpossibleException("Problème de lecture dans le fichier contenant la Table des Correspondances", ioe);
        } finally {
            try {
                if (csvReader != null) {
                    csvReader.close();
                }
            } catch (IOException ioe) {
                LOGGER.error("Impossible de fermer le flux CSV vers le fichier : {}", ioe.getMessage());
                throw new FatalError("Impossible de fermer le flux CSV vers le fichier ", ioe);
            }
        }
    }
}
