package com.welnovia.areafse.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.HeadlessException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Mises à jour déployées par le bootstrap sur un répertoire d'installation temporaire et la base
 * areafse_test_bootstrap (nommée dans src/test/resources/areafse.properties). */
public class BootstrapTest {

    /**
     * Local PostgreSQL server; executer and requete append a database name to this URL.
     */
    private static final String URL_BDD = "jdbc:postgresql://127.0.0.1:5432/";
    private static final String BASE = "areafse_test_bootstrap";

    /** Positionné par le main lancé depuis areaFseCore.jar. */
    private static boolean demarre;

    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards, so every test starts
     * from the same installation.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File appDir;

    /**
     * java.class.path as it was before installer replaced it.
     */
    private String classPath;

    /** Main-Class de l'areaFseCore.jar de test. */
    public static void main(String[] args) {
        // Only set when the bootstrap has launched areaFseCore.jar, whose Main-Class is this test
        // class.
        demarre = true;
    }

    @BeforeClass
    public static void creerBase() throws SQLException {
        // DROP comes first so that a database left over from an interrupted run does not make
        // CREATE DATABASE fail.
        executer("postgres", "DROP DATABASE IF EXISTS " + BASE);
        executer("postgres", "CREATE DATABASE " + BASE);
    }

    @AfterClass
    public static void supprimerBase() throws SQLException {
        executer("postgres", "DROP DATABASE IF EXISTS " + BASE);
    }

