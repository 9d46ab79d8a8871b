/*
 * Prepares and starts AreaFSE. The constructor runs three steps in a fixed order: it finds the
 * install directory as the folder of the class-path jar that holds this class, reads the version
 * from the manifest of areaFseCore.jar in that folder, then loads the PostgreSQL JDBC driver. main
 * then deploys each zip found in the maj folder, in name order. Each deployment updates the files,
 * runs the majSql scripts in one transaction, runs the majCmd commands, then commits; on failure
 * it restores the files from the backup and rolls back. Finally, AreaFSE's jar is started in a
 * JarClassLoader.
 */
package com.welnovia.areafse.bootstrap;

import com.welnovia.areafse.bootstrap.exception.FatalError;
import com.welnovia.areafse.bootstrap.exception.ObsoleteFileException;
import com.welnovia.areafse.bootstrap.exception.VersionException;
import com.welnovia.areafse.bootstrap.parser.CommandExecutor;
import com.welnovia.areafse.bootstrap.parser.SQLExecutor;
import com.welnovia.areafse.bootstrap.utils.Constants;
import com.welnovia.areafse.bootstrap.utils.ExtensionFilenameFilter;
import com.welnovia.areafse.bootstrap.utils.FileUtils;
import com.welnovia.areafse.bootstrap.utils.JarClassLoader;
import com.welnovia.areafse.bootstrap.utils.Logging;
import com.welnovia.areafse.bootstrap.utils.UpdaterConfigurator;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/** D?termine la version courante d'AreaFSE et d?clenche la mise ? jour si un
 * fichier de partie est trouv??. R?alise ?galement des mise ? jour
 * totale */
public final class Bootstrap {

    /** Logger. */
    private static final Logger logger = Logger.getLogger(Bootstrap.class.getName());

    /** Constructeur.
     * @throws ClassNotFoundException */
    public Bootstrap() throws ClassNotFoundException {
        // On d?termine le r?pertoire de base
        determinerRepertoireRacine();
        // On d?termine la version du client AreaFSE
        determinerVersionAreaFSE();
        // On charge le driver postgres
        Class.forName("org.postgresql.Driver");
    }

    /** Rechercher des fichiers de mise ? jour totales puis les deploye si
     * besoin. */
    public File rechercherEtDeployerFichiersMaj() {
        // On cherche les fichiers de maj totale
        File ret = null;
        File majDir = null;
        try {
            // The maj folder is resolved against appDir, so the constructor must have set appDir
            // before this call.
            majDir = new File(appDir, "maj");
            if (majDir.exists()) {
                // On traite les fichiers maj zip trouv?s
                File[] majFiles = majDir.listFiles(new ExtensionFilenameFilter("zip"));
                // File ordering compares path names as strings, so the file name alone decides the
                // deployment order, e.g. maj_01.zip runs before maj_02.zip.
                Arrays.sort(majFiles); // Ordonne la liste par nom de fichier.
                // Pour chaque fichiers
                for (File majFile: majFiles) {
                    // A false result means a failed deployment whose restoration was attempted;
                    // the later archives are not tried, because they may depend on it.
                    if (!deployerMaj(majFile)) {
                        // Arr?t du traitement en cas d'?chec de la mise ?
                        // jour.
                        return ret;
                    }
                }
            }
        } finally {
            // The maj folder is deleted on every exit path, including a stopped loop or an
            // exception, so the same archives are not deployed again on the next start.
            if (majDir != null && majDir.exists()) FileUtils.remove(majDir);
        }
        return ret;
    }

