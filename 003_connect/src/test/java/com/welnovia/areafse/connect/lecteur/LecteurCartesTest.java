/*
 * Calls the card and reader routes over HTTP, against the program that ProgrammeDeTest starts once
 * for the class on its own database. Before each test, ouvrirSession opens a fresh session and
 * keeps its id in idSession, so that no pending operation leaks from one test into the next. For
 * interactive reads the first call goes through appelerXml, because the entry screen appears only
 * in the raw XML. The answer is then posted to /interagir as Interaction-binding XML built by
 * saisieCodePorteur, and the final result is read with appeler. Further tests cover cancellation,
 * a second operation during a pending entry, unknown readers and missing files.
 */
package com.welnovia.areafse.connect.lecteur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnovia.areafse.commons.config.Configuration;
import com.welnovia.areafse.commons.config.DateLecteur;
import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AnnulerDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ValeurParamSaisie;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Routes des cartes et du lecteur (SSV de remplacement, cartes de stubs/fsv conf/cartes.txt), appelées comme
 * l'IHM : lecteur PC/SC, CPS dans la ressource LECTEUR_PS (code porteur 1234), Vitale dans LECTEUR_VITALE.
 */
public class LecteurCartesTest {

	/**
	 * Set by ouvrirSession before every test; each test method works in its own session.
	 */
	private String idSession;

	@BeforeClass
	public static void demarrer() throws Exception {
		// Empty extra properties: only the settings ProgrammeDeTest.demarrer sets itself apply.
		ProgrammeDeTest.demarrer("areafse_test_lecteur", new Properties());
	}

	@AfterClass
	public static void arreter() throws Exception {
		// Stops Jetty, closes the program and drops the database created in demarrer.
		ProgrammeDeTest.arreter();
	}

	@Before
	public void ouvrirSession() throws Exception {
		// The session id read from the response is the one passed to every route in the test.
		idSession = ProgrammeDeTest.appeler("ouvrirSession", "numIdentFact", "991000016").getIdSession();
	}

	/** Réponse du poste à l'écran de saisie du code porteur, au format du binding Interaction. */
	private static String saisieCodePorteur(String code) {
		// A single entry with id 1 answers the PIN screen, the same shape used by the ADR and
		// invoicing helpers.
		ValeurParamSaisie valeur = new ValeurParamSaisie();
		valeur.setId(1);
		valeur.setValeur(code);
		SaisiesDeporteReponse reponse = new SaisiesDeporteReponse();
		reponse.setSaisies(Collections.singletonList(valeur));
		// UTF-8 is used for both encoding and decoding, so the string sent as the form parameter
		// matches the bytes the formatter produced.
		return new String(XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(reponse,
				BindingName.INTERACTION.getBindingName(), XMLFormatter.ENCODAGE_UTF_8), StandardCharsets.UTF_8);
	}

	/** /lireCPS sans code porteur : écran de saisie, puis /interagir avec le code donne le porteur. */
	@Test
	public void lireCpsAvecCodePorteurSaisi() throws Exception {
		// No codePorteurPS is given, so the server must ask for the PIN instead of reading the
		// card at once.
		String ecran = ProgrammeDeTest.appelerXml("lireCPS", "idSession", idSession, "nomRessLect", "PCSC", "slotCPS",
				"LECTEUR_PS");
		// Checked on the raw text, because the screen elements are not read through the
		// HTTPResponse_JSF binding.
		assertTrue(ecran, ecran.contains("<codeRetour>2</codeRetour>"));
		assertTrue(ecran, ecran.contains("<ecranSaisies>") && ecran.contains("<typeParam>MDP</typeParam>"));

		// /interagir resumes the pending read with the PIN, and its response carries the final
		// result of lireCPS.
		HTTPResponse lecture = ProgrammeDeTest.appeler("interagir", "idSession", idSession, "interaction",
				saisieCodePorteur("1234"));
		assertEquals(lecture.getLibRetour(), CodeRetour.OK, lecture.getCodeRetour());
		EmpreinteCartePs cps = (EmpreinteCartePs) lecture.getData();
		assertEquals("MARTIN", cps.getNomPs());
		assertEquals("SOPHIE", cps.getPrenomPs());
		assertEquals("99100001", cps.getSituations().get(0).getNumIdentFact());
	}

