package com.welnovia.areafse.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Écrans de l'IHM (/areafse-ihm) joints à l'API (/areafse) dans le lanceur démarré comme le fait le script de
 * démarrage : les actions passent par des requêtes JSF (ajax PrimeFaces avec l'état de vue), les connecteurs
 * appellent les routes et les vues affichent ce que les réponses portent.
 */
public class IhmEcransTest {

	/**
	 * Database used only by this class.
	 */
	private static final String BASE = "areafse_test_ihm2";

	private static final String ID_FACT = "991234567";

	private static LanceurDeTest lanceur;

	private static String urlBase;

	@BeforeClass
	public static void demarrer() throws Exception {
		lanceur = new LanceurDeTest(BASE);
		lanceur.demarrer();
		urlBase = lanceur.urlIhm();
		// Compte PS et broche d'émission ; la session HTTP de l'IHM (JSESSIONID) est gardée d'une requête à l'autre
		// comme dans un navigateur
		lanceur.creerPs(ID_FACT);
		// JVM-wide cookie handler: every HttpURLConnection below sends the same JSESSIONID, which
		// keeps the view state valid between the GET and the ajax posts.
		CookieHandler.setDefault(new CookieManager());
	}

	@AfterClass
	public static void arreter() throws Exception {
		// Null when building the launcher failed, so there is nothing to stop.
		if (lanceur != null) {
			lanceur.arreter();
		}
	}

	/**
	 * organisme.xhtml : « Créer » ouvre la fenêtre de création, la saisie part par /creerOrganisme (XML de la
	 * liaison ORGANISME) et la table paresseuse, relue par /recupererListeOrganismesLazyModelServlet, montre
	 * l'organisme créé.
	 */
	@Test
	public void organismeCreeEtListe() throws Exception {
		String page = get("organisme.xhtml?idFact=" + ID_FACT);
		String vue = etatDeVue(page);
		String creer = bouton(page, "organismeForm", "Créer");
		// First request: the "Create" button opens the creation dialog, with the button itself as
		// both source and executed component.
		ajax("organisme.xhtml", vue, creer, creer, "organismeCreationForm", "organismeForm");

		// The dialog form is already in the first page, so its button id is read from there.
		String enregistrer = bouton(page, "organismeCreationForm", "Créer");
		String reponse = ajax("organisme.xhtml", vue, enregistrer, "@all", "organismeForm:organismeTable erreurForm:dialogueErreur",
				"organismeCreationForm",
				"organismeCreationForm:grandRegime", "03", "organismeCreationForm:caisseGestion", "751",
				"organismeCreationForm:centreGestion", "0001", "organismeCreationForm:centreInfo", "123",
				"organismeCreationForm:libelle", "CAISSE PARIS", "organismeCreationForm:orgaDest", "456");
		assertTrue(reponse, reponse.contains("id=\"erreurForm:messageErreur\">Organisme créé avec succès.<"));
		// The row key is ID_FACT, regime, caisse and centre joined by '-':
		// "991234567-03-751-0001".
		assertTrue(reponse, reponse.contains("data-rk=\"" + ID_FACT + "-03-751-0001\""));
		assertTrue(reponse, reponse.contains("<td role=\"gridcell\">CAISSE PARIS</td>"));
		// Also checks that exactly one row was stored, not just shown.
		try (Connection cnx = lanceur.connexion(); Statement st = cnx.createStatement();
				ResultSet rs = st.executeQuery("SELECT count(*) FROM orga_dest WHERE libelle = 'CAISSE PARIS'")) {
			rs.next();
			assertEquals(1, rs.getInt(1));
		}
	}

	/**
	 * organisme.xhtml : le fichier CSV téléversé par p:fileUpload (requête multipart) est gardé par le formulaire et
	 * lu à la requête suivante : « Importer » l'envoie à /ecraserListeOrganismesDepuisCsv et la table montre ses lignes.
	 */
	@Test
	public void organismesImportesDepuisCsv() throws Exception {
		String page = get("organisme.xhtml?idFact=" + ID_FACT);
		String vue = etatDeVue(page);
		// Client id of the upload component, taken from its PrimeFaces widget script.
		Matcher m = Pattern.compile("PrimeFaces.cw\\(\"FileUpload\",\"[^\"]+\",\\{id:\"([^\"]+)\"").matcher(page);
		assertTrue(page, m.find());
		String reponse = televerser("organisme.xhtml", vue, m.group(1), "organismeForm", "organismes.csv",
				"02;013;0002;MSA SUD;789;012\n");
		// The file name echoed back shows that the form holds the upload for the next request.
		assertTrue(reponse, reponse.contains(">organismes.csv</span>"));

		String importer = bouton(page, "organismeForm", "Importer");
		reponse = ajax("organisme.xhtml", vue, importer, importer, "organismeForm:organismeTable erreurForm:dialogueErreur",
				"organismeForm");
		assertTrue(reponse, reponse.contains("id=\"erreurForm:messageErreur\">Fichier importé avec succès.<"));
		assertTrue(reponse, reponse.contains("<td role=\"gridcell\">MSA SUD</td>"));
	}

	/** listeLots.xhtml : la colonne Anomalie montre le diagnostic de l'anomalie du lot (ici un AR provisoire). */
	@Test
	public void lotAvecAnomalieListe() throws Exception {
		try (Connection cnx = lanceur.connexion()) {
			// One statement chains the inserts of facture, fse, lot and lot_fse. The four ? are,
			// in order: facture.id_fact, fse.id_fact, lot.id_fact and lot.id_signataire.
			sql(cnx, "WITH f AS (INSERT INTO facture (id_fact, num_facture, date_fact, regime, caisse_gest, centre_gest, nom_benef,"
					+ " prenom_benef, nir, mt_amo, mt_amc, mt_hono, num_log_situation, jpa_version) VALUES (?, '000000001', '20261201', '01',"
					+ " '011', '0000', 'DUPONT', 'JEAN', '1800175000000', 2000, 500, 2500, 0, 0) RETURNING cle_facture), s AS (INSERT INTO fse (disc_fse, etat, id_fact, nb_emission, ts_etat, cle_facture, jpa_version)"
					+ " SELECT 'FSE_INITIALE', 'AR_PROVISOIRE'::etat_fse, ?, 1, now(), cle_facture, 0 FROM f RETURNING cle_fse),"
					+ " l AS (INSERT INTO lot (disc_lot, etat, id_fact, id_signataire, ref_lot, date_lot, nb_fact, ts_etat, jpa_version)"
					+ " VALUES ('LOT_FSE', 'AR_PROVISOIRE'::etat_lot, ?, ?, '001', '20261201', 1, now(), 0) RETURNING cle_lot)"
					+ " INSERT INTO lot_fse (cle_fse, cle_lot) SELECT cle_fse, cle_lot FROM s, l", ID_FACT, ID_FACT, ID_FACT, ID_FACT);
		}
		String page = get("listeLots.xhtml?idFact=" + ID_FACT);
		assertTrue(page, page.contains("<td role=\"gridcell\">Serveur de messagerie temporairement indisponible</td>"));
	}

	/**
	 * rspNonRapproches.xhtml : un retour RSP non rapproché, lu par /recupererListeRSPsNonRapprochesServlet, s'affiche
	 * avec sa date comptable (JJMMAA dans le RSP) et sa date de facture (AAAAMMJJ).
	 */
	@Test
	public void rspNonRapprocheListe() throws Exception {
		try (Connection cnx = lanceur.connexion()) {
			int fichier = sql(cnx, "INSERT INTO fichier_retour (disc_fichier_retour, etat, nom_fichier, ts_etat, jpa_version)"
					+ " VALUES ('RSP_FSE', 'TRAITE', 'RSP00001', now(), 0) RETURNING cle_fichier_retour");
			int dest = sql(cnx, "INSERT INTO dest_rsp (num_dest_regl, norme, type_emet_fic, num_emet_fic, type_dest_fic, num_dest_fic,"
					+ " id_fic, date_fic, num_mandat, cle_fichier_retour, jpa_version) VALUES (?, '580', 'CP', '00000199100000', 'PS', ?,"
					+ " 'RSP00001', '20261201', '000', ?, 0) RETURNING cle_dest_rsp", "000000" + ID_FACT, "00000" + ID_FACT, fichier);
			sql(cnx, "INSERT INTO rsp (cle_dest_rsp, etat, type_retour, date_comptable, lib_vir_1, lib_vir_2, mt_vir, ref_lot, date_lot,"
					+ " orga_payeur, num_facture, date_facture, nom_benef, prenom_benef, mt_amo, mt_paye, top_paiement, top_rejet,"
					+ " top_differe, ts_etat, jpa_version) VALUES (?, 'NON_RAPPROCHE'::etat_rsp, '01', '151126', 'VIR CPAM', 'DEC 2026',"
					+ " 9000, '001', '20261201', '01011', '000000099', '20261201', 'DUPONT', 'JEAN', 1500, 1500, TRUE, FALSE, FALSE, now(), 0)"
					+ " RETURNING cle_rsp", dest);
		}
		String page = get("rspNonRapproches.xhtml?idFact=" + ID_FACT);
		// date_comptable '151126' (JJMMAA) shows as 15/11/2026; date_facture '20261201' (AAAAMMJJ)
		// shows as 01/12/2026.
		assertTrue(page, page.contains("<td role=\"gridcell\">15/11/2026</td><td role=\"gridcell\">000000099</td>"
				+ "<td role=\"gridcell\">01/12/2026</td><td role=\"gridcell\">DUPONT JEAN</td>"));
	}

	/**
	 * suiviVirements.xhtml : la table paresseuse demande à /recupererListeVirementsServlet une ligne de plus que la
	 * page ; sur une dernière page incomplète, le nombre de lignes annoncé au paginateur est le total réel.
	 */
	@Test
	public void virementsDernierePageCompteToutesLesLignes() throws Exception {
		int total;
		try (Connection cnx = lanceur.connexion()) {
			sql(cnx, "WITH f AS (INSERT INTO fichier_retour (disc_fichier_retour, etat, nom_fichier, ts_etat, jpa_version)"
					+ " VALUES ('RSP_FSE', 'TRAITE', 'RSP00002', now(), 0) RETURNING cle_fichier_retour), d AS (INSERT INTO dest_rsp"
					+ " (num_dest_regl, norme, type_emet_fic, num_emet_fic, type_dest_fic, num_dest_fic, id_fic, date_fic, num_mandat,"
					+ " cle_fichier_retour, jpa_version) SELECT ?, '580', 'CP', '00000199100000', 'PS', ?, 'RSP00002', '20261201', '000',"
					+ " cle_fichier_retour, 0 FROM f RETURNING cle_dest_rsp) INSERT INTO rsp (cle_dest_rsp, etat, type_retour, date_comptable,"
					+ " lib_vir_1, lib_vir_2, mt_vir, orga_payeur, ts_etat, jpa_version) SELECT cle_dest_rsp, 'RAPPROCHE'::etat_rsp, '01',"
					+ " '151126', 'VIR ' || lpad(n::text, 2, '0'), 'DEC 2026', 9000, '01011', now(), 0 FROM d, generate_series(1, 25) n",
					"000000" + ID_FACT, "00000" + ID_FACT);
			// Un virement d'un autre cas de la classe peut s'ajouter à ces 25
			total = sql(cnx, "SELECT count(*) FROM rsp JOIN dest_rsp USING (cle_dest_rsp) WHERE norme = '580'");
		}
		String vue = etatDeVue(get("suiviVirements.xhtml?idFact=" + ID_FACT));
		String table = "suiviVirementsForm:virementTable";
		// first=20 with rows=20 asks for the second page: with 25 rows, rows 21 to 25, five lines,
		// so the page is incomplete.
		String reponse = ajax("suiviVirements.xhtml", vue, table, table, table, "suiviVirementsForm", table + "_pagination", "true",
				table + "_first", "20", table + "_rows", "20", table + "_encodeFeature", "true");
		// Must equal the real count, not first + rows + 1.
		assertTrue(reponse, reponse.contains("\"totalRecords\":" + total));
	}

	/** Page rendue par un GET (session HTTP gardée). */
	private static String get(String chemin) throws IOException {
		// Sends the cookies of the default CookieManager.
		HttpURLConnection c = (HttpURLConnection) new URL(urlBase + chemin).openConnection();
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Requête ajax PrimeFaces, comme la poste le navigateur pour un p:commandButton : le formulaire soumis
	 * (champ &lt;form&gt;_SUBMIT), ses champs, le bouton source et l'état de vue.
	 */
	private static String ajax(String vue, String etat, String source, String traiter, String rendre, String formulaire,
			String... champs) throws IOException {
		StringBuilder corps = new StringBuilder("javax.faces.partial.ajax=true");
		// The 10 fixed entries come first. champs must alternate name and value; an odd count
		// makes tous[i + 1] go out of bounds.
		String[] tous = new String[champs.length + 10];
		// The source also appears as its own name=value pair, as a browser posts the button that
		// was clicked.
		String[] fixes = { "javax.faces.source", source, "javax.faces.partial.execute", traiter, "javax.faces.partial.render",
				rendre, source, source, formulaire + "_SUBMIT", "1" };
		System.arraycopy(fixes, 0, tous, 0, fixes.length);
		System.arraycopy(champs, 0, tous, fixes.length, champs.length);
		for (int i = 0; i < tous.length; i += 2) {
			corps.append('&').append(URLEncoder.encode(tous[i], "UTF-8")).append('=').append(URLEncoder.encode(tous[i + 1], "UTF-8"));
		}
		// View state goes last, taken from the page of the same session.
		corps.append("&javax.faces.ViewState=").append(URLEncoder.encode(etat, "UTF-8"));
		HttpURLConnection c = (HttpURLConnection) new URL(urlBase + vue).openConnection();
		c.setDoOutput(true);
		// This header makes JSF handle the post as a partial request and return a partial XML
		// response.
		c.setRequestProperty("Faces-Request", "partial/ajax");
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		c.getOutputStream().write(corps.toString().getBytes(StandardCharsets.UTF_8));
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Téléversement d'un fichier par un p:fileUpload (mode advanced), comme le poste son script : requête multipart
	 * avec les champs du formulaire, l'état de vue et le fichier sous l'identifiant client du composant.
	 */
	private static String televerser(String vue, String etat, String composant, String formulaire, String nom, String contenu)
			throws IOException {
		// The boundary must not appear in any field or in the file content.
		String limite = "limiteIhmEcransTest";
		// Name, value pairs; the form id posted with itself as value marks that form as submitted.
		String[] champs = { formulaire, formulaire, "javax.faces.ViewState", etat, "javax.faces.partial.ajax", "true",
				"javax.faces.partial.execute", composant, "javax.faces.source", composant, "javax.faces.partial.render",
				formulaire + ":fichier" };
		StringBuilder corps = new StringBuilder();
		for (int i = 0; i < champs.length; i += 2) {
			corps.append("--").append(limite).append("\r\nContent-Disposition: form-data; name=\"").append(champs[i])
					.append("\"\r\n\r\n").append(champs[i + 1]).append("\r\n");
		}
		corps.append("--").append(limite).append("\r\nContent-Disposition: form-data; name=\"").append(composant)
				.append("\"; filename=\"").append(nom).append("\"\r\nContent-Type: text/csv\r\n\r\n").append(contenu)
				.append("\r\n--").append(limite).append("--\r\n");
		HttpURLConnection c = (HttpURLConnection) new URL(urlBase + vue).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + limite);
		c.getOutputStream().write(corps.toString().getBytes(StandardCharsets.UTF_8));
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static String etatDeVue(String page) {
		// Depends on the rendered attribute order: name, id, value.
		Matcher m = Pattern.compile("name=\"javax.faces.ViewState\" id=\"[^\"]*\" value=\"([^\"]+)\"").matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	/** Identifiant client du bouton de ce libellé dans ce formulaire. */
	private static String bouton(String page, String formulaire, String libelle) {
		// Depends on the PrimeFaces button markup; the label is quoted so that its characters are
		// matched literally.
		Matcher m = Pattern.compile("<button id=\"(" + formulaire + ":[^\"]+)\"[^>]*><span class=\"ui-button-text ui-c\">"
				+ Pattern.quote(libelle) + "</span>").matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	/** Exécute une requête paramétrée ; rend la première colonne de la première ligne rendue (RETURNING), sinon 0. */
	private static int sql(Connection cnx, String requete, Object... valeurs) throws Exception {
		try (PreparedStatement st = cnx.prepareStatement(requete)) {
			for (int i = 0; i < valeurs.length; i++) {
				st.setObject(i + 1, valeurs[i]);
			}
			// execute returns true only when the first result is a result set (RETURNING or
			// SELECT); a plain INSERT gives 0.
			if (st.execute()) {
				try (ResultSet rs = st.getResultSet()) {
					return rs.next() ? rs.getInt(1) : 0;
				}
			}
			return 0;
		}
	}
}
