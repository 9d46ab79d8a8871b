package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.Etm;
import com.welnovia.areafse.commons.dto.facture.FiliereSoins;
import com.welnovia.areafse.commons.dto.facture.InfoPrestation;
import com.welnovia.areafse.commons.dto.facture.Lpp;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.PrestationFR;
import com.welnovia.areafse.commons.dto.facture.PreventionCommuneAmoAmc;
import com.welnovia.areafse.commons.dto.sts.FormuleAMC;
import com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC;
import com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC;
import com.welnovia.areafse.commons.dto.sts.ParamFormule;
import com.welnovia.areafse.commons.enums.CodeJustificationETM;
import com.welnovia.areafse.commons.enums.ComplementPrestation;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.OriginePrestation;
import com.welnovia.areafse.commons.enums.QualificatifDepense;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypePrestation;
import com.welnovia.areafse.commons.enums.TypePrestationLpp;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.misc.ListFactory;
import com.welnovia.areafse.commons.util.Convert;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static JiBX binding helpers that read and write the FormuleAMC, InfoPrestation, Prestation, Etm,
 * FiliereSoins, PreventionCommuneAmoAmc and Lpp objects in facture XML. Elements are read and
 * written in a fixed sequence, so the order of the parse calls in each method must match the order
 * of the element calls in the matching marshal method.
 */
public abstract class JiBX_CriteresAdrMungeAdapter {
  /**
   * Fills the target in place and returns it, without calling verifierStructure. Each
   * FormuleFactureAMC and FormulePrestaAMC wrapper calls this and then runs its own check.
   */
  public static FormuleAMC JiBX_Facture_unmarshal_1_148(FormuleAMC target,
      UnmarshallingContext ctx) throws JiBXException {

    ctx.pushTrackedObject(target);

    // The call has no default value, so idFormuleAMC is required and a missing element fails the
    // parse.
    target.JiBX_access_store_idFormule_1_0(ctx.parseElementText(null, "idFormuleAMC"));

    // The parameter list is read only when the next element passes the probe. If nothing matches,
    // the field is set to null rather than left as it was, so a reused target never keeps stale
    // parameters.
    if (JiBX_Facture_test_1_145(ctx)) {
      // An existing list on the target is passed in for reuse, and a new one is built only when
      // the field is null.
      target.JiBX_access_store_parametres_1_0(JiBX_Facture_unmarshal_1_147(JiBX_Facture_newinstance_1_145(target.JiBX_access_load_parametres_1_0(),
          ctx), ctx));
    } else {
      target.JiBX_access_store_parametres_1_0(null);
    }

    ctx.popObject();
    return target;
  }

  /**
   * Writes idParam and then valeur, in that order, as text serialized from a short and an int.
   */
  public static void JiBX_Facture_marshal_1_148(ParamFormule target, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(target);
    ctx.element(0, "idParam", Utility.serializeShort(target.JiBX_access_load_idParam_1_0())).element(0,
        "valeur", Utility.serializeInt(target.JiBX_access_load_valeur_1_0()));
    ctx.popObject();
  }

  /**
   * Writes one paramFormuleAMC wrapper element for each entry, in list order. An empty list writes
   * nothing, and any entry that is not a ParamFormule throws ClassCastException.
   */
  public static void JiBX_Facture_marshal_1_149(List target, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(target);
    Iterator iter = target.iterator();
    ParamFormule obj;
    while (iter.hasNext()) {
      obj = (ParamFormule) iter.next();
      ctx.startTag(0, "paramFormuleAMC");
      JiBX_Facture_marshal_1_148(obj, ctx);
      ctx.endTag(0, "paramFormuleAMC");
    }
    ctx.popObject();
  }

  public static void JiBX_Facture_marshal_1_150(FormuleAMC target, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(target);
    // idFormuleAMC is always written, even though the parameter list is optional.
    ctx.element(0, "idFormuleAMC", target.JiBX_access_load_idFormule_1_0());
    List<ParamFormule> parametres = target.JiBX_access_load_parametres_1_0();
    // A null list writes no elements at all, which unmarshal_1_148 reads back as null.
    if (parametres != null) {
      JiBX_Facture_marshal_1_149(parametres, ctx);
    }
    ctx.popObject();
  }

