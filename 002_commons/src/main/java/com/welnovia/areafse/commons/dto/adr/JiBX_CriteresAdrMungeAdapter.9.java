package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto;
import com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto;
import com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto;
import com.welnovia.areafse.commons.dto.facture.AttestationAmc;
import com.welnovia.areafse.commons.dto.facture.AttestationAmo;
import com.welnovia.areafse.commons.dto.facture.IdentBenef;
import com.welnovia.areafse.commons.enums.CodeAiguillageSts;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmc;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.TypeAttestationParticuliere;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.util.Convert;
import com.welnovia.areafse.commons.util.DateUtil;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX helpers that convert the RSP extraction, recovery, attestation and
 * beneficiary DTOs to and from XML.
 */
public abstract class JiBX_CriteresAdrMungeAdapter {
	/**
	 * Each list entry becomes one fichierRSP element, in iteration order. The list is pushed so
	 * nested marshallers see it as the enclosing object, and every entry must be a
	 * DestinataireRspDto or the cast fails.
	 */
	public static void JiBX_ExtractRSPs_marshal_1_132(List list, MarshallingContext ctx) throws JiBXException {
		Object obj1 = null;
		ctx.pushObject(list);
		
		for (Iterator it = list.iterator(); it.hasNext(); ) {
			obj1 = (DestinataireRspDto)it.next();
			ctx.startTag(0,"fichierRSP");
			JiBX_ExtractRSPs_marshal_1_131((DestinataireRspDto)obj1, ctx);
			ctx.endTag(0,"fichierRSP");
		}
		ctx.popObject();
		
	}
	/**
	 * dateHeureGeneration is always written, formatted as year, month, day, hour, minute, second.
	 * The fichierRSP elements follow only when the list is non-null; an empty list writes none.
	 */
	public static void JiBX_ExtractRSPs_marshal_1_133(ExtractionRspsDto obj, MarshallingContext ctx) throws
		  JiBXException {
		List list = null;
		ctx.pushObject(obj);
		
		ctx.element(0,"dateHeureGeneration",DateUtil.formaterAAAAMMJJHHmmss(obj.JiBX_access_load_dateGeneration_1_0()));
		list = obj.JiBX_access_load_listeDestRsp_1_0();
		if (list != null) {
			JiBX_ExtractRSPs_marshal_1_132((List)list, ctx);
		}
		
		ctx.popObject();
		
	}
	
