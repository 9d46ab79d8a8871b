package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.dto.facture.AttestationAmc;
import com.welnovia.areafse.commons.dto.facture.FactureFR;
import com.welnovia.areafse.commons.dto.facture.IdentBenef;
import com.welnovia.areafse.commons.dto.facture.IdentIndividu;
import com.welnovia.areafse.commons.dto.facture.IdentPieceJustifAmo;
import com.welnovia.areafse.commons.dto.facture.IdentStruct;
import com.welnovia.areafse.commons.dto.facture.NatureAssurance;
import com.welnovia.areafse.commons.dto.facture.OriginePrescription;
import com.welnovia.areafse.commons.dto.facture.Pec;
import com.welnovia.areafse.commons.dto.facture.Prescription;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.TotalFacture;
import com.welnovia.areafse.commons.enums.CodeAiguillageSts;
import com.welnovia.areafse.commons.enums.CodeOriginePrescription;
import com.welnovia.areafse.commons.enums.CodeServiceAmoBenef;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmc;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.enums.Qualite;
import com.welnovia.areafse.commons.enums.TypeAttestationParticuliere;
import com.welnovia.areafse.commons.enums.TypeIdentificationBeneficiaire;
import com.welnovia.areafse.commons.enums.TypeIdentificationStructure;
import com.welnovia.areafse.commons.enums.TypePrescripteur;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.misc.ListFactory;
import com.welnovia.areafse.commons.util.Convert;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

public abstract class JiBX_CriteresAdrMungeAdapter {

    /**
     * Reads the three children of an identification structure, in fixed order. typeIdentStruct,
     * numIdentStruct and nomStruct are all required elements, since the overload used has no
     * default value.
     */
    public static IdentStruct JiBX_Facture_unmarshal_1_173(IdentStruct obj, UnmarshallingContext ctx) throws JiBXException {
        String str;
        try {
            ctx.pushTrackedObject(obj);
            // start unmarshalling text content for typeIdentStruct
            str = ctx.parseElementText(null, "typeIdentStruct");
            // A null text leaves the enum field null, and the deserializer is skipped. A value the
            // enum rejects raises ValeurChampInterditeException, which is converted below.
            obj.JiBX_access_store_typeIdentStruct_1_0(str == null ? null : TypeIdentificationStructure.deserializer(str));
            // start unmarshalling text content for numIdentStruct
            str = ctx.parseElementText(null, "numIdentStruct");
            obj.JiBX_access_store_numIdentStruct_1_0(str);
            // start unmarshalling text content for nomStruct
            str = ctx.parseElementText(null, "nomStruct");
            obj.JiBX_access_store_nomStruct_1_0(str);
            // popObject runs only on success. When an exception escapes, the tracked object stays
            // pushed, and the JiBXException aborts the whole unmarshal.
            ctx.popObject();
            // Validation happens after every field is stored, so it can check fields against each
            // other.
            obj.verifierStructure();
        } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
        return obj;
    }

