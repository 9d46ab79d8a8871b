package com.welnovia.areafse.connect.referentiel;

import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.appeler;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.paramPs;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.verifierOk;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.xml;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamScorDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRegion2016;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.ModeActivationSCOR;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.TypeDestinataireArlSCOR;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.ProgrammeDeTest;
import com.welnovia.areafse.stubs.aol.AolStandIn;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Paramétrage PS par les routes /creerParamPS, /modifierParamPS, /recupererParamPS, /supprimerParamPS, sans
 * AreaOnLine (PS en 99) puis avec (serveur AOL de remplacement).
 */
public class ParametragePsTest {

	/**
	 * Started before any test and stopped after all of them; its real port is read from its bound
	 * address.
	 */
	private static HttpServer aol;

	@BeforeClass
	public static void demarrer() throws Exception {
		// Port 0 lets the system pick a free port, which is why the URL below reads the bound port
		// instead of a constant.
		aol = AolStandIn.demarrer(0);
		Properties props = new Properties();
		props.setProperty("urlWsAol", "http://127.0.0.1:" + aol.getAddress().getPort() + "/aol");
		// false: no PS is created at startup; each test creates the PS it needs through
		// /creerParamPS.
		ReferentielDeTest.demarrer("areafse_test_referentiel_ps", props, false);
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
		aol.stop(0);
	}

	/** Toutes les valeurs du paramétrage (émetteur OCT, SMTP authentifié, SCOR) se relisent telles qu'écrites. */
	@Test
	public void creerModifierRelireSupprimer() throws Exception {
		// The PS is created first because modifying an unknown PS is refused with MAJ_TABLE (see
		// modifierPsInconnuRefuse).
		ParamPsDto ps = paramPs("991234567");
		verifierOk(appeler("creerParamPS", "paramPS", xml(ps, BindingName.PARAM_PS)));

		// emet is the object held by ps, so the setters below change what the modify call
		// serialises.
		ParamEmetDto emet = ps.getParamEmet();
		emet.setSmtpPort(2525);
		emet.setSmtpSSL(true);
		emet.setSmtpAuth(true);
		emet.setSmtpLogin("login");
		emet.setSmtpPass("motdepasse");
		emet.setPop3Port(1110);
		emet.setCompression(true);
		emet.setChiffrement(true);
		emet.setSupprimerNonSV(true);
		emet.setModeFonc(ModeFonctionnement.OCT_ECLATEMENT_SOURCE);
		emet.setOctNumDest("12345678900001");
		emet.setOctBalFact("oct@example.org");
		emet.setOctFseEnrichie(Boolean.FALSE);
		ParamScorDto scor = new ParamScorDto();
		scor.setMode(ModeActivationSCOR.OCT_ROUTEUR);
		scor.setTypeDestArl(TypeDestinataireArlSCOR.PS_OCT);
		scor.setCodeRegion(CodeRegion2016.GUYANE);
		scor.setTailleMaxPdf(300);
		scor.setTailleMaxLot(2048);
		ps.setParamScor(scor);
		ps.setNbMaxFseParLot(50);
		ps.setStsAffichDiag(true);
		ps.setTopDesactivSts(true);
		ps.setTopAdr(Boolean.TRUE);
		// The whole DTO is sent again, with every changed emitter, SCOR and PS field.
		verifierOk(appeler("modifierParamPS", "paramPS", xml(ps, BindingName.PARAM_PS)));

		// The read route returns the DTO in getData, cast here to ParamPsDto.
		ParamPsDto relu = (ParamPsDto) verifierOk(appeler("recupererParamPS", "numIdentFact", "991234567")).getData();
		assertEquals(Integer.valueOf(50), relu.getNbMaxFseParLot());
		assertEquals(true, relu.isStsAffichDiag());
		assertEquals(true, relu.isTopDesactivSts());
		assertEquals(Boolean.TRUE, relu.getTopAdr());
		ParamEmetDto emetRelu = relu.getParamEmet();
		// Comparing the toString of the sent and reread emitters checks every field that toString
		// prints at once; the two fields after it are also checked directly.
		assertEquals(emet.toString(), emetRelu.toString());
		assertEquals("motdepasse", emetRelu.getSmtpPass());
		assertEquals("oct@example.org", emetRelu.getOctBalFact());
		ParamScorDto scorRelu = relu.getParamScor();
		assertEquals(ModeActivationSCOR.OCT_ROUTEUR, scorRelu.getMode());
		assertEquals(TypeDestinataireArlSCOR.PS_OCT, scorRelu.getTypeDestArl());
		assertEquals(CodeRegion2016.GUYANE, scorRelu.getCodeRegion());
		assertEquals(Integer.valueOf(300), scorRelu.getTailleMaxPdf());
		assertEquals(Integer.valueOf(2048), scorRelu.getTailleMaxLot());

		// After deletion, reading the same idFact must answer PS_INCONNU instead of OK.
		verifierOk(appeler("supprimerParamPS", "numIdentFact", "991234567"));
		HTTPResponse r = appeler("recupererParamPS", "numIdentFact", "991234567");
		assertEquals(r.getLibRetour(), CodeRetour.PS_INCONNU, r.getCodeRetour());
	}

