/*
 * Runs the billing routes end to end through ProgrammeDeTest and checks both the route responses
 * and the rows they leave in a dedicated PostgreSQL base. demarrer runs once before all tests. It
 * starts an ADR web service on a free port and starts the program with that URL and the SoftHSM2
 * library path. It then loads reference data, opens a session, creates the PS parameters and
 * inserts an AMC convention whose key later goes into invoices. All tests share idSession,
 * convention and the numero counter, so each invoice built by facture gets its own number whatever
 * order JUnit picks. Database checks go through etatFse and database edits through executer, each
 * opening a new JDBC connection per call.
 */
package com.welnovia.areafse.connect.facturation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnovia.areafse.commons.dto.adr.CriteresAdr;
import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.ProgrammeDeTest;
import com.welnovia.areafse.connect.adr.AdrServiceClientTest;
import com.welnovia.areafse.connect.facturation.FactureDeTest.Reponse;
import com.welnovia.areafse.connect.util.FsvDeployer;
import com.welnovia.areafse.stubs.adr.AdrStandIn;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import javax.xml.ws.Endpoint;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Facturation par les routes du programme, comme un poste à affichage déporté : PS 99 créé par /creerParamPS,
 * FSV et cartes de remplacement (stubs/fsv), service ADR de remplacement (stubs/adr) et CPS SoftHSM2 pour la
 * signature ADR, base PostgreSQL propre au test relue pour vérifier ce que les routes y enregistrent.
 */
public class FacturationTest {

	/**
	 * Name of the test base, used both to start the program and for every direct JDBC connection.
	 */
	private static final String BASE = "areafse_test_facturation";

	/**
	 * Billing identifier of the PS created in demarrer; every database query filters on it.
	 */
	private static final String ID_FACT = "991000016";

	/**
	 * Session opened once in demarrer and used by appeler; a test that needs no CPS data in memory
	 * opens its own session instead.
	 */
	private static String idSession;

	private static Endpoint serviceAdr;

	/**
	 * Generated key of the amc_convention row; it is put into each invoice and expected back in
	 * the assistanceSTS response.
	 */
	private static int convention;

	/**
	 * Next invoice number: it starts at 1, goes up on each facture call and is never reset between
	 * tests.
	 */
	private static int numero = 1;

	@BeforeClass
	public static void demarrer() throws Exception {
		int port;
		// Binding port 0 lets the system pick a free port; the socket is closed before AdrStandIn
		// binds that port, so the two do not hold it at once.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		serviceAdr = AdrStandIn.demarrer(port, null);
		Properties props = new Properties();
		// Points the program's ADR URL at the service just started on that port.
		props.setProperty("urlADR", "http://127.0.0.1:" + port + "/adr");
		props.setProperty("pathCrypto", "/usr/lib/softhsm/libsofthsm2.so");
		ProgrammeDeTest.demarrer(BASE, props);
		FactureDeTest.chargerReferentiel(BASE);
		// The session must exist before creerParamPs, which takes its id.
		idSession = ProgrammeDeTest.appeler("ouvrirSession", "numIdentFact", ID_FACT).getIdSession();
		ParamEmetDto emet = new ParamEmetDto();
		// The emitter number is the nine-character identifier prefixed with five zeros, giving
		// fourteen characters.
		emet.setNumEmet("00000" + ID_FACT);
		emet.setTypeEmet(TypeEmetteur.TP);
		emet.setBalFact("ps@127.0.0.1");
		emet.setSmtpUrl("127.0.0.1");
		emet.setPop3Url("127.0.0.1");
		emet.setPop3Login("ps");
		emet.setPop3Pass("ps");
		emet.setModeFonc(ModeFonctionnement.SANS_OCT);
		ParamPsDto ps = new ParamPsDto();
		ps.setIdFact(ID_FACT);
		ps.setCodeSpec("28");
		ps.setParamEmet(emet);
		// Sets the ADR flag on the PS that the ADR tests below use.
		ps.setTopAdr(Boolean.TRUE);
		ProgrammeDeTest.creerParamPs(idSession, ps);
		// Done after creerParamPs and before any test, because facture needs convention for every
		// invoice it builds.
		convention = creerConvention();
	}

