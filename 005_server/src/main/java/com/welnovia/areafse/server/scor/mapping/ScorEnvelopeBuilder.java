/*
 * Builds the JAXB beans of the EntScanOrdo envelope that goes with the ScanOrdo messages of a SCOR
 * lot. buildEntScanOrdo fills the lot header, sender, receiver and trace from the ScorLot, its
 * LotFse and the invoice of the first FSE; buildDossier ties a ScanOrdo to its <Mindex> entry; the
 * LienInterne and LienExterne builders describe the attached XML and PDF files. The send mode
 * decides file extensions and types throughout: TELETRANS gives .pkcs7 and PKCS7, and any other
 * mode gives plain .xml or .pdf.
 */
package com.welnovia.areafse.server.scor.mapping;

import com.welnovia.areafse.commons.enums.EtatScorDossier;
import com.welnovia.areafse.commons.enums.ModeEnvoiSCOR;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.enums.TypePieceSCOR;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.seh.entscanordo.Agrement;
import com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST;
import com.welnovia.areafse.commons.seh.entscanordo.DocTypeExterne;
import com.welnovia.areafse.commons.seh.entscanordo.Dossier;
import com.welnovia.areafse.commons.seh.entscanordo.Emetteur;
import com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo;
import com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS;
import com.welnovia.areafse.commons.seh.entscanordo.LienExterne;
import com.welnovia.areafse.commons.seh.entscanordo.LienInterne;
import com.welnovia.areafse.commons.seh.entscanordo.Mindex;
import com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType;
import com.welnovia.areafse.commons.seh.entscanordo.Recepteur;
import com.welnovia.areafse.commons.seh.entscanordo.Telecommunication;
import com.welnovia.areafse.commons.seh.entscanordo.Trace;
import com.welnovia.areafse.commons.seh.scanordo.ScanOrdo;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.entity.Facture;
import com.welnovia.areafse.server.entity.Fse;
import com.welnovia.areafse.server.entity.LotFse;
import com.welnovia.areafse.server.entity.ScorDossier;
import com.welnovia.areafse.server.entity.ScorLot;
import com.welnovia.areafse.server.entity.ScorPj;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Construction des beans JAXB de l'enveloppe EntScanOrdo du message
 * XML ScanOrdo.
 */
public class ScorEnvelopeBuilder {

	private static final Logger LOGGER = LoggerFactory.getLogger(ScorEnvelopeBuilder.class.getName());

	private static String EXTENSION_PKCS7 = ".pkcs7";
	private static String EXTENSION_XML = ".xml";
	private static String EXTENSION_PDF = ".pdf";

	private static final String TYPE_PKCS7 = "PKCS7";
	private static final String TYPE_XML = "XML";
	private static final String TYPE_PDF = "PDF";
	private static final String TYPE_PAPIER = "PAPIER";
	private static final String CODE_REJET = "R";

