/*
 * Tests the CNDA tools: extraction, reading and replacing the B2 file, and B2 and SCOR anomalies.
 * All work on lots that startup writes straight into the database. Lot 001 gets an invoice with
 * its FSE, a file holding a three-record B2, an outgoing message and a SCOR archive with two
 * entries. Lot 002 gets only a SCOR archive holding a serialised SEH header. The tests call the
 * routes and read return codes and contents from the raw XML with element. Shared rows are changed
 * by the anomaly tests: the B2 test writes the original b2 back, and the two SCOR anomalies act on
 * different lots.
 */
package com.welnovia.areafse.connect.suivitp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnovia.areafse.commons.dto.cnda.FichierB2;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.seh.entscanordo.Agrement;
import com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST;
import com.welnovia.areafse.commons.seh.entscanordo.Emetteur;
import com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo;
import com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS;
import com.welnovia.areafse.commons.seh.entscanordo.Recepteur;
import com.welnovia.areafse.commons.seh.entscanordo.Telecommunication;
import com.welnovia.areafse.commons.seh.entscanordo.Trace;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Outils de test CNDA sur un lot en attente d'envoi posé comme la mise en lot et la mise en fichier l'enregistrent :
 * extraction, récupération et modification du fichier B2, anomalies B2 et SCOR. L'IHM ne lit pas ces réponses : elles sont
 * lues dans le XML de la liaison HTTPResponse.
 */
public class CndaTest {

	/**
	 * Used both to start the program and to open the direct SQL connections, so both reach the
	 * same database.
	 */
	private static final String BASE = "areafse_test_suivitp_cnda";

	private static String idSession;

	/**
	 * Expected B2 content. It is what is stored at startup, and it is written back by the B2 test
	 * after its anomaly.
	 */
	private static byte[] b2;

