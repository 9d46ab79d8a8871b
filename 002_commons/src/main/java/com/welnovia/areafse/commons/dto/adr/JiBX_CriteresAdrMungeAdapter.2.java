package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.areaonline.AolAbstractPayload;
import com.welnovia.areafse.commons.areaonline.AolAckMsgRetour;
import com.welnovia.areafse.commons.areaonline.AolMsgAller;
import com.welnovia.areafse.commons.areaonline.AolWSRequest;
import com.welnovia.areafse.commons.areaonline.AolWSResponse;
import com.welnovia.areafse.commons.cesi.CesiRapportDto;
import com.welnovia.areafse.commons.cesi.RapportCesiDto;
import com.welnovia.areafse.commons.config.sv.ComposantSV;
import com.welnovia.areafse.commons.dto.cnda.ExtractionCnda;
import com.welnovia.areafse.commons.dto.cnda.FichierB2;
import com.welnovia.areafse.commons.dto.cnda.FichierSCOR;
import com.welnovia.areafse.commons.dto.cnda.ListeFichierSCOR;
import com.welnovia.areafse.commons.dto.referentiel.FichierReferentielDto;
import com.welnovia.areafse.commons.enums.CodeRegion2016;
import com.welnovia.areafse.commons.enums.EtatCesiRapport;
import com.welnovia.areafse.commons.enums.FonctionArea;
import com.welnovia.areafse.commons.enums.NomReferentiel;
import com.welnovia.areafse.commons.enums.PartConcerneeCESI;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.misc.ListFactory;
import com.welnovia.areafse.commons.misc.ListeCesiRapportDto;
import com.welnovia.areafse.commons.misc.ListeFichierReferentielDto;
import com.welnovia.areafse.commons.util.Convert;
import com.welnovia.areafse.commons.util.DateUtil;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/*
 * JiBX marshalling and unmarshalling helpers.
 */
public abstract class JiBX_CriteresAdrMungeAdapter {

    // ListeFichierReferentielDto.elements

    public static List JiBX_AolAbstractPayload_newinstance_1_12(List var, UnmarshallingContext ctx)
            throws JiBXException {
        if (var == null) {
            var = ListFactory.fichierReferentielDtoListFactory();
        }
        return var;
    }

    // ListeFichierReferentielDto.element

    public static FichierReferentielDto JiBX_AolAbstractPayload_newinstance_1_13(FichierReferentielDto var,
            UnmarshallingContext ctx) throws JiBXException {
        if (var == null) {
            var = new FichierReferentielDto();
        }
        return var;
    }

    public static FichierReferentielDto JiBX_AolAbstractPayload_unmarshal_1_13(FichierReferentielDto var,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(var);
        // nom must match a NomReferentiel constant name exactly; valueOf throws on any other text.
        String ntrim = ctx.parseElementText(null, "nom");
        var.JiBX_access_store_nomRef_1_0(ntrim == null ? null : NomReferentiel.valueOf(ntrim));
        var.JiBX_access_store_versionRef_1_0(ctx.parseElementText(null, "version"));

        // contenu is optional; when absent the stored content stays null, otherwise it is decoded
        // from Base64.
        String stringField = ctx.parseElementText(null, "contenu", null);
        var.JiBX_access_store_contenu_1_0(stringField == null ? null : Utility.deserializeBase64(stringField));

        ctx.popObject();
        return var;
    }

