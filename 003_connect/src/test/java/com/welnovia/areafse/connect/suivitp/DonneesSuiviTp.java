package com.welnovia.areafse.connect.suivitp;

import static org.junit.Assert.assertEquals;

import com.welnovia.areafse.commons.dto.facture.FactureFR;
import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamScorDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRegion2016;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.ModeActivationSCOR;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.TypeDestinataireArlSCOR;
import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.BaseDeTest;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

/**
 * Données communes aux tests du suivi tiers payant, de SCOR et du CNDA : session et paramétrage d'un PS de test
 * (idFact en 99) créés par les routes du programme, lignes posées en SQL natif là où seul le retour de
 * télétransmission les écrit.
 */
final class DonneesSuiviTp {

	/** Identifiant de facturation du PS de test */
	static final String ID_FACT = "991000011";

	/** Session, facture et clés des retours RSP posés par {@link #demarrerAvecRetoursRsp(String)}. */
	static String idSession;

	/**
	 * Set by demarrerAvecRetoursRsp, along with cles.
	 */
	static int cleFacture;

	/**
	 * The order is fixed by creerRetoursRsp: { rsp non rapproché, destinataire, détail autre
	 * paiement, mfi }.
	 */
	static int[] cles;

	private DonneesSuiviTp() {
	}

	/**
	 * Démarre le programme, ouvre une session, crée le PS de test (sans SCOR), la facture 000000001 et ses retours
	 * RSP ({@link #creerRetoursRsp(String, int)}).
	 */
	static void demarrerAvecRetoursRsp(String base) throws Exception {
		ProgrammeDeTest.demarrer(base, new Properties());
		idSession = ouvrirSessionEtCreerPs(base, false, 25);
		cleFacture = creerFacture(base, "000000001", "20261201");
		cles = creerRetoursRsp(base, cleFacture);
	}

	/** Appelle une route dans la session de {@link #demarrerAvecRetoursRsp(String)}, pour le PS de test. */
	static HTTPResponse appeler(String route, String... parametres) throws Exception {
		// The four leading slots take the session and PS pairs. Callers pass further name/value
		// pairs, so parametres must have an even length.
		String[] tous = new String[parametres.length + 4];
		tous[0] = "idSession";
		tous[1] = idSession;
		tous[2] = "numIdentFact";
		tous[3] = ID_FACT;
		System.arraycopy(parametres, 0, tous, 4, parametres.length);
		return ProgrammeDeTest.appeler(route, tous);
	}

	/**
	 * Ouvre une session et crée le paramétrage du PS de test par /creerParamPS.
	 * @param base base du test
	 * @param scor vrai pour activer SCOR
	 * @param smtpPort port SMTP du PS
	 * @return identifiant de session
	 */
	static String ouvrirSessionEtCreerPs(String base, boolean scor, int smtpPort) throws Exception {
		// référentiel commun comme l'installation le pose : règles de la spécialité et fichiers à jour
		BaseDeTest.poserReferentiel(base, "01");
		// The referential is posed before the first route call on this base.
		HTTPResponse ouverture = ProgrammeDeTest.appeler("ouvrirSession", "numIdentFact", ID_FACT);
		assertEquals(ouverture.getLibRetour(), CodeRetour.OK, ouverture.getCodeRetour());
		// The session identifier given by ouvrirSession is the one the PS parameters are created
		// in and the one returned.
		ProgrammeDeTest.creerParamPs(ouverture.getIdSession(), paramPs(scor, smtpPort));
		return ouverture.getIdSession();
	}

	/** Paramétrage du PS de test, messagerie sur 127.0.0.1, sans OCT. */
	static ParamPsDto paramPs(boolean scor, int smtpPort) {
		ParamPsDto ps = new ParamPsDto();
		ps.setIdFact(ID_FACT);
		ps.setCodeSpec("01");
		ParamEmetDto emet = new ParamEmetDto();
		emet.setTypeEmet(TypeEmetteur.TP);
		// 5 zeros plus the 9-digit ID_FACT give the 14-character emitter number also written in
		// the B2 header.
		emet.setNumEmet("00000" + ID_FACT);
		emet.setBalFact("ps@127.0.0.1");
		emet.setSmtpUrl("127.0.0.1");
		emet.setSmtpPort(smtpPort);
		emet.setPop3Url("127.0.0.1");
		emet.setPop3Login("ps");
		emet.setPop3Pass("ps");
		emet.setModeFonc(ModeFonctionnement.SANS_OCT);
		ps.setParamEmet(emet);
		if (scor) {
			ParamScorDto paramScor = new ParamScorDto();
			paramScor.setMode(ModeActivationSCOR.SCOR);
			paramScor.setTypeDestArl(TypeDestinataireArlSCOR.PS);
			paramScor.setCodeRegion(CodeRegion2016.ILE_DE_FRANCE);
			paramScor.setTailleMaxPdf(16);
			ps.setParamScor(paramScor);
		}
		return ps;
	}

