/*
 * Runs SCOR teletransmission end to end against a local GreenMail SMTP/POP3 server and the
 * areafse_test_scor database. demarrer starts the mail server and the test program with a
 * temporary repCdScor directory, creates the PS with SCOR active, then writes two self-signed
 * certificates into the user crypto directory. The tests run in name order and share the session
 * and database: a_ sends two SCOR lots by mail, and b_ switches the same PS to CD-ROM fallback and
 * answers the /teletransmettre screens through /interagir until an ISO image and a readme file
 * appear. facturerAvecPj takes each invoice from recording, through attaching a PDF, to a built
 * file.
 */
package com.welnovia.areafse.connect.teletransmission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamScorDto;
import com.welnovia.areafse.commons.dto.scor.ScorPjDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRegion2016;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.ModeActivationSCOR;
import com.welnovia.areafse.commons.enums.NaturePieceSCOR;
import com.welnovia.areafse.commons.enums.TypeDestinataireArlSCOR;
import com.welnovia.areafse.commons.enums.TypePieceSCOR;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ValeurParamSaisie;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.ProgrammeDeTest;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;

import java.io.File;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import javax.mail.internet.MimeMessage;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Télétransmission SCOR (/teletransmettre) : les pièces jointes d'une facture expédiée sont mises en lot SCOR puis
 * émises par SMTP vers GreenMail (127.0.0.1), ou, en mode repli CD-ROM, gravées en image ISO dans repCdScor.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScorTeletransmissionTest {

	/**
	 * Started once in demarrer and stopped in arreter; a_ reads the messages it received.
	 */
	private static GreenMail greenMail;

	/**
	 * Opened by PsDeTest.preparer in demarrer and passed to every service call of both tests.
	 */
	private static String idSession;

	/**
	 * Handed to the program as repCdScor; b_ expects exactly two files here, so nothing else may
	 * write into it.
	 */
	private static File repCd;

	/**
	 * Marks a response that waits for an operator answer; b_ matches it as text in the raw XML
	 * from appelerXml.
	 */
	private static final String INTERACTION = "<codeRetour>" + CodeRetour.INTERACTION.getCode() + "</codeRetour>";

	@BeforeClass
	public static void demarrer() throws Exception {
		greenMail = new GreenMail(new ServerSetup[] { new ServerSetup(portLibre(), "127.0.0.1", ServerSetup.PROTOCOL_SMTP),
				new ServerSetup(portLibre(), "127.0.0.1", ServerSetup.PROTOCOL_POP3) });
		greenMail.start();
		// The mailbox login matches the SMTP and POP3 login that PsDeTest.creerPs gives the
		// emitter, so the program can authenticate.
		greenMail.setUser(PsDeTest.BAL, PsDeTest.BAL, "secret");
		repCd = Files.createTempDirectory("areafse-cdscor").toFile();
		Properties props = new Properties();
		props.setProperty("repCdScor", repCd.getPath());
		// Must run before preparer, which calls services of the running program; the database name
		// must match the one given to preparer, since PsDeTest.valeur queries that base.
		ProgrammeDeTest.demarrer("areafse_test_scor", props);
		ParamScorDto scor = new ParamScorDto();
		scor.setMode(ModeActivationSCOR.SCOR);
		scor.setTypeDestArl(TypeDestinataireArlSCOR.PS);
		scor.setCodeRegion(CodeRegion2016.ILE_DE_FRANCE);
		// The PDF size limit is 16; the attachment built in facturerAvecPj is far shorter.
		scor.setTailleMaxPdf(16);
		// aol is false, so the emitter stays SANS_OCT and sends straight to the mailbox.
		idSession = PsDeTest.preparer("areafse_test_scor", greenMail.getSmtp().getPort(), greenMail.getPop3().getPort(), false, scor);
		// Certificats de chiffrement des FSE (AMO) et des pièces SCOR de la caisse 751, lus sur le disque
		File crypto = new File(AreaFseConfigurator.getInstance().getRepUser(), "crypto");
		crypto.mkdirs();
		// Written before any test sends, because the program reads encryption certificates from
		// disk; each file name is the recipient address followed by .crt.
		Files.write(new File(crypto, "amo_pj.test@test.rss.fr.crt").toPath(), certificat("amo_pj.test@test.rss.fr"));
		// Its CN is the address that a_ expects as recipient of the last message.
		Files.write(new File(crypto, "01.751@01.scor.rss.fr_test.crt").toPath(), certificat("01.751@01.scor.rss.fr"));
	}

	@AfterClass
	public static void arreter() throws Exception {
		// The program is stopped before the mail server it uses.
		ProgrammeDeTest.arreter();
		greenMail.stop();
	}

	@Test
	public void a_lotScorEmisParSmtp() throws Exception {
		// deux lots FSE expédiés ensemble : un lot SCOR chacun, le second numéroté à la suite du premier
		facturerAvecPj("000000021");
		facturerAvecPj("000000022");

		// topEnvoyer 1 sends everything built so far in one call.
		HTTPResponse reponse = ProgrammeDeTest.appeler("teletransmettre", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"topEnvoyer", "1");
		assertEquals(reponse.getLibRetour(), CodeRetour.OK, reponse.getCodeRetour());
		// right(identifiant, 5) keeps the lot sequence number, so the expected value reads as two
		// lots, 00001 then 00002, both EMIS.
		assertEquals("00001 EMIS,00002 EMIS", PsDeTest.valeur("SELECT string_agg(right(identifiant, 5) || ' ' || etat, ','"
				+ " ORDER BY identifiant) FROM scor_lot"));
		// Both identifiers share the same 14 characters from position 11, so they belong to one
		// group.
		assertEquals("1", PsDeTest.valeur("SELECT count(DISTINCT substr(identifiant, 11, 14)) FROM scor_lot"));
		assertEquals("EXPEDIE", PsDeTest.valeur("SELECT string_agg(DISTINCT etat::text, ',') FROM scor_msg_aller"));
		MimeMessage[] recus = greenMail.getReceivedMessages();
		// Four messages reach GreenMail for the two invoices; the last one, at index 3, goes to
		// the SCOR address of caisse 751.
		assertEquals(4, recus.length);
		assertEquals("01.751@01.scor.rss.fr", recus[3].getAllRecipients()[0].toString());
	}

	@Test
	public void b_repliCdRomGraveIso() throws Exception {
		// Depends on a_: it reuses the session and the PS, and reads its current parameters back
		// so that only the SCOR mode changes.
		ParamPsDto ps = (ParamPsDto) ProgrammeDeTest.appeler("recupererParamPS", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT)
				.getData();
		// règles de la spécialité livrées par le référentiel : repli CD-ROM permis
		PsDeTest.valeur("UPDATE table_regles SET top_scor_cdrom = TRUE RETURNING code_spec");
		ps.getParamScor().setMode(ModeActivationSCOR.REPLI_CDROM);
		// modifierParamPS takes the whole PS as an XML string, serialized with the PARAM_PS
		// binding in UTF-8.
		assertEquals(CodeRetour.OK, ProgrammeDeTest.appeler("modifierParamPS", "idSession", idSession, "paramPS", new String(
				XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(ps, BindingName.PARAM_PS.getBindingName(), "UTF-8"), "UTF-8"))
				.getCodeRetour());
		facturerAvecPj("000000023");

		// confirmation de l'opérateur, période du jour, puis information sur le fichier lisez-moi
		String ecran = ProgrammeDeTest.appelerXml("teletransmettre", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"topEnvoyer", "1");
		assertTrue(ecran, ecran.contains(INTERACTION) && ecran.contains("en attente de gravure"));
		OuiNonDeporteReponse oui = new OuiNonDeporteReponse();
		oui.setTopReponse(true);
		ecran = interagir(oui);
		assertTrue(ecran, ecran.contains(INTERACTION) && ecran.contains("Début :"));
		String jour = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		SaisiesDeporteReponse periode = new SaisiesDeporteReponse();
		// Inputs 1 and 2 are both set to today, so the period covers the invoice made above.
		periode.setSaisies(Arrays.asList(saisie(1, jour), saisie(2, jour)));
		ecran = interagir(periode);
		assertTrue(ecran, ecran.contains(INTERACTION) && ecran.contains("_lisezMoi.txt"));
		ecran = interagir(new MessageDeporteReponse());
		assertTrue(ecran, ecran.contains("<codeRetour>" + CodeRetour.OK.getCode() + "</codeRetour>"));

		String[] fichiers = repCd.list();
		// Sorted so that the order of the two file names is fixed before they are checked by
		// index.
		Arrays.sort(fichiers);
		assertEquals(Arrays.toString(fichiers), 2, fichiers.length);
		assertTrue(fichiers[0], fichiers[0].startsWith(PsDeTest.ID_FACT) && fichiers[0].endsWith(".iso"));
		assertTrue(fichiers[1], fichiers[1].endsWith("_lisezMoi.txt"));
		// The highest cle_scor_lot is the lot built in this test, which ends archived to CD.
		assertEquals("ARCHIVE_CD", PsDeTest.valeur("SELECT etat FROM scor_lot WHERE cle_scor_lot = (SELECT max(cle_scor_lot) FROM scor_lot)"));
	}

	/** Enregistre une facture, lui joint un PDF (/ajouterPJ), la met en lot et en fichier. */
	private static void facturerAvecPj(String numFacture) throws Exception {
		PsDeTest.facturer(numFacture);
		ScorPjDto pj = new ScorPjDto();
		pj.setNature(NaturePieceSCOR.PREV);
		pj.setType(TypePieceSCOR.PDF);
		pj.setDateConstitution(DateUtil.formaterAAAAMMJJHHmmss(new Date()));
		pj.setIdFactResponsable(PsDeTest.ID_FACT);
		// The content is a short byte string that only starts with a PDF header.
		pj.setContenu("%PDF-1.4 ordonnance".getBytes("ISO-8859-1"));
		// The invoice is identified by its number and today's date, the same date
		// PsDeTest.facturer stores.
		HTTPResponse ajout = ProgrammeDeTest.appeler("ajouterPJ", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT, "numFacture",
				numFacture, "dateFacture", DateUtil.formaterAAAAMMJJ(new Date()), "pj", new String(XMLFormatter
						.ObjectToXmlAvecEncodageAsByteArray(pj, BindingName.SCOR_PJ.getBindingName(), XMLFormatter.ENCODAGE_UTF_8),
						XMLFormatter.ENCODAGE_UTF_8));
		assertEquals(ajout.getLibRetour(), CodeRetour.OK, ajout.getCodeRetour());
		// agrément sur 12 caractères : identifiant (8) et version (4) du logiciel dans l'enveloppe SCOR
		assertEquals(CodeRetour.OK, ProgrammeDeTest.appeler("mettreEnLot", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"nomRessLect", "PCSC", "slotCPS", "LECTEUR_PS", "codePorteurPS", "1234", "numAgrement", "AREAFSE60600", "numSituation", "1")
				.getCodeRetour());
		// Builds the file from the lot, ready for /teletransmettre.
		assertEquals(CodeRetour.OK, PsDeTest.mettreEnFichier(idSession).getCodeRetour());
	}

	/** Répond à l'écran en cours par /interagir et rend le XML de la réponse (écran suivant ou fin). */
	private static String interagir(Object reponse) throws Exception {
		// The answer object is serialized with the INTERACTION binding; the returned XML is either
		// the next screen or the final result.
		return ProgrammeDeTest.appelerXml("interagir", "idSession", idSession, "interaction", new String(
				XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(reponse, BindingName.INTERACTION.getBindingName(),
						XMLFormatter.ENCODAGE_UTF_8), XMLFormatter.ENCODAGE_UTF_8));
	}

	private static ValeurParamSaisie saisie(int id, String valeur) {
		ValeurParamSaisie saisie = new ValeurParamSaisie();
		saisie.setId(id);
		saisie.setValeur(valeur);
		return saisie;
	}

	private static int portLibre() throws Exception {
		// Port 0 lets the system choose a free port; the socket is closed on return so GreenMail
		// can bind that number.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/** Certificat X.509 auto-signé (RSA 2048) fait avec BouncyCastle. */
	private static byte[] certificat(String cn) throws Exception {
		KeyPairGenerator generateur = KeyPairGenerator.getInstance("RSA");
		generateur.initialize(2048);
		KeyPair cles = generateur.generateKeyPair();
		X500Name nom = new X500Name("CN=" + cn);
		long maintenant = System.currentTimeMillis();
		// Issuer and subject are the same name, so the certificate is self-signed; serial 1, valid
		// from 24 hours before now to 24 hours after (86400000 ms), returned DER-encoded.
		return new JcaX509v3CertificateBuilder(nom, BigInteger.ONE, new Date(maintenant - 86400000L),
				new Date(maintenant + 86400000L), nom, cles.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(cles.getPrivate())).getEncoded();
	}
}
