package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto;
import com.welnovia.areafse.commons.dto.referentiel.EmetteurConfianceDto;
import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamScorDto;
import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.commons.dto.referentiel.Table50xDto;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypePrestation;
import com.welnovia.areafse.commons.misc.ListeConventionAmcDto;
import com.welnovia.areafse.commons.misc.ListeCorrespondanceAmcDto;
import com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto;
import com.welnovia.areafse.commons.misc.ListeOrgaDestDto;
import com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto;
import com.welnovia.areafse.commons.misc.ListeTable1ForcageDto;
import com.welnovia.areafse.commons.misc.ListeTable50xDto;
import com.welnovia.areafse.commons.misc.RechercheConventionAmcDto;
import com.welnovia.areafse.commons.util.Convert;

/**
 * JiBX bind-time generated munge for field/interface access by run-time code.
 */
public abstract class JiBX_CriteresAdrMungeAdapter
{
    /**
     * Writes a ParamPsDto's child elements in a fixed order: numIdentFact, codeSpec, the first
     * part of paramEmet, the two STS flags, the second part of paramEmet, then the optional
     * fields, the third part of paramEmet and paramScor. The caller opens and closes the enclosing
     * tag.
     */
    public static void JiBX_HTTPResponse_marshal_1_213(ParamPsDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "numIdentFact", instance.JiBX_access_load_idFact_1_0());
        mctx = mctx.element(0, "codeSpec", instance.JiBX_access_load_codeSpec_1_0());
        // paramEmet is written in three separate pieces, spread between the ParamPsDto's own
        // elements. Changing the order of these calls changes the element order in the output
        // document.
        JiBX_HTTPResponse_marshal_1_209(instance.JiBX_access_load_paramEmet_1_0(), ctx);
        // Boolean flags are written as numeric strings through Convert.booleanToNumericSting, not
        // as "true"/"false". These two flags are written with no null check.
        mctx = mctx.element(0, "topAffichDiagSTS", Convert.booleanToNumericSting(instance.JiBX_access_load_stsAffichDiag_1_0()));
        mctx = mctx.element(0, "topDesactivSTS", Convert.booleanToNumericSting(instance.JiBX_access_load_topDesactivSts_1_0()));
        JiBX_HTTPResponse_marshal_1_210(instance.JiBX_access_load_paramEmet_1_0(), ctx);
        // The value is written only when it is non-null. A null leaves the element out entirely
        // instead of writing an empty one. In these branches the returned context is not
        // reassigned to mctx.
        if (instance.JiBX_access_load_nbMaxFseParLot_1_0() != null)
            mctx.element(0, "nbMaxFseParLot", instance.JiBX_access_load_nbMaxFseParLot_1_0().toString());
        if (instance.JiBX_access_load_topAdr_1_0() != null)
            mctx.element(0, "topADR", Convert.booleanToNumericSting(instance.JiBX_access_load_topAdr_1_0()));
        if (instance.JiBX_access_load_topMajSilencieuseConventions_1_0() != null)
            mctx.element(0, "topMajSilencieuseConventions", Convert.booleanToNumericSting(instance.JiBX_access_load_topMajSilencieuseConventions_1_0()));
        JiBX_HTTPResponse_marshal_1_211(instance.JiBX_access_load_paramEmet_1_0(), ctx);
        // paramScor is optional. A null value writes nothing, and a non-null value is written by
        // the marshal_1_212 method.
        ParamScorDto new_val = instance.JiBX_access_load_paramScor_1_0();
        if (new_val != null)
            JiBX_HTTPResponse_marshal_1_212(new_val, ctx);
        // Every method pops the object it pushed at entry, so the context's object stack stays
        // balanced. Any early return added between the push and the pop would break that balance.
        mctx.popObject();
    }
    
    /**
     * Writes the six OrgaDestDto fields as required elements, in this order, with no null checks.
     */
    public static void JiBX_HTTPResponse_marshal_1_214(OrgaDestDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "regime", instance.JiBX_access_load_grandRegime_1_0());
        mctx = mctx.element(0, "caisseGest", instance.JiBX_access_load_caisseGestion_1_0());
        mctx = mctx.element(0, "centreGest", instance.JiBX_access_load_centreGestion_1_0());
        mctx = mctx.element(0, "libelle", instance.JiBX_access_load_libelle_1_0());
        mctx = mctx.element(0, "numOrgaDest", instance.JiBX_access_load_orgaDest_1_0());
        mctx = mctx.element(0, "centreInfo", instance.JiBX_access_load_centreInfo_1_0());
        mctx.popObject();
    }
    
    /**
     * Writes a Table1ForcageDto. codePresta, libelle, typePresta, topCodageAffine, taux and
     * tauxCRPCEN are always written. dtFinVal, typeNomenclature and the two functional-group
     * elements are written only when non-null.
     */
    public static void JiBX_HTTPResponse_marshal_1_215(Table1ForcageDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "codePresta", instance.JiBX_access_load_codePresta_1_0());
        mctx = mctx.element(0, "libelle", instance.JiBX_access_load_libelle_1_0());
        if (instance.JiBX_access_load_dtFinVal_1_0() != null)
            mctx.element(0, "dtFinVal", instance.JiBX_access_load_dtFinVal_1_0());
        // Enum values go through each enum's static serializer. typePresta is written
        // unconditionally, unlike the other enum fields.
        mctx = mctx.element(0, "typePresta", TypePrestation.serializer(instance.JiBX_access_load_typePresta_1_0()));
        if (instance.JiBX_access_load_typeNomenclature_1_0() != null)
            mctx.element(0, "typeNomenclature", TypeNomenclature.serializer(instance.JiBX_access_load_typeNomenclature_1_0()));
        if (instance.JiBX_access_load_groupeFoncGen_1_0() != null)
            mctx.element(0, "groupeFonctionnelGeneral", GroupeFonctionnelGeneral.serializer(instance.JiBX_access_load_groupeFoncGen_1_0()));
        if (instance.JiBX_access_load_groupeFoncDetail_1_0() != null)
            mctx.element(0, "groupeFonctionnelDetaille", GroupeFonctionnelDetaille.serializer(instance.JiBX_access_load_groupeFoncDetail_1_0()));
        mctx = mctx.element(0, "topCodageAffine", Convert.booleanToNumericSting(instance.JiBX_access_load_topCodageAffine_1_0()));
        // taux and tauxCRPCEN are read as primitive ints and serialized through
        // Utility.serializeInt, so they can never be absent.
        mctx = mctx.element(0, "taux", org.jibx.runtime.Utility.serializeInt(instance.JiBX_access_load_taux_1_0()));
        mctx = mctx.element(0, "tauxCRPCEN", org.jibx.runtime.Utility.serializeInt(instance.JiBX_access_load_tauxCrpcen_1_0()));
        mctx.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_216(EmetteurConfianceDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "numEmetPS", instance.JiBX_access_load_numEmetPs_1_0());
        mctx = mctx.element(0, "mailEmetConfiance", instance.JiBX_access_load_adrEmetConf_1_0());
        mctx.popObject();
    }
    
    /**
     * Writes each EmetteurConfianceDto wrapped in its own emetteurConfiance tag, and the list
     * itself gets no wrapper here. An empty list writes nothing, and any element that is not an
     * EmetteurConfianceDto fails the cast.
     */
    public static void JiBX_HTTPResponse_marshal_1_217(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            mctx.startTag(0, "emetteurConfiance");
            JiBX_HTTPResponse_marshal_1_216((EmetteurConfianceDto)obj_0, ctx);
            mctx.endTag(0, "emetteurConfiance");
        }
        mctx.popObject();
    }
    
    /**
     * Delegates to the list writer without checking for null, so a null emetteurs list fails when
     * it tries to iterate.
     */
    public static void JiBX_HTTPResponse_marshal_1_218(ListeEmetteurConfianceDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        JiBX_HTTPResponse_marshal_1_217((java.util.List)instance.JiBX_access_load_emetteurs_1_0(), ctx);
        mctx.popObject();
    }
    
    /**
     * Each OrgaDestDto is written through the marshaller registered in the context under the class
     * name, not by calling marshal_1_214 directly. That registered marshaller is responsible for
     * emitting the element tag.
     */
    public static void JiBX_HTTPResponse_marshal_1_219(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            ((org.jibx.runtime.IMarshaller)ctx.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto")).marshal((OrgaDestDto)obj_0, ctx);
        }
        mctx.popObject();
    }
    
    /**
     * As with the other list wrappers, a null organismes list is not guarded here.
     */
    public static void JiBX_HTTPResponse_marshal_1_220(ListeOrgaDestDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        JiBX_HTTPResponse_marshal_1_219((java.util.List)instance.JiBX_access_load_organismes_1_0(), ctx);
        mctx.popObject();
    }
    
    /**
     * Each Table1ForcageDto is written through the marshaller the context has registered for that
     * class.
     */
    public static void JiBX_HTTPResponse_marshal_1_221(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            ((org.jibx.runtime.IMarshaller)ctx.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto")).marshal((Table1ForcageDto)obj_0, ctx);
        }
        mctx.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_222(ListeTable1ForcageDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        JiBX_HTTPResponse_marshal_1_221((java.util.List)instance.JiBX_access_load_forcages_1_0(), ctx);
        mctx.popObject();
    }
    
    /**
     * This ConventionAmcDto layout has no idConvention element, unlike marshal_1_235.
     * idSignataire, typeAccord and topDesactivSTS are always written, and every other field only
     * when it is non-null.
     */
    public static void JiBX_HTTPResponse_marshal_1_223(ConventionAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "idSignataire", instance.JiBX_access_load_idSignataire_1_0());
        if (instance.JiBX_access_load_libSignataire_1_0() != null)
            mctx.element(0, "libSignataire", instance.JiBX_access_load_libSignataire_1_0());
        if (instance.JiBX_access_load_convGroupee_1_0() != null)
            mctx.element(0, "topConvGroupee", instance.JiBX_access_load_convGroupee_1_0());
        if (instance.JiBX_access_load_typeConv_1_0() != null)
            mctx.element(0, "typeConv", instance.JiBX_access_load_typeConv_1_0());
        if (instance.JiBX_access_load_critSecondaire_1_0() != null)
            mctx.element(0, "critSecondaire", instance.JiBX_access_load_critSecondaire_1_0());
        mctx = mctx.element(0, "typeAccord", instance.JiBX_access_load_typeAccord_1_0());
        if (instance.JiBX_access_load_numAmc_1_0() != null)
            mctx.element(0, "numAMC", instance.JiBX_access_load_numAmc_1_0());
        if (instance.JiBX_access_load_libAmc_1_0() != null)
            mctx.element(0, "libAMC", instance.JiBX_access_load_libAmc_1_0());
        // topDesactivSTS is written as loaded, with no Convert call, whereas ParamPsDto converts
        // its flag of the same name.
        mctx = mctx.element(0, "topDesactivSTS", instance.JiBX_access_load_desactivSts_1_0());
        if (instance.JiBX_access_load_aiguillageSts_1_0() != null)
            mctx.element(0, "aiguillageSTS", instance.JiBX_access_load_aiguillageSts_1_0());
        if (instance.JiBX_access_load_usageAttestPapier_1_0() != null)
            mctx.element(0, "topUsageAttestPapier", instance.JiBX_access_load_usageAttestPapier_1_0());
        if (instance.JiBX_access_load_dreAnnul_1_0() != null)
            mctx.element(0, "topDREAnnul", instance.JiBX_access_load_dreAnnul_1_0());
        if (instance.JiBX_access_load_dreRectif_1_0() != null)
            mctx.element(0, "topDRERectif", instance.JiBX_access_load_dreRectif_1_0());
        if (instance.JiBX_access_load_opReglement_1_0() != null)
            mctx.element(0, "opReglement", instance.JiBX_access_load_opReglement_1_0());
        if (instance.JiBX_access_load_codeRoutage_1_0() != null)
            mctx.element(0, "codeRoutage", instance.JiBX_access_load_codeRoutage_1_0());
        if (instance.JiBX_access_load_idHote_1_0() != null)
            mctx.element(0, "idHote", instance.JiBX_access_load_idHote_1_0());
        if (instance.JiBX_access_load_domaine_1_0() != null)
            mctx.element(0, "domaine", instance.JiBX_access_load_domaine_1_0());
        mctx.popObject();
    }
    
    /**
     * Each ConventionAmcDto is written through the marshaller registered for that class, which may
     * produce different output from marshal_1_235 or marshal_1_223.
     */
    public static void JiBX_HTTPResponse_marshal_1_224(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            ((org.jibx.runtime.IMarshaller)ctx.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto")).marshal((ConventionAmcDto)obj_0, ctx);
        }
        mctx.popObject();
    }
    
    /**
     * Writes the conventions list without a null guard.
     */
    public static void JiBX_HTTPResponse_marshal_1_225(ListeConventionAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        JiBX_HTTPResponse_marshal_1_224((java.util.List)instance.JiBX_access_load_conventions_1_0(), ctx);
        mctx.popObject();
    }
    
    /**
     * Writes a RegroupementAmcDto. numAMC and idSignataire are required, and the other fields are
     * written only when non-null.
     */
    public static void JiBX_HTTPResponse_marshal_1_226(RegroupementAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "numAMC", instance.JiBX_access_load_numAmc_1_0());
        if (instance.JiBX_access_load_libAmc_1_0() != null)
            mctx.element(0, "libAMC", instance.JiBX_access_load_libAmc_1_0());
        if (instance.JiBX_access_load_typeConv_1_0() != null)
            mctx.element(0, "typeConv", instance.JiBX_access_load_typeConv_1_0());
        if (instance.JiBX_access_load_libTypeConv_1_0() != null)
            mctx.element(0, "libTypeConv", instance.JiBX_access_load_libTypeConv_1_0());
        if (instance.JiBX_access_load_critSecondaire_1_0() != null)
            mctx.element(0, "critSecondaire", instance.JiBX_access_load_critSecondaire_1_0());
        mctx = mctx.element(0, "idSignataire", instance.JiBX_access_load_idSignataire_1_0());
        if (instance.JiBX_access_load_libSignataire_1_0() != null)
            mctx.element(0, "libSignataire", instance.JiBX_access_load_libSignataire_1_0());
        mctx.popObject();
    }
    
    /**
     * Each RegroupementAmcDto is written through the marshaller registered for that class.
     */
    public static void JiBX_HTTPResponse_marshal_1_227(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            ((org.jibx.runtime.IMarshaller)ctx.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto")).marshal((RegroupementAmcDto)obj_0, ctx);
        }
        mctx.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_228(ListeRegroupementAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        JiBX_HTTPResponse_marshal_1_227((java.util.List)instance.JiBX_access_load_regroupements_1_0(), ctx);
        mctx.popObject();
    }
    
    /**
     * Writes all four CorrespondanceAmcDto fields as required elements, with libAMC ahead of
     * numAMC.
     */
    public static void JiBX_HTTPResponse_marshal_1_229(CorrespondanceAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "libAMC", instance.JiBX_access_load_libAmc_1_0());
        mctx = mctx.element(0, "numAMC", instance.JiBX_access_load_numAmc_1_0());
        mctx = mctx.element(0, "codeAMO", instance.JiBX_access_load_codeAmo_1_0());
        mctx = mctx.element(0, "mutnum", instance.JiBX_access_load_mutnum_1_0());
        mctx.popObject();
    }
    
    /**
     * Each CorrespondanceAmcDto is written through the marshaller registered for that class.
     */
    public static void JiBX_HTTPResponse_marshal_1_230(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            ((org.jibx.runtime.IMarshaller)ctx.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto")).marshal((CorrespondanceAmcDto)obj_0, ctx);
        }
        mctx.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_231(ListeCorrespondanceAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        JiBX_HTTPResponse_marshal_1_230((java.util.List)instance.JiBX_access_load_correspondances_1_0(), ctx);
        mctx.popObject();
    }
    
    /**
     * cleLibelle is a primitive int serialized as the cleLibelleTaux element, and it is always
     * present.
     */
    public static void JiBX_HTTPResponse_marshal_1_232(Table50xDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "cleLibelleTaux", org.jibx.runtime.Utility.serializeInt(instance.JiBX_access_load_cleLibelle_1_0()));
        mctx = mctx.element(0, "libelle", instance.JiBX_access_load_libelle_1_0());
        mctx.popObject();
    }
    
    /**
     * Writes each Table50xDto wrapped in a libelleTaux tag.
     */
    public static void JiBX_HTTPResponse_marshal_1_233(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            mctx.startTag(0, "libelleTaux");
            JiBX_HTTPResponse_marshal_1_232((Table50xDto)obj_0, ctx);
            mctx.endTag(0, "libelleTaux");
        }
        mctx.popObject();
    }
    
    /**
     * Unlike the other list holders, this one checks for null. A null libelles list writes nothing
     * instead of failing.
     */
    public static void JiBX_HTTPResponse_marshal_1_234(ListeTable50xDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        java.util.List new_val = (java.util.List)instance.JiBX_access_load_libelles_1_0();
        if (new_val != null)
            JiBX_HTTPResponse_marshal_1_233(new_val, ctx);
        mctx.popObject();
    }
    
    /**
     * This layout is the same as marshal_1_223, with idConvention added first, serialized from the
     * int cleConvention. Any change to the shared fields needs to be made in both methods.
     */
    public static void JiBX_HTTPResponse_marshal_1_235(ConventionAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "idConvention", org.jibx.runtime.Utility.serializeInt(instance.JiBX_access_load_cleConvention_1_0()));
        mctx = mctx.element(0, "idSignataire", instance.JiBX_access_load_idSignataire_1_0());
        if (instance.JiBX_access_load_libSignataire_1_0() != null)
            mctx.element(0, "libSignataire", instance.JiBX_access_load_libSignataire_1_0());
        if (instance.JiBX_access_load_convGroupee_1_0() != null)
            mctx.element(0, "topConvGroupee", instance.JiBX_access_load_convGroupee_1_0());
        if (instance.JiBX_access_load_typeConv_1_0() != null)
            mctx.element(0, "typeConv", instance.JiBX_access_load_typeConv_1_0());
        if (instance.JiBX_access_load_critSecondaire_1_0() != null)
            mctx.element(0, "critSecondaire", instance.JiBX_access_load_critSecondaire_1_0());
        mctx = mctx.element(0, "typeAccord", instance.JiBX_access_load_typeAccord_1_0());
        if (instance.JiBX_access_load_numAmc_1_0() != null)
            mctx.element(0, "numAMC", instance.JiBX_access_load_numAmc_1_0());
        if (instance.JiBX_access_load_libAmc_1_0() != null)
            mctx.element(0, "libAMC", instance.JiBX_access_load_libAmc_1_0());
        mctx = mctx.element(0, "topDesactivSTS", instance.JiBX_access_load_desactivSts_1_0());
        if (instance.JiBX_access_load_aiguillageSts_1_0() != null)
            mctx.element(0, "aiguillageSTS", instance.JiBX_access_load_aiguillageSts_1_0());
        if (instance.JiBX_access_load_usageAttestPapier_1_0() != null)
            mctx.element(0, "topUsageAttestPapier", instance.JiBX_access_load_usageAttestPapier_1_0());
        if (instance.JiBX_access_load_dreAnnul_1_0() != null)
            mctx.element(0, "topDREAnnul", instance.JiBX_access_load_dreAnnul_1_0());
        if (instance.JiBX_access_load_dreRectif_1_0() != null)
            mctx.element(0, "topDRERectif", instance.JiBX_access_load_dreRectif_1_0());
        if (instance.JiBX_access_load_opReglement_1_0() != null)
            mctx.element(0, "opReglement", instance.JiBX_access_load_opReglement_1_0());
        if (instance.JiBX_access_load_codeRoutage_1_0() != null)
            mctx.element(0, "codeRoutage", instance.JiBX_access_load_codeRoutage_1_0());
        if (instance.JiBX_access_load_idHote_1_0() != null)
            mctx.element(0, "idHote", instance.JiBX_access_load_idHote_1_0());
        if (instance.JiBX_access_load_domaine_1_0() != null)
            mctx.element(0, "domaine", instance.JiBX_access_load_domaine_1_0());
        mctx.popObject();
    }
    
    /**
     * Writes each ConventionAmcDto inside a convention tag, using the marshal_1_235 layout that
     * includes idConvention.
     */
    public static void JiBX_HTTPResponse_marshal_1_236(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            mctx.startTag(0, "convention");
            JiBX_HTTPResponse_marshal_1_235((ConventionAmcDto)obj_0, ctx);
            mctx.endTag(0, "convention");
        }
        mctx.popObject();
    }
    
    /**
     * A search result writes its conventions through marshal_1_236, without a null guard on the
     * list.
     */
    public static void JiBX_HTTPResponse_marshal_1_237(RechercheConventionAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        JiBX_HTTPResponse_marshal_1_236((java.util.List)instance.JiBX_access_load_conventions_1_0(), ctx);
        mctx.popObject();
    }
    
}
