package com.welnovia.areafse.connect.teletransmission;

import com.welnovia.areafse.commons.dto.facture.CadreRemboursement;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.FactureFR;
import com.welnovia.areafse.commons.dto.facture.IdentBenef;
import com.welnovia.areafse.commons.dto.facture.IdentFacture;
import com.welnovia.areafse.commons.dto.facture.IdentPs;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie;
import com.welnovia.areafse.commons.dto.facture.OrganismeAmo;
import com.welnovia.areafse.commons.dto.facture.TotalFacture;
import com.welnovia.areafse.commons.dto.formatage.fse.FseInitialeDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamScorDto;
import com.welnovia.areafse.commons.enums.CodeCadreRemboursement;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.enums.Qualite;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.AreaFseConnect;
import com.welnovia.areafse.connect.ProgrammeDeTest;
import com.welnovia.areafse.connect.facturation.FactureDeTest;
import com.welnovia.areafse.server.service.FactureBean;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import javax.persistence.EntityManager;

/**
 * Données communes aux tests de mise en lot et de télétransmission : le PS MARTIN SOPHIE des FSV de
 * remplacement, créé par /creerParamPS, et ses factures enregistrées comme FactureBean les stocke.
 */
final class PsDeTest {

	/** Identifiant de facturation du PS (commence par 99 : pas d'appel AreaOnLine). */
	static final String ID_FACT = "991000016";

	/** Numéro d'émetteur du PS. */
	static final String NUM_EMET = "00000991000016";

	/** Adresse de la boîte aux lettres du PS. */
	static final String BAL = "ps@areafse.test";

	/**
	 * Database name set by preparer; valeur and connexion read it, so preparer must run before any
	 * query in a test class.
	 */
	static String base;

	private PsDeTest() {
	}

	/**
	 * Charge les règles de la spécialité 28 de la CPS, ouvre une session et crée le PS (messagerie sur 127.0.0.1).
	 * @return identifiant de la session ouverte
	 */
	static String preparer(String nomBase, int portSmtp, int portPop3) throws Exception {
		return preparer(nomBase, portSmtp, portPop3, false);
	}

	/**
	 * Idem, le PS passant par AreaOnLine (concentrateur OCT de SIREN Area) si <code>aol</code>.
	 */
	static String preparer(String nomBase, int portSmtp, int portPop3, boolean aol) throws Exception {
		return preparer(nomBase, portSmtp, portPop3, aol, null);
	}

	/**
	 * Idem, avec le paramétrage SCOR <code>scor</code> (<code>null</code> : SCOR inactif).
	 */
	static String preparer(String nomBase, int portSmtp, int portPop3, boolean aol, ParamScorDto scor) throws Exception {
		// Stored before anything else so that valeur can query this database once the PS exists.
		base = nomBase;
		FactureDeTest.chargerReferentiel(base);
		// The session is opened on ID_FACT before the PS is created, because creerPs needs its
		// identifier.
		HTTPResponse ouverture = ProgrammeDeTest.appeler("ouvrirSession", "numIdentFact", ID_FACT);
		String idSession = ouverture.getIdSession();
		creerPs(idSession, ID_FACT, portSmtp, portPop3, aol, scor);
		return idSession;
	}

	/**
	 * Crée un PS par /creerParamPS (émetteur TP de numéro 00000 + idFact).
	 */
	static void creerPs(String idSession, String idFact, int portSmtp, int portPop3, boolean aol) throws Exception {
		creerPs(idSession, idFact, portSmtp, portPop3, aol, null);
	}

	/**
	 * Idem, avec le paramétrage SCOR <code>scor</code>.
	 */
	static void creerPs(String idSession, String idFact, int portSmtp, int portPop3, boolean aol, ParamScorDto scor) throws Exception {
		ParamEmetDto emet = new ParamEmetDto();
		// With ID_FACT this gives "00000" + "991000016" = "00000991000016", the same 14 characters
		// as NUM_EMET.
		emet.setNumEmet("00000" + idFact);
		emet.setTypeEmet(TypeEmetteur.TP);
		emet.setModeFonc(ModeFonctionnement.SANS_OCT);
		emet.setBalFact(BAL);
		emet.setChiffrement(true);
		emet.setSmtpUrl("127.0.0.1");
		emet.setSmtpPort(portSmtp);
		emet.setSmtpAuth(true);
		emet.setSmtpLogin(BAL);
		emet.setSmtpPass("secret");
		emet.setPop3Url("127.0.0.1");
		emet.setPop3Port(portPop3);
		emet.setPop3Login(BAL);
		emet.setPop3Pass("secret");
		// Replaces the SANS_OCT mode set above; the SMTP and POP3 settings stay as they are.
		if (aol) {
			emet.setModeFonc(ModeFonctionnement.OCT_FICHIER_UNIQUE);
			emet.setOctNumDest(ParamPsDto.SIREN_AREA + "00015");
			emet.setOctBalFact("oct@areaonline.test");
			emet.setOctFseEnrichie(false);
		}
		ParamPsDto ps = new ParamPsDto();
		ps.setIdFact(idFact);
		ps.setCodeSpec("28");
		ps.setParamEmet(emet);
		ps.setParamScor(scor);
		// A null scor is passed through as is, which leaves SCOR inactive for this PS.
		ProgrammeDeTest.creerParamPs(idSession, ps);
	}