    /** Deploye une archive de maj.
     * @param majFile Archive de maj. */
    private boolean deployerMaj(File majFile) {
        // success is read by the finally block, which keeps the backup folder only when the
        // deployment did not complete.
        boolean success = false;
        // enTransaction turns true only after the connection exists, so the commit and rollback
        // below can rely on c being non-null.
        boolean enTransaction = false;
        Connection c = null;
        FileSystemUpdater fsu = null;
        File sqlDir = null;
        File cmdDir = null;
        try {
            // On met a jour les fichiers
            fsu = new FileSystemUpdater(appDir, majFile);
            // The files are deployed first, so a backup exists before any SQL or command runs and
            // can be restored if one of them fails.
            fsu.deployer(currentVersion, true);

            // On r?p?rtoire des scripts SQL
            sqlDir = new File(appDir, "majSql");

            // The majSql folder is read only once the file deployment has ended; without it, no
            // connection is opened and no transaction is used.
            if (sqlDir.exists()) {
                // Connection ? la BDD qui sera utilis?e pour la plupart des
                // traitements
                StringBuilder urlBdd = new StringBuilder().append("jdbc:postgresql://")
                                                          .append(UpdaterConfigurator.getInstance().getHoteBDD())
                                                          .append(":")
                                                          .append(UpdaterConfigurator.getInstance().getPortBDD())
                                                          .append("/")
                                                          .append(UpdaterConfigurator.getInstance().getDbName())
                                                          .append("?jdbcCompliantTruncation=false");
                // The URL is built from the host, port and database name in the
                // UpdaterConfigurator settings; jdbcCompliantTruncation=false is passed as a query
                // parameter.
                c = DriverManager.getConnection(urlBdd.toString(),
                                                UpdaterConfigurator.getInstance().getDbUser(),
                                                UpdaterConfigurator.getInstance().getDbPass());
                // On execute les scripts SQL
                SQLExecutor sqlExec = new SQLExecutor(sqlDir);
                enTransaction = true;
                // With auto-commit off, every script in majSql joins one transaction, so a failure
                // later, even in a command, can still undo all of them.
                c.setAutoCommit(false); // Passe en mode transactionnel dans la
                                        // BDD
                sqlExec.executeAllFiles(c);
            }

            // On r?p?rtoire des commandes
            cmdDir = new File(appDir, "majCmd");

            if (cmdDir.exists()) {
                // On execute les commandes
                CommandExecutor cmdExec = new CommandExecutor(cmdDir);
                // Commands run inside the SQL transaction window, so a failing command also leads
                // to the rollback below.
                cmdExec.executeAllFiles();
            }

            if (enTransaction) {
                // The commit happens only after both the scripts and the commands have succeeded.
                c.commit(); // Commit final de la transaction
                logger.info("Transaction SQL valid\u00E9e");
            }
            logger.info("Le d\u00E9ploiement de la mise \u00E0 jour ["
                        + majFile.getAbsolutePath() + "] a r\u00E9ussi!!!");
            success = true;
        } catch (ObsoleteFileException e) {
            logger.warning("Le fichier ["
                           + majFile.getAbsolutePath() + "] est obsol\u00E8te et ignor\u00E9.");
            // An obsolete archive counts as handled: true lets the caller go on to the next
            // archive. The finally block still runs, and because success stays false the backup
            // folder is kept.
            return true;
        } catch (Throwable t) {
            // Any failure, including an Error, lands here, so the method returns false instead of
            // throwing, unless the restoration itself fails.
            FileSystemUpdater fsuBack = null;
            try {
                logger.log(Level.SEVERE, "La mise \u00E0 jour a \u00E9chou\u00E9 : " + t.getMessage(), t);
                // On tente une restauration totale
                if (fsu != null && fsu.getBackup() != null) {
                    logger.info("Restauration...");
                    // A backup only exists once the file deployment has started, so it is
                    // re-deployed from its own zip with the same current version to bring back the
                    // earlier files.
                    fsuBack = new FileSystemUpdater(appDir, fsu.getBackup().getBackupFile());
                    fsuBack.deployer(currentVersion, false);
                    if (enTransaction) {
                        // The files are restored before the database is rolled back; if the file
                        // restoration throws, the rollback is not reached and the FatalError path
                        // below is taken.
                        c.rollback(); // On annule les changements en DB
                                      // potentiels
                        logger.info("Transaction SQL annul\u00E9e");
                    }
                    logger.info("La restauration a r\u00E9ussi!!!");
                    String message = "ATTENTION : La mise \u00E0 jour ["
                                     + majFile.getAbsolutePath()
                                     + "] a \u00E9chou\u00E9."
                                     + Constants.EOL
                                     + "AreaFse a pu \u00EAtre restaur\u00E9."
                                     + Constants.EOL
                                     + Constants.EOL
                                     + "Contactez votre support pour r\u00E9soudre cette anomalie.";
                    // The dialog is modal, so the update flow waits here until the user closes the
                    // warning.
                    afficherConfirmation("AreaFse - Mise \u00E0 Jour", message, JOptionPane.WARNING_MESSAGE);
                } else {
                    // With no backup, the failure came before any file was changed, so there is
                    // nothing to restore; the method still returns false and stops the loop.
                    logger.info("Pas de restauration n\u00E9cessaire"
                                + " (la mise \u00E0 jour a \u00E9chou\u00E9"
                                + " avant le d\u00E9ploiement).");
                    String message = "ATTENTION : Le d\u00E9ploiement de la mise \u00E0 jour ["
                                     + majFile.getAbsolutePath()
                                     + "] n'a pas pu d\u00E9marrer."
                                     + Constants.EOL
                                     + Constants.EOL
                                     + "Contactez votre support pour r\u00E9soudre cette anomalie.";
                    afficherConfirmation("AreaFse - Mise \u00E0 Jour", message, JOptionPane.WARNING_MESSAGE);
                }
            } catch (Exception e) {
                logger.severe("La mise \u00E0 jour et sa restauration ont \u00E9chou\u00E9."
                              + " L'application risque d'\u00EAtre instable."
                              + " Veuillez-contacter votre administateur.");
                String message = "FATAL : La mise \u00E0 jour ["
                                 + majFile.getAbsolutePath()
                                 + "] et sa  \u00E9chou\u00E9."
                                 + Constants.EOL
                                 + "L'application AreaFse risque de ne pas fonctionner correctement."
                                 + Constants.EOL
                                 + Constants.EOL
                                 + "Contactez votre support pour r\u00E9soudre cette anomalie.";
                afficherConfirmation("AreaFse - Mise \u00E0 Jour", message, JOptionPane.ERROR_MESSAGE);
                // This FatalError leaves both deployerMaj and rechercherEtDeployerFichiersMaj, and
                // it is thrown only after the finally blocks have removed the work folders.
                throw new FatalError("La mise \u00E0 jour et sa restauration ont \u00E9chou\u00E9."
                                     + " L'application risque d'\u00EAtre instable."
                                     + " Veuillez-contacter votre administateur.", e);
            }
        } finally {
            if (c != null) {
                try {
                    // The connection is closed on every path, once the commit or rollback above
                    // has been attempted.
                    c.close();
                } catch (SQLException e) {
                    logger.warning("Probl\u00E8me SQL lors de la fermeture de la connexion : " + e.getMessage());
                }
            }
            // The script and command folders are deleted even after a failure, so they are not run
            // again with a later archive.
            if (sqlDir != null && sqlDir.exists()) FileUtils.remove(sqlDir);
            if (cmdDir != null && cmdDir.exists()) FileUtils.remove(cmdDir);
            // The backup folder is deleted only after a full success, so the data needed for a
            // later restoration survives any failed or obsolete run.
            if (success) {
                File backupDir = new File(appDir, "backup");
                if (backupDir.exists()) FileUtils.remove(backupDir);
            }
        }

        return success;
    }

