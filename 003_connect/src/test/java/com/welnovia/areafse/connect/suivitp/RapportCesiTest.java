/*
 * Tests the CESI report routes against a GreenMail SMTP server on a free local port and a
 * dedicated test base. demarrer starts GreenMail and writes a temporary cnda.ini with
 * activation=0. It then starts the program with CESI dates, a delay and that file, and creates a
 * session, a PS and a reclaimable invoice through DonneesSuiviTp. The tests share the mail server
 * and the base and may run in any order, so each compares counts taken before and after its own
 * call. parametresEnvoi builds the request that every send uses.
 */
package com.welnovia.areafse.connect.suivitp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.welnovia.areafse.commons.cesi.CesiRapportDto;
import com.welnovia.areafse.commons.cesi.RapportCesiDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRegion2016;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.PartConcerneeCESI;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse;
import com.welnovia.areafse.commons.misc.ListeCesiRapportDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.zip.GZIPInputStream;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Rapport de réclamation CESI : création et envoi par SMTP (GreenMail sur 127.0.0.1) pour une facture télétransmise dont la
 * part AMO est rejetée, puis consultation des rapports.
 */
public class RapportCesiTest {

	private static final String BASE = "areafse_test_suivitp_cesi";

	private static GreenMail greenMail;

	private static String idSession;

	/**
	 * Temporary cnda.ini whose path is passed as configCnda; modeTestCndaAltereLeMessage switches
	 * it to activation=1 and back.
	 */
	private static File cndaIni;

	@BeforeClass
	public static void demarrer() throws Exception {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// Listens on the port chosen just above; the same port is also passed to
		// DonneesSuiviTp.ouvrirSessionEtCreerPs.
		greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		greenMail.start();
		Properties props = new Properties();
		props.setProperty("dateCesiAmo", "20200101");
		props.setProperty("dateCesiAmc", "20200101");
		props.setProperty("delaiCesi", "30");
		cndaIni = File.createTempFile("cnda", ".ini");
		// Deleted when the JVM exits; it is written before the program starts, since its path is
		// part of the start properties.
		cndaIni.deleteOnExit();
		Files.write(cndaIni.toPath(), "activation=0\n".getBytes(StandardCharsets.ISO_8859_1));
		props.setProperty("configCnda", cndaIni.getAbsolutePath());
		ProgrammeDeTest.demarrer(BASE, props);
		idSession = DonneesSuiviTp.ouvrirSessionEtCreerPs(BASE, false, port);
		DonneesSuiviTp.creerFactureReclamable(BASE);
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
		greenMail.stop();
	}

	@Test
	public void envoyerPuisConsulterRapport() throws Exception {
		int recus = greenMail.getReceivedMessages().length;
		// Counts are taken first, since other tests may already have sent mail or expedited
		// reports.
		int expedies = DonneesSuiviTp.sql(BASE, "SELECT count(*) FROM cesi_rapport WHERE etat = 'EXPEDIE'");
		HTTPResponse envoi = envoyer(idSession, PartConcerneeCESI.RO);
		assertEquals(envoi.getLibRetour(), CodeRetour.OK, envoi.getCodeRetour());
		// Sending the RO part must add exactly one message and one EXPEDIE row.
		assertEquals(recus + 1, greenMail.getReceivedMessages().length);
		assertEquals(expedies + 1, DonneesSuiviTp.sql(BASE, "SELECT count(*) FROM cesi_rapport WHERE etat = 'EXPEDIE'"));

		// First page of up to ten reports with no filter; its first report must be for invoice
		// 000000001.
		HTTPResponse liste = ProgrammeDeTest.appeler("recupererListeCesiRapportServlet", "idSession", idSession, "numIdentFact",
				DonneesSuiviTp.ID_FACT, "first", "0", "pageSize", "10", "sortField", "", "sortOrder", "ASCENDING", "filters", "{}");
		assertEquals(liste.getLibRetour(), CodeRetour.OK, liste.getCodeRetour());
		RapportCesiDto rapport = ((ListeCesiRapportDto) liste.getData()).getRapportCesi().get(0);
		assertEquals("000000001", rapport.getNumFacture());

		HTTPResponse parCle = ProgrammeDeTest.appeler("recupererCesiRapportParCleServlet", "idSession", idSession, "numIdentFact",
				DonneesSuiviTp.ID_FACT, "cleRapportCesi", String.valueOf(rapport.getCleCesiRapport()));
		assertEquals(parCle.getLibRetour(), CodeRetour.OK, parCle.getCodeRetour());
		assertEquals("Retard de paiement", ((RapportCesiDto) parCle.getData()).getObjet());
		// The same report key asked for under another billing identifier must not come back with
		// OK.
		HTTPResponse autreIdFact = ProgrammeDeTest.appeler("recupererCesiRapportParCleServlet", "idSession", idSession, "numIdentFact",
				"991111111", "cleRapportCesi", String.valueOf(rapport.getCleCesiRapport()));
		assertNotEquals(autreIdFact.getLibRetour(), CodeRetour.OK, autreIdFact.getCodeRetour());
	}

