/*
 * Tests mailbox teletransmission for the PS of PsDeTest against a local GreenMail server and the
 * areafse_test_teletrans_mail database. demarrer starts the mail server and the program, creates
 * the PS with neither AreaOnLine nor SCOR, and writes the AMO certificate to disk. The tests run
 * in name order and build on each other. a_ sends the first lot. b_ acknowledges it with a
 * positive ARL built from the stored lot. c_ quarantines a plain mail and extracts it. d_ rejects
 * a second lot and asks for it to be rebuilt. e_ receives an RSP. f_ resends the first lot's ARL.
 * Incoming mail is placed straight into the mailbox with deliver; /teletransmettre with topEnvoyer
 * 0 then only fetches it by POP3 and processes it.
 */
package com.welnovia.areafse.connect.teletransmission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.welnovia.areafse.commons.dto.extract.autres.AutreRetourDto;
import com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto;
import com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto;
import com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto;
import com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.ProgrammeDeTest;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;

import java.io.File;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.util.ByteArrayDataSource;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Télétransmission (/teletransmettre) d'un PS utilisateur de la messagerie : émission SMTP des fichiers
 * vers GreenMail (127.0.0.1), réception POP3 des retours de sa boîte et traitement des ARL.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TeletransmissionTest {

	/**
	 * Started once in demarrer and stopped in arreter; a_ counts the messages it received.
	 */
	private static GreenMail greenMail;

	/**
	 * The PS mailbox; deliver puts mail into it directly, without SMTP.
	 */
	private static GreenMailUser boite;

	/**
	 * Opened by PsDeTest.preparer and shared by every test.
	 */
	private static String idSession;

	@BeforeClass
	public static void demarrer() throws Exception {
		// Each protocol gets its own free port, bound to 127.0.0.1.
		greenMail = new GreenMail(new ServerSetup[] { new ServerSetup(portLibre(), "127.0.0.1", ServerSetup.PROTOCOL_SMTP),
				new ServerSetup(portLibre(), "127.0.0.1", ServerSetup.PROTOCOL_POP3) });
		greenMail.start();
		boite = greenMail.setUser(PsDeTest.BAL, PsDeTest.BAL, "secret");
		// Must run before preparer, and with the same database name, which PsDeTest.valeur then
		// queries.
		ProgrammeDeTest.demarrer("areafse_test_teletrans_mail", new Properties());
		// The three-argument preparer gives a SANS_OCT emitter with SCOR inactive.
		idSession = PsDeTest.preparer("areafse_test_teletrans_mail", greenMail.getSmtp().getPort(), greenMail.getPop3().getPort());
		// Certificat de chiffrement des pièces jointes AMO, lu sur le disque avant l'annuaire LDAP
		File crypto = new File(AreaFseConfigurator.getInstance().getRepUser(), "crypto");
		crypto.mkdirs();
		// Written before any send, because the attachment is encrypted with this certificate.
		Files.write(new File(crypto, "amo_pj.test@test.rss.fr.crt").toPath(), certificat());
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
		greenMail.stop();
	}

	@Test
	public void a_fichierEmisParSmtp() throws Exception {
		// The invoice must be put in a lot and then in a file before /teletransmettre has anything
		// to send.
		PsDeTest.facturer("000000011");
		assertEquals(CodeRetour.OK, PsDeTest.mettreEnLot(idSession).getCodeRetour());
		assertEquals(CodeRetour.OK, PsDeTest.mettreEnFichier(idSession).getCodeRetour());

		HTTPResponse reponse = ProgrammeDeTest.appeler("teletransmettre", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"topEnvoyer", "1");
		assertEquals(reponse.getLibRetour(), CodeRetour.OK, reponse.getCodeRetour());
		MimeMessage[] recus = greenMail.getReceivedMessages();
		// Exactly one message, as only one file has been built so far.
		assertEquals(1, recus.length);
		// pièce jointe chiffrée avec le certificat du disque
		assertTrue(recus[0].getDescription(), recus[0].getDescription().endsWith("/K"));
		// msg_aller holds a single row here; valeur reads only the first row.
		assertEquals("EXPEDIE", PsDeTest.valeur("SELECT etat FROM msg_aller"));
	}

	@Test
	public void b_arlRecuParPop3EtTraite() throws Exception {
		// ARL positif (sans code traitement) du lot émis, dans la boîte du PS
		deposerArl("", "");

		HTTPResponse reponse = ProgrammeDeTest.appeler("teletransmettre", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"topEnvoyer", "0");
		assertEquals(reponse.getLibRetour(), CodeRetour.OK, reponse.getCodeRetour());
		// Only one lot exists at this point, so its state can be read without a filter.
		assertEquals("ARL_POSITIF", PsDeTest.valeur("SELECT etat FROM lot"));
		assertEquals("TRAITE", PsDeTest.valeur("SELECT etat FROM msg_retour"));
	}

	@Test
	public void c_messageNonSvMisEnQuarantaineEtExtrait() throws Exception {
		// A plain text mail, not an EDI return, which the program puts aside as NON_SV.
		MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
		message.setFrom(new InternetAddress("info@exemple.test"));
		message.setRecipient(Message.RecipientType.TO, new InternetAddress(PsDeTest.BAL));
		message.setSubject("Lettre d'information");
		message.setText("Bonjour");
		message.saveChanges();
		boite.deliver(message);
		assertEquals(CodeRetour.OK, ProgrammeDeTest.appeler("teletransmettre", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"topEnvoyer", "0").getCodeRetour());

		// The date in 2000 makes the extraction cover every return received so far.
		HTTPResponse extraction = ProgrammeDeTest.appeler("extraireAutresRetours", "idSession", idSession, "numIdentFact",
				PsDeTest.ID_FACT, "dateHeureDerniereGeneration", "20000101000000");
		assertEquals(extraction.getLibRetour(), CodeRetour.OK, extraction.getCodeRetour());
		AutreRetourDto quarantaine = null;
		// If several entries are NON_SV, the last one in the list is kept.
		for (AutreRetourDto retour : ((ExtractionAutresRetoursDto) extraction.getData()).getListeAutreRetour()) {
			if (retour.getTypeRetour() == TypeFichierRetour.NON_SV) {
				quarantaine = retour;
			}
		}
		assertTrue(quarantaine.getLibelle(), quarantaine.getLibelle().contains("Lettre d'information"));

		// The idRetour from the extraction and the type NON_SV fetch the raw message back.
		HTTPResponse recuperation = ProgrammeDeTest.appeler("recupererRetour", "idSession", idSession, "numIdentFact",
				PsDeTest.ID_FACT, "idRetour", String.valueOf(quarantaine.getIdRetour()), "typeRetour", "NON_SV");
		assertEquals(recuperation.getLibRetour(), CodeRetour.OK, recuperation.getCodeRetour());
		RecuperationRetourDto retour = (RecuperationRetourDto) recuperation.getData();
		assertEquals("info@exemple.test", retour.getAdrEmet());
		// The content is decoded as ISO-8859-1, the charset the other helpers also use for mail
		// bodies.
		assertTrue(new String(retour.getContenu(), StandardCharsets.ISO_8859_1).contains("Bonjour"));
	}

	@Test
	public void d_lotArlNegatifAReconstituer() throws Exception {
		PsDeTest.facturer("000000012");
		assertEquals(CodeRetour.OK, PsDeTest.mettreEnLot(idSession).getCodeRetour());
		assertEquals(CodeRetour.OK, PsDeTest.mettreEnFichier(idSession).getCodeRetour());
		assertEquals(CodeRetour.OK, ProgrammeDeTest.appeler("teletransmettre", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"topEnvoyer", "1").getCodeRetour());
		// The first lot is already ARL_POSITIF, so the only lot still EXPEDIE is the new one;
		// reference and date are joined with ';' to serve as its key below.
		String refEtDate = PsDeTest.valeur("SELECT ref_lot || ';' || date_lot FROM lot WHERE etat = 'EXPEDIE'");
		// A non-empty code makes a negative ARL.
		deposerArl("1001", "Lot rejeté");
		assertEquals(CodeRetour.OK, ProgrammeDeTest.appeler("teletransmettre", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"topEnvoyer", "0").getCodeRetour());
		assertEquals("ARL_NEGATIF", PsDeTest.valeur("SELECT etat FROM lot WHERE ref_lot || ';' || date_lot = '" + refEtDate + "'"));

		// The lot key is split back into refLot and dateLot; topRefaireLot 1 asks for the lot to
		// be rebuilt, and its FSE becomes REFAIRE_LOT.
		HTTPResponse reponse = ProgrammeDeTest.appeler("traiterLotAReconstituer", "idSession", idSession, "numIdentFact",
				PsDeTest.ID_FACT, "refLot", refEtDate.split(";")[0], "dateLot", refEtDate.split(";")[1], "topRefaireLot", "1");
		assertEquals(reponse.getLibRetour(), CodeRetour.OK, reponse.getCodeRetour());
		assertEquals("REFAIRE_LOT", PsDeTest.valeur("SELECT etat FROM fse JOIN facture USING (cle_facture) WHERE num_facture = '000000012'"));
	}

	@Test
	public void e_rspRecuEtExtrait() throws Exception {
		// RSP NOEMIE minimal : en-tête 000, destinataire du règlement 040 (rupture 01) et sa fin 990, fin de fichier 999
		String rsp = String.format("%-128s", "00001" + "00000000751010" + "      " + "TP" + PsDeTest.NUM_EMET + "      " + "  " + "000042"
				+ "261212" + "0580")
				+ String.format("%-21s", "04001" + "000000" + PsDeTest.ID_FACT)
				+ String.format("%-43s", "99001" + String.format("%-17s", "") + "20261212" + "00000000000" + "P")
				+ String.format("%-128s", "999" + String.format("%52s", "") + "00000004" + String.format("%19s", "") + "000" + "00000000000P");
		// The subject and the file header both carry the file number 000042, which the extraction
		// must return.
		deposer("rsp@751.01.rss.fr", "RSP/" + PsDeTest.NUM_EMET + "/000042", "RSPTEST/NOEMIE", rsp);
		assertEquals(CodeRetour.OK, ProgrammeDeTest.appeler("teletransmettre", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"topEnvoyer", "0").getCodeRetour());

		HTTPResponse reponse = ProgrammeDeTest.appeler("extraireRSPs", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"dateHeureDerniereGeneration", "20000101000000");
		assertEquals(reponse.getLibRetour(), CodeRetour.OK, reponse.getCodeRetour());
		List<DestinataireRspDto> destinataires = ((ExtractionRspsDto) reponse.getData()).getListeDestRsp();
		// A single destination record, the 040 record for the PS.
		assertEquals(1, destinataires.size());
		assertEquals("000042", destinataires.get(0).getIdFic());
		assertEquals(PsDeTest.NUM_EMET, destinataires.get(0).getNumDestFic());
	}

	@Test
	public void f_arlEnDoubleMisEnQuarantaine() throws Exception {
		// second envoi de l'ARL du premier lot (même sujet), ici négatif : écarté, le lot reste ARL positif
		String lot = PsDeTest.valeur("SELECT ref_lot FROM lot WHERE etat = 'ARL_POSITIF'");
		// The subject is the same as the ARL from b_, so this second message is put in quarantine
		// and the lot state does not change.
		deposer("arl@751.01.rss.fr", "ARL/" + PsDeTest.NUM_EMET + "/" + lot, "ARLTEST/NOEMIE", "002;;;;;;;1;1001;Lot rejeté\n");
		assertEquals(CodeRetour.OK, ProgrammeDeTest.appeler("teletransmettre", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"topEnvoyer", "0").getCodeRetour());
		assertEquals("ARL_POSITIF", PsDeTest.valeur("SELECT etat FROM lot WHERE ref_lot = '" + lot + "'"));
		assertEquals("1", PsDeTest.valeur("SELECT count(*) FROM quarantaine WHERE lib_err LIKE '%même champ subject%'"));
	}

	/**
	 * Dépose dans la boîte du PS l'ARL du lot expédié (une ligne de 10 valeurs séparées par ';').
	 * @param codeTraitement code traitement (vide : ARL positif)
	 * @param libelle libellé du traitement
	 */
	private static void deposerArl(String codeTraitement, String libelle) throws Exception {
		// destinataire : celui de l'en-tête du fichier émis
		String[] l = PsDeTest.valeur("SELECT ref_lot || ';' || date_lot || ';' || type_emet_lot || ';' || emet_lot || ';'"
				+ " || convert_from(substring(contenu from 28 for 14), 'LATIN1') FROM lot JOIN fichier_lot USING (cle_lot)"
				+ " JOIN fichier_contenu USING (cle_fichier) WHERE lot.etat = 'EXPEDIE'").split(";");
		// The query behind l takes the one EXPEDIE lot and bytes 28 to 41 of its file; l[0] to
		// l[4] are reference, date, emitter type, emitter and destination. For deposerArl("1001",
		// "Lot rejeté") the line ends with ;1;1001;Lot rejeté, and the flag is 1 only when a code
		// is given. If more than one lot is EXPEDIE, only the first row returned is used.
		String arl = "001;" + l[1] + ";" + l[2] + ";" + l[3] + ";" + l[4] + ";" + l[0] + ";" + l[1] + ";" + (codeTraitement.isEmpty() ? "" : "1")
				+ ";" + codeTraitement + ";" + libelle + "\n";
		// The subject ARL/ plus emitter and lot reference is what f_ repeats to cause the
		// duplicate.
		deposer("arl@751.01.rss.fr", "ARL/" + PsDeTest.NUM_EMET + "/" + l[0], "ARLTEST/NOEMIE", arl);
	}

	/** Dépose dans la boîte du PS un retour EDI (en base64 : les espaces de fin d'enregistrement sont gardés). */
	private static void deposer(String emetteur, String sujet, String description, String contenu) throws Exception {
		MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
		message.setFrom(new InternetAddress(emetteur));
		message.setRecipient(Message.RecipientType.TO, new InternetAddress(PsDeTest.BAL));
		message.setSubject(sujet);
		// The body bytes are ISO-8859-1 with the EDI content type, so fixed-width records stay
		// byte for byte.
		message.setDataHandler(new DataHandler(new ByteArrayDataSource(contenu.getBytes(StandardCharsets.ISO_8859_1), "Application/EDI-consent")));
		message.setDescription(description);
		message.setHeader("Content-Transfer-Encoding", "base64");
		message.saveChanges();
		// The message goes straight into the mailbox, ready for the next POP3 fetch.
		boite.deliver(message);
	}

	private static int portLibre() throws Exception {
		// Port 0 lets the system pick a free port; the socket closes on return so GreenMail can
		// bind that number.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/** Certificat X.509 auto-signé (RSA 2048) fait avec BouncyCastle. */
	private static byte[] certificat() throws Exception {
		KeyPairGenerator generateur = KeyPairGenerator.getInstance("RSA");
		generateur.initialize(2048);
		KeyPair cles = generateur.generateKeyPair();
		// The CN matches the certificate file name written in demarrer.
		X500Name nom = new X500Name("CN=amo_pj.test@test.rss.fr");
		long maintenant = System.currentTimeMillis();
		// Self-signed, serial 1, valid from 24 hours before now to 24 hours after (86400000 ms),
		// returned DER-encoded.
		return new JcaX509v3CertificateBuilder(nom, BigInteger.ONE, new Date(maintenant - 86400000L),
				new Date(maintenant + 86400000L), nom, cles.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(cles.getPrivate())).getEncoded();
	}
}