    /** Point d'entr?e de l'auto-updater. */
    public static void main(String[] args) throws Throwable {
        Bootstrap updater = null;
        // Surcharge de la config loggin
        try {
            // On surcharge la configuration du logger
            Logging.setup();

            // The blank lines and the dashed line separate each start from the previous one in a
            // shared log.
            logger.info("");
            logger.info("");
            logger.info("------------------------------------------------------------------------------------");

            // On initialise l'auto-updater
            updater = new Bootstrap();

            // On recherche et on d?ploye des fichiers de mises ? jour
            // totales
            updater.rechercherEtDeployerFichiersMaj();

            logger.info("D\u00E9marrage d'AreaFSE...");
            // AreaFSE starts only after every archive was handled without a FatalError; a failed
            // but restored deployment still lets it start.
            updater.demarrerAreaFse();
        } catch (Throwable t) {
            // Only the message is logged here; the Throwable is rethrown unchanged, so the JVM
            // reports it with its stack trace.
            logger.severe(t.getMessage());
            throw t;
        }
    }

    /** D?marre AreaFSE. */
    private void demarrerAreaFse() {
        JarClassLoader cl = null;
        try {
            // The class loader is built on the URL of areaFseCore.jar, the same file whose
            // manifest gave the current version.
            cl = new JarClassLoader(areaFseFile.toURI().toURL());
            // The main class named by the loader is invoked with an empty argument array, so the
            // launcher's own arguments are not passed on.
            cl.invokeClass(cl.getMainClassName(), new String[0]);
        } catch (MalformedURLException e) {
            logger.severe("URL mal form\u00E9e lors du d\u00E9marrage d'AreaFSE : " + e.getMessage());
            // Each checked failure is wrapped in a FatalError that carries its cause, so main logs
            // it and rethrows it.
            throw new FatalError("URL mal form\u00E9e lors du d\u00E9marrage d'AreaFSE", e);
        } catch (ClassNotFoundException e) {
            logger.severe("Classe non trouv\u00E9e lors du d\u00E9marrage d'AreaFSE : " + e.getMessage());
            throw new FatalError("Classe non trouv\u00E9e lors du d\u00E9marrage d'AreaFSE", e);
        } catch (NoSuchMethodException e) {
            logger.severe("M\u00E9thode non trouv\u00E9e lors du d\u00E9marrage d'AreaFSE : " + e.getMessage());
            throw new FatalError("M\u00E9thode non trouv\u00E9e lors du d\u00E9marrage d'AreaFSE", e);
        } catch (InvocationTargetException e) {
            logger.severe("Probl\u00E8me d'invocation lors du d\u00E9marrage d'AreaFSE : " + e.getMessage());
            throw new FatalError("Probl\u00E8me d'invocation lors du d\u00E9marrage d'AreaFSE", e);
        } catch (IOException e) {
            logger.severe("Probl\u00E8me d'E/S lors du d\u00E9marrage d'AreaFSE : " + e.getMessage());
            throw new FatalError("Probl\u00E8me d'E/S lors du d\u00E9marrage d'AreaFSE", e);
        }
    }

