package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.dto.facture.Executant;
import com.welnovia.areafse.commons.dto.facture.InfoPrestation;
import com.welnovia.areafse.commons.dto.facture.Lpp;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG;
import com.welnovia.areafse.commons.dto.facture.Pec;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.PrestationFR;
import com.welnovia.areafse.commons.dto.facture.TotalFacture;
import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamScorDto;
import com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC;
import com.welnovia.areafse.commons.enums.CodeRegion2016;
import com.welnovia.areafse.commons.enums.ComplementPrestation;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.ModeActivationSCOR;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.OriginePrestation;
import com.welnovia.areafse.commons.enums.QualificatifDepense;
import com.welnovia.areafse.commons.enums.TypeDestinataireArlSCOR;
import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypePrestation;
import com.welnovia.areafse.commons.enums.TypePrestationLpp;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.misc.PossibiliteDreAnnulation;
import com.welnovia.areafse.commons.util.Convert;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static JiBX binding helpers that read and write the ADR criteria DTOs. Each unmarshal method
 * fills the target it is given and returns it, and each marshal method writes one element per
 * field in a fixed order. That order has to match the element sequence of the bound XML.
 */
public abstract class JiBX_CriteresAdrMungeAdapter {

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static InfoPrestation JiBX_InfoPresta_unmarshal_1_205(InfoPrestation target,
            UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            // Elements are read strictly in the order below, since each parse call expects the
            // named element at the current position. Calls given a null default are optional and
            // yield null when absent. Calls without a default fail if the element is missing.
            String originePresta = ctx.parseElementText(null, "originePresta");
            target.JiBX_access_store_originePresta_1_0(originePresta == null ? null
                    : OriginePrestation.deserializer(originePresta));
            // A required text element is stored as given. No date format is checked at this point.
            target.JiBX_access_store_dateExec_1_0(ctx.parseElementText(null, "dateExec"));
            // topDomicile is stored through the lieuExec accessor as a boolean. The element is
            // required here.
            target.JiBX_access_store_lieuExec_1_0(ctx.parseElementBoolean(null, "topDomicile"));
            target.JiBX_access_store_codePresta_1_0(ctx.parseElementText(null, "codePresta"));
            String complPresta = ctx.parseElementText(null, "complPresta", null);
            target.JiBX_access_store_complPresta_1_0(
                    complPresta == null ? null
                    : ComplementPrestation.deserializer(complPresta));
            target.JiBX_access_store_mtHono_1_0(ctx.parseElementInt(null, "montantHonoraires"));
            String qualifDepense = ctx.parseElementText(null, "qualifDepense", null);
            target.JiBX_access_store_qualDep_1_0(qualifDepense == null ? null
                    : QualificatifDepense.deserializer(qualifDepense));
            // Optional numeric elements become Integer only when present. Non-numeric text throws
            // NumberFormatException, which the catch below does not wrap.
            String coeff = ctx.parseElementText(null, "coeff", null);
            target.JiBX_access_store_coeff_1_0(
                    coeff == null ? null
                    : new Integer(coeff));
            String quantite = ctx.parseElementText(null, "quantite", null);
            target.JiBX_access_store_quantite_1_0(
                    quantite == null ? null
                    : new Integer(quantite));
            String prixUnit = ctx.parseElementText(null, "prixUnit");
            target.JiBX_access_store_prixUnit_1_0(
                    prixUnit == null ? null
                    : new Integer(prixUnit));
            String taux = ctx.parseElementText(null, "tauxRemboursementAMO", null);
            target.JiBX_access_store_taux_1_0(
                    taux == null ? null
                    : new Integer(taux));
            String mtRembAmo = ctx.parseElementText(null, "montantRemboursementAMO", null);
            target.JiBX_access_store_mtRembAmo_1_0(
                    mtRembAmo == null ? null
                    : new Integer(mtRembAmo));
            String mtTheoAmc = ctx.parseElementText(null, "montantRemboursementAMC", null);
            target.JiBX_access_store_mtTheoAmc_1_0(
                    mtTheoAmc == null ? null
                    : new Integer(mtTheoAmc));
            String typePresta = ctx.parseElementText(null, "typePresta", null);
            target.JiBX_access_store_typePresta_1_0(
                    typePresta == null ? null
                    : TypePrestation.deserializer(typePresta));
            String typeNomenclature = ctx.parseElementText(null, "typeNomenclature", null);
            target.JiBX_access_store_typeNomenclature_1_0(
                    typeNomenclature == null ? null
                    : TypeNomenclature.deserializer(typeNomenclature));
            String groupeFoncGen = ctx.parseElementText(null, "groupeFonctionnelGeneral", null);
            target.JiBX_access_store_groupeFoncGen_1_0(
                    groupeFoncGen == null ? null
                    : GroupeFonctionnelGeneral.deserializer(groupeFoncGen));
            String groupeFoncDet = ctx.parseElementText(null, "groupeFonctionnelDetaille", null);
            target.JiBX_access_store_groupeFoncDet_1_0(
                    groupeFoncDet == null ? null
                    : GroupeFonctionnelDetaille.deserializer(groupeFoncDet));
            String topForcageAttribut = ctx.parseElementText(null, "topForcageAttribut", null);
            // Flags go through Convert.booleanFromSting only when present, so an absent flag stays
            // null rather than false.
            target.JiBX_access_store_topForcageAttribut_1_0(
                    topForcageAttribut == null ? null
                    : Convert.booleanFromSting(topForcageAttribut));
            String topForcagePlafond = ctx.parseElementText(null, "topForcagePlafond", null);
            target.JiBX_access_store_topForcagePlafond_1_0(
                    topForcagePlafond == null ? null
                    : Convert.booleanFromSting(topForcagePlafond));
            // The tracked object is popped before verification. A failed check is therefore
            // reported with the parser position just after the last element read.
            ctx.popObject();
            
            // Structural verification runs only after every field is set, so rules that span
            // several fields see the complete object.
            target.verifierStructure();
            return target;
        }
        catch (ValeurChampInterditeException  | StructureIncorrecteException e) {
            // Validation exceptions from the DTO are wrapped with the parser position, so callers
            // only handle JiBXException.
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static Lpp JiBX_Lpp_unmarshal_1_205(Lpp target,
            UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            target.JiBX_access_store_idLpp_1_0(ctx.parseElementText(null, "idLPP", null));
            target.JiBX_access_store_codeLpp_1_0(ctx.parseElementText(null, "codeLPP", null));
            String typePrestaLpp = ctx.parseElementText(null, "typePrestaLPP");
            target.JiBX_access_store_typePrestaLpp_1_0(typePrestaLpp == null ? null
                    : TypePrestationLpp.deserializer(typePrestaLpp));
            target.JiBX_access_store_siretFabricant_1_0(ctx.parseElementText(null, "siretFabricant", null));
            // dateDebut is required while dateFin is optional, so an open-ended period has a null
            // end date.
            target.JiBX_access_store_dateDebut_1_0(ctx.parseElementText(null, "dateDebut"));
            target.JiBX_access_store_dateFin_1_0(ctx.parseElementText(null, "dateFin", null));
            target.JiBX_access_store_tarifLpp_1_0(ctx.parseElementInt(null, "tarifLPP"));
            // nbUnites is parsed as a short. A value outside the short range makes the parse fail.
            target.JiBX_access_store_nbUnites_1_0(ctx.parseElementShort(null, "nbUnites"));
            target.JiBX_access_store_prixUnitairePublicLpp_1_0(ctx.parseElementInt(null, "prixUnitairePublicLPP"));
            target.JiBX_access_store_mtTotalLpp_1_0(ctx.parseElementInt(null, "mtTotalLPP"));
            target.JiBX_access_store_mtTotalTtc_1_0(ctx.parseElementInt(null, "mtTotalTTC"));
            String prixUnitaireReglemente = ctx.parseElementText(null, "prixUnitaireReglemente", null);
            target.JiBX_access_store_prixUnitaireReglemente_1_0(
                    prixUnitaireReglemente == null ? null
                    : new Integer(prixUnitaireReglemente));
            ctx.popObject();
            
            target.verifierStructure();
            return target;
        }
        catch (ValeurChampInterditeException  | StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static NatureAssuranceAT JiBX_NatureAssurance_unmarshal_1_205(NatureAssuranceAT target,
            UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            target.JiBX_access_store_orgaAt_2_0(ctx.parseElementText(null, "orgaAT"));
            target.JiBX_access_store_dateAt_2_0(ctx.parseElementText(null, "dateAT"));
            target.JiBX_access_store_numAt_2_0(ctx.parseElementText(null, "numAT", null));
            String pecArmateur = ctx.parseElementText(null, "topPECArmateur", null);
            target.JiBX_access_store_pecArmateur_2_0(pecArmateur == null ? null
                    : Convert.booleanFromSting(pecArmateur));
            target.JiBX_access_store_topPresentationFAT_2_0(ctx.parseElementBoolean(null, "topPresentationFAT"));
            target.JiBX_access_store_topPresenceOrgaATSupportHorsCV_2_0(ctx.parseElementBoolean(null, "topPresenceOrgaATSupportHorsCV"));
            String mtAPIAS = ctx.parseElementText(null, "mtAPIAS", null);
            target.JiBX_access_store_mtAPIAS_2_0(
                    mtAPIAS == null ? null
                    : new Integer(mtAPIAS));
            ctx.popObject();
            
            target.verifierStructure();
            return target;
        }
        catch (ValeurChampInterditeException  | StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static NatureAssuranceSMG JiBX_NatureAssurance_unmarshal_1_206(NatureAssuranceSMG target,
            UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            String totalPEC = ctx.parseElementText(null, "totalPEC", null);
            target.JiBX_access_store_mtTotalPEC_2_0(
                    totalPEC == null ? null
                    : new Integer(totalPEC));
            ctx.popObject();
            
            target.verifierStructure();
            return target;
        }
        catch (StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static Pec JiBX_PEC_unmarshal_1_206(Pec target,
            UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            target.JiBX_access_store_reference_1_0(ctx.parseElementText(null, "refPEC"));
            String montantAVentiler = ctx.parseElementText(null, "montantPECAVentiler", null);
            target.JiBX_access_store_montantAVentiler_1_0(
                    montantAVentiler == null ? null
                    : new Integer(montantAVentiler));
            ctx.popObject();
            
            target.verifierStructure();
            return target;
        }
        catch (StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }

    public static void JiBX_PossibiliteDREAnnulation_marshal_1_206(PossibiliteDreAnnulation src, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(src);
        // The flag is written as a numeric string through Convert.booleanToNumericSting, not as
        // true or false.
        ctx.element(0, "topPossibiliteDREAnnulation", Convert.booleanToNumericSting(src.JiBX_access_load_topPossibiliteDREAnnulation_1_0()));
        ctx.popObject();
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static Prestation JiBX_Prestation_unmarshal_1_206(Prestation target,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(target);
        target.JiBX_access_store_idPrestation_1_0(ctx.parseElementText(null, "idPrestation", null));
        // The infoPresta child is unmarshalled in place, and its own structural check runs before
        // the result is stored on the prestation. This method itself has no try block because it
        // calls no verification.
        target.JiBX_access_store_infoPresta_1_0(JiBX_InfoPresta_unmarshal_1_205(JiBX_Facture_newinstance_1_152(target.JiBX_access_load_infoPresta_1_0(), ctx), ctx));
        ctx.popObject();
        return target;
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static List JiBX_Prestation_unmarshal_1_207(List target,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(target);
        // Reads consecutive LPP elements until the next element is something else. Zero LPP
        // elements leave the list unchanged. Each element is appended, so duplicates are kept in
        // document order.
        while(true) {
            if (((IUnmarshallingContext)ctx).isAt(null, "LPP")) {
                ctx.parsePastStartTag(null, "LPP");
                // A fresh Lpp is built for each element by passing null instead of an existing
                // instance. Lpp.verifierStructure runs on each one, and a failure there surfaces
                // as a JiBXException.
                Lpp lpp = JiBX_Lpp_unmarshal_1_205(JiBX_Facture_newinstance_1_159(null, ctx), ctx);
                ctx.parsePastCurrentEndTag(null, "LPP");
                target.add(lpp);
            } else {
                break;
            }
        }
        ctx.popObject();
        return target;
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static PrestationFR JiBX_Prestation_unmarshal_1_208(PrestationFR target,
            UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            // The common Prestation fields (idPrestation, infoPresta) are read first through the
            // parent unmarshaller, which pushes and pops its own tracked object. The FR-specific
            // elements are then expected right after them in the input.
            JiBX_Prestation_unmarshal_1_206(target, ctx);
            // Each optional sub-structure is parsed only when its test method reports the element
            // at the current position. Otherwise the field is set to null, so any value already on
            // the target is cleared.
            target.JiBX_access_store_etm_2_0(!JiBX_Facture_test_1_154(ctx) ? null :
                JiBX_Facture_unmarshal_1_155(JiBX_Facture_newinstance_1_155(target.JiBX_access_load_etm_2_0(), ctx), ctx));
            target.JiBX_access_store_ep_2_0(!JiBX_EntentePrealable_test_1_141(ctx) ? null :
                JiBX_EntentePrealable_unmarshal_1_141(JiBX_EntentePrealable_newinstance_1_141(target.JiBX_access_load_ep_2_0(), ctx), ctx));
            target.JiBX_access_store_filiereSoins_2_0(!JiBX_Facture_test_1_156(ctx) ? null :
                JiBX_Facture_unmarshal_1_156(JiBX_Facture_newinstance_1_156(target.JiBX_access_load_filiereSoins_2_0(), ctx), ctx));
            target.JiBX_access_store_prevCommAmoAmc_2_0(!JiBX_Facture_test_1_157(ctx) ? null :
                JiBX_Facture_unmarshal_1_157(JiBX_Facture_newinstance_1_157(target.JiBX_access_load_prevCommAmoAmc_2_0(), ctx), ctx));
            String plafondCMU = ctx.parseElementText(null, "plafondCMU", null);
            target.JiBX_access_store_plafondCMU_2_0(plafondCMU == null ? null :
                new Integer(plafondCMU));
            String topGenererSupplementAT = ctx.parseElementText(null, "topGenererSupplementAT", null);
            target.JiBX_access_store_topGenererSupplementAT_2_0(topGenererSupplementAT == null ? null :
                Convert.booleanFromSting(topGenererSupplementAT));
            // The executant element is optional. When it is absent the field is set to a null
            // Executant rather than kept, so a reused target does not carry over a previous
            // executant.
            if (((IUnmarshallingContext)ctx).isAt(null, "executant")) {
                ctx.parsePastStartTag(null, "executant");
                target.JiBX_access_store_executant_2_0(JiBX_Executant_unmarshal_1_141(JiBX_Executant_newinstance_1_141(target.JiBX_access_load_executant_2_0(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "executant");
            } else {
                target.JiBX_access_store_executant_2_0((Executant)null);
            }
            target.JiBX_access_store_listLpp_2_0(!JiBX_Facture_test_1_158(ctx) ? null :
                JiBX_Prestation_unmarshal_1_207(JiBX_Facture_newinstance_1_158(target.JiBX_access_load_listLpp_2_0(), ctx), ctx));
            // The FormulePrestaAMC unmarshaller is looked up by class name in the binding.
            // Renaming or moving that class without updating the binding breaks this lookup at
            // runtime. If no formula element is present, the field is set to null, not left at its
            // previous value.
            FormulePrestaAMC formulePresta = !((IUnmarshallingContext)ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").isPresent(ctx) ? null :
                (FormulePrestaAMC)((IUnmarshallingContext)ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").unmarshal(target.JiBX_access_load_formulePresta_2_0(), ctx);
            target.JiBX_access_store_formulePresta_2_0(formulePresta);
            ctx.popObject();
            
            target.verifierStructure();
            return target;
        }
        catch (ValeurChampInterditeException  | StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static TotalFacture JiBX_TotalFacture_unmarshal_1_209(TotalFacture target,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(target);
        // Totals are read in fixed order. The first four are required and the last two optional.
        // No structural check is run on this object.
        target.JiBX_access_store_nbPresta_1_0(ctx.parseElementShort(null, "nbPresta"));
        target.JiBX_access_store_totalFacture_1_0(ctx.parseElementInt(null, "totalFacture"));
        target.JiBX_access_store_totalRemboursableAmo_1_0(ctx.parseElementInt(null, "totalRemboursableAmo"));
        target.JiBX_access_store_totalParticipationAssure_1_0(ctx.parseElementInt(null, "totalParticipationAssure"));
        String totalTheoriqueRemboursableAmc = ctx.parseElementText(null, "totalTheoriqueRemboursableAmc", null);
        target.JiBX_access_store_totalTheoriqueRemboursableAmc_1_0(totalTheoriqueRemboursableAmc == null ? null :
            new Integer(totalTheoriqueRemboursableAmc));
        String totalRemboursableAmc = ctx.parseElementText(null, "totalRemboursableAmc", null);
        target.JiBX_access_store_totalRemboursableAmc_1_0(totalRemboursableAmc == null ? null :
            new Integer(totalRemboursableAmc));
        ctx.popObject();
        return target;
    }

    public static void JiBX_HTTPResponse_marshal_1_209(ParamEmetDto object, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(object);
        // These four elements are always written, even when the loaded value is null. It is left
        // to the marshalling context to handle null text.
        ctx.element(0, "typeEmet", TypeEmetteur.serializer(object.JiBX_access_load_typeEmet_1_0()))
        .element(0, "numEmet", object.JiBX_access_load_numEmet_1_0())
        .element(0, "mailFact", object.JiBX_access_load_balFact_1_0())
        .element(0, "urlSMTP", object.JiBX_access_load_smtpUrl_1_0());
        // The port is written only when set, using its decimal toString form.
        if (object.JiBX_access_load_smtpPort_1_0() != null) {
            ctx.element(0, "portSMTP", object.JiBX_access_load_smtpPort_1_0().toString());
        }
        // sslSMTP is emitted only when true. A false value produces no element, so readers must
        // treat absence as false.
        final boolean sslSmtp = object.JiBX_access_load_smtpSSL_1_0();
        if(sslSmtp == true) {
            ctx.element(0, "sslSMTP", Convert.booleanToNumericSting(sslSmtp));
        }
        // authSMTP is always written, unlike sslSMTP.
        ctx.element(0, "authSMTP", Convert.booleanToNumericSting(object.JiBX_access_load_smtpAuth_1_0()));
        // Credentials are written only when set. When present, they appear in the output as plain
        // text.
        if (object.JiBX_access_load_smtpLogin_1_0() != null) {
            ctx.element(0, "loginSMTP", object.JiBX_access_load_smtpLogin_1_0());
        }
        if (object.JiBX_access_load_smtpPass_1_0() != null) {
            ctx.element(0, "passSMTP", object.JiBX_access_load_smtpPass_1_0());
        }
        ctx.element(0, "urlPOP3", object.JiBX_access_load_pop3Url_1_0());
        if (object.JiBX_access_load_pop3Port_1_0() != null) {
            ctx.element(0, "portPOP3", object.JiBX_access_load_pop3Port_1_0().toString());
        }
        // The POP3 login and password are written unconditionally, unlike the SMTP credentials.
        ctx.element(0, "loginPOP3", object.JiBX_access_load_pop3Login_1_0())
        .element(0, "passPOP3", object.JiBX_access_load_pop3Pass_1_0())
        .element(0, "topCompression", Convert.booleanToNumericSting(object.JiBX_access_load_compression_1_0()))
        .element(0, "topChiffrement", Convert.booleanToNumericSting(object.JiBX_access_load_chiffrement_1_0()));
        ctx.popObject();
    }

    public static void JiBX_HTTPResponse_marshal_1_210(ParamEmetDto object, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(object);
        // The single flag is always written as a numeric string.
        ctx.element(0, "topSupprimerNonSV",
                Convert.booleanToNumericSting(object.JiBX_access_load_supprimerNonSV_1_0()));
        ctx.popObject();
    }

    public static void JiBX_HTTPResponse_marshal_1_211(ParamEmetDto object, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(object);
        // modeFonc is always written. Every OCT element after it is emitted only when its value is
        // non-null.
        ctx.element(0, "modeFonc", ModeFonctionnement.serializer(object.JiBX_access_load_modeFonc_1_0()));
        if (object.JiBX_access_load_octNumDest_1_0() != null) {
            ctx.element(0, "numOCT", object.JiBX_access_load_octNumDest_1_0());
        }
        if (object.JiBX_access_load_octTypeDest_1_0() != null) {
            ctx.element(0, "typeDestOCT", object.JiBX_access_load_octTypeDest_1_0());
        }
        if (object.JiBX_access_load_octAppli_1_0() != null) {
            ctx.element(0, "appliOCT", object.JiBX_access_load_octAppli_1_0());
        }
        if (object.JiBX_access_load_octBalFact_1_0() != null) {
            ctx.element(0, "balOCT", object.JiBX_access_load_octBalFact_1_0());
        }
        if (object.JiBX_access_load_octFseEnrichie_1_0() != null) {
            // The boolean is written only when it is non-null, so a null value is never passed to
            // the converter.
            ctx.element(0, "topFSEEnrichieOCT",
                    Convert.booleanToNumericSting(object.JiBX_access_load_octFseEnrichie_1_0()));
        }
        ctx.popObject();
    }

    public static void JiBX_HTTPResponse_marshal_1_212(ParamScorDto object, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(object);
        // Mode, ARL destination type and region are always serialized, in this order, through
        // their enum serializers.
        ctx.element(0, "modeSCOR", ModeActivationSCOR.serializer(object.JiBX_access_load_mode_1_0()))
        .element(0, "typeDestinaireARLSCOR",
                TypeDestinataireArlSCOR.serializer(object.JiBX_access_load_typeDestArl_1_0()))
        .element(0, "codeRegionSCOR", CodeRegion2016.serializer(object.JiBX_access_load_codeRegion_1_0()));
        // Size limits are optional and are written as decimal strings only when set.
        if (object.JiBX_access_load_tailleMaxPdf_1_0() != null) {
            ctx.element(0, "tailleMaxPDFSCOR", object.JiBX_access_load_tailleMaxPdf_1_0().toString());
        }
        if (object.JiBX_access_load_tailleMaxLot_1_0() != null) {
            ctx.element(0, "tailleMaxLotSCOR", object.JiBX_access_load_tailleMaxLot_1_0().toString());
        }
        ctx.popObject();
    }

}
