package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.EntentePrealable;
import com.welnovia.areafse.commons.dto.facture.Etm;
import com.welnovia.areafse.commons.dto.facture.Executant;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.FactureFR;
import com.welnovia.areafse.commons.dto.facture.FiliereSoins;
import com.welnovia.areafse.commons.dto.facture.IdentFacture;
import com.welnovia.areafse.commons.dto.facture.IdentPs;
import com.welnovia.areafse.commons.dto.facture.IdentStruct;
import com.welnovia.areafse.commons.dto.facture.Lpp;
import com.welnovia.areafse.commons.dto.facture.PrestationFR;
import com.welnovia.areafse.commons.dto.facture.PreventionCommuneAmoAmc;
import com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC;
import com.welnovia.areafse.commons.dto.sts.ParamCalculSTS;
import com.welnovia.areafse.commons.enums.CodeAgrement;
import com.welnovia.areafse.commons.enums.CodeConventionnel;
import com.welnovia.areafse.commons.enums.CodeJustificationETM;
import com.welnovia.areafse.commons.enums.CodeZoneIk;
import com.welnovia.areafse.commons.enums.ConditionExercice;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.enums.TypeFluxFormatage;
import com.welnovia.areafse.commons.enums.TypePrestationLpp;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.util.Convert;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers that read and write the invoice, prestation and LPP objects as XML; each
 * unmarshal method consumes child elements in a fixed order, so a sequence change here must match
 * the order used by the matching marshal method.
 */
public abstract class JiBX_CriteresAdrMungeAdapter {

