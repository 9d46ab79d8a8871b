package com.welnovia.areafse.launcher;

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
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

/**
 * AreaFseLauncher démarré dans son propre processus, depuis un répertoire temporaire qui contient
 * conf/areafse.properties (comme le fait le script de démarrage) : la configuration livrée avec le lanceur, sur une
 * base PostgreSQL propre au test et un port libre.
 */
final class LanceurDeTest {

	private final String base;

	private File repertoire;

	private Process lanceur;

	private String urlIhm;

	/**
	 * @param base nom de la base créée pour le test
	 */
	LanceurDeTest(String base) {
		this.base = base;
	}

	/** Crée la base, démarre le lanceur et attend (une minute au plus) que l'IHM réponde. */
	void demarrer() throws Exception {
		executerSql("DROP DATABASE IF EXISTS " + base + " WITH (FORCE)");
		executerSql("CREATE DATABASE " + base);

		repertoire = Files.createTempDirectory(base).toFile();
		Properties props = new Properties();
		try (InputStream in = new FileInputStream("conf/areafse.properties")) {
			props.load(in);
		}
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		props.setProperty("portHTTP", String.valueOf(port));
		props.setProperty("baseBDD", base);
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

		urlIhm = "http://127.0.0.1:" + port + "/areafse-ihm/";
		long limite = System.currentTimeMillis() + 60000;
		while (true) {
			if (!lanceur.isAlive()) {
				fail("Le lanceur s'est arrêté : " + new String(Files.readAllBytes(new File(repertoire, "lanceur.out").toPath())));
			}
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(urlIhm + "erreur.xhtml").openConnection();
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

	/** Arrête le lanceur, supprime la base et le répertoire. */
	void arreter() throws Exception {
		if (lanceur != null) {
			lanceur.destroy();
			if (!lanceur.waitFor(30, TimeUnit.SECONDS)) {
				lanceur.destroyForcibly().waitFor();
			}
		}
		executerSql("DROP DATABASE IF EXISTS " + base + " WITH (FORCE)");
		FileUtils.deleteQuietly(repertoire);
	}

	/** Adresse de l'IHM (/areafse-ihm/) du lanceur démarré. */
	String urlIhm() {
		return urlIhm;
	}

	Connection connexion() throws SQLException {
		return DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/" + base, "postgres", "postgres");
	}

	/**
	 * Écrit en base le compte PS (spécialité 01) et sa broche d'émission TP sans OCT, de numéro 00000 + idFact (le
	 * lanceur a créé le schéma au démarrage).
	 */
	void creerPs(String idFact) throws SQLException {
		try (Connection cnx = connexion();
				PreparedStatement emet = cnx.prepareStatement("INSERT INTO param_emet (num_emet, type_emet, mode_fonc, bal_fact, smtp_url,"
						+ " pop3_url, pop3_login, pop3_pass, smtp_auth, smtp_ssl, compression, chiffrement, suppression_non_sv) VALUES (?,"
						+ " 'TP'::type_emetteur, 'SANS_OCT'::mode_fonctionnement, 'facturation@ps.example', 'smtp.ps.example', 'pop3.ps.example',"
						+ " 'ps', 'secret', false, false, false, false, false)");
				PreparedStatement ps = cnx.prepareStatement("INSERT INTO param_ps (id_fact, code_spec, nb_max_fse_par_lot, num_emet,"
						+ " adr, desactiv_sts, maj_conventions, sts_affich_diag) VALUES (?, '01', 50, ?, false, false, false, false)")) {
			emet.setString(1, "00000" + idFact);
			emet.executeUpdate();
			ps.setString(1, idFact);
			ps.setString(2, "00000" + idFact);
			ps.executeUpdate();
		}
	}

	private static void executerSql(String sql) throws SQLException {
		try (Connection cnx = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "postgres");
				Statement st = cnx.createStatement()) {
			st.execute(sql);
		}
	}
}
