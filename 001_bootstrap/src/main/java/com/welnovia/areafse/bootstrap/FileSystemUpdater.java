/*
 * Applies one ZIP update archive to an installation directory. The constructor opens the archive
 * and parses its _aupService.txt entry into an UpdateInfo. deployer then deletes the paths that
 * info lists and extracts every other entry over baseDir, in that order. Every archive path and
 * every name to delete goes through resoudreDansBaseDir before any file is touched. When a backup
 * is requested, each existing file is archived through Backup before it is deleted or overwritten,
 * and each file or directory the update creates is marked for deletion, so the changes made are
 * recorded in the backup.
 */
package com.welnovia.areafse.bootstrap;

import com.welnovia.areafse.bootstrap.exception.FileSystemUpdaterException;
import com.welnovia.areafse.bootstrap.exception.ObsoleteFileException;
import com.welnovia.areafse.bootstrap.utils.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * <p>
 * Application : AreaFSE</p>
 *
 * <p>
 * Description : Service de mise à jour d'AreaFSE</p>
 *
 */
public class FileSystemUpdater {

    private static final Logger logger = Logger.getLogger(FileSystemUpdater.class.getName());
    /**
     * Installation root, against which every archive path and every name to delete is resolved.
     */
    private File baseDir;
    private File majFile;
    /**
     * Kept open from construction until the end of deployer, because updateFile reads entry
     * contents through it while decompresser only walks the entry list.
     */
    private ZipFile zipFile;
    private UpdateInfo info;
    /**
     * Set at the start of each deployer call and read by every helper to decide whether Backup
     * must record changes; false means a restoration run.
     */
    private boolean createBackup;
    /**
     * Stays null unless deployer ran with createBackup true and the version check passed.
     */
    private Backup backup;

    /**
     * Constructeur de la classe FileSystemUpdater Crée un objet ZipFile à partir
     * de l'archive passée en paramètre et charge le fichier _aupService.txt.
     *
     * @param baseDir Le répertoire d'installation à mettre à jour
     * @param majFile L'archive de mise à jour au format ZIP
     */
    public FileSystemUpdater(File baseDir, File majFile) throws FileSystemUpdaterException {
        try {
            this.baseDir = baseDir;
            this.majFile = majFile;
            // ZipFile throws an IOException subclass when majFile is missing or not a valid ZIP,
            // and the catch below wraps it.
            this.zipFile = new ZipFile(this.majFile);
            // The info entry is mandatory: without it the version range and the deletion list are
            // unknown, so construction fails.
            ZipEntry entry = zipFile.getEntry("_aupService.txt");
            if (entry == null) {
                logger.severe("L'archive ne contient pas de fichier info :_aupService.txt");
                throw new FileSystemUpdaterException("L'archive ne contient pas de fichier info :_aupService.txt");
            }
            this.info = UpdateInfo.lireFichierInfo(zipFile.getInputStream(entry));
        } catch (IOException e) {
            logger.severe("Problème d'E/S lors de l'analyse de l'archive [" + majFile.getAbsolutePath() + "] : " + e.getMessage());
            throw new FileSystemUpdaterException("Problème d'E/S lors de l'analyse de l'archive [" + majFile.getAbsolutePath() + "]", e);
        }
    }

