package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.dto.facture.AttestationAmc;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.FactureFR;
import com.welnovia.areafse.commons.dto.facture.IdentFacture;
import com.welnovia.areafse.commons.dto.facture.IdentIndividu;
import com.welnovia.areafse.commons.dto.facture.IdentPieceJustifAmo;
import com.welnovia.areafse.commons.dto.facture.IdentPs;
import com.welnovia.areafse.commons.dto.facture.IdentStruct;
import com.welnovia.areafse.commons.dto.facture.NatureAssurance;
import com.welnovia.areafse.commons.dto.facture.OriginePrescription;
import com.welnovia.areafse.commons.dto.facture.Pec;
import com.welnovia.areafse.commons.dto.facture.Prescription;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.Renouvellement;
import com.welnovia.areafse.commons.dto.facture.TotalFacture;
import com.welnovia.areafse.commons.dto.sts.FormuleAMC;
import com.welnovia.areafse.commons.enums.CodeAgrement;
import com.welnovia.areafse.commons.enums.CodeConventionnel;
import com.welnovia.areafse.commons.enums.CodeOriginePrescription;
import com.welnovia.areafse.commons.enums.CodeZoneIk;
import com.welnovia.areafse.commons.enums.ConditionExercice;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.enums.TypeIdentificationStructure;
import com.welnovia.areafse.commons.enums.TypePrescripteur;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static JiBX marshalling, unmarshalling and instance-creation helpers for the facture and
 * prescription structures.
 */
public abstract class JiBX_CriteresAdrMungeAdapter  {

    /**
     * Writes an IdentFacture as a single numSituation element; the byte value is always written,
     * so there is no optional case.
     */
    public static void JiBX_Facture_marshal_1_183(IdentFacture obj, MarshallingContext
        ictx) throws JiBXException {

        ictx.pushObject(obj); // begin object
        ictx.element(0, "numSituation", Utility.serializeByte(obj.JiBX_access_load_numSituation_1_0()));
        ictx.popObject(); // end object
    }

    /**
     * Writes the practitioner fields in fixed order; only RPPS is optional and is left out when
     * null. The other values are passed as given, so the schema order here must match the
     * unmarshal side.
     */
    public static void JiBX_Facture_marshal_1_184(IdentPs obj, MarshallingContext
        ictx) throws JiBXException {

        ictx.pushObject(obj); // begin object
        MarshallingContext ctx = ictx.element(0, "numIdentFact", obj.JiBX_access_load_numIdentFactTitulaire_1_0());
        ctx = ctx.element(0, "nom", obj.JiBX_access_load_nomTitulaire_1_0());
        ctx = ctx.element(0, "prenom", obj.JiBX_access_load_prenomTitulaire_1_0());
        ctx = ctx.element(0, "codeConv", CodeConventionnel.serializer(obj.JiBX_access_load_codeConventionnel_1_0()));
        ctx = ctx.element(0, "spec", obj.JiBX_access_load_specialite_1_0());
        ctx = ctx.element(0, "zoneTarif", obj.JiBX_access_load_zoneTarifaire_1_0());
        ctx = ctx.element(0, "zoneIK", CodeZoneIk.serializer(obj.JiBX_access_load_zoneIk_1_0()));
        ctx = ctx.element(0, "agr1", CodeAgrement.serializer(obj.JiBX_access_load_agrement1_1_0()));
        ctx = ctx.element(0, "agr2", CodeAgrement.serializer(obj.JiBX_access_load_agrement2_1_0()));
        ctx = ctx.element(0, "agr3", CodeAgrement.serializer(obj.JiBX_access_load_agrement3_1_0()));
        ctx = ctx.element(0, "condExercice", ConditionExercice.serializer(obj.JiBX_access_load_condExercice_1_0()));
        // RPPS is the last child, so dropping it never shifts the position of the elements before
        // it.
        if (obj.JiBX_access_load_rppsTitulaire_1_0() != null) {
            ctx.element(0, "RPPS", obj.JiBX_access_load_rppsTitulaire_1_0());
        }
        ictx.popObject(); // end object
    }

