package com.welnovia.areafse.connect;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * Base PostgreSQL propre à un test (serveur 127.0.0.1:5432, rôle postgres), créée vide et supprimée ensuite.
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
		executer("DROP DATABASE IF EXISTS " + base + " WITH (FORCE)");
		executer("CREATE DATABASE " + base);
	}

	/** Supprime la base. */
	public static void supprimer(String base) throws SQLException {
		executer("DROP DATABASE IF EXISTS " + base + " WITH (FORCE)");
	}

	private static void executer(String sql) throws SQLException {
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "postgres");
				Statement s = c.createStatement()) {
			s.execute(sql);
		}
	}
}