	@BeforeClass
	public static void demarrer() throws Exception {
		ProgrammeDeTest.demarrer(BASE, new Properties());
		// No SCOR in the PS settings. The SCOR rows are written directly below.
		idSession = DonneesSuiviTp.ouvrirSessionEtCreerPs(BASE, false, 25);
		int cleFacture = DonneesSuiviTp.creerFacture(BASE, "000000001", "20261201");
		// creerFacture already wrote the FSE, so its key is read back to link it to the lot.
		int cleFse = DonneesSuiviTp.sql(BASE, "SELECT cle_fse FROM fse WHERE cle_facture = ?", cleFacture);
		// Lot reference 001 and this lot date are the refLot and dateLot the routes use to find
		// the lot.
		int cleLot = DonneesSuiviTp.sql(BASE, "INSERT INTO lot (disc_lot, etat, id_fact, ref_lot, date_lot, nb_fact, jpa_version)"
				+ " VALUES ('LOT_FSE', 'FICHIER'::etat_lot, ?, '001', '20261201', 1, 0) RETURNING cle_lot", DonneesSuiviTp.ID_FACT);
		DonneesSuiviTp.sql(BASE, "INSERT INTO lot_fse (cle_fse, cle_lot) VALUES (?, ?)", cleFse, cleLot);
		// FIC00001 is the file name expected as the third field of the extracted line.
		int cleFichier = DonneesSuiviTp.sql(BASE, "INSERT INTO fichier (disc_fichier, etat, date_fic, nom_fic, jpa_version)"
				+ " VALUES ('FICHIER_FSE', 'FICHIER'::etat_fichier, '20261201', 'FIC00001', 0) RETURNING cle_fichier");
		DonneesSuiviTp.sql(BASE, "INSERT INTO fichier_lot (cle_lot, cle_fichier) VALUES (?, ?)", cleLot, cleFichier);
		// fichier B2 : enregistrement 000 (type émetteur, émetteur, type destinataire, destinataire, application, norme)
		b2 = new byte[128 * 3];
		// Three 128-byte records, all spaces to start with.
		Arrays.fill(b2, (byte) ' ');
		// The header is 5+5+9+6+2+14+6+2 = 49 bytes, so the rest of the first 128-byte record
		// stays spaces, including offsets 65 and 66 that the B2 anomaly changes.
		byte[] entete = ("000TP" + "00000" + DonneesSuiviTp.ID_FACT + "      " + "CP" + "00000199100000" + "      " + "SP").getBytes("ISO-8859-1");
		System.arraycopy(entete, 0, b2, 0, entete.length);
		// Only the first byte of the second and third records is set.
		b2[128] = '1';
		b2[256] = '9';
		DonneesSuiviTp.sql(BASE, "INSERT INTO fichier_contenu (cle_fichier, contenu, jpa_version) VALUES (?, ?, 0)", cleFichier, b2);
		// The message's destination and subject come back as fields of the extracted line.
		DonneesSuiviTp.sql(BASE, "INSERT INTO msg_aller (cle_fichier, adr_dest, subject, etat, jpa_version)"
				+ " VALUES (?, 'cpam@127.0.0.1', 'IR/TEST', 'FICHIER'::etat_msg_aller, 0)", cleFichier);
		int cleScorLot = DonneesSuiviTp.sql(BASE, "INSERT INTO scor_lot (archiver, etat, id_fact, cle_lot, jpa_version)"
				+ " VALUES (FALSE, 'A_TRANSMETTRE'::etat_scor_lot, ?, ?, 0) RETURNING cle_scor_lot", DonneesSuiviTp.ID_FACT, cleLot);
		// Each entry's content is its own name. After SUPPRIMER_ENTETE_SEH, only the PDF entry is
		// expected.
		DonneesSuiviTp.sql(BASE, "INSERT INTO scor_lot_contenu (cle_scor_lot, archiver, contenu, jpa_version) VALUES (?, FALSE, ?, 0)",
				cleScorLot, zip("E-" + DonneesSuiviTp.ID_FACT + "-00001.xml", "ORDO-00001.pdf"));
		// second lot : en-tête SEH tel que ScorEnvelopeBuilder le construit
		int cleLot2 = DonneesSuiviTp.sql(BASE, "INSERT INTO lot (disc_lot, etat, id_fact, ref_lot, date_lot, nb_fact, jpa_version)"
				+ " VALUES ('LOT_FSE', 'FICHIER'::etat_lot, ?, '002', '20261201', 1, 0) RETURNING cle_lot", DonneesSuiviTp.ID_FACT);
		// A second SCOR lot, so the header-rewriting anomaly works on lot 002 and never touches
		// lot 001.
		int cleScorLot2 = DonneesSuiviTp.sql(BASE, "INSERT INTO scor_lot (archiver, etat, id_fact, cle_lot, jpa_version)"
				+ " VALUES (FALSE, 'A_TRANSMETTRE'::etat_scor_lot, ?, ?, 0) RETURNING cle_scor_lot", DonneesSuiviTp.ID_FACT, cleLot2);
		// A single entry named after lot 002, holding the header from enteteSeh serialised in
		// ISO-8859-1.
		ByteArrayOutputStream lot = new ByteArrayOutputStream();
		try (ZipOutputStream zout = new ZipOutputStream(lot)) {
			zout.putNextEntry(new ZipEntry("E-" + DonneesSuiviTp.ID_FACT + "-00002.xml"));
			zout.write(XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(enteteSeh(), BindingName.SCOR_ENTSCANORDO.getBindingName(),
					XMLFormatter.ENCODAGE_ISO_8859_1));
		}
		DonneesSuiviTp.sql(BASE, "INSERT INTO scor_lot_contenu (cle_scor_lot, archiver, contenu, jpa_version) VALUES (?, FALSE, ?, 0)",
				cleScorLot2, lot.toByteArray());
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
	}

	@Test
	public void extraireCnda() throws Exception {
		String reponse = ProgrammeDeTest.appelerXml("extraireCnda", "idSession", idSession, "numIdentFact", DonneesSuiviTp.ID_FACT);
		// Success is read as the text "0" in codeRetour, because the raw XML is compared instead
		// of the bound object.
		assertEquals(reponse, "0", element(reponse, "codeRetour"));
		// \r?\n splits on both line-ending styles. Two lines are expected, and only the second is
		// checked.
		String[] lignes = element(reponse, "contenu").split("\r?\n");
		assertEquals(2, lignes.length);
		// Fields of the expected line: idFact, date and file name, then the emitter and receiver
		// fields of the B2 header, then the message's destination and subject, then the lot, the
		// invoice number and the FSE type.
		assertEquals(DonneesSuiviTp.ID_FACT + ";20261201;FIC00001;TP;00000" + DonneesSuiviTp.ID_FACT + ";CP;00000199100000;SP;"
				+ "cpam@127.0.0.1;IR/TEST;20261201;001;20261201;000000001;FSE_INITIALE", lignes[1]);
	}