    /** Installation 6.0.0.0 : bootstrap.jar, areaFseCore.jar et deux fichiers. */
    @Before
    public void installer() throws IOException {
        appDir = tmp.getRoot();
        // Le bootstrap prend pour racine le répertoire du JAR du class-path qui contient Bootstrap.class.
        String classe = Bootstrap.class.getName().replace('.', '/') + ".class";
        // bootstrap.jar holds a single entry, Bootstrap.class copied from the test class path.
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(appDir, "bootstrap.jar")));
             InputStream in = Bootstrap.class.getResourceAsStream("/" + classe)) {
            jar.putNextEntry(new ZipEntry(classe));
            in.transferTo(jar);
        }
        // La Main-Class est trouvée par le chargeur parent du JarClassLoader (classes de test).
        Manifest manifeste = new Manifest();
        manifeste.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifeste.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, "6.0.0.0");
        manifeste.getMainAttributes().put(Attributes.Name.MAIN_CLASS, BootstrapTest.class.getName());
        new JarOutputStream(new FileOutputStream(new File(appDir, "areaFseCore.jar")), manifeste).close();
        // v1 is expected to be replaced by v2, kept in the backup, and restored when the update
        // fails.
        ecrire("bin/app.txt", "v1");
        // Listed after the version lines of _aupService.txt, so the update is expected to delete
        // it.
        ecrire("bin/obsolete.txt", "ancien");
        classPath = System.getProperty("java.class.path");
        // Must follow the save of classPath, otherwise restaurerClassPath would restore
        // bootstrap.jar's path.
        System.setProperty("java.class.path", new File(appDir, "bootstrap.jar").getPath());
    }

    @After
    public void restaurerClassPath() {
        System.setProperty("java.class.path", classPath);
    }

    @Test
    public void miseAJourAppliqueePuisAreaFseDemarre() throws Throwable {
        File backup = new File(appDir, "backup/backup_6_0_0_1_to6_0_0_0.zip");
        File copieBackup = new File(appDir, "copie-backup.zip");
        archive("maj/maj_6_0_0_1.zip",
                "_aupService.txt", "#VERSION N-1:6.0.0.0\n#VERSION N:6.0.0.1\nbin/obsolete.txt\n",
                "bin/app.txt", "v2",
                "bin/nouveau.txt", "nouveau",
                "majSql/001.sql", "CREATE TABLE maj_test (id int) <AF_SQL_QUERY_DELIMITER>\n/* valeur attendue */ INSERT INTO maj_test VALUES (42)"
                        + " <AF_SQL_QUERY_DELIMITER>\nUPDATE maj_test SET id = id + 1-- valeur attendue\n/* fin */\n",
                // La commande s'exécute une fois la sauvegarde écrite : elle la copie.
                "majCmd/001.exc", "EXECUTE cp " + backup.getPath() + " " + copieBackup.getPath());

        // Runs the whole bootstrap, including the launch of areaFseCore.jar that sets demarre.
        Bootstrap.main(new String[0]);

        assertEquals("v2", lire("bin/app.txt"));
        assertEquals("nouveau", lire("bin/nouveau.txt"));
        assertFalse(new File(appDir, "bin/obsolete.txt").exists());
        assertEquals("43", requete("SELECT id FROM maj_test"));
        // The copy made by the command shows the backup held the files as they were before the
        // update: app.txt at v1 and obsolete.txt still present.
        try (ZipFile z = new ZipFile(copieBackup)) {
            assertEquals("v1", new String(z.getInputStream(z.getEntry("bin/app.txt")).readAllBytes(), StandardCharsets.UTF_8));
            assertNotNull(z.getEntry("bin/obsolete.txt"));
        }
        // None of the work directories may remain after success, backup included, which is why the
        // command copied it first.
        for (String dir : new String[] {"maj", "majSql", "majCmd", "backup"}) {
            assertFalse(dir, new File(appDir, dir).exists());
        }
        assertTrue(demarre);
    }

    /** L'archive obsolète est ignorée sans arrêter le déploiement de l'archive suivante. */
    @Test
    public void archiveObsoleteIgnoree() throws Exception {
        archive("maj/maj_5_0_0_1.zip",
                "_aupService.txt", "#VERSION N-1:5.0.0.0\n#VERSION N:5.0.0.1\n",
                "bin/app.txt", "v0");
        archive("maj/maj_6_0_0_1.zip",
                "_aupService.txt", "#VERSION N-1:6.0.0.0\n#VERSION N:6.0.0.1\n",
                "bin/nouveau.txt", "nouveau");

        // Calls only the deployment step, so areaFseCore.jar is not launched here.
        new Bootstrap().rechercherEtDeployerFichiersMaj();

        assertEquals("v1", lire("bin/app.txt"));
        assertTrue("archive suivante non appliquée", new File(appDir, "bin/nouveau.txt").exists());
        assertFalse(new File(appDir, "backup").exists());
        assertFalse(new File(appDir, "maj").exists());
    }

    /** Une commande de la mise à jour qui écrit beaucoup sur sa sortie d'erreur ne bloque pas le déploiement. */
    @Test(timeout = 60000)
    public void commandeBavardeSurSortieErreurNeBloquePas() throws Exception {
        // The 60 second timeout turns a deployment that stalls on the command's output into a
        // failure instead of a hang.
        archive("maj/maj_6_0_0_1.zip",
                "_aupService.txt", "#VERSION N-1:6.0.0.0\n#VERSION N:6.0.0.1\n",
                "bin/app.txt", "v2",
                // Près d'un mégaoctet de journal JVM sur stderr, au-delà de la capacité du tube.
                "majCmd/001.exc", "EXECUTE " + System.getProperty("java.home") + "/bin/java -Xlog:all=debug:stderr -version");

        new Bootstrap().rechercherEtDeployerFichiersMaj();

        assertEquals("v2", lire("bin/app.txt"));
    }

    @Test
    public void scriptSqlEnEchecRestaureEtAnnule() throws Exception {
        // 001.sql succeeds but 002.sql refers to a missing table, so the second script fails after
        // the first has created maj_echec.
        archive("maj/maj_6_0_0_1.zip",
                "_aupService.txt", "#VERSION N-1:6.0.0.0\n#VERSION N:6.0.0.1\nbin/obsolete.txt\n",
                "bin/app.txt", "v2",
                "bin/nouveau.txt", "nouveau",
                "majSql/001.sql", "CREATE TABLE maj_echec (id int)",
                "majSql/002.sql", "INSERT INTO table_inexistante VALUES (1)");

        try {
            new Bootstrap().rechercherEtDeployerFichiersMaj();
        } catch (HeadlessException e) {
            // Sans écran, l'avertissement affiché après la restauration ne peut pas s'ouvrir.
        }

        // After restoration the files are back as before, the added file is gone, majSql is
        // removed and the backup zip is kept.
        assertEquals("v1", lire("bin/app.txt"));
        assertEquals("ancien", lire("bin/obsolete.txt"));
        assertFalse(new File(appDir, "bin/nouveau.txt").exists());
        assertFalse(new File(appDir, "majSql").exists());
        assertTrue(new File(appDir, "backup/backup_6_0_0_1_to6_0_0_0.zip").exists());
        // to_regclass gives NULL for a missing table, so null shows that the CREATE from 001.sql
        // did not persist.
        assertEquals(null, requete("SELECT to_regclass('maj_echec')::text"));
    }

    /**
     * Opens one connection per call; the CREATE and DROP go through the postgres database, since
     * PostgreSQL refuses to drop the database a session is connected to.
     */
    private static void executer(String base, String sql) throws SQLException {
        try (Connection c = DriverManager.getConnection(URL_BDD + base, "postgres", "postgres");
             Statement s = c.createStatement()) {
            s.execute(sql);
        }
    }

    /**
     * Returns the first column of the first row, as text, from the test database.
     */
    private static String requete(String sql) throws SQLException {
        try (Connection c = DriverManager.getConnection(URL_BDD + BASE, "postgres", "postgres");
             Statement s = c.createStatement();
             ResultSet rs = s.executeQuery(sql)) {
            rs.next();
            return rs.getString(1);
        }
    }

    /** Crée une archive zip ; les arguments vont par paires nom d'entrée, contenu. */
    private void archive(String nom, String... entrees) throws IOException {
        File zip = new File(appDir, nom);
        zip.getParentFile().mkdirs();
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            // Entries are written in argument order; an odd number of arguments throws
            // ArrayIndexOutOfBoundsException on the last name.
            for (int i = 0; i < entrees.length; i += 2) {
                zos.putNextEntry(new ZipEntry(entrees[i]));
                zos.write(entrees[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private void ecrire(String nom, String contenu) throws IOException {
        File f = new File(appDir, nom);
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), contenu);
    }

    private String lire(String nom) throws IOException {
        return Files.readString(new File(appDir, nom).toPath());
    }
}
