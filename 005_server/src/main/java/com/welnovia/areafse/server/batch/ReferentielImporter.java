/*
 * Imports the reference files stored in the local fichier_referentiel table into the application's
 * data for one idFact, and records in ps_referentiel which version of each file was applied for
 * that idFact. Each import step looks up a FichierReferentiel by its NomReferentiel and passes its
 * contenu to the matching service: organisms, AMC conventions, regroupements, correspondances or
 * AreaOnLine conventions. It then creates or updates a PsReferentiel row keyed by idFact and file
 * name. Collaborators are either injected or built from one EntityManager, and only the
 * EntityManager path sets persistenceEnabled. Missing files and ImportImpossibleException are
 * turned into FatalError and thrown to the caller.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.referentiel.FichierReferentielDto;
import com.welnovia.areafse.commons.enums.NomReferentiel;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.ImportImpossibleException;
import com.welnovia.areafse.server.dao.reference.FichierReferentielDao;
import com.welnovia.areafse.server.dao.reference.PsReferentielDao;
import com.welnovia.areafse.server.entity.FichierReferentiel;
import com.welnovia.areafse.server.entity.PsReferentiel;
import com.welnovia.areafse.server.entity.PsReferentiel_PK;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ReferentielImporter {

    private static final Logger log = LoggerFactory.getLogger(ReferentielImporter.class.getName());
    @Inject
    private FichierReferentielDao fichierReferentielDao;
    @Inject
    private PsReferentielDao psReferentielDao;
    @Inject
    private OrgaDestService organismeImporter;
    @Inject
    private ConventionAmcService conventionImporter;
    @Inject
    private RegroupementAmcService regroupementImporter;
    @Inject
    private CorrespondanceAmcService correspondanceImporter;
    @Inject
    private AolConventionImporter conventionAolImporter;
    /**
     * False after the no-argument constructor and true after the EntityManager constructor. In
     * importAllReferentiels and the private helpers it gates only the correspondance and
     * AreaOnLine imports; in updateFromDtos it gates the whole update.
     */
    private boolean persistenceEnabled = false;

    /**
     * Leaves every collaborator field to injection, and persistenceEnabled stays false.
     */
    public ReferentielImporter() {
    }

    /**
     * Construit les services à partir de l'EntityManager fourni et active la
     * partie persistence
     * 
     * @param entityManager
     */
    public ReferentielImporter(EntityManager entityManager) {
        // All seven collaborators below receive the same EntityManager, so their reads and writes
        // share one persistence context.
        this.persistenceEnabled = true;
        this.fichierReferentielDao = new FichierReferentielDao(entityManager);
        this.psReferentielDao = new PsReferentielDao(entityManager);
        this.organismeImporter = new OrgaDestService(entityManager);
        this.conventionImporter = new ConventionAmcService(entityManager);
        this.regroupementImporter = new RegroupementAmcService(entityManager);
        this.correspondanceImporter = new CorrespondanceAmcService(entityManager);
        this.conventionAolImporter = new AolConventionImporter(entityManager);
    }

    /**
     * Importe les données des référentiels locaux associés à idFact, synchronise
     * les données DRE si demandé. Liste les noms des réfentiels importés.
     */
    public final List<NomReferentiel> importAndListNames(final String idFact, final String siretNumEj, final boolean synchroDre) {
        // Names are added in the order the DAO returns the files, one entry per file applied.
        final List<NomReferentiel> refs = new LinkedList<NomReferentiel>();
        // Each file is applied and then its name is recorded. An exception from applyReferentiel
        // ends the loop, so no list is returned and files already applied keep their updated
        // versions.
        for (final FichierReferentiel ref : fichierReferentielDao.findReferentielsForFact(idFact)) {
            applyReferentiel(idFact, siretNumEj, ref);
            refs.add(ref.getNomReferentiel());
        }
        // Runs after the local files, so it sees their updated versions. If CONV_DRE was in the
        // loop at version 3, its ps_referentiel row now holds 3, the comparison in synchronizeDre
        // matches, and the file is not imported a second time.
        if (synchroDre) {
            synchronizeDre(idFact, siretNumEj);
        }
        return refs;
    }

    /**
     * Importe chaque fichier-type de référentiel stocké dans la table
     * "fichier_referentiel" de la base locale pour idFact. Met à jour les versions
     * de chaque référentiel dans "ps_referentiel". Si la booléenne est à true,
     * importe aussi les versions DRE.
     */
    public final void importAllReferentiels(final String idFact, final String siretNumEj, final boolean synchroDre) {
        // Five blocks run in a fixed order: organisms, conventions, regroupements,
        // correspondances, AreaOnLine conventions. A FatalError in one block skips all later
        // blocks, and versions saved by earlier blocks remain.
        try {
            FichierReferentiel file = fichierReferentielDao.findByNom(NomReferentiel.ORGADEST);
            // The FatalError is thrown inside the try, but it is not an ImportImpossibleException,
            // so it leaves the method unchanged rather than being wrapped again.
            if (file == null) {
                final String message = "Le Référentiel des Organismes Destinataires est introuvable en base";
                log.error(message);
                throw new FatalError(message);
            }
            organismeImporter.importOrgaDests(idFact, file.getContenu());
            // The version is recorded only after the import returns normally, so a failed import
            // leaves no ps_referentiel row for this file.
            savePsReferentiel(idFact, file);
        } catch (ImportImpossibleException ex) {
            final String message = "Problème lors de l'import du Référentiel des Organismes Destinataires";
            log.error("{} : {}", message, ex.getMessage());
            throw new FatalError(message, ex);
        }
        try {
            FichierReferentiel file = fichierReferentielDao.findByNom(NomReferentiel.CONVENTIONS);
            if (file == null) {
                final String message = "Le Référentiel des Conventions AMC est introuvable en base";
                log.error(message);
                throw new FatalError(message);
            }
            // Parsing and importing are two separate calls. siretNumEj is used only by the parser,
            // while the import step receives just idFact and the parsed lines.
            final List conventions = conventionImporter.parseCsv(idFact, siretNumEj, file.getContenu());
            conventionImporter.importCsvLines(idFact, conventions);
            savePsReferentiel(idFact, file);
        } catch (ImportImpossibleException ex) {
            final String message = "Problème lors de l'import du Référentiel des Conventions AMC";
            log.error("{} : {}", message, ex.getMessage());
            throw new FatalError(message, ex);
        }
        try {
            FichierReferentiel file = fichierReferentielDao.findByNom(NomReferentiel.REGROUPEMENTS);
            if (file == null) {
                final String message = "Le Référentiel des Regroupements AMC est introuvable en base";
                log.error(message);
                throw new FatalError(message);
            }
            final List regroupements = regroupementImporter.parseCsv(idFact, siretNumEj, file.getContenu());
            regroupementImporter.importCsvLines(idFact, regroupements);
            savePsReferentiel(idFact, file);
        } catch (ImportImpossibleException ex) {
            final String message = "Problème lors de l'import du Référentiel des Regroupements AMC";
            log.error("{} : {}", message, ex.getMessage());
            throw new FatalError(message, ex);
        }
        try {
            FichierReferentiel file = fichierReferentielDao.findByNom(NomReferentiel.CORRESPONDANCES);
            if (file == null) {
                final String message = "Le Référentiel des Correspondances AMC est introuvable en base";
                log.error(message);
                throw new FatalError(message);
            }
            if (persistenceEnabled) {
                correspondanceImporter.importCsv(file.getContenu());
            }
            savePsReferentiel(idFact, file);
        } catch (ImportImpossibleException ex) {
            final String message = "Problème lors de l'import du Référentiel des Correspondances AMC";
            log.error("{} : {}", message, ex.getMessage());
            throw new FatalError(message, ex);
        }
        try {
            final FichierReferentiel file = fichierReferentielDao.findByNom(NomReferentiel.CONV_AOL);
            if (file == null) {
                final String message = "Le Référentiel des Conventions AreaOnLine est introuvable en base";
                log.error(message);
                throw new FatalError(message);
            }
            // Like the correspondance block, the version is saved even when the AreaOnLine import
            // is skipped.
            if (persistenceEnabled){
            conventionAolImporter.importConventions(file.getContenu());
            }
            savePsReferentiel(idFact, file);
        } catch (ImportImpossibleException ex) {
            final String message = "Problème lors de l'import du Référentiel des Correspondances AMC";
            log.error("{} : {}", message, ex.getMessage());
            throw new FatalError(message, ex);
        }
        // Both DRE files are imported and saved here without any version comparison, unlike
        // synchronizeDre, and only after the five local blocks have succeeded.
        if (synchroDre) {
            importConventionsDre(idFact, siretNumEj);
            importRegroupementsDre(idFact, siretNumEj);
        }
    }

    /**
     * Importe les fichiers-types des versions DRE de conventions et de regroupements
     * si la version de l'un d'eux ne correspond pas à celle importée en base
     */
    public final void synchronizeDre(final String idFact, final String siretNumEj) {
        // A missing row means this idFact has never received the DRE conventions, so the full
        // import creates the row. An existing row triggers a version comparison instead.
        PsReferentiel psConvDre = psReferentielDao.findByIdFactAndNom(idFact, NomReferentiel.CONV_DRE);
        if (psConvDre == null) {
            importConventionsDre(idFact, siretNumEj);
        } else {
            FichierReferentiel file = fichierReferentielDao.findByNom(NomReferentiel.CONV_DRE);
            // Compares the stored file version with the one last applied for idFact. For example,
            // file version "4" against row version "3" re-imports the file through
            // applyReferentiel, which changes the row to "4" in place.
            if (!file.getVersionRef().equals(psConvDre.getVersionPs())) {
                applyReferentiel(idFact, siretNumEj, file);
            }
        }
        // Same decision as for conventions, applied to the DRE regroupements file and its
        // REGROUP_DRE row.
        PsReferentiel psRegroupDre = psReferentielDao.findByIdFactAndNom(idFact, NomReferentiel.REGROUP_DRE);
        if (psRegroupDre == null) {
            importRegroupementsDre(idFact, siretNumEj);
        } else {
            FichierReferentiel file = fichierReferentielDao.findByNom(NomReferentiel.REGROUP_DRE);
            if (!file.getVersionRef().equals(psRegroupDre.getVersionPs())) {
                applyReferentiel(idFact, siretNumEj, file);
            }
        }
    }

    /**
     * Interrompt le batch en cas d'erreur lors de l'import
     */
    private void importOrganismes(final String idFact) {
        // Same steps as the first block of importAllReferentiels: look up ORGADEST, import it for
        // idFact, then save its version.
        try {
            final FichierReferentiel file = fichierReferentielDao.findByNom(NomReferentiel.ORGADEST);
            if (file == null) {
                final String message = "Le Référentiel des Organismes Destinataires est introuvable en base";
                log.error(message);
                throw new FatalError(message);
            }
            organismeImporter.importOrgaDests(idFact, file.getContenu());
            savePsReferentiel(idFact, file);
        } catch (ImportImpossibleException ex) {
            final String message = "Problème lors de l'import du Référentiel des Organismes Destinataires";
            log.error("{} : {}", message, ex.getMessage());
            throw new FatalError(message, ex);
        }
    }

    /**
     * Interrompt le batch en cas d'erreur lors de l'import
     */
    private void importConventionsAmc(final String idFact, final String siretNumEj) {
        // Parses the CONVENTIONS content with siretNumEj, imports the parsed lines for idFact,
        // then saves the version.
        try {
            final FichierReferentiel file = fichierReferentielDao.findByNom(NomReferentiel.CONVENTIONS);
            if (file == null) {
                final String message = "Le Référentiel des Conventions AMC est introuvable en base";
                log.error(message);
                throw new FatalError(message);
            }
            final List conventions = conventionImporter.parseCsv(idFact, siretNumEj, file.getContenu());
            conventionImporter.importCsvLines(idFact, conventions);
            savePsReferentiel(idFact, file);
        } catch (ImportImpossibleException ex) {
            final String message = "Problème lors de l'import du Référentiel des Conventions AMC";
            log.error("{} : {}", message, ex.getMessage());
            throw new FatalError(message, ex);
        }
    }

    /**
     * Interrompt le batch en cas d'erreur lors de l'import
     */
    private void importRegroupementsAmc(final String idFact, final String siretNumEj) {
        // Same two-step parse and import as the conventions, using the regroupement service and
        // the REGROUPEMENTS file.
        try {
            final FichierReferentiel file = fichierReferentielDao.findByNom(NomReferentiel.REGROUPEMENTS);
            if (file == null) {
                final String message = "Le Référentiel des Regroupements AMC est introuvable en base";
                log.error(message);
                throw new FatalError(message);
            }
            final List regroupements = regroupementImporter.parseCsv(idFact, siretNumEj, file.getContenu());
            regroupementImporter.importCsvLines(idFact, regroupements);
            savePsReferentiel(idFact, file);
        } catch (ImportImpossibleException ex) {
            final String message = "Problème lors de l'import du Référentiel des Regroupements AMC";
            log.error("{} : {}", message, ex.getMessage());
            throw new FatalError(message, ex);
        }
    }

    /**
     * Interrompt le batch en cas d'erreur lors de l'import
     */
    private void importCorrespondances(final String idFact) {
        // The content is imported only when persistence is enabled, while the version is saved in
        // both cases.
        try {
            final FichierReferentiel file = fichierReferentielDao.findByNom(NomReferentiel.CORRESPONDANCES);
            if (file == null) {
                final String message = "Le Référentiel des Correspondances AMC est introuvable en base";
                log.error(message);
                throw new FatalError(message);
            }
            if (persistenceEnabled) {
                correspondanceImporter.importCsv(file.getContenu());
            }
            savePsReferentiel(idFact, file);
        } catch (ImportImpossibleException ex) {
            final String message = "Problème lors de l'import du Référentiel des Correspondances AMC";
            log.error("{} : {}", message, ex.getMessage());
            throw new FatalError(message, ex);
        }
    }

    /**
     * Interrompt le batch en cas d'erreur lors de l'import
     */
    private void importConventionsAol(final String idFact) {
        // Imports the CONV_AOL content only with persistence enabled, then records its version for
        // idFact.
        try {
            final FichierReferentiel file = fichierReferentielDao.findByNom(NomReferentiel.CONV_AOL);
            if (file == null) {
                final String message = "Le Référentiel des Conventions AreaOnLine est introuvable en base";
                log.error(message);
                throw new FatalError(message);
            }
            if (persistenceEnabled) {
                conventionAolImporter.importConventions(file.getContenu());
            }
            savePsReferentiel(idFact, file);
        } catch (ImportImpossibleException ex) {
            final String message = "Problème lors de l'import du Référentiel des Correspondances AMC";
            log.error("{} : {}", message, ex.getMessage());
            throw new FatalError(message, ex);
        }
    }

    /**
     * Interrompt le batch en cas d'erreur lors de l'import
     */
    private void importConventionsDre(final String idFact, final String siretNumEj) {
        // Uses the same convention service as the AMC conventions; only the file read differs. The
        // version is stored under CONV_DRE, so it is tracked apart from CONVENTIONS.
        try {
            final FichierReferentiel file = fichierReferentielDao.findByNom(NomReferentiel.CONV_DRE);
            if (file == null) {
                final String message = "Le Référentiel des Conventions DRE" + " est introuvable en base";
                log.error(message);
                throw new FatalError(message);
            }
            final List conventions = conventionImporter.parseCsv(idFact, siretNumEj, file.getContenu());
            conventionImporter.importCsvLines(idFact, conventions);
            savePsReferentiel(idFact, file);
        } catch (ImportImpossibleException ex) {
            final String message = "Problème lors de l'import du Référentiel" + " des Conventions DRE";
            log.error("{} : {}", message, ex.getMessage());
            throw new FatalError(message, ex);
        }
    }

    /**
     * Interrompt le batch en cas d'erreur lors de l'import
     */
    private void importRegroupementsDre(final String idFact, final String siretNumEj) {
        // Uses the regroupement service on the REGROUP_DRE file, and its version row is kept apart
        // from REGROUPEMENTS.
        try {
            final FichierReferentiel file = fichierReferentielDao.findByNom(NomReferentiel.REGROUP_DRE);
            if (file == null) {
                final String message = "Le Référentiel des Regroupements DRE" + " est introuvable en base";
                log.error(message);
                throw new FatalError(message);
            }
            final List regroupements = regroupementImporter.parseCsv(idFact, siretNumEj, file.getContenu());
            regroupementImporter.importCsvLines(idFact, regroupements);
            savePsReferentiel(idFact, file);
        } catch (ImportImpossibleException ex) {
            final String message = "Problème lors de l'import du Référentiel" + " des Regroupements DRE";
            log.error("{} : {}", message, ex.getMessage());
            throw new FatalError(message, ex);
        }
    }

    /**
     * Retourne les nom et version de chaque fichier-type de réfentiel présent dans
     * la base locale
     * 
     * @return List<FichierReferentielDto>
     */
    public final List<FichierReferentielDto> getReferentiels() {
        // Not tied to any idFact: every stored file is listed. Only the name and version are
        // copied into each DTO, and the contenu is not.
        final List<FichierReferentielDto> refs = new LinkedList<FichierReferentielDto>();
        for (final FichierReferentiel file : fichierReferentielDao.findAllReferentiels()) {
            final FichierReferentielDto ref = new FichierReferentielDto();
            ref.setNomRef(file.getNomReferentiel());
            ref.setVersionRef(file.getVersionRef());
            refs.add(ref);
        }
        return refs;
    }

    /**
     * Remplace les données des fichiers-types de référentiels des données
     * correspondantes de la liste de FichierReferentielDto passée en paramètre.
     * 
     * @param refs
     *            List<FichierReferentielDto>
     */
    public final void updateFromDtos(final List<FichierReferentielDto> refs) {
        // Does nothing unless the EntityManager constructor was used. BDD_AREAFSE entries are
        // skipped, so the local database descriptor is never overwritten from a DTO.
        if (persistenceEnabled) {
            for (final FichierReferentielDto ref : refs) {
                if (!NomReferentiel.BDD_AREAFSE.equals(ref.getNomRef())) {
                    updateFromDto(ref);
                }
            }
        }
    }

    /**
     * Remplace les données du fichier-type de référentiel associé au nom contenu
     * dans le FichierReferentielDto par celles de ce dernier. Sans condition sur le
     * nom de la base AreaFSE
     */
    private void updateFromDto(final FichierReferentielDto refDto) {
        // Matching is by name only. An unknown name is logged as a warning and ignored, and no new
        // file row is created for it.
        final FichierReferentiel ref = fichierReferentielDao.findByNom(refDto.getNomRef());
        if (ref == null) {
            log.warn("Élément du référentiel téléchargé inconnu : {}", refDto.getNomRef());
        } else {
            log.info("Mise à jour de l'élément {} dans le référentiel local [ version : {} => {} ]",
                    refDto.getNomRef(), ref.getVersionRef(), refDto.getVersionRef());
            // Both version and content are replaced through the setters of the entity returned by
            // the DAO; no explicit persist call is made here.
            ref.setVersionRef(refDto.getVersionRef());
            ref.setContenu(refDto.getContenu());
        }
    }

    /**
     * Enregistre une nouvelle version du fichier-type de référentiel "fileRef" pour
     * idFact.
     */
    private void savePsReferentiel(final String idFact, final FichierReferentiel fileRef) {
        // Builds a new row with the composite key (idFact, file name) and the file's current
        // version. This method always creates a row and never updates an existing one.
        final PsReferentiel psRef = new PsReferentiel();
        final PsReferentiel_PK pk = new PsReferentiel_PK();
        pk.setIdFact(idFact);
        pk.setNomReferentiel(fileRef.getNomReferentiel());
        psRef.setId(pk);
        psRef.setVersionPs(fileRef.getVersionRef());
        psReferentielDao.persist(psRef);
    }

    /**
     * Importe un fichier-type de référentiel.
     */
    private void applyReferentiel(final String idFact, final String siretNumEj, final FichierReferentiel fileRef) {
        // Picks the importer from the file name. CONVENTIONS and CONV_DRE share the convention
        // path, and REGROUPEMENTS and REGROUP_DRE share the regroupement path. BDD_AREAFSE imports
        // nothing, and unhandled names only log a warning, but both still reach the version update
        // below. The correspondance and AreaOnLine imports are not gated by persistenceEnabled
        // here.
        switch (fileRef.getNomReferentiel()) {
            case BDD_AREAFSE:
                break;
            case ORGADEST:
                organismeImporter.importOrgaDests(idFact, fileRef.getContenu());
                break;
            case CONVENTIONS:
            case CONV_DRE:
                final List conventions = conventionImporter.parseCsv(idFact, siretNumEj, fileRef.getContenu());
                conventionImporter.importCsvLines(idFact, conventions);
                break;
            case REGROUPEMENTS:
            case REGROUP_DRE:
                List regroupements = regroupementImporter.parseCsv(idFact, siretNumEj, fileRef.getContenu());
                regroupementImporter.importCsvLines(idFact, regroupements);
                break;
            case CORRESPONDANCES:
                correspondanceImporter.importCsv(fileRef.getContenu());
                break;
            case CONV_AOL:
                conventionAolImporter.importConventions(fileRef.getContenu());
                break;
            default:
                log.warn("Élément du référentiel [{}] non géré avec cette version d'AreaFSE", fileRef.getNomReferentiel().toString());
                break;
        }
        // Instead of creating a row as savePsReferentiel does, this updates the row already
        // recorded for idFact and this file name in place, setting it to the file's current
        // version.
        final PsReferentiel referentiel = psReferentielDao.findByIdFactAndNom(idFact, fileRef.getNomReferentiel());
        referentiel.setVersionPs(fileRef.getVersionRef());
    }
}
