package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.dto.referentiel.EmetteurConfianceDto;
import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamScorDto;
import com.welnovia.areafse.commons.dto.scor.ExtractionScorDto;
import com.welnovia.areafse.commons.dto.scor.ScorDossierDto;
import com.welnovia.areafse.commons.enums.CodeRegion2016;
import com.welnovia.areafse.commons.enums.EtatScorDossier;
import com.welnovia.areafse.commons.enums.ModeActivationSCOR;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.TypeDestinataireArlSCOR;
import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.misc.ListFactory;
import com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto;
import com.welnovia.areafse.commons.util.Convert;
import com.welnovia.areafse.commons.util.DateUtil;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static JiBX binding helpers for the ExtractScor and HTTPResponse mappings. Each unmarshal method
 * reads child elements in a fixed order, so the XML order must match the order of the store calls,
 * or parsing fails on the first unexpected element.
 */
public abstract class JiBX_CriteresAdrMungeAdapter {
    
    /**
     * Reuses the given instance when there is one. Otherwise a new empty dossier is created. The
     * other newinstance methods follow the same rule.
     */
    public static ScorDossierDto JiBX_ExtractScor_JSF_newinstance_1_278(ScorDossierDto a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = new ScorDossierDto();
        }
        return a_;
    }
    
    public static boolean JiBX_ExtractScor_JSF_test_1_278(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.scor.ScorPjDto").isPresent(ctx);
    }
    
    /**
     * New attachment lists come from ListFactory so that the list type matches the rest of the
     * code.
     */
    public static List JiBX_ExtractScor_JSF_newinstance_1_279(List a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = ListFactory.listeScorPjListFactory();
        }
        return a_;
    }
    
    /**
     * Reads attachments until the next element is not a ScorPjDto. Elements are appended to the
     * list given, so a list loaded from the target object keeps its earlier entries.
     */
    public static List JiBX_ExtractScor_JSF_unmarshal_1_279(List a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(a_);
        while (ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.scor.ScorPjDto").isPresent(ctx)) {
            a_.add(ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.scor.ScorPjDto").unmarshal(null, ctx));
        }
        ctx.popObject();
        return a_;
    }
    
    public static ScorDossierDto JiBX_ExtractScor_JSF_unmarshal_1_280(ScorDossierDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        try {
            ctx.pushTrackedObject(a_);
            tvalue_ = ctx.parseElementText(null, "numFacture");
            a_.JiBX_access_store_numFacture_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "dateFacture");
            a_.JiBX_access_store_dateFact_1_0(tvalue_);
            int ivalue_ = ctx.parseElementInt(null, "index");
            a_.JiBX_access_store_index_1_0(ivalue_);
            tvalue_ = ctx.parseElementText(null, "reference", null);
            a_.JiBX_access_store_reference_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "etatDossier");
            a_.JiBX_access_store_etat_1_0(tvalue_==null ? null : EtatScorDossier.valueOf(tvalue_));
            tvalue_ = ctx.parseElementText(null, "dateHeureEtatDossier");
            a_.JiBX_access_store_dateEtat_1_0(tvalue_==null ? null : DateUtil.parserAAAAMMJJHHmmss(tvalue_));
            tvalue_ = ctx.parseElementText(null, "diagnostic", null);
            a_.JiBX_access_store_diagnostic_1_0(tvalue_);
            // The attachment list is read only when a ScorPjDto element comes next. When none is
            // present the stored list becomes null rather than empty, and any list already held by
            // the dossier is dropped.
            a_.JiBX_access_store_listePj_1_0(!JiBX_ExtractScor_JSF_test_1_278(ctx) ? null : JiBX_ExtractScor_JSF_unmarshal_1_279(JiBX_ExtractScor_JSF_newinstance_1_279(a_.JiBX_access_load_listePj_1_0(), ctx), ctx));
            ctx.popObject();
            return a_;
        } catch (FormatDateInvalideException e) {
            // A badly formatted date is rethrown as a JiBXException that carries the parser
            // position, so callers only need to handle the JiBX type.
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }
    
    public static List JiBX_ExtractScor_JSF_unmarshal_1_281(List a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(a_);
        // Consumes consecutive dossier elements. Zero occurrences leave the list unchanged and are
        // not an error.
        while (ctx.isAt(null, "dossier")) {
            ctx.parsePastStartTag(null, "dossier");
            // Each dossier is always created fresh, with null passed in, so no state carries over
            // between siblings.
            ScorDossierDto e_ = JiBX_ExtractScor_JSF_newinstance_1_278(null, ctx);
            e_ = JiBX_ExtractScor_JSF_unmarshal_1_280(e_, ctx);
            ctx.parsePastCurrentEndTag(null, "dossier");
            a_.add(e_);
        }
        ctx.popObject();
        return a_;
    }
    
    public static ExtractionScorDto JiBX_ExtractScor_JSF_unmarshal_1_282(ExtractionScorDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        try {
            ctx.pushTrackedObject(a_);
            tvalue_ = ctx.parseElementText(null, "dateHeureGeneration");
            a_.JiBX_access_store_dateGeneration_1_0(tvalue_==null ? null : DateUtil.parserAAAAMMJJHHmmss(tvalue_));
            // Same rule for the dossier list: if no dossier follows the generation date,
            // listeDossier is stored as null, not as an empty list.
            a_.JiBX_access_store_listeDossier_1_0(!JiBX_ExtractScor_JSF_test_1_276(ctx) ? null : JiBX_ExtractScor_JSF_unmarshal_1_281(JiBX_ExtractScor_JSF_newinstance_1_277(a_.JiBX_access_load_listeDossier_1_0(), ctx), ctx));
            ctx.popObject();
            return a_;
        } catch (FormatDateInvalideException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }
    
    public static void JiBX_ExtractScor_JSF_marshal_1_282(ScorDossierDto a_, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(a_);
        ctx.element(0, "numFacture", a_.JiBX_access_load_numFacture_1_0());
        ctx.element(0, "dateFacture", a_.JiBX_access_load_dateFact_1_0());
        ctx.element(0, "index", Utility.serializeInt(a_.JiBX_access_load_index_1_0()));
        // reference and diagnostic are written only when non-null. This mirrors their optional
        // parsing, so a round trip keeps them absent.
        if (a_.JiBX_access_load_reference_1_0() != null) {
            ctx.element(0, "reference", a_.JiBX_access_load_reference_1_0());
        }
        // etatDossier and dateHeureEtatDossier are always written. Their null handling depends on
        // the serializer and formatter.
        ctx.element(0, "etatDossier", EtatScorDossier.serializer(a_.JiBX_access_load_etat_1_0()));
        ctx.element(0, "dateHeureEtatDossier", DateUtil.formaterAAAAMMJJHHmmss(a_.JiBX_access_load_dateEtat_1_0()));
        if (a_.JiBX_access_load_diagnostic_1_0() != null) {
            ctx.element(0, "diagnostic", a_.JiBX_access_load_diagnostic_1_0());
        }
        List ivalue_ = a_.JiBX_access_load_listePj_1_0();
        if (ivalue_ != null) {
            // Attachments are written through the HTTPResponse list marshaller. Nothing is emitted
            // for a null list, which matches the null produced on reading.
            JiBX_HTTPResponse_marshal_1_252(ivalue_, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_ExtractScor_JSF_marshal_1_283(List a_, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(a_);
        Iterator iter_ = a_.iterator();
        while (iter_.hasNext()) {
            ScorDossierDto c_ = (ScorDossierDto)iter_.next();
            // Each dossier is wrapped in its own start and end tag. The nested marshal call writes
            // only the child elements.
            ctx.startTag(0, "dossier");
            JiBX_ExtractScor_JSF_marshal_1_282(c_, ctx);
            ctx.endTag(0, "dossier");
        }
        ctx.popObject();
    }
    
    public static void JiBX_ExtractScor_JSF_marshal_1_284(ExtractionScorDto a_, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(a_);
        ctx.element(0, "dateHeureGeneration", DateUtil.formaterAAAAMMJJHHmmss(a_.JiBX_access_load_dateGeneration_1_0()));
        List ivalue_ = a_.JiBX_access_load_listeDossier_1_0();
        // A null dossier list produces no dossier elements, so it reads back as null.
        if (ivalue_ != null) {
            JiBX_ExtractScor_JSF_marshal_1_283(ivalue_, ctx);
        }
        ctx.popObject();
    }
    
    public static boolean JiBX_ExtractScor_JSF_test_1_284(UnmarshallingContext ctx)
        throws JiBXException
    {
        // True when the next element could start a dossier body: any of its fields or an
        // attachment. Keep this list in step with the element names read in the dossier unmarshal
        // method.
        return ctx.isAt(null, "numFacture") || ctx.isAt(null, "dateFacture") ||
            ctx.isAt(null, "index") || ctx.isAt(null, "reference") ||
            ctx.isAt(null, "etatDossier") || ctx.isAt(null, "dateHeureEtatDossier") ||
            ctx.isAt(null, "diagnostic") || JiBX_ExtractScor_JSF_test_1_278(ctx);
    }
    
    public static ParamPsDto JiBX_HTTPResponse_JSF_newinstance_1_284(ParamPsDto a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = new ParamPsDto();
        }
        return a_;
    }
    
    public static ParamEmetDto JiBX_HTTPResponse_JSF_newinstance_1_285(ParamEmetDto a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = new ParamEmetDto();
        }
        return a_;
    }
    
    public static ParamEmetDto JiBX_HTTPResponse_JSF_unmarshal_1_285(ParamEmetDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        try {
            ctx.pushTrackedObject(a_);
            tvalue_ = ctx.parseElementText(null, "typeEmet");
            a_.JiBX_access_store_typeEmet_1_0(tvalue_==null ? null : TypeEmetteur.deserializer(tvalue_));
            tvalue_ = ctx.parseElementText(null, "numEmet");
            a_.JiBX_access_store_numEmet_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "mailFact");
            a_.JiBX_access_store_balFact_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "urlSMTP");
            a_.JiBX_access_store_smtpUrl_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "portSMTP", null);
            // portSMTP is optional. When absent it stays null, and non-numeric text fails with
            // NumberFormatException rather than the wrapped JiBX error.
            a_.JiBX_access_store_smtpPort_1_0(tvalue_==null ? null : new Integer(tvalue_));
            // sslSMTP defaults to false when absent. authSMTP just below has no default and is
            // required.
            boolean ivalue_ = ctx.parseElementBoolean(null, "sslSMTP", false);
            a_.JiBX_access_store_smtpSSL_1_0(ivalue_);
            boolean jvalue_ = ctx.parseElementBoolean(null, "authSMTP");
            a_.JiBX_access_store_smtpAuth_1_0(jvalue_);
            tvalue_ = ctx.parseElementText(null, "loginSMTP", null);
            a_.JiBX_access_store_smtpLogin_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "passSMTP", null);
            a_.JiBX_access_store_smtpPass_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "urlPOP3");
            a_.JiBX_access_store_pop3Url_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "portPOP3", null);
            a_.JiBX_access_store_pop3Port_1_0(tvalue_==null ? null : new Integer(tvalue_));
            tvalue_ = ctx.parseElementText(null, "loginPOP3");
            a_.JiBX_access_store_pop3Login_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "passPOP3");
            a_.JiBX_access_store_pop3Pass_1_0(tvalue_);
            boolean kvalue_ = ctx.parseElementBoolean(null, "topCompression");
            a_.JiBX_access_store_compression_1_0(kvalue_);
            boolean lvalue_ = ctx.parseElementBoolean(null, "topChiffrement");
            a_.JiBX_access_store_chiffrement_1_0(lvalue_);
            ctx.popObject();
            return a_;
        } catch (ValeurChampInterditeException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }
    
    public static ParamEmetDto JiBX_HTTPResponse_JSF_unmarshal_1_286(ParamEmetDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(a_);
        boolean ivalue_ = ctx.parseElementBoolean(null, "topSupprimerNonSV");
        a_.JiBX_access_store_supprimerNonSV_1_0(ivalue_);
        ctx.popObject();
        return a_;
    }
    
    public static ParamEmetDto JiBX_HTTPResponse_JSF_unmarshal_1_287(ParamEmetDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        try {
            ctx.pushTrackedObject(a_);
            tvalue_ = ctx.parseElementText(null, "modeFonc");
            a_.JiBX_access_store_modeFonc_1_0(tvalue_==null ? null : ModeFonctionnement.deserializer(tvalue_));
            tvalue_ = ctx.parseElementText(null, "numOCT", null);
            a_.JiBX_access_store_octNumDest_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "typeDestOCT", null);
            a_.JiBX_access_store_octTypeDest_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "appliOCT", null);
            a_.JiBX_access_store_octAppli_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "balOCT", null);
            a_.JiBX_access_store_octBalFact_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "topFSEEnrichieOCT", null);
            a_.JiBX_access_store_octFseEnrichie_1_0(tvalue_==null ? null : Convert.booleanFromSting(tvalue_));
            ctx.popObject();
            return a_;
        } catch (ValeurChampInterditeException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }
    
    public static boolean JiBX_HTTPResponse_JSF_test_1_287(UnmarshallingContext ctx)
        throws JiBXException
    {
        // This must name every element that ParamScorDto reads, or a block that starts with an
        // unlisted element would be skipped as absent.
        return ctx.isAt(null, "modeSCOR") || ctx.isAt(null, "typeDestinaireARLSCOR") ||
            ctx.isAt(null, "codeRegionSCOR") || ctx.isAt(null, "tailleMaxPDFSCOR") ||
            ctx.isAt(null, "tailleMaxLotSCOR");
    }
    
    public static ParamScorDto JiBX_HTTPResponse_JSF_newinstance_1_287(ParamScorDto a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = new ParamScorDto();
        }
        return a_;
    }
    
    public static ParamScorDto JiBX_HTTPResponse_JSF_unmarshal_1_288(ParamScorDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        try {
            ctx.pushTrackedObject(a_);
            tvalue_ = ctx.parseElementText(null, "modeSCOR");
            a_.JiBX_access_store_mode_1_0(tvalue_==null ? null : ModeActivationSCOR.deserializer(tvalue_));
            tvalue_ = ctx.parseElementText(null, "typeDestinaireARLSCOR");
            a_.JiBX_access_store_typeDestArl_1_0(tvalue_==null ? null : TypeDestinataireArlSCOR.deserializer(tvalue_));
            tvalue_ = ctx.parseElementText(null, "codeRegionSCOR");
            a_.JiBX_access_store_codeRegion_1_0(tvalue_==null ? null : CodeRegion2016.deserializer(tvalue_));
            tvalue_ = ctx.parseElementText(null, "tailleMaxPDFSCOR", null);
            // Both SCOR size limits are optional and stay null when absent; there is no default
            // size.
            a_.JiBX_access_store_tailleMaxPdf_1_0(tvalue_==null ? null : new Integer(tvalue_));
            tvalue_ = ctx.parseElementText(null, "tailleMaxLotSCOR", null);
            a_.JiBX_access_store_tailleMaxLot_1_0(tvalue_==null ? null : new Integer(tvalue_));
            ctx.popObject();
            return a_;
        } catch (ValeurChampInterditeException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }
    
    public static ParamPsDto JiBX_HTTPResponse_JSF_unmarshal_1_289(ParamPsDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        ctx.pushTrackedObject(a_);
        tvalue_ = ctx.parseElementText(null, "numIdentFact");
        a_.JiBX_access_store_idFact_1_0(tvalue_);
        tvalue_ = ctx.parseElementText(null, "codeSpec");
        a_.JiBX_access_store_codeSpec_1_0(tvalue_);
        // paramEmet is filled in three passes, here and at the two later calls. Each pass reloads
        // the current paramEmet and passes it back in, so later passes add fields to the same
        // object instead of replacing it. The passes must stay in this order because their
        // elements are interleaved with the ParamPsDto elements in the XML.
        a_.JiBX_access_store_paramEmet_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_285(JiBX_HTTPResponse_JSF_newinstance_1_285(a_.JiBX_access_load_paramEmet_1_0(), ctx), ctx));
        boolean ivalue_ = ctx.parseElementBoolean(null, "topAffichDiagSTS");
        a_.JiBX_access_store_stsAffichDiag_1_0(ivalue_);
        boolean jvalue_ = ctx.parseElementBoolean(null, "topDesactivSTS");
        a_.JiBX_access_store_topDesactivSts_1_0(jvalue_);
        a_.JiBX_access_store_paramEmet_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_286(JiBX_HTTPResponse_JSF_newinstance_1_285(a_.JiBX_access_load_paramEmet_1_0(), ctx), ctx));
        tvalue_ = ctx.parseElementText(null, "nbMaxFseParLot", null);
        a_.JiBX_access_store_nbMaxFseParLot_1_0(tvalue_==null ? null : new Integer(tvalue_));
        tvalue_ = ctx.parseElementText(null, "topADR", null);
        // topADR and the silent-update flag are nullable Booleans, so absence stays distinct from
        // false.
        a_.JiBX_access_store_topAdr_1_0(tvalue_==null ? null : Utility.deserializeBoolean(tvalue_));
        tvalue_ = ctx.parseElementText(null, "topMajSilencieuseConventions", null);
        a_.JiBX_access_store_topMajSilencieuseConventions_1_0(tvalue_==null ? null : Utility.deserializeBoolean(tvalue_));
        a_.JiBX_access_store_paramEmet_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_287(JiBX_HTTPResponse_JSF_newinstance_1_285(a_.JiBX_access_load_paramEmet_1_0(), ctx), ctx));
        // paramScor is built only when one of the SCOR elements is present. Otherwise it is set to
        // null, even when all SCOR elements inside it would be optional.
        a_.JiBX_access_store_paramScor_1_0(!JiBX_HTTPResponse_JSF_test_1_287(ctx) ? null : JiBX_HTTPResponse_JSF_unmarshal_1_288(JiBX_HTTPResponse_JSF_newinstance_1_287(a_.JiBX_access_load_paramScor_1_0(), ctx), ctx));
        ctx.popObject();
        return a_;
    }
    
    public static OrgaDestDto JiBX_HTTPResponse_JSF_newinstance_1_289(OrgaDestDto a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = new OrgaDestDto();
        }
        return a_;
    }
    
    public static OrgaDestDto JiBX_HTTPResponse_JSF_unmarshal_1_290(OrgaDestDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        ctx.pushTrackedObject(a_);
        tvalue_ = ctx.parseElementText(null, "regime");
        a_.JiBX_access_store_grandRegime_1_0(tvalue_);
        tvalue_ = ctx.parseElementText(null, "caisseGest");
        a_.JiBX_access_store_caisseGestion_1_0(tvalue_);
        tvalue_ = ctx.parseElementText(null, "centreGest");
        a_.JiBX_access_store_centreGestion_1_0(tvalue_);
        tvalue_ = ctx.parseElementText(null, "libelle");
        a_.JiBX_access_store_libelle_1_0(tvalue_);
        tvalue_ = ctx.parseElementText(null, "numOrgaDest");
        a_.JiBX_access_store_orgaDest_1_0(tvalue_);
        tvalue_ = ctx.parseElementText(null, "centreInfo");
        a_.JiBX_access_store_centreInfo_1_0(tvalue_);
        ctx.popObject();
        return a_;
    }
    
    public static ListeEmetteurConfianceDto JiBX_HTTPResponse_JSF_newinstance_1_290(ListeEmetteurConfianceDto a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = new ListeEmetteurConfianceDto();
        }
        return a_;
    }
    
    public static List JiBX_HTTPResponse_JSF_newinstance_1_291(List a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = ListFactory.emetteurConfianceDtoListFactory();
        }
        return a_;
    }
    
    public static EmetteurConfianceDto JiBX_HTTPResponse_JSF_newinstance_1_292(EmetteurConfianceDto a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = new EmetteurConfianceDto();
        }
        return a_;
    }
    
    public static EmetteurConfianceDto JiBX_HTTPResponse_JSF_unmarshal_1_292(EmetteurConfianceDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        ctx.pushTrackedObject(a_);
        tvalue_ = ctx.parseElementText(null, "numEmetPS");
        a_.JiBX_access_store_numEmetPs_1_0(tvalue_);
        tvalue_ = ctx.parseElementText(null, "mailEmetConfiance");
        a_.JiBX_access_store_adrEmetConf_1_0(tvalue_);
        ctx.popObject();
        return a_;
    }
    
    public static List JiBX_HTTPResponse_JSF_unmarshal_1_293(List a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(a_);
        // Zero or more emetteurConfiance elements are accepted. Each one gets a fresh DTO, so
        // entries never share state.
        while (ctx.isAt(null, "emetteurConfiance")) {
            ctx.parsePastStartTag(null, "emetteurConfiance");
            EmetteurConfianceDto e_ = JiBX_HTTPResponse_JSF_newinstance_1_292(null, ctx);
            e_ = JiBX_HTTPResponse_JSF_unmarshal_1_292(e_, ctx);
            ctx.parsePastCurrentEndTag(null, "emetteurConfiance");
            a_.add(e_);
        }
        ctx.popObject();
        return a_;
    }
    
    public static ListeEmetteurConfianceDto JiBX_HTTPResponse_JSF_unmarshal_1_294(ListeEmetteurConfianceDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(a_);
        // Unlike the optional lists above, the emetteur list is always set: an absent sequence
        // gives the existing or factory list, never null.
        a_.JiBX_access_store_emetteurs_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_293(JiBX_HTTPResponse_JSF_newinstance_1_291(a_.JiBX_access_load_emetteurs_1_0(), ctx), ctx));
        ctx.popObject();
        return a_;
    }
    
}