    public static List JiBX_AolAbstractPayload_unmarshal_1_14(List var, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(var);
        while (ctx.isAt(null, "element")) {
            ctx.parsePastStartTag(null, "element");
            // Each element wrapper holds one FichierReferentielDto; a fresh instance is created
            // for every entry.
            FichierReferentielDto oint = JiBX_AolAbstractPayload_unmarshal_1_13(JiBX_AolAbstractPayload_newinstance_1_13(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "element");
            var.add(oint);
        }
        ctx.popObject();
        return var;
    }

    public static ListeFichierReferentielDto JiBX_AolAbstractPayload_unmarshal_1_15(ListeFichierReferentielDto var,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(var);
        // The elements list is only built when the test helper reports list content at the cursor;
        // otherwise the field is overwritten with null, so a payload with no entries yields null,
        // not an empty list.
        List oint = (JiBX_AolAbstractPayload_test_1_11(ctx)) ? JiBX_AolAbstractPayload_unmarshal_1_14(JiBX_AolAbstractPayload_newinstance_1_12(var.JiBX_access_load_elements_1_0(), ctx), ctx) : null;
        var.JiBX_access_store_elements_1_0(oint);
        ctx.popObject();
        return var;
    }

    // FichierReferentielDto

    public static void JiBX_AolAbstractPayload_marshal_1_15(FichierReferentielDto oint, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(oint);
        // nomRef must be set, since name() is called on it; the content is written only when
        // present, mirroring the optional read.
        ctx.element(0, "nom", oint.JiBX_access_load_nomRef_1_0().name()).element(0, "version", oint.JiBX_access_load_versionRef_1_0());
        if (oint.JiBX_access_load_contenu_1_0() != null) {
            ctx.element(0, "contenu", Utility.serializeBase64(oint.JiBX_access_load_contenu_1_0()));
        }
        ctx.popObject();
    }

    public static void JiBX_AolAbstractPayload_marshal_1_16(List oint, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(oint);
        Iterator iterator = oint.iterator();
        while (iterator.hasNext()) {
            FichierReferentielDto referentielDto = (FichierReferentielDto) iterator.next();

            ctx.startTag(0, "element");
            JiBX_AolAbstractPayload_marshal_1_15(referentielDto, ctx);
            ctx.endTag(0, "element");
        }
        ctx.popObject();
    }

    public static void JiBX_AolAbstractPayload_marshal_1_17(ListeFichierReferentielDto oint, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(oint);
        List list = oint.JiBX_access_load_elements_1_0();
        if (list != null) {
            JiBX_AolAbstractPayload_marshal_1_16(list, ctx);
        }
        ctx.popObject();
    }

    // AolAbstractPayload

    public static AolAbstractPayload JiBX_AolAbstractPayload_newinstance_1_17(AolAbstractPayload var,
            UnmarshallingContext ctx) throws JiBXException {
        if (var == null) {
            // AolAbstractPayload cannot be instantiated, so the caller must always supply an
            // existing instance.
            throw new JiBXException("Cannot create instance of interface or abstract class "
                    + "com.welnovia.areafse.commons.areaonline.AolAbstractPayload");
        }
        return var;
    }

    /**
     * Always reports a match, so presence is never used to skip the abstract payload here.
     */
    public static boolean JiBX_AolAbstractPayload_test_1_17(UnmarshallingContext ctx) throws JiBXException {
        return true;
    }

    public static void JiBX_AolAckMsgRetour_marshal_1_17(AolAckMsgRetour oint, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(oint);
        // topScor is written as a numeric string via Convert rather than as true or false.
        ctx.element(0, "idMsgRetour", Utility.serializeLong(oint.JiBX_access_load_idMsgRetour_1_0())).element(0,
                "topScor", Convert.booleanToNumericSting(oint.JiBX_access_load_topScor_1_0()));
        ctx.popObject();
    }

    public static void JiBX_AolMsgAller_marshal_1_17(AolMsgAller oint, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(oint);
        // Every field is written unconditionally in this fixed order; contenu is Base64-encoded,
        // so it must be non-null.
        ctx.element(0, "dateEnvoi", oint.JiBX_access_load_dateEnvoi_1_0()).element(0, "adrEmet",
                oint.JiBX_access_load_adrEmet_1_0()).element(0, "adrDest", oint.JiBX_access_load_adrDest_1_0()).element(
                0, "subject", oint.JiBX_access_load_subject_1_0()).element(0, "nature",
                oint.JiBX_access_load_nature_1_0()).element(0, "norme", oint.JiBX_access_load_norme_1_0()).element(0,
                "topCompression", Convert.booleanToNumericSting(oint.JiBX_access_load_topCompression_1_0())).element(0,
                "vCdc", oint.JiBX_access_load_vCdc_1_0()).element(0, "tFic", oint.JiBX_access_load_tFic_1_0()).element(
                0, "marquage", oint.JiBX_access_load_marquage_1_0()).element(0, "contenu", Utility.serializeBase64(oint.JiBX_access_load_contenu_1_0()));
        ctx.popObject();
    }

    // AolWSRequest

    public static void JiBX_AolWSRequest_marshal_1_17(AolWSRequest oint, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(oint);
        ctx.element(0, "fonction", FonctionArea.serializer(oint.JiBX_access_load_fonction_1_0()))
                .element(0, "idFac", oint.JiBX_access_load_idFac_1_0()).element(0, "password",
                        oint.JiBX_access_load_password_1_0());
        // The payload marshals itself through its own binding; when it is null no payload element
        // is emitted.
        Object obj = oint.JiBX_access_load_payload_1_0();
        if (obj != null) {
            ((IMarshallable) obj).marshal(ctx);
        }
        ctx.popObject();
    }

    // AolWSResponse

    public static AolWSResponse JiBX_AolWSResponse_newinstance_1_17(AolWSResponse var, UnmarshallingContext ctx)
            throws JiBXException {
        if (var == null) {
            var = new AolWSResponse();
        }
        return var;
    }

    public static AolWSResponse JiBX_AolWSResponse_unmarshal_1_17(AolWSResponse var, UnmarshallingContext ctx)
            throws JiBXException {
        try {
            ctx.pushTrackedObject(var);
            String ntrim = ctx.parseElementText(null, "fonction");
            // fonction goes through FonctionArea's deserializer, which may reject values with
            // ValeurChampInterditeException.
            var.JiBX_access_store_fonction_1_0(ntrim == null ? null : FonctionArea.deserializer(ntrim));
            var.JiBX_access_store_codeRetour_1_0(ctx.parseElementInt(null, "codeRetour"));
            var.JiBX_access_store_libRetour_1_0(ctx.parseElementText(null, "libRetour"));

            // The payload is abstract, so its concrete type is resolved through the unmarshaller
            // registered for AolAbstractPayload; when none is present at the cursor the payload
            // becomes null instead of failing.
            AolAbstractPayload payload = ((IUnmarshallingContext)ctx).getUnmarshaller("com.welnovia.areafse.commons.areaonline.AolAbstractPayload")
                    .isPresent(ctx) == false
                    ? null : (AolAbstractPayload) ((IUnmarshallingContext)ctx).getUnmarshaller("com.welnovia.areafse.commons.areaonline.AolAbstractPayload")
                    .unmarshal(var.JiBX_access_load_payload_1_0(), ctx);
            var.JiBX_access_store_payload_1_0(payload);

            ctx.popObject();
            return var;
        } catch (ValeurChampInterditeException e) {
            // Forbidden enum values surface as ValeurChampInterditeException and are rewrapped
            // with the parser position so the caller sees where in the document the bad value sat.
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }

    // CesiRapport

    public static CesiRapportDto JiBX_CesiRapport_newinstance_1_18(CesiRapportDto var, UnmarshallingContext ctx)
            throws JiBXException {
        if (var == null) {
            var = new CesiRapportDto();
        }
        return var;
    }

    public static CesiRapportDto JiBX_CesiRapport_unmarshal_1_18(CesiRapportDto var, UnmarshallingContext ctx)
            throws JiBXException {
        try {
            ctx.pushTrackedObject(var);
            String ntrim = ctx.parseElementText(null, "partConcernee");
            var.JiBX_access_store_part_1_0(ntrim == null ? null : PartConcerneeCESI.deserializer(ntrim));
            String ntrim2 = ctx.parseElementText(null, "codeRegion2016");
            var.JiBX_access_store_region_1_0(ntrim2 == null ? null : CodeRegion2016.deserializer(ntrim2));

            String stringField = ctx.parseElementText(null, "mail", null);
            var.JiBX_access_store_mail_1_0(stringField);

            stringField = ctx.parseElementText(null, "telephone", null);
            var.JiBX_access_store_telephone_1_0(stringField);

            var.JiBX_access_store_objet_1_0(ctx.parseElementText(null, "objet"));
            ctx.popObject();
            // Structure is checked only after the whole element is read and the object popped, so
            // the check sees every field; a failure is rewrapped as a JiBXException with the
            // position.
            var.verifierStructure();
            return var;
        } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling "  + ctx.buildPositionString(), e);
        }
    }

    public static void JiBX_CesiRapport_marshal_1_18(CesiRapportDto oint, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(oint);
        // Element order here must match the unmarshal order (partConcernee, codeRegion2016, mail,
        // telephone, objet), because reading is strictly sequential.
        MarshallingContext marshallingcontext = ctx.element(0, "partConcernee", PartConcerneeCESI
                .serializer(oint.JiBX_access_load_part_1_0())).element(0, "codeRegion2016",
                CodeRegion2016.serializer(oint.JiBX_access_load_region_1_0()));

        // Mail and telephone are optional: they are written only when non-null, matching the
        // three-argument parseElementText calls that return null when the element is absent.
        if (oint.JiBX_access_load_mail_1_0() != null)
            marshallingcontext.element(0, "mail", oint.JiBX_access_load_mail_1_0());

        if (oint.JiBX_access_load_telephone_1_0() != null)
            marshallingcontext.element(0, "telephone", oint.JiBX_access_load_telephone_1_0());

        marshallingcontext.element(0, "objet", oint.JiBX_access_load_objet_1_0());
        ctx.popObject();
    }

    // ListeRapportCesi

    public static RapportCesiDto JiBX_ListeRapportCesi_newinstance_1_18(RapportCesiDto var, UnmarshallingContext ctx)
            throws JiBXException {
        if (var == null) {
            var = new RapportCesiDto();
        }
        return var;
    }

    // ListeRapportCesi.element

    public static RapportCesiDto JiBX_ListeRapportCesi_unmarshal_1_18(RapportCesiDto var, UnmarshallingContext ctx)
            throws JiBXException {
        try {
            ctx.pushTrackedObject(var);
            var.JiBX_access_store_cleCesiRapport_1_0(ctx.parseElementInt(null, "cleCesiRapport"));
            var.JiBX_access_store_numFacture_1_0(ctx.parseElementText(null, "numFacture"));
            var.JiBX_access_store_dateFact_1_0(ctx.parseElementText(null, "dateFact"));
            String ntrim = ctx.parseElementText(null, "tsCreation");
            // tsCreation is expected as AAAAMMJJHHmmss, the same pattern formaterAAAAMMJJHHmmss
            // produces when marshalling.
            var.JiBX_access_store_tsCreation_1_0(ntrim == null ? null : DateUtil
                    .dateDepuisAAAAMMJJHHmmss(ntrim));
            var.JiBX_access_store_identifiant_1_0(ctx.parseElementText(null, "identifiant"));
            var.JiBX_access_store_part_1_0(ctx.parseElementText(null, "part"));

            String stringField = ctx.parseElementText(null, "telephone", null);
            var.JiBX_access_store_telephone_1_0(stringField);

            stringField = ctx.parseElementText(null, "mail", null);
            var.JiBX_access_store_mail_1_0(stringField);

            var.JiBX_access_store_typeReclam_1_0(ctx.parseElementText(null, "typeReclam"));
            String str2 = ctx.parseElementText(null, "etat");
            var.JiBX_access_store_etat_1_0(str2 == null ? null : EtatCesiRapport.deserializer(str2));
            var.JiBX_access_store_objet_1_0(ctx.parseElementText(null, "objet"));
            String ntrim2 = ctx.parseElementText(null, "tsEtat");
            var.JiBX_access_store_tsEtat_1_0(ntrim2 == null ? null : DateUtil
                    .dateDepuisAAAAMMJJHHmmss(ntrim2));

            stringField = ctx.parseElementText(null, "anomalie", null);
            var.JiBX_access_store_anomalie_1_0(stringField);
            ctx.popObject();
            return var;
        } catch (FormatDateInvalideException | ValeurChampInterditeException e) {
            // Date parsing failures on tsCreation or tsEtat, and forbidden etat values, are both
            // reported as a JiBXException carrying the parser position.
            throw new JiBXException("Error while unmarshalling "  + ctx.buildPositionString(), e);
        }
    }

    public static void JiBX_ListeRapportCesi_marshal_1_18(RapportCesiDto oint, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(oint);
        // Fields are written in the same order the unmarshal method reads them; telephone comes
        // before mail here, unlike in CesiRapportDto.
        MarshallingContext marshallingcontext = ctx.element(0, "cleCesiRapport",
                        Utility.serializeInt(oint.JiBX_access_load_cleCesiRapport_1_0())).
                        element(0, "numFacture", oint.JiBX_access_load_numFacture_1_0()).
                        element(0, "dateFact", oint.JiBX_access_load_dateFact_1_0()).
                        element(0, "tsCreation", DateUtil.formaterAAAAMMJJHHmmss(oint
                        .JiBX_access_load_tsCreation_1_0())).
                        element(0, "identifiant", oint.JiBX_access_load_identifiant_1_0()).
                        element(0, "part", oint.JiBX_access_load_part_1_0());


        if (oint.JiBX_access_load_telephone_1_0() != null)
            marshallingcontext.element(0, "telephone", oint.JiBX_access_load_telephone_1_0());

        if (oint.JiBX_access_load_mail_1_0() != null)
            marshallingcontext.element(0, "mail", oint.JiBX_access_load_mail_1_0());

        // Writing resumes on ctx rather than on the optional elements' result; both refer to the
        // same marshalling context, so the sequence continues in place.
        marshallingcontext = ctx.element(0, "typeReclam", oint.JiBX_access_load_typeReclam_1_0()).
                        element(0, "etat", EtatCesiRapport.serializer(oint
                        .JiBX_access_load_etat_1_0())).
                        element(0, "objet", oint.JiBX_access_load_objet_1_0()).
                        element(0, "tsEtat", DateUtil.formaterAAAAMMJJHHmmss(oint
                        .JiBX_access_load_tsEtat_1_0()));

        if (oint.JiBX_access_load_anomalie_1_0() != null)
            marshallingcontext.element(0, "anomalie", oint.JiBX_access_load_anomalie_1_0());

        ctx.popObject();
    }

    // ListeCesiRapportDto

    public static ListeCesiRapportDto JiBX_ListeRapportCesi_newinstance_1_19(ListeCesiRapportDto var,
            UnmarshallingContext ctx) throws JiBXException {
        if (var == null) {
            var = new ListeCesiRapportDto();
        }
        return var;
    }

    // ListeCesiRapportDto.rapportCesi

    public static List JiBX_ListeRapportCesi_newinstance_1_20(List var, UnmarshallingContext ctx) throws JiBXException {
        if (var == null) {
            var = ListFactory.cesiRapportDtoListFactory();
        }
        return var;
    }

    public static List JiBX_ListeRapportCesi_unmarshal_1_20(List var, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(var);
        // Reads consecutive RapportCesiDto elements until the registered unmarshaller no longer
        // recognises the next one; zero matches leaves the list empty, never null.
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.welnovia.areafse.commons.cesi.RapportCesiDto")
                .isPresent(ctx)) {
            var.add(((IUnmarshallingContext)ctx).getUnmarshaller("com.welnovia.areafse.commons.cesi.RapportCesiDto")
                    .unmarshal(null, ctx));
        }
        ctx.popObject();
        return var;
    }