	@AfterClass
	public static void arreter() throws Exception {
		// Stops the program before the ADR service, the reverse of their start order.
		ProgrammeDeTest.arreter();
		serviceAdr.stop();
	}

	@Test
	public void facturerEnregistreLaFse() throws Exception {
		// facturer runs without simulation, so success must leave an initial FSE row, expected in
		// state CREER_LOT.
		Reponse reponse = facturer("facture-cv.xml", "SESAM_VITALE");
		assertEquals(reponse.libelle, CodeRetour.OK.getCode(), reponse.code);
		// The AMO reimbursable total computed for facture-cv.xml must come back as 1500.
		assertEquals("1500", reponse.element("totalRemboursableAmo"));
		assertEquals("CREER_LOT", etatFse(reponse.element("numFacture")));
	}

	/** Mode d'exercice 02 de la situation CPS : la facture part avec la condition d'exercice bénévole. */
	@Test
	public void facturerAvecUneCpsDeBenevole() throws Exception {
		// Copies the LECTEUR_PS card under a new reader with exercise mode 02, so slotCPS
		// LECTEUR_BENEVOLE reads that variant.
		ajouterCps("LECTEUR_BENEVOLE", "02");
		// Session neuve : pas d'empreinte CPS en mémoire
		String session = ProgrammeDeTest.appeler("ouvrirSession", "numIdentFact", ID_FACT).getIdSession();
		// topSimulation is 1 and only the response is checked, not the database.
		Reponse reponse = FactureDeTest.appeler(session, "facturer", "facture", facture("facture-cv.xml", "SESAM_VITALE"), "nomRessLect", "PCSC",
				"slotCPS", "LECTEUR_BENEVOLE", "slotVitale", "LECTEUR_VITALE", "codePorteurPS", "1234", "topSimulation", "1");
		assertEquals(reponse.libelle, CodeRetour.OK.getCode(), reponse.code);
		assertEquals("B", reponse.element("condExercice"));
	}

	@Test
	public void securiserUneFactureDesynchronisee() throws Exception {
		// In DESYNCHRONISE mode the FSE starts in DESYNCHRO; securing it must move it to
		// CREER_LOT.
		Reponse facture = facturer("facture-cv.xml", "DESYNCHRONISE");
		// This local numero hides the static counter inside the method.
		String numero = facture.element("numFacture");
		assertEquals("DESYNCHRO", etatFse(numero));

		// The invoice is named by the number and date that facturer returned.
		Reponse reponse = appeler("securiserFacture", "numIdentFact", ID_FACT, "numFacture", numero, "dateFacture",
				facture.element("dateFacture"), "nomRessLect", "PCSC", "slotCPS", "LECTEUR_PS", "codePorteurPS", "1234", "numSituation", "1");
		assertEquals(reponse.libelle, CodeRetour.OK.getCode(), reponse.code);
		assertEquals("CREER_LOT", etatFse(numero));
	}

	@Test
	public void supprimerUneFactureNonMiseEnLot() throws Exception {
		Reponse facture = facturer("facture-cv.xml", "SESAM_VITALE");
		String numero = facture.element("numFacture");

		Reponse reponse = appeler("supprimerFacture", "numIdentFact", ID_FACT, "numFacture", numero, "dateFacture", facture.element("dateFacture"));
		assertEquals(reponse.libelle, CodeRetour.OK.getCode(), reponse.code);
		// etatFse returns Java null only when the facture row itself is gone.
		assertEquals(null, etatFse(numero));
	}

