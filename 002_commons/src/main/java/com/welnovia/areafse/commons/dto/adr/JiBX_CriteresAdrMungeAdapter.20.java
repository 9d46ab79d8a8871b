package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.dto.extract.rsp.AutrePaiementDto;
import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;
import com.welnovia.areafse.commons.enums.CodeCadreRemboursement;
import com.welnovia.areafse.commons.enums.EtatFactureSuiviTP;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatPartSuiviTP;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypePrestation;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.misc.ListFactory;
import com.welnovia.areafse.commons.misc.ListeConventionAmcDto;
import com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto;
import com.welnovia.areafse.commons.misc.ListeOrgaDestDto;
import com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto;
import com.welnovia.areafse.commons.misc.ListeTable1ForcageDto;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static JiBX unmarshalling helpers for the referential and third-party-payment tracking DTOs.
 * Each type has a newinstance method, which reuses the object it is given or creates one, and an
 * unmarshal method, which fills it by reading child elements in a fixed order.
 */
public abstract class JiBX_CriteresAdrMungeAdapter {
	
	public static Table1ForcageDto JiBX_HTTPResponse_JSF_newinstance_1_294(Table1ForcageDto forcage, UnmarshallingContext ctx)
			throws JiBXException {
		// Null means the parent field held no object yet. A non-null instance is reused, so fields
		// not read here keep their earlier values.
		if (forcage == null) {
			forcage = new Table1ForcageDto();
		}
		return forcage;
	}
	
	public static Table1ForcageDto JiBX_HTTPResponse_JSF_unmarshal_1_295(Table1ForcageDto forcage, UnmarshallingContext ctx)
			throws JiBXException {
		try {
			// The pushTrackedObject / popObject pair must stay balanced. On the checked-exception
			// path below the push is left unpopped, which is accepted because the whole unmarshal
			// fails anyway.
			ctx.pushTrackedObject(forcage);
			// Elements are read strictly in document order. Reordering these calls breaks parsing
			// of conforming documents. Elements parsed without a default are required and throw
			// JiBXException if missing.
			forcage.JiBX_access_store_codePresta_1_0(ctx.parseElementText(null, "codePresta"));
			forcage.JiBX_access_store_libelle_1_0(ctx.parseElementText(null, "libelle"));
			// The three-argument form makes the element optional: when it is absent, the stored
			// value is the given default, here null.
			forcage.JiBX_access_store_dtFinVal_1_0(ctx.parseElementText(null, "dtFinVal", null));
			String typePresta = ctx.parseElementText(null, "typePresta");
			// typePresta is required, so the null check only matters if the parsed text is null.
			// The enum deserializer may throw ValeurChampInterditeException for an unknown code,
			// and that is rewrapped below.
			forcage.JiBX_access_store_typePresta_1_0(typePresta == null ? null : TypePrestation
					.deserializer(typePresta));
			String typeNomenclature = ctx.parseElementText(null, "typeNomenclature", null);
			forcage.JiBX_access_store_typeNomenclature_1_0(typeNomenclature == null ? null : TypeNomenclature
					.deserializer(typeNomenclature));
			String groupeFoncGen = ctx.parseElementText(null, "groupeFonctionnelGeneral", null);
			forcage.JiBX_access_store_groupeFoncGen_1_0(groupeFoncGen == null ? null : GroupeFonctionnelGeneral
					.deserializer(groupeFoncGen));
			String groupeFoncDetail = ctx.parseElementText(null, "groupeFonctionnelDetaille", null);
			forcage.JiBX_access_store_groupeFoncDetail_1_0(groupeFoncDetail == null ? null : GroupeFonctionnelDetaille
					.deserializer(groupeFoncDetail));
			// Primitive fields without a default, such as the boolean and ints here, are mandatory
			// elements.
			forcage.JiBX_access_store_topCodageAffine_1_0(ctx.parseElementBoolean(null, "topCodageAffine"));
			forcage.JiBX_access_store_taux_1_0(ctx.parseElementInt(null, "taux"));
			forcage.JiBX_access_store_tauxCrpcen_1_0(ctx.parseElementInt(null, "tauxCRPCEN"));
			ctx.popObject();
			return forcage;
		}
		catch (ValeurChampInterditeException e) {
			// The enum rejection is converted into a JiBXException that carries the parser
			// position, so callers only deal with the JiBX exception type.
			throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
		}
	}
	