	/** XML d'un paramétrage PS (liaison ParamPs). */
	static String xml(ParamPsDto ps) throws Exception {
		return new String(XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(ps, BindingName.PARAM_PS.getBindingName(),
				XMLFormatter.ENCODAGE_UTF_8), XMLFormatter.ENCODAGE_UTF_8);
	}

	/**
	 * Exécute une requête SQL paramétrée sur la base du test.
	 * @return la première colonne de la première ligne rendue (RETURNING), ou 0
	 */
	static int sql(String base, String requete, Object... valeurs) throws Exception {
		// Each call opens its own connection with default autocommit, so every row is committed
		// before the program under test reads it.
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/" + base, "postgres", "postgres");
				PreparedStatement ps = c.prepareStatement(requete)) {
			for (int i = 0; i < valeurs.length; i++) {
				ps.setObject(i + 1, valeurs[i]);
			}
			// A statement without a result set (plain INSERT or UPDATE) gives 0. So does a query
			// returning no row.
			if (!ps.execute()) {
				return 0;
			}
			try (ResultSet rs = ps.getResultSet()) {
				// Also used for count(*); the bigint is read through getInt.
				return rs.next() ? rs.getInt(1) : 0;
			}
		}
	}

	/**
	 * Pose une facture, son contenu et sa FSE initiale comme la facturation les enregistre.
	 * @return clé de la facture
	 */
	static int creerFacture(String base, String numFacture, String dateFacture) throws Exception {
		// mt_amo 2000 + mt_amc 500 = mt_hono 2500.
		int cle = sql(base, "INSERT INTO facture (id_fact, num_facture, date_fact, regime, caisse_gest, centre_gest, nom_benef,"
				+ " prenom_benef, nir, mt_amo, mt_amc, mt_hono, num_log_situation, jpa_version) VALUES (?, ?, ?, '01', '011', '0000', 'DUPONT', 'JEAN',"
				+ " '1800175000000', 2000, 500, 2500, 0, 0) RETURNING cle_facture", ID_FACT, numFacture, dateFacture);
		// contenu : la facture sérialisée, comme FactureMapper.serialize l'enregistre
		ByteArrayOutputStream contenu = new ByteArrayOutputStream();
		// An empty FactureFR is serialized; only the presence of a readable contenu row is posed.
		try (ObjectOutputStream out = new ObjectOutputStream(contenu)) {
			out.writeObject(new FactureFR());
		}
		sql(base, "INSERT INTO facture_contenu (cle_facture, contenu, jpa_version) VALUES (?, ?, 0)", cle, contenu.toByteArray());
		// The FSE is posed in state LOT with one emission, as already batched.
		sql(base, "INSERT INTO fse (disc_fse, etat, id_fact, nb_emission, ts_etat, cle_facture, jpa_version)"
				+ " VALUES ('FSE_INITIALE', 'LOT'::etat_fse, ?, 1, now(), ?, 0)", ID_FACT, cle);
		return cle;
	}

	/**
	 * Pose le suivi TP d'une facture et des retours RSP (norme 580) comme le traitement des retours les enregistre :
	 * un RSP rapproché de la FSE, un RSP non rapproché, un paiement ponctuel (type 03) et une retenue (type 05),
	 * payés par le même virement.
	 * @return clés { rsp non rapproché, destinataire, détail autre paiement, mfi }
	 */
	static int[] creerRetoursRsp(String base, int cleFacture) throws Exception {
		sql(base, "INSERT INTO suivi_tp (cle_facture, etat_amo, etat_amc, etat_fact, cumul_amo, cumul_amc, cumul_mfi, top_regul, ts_etat,"
				+ " jpa_version) VALUES (?, 'EN_COURS', 'EN_COURS', 'EN_COURS', 0, 0, 0, FALSE, now(), 0)", cleFacture);
		int cleFse = sql(base, "SELECT cle_fse FROM fse WHERE cle_facture = ?", cleFacture);
		int cleFichier = sql(base, "INSERT INTO fichier_retour (disc_fichier_retour, etat, nom_fichier, ts_etat, jpa_version)"
				+ " VALUES ('RSP_FSE', 'TRAITE', 'RSP00001', now(), 0) RETURNING cle_fichier_retour");
		int cleDest = sql(base, "INSERT INTO dest_rsp (num_dest_regl, norme, type_emet_fic, num_emet_fic, type_dest_fic, num_dest_fic,"
				+ " id_fic, date_fic, num_mandat, cle_fichier_retour, jpa_version) VALUES (?, '580', 'CP', '00000199100000', 'PS', ?,"
				+ " 'RSP00001', '20261201', '000', ?, 0) RETURNING cle_dest_rsp",
				"000000" + ID_FACT, "00000" + ID_FACT, cleFichier);
		String colonnes = "INSERT INTO rsp (cle_dest_rsp, cle_fse, etat, type_retour, date_comptable, lib_vir_1, lib_vir_2, mt_vir,"
				+ " ref_lot, date_lot, orga_payeur, num_facture, date_facture, nom_benef, prenom_benef, mt_amo, mt_paye, top_paiement, top_rejet,"
				+ " top_differe, ts_etat, jpa_version) VALUES (?, ?, ?::etat_rsp, ?, '011226', 'VIR CPAM', 'DEC 2026', 9000, '001', '20261201', '01011', ?,"
				+ " '20261201', 'DUPONT', 'JEAN', ?, ?, TRUE, FALSE, FALSE, now(), 0) RETURNING cle_rsp";
		// The RSP rapproché is the only one linked to the FSE. Its key is not returned.
		sql(base, colonnes, cleDest, cleFse, "RAPPROCHE", "01", "000000001", 2000L, 2000L);
		// No FSE link: this RSP stays non rapproché, for facture 000000099.
		int cleRsp = sql(base, colonnes, cleDest, null, "NON_RAPPROCHE", "01", "000000099", 1500L, 1500L);
		// Type 03 carries no facture number; its 700 is in the autre paiement detail.
		int cleRspPaiement = sql(base, colonnes, cleDest, null, "NON_RAPPROCHE", "03", "", 0L, 0L);
		int clePaiement = sql(base, "INSERT INTO detail_rsp_autre_paiement (code, mt_paiement, cle_rsp, jpa_version) VALUES ('RAP', 700, ?, 0)"
				+ " RETURNING cle_detail_rsp_autre_paiement", cleRspPaiement);
		// Type 05 (retenue) likewise has no facture; its 300 is in the MFI detail.
		int cleRspMfi = sql(base, colonnes, cleDest, null, "NON_RAPPROCHE", "05", "", 0L, 0L);
		int cleMfi = sql(base, "INSERT INTO detail_rsp_mfi (date_dette, mt_mfi, mt_solde, nature_dette, nature_operation, ref_dette, cle_rsp,"
				+ " jpa_version) VALUES ('20261115', 300, 0, 'IND', 'RET', 'REF0001', ?, 0) RETURNING cle_detail_rsp_mfi", cleRspMfi);
		return new int[] { cleRsp, cleDest, clePaiement, cleMfi };
	}

	/**
	 * Pose une facture télétransmise (lot FSE envoyé) dont la part AMO est rejetée et la part AMC payée.
	 */
	static void creerFactureReclamable(String base) throws Exception {
		int cleFacture = creerFacture(base, "000000001", "20261201");
		// cumul_amc 500 equals mt_amc 500, consistent with AMC PAYEE. AMO is REJETEE with nothing
		// received.
		sql(base, "INSERT INTO suivi_tp (cle_facture, etat_amo, etat_amc, etat_fact, cumul_amo, cumul_amc, cumul_mfi,"
				+ " top_regul, ts_etat, jpa_version) VALUES (?, 'REJETEE', 'PAYEE', 'REJETEE', 0, 500, 0, FALSE, now(), 0)", cleFacture);
		// State RSP with a last send time marks the lot as sent, which makes the facture
		// télétransmise.
		int cleLot = sql(base, "INSERT INTO lot (disc_lot, etat, id_fact, ref_lot, date_lot, agrement, type_flux,"
				+ " version_cdc, nb_fact, ts_dernier_envoi, jpa_version) VALUES ('LOT_FSE', 'RSP'::etat_lot, ?, '001', '20261201',"
				+ " 'AGR0001', 'T', '1.40', 1, now(), 0) RETURNING cle_lot", ID_FACT);
		// Links the FSE created by creerFacture, found through the facture key.
		sql(base, "INSERT INTO lot_fse (cle_fse, cle_lot) SELECT cle_fse, ? FROM fse WHERE cle_facture = ?", cleLot, cleFacture);
	}
}