    /**
     * Runs an update when createBackup is true, or a restoration when it is false. Only the update
     * path checks versions and records a backup; a restoration replays the archive as it is. The
     * archive is closed in the finally block in every case, so after this close updateFile can no
     * longer read entries and one instance serves a single call.
     */
    public void deployer(Version currentVersion, boolean createBackup) throws FileSystemUpdaterException, ObsoleteFileException {
        this.createBackup = createBackup;
        try {
            if (this.createBackup) {
                if (currentVersion.compareTo(info.getFrom()) < 0 || currentVersion.compareTo(info.getTo()) >= 0) {
                    logger.warning("La mise à jour [" + info.getFrom() + " => " + info.getTo() + "] n'est pas applicable à la version d'AreaFSE  installée [" + currentVersion + "]");
                    throw new ObsoleteFileException("La mise à jour [" + info.getFrom() + " => " + info.getTo() + "] n'est pas applicable à la version d'AreaFSE  installée [" + currentVersion + "]");
                }

                logger.info("Démarrage de la mise à jour " + info);
                backup = new Backup(baseDir, info, currentVersion);
            } else {
                logger.info("Démarrage de la restauration " + info);
            }

            // Deletion runs before extraction, so a path that is both listed for deletion and
            // shipped in the archive ends up holding the new content.
            this.supprimerFichiersObsoletes();

            this.decompresser();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    logger.severe("Problème d'E/S lors de la fermeture de l'archive zipFile [" + majFile.getAbsolutePath() + "] : " + e.getMessage());
                    throw new FileSystemUpdaterException("Problème d'E/S lors de la fermeture de l'archive zipFile [" + majFile.getAbsolutePath() + "]", e);
                }
            }
            // This also runs after deletion or extraction threw, so the changes recorded up to
            // that point are finalised.
            if (this.createBackup && backup != null) {
                backup.finaliserBackup();
            }
        }
    }

    /**
     * Walks the deletion list in its reverse sort order, so entries inside a directory come before
     * the directory itself. Paths that do not exist are skipped, and an unreadable or unwritable
     * one stops the whole run with an exception.
     */
    private void supprimerFichiersObsoletes() throws FileSystemUpdaterException {
        for (String fileName : info.getFilesToDelete()) {
            File file = resoudreDansBaseDir(fileName);
            if (file.exists()) {
                if (!file.canRead()) {
                    logger.severe("Le fichier [" + file.getAbsolutePath() + "] n'est pas accessible en lecture et ne peut être supprimé");
                    throw new FileSystemUpdaterException("Le fichier [" + file.getAbsolutePath() + "] n'est pas accessible en lecture et ne peut être supprimé");
                }

                if (!file.canWrite()) {
                    logger.severe("Le fichier [" + file.getAbsolutePath() + "] n'est pas accessible en écriture et ne peut être supprimé");
                    throw new FileSystemUpdaterException("Le fichier [" + file.getAbsolutePath() + "] n'est pas accessible en écriture et ne peut être supprimé");
                }

                if (createBackup) {
                    // The copy must be taken before the delete, otherwise the backup would hold
                    // nothing for this path.
                    backup.archiver(baseDir, file);
                }

                logger.info("Suppression du " + (file.isDirectory() ? "répertoire" : "fichier") + " " + file.getAbsolutePath());

                // File.delete refuses a non-empty directory, so a failure here is only logged and
                // the loop goes on.
                if (!file.delete()) {
                    logger.warning("Impossible de supprimer le fichier : " + file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Iterates the entries in archive order with a separate ZipInputStream over majFile and
     * dispatches directories and files. The entry contents themselves are read through zipFile in
     * updateFile.
     */
    private void decompresser() throws FileSystemUpdaterException {
        ZipInputStream zipIS = null;
        ZipEntry entry = null;

        try {
            zipIS = new ZipInputStream(new BufferedInputStream(new FileInputStream(majFile)));

            while ((entry = zipIS.getNextEntry()) != null) {
                // The info file describes the update and is not installed.
                if ("_aupService.txt".equals(entry.getName())) {
                    continue;
                }
                logger.info("Décompression de ZipEntry : " + entry.getName());
                if (entry.isDirectory()) {
                    updateDirectory(entry);
                } else {
                    updateFile(entry);
                }
            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException is caught ahead of IOException, its superclass, so that a
            // missing archive gets its own message.
            logger.severe("Problème d'accès au fichier [" + majFile.getAbsolutePath() + "] : " + e.getMessage());
            throw new FileSystemUpdaterException("Problème d'accès au fichier [" + majFile.getAbsolutePath() + "]", e);
        } catch (IOException e) {
            logger.severe("Problème E/S lors de la décompression du fichier [" + majFile.getAbsolutePath() + "] : " + e.getMessage());
            throw new FileSystemUpdaterException("Problème E/S lors de la décompression du fichier [" + majFile.getAbsolutePath() + "]", e);
        } finally {
            if (zipIS != null) {
                try {
                    zipIS.close();
                } catch (IOException e) {
                    // Extraction has already finished or failed at this point, so a close failure
                    // is only logged.
                    logger.warning("Problème d'E/S lors de la fermeture du flux de lecture sur l'archive [" + majFile.getAbsolutePath() + "] : " + e.getMessage());
                }
            }
        }
    }

    /**
     * Creates a directory entry's target together with its missing parents. An existing directory
     * is left as it is and is not recorded in the backup.
     */
    private void updateDirectory(ZipEntry entry) throws FileSystemUpdaterException {
        File dir = resoudreDansBaseDir(entry.getName());

        if (!dir.exists()) {
            logger.info("Création du répertoire : " + dir.getAbsolutePath());
            creationEnCascade(dir);
        } else {
            logger.info("Le répertoire existe déjà : " + dir.getAbsolutePath());
        }
    }

    /**
     * Overwrites or creates one file from an entry. An existing file must be readable and writable
     * and is archived first. A new file is marked for deletion, and its missing parent directories
     * are created and marked too. The content then replaces the whole file, because
     * FileOutputStream truncates on open.
     */
    private void updateFile(ZipEntry entry) throws FileSystemUpdaterException {
        InputStream in = null;
        OutputStream out = null;
        File file = resoudreDansBaseDir(entry.getName());

        try {
            if (file.exists()) {
                if (!file.canRead()) {
                    logger.severe("Le fichier [" + file.getAbsolutePath() + "] n'est pas accessible en lecture et ne peut être mis à jour depuis [" + entry.getName() + "]");
                    throw new FileSystemUpdaterException("Le fichier [" + file.getAbsolutePath() + "] n'est pas accessible en lecture et ne peut être mis à jour depuis [" + entry.getName() + "]");
                }

                if (!file.canWrite()) {
                    logger.severe("Le fichier [" + file.getAbsolutePath() + "] n'est pas accessible en écriture et ne peut être mis à jour depuis [" + entry.getName() + "]");
                    throw new FileSystemUpdaterException("Le fichier [" + file.getAbsolutePath() + "] n'est pas accessible en écriture et ne peut être mis à jour depuis [" + entry.getName() + "]");
                }

                if (createBackup) {
                    backup.archiver(baseDir, file);
                }

                logger.info("Modification du fichier : " + file.getAbsolutePath());
            } else {
                if (createBackup) {
                    backup.marquerPourSuppression(baseDir, file);
                }
                if (!file.getParentFile().exists()) {
                    creationEnCascade(file.getParentFile());
                }
                logger.info("Création du fichier : " + file.getAbsolutePath());
            }

            in = new BufferedInputStream(zipFile.getInputStream(entry));
            // Opened only after the backup copy above, because opening truncates the existing
            // file.
            out = new BufferedOutputStream(new FileOutputStream(file));

            IOUtils.copy(in, out);
        } catch (IOException e) {
            logger.severe("Problème d'E/S lors de la mise à jour du fichier [" + file.getAbsolutePath() + "] depuis [" + entry.getName() + "] : " + e.getMessage());
            throw new FileSystemUpdaterException("Problème d'E/S lors de la mise à jour du fichier [" + file.getAbsolutePath() + "] depuis [" + entry.getName() + "] : " + e.getMessage());
        } finally {
            // Both streams are closed whether or not the copy succeeded.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    logger.warning("Problème d'E/S lors de la fermeture du flux de lecture de l'entrée [" + entry.getName() + "] dans l'archive [" + majFile.getAbsolutePath() + "] : " + e.getMessage());

                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    logger.warning("Problème d'E/S lors de la fermeture du flux d'écriture sur le fichier [" + file.getAbsolutePath() + "] : " + e.getMessage());

                }
            }
        }
    }

    /**
     * Creates dir and any missing ancestors from the top down, marking each created directory for
     * deletion before recursing. For a/b/c under baseDir where only a exists, c is marked, then b
     * is marked and created, then c is created.
     */
    private void creationEnCascade(File dir) throws FileSystemUpdaterException {
        if (createBackup) {
            backup.marquerPourSuppression(baseDir, dir);
        }
        if (!dir.getParentFile().exists()) {
            creationEnCascade(dir.getParentFile());
        }
        logger.info("Création du répertoire " + dir.getAbsolutePath());
        // Every parent exists at this point, so mkdir creates just this one level; a false result
        // stops the run.
        if (!dir.mkdir()) {
            logger.severe("Impossible de créer le répertoire : " + dir.getAbsolutePath());
            throw new FileSystemUpdaterException("Impossible de créer le répertoire : " + dir.getAbsolutePath());
        }
    }

    /**
     * Rejects any name that lands outside baseDir once canonical paths resolve the .. segments.
     * With baseDir /opt/app, "../app2/x" becomes /opt/app2/x. That path fails because the prefix
     * tested is /opt/app/ with its trailing separator; a bare startsWith("/opt/app") would have
     * accepted it. A name resolving to baseDir itself is accepted.
     */
    private File resoudreDansBaseDir(String name) throws FileSystemUpdaterException {
        File file = new File(baseDir, name);
        try {
            String base = baseDir.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            if (!path.equals(base) && !path.startsWith(prefix)) {
                logger.severe("Le chemin [" + name + "] est situé en dehors du répertoire d'installation [" + baseDir.getAbsolutePath() + "]");
                throw new FileSystemUpdaterException("Le chemin [" + name + "] est situé en dehors du répertoire d'installation [" + baseDir.getAbsolutePath() + "]");
            }
        } catch (IOException e) {
            logger.severe("Problème d'E/S lors de la résolution du chemin [" + name + "] : " + e.getMessage());
            throw new FileSystemUpdaterException("Problème d'E/S lors de la résolution du chemin [" + name + "]", e);
        }
        return file;
    }

    /**
     * Returns null for a restoration run or before deployer has run.
     */
    public Backup getBackup() {
        return backup;
    }
}