	/** Un code porteur faux saisi par /interagir rend l'erreur SSV du lecteur. */
	@Test
	public void lireCpsCodePorteurFaux() throws Exception {
		// Only the PIN screen comes back; the call is needed to leave a read waiting for the wrong
		// code.
		ProgrammeDeTest.appelerXml("lireCPS", "idSession", idSession, "nomRessLect", "PCSC", "slotCPS", "LECTEUR_PS");
		HTTPResponse lecture = ProgrammeDeTest.appeler("interagir", "idSession", idSession, "interaction",
				saisieCodePorteur("4321"));
		assertEquals(lecture.getLibRetour(), CodeRetour.SSV, lecture.getCodeRetour());
		// The label keeps the SSV code and its text, so the test checks both.
		assertTrue(lecture.getLibRetour(), lecture.getLibRetour().contains("[SSV-ff22] Code porteur faux"));
	}

	/** /lireCV donne l'assuré et ses bénéficiaires. */
	@Test
	public void lireCarteVitale() throws Exception {
		HTTPResponse lecture = ProgrammeDeTest.appeler("lireCV", "idSession", idSession, "nomRessLect", "PCSC",
				"slotVitale", "LECTEUR_VITALE", "dateConsultation", "20261212");
		assertEquals(lecture.getLibRetour(), CodeRetour.OK, lecture.getCodeRetour());
		EmpreinteCarteVitale cv = (EmpreinteCarteVitale) lecture.getData();
		assertEquals("1750175123456", cv.getNir());
		assertEquals(2, cv.getBeneficiaires().size());
		assertEquals("JEAN", cv.getBeneficiaires().get(0).getPrenom());
		assertEquals("LEA", cv.getBeneficiaires().get(1).getPrenom());
	}

	/** /modifierDateLecteur met l'horloge du lecteur, relue par /lireDateLecteur (sans les secondes). */
	@Test
	public void modifierPuisLireDateLecteur() throws Exception {
		HTTPResponse maj = ProgrammeDeTest.appeler("modifierDateLecteur", "idSession", idSession, "nomRessLect",
				"LECTEUR_PS", "dateHeureLect", "20300102030405");
		assertEquals(maj.getLibRetour(), CodeRetour.OK, maj.getCodeRetour());

		HTTPResponse lecture = ProgrammeDeTest.appeler("lireDateLecteur", "idSession", idSession, "nomRessLect",
				"LECTEUR_PS");
		assertEquals(lecture.getLibRetour(), CodeRetour.OK, lecture.getCodeRetour());
		assertEquals("20300102030400", ((DateLecteur) lecture.getData()).getDateHeureLect());
	}

	/** /chargerApplicationLecteur transmet l'application (contenu Base64) au lecteur. */
	@Test
	public void chargerApplicationLecteur() throws Exception {
		HTTPResponse chargement = ProgrammeDeTest.appeler("chargerApplicationLecteur", "idSession", idSession,
				"nomRessLect", "LECTEUR_PS", "typeApplication", "EI96", "versionLogiciel", "0123", "contenu", "QVBQTEk=");
		assertEquals(chargement.getLibRetour(), CodeRetour.OK, chargement.getCodeRetour());
	}

	/** /initialiserTraceSSV et /initialiserTraceSTS. */
	@Test
	public void initialiserTraces() throws Exception {
		// The SSV trace overwrites its file (topEcraser 1) and the STS trace does not (0); both
		// must return OK.
		HTTPResponse ssv = ProgrammeDeTest.appeler("initialiserTraceSSV", "idSession", idSession, "nomFic",
				"trace-ssv.log", "moduleSSV", "ACCES_LECTEUR", "niveau", "3", "topEcraser", "1");
		assertEquals(ssv.getLibRetour(), CodeRetour.OK, ssv.getCodeRetour());
		HTTPResponse sts = ProgrammeDeTest.appeler("initialiserTraceSTS", "idSession", idSession, "nomFic",
				"trace-sts.log", "moduleSTS", "TOUS", "niveau", "3", "topEcraser", "0");
		assertEquals(sts.getLibRetour(), CodeRetour.OK, sts.getCodeRetour());
	}

	/** /lireConfiguration réunit la configuration SSV et les versions STS. */
	@Test
	public void lireConfiguration() throws Exception {
		HTTPResponse lecture = ProgrammeDeTest.appeler("lireConfiguration", "idSession", idSession);
		assertEquals(lecture.getLibRetour(), CodeRetour.OK, lecture.getCodeRetour());
		Configuration configuration = (Configuration) lecture.getData();
		assertEquals("6.0.0", configuration.getVersionAreaFSE());
		// The counts are those of the components and STS versions reported by the deployed FSV
		// libraries.
		assertEquals(3, configuration.getConfigSV().getComposantsSV().size());
		assertEquals(2, configuration.getVersionsSTS().getVersionsSTS().size());
	}