	/**
	 * The test methods return true when the reader is on any element that can start the matching
	 * optional structure, which lets the caller decide whether that structure is present.
	 */
	public static boolean JiBX_ExtractRSPs_test_1_133(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"dateExec") || 
			ctx.isAt(null,"codePresta") ||
			ctx.isAt(null,"montantRemboursementAMO") ||
			ctx.isAt(null,"montantRemboursementAMC")) return true;
		
		return false;
		
	}
	public static boolean JiBX_ExtractRSPs_test_1_134(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"montantDemande") || 
				ctx.isAt(null,"traitement") ||
				ctx.isAt(null,"montantPaiement") ||
				ctx.isAt(null,"numDestAMC") ||
				ctx.isAt(null,"idAdherent")) return true;
		
		return false;
	}
	
	public static boolean JiBX_ExtractRSPs_test_1_135(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"montantDemande") || 
			ctx.isAt(null,"traitement") || 
			ctx.isAt(null,"montantPaiement")) return true;
		
		return false;
		
	}
	
	public static boolean JiBX_ExtractRSPs_test_1_136(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"code") || 
				ctx.isAt(null,"libelle") ||
				ctx.isAt(null,"numSecuOuvrantDroits") ||
				ctx.isAt(null,"dateNaissOuvrantDroits") ||
				ctx.isAt(null,"rangNaiss") ||
				ctx.isAt(null,"periode") ||
				ctx.isAt(null,"dateDebutPeriode") ||
				ctx.isAt(null,"dateFinPeriode") ||			
				ctx.isAt(null,"montantPaiement")) return true;
		
		return false;
		
	}
	
	/**
	 * test_1_104 is also checked, so the group is present when it begins with one of that method's
	 * elements too.
	 */
	public static boolean JiBX_ExtractRSPs_test_1_137(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"code") ||
			ctx.isAt(null,"montantPaiement") ||
			JiBX_ExtractRSPs_test_1_104(ctx) ) return true;

		return false;
		
	}
	
	public static boolean JiBX_ExtractRSPs_test_1_138(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"code") || 
			ctx.isAt(null,"commentaire")) return true;
		
		return false;
		
	}
	
	public static boolean JiBX_ExtractRSPs_test_1_139(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"refDette") || 
				ctx.isAt(null,"dateDette") ||
				ctx.isAt(null,"natureDette") ||
				ctx.isAt(null,"natureOperation") ||
				ctx.isAt(null,"montantMFI") ||
				ctx.isAt(null,"montantSolde")
				) return true;
		
		return false;
		
	}
	
	public static boolean JiBX_ExtractRSPs_test_1_140(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"code") || 
				ctx.isAt(null,"libelle") ||
				ctx.isAt(null,"niveau") ||
				ctx.isAt(null,"partConcernee") ||
				ctx.isAt(null,"naturePresta") ||
				ctx.isAt(null,"dateExec") ||
				ctx.isAt(null,"numExec") ||
				ctx.isAt(null,"numLigne") ||
				ctx.isAt(null,"rangRejet") ||
				ctx.isAt(null,"infoCompl")
				) return true;
		
		return false;
		
	}
	
	/**
	 * This also accepts any starting element recognised by test_1_126.
	 */
	public static boolean JiBX_ExtractRSPs_test_1_141(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"cleDestRsp") || 
			ctx.isAt(null,"typeEmetFic") ||
			ctx.isAt(null,"numEmetFic") ||
			ctx.isAt(null,"typeDestFic") ||
			ctx.isAt(null,"numDestFic") ||
			ctx.isAt(null,"nomFic") ||
			ctx.isAt(null,"dateFic") ||
			ctx.isAt(null,"norme") ||
			ctx.isAt(null,"numMandat") ||
			ctx.isAt(null,"numDestRegl") ||
			ctx.isAt(null,"topRSPDRE") ||
			ctx.isAt(null,"idFic") ||
			JiBX_ExtractRSPs_test_1_126(ctx)
			) return true;
		
		return false;		
	}
	
	/**
	 * The newinstance methods reuse a supplied instance and create one only when none is given.
	 */
	public static RecuperationRetourDto JiBX_RecuperationRetour_newinstance_1_141(RecuperationRetourDto obj, UnmarshallingContext ctx) throws
		  JiBXException {
		if (obj == null) obj = new RecuperationRetourDto();
		return obj;
		
	}
	
	/**
	 * Elements are read in a fixed order: typeRetour, idRetour, then the optional adrEmet, objet
	 * and nomFic, then contenu. typeRetour, idRetour and contenu have no default, while the three
	 * optional ones become null when absent.
	 */
	public static RecuperationRetourDto JiBX_RecuperationRetour_unmarshal_1_141(RecuperationRetourDto obj, UnmarshallingContext ctx) throws JiBXException {
		String s1;
		String s2;
		TypeFichierRetour fichierRetour;
		ctx.pushTrackedObject(obj);
		
		s2 = ctx.parseElementText(null,"typeRetour");
		// valueOf needs the exact enum constant name, matching the name() call used when
		// marshalling; an unknown value throws IllegalArgumentException.
		fichierRetour = s2 == null? null: TypeFichierRetour.valueOf(s2);
		obj.JiBX_access_store_typeRetour_1_0(fichierRetour);
		obj.JiBX_access_store_idRetour_1_0(ctx.parseElementInt(null,"idRetour"));
		obj.JiBX_access_store_adrEmet_1_0(ctx.parseElementText(null,"adrEmet",null));
		obj.JiBX_access_store_objet_1_0(ctx.parseElementText(null,"objet",null));
		obj.JiBX_access_store_nomFic_1_0(ctx.parseElementText(null,"nomFic",null));
		s1 = ctx.parseElementText(null,"contenu");
		// contenu is carried as Base64 text and decoded back to bytes here.
		obj.JiBX_access_store_contenu_1_0(s1 == null? null: Utility.deserializeBase64(s1));
		ctx.popObject();
		
		return obj;
		
	}
	
	public static void JiBX_RecuperationRetour_marshal_1_141(RecuperationRetourDto obj, MarshallingContext ctx) throws
		  JiBXException {
		ctx.pushObject(obj);
		
		// typeRetour is written with name(), so a null typeRetour causes a NullPointerException
		// here rather than an omitted element.
		ctx.element(0,"typeRetour",obj.JiBX_access_load_typeRetour_1_0().name()).element(0,"idRetour",Utility.serializeInt(obj.JiBX_access_load_idRetour_1_0()));
		if (obj.JiBX_access_load_adrEmet_1_0() != null) ctx.element(0,"adrEmet",obj.JiBX_access_load_adrEmet_1_0());
		if (obj.JiBX_access_load_objet_1_0() != null) ctx.element(0,"objet",obj.JiBX_access_load_objet_1_0());
		if (obj.JiBX_access_load_nomFic_1_0() != null) ctx.element(0,"nomFic",obj.JiBX_access_load_nomFic_1_0());
		// contenu is written even when the stored value is null, because the unmarshal side treats
		// it as a required element.
		ctx.element(0,"contenu",Utility.serializeBase64(obj.JiBX_access_load_contenu_1_0()));
		
		ctx.popObject();
		
	}

	public static AttestationAmc JiBX_AttestAMC_newinstance_1_141(
			AttestationAmc obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null)
			obj = new AttestationAmc();
		return obj;
	}

	/**
	 * Any of these names means an AMC attestation starts here; the list must be kept in step with
	 * the elements read by the unmarshal method.
	 */
	public static boolean JiBX_AttestAMC_test_1_141(UnmarshallingContext ctx)
			throws JiBXException {
		if (ctx.isAt(null, "pieceJustifAMC") || 
				ctx.isAt(null, "topGestionSeparee")
				|| ctx.isAt(null, "typeAttestationParticuliere")
				|| ctx.isAt(null, "numAMC") || ctx.isAt(null, "mutnum")
				|| ctx.isAt(null, "numEDI") || ctx.isAt(null, "typeConv")
				|| ctx.isAt(null, "critSecondaire")
				|| ctx.isAt(null, "garanties")
				|| ctx.isAt(null, "numAdherent") || ctx.isAt(null, "idAssure")
				|| ctx.isAt(null, "typeContrat") || ctx.isAt(null, "refusAMO")
				|| ctx.isAt(null, "indicTrait")
				|| ctx.isAt(null, "aiguillageSTS") || ctx.isAt(null, "codeRoutage")
				|| ctx.isAt(null, "idHote") || ctx.isAt(null, "domaine")
				|| ctx.isAt(null, "dateDebut")
				|| ctx.isAt(null, "dateFin") 
				|| ctx.isAt(null, "idConvention")
				|| ctx.isAt(null, "topFseEnrichieHsv"))
			return true;
		return false;
	}

	public static AttestationAmc JiBX_AttestAMC_unmarshal_1_141(
			AttestationAmc obj, UnmarshallingContext ctx) throws JiBXException {
		String s1;
		NaturePieceJustificativeAmc naturePieceJustificativeAmc1;
		try {
			ctx.pushTrackedObject(obj);
			s1 = ctx.parseElementText(null, "pieceJustifAMC");
			naturePieceJustificativeAmc1 = s1 == null ? null : NaturePieceJustificativeAmc
					.deserializer(s1);
			obj.JiBX_access_store_natJustifAmc_1_0(naturePieceJustificativeAmc1);

			// topGestionSeparee is read as a standard boolean here but written by
			// Convert.booleanToNumericSting, so the numeric form written must be one the parser
			// accepts.
			obj.JiBX_access_store_topGestionSeparee_1_0(ctx
					.parseElementBoolean(null, "topGestionSeparee"));
			s1 = ctx.parseElementText(null, "typeAttestationParticuliere");
			obj.JiBX_access_store_typeAttestPartic_1_0(s1 == null ? null
					: TypeAttestationParticuliere.deserializer(s1));

			obj.JiBX_access_store_numAMC_1_0(ctx.parseElementText(null, "numAMC", null));
			obj.JiBX_access_store_mutnum_1_0(ctx.parseElementText(null, "mutnum", null));
			obj.JiBX_access_store_numEDI_1_0(ctx.parseElementText(null, "numEDI", null));
			obj.JiBX_access_store_typeConv_1_0(ctx.parseElementText(null, "typeConv", null));
			obj
					.JiBX_access_store_critSecondaire_1_0(ctx.parseElementText(null,
							"critSecondaire", null));
			obj.JiBX_access_store_garanties_1_0(ctx.parseElementText(null, "garanties", null));
			obj.JiBX_access_store_numAdherent_1_0(ctx.parseElementText(null, "numAdherent", null));
			obj.JiBX_access_store_idAssure_1_0(ctx.parseElementText(null, "idAssure", null));
			obj
					.JiBX_access_store_typeContrat_1_0(ctx.parseElementText(null, "typeContrat",
							null));

			// This read gives false when refusAMO is absent.
			obj.JiBX_access_store_refusAmo_1_0(ctx.parseElementBoolean(null, "refusAMO", false));
			obj.JiBX_access_store_indicTrait_1_0(ctx.parseElementText(null, "indicTrait", null));
			s1 = ctx.parseElementText(null, "aiguillageSTS", null);
			obj.JiBX_access_store_aiguillageSts_1_0(s1 == null ? null : CodeAiguillageSts
					.deserializer(s1));

			obj.JiBX_access_store_codeRoutage_1_0(ctx.parseElementText(null, "codeRoutage", null));
			obj.JiBX_access_store_idHote_1_0(ctx.parseElementText(null, "idHote", null));
			obj.JiBX_access_store_domaine_1_0(ctx.parseElementText(null, "domaine", null));
			obj.JiBX_access_store_dateDebut_1_0(ctx.parseElementText(null, "dateDebut", null));
			obj.JiBX_access_store_dateFin_1_0(ctx.parseElementText(null, "dateFin", null));
			
			s1 = ctx.parseElementText(null, "idConvention", null);
			// idConvention is parsed with new Integer, so non-numeric text throws
			// NumberFormatException, which is not caught by the catch below.
			obj.JiBX_access_store_idConvention_1_0(s1 == null ? null : new Integer(s1));
			
			s1 = ctx.parseElementText(null, "topFseEnrichieHsv", null);
			// topFseEnrichieHsv stays null when the element is absent, so three states (absent,
			// true, false) survive a round trip.
			obj.JiBX_access_store_topFseEnrichieHsv_1_0(s1 == null ? null : Convert.booleanFromSting(s1));

			ctx.popObject();
			
			// verifierStructure runs after popObject, so it checks the fully populated object; its
			// failures are rethrown as JiBXException with the parser position attached.
			obj.verifierStructure();
		} catch (ValeurChampInterditeException | StructureIncorrecteException e) {
			throw new JiBXException("Error while unmarshalling "
					+ ctx.buildPositionString(), e);
		}
		return obj;
	}

	public static void JiBX_AttestAMC_marshal_1_141(AttestationAmc obj, MarshallingContext ctx)
			throws JiBXException {
		// The AMC element order here must match the order JiBX_AttestAMC_unmarshal_1_141 reads
		// them in, because each parse call expects its element at the current position.
		ctx.pushObject(obj);

		// pieceJustifAMC, topGestionSeparee and typeAttestationParticuliere are always written,
		// even when the stored value is null; the unmarshal side reads them with the two-argument
		// parse calls, which do not take a default.
		ctx
				.element(0, "pieceJustifAMC",
						NaturePieceJustificativeAmc.serializer(obj.JiBX_access_load_natJustifAmc_1_0()))
				.element(
						0,
						"topGestionSeparee",
						Convert.booleanToNumericSting(obj
								.JiBX_access_load_topGestionSeparee_1_0()))
				.element(0, "typeAttestationParticuliere",
						TypeAttestationParticuliere.serializer(obj.JiBX_access_load_typeAttestPartic_1_0()));
		if (obj.JiBX_access_load_numAMC_1_0() != null)
			ctx.element(0, "numAMC", obj.JiBX_access_load_numAMC_1_0());
		if (obj.JiBX_access_load_mutnum_1_0() != null)
			ctx.element(0, "mutnum", obj.JiBX_access_load_mutnum_1_0());
		if (obj.JiBX_access_load_numEDI_1_0() != null)
			ctx.element(0, "numEDI", obj.JiBX_access_load_numEDI_1_0());
		if (obj.JiBX_access_load_typeConv_1_0() != null)
			ctx.element(0, "typeConv", obj.JiBX_access_load_typeConv_1_0());
		if (obj.JiBX_access_load_critSecondaire_1_0() != null)
			ctx.element(0, "critSecondaire", obj
					.JiBX_access_load_critSecondaire_1_0());
		if (obj.JiBX_access_load_garanties_1_0() != null)
			ctx.element(0, "garanties", obj.JiBX_access_load_garanties_1_0());
		if (obj.JiBX_access_load_numAdherent_1_0() != null)
			ctx.element(0, "numAdherent", obj.JiBX_access_load_numAdherent_1_0());
		if (obj.JiBX_access_load_idAssure_1_0() != null)
			ctx.element(0, "idAssure", obj.JiBX_access_load_idAssure_1_0());
		if (obj.JiBX_access_load_typeContrat_1_0() != null)
			ctx.element(0, "typeContrat", obj.JiBX_access_load_typeContrat_1_0());
		// refusAMO is written only when true, and the unmarshal side defaults it to false when
		// absent, so false and missing read back the same.
		boolean flag1 = obj.JiBX_access_load_refusAmo_1_0();
		if (flag1)
			ctx.element(0, "refusAMO", Utility.serializeBoolean(flag1));
		if (obj.JiBX_access_load_indicTrait_1_0() != null)
			ctx.element(0, "indicTrait", obj.JiBX_access_load_indicTrait_1_0());
		if (obj.JiBX_access_load_aiguillageSts_1_0() != null)
			ctx.element(0, "aiguillageSTS", CodeAiguillageSts.serializer(
					obj.JiBX_access_load_aiguillageSts_1_0()));
		if (obj.JiBX_access_load_codeRoutage_1_0() != null)
			ctx.element(0, "codeRoutage", obj.JiBX_access_load_codeRoutage_1_0());
		if (obj.JiBX_access_load_idHote_1_0() != null)
			ctx.element(0, "idHote", obj.JiBX_access_load_idHote_1_0());
		if (obj.JiBX_access_load_domaine_1_0() != null)
			ctx.element(0, "domaine", obj.JiBX_access_load_domaine_1_0());
		if (obj.JiBX_access_load_dateDebut_1_0() != null)
			ctx.element(0, "dateDebut", obj.JiBX_access_load_dateDebut_1_0());
		if (obj.JiBX_access_load_dateFin_1_0() != null)
			ctx.element(0, "dateFin", obj.JiBX_access_load_dateFin_1_0());
		if (obj.JiBX_access_load_idConvention_1_0() != null)
			ctx.element(0, "idConvention", obj.JiBX_access_load_idConvention_1_0().toString());
		if (obj.JiBX_access_load_topFseEnrichieHsv_1_0() != null)
			ctx.element(0, "topFseEnrichieHsv",
					Convert.booleanToNumericSting(obj.JiBX_access_load_topFseEnrichieHsv_1_0()));

		ctx.popObject();
	}

	public static AttestationAmo JiBX_AttestAMO_newinstance_1_141(AttestationAmo obj,
			UnmarshallingContext ctx) throws JiBXException {
		if (obj == null)
			obj = new AttestationAmo();
		return obj;
	}

	public static boolean JiBX_AttestAMO_test_1_141(UnmarshallingContext ctx)
			throws JiBXException {
		if (ctx.isAt(null, "regime") || ctx.isAt(null, "caisseGest")
				|| ctx.isAt(null, "centreGest"))
			return true;
		return false;
	}

	/**
	 * regime, caisseGest and centreGest are all required, in this order; they are read with no
	 * default.
	 */
	public static AttestationAmo JiBX_AttestAMO_unmarshal_1_141(AttestationAmo obj,
			UnmarshallingContext ctx) throws JiBXException {
		String s1;
		Regime regime1;
		try {
			ctx.pushTrackedObject(obj);
			s1 = ctx.parseElementText(null, "regime");
			regime1 = s1 == null ? null : Regime.deserializer(s1);
			obj.JiBX_access_store_codeRegime_1_0(regime1);
			
			obj.JiBX_access_store_caisseGestionnaire_1_0( ctx.parseElementText(null, "caisseGest"));
			obj.JiBX_access_store_centreGestionnaire_1_0( ctx
					.parseElementText(null, "centreGest"));
			ctx.popObject();
			
			obj.verifierStructure();
		} catch (ValeurChampInterditeException | StructureIncorrecteException e) {
			throw new JiBXException("Error while unmarshalling "
					+ ctx.buildPositionString(), e);
		}
		return obj;
	}

	public static void JiBX_AttestAMO_marshal_1_141(AttestationAmo obj,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);

		// All three AMO elements are written without null checks, matching the required reads
		// during unmarshalling.
		ctx.element(0, "regime", Regime.serializer(obj.JiBX_access_load_codeRegime_1_0()))
				.element(0, "caisseGest", obj.JiBX_access_load_caisseGestionnaire_1_0())
				.element(0, "centreGest", obj.JiBX_access_load_centreGestionnaire_1_0());

		ctx.popObject();
	}

	public static IdentBenef JiBX_Beneficiaire_newinstance_1_141(IdentBenef obj,
			UnmarshallingContext ctx) throws JiBXException {
		if (obj == null)
			obj = new IdentBenef();
		return obj;
	}

	/**
	 * These names are the possible first elements of a beneficiary; a match means the beneficiary
	 * structure is present.
	 */
	public static boolean JiBX_Beneficiaire_test_1_141(UnmarshallingContext ctx)
			throws JiBXException {
		if (ctx.isAt(null, "typeIdentBenef") || 
				ctx.isAt(null, "nom")
				|| ctx.isAt(null, "prenom") || ctx.isAt(null, "numSecu")
				|| ctx.isAt(null, "dateNaissBenef")
				|| ctx.isAt(null, "rangNaiss") || ctx.isAt(null, "qualite")
				|| ctx.isAt(null, "codeServiceAMO") || ctx.isAt(null, "codeALD")
				|| ctx.isAt(null, "codeSituation")
				|| ctx.isAt(null, "cleLibelleTaux")
				|| ctx.isAt(null, "dateFinMaterTheo")
				|| ctx.isAt(null, "dateFinMaterForcee") || ctx.isAt(null, "topVictimeAttentat"))
			return true;
		return false;
	}
}