    /** R?p?rtoire d'installation d'AreaFSE. */
    private File appDir;

    /** Version d'AreaFSE. */
    private Version currentVersion;

    /** Fichier JAR d'AreaFSE. */
    private File areaFseFile;

    /** D?termine le r?pertoire racine de l'application. */
    private void determinerRepertoireRacine() {
        JarFile jarFile = null;
        // The class file path inside a jar, for example
        // com/welnovia/areafse/bootstrap/Bootstrap.class, identifies which classpath jar holds
        // the bootstrap.
        String classFilename = getClass().getName().replace('.', '/') + ".class";
        // Entries are split with the platform's path separator; when java.class.path is missing,
        // the single entry "." is used, which is not a jar and finds nothing.
        StringTokenizer classPath = new StringTokenizer(System.getProperty("java.class.path", "."),
                                                        System.getProperty("path.separator"));
        while (classPath.hasMoreTokens()) {
            String file = classPath.nextToken();
            // The suffix test is case-insensitive, so APP.JAR also counts, while directories and
            // other entries are skipped.
            if (file.toLowerCase().endsWith(".jar")) {
                try {
                    jarFile = new JarFile(file);
                    // The first jar that holds this class's file wins; appDir becomes that jar's
                    // absolute parent, e.g. /opt/app/boot.jar gives /opt/app.
                    if (jarFile.getEntry(classFilename) != null) {
                        // On d?termine le fichier jar d'AreaFSE
                        appDir = new File(file).getAbsoluteFile().getParentFile();

                        // Leaving the loop at the first match keeps a later jar holding the same
                        // class from replacing appDir; the finally block still closes this jar.
                        break;
                    }
                } catch (IOException e) {
                    // An unreadable jar only logs a warning, and the search goes on with the next
                    // class-path entry.
                    logger.warning("Probl\u00E8me d'E/S lors de l'analyse du JAR "
                                   + file + " : " + e.getMessage());
                } finally {
                    try {
                        if (jarFile != null) {
                            jarFile.close();
                        }
                    } catch (IOException e) {
                        logger.warning("Probl\u00E8me d'E/S lors de la fermeture du JAR "
                                       + file + " : " + e.getMessage());
                    }
                }
            }
        }
        // If no class-path jar held this class, appDir stays null, and the later steps cannot run,
        // so this error stops the constructor.
        if (appDir == null) {
            logger.severe("Impossible de localiser le r\u00E9pertoire contenant racine d'AreaFSE.");
            throw new FatalError("Impossible de localiser le r\u00E9pertoire contenant racine d'AreaFSE.");
        }
    }