	public static ListeTable1ForcageDto JiBX_HTTPResponse_JSF_newinstance_1_295(ListeTable1ForcageDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		if (liste == null) {
			liste = new ListeTable1ForcageDto();
		}
		return liste;
	}
	
	/**
	 * The list is created by ListFactory only when the parent had none. An existing list is
	 * appended to, not cleared.
	 */
	public static List JiBX_HTTPResponse_JSF_newinstance_1_296(List list, UnmarshallingContext ctx)
			throws JiBXException {
		if (list == null) {
			list = ListFactory.table1ForcageDtoListFactory();
		}
		return list;
	}
	
	/**
	 * Reads consecutive elements as long as the item unmarshaller recognises the current start
	 * tag. Zero matching elements leaves the list unchanged, possibly empty. The loop stops at the
	 * first non-matching element.
	 */
	public static List JiBX_HTTPResponse_JSF_unmarshal_1_296(List list, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(list);
		while (true) {
			// The unmarshaller is looked up by class name in the binding. Renaming the DTO class
			// without updating this string breaks the lookup.
			if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto").isPresent(ctx)) {
				break;
			}
			// Passing null makes the item unmarshaller create a fresh object for each element, so
			// list entries are never shared.
			list.add(((IUnmarshallingContext) ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto").unmarshal(null, ctx));
		}
		ctx.popObject();
		return list;
	}
	
	public static ListeTable1ForcageDto JiBX_HTTPResponse_JSF_unmarshal_1_297(ListeTable1ForcageDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(liste);
		// The current list is loaded, reused or created, filled, then stored back. This keeps any
		// list already attached to the DTO.
		liste.JiBX_access_store_forcages_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_296(
				JiBX_HTTPResponse_JSF_newinstance_1_296(liste
						.JiBX_access_load_forcages_1_0(), ctx), ctx));
		ctx.popObject();
		return liste;
	}
	
	public static ListeOrgaDestDto JiBX_HTTPResponse_JSF_newinstance_1_297(ListeOrgaDestDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		if (liste == null) {
			liste = new ListeOrgaDestDto();
		}
		return liste;
	}
	
	public static List JiBX_HTTPResponse_JSF_newinstance_1_298(List list, UnmarshallingContext ctx)
			throws JiBXException {
		if (list == null) {
			list = ListFactory.orgaDestDtoListFactory();
		}
		return list;
	}
	
