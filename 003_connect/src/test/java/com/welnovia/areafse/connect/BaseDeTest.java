package com.welnovia.areafse.connect;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * Base PostgreSQL propre à un test (serveur 127.0.0.1:5432, rôle postgres), créée vide et supprimée ensuite ; le
 * référentiel commun y est posé au besoin.
 */
public final class BaseDeTest {

	private BaseDeTest() {
	}

	/** Propriétés de configuration pointant sur la base. */
	public static Properties proprietes(String base) {
		Properties props = new Properties();
		props.setProperty("hoteBDD", "127.0.0.1");
		props.setProperty("portBDD", "5432");
		props.setProperty("baseBDD", base);
		props.setProperty("loginBDD", "postgres");
		props.setProperty("passBDD", "postgres");
		return props;
	}

	/** (Re)crée la base vide. */
	public static void creer(String base) throws SQLException {
		// WITH (FORCE) ends sessions still connected to the base, so a base left by an interrupted
		// run can be dropped before it is recreated empty.
		executer("DROP DATABASE IF EXISTS " + base + " WITH (FORCE)");
		executer("CREATE DATABASE " + base);
	}

	/** Supprime la base. */
	public static void supprimer(String base) throws SQLException {
		executer("DROP DATABASE IF EXISTS " + base + " WITH (FORCE)");
	}

	/**
	 * Pose le référentiel commun que la création d'un paramétrage PS demande et que les mises à jour du référentiel
	 * AreaOnLine livrent d'ordinaire (les identifiants en 99 ne les reçoivent pas) : les règles de la spécialité
	 * (agréée, sans SCOR sur CD-ROM) et les fichiers de référentiel, vides sauf ceux donnés.
	 * @param contenus noms de fichiers de référentiel et contenus (ISO-8859-1), alternés
	 */
	public static void poserReferentiel(String base, String codeSpec, String... contenus) throws SQLException {
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/" + base, "postgres", "postgres")) {
			try (PreparedStatement st = c.prepareStatement("INSERT INTO table_regles (code_spec, top_agrement, top_scor_cdrom) VALUES (?, TRUE, FALSE)")) {
				st.setString(1, codeSpec);
				st.execute();
			}
			try (PreparedStatement st = c.prepareStatement("INSERT INTO fichier_referentiel (nom_referentiel, version_ref, contenu) VALUES (CAST(? AS nom_referentiel), '1', ?)")) {
				// Every one of these eight files gets a row, version '1'; a file not named in
				// contenus is stored with empty content.
				for (String ref : new String[] { "ORGADEST", "CONVENTIONS", "REGROUPEMENTS", "CORRESPONDANCES", "CONV_AOL", "BDD_AREAFSE", "CONV_DRE", "REGROUP_DRE" }) {
					String contenu = "";
					for (int i = 0; i < contenus.length; i += 2) {
						// The last matching pair wins when a name is given twice. contenus[i + 1]
						// is read only on a match, so an unpaired trailing name throws only if it
						// is one of these files.
						contenu = ref.equals(contenus[i]) ? contenus[i + 1] : contenu;
					}
					st.setString(1, ref);
					// Stored as ISO-8859-1 bytes; characters outside that set become '?'.
					st.setBytes(2, contenu.getBytes(StandardCharsets.ISO_8859_1));
					st.execute();
				}
			}
		}
	}

	private static void executer(String sql) throws SQLException {
		// Connects to the postgres maintenance base, because a base cannot be created or dropped
		// over a connection to itself.
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "postgres");
				Statement s = c.createStatement()) {
			s.execute(sql);
		}
	}
}
