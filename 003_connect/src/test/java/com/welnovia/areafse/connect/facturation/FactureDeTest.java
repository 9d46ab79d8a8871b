package com.welnovia.areafse.connect.facturation;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.InfoPrestation;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ApercuFactureDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ValeurParamSaisie;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.BaseDeTest;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.Date;

/**
 * Factures faites par la route /facturer comme un poste à affichage déporté, pour le PS MARTIN SOPHIE (spécialité 28)
 * des FSV de remplacement : partagé par les tests de facturation et de mise en lot.
 */
public final class FactureDeTest {

	/**
	 * Holds only static helpers, so it is never instantiated.
	 */
	private FactureDeTest() {
	}

	/**
	 * Tables de référence, livrées d'ordinaire par les mises à jour du référentiel AreaOnLine que les
	 * identifiants 99 ne reçoivent pas : les règles de la spécialité 28 (agréée, fournisseur, toutes à faux
	 * sauf P1), le taux de la situation 0100 des fournisseurs (table 8.5) et des fichiers de référentiel vides.
	 */
	public static void chargerReferentiel(String base) throws Exception {
		// The UPDATE statements below only change rows already present for code_spec 28; if that
		// row is missing they change nothing and nothing fails.
		BaseDeTest.poserReferentiel(base, "28");
		// Builds one "name = false" item per boolean column of table_regles. With columns a and b
		// the result is "a = false, b = false", and the first item gets no leading comma.
		StringBuilder colonnes = new StringBuilder();
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/" + base, "postgres", "postgres")) {
			try (Statement s = c.createStatement(); ResultSet rs = s.executeQuery("SELECT column_name FROM information_schema.columns"
					+ " WHERE table_name = 'table_regles' AND data_type = 'boolean'")) {
				while (rs.next()) {
					colonnes.append(colonnes.length() == 0 ? "" : ", ").append(rs.getString(1)).append(" = false");
				}
			}
			// Column names come from information_schema and are concatenated into the SQL; only
			// the specialty code is bound. This reset must run before the next statement, or it
			// would overwrite the four values set there.
			executer(c, "UPDATE table_regles SET " + colonnes + " WHERE code_spec = ?", "28");
			executer(c, "UPDATE table_regles SET libelle_spec = ?, top_agrement = true, top_fr = true, p1 = true WHERE code_spec = ?", "OPTICIEN", "28");
			// Per the Javadoc, indice_table 5 places this row in table 8.5. Both code lists hold
			// '*' and the rate is 60, for situation 0100.
			executer(c, "INSERT INTO table_8_x (code_situation, indice_table, ordre, liste_code_spec_presc, liste_code_presta, taux, etm)"
					+ " VALUES (?, 5, 1, '*', '*', 60, ?)", "0100", "0");
		}
	}

	/** Exécute une requête paramétrée sur la connexion donnée. */
	static void executer(Connection c, String sql, String... valeurs) throws Exception {
		// JDBC parameters are 1-based, so valeurs[0] binds to the first "?". Every value is bound
		// as a string.
		try (PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < valeurs.length; i++) {
				s.setString(i + 1, valeurs[i]);
			}
			s.execute();
		}
	}

	/** XML de la facture du fichier (ressource de ce paquetage), datée du jour. */
	public static String facture(String fichier, String modeSecur, int numero, int convention) throws Exception {
		String facture;
		// getResourceAsStream resolves the name relative to this package and returns null when the
		// resource is absent. readAllBytes then throws NullPointerException.
		try (InputStream in = FactureDeTest.class.getResourceAsStream(fichier)) {
			facture = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// The number is zero-padded to nine digits, so 42 becomes "000000042". The date is the day
		// the test runs, so each placeholder's output changes with the run date.
		return facture.replace("@MODE@", modeSecur).replace("@DATE@", DateUtil.formaterAAAAMMJJ(new Date()))
				.replace("@NUMERO@", String.format("%09d", numero)).replace("@CONVENTION@", String.valueOf(convention));
	}

	/** Facture (hors simulation) la facture donnée en XML, CPS de LECTEUR_PS et carte Vitale de LECTEUR_VITALE. */
	public static Reponse facturer(String idSession, String facture) throws Exception {
		// Arguments alternate name, value. topSimulation "0" bills for real, and the PIN given
		// here matches the one sent back by appeler.
		return appeler(idSession, "facturer", "facture", facture, "nomRessLect", "PCSC", "slotCPS", "LECTEUR_PS",
				"slotVitale", "LECTEUR_VITALE", "codePorteurPS", "1234", "topSimulation", "0");
	}

	/**
	 * Appelle une route de la session comme un poste à affichage déporté (le XML HTTPResponse porte les
	 * écrans, que la liaison HTTPResponse_JSF ne lit pas) : l'aperçu de facture est validé tel quel et le
	 * code porteur saisi, jusqu'à la réponse finale.
	 */
	public static Reponse appeler(String idSession, String route, String... parametres) throws Exception {
		// The session pair goes first and the caller's name/value pairs are copied after it. For
		// two pairs the array holds six entries.
		String[] avecSession = new String[parametres.length + 2];
		avecSession[0] = "idSession";
		avecSession[1] = idSession;
		System.arraycopy(parametres, 0, avecSession, 2, parametres.length);
		Reponse reponse = new Reponse(ProgrammeDeTest.appelerXml(route, avecSession));
		// Each turn answers one screen and sends it through /interagir. The loop ends on the first
		// code other than INTERACTION, which can be an error.
		while (reponse.code == CodeRetour.INTERACTION.getCode()) {
			AbstractDeporteReponse saisie;
			// Only the invoice preview is recognised. Every other screen is answered as a single
			// entry, id 1, value "1234".
			if (reponse.xml.contains("<ecranApercuFacture>")) {
				ApercuFactureDeporteReponse apercu = new ApercuFactureDeporteReponse();
				apercu.setFacture(reponse.facture());
				// element returns null when the tag is absent; "1".equals(null) is false, so the
				// amounts stay as the server sent them.
				if ("1".equals(reponse.element("topMontantAMCForcable"))) {
					// tiers payant AMC : l'opérateur porte la part complémentaire au reste à charge
					int total = 0;
					for (Prestation prestation : apercu.getFacture().getPrestations()) {
						InfoPrestation info = prestation.getInfoPresta();
						// Each line's complementary amount is the fee minus the compulsory
						// reimbursement. For example, 5000 minus 3000 gives 2000.
						info.setMtTheoAmc(info.getMtHono() - info.getMtRembAmo());
						total += info.getMtTheoAmc();
					}
					// The invoice total must equal the sum of the line amounts just computed.
					apercu.getFacture().getTotalFse().setTotalRemboursableAmc(total);
				}
				saisie = apercu;
			} else {
				ValeurParamSaisie code = new ValeurParamSaisie();
				code.setId(1);
				code.setValeur("1234");
				SaisiesDeporteReponse saisies = new SaisiesDeporteReponse();
				saisies.setSaisies(Collections.singletonList(code));
				saisie = saisies;
			}
			// The answer is serialised with the Interaction binding in UTF-8 and decoded with the
			// same charset before sending.
			reponse = new Reponse(ProgrammeDeTest.appelerXml("interagir", "idSession", idSession, "interaction", new String(XMLFormatter
					.ObjectToXmlAvecEncodageAsByteArray(saisie, BindingName.INTERACTION.getBindingName(), "UTF-8"), StandardCharsets.UTF_8)));
		}
		return reponse;
	}

	/** Réponse XML d'une route : code retour, libellé et, s'il y en a une, la facture portée. */
	public static final class Reponse {

		final String xml;

		public final int code;

		public final String libelle;

		Reponse(String xml) {
			this.xml = xml;
			// Every response must carry a numeric codeRetour. Integer.parseInt throws
			// NumberFormatException on null or on text that is not a number.
			this.code = Integer.parseInt(element("codeRetour"));
			this.libelle = element("libRetour");
		}

		public String element(String nom) {
			int debut = xml.indexOf("<" + nom + ">");
			// Only the first <nom> with no attributes is found, and a self-closing tag gives null.
			// The +2 skips "<" and ">". For "codeRetour" (10 characters) opening at 0, the content
			// starts at 12.
			return debut < 0 ? null : xml.substring(debut + nom.length() + 2, xml.indexOf("</" + nom + ">", debut));
		}

		FactureDto facture() {
			// element returns only the inner content, so the root tag is added back before the
			// binding parses it.
			return XMLFormatter.XmlToObject(new StringReader("<factureFR>" + element("factureFR") + "</factureFR>"),
					BindingName.FACTURE.getBindingName(), FactureDto.class);
		}
	}
}
