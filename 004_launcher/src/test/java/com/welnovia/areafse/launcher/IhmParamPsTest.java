package com.welnovia.areafse.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

	private static LanceurDeTest lanceur;

	@BeforeClass
	public static void demarrer() throws Exception {
		lanceur = new LanceurDeTest(BASE);
		lanceur.demarrer();
	}

	@AfterClass
	public static void arreter() throws Exception {
		if (lanceur != null) {
			lanceur.arreter();
		}
	}

	@Test
	public void paramPsAfficheLeParametrageDuPs() throws Exception {
		// Compte PS et broche d'émission écrits en base
		lanceur.creerPs(ID_FACT);

		HttpURLConnection c = (HttpURLConnection) new URL(lanceur.urlIhm() + "paramPs.xhtml?idFact=" + ID_FACT).openConnection();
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
}