	public static EntScanOrdo buildEntScanOrdo(ScorLot scorLot, String specialiteExerciceEtablissement,
			String regionRpps, ModeEnvoiSCOR modeEnvoiSCOR) {
		EntScanOrdo entScanOrdo = new EntScanOrdo();
		LotFse fse = scorLot.getLotFse();
		// The lot must hold at least one FSE, otherwise get(0) throws; only this first FSE's
		// invoice supplies the RPPS and the securing mode used below.
		Fse fsePremiere = fse.getListeFse().get(0);
		Facture facture = fsePremiere.getFacture();
		// en-tête
		entScanOrdo.setIdentification(scorLot.getIdentifiant());
		entScanOrdo.setTemps(scorLot.getTsCreation());
		// la fonction vaut 9 si le type de flux vaut "R", 53 (test) sinon
		entScanOrdo.setFonction(CODE_REJET.equals(fse.getTypeFlux()) ? "9" : "53");
		entScanOrdo.setNbrDoc(scorLot.getNbDoc());
		// Counters are zero-padded to two digits, so 3 becomes "03"; values above 99 are printed
		// in full, not cut.
		entScanOrdo.setInfoIDXLOT(String.format("%02d", scorLot.getInfoIdxLot()));
		entScanOrdo.setInfoNBLOT(String.format("%02d", scorLot.getInfoNbLot()));
		entScanOrdo.setInfoModeEnvoi(modeEnvoiSCOR.name());
		// Emetteur
		Emetteur emetteur = new Emetteur();
		entScanOrdo.setEmetteur(emetteur);
		// Emetteur :: identité
		IdentiteFINESS identite = new IdentiteFINESS();
		emetteur.setIdentite(identite);
		identite.setString(fse.getIdFact());
		// Emetteur :: Nom, RPPS
		emetteur.setNom(fse.getNomPs());
		emetteur.setRPPS(facture.getRpps());
		// Emetteur :: Telecom, destinataire de l'ARL
		Telecommunication telecommunication = new Telecommunication();
		emetteur.setTelecom(telecommunication);
		telecommunication.setNumero(scorLot.getDestArl());
		// Emetteur :: informations données en paramètre : région, spécialité
		emetteur.setRegion(regionRpps);
		emetteur.setSpecialitePS(specialiteExerciceEtablissement);
		// Agrement
		Agrement agrement = new Agrement();
		emetteur.setAgrement(agrement);
		// The agrément code must be at least 12 characters long, else substring throws: the first
		// 8 characters give the id, characters 8 to 11 give the version, and anything beyond is
		// ignored.
		agrement.setId(fse.getAgrement().substring(0, 8));
		agrement.setVersion(fse.getAgrement().substring(8, 12));
		// Recepteur
		Recepteur recepteur = new Recepteur();
		entScanOrdo.setRecepteur(recepteur);
		CGRORGDEST cgrAmo = new CGRORGDEST();
		recepteur.setIdentite(cgrAmo);
		cgrAmo.setString(scorLot.getRecepteur());
		// Trace
		Trace trace = new Trace();
		entScanOrdo.setTrace(trace);
		try {
			// The lot date is parsed in AAAAMMJJ form; a malformed date is logged with the lot key
			// and rethrown as FatalError, which keeps the parse exception as its cause.
			trace.setTemps(DateUtil.parserAAAAMMJJ(fse.getDateLot()));
		} catch (FormatDateInvalideException ex) {
			LOGGER.error("Le format de la date du lot n'est pas conforme [{} / cleLot : {}] : {}",
					new Object[] { fse.getDateLot(), fse.getCleLot(), ex.getMessage() });
			throw new FatalError("Le format de la date du lot n'est pas conforme ["
					+ fse.getDateLot() + " / cleLot : " + fse.getCleLot() + "]", ex);
		}
		trace.setArchive(fse.getRefLot());
		// Info type is "1" for either SESAM mode and "2" for every other mode, a null mode
		// included.
		trace.setInfoType(ModeSecurisation.SESAM_VITALE.equals(facture.getModeSec())
				|| ModeSecurisation.SESAM_SANS_VITALE.equals(facture.getModeSec()) ? "1" : "2");
		// The invoice count is padded to three digits, so 7 gives "007".
		trace.setInfoNBFACT(String.format("%03d", fse.getNbFact()));

		return entScanOrdo;
	}

	/**
	 * Instancie l'élément <Dossier> (Mindex) rattaché au ScanOrdo.
	 */
	public static Dossier buildDossier(ScorDossier scorDossier, ScanOrdo scanOrdo) {
		Dossier dossier = new Dossier();
		Facture facture = scorDossier.getFseInitiale().getFacture();
		Mindex mindex = new Mindex();
		dossier.setMindex(mindex);
		mindex.setIdentification(scanOrdo.getIdentifiant());
		mindex.setTemps(scanOrdo.getTemps());
		// Descriptif is "1" when the dossier state is LOT and "2" for any other state, null
		// included; the archive number comes from the initial FSE's invoice, not from the
		// ScanOrdo.
		mindex.setDescriptif(EtatScorDossier.LOT.equals(scorDossier.getEtat()) ? "1" : "2");
		mindex.setArchive(facture.getNumFacture());

		return dossier;
	}