	/**
	 * Mode test CNDA (cnda.ini, activation=1) : l'opérateur est interrogé (déport d'affichage) et, s'il répond OUI,
	 * le message part vide pour provoquer un rejet.
	 */
	@Test
	public void modeTestCndaAltereLeMessage() throws Exception {
		int recus = greenMail.getReceivedMessages().length;
		// Turned on only for this test; the finally block restores activation=0 even if an
		// assertion fails.
		Files.write(cndaIni.toPath(), "activation=1\n".getBytes(StandardCharsets.ISO_8859_1));
		try {
			// The raw XML is read because this first call stops at an operator question, with code
			// INTERACTION, instead of sending.
			String ecran = ProgrammeDeTest.appelerXml("envoyerRapportCesiServlet", parametresEnvoi(idSession, PartConcerneeCESI.RO));
			assertTrue(ecran, ecran.contains("<codeRetour>" + CodeRetour.INTERACTION.getCode() + "</codeRetour>")
					&& ecran.contains("Tests EV86"));
			OuiNonDeporteReponse oui = new OuiNonDeporteReponse();
			oui.setTopReponse(true);
			// The yes answer is turned into XML with the INTERACTION binding and sent on the same
			// session to finish the pending send.
			HTTPResponse envoi = ProgrammeDeTest.appeler("interagir", "idSession", idSession, "interaction", new String(
					XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(oui, BindingName.INTERACTION.getBindingName(),
							XMLFormatter.ENCODAGE_UTF_8), XMLFormatter.ENCODAGE_UTF_8));
			assertEquals(envoi.getLibRetour(), CodeRetour.OK, envoi.getCodeRetour());
		} finally {
			Files.write(cndaIni.toPath(), "activation=0\n".getBytes(StandardCharsets.ISO_8859_1));
		}
		// The message sent by this test is at index recus, the count taken before it.
		MimeMessage mail = greenMail.getReceivedMessages()[recus];
		byte[] contenu = mail.getInputStream().readAllBytes();
		// When the description ends in Z the content is unzipped first; in both cases the body
		// must be empty.
		if (mail.getDescription().endsWith("Z")) {
			contenu = new GZIPInputStream(new ByteArrayInputStream(contenu)).readAllBytes();
		}
		assertEquals(0, contenu.length);
	}

	/** La part AMC déjà payée n'est pas réclamable : rien n'est envoyé. */
	@Test
	public void partPayeeNonReclamable() throws Exception {
		int recus = greenMail.getReceivedMessages().length;
		HTTPResponse envoi = envoyer(idSession, PartConcerneeCESI.RC);
		// Besides the CESI code, the message must say the report is not possible, and no mail may
		// arrive.
		assertEquals(envoi.getLibRetour(), CodeRetour.CESI, envoi.getCodeRetour());
		assertTrue(envoi.getLibRetour().contains("n'est pas possible"));
		assertEquals(recus, greenMail.getReceivedMessages().length);
	}

	/**
	 * Package-visible so other tests in this package can send a report the same way.
	 */
	static HTTPResponse envoyer(String idSession, PartConcerneeCESI part) throws Exception {
		return ProgrammeDeTest.appeler("envoyerRapportCesiServlet", parametresEnvoi(idSession, part));
	}

	private static String[] parametresEnvoi(String idSession, PartConcerneeCESI part) throws Exception {
		CesiRapportDto rapport = new CesiRapportDto();
		rapport.setPart(part);
		rapport.setRegion(CodeRegion2016.ILE_DE_FRANCE);
		rapport.setMail("ps@127.0.0.1");
		rapport.setObjet("Retard de paiement");
		String xml = new String(XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(rapport, BindingName.CESI_RAPPORT.getBindingName(),
				XMLFormatter.ENCODAGE_UTF_8), XMLFormatter.ENCODAGE_UTF_8);
		// Alternating names and values; numFacture is the invoice number that the listing check
		// expects.
		return new String[] { "idSession", idSession, "numIdentFact", DonneesSuiviTp.ID_FACT, "numFacture", "000000001", "dateFacture",
				"20261201", "rapportCesi", xml, "nomEditeur", "WELNOVIA", "nomLogiciel", "AREAFSE", "versionLogiciel", "6.0.0" };
	}
}