	@Test
	public void consulterAdrDonneLesDroitsDuBeneficiaire() throws Exception {
		// Reader whose CPS both the FSV and the ADR signature can use.
		String lecteurCps = lecteurCpsAdr();
		// These criteria are turned into XML with the CRITERES_ADR binding and passed as text in
		// criteresADR.
		CriteresAdr criteres = new CriteresAdr("175017512345614", "19750115", 1, Regime.REGIME_GENERAL, "751", "0001", null, null);

		// The consultation date is today, formatted as AAAAMMJJ.
		Reponse reponse = appeler("consulterADR", "nomRessLect", "PCSC", "slotCPS", lecteurCps, "slotVitale", "LECTEUR_VITALE",
				"numIdentFact", ID_FACT, "dateConsultation", DateUtil.formaterAAAAMMJJ(new Date()), "nomLogiciel", "AREAFSE",
				"versionLogiciel", "6.0.0", "numAutorisation", "IDAM-TEST", "topActionPS", "1", "criteresADR", new String(XMLFormatter
						.ObjectToXmlAvecEncodageAsByteArray(criteres, BindingName.CRITERES_ADR.getBindingName(), "UTF-8"), StandardCharsets.UTF_8));
		assertEquals(reponse.libelle, CodeRetour.OK.getCode(), reponse.code);
		// The raw response XML must contain both strings; the whole XML is the failure message.
		assertTrue(reponse.xml, reponse.xml.contains("DUPONT") && reponse.xml.contains("20301231"));
	}

	/** Sans topActionPS, la consultation ADR est refusée comme paramètre d'appel invalide. */
	@Test
	public void consulterAdrSansTopActionPsRefusee() throws Exception {
		// topActionPS, slotCPS and slotVitale are all left out; the expected answer is
		// PARAMETRE_APPEL.
		Reponse reponse = appeler("consulterADR", "nomRessLect", "PCSC", "numIdentFact", ID_FACT, "dateConsultation", "20261212",
				"nomLogiciel", "AREAFSE", "versionLogiciel", "6.0.0", "numAutorisation", "IDAM-TEST");
		assertEquals(reponse.libelle, CodeRetour.PARAMETRE_APPEL.getCode(), reponse.code);
	}

	@Test
	public void annulerLaDreDUneFactureEmise() throws Exception {
		// The AMC invoice also produces a DRE_INITIALE flux, which must be waiting in CREER_LOT.
		Reponse facture = facturer("facture-amc.xml", "SESAM_VITALE");
		assertEquals(facture.libelle, CodeRetour.OK.getCode(), facture.code);
		assertEquals("CREER_LOT", etatFse(facture.element("numFacture"), "DRE_INITIALE"));
		// Identifying parameters shared by the three DRE calls; concat appends the route-specific
		// ones, e.g. these six entries plus topSuiviTp and 0 give eight.
		String[] cle = {"numIdentFact", ID_FACT, "numFacture", facture.element("numFacture"), "dateFacture", facture.element("dateFacture")};
		// DRE en attente de mise en lot : pas d'annulation
		Reponse possibilite = appeler("verifierPossibiliteDREAnnulation", concat(cle, "topSuiviTp", "0"));
		assertEquals(possibilite.libelle, CodeRetour.OK.getCode(), possibilite.code);
		assertEquals("0", possibilite.element("topPossibiliteDREAnnulation"));

		// DRE émise et acceptée (ARL positif)
		executer("UPDATE fse SET etat = 'ARL_POSITIF' WHERE disc_fse = 'DRE_INITIALE'");
		possibilite = appeler("verifierPossibiliteDREAnnulation", concat(cle, "topSuiviTp", "0"));
		assertEquals("1", possibilite.element("topPossibiliteDREAnnulation"));

		Reponse annulation = appeler("creerDREAnnulation", concat(cle, "modeSecur", "SESAM_VITALE", "nomRessLect", "PCSC",
				"slotCPS", "LECTEUR_PS", "slotVitale", "LECTEUR_VITALE", "codePorteurPS", "1234"));
		// Any non-negative code passes; the decisive check is the new DRE_ANNULATION flux in
		// CREER_LOT.
		assertTrue(annulation.libelle, annulation.code >= 0);
		assertEquals("CREER_LOT", etatFse(facture.element("numFacture"), "DRE_ANNULATION"));
	}

