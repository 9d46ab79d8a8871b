package com.welnovia.areafse.connect.suivitp;

import static com.welnovia.areafse.connect.suivitp.DonneesSuiviTp.appeler;
import static com.welnovia.areafse.connect.suivitp.DonneesSuiviTp.cleFacture;
import static com.welnovia.areafse.connect.suivitp.DonneesSuiviTp.cles;
import static org.junit.Assert.assertEquals;

import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.EtatFactureSuiviTP;
import com.welnovia.areafse.commons.enums.EtatPartSuiviTP;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Suivi tiers payant : part marquée payée à la main et rapprochement manuel d'un RSP non rapproché avec une facture.
 */
public class SuiviTpRapprochementTest {

	private static final String BASE = "areafse_test_suivitp_rappro";

	@BeforeClass
	public static void demarrer() throws Exception {
		// Each class uses its own base name, so the changes made here never reach the consultation
		// tests.
		DonneesSuiviTp.demarrerAvecRetoursRsp(BASE);
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
	}

	@Test
	public void marquerPartsCommePayees() throws Exception {
		// topPartAmc=false marks only the AMO part. The invoice stays EN_COURS until the AMC part
		// is also marked paid.
		HTTPResponse amo = appeler("marquerPartCommePayeeServlet", "cleFact", String.valueOf(cleFacture), "topPartAmc", "false");
		assertEquals(amo.getLibRetour(), CodeRetour.OK, amo.getCodeRetour());
		assertEquals(EtatPartSuiviTP.PAYEE, ((FactureSuiviTpDto) amo.getData()).getEtatAmo());
		assertEquals(EtatFactureSuiviTP.EN_COURS, ((FactureSuiviTpDto) amo.getData()).getEtatFact());

		HTTPResponse amc = appeler("marquerPartCommePayeeServlet", "cleFact", String.valueOf(cleFacture), "topPartAmc", "true");
		assertEquals(amc.getLibRetour(), CodeRetour.OK, amc.getCodeRetour());
		assertEquals(EtatFactureSuiviTP.PAYEE, ((FactureSuiviTpDto) amc.getData()).getEtatFact());
	}

	/**
	 * Le RSP non rapproché (part AMO payée de 20 EUR) est rattaché à la FSE d'une seconde facture de 20 EUR d'AMO :
	 * la part AMO passe payée et le cumul est reporté ; un second rapprochement du même RSP est refusé.
	 */
	@Test
	public void rapprocherManuellement() throws Exception {
		// Uses a second invoice so cleFacture, changed by marquerPartsCommePayees, is not
		// involved.
		int autre = factureEnLot("000000002");
		// Gives the RSP a paid AMO detail of 2000. That is the amount expected in cumul_amo after
		// reconciliation.
		DonneesSuiviTp.sql(BASE, "INSERT INTO detail_rsp_part_amo (etat_paiement, mt_demande, mt_paye, cle_rsp, jpa_version)"
				+ " VALUES ('P', 2000, 2000, ?, 0)", cles[0]);

		HTTPResponse rapprochement = appeler("rapprocherManuellementServlet", "cleFact", String.valueOf(autre), "cleRsp",
				String.valueOf(cles[0]));
		assertEquals(rapprochement.getLibRetour(), CodeRetour.OK, rapprochement.getCodeRetour());
		assertEquals(2000, DonneesSuiviTp.sql(BASE, "SELECT cumul_amo FROM suivi_tp WHERE cle_facture = ? AND etat_amo = 'PAYEE'", autre));
		assertEquals(autre, DonneesSuiviTp.sql(BASE, "SELECT f.cle_facture FROM rsp r JOIN fse f USING (cle_fse)"
				+ " WHERE r.cle_rsp = ? AND r.etat = 'RAPPROCHE'", cles[0]));

		// The RSP is now RAPPROCHE, and a second attempt answers ELEMENT_INTROUVABLE.
		HTTPResponse encore = appeler("rapprocherManuellementServlet", "cleFact", String.valueOf(autre), "cleRsp", String.valueOf(cles[0]));
		assertEquals(encore.getLibRetour(), CodeRetour.ELEMENT_INTROUVABLE, encore.getCodeRetour());
	}

