package com.welnovia.areafse.connect.lecteur;

import static org.junit.Assert.assertEquals;

import com.welnovia.areafse.connect.ProgrammeDeTest;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import sun.security.pkcs11.wrapper.CK_ATTRIBUTE;
import sun.security.pkcs11.wrapper.PKCS11;
import sun.security.pkcs11.wrapper.PKCS11Constants;

/**
 * /recupererListeLecteurs sur le module PKCS#11 de remplacement de la CryptoLib (stubs/cps, déployé avec les FSV
 * dans santesocial/cps), qui présente les jetons SoftHSM2 initialisés comme des lecteurs PC/SC contenant une CPS.
 * La CPS de test est le jeton « CPS-AREAFSE-TEST » (celui d'AdrServiceClientTest), qui porte le bloc d'identité
 * [CPS_NAME_PS].
 */
public class ListeLecteursTest {

	private static final String JETON = "CPS-AREAFSE-TEST";

	/** Bloc [CPS_NAME_PS] (TLV) : E4 { 80 civilité (Mme), 81 nom, 83 prénom, 84 nom usuel }. */
	private static final byte[] IDENTITE = "\u00e4\u001b\u0080\u0001\u0016\u0081\u0006MARTIN\u0083\u0006SOPHIE\u0084\u0006SOPHIE"
			.getBytes(StandardCharsets.ISO_8859_1);

	private static String cryptoLib;

	@BeforeClass
	public static void demarrer() throws Exception {
		String repApp = Files.createTempDirectory("areafse-lecteur-liste").toString();
		cryptoLib = new File(repApp, "santesocial/cps/libcpsstub.so").getAbsolutePath();
		Properties props = new Properties();
		props.setProperty("repApp", repApp);
		props.setProperty("pathCrypto", cryptoLib);
		ProgrammeDeTest.demarrer("areafse_test_lecteur_liste", props);
		preparerCps();
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
	}

	/** La liste donne le lecteur de la CPS avec l'identité du porteur lue dans la carte. */
	@Test
	public void listeDonneLeLecteurDeLaCpsEtSonPorteur() throws Exception {
		String idSession = ProgrammeDeTest.appeler("ouvrirSession", "numIdentFact", "991000016").getIdSession();
		String xml = ProgrammeDeTest.appelerXml("recupererListeLecteurs", "idSession", idSession);
		Document liste = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		XPath xpath = XPathFactory.newInstance().newXPath();
		assertEquals(xml, "0", xpath.evaluate("/HTTPResponse/codeRetour", liste));
		String lecteur = "/HTTPResponse/listeLecteurs/lecteur[CPx/label='" + JETON + "']";
		assertEquals(xml, "Mme MARTIN SOPHIE", xpath.evaluate(lecteur + "/CPx/identitePS", liste));
		assertEquals(xml, "PCSC", xpath.evaluate(lecteur + "/nomRessLect", liste));
		assertEquals(xml, xpath.evaluate(lecteur + "/nomLecteur", liste), xpath.evaluate(lecteur + "/slot", liste));
	}

	/**
	 * Crée au besoin le jeton de la CPS de test (code porteur 1234) et y range le bloc [CPS_NAME_PS], par le module
	 * que le programme utilise.
	 */
	private static void preparerCps() throws Exception {
		Process slots = new ProcessBuilder("softhsm2-util", "--show-slots").start();
		String sortie = new String(slots.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, slots.waitFor());
		if (!sortie.matches("(?s).*Label:\\s+" + JETON + "\\s.*")) {
			Process init = new ProcessBuilder("softhsm2-util", "--init-token", "--free", "--label", JETON,
					"--pin", "1234", "--so-pin", "12345678").inheritIO().start();
			assertEquals(0, init.waitFor());
		}
		PKCS11 module = PKCS11.getInstance(cryptoLib, "C_GetFunctionList", null, false);
		for (long slot : module.C_GetSlotList(true)) {
			if (!JETON.equals(new String(module.C_GetTokenInfo(slot).label).trim())) {
				continue;
			}
			long session = module.C_OpenSession(slot, PKCS11Constants.CKF_SERIAL_SESSION | PKCS11Constants.CKF_RW_SESSION, null, null);
			CK_ATTRIBUTE[] bloc = {new CK_ATTRIBUTE(PKCS11Constants.CKA_CLASS, PKCS11Constants.CKO_DATA),
					new CK_ATTRIBUTE(PKCS11Constants.CKA_TOKEN, true), new CK_ATTRIBUTE(PKCS11Constants.CKA_PRIVATE, false),
					new CK_ATTRIBUTE(PKCS11Constants.CKA_LABEL, "CPS_NAME_PS")};
			module.C_FindObjectsInit(session, bloc);
			boolean present = module.C_FindObjects(session, 1).length > 0;
			module.C_FindObjectsFinal(session);
			if (!present) {
				CK_ATTRIBUTE[] creation = Arrays.copyOf(bloc, 5);
				creation[4] = new CK_ATTRIBUTE(PKCS11Constants.CKA_VALUE, IDENTITE);
				module.C_CreateObject(session, creation);
			}
			module.C_CloseSession(session);
		}
	}
}