    /**
     * Reads the beneficiary. The element names do not always match the field names: nom goes to
     * nomUsuel and numSecu goes to nir. The first six elements are required, and every element
     * from codeServiceAMO onward is optional, with null as its default.
     */
    public static IdentBenef JiBX_Facture_unmarshal_1_174(IdentBenef obj, UnmarshallingContext ctx) throws JiBXException {
        String str;
        try {
            ctx.pushTrackedObject(obj);
            // start unmarshalling text content for typeIdentBenef
            str = ctx.parseElementText(null, "typeIdentBenef");
            obj.JiBX_access_store_typeIdentBenef_1_0(str == null ? null : TypeIdentificationBeneficiaire.deserializer(str));
            // start unmarshalling text content for nomUsuel
            str = ctx.parseElementText(null, "nom");
            obj.JiBX_access_store_nomUsuel_1_0(str);
            // start unmarshalling text content for prenom
            str = ctx.parseElementText(null, "prenom");
            obj.JiBX_access_store_prenom_1_0(str);
            // start unmarshalling text content for nir
            str = ctx.parseElementText(null, "numSecu");
            obj.JiBX_access_store_nir_1_0(str);
            // start unmarshalling text content for dateNaissBenef
            str = ctx.parseElementText(null, "dateNaissBenef");
            obj.JiBX_access_store_dateNaissBenef_1_0(str);
            // start unmarshalling text content for rangNaiss
            obj.JiBX_access_store_rangNaiss_1_0(ctx.parseElementShort(null, "rangNaiss"));
            // start unmarshalling text content for qualite
            str = ctx.parseElementText(null, "qualite");
            obj.JiBX_access_store_qualite_1_0(str == null ? null : Qualite.deserializer(str));
            // start unmarshalling text content for codeServiceAmo
            str = ctx.parseElementText(null, "codeServiceAMO", null);
            obj.JiBX_access_store_codeServiceAmo_1_0(str == null ? null : CodeServiceAmoBenef.deserializer(str));
            // start unmarshalling text content for codeALD
            str = ctx.parseElementText(null, "codeALD", null);
            obj.JiBX_access_store_codeALD_1_0(str);
            // start unmarshalling text content for codeSituation
            str = ctx.parseElementText(null, "codeSituation", null);
            obj.JiBX_access_store_codeSituation_1_0(str);
            // start unmarshalling text content for cleLibelleTaux
            str = ctx.parseElementText(null, "cleLibelleTaux", null);
            // The numeric string is converted by Convert.integerFromNumericString, and an absent
            // element stays null instead of becoming 0.
            obj.JiBX_access_store_cleLibelleTaux_1_0(str == null ? null : Convert.integerFromNumericString(str));
            // start unmarshalling text content for dateFinMaterTheo
            str = ctx.parseElementText(null, "dateFinMaterTheo", null);
            obj.JiBX_access_store_dateFinMaterTheo_1_0(str);
            // start unmarshalling text content for dateFinMaterForcee
            str = ctx.parseElementText(null, "dateFinMaterForcee", null);
            obj.JiBX_access_store_dateFinMaterForcee_1_0(str);
            // start unmarshalling text content for topVictimeAttentat
            str = ctx.parseElementText(null, "topVictimeAttentat", null);
            // Convert.booleanFromSting is called only when the element is present, so
            // topVictimeAttentat stays null when absent. This differs from the parseElementBoolean
            // defaults used elsewhere.
            obj.JiBX_access_store_topVictimeAttentat_1_0(str == null ? null : Convert.booleanFromSting(str));
            ctx.popObject();
            obj.verifierStructure();
        } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
        return obj;
    }

    /**
     * Check element presence using name match only.
     *
     * @param ctx unmarshalling context
     * @return <code>true</code> if name matches a start tag at the current parsing position,
     * <code>false</code> if not
     */
    public static boolean JiBX_Facture_test_1_174(UnmarshallingContext ctx) throws JiBXException {
        // check for correct element using name only
        return ctx.isAt(null, "numSecuCertif");
    }

