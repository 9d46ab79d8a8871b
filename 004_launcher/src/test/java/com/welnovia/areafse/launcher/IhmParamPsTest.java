package com.welnovia.areafse.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * L'IHM (/areafse-ihm) dans le Jetty du lanceur : AreaFseLauncher est démarré dans son propre processus, depuis un
 * répertoire qui contient conf/areafse.properties (comme le fait le script de démarrage), sur une base PostgreSQL
 * propre au test. Le paramétrage d'un PS est écrit en base, puis l'écran paramPs.xhtml, qui le lit par l'API
 * (/areafse/recupererParamPS), doit l'afficher.
 */
public class IhmParamPsTest {

	private static final String BASE = "areafse_test_ihm";

	private static final String ID_FACT = "991234567";

	private static Process lanceur;

	private static File repertoire;

	private static String urlBase;

	@BeforeClass
	public static void demarrer() throws Exception {
		executerSql("DROP DATABASE IF EXISTS " + BASE + " WITH (FORCE)");
		executerSql("CREATE DATABASE " + BASE);

		// Configuration livrée avec le lanceur, sur la base du test, un port libre et un répertoire temporaire
		repertoire = Files.createTempDirectory("areafse-ihm").toFile();
		Properties props = new Properties();
		try (InputStream in = new FileInputStream("conf/areafse.properties")) {
			props.load(in);
		}
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		props.setProperty("portHTTP", String.valueOf(port));
		props.setProperty("baseBDD", BASE);
		props.setProperty("repApp", repertoire.getAbsolutePath());
		props.setProperty("repUser", repertoire.getAbsolutePath());
		File conf = new File(repertoire, "conf");
		conf.mkdirs();
		try (OutputStream out = new FileOutputStream(new File(conf, "areafse.properties"))) {
			props.store(out, null);
		}

		ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"--add-modules", "jdk.crypto.cryptoki",
				"--add-exports", "jdk.crypto.cryptoki/sun.security.pkcs11.wrapper=ALL-UNNAMED",
				"-Djava.awt.headless=true",
				"-cp", System.getProperty("java.class.path"),
				AreaFseLauncher.class.getName());
		pb.directory(repertoire);
		pb.redirectErrorStream(true);
		pb.redirectOutput(new File(repertoire, "lanceur.out"));
		lanceur = pb.start();

		urlBase = "http://127.0.0.1:" + port;
		long limite = System.currentTimeMillis() + 60000;
		while (true) {
			if (!lanceur.isAlive()) {
				fail("Le lanceur s'est arrêté : " + new String(Files.readAllBytes(new File(repertoire, "lanceur.out").toPath())));
			}
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(urlBase + "/areafse-ihm/erreur.xhtml").openConnection();
				if (c.getResponseCode() == 200) {
					break;
				}
			} catch (IOException e) {
				// serveur pas encore à l'écoute
			}
			if (System.currentTimeMillis() > limite) {
				fail("Le lanceur n'a pas démarré en une minute");
			}
			Thread.sleep(500);
		}
	}

	@AfterClass
	public static void arreter() throws Exception {
		if (lanceur != null) {
			lanceur.destroy();
			if (!lanceur.waitFor(30, TimeUnit.SECONDS)) {
				lanceur.destroyForcibly().waitFor();
			}
		}
		executerSql("DROP DATABASE IF EXISTS " + BASE + " WITH (FORCE)");
		FileUtils.deleteQuietly(repertoire);
	}

	@Test
	public void paramPsAfficheLeParametrageDuPs() throws Exception {
		// Compte PS et broche d'émission écrits en base (le lanceur a créé le schéma au démarrage)
		try (Connection cnx = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/" + BASE, "postgres", "postgres");
				PreparedStatement emet = cnx.prepareStatement("INSERT INTO param_emet (num_emet, type_emet, mode_fonc, bal_fact, smtp_url, pop3_url, pop3_login, pop3_pass,"
						+ " smtp_auth, smtp_ssl, compression, chiffrement, suppression_non_sv)"
						+ " VALUES (?, ?::type_emetteur, ?::mode_fonctionnement, ?, ?, ?, ?, ?, false, false, false, false, false)");
				PreparedStatement ps = cnx.prepareStatement("INSERT INTO param_ps (id_fact, code_spec, nb_max_fse_par_lot, num_emet,"
						+ " adr, desactiv_sts, maj_conventions, sts_affich_diag) VALUES (?, ?, ?, ?, false, false, false, false)")) {
			emet.setString(1, "00000" + ID_FACT);
			emet.setString(2, "TP");
			emet.setString(3, "SANS_OCT");
			emet.setString(4, "facturation@ps.example");
			emet.setString(5, "smtp.ps.example");
			emet.setString(6, "pop3.ps.example");
			emet.setString(7, "ps");
			emet.setString(8, "secret");
			emet.executeUpdate();
			ps.setString(1, ID_FACT);
			ps.setString(2, "01");
			ps.setInt(3, 50);
			ps.setString(4, "00000" + ID_FACT);
			ps.executeUpdate();
		}

		HttpURLConnection c = (HttpURLConnection) new URL(urlBase + "/areafse-ihm/paramPs.xhtml?idFact=" + ID_FACT).openConnection();
		assertEquals(200, c.getResponseCode());
		String page;
		try (InputStream in = c.getInputStream()) {
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(page, page.contains("id=\"paramPsForm:idFact\">" + ID_FACT + "<"));
		assertTrue(page, page.contains("id=\"paramPsForm:numEmet\">00000" + ID_FACT + "<"));
		assertTrue(page, page.contains("smtp.ps.example"));
		// Sans OCT : la partie OCT n'est pas rendue ; aucune erreur de connecteur
		assertFalse(page, page.contains("id=\"paramPsForm:oct\""));
		assertFalse(page, page.contains("PF('erreurMessageWdt').show()"));
	}

	private static void executerSql(String sql) throws Exception {
		try (Connection cnx = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "postgres");
				Statement st = cnx.createStatement()) {
			st.execute(sql);
		}
	}
}