	/**
	 * Enregistre une facture du jour (FSE initiale à mettre en lot) par FactureBean.
	 * @param numFacture numéro de la facture
	 */
	static void facturer(String numFacture) {
		IdentFacture ident = new IdentFacture();
		ident.setNumFse(numFacture);
		// Today's date as AAAAMMJJ; the FSE built below reuses this value, so the invoice and its
		// FSE always carry the same date.
		ident.setDateFse(DateUtil.formaterAAAAMMJJ(new Date()));
		ident.setNumSituation((byte) 1);
		IdentPs ps = new IdentPs();
		ps.setNumIdentFactTitulaire(ID_FACT);
		ps.setNomTitulaire("MARTIN");
		IdentBenef benef = new IdentBenef();
		benef.setNir("1750175123456");
		benef.setNomUsuel("DUPONT");
		benef.setPrenom("JEAN");
		benef.setDateNaissBenef("19750101");
		benef.setRangNaiss((short) 1);
		benef.setQualite(Qualite.ASSURE);
		OrganismeAmo amo = new OrganismeAmo();
		amo.setCodeRegime(Regime.REGIME_GENERAL);
		amo.setCaisseGestionnaire("751");
		amo.setCentreGestionnaire("0000");
		amo.setCodeOrgaDest("751");
		amo.setCodeCentreInfo("00");
		CadreRemboursement cadre = new CadreRemboursement();
		cadre.setCodeCadreRemboursement(CodeCadreRemboursement.HORS_TP);
		TotalFacture total = new TotalFacture();
		total.setTotalFacture(2500);
		total.setTotalRemboursableAmo(1750);
		FactureDto facture = new FactureFR();
		facture.setIdentFse(ident);
		facture.setPs(ps);
		facture.setBeneficiaire(benef);
		facture.setOrgaAmo(amo);
		facture.setCadreRemboursement(cadre);
		facture.setNatureAssurance(new NatureAssuranceMaladie());
		facture.setTotalFse(total);
		facture.setModeSecur(ModeSecurisation.SESAM_VITALE);
		// Same billing id, number, date and situation 1 as the invoice; situation 1 also matches
		// the numSituation that mettreEnLot sends.
		FseInitialeDto fse = new FseInitialeDto(ID_FACT, numFacture, ident.getDateFse(), (byte) 1);
		// complément : organisme destinataire (6 zéros, régime, caisse, centre), comme le rendent les FSV
		fse.setComplement("00000001751000");
		// contenu formaté : enregistrements de 128 octets
		fse.setContenu(String.format("%-128s", "FSE " + numFacture).getBytes(StandardCharsets.ISO_8859_1));
		// One EntityManager per invoice, closed in finally even when creerNouvelleFacture throws.
		EntityManager em = AreaFseConnect.entityManagerFactory.createEntityManager();
		try {
			new FactureBean(em).creerNouvelleFacture(facture, fse, null);
		} finally {
			em.close();
		}
	}

	/** Met en lot les factures du PS (CPS de LECTEUR_PS, code porteur 1234). */
	static HTTPResponse mettreEnLot(String idSession) throws Exception {
		// numAgrement "0" here; the SCOR test calls mettreEnLot itself to send a 12-character
		// agreement.
		return ProgrammeDeTest.appeler("mettreEnLot", "idSession", idSession, "numIdentFact", ID_FACT, "nomRessLect", "PCSC",
				"slotCPS", "LECTEUR_PS", "codePorteurPS", "1234", "numAgrement", "0", "numSituation", "1");
	}

	/** Met en fichier les lots du PS. */
	static HTTPResponse mettreEnFichier(String idSession) throws Exception {
		return ProgrammeDeTest.appeler("mettreEnFichier", "idSession", idSession, "numIdentFact", ID_FACT, "zoneMsg", "AREAFSE 6");
	}

	/** Première colonne de la première ligne d'une requête sur la base du test. */
	static String valeur(String sql) throws Exception {
		// Opens a new connection for each call and closes the result set, statement and connection
		// in reverse order. Returns null when the query gives no row. Because it calls
		// executeQuery, an UPDATE must end with RETURNING to be run through it.
		try (Connection c = connexion(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	private static Connection connexion() throws Exception {
		// Local PostgreSQL on the default port; the database is the one passed to preparer.
		return DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/" + base, "postgres", "postgres");
	}
}