	/** /fermerSession : la session n'est plus connue ensuite. */
	@Test
	public void fermerSession() throws Exception {
		HTTPResponse fermeture = ProgrammeDeTest.appeler("fermerSession", "idSession", idSession);
		assertEquals(fermeture.getLibRetour(), CodeRetour.OK, fermeture.getCodeRetour());
		// Any later route called with the closed session's id returns SESSION_INTROUVABLE.
		HTTPResponse apres = ProgrammeDeTest.appeler("lireDateLecteur", "idSession", idSession, "nomRessLect",
				"LECTEUR_PS");
		assertEquals(CodeRetour.SESSION_INTROUVABLE, apres.getCodeRetour());
	}

	/** /areaFseDemo.html rend la page de démonstration. */
	@Test
	public void pageDeDemonstration() throws Exception {
		// A plain GET with no session; the page must contain the form that posts to ouvrirSession.
		HttpURLConnection connexion = (HttpURLConnection) new URL(ProgrammeDeTest.url("areaFseDemo.html")).openConnection();
		assertEquals(200, connexion.getResponseCode());
		try (InputStream in = connexion.getInputStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("action=\"ouvrirSession\""));
		}
	}

	/** Saisie du code porteur annulée : ABORT ; une réponse arrivant ensuite ne trouve plus d'opération. */
	@Test
	public void saisieCodePorteurAnnulee() throws Exception {
		ProgrammeDeTest.appelerXml("lireCPS", "idSession", idSession, "nomRessLect", "PCSC", "slotCPS", "LECTEUR_PS");
		// The cancellation is serialised with the same binding and encoding as a PIN entry.
		String annulation = new String(XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(new AnnulerDeporteReponse(),
				BindingName.INTERACTION.getBindingName(), XMLFormatter.ENCODAGE_UTF_8), StandardCharsets.UTF_8);
		HTTPResponse reponse = ProgrammeDeTest.appeler("interagir", "idSession", idSession, "interaction", annulation);
		assertEquals(reponse.getLibRetour(), CodeRetour.ABORT, reponse.getCodeRetour());

		// After ABORT no operation is pending, so a late answer is refused with
		// OPERATION_CONCURRENTE.
		HTTPResponse tardive = ProgrammeDeTest.appeler("interagir", "idSession", idSession, "interaction",
				saisieCodePorteur("1234"));
		assertEquals(tardive.getLibRetour(), CodeRetour.OPERATION_CONCURRENTE, tardive.getCodeRetour());
	}

	/** Une seconde opération pendant la saisie du code porteur : les deux sont abandonnées. */
	@Test
	public void secondeOperationPendantLaSaisie() throws Exception {
		ProgrammeDeTest.appelerXml("lireCPS", "idSession", idSession, "nomRessLect", "PCSC", "slotCPS", "LECTEUR_PS");
		// A second route called while the PIN entry is pending is refused, and the pending read is
		// dropped as well.
		HTTPResponse seconde = ProgrammeDeTest.appeler("lireDateLecteur", "idSession", idSession, "nomRessLect",
				"LECTEUR_PS");
		assertEquals(seconde.getLibRetour(), CodeRetour.OPERATION_CONCURRENTE, seconde.getCodeRetour());

		// The PIN then arrives for an operation that no longer exists and gets the same code.
		HTTPResponse premiere = ProgrammeDeTest.appeler("interagir", "idSession", idSession, "interaction",
				saisieCodePorteur("1234"));
		assertEquals(premiere.getLibRetour(), CodeRetour.OPERATION_CONCURRENTE, premiere.getCodeRetour());
	}

	/** Un lecteur GALSS (autre que PC/SC) absent de galss.ini est refusé avant toute lecture. */
	@Test
	public void lecteurGalssInconnu() throws Exception {
		// A resource name other than PCSC counts as a GALSS reader; LECTEUR_PS is not in
		// galss.ini, so the read is refused even though a PIN is given.
		HTTPResponse lecture = ProgrammeDeTest.appeler("lireCPS", "idSession", idSession, "nomRessLect", "LECTEUR_PS",
				"codePorteurPS", "1234");
		assertEquals(lecture.getLibRetour(), CodeRetour.LECTEUR_INTROUVABLE, lecture.getCodeRetour());
	}

	/** Application lecteur donnée par un fichier absent : FICHIER_INTROUVABLE, rien n'est envoyé au lecteur. */
	@Test
	public void applicationLecteurFichierAbsent() throws Exception {
		HTTPResponse chargement = ProgrammeDeTest.appeler("chargerApplicationLecteur", "idSession", idSession,
				"nomRessLect", "LECTEUR_PS", "typeApplication", "EI96", "versionLogiciel", "0123", "nomFic",
				"/inexistant/appli.bin");
		assertEquals(chargement.getLibRetour(), CodeRetour.FICHIER_INTROUVABLE, chargement.getCodeRetour());
	}
}
