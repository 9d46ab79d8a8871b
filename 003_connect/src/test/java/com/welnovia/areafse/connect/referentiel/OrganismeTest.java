/*
 * Tests the destination-organism endpoints: create, modify, delete, full list, paged filtered
 * list, single read, and overwriting the whole list from a file or from Base64 content. The
 * program starts once per class and the organism table persists between tests. Tests that count
 * rows therefore first overwrite the list to get a known starting point. Every call passes ID_FACT
 * through the helpers, and the imported lines have six semicolon-separated fields.
 */
package com.welnovia.areafse.connect.referentiel;

import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.ID_FACT;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.appeler;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.verifierOk;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.xml;
import static org.junit.Assert.assertEquals;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeOrgaDestDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Organismes destinataires : /creerOrganisme, /modifierOrganisme, /supprimerOrganisme, /recupererListeOrganismes,
 * /recupererListeOrganismesLazyModelServlet, /recupererOrganismeLazyModelServlet, /ecraserListeOrganismes.
 */
public class OrganismeTest {

	@BeforeClass
	public static void demarrer() throws Exception {
		ReferentielDeTest.demarrer("areafse_test_referentiel_organisme", new Properties(), true);
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
	}

	/**
	 * Sends the organism as XML under the ORGANISME binding.
	 */
	private static HTTPResponse creer(OrgaDestDto orga) throws Exception {
		return appeler("creerOrganisme", "numIdentFact", ID_FACT, "organisme", xml(orga, BindingName.ORGANISME));
	}

	private static List<OrgaDestDto> lister() throws Exception {
		return ((ListeOrgaDestDto) verifierOk(appeler("recupererListeOrganismes", "numIdentFact", ID_FACT)).getData()).getOrganismes();
	}

	/**
	 * Prepends numIdentFact and ID_FACT to the given name/value pairs. For example,
	 * ecraser("contenu", x) sends {"numIdentFact", ID_FACT, "contenu", x}, an array two entries
	 * longer than the arguments.
	 */
	private static HTTPResponse ecraser(String... parametres) throws Exception {
		String[] tous = new String[parametres.length + 2];
		tous[0] = "numIdentFact";
		tous[1] = ID_FACT;
		System.arraycopy(parametres, 0, tous, 2, parametres.length);
		return appeler("ecraserListeOrganismes", tous);
	}

	@Test
	public void creerModifierRelireSupprimer() throws Exception {
		// Resets the list to one regime 01 organism, whatever earlier tests left behind, so the
		// count below is exact.
		verifierOk(ecraser("contenu", Base64.getEncoder().encodeToString("01;751;0001;CPAM PARIS;123;456\n".getBytes(StandardCharsets.ISO_8859_1))));
		// This has the same caisse and centre as the imported line but regime 03, so it is not a
		// duplicate.
		verifierOk(creer(new OrgaDestDto(null, "03", "751", "0001", "CAISSE PARIS", "123", "456")));
		verifierOk(creer(new OrgaDestDto(null, "99", "013", "0002", "CAISSE SUD", "789", "012")));
		verifierOk(appeler("modifierOrganisme", "numIdentFact", ID_FACT, "organisme",
				xml(new OrgaDestDto(null, "03", "751", "0001", "CAISSE PARIS NORD", "123", "456"), BindingName.ORGANISME)));
		// One imported plus two created gives 3. The modification replaced the label and added no
		// row.
		assertEquals(3, lister().size());

		// Reads a single organism by regime, caisse and centre, and sees the modified label.
		OrgaDestDto un = (OrgaDestDto) verifierOk(appeler("recupererOrganismeLazyModelServlet", "numIdentFact", ID_FACT,
				"regime", "03", "caisseGest", "751", "centreGest", "0001")).getData();
		assertEquals("CAISSE PARIS NORD", un.getLibelle());

		// un filtre sans valeur (colonne vidée dans l'IHM) est ignoré
		List<OrgaDestDto> page = ((ListeOrgaDestDto) verifierOk(appeler("recupererListeOrganismesLazyModelServlet",
				"numIdentFact", ID_FACT, "first", "0", "pageSize", "10", "sortField", "libelle", "sortOrder", "ASCENDING",
				"filters", "{libelle=sud, centreInfo=}")).getData()).getOrganismes();
		// The lowercase "sud" still matches "CAISSE SUD", so the libelle filter ignores case here.
		// Only the caisse 013 organism is returned.
		assertEquals(1, page.size());
		assertEquals("013", page.get(0).getCaisseGestion());

		verifierOk(appeler("supprimerOrganisme", "numIdentFact", ID_FACT, "regime", "03", "caisseGest", "751", "centreGest", "0001"));
		// Removing the regime 03 organism leaves the imported one and CAISSE SUD.
		assertEquals(2, lister().size());
	}