	/** Un RSP de rejet (norme 908) rapproché à la main rejette la part AMO au lieu de la marquer payée. */
	@Test
	public void rapprocherManuellementUnRejet() throws Exception {
		int facture = factureEnLot("000000004");
		// Copies the fixture's dest_rsp with norme '908', keeping its destination and return file.
		int cleDest = DonneesSuiviTp.sql(BASE, "INSERT INTO dest_rsp (num_dest_regl, norme, cle_fichier_retour, jpa_version)"
				+ " SELECT num_dest_regl, '908', cle_fichier_retour, 0 FROM dest_rsp WHERE cle_dest_rsp = ? RETURNING cle_dest_rsp", cles[1]);
		// A new RSP under that destination, left NON_RAPPROCHE so it can be reconciled.
		int cleRsp = DonneesSuiviTp.sql(BASE, "INSERT INTO rsp (cle_dest_rsp, etat, mt_amo, jpa_version) VALUES (?, 'NON_RAPPROCHE', 2000, 0)"
				+ " RETURNING cle_rsp", cleDest);

		HTTPResponse rapprochement = appeler("rapprocherManuellementServlet", "cleFact", String.valueOf(facture), "cleRsp",
				String.valueOf(cleRsp));
		assertEquals(rapprochement.getLibRetour(), CodeRetour.OK, rapprochement.getCodeRetour());
		assertEquals(facture, DonneesSuiviTp.sql(BASE, "SELECT cle_facture FROM suivi_tp WHERE cle_facture = ? AND etat_amo = 'REJETEE'",
				facture));
	}

	/**
	 * Pose une facture du PS de test, son suivi TP en cours et un lot FSE acquitté qui la contient.
	 * @return clé de la facture
	 */
	private static int factureEnLot(String numFacture) throws Exception {
		// Every call uses ref_lot '001'; lots are only looked up here through cle_lot.
		int cle = DonneesSuiviTp.creerFacture(BASE, numFacture, "20261201");
		DonneesSuiviTp.sql(BASE, "INSERT INTO suivi_tp (cle_facture, etat_amo, etat_amc, etat_fact, cumul_amo, cumul_amc, cumul_mfi,"
				+ " top_regul, ts_etat, jpa_version) VALUES (?, 'EN_COURS', 'EN_COURS', 'EN_COURS', 0, 0, 0, FALSE, now(), 0)", cle);
		int cleLot = DonneesSuiviTp.sql(BASE, "INSERT INTO lot (disc_lot, etat, id_fact, ref_lot, date_lot, nb_fact, jpa_version)"
				+ " VALUES ('LOT_FSE', 'ACQUITTE'::etat_lot, ?, '001', '20261201', 1, 0) RETURNING cle_lot", DonneesSuiviTp.ID_FACT);
		// Links every FSE of the invoice to the acquitted lot.
		DonneesSuiviTp.sql(BASE, "INSERT INTO lot_fse (cle_fse, cle_lot) SELECT cle_fse, ? FROM fse WHERE cle_facture = ?", cleLot, cle);
		return cle;
	}

	/** Une facture d'un autre PS n'est ni marquée ni rapprochée. */
	@Test
	public void factureDUnAutrePsRefusee() throws Exception {
		// id_fact 991000099 differs from ID_FACT, so this invoice belongs to another PS even
		// though its number is reused.
		int etrangere = DonneesSuiviTp.sql(BASE, "INSERT INTO facture (id_fact, num_facture, date_fact, num_log_situation, jpa_version)"
				+ " VALUES ('991000099', '000000003', '20261201', 0, 0) RETURNING cle_facture");
		HTTPResponse marquage = appeler("marquerPartCommePayeeServlet", "cleFact", String.valueOf(etrangere), "topPartAmc", "false");
		assertEquals(marquage.getLibRetour(), CodeRetour.CPX_INCONNUE, marquage.getCodeRetour());
	}
}
