package com.welnovia.areafse.bootstrap;

import com.welnovia.areafse.bootstrap.exception.FileSystemUpdaterException;
import com.welnovia.areafse.bootstrap.utils.FileUtils;
import com.welnovia.areafse.bootstrap.utils.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Archive de sauvegarde conserv? pour la restauration d'AreaFSE en cas
 * d'?chec de la mise ? jour. */
public class Backup {

    /** Logger. */
    private static final Logger logger = Logger.getLogger(Backup.class.getName());

    /** Fichier de sauvegarde. */
    private File backupFile;

    /** Nom du fichier de sauvegarde. */
    private String backupName;

    /** Flux de scriture de l'archive. */
    private ZipOutputStream zipOS;

    /** Info de mise a jour avec les versions source et cible de la mise a
     * jour. En cas de restauration ce sera l'inverse. */
    private UpdateInfo backupInfo;

    /** Constructeur.
     * @param baseDir R?rpertoire de base d'AreaFSE.
     * @param updateInfo Info de mise ? jour.
     * @param currentVersion Version courante d'AreaFSE avant mise ? jour.
     * @throws FileSystemUpdaterException */
    public Backup(File baseDir, UpdateInfo updateInfo, Version currentVersion)
            throws FileSystemUpdaterException {
        // The record is built reversed: it goes from the target version back to the current one,
        // so deploying this archive later restores the pre-update state.
        backupInfo = new UpdateInfo(updateInfo.getTo(), currentVersion);
        // The name embeds both versions, for example backup_<to>_to<current>.zip, with each
        // version formatted by genererNomAvecUnderscore.
        backupName = genererNomArchiveBackup(updateInfo.getTo(), currentVersion);

        // Any existing backup directory is wiped first so that only the archive for this update
        // remains; if the wipe fails, the old content stays and only a warning is logged.
        File backupDir = new File(baseDir, "backup");
        if (!backupDir.exists()) {
            backupDir.mkdir();
        } else if (FileUtils.remove(backupDir)) {
            backupDir.mkdir();
        } else {
            logger.warning("Impossible de supprimer le r\u00e9pertoire : "
                           + backupDir.getAbsolutePath());
        }

        backupFile = new File(backupDir, backupName);
        try {
            // The stream stays open across every archiver call and is closed only by
            // finaliserBackup; the archive is incomplete until then.
            zipOS = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(backupFile)));
        } catch (FileNotFoundException e) {
            logger.severe("Probl\u00E8me de cr\u00E9ation du fichier de sauvegarde ["
                          + backupFile.getAbsolutePath()
                          + "] : " + e.getMessage());
            throw new FileSystemUpdaterException("Probl\u00E8me de cr\u00E9ation du fichier de sauvegarde ["
                                                 + backupFile.getAbsolutePath() + "]",
                                                 e);
        }
    }

    /** R?g?n?re le nom d'une archive ? partir d'une plage de version de mise ?
     * jour. */
    private String genererNomArchiveBackup(Version from, Version to) {
        return new StringBuilder().append("backup")
                                  .append('_')
                                  .append(from.genererNomAvecUnderscore())
                                  .append("_to")
                                  .append(to.genererNomAvecUnderscore())
                                  .append('.')
                                  .append("zip")
                                  .toString();
    }

    /** Ajoute un fichier ? l'archive de sauvegarde. L'ensemble des fichiers
     * doit au final correspondre exactement aux fichiers d'AreaFSE avant mise
     * ? jour.
     * @param baseDir R?pertoire de base d'AreaFSE.
     * @param file Fichier ? sauvegarder. */
    public void archiver(File baseDir, File file) throws FileSystemUpdaterException {
        InputStream in = null;
        try {
            logger.info("Archivage du " + (file.isDirectory() ? "r\u00E9pertoire" : "fichier")
                        + " " + file.getAbsolutePath());
            if (file.isDirectory()) {
                // A trailing slash marks a directory entry in the zip format, so empty directories
                // are also restored.
                zipOS.putNextEntry(new ZipEntry(FileUtils.makeRelative(baseDir, file) + "/"));
            } else {
                in = new BufferedInputStream(new FileInputStream(file));
                // Entry names are relative to baseDir so that the archive can be unpacked over any
                // installation root.
                zipOS.putNextEntry(new ZipEntry(FileUtils.makeRelative(baseDir, file)));
                IOUtils.copy(in, zipOS);
            }
        } catch (IOException e) {
            logger.severe("Probl\u00E8me d'E/S lors de l'archivage du "
                          + (file.isDirectory() ? "r\u00E9pertoire" : "fichier")
                          + " [" + file.getAbsolutePath()
                          + "] : " + e.getMessage());
            throw new FileSystemUpdaterException("Probl\u00E8me d'E/S lors de l'archivage du "
                                                 + (file.isDirectory() ? "r\u00E9pertoire" : "fichier")
                                                 + " [" + file.getAbsolutePath() + "]",
                                                 e);
        } finally {
            try {
                // closeEntry runs even after a failure so that the next entry can still be opened;
                // its own error is only logged, so the original exception is kept.
                zipOS.closeEntry();
            } catch (IOException e) {
                logger.warning("Probl\u00E8me d'E/S lors de la finalisation de l'entr\u00E9e"
                               + " dans l'archive ["
                               + file.getAbsolutePath() + "] : " + e.getMessage());
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                logger.warning("Probl\u00E8me d'E/S lors de la fermeture du flux"
                               + " de lecture sur le fichier ["
                               + file.getAbsolutePath() + "] : "
                               + e.getMessage());
            }
        }
    }

    /** Marque un fichier devant ?tre supprimer en cas de restauration.
     * @param baseDir R?pertoire de base d'AreaFSE.
     * @param file Fichier ? marquer pour suppression. */
    public void marquerPourSuppression(File baseDir, File file) {
        logger.info("Marquage du "
                    + (file.isDirectory() ? "r\u00E9pertoire" : "fichier pour suppression en cas de restauration")
                    + " " + file.getAbsolutePath());
        // Files added by the update do not exist in the backup, so restoring must delete them;
        // they are recorded by their relative path.
        backupInfo.getFilesToDelete().add(FileUtils.makeRelative(baseDir, file));
    }

    /** Finalise l'archive de sauvegarde en ajoutant l'info de mise ? jour. */
    public void finaliserBackup() throws FileSystemUpdaterException {
        try {
            // On ajoute la version dans l'archive de backup
            zipOS.putNextEntry(new ZipEntry("_aupService.txt"));
            backupInfo.writeTo(zipOS);
            zipOS.closeEntry();
            zipOS.close();
        } catch (IOException e) {
            logger.severe("Probl\u00E8me d'E/S lors de la fermeture du fichier de sauvegarde ["
                          + backupFile.getAbsolutePath() + "] : " + e.getMessage());
            throw new FileSystemUpdaterException("Probl\u00E8me d'E/S lors de la fermeture du fichier de sauvegarde ["
                                                 + backupFile.getAbsolutePath() + "]");
        }
    }

    /** @return Le fichier de sauvegarde. */
    public File getBackupFile() {
        return backupFile;
    }
}