    /**
     * Writes the three structure identifiers; the caller skips this entirely when the structure is
     * null.
     */
    public static void JiBX_Facture_marshal_1_185(IdentStruct obj, MarshallingContext
        ictx) throws JiBXException {

        ictx.pushObject(obj); // begin object
        MarshallingContext ctx = ictx.element(0, "typeIdentStruct", TypeIdentificationStructure.serializer(obj.JiBX_access_load_typeIdentStruct_1_0()));
        ctx = ctx.element(0, "numIdentStruct", obj.JiBX_access_load_numIdentStruct_1_0());
        ctx.element(0, "nomStruct", obj.JiBX_access_load_nomStruct_1_0());
        ictx.popObject(); // end object
    }

    public static void JiBX_Facture_marshal_1_186(IdentIndividu obj, MarshallingContext
        ictx) throws JiBXException {

        ictx.pushObject(obj); // begin object
        ictx.element(0, "numSecuCertif", obj.JiBX_access_load_nirIndividu_1_0());
        ictx.popObject(); // end object
    }

    /**
     * The justification nature is always written; the validity date and issuing organisation
     * follow only when non-null, and in that order.
     */
    public static void JiBX_Facture_marshal_1_187(IdentPieceJustifAmo obj, MarshallingContext
        ictx) throws JiBXException {

        ictx.pushObject(obj); // begin object
        MarshallingContext ctx = ictx.element(0, "pieceJustifAMO", NaturePieceJustificativeAmo.serializer(obj.JiBX_access_load_natJustifAmo_1_0()));
        if (obj.JiBX_access_load_dateValidite_1_0() != null) {
            ctx = ctx.element(0, "dateValidite", obj.JiBX_access_load_dateValidite_1_0());
        }
        if (obj.JiBX_access_load_codeOrganisme_1_0() != null) {
            ctx.element(0, "orgaEmetteur", obj.JiBX_access_load_codeOrganisme_1_0());
        }
        ictx.popObject(); // end object
    }

    /**
     * The element order here is fixed: the identifier, date and specialty come first, then the
     * optional RPPS and structure number, then the prescriber type, then the optional SNCF flag.
     */
    public static void JiBX_Facture_marshal_1_188(Prescription obj, MarshallingContext
        ictx) throws JiBXException {

        ictx.pushObject(obj); // begin object
        MarshallingContext ctx = ictx.element(0, "numIdentPresc", obj.JiBX_access_load_numIdentPresc_1_0());
        ctx = ctx.element(0, "datePresc", obj.JiBX_access_load_datePresc_1_0());
        ctx = ctx.element(0, "codeSpecPresc", obj.JiBX_access_load_codeSpecPresc_1_0());
        // begin optional value
        if (obj.JiBX_access_load_rppsPresc_1_0() != null) {
            ctx = ctx.element(0, "RPPSPresc", obj.JiBX_access_load_rppsPresc_1_0());
        }
        // end optional value
        if (obj.JiBX_access_load_numStructPresc_1_0() != null) {
            ctx = ctx.element(0, "numStructPresc", obj.JiBX_access_load_numStructPresc_1_0());
        }
        ctx = ctx.element(0, "typePresc", TypePrescripteur.serializer(obj.JiBX_access_load_typePresc_1_0()));
        // begin optional value
        if (obj.JiBX_access_load_topPrescSNCF_1_0() != null) {
            // The Boolean flag is written in its numeric string form, not as true/false, so
            // readers must parse it the same way.
            ctx.element(0, "topPrescSNCF", Convert.booleanToNumericSting(obj.JiBX_access_load_topPrescSNCF_1_0()));
        }
        // end optional value
        ictx.popObject(); // end object
    }

    public static void JiBX_Facture_marshal_1_189(OriginePrescription obj, MarshallingContext
        ictx) throws JiBXException {

        ictx.pushObject(obj); // begin object
        ictx.element(0, "originePrescription", CodeOriginePrescription.serializer(obj.JiBX_access_load_codeOriginePrescription_1_0()));
        ictx.popObject(); // end object
    }

    /**
     * The PEC reference is always written; the amount to distribute is written as its toString
     * form only when present.
     */
    public static void JiBX_Facture_marshal_1_190(Pec obj, MarshallingContext
        ictx) throws JiBXException {

        ictx.pushObject(obj); // begin object
        MarshallingContext ctx = ictx.element(0, "refPEC", obj.JiBX_access_load_reference_1_0());
        if (obj.JiBX_access_load_montantAVentiler_1_0() != null) {
            ctx.element(0, "montantPECAVentiler", obj.JiBX_access_load_montantAVentiler_1_0().toString());
        }
        ictx.popObject(); // end object
    }

