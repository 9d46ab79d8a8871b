/*
 * Tests the trusted-sender endpoints: creating, listing and deleting an address for ID_FACT. The
 * program starts once for the class. One test chains every step, so each assertion sees the state
 * left by the previous call. It checks the normalization of the address on creation, on the
 * duplicate check and on deletion.
 */
package com.welnovia.areafse.connect.referentiel;

import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.ID_FACT;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.appeler;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.verifierOk;
import static org.junit.Assert.assertEquals;

import com.welnovia.areafse.commons.dto.referentiel.EmetteurConfianceDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import java.util.List;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Émetteurs de confiance : /creerEmetteurConfiance, /recupererListeEmetteursConfiance, /supprimerEmetteurConfiance.
 */
public class EmetteurConfianceTest {

	@BeforeClass
	public static void demarrer() throws Exception {
		ReferentielDeTest.demarrer("areafse_test_referentiel_emetteur", new Properties(), true);
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
	}

	/**
	 * Casts the data of the OK response to the sender list and returns its entries.
	 */
	private static List<EmetteurConfianceDto> lister() throws Exception {
		return ((ListeEmetteurConfianceDto) verifierOk(appeler("recupererListeEmetteursConfiance", "numIdentFact", ID_FACT)).getData()).getEmetteurs();
	}

	/** L'adresse est rangée normalisée (espaces ôtés, minuscules) : un doublon de casse est refusé. */
	@Test
	public void creerListerSupprimer() throws Exception {
		// The address is sent with surrounding spaces and mixed case. The lowercase retry that
		// follows is therefore a duplicate only if the stored form was trimmed and lowercased.
		verifierOk(appeler("creerEmetteurConfiance", "numIdentFact", ID_FACT, "adrEmetConfiance", " Confiance@Example.org "));
		HTTPResponse r = appeler("creerEmetteurConfiance", "numIdentFact", ID_FACT, "adrEmetConfiance", "confiance@example.org");
		assertEquals(r.getLibRetour(), CodeRetour.MAJ_TABLE, r.getCodeRetour());

		List<EmetteurConfianceDto> liste = lister();
		assertEquals(1, liste.size());
		// Confirms the stored form: no spaces, all lowercase.
		assertEquals("confiance@example.org", liste.get(0).getAdrEmetConf());

		// Deletion with an uppercased local part succeeds, so deletion applies the same
		// normalization before matching.
		verifierOk(appeler("supprimerEmetteurConfiance", "numIdentFact", ID_FACT, "adrEmetConfiance", "CONFIANCE@example.org"));
		assertEquals(0, lister().size());
		// Deleting the same address again is refused with MAJ_TABLE, because it is no longer
		// present.
		r = appeler("supprimerEmetteurConfiance", "numIdentFact", ID_FACT, "adrEmetConfiance", "confiance@example.org");
		assertEquals(r.getLibRetour(), CodeRetour.MAJ_TABLE, r.getCodeRetour());
	}
}