    /** D?termine la version d'AreaFSE install?e en lisant l'attribut de
     * version dans le fichier MANIFEST de l'archive AreaFSE. */
    private void determinerVersionAreaFSE() {
        JarFile jarAF = null;

        // On d?termine le fichier jar d'AreaFSE
        areaFseFile = new File(appDir, "areaFseCore.jar");
        if (!areaFseFile.exists()) {
            logger.severe("Impossible de localiser " + areaFseFile.getName());
            throw new FatalError("Impossible de localiser " + areaFseFile.getName());
        }

        try {
            // On ouvre le fichier
            jarAF = new JarFile(areaFseFile);
            ZipEntry entry = jarAF.getEntry("META-INF/MANIFEST.MF");
            Manifest manif = new Manifest(jarAF.getInputStream(entry));

            // The version text is taken from the Implementation-Version main attribute of the
            // manifest; a missing attribute is fatal, because every later step needs
            // currentVersion.
            String ver = manif.getMainAttributes().getValue(Attributes.Name.IMPLEMENTATION_VERSION);
            if (ver == null) {
                logger.severe("Impossible de trouver la valeur de Implementation-Version dans "
                              + areaFseFile.getName());
                throw new FatalError("Impossible de trouver la valeur de Implementation-Version dans "
                                     + areaFseFile.getName());
            }
            // A text that Version rejects raises VersionException, which is turned into a
            // FatalError below.
            currentVersion = new Version(ver);
        } catch (IOException e) {
            logger.severe("Probl\u00E8me d'E/S lors de l'analyse de "
                          + areaFseFile.getName() + " : " + e.getMessage());
            throw new FatalError("Probl\u00E8me d'E/S lors de l'analyse de " + areaFseFile.getName(), e);
        } catch (VersionException e) {
            logger.severe("Probl\u00E8me dans le num\u00E9ro de version r\u00E9cup\u00E9r\u00E9"
                          + " dans " + areaFseFile.getName() + " : " + e.getMessage());
            throw new FatalError("Probl\u00E8me dans le num\u00E9ro de version r\u00E9cup\u00E9r\u00E9"
                                 + " dans " + areaFseFile.getName(), e);
        } finally {
            if (jarAF != null) {
                try {
                    jarAF.close();
                } catch (IOException e) {
                    logger.severe("Probl\u00E8me d'E/S lors de la fermeture du JAR "
                                  + areaFseFile.getName() + " : " + e.getMessage());
                    // A failure to close the jar is also fatal; thrown from finally, it replaces
                    // any exception already on its way out.
                    throw new FatalError("Probl\u00E8me d'E/S lors de la fermeture du JAR " + areaFseFile.getName(), e);
                }
            }
        }
    }

    /** Fenetre parente sans decoration des boites de dialogue de
     * afficherConfirmation(). */
    private class DummyJFrame extends JFrame {

        /** Pour la s?rialisation. */
        private static final long serialVersionUID = 1L;

        /** Constructeur. **/
        public DummyJFrame(String title) {
            super(title);
            // The frame has no border or title bar and is shown, so the dialog built on it has a
            // visible owner window.
            setUndecorated(true);
            setVisible(true);
            setLocationRelativeTo(null);
        }
    }

    /** Affiche un message de confirmation.
     * @param titre Titre du message.
     * @param message Message ? afficher. */
    private void afficherConfirmation(String titre, String message, int messageType) {
        JOptionPane pane = new JOptionPane(message, messageType, JOptionPane.DEFAULT_OPTION);
        DummyJFrame parent = new DummyJFrame(titre);
        // createDialog returns a modal dialog, so the setVisible call below blocks until the user
        // dismisses the message.
        JDialog dialog = pane.createDialog(parent, titre);
        dialog.setLocationRelativeTo(null);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Always-on-top keeps the message in front of other windows while no AreaFSE window exists
        // yet.
        dialog.setAlwaysOnTop(true);
        dialog.setVisible(true);
        // Both the dialog and its placeholder frame are disposed, so no window is left open when
        // the update flow continues.
        dialog.dispose();
        parent.dispose();
    }

    /** @return the appDir. */
    public File getAppDir() {
        return appDir;
    }

    /** @param appDir the appDir to set. */
    public void setAppDir(File appDir) {
        // The setters replace values computed by the constructor; a new appDir does not update
        // areaFseFile or currentVersion, which were derived from the old one.
        this.appDir = appDir;
    }

    /** @return the currentVersion. */
    public Version getCurrentVersion() {
        return currentVersion;
    }

    /** @param currentVersion the currentVersion to set. */
    public void setCurrentVersion(Version currentVersion) {
        this.currentVersion = currentVersion;
    }

    /** @return the areaFseFile. */
    public File getAreaFseFile() {
        return areaFseFile;
    }

    /** @param areaFseFile the areaFseFile to set. */
    public void setAreaFseFile(File areaFseFile) {
        this.areaFseFile = areaFseFile;
    }
}