	@Test
	public void recupererModifierFichierB2EtAnomalieB2() throws Exception {
		assertArrayEquals(b2, recupererB2());

		String anomalie = ProgrammeDeTest.appelerXml("genererAnomalieB2", "idSession", idSession, "numIdentFact", DonneesSuiviTp.ID_FACT,
				"refLot", "001", "dateLot", "20261201", "anomalie", "MODIFIER_VERSION_NORME_TYPE000");
		assertEquals(anomalie, "0", element(anomalie, "codeRetour"));
		// Bytes 65 and 66 were spaces in b2. After the anomaly they must read "C5".
		assertEquals("C5", new String(recupererB2(), 65, 2, "ISO-8859-1"));

		// The original b2 is sent back through the CNDA_FICHIER_B2 binding in UTF-8, and the next
		// read must match it again.
		FichierB2 remplacement = new FichierB2();
		remplacement.setContenu(b2);
		String xml = new String(XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(remplacement, BindingName.CNDA_FICHIER_B2.getBindingName(),
				XMLFormatter.ENCODAGE_UTF_8), XMLFormatter.ENCODAGE_UTF_8);
		String modification = ProgrammeDeTest.appelerXml("modifierFichierB2Cnda", "idSession", idSession, "numIdentFact",
				DonneesSuiviTp.ID_FACT, "refLot", "001", "dateLot", "20261201", "fichierB2", xml);
		assertEquals(modification, "0", element(modification, "codeRetour"));
		assertArrayEquals(b2, recupererB2());
	}

