package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto;
import com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto;
import com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto;
import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.commons.enums.FamillePrestation;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypePrestation;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ValeurParamSaisie;
import com.welnovia.areafse.commons.misc.ListFactory;
import com.welnovia.areafse.commons.misc.ListeInfosLecteurDto;
import com.welnovia.areafse.commons.util.Convert;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static JiBX binding helpers: each call reads or writes child elements strictly in the order
 * listed, so reordering a call here changes the XML sequence that is accepted or produced.
 */
public abstract class JiBX_CriteresAdrMungeAdapter {
	/**
	 * Writes each entry as its own saisie element; every entry must be a ValeurParamSaisie or the
	 * cast fails, and an empty list writes nothing.
	 */
	public static void JiBX_Interaction_marshal_1_333(List saisies, MarshallingContext ctx)
	  throws JiBXException {
	  ctx.pushObject(saisies);
	  Iterator iterator;
	  ValeurParamSaisie saisie;
	  iterator = saisies.iterator();
	  while (iterator.hasNext()) {
	    saisie = (ValeurParamSaisie)iterator.next();
	    ctx.startTag(0, "saisie");
	    JiBX_Interaction_marshal_1_332(saisie, ctx);
	    ctx.endTag(0, "saisie");
	  }
	  ctx.popObject();
	}
	public static void JiBX_Interaction_marshal_1_334(SaisiesDeporteReponse object,
	  MarshallingContext ctx) throws JiBXException {
	  ctx.pushObject(object);
	  JiBX_Interaction_marshal_1_333(object.JiBX_access_load_saisies_2_0(), ctx);
	  ctx.popObject();
	}
	/**
	 * The abstract reply type cannot be instantiated here, so the caller must supply an existing
	 * object; passing null is a binding error.
	 */
	public static AbstractDeporteReponse JiBX_Interaction_newinstance_1_335(
	  AbstractDeporteReponse object, UnmarshallingContext ctx) throws JiBXException {
	  if (object == null) {
	    throw new JiBXException( 
	      "Cannot create instance of interface or abstract class com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse");
	  } else {
	    return object;
	  }
	}
	public static InfosCpsDto JiBX_InfosCPS_newinstance_1_335(InfosCpsDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  if (object == null) {
	    object = new InfosCpsDto();
	  }
	  return object;
	}
	public static InfosCpsDto JiBX_InfosCPS_unmarshal_1_335(InfosCpsDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  ctx.pushTrackedObject(object);
	  object.JiBX_access_store_label_1_0(ctx.parseElementText(null, "label"));
	  object.JiBX_access_store_numSerie_1_0(ctx.parseElementText(null, "numSerie"));
	  object.JiBX_access_store_identitePs_1_0(ctx.parseElementText(null, "identitePS"));
	  ctx.popObject();
	  return object;
	}
	public static InfosLecteurDto JiBX_InfosLecteur_newinstance_1_335(InfosLecteurDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  if (object == null) {
	    object = new InfosLecteurDto();
	  }
	  return object;
	}
	public static InfosLecteurDto JiBX_InfosLecteur_unmarshal_1_335(InfosLecteurDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  ctx.pushTrackedObject(object);
	  object.JiBX_access_store_idSlot_1_0(ctx.parseElementLong(null, "idSlot"));
	  object.JiBX_access_store_nomLecteur_1_0(ctx.parseElementText(null, "nomLecteur"));
	  object.JiBX_access_store_topPcSc_1_0(ctx.parseElementBoolean(null, "topPCSC"));
	  object.JiBX_access_store_nomRessLect_1_0(ctx.parseElementText(null, "nomRessLect"));
	  // slot is optional and defaults to null, while the other reader fields are required and
	  // throw when missing.
	  object.JiBX_access_store_slot_1_0(ctx.parseElementText(null, "slot", null));
	  // infosCps is optional: null when the next element is not an InfosCpsDto, otherwise
	  // unmarshalled into the existing value if there is one.
	  object.JiBX_access_store_infosCps_1_0(((IUnmarshallingContext)ctx).getUnmarshaller( 
	    "com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto").isPresent(ctx) ?
	    (InfosCpsDto)((IUnmarshallingContext)ctx).getUnmarshaller(
	    "com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto").unmarshal(object.JiBX_access_load_infosCps_1_0(), ctx) : null);
	  ctx.popObject();
	  return object;
	}
	public static ListeInfosLecteurDto JiBX_ListeInfosLecteur_newinstance_1_335(
	  ListeInfosLecteurDto object, UnmarshallingContext ctx) throws JiBXException {
	  if (object == null) {
	    object = new ListeInfosLecteurDto();
	  }
	  return object;
	}
	public static List JiBX_ListeInfosLecteur_newinstance_1_336(List object,
	  UnmarshallingContext ctx) throws JiBXException {
	  if (object == null) {
	    object = ListFactory.infosLecteurDtoListFactory();
	  }
	  return object;
	}
	/**
	 * Reads consecutive InfosLecteurDto elements until the next one is not a lecteur; when there
	 * is none the list comes back empty, and items are appended to any list passed in.
	 */
	public static List JiBX_ListeInfosLecteur_unmarshal_1_336(List object, UnmarshallingContext ctx)
	  throws JiBXException {
	  ctx.pushTrackedObject(object);
	  while (((IUnmarshallingContext)ctx).getUnmarshaller(
	    "com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto").isPresent(ctx)) {
	    object.add(
	      ((IUnmarshallingContext)ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto").unmarshal(
	        null, ctx));
	  }
	  ctx.popObject();
	  return object;
	}
	public static ListeInfosLecteurDto JiBX_ListeInfosLecteur_unmarshal_1_337(
	  ListeInfosLecteurDto object, UnmarshallingContext ctx) throws JiBXException {
	  ctx.pushTrackedObject(object);
	  // An existing lecteurs list is reused and appended to; a new list comes from ListFactory
	  // only when the field is null.
	  object.JiBX_access_store_lecteurs_1_0(JiBX_ListeInfosLecteur_unmarshal_1_336(
	    JiBX_ListeInfosLecteur_newinstance_1_336(
	      object.JiBX_access_load_lecteurs_1_0(), ctx), ctx));
	  ctx.popObject();
	  return object;
	}
	public static ConventionAmcDto JiBX_Convention_unmarshal_1_337(ConventionAmcDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  try {
	    ctx.pushTrackedObject(object);
	    object.JiBX_access_store_idSignataire_1_0(ctx.parseElementText(null, "idSignataire"));
	    // Elements read with a null default are optional; idSignataire, typeAccord and
	    // topDesactivSTS are required.
	    object.JiBX_access_store_libSignataire_1_0(ctx.parseElementText(null, "libSignataire", null));
	    object.JiBX_access_store_convGroupee_1_0(ctx.parseElementText(null, "topConvGroupee", null));
	    object.JiBX_access_store_typeConv_1_0(ctx.parseElementText(null, "typeConv", null));
	    object.JiBX_access_store_critSecondaire_1_0(ctx.parseElementText(null, "critSecondaire", null));
	    object.JiBX_access_store_typeAccord_1_0(ctx.parseElementText(null, "typeAccord"));
	    object.JiBX_access_store_numAmc_1_0(ctx.parseElementText(null, "numAMC", null));
	    object.JiBX_access_store_libAmc_1_0(ctx.parseElementText(null, "libAMC", null));
	    object.JiBX_access_store_desactivSts_1_0(ctx.parseElementText(null, "topDesactivSTS"));
	    object.JiBX_access_store_aiguillageSts_1_0(ctx.parseElementText(null, "aiguillageSTS", null));
	    object.JiBX_access_store_usageAttestPapier_1_0(ctx.parseElementText(null, "topUsageAttestPapier", null));
	    object.JiBX_access_store_dreAnnul_1_0(ctx.parseElementText(null, "topDREAnnul", null));
	    object.JiBX_access_store_dreRectif_1_0(ctx.parseElementText(null, "topDRERectif", null));
	    object.JiBX_access_store_opReglement_1_0(ctx.parseElementText(null, "opReglement", null));
	    object.JiBX_access_store_codeRoutage_1_0(ctx.parseElementText(null, "codeRoutage", null));
	    object.JiBX_access_store_idHote_1_0(ctx.parseElementText(null, "idHote", null));
	    object.JiBX_access_store_domaine_1_0(ctx.parseElementText(null, "domaine", null));
	    ctx.popObject();
	    object.verifierStructure();
	    return object;
	  } catch (StructureIncorrecteException sie) {
	    throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), 
	    sie);
	  }
	}
	/**
	 * Same sequence as the plain convention binding, preceded by a required integer idConvention.
	 */
	public static ConventionAmcDto JiBX_ConventionAvecId_unmarshal_1_337(ConventionAmcDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  try {
	    ctx.pushTrackedObject(object);
	    object.JiBX_access_store_cleConvention_1_0(ctx.parseElementInt(null, "idConvention"));
	    object.JiBX_access_store_idSignataire_1_0(ctx.parseElementText(null, "idSignataire"));
	    object.JiBX_access_store_libSignataire_1_0(ctx.parseElementText(null, "libSignataire", null));
	    object.JiBX_access_store_convGroupee_1_0(ctx.parseElementText(null, "topConvGroupee", null));
	    object.JiBX_access_store_typeConv_1_0(ctx.parseElementText(null, "typeConv", null));
	    object.JiBX_access_store_critSecondaire_1_0(ctx.parseElementText(null, "critSecondaire", null));
	    object.JiBX_access_store_typeAccord_1_0(ctx.parseElementText(null, "typeAccord"));
	    object.JiBX_access_store_numAmc_1_0(ctx.parseElementText(null, "numAMC", null));
	    object.JiBX_access_store_libAmc_1_0(ctx.parseElementText(null, "libAMC", null));
	    object.JiBX_access_store_desactivSts_1_0(ctx.parseElementText(null, "topDesactivSTS"));
	    object.JiBX_access_store_aiguillageSts_1_0(ctx.parseElementText(null, "aiguillageSTS", null));
	    object.JiBX_access_store_usageAttestPapier_1_0(ctx.parseElementText(null, "topUsageAttestPapier", null));
	    object.JiBX_access_store_dreAnnul_1_0(ctx.parseElementText(null, "topDREAnnul", null));
	    object.JiBX_access_store_dreRectif_1_0(ctx.parseElementText(null, "topDRERectif", null));
	    object.JiBX_access_store_opReglement_1_0(ctx.parseElementText(null, "opReglement", null));
	    object.JiBX_access_store_codeRoutage_1_0(ctx.parseElementText(null, "codeRoutage", null));
	    object.JiBX_access_store_idHote_1_0(ctx.parseElementText(null, "idHote", null));
	    object.JiBX_access_store_domaine_1_0(ctx.parseElementText(null, "domaine", null));
	    ctx.popObject();
	    object.verifierStructure();
	    return object;
	  } catch (StructureIncorrecteException sie) {
	    throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), 
	    sie);
	  }
	}
	public static CorrespondanceAmcDto JiBX_Correspondance_newinstance_1_337(
	  CorrespondanceAmcDto object, UnmarshallingContext ctx) throws JiBXException {
	  if (object == null) {
	    object = new CorrespondanceAmcDto();
	  }
	  return object;
	}
	public static CorrespondanceAmcDto JiBX_Correspondance_unmarshal_1_337(
	  CorrespondanceAmcDto object, UnmarshallingContext ctx) throws JiBXException {
	  ctx.pushTrackedObject(object);
	  // Unlike the other DTOs here, these fields are set through public setters, and all four
	  // elements are required.
	  object.setLibAmc(ctx.parseElementText(null, "libAMC"));
	  object.setNumAmc(ctx.parseElementText(null, "numAMC"));
	  object.setCodeAmo(ctx.parseElementText(null, "codeAMO"));
	  object.setMutnum(ctx.parseElementText(null, "mutnum"));
	  ctx.popObject();
	  return object;
	}
	public static CriteresConventionsDto JiBX_CriteresConventions_newinstance_1_337(
	  CriteresConventionsDto object, UnmarshallingContext ctx) throws JiBXException {
	  if (object == null) {
	    object = new CriteresConventionsDto();
	  }
	  return object;
	}
	public static CriteresConventionsDto JiBX_CriteresConventions_unmarshal_1_338(
	  CriteresConventionsDto object, UnmarshallingContext ctx) throws JiBXException {
	  try {
	    ctx.pushTrackedObject(object);
	    object.JiBX_access_store_tpAmc_1_0(ctx.parseElementBoolean(null, "topTpAMC"));
	    object.JiBX_access_store_cmu_1_0(ctx.parseElementBoolean(null, "topCMU"));
	    // famillePrestation is required, because parseElementText without a default throws when
	    // the element is missing; the null check therefore only guards the deserializer.
	    String tmpvFamillePresta = ctx.parseElementText(null, "famillePrestation");
	    object.JiBX_access_store_famillePresta_1_0((tmpvFamillePresta == null) ? null :
	     FamillePrestation.deserializer(tmpvFamillePresta));
	    // attestationAMC is a wrapper element: its start tag is consumed here and its end tag
	    // after the nested content, so the AttestAMC helpers only see the inner elements.
	    ctx.parsePastStartTag(null, "attestationAMC");
	    object.JiBX_access_store_attestAmc_1_0(JiBX_AttestAMC_unmarshal_1_141(
	    JiBX_AttestAMC_newinstance_1_141(
	      object.JiBX_access_load_attestAmc_1_0(), ctx), ctx));
	    ctx.parsePastCurrentEndTag(null, "attestationAMC");
	    ctx.popObject();
	    return object;
	  } catch (ValeurChampInterditeException vcie) {
	    throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), 
	    vcie);
	  }
	}
	public static void JiBX_CriteresConventions_marshal_1_338(CriteresConventionsDto object,
	  MarshallingContext ctx) throws JiBXException {
	  ctx.pushObject(object);
	  // Booleans are written through Convert.booleanToNumericSting rather than JiBX's default
	  // boolean form, so the output uses numeric flags while the unmarshal side reads them with
	  // parseElementBoolean.
	  ctx.element(0, "topTpAMC", Convert.booleanToNumericSting(object.JiBX_access_load_tpAmc_1_0()))
	    .element(0, "topCMU", Convert.booleanToNumericSting(object.JiBX_access_load_cmu_1_0()))
	    .element(0, "famillePrestation", 
	    FamillePrestation.serializer(object.JiBX_access_load_famillePresta_1_0()));
	  ctx.startTag(0, "attestationAMC");
	  JiBX_AttestAMC_marshal_1_141(object.JiBX_access_load_attestAmc_1_0(), ctx);
	  ctx.endTag(0, "attestationAMC");
	  ctx.popObject();
	}
	public static OrgaDestDto JiBX_Organisme_unmarshal_1_338(OrgaDestDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  try {
	    ctx.pushTrackedObject(object);
	    object.JiBX_access_store_grandRegime_1_0(ctx.parseElementText(null, "regime"));
	    object.JiBX_access_store_caisseGestion_1_0(ctx.parseElementText(null, "caisseGest"));
	    object.JiBX_access_store_centreGestion_1_0(ctx.parseElementText(null, "centreGest"));
	    object.JiBX_access_store_libelle_1_0(ctx.parseElementText(null, "libelle"));
	    object.JiBX_access_store_orgaDest_1_0(ctx.parseElementText(null, "numOrgaDest"));
	    object.JiBX_access_store_centreInfo_1_0(ctx.parseElementText(null, "centreInfo"));
	    ctx.popObject();
	    object.verifierStructure();
	    return object;
	  } catch (StructureIncorrecteException sie) {
	    throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), 
	    sie);
	  }
	}
	public static ParamPsDto JiBX_ParamPs_unmarshal_1_338(ParamPsDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  try {
	    ctx.pushTrackedObject(object);
	    object.JiBX_access_store_idFact_1_0(ctx.parseElementText(null, "numIdentFact"));
	    object.JiBX_access_store_codeSpec_1_0(ctx.parseElementText(null, "codeSpec"));
	    // paramEmet is filled in three stages from separate runs of elements, around the STS flags
	    // and the optional lot and ADR values; each stage reloads the object stored by the stage
	    // before, so the stages must stay in this order.
	    object.JiBX_access_store_paramEmet_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_285(
	    JiBX_HTTPResponse_JSF_newinstance_1_285(
	      object.JiBX_access_load_paramEmet_1_0(), ctx), ctx));
	    object.JiBX_access_store_stsAffichDiag_1_0(ctx.parseElementBoolean(null, "topAffichDiagSTS"));
	    object.JiBX_access_store_topDesactivSts_1_0(ctx.parseElementBoolean(null, "topDesactivSTS"));
	    object.JiBX_access_store_paramEmet_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_286(
	    JiBX_HTTPResponse_JSF_newinstance_1_285(
	      object.JiBX_access_load_paramEmet_1_0(), ctx), ctx));
	    // An absent nbMaxFseParLot leaves the field null, not zero; a present but non-numeric
	    // value makes the Integer constructor throw NumberFormatException, which the catch below
	    // does not wrap.
	    String tmpvNbMaxFseParLot = ctx.parseElementText(null, "nbMaxFseParLot", null);
	    object.JiBX_access_store_nbMaxFseParLot_1_0((tmpvNbMaxFseParLot == null) ? null :
	    new Integer(tmpvNbMaxFseParLot));
	    // topADR and topMajSilencieuseConventions are optional tri-state flags: null when the
	    // element is absent, otherwise the text is parsed by JiBX as a schema boolean.
	    String tmpvTopAdr = ctx.parseElementText(null, "topADR", null);
	    object.JiBX_access_store_topAdr_1_0((tmpvTopAdr == null) ? null :
	    Utility.deserializeBoolean(tmpvTopAdr));
	    String tmpvTopMajSilencieuseConventions = ctx.parseElementText(null, "topMajSilencieuseConventions", null);
	    object.JiBX_access_store_topMajSilencieuseConventions_1_0((tmpvTopMajSilencieuseConventions == null) ?
	    null :
	    Utility.deserializeBoolean(tmpvTopMajSilencieuseConventions));
	    object.JiBX_access_store_paramEmet_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_287(
	    JiBX_HTTPResponse_JSF_newinstance_1_285(
	      object.JiBX_access_load_paramEmet_1_0(), ctx), ctx));
	    // paramScor is optional: the test call checks whether its elements come next, and when
	    // they do not the field is set to null rather than failing.
	    object.JiBX_access_store_paramScor_1_0(JiBX_HTTPResponse_JSF_test_1_287(ctx) ? 
	    JiBX_HTTPResponse_JSF_unmarshal_1_288(
	    JiBX_HTTPResponse_JSF_newinstance_1_287(
	      object.JiBX_access_load_paramScor_1_0(), ctx), ctx) : null);
	    ctx.popObject();
	    // verifierStructure runs only after popObject, so it sees the fully filled object; its
	    // StructureIncorrecteException is rewrapped with the current parse position.
	    object.verifierStructure();
	    return object;
	  } catch (StructureIncorrecteException sie) {
	    throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), 
	    sie);
	  }
	}
	public static RegroupementAmcDto JiBX_Regroupement_unmarshal_1_338(RegroupementAmcDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  try {
	    ctx.pushTrackedObject(object);
	    object.JiBX_access_store_numAmc_1_0(ctx.parseElementText(null, "numAMC"));
	    object.JiBX_access_store_libAmc_1_0(ctx.parseElementText(null, "libAMC", null));
	    object.JiBX_access_store_typeConv_1_0(ctx.parseElementText(null, "typeConv", null));
	    object.JiBX_access_store_libTypeConv_1_0(ctx.parseElementText(null, "libTypeConv", null));
	    object.JiBX_access_store_critSecondaire_1_0(ctx.parseElementText(null, "critSecondaire", null));
	    object.JiBX_access_store_idSignataire_1_0(ctx.parseElementText(null, "idSignataire"));
	    object.JiBX_access_store_libSignataire_1_0(ctx.parseElementText(null, "libSignataire", null));
	    ctx.popObject();
	    object.verifierStructure();
	    return object;
	  } catch (StructureIncorrecteException sie) {
	    throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), 
	    sie);
	  }
	}
	public static Table1ForcageDto JiBX_Table1Forcage_unmarshal_1_338(Table1ForcageDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  try {
	    ctx.pushTrackedObject(object);
	    object.JiBX_access_store_codePresta_1_0(ctx.parseElementText(null, "codePresta"));
	    object.JiBX_access_store_libelle_1_0(ctx.parseElementText(null, "libelle"));
	    object.JiBX_access_store_dtFinVal_1_0(ctx.parseElementText(null, "dtFinVal", null));
	    // typePresta is required; typeNomenclature and the two functional groups are optional and
	    // stay null when absent.
	    String tmpvTypePresta = ctx.parseElementText(null, "typePresta");
	    object.JiBX_access_store_typePresta_1_0((tmpvTypePresta == null) ? null :
	     TypePrestation.deserializer(tmpvTypePresta));
	    String tmpvTypeNomenclature = ctx.parseElementText(null, "typeNomenclature", null);
	    object.JiBX_access_store_typeNomenclature_1_0((tmpvTypeNomenclature == null) ? null :
	     TypeNomenclature.deserializer(tmpvTypeNomenclature));
	    String tmpvGroupeFoncGen = ctx.parseElementText(null, "groupeFonctionnelGeneral", null);
	    object.JiBX_access_store_groupeFoncGen_1_0((tmpvGroupeFoncGen == null) ? null :
	    GroupeFonctionnelGeneral.deserializer(tmpvGroupeFoncGen));
	    String tmpvGroupeFoncDetail = ctx.parseElementText(null, "groupeFonctionnelDetaille", null);
	    object.JiBX_access_store_groupeFoncDetail_1_0((tmpvGroupeFoncDetail == null) ? null :
	    GroupeFonctionnelDetaille.deserializer(tmpvGroupeFoncDetail));
	    object.JiBX_access_store_topCodageAffine_1_0(ctx.parseElementBoolean(null, "topCodageAffine"));
	    // taux and tauxCRPCEN are required integers; non-numeric text fails inside JiBX's parsing.
	    object.JiBX_access_store_taux_1_0(ctx.parseElementInt(null, "taux"));
	    object.JiBX_access_store_tauxCrpcen_1_0(ctx.parseElementInt(null, "tauxCRPCEN"));
	    ctx.popObject();
	    object.verifierStructure();
	    return object;
	  } catch (ValeurChampInterditeException | StructureIncorrecteException sie) {
	    throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), 
	    sie);
	  }
	}
}
