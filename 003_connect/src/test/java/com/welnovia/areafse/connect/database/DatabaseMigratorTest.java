/*
 * Checks that DatabaseMigrator.migrate can run twice on an empty PostgreSQL database and that the
 * second run leaves the same number of public-schema tables. Before the test, the class creates
 * the database through BaseDeTest and configures AreaFseConfigurator with its properties, so the
 * migrator works on it; the database is dropped afterwards.
 */
package com.welnovia.areafse.connect.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnovia.areafse.connect.BaseDeTest;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Les scripts de structure sont rejoués à chaque démarrage : deux passages sur une base vide doivent aboutir
 * à la même structure.
 */
public class DatabaseMigratorTest {

	private static final String BASE = "areafse_test_migrator";

	@BeforeClass
	public static void creerBase() throws Exception {
		BaseDeTest.creer(BASE);
		AreaFseConfigurator.getInstance().configurer(BaseDeTest.proprietes(BASE));
	}

	@AfterClass
	public static void supprimerBase() throws Exception {
		BaseDeTest.supprimer(BASE);
	}

	private static int nombreDeTables() throws Exception {
		// Counts tables over a separate JDBC connection to the same local database, independent of
		// the migrator's own connection.
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/" + BASE, "postgres", "postgres");
				Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT count(*) FROM information_schema.tables WHERE table_schema = 'public'")) {
			rs.next();
			return rs.getInt(1);
		}
	}

	@Test
	public void migrerDeuxFoisUneBaseVide() throws Exception {
		new DatabaseMigrator().migrate();
		int tables = nombreDeTables();
		assertTrue(tables > 0);

		new DatabaseMigrator().migrate();
		// Only the table count is compared; a second run that changed columns but not tables would
		// still pass.
		assertEquals(tables, nombreDeTables());
	}
}