	@Test
	public void recupererFichiersScorEtAnomalieScor() throws Exception {
		// Lot 001's SCOR archive is rewritten without its XML entry.
		String anomalie = ProgrammeDeTest.appelerXml("genererAnomalieSCOR", "idSession", idSession, "numIdentFact", DonneesSuiviTp.ID_FACT,
				"refLot", "001", "dateLot", "20261201", "anomalie", "SUPPRIMER_ENTETE_SEH");
		assertEquals(anomalie, "0", element(anomalie, "codeRetour"));

		String lecture = ProgrammeDeTest.appelerXml("recupererFichiersSCOR", "idSession", idSession, "numIdentFact",
				DonneesSuiviTp.ID_FACT, "refLot", "001", "dateLot", "20261201");
		assertEquals(lecture, "0", element(lecture, "codeRetour"));
		// contenuClair holds Base64; the MIME decoder also accepts line breaks inside it.
		try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(element(lecture, "contenuClair"))))) {
			assertEquals("ORDO-00001.pdf", zin.getNextEntry().getName());
			// After the PDF entry the archive must end, which shows the header entry was removed.
			assertEquals(null, zin.getNextEntry());
		}
	}

	/** L'anomalie sur l'identifiant de facturation relit l'en-tête SEH du lot et le réécrit avec l'émetteur 999999999. */
	@Test
	public void anomalieIdFactEnteteSeh() throws Exception {
		String anomalie = ProgrammeDeTest.appelerXml("genererAnomalieSCOR", "idSession", idSession, "numIdentFact", DonneesSuiviTp.ID_FACT,
				"refLot", "002", "dateLot", "20261201", "anomalie", "MODIFIER_IDFACT_ENTETE_SEH");
		assertEquals(anomalie, "0", element(anomalie, "codeRetour"));

		String lecture = ProgrammeDeTest.appelerXml("recupererFichiersSCOR", "idSession", idSession, "numIdentFact",
				DonneesSuiviTp.ID_FACT, "refLot", "002", "dateLot", "20261201");
		try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(element(lecture, "contenuClair"))))) {
			// The entry keeps its name; only the emitter identity inside it changes.
			assertEquals("E-" + DonneesSuiviTp.ID_FACT + "-00002.xml", zin.getNextEntry().getName());
			EntScanOrdo entete = XMLFormatter.XmlToObject(new ByteArrayInputStream(zin.readAllBytes()),
					BindingName.SCOR_ENTSCANORDO.getBindingName(), EntScanOrdo.class);
			assertEquals("999999999", entete.getEmetteur().getIdentite().getString());
			// The receiver identity set by enteteSeh must stay unchanged after the rewrite.
			assertEquals("011110000", entete.getRecepteur().getIdentite().getString());
		}
	}

	/** La modification des fichiers n'est permise qu'aux identifiants de test ou de démonstration (99, 00). */
	@Test
	public void modificationRefuseeHorsIdentifiantDeTest() throws Exception {
		// The session belongs to the test PS, but this idFact starts with neither 99 nor 00, so
		// the change is refused with MAJ_TABLE.
		String anomalie = ProgrammeDeTest.appelerXml("genererAnomalieSCOR", "idSession", idSession, "numIdentFact", "123456789",
				"refLot", "001", "dateLot", "20261201", "anomalie", "SUPPRIMER_ENTETE_SEH");
		assertEquals(anomalie, String.valueOf(CodeRetour.MAJ_TABLE.getCode()), element(anomalie, "codeRetour"));
		assertTrue(anomalie, element(anomalie, "libRetour").contains("test ou de démonstration"));
	}

	/**
	 * Reads lot 001's B2 through the route, checks the "0" return code and decodes the Base64
	 * content.
	 */
	private static byte[] recupererB2() throws Exception {
		String reponse = ProgrammeDeTest.appelerXml("recupererFichierB2Cnda", "idSession", idSession, "numIdentFact", DonneesSuiviTp.ID_FACT,
				"refLot", "001", "dateLot", "20261201");
		assertEquals(reponse, "0", element(reponse, "codeRetour"));
		return Base64.getMimeDecoder().decode(element(reponse, "contenu"));
	}

	/** Texte du premier élément nommé de la réponse. */
	private static String element(String xml, String nom) {
		// The search skips past the first "<" + nom and its closing '>', so attributes are
		// ignored. Any tag whose name starts with nom matches, and the first one wins.
		int debut = xml.indexOf('>', xml.indexOf("<" + nom)) + 1;
		return xml.substring(debut, xml.indexOf("</" + nom + ">", debut));
	}

	/**
	 * Builds the SEH header stored in lot 002. Its emitter identity is the test idFact, its
	 * identification matches the entry name, and the receiver identity is the value checked after
	 * the anomaly.
	 */
	private static EntScanOrdo enteteSeh() {
		EntScanOrdo entete = new EntScanOrdo();
		entete.setIdentification(DonneesSuiviTp.ID_FACT + "-00002");
		entete.setTemps(new Date());
		entete.setFonction("53");
		entete.setNbrDoc(1);
		entete.setInfoIDXLOT("01");
		entete.setInfoNBLOT("01");
		entete.setInfoModeEnvoi("TELETRANS");
		Emetteur emetteur = new Emetteur();
		IdentiteFINESS identite = new IdentiteFINESS();
		identite.setString(DonneesSuiviTp.ID_FACT);
		emetteur.setIdentite(identite);
		emetteur.setNom("MARTIN SOPHIE");
		Telecommunication telecom = new Telecommunication();
		telecom.setNumero("ps@127.0.0.1");
		emetteur.setTelecom(telecom);
		emetteur.setRegion("11");
		emetteur.setSpecialitePS("01");
		Agrement agrement = new Agrement();
		agrement.setId("AGR00001");
		agrement.setVersion("0100");
		emetteur.setAgrement(agrement);
		entete.setEmetteur(emetteur);
		Recepteur recepteur = new Recepteur();
		CGRORGDEST cgr = new CGRORGDEST();
		cgr.setString("011110000");
		recepteur.setIdentite(cgr);
		entete.setRecepteur(recepteur);
		Trace trace = new Trace();
		trace.setTemps(new Date());
		trace.setArchive("002");
		trace.setInfoType("1");
		trace.setInfoNBFACT("001");
		entete.setTrace(trace);
		return entete;
	}

	/**
	 * Each entry holds its own name as ISO-8859-1 bytes. With no names, the result is an empty
	 * archive.
	 */
	private static byte[] zip(String... entrees) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zout = new ZipOutputStream(out)) {
			for (String entree : entrees) {
				zout.putNextEntry(new ZipEntry(entree));
				zout.write(entree.getBytes("ISO-8859-1"));
			}
		}
		return out.toByteArray();
	}
}