	@Test
	public void assistanceStsSurUneFactureAmc() throws Exception {
		Reponse reponse = appeler("assistanceSTS", "facture", facture("facture-amc.xml", "SESAM_VITALE"), "numPresta", "1",
				"nomRessLect", "PCSC", "slotCPS", "LECTEUR_PS", "slotVitale", "LECTEUR_VITALE", "codePorteurPS", "1234");
		assertEquals(reponse.libelle, CodeRetour.OK.getCode(), reponse.code);
		// The response must name the convention created in demarrer.
		assertTrue(reponse.xml, reponse.xml.contains("<idConvention>" + convention + "</idConvention>"));
	}

	@Test
	public void facturerSurDroitsAdr() throws Exception {
		// Changes the AMO justification value from 4 to A; the call then passes the ADR reader and
		// the software identifiers.
		String facture = facture("facture-cv.xml", "SESAM_VITALE").replace("<pieceJustifAMO>4<", "<pieceJustifAMO>A<");
		Reponse reponse = appeler("facturer", "facture", facture, "nomRessLect", "PCSC",
				"slotCPS", lecteurCpsAdr(), "slotVitale", "LECTEUR_VITALE", "codePorteurPS", "1234", "topSimulation", "0",
				"nomLogiciel", "AREAFSE", "versionLogiciel", "6.0.0", "numAutorisation", "IDAM-TEST");
		assertEquals(reponse.libelle, CodeRetour.OK.getCode(), reponse.code);
		assertEquals("CREER_LOT", etatFse(reponse.element("numFacture")));
	}

	@Test
	public void facturerRefuseLesTotauxDonnesEnEntree() throws Exception {
		// Adds a totalFacture block just before the closing factureFR tag; totals given on input
		// must be refused with STRUCTURE_INCORRECTE.
		String facture = facture("facture-cv.xml", "SESAM_VITALE").replace("</factureFR>", "<totalFacture><nbPresta>1</nbPresta>"
				+ "<totalFacture>2500</totalFacture><totalRemboursableAmo>2500</totalRemboursableAmo>"
				+ "<totalParticipationAssure>0</totalParticipationAssure></totalFacture></factureFR>");
		Reponse reponse = appeler("facturer", "facture", facture, "nomRessLect", "PCSC", "slotCPS", "LECTEUR_PS",
				"slotVitale", "LECTEUR_VITALE", "codePorteurPS", "1234", "topSimulation", "0");
		assertEquals(reponse.libelle, CodeRetour.STRUCTURE_INCORRECTE.getCode(), reponse.code);
	}

	@Test
	public void facturerRefuseUnBeneficiaireAbsentDeLaCarte() throws Exception {
		// Moves the beneficiary birth date one day later, so it no longer matches the card data.
		String facture = facture("facture-cv.xml", "SESAM_VITALE").replace("<dateNaissBenef>19750115", "<dateNaissBenef>19750116");
		Reponse reponse = appeler("facturer", "facture", facture, "nomRessLect", "PCSC", "slotCPS", "LECTEUR_PS",
				"slotVitale", "LECTEUR_VITALE", "codePorteurPS", "1234", "topSimulation", "0");
		assertEquals(reponse.libelle, CodeRetour.INCOHERENCE_CARTES.getCode(), reponse.code);
	}

	@Test
	public void securiserRefuseUneFactureDejaSecurisee() throws Exception {
		// An invoice just billed through facturer is already secured, so securing it again must
		// fail with SECURISATION.
		Reponse facture = facturer("facture-cv.xml", "SESAM_VITALE");
		Reponse reponse = appeler("securiserFacture", "numIdentFact", ID_FACT, "numFacture", facture.element("numFacture"), "dateFacture",
				facture.element("dateFacture"), "nomRessLect", "PCSC", "slotCPS", "LECTEUR_PS", "codePorteurPS", "1234", "numSituation", "1");
		assertEquals(reponse.libelle, CodeRetour.SECURISATION.getCode(), reponse.code);
	}

