/*
 * Builds a fresh PostgreSQL database once per class, replays the SQL migration scripts into it,
 * then opens a JPA factory on it so the tests can drive the server beans against the real schema.
 * The static factory is shared: each test opens its own entity manager from it and closes it in a
 * finally block. Tests check four things: replaying the scripts changes nothing, an organism
 * round-trips through OrgaDestBean, a PS setting round-trips through ParamPsBean with fresh
 * reference counters, and an unknown prestation code is rejected. Rows written by one test stay in
 * the database for the others, so each test uses its own PS identifier.
 */
package com.welnovia.areafse.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.welnovia.areafse.commons.dto.facture.InfoPrestation;
import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.exception.PrestationInconnueException;
import com.welnovia.areafse.server.dao.ReferenceGenerator;
import com.welnovia.areafse.server.facturation.PrestationRules;
import com.welnovia.areafse.server.service.OrgaDestBean;
import com.welnovia.areafse.server.service.ParamPsBean;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.apache.commons.io.IOUtils;
import org.hibernate.ejb.HibernatePersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Unité de persistance "AreaFsePeristence-Local" sur le PostgreSQL local, schéma créé par les scripts
 * sql/ comme le fait DatabaseMigrator (003_connect), beans construits comme dans LocalServiceFactory.
 */
public class PersistanceServeurTest {

    /**
     * JDBC prefix; the database name is appended, either "postgres" for administration or BASE for
     * the test database.
     */
    private static final String HOTE = "jdbc:postgresql://127.0.0.1:5432/";
    private static final String BASE = "areafse_test_server";
    private static final String DELIMITEUR = "<AF_SQL_QUERY_DELIMITER>";
    /** Même liste et même ordre que DatabaseMigrator. */
    private static final String[] SCRIPTS = { "001__1.01.1.3", "002__1.01.1.4", "003__2.0.0.1", "004__2.0.0.2",
        "005__2.1.0.0", "006__2.1.0.2", "007__2.1.0.7", "008__2.1.0.8", "009__2.2.0.0_01_ADD7", "010__2.2.0.0_02_ADR",
        "011__2.2.0.2", "012__2.3.0.1", "013__2.4.0.0", "014__2.6.0.0", "015__2.7.0.0", "016__2.8.0.0", "017__2.9.0.0",
        "999__Archivage_Blobs_Scor", "999__Optimisation_Suite_Archivage_Scor" };

    private static EntityManagerFactory emf;

    @BeforeClass
    public static void creerBase() throws Exception {
        // Connects to the maintenance database, because PostgreSQL cannot drop or create the
        // database the session is connected to.
        try (Connection cnx = DriverManager.getConnection(HOTE + "postgres", "postgres", "postgres");
             Statement st = cnx.createStatement()) {
            // FORCE ends leftover sessions from an earlier run, so the drop does not fail and the
            // scripts always start from an empty schema.
            st.execute("DROP DATABASE IF EXISTS " + BASE + " WITH (FORCE)");
            st.execute("CREATE DATABASE " + BASE);
        }
        // The schema comes only from the scripts, and they run before the factory below is
        // created.
        jouerScripts();
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("javax.persistence.jdbc.driver", "org.postgresql.Driver");
        props.put("javax.persistence.jdbc.url", HOTE + BASE + "?jdbcCompliantTruncation=false");
        props.put("javax.persistence.jdbc.user", "postgres");
        props.put("javax.persistence.jdbc.password", "postgres");
        props.put("hibernate.show_sql", Boolean.FALSE);
        // Properties passed here override the JDBC settings of the named persistence unit,
        // pointing it at the test database.
        emf = new HibernatePersistence().createEntityManagerFactory("AreaFsePeristence-Local", props);
    }

    @AfterClass
    public static void fermer() {
        // The factory stays null if creerBase failed before creating it.
        if (emf != null) {
            emf.close();
        }
    }

    /** Découpe comme SqlScript : commentaires # et -- retirés, lignes jointes, séparation sur le délimiteur. */
    private static void jouerScripts() throws Exception {
        try (Connection cnx = connexion(); Statement st = cnx.createStatement()) {
            cnx.setAutoCommit(false);
            for (String script : SCRIPTS) {
                StringBuilder sql = new StringBuilder();
                try (InputStream in = PersistanceServeurTest.class.getClassLoader().getResourceAsStream("sql/" + script + ".sql")) {
                    for (String ligne : IOUtils.toString(in, StandardCharsets.UTF_8).split("\n")) {
                        // Each marker cuts the line at its first occurrence, applied one after
                        // another. For example, "CREATE TABLE t (a int) -- note" becomes "CREATE
                        // TABLE t (a int) ".
                        for (String cmt : new String[] { "#", "--", "/*" }) {
                            if (ligne.contains(cmt)) {
                                ligne = ligne.substring(0, ligne.indexOf(cmt));
                            }
                        }
                        // Lines are joined with a space, not a newline. Comments therefore have to
                        // be cut per line first; a "--" left in the joined text would swallow
                        // every statement after it.
                        sql.append(ligne).append(' ');
                    }
                }
                // Text after the last delimiter is often only whitespace, so blank pieces are
                // skipped instead of being sent as empty statements.
                for (String requete : sql.toString().split(DELIMITEUR)) {
                    if (!requete.trim().isEmpty()) {
                        st.execute(requete.trim());
                    }
                }
            }
            cnx.commit();
        }
    }

    private static Connection connexion() throws SQLException {
        return DriverManager.getConnection(HOTE + BASE, "postgres", "postgres");
    }

