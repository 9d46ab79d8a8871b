/*
 * Starts one test instance for the class under a dedicated name, then checks the session routes
 * through calls made with ProgrammeDeTest.appeler. A session id issued by ouvrirSession must pass
 * verifierSession, and an unknown id must be reported as not found.
 */
package com.welnovia.areafse.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Démarrage d'AreaFSE Connect comme le lanceur l'enchaîne (AreaFseConnect.init puis Jetty sur /areafse),
 * sur PostgreSQL et les bibliothèques FSV de remplacement, puis appels des routes de session.
 */
public class AreaFseConnectTest {

	@BeforeClass
	public static void demarrer() throws Exception {
		// Runs once before all tests, so both tests share the same started instance.
		ProgrammeDeTest.demarrer("areafse_test_connect", new Properties());
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
	}

	@Test
	public void ouvrirPuisVerifierSession() throws Exception {
		HTTPResponse ouverture = ProgrammeDeTest.appeler("ouvrirSession", "numIdentFact", "991234567");
		// The server's return label is the assertion message, so a failure shows why the call was
		// refused.
		assertEquals(ouverture.getLibRetour(), CodeRetour.OK, ouverture.getCodeRetour());
		assertNotNull(ouverture.getIdSession());

		// Sends the id returned by the opening call back as the idSession parameter.
		HTTPResponse verification = ProgrammeDeTest.appeler("verifierSession", "idSession", ouverture.getIdSession());
		assertEquals(verification.getLibRetour(), CodeRetour.OK, verification.getCodeRetour());
	}

	@Test
	public void verifierSessionInconnue() throws Exception {
		// An id that was never issued must give SESSION_INTROUVABLE, not OK.
		HTTPResponse verification = ProgrammeDeTest.appeler("verifierSession", "idSession", "session-inconnue");
		assertEquals(CodeRetour.SESSION_INTROUVABLE, verification.getCodeRetour());
	}
}