	@Test
	public void supprimerRefuseUneFactureMiseEnLot() throws Exception {
		Reponse facture = facturer("facture-cv.xml", "SESAM_VITALE");
		String numero = facture.element("numFacture");
		// Forces this invoice's FSE into LOT through a subquery on its number; deletion must then
		// be refused and the state left at LOT.
		executer("UPDATE fse SET etat = 'LOT' WHERE cle_facture = (SELECT cle_facture FROM facture WHERE num_facture = ?)", numero);
		Reponse reponse = appeler("supprimerFacture", "numIdentFact", ID_FACT, "numFacture", numero, "dateFacture", facture.element("dateFacture"));
		assertEquals(reponse.libelle, CodeRetour.SUPPRESSION.getCode(), reponse.code);
		assertEquals("LOT", etatFse(numero));
	}

	@Test
	public void assistanceStsRefuseUneFactureSansAmc() throws Exception {
		// Unlike facture-amc.xml, the CV invoice must be refused with ASSISTANCE_STS.
		Reponse reponse = appeler("assistanceSTS", "facture", facture("facture-cv.xml", "SESAM_VITALE"), "numPresta", "1",
				"nomRessLect", "PCSC", "slotCPS", "LECTEUR_PS", "slotVitale", "LECTEUR_VITALE", "codePorteurPS", "1234");
		assertEquals(reponse.libelle, CodeRetour.ASSISTANCE_STS.getCode(), reponse.code);
	}

	/**
	 * Lecteur d'une CPS à la fois lue par les FSV (cartes.txt) et signataire ADR (jeton SoftHSM2) : le jeton
	 * d'AdrServiceClientTest est repris, et la CPS du lecteur LECTEUR_PS déclarée aussi sous son nom.
	 */
	private static String lecteurCpsAdr() throws Exception {
		// Returns the reader name of the SoftHSM2 token prepared by AdrServiceClientTest.
		String lecteurCps = AdrServiceClientTest.preparerCps();
		// Declares that reader in cartes.txt with mode 0, so the FSV reads a CPS in the same slot.
		ajouterCps(lecteurCps, "0");
		return lecteurCps;
	}

	/** Déclare dans cartes.txt, sous ce lecteur, la CPS du lecteur LECTEUR_PS avec ce mode d'exercice de sa situation. */
	private static void ajouterCps(String lecteur, String modeExercice) throws Exception {
		// cartes.txt sits in the same directory as the SESAM ini of the deployed FSV.
		Path cartes = Paths.get(FsvDeployer.getInstance().getSesamIniPath()).resolveSibling("cartes.txt");
		String texte = new String(Files.readAllBytes(cartes), StandardCharsets.ISO_8859_1);
		// The block is added only once per reader; a later call for the same reader with another
		// mode leaves the file unchanged.
		if (!texte.contains("[CPS " + lecteur + "]")) {
			// The copy runs from the LECTEUR_PS header to the first line starting with [VITALE;
			// that section must come after it, or substring throws.
			String cps = texte.substring(texte.indexOf("[CPS LECTEUR_PS]"), texte.indexOf("\n[VITALE"));
			// Renames the reader and rewrites the field after 2=x:01|; e.g. ("LECTEUR_BENEVOLE",
			// "02") appends a [CPS LECTEUR_BENEVOLE] block with 2=x:01|02|. Reading and writing in
			// ISO-8859-1 keeps every other byte as it was.
			Files.write(cartes, (texte + "\n" + cps.replace("LECTEUR_PS", lecteur).replace("2=x:01|0|", "2=x:01|" + modeExercice + "|"))
					.getBytes(StandardCharsets.ISO_8859_1));
		}
	}