    public static PrestationFR JiBX_Facture_unmarshal_1_161(PrestationFR o, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(o);
            JiBX_Facture_unmarshal_1_153(o, ctx);
            // Each optional child is read only when its test method sees its start element;
            // otherwise the field is reset to null, so a reused object keeps no stale value.
            o.JiBX_access_store_etm_2_0(!(JiBX_Facture_test_1_154(ctx)) ? null : JiBX_Facture_unmarshal_1_155(JiBX_Facture_newinstance_1_155(o.JiBX_access_load_etm_2_0(), ctx), ctx));
            o.JiBX_access_store_ep_2_0(!(JiBX_EntentePrealable_test_1_141(ctx)) ? null : JiBX_EntentePrealable_unmarshal_1_141(JiBX_EntentePrealable_newinstance_1_141(o.JiBX_access_load_ep_2_0(), ctx), ctx));
            o.JiBX_access_store_filiereSoins_2_0(!(JiBX_Facture_test_1_156(ctx)) ? null : JiBX_Facture_unmarshal_1_156(JiBX_Facture_newinstance_1_156(o.JiBX_access_load_filiereSoins_2_0(), ctx), ctx));
            o.JiBX_access_store_prevCommAmoAmc_2_0(!(JiBX_Facture_test_1_157(ctx)) ? null : JiBX_Facture_unmarshal_1_157(JiBX_Facture_newinstance_1_157(o.JiBX_access_load_prevCommAmoAmc_2_0(), ctx), ctx));
            // The third argument null makes plafondCMU optional: an absent element yields null and
            // the field is stored as null instead of being converted.
            String plafondCmu = ctx.parseElementText(null, "plafondCMU", null);
            o.JiBX_access_store_plafondCMU_2_0((plafondCmu == null) ? null : Convert.integerFromNumericString(plafondCmu));
            String topGenererSupplementAt = ctx.parseElementText(null, "topGenererSupplementAT", null);
            o.JiBX_access_store_topGenererSupplementAT_2_0((topGenererSupplementAt == null) ? null : Convert.booleanFromSting(topGenererSupplementAt));
            // The executant wrapper element is optional; when it is absent the field is cleared to
            // null rather than left as it was.
            if (((IUnmarshallingContext)ctx).isAt(null, "executant")) {
                ctx.parsePastStartTag(null, "executant");
                o.JiBX_access_store_executant_2_0(JiBX_Executant_unmarshal_1_141(JiBX_Executant_newinstance_1_141(o.JiBX_access_load_executant_2_0(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "executant");
            } else {
                o.JiBX_access_store_executant_2_0((Executant)null);
            }
            // The list is read through test_1_158, newinstance_1_158 and unmarshal_1_160; these
            // three must stay consistent with marshal_1_165, which writes one LPP element per
            // entry.
            o.JiBX_access_store_listLpp_2_0(!(JiBX_Facture_test_1_158(ctx)) ? null : JiBX_Facture_unmarshal_1_160(JiBX_Facture_newinstance_1_158(o.JiBX_access_load_listLpp_2_0(), ctx), ctx));
            FormulePrestaAMC formulePresta;
            // FormulePrestaAMC is handled by its own registered unmarshaller, looked up by class
            // name; if that unmarshaller does not see its element at the current position, the
            // field is set to null.
            if (!(((IUnmarshallingContext)ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").isPresent(ctx))) formulePresta = null;
            else {
                // The existing instance is passed in, so the unmarshaller may fill it in place
                // instead of creating a new one.
                FormulePrestaAMC current = o.JiBX_access_load_formulePresta_2_0();
                formulePresta = (FormulePrestaAMC)((IUnmarshallingContext)ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").unmarshal(current, ctx);
            }
            o.JiBX_access_store_formulePresta_2_0(formulePresta);
            ctx.popObject();
            // verifierStructure runs only after popObject, so the whole prestation, including its
            // optional children, is filled in before the check; a failure becomes a JiBXException
            // below.
            o.verifierStructure();
            return o;
        } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
            throw new JiBXException(new StringBuffer("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), e);
        }
    }

    /**
     * Writes the ETM content with no wrapper tag of its own; the caller decides where it sits in
     * the element sequence.
     */
    public static void JiBX_Facture_marshal_1_161(Etm o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        ctx.element(0, "codeJustifETM", CodeJustificationETM.serializer(o.JiBX_access_load_codeJustificationETM_1_0()));
        ctx.popObject();
    }

    public static void JiBX_Facture_marshal_1_162(FiliereSoins o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        ctx.element(0, "idFiliereSoins", o.JiBX_access_load_idFiliereSoins_1_0());
        ctx.popObject();
    }

    public static void JiBX_Facture_marshal_1_163(PreventionCommuneAmoAmc o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        // The boolean is written as a numeric string by Convert; qualifDispPrevention follows only
        // when it is non-null.
        MarshallingContext object = ctx.element(0, "topPreventionCommuneAMOAMC", Convert.booleanToNumericSting(o.JiBX_access_load_topPrevCommAmoAmc_1_0()));
        if (o.JiBX_access_load_qualifDispPrevention_1_0() != null) object.element(0, "qualifDispPrevention", o.JiBX_access_load_qualifDispPrevention_1_0());
        ctx.popObject();
    }

    /**
     * Optional LPP fields are skipped when null, while typePrestaLPP, dateDebut and the amounts
     * are always written; the int and short getters are serialized as primitives, so they must
     * hold values.
     */
    public static void JiBX_Facture_marshal_1_164(Lpp o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        MarshallingContext object = ctx;
        if (o.JiBX_access_load_idLpp_1_0() != null) object = object.element(0, "idLPP", o.JiBX_access_load_idLpp_1_0());
        if (o.JiBX_access_load_codeLpp_1_0() != null) object = object.element(0, "codeLPP", o.JiBX_access_load_codeLpp_1_0());
            object = object.element(0, "typePrestaLPP", TypePrestationLpp.serializer(o.JiBX_access_load_typePrestaLpp_1_0()));
        if (o.JiBX_access_load_siretFabricant_1_0() != null) object = object.element(0, "siretFabricant", o.JiBX_access_load_siretFabricant_1_0());
            object = object.element(0, "dateDebut", o.JiBX_access_load_dateDebut_1_0());
        if (o.JiBX_access_load_dateFin_1_0() != null) object = object.element(0, "dateFin", o.JiBX_access_load_dateFin_1_0());
            object = object.element(0, "tarifLPP", Utility.serializeInt(o.JiBX_access_load_tarifLpp_1_0()));
            object = object.element(0, "nbUnites", Utility.serializeShort(o.JiBX_access_load_nbUnites_1_0()));
            object = object.element(0, "prixUnitairePublicLPP", Utility.serializeInt(o.JiBX_access_load_prixUnitairePublicLpp_1_0()));
            object = object.element(0, "mtTotalLPP", Utility.serializeInt(o.JiBX_access_load_mtTotalLpp_1_0()));
            object = object.element(0, "mtTotalTTC", Utility.serializeInt(o.JiBX_access_load_mtTotalTtc_1_0()));
        // prixUnitaireReglemente is written with its toString form, so its text format depends on
        // the stored type.
        if (o.JiBX_access_load_prixUnitaireReglemente_1_0() != null) object.element(0, "prixUnitaireReglemente", o.JiBX_access_load_prixUnitaireReglemente_1_0().toString());
        ctx.popObject();
    }

    /**
     * Every list entry is cast to Lpp; any other element type fails with ClassCastException. An
     * empty list writes nothing.
     */
    public static void JiBX_Facture_marshal_1_165(List o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        for (Iterator iter = o.iterator(); iter.hasNext();) {
            Lpp lpp = (Lpp)iter.next();
            ctx.startTag(0, "LPP");
            JiBX_Facture_marshal_1_164(lpp, ctx);
            ctx.endTag(0, "LPP");
        }
        ctx.popObject();
    }

    /**
     * Writes children in the same order that JiBX_Facture_unmarshal_1_161 reads them; null
     * children are omitted, which matches the optional reads.
     */
    public static void JiBX_Facture_marshal_1_166(PrestationFR o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        MarshallingContext object = ctx;
        JiBX_Facture_marshal_1_154(o, ctx);
        Etm etm = o.JiBX_access_load_etm_2_0();
        if (etm != null) JiBX_Facture_marshal_1_161(etm, ctx);
        EntentePrealable prealable = o.JiBX_access_load_ep_2_0();
        if (prealable != null) JiBX_EntentePrealable_marshal_1_141(prealable, ctx);
        FiliereSoins soins = o.JiBX_access_load_filiereSoins_2_0();
        if (soins != null) JiBX_Facture_marshal_1_162(soins, ctx);
        PreventionCommuneAmoAmc prevention = o.JiBX_access_load_prevCommAmoAmc_2_0();
        if (prevention != null) JiBX_Facture_marshal_1_163(prevention, ctx);
        // plafondCMU is written with Integer.toString, the reverse of integerFromNumericString on
        // read.
        if (o.JiBX_access_load_plafondCMU_2_0() != null) object = object.element(0, "plafondCMU", o.JiBX_access_load_plafondCMU_2_0().toString());
        if (o.JiBX_access_load_topGenererSupplementAT_2_0() != null) object.element(0, "topGenererSupplementAT", Convert.booleanToNumericSting(o.JiBX_access_load_topGenererSupplementAT_2_0()));
        if (o.JiBX_access_load_executant_2_0() != null) {
            Executant executant = o.JiBX_access_load_executant_2_0();
            ctx.startTag(0, "executant");
            JiBX_Executant_marshal_1_141(executant, ctx);
            ctx.endTag(0, "executant");
        }
        List listLpp = o.JiBX_access_load_listLpp_2_0();
        if (listLpp != null) JiBX_Facture_marshal_1_165(listLpp, ctx);
        if (o.JiBX_access_load_formulePresta_2_0() != null) {
            FormulePrestaAMC formulePresta = o.JiBX_access_load_formulePresta_2_0();
            ((IMarshallingContext)ctx).getMarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").marshal(formulePresta, ctx);
        }
        ctx.popObject();
    }

    public static boolean JiBX_Facture_test_1_166(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PMSS");
    }

    /**
     * Reuses the instance already on the parent when there is one, so unmarshalling fills existing
     * objects in place.
     */
    public static ParamCalculSTS JiBX_Facture_newinstance_1_166(ParamCalculSTS value, UnmarshallingContext ctx) throws JiBXException {
        if (value == null) {
            value = new ParamCalculSTS();
        }
        return value;
    }

    public static ParamCalculSTS JiBX_Facture_unmarshal_1_166(ParamCalculSTS o, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(o);
            // PMSS is mandatory once the test has seen it; parseElementInt fails on non-numeric
            // text.
            o.JiBX_access_store_PMSS_1_0(ctx.parseElementInt(null, "PMSS"));
            ctx.popObject();
            o.verifierStructure();
            return o;
        } catch (StructureIncorrecteException e) {
            throw new JiBXException(new StringBuffer("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), e);
        }
    }

    public static IdentFacture JiBX_Facture_newinstance_1_167(IdentFacture value, UnmarshallingContext ctx) throws JiBXException {
        if (value == null) {
            value = new IdentFacture();
        }
        return value;
    }

    public static IdentFacture JiBX_Facture_unmarshal_1_167(IdentFacture o, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(o);
            // dateFacture and numFacture are both required, in this order, and kept as raw text.
            o.JiBX_access_store_dateFse_1_0(ctx.parseElementText(null, "dateFacture"));
            o.JiBX_access_store_numFse_1_0(ctx.parseElementText(null, "numFacture"));
            ctx.popObject();
            o.verifierStructure();
            return o;
        } catch (StructureIncorrecteException e) {
            throw new JiBXException(new StringBuffer("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), e);
        }
    }

    /**
     * No verifierStructure call here, unlike the nested objects; only forbidden enum values are
     * caught and wrapped.
     */
    public static FactureDto JiBX_Facture_unmarshal_1_168(FactureDto o, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(o);
            // modeSecur is required, so the null branch only applies if the parser returns null
            // text.
            String modeSecur = ctx.parseElementText(null, "modeSecur");
            o.JiBX_access_store_modeSecur_1_0((modeSecur == null) ? null : ModeSecurisation.deserializer(modeSecur));
            String topFactAmo = ctx.parseElementText(null, "topFactAMO", null);
            o.JiBX_access_store_factAmo_1_0((topFactAmo == null) ? null : Convert.booleanFromSting(topFactAmo));
            // The three top flags use parseElementBoolean, while the optional flags go through
            // Convert.booleanFromSting; on output all of them are written with
            // booleanToNumericSting.
            o.JiBX_access_store_tpAmo_1_0(ctx.parseElementBoolean(null, "topTpAMO"));
            o.JiBX_access_store_factAmc_1_0(ctx.parseElementBoolean(null, "topFactAMC"));
            o.JiBX_access_store_tpAmc_1_0(ctx.parseElementBoolean(null, "topTpAMC"));
            String topTpCoordonne = ctx.parseElementText(null, "topTpCoordonne", null);
            o.JiBX_access_store_topTpCoordonne_1_0((topTpCoordonne == null) ? null : Convert.booleanFromSting(topTpCoordonne));
            String topForcageAt = ctx.parseElementText(null, "topForcageAT", null);
            o.JiBX_access_store_topForcageAT_1_0((topForcageAt == null) ? null : Convert.booleanFromSting(topForcageAt));
            o.JiBX_access_store_dateRefAmc_1_0(ctx.parseElementText(null, "dateRefAMC", null));
            // ParamCalculSTS is present only when the next element is PMSS; otherwise the field is
            // stored as null.
            ParamCalculSTS paramCalcSts = !(JiBX_Facture_test_1_166(ctx)) ? null : JiBX_Facture_unmarshal_1_166(JiBX_Facture_newinstance_1_166(o.JiBX_access_load_paramCalcSTS_1_0(), ctx), ctx);
            o.JiBX_access_store_paramCalcSTS_1_0(paramCalcSts);
            // IdentFacture is required and is always unmarshalled, reusing the existing instance
            // when there is one.
            IdentFacture identFse = JiBX_Facture_unmarshal_1_167(JiBX_Facture_newinstance_1_167(o.JiBX_access_load_identFse_1_0(), ctx), ctx);
            o.JiBX_access_store_identFse_1_0(identFse);
            String typeFluxCree = ctx.parseElementText(null, "typeFluxCree", null);
            o.JiBX_access_store_typeFluxFormatage_1_0((typeFluxCree == null) ? null : TypeFluxFormatage.deserializer(typeFluxCree));
            ctx.popObject();
            return o;
        } catch (ValeurChampInterditeException e) {
            throw new JiBXException(new StringBuffer("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), e);
        }
    }

    public static void JiBX_Facture_marshal_1_168(ParamCalculSTS o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        ctx.element(0, "PMSS", Utility.serializeInt(o.JiBX_access_load_PMSS_1_0()));
        ctx.popObject();
    }

    public static void JiBX_Facture_marshal_1_169(IdentFacture o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        ctx.element(0, "dateFacture", o.JiBX_access_load_dateFse_1_0())
           .element(0, "numFacture", o.JiBX_access_load_numFse_1_0());
        ctx.popObject();
    }

    /**
     * The output order matches JiBX_Facture_unmarshal_1_168; modeSecur and the three tp/fact
     * AMC/AMO flags are always written, so those getters must not be null.
     */
    public static void JiBX_Facture_marshal_1_170(FactureDto o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        MarshallingContext object = ctx.element(0, "modeSecur", ModeSecurisation.serializer(o.JiBX_access_load_modeSecur_1_0()));
        if (o.JiBX_access_load_factAmo_1_0() != null) object = object.element(0, "topFactAMO", Convert.booleanToNumericSting(o.JiBX_access_load_factAmo_1_0()));
            object = object.element(0, "topTpAMO", Convert.booleanToNumericSting(o.JiBX_access_load_tpAmo_1_0()));
            object = object.element(0, "topFactAMC", Convert.booleanToNumericSting(o.JiBX_access_load_factAmc_1_0()));
            object = object.element(0, "topTpAMC", Convert.booleanToNumericSting(o.JiBX_access_load_tpAmc_1_0()));
        if (o.JiBX_access_load_topTpCoordonne_1_0() != null) object = object.element(0, "topTpCoordonne", Convert.booleanToNumericSting(o.JiBX_access_load_topTpCoordonne_1_0()));
        if (o.JiBX_access_load_topForcageAT_1_0() != null) object = object.element(0, "topForcageAT", Convert.booleanToNumericSting(o.JiBX_access_load_topForcageAT_1_0()));
        if (o.JiBX_access_load_dateRefAmc_1_0() != null) object = object.element(0, "dateRefAMC", o.JiBX_access_load_dateRefAmc_1_0());
        ParamCalculSTS paramCalcSts = o.JiBX_access_load_paramCalcSTS_1_0();
        if (paramCalcSts != null) JiBX_Facture_marshal_1_168(paramCalcSts, ctx);
            // identFse is written without a null check, so a FactureDto without it cannot be
            // marshalled.
            JiBX_Facture_marshal_1_169(o.JiBX_access_load_identFse_1_0(), ctx);
        if (o.JiBX_access_load_typeFluxFormatage_1_0() != null) object.element(0, "typeFluxCree", TypeFluxFormatage.serializer(o.JiBX_access_load_typeFluxFormatage_1_0()));
        ctx.popObject();
    }

    public static FactureFR JiBX_Facture_newinstance_1_170(FactureFR value, UnmarshallingContext ctx) throws JiBXException {
        if (value == null) {
            value = new FactureFR();
        }
        return value;
    }

    /**
     * Reads only numSituation as a byte, so values outside the byte range are rejected by the
     * parser; no structure check is done.
     */
    public static IdentFacture JiBX_Facture_unmarshal_1_171(IdentFacture o, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(o);
        o.JiBX_access_store_numSituation_1_0(ctx.parseElementByte(null, "numSituation"));
        ctx.popObject();
        return o;
    }

    public static IdentPs JiBX_Facture_newinstance_1_171(IdentPs value, UnmarshallingContext ctx) throws JiBXException {
        if (value == null) {
            value = new IdentPs();
        }
        return value;
    }

    public static IdentPs JiBX_Facture_unmarshal_1_172(IdentPs o, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(o);
            // Every element up to condExercice is required and read in this exact order; only RPPS
            // is optional.
            o.JiBX_access_store_numIdentFactTitulaire_1_0(ctx.parseElementText(null, "numIdentFact"));
            o.JiBX_access_store_nomTitulaire_1_0(ctx.parseElementText(null, "nom"));
            o.JiBX_access_store_prenomTitulaire_1_0(ctx.parseElementText(null, "prenom"));
            String codeConv = ctx.parseElementText(null, "codeConv");
            // Enum codes go through their deserializers, which may raise
            // ValeurChampInterditeException; that exception is wrapped below with the parser
            // position.
            o.JiBX_access_store_codeConventionnel_1_0((codeConv == null) ? null : CodeConventionnel.deserializer(codeConv));
            o.JiBX_access_store_specialite_1_0(ctx.parseElementText(null, "spec"));
            o.JiBX_access_store_zoneTarifaire_1_0(ctx.parseElementText(null, "zoneTarif"));
            String zoneIk = ctx.parseElementText(null, "zoneIK");
            o.JiBX_access_store_zoneIk_1_0((zoneIk == null) ? null : CodeZoneIk.deserializer(zoneIk));
            String agr1 = ctx.parseElementText(null, "agr1");
            o.JiBX_access_store_agrement1_1_0((agr1 == null) ? null : CodeAgrement.deserializer(agr1));
            String agr2 = ctx.parseElementText(null, "agr2");
            o.JiBX_access_store_agrement2_1_0((agr2 == null) ? null : CodeAgrement.deserializer(agr2));
            String agr3 = ctx.parseElementText(null, "agr3");
            o.JiBX_access_store_agrement3_1_0((agr3 == null) ? null : CodeAgrement.deserializer(agr3));
            String condExercice = ctx.parseElementText(null, "condExercice");
            o.JiBX_access_store_condExercice_1_0((condExercice == null) ? null : ConditionExercice.deserializer(condExercice));
            o.JiBX_access_store_rppsTitulaire_1_0(ctx.parseElementText(null, "RPPS", null));
            ctx.popObject();
            o.verifierStructure();
            return o;
        } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
            throw new JiBXException(new StringBuffer("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), e);
        }
    }

    /**
     * An identification structure counts as present when the next element is any one of its three
     * fields, so a block that starts with a later field is still recognized.
     */
    public static boolean JiBX_Facture_test_1_172(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "typeIdentStruct") || ctx.isAt(null, "numIdentStruct") || ctx.isAt(null, "nomStruct");
    }

    public static IdentStruct JiBX_Facture_newinstance_1_172(IdentStruct value, UnmarshallingContext ctx) throws JiBXException {
        if (value == null) {
            value = new IdentStruct();
        }
        return value;
    }

}