	public static List JiBX_HTTPResponse_JSF_unmarshal_1_298(List list, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(list);
		while (true) {
			if (!((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto").isPresent(ctx)) {
				break;
			}
			list.add(((IUnmarshallingContext) ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto").unmarshal(null, ctx));
		}
		ctx.popObject();
		return list;
	}
	
	public static ListeOrgaDestDto JiBX_HTTPResponse_JSF_unmarshal_1_299(ListeOrgaDestDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(liste);
		liste.JiBX_access_store_organismes_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_298(
				JiBX_HTTPResponse_JSF_newinstance_1_298(liste.JiBX_access_load_organismes_1_0(), ctx), ctx));
		ctx.popObject();
		return liste;
	}
	
	public static ListeConventionAmcDto JiBX_HTTPResponse_JSF_newinstance_1_300(ListeConventionAmcDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		if (liste == null) {
			liste = new ListeConventionAmcDto();
		}
		return liste;
	}
	
	public static List JiBX_HTTPResponse_JSF_newinstance_1_301(List list, UnmarshallingContext ctx)
			throws JiBXException {
		if (list == null) {
			list = ListFactory.conventionAmcDtoListFactory();
		}
		return list;
	}
	
	public static List JiBX_HTTPResponse_JSF_unmarshal_1_301(List list, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(list);
		while (true) {
			if (!((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto").isPresent(ctx)) {
				break;
			}
			list.add(((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto").unmarshal(null, ctx));
		}
		ctx.popObject();
		return list;
	}
	
	public static ListeConventionAmcDto JiBX_HTTPResponse_JSF_unmarshal_1_302(ListeConventionAmcDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(liste);
		liste.JiBX_access_store_conventions_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_301(
				JiBX_HTTPResponse_JSF_newinstance_1_301(liste.JiBX_access_load_conventions_1_0(), ctx), ctx));
		ctx.popObject();
		return liste;
	}
	
	public static RegroupementAmcDto JiBX_HTTPResponse_JSF_newinstance_1_302(RegroupementAmcDto regroupement,
			UnmarshallingContext ctx) throws JiBXException {
		if (regroupement == null) {
			regroupement = new RegroupementAmcDto();
		}
		return regroupement;
	}
	
	public static RegroupementAmcDto JiBX_HTTPResponse_JSF_unmarshal_1_303(RegroupementAmcDto regroupement,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(regroupement);
		// numAMC and idSignataire are mandatory. The other AMC grouping fields default to null
		// when absent.
		regroupement.JiBX_access_store_numAmc_1_0(ctx.parseElementText(null, "numAMC"));
		regroupement.JiBX_access_store_libAmc_1_0(ctx.parseElementText(null, "libAMC", null));
		regroupement.JiBX_access_store_typeConv_1_0(ctx.parseElementText(null, "typeConv", null));
		regroupement.JiBX_access_store_libTypeConv_1_0(ctx.parseElementText(null, "libTypeConv", null));
		regroupement.JiBX_access_store_critSecondaire_1_0(ctx.parseElementText(null, "critSecondaire", null));
		regroupement.JiBX_access_store_idSignataire_1_0(ctx.parseElementText(null, "idSignataire"));
		regroupement.JiBX_access_store_libSignataire_1_0(ctx.parseElementText(null, "libSignataire", null));
		ctx.popObject();
		return regroupement;
	}
	
	public static ListeRegroupementAmcDto JiBX_HTTPResponse_JSF_newinstance_1_303(ListeRegroupementAmcDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		if (liste == null) {
			liste = new ListeRegroupementAmcDto();
		}
		return liste;
	}
	
	public static List JiBX_HTTPResponse_JSF_newinstance_1_304(List list, UnmarshallingContext ctx)
			throws JiBXException {
		if (list == null) {
			list = ListFactory.regroupementAmcDtoListFactory();
		}
		return list;
	}
	
	public static List JiBX_HTTPResponse_JSF_unmarshal_1_304(List list, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(list);
		while (true) {
			if (!((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto").isPresent(ctx)) {
				break;
			}
			list.add(((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto").unmarshal(null, ctx));
		}
		ctx.popObject();
		return list;
	}
	
	public static ListeRegroupementAmcDto JiBX_HTTPResponse_JSF_unmarshal_1_305(ListeRegroupementAmcDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(liste);
		liste.JiBX_access_store_regroupements_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_304(
				JiBX_HTTPResponse_JSF_newinstance_1_304(liste.JiBX_access_load_regroupements_1_0(), ctx), ctx));
		ctx.popObject();
		return liste;
	}
	
	public static FactureSuiviTpDto JiBX_HTTPResponse_JSF_newinstance_1_306(FactureSuiviTpDto facture,
			UnmarshallingContext ctx) throws JiBXException {
		if (facture == null) {
			facture = new FactureSuiviTpDto();
		}
		return facture;
	}
	
	public static FactureSuiviTpDto JiBX_HTTPResponse_JSF_unmarshal_1_306(FactureSuiviTpDto facture,
			UnmarshallingContext ctx) throws JiBXException {
		try {
			ctx.pushTrackedObject(facture);
			String cleFact = ctx.parseElementText(null, "cleFact");
			// The numeric keys arrive as text and are boxed. A non-numeric value throws
			// NumberFormatException, which is not caught by the handler below.
			facture.JiBX_access_store_cleFact_1_0(cleFact == null ? null : new Integer(cleFact));
			String cleSuiviTp = ctx.parseElementText(null, "cleSuiviTp");
			facture.JiBX_access_store_cleSuiviTp_1_0(cleSuiviTp == null ? null : new Integer(cleSuiviTp));
			facture.JiBX_access_store_idFact_1_0(ctx.parseElementText(null, "idFact", null));
			facture.JiBX_access_store_dateFact_1_0(ctx.parseElementText(null, "dateFact"));
			facture.JiBX_access_store_numFacture_1_0(ctx.parseElementText(null, "numFacture"));
			facture.JiBX_access_store_nomBenef_1_0(ctx.parseElementText(null, "nomBenef", null));
			facture.JiBX_access_store_prenomBenef_1_0(ctx.parseElementText(null, "prenomBenef", null));
			String etatFact = ctx.parseElementText(null, "etatFact");
			facture.JiBX_access_store_etatFact_1_0(etatFact == null ? null : EtatFactureSuiviTP
					.deserializer(etatFact));
			String tsEtat = ctx.parseElementText(null, "tsEtat");
			// tsEtat is parsed with JiBX's dateTime conversion. A malformed value raises a
			// JiBXException.
			facture.JiBX_access_store_tsEtat_1_0(tsEtat == null ? null : Utility
					.deserializeDateTime(tsEtat));
			// Amounts requested are read as int and amounts paid as long. The AMO/AMC amounts
			// further down are optional and default to 0, not null, so absence cannot be told
			// apart from zero.
			facture.JiBX_access_store_montantHonoraires_1_0(ctx.parseElementInt(null, "montantHonoraires"));
			facture.JiBX_access_store_montantGlobalDemande_1_0(ctx.parseElementInt(null, "montantGlobalDemande"));
			facture.JiBX_access_store_montantGlobalPaye_1_0(ctx.parseElementLong(null, "montantGlobalPaye"));
			facture.JiBX_access_store_nir_1_0(ctx.parseElementText(null, "nir"));
			facture.JiBX_access_store_nirCertif_1_0(ctx.parseElementText(null, "nirCertif", null));
			facture.JiBX_access_store_regimeAmo_1_0(ctx.parseElementText(null, "regimeAmo"));
			facture.JiBX_access_store_caisseAmo_1_0(ctx.parseElementText(null, "caisseAmo"));
			facture.JiBX_access_store_centreAmo_1_0(ctx.parseElementText(null, "centreAmo"));
			facture.JiBX_access_store_numAmc_1_0(ctx.parseElementText(null, "numAmc", null));
			facture.JiBX_access_store_typeConventionAmc_1_0(ctx.parseElementText(null, "typeConventionAmc", null));
			facture.JiBX_access_store_critSecondaireAmc_1_0(ctx.parseElementText(null, "critSecondaireAmc", null));
			facture.JiBX_access_store_montantAmoDemande_1_0(ctx.parseElementInt(null, "montantAmoDemande", 0));
			facture.JiBX_access_store_montantAmoPaye_1_0(ctx.parseElementLong(null, "montantAmoPaye", 0L));
			facture.JiBX_access_store_montantAmcDemande_1_0(ctx.parseElementInt(null, "montantAmcDemande", 0));
			facture.JiBX_access_store_montantAmcPaye_1_0(ctx.parseElementLong(null, "montantAmcPaye", 0L));
			String etatAmo = ctx.parseElementText(null, "etatAmo", null);
			facture.JiBX_access_store_etatAmo_1_0(etatAmo == null ? null : EtatPartSuiviTP
					.deserializer(etatAmo));
			String etatAmc = ctx.parseElementText(null, "etatAmc", null);
			facture.JiBX_access_store_etatAmc_1_0(etatAmc == null ? null : EtatPartSuiviTP
					.deserializer(etatAmc));
			String cadreRemb = ctx.parseElementText(null, "cadreRemb", null);
			facture.JiBX_access_store_cadreRemb_1_0(cadreRemb == null ? null : CodeCadreRemboursement
					.deserializer(cadreRemb));
			String etatFseInitiale = ctx.parseElementText(null, "etatFseInitiale", null);
			// The three state fields below share the EtatFse enum. Each is optional and stays null
			// when absent.
			facture.JiBX_access_store_etatFseInitiale_1_0(etatFseInitiale == null ? null : EtatFse
					.deserializer(etatFseInitiale));
			String etatDreInitiale = ctx.parseElementText(null, "etatDreInitiale", null);
			facture.JiBX_access_store_etatDreInitiale_1_0(etatDreInitiale == null ? null : EtatFse
					.deserializer(etatDreInitiale));
			String etatDreAnnulation = ctx.parseElementText(null, "etatDreAnnulation", null);
			facture.JiBX_access_store_etatDreAnnulation_1_0(etatDreAnnulation == null ? null : EtatFse
					.deserializer(etatDreAnnulation));
			facture.JiBX_access_store_topRegul_1_0(ctx.parseElementBoolean(null, "topRegul"));
			ctx.popObject();
			return facture;
		}
		catch (ValeurChampInterditeException e) {
			throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
		}
	}
	
	public static DetailFactureSuiviTpDto JiBX_HTTPResponse_JSF_newinstance_1_307(DetailFactureSuiviTpDto detail,
			UnmarshallingContext ctx) throws JiBXException {
		if (detail == null) {
			detail = new DetailFactureSuiviTpDto();
		}
		return detail;
	}
	
	public static DetailFactureSuiviTpDto JiBX_HTTPResponse_JSF_unmarshal_1_308(DetailFactureSuiviTpDto detail,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(detail);
		detail.JiBX_access_store_topDreAnnulation_1_0(ctx.parseElementBoolean(null, "topDreAnnulation"));
		detail.JiBX_access_store_topRapportAmo_1_0(ctx.parseElementBoolean(null, "topRapportAmo"));
		detail.JiBX_access_store_topRapportAmc_1_0(ctx.parseElementBoolean(null, "topRapportAmc"));
		detail.JiBX_access_store_topRapportGu_1_0(ctx.parseElementBoolean(null, "topRapportGu"));
		// the recipient list is optional: left null when absent from the document
		detail.JiBX_access_store_listeDestRsp_1_0(!JiBX_ExtractRSPs_test_1_124(ctx) ? null
				: JiBX_ExtractRSPs_unmarshal_1_129(JiBX_ExtractRSPs_newinstance_1_125(detail.JiBX_access_load_listeDestRsp_1_0(),
						ctx), ctx));
		ctx.popObject();
		return detail;
	}
	
	public static ListeFacturesSuiviTpDto JiBX_HTTPResponse_JSF_newinstance_1_308(ListeFacturesSuiviTpDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		if (liste == null) {
			liste = new ListeFacturesSuiviTpDto();
		}
		return liste;
	}
	
	public static List JiBX_HTTPResponse_JSF_newinstance_1_309(List list, UnmarshallingContext ctx)
			throws JiBXException {
		if (list == null) {
			list = ListFactory.factureSuiviTpDtoListFactory();
		}
		return list;
	}
	
	public static List JiBX_HTTPResponse_JSF_unmarshal_1_309(List list, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(list);
		while (true) {
			if (!((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto").isPresent(ctx)) {
				break;
			}
			list.add(((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto").unmarshal(null, ctx));
		}
		ctx.popObject();
		return list;
	}
	
	public static ListeFacturesSuiviTpDto JiBX_HTTPResponse_JSF_unmarshal_1_310(ListeFacturesSuiviTpDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(liste);
		liste.JiBX_access_store_facture_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_309(
				JiBX_HTTPResponse_JSF_newinstance_1_309(liste.JiBX_access_load_facture_1_0(), ctx), ctx));
		ctx.popObject();
		return liste;
	}
	
	public static PaiementPonctuelDto JiBX_HTTPResponse_JSF_newinstance_1_310(PaiementPonctuelDto paiement,
			UnmarshallingContext ctx) throws JiBXException {
		if (paiement == null) {
			paiement = new PaiementPonctuelDto();
		}
		return paiement;
	}
	
	public static PaiementPonctuelDto JiBX_HTTPResponse_JSF_unmarshal_1_311(PaiementPonctuelDto paiement,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(paiement);
		paiement.JiBX_access_store_cleAutrePaiement_1_0(ctx.parseElementInt(null, "cleAutrePaiement"));
		paiement.JiBX_access_store_dateComptable_1_0(ctx.parseElementText(null, "dateComptable", null));
		String mtVirement = ctx.parseElementText(null, "mtVirement", null);
		// An optional amount kept as a Long so absence stays null. Non-numeric text throws
		// NumberFormatException.
		paiement.JiBX_access_store_mtVirement_1_0(mtVirement == null ? null : new Long(mtVirement));
		paiement.JiBX_access_store_libVir1_1_0(ctx.parseElementText(null, "libVir1", null));
		paiement.JiBX_access_store_libVir2_1_0(ctx.parseElementText(null, "libVir2", null));
		paiement.JiBX_access_store_organismeAmo_1_0(ctx.parseElementText(null, "organismeAmo", null));
		// autrePaiement is an optional wrapper element. Its start and end tags are consumed here
		// around the nested content.
		if (((IUnmarshallingContext) ctx).isAt(null, "autrePaiement")) {
			ctx.parsePastStartTag(null, "autrePaiement");
			paiement.JiBX_access_store_autrePaiement_1_0(JiBX_ExtractRSPs_unmarshal_1_108(
					JiBX_ExtractRSPs_newinstance_1_104(paiement.JiBX_access_load_autrePaiement_1_0(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "autrePaiement");
		} else {
			// When the wrapper is missing, any previous value on a reused instance is explicitly
			// cleared to null.
			paiement.JiBX_access_store_autrePaiement_1_0((AutrePaiementDto) null);
		}
		ctx.popObject();
		return paiement;
	}
}