	/** Convention de gestion séparée (tiers payant, DRE annulable, adressage) de l'AMC 12345678 ; renvoie sa clé. */
	private static int creerConvention() throws Exception {
		// RETURN_GENERATED_KEYS makes the driver return the inserted row, and the cle column is
		// read from it.
		try (Connection c = connexion();
				PreparedStatement s = c.prepareStatement("INSERT INTO amc_convention (id_fact, id_signataire, lib_signataire, num_amc,"
						+ " lib_amc, type_conv, type_accord, conv_groupee, desactiv_sts, dre_annul, dre_rectif, code_routage, id_hote, domaine)"
						+ " VALUES (?, '12345678', 'MUTUELLE TEST', '12345678', 'MUTUELLE TEST', 'SP', 'T', '0', '0', '1', '0', 'MU', 'H01',"
						+ " 'mutuelle-test.fr')", Statement.RETURN_GENERATED_KEYS)) {
			s.setString(1, ID_FACT);
			s.executeUpdate();
			try (ResultSet rs = s.getGeneratedKeys()) {
				// Only one row is inserted, so one next() reaches it.
				rs.next();
				return rs.getInt("cle");
			}
		}
	}

	/** État de la FSE initiale de la facture en base, null si la facture n'y est pas. */
	private static String etatFse(String numFacture) throws Exception {
		return etatFse(numFacture, "FSE_INITIALE");
	}

	/** État du flux (FSE_INITIALE, DRE_INITIALE, DRE_ANNULATION) de la facture en base, null si la facture n'y est pas. */
	private static String etatFse(String numFacture, String flux) throws Exception {
		// The flux condition sits in the LEFT JOIN rather than in WHERE, so an invoice without
		// that flux still yields a row.
		try (Connection c = connexion();
				PreparedStatement s = c.prepareStatement("SELECT fse.etat FROM facture f LEFT JOIN fse ON fse.cle_facture = f.cle_facture"
						+ " AND fse.disc_fse = ? WHERE f.id_fact = ? AND f.num_facture = ?")) {
			s.setString(1, flux);
			s.setString(2, ID_FACT);
			s.setString(3, numFacture);
			try (ResultSet rs = s.executeQuery()) {
				// String.valueOf turns a null etat into the text "null". So Java null means there
				// is no facture row, while "null" means the invoice exists without that flux.
				return rs.next() ? String.valueOf(rs.getString(1)) : null;
			}
		}
	}

	/** Facture (hors simulation) la facture du fichier. */
	private static Reponse facturer(String fichier, String modeSecur) throws Exception {
		return FactureDeTest.facturer(idSession, facture(fichier, modeSecur));
	}

	/** XML de la facture du fichier, numérotée à la suite. */
	private static String facture(String fichier, String modeSecur) throws Exception {
		// Post-increment: the first call builds invoice 1, the next invoice 2, and so on for the
		// whole run.
		return FactureDeTest.facture(fichier, modeSecur, numero++, convention);
	}

	private static String[] concat(String[] debut, String... suite) {
		// copyOf pads with nulls up to the full length, and arraycopy then fills those slots with
		// suite.
		String[] tout = Arrays.copyOf(debut, debut.length + suite.length);
		System.arraycopy(suite, 0, tout, debut.length, suite.length);
		return tout;
	}

	private static void executer(String sql, String... valeurs) throws Exception {
		// Each call gets its own connection, closed right after the statement, so each change is
		// committed on its own under JDBC's default auto-commit.
		try (Connection c = connexion()) {
			FactureDeTest.executer(c, sql, valeurs);
		}
	}

	private static Connection connexion() throws Exception {
		return DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/" + BASE, "postgres", "postgres");
	}

	/**
	 * Parameters go as alternating names and values, under the session opened in demarrer.
	 */
	private static Reponse appeler(String route, String... parametres) throws Exception {
		return FactureDeTest.appeler(idSession, route, parametres);
	}
}
