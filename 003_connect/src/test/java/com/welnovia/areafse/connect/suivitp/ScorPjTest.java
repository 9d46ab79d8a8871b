/*
 * Exercises the SCOR attached-document servlets ajouterPJ, extraireSCOR and supprimerPJ against a
 * program started with validerPDF set to 1. Setup opens one session and creates three invoices
 * with the same date, and the tests pick invoices by number. ajouter wraps any byte content in a
 * PREV piece of type PDF and sends it as XML. pdf builds a one-page document, either with or
 * without the PDF/A-1b identification metadata. Results are checked through the return code and
 * message, and through direct SQL counts on scor_pj.
 */
package com.welnovia.areafse.connect.suivitp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnovia.areafse.commons.dto.scor.ExtractionScorDto;
import com.welnovia.areafse.commons.dto.scor.ScorPjDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.NaturePieceSCOR;
import com.welnovia.areafse.commons.enums.TypePieceSCOR;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import java.io.ByteArrayOutputStream;
import java.util.Properties;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.xmpbox.XMPMetadata;
import org.apache.xmpbox.schema.PDFAIdentificationSchema;
import org.apache.xmpbox.xml.XmpSerializer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Pièces justificatives SCOR : ajout (contrôle PDF/A-1 par PDFBox preflight, validerPDF=1), suppression et
 * extraction des dossiers, sur une facture posée comme la facturation l'enregistre.
 */
public class ScorPjTest {

	private static final String BASE = "areafse_test_suivitp_scor";

	private static String idSession;

	@BeforeClass
	public static void demarrer() throws Exception {
		Properties props = new Properties();
		// Switches on the PDF/A-1 check that pdfNonConformeRefuse depends on.
		props.setProperty("validerPDF", "1");
		ProgrammeDeTest.demarrer(BASE, props);
		idSession = DonneesSuiviTp.ouvrirSessionEtCreerPs(BASE, true, 25);
		// Invoice 000000002 is used by two tests that both expect a refusal, so neither of them
		// leaves a row behind for the other.
		DonneesSuiviTp.creerFacture(BASE, "000000001", "20261201");
		DonneesSuiviTp.creerFacture(BASE, "000000002", "20261201");
		DonneesSuiviTp.creerFacture(BASE, "000000003", "20261201");
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
	}

	@Test
	public void ajouterExtraireSupprimerPj() throws Exception {
		HTTPResponse ajout = ajouter("000000001", pdf(true));
		assertEquals(ajout.getLibRetour(), CodeRetour.OK, ajout.getCodeRetour());
		// The identifier returned by the add is reused for the extraction check and for the
		// deletion.
		String idPj = ((ScorPjDto) ajout.getData()).getIdentifiant();
		// The expected prefix chains ID_FACT, the PREV nature, ID_FACT again, a fixed segment and
		// the constitution timestamp set in ajouter. The full identifier is the failure message.
		assertTrue(idPj, idPj.startsWith(DonneesSuiviTp.ID_FACT + ".PREV." + DonneesSuiviTp.ID_FACT + ".010110000.20261201120000."));

		// The last-generation timestamp is set early so that the dossier just created is included
		// in the extraction.
		HTTPResponse extraction = ProgrammeDeTest.appeler("extraireSCOR", "idSession", idSession,
				"numIdentFact", DonneesSuiviTp.ID_FACT, "dateHeureDerniereGeneration", "20000101000000");
		assertEquals(extraction.getLibRetour(), CodeRetour.OK, extraction.getCodeRetour());
		ExtractionScorDto dossiers = (ExtractionScorDto) extraction.getData();
		assertEquals(1, dossiers.getListeDossier().size());
		assertEquals(idPj, dossiers.getListeDossier().get(0).getListePj().get(0).getIdentifiant());

		HTTPResponse suppression = ProgrammeDeTest.appeler("supprimerPJ", "idSession", idSession, "numIdentFact",
				DonneesSuiviTp.ID_FACT, "numFacture", "000000001", "dateFacture", "20261201", "idPJ", idPj);
		assertEquals(suppression.getLibRetour(), CodeRetour.OK, suppression.getCodeRetour());
		// The whole scor_pj table is counted, not only the rows of invoice 000000001.
		assertEquals(0, DonneesSuiviTp.sql(BASE, "SELECT count(*) FROM scor_pj"));
	}

	/** Un PDF qui n'est pas PDF/A-1 est refusé et rien n'est enregistré. */
	@Test
	public void pdfNonConformeRefuse() throws Exception {
		HTTPResponse ajout = ajouter("000000002", pdf(false));
		assertEquals(ajout.getLibRetour(), CodeRetour.VERIFICATION_PDF, ajout.getCodeRetour());
		assertTrue(ajout.getLibRetour(), ajout.getLibRetour().contains("PDF/A-1"));
		// Joining scor_pj through dossier, FSE and invoice limits the count to invoice 000000002,
		// which shows that nothing was stored for the refused file.
		assertEquals(0, DonneesSuiviTp.sql(BASE, "SELECT count(*) FROM scor_pj p JOIN scor_dossier d USING (cle_scor_dossier)"
				+ " JOIN fse f USING (cle_fse) JOIN facture USING (cle_facture) WHERE num_facture = '000000002'"));
	}