    /**
     * Returns "tables/enum types/columns/sequences" as one string. Tables, enums and columns are
     * counted in the public schema; sequences are counted across every schema.
     */
    private static String inventaire() throws SQLException {
        try (Connection cnx = connexion(); Statement st = cnx.createStatement();
             ResultSet rs = st.executeQuery("SELECT (SELECT count(*) FROM pg_tables WHERE schemaname = 'public')"
                 + " || '/' || (SELECT count(*) FROM pg_type t JOIN pg_namespace n ON n.oid = t.typnamespace"
                 + " WHERE n.nspname = 'public' AND t.typtype = 'e')"
                 + " || '/' || (SELECT count(*) FROM information_schema.columns WHERE table_schema = 'public')"
                 + " || '/' || (SELECT count(*) FROM pg_class WHERE relkind = 'S')")) {
            rs.next();
            return rs.getString(1);
        }
    }

    @Test
    public void scriptsRejouablesSansEffet() throws Exception {
        // The snapshot is taken after the first run from creerBase, so the second run must neither
        // fail nor add or remove anything.
        final String avant = inventaire();
        jouerScripts();
        assertEquals(avant, inventaire());
        // Keeps only the table and enum counts. For a value such as "80/33/500/20", the first
        // slash is at index 2 and the next at 5, so substring(0, 5) gives "80/33".
        assertEquals("80/33", avant.substring(0, avant.indexOf('/', avant.indexOf('/') + 1)));
    }

    @Test
    public void organismeCreePuisListe() {
        EntityManager em = emf.createEntityManager();
        try {
            OrgaDestDto orga = new OrgaDestDto();
            orga.setIdFact("111111111");
            orga.setGrandRegime("03");
            orga.setCaisseGestion("751");
            orga.setCentreGestion("0000");
            orga.setLibelle("CPAM PARIS");
            orga.setOrgaDest("751000000");
            new OrgaDestBean(em).creerOrgaDest(orga);

            // A second bean over the same entity manager lists by idFact. That identifier is used
            // only by this test, so exactly one row is expected.
            List<OrgaDestDto> liste = new OrgaDestBean(em).listerOrgaDest("111111111");
            assertEquals(1, liste.size());
            assertEquals("CPAM PARIS", liste.get(0).getLibelle());
            assertEquals("751", liste.get(0).getCaisseGestion());
        } finally {
            em.close();
        }
    }

    @Test
    public void parametragePsCreePuisRelu() throws Exception {
        try (Connection cnx = connexion(); Statement st = cnx.createStatement()) {
            // These rows are written through a separate autocommit JDBC connection, so they are
            // committed before the entity manager's own connection reads them.
            st.execute("INSERT INTO table_regles (code_spec, top_agrement, top_scor_cdrom) VALUES ('01', TRUE, FALSE)");
            for (String ref : new String[] { "ORGADEST", "CONVENTIONS", "REGROUPEMENTS", "CORRESPONDANCES", "CONV_AOL", "BDD_AREAFSE", "CONV_DRE", "REGROUP_DRE" }) {
                st.execute("INSERT INTO fichier_referentiel (nom_referentiel, version_ref, contenu) VALUES ('" + ref + "', '1', '')");
            }
        }
        EntityManager em = emf.createEntityManager();
        try {
            ParamEmetDto emet = new ParamEmetDto();
            emet.setNumEmet("22222222");
            emet.setTypeEmet(TypeEmetteur.TP);
            emet.setModeFonc(ModeFonctionnement.SANS_OCT);
            ParamPsDto ps = new ParamPsDto();
            ps.setIdFact("222222222");
            ps.setCodeSpec("01");
            ps.setNbMaxFseParLot(50);
            ps.setParamEmet(emet);
            new ParamPsBean(em).creerParamPs(ps);

            // Detaching everything makes the next read go to the database instead of returning the
            // entity just persisted.
            em.clear();
            ParamPsDto relu = new ParamPsBean(em).recupererParamPs("222222222");
            assertNotNull(relu);
            assertEquals(Integer.valueOf(50), relu.getNbMaxFseParLot());
            assertEquals(TypeEmetteur.TP, relu.getParamEmet().getTypeEmet());
            assertEquals(ModeFonctionnement.SANS_OCT, relu.getParamEmet().getModeFonc());

            // séquences du compte créées par le schéma à l'insertion
            em.getTransaction().begin();
            // Both counters are new for this account, so each first reference is "001". The lot
            // counter is keyed by the 9-digit PS identifier, the file counter by the 8-digit
            // emitter number.
            ReferenceGenerator references = new ReferenceGenerator(em);
            assertEquals("001", references.nextFseLotRef("222222222"));
            assertEquals("001", references.nextFichierRef("22222222"));
            em.getTransaction().commit();
        } finally {
            em.close();
        }
    }

    @Test
    public void codePrestationInconnuRejete() {
        EntityManager em = emf.createEntityManager();
        try {
            InfoPrestation acte = new InfoPrestation();
            acte.setCodePresta("XYZ");
            acte.setDateExec("20240115");
            // An exception is expected here; the fail call after it runs only if the code is
            // accepted.
            new PrestationRules(em).checkPrestationCode("01", acte);
            fail("code prestation inconnu accepté");
        } catch (PrestationInconnueException e) {
            // Only the message suffix is checked, so the wording before "[R1]" can change without
            // breaking the test.
            assertEquals(true, e.getMessage().endsWith("[R1]"));
        } finally {
            em.close();
        }
    }
}