  public static FormuleFactureAMC JiBX_Facture_newinstance_1_150(FormuleFactureAMC target,
      UnmarshallingContext ctx) throws JiBXException {
    if (target == null) {
      target = new FormuleFactureAMC();
    }
    return target;
  }

  /**
   * The ctx.popObject call must come before verifierStructure, so the context stack stays balanced
   * even when the check fails. A StructureIncorrecteException is wrapped in a JiBXException that
   * carries the parse position.
   */
  public static FormuleFactureAMC JiBX_Facture_unmarshal_1_150(FormuleFactureAMC target,
      UnmarshallingContext ctx) throws JiBXException {
    try {
      ctx.pushTrackedObject(target);

      // Accepted because FormuleFactureAMC is passed where a FormuleAMC is expected. The shared
      // body reads idFormuleAMC and the optional parameters.
      JiBX_Facture_unmarshal_1_148(target, ctx);

      ctx.popObject();

      target.verifierStructure();

      return target;
    } catch (StructureIncorrecteException e) {
      throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
    }
  }

  public static void JiBX_Facture_marshal_1_151(FormuleFactureAMC target, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(target);
    JiBX_Facture_marshal_1_150(target, ctx);
    ctx.popObject();
  }

  public static FormulePrestaAMC JiBX_Facture_newinstance_1_151(FormulePrestaAMC target,
      UnmarshallingContext ctx) throws JiBXException {
    if (target == null) {
      target = new FormulePrestaAMC();
    }
    return target;
  }

  public static FormulePrestaAMC JiBX_Facture_unmarshal_1_151(FormulePrestaAMC target,
      UnmarshallingContext ctx) throws JiBXException {
    try {
      ctx.pushTrackedObject(target);

      // Same shared body as the FormuleFactureAMC case. Only the wrapping type and its
      // verifierStructure differ.
      JiBX_Facture_unmarshal_1_148(target, ctx);

      ctx.popObject();

      target.verifierStructure();

      return target;
    } catch (StructureIncorrecteException e) {
      throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
    }
  }

  public static void JiBX_Facture_marshal_1_152(FormulePrestaAMC target, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(target);
    JiBX_Facture_marshal_1_150(target, ctx);
    ctx.popObject();
  }

  public static InfoPrestation JiBX_Facture_newinstance_1_152(InfoPrestation target,
      UnmarshallingContext ctx) throws JiBXException {
    if (target == null) {
      target = new InfoPrestation();
    }
    return target;
  }

