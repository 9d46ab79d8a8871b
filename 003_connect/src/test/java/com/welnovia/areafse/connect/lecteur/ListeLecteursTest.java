package com.welnovia.areafse.connect.lecteur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * /recupererListeLecteurs sur le module PKCS#11 de SoftHSM2 (pathCrypto). SoftHSM2 présente toujours, après ses
 * jetons, un jeton non initialisé dont il refuse l'ouverture de session (CKR_TOKEN_NOT_RECOGNIZED) : la liste
 * s'arrête donc sur l'erreur PKCS#11 que le code rend fatale ; une liste complète demande la CryptoLib CPS et un
 * lecteur réels.
 */
public class ListeLecteursTest {

	@BeforeClass
	public static void demarrer() throws Exception {
		Properties props = new Properties();
		props.setProperty("pathCrypto", "/usr/lib/softhsm/libsofthsm2.so");
		ProgrammeDeTest.demarrer("areafse_test_lecteur_liste", props);
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
	}

	/** Le jeton que le module ne reconnaît pas arrête la liste par l'erreur PKCS#11 fatale, sans liste partielle. */
	@Test
	public void jetonNonReconnuArreteLaListe() throws Exception {
		String idSession = ProgrammeDeTest.appeler("ouvrirSession", "numIdentFact", "991000016").getIdSession();
		HTTPResponse liste = ProgrammeDeTest.appeler("recupererListeLecteurs", "idSession", idSession);
		assertEquals(liste.getLibRetour(), CodeRetour.ERREUR_IMPREVUE, liste.getCodeRetour());
		assertTrue(liste.getLibRetour(), liste.getLibRetour().contains("extraction des données CPS"));
		assertTrue(liste.getLibRetour(), liste.getLibRetour().contains("CKR_TOKEN_NOT_RECOGNIZED"));
	}
}
