/*
 * Checks that a CESI claim report for a PS working in OCT mode goes out through the AOL web
 * services. Class setup starts a local AOL server through AolStandIn and points urlWsAol at it. It
 * then starts the program, switches the test PS to OCT_ECLATEMENT_SOURCE through modifierParamPS
 * and creates a claimable invoice. The single test sends the RO report and counts the rows in
 * state EXPEDIE.
 */
package com.welnovia.areafse.connect.suivitp;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.PartConcerneeCESI;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.ProgrammeDeTest;
import com.welnovia.areafse.stubs.aol.AolStandIn;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Rapport de réclamation CESI d'un utilisateur AreaOnLine (OCT AOL) : envoi par les services AOL (serveur de
 * remplacement sur 127.0.0.1) au lieu du SMTP.
 */
public class RapportCesiAolTest {

	private static final String BASE = "areafse_test_suivitp_cesiaol";

	private static HttpServer aol;

	private static String idSession;

	@BeforeClass
	public static void demarrer() throws Exception {
		// Port 0 lets AolStandIn bind any free port, and the real port is read back from the
		// server address, so the server has to be started before the URL is built.
		aol = AolStandIn.demarrer(0);
		Properties props = new Properties();
		props.setProperty("urlWsAol", "http://127.0.0.1:" + aol.getAddress().getPort() + "/aol");
		props.setProperty("dateCesiAmo", "20200101");
		props.setProperty("dateCesiAmc", "20200101");
		props.setProperty("delaiCesi", "30");
		// The properties are handed over when the program starts, so every one of them is set
		// before this call.
		ProgrammeDeTest.demarrer(BASE, props);
		idSession = DonneesSuiviTp.ouvrirSessionEtCreerPs(BASE, false, 25);
		ParamPsDto ps = DonneesSuiviTp.paramPs(false, 25);
		ParamEmetDto emet = ps.getParamEmet();
		emet.setModeFonc(ModeFonctionnement.OCT_ECLATEMENT_SOURCE);
		emet.setOctNumDest(ParamPsDto.SIREN_AREA + "00001");
		emet.setOctBalFact("aol@127.0.0.1");
		emet.setOctFseEnrichie(Boolean.FALSE);
		// The changed PS settings are sent back as XML. Any code other than OK fails setup, with
		// the server's message as the assertion text.
		HTTPResponse modification = ProgrammeDeTest.appeler("modifierParamPS", "idSession", idSession, "paramPS", DonneesSuiviTp.xml(ps));
		assertEquals(modification.getLibRetour(), CodeRetour.OK, modification.getCodeRetour());
		DonneesSuiviTp.creerFactureReclamable(BASE);
	}

	@AfterClass
	public static void arreter() throws Exception {
		// The program is stopped first, then the AOL server, with a zero-second wait for exchanges
		// still open.
		ProgrammeDeTest.arreter();
		aol.stop(0);
	}

	@Test
	public void envoyerRapportParAol() throws Exception {
		HTTPResponse envoi = RapportCesiTest.envoyer(idSession, PartConcerneeCESI.RO);
		assertEquals(envoi.getLibRetour(), CodeRetour.OK, envoi.getCodeRetour());
		// Exactly one row of cesi_rapport must be in state EXPEDIE after the send.
		assertEquals(1, DonneesSuiviTp.sql(BASE, "SELECT count(*) FROM cesi_rapport WHERE etat = 'EXPEDIE'"));
	}
}