	/** Hors 99/00 : authentification AreaOnLine et mise à jour du référentiel avant l'enregistrement. */
	@Test
	public void creerAvecAreaOnLine() throws Exception {
		ParamPsDto ps = paramPs("123456789");
		ps.getParamEmet().setNumEmet("12345678901299");
		verifierOk(appeler("creerParamPS", "paramPS", xml(ps, BindingName.PARAM_PS)));
		verifierOk(appeler("modifierParamPS", "paramPS", xml(ps, BindingName.PARAM_PS)));
		// Reading back the idFact shows that the record was saved after the AreaOnLine steps.
		assertEquals("123456789", ((ParamPsDto) verifierOk(appeler("recupererParamPS", "numIdentFact", "123456789")).getData()).getIdFact());
	}

	@Test
	public void creerDeuxFoisRefuse() throws Exception {
		ParamPsDto ps = paramPs("991111111");
		verifierOk(appeler("creerParamPS", "paramPS", xml(ps, BindingName.PARAM_PS)));
		// The same idFact is created a second time and must fail with MAJ_TABLE; the first row
		// stays in place.
		HTTPResponse r = appeler("creerParamPS", "paramPS", xml(ps, BindingName.PARAM_PS));
		assertEquals(r.getLibRetour(), CodeRetour.MAJ_TABLE, r.getCodeRetour());
	}

	@Test
	public void modifierPsInconnuRefuse() throws Exception {
		// This idFact was never created, so the update has no row to change.
		HTTPResponse r = appeler("modifierParamPS", "paramPS", xml(paramPs("992222222"), BindingName.PARAM_PS));
		assertEquals(r.getLibRetour(), CodeRetour.MAJ_TABLE, r.getCodeRetour());
	}

	/** Le contrôle de structure tourne à la lecture du XML : numéro émetteur SI hors format. */
	@Test
	public void structureIncorrecteRefusee() throws Exception {
		ParamPsDto ps = paramPs("993333333");
		// Three characters where the valid settings use fourteen; the check runs while the XML is
		// read, before anything is saved.
		ps.getParamEmet().setNumEmet("123");
		HTTPResponse r = appeler("creerParamPS", "paramPS", xml(ps, BindingName.PARAM_PS));
		assertEquals(r.getLibRetour(), CodeRetour.STRUCTURE_INCORRECTE, r.getCodeRetour());
	}

	/** Un paramétrage envoyé en XML déclaré ISO-8859-1 garde ses accents. */
	@Test
	public void xmlIso88591GardeLesAccents() throws Exception {
		ParamPsDto ps = paramPs("994444444");
		ps.getParamEmet().setSmtpLogin("h\u00e9l\u00e8ne");
		// The bytes are written with an ISO-8859-1 declaration and decoded with the same charset,
		// so the accented login reaches the route as proper characters. The server has to follow
		// the declared encoding for the reread value to match.
		String xml = new String(XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(ps, BindingName.PARAM_PS.getBindingName(),
				XMLFormatter.ENCODAGE_ISO_8859_1), XMLFormatter.ENCODAGE_ISO_8859_1);
		verifierOk(appeler("creerParamPS", "paramPS", xml));
		ParamPsDto relu = (ParamPsDto) verifierOk(appeler("recupererParamPS", "numIdentFact", "994444444")).getData();
		assertEquals("h\u00e9l\u00e8ne", relu.getParamEmet().getSmtpLogin());
	}
}
