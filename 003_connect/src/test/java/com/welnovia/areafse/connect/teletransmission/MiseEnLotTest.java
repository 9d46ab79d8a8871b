/*
 * Drives mettreEnLot, mettreEnFichier, teletransmettre, the lot and never-batched extractions, and
 * the interagir follow-up, all for one PS prepared by PsDeTest on its own database. Each test
 * bills its own invoice numbers through PsDeTest.facturer or FactureDeTest.facturer. States are
 * then read back with SQL through PsDeTest.valeur. All tests share the session and the PS.
 * Expected codes are OK, WARNING for a wrong code porteur, INTERACTION when the code porteur is
 * missing, and EMISSION_MESSAGES when the PS mail server cannot be reached.
 */
package com.welnovia.areafse.connect.teletransmission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto;
import com.welnovia.areafse.commons.dto.extract.lot.LotExtractDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ValeurParamSaisie;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.ProgrammeDeTest;
import com.welnovia.areafse.connect.facturation.FactureDeTest;
import com.welnovia.areafse.connect.facturation.FactureDeTest.Reponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Mise en lot (/mettreEnLot) puis mise en fichier (/mettreEnFichier) des factures d'un PS (faites par /facturer
 * ou enregistrées directement), sur les FSV de remplacement, et extraction des lots et des factures jamais mises en
 * lot ; code porteur faux ou demandé à l'opérateur, émission impossible (messagerie du PS injoignable).
 */
public class MiseEnLotTest {

	private static String idSession;

	@BeforeClass
	public static void demarrer() throws Exception {
		ProgrammeDeTest.demarrer("areafse_test_teletrans_lot", new Properties());
		// The session is opened once and shared by every test in the class.
		idSession = PsDeTest.preparer("areafse_test_teletrans_lot", 0, 0);
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
	}

	@Test
	public void factureMiseEnLot() throws Exception {
		PsDeTest.facturer("000000001");
		HTTPResponse reponse = PsDeTest.mettreEnLot(idSession);
		assertEquals(reponse.getLibRetour(), CodeRetour.OK, reponse.getCodeRetour());
		// After mettreEnLot, the FSE of this invoice is in state LOT.
		assertEquals("LOT", PsDeTest.valeur("SELECT etat FROM fse f JOIN facture a USING (cle_facture) WHERE num_facture = '000000001'"));
	}

	@Test
	public void facturesMisesEnLotPuisEnFichier() throws Exception {
		// Invoices 101 and 102 are built from the facture-cv.xml template in SESAM_VITALE mode.
		// Their Reponse carries a raw code, so it is compared with CodeRetour.OK.getCode().
		for (int numero = 101; numero <= 102; numero++) {
			Reponse facture = FactureDeTest.facturer(idSession, FactureDeTest.facture("facture-cv.xml", "SESAM_VITALE", numero, 0));
			assertEquals(facture.libelle, CodeRetour.OK.getCode(), facture.code);
		}
		HTTPResponse lot = PsDeTest.mettreEnLot(idSession);
		assertEquals(lot.getLibRetour(), CodeRetour.OK, lot.getCodeRetour());
		HTTPResponse fichier = PsDeTest.mettreEnFichier(idSession);
		assertEquals(fichier.getLibRetour(), CodeRetour.OK, fichier.getCodeRetour());
		// The left join keeps the lots with no fichier_lot row, so a count of 0 means every lot in
		// the table, from any test, has been put in a file.
		assertEquals("0", PsDeTest.valeur("SELECT count(*) FROM lot l LEFT JOIN fichier_lot USING (cle_lot) WHERE cle_fichier IS NULL"));
		assertEquals("FICHIER", PsDeTest.valeur("SELECT etat FROM msg_aller"));

		// en-tête du fichier relu par l'extraction CNDA : type et numéro du destinataire (régime 01, caisse 751), application
		String cnda = FactureDeTest.appeler(idSession, "extraireCnda", "numIdentFact", PsDeTest.ID_FACT).element("contenu");
		// (?s) lets .* cross line breaks, while [^\n]* stays on the record's line up to invoice
		// 000000101, the first of the two invoices.
		assertTrue(cnda, cnda.matches("(?s).*;TP;" + PsDeTest.NUM_EMET + ";  ;00000001000751;TR;[^\\n]*;000000101;FSE_INITIALE.*"));
	}

	@Test
	public void lotsExtraits() throws Exception {
		PsDeTest.facturer("000000021");
		assertEquals(CodeRetour.OK, PsDeTest.mettreEnLot(idSession).getCodeRetour());
		// The lot reference is found by walking lot, lot_fse, fse and facture down to invoice
		// 000000021.
		String refLot = PsDeTest.valeur("SELECT ref_lot FROM lot JOIN lot_fse USING (cle_lot) JOIN fse USING (cle_fse)"
				+ " JOIN facture a USING (cle_facture) WHERE num_facture = '000000021'");

		// The generation timestamp is set early so that the new lot is included. The list is
		// searched rather than compared because lots from other tests can appear too.
		HTTPResponse reponse = ProgrammeDeTest.appeler("extraireLots", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"dateHeureDerniereGeneration", "20000101000000");
		assertEquals(reponse.getLibRetour(), CodeRetour.OK, reponse.getCodeRetour());
		List<String> refs = new ArrayList<>();
		for (LotExtractDto lot : ((ExtractionLotsDto) reponse.getData()).getListeLot()) {
			refs.add(lot.getRefLot());
		}
		assertTrue(refs.toString(), refs.contains(refLot));
	}