  /**
   * Required elements, parsed with no default, are originePresta, dateExec, topDomicile,
   * codePresta, montantHonoraires and prixUnit. All others default to null when absent and stay
   * null on the target. Enum deserializers may throw ValeurChampInterditeException, which is
   * wrapped with the parse position.
   */
  public static InfoPrestation JiBX_Facture_unmarshal_1_152(InfoPrestation target,
      UnmarshallingContext ctx) throws JiBXException {
    try {
      ctx.pushTrackedObject(target);

      String originePresta = ctx.parseElementText(null, "originePresta");
      target.JiBX_access_store_originePresta_1_0(originePresta == null ? null
          : OriginePrestation.deserializer(originePresta));

      target.JiBX_access_store_dateExec_1_0(ctx.parseElementText(null, "dateExec"));

      // The element is named topDomicile in the XML but is stored as lieuExec.
      target.JiBX_access_store_lieuExec_1_0(ctx.parseElementBoolean(null, "topDomicile"));

      target.JiBX_access_store_codePresta_1_0(ctx.parseElementText(null, "codePresta"));

      String complPresta = ctx.parseElementText(null, "complPresta", null);
      target.JiBX_access_store_complPresta_1_0(complPresta == null ? null
          : ComplementPrestation.deserializer(complPresta));

      // montantHonoraires is a required int with no null case. This differs from the other
      // amounts, which are nullable Integers.
      target.JiBX_access_store_mtHono_1_0(ctx.parseElementInt(null, "montantHonoraires"));

      String qualifDepense = ctx.parseElementText(null, "qualifDepense", null);
      target.JiBX_access_store_qualDep_1_0(qualifDepense == null ? null
          : QualificatifDepense.deserializer(qualifDepense));

      String coeff = ctx.parseElementText(null, "coeff", null);
      target.JiBX_access_store_coeff_1_0(coeff == null ? null
          : Convert.integerFromNumericString(coeff));

      String quantite = ctx.parseElementText(null, "quantite", null);
      target.JiBX_access_store_quantite_1_0(quantite == null ? null
          : Convert.integerFromNumericString(quantite));

      // prixUnit is required, so the null branch of this check is not taken when the element is
      // missing.
      String prixUnit = ctx.parseElementText(null, "prixUnit");
      target.JiBX_access_store_prixUnit_1_0(prixUnit == null ? null
          : Convert.integerFromNumericString(prixUnit));

      String taux = ctx.parseElementText(null, "tauxRemboursementAMO", null);
      target.JiBX_access_store_taux_1_0(taux == null ? null
          : Convert.integerFromNumericString(taux));

      String mtRembAmo = ctx.parseElementText(null, "montantRemboursementAMO", null);
      target.JiBX_access_store_mtRembAmo_1_0(mtRembAmo == null ? null
          : Convert.integerFromNumericString(mtRembAmo));

      String mtTheoAmc = ctx.parseElementText(null, "montantRemboursementAMC", null);
      target.JiBX_access_store_mtTheoAmc_1_0(mtTheoAmc == null ? null
          : Convert.integerFromNumericString(mtTheoAmc));

      String typePresta = ctx.parseElementText(null, "typePresta", null);
      target.JiBX_access_store_typePresta_1_0(typePresta == null ? null
          : TypePrestation.deserializer(typePresta));

      String typeNomenclature = ctx.parseElementText(null, "typeNomenclature", null);
      target.JiBX_access_store_typeNomenclature_1_0(typeNomenclature == null ? null
          : TypeNomenclature.deserializer(typeNomenclature));

      String groupeFoncGen = ctx.parseElementText(null, "groupeFonctionnelGeneral", null);
      target.JiBX_access_store_groupeFoncGen_1_0(groupeFoncGen == null ? null
          : GroupeFonctionnelGeneral.deserializer(groupeFoncGen));

      String groupeFoncDet = ctx.parseElementText(null, "groupeFonctionnelDetaille", null);
      target.JiBX_access_store_groupeFoncDet_1_0(groupeFoncDet == null ? null
          : GroupeFonctionnelDetaille.deserializer(groupeFoncDet));

      String topForcageAttribut = ctx.parseElementText(null, "topForcageAttribut", null);
      target.JiBX_access_store_topForcageAttribut_1_0(topForcageAttribut == null ? null
          : Convert.booleanFromSting(topForcageAttribut));

      String topForcagePlafond = ctx.parseElementText(null, "topForcagePlafond", null);
      target.JiBX_access_store_topForcagePlafond_1_0(topForcagePlafond == null ? null
          : Convert.booleanFromSting(topForcagePlafond));

      ctx.popObject();

      // Runs only after every field is set, so the structure check sees the complete object.
      target.verifierStructure();

      return target;
    } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
      throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
    }
  }

  /**
   * idPrestation is optional, but the infoPresta content must follow it directly, with no wrapper
   * element.
   */
  public static Prestation JiBX_Facture_unmarshal_1_153(Prestation target,
      UnmarshallingContext ctx) throws JiBXException {

    ctx.pushTrackedObject(target);

    target.JiBX_access_store_idPrestation_1_0(ctx.parseElementText(null,
        "idPrestation", null));

    // An existing InfoPrestation on the target is reused. Otherwise a new one is created.
    target.JiBX_access_store_infoPresta_1_0(JiBX_Facture_unmarshal_1_152(JiBX_Facture_newinstance_1_152(target.JiBX_access_load_infoPresta_1_0(),
        ctx), ctx));

    ctx.popObject();
    return target;
  }

  /**
   * The write order here mirrors the read order in unmarshal_1_152. Optional fields that are null
   * are skipped, which matches their null default when read back.
   */
  public static void JiBX_Facture_marshal_1_153(InfoPrestation target, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(target);
    // originePresta, dateExec, topDomicile and codePresta are always written. A null lieuExec or
    // codePresta is passed to the serializer or context as is.
    MarshallingContext context = ctx.element(0, "originePresta", OriginePrestation.serializer(target.JiBX_access_load_originePresta_1_0())).element(0,
        "dateExec", target.JiBX_access_load_dateExec_1_0()).element(0, "topDomicile", Convert.booleanToNumericSting(target.JiBX_access_load_lieuExec_1_0())).element(0,
        "codePresta", target.JiBX_access_load_codePresta_1_0());
    if (target.JiBX_access_load_complPresta_1_0() != null) {
      context = context.element(0, "complPresta", ComplementPrestation.serializer(target.JiBX_access_load_complPresta_1_0()));
    }
    // This value is an int, so it is always written. A stored 0 appears as "0", not as an absent
    // element.
    context =
        context.element(0, "montantHonoraires", Utility.serializeInt(target.JiBX_access_load_mtHono_1_0()));
    if (target.JiBX_access_load_qualDep_1_0() != null) {
      context = context.element(0, "qualifDepense", QualificatifDepense.serializer(target.JiBX_access_load_qualDep_1_0()));
    }
    if (target.JiBX_access_load_coeff_1_0() != null) {
      context = context.element(0, "coeff", target.JiBX_access_load_coeff_1_0().toString());
    }
    if (target.JiBX_access_load_quantite_1_0() != null) {
      context = context.element(0, "quantite", target.JiBX_access_load_quantite_1_0().toString());
    }
    // Always written. A null prixUnit throws NullPointerException here, while the optional Integer
    // fields before and after it are null-checked.
    context = context.element(0, "prixUnit", target.JiBX_access_load_prixUnit_1_0().toString());
    if (target.JiBX_access_load_taux_1_0() != null) {
      context = context.element(0, "tauxRemboursementAMO", target.JiBX_access_load_taux_1_0().toString());
    }
    if (target.JiBX_access_load_mtRembAmo_1_0() != null) {
      context = context.element(0, "montantRemboursementAMO", target.JiBX_access_load_mtRembAmo_1_0().toString());
    }
    if (target.JiBX_access_load_mtTheoAmc_1_0() != null) {
      context = context.element(0, "montantRemboursementAMC", target.JiBX_access_load_mtTheoAmc_1_0().toString());
    }
    if (target.JiBX_access_load_typePresta_1_0() != null) {
      context = context.element(0, "typePresta", TypePrestation.serializer(target.JiBX_access_load_typePresta_1_0()));
    }
    if (target.JiBX_access_load_typeNomenclature_1_0() != null) {
      context = context.element(0, "typeNomenclature", TypeNomenclature.serializer(target.JiBX_access_load_typeNomenclature_1_0()));
    }
    if (target.JiBX_access_load_groupeFoncGen_1_0() != null) {
      context = context.element(0, "groupeFonctionnelGeneral", GroupeFonctionnelGeneral.serializer(target.JiBX_access_load_groupeFoncGen_1_0()));
    }
    if (target.JiBX_access_load_groupeFoncDet_1_0() != null) {
      context = context.element(0, "groupeFonctionnelDetaille", GroupeFonctionnelDetaille.serializer(target.JiBX_access_load_groupeFoncDet_1_0()));
    }
    if (target.JiBX_access_load_topForcageAttribut_1_0() != null) {
      context = context.element(0, "topForcageAttribut", Convert.booleanToNumericSting(target.JiBX_access_load_topForcageAttribut_1_0()));
    }
    if (target.JiBX_access_load_topForcagePlafond_1_0() != null) {
      // This is the last element, so the returned context is not reassigned.
      context.element(0, "topForcagePlafond", Convert.booleanToNumericSting(target.JiBX_access_load_topForcagePlafond_1_0()));
    }
    ctx.popObject();
  }

  public static void JiBX_Facture_marshal_1_154(Prestation target, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(target);
    if (target.JiBX_access_load_idPrestation_1_0() != null) {
      ctx.element(0, "idPrestation", target.JiBX_access_load_idPrestation_1_0());
    }
    // Writes infoPresta inline after idPrestation, matching unmarshal_1_153. A null infoPresta is
    // not checked here.
    JiBX_Facture_marshal_1_153(target.JiBX_access_load_infoPresta_1_0(), ctx);
    ctx.popObject();
  }

  public static PrestationFR JiBX_Facture_newinstance_1_154(PrestationFR target,
      UnmarshallingContext ctx) throws JiBXException {
    if (target == null) {
      target = new PrestationFR();
    }
    return target;
  }

  public static boolean JiBX_Facture_test_1_154(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "codeJustifETM");
  }

  public static Etm JiBX_Facture_newinstance_1_155(Etm target, UnmarshallingContext ctx)
      throws JiBXException {
    if (target == null) {
      target = new Etm();
    }
    return target;
  }

  public static Etm JiBX_Facture_unmarshal_1_155(Etm target, UnmarshallingContext ctx)
      throws JiBXException {
    try {
      ctx.pushTrackedObject(target);

      String codeJustifEtm = ctx.parseElementText(null, "codeJustifETM");
      target.JiBX_access_store_codeJustificationETM_1_0(codeJustifEtm == null ? null
          : CodeJustificationETM.deserializer(codeJustifEtm));

      ctx.popObject();

      target.verifierStructure();

      return target;
    } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
      throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
    }
  }

  public static boolean JiBX_Facture_test_1_156(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "idFiliereSoins");
  }

  public static FiliereSoins JiBX_Facture_newinstance_1_156(FiliereSoins target,
      UnmarshallingContext ctx) throws JiBXException {
    if (target == null) {
      target = new FiliereSoins();
    }
    return target;
  }

  public static FiliereSoins JiBX_Facture_unmarshal_1_156(FiliereSoins target,
      UnmarshallingContext ctx) throws JiBXException {
    try {
      ctx.pushTrackedObject(target);

      target.JiBX_access_store_idFiliereSoins_1_0(ctx.parseElementText(null, "idFiliereSoins"));

      ctx.popObject();

      target.verifierStructure();

      return target;
    } catch (StructureIncorrecteException e) {
      throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
    }
  }

  public static boolean JiBX_Facture_test_1_157(UnmarshallingContext ctx) throws JiBXException {
    // Either element may start the block, since topPreventionCommuneAMOAMC and
    // qualifDispPrevention are both probed. In the body, though, topPreventionCommuneAMOAMC is
    // parsed as required.
    return ctx.isAt(null, "topPreventionCommuneAMOAMC") || ctx.isAt(null, "qualifDispPrevention");
  }

  public static PreventionCommuneAmoAmc JiBX_Facture_newinstance_1_157(
      PreventionCommuneAmoAmc target, UnmarshallingContext ctx) throws JiBXException {

    if (target == null) {
      target = new PreventionCommuneAmoAmc();
    }
    return target;
  }

  public static PreventionCommuneAmoAmc JiBX_Facture_unmarshal_1_157(
      PreventionCommuneAmoAmc target, UnmarshallingContext ctx) throws JiBXException {
    try {
      ctx.pushTrackedObject(target);

      target.JiBX_access_store_topPrevCommAmoAmc_1_0(ctx.parseElementBoolean(null,
          "topPreventionCommuneAMOAMC"));

      target.JiBX_access_store_qualifDispPrevention_1_0(ctx.parseElementText(null,
          "qualifDispPrevention", null));

      ctx.popObject();

      target.verifierStructure();

      return target;
    } catch (StructureIncorrecteException e) {
      throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
    }
  }

  public static boolean JiBX_Facture_test_1_158(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "LPP");
  }

  public static List JiBX_Facture_newinstance_1_158(List target, UnmarshallingContext ctx)
      throws JiBXException {
    if (target == null) {
      // A null list is replaced with the list from ListFactory.lppListFactory. An existing list is
      // kept, and unmarshal_1_160 appends to it.
      target = ListFactory.lppListFactory();
    }
    return target;
  }

  public static Lpp JiBX_Facture_newinstance_1_159(Lpp target, UnmarshallingContext ctx)
      throws JiBXException {
    if (target == null) {
      target = new Lpp();
    }
    return target;
  }

  /**
   * Required elements are typePrestaLPP, dateDebut, tarifLPP, nbUnites, prixUnitairePublicLPP,
   * mtTotalLPP and mtTotalTTC. The others default to null.
   */
  public static Lpp JiBX_Facture_unmarshal_1_159(Lpp target, UnmarshallingContext ctx)
      throws JiBXException {
    try {
      ctx.pushTrackedObject(target);

      target.JiBX_access_store_idLpp_1_0(ctx.parseElementText(null, "idLPP", null));

      target.JiBX_access_store_codeLpp_1_0(ctx.parseElementText(null, "codeLPP", null));

      String typePrestaLpp = ctx.parseElementText(null, "typePrestaLPP");
      target.JiBX_access_store_typePrestaLpp_1_0(typePrestaLpp == null ? null
          : TypePrestationLpp.deserializer(typePrestaLpp));

      target.JiBX_access_store_siretFabricant_1_0(ctx.parseElementText(null, "siretFabricant", null));

      target.JiBX_access_store_dateDebut_1_0(ctx.parseElementText(null, "dateDebut"));

      target.JiBX_access_store_dateFin_1_0(ctx.parseElementText(null, "dateFin", null));

      target.JiBX_access_store_tarifLpp_1_0(ctx.parseElementInt(null, "tarifLPP"));

      // nbUnites is parsed as a short, so a value outside the short range fails the parse.
      target.JiBX_access_store_nbUnites_1_0(ctx.parseElementShort(null, "nbUnites"));

      target.JiBX_access_store_prixUnitairePublicLpp_1_0(ctx.parseElementInt(null,
          "prixUnitairePublicLPP"));

      target.JiBX_access_store_mtTotalLpp_1_0(ctx.parseElementInt(null, "mtTotalLPP"));

      target.JiBX_access_store_mtTotalTtc_1_0(ctx.parseElementInt(null, "mtTotalTTC"));

      String prixUnitaireReglemente = ctx.parseElementText(null, "prixUnitaireReglemente", null);
      target.JiBX_access_store_prixUnitaireReglemente_1_0(prixUnitaireReglemente == null ? null
          : Convert.integerFromNumericString(prixUnitaireReglemente));

      ctx.popObject();

      target.verifierStructure();

      return target;
    } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
      throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
    }
  }

  /**
   * Reads every consecutive LPP element and appends one Lpp for each, keeping their order. A
   * zero-length run leaves the list unchanged. A new Lpp is always built, so entries are never
   * reused.
   */
  public static List JiBX_Facture_unmarshal_1_160(List target, UnmarshallingContext ctx)
      throws JiBXException {
    ctx.pushTrackedObject(target);

    while (ctx.isAt(null, "LPP")) {
      // The start tag is consumed here, so the Lpp body reads only child elements. The end tag is
      // then consumed before the next isAt check.
      ctx.parsePastStartTag(null, "LPP");

      Lpp tmpLpp = JiBX_Facture_unmarshal_1_159(JiBX_Facture_newinstance_1_159(null, ctx), ctx);

      ctx.parsePastCurrentEndTag(null, "LPP");

      target.add(tmpLpp);
    }
    ctx.popObject();
    return target;
  }

}
