/*
 * Checks two read-only list endpoints called without a facturation identifier: the correspondences
 * list and the exoneration labels of table 50x filtered by regime. The exoneration rows are
 * inserted straight into the test database before the tests run. The correspondences are expected
 * to come from the PS creation at startup.
 */
package com.welnovia.areafse.connect.referentiel;

import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.appelerXml;
import static org.junit.Assert.assertTrue;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Listes en lecture seule : /recupererListeCorrespondances (fichier-type importé à la création du PS) et
 * /recupererListeLibellesTauxExonerations (table 50x, filtrée par régime).
 */
public class ListesReferentielTest {

	private static final String BASE = "areafse_test_referentiel_listes";

	@BeforeClass
	public static void demarrer() throws Exception {
		ReferentielDeTest.demarrer(BASE, new Properties(), true);
		// Connects with JDBC to the PostgreSQL database that the program was started on, using the
		// same BASE name. This lets the rows be inserted without any service endpoint.
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/" + BASE, "postgres", "postgres");
				PreparedStatement st = c.prepareStatement("INSERT INTO table_50_x (code_situation, libelle, liste_regime) VALUES (?, ?, ?)")) {
			// liste_regime holds pipe-delimited regime codes. Regime 02 appears in "|01|02|" but
			// not in "|04|", so only the general exoneration should be returned for it.
			for (String[] ligne : new String[][] { { "1", "EXONERATION GENERALE", "|01|02|" }, { "2", "EXONERATION MINES", "|04|" } }) {
				st.setString(1, ligne[0]);
				st.setString(2, ligne[1]);
				st.setString(3, ligne[2]);
				st.execute();
			}
		}
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
	}

	@Test
	public void correspondancesImporteesALaCreationDuPs() throws Exception {
		// Success means both an OK return code and the expected label in the raw XML.
		String xml = appelerXml("recupererListeCorrespondances");
		assertTrue(xml, xml.contains("<codeRetour>" + CodeRetour.OK.getCode() + "</codeRetour>") && xml.contains("MUTUELLE CORRESPONDANTE"));
	}

	@Test
	public void libellesExonerationDuRegime() throws Exception {
		String xml = appelerXml("recupererListeLibellesTauxExonerations", "regime", "02");
		assertTrue(xml, xml.contains("<codeRetour>" + CodeRetour.OK.getCode() + "</codeRetour>") && xml.contains("EXONERATION GENERALE")
				&& !xml.contains("EXONERATION MINES"));
	}
}
