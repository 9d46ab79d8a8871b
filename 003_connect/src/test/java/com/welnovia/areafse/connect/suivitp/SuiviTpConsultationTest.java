/*
 * Reads the suivi TP lists and details over data loaded by DonneesSuiviTp.demarrerAvecRetoursRsp,
 * through two helpers. lister asks for the first page of ten rows with no sort and no filter.
 * appeler sends any parameters and fails the test unless the code is OK. Rows are matched against
 * the keys shared by DonneesSuiviTp. The tests use cles[0] as an RSP key, cles[1] as a dest_rsp
 * key, cles[2] for the one-off payment, cles[3] for the MFI retention, and cleFacture for the
 * invoice.
 */
package com.welnovia.areafse.connect.suivitp;

import static com.welnovia.areafse.connect.suivitp.DonneesSuiviTp.cleFacture;
import static com.welnovia.areafse.connect.suivitp.DonneesSuiviTp.cles;
import static org.junit.Assert.assertEquals;

import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;
import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;
import com.welnovia.areafse.commons.dto.suivitp.VirementDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto;
import com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto;
import com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto;
import com.welnovia.areafse.commons.misc.ListeRspDto;
import com.welnovia.areafse.commons.misc.ListeVirementDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Consultation du suivi tiers payant (listes paginées et détails) sur des retours RSP posés comme le traitement des
 * retours les enregistre.
 */
public class SuiviTpConsultationTest {

	private static final String BASE = "areafse_test_suivitp_consult";

	@BeforeClass
	public static void demarrer() throws Exception {
		// Starts the program on its own database and loads the RSP returns; the keys then sit in
		// cles and cleFacture.
		DonneesSuiviTp.demarrerAvecRetoursRsp(BASE);
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
	}

	@Test
	public void rspNonRapproches() throws Exception {
		// Exactly one unmatched RSP is expected, carrying invoice number 000000099.
		HTTPResponse liste = lister("recupererListeRSPsNonRapprochesServlet");
		assertEquals(1, ((ListeRspDto) liste.getData()).getRsps().size());
		assertEquals("000000099", ((ListeRspDto) liste.getData()).getRsps().get(0).getNumFacture());

		// The detail is looked up by the RSP key, and its AMO amount comes back as a Long.
		HTTPResponse detail = appeler("recupererDetailRspNonRapprocheServlet", "cleRsp", String.valueOf(cles[0]));
		assertEquals(Long.valueOf(1500), ((RspDto) detail.getData()).getMtAMO());
	}

	@Test
	public void facturesSuiviTp() throws Exception {
		HTTPResponse liste = lister("recupererListeFacturesSuiviTpServlet");
		FactureSuiviTpDto facture = ((ListeFacturesSuiviTpDto) liste.getData()).getFacture().get(0);
		// The int key is boxed to Integer because getCleFact returns an Integer, and assertEquals
		// compares the objects.
		assertEquals(Integer.valueOf(cleFacture), facture.getCleFact());

		HTTPResponse parCle = appeler("recupererFactureSuiviTpDepuisCleFactServlet", "cleFact", String.valueOf(cleFacture));
		assertEquals("000000001", ((FactureSuiviTpDto) parCle.getData()).getNumFacture());

		HTTPResponse detail = appeler("recupererDetailFactureServlet", "cleFact", String.valueOf(cleFacture));
		DetailFactureSuiviTpDto dto = (DetailFactureSuiviTpDto) detail.getData();
		// The detail groups RSPs by destination, and here there is one destination whose first RSP
		// names the setup invoice.
		assertEquals(1, dto.getListeDestRsp().size());
		assertEquals("000000001", dto.getListeDestRsp().get(0).getListeRsp().get(0).getNumFacture());
	}

	/** Filtres de l'IHM (Map.toString) sur la liste des factures : état, date au format JJ/MM/AAAA, bénéficiaire. */
	@Test
	public void filtresDesFactures() throws Exception {
		// Filters travel as text shaped like Map.toString, with dates written JJ/MM/AAAA. A lower
		// bound on the invoice day, together with state EN_COURS and the name part dup, keeps the
		// invoice. State PAYEE drops it, and an upper bound the day before excludes it.
		assertEquals(1, factures("{etatFact=EN_COURS, dateFacture_from=01/12/2026, nomBenef=dup}"));
		assertEquals(0, factures("{etatFact=PAYEE}"));
		assertEquals(0, factures("{dateFacture_to=30/11/2026}"));
	}

