/*
 * Tests the AMC convention endpoints: creating, modifying, listing, searching and deleting
 * conventions, and importing the standard convention file. The import answers with an INTERACTION
 * screen, and the operator's choice is then sent through interagir. The program and its database
 * start once per class, so each test works on its own signatory identifiers (AMC01, AMC10 to
 * AMC14, AMC40, AMC50) to avoid clashing with the others. Conventions are found by reading the
 * whole list and matching on idSignataire.
 */
package com.welnovia.areafse.connect.referentiel;

import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.ID_FACT;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.appeler;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.appelerXml;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.verifierOk;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.xml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnovia.areafse.commons.dto.facture.AttestationAmc;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.FamillePrestation;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmc;
import com.welnovia.areafse.commons.enums.TypeAttestationParticuliere;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse;
import com.welnovia.areafse.commons.misc.ListeConventionAmcDto;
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
 * Conventions AMC : /creerConvention, /modifierConvention, /recupererListeConventions, /rechercherConventions,
 * /supprimerConvention, /importerFichierConventions (sélection de l'opérateur par /interagir).
 */
public class ConventionTest {

	@BeforeClass
	public static void demarrer() throws Exception {
		ReferentielDeTest.demarrer("areafse_test_referentiel_convention", new Properties(), true);
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
	}

	/** Convention hors TP en gestion séparée. */
	private static ConventionAmcDto convention(String idSignataire, String libelle) {
		ConventionAmcDto c = new ConventionAmcDto();
		c.setIdSignataire(idSignataire);
		c.setLibSignataire(libelle);
		c.setTypeConv("MU");
		c.setCritSecondaire("A1");
		c.setTypeAccord("H");
		c.setDesactivSts("0");
		c.setUsageAttestPapier("0");
		c.setDreAnnul("0");
		c.setDreRectif("0");
		return c;
	}

	/** Critères de recherche : attestation en gestion séparée de l'AMC01, convention TP. */
	private static CriteresConventionsDto criteres() {
		// Builds search criteria for AMC01 in separate management with TP enabled. These match the
		// TP convention created under the same identifier.
		AttestationAmc attestation = new AttestationAmc();
		attestation.setNatJustifAmc(NaturePieceJustificativeAmc.AUCUN);
		attestation.setTypeAttestPartic(TypeAttestationParticuliere.AUCUNE);
		attestation.setTopGestionSeparee(true);
		attestation.setNumAMC("AMC01");
		CriteresConventionsDto criteres = new CriteresConventionsDto();
		criteres.setTpAmc(true);
		criteres.setAttestAmc(attestation);
		criteres.setFamillePresta(FamillePrestation.AUTRES);
		return criteres;
	}

	private static HTTPResponse creer(ConventionAmcDto c) throws Exception {
		return appeler("creerConvention", "numIdentFact", ID_FACT, "convention", xml(c, BindingName.CONVENTION));
	}

	private static List<ConventionAmcDto> lister() throws Exception {
		return ((ListeConventionAmcDto) verifierOk(appeler("recupererListeConventions", "numIdentFact", ID_FACT)).getData()).getConventions();
	}

	private static ConventionAmcDto trouver(String idSignataire) throws Exception {
		for (ConventionAmcDto c : lister()) {
			if (idSignataire.equals(c.getIdSignataire())) {
				return c;
			}
		}
		return null;
	}

	/** Convention TP en gestion séparée : tous les paramètres de routage sont renseignés. */
	private static ConventionAmcDto conventionTp(String libelle) {
		// Starts from the plain convention and switches it to agreement type T with STS, routing,
		// host and domain values set. The three AMC-related fields are left as empty strings, and
		// the delete call later passes numAMC as an empty string too.
		ConventionAmcDto c = convention("AMC01", libelle);
		c.setTypeAccord("T");
		c.setDesactivSts("1");
		c.setAiguillageSts("M");
		c.setUsageAttestPapier("1");
		c.setDreAnnul("1");
		c.setOpReglement("OP1");
		c.setCodeRoutage("AB");
		c.setIdHote("X1Z");
		c.setDomaine("DOMAINE");
		c.setConvGroupee("");
		c.setNumAmc("");
		c.setLibAmc("");
		return c;
	}

	/** Toutes les valeurs écrites se relisent par la liste (sans l'identifiant de facturation), puis par la recherche. */
	@Test
	public void creerModifierRechercherSupprimer() throws Exception {
		verifierOk(creer(conventionTp("MUTUELLE UN")));
		ConventionAmcDto modifiee = conventionTp("MUTUELLE UNE");
		verifierOk(appeler("modifierConvention", "numIdentFact", ID_FACT, "convention", xml(modifiee, BindingName.CONVENTION)));
		// Comparing toString output checks, in one assertion, every field that the DTO's toString
		// prints, against what the list returns.
		assertEquals(modifiee.toString(), trouver("AMC01").toString());

		String trouvees = appelerXml("rechercherConventions", "numIdentFact", ID_FACT, "criteres", xml(criteres(), BindingName.CRITERES_CONVENTIONS));
		// The raw XML is checked both for the OK return code and for the modified label, so a
		// search that succeeds but returns nothing still fails.
		assertTrue(trouvees, trouvees.contains("<codeRetour>" + CodeRetour.OK.getCode() + "</codeRetour>") && trouvees.contains("MUTUELLE UNE"));

		// The agreement type is sent as lowercase "t", while "T" was stored. The lookup below
		// still finds nothing, so the delete matched the key regardless of case.
		verifierOk(appeler("supprimerConvention", "numIdentFact", ID_FACT, "idSignataire", "AMC01", "typeConv", "MU", "critSecondaire", "A1",
				"numAMC", "", "typeAccord", "t"));
		assertEquals(null, trouver("AMC01"));
	}

	/** Pour un utilisateur du concentrateur Area OnLine, la recherche ajoute la convention Area OnLine de l'AMC. */
	@Test
	public void rechercherPourUtilisateurAreaOnLine() throws Exception {
		// Registers a second PS whose destination number begins with the Area OnLine SIREN, in
		// explode-at-source mode. The search below is made for this PS rather than for ID_FACT.
		ParamPsDto ps = ReferentielDeTest.paramPs("998888888");
		ps.getParamEmet().setModeFonc(ModeFonctionnement.OCT_ECLATEMENT_SOURCE);
		ps.getParamEmet().setOctNumDest(ParamPsDto.SIREN_AREA + "00001");
		ps.getParamEmet().setOctBalFact("aol@example.org");
		ps.getParamEmet().setOctFseEnrichie(Boolean.FALSE);
		verifierOk(appeler("creerParamPS", "paramPS", xml(ps, BindingName.PARAM_PS)));

		String trouvees = appelerXml("rechercherConventions", "numIdentFact", "998888888", "criteres", xml(criteres(), BindingName.CRITERES_CONVENTIONS));
		assertTrue(trouvees, trouvees.contains("<codeRetour>" + CodeRetour.OK.getCode() + "</codeRetour>")
				&& trouvees.contains("MUTUELLE AOL [via Area OnLine]"));
	}

	/** Ligne du fichier normé de conventions (22 champs) : action, type facture, critère, ..., clé et paramètres. */
	private static String ligne(String action, String critere, String idSignataire, String libelle) {
		// Produces the 22 semicolon-separated fields. Field 1 is the action, field 3 the
		// criterion, fields 6 and 7 the signatory and its label, and fields 9 to 11 carry MU, A1
		// and H. A line with any other field count makes the import fail with IMPORT_CSV, as
		// fichierCorrompuRefuse shows.
		return String.join(";", action, "", critere, "", "", idSignataire, libelle, "", "MU", "A1", "H", "", "", "0", "", "0", "0", "0", "", "", "", "");
	}

	/**
	 * Import d'un fichier local : les lignes d'une autre spécialité et les suppressions de conventions absentes
	 * sont écartées, l'opérateur reçoit les autres dans un écran de sélection et seules celles qu'il choisit
	 * sont appliquées.
	 */
	@Test
	public void importerFichierAvecSelection() throws Exception {
		// AMC13 must exist beforehand. Otherwise its S line would be dropped as the deletion of an
		// absent convention, like the line for AMC14.
		verifierOk(creer(convention("AMC13", "MUTUELLE TREIZE")));
		File fichier = File.createTempFile("conventions", ".csv");
		Files.write(fichier.toPath(), (ligne("C", "01", "AMC10", "MUTUELLE DIX") + "\n" + ligne("C", "42", "AMC11", "AUTRE SPECIALITE") + "\n"
				+ ligne("I", "", "AMC12", "MUTUELLE DOUZE") + "\n" + ligne("S", "", "AMC13", "MUTUELLE TREIZE") + "\n"
				+ ligne("S", "", "AMC14", "MUTUELLE ABSENTE") + "\n").getBytes(StandardCharsets.ISO_8859_1));
		// The nomFic parameter points the service at a local file path, whereas the other import
		// tests pass the bytes in Base64 under contenu.
		String ecran = appelerXml("importerFichierConventions", "numIdentFact", ID_FACT, "nomFic", fichier.getAbsolutePath());
		assertTrue(ecran, ecran.contains("<codeRetour>" + CodeRetour.INTERACTION.getCode() + "</codeRetour>"));
		assertTrue(ecran, ecran.contains("MUTUELLE DIX") && ecran.contains("MUTUELLE DOUZE") && ecran.contains("MUTUELLE TREIZE")
				&& !ecran.contains("AUTRE SPECIALITE") && !ecran.contains("MUTUELLE ABSENTE"));

		TableDeporteReponse choix = new TableDeporteReponse();
		// Only DIX, DOUZE and TREIZE reach the screen. The assertions below show that ids 2 and 3
		// apply the DOUZE and TREIZE lines and leave DIX out: AMC10 is not created, AMC12 is, and
		// AMC13 is deleted.
		choix.setIds(new int[] { 2, 3 });
		verifierOk(appeler("interagir", "interaction", xml(choix, BindingName.INTERACTION)));
		assertEquals(null, trouver("AMC10"));
		assertEquals(null, trouver("AMC11"));
		assertEquals("MUTUELLE DOUZE", trouver("AMC12").getLibSignataire());
		assertEquals(null, trouver("AMC13"));
	}

	/** L'opérateur ne retient aucune ligne : l'import aboutit sans rien intégrer. */
	@Test
	public void importerSansSelection() throws Exception {
		String ecran = appelerXml("importerFichierConventions", "numIdentFact", ID_FACT, "contenu",
				Base64.getEncoder().encodeToString(ligne("C", "01", "AMC50", "MUTUELLE CINQUANTE").getBytes(StandardCharsets.ISO_8859_1)));
		assertTrue(ecran, ecran.contains("MUTUELLE CINQUANTE"));
		TableDeporteReponse aucun = new TableDeporteReponse();
		// An empty id array is a valid answer. The interaction still ends OK, and AMC50 is never
		// created.
		aucun.setIds(new int[0]);
		verifierOk(appeler("interagir", "interaction", xml(aucun, BindingName.INTERACTION)));
		assertEquals(null, trouver("AMC50"));
	}

	@Test
	public void fichierCorrompuRefuse() throws Exception {
		// This line has only four fields instead of 22, so it is rejected as a malformed CSV.
		HTTPResponse r = appeler("importerFichierConventions", "numIdentFact", ID_FACT, "contenu",
				Base64.getEncoder().encodeToString("C;;01;AMC20\n".getBytes(StandardCharsets.ISO_8859_1)));
		assertEquals(r.getLibRetour(), CodeRetour.IMPORT_CSV, r.getCodeRetour());
	}

	@Test
	public void importPourPsInconnuRefuse() throws Exception {
		// The line itself is well formed, so the PS_INCONNU refusal can only come from the
		// unregistered facturation identifier.
		HTTPResponse r = appeler("importerFichierConventions", "numIdentFact", "990000001", "contenu",
				Base64.getEncoder().encodeToString(ligne("C", "01", "AMC30", "X").getBytes(StandardCharsets.ISO_8859_1)));
		assertEquals(r.getLibRetour(), CodeRetour.PS_INCONNU, r.getCodeRetour());
	}

	@Test
	public void doublonRefuse() throws Exception {
		verifierOk(creer(convention("AMC40", "MUTUELLE")));
		HTTPResponse r = creer(convention("AMC40", "MUTUELLE"));
		assertEquals(r.getLibRetour(), CodeRetour.MAJ_TABLE, r.getCodeRetour());
	}
}