	/** La taille maximale du paramétrage SCOR est en Ko (16 Ko ici) : 16 Ko et 1 octet sont refusés avant tout contrôle PDF. */
	@Test
	public void tailleMaximaleEnKo() throws Exception {
		// 16 * 1024 + 1 = 16385 bytes, one byte over the limit. The content is all zeros and not a
		// PDF, so getting PARAMETRE_APPEL rather than VERIFICATION_PDF shows that the size check
		// runs first.
		HTTPResponse ajout = ajouter("000000002", new byte[16 * 1024 + 1]);
		assertEquals(CodeRetour.PARAMETRE_APPEL, ajout.getCodeRetour());
		assertTrue(ajout.getLibRetour(), ajout.getLibRetour().contains("16Ko"));
	}

	/** Un dossier intégré dans un lot est en cours de traitement : ses pièces ne se suppriment pas. */
	@Test
	public void suppressionRefuseeDossierEnLot() throws Exception {
		HTTPResponse ajout = ajouter("000000003", pdf(true));
		assertEquals(ajout.getLibRetour(), CodeRetour.OK, ajout.getCodeRetour());
		// Puts the invoice's dossier into state LOT directly in the database, as if it had joined
		// a lot.
		DonneesSuiviTp.sql(BASE, "UPDATE scor_dossier SET etat = 'LOT' WHERE cle_fse = (SELECT cle_fse FROM fse JOIN facture"
				+ " USING (cle_facture) WHERE num_facture = '000000003')");

		HTTPResponse suppression = ProgrammeDeTest.appeler("supprimerPJ", "idSession", idSession, "numIdentFact", DonneesSuiviTp.ID_FACT,
				"numFacture", "000000003", "dateFacture", "20261201", "idPJ", ((ScorPjDto) ajout.getData()).getIdentifiant());
		assertEquals(suppression.getLibRetour(), CodeRetour.SUPPRESSION_PJ, suppression.getCodeRetour());
	}

	/**
	 * Sets a fixed constitution timestamp and ID_FACT as the responsible identifier. It marshals
	 * the piece with the SCOR_PJ binding into UTF-8 bytes and decodes them back to a String for
	 * the request. The response is returned unchecked so each caller can assert its own expected
	 * code.
	 */
	private static HTTPResponse ajouter(String numFacture, byte[] contenu) throws Exception {
		ScorPjDto pj = new ScorPjDto();
		pj.setNature(NaturePieceSCOR.PREV);
		pj.setType(TypePieceSCOR.PDF);
		pj.setDateConstitution("20261201120000");
		pj.setIdFactResponsable(DonneesSuiviTp.ID_FACT);
		pj.setContenu(contenu);
		String xml = new String(XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(pj, BindingName.SCOR_PJ.getBindingName(),
				XMLFormatter.ENCODAGE_UTF_8), XMLFormatter.ENCODAGE_UTF_8);
		return ProgrammeDeTest.appeler("ajouterPJ", "idSession", idSession, "numIdentFact", DonneesSuiviTp.ID_FACT,
				"numFacture", numFacture, "dateFacture", "20261201", "pj", xml);
	}

	/** Une page blanche, en PDF/A-1b (métadonnées XMP d'identification) ou en PDF simple. */
	private static byte[] pdf(boolean pdfA) throws Exception {
		try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			PDPage page = new PDPage();
			// The page gets a resources dictionary and a content stream that is opened and closed
			// at once, with nothing drawn.
			page.setResources(new PDResources());
			doc.addPage(page);
			new PDPageContentStream(doc, page).close();
			if (pdfA) {
				XMPMetadata xmp = XMPMetadata.createXMPMetadata();
				// Part 1 with conformance B is what marks the file as PDF/A-1b. Without this block
				// the same page is the plain PDF that the program refuses.
				PDFAIdentificationSchema id = xmp.createAndAddPFAIdentificationSchema();
				id.setPart(1);
				id.setConformance("B");
				ByteArrayOutputStream xmpOut = new ByteArrayOutputStream();
				// The XMP is serialized with its packet wrapper, then imported as the catalog
				// metadata stream.
				new XmpSerializer().serialize(xmp, xmpOut, true);
				PDMetadata metadata = new PDMetadata(doc);
				metadata.importXMPMetadata(xmpOut.toByteArray());
				doc.getDocumentCatalog().setMetadata(metadata);
			}
			// The bytes are taken before try-with-resources closes the document and the stream.
			doc.save(out);
			return out.toByteArray();
		}
	}
}
