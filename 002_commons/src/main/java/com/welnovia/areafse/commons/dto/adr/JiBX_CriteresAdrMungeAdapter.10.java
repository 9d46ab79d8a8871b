package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.dto.facture.EntentePrealable;
import com.welnovia.areafse.commons.dto.facture.Executant;
import com.welnovia.areafse.commons.dto.facture.IdentBenef;
import com.welnovia.areafse.commons.dto.facture.NatureAssurance;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG;
import com.welnovia.areafse.commons.dto.sts.ParamFormule;
import com.welnovia.areafse.commons.enums.AccordEntentePrealable;
import com.welnovia.areafse.commons.enums.CodeConventionnel;
import com.welnovia.areafse.commons.enums.CodeServiceAmoBenef;
import com.welnovia.areafse.commons.enums.ConditionExercice;
import com.welnovia.areafse.commons.enums.Qualite;
import com.welnovia.areafse.commons.enums.TypeIdentificationBeneficiaire;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.misc.ListFactory;
import com.welnovia.areafse.commons.util.Convert;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX munge adapter holding the generated binding methods.
 */
public abstract class JiBX_CriteresAdrMungeAdapter
{
    /**
     * Unmarshal the object from XML.
     * 
     * @param target Object to unmarshal into
     * @param ctx Unmarshalling context for the binding
     * @return the unmarshalled object
     * @throws JiBXException on errors in unmarshalling
     */
    public static IdentBenef JiBX_Beneficiaire_unmarshal_1_141(IdentBenef target, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
    
            // typeIdentBenef is read with the required form of parseElementText, so a missing
            // element fails here; the null check only guards the conversion step.
            String typeText1 = ctx.parseElementText(null, "typeIdentBenef");
            target.JiBX_access_store_typeIdentBenef_1_0((typeText1 == null) ? null :
                TypeIdentificationBeneficiaire.deserializer(typeText1));
            target.JiBX_access_store_nomUsuel_1_0(ctx.parseElementText(null, "nom"));
            target.JiBX_access_store_prenom_1_0(ctx.parseElementText(null, "prenom"));
            target.JiBX_access_store_nir_1_0(ctx.parseElementText(null, "numSecu"));
            target.JiBX_access_store_dateNaissBenef_1_0(ctx.parseElementText(null, "dateNaissBenef"));
            // rangNaiss is a required short; non-numeric or out-of-range text fails in the JiBX
            // parser rather than in verifierStructure.
            target.JiBX_access_store_rangNaiss_1_0(ctx.parseElementShort(null, "rangNaiss"));
    
            String qualiteText1 = ctx.parseElementText(null, "qualite");
            target.JiBX_access_store_qualite_1_0((qualiteText1 == null) ? null :
                Qualite.deserializer(qualiteText1));
            // From here on the three-argument form supplies null as the default, making these
            // elements optional; they must still appear in this order because each parse reads the
            // next element.
            String stringText = ctx.parseElementText(null, "codeServiceAMO", null);
            target.JiBX_access_store_codeServiceAmo_1_0((stringText == null) ? null :
                CodeServiceAmoBenef.deserializer(stringText));
            target.JiBX_access_store_codeALD_1_0(ctx.parseElementText(null, "codeALD", null));
            target.JiBX_access_store_codeSituation_1_0(ctx.parseElementText(null, "codeSituation", null));
            String stringText1 = ctx.parseElementText(null, "cleLibelleTaux", null);
            // cleLibelleTaux goes through new Integer, so non-numeric text throws
            // NumberFormatException, which the catch block here does not wrap.
            target.JiBX_access_store_cleLibelleTaux_1_0((stringText1 == null) ? null :
                new Integer(stringText1));
            target.JiBX_access_store_dateFinMaterTheo_1_0(ctx.parseElementText(null, "dateFinMaterTheo", null));
            target.JiBX_access_store_dateFinMaterForcee_1_0(ctx.parseElementText(null, "dateFinMaterForcee", null));
    
            String stringText2 = ctx.parseElementText(null, "topVictimeAttentat", null);
            // topVictimeAttentat is parsed by Convert.booleanFromSting and written back by
            // Convert.booleanToNumericSting, so the two must stay in step for a round trip.
            target.JiBX_access_store_topVictimeAttentat_1_0((stringText2 == null) ? null :
                Convert.booleanFromSting(stringText2));
            ctx.popObject();
    
            // Structure is validated only after every field is stored and the object is popped, so
            // checks across fields see the complete bean.
            target.verifierStructure();
            return target;
        } catch (ValeurChampInterditeException | StructureIncorrecteException t) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), t);
        }
    }

    /**
     * Marshal the object to XML.
     * 
     * @param target Data object being marshalled
     * @param ctx Marshalling context for the binding
     * @throws JiBXException on errors in marshalling
     */
    public static void JiBX_Beneficiaire_marshal_1_141(IdentBenef target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // Element order here must match the read order in the unmarshal method, since parsing is
        // sequential and any mismatch breaks a round trip.
        MarshallingContext currentContext = ctx.element(0, "typeIdentBenef",
            TypeIdentificationBeneficiaire.serializer(target.JiBX_access_load_typeIdentBenef_1_0()));
        currentContext = currentContext.element(0, "nom", target.JiBX_access_load_nomUsuel_1_0());
        currentContext = currentContext.element(0, "prenom", target.JiBX_access_load_prenom_1_0());
        currentContext = currentContext.element(0, "numSecu", target.JiBX_access_load_nir_1_0());
        currentContext = currentContext.element(0, "dateNaissBenef", target.JiBX_access_load_dateNaissBenef_1_0());
        // A short field is always written, so rangNaiss appears even when its value is zero.
        currentContext = currentContext.element(0, "rangNaiss", Utility.serializeShort(target.JiBX_access_load_rangNaiss_1_0()));
        currentContext = currentContext.element(0, "qualite",
            Qualite.serializer(target.JiBX_access_load_qualite_1_0()));
        // Optional fields are written only when non-null, which matches the null default used when
        // reading them; a null value produces no element rather than an empty one.
        if (target.JiBX_access_load_codeServiceAmo_1_0() != null) {
            currentContext = currentContext.element(0, "codeServiceAMO",
                CodeServiceAmoBenef.serializer(target.JiBX_access_load_codeServiceAmo_1_0()));
        }
        if (target.JiBX_access_load_codeALD_1_0() != null) {
            currentContext = currentContext.element(0, "codeALD", target.JiBX_access_load_codeALD_1_0());
        }
        if (target.JiBX_access_load_codeSituation_1_0() != null) {
            currentContext = currentContext.element(0, "codeSituation", target.JiBX_access_load_codeSituation_1_0());
        }
        if (target.JiBX_access_load_cleLibelleTaux_1_0() != null) {
            currentContext = currentContext.element(0, "cleLibelleTaux", target.JiBX_access_load_cleLibelleTaux_1_0().toString());
        }
        if (target.JiBX_access_load_dateFinMaterTheo_1_0() != null) {
            currentContext = currentContext.element(0, "dateFinMaterTheo", target.JiBX_access_load_dateFinMaterTheo_1_0());
        }
        if (target.JiBX_access_load_dateFinMaterForcee_1_0() != null) {
            currentContext = currentContext.element(0, "dateFinMaterForcee", target.JiBX_access_load_dateFinMaterForcee_1_0());
        }
        if (target.JiBX_access_load_topVictimeAttentat_1_0() != null) {
            // The last element call discards its returned context because nothing follows it.
            currentContext.element(0, "topVictimeAttentat", Convert.booleanToNumericSting(target.JiBX_access_load_topVictimeAttentat_1_0()));
        }
        ctx.popObject();
    }

    /**
     * Create an instance of the target class if none is supplied.
     * 
     * @param target Existing instance or <code>null</code>
     * @param ctx Unmarshalling context for binding
     * @return instance to unmarshal into
     * @throws JiBXException on errors in unmarshalling
     */
    public static EntentePrealable JiBX_EntentePrealable_newinstance_1_141(EntentePrealable target, UnmarshallingContext ctx) throws JiBXException {
        // An instance supplied by the caller is reused, so fields the input does not set keep
        // their earlier values.
        if (target == null) {
            target = new EntentePrealable();
        }
        return target;
    }

    /**
     * Determine if optional value is present in input.
     * 
     * @param ctx Unmarshalling context for determining optional presence
     * @return <code>true</code> if optional value present, <code>false</code>
     * if not present
     * @throws JiBXException on errors in unmarshalling
     */
    public static boolean JiBX_EntentePrealable_test_1_141(UnmarshallingContext ctx) throws JiBXException {
        // The entente block counts as present if any one of its elements starts here, so a partial
        // block still goes to the unmarshal method, where the required fields or verifierStructure
        // reject it.
        return ctx.isAt(null, "accordEP") || ctx.isAt(null, "dateDemandeEP") ||
            ctx.isAt(null, "identEP");
    }

    /**
     * Unmarshal the object from XML.
     * 
     * @param target Object to unmarshal into
     * @param ctx Unmarshalling context for the binding
     * @return the unmarshalled object
     * @throws JiBXException on errors in unmarshalling
     */
    public static EntentePrealable JiBX_EntentePrealable_unmarshal_1_141(EntentePrealable target, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            String accordEpText1 = ctx.parseElementText(null, "accordEP");
            // accordEP and dateDemandeEP are required; only identEP may be absent.
            target.JiBX_access_store_accordEp_1_0((accordEpText1 == null) ? null : AccordEntentePrealable.deserializer(accordEpText1));
            target.JiBX_access_store_dateDemEp_1_0(ctx.parseElementText(null, "dateDemandeEP"));
            target.JiBX_access_store_idEp_1_0(ctx.parseElementText(null, "identEP", null));
            ctx.popObject();
            target.verifierStructure();
            return target;
        } catch (ValeurChampInterditeException | StructureIncorrecteException t) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), t);
        }
    }

    /**
     * Marshal the object to XML.
     * 
     * @param target Data object being marshalled
     * @param ctx Marshalling context for the binding
     * @throws JiBXException on errors in marshalling
     */
    public static void JiBX_EntentePrealable_marshal_1_141(EntentePrealable target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // accordEP is always written, and its serializer receives the value even when it is null.
        MarshallingContext currentContext = ctx.element(0, "accordEP", AccordEntentePrealable.serializer(target.JiBX_access_load_accordEp_1_0()));
        currentContext = currentContext.element(0, "dateDemandeEP", target.JiBX_access_load_dateDemEp_1_0());
        if (target.JiBX_access_load_idEp_1_0() != null) {
            currentContext.element(0, "identEP", target.JiBX_access_load_idEp_1_0());
        }
        ctx.popObject();
    }

    /**
     * Create an instance of the target class if none is supplied.
     * 
     * @param target Existing instance or <code>null</code>
     * @param ctx Unmarshalling context for binding
     * @return instance to unmarshal into
     * @throws JiBXException on errors in unmarshalling
     */
    public static Executant JiBX_Executant_newinstance_1_141(Executant target, UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new Executant();
        }
        return target;
    }

    /**
     * Determine if optional value is present in input.
     * 
     * @param ctx Unmarshalling context for determining optional presence
     * @return <code>true</code> if optional value present, <code>false</code>
     * if not present
     * @throws JiBXException on errors in unmarshalling
     */
    public static boolean JiBX_Executant_test_1_141(UnmarshallingContext ctx) throws JiBXException {
        // Any of the seven executant elements counts as presence, including the two optional ones,
        // so a block made only of RPPSExec still goes to the unmarshal method and fails on the
        // required numIdentFactExec.
        return ctx.isAt(null, "numIdentFactExec") || ctx.isAt(null, "codeConvExec") ||
            ctx.isAt(null, "specExec") || ctx.isAt(null, "zoneTarifExec") ||
            ctx.isAt(null, "condExerciceExec") || ctx.isAt(null, "RPPSExec") ||
            ctx.isAt(null, "numIdentStructExec");
    }

    /**
     * Unmarshal the object from XML.
     * 
     * @param target Object to unmarshal into
     * @param ctx Unmarshalling context for the binding
     * @return the unmarshalled object
     * @throws JiBXException on errors in unmarshalling
     */
    public static Executant JiBX_Executant_unmarshal_1_141(Executant target, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
    
            // The first five elements are required and read in a fixed order; RPPSExec and
            // numIdentStructExec are optional and default to null.
            target.JiBX_access_store_numIdentFactExecutant_1_0(ctx.parseElementText(null, "numIdentFactExec"));
            String codeConvText1 = ctx.parseElementText(null, "codeConvExec");
            target.JiBX_access_store_codeConventionnelExecutant_1_0((codeConvText1 == null) ? null :
                CodeConventionnel.deserializer(codeConvText1));
            target.JiBX_access_store_specialiteExecutant_1_0(ctx.parseElementText(null, "specExec"));
            target.JiBX_access_store_zoneTarifaireExecutant_1_0(ctx.parseElementText(null, "zoneTarifExec"));
            String condExerciceText1 = ctx.parseElementText(null, "condExerciceExec");
            target.JiBX_access_store_condExerciceExecutant_1_0((condExerciceText1 == null) ? null :
                ConditionExercice.deserializer(condExerciceText1));
            target.JiBX_access_store_rppsExecutant_1_0(ctx.parseElementText(null, "RPPSExec", null));
            target.JiBX_access_store_numIdentStructExecutant_1_0(ctx.parseElementText(null, "numIdentStructExec", null));
            ctx.popObject();
    
            target.verifierStructure();
            return target;
        } catch (ValeurChampInterditeException | StructureIncorrecteException t) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), t);
        }
    }

    /**
     * Marshal the object to XML.
     * 
     * @param target Data object being marshalled
     * @param ctx Marshalling context for the binding
     * @throws JiBXException on errors in marshalling
     */
    public static void JiBX_Executant_marshal_1_141(Executant target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // Required executant fields are written without null checks, in the same order as the read
        // side.
        MarshallingContext currentContext = ctx.element(0, "numIdentFactExec", target.JiBX_access_load_numIdentFactExecutant_1_0());
        currentContext = currentContext.element(0, "codeConvExec",
            CodeConventionnel.serializer(target.JiBX_access_load_codeConventionnelExecutant_1_0()));
        currentContext = currentContext.element(0, "specExec", target.JiBX_access_load_specialiteExecutant_1_0());
        currentContext = currentContext.element(0, "zoneTarifExec", target.JiBX_access_load_zoneTarifaireExecutant_1_0());
        currentContext = currentContext.element(0, "condExerciceExec",
            ConditionExercice.serializer(target.JiBX_access_load_condExerciceExecutant_1_0()));
        if (target.JiBX_access_load_rppsExecutant_1_0() != null) {
            currentContext = currentContext.element(0, "RPPSExec", target.JiBX_access_load_rppsExecutant_1_0());
        }
        if (target.JiBX_access_load_numIdentStructExecutant_1_0() != null) {
            currentContext.element(0, "numIdentStructExec", target.JiBX_access_load_numIdentStructExecutant_1_0());
        }
        ctx.popObject();
    }

    /**
     * Unmarshal the object from XML.
     * 
     * @param target Object to unmarshal into
     * @param ctx Unmarshalling context for the binding
     * @return the unmarshalled object
     * @throws JiBXException on errors in unmarshalling
     */
    public static NatureAssurance JiBX_Facture_unmarshal_1_141(NatureAssurance target, UnmarshallingContext ctx) throws JiBXException {
        // The push and pop leave the tracked-object stack balanced for the abstract
        // NatureAssurance mapping, which itself reads no elements.
        ctx.pushTrackedObject(target);
        ctx.popObject();
        return target;
    }

    /**
     * Marshal the object to XML.
     * 
     * @param target Data object being marshalled
     * @param ctx Marshalling context for the binding
     * @throws JiBXException on errors in marshalling
     */
    public static void JiBX_Facture_marshal_1_141(NatureAssurance target, MarshallingContext ctx) throws JiBXException {
        // Nothing is written for the base NatureAssurance; concrete subclasses are handled by
        // their own marshal methods.
        ctx.pushObject(target);
        ctx.popObject();
    }

    /**
     * Create an instance of the target class if none is supplied.
     * 
     * @param target Existing instance or <code>null</code>
     * @param ctx Unmarshalling context for binding
     * @return instance to unmarshal into
     * @throws JiBXException on errors in unmarshalling
     */
    public static NatureAssuranceMaladie JiBX_Facture_newinstance_1_141(NatureAssuranceMaladie target, UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new NatureAssuranceMaladie();
        }
        return target;
    }

    /**
     * Unmarshal the object from XML.
     * 
     * @param target Object to unmarshal into
     * @param ctx Unmarshalling context for the binding
     * @return the unmarshalled object
     * @throws JiBXException on errors in unmarshalling
     */
    public static NatureAssuranceMaladie JiBX_Facture_unmarshal_1_142(NatureAssuranceMaladie target, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            // topAccidentDroitCommun is read with parseElementBoolean, but the marshal method
            // writes it through Convert.booleanToNumericSting, so the written form must be one the
            // JiBX boolean parser accepts.
            target.JiBX_access_store_topAccidentDroitCommun_2_0(ctx.parseElementBoolean(null, "topAccidentDroitCommun"));
            target.JiBX_access_store_dateAccidentDroitCommun_2_0(ctx.parseElementText(null, "dateAccidentDroitCommun", null));
            String stringText3 = ctx.parseElementText(null, "topAlsaceMoselle", null);
            target.JiBX_access_store_topAlsaceMoselle_2_0((stringText3 == null) ? null :
                Convert.booleanFromSting(stringText3));
            ctx.popObject();
            target.verifierStructure();
            return target;
        } catch (ValeurChampInterditeException | StructureIncorrecteException t) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), t);
        }
    }

    /**
     * Marshal the object to XML.
     * 
     * @param target Data object being marshalled
     * @param ctx Marshalling context for the binding
     * @throws JiBXException on errors in marshalling
     */
    public static void JiBX_Facture_marshal_1_142(NatureAssuranceMaladie target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // topAccidentDroitCommun is always written, so a document produced here always carries it.
        MarshallingContext currentContext = ctx.element(0, "topAccidentDroitCommun", Convert.booleanToNumericSting(target.JiBX_access_load_topAccidentDroitCommun_2_0()));
        if (target.JiBX_access_load_dateAccidentDroitCommun_2_0() != null) {
            currentContext = currentContext.element(0, "dateAccidentDroitCommun", target.JiBX_access_load_dateAccidentDroitCommun_2_0());
        }
        if (target.JiBX_access_load_topAlsaceMoselle_2_0() != null) {
            currentContext.element(0, "topAlsaceMoselle", Convert.booleanToNumericSting(target.JiBX_access_load_topAlsaceMoselle_2_0()));
        }
        ctx.popObject();
    }

    /**
     * Create an instance of the target class if none is supplied.
     * 
     * @param target Existing instance or <code>null</code>
     * @param ctx Unmarshalling context for binding
     * @return instance to unmarshal into
     * @throws JiBXException on errors in unmarshalling
     */
    public static NatureAssuranceMaternite JiBX_Facture_newinstance_1_142(NatureAssuranceMaternite target, UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new NatureAssuranceMaternite();
        }
        return target;
    }

    /**
     * Unmarshal the object from XML.
     * 
     * @param target Object to unmarshal into
     * @param ctx Unmarshalling context for the binding
     * @return the unmarshalled object
     * @throws JiBXException on errors in unmarshalling
     */
    public static NatureAssuranceMaternite JiBX_Facture_unmarshal_1_143(NatureAssuranceMaternite target, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            // dateMaternite is required, and only StructureIncorrecteException is caught here
            // because nothing in this method throws the value exception.
            target.JiBX_access_store_dateMaternite_2_0(ctx.parseElementText(null, "dateMaternite"));
            ctx.popObject();
            target.verifierStructure();
            return target;
        } catch (StructureIncorrecteException t) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), t);
        }
    }

    /**
     * Marshal the object to XML.
     * 
     * @param target Data object being marshalled
     * @param ctx Marshalling context for the binding
     * @throws JiBXException on errors in marshalling
     */
    public static void JiBX_Facture_marshal_1_143(NatureAssuranceMaternite target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // The single element is written directly on ctx because no chained context is needed.
        ctx.element(0, "dateMaternite", target.JiBX_access_load_dateMaternite_2_0());
        ctx.popObject();
    }

    /**
     * Create an instance of the target class if none is supplied.
     * 
     * @param target Existing instance or <code>null</code>
     * @param ctx Unmarshalling context for binding
     * @return instance to unmarshal into
     * @throws JiBXException on errors in unmarshalling
     */
    public static NatureAssuranceAT JiBX_Facture_newinstance_1_143(NatureAssuranceAT target, UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new NatureAssuranceAT();
        }
        return target;
    }

    /**
     * Unmarshal the object from XML.
     * 
     * @param target Object to unmarshal into
     * @param ctx Unmarshalling context for the binding
     * @return the unmarshalled object
     * @throws JiBXException on errors in unmarshalling
     */
    public static NatureAssuranceAT JiBX_Facture_unmarshal_1_144(NatureAssuranceAT target, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
    
            // orgaAT and dateAT are required; numAT and topPECArmateur are optional and default to
            // null.
            target.JiBX_access_store_orgaAt_2_0(ctx.parseElementText(null, "orgaAT"));
            target.JiBX_access_store_dateAt_2_0(ctx.parseElementText(null, "dateAT"));
            target.JiBX_access_store_numAt_2_0(ctx.parseElementText(null, "numAT", null));
            String stringText4 = ctx.parseElementText(null, "topPECArmateur", null);
            target.JiBX_access_store_pecArmateur_2_0((stringText4 == null) ? null :
                Convert.booleanFromSting(stringText4));
            // The two FAT flags are required booleans parsed by JiBX, while topPECArmateur goes
            // through Convert; the read paths differ even though all three are written with
            // booleanToNumericSting.
            target.JiBX_access_store_topPresentationFAT_2_0(ctx.parseElementBoolean(null, "topPresentationFAT"));
            target.JiBX_access_store_topPresenceOrgaATSupportHorsCV_2_0(ctx.parseElementBoolean(null, "topPresenceOrgaATSupportHorsCV"));
            String stringText5 = ctx.parseElementText(null, "mtAPIAS", null);
            // mtAPIAS is converted with Convert.integerFromNumericString, so its accepted text
            // format depends on that helper and not on Integer parsing.
            target.JiBX_access_store_mtAPIAS_2_0((stringText5 == null) ? null :
                Convert.integerFromNumericString(stringText5));
            ctx.popObject();
    
            target.verifierStructure();
            return target;
        } catch (ValeurChampInterditeException | StructureIncorrecteException t) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), t);
        }
    }

    /**
     * Marshal the object to XML.
     * 
     * @param target Data object being marshalled
     * @param ctx Marshalling context for the binding
     * @throws JiBXException on errors in marshalling
     */
    public static void JiBX_Facture_marshal_1_144(NatureAssuranceAT target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        MarshallingContext currentContext = ctx.element(0, "orgaAT", target.JiBX_access_load_orgaAt_2_0());
        currentContext = currentContext.element(0, "dateAT", target.JiBX_access_load_dateAt_2_0());
        if (target.JiBX_access_load_numAt_2_0() != null) {
            currentContext = currentContext.element(0, "numAT", target.JiBX_access_load_numAt_2_0());
        }
        if (target.JiBX_access_load_pecArmateur_2_0() != null) {
            currentContext = currentContext.element(0, "topPECArmateur", Convert.booleanToNumericSting(target.JiBX_access_load_pecArmateur_2_0()));
        }
        // The required boolean flags sit between the optional numAT/topPECArmateur and the
        // optional mtAPIAS; keep this order to match the read sequence.
        currentContext = currentContext.element(0, "topPresentationFAT", Convert.booleanToNumericSting(target.JiBX_access_load_topPresentationFAT_2_0()));
        currentContext = currentContext.element(0, "topPresenceOrgaATSupportHorsCV", Convert.booleanToNumericSting(target.JiBX_access_load_topPresenceOrgaATSupportHorsCV_2_0()));
        if (target.JiBX_access_load_mtAPIAS_2_0() != null) {
            currentContext.element(0, "mtAPIAS", target.JiBX_access_load_mtAPIAS_2_0().toString());
        }
        ctx.popObject();
    }

    /**
     * Create an instance of the target class if none is supplied.
     * 
     * @param target Existing instance or <code>null</code>
     * @param ctx Unmarshalling context for binding
     * @return instance to unmarshal into
     * @throws JiBXException on errors in unmarshalling
     */
    public static NatureAssuranceSMG JiBX_Facture_newinstance_1_144(NatureAssuranceSMG target, UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new NatureAssuranceSMG();
        }
        return target;
    }

    /**
     * Unmarshal the object from XML.
     * 
     * @param target Object to unmarshal into
     * @param ctx Unmarshalling context for the binding
     * @return the unmarshalled object
     * @throws JiBXException on errors in unmarshalling
     */
    public static NatureAssuranceSMG JiBX_Facture_unmarshal_1_145(NatureAssuranceSMG target, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            String stringText6 = ctx.parseElementText(null, "totalPEC", null);
            // totalPEC is optional; when it is absent the amount stays null, and the marshal side
            // then writes no element.
            target.JiBX_access_store_mtTotalPEC_2_0((stringText6 == null) ? null :
                Convert.integerFromNumericString(stringText6));
            ctx.popObject();
            target.verifierStructure();
            return target;
        } catch (ValeurChampInterditeException | StructureIncorrecteException t) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), t);
        }
    }

    /**
     * Marshal the object to XML.
     * 
     * @param target Data object being marshalled
     * @param ctx Marshalling context for the binding
     * @throws JiBXException on errors in marshalling
     */
    public static void JiBX_Facture_marshal_1_145(NatureAssuranceSMG target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        if (target.JiBX_access_load_mtTotalPEC_2_0() != null) {
            // With a null total the SMG element is empty, because no other field is written.
            ctx.element(0, "totalPEC", target.JiBX_access_load_mtTotalPEC_2_0().toString());
        }
        ctx.popObject();
    }

    /**
     * Determine if optional value is present in input.
     * 
     * @param ctx Unmarshalling context for determining optional presence
     * @return <code>true</code> if optional value present, <code>false</code>
     * if not present
     * @throws JiBXException on errors in unmarshalling
     */
    public static boolean JiBX_Facture_test_1_145(UnmarshallingContext ctx) throws JiBXException {
        // Presence is decided only by the first paramFormuleAMC, so an empty list is not created
        // when there are none.
        return ctx.isAt(null, "paramFormuleAMC");
    }

    /**
     * Create the parameter formula list if none is supplied.
     * 
     * @param target Existing list or <code>null</code>
     * @param ctx Unmarshalling context for binding
     * @return list to unmarshal into
     * @throws JiBXException on errors in unmarshalling
     */
    public static List JiBX_Facture_newinstance_1_145(List target, UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            // A missing list is created by ListFactory.paramFormuleListFactory so that the list
            // implementation is decided in one place.
            target = ListFactory.paramFormuleListFactory();
        }
        return target;
    }

    /**
     * Create an instance of the target class if none is supplied.
     * 
     * @param target Existing instance or <code>null</code>
     * @param ctx Unmarshalling context for binding
     * @return instance to unmarshal into
     * @throws JiBXException on errors in unmarshalling
     */
    public static ParamFormule JiBX_Facture_newinstance_1_146(ParamFormule target, UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new ParamFormule();
        }
        return target;
    }

    /**
     * Unmarshal the object from XML.
     * 
     * @param target Object to unmarshal into
     * @param ctx Unmarshalling context for the binding
     * @return the unmarshalled object
     * @throws JiBXException on errors in unmarshalling
     */
    public static ParamFormule JiBX_Facture_unmarshal_1_146(ParamFormule target, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            // idParam and valeur are both required and parsed as short and int; out-of-range text
            // fails in JiBX, before verifierStructure runs.
            target.JiBX_access_store_idParam_1_0(ctx.parseElementShort(null, "idParam"));
            target.JiBX_access_store_valeur_1_0(ctx.parseElementInt(null, "valeur"));
            ctx.popObject();
            target.verifierStructure();
            return target;
        } catch (StructureIncorrecteException t) {
            // Only the structure exception is wrapped; parse errors from the JiBX context are
            // already JiBXException.
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), t);
        }
    }

    /**
     * Unmarshal the list of parameter formulas from XML.
     * 
     * @param target List to unmarshal into
     * @param ctx Unmarshalling context for the binding
     * @return the filled list
     * @throws JiBXException on errors in unmarshalling
     */
    public static List JiBX_Facture_unmarshal_1_147(List target, UnmarshallingContext ctx) throws JiBXException {
        // The list is filled in place: elements are appended to whatever the caller passed, so a
        // non-empty list keeps its existing entries ahead of the parsed ones.
        ctx.pushTrackedObject(target);
     
        // Loops over consecutive paramFormuleAMC elements only; zero occurrences leaves the list
        // unchanged, and any other element name ends the loop without being consumed.
        while (ctx.isAt(null, "paramFormuleAMC")) {
            ctx.parsePastStartTag(null, "paramFormuleAMC");
            // Each element gets a fresh ParamFormule because null is passed to the newinstance
            // method, so no entry shares state with another.
            final ParamFormule tmp = JiBX_Facture_unmarshal_1_146(JiBX_Facture_newinstance_1_146(null, ctx), ctx);
            // The end tag must be consumed before the next isAt check, otherwise the loop would
            // test the closing tag and stop after the first entry.
            ctx.parsePastCurrentEndTag(null, "paramFormuleAMC");
            // The entry is added only after its end tag is parsed, so a failure inside an element
            // leaves the list without a partial entry.
            target.add(tmp);
        }
        ctx.popObject();
      
        return target;
    }

}
