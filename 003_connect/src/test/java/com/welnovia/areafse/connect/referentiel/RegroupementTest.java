/*
 * Tests the AMC grouping routes for the test PS of ReferentielDeTest, whose settings are created
 * at startup because every route here is called with its idFact. regroupement builds a DTO with
 * fixed agreement fields. creer posts it. trouver reloads the full list and searches it by AMC
 * number. The import test reads the raw XML response to check the confirmation screen, then
 * answers it through /interagir. The session and database are shared, so each test works on its
 * own AMC numbers.
 */
package com.welnovia.areafse.connect.referentiel;

import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.ID_FACT;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.appeler;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.appelerXml;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.verifierOk;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.xml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse;
import com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Regroupements AMC : /creerRegroupement, /modifierRegroupement, /recupererListeRegroupements,
 * /supprimerRegroupement, /importerFichierRegroupements (écran de confirmation, réponse par /interagir).
 */
public class RegroupementTest {

	@BeforeClass
	public static void demarrer() throws Exception {
		// true: the PS settings are created at startup, before any grouping route is called.
		ReferentielDeTest.demarrer("areafse_test_referentiel_regroupement", new Properties(), true);
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
	}

	/**
	 * Only the AMC number and label vary. The signatory, agreement type and secondary criterion
	 * are fixed, and together with the AMC number they form the key the delete call passes.
	 */
	private static RegroupementAmcDto regroupement(String numAmc, String libAmc) {
		RegroupementAmcDto r = new RegroupementAmcDto();
		r.setNumAmc(numAmc);
		r.setLibAmc(libAmc);
		r.setTypeConv("MU");
		r.setLibTypeConv("MUTUELLES");
		r.setCritSecondaire("A1");
		r.setIdSignataire("SIGN01");
		r.setLibSignataire("SIGNATAIRE");
		return r;
	}

	private static HTTPResponse creer(RegroupementAmcDto r) throws Exception {
		return appeler("creerRegroupement", "numIdentFact", ID_FACT, "regroupement", xml(r, BindingName.REGROUPEMENT));
	}

	/**
	 * Each call re-reads the whole list through the route and returns null when no grouping has
	 * that AMC number.
	 */
	private static RegroupementAmcDto trouver(String numAmc) throws Exception {
		for (RegroupementAmcDto r : ((ListeRegroupementAmcDto) verifierOk(appeler("recupererListeRegroupements", "numIdentFact", ID_FACT)).getData())
				.getRegroupements()) {
			if (numAmc.equals(r.getNumAmc())) {
				return r;
			}
		}
		return null;
	}

	@Test
	public void creerModifierListerSupprimer() throws Exception {
		verifierOk(creer(regroupement("AMC01", "MUTUELLE UN")));
		RegroupementAmcDto modifie = regroupement("AMC01", "MUTUELLE UNE");
		verifierOk(appeler("modifierRegroupement", "numIdentFact", ID_FACT, "regroupement", xml(modifie, BindingName.REGROUPEMENT)));
		// The modified label must come back with all other fields unchanged, checked by comparing
		// toString.
		assertEquals(modifie.toString(), trouver("AMC01").toString());

		// The grouping is found by signatory, agreement type, secondary criterion and AMC number,
		// the fixed values set by regroupement.
		verifierOk(appeler("supprimerRegroupement", "numIdentFact", ID_FACT, "idSignataire", "SIGN01", "typeConv", "MU", "critSecondaire", "A1", "numAMC", "AMC01"));
		assertEquals(null, trouver("AMC01"));
		// Deleting the same grouping again finds no row and answers MAJ_TABLE.
		HTTPResponse r = appeler("supprimerRegroupement", "numIdentFact", ID_FACT, "idSignataire", "SIGN01", "typeConv", "MU", "critSecondaire", "A1", "numAMC", "AMC01");
		assertEquals(r.getLibRetour(), CodeRetour.MAJ_TABLE, r.getCodeRetour());
	}

	/** Ligne du fichier normé de regroupements (10 champs). */
	private static String ligne(String action, String critere, String numAmc, String libAmc) {
		// Ten fields in order. For example, ligne("C", "01", "AMC10", "MUTUELLE DIX") gives
		// "C;;01;AMC10;MUTUELLE DIX;MU;MUTUELLES;A1;SIGN01;", with the second and last fields
		// empty.
		return String.join(";", action, "", critere, numAmc, libAmc, "MU", "MUTUELLES", "A1", "SIGN01", "");
	}

	/** Import d'un contenu en Base64 : l'opérateur voit les lignes retenues, confirme, elles sont intégrées. */
	@Test
	public void importerContenuApresConfirmation() throws Exception {
		// The first line has criterion 01, the test PS's specialty code. The second has 42. The
		// assertions expect only the first to be shown and imported.
		String contenu = ligne("C", "01", "AMC10", "MUTUELLE DIX") + "\n" + ligne("C", "42", "AMC11", "AUTRE SPECIALITE") + "\n";
		// The response is read as raw XML, and the content is sent as Base64 of its ISO-8859-1
		// bytes.
		String ecran = appelerXml("importerFichierRegroupements", "numIdentFact", ID_FACT, "contenu",
				Base64.getEncoder().encodeToString(contenu.getBytes(StandardCharsets.ISO_8859_1)));
		// An INTERACTION return code means the import stops at a screen and waits for an answer
		// before anything is saved.
		assertTrue(ecran, ecran.contains("<codeRetour>" + CodeRetour.INTERACTION.getCode() + "</codeRetour>"));
		assertTrue(ecran, ecran.contains("AMC10") && ecran.contains("MUTUELLE DIX") && !ecran.contains("AUTRE SPECIALITE"));

		TableDeporteReponse confirmation = new TableDeporteReponse();
		// The answer is sent with an empty ids array. After it, the shown line is saved.
		confirmation.setIds(new int[0]);
		verifierOk(appeler("interagir", "interaction", xml(confirmation, BindingName.INTERACTION)));
		assertEquals("MUTUELLE DIX", trouver("AMC10").getLibAmc());
		// The line with another specialty code is not saved, even after confirmation.
		assertEquals(null, trouver("AMC11"));
	}

	@Test
	public void doublonRefuse() throws Exception {
		verifierOk(creer(regroupement("AMC20", "MUTUELLE")));
		// A second creation with the same key is refused with MAJ_TABLE.
		HTTPResponse r = creer(regroupement("AMC20", "MUTUELLE"));
		assertEquals(r.getLibRetour(), CodeRetour.MAJ_TABLE, r.getCodeRetour());
	}
}