	/**
	 * Uses the same paging as lister, so the count it returns is the size of one page and never
	 * goes above 10.
	 */
	private static int factures(String filtres) throws Exception {
		HTTPResponse liste = appeler("recupererListeFacturesSuiviTpServlet", "first", "0", "pageSize", "10", "sortField", "", "sortOrder",
				"ASCENDING", "filters", filtres);
		return ((ListeFacturesSuiviTpDto) liste.getData()).getFacture().size();
	}

	@Test
	public void paiementsEtRetenuesPonctuels() throws Exception {
		HTTPResponse paiements = lister("recupererListePaiementsPonctuelsServlet");
		// The one-off payment list and the detail are both reached through cles[2], and the detail
		// holds an amount of 700.
		assertEquals(cles[2], ((ListePaiementPonctuelDto) paiements.getData()).getPaiements().get(0).getCleAutrePaiement());
		HTTPResponse paiement = appeler("recupererPaiementPonctuelParCleDetailAutrePaiementServlet", "cleDetailAutrePaiement",
				String.valueOf(cles[2]));
		assertEquals(Integer.valueOf(700), ((PaiementPonctuelDto) paiement.getData()).getAutrePaiement().getMtPaiement());

		HTTPResponse retenues = lister("recupererListeRetenuesPonctuellesServlet");
		assertEquals(cles[3], ((ListeRetenuePonctuelleDto) retenues.getData()).getRetenues().get(0).getCleMfi());
		HTTPResponse retenue = appeler("recupererRetenuePonctuelleParCleMfiServlet", "cleMfi", String.valueOf(cles[3]));
		// The accounting date comes back as six digits, as the setup stored it.
		assertEquals("011226", ((RetenuePonctuelleDto) retenue.getData()).getDateComptable());
	}

	@Test
	public void virements() throws Exception {
		HTTPResponse liste = lister("recupererListeVirementsServlet");
		VirementDto virement = ((ListeVirementDto) liste.getData()).getVirements().get(0);
		assertEquals(1, ((ListeVirementDto) liste.getData()).getVirements().size());
		assertEquals(Long.valueOf(9000), virement.getMtVirement());
		// tri par date comptable, filtre de date sans valeur (champ vidé dans l'IHM) ignoré
		HTTPResponse filtree = appeler("recupererListeVirementsServlet", "first", "0", "pageSize", "10", "sortField", "dateComptable",
				"sortOrder", "DESCENDING", "filters", "{dateFacture_from=}");
		assertEquals(1, ((ListeVirementDto) filtree.getData()).getVirements().size());

		// A transfer has no single key. It is found by the dest_rsp key, the accounting date, both
		// labels and the amount, and the same array serves the lookup and the detail.
		String[] cle = { "cleDestRsp", String.valueOf(cles[1]), "dateComptable", "011226", "libVir1", "VIR CPAM", "libVir2", "DEC 2026",
				"montantVirement", "9000" };
		HTTPResponse parCle = appeler("recupererVirementParCleCompositeServlet", cle);
		assertEquals(cles[1], ((VirementDto) parCle.getData()).getCleDestRsp());

		HTTPResponse detail = appeler("recupererDetailVirementServlet", cle);
		// The detail lists the RSPs paid by that transfer, four of them here.
		assertEquals(4, ((ListeRspDto) detail.getData()).getRsps().size());
	}

	private static HTTPResponse lister(String route) throws Exception {
		return appeler(route, "first", "0", "pageSize", "10", "sortField", "", "sortOrder", "ASCENDING", "filters", "{}");
	}

	/**
	 * The server's libRetour is the assertion message, so a failure shows why the route refused.
	 */
	private static HTTPResponse appeler(String route, String... parametres) throws Exception {
		HTTPResponse reponse = DonneesSuiviTp.appeler(route, parametres);
		assertEquals(reponse.getLibRetour(), CodeRetour.OK, reponse.getCodeRetour());
		return reponse;
	}
}