	/**
	 * Instancie l'élément <LienInterne> désignant le fichier XML ScanOrdo en mode TRANS
	 * (PKCS#7) ou non (XML).
	 */
	public static LienInterne buildLienInterneXml(ScanOrdo scanOrdo, ModeEnvoiSCOR modeEnvoiSCOR) {
		LienInterne lienInterne = new LienInterne();
		// Example: identifiant X1 gives D-X1.pkcs7 with type (XML, PKCS7) in TELETRANS mode, and
		// D-X1.xml with type (XML, XML) otherwise; a null mode takes the second form.
		lienInterne.setAdresse("D-" + scanOrdo.getIdentifiant()
				+ (ModeEnvoiSCOR.TELETRANS.equals(modeEnvoiSCOR) ? EXTENSION_PKCS7 : EXTENSION_XML));
		lienInterne.setType(new PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType(TYPE_XML,
				ModeEnvoiSCOR.TELETRANS.equals(modeEnvoiSCOR) ? TYPE_PKCS7 : TYPE_XML));
		return lienInterne;
	}

	/**
	 * Instancie l'élément <LienInterne> désignant un PDF ScanOrdo en mode TRANS
	 * (PKCS#7) ou non (PDF).
	 */
	public static LienInterne buildLienInterneDocument(ScorPj pj, String identifiantDossier, int ordreInsertion,
			ModeEnvoiSCOR modeEnvoiSCOR) {
		LienInterne lienInterne = new LienInterne();
		// The address joins the dossier identifier and the insertion order padded to three digits,
		// so X1 and 4 give P-X1-004.pdf, or P-X1-004.pkcs7 in TELETRANS mode; two pieces of one
		// dossier with the same order would get the same address.
		lienInterne.setAdresse(
				String.format("P-%s-%03d", identifiantDossier, ordreInsertion)
				+ (ModeEnvoiSCOR.TELETRANS.equals(modeEnvoiSCOR) ? EXTENSION_PKCS7 : EXTENSION_PDF));
		lienInterne.setType(new PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType(TYPE_PDF,
				ModeEnvoiSCOR.TELETRANS.equals(modeEnvoiSCOR) ? TYPE_PKCS7 : TYPE_PDF));
		lienInterne.setNature(pj.getNaturePj().name());
		lienInterne.setIdentification(pj.getIdentifiant());

		return lienInterne;
	}

	/**
	 * Instancie l'élément <LienExterne> pour les pièces papier ou
	 * dématérialisées.
	 */
	public static LienExterne buildLienExterne(ScorPj pj, ModeEnvoiSCOR modeEnvoiSCOR) {
		LienExterne lienExterne = new LienExterne();
		// Paper pieces carry no identification and always report PAPIER as send mode; every other
		// piece type takes the dematerialised branch.
		if (TypePieceSCOR.PAPIER == pj.getTypePj()) {
			// pièces en mode papier
			lienExterne.setType(new DocTypeExterne(TYPE_PAPIER, TYPE_PAPIER));
			lienExterne.setNature(pj.getNaturePj().name());
			lienExterne.setInfoModeEnvoi(ModeEnvoiSCOR.PAPIER.name());
		} else {
			// pièces dématérialisées : type PKCS7 en mode TRANS, PDF sinon
			lienExterne.setType(new DocTypeExterne(TYPE_PDF, ModeEnvoiSCOR.TELETRANS.equals(modeEnvoiSCOR) ? TYPE_PKCS7 : TYPE_PDF));
			lienExterne.setNature(pj.getNaturePj().name());
			lienExterne.setIdentification(pj.getIdentifiant());
			// The send mode here is always TELETRANS, while the document type above still follows
			// the modeEnvoiSCOR argument.
			lienExterne.setInfoModeEnvoi(ModeEnvoiSCOR.TELETRANS.name());
		}
		return lienExterne;
	}
}