	/** L'écrasement remplace toute la liste, depuis un fichier local puis depuis un contenu en Base64. */
	@Test
	public void ecraserDepuisFichierPuisContenu() throws Exception {
		File fichier = File.createTempFile("organismes", ".csv");
		Files.write(fichier.toPath(), "01;751;0001;CPAM PARIS;123;456\n02;013;0002;MSA SUD;789;012\n".getBytes(StandardCharsets.ISO_8859_1));
		// The two-line file gives a two-entry list. The one-line content that follows must replace
		// it completely, not add to it.
		verifierOk(ecraser("nomFic", fichier.getAbsolutePath()));
		assertEquals(2, lister().size());

		verifierOk(ecraser("contenu", Base64.getEncoder().encodeToString("03;751;0001;CAISSE;123;456\n".getBytes(StandardCharsets.ISO_8859_1))));
		List<OrgaDestDto> liste = lister();
		assertEquals(1, liste.size());
		assertEquals("CAISSE", liste.get(0).getLibelle());
	}

	/** Une ligne au mauvais nombre de champs annule tout l'écrasement : la liste précédente reste. */
	@Test
	public void fichierCorrompuLaisseLaListe() throws Exception {
		verifierOk(ecraser("contenu", Base64.getEncoder().encodeToString("03;751;0001;CAISSE;123;456\n".getBytes(StandardCharsets.ISO_8859_1))));
		// The first line is valid, and the second has only four fields. The whole overwrite is
		// refused with IMPORT_CSV.
		HTTPResponse r = ecraser("contenu", Base64.getEncoder().encodeToString("03;751;0009;AUTRE;123;456\n03;752;0001;CAISSE\n".getBytes(StandardCharsets.ISO_8859_1)));
		assertEquals(r.getLibRetour(), CodeRetour.IMPORT_CSV, r.getCodeRetour());
		List<OrgaDestDto> liste = lister();
		assertEquals(1, liste.size());
		// The remaining organism still has centre 0001, not 0009, so even the valid first line of
		// the rejected content was not applied.
		assertEquals("0001", liste.get(0).getCentreGestion());
	}

	@Test
	public void fichierIntrouvable() throws Exception {
		// A path that does not exist gives FICHIER_INTROUVABLE rather than an empty list.
		HTTPResponse r = ecraser("nomFic", "/inexistant/organismes.csv");
		assertEquals(r.getLibRetour(), CodeRetour.FICHIER_INTROUVABLE, r.getCodeRetour());
	}

	@Test
	public void doublonEtRegimeNonEditableRefuses() throws Exception {
		OrgaDestDto orga = new OrgaDestDto(null, "03", "771", "0001", "CAISSE MELUN", "123", "456");
		verifierOk(creer(orga));
		HTTPResponse r = creer(orga);
		assertEquals(r.getLibRetour(), CodeRetour.MAJ_TABLE, r.getCodeRetour());
		// The key 01/771/0001 is new, yet creation is refused. The refusal comes from regime 01,
		// not from a duplicate.
		r = creer(new OrgaDestDto(null, "01", "771", "0001", "CPAM MELUN", "123", "456"));
		assertEquals(r.getLibRetour(), CodeRetour.MAJ_TABLE, r.getCodeRetour());
		// Deleting an organism that does not exist (caisse 999) is refused with the same MAJ_TABLE
		// code.
		r = appeler("supprimerOrganisme", "numIdentFact", ID_FACT, "regime", "03", "caisseGest", "999", "centreGest", "0001");
		assertEquals(r.getLibRetour(), CodeRetour.MAJ_TABLE, r.getCodeRetour());
	}
}