    /**
     * Reuses the existing IdentIndividu when there is one, and creates a new one only when obj is
     * null. The same pattern is used by the other newinstance methods.
     */
    public static IdentIndividu JiBX_Facture_newinstance_1_174(IdentIndividu obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new IdentIndividu();
        }
        return obj;
    }

    /**
     * Has no enum conversion, so only StructureIncorrecteException from verifierStructure needs
     * wrapping. The element read is numSecuCertif, which is the same tag the presence test looks
     * for.
     */
    public static IdentIndividu JiBX_Facture_unmarshal_1_175(IdentIndividu obj, UnmarshallingContext ctx) throws JiBXException {
        String str;
        ctx.pushTrackedObject(obj);
        // start unmarshalling text content for nirIndividu
        str = ctx.parseElementText(null, "numSecuCertif");
        obj.JiBX_access_store_nirIndividu_1_0(str);
        ctx.popObject();
        try {
            obj.verifierStructure();
        } catch (StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
        return obj;
    }

    public static IdentPieceJustifAmo JiBX_Facture_newinstance_1_176(IdentPieceJustifAmo obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new IdentPieceJustifAmo();
        }
        return obj;
    }

    /**
     * The AMO proof type is required, while dateValidite and orgaEmetteur are optional and stay
     * null when absent. The orgaEmetteur element is stored as codeOrganisme.
     */
    public static IdentPieceJustifAmo JiBX_Facture_unmarshal_1_176(IdentPieceJustifAmo obj, UnmarshallingContext ctx) throws JiBXException {
        String str;
        try {
            ctx.pushTrackedObject(obj);
            // start unmarshalling text content for natJustifAmo
            str = ctx.parseElementText(null, "pieceJustifAMO");
            obj.JiBX_access_store_natJustifAmo_1_0(str == null ? null : NaturePieceJustificativeAmo.deserializer(str));
            // start unmarshalling text content for dateValidite
            str = ctx.parseElementText(null, "dateValidite", null);
            obj.JiBX_access_store_dateValidite_1_0(str);
            // start unmarshalling text content for codeOrganisme
            str = ctx.parseElementText(null, "orgaEmetteur", null);
            obj.JiBX_access_store_codeOrganisme_1_0(str);
            ctx.popObject();
            obj.verifierStructure();
        } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
        return obj;
    }

    /**
     * Reads the attestationAMC content. pieceJustifAMC, topGestionSeparee and
     * typeAttestationParticuliere are required, and every field after them is optional.
     */
    public static AttestationAmc JiBX_Facture_unmarshal_1_177(AttestationAmc obj, UnmarshallingContext ctx) throws JiBXException {
        String str;
        try {
            ctx.pushTrackedObject(obj);
            // start unmarshalling text content for natJustifAmc
            str = ctx.parseElementText(null, "pieceJustifAMC");
            obj.JiBX_access_store_natJustifAmc_1_0(str == null ? null : NaturePieceJustificativeAmc.deserializer(str));
            // start unmarshalling text content for topGestionSeparee
            obj.JiBX_access_store_topGestionSeparee_1_0(ctx.parseElementBoolean(null, "topGestionSeparee"));
            // start unmarshalling text content for typeAttestPartic
            str = ctx.parseElementText(null, "typeAttestationParticuliere");
            obj.JiBX_access_store_typeAttestPartic_1_0(str == null ? null : TypeAttestationParticuliere.deserializer(str));
            // start unmarshalling text content for numAmc
            str = ctx.parseElementText(null, "numAMC", null);
            obj.JiBX_access_store_numAMC_1_0(str);
            // start unmarshalling text content for mutnum
            str = ctx.parseElementText(null, "mutnum", null);
            obj.JiBX_access_store_mutnum_1_0(str);
            // start unmarshalling text content for numEDI
            str = ctx.parseElementText(null, "numEDI", null);
            obj.JiBX_access_store_numEDI_1_0(str);
            // start unmarshalling text content for typeConv
            str = ctx.parseElementText(null, "typeConv", null);
            obj.JiBX_access_store_typeConv_1_0(str);
            // start unmarshalling text content for critSecondaire
            str = ctx.parseElementText(null, "critSecondaire", null);
            obj.JiBX_access_store_critSecondaire_1_0(str);
            // start unmarshalling text content for garanties
            str = ctx.parseElementText(null, "garanties", null);
            obj.JiBX_access_store_garanties_1_0(str);
            // start unmarshalling text content for numAdherent
            str = ctx.parseElementText(null, "numAdherent", null);
            obj.JiBX_access_store_numAdherent_1_0(str);
            // start unmarshalling text content for idAssure
            str = ctx.parseElementText(null, "idAssure", null);
            obj.JiBX_access_store_idAssure_1_0(str);
            // start unmarshalling text content for typeContrat
            str = ctx.parseElementText(null, "typeContrat", null);
            obj.JiBX_access_store_typeContrat_1_0(str);
            // start unmarshalling text content for refusAmo
            obj.JiBX_access_store_refusAmo_1_0(ctx.parseElementBoolean(null, "refusAMO", false));
            // start unmarshalling text content for indicTrait
            str = ctx.parseElementText(null, "indicTrait", null);
            obj.JiBX_access_store_indicTrait_1_0(str);
            // start unmarshalling text content for aiguillageSts
            str = ctx.parseElementText(null, "aiguillageSTS", null);
            obj.JiBX_access_store_aiguillageSts_1_0(str == null ? null : CodeAiguillageSts.deserializer(str));
            // start unmarshalling text content for codeRoutage
            str = ctx.parseElementText(null, "codeRoutage", null);
            obj.JiBX_access_store_codeRoutage_1_0(str);
            // start unmarshalling text content for idHote
            str = ctx.parseElementText(null, "idHote", null);
            obj.JiBX_access_store_idHote_1_0(str);
            // start unmarshalling text content for domaine
            str = ctx.parseElementText(null, "domaine", null);
            obj.JiBX_access_store_domaine_1_0(str);
            // start unmarshalling text content for dateDebut
            str = ctx.parseElementText(null, "dateDebut", null);
            obj.JiBX_access_store_dateDebut_1_0(str);
            // start unmarshalling text content for dateFin
            str = ctx.parseElementText(null, "dateFin", null);
            obj.JiBX_access_store_dateFin_1_0(str);
            // start unmarshalling text content for idConvention
            str = ctx.parseElementText(null, "idConvention", null);
            obj.JiBX_access_store_idConvention_1_0(str == null ? null : Convert.integerFromNumericString(str));
            // start unmarshalling text content for topFseEnrichieHsv
            str = ctx.parseElementText(null, "topFseEnrichieHsv", null);
            obj.JiBX_access_store_topFseEnrichieHsv_1_0(str == null ? null : Convert.booleanFromSting(str));
            ctx.popObject();
            obj.verifierStructure();
        } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
        return obj;
    }

    public static Prescription JiBX_Facture_newinstance_1_177(Prescription obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new Prescription();
        }
        return obj;
    }

    /**
     * The prescriber number, date, speciality code and typePresc are required. RPPSPresc,
     * numStructPresc and topPrescSNCF are optional, and their null default is kept.
     */
    public static Prescription JiBX_Facture_unmarshal_1_178(Prescription obj, UnmarshallingContext ctx) throws JiBXException {
        String str;
        try {
            ctx.pushTrackedObject(obj);
            // start unmarshalling text content for numIdentPresc
            str = ctx.parseElementText(null, "numIdentPresc");
            obj.JiBX_access_store_numIdentPresc_1_0(str);
            // start unmarshalling text content for datePresc
            str = ctx.parseElementText(null, "datePresc");
            obj.JiBX_access_store_datePresc_1_0(str);
            // start unmarshalling text content for codeSpecPresc
            str = ctx.parseElementText(null, "codeSpecPresc");
            obj.JiBX_access_store_codeSpecPresc_1_0(str);
            // start unmarshalling text content for rppsPresc
            str = ctx.parseElementText(null, "RPPSPresc", null);
            obj.JiBX_access_store_rppsPresc_1_0(str);
            // start unmarshalling text content for numStructPresc
            str = ctx.parseElementText(null, "numStructPresc", null);
            obj.JiBX_access_store_numStructPresc_1_0(str);
            // start unmarshalling text content for typePresc
            str = ctx.parseElementText(null, "typePresc");
            obj.JiBX_access_store_typePresc_1_0(str == null ? null : TypePrescripteur.deserializer(str));
            // start unmarshalling text content for topPrescSncf
            str = ctx.parseElementText(null, "topPrescSNCF", null);
            obj.JiBX_access_store_topPrescSNCF_1_0(str == null ? null : Convert.booleanFromSting(str));
            ctx.popObject();
            obj.verifierStructure();
        } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
        return obj;
    }

    /**
     * Check element presence using name match only.
     *
     * @param ctx unmarshalling context
     * @return <code>true</code> if name matches a start tag at the current parsing position,
     * <code>false</code> if not
     */
    public static boolean JiBX_Facture_test_1_178(UnmarshallingContext ctx) throws JiBXException {
        // check for correct element using name only
        return ctx.isAt(null, "originePrescription");
    }

    public static OriginePrescription JiBX_Facture_newinstance_1_178(OriginePrescription obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new OriginePrescription();
        }
        return obj;
    }

    /**
     * Performs no verifierStructure call, so only an invalid enum value can fail here.
     */
    public static OriginePrescription JiBX_Facture_unmarshal_1_179(OriginePrescription obj, UnmarshallingContext ctx) throws JiBXException {
        String str;
        try {
            ctx.pushTrackedObject(obj);
            // start unmarshalling text content for codeOriginePrescription
            str = ctx.parseElementText(null, "originePrescription");
            obj.JiBX_access_store_codeOriginePrescription_1_0(str == null ? null : CodeOriginePrescription.deserializer(str));
            ctx.popObject();
        } catch (ValeurChampInterditeException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
        return obj;
    }

    public static Pec JiBX_Facture_newinstance_1_179(Pec obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new Pec();
        }
        return obj;
    }

    /**
     * refPEC is required. montantPECAVentiler is optional and stays null, not 0, when absent.
     */
    public static Pec JiBX_Facture_unmarshal_1_180(Pec obj, UnmarshallingContext ctx) throws JiBXException {
        String str;
        try {
            ctx.pushTrackedObject(obj);
            // start unmarshalling text content for reference
            str = ctx.parseElementText(null, "refPEC");
            obj.JiBX_access_store_reference_1_0(str);
            // start unmarshalling text content for montantAVentiler
            str = ctx.parseElementText(null, "montantPECAVentiler", null);
            obj.JiBX_access_store_montantAVentiler_1_0(str == null ? null : Convert.integerFromNumericString(str));
            ctx.popObject();
            obj.verifierStructure();
        } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
        return obj;
    }

    /**
     * Creates the prestation list through ListFactory only when no list exists yet. An existing
     * list is reused and appended to.
     */
    public static List JiBX_Facture_newinstance_1_180(List obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = ListFactory.prestationListFactory();
        }
        return obj;
    }

    /**
     * Appends every consecutive Prestation the registered unmarshaller recognises, stopping at the
     * first element that is not one. Zero matches leave the list as it came in, possibly empty,
     * and nothing is cleared first, so a reused list keeps its earlier entries.
     */
    public static List JiBX_Facture_unmarshal_1_181(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while(ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.Prestation").isPresent(ctx)) {
            obj.add((Prestation)ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.Prestation").unmarshal(null, ctx));
        }
        ctx.popObject();
        return obj;
    }

    public static TotalFacture JiBX_Facture_newinstance_1_181(TotalFacture obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new TotalFacture();
        }
        return obj;
    }

    /**
     * nbPresta is read as a short and the three main totals as ints, so all four are required. The
     * two AMC totals are optional integers that stay null when absent. No structure validation
     * runs on the totals.
     */
    public static TotalFacture JiBX_Facture_unmarshal_1_182(TotalFacture obj, UnmarshallingContext ctx) throws JiBXException {
        String str;
        try {
            ctx.pushTrackedObject(obj);
            // start unmarshalling text content for nbPresta
            obj.JiBX_access_store_nbPresta_1_0(ctx.parseElementShort(null, "nbPresta"));
            // start unmarshalling text content for totalFacture
            obj.JiBX_access_store_totalFacture_1_0(ctx.parseElementInt(null, "totalFacture"));
            // start unmarshalling text content for totalRemboursableAmo
            obj.JiBX_access_store_totalRemboursableAmo_1_0(ctx.parseElementInt(null, "totalRemboursableAmo"));
            // start unmarshalling text content for totalParticipationAssure
            obj.JiBX_access_store_totalParticipationAssure_1_0(ctx.parseElementInt(null, "totalParticipationAssure"));
            // start unmarshalling text content for totalTheoriqueRemboursableAmc
            str = ctx.parseElementText(null, "totalTheoriqueRemboursableAmc", null);
            obj.JiBX_access_store_totalTheoriqueRemboursableAmc_1_0(str == null ? null : Convert.integerFromNumericString(str));
            // start unmarshalling text content for totalRemboursableAmc
            str = ctx.parseElementText(null, "totalRemboursableAmc", null);
            obj.JiBX_access_store_totalRemboursableAmc_1_0(str == null ? null : Convert.integerFromNumericString(str));
            ctx.popObject();
        } catch (ValeurChampInterditeException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
        return obj;
    }

    /**
     * Unmarshals a FactureFR in document order: PS, beneficiaire, prescription, natureAssurance,
     * optional PEC, prestations, optional totalFacture. Every parsePastStartTag here is matched by
     * a parsePastCurrentEndTag further down, and moving one step changes which elements the parser
     * expects next.
     */
    public static FactureFR JiBX_Facture_unmarshal_1_183(FactureFR obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Reads the shared leading part of the invoice through JiBX_Facture_unmarshal_1_168 before
        // the PS block, so the parser cursor must already sit on that content when this method is
        // entered.
        JiBX_Facture_unmarshal_1_168(obj, ctx);
        // start unmarshalling intermediate for identFse
        ctx.parsePastStartTag(null, "PS");
        obj.JiBX_access_store_identFse_2_0(JiBX_Facture_unmarshal_1_171(JiBX_Facture_newinstance_1_167(obj.JiBX_access_load_identFse_2_0(), ctx), ctx));
        // start unmarshalling intermediate for ps
        obj.JiBX_access_store_ps_2_0(JiBX_Facture_unmarshal_1_172(JiBX_Facture_newinstance_1_171(obj.JiBX_access_load_ps_2_0(), ctx), ctx));
        // start unmarshalling optional element for structure
        obj.JiBX_access_store_structure_2_0(!JiBX_Facture_test_1_172(ctx) ? null :
            JiBX_Facture_unmarshal_1_173(JiBX_Facture_newinstance_1_172(obj.JiBX_access_load_structure_2_0(), ctx), ctx));
        // Closes PS only after the optional structure element, so a structure placed after the end
        // of PS is never read as part of PS.
        ctx.parsePastCurrentEndTag(null, "PS");
        // start unmarshalling intermediate for beneficiaire
        ctx.parsePastStartTag(null, "beneficiaire");
        obj.JiBX_access_store_beneficiaire_2_0(JiBX_Facture_unmarshal_1_174(JiBX_Beneficiaire_newinstance_1_141(obj.JiBX_access_load_beneficiaire_2_0(), ctx), ctx));
        // start unmarshalling optional element for individu
        obj.JiBX_access_store_individu_2_0(!JiBX_Facture_test_1_174(ctx) ? null :
            JiBX_Facture_unmarshal_1_175(JiBX_Facture_newinstance_1_174(obj.JiBX_access_load_individu_2_0(), ctx), ctx));
        // start unmarshalling intermediate for attestAmo
        ctx.parsePastStartTag(null, "attestationAMO");
        obj.JiBX_access_store_attestAmo_2_0(JiBX_AttestAMO_unmarshal_1_141(JiBX_AttestAMO_newinstance_1_141(obj.JiBX_access_load_attestAmo_2_0(), ctx), ctx));
        // start unmarshalling intermediate for identPieceJustifAmo
        obj.JiBX_access_store_identPieceJustifAmo_2_0(JiBX_Facture_unmarshal_1_176(JiBX_Facture_newinstance_1_176(obj.JiBX_access_load_identPieceJustifAmo_2_0(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "attestationAMO");
        // start unmarshalling optional element for attestAmc
        if (ctx.isAt(null, "attestationAMC")) {
            ctx.parsePastStartTag(null, "attestationAMC");
            obj.JiBX_access_store_attestAmc_2_0(JiBX_Facture_unmarshal_1_177(JiBX_AttestAMC_newinstance_1_141(obj.JiBX_access_load_attestAmc_2_0(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "attestationAMC");
        } else {
            // The explicit null also clears a value left over when an existing FactureFR is reused
            // as the target.
            obj.JiBX_access_store_attestAmc_2_0((AttestationAmc)null);
        }
        // The beneficiaire end tag closes both the individu and attestation blocks, so it has to
        // come after the optional attestationAMC handling.
        ctx.parsePastCurrentEndTag(null, "beneficiaire");
        // start unmarshalling intermediate for prescription
        ctx.parsePastStartTag(null, "prescription");
        obj.JiBX_access_store_prescription_2_0(JiBX_Facture_unmarshal_1_178(JiBX_Facture_newinstance_1_177(obj.JiBX_access_load_prescription_2_0(), ctx), ctx));
        // start unmarshalling optional element for originePrescription
        obj.JiBX_access_store_originePrescription_2_0(!JiBX_Facture_test_1_178(ctx) ? null :
            JiBX_Facture_unmarshal_1_179(JiBX_Facture_newinstance_1_178(obj.JiBX_access_load_originePrescription_2_0(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "prescription");
        // natureAssurance is read by the registered NatureAssurance unmarshaller, not by a local
        // method, and it is mandatory between prescription and the optional PEC.
        obj.JiBX_access_store_natureAssurance_2_0((NatureAssurance)ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssurance").unmarshal(obj.JiBX_access_load_natureAssurance_2_0(), ctx));
        // start unmarshalling optional element for pec
        if (ctx.isAt(null, "PEC")) {
            ctx.parsePastStartTag(null, "PEC");
            obj.JiBX_access_store_pec_2_0(JiBX_Facture_unmarshal_1_180(JiBX_Facture_newinstance_1_179(obj.JiBX_access_load_pec_2_0(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "PEC");
        } else {
            // A missing PEC element always leaves pec null, even if the reused object already had
            // one.
            obj.JiBX_access_store_pec_2_0((Pec)null);
        }
        // start unmarshalling collection for prestations
        obj.JiBX_access_store_prestations_2_0(JiBX_Facture_unmarshal_1_181(JiBX_Facture_newinstance_1_180(obj.JiBX_access_load_prestations_2_0(), ctx), ctx));
        // start unmarshalling optional element for totalFse
        if (ctx.isAt(null, "totalFacture")) {
            ctx.parsePastStartTag(null, "totalFacture");
            obj.JiBX_access_store_totalFse_2_0(JiBX_Facture_unmarshal_1_182(JiBX_Facture_newinstance_1_181(obj.JiBX_access_load_totalFse_2_0(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "totalFacture");
        } else {
            obj.JiBX_access_store_totalFse_2_0((TotalFacture)null);
        }
        // The object is popped before verifierStructure runs, so the validation sees a fully
        // populated invoice, but it no longer has a tracked position of its own on the context
        // stack.
        ctx.popObject();
        try {
            // Structure checks run only after every child is stored. A
            // StructureIncorrecteException is rethrown as a JiBXException that carries the parser
            // position, so the caller sees one exception type.
            obj.verifierStructure();
        } catch (StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
        return obj;
    }
}
