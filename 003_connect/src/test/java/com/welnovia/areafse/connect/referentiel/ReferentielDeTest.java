package com.welnovia.areafse.connect.referentiel;

import static org.junit.Assert.assertEquals;

import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.BaseDeTest;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Programme démarré sur une base dont le référentiel commun (règles de spécialité, fichiers-types que
 * AreaOnLine livre d'ordinaire) est en place, une session ouverte pour le PS de test.
 */
final class ReferentielDeTest {

	/** PS de test : un identifiant en 99 ne passe pas par AreaOnLine. */
	static final String ID_FACT = "991234567";

	/** Contenu du fichier-type des correspondances AMC, importé à la création du paramétrage PS. */
	static final String CORRESPONDANCE = "12345678;01;AMC01;MUTUELLE CORRESPONDANTE\n";

	/** Contenu du fichier-type des conventions Area OnLine (n° AMC sur 10, ordre, libellé, spécialités, familles). */
	static final String CONVENTION_AOL = "00000AMC01;1;MUTUELLE AOL;*;*\n";

	/**
	 * Set by demarrer and reused by every call; static, so each test class's demarrer replaces it.
	 */
	static String idSession;

	private ReferentielDeTest() {
	}

	/**
	 * Démarre le programme, pose le référentiel commun et ouvre une session.
	 * @param creerPs crée aussi le paramétrage du PS de test par /creerParamPS
	 */
	static void demarrer(String base, Properties complement, boolean creerPs) throws Exception {
		// The common referential must be in place before creerParamPs, which imports
		// CORRESPONDANCE when it creates the PS.
		ProgrammeDeTest.demarrer(base, complement);
		// Posed for speciality "01", the codeSpec that paramPs sets.
		BaseDeTest.poserReferentiel(base, "01", "CORRESPONDANCES", CORRESPONDANCE, "CONV_AOL", CONVENTION_AOL);
		// The session is opened on ID_FACT even when creerPs is false and no PS exists yet.
		idSession = ProgrammeDeTest.appeler("ouvrirSession", "numIdentFact", ID_FACT).getIdSession();
		if (creerPs) {
			ProgrammeDeTest.creerParamPs(idSession, paramPs(ID_FACT));
		}
	}

	/** Appelle une route dans la session ouverte. */
	static HTTPResponse appeler(String route, String... parametres) throws Exception {
		// Parameters are name/value pairs.
		return ProgrammeDeTest.appeler(route, avecSession(parametres));
	}

	/**
	 * Appelle une route dans la session ouverte et rend le XML brut de la réponse, comme le lit un poste
	 * d'affichage déporté (les écrans d'interaction ne se relisent pas par la liaison HTTPResponse_JSF).
	 */
	static String appelerXml(String route, String... parametres) throws Exception {
		return ProgrammeDeTest.appelerXml(route, avecSession(parametres));
	}

	/** Paramètres précédés de l'identifiant de la session ouverte. */
	private static String[] avecSession(String... parametres) {
		// For example ("a", "1") becomes ("idSession", idSession, "a", "1").
		String[] tous = new String[parametres.length + 2];
		tous[0] = "idSession";
		tous[1] = idSession;
		System.arraycopy(parametres, 0, tous, 2, parametres.length);
		return tous;
	}

	static HTTPResponse verifierOk(HTTPResponse reponse) {
		// The server's label is the assertion message, so a failure shows why the call was
		// refused.
		assertEquals(reponse.getLibRetour(), CodeRetour.OK, reponse.getCodeRetour());
		return reponse;
	}

	/** Paramétrage PS minimal valide : émetteur SI sans OCT. */
	static ParamPsDto paramPs(String idFact) {
		ParamEmetDto emet = new ParamEmetDto();
		emet.setTypeEmet(TypeEmetteur.SI);
		// Fourteen characters; ParametragePsTest shows a shorter value refused as
		// STRUCTURE_INCORRECTE.
		emet.setNumEmet("12345678901234");
		emet.setBalFact("ps@example.org");
		emet.setSmtpUrl("127.0.0.1");
		emet.setPop3Url("127.0.0.1");
		emet.setPop3Login("ps");
		emet.setPop3Pass("secret");
		emet.setModeFonc(ModeFonctionnement.SANS_OCT);
		ParamPsDto ps = new ParamPsDto();
		ps.setIdFact(idFact);
		ps.setCodeSpec("01");
		ps.setParamEmet(emet);
		return ps;
	}

	/** XML d'un objet tel que l'IHM l'envoie (XMLFormatter, UTF-8). */
	static String xml(Object dto, BindingName binding) {
		// Encoded as UTF-8 and decoded with the same charset, so accented characters survive the
		// round trip.
		return new String(XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(dto, binding.getBindingName(), "UTF-8"), StandardCharsets.UTF_8);
	}
}