    /**
     * Marshals each list entry through the marshaller registered for Prestation, so subclasses go
     * through the abstract mapping rather than a fixed layout. An empty list writes nothing
     * between the push and the pop.
     */
    public static void JiBX_Facture_marshal_1_191(List obj, MarshallingContext
        ictx) throws JiBXException {

        IAbstractMarshaller abm;

        ictx.pushObject(obj); // begin object
        Iterator iter = obj.iterator(); // collection
        while (iter.hasNext()) {
            Prestation prestation = (Prestation) iter.next();
            // The lookup runs on every entry; the result is the same for all entries, so hoisting
            // it would not change the output.
            abm = (IAbstractMarshaller)(((IMarshallingContext)ictx).getMarshaller("com.welnovia.areafse.commons.dto.facture.Prestation"));
            abm.baseMarshal(prestation, ictx);
        }
        ictx.popObject(); // end object
    }

    /**
     * The count and the three integer totals are always written, even when zero. The two AMC
     * totals are optional and use their toString form.
     */
    public static void JiBX_Facture_marshal_1_192(TotalFacture obj, MarshallingContext
        ictx) throws JiBXException {

        ictx.pushObject(obj); // begin object
        MarshallingContext ctx = ictx.element(0, "nbPresta", Utility.serializeShort(obj.JiBX_access_load_nbPresta_1_0()));
        ctx = ctx.element(0, "totalFacture", Utility.serializeInt(obj.JiBX_access_load_totalFacture_1_0()));
        ctx = ctx.element(0, "totalRemboursableAmo", Utility.serializeInt(obj.JiBX_access_load_totalRemboursableAmo_1_0()));
        ctx = ctx.element(0, "totalParticipationAssure", Utility.serializeInt(obj.JiBX_access_load_totalParticipationAssure_1_0()));
        if (obj.JiBX_access_load_totalTheoriqueRemboursableAmc_1_0() != null) {
            ctx = ctx.element(0, "totalTheoriqueRemboursableAmc", obj.JiBX_access_load_totalTheoriqueRemboursableAmc_1_0().toString());
        }
        if (obj.JiBX_access_load_totalRemboursableAmc_1_0() != null) {
            ctx.element(0, "totalRemboursableAmc", obj.JiBX_access_load_totalRemboursableAmc_1_0().toString());
        }
        ictx.popObject(); // end object
    }