    public static ListeCesiRapportDto JiBX_ListeRapportCesi_unmarshal_1_21(ListeCesiRapportDto var,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(var);
        // Reuses the existing list when one is already set, so entries are appended to it rather
        // than replacing it.
        List oint = JiBX_ListeRapportCesi_unmarshal_1_20(JiBX_ListeRapportCesi_newinstance_1_20(var
                .JiBX_access_load_rapportCesi_1_0(), ctx), ctx);
        var.JiBX_access_store_rapportCesi_1_0(oint);
        ctx.popObject();
        return var;
    }

    public static void JiBX_ListeRapportCesi_marshal_1_21(List oint, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(oint);
        Iterator iterator = oint.iterator();
        while (iterator.hasNext()) {
            RapportCesiDto cesiRapport2 = (RapportCesiDto) iterator.next();

            ((IMarshallingContext)ctx).getMarshaller("com.welnovia.areafse.commons.cesi.RapportCesiDto").marshal(
                    cesiRapport2, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_ListeRapportCesi_marshal_1_22(ListeCesiRapportDto oint, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(oint);
        // The list is passed without a null check, so rapportCesi must be non-null when
        // marshalling.
        JiBX_ListeRapportCesi_marshal_1_21(oint.JiBX_access_load_rapportCesi_1_0(), ctx);
        ctx.popObject();
    }

    // ExtractionCnda

    public static void JiBX_ExtractionCnda_marshal_1_22(ExtractionCnda oint, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(oint);
        ctx.element(0, "contenu", oint.JiBX_access_load_contenu_1_0());
        ctx.popObject();
    }

    // FichierB2

    public static FichierB2 JiBX_FichierB2_newinstance_1_22(FichierB2 var, UnmarshallingContext ctx)
            throws JiBXException {
        if (var == null) {
            var = new FichierB2();
        }
        return var;
    }

    // FichierB2.contenu

    public static FichierB2 JiBX_FichierB2_unmarshal_1_22(FichierB2 var, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(var);
        // Unlike the referentiel read, contenu is required here, so a missing element fails the
        // parse.
        String stringField = ctx.parseElementText(null, "contenu");
        var.JiBX_access_store_contenu_1_0(stringField == null ? null : Utility.deserializeBase64(stringField));
        ctx.popObject();
        return var;
    }

    public static void JiBX_FichierB2_marshal_1_22(FichierB2 oint, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(oint);
        ctx.element(0, "contenu", Utility.serializeBase64(oint.JiBX_access_load_contenu_1_0()));
        ctx.popObject();
    }

    // FichierSCOR

    public static void JiBX_FichierSCOR_marshal_1_22(FichierSCOR oint, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(oint);
        // contenuClair is always written and must be present; contenuChiffre is emitted only when
        // set.
        MarshallingContext marshallingcontext = ctx.element(0, "contenuClair", Utility.serializeBase64(oint
                .JiBX_access_load_contenuClair_1_0()));
        if (oint.JiBX_access_load_contenuChiffre_1_0() != null)
            marshallingcontext.element(0, "contenuChiffre", Utility.serializeBase64(oint
                    .JiBX_access_load_contenuChiffre_1_0()));
        ctx.popObject();
    }

    // ListeFichierSCOR.fichierSCOR

    public static void JiBX_ListeFichierSCOR_marshal_1_22(List oint, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(oint);
        Iterator iterator = oint.iterator();
        while (iterator.hasNext()) {
            FichierSCOR fichierscor = (FichierSCOR) iterator.next();

            // Each file is wrapped in its own fichierSCOR element around its fields.
            ctx.startTag(0, "fichierSCOR");
            JiBX_FichierSCOR_marshal_1_22(fichierscor, ctx);
            ctx.endTag(0, "fichierSCOR");
        }
        ctx.popObject();
    }

    public static void JiBX_ListeFichierSCOR_marshal_1_23(ListeFichierSCOR oint, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(oint);
        List list = oint.JiBX_access_load_listeFichierScor_1_0();
        // A null list writes no fichierSCOR elements at all.
        if (list != null) {
            JiBX_ListeFichierSCOR_marshal_1_22(list, ctx);
        }
        ctx.popObject();
    }

    // ComposantSV

    public static ComposantSV JiBX_ComposantSV_newinstance_1_23(ComposantSV var, UnmarshallingContext ctx)
            throws JiBXException {
        if (var == null) {
            var = new ComposantSV();
        }
        return var;
    }
}
