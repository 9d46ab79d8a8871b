/*
 * Checks /teletransmettre for a PS that uses AreaOnLine. A local AOL server is started on a free
 * port, and its URL is passed as urlWsAol before the program starts. The first test bills one
 * invoice, puts it in a lot and in a file, sends it, and expects msg_aller in state EXPEDIE. The
 * second creates another PS and calls the route with topEnvoyer set to 0, expecting only OK.
 */
package com.welnovia.areafse.connect.teletransmission;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.ProgrammeDeTest;
import com.welnovia.areafse.stubs.aol.AolStandIn;

import java.net.ServerSocket;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Télétransmission (/teletransmettre) d'un PS utilisateur d'AreaOnLine : émission des fichiers par les services
 * web AOL (serveur de remplacement sur 127.0.0.1) et lecture de sa boîte AOL.
 */
public class AolTeletransmissionTest {

	private static HttpServer aol;

	private static String idSession;

	@BeforeClass
	public static void demarrer() throws Exception {
		int port;
		// A ServerSocket on port 0 yields a free port number and is closed again so that
		// AolStandIn can bind that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		aol = AolStandIn.demarrer(port);
		Properties props = new Properties();
		props.setProperty("urlWsAol", "http://127.0.0.1:" + port + "/aol");
		ProgrammeDeTest.demarrer("areafse_test_teletrans_aol", props);
		idSession = PsDeTest.preparer("areafse_test_teletrans_aol", 0, 0, true);
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
		// The program is stopped before the AOL server, which is closed with a zero-second wait.
		aol.stop(0);
	}

	@Test
	public void fichierEmisParAreaOnLine() throws Exception {
		PsDeTest.facturer("000000061");
		assertEquals(CodeRetour.OK, PsDeTest.mettreEnLot(idSession).getCodeRetour());
		assertEquals(CodeRetour.OK, PsDeTest.mettreEnFichier(idSession).getCodeRetour());

		HTTPResponse reponse = ProgrammeDeTest.appeler("teletransmettre", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"topEnvoyer", "1");
		assertEquals(reponse.getLibRetour(), CodeRetour.OK, reponse.getCodeRetour());
		// The query has no filter and takes the state of the msg_aller row that PsDeTest.valeur
		// returns.
		assertEquals("EXPEDIE", PsDeTest.valeur("SELECT etat FROM msg_aller"));
	}

	@Test
	public void referentielMisAJourPourUnPsHorsTest() throws Exception {
		// identifiant ne commençant pas par 99 : authentification AreaOnLine à la création, puis mise à jour du référentiel
		PsDeTest.creerPs(idSession, "751234567", 0, 0, true);
		// Only the return code is checked here; no table is read after the call.
		HTTPResponse reponse = ProgrammeDeTest.appeler("teletransmettre", "idSession", idSession, "numIdentFact", "751234567",
				"topEnvoyer", "0");
		assertEquals(reponse.getLibRetour(), CodeRetour.OK, reponse.getCodeRetour());
	}
}