    /**
     * Writes a full FactureFR. The common invoice fields come first, then the PS, beneficiaire and
     * prescription groups, the insurance nature, the optional PEC, the prestations and the
     * optional total. Reordering any of these changes the XML element order.
     */
    public static void JiBX_Facture_marshal_1_193(FactureFR obj, MarshallingContext
        ictx) throws JiBXException {

        IAbstractMarshaller abm;

        ictx.pushObject(obj); // begin object
        // The base invoice content must be written before the PS wrapper, because it belongs at
        // the top of the document.
        JiBX_Facture_marshal_1_170(obj, ictx);
        MarshallingContext ctx = ictx.startTag(0, "PS");
            // Inside PS, the situation number comes before the practitioner identity, and the
            // optional structure comes last.
            JiBX_Facture_marshal_1_183(obj.JiBX_access_load_identFse_2_0(), ictx);
            JiBX_Facture_marshal_1_184(obj.JiBX_access_load_ps_2_0(), ictx);
            IdentStruct structure = obj.JiBX_access_load_structure_2_0();
            if (structure != null) { // begin optional value
                JiBX_Facture_marshal_1_185(structure, ictx);
            } // end optional value
        ctx.endTag(0, "PS");
        MarshallingContext ctxBenef = ictx.startTag(0, "beneficiaire");
            // The beneficiary and the optional individual are written inside the beneficiaire
            // element, followed by the nested attestationAMO block.
            JiBX_Beneficiaire_marshal_1_141(obj.JiBX_access_load_beneficiaire_2_0(), ictx);
            IdentIndividu individu = obj.JiBX_access_load_individu_2_0();
            if (individu != null) { // begin optional value
                JiBX_Facture_marshal_1_186(individu, ictx);
            } // end optional value
            MarshallingContext ctxAmo = ictx.startTag(0, "attestationAMO");
                // The AMO attestation and its supporting document share one attestationAMO
                // wrapper, in this order.
                JiBX_AttestAMO_marshal_1_141(obj.JiBX_access_load_attestAmo_2_0(), ictx);
                JiBX_Facture_marshal_1_187(obj.JiBX_access_load_identPieceJustifAmo_2_0(), ictx);
            ctxAmo.endTag(0, "attestationAMO");
            // begin optional value
            if (obj.JiBX_access_load_attestAmc_2_0() != null) {
                AttestationAmc attestAmc = obj.JiBX_access_load_attestAmc_2_0();
                    ictx.startTag(0, "attestationAMC");
                    JiBX_AttestAMC_marshal_1_141(attestAmc, ictx);
                    ictx.endTag(0, "attestationAMC");
            }
            // end optional value
        ctxBenef.endTag(0, "beneficiaire");
        MarshallingContext ctxPresc = ictx.startTag(0, "prescription");
            JiBX_Facture_marshal_1_188(obj.JiBX_access_load_prescription_2_0(), ictx);
            OriginePrescription originePrescription = obj.JiBX_access_load_originePrescription_2_0();
            if (originePrescription != null) { // begin optional value
                JiBX_Facture_marshal_1_189(originePrescription, ictx);
            } // end optional value
        ctxPresc.endTag(0, "prescription");
        NatureAssurance natureAssurance = obj.JiBX_access_load_natureAssurance_2_0();
        // NatureAssurance is abstract, so it is written through the marshaller registered for that
        // name rather than a fixed method. It is not null-checked here, so it is required.
        abm = (IAbstractMarshaller)(((IMarshallingContext)ictx).getMarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssurance"));
        abm.baseMarshal(natureAssurance, ictx);
        // begin optional value
        if (obj.JiBX_access_load_pec_2_0() != null) {
            Pec pec = obj.JiBX_access_load_pec_2_0();
                ictx.startTag(0, "PEC");
                JiBX_Facture_marshal_1_190(pec, ictx);
                ictx.endTag(0, "PEC");
        }
        // end optional value
        JiBX_Facture_marshal_1_191(obj.JiBX_access_load_prestations_2_0(), ictx);
        // begin optional value
        if (obj.JiBX_access_load_totalFse_2_0() != null) {
            TotalFacture total = obj.JiBX_access_load_totalFse_2_0();
                ictx.startTag(0, "totalFacture");
                JiBX_Facture_marshal_1_192(total, ictx);
                ictx.endTag(0, "totalFacture");
        }
        // end optional value
        ictx.popObject(); // end object
    }

    /**
     * Returns true if the reader is at any child element of the practitioner identity. This lets
     * an optional group be detected by whichever of its elements comes first.
     */
    public static boolean JiBX_Facture_test_1_193(UnmarshallingContext ictx)
        throws JiBXException {

        if (ictx.isAt(null, "numIdentFact") ||
            ictx.isAt(null, "nom") ||
            ictx.isAt(null, "prenom") ||
            ictx.isAt(null, "codeConv") ||
            ictx.isAt(null, "spec") ||
            ictx.isAt(null, "zoneTarif") ||
            ictx.isAt(null, "zoneIK") ||
            ictx.isAt(null, "agr1") ||
            ictx.isAt(null, "agr2") ||
            ictx.isAt(null, "agr3") ||
            ictx.isAt(null, "condExercice") ||
            ictx.isAt(null, "RPPS")) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Detects the start of the AMO supporting-document group by any of its three elements.
     */
    public static boolean JiBX_Facture_test_1_194(UnmarshallingContext ictx)
        throws JiBXException {

        if (ictx.isAt(null, "pieceJustifAMO") ||
            ictx.isAt(null, "dateValidite") ||
            ictx.isAt(null, "orgaEmetteur")) {

            return true;
        } else {
            return false;
        }
    }

    public static boolean JiBX_Facture_test_1_195(UnmarshallingContext ictx)
        throws JiBXException {

        if (ictx.isAt(null, "refPEC") ||
            ictx.isAt(null, "montantPECAVentiler")) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Detects the prescription group by any of its seven possible child elements, including the
     * optional ones.
     */
    public static boolean JiBX_Facture_test_1_196(UnmarshallingContext ictx)
        throws JiBXException {

        if (ictx.isAt(null, "numIdentPresc") ||
            ictx.isAt(null, "datePresc") ||
            ictx.isAt(null, "codeSpecPresc") ||
            ictx.isAt(null, "RPPSPresc") ||
            ictx.isAt(null, "numStructPresc") ||
            ictx.isAt(null, "typePresc") ||
            ictx.isAt(null, "topPrescSNCF")) {

            return true;
        } else {
            return false;
        }
    }

    // Abstract type: an existing instance is required
    public static NatureAssurance JiBX_Facture_newinstance_1_196(NatureAssurance obj, UnmarshallingContext
        ictx) throws JiBXException {

        if (obj == null) {
            throw new JiBXException("Cannot create instance of interface or abstract class " +
                "com.welnovia.areafse.commons.dto.facture.NatureAssurance");
        } else {
            return obj;
        }
    }

    public static boolean JiBX_Facture_test_1_197(UnmarshallingContext ictx)
        throws JiBXException {

        if (ictx.isAt(null, "originePresta") ||
            ictx.isAt(null, "dateExec") ||
            ictx.isAt(null, "topDomicile") ||
            ictx.isAt(null, "codePresta") ||
            ictx.isAt(null, "complPresta") ||
            ictx.isAt(null, "montantHonoraires") ||
            ictx.isAt(null, "qualifDepense") ||
            ictx.isAt(null, "coeff") ||
            ictx.isAt(null, "quantite") ||
            ictx.isAt(null, "prixUnit") ||
            ictx.isAt(null, "tauxRemboursementAMO") ||
            ictx.isAt(null, "montantRemboursementAMO") ||
            ictx.isAt(null, "montantRemboursementAMC") ||
            ictx.isAt(null, "typePresta") ||
            ictx.isAt(null, "typeNomenclature") ||
            ictx.isAt(null, "groupeFonctionnelGeneral") ||
            ictx.isAt(null, "groupeFonctionnelDetaille") ||
            ictx.isAt(null, "topForcageAttribut") ||
            ictx.isAt(null, "topForcagePlafond")) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reuses the supplied instance, or creates a new Renouvellement when none is given.
     */
    public static Renouvellement JiBX_Facture_newinstance_1_197(Renouvellement obj, UnmarshallingContext
        ictx) throws JiBXException {

        if (obj == null) {
            obj = new Renouvellement();
            return obj;
        } else {
            return obj;
        }
    }

    public static boolean JiBX_Facture_test_1_198(UnmarshallingContext ictx)
        throws JiBXException {

        if (ictx.isAt(null, "numOrdreRenouvellement")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the renewal order number as a short, then validates the object. A structure error is
     * rethrown with the parse position so the bad element can be located.
     */
    public static Renouvellement JiBX_Facture_unmarshal_1_198(Renouvellement obj, UnmarshallingContext
        ictx) throws JiBXException {

        // The object is tracked so that the position and context refer to it while its fields are
        // stored.
        ictx.pushTrackedObject(obj); // begin object
        obj.JiBX_access_store_numOrdreRenouv_1_0(ictx.parseElementShort(null, "numOrdreRenouvellement"));
        ictx.popObject(); // end object
        try { // validate object
            // Validation runs after popObject, once all fields are set, so it sees the complete
            // state.
            obj.verifierStructure();
        } catch (StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ictx.buildPositionString(), e);
        }
        return obj;
    }

    public static void JiBX_Facture_marshal_1_198(Renouvellement obj, MarshallingContext
        ictx) throws JiBXException {

        ictx.pushObject(obj); // begin object
        ictx.element(0, "numOrdreRenouvellement", Utility.serializeShort(obj.JiBX_access_load_numOrdreRenouv_1_0()));
        ictx.popObject(); // end object
    }

    public static boolean JiBX_Facture_test_1_199(UnmarshallingContext ictx)
        throws JiBXException {

        if (ictx.isAt(null, "idLPP") ||
            ictx.isAt(null, "codeLPP") ||
            ictx.isAt(null, "typePrestaLPP") ||
            ictx.isAt(null, "siretFabricant") ||
            ictx.isAt(null, "dateDebut") ||
            ictx.isAt(null, "dateFin") ||
            ictx.isAt(null, "tarifLPP") ||
            ictx.isAt(null, "nbUnites") ||
            ictx.isAt(null, "prixUnitairePublicLPP") ||
            ictx.isAt(null, "mtTotalLPP") ||
            ictx.isAt(null, "mtTotalTTC") ||
            ictx.isAt(null, "prixUnitaireReglemente")) {

            return true;
        } else {
            return false;
        }
    }

    public static boolean JiBX_Facture_test_1_200(UnmarshallingContext ictx)
        throws JiBXException {

        if (ictx.isAt(null, "idParam") ||
            ictx.isAt(null, "valeur")) {

            return true;
        } else {
            return false;
        }
    }

    // Abstract type: an existing instance is required
    public static FormuleAMC JiBX_Facture_newinstance_1_200(FormuleAMC obj, UnmarshallingContext
        ictx) throws JiBXException {

        if (obj == null) {
            throw new JiBXException("Cannot create instance of interface or abstract class " +
                "com.welnovia.areafse.commons.dto.sts.FormuleAMC");
        } else {
            return obj;
        }
    }

    /**
     * Matches either the formula identifier or any element recognised by test_1_145, so a formula
     * can start with either of them.
     */
    public static boolean JiBX_Facture_test_1_201(UnmarshallingContext ictx)
        throws JiBXException {

        if (ictx.isAt(null, "idFormuleAMC") ||
            JiBX_Facture_test_1_145(ictx)) {

            return true;
        } else {
            return false;
        }
    }

    // Abstract type: an existing instance is required
    public static Prestation JiBX_Facture_newinstance_1_201(Prestation obj, UnmarshallingContext
        ictx) throws JiBXException {

        if (obj == null) {
            throw new JiBXException("Cannot create instance of interface or abstract class " +
                "com.welnovia.areafse.commons.dto.facture.Prestation");
        } else {
            return obj;
        }
    }

    /**
     * Matches the prestation identifier or any element from the common prestation fields checked
     * by test_1_197.
     */
    public static boolean JiBX_Facture_test_1_202(UnmarshallingContext ictx)
        throws JiBXException {

        if (ictx.isAt(null, "idPrestation") ||
            JiBX_Facture_test_1_197(ictx)) {

            return true;
        } else {
            return false;
        }
    }

    public static boolean JiBX_Facture_test_1_203(UnmarshallingContext ictx)
        throws JiBXException {

        if (ictx.isAt(null, "nbPresta") ||
            ictx.isAt(null, "totalFacture") ||
            ictx.isAt(null, "totalRemboursableAmo") ||
            ictx.isAt(null, "totalParticipationAssure") ||
            ictx.isAt(null, "totalTheoriqueRemboursableAmc") ||
            ictx.isAt(null, "totalRemboursableAmc")) {

            return true;
        } else {
            return false;
        }
    }

    // No default constructor: an existing instance is required
    public static FactureDto JiBX_Facture_newinstance_1_203(FactureDto obj, UnmarshallingContext
        ictx) throws JiBXException {

        if (obj == null) {
            throw new JiBXException("Cannot create instance of class " +
                "com.welnovia.areafse.commons.dto.facture.FactureDto (no default constructor)");
        } else {
            return obj;
        }
    }

    public static boolean JiBX_Facture_test_1_204(UnmarshallingContext ictx)
        throws JiBXException {

        if (ictx.isAt(null, "dateFacture") ||
            ictx.isAt(null, "numFacture")) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches the invoice header flags, the elements of groups test_1_166 and test_1_204, or
     * typeFluxCree, so the header can be recognised from any of them.
     */
    public static boolean JiBX_Facture_test_1_205(UnmarshallingContext ictx)
        throws JiBXException {

        if (ictx.isAt(null, "modeSecur") ||
            ictx.isAt(null, "topFactAMO") ||
            ictx.isAt(null, "topTpAMO") ||
            ictx.isAt(null, "topFactAMC") ||
            ictx.isAt(null, "topTpAMC") ||
            ictx.isAt(null, "topTpCoordonne") ||
            ictx.isAt(null, "topForcageAT") ||
            ictx.isAt(null, "dateRefAMC") ||
            JiBX_Facture_test_1_166(ictx) ||
            JiBX_Facture_test_1_204(ictx) ||
            ictx.isAt(null, "typeFluxCree")) {

            return true;
        } else {
            return false;
        }
    }
}