	@Test
	public void facturesJamaisMisesEnLotExtraites() throws Exception {
		PsDeTest.facturer("000000031");
		String reponse = ProgrammeDeTest.appelerXml("extraireFacturesJamaisMisesEnLot", "idSession", idSession, "numIdentFact",
				PsDeTest.ID_FACT);
		assertTrue(reponse, reponse.contains("<codeRetour>0</codeRetour>"));
		// Whitespace is removed so the check does not depend on indentation, and 000000031 must be
		// the first facture of extractFactures.
		assertTrue(reponse, reponse.replaceAll("\\s", "").contains("<extractFactures><facture><numFacture>000000031</numFacture>"));
	}

	@Test
	public void codePorteurFauxRenduEnAvertissement() throws Exception {
		PsDeTest.facturer("000000041");
		// The call passes the reader and slot with code porteur 9999. It expects WARNING rather
		// than an error, with the FSE left in CREER_LOT.
		HTTPResponse reponse = ProgrammeDeTest.appeler("mettreEnLot", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"nomRessLect", "PCSC", "slotCPS", "LECTEUR_PS", "codePorteurPS", "9999", "numAgrement", "0", "numSituation", "1");
		assertEquals(reponse.getLibRetour(), CodeRetour.WARNING, reponse.getCodeRetour());
		assertEquals("CREER_LOT", PsDeTest.valeur("SELECT etat FROM fse JOIN facture USING (cle_facture) WHERE num_facture = '000000041'"));
		// la session de l'émetteur est rendue : la mise en lot suivante passe
		assertEquals(CodeRetour.OK, PsDeTest.mettreEnLot(idSession).getCodeRetour());
	}

	@Test
	public void emissionImpossibleRendLaSession() throws Exception {
		// messagerie du PS sur le port 0 : connexion SMTP impossible
		PsDeTest.facturer("000000051");
		assertEquals(CodeRetour.OK, PsDeTest.mettreEnLot(idSession).getCodeRetour());
		assertEquals(CodeRetour.OK, PsDeTest.mettreEnFichier(idSession).getCodeRetour());
		HTTPResponse reponse = ProgrammeDeTest.appeler("teletransmettre", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"topEnvoyer", "1");
		// Emission fails with EMISSION_MESSAGES, and the message carrying invoice 000000051 stays
		// in state FICHIER instead of moving on.
		assertEquals(reponse.getLibRetour(), CodeRetour.EMISSION_MESSAGES, reponse.getCodeRetour());
		// The join goes from msg_aller through fichier_lot, lot_fse and fse to the invoice, so
		// only this invoice's message is read.
		assertEquals("FICHIER", PsDeTest.valeur("SELECT m.etat FROM msg_aller m JOIN fichier_lot USING (cle_fichier) JOIN lot_fse USING (cle_lot)"
				+ " JOIN fse USING (cle_fse) JOIN facture USING (cle_facture) WHERE num_facture = '000000051'"));
		// la session de l'émetteur est rendue malgré l'échec : la mise en lot suivante passe
		PsDeTest.facturer("000000052");
		assertEquals(CodeRetour.OK, PsDeTest.mettreEnLot(idSession).getCodeRetour());
	}

	@Test
	public void codePorteurDemandeALOperateur() throws Exception {
		PsDeTest.facturer("000000071");
		// sans code porteur, le SSV le réclame : écran de saisie rendu à l'appelant (déport d'affichage)
		String ecran = ProgrammeDeTest.appelerXml("mettreEnLot", "idSession", idSession, "numIdentFact", PsDeTest.ID_FACT,
				"nomRessLect", "PCSC", "slotCPS", "LECTEUR_PS", "numAgrement", "0", "numSituation", "1");
		// appelerXml returns the raw XML, so the INTERACTION code and the Code Porteur screen are
		// checked as text.
		assertTrue(ecran, ecran.contains("<codeRetour>" + CodeRetour.INTERACTION.getCode() + "</codeRetour>") && ecran.contains("Code Porteur"));

		// The answer carries one saisie with id 1 and value 1234. The id is not read from ecran.
		ValeurParamSaisie code = new ValeurParamSaisie();
		code.setId(1);
		code.setValeur("1234");
		SaisiesDeporteReponse saisie = new SaisiesDeporteReponse();
		saisie.setSaisies(Collections.singletonList(code));
		// The answer is marshalled with the INTERACTION binding in UTF-8 and sent to interagir on
		// the same session.
		String xml = new String(XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(saisie, BindingName.INTERACTION.getBindingName(),
				XMLFormatter.ENCODAGE_UTF_8), StandardCharsets.UTF_8);
		HTTPResponse reponse = ProgrammeDeTest.appeler("interagir", "idSession", idSession, "interaction", xml);
		assertEquals(reponse.getLibRetour(), CodeRetour.OK, reponse.getCodeRetour());
		// The FSE reaching LOT after interagir shows that the answer let the pending mettreEnLot
		// finish.
		assertEquals("LOT", PsDeTest.valeur("SELECT etat FROM fse JOIN facture USING (cle_facture) WHERE num_facture = '000000071'"));
	}
}
