package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.cps.SituationPS;
import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesAT;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.extract.autres.AutreRetourDto;
import com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.misc.ListFactory;
import com.welnovia.areafse.commons.util.Convert;
import com.welnovia.areafse.commons.util.DateUtil;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** Munge adapter for compact field marshalling and unmarshalling. */
public abstract class JiBX_CriteresAdrMungeAdapter
{
    /**
     * Extract element value data for the <code>SituationPS</code> object.
     * @param situationPS
     * @param ctx
     * @return unmarshalled object
     * @throws org.jibx.runtime.JiBXException
     **/
    public static SituationPS JiBX_EmpreinteCPS_unmarshal_1_61(SituationPS situationPS,
            UnmarshallingContext ctx) throws JiBXException {

        // The tracked object stays pushed while its child elements are parsed so the context can
        // report it; every push must be matched by popObject before returning.
        ctx.pushTrackedObject(situationPS);

        // Handling of objects requiring content extraction
        situationPS.JiBX_access_store_numLogSituation_1_0(ctx.parseElementByte(null, "numLogSituation"));
        // Element order here must match the document order, since each parse call consumes the
        // next element; the three-argument form with a null default makes the element optional and
        // stores null when it is absent.
        situationPS.JiBX_access_store_modeExercice_1_0(ctx.parseElementText(null, "modeExercice", null));
        situationPS.JiBX_access_store_statutExercice_1_0(ctx.parseElementText(null, "statutExercice", null));
        situationPS.JiBX_access_store_secteurActivite_1_0(ctx.parseElementText(null, "secteurActivite", null));
        situationPS.JiBX_access_store_typeIdentStruct_1_0(ctx.parseElementText(null, "typeIdentStruct", null));
        situationPS.JiBX_access_store_numIdentStruct_1_0(ctx.parseElementText(null, "numIdentStruct", null));
        // The two-argument form makes the element required, so a missing raisSocStruct fails the
        // unmarshal instead of storing null.
        situationPS.JiBX_access_store_raisSocStruct_1_0(ctx.parseElementText(null, "raisSocStruct"));
        // The identifier goes through valoriserIdFact rather than a plain store accessor, so any
        // processing the setter does applies on read; marshalling reads it back through
        // recupererIdFact.
        situationPS.valoriserIdFact(ctx.parseElementText(null, "numIdentFact"));
        situationPS.valoriserIdRempl(ctx.parseElementText(null, "numIdentRempl", null));
        situationPS.JiBX_access_store_codeConv_1_0(ctx.parseElementText(null, "codeConv"));
        situationPS.JiBX_access_store_codeSpec_1_0(ctx.parseElementText(null, "codeSpec"));
        situationPS.JiBX_access_store_codeZoneTarif_1_0(ctx.parseElementText(null, "codeZoneTarif"));
        situationPS.JiBX_access_store_codeZoneIK_1_0(ctx.parseElementText(null, "codeZoneIK"));
        situationPS.JiBX_access_store_codeAgr1_1_0(ctx.parseElementText(null, "codeAgr1"));
        situationPS.JiBX_access_store_codeAgr2_1_0(ctx.parseElementText(null, "codeAgr2", null));
        situationPS.JiBX_access_store_codeAgr3_1_0(ctx.parseElementText(null, "codeAgr3", null));
        situationPS.JiBX_access_store_habSignFact_1_0(ctx.parseElementText(null, "habSignFact"));
        situationPS.JiBX_access_store_habSignLot_1_0(ctx.parseElementText(null, "habSignLot"));

        // Matches the push at the top; leaving it out would leave the context stack unbalanced for
        // the enclosing object.
        ctx.popObject();
        return situationPS;
    }

    /**
     * Unmarshal the <code>situation</code> elements into the given list.
     * @param list
     * @param ctx
     * @return the filled list
     * @throws org.jibx.runtime.JiBXException
     */
    public static List JiBX_EmpreinteCPS_unmarshal_1_62(List list, UnmarshallingContext ctx)
            throws JiBXException {

        ctx.pushTrackedObject(list);

        // Loops while the next element is a situation start tag, so zero situations leaves the
        // list unchanged rather than failing.
        while (((IUnmarshallingContext) ctx).isAt(null, "situation")) {
            ctx.parsePastStartTag(null, "situation");
            // Get an empty situation object to fill in the details
            SituationPS situationPS = JiBX_EmpreinteCPS_newinstance_1_61(null, ctx);
            // Now fill in with details
            situationPS = (SituationPS) JiBX_EmpreinteCPS_unmarshal_1_61(situationPS, ctx);
            // And the closing tag
            ctx.parsePastCurrentEndTag(null, "situation");
            // Entries are appended in document order; any elements already in a reused list are
            // kept.
            list.add(situationPS);
        }

        ctx.popObject();
        return list;
    }

    /**
     * Extract element value data for the <code>EmpreinteCartePs</code> object.
     * @param exercice
     * @param ctx
     * @return unmarshalled object
     * @throws org.jibx.runtime.JiBXException
     **/
    public static EmpreinteCartePs JiBX_EmpreinteCPS_unmarshal_1_63(EmpreinteCartePs exercice,
            UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(exercice);

        // Handling of objects requiring content extraction
        exercice.JiBX_access_store_typeCarte_1_0(ctx.parseElementText(null, "typeCarte"));
        exercice.JiBX_access_store_typeIdNat_1_0(ctx.parseElementText(null, "typeIdNat"));
        exercice.JiBX_access_store_numIdNat_1_0(ctx.parseElementText(null, "numIdNat"));
        exercice.JiBX_access_store_codeCivilite_1_0(ctx.parseElementText(null, "codeCivilite"));
        exercice.JiBX_access_store_nomPs_1_0(ctx.parseElementText(null, "nomPS"));
        exercice.JiBX_access_store_prenomPs_1_0(ctx.parseElementText(null, "prenomPS"));
        //situations
        List situations = exercice.JiBX_access_load_situations_1_0();
        // Reuses the object's existing list when there is one, so prior content is kept and new
        // situations are appended after it.
        situations = JiBX_EmpreinteCPS_newinstance_1_60(situations, ctx);
        situations = JiBX_EmpreinteCPS_unmarshal_1_62(situations, ctx);
        exercice.JiBX_access_store_situations_1_0(situations);

        ctx.popObject();
        return exercice;
    }

    /**
     * Marshal element data for a <code>SituationPS</code> object.
     * @param situationPS situation to be marshalled
     * @param ctx marshalling context
     * @throws org.jibx.runtime.JiBXException
     **/
    public static void JiBX_EmpreinteCPS_marshal_1_63(SituationPS situationPS,
            MarshallingContext ctx) throws JiBXException {

        // pos stays 0 throughout, so every element is written in the default namespace, matching
        // the null namespace used when parsing.
        ctx.pushObject(situationPS);
        int pos = 0;

        // data element output
        MarshallingContext mctx = ctx.element(pos, "numLogSituation",
                Utility.serializeByte(situationPS.JiBX_access_load_numLogSituation_1_0()));
        // optional data setting
        if (situationPS.JiBX_access_load_modeExercice_1_0() != null) {
            // Optional fields are written only when non-null, mirroring the null defaults used
            // when unmarshalling so a round-trip keeps absent elements absent.
            mctx = mctx.element(pos, "modeExercice", situationPS.JiBX_access_load_modeExercice_1_0());
        }
        if (situationPS.JiBX_access_load_statutExercice_1_0() != null) {
            mctx = mctx.element(pos, "statutExercice", situationPS.JiBX_access_load_statutExercice_1_0());
        }
        if (situationPS.JiBX_access_load_secteurActivite_1_0() != null) {
            mctx = mctx.element(pos, "secteurActivite", situationPS.JiBX_access_load_secteurActivite_1_0());
        }
        if (situationPS.JiBX_access_load_typeIdentStruct_1_0() != null) {
            mctx = mctx.element(pos, "typeIdentStruct", situationPS.JiBX_access_load_typeIdentStruct_1_0());
        }
        if (situationPS.JiBX_access_load_numIdentStruct_1_0() != null) {
            mctx = mctx.element(pos, "numIdentStruct", situationPS.JiBX_access_load_numIdentStruct_1_0());
        }
        // Required fields are written unconditionally; their order here must match the read order
        // in the unmarshal method or the output will not parse back.
        mctx = mctx.element(pos, "raisSocStruct", situationPS.JiBX_access_load_raisSocStruct_1_0());

        // Read through recupererIdFact, the counterpart of valoriserIdFact used on input.
        mctx = mctx.element(pos, "numIdentFact", situationPS.recupererIdFact());
        // optional data setting
        if (situationPS.recupererIdRempl() != null) {
            mctx = mctx.element(pos, "numIdentRempl", situationPS.recupererIdRempl());
        }
        mctx = mctx.element(pos, "codeConv", situationPS.JiBX_access_load_codeConv_1_0());
        mctx = mctx.element(pos, "codeSpec", situationPS.JiBX_access_load_codeSpec_1_0());
        mctx = mctx.element(pos, "codeZoneTarif", situationPS.JiBX_access_load_codeZoneTarif_1_0());
        mctx = mctx.element(pos, "codeZoneIK", situationPS.JiBX_access_load_codeZoneIK_1_0());
        mctx = mctx.element(pos, "codeAgr1", situationPS.JiBX_access_load_codeAgr1_1_0());
        if (situationPS.JiBX_access_load_codeAgr2_1_0() != null) {
            mctx = mctx.element(pos, "codeAgr2", situationPS.JiBX_access_load_codeAgr2_1_0());
        }
        if (situationPS.JiBX_access_load_codeAgr3_1_0() != null) {
            mctx = mctx.element(pos, "codeAgr3", situationPS.JiBX_access_load_codeAgr3_1_0());
        }
        mctx = mctx.element(pos, "habSignFact", situationPS.JiBX_access_load_habSignFact_1_0());
        mctx = mctx.element(pos, "habSignLot", situationPS.JiBX_access_load_habSignLot_1_0());
        ctx.popObject();
    }

    /**
     * Marshal <code>situation</code> elements for a List containing them.
     * @param situationPSListList array/List to be marshalled
     * @param ctx marshalling context
     * @throws org.jibx.runtime.JiBXException
     **/
    public static void JiBX_EmpreinteCPS_marshal_1_64(List situationPSListList,
            MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(situationPSListList);
        int pos = 0;

        for (Iterator iter = situationPSListList.iterator(); iter.hasNext(); ) {
            SituationPS situationPs = (SituationPS) iter.next();
            // Each entry gets its own situation wrapper, since the per-object marshal writes only
            // the inner elements.
            ctx.startTag(pos, "situation");
            JiBX_EmpreinteCPS_marshal_1_63(situationPs, ctx);
            ctx.endTag(pos, "situation");
        }
        ctx.popObject();
    }

    /**
     * Marshal element data for the <code>EmpreinteCartePs</code> object.
     * @param ctx marshalling context
     * @throws org.jibx.runtime.JiBXException
     * @param exercice
     **/
    public static void JiBX_EmpreinteCPS_marshal_1_65(EmpreinteCartePs exercice,
            MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(exercice);
        int pos = 0;

        MarshallingContext mctx = ctx.element(pos, "typeCarte", exercice.JiBX_access_load_typeCarte_1_0());
        mctx = mctx.element(pos, "typeIdNat", exercice.JiBX_access_load_typeIdNat_1_0());
        mctx = mctx.element(pos, "numIdNat", exercice.JiBX_access_load_numIdNat_1_0());
        mctx = mctx.element(pos, "codeCivilite", exercice.JiBX_access_load_codeCivilite_1_0());
        mctx = mctx.element(pos, "nomPS", exercice.JiBX_access_load_nomPs_1_0());
        mctx = mctx.element(pos, "prenomPS", exercice.JiBX_access_load_prenomPs_1_0());
        // situation elements
        List situationList = exercice.JiBX_access_load_situations_1_0();
        // The list is passed without a null check, so the situations list must be non-null before
        // marshalling.
        JiBX_EmpreinteCPS_marshal_1_64(situationList, ctx);

        ctx.popObject();
    }

    /**
     * Tests whether the context is positioned at one of the elements of a
     * <code>SituationPS</code> object.
     * @param ctx
     * @return true if positioned at such an element
     * @throws org.jibx.runtime.JiBXException
     */
    public static boolean JiBX_EmpreinteCPS_test_1_65(UnmarshallingContext ctx)
            throws JiBXException {

        // True when the cursor sits on any element of a situation, optional ones included, so the
        // check works whichever field comes first.
        return (ctx.isAt(null, "numLogSituation")
                || ctx.isAt(null, "modeExercice")
                || ctx.isAt(null, "statutExercice")
                || ctx.isAt(null, "secteurActivite")
                || ctx.isAt(null, "typeIdentStruct")
                || ctx.isAt(null, "numIdentStruct")
                || ctx.isAt(null, "raisSocStruct")
                || ctx.isAt(null, "numIdentFact")
                || ctx.isAt(null, "numIdentRempl")
                || ctx.isAt(null, "codeConv") || ctx.isAt(null, "codeSpec")
                || ctx.isAt(null, "codeZoneTarif")
                || ctx.isAt(null, "codeZoneIK")
                || ctx.isAt(null, "codeAgr1")
                || ctx.isAt(null, "codeAgr2")
                || ctx.isAt(null, "codeAgr3") || ctx.isAt(null, "habSignFact")
                || ctx.isAt(null, "habSignLot"));
    }

    /**
     * Unmarshalling factory for the <code>EmpreinteCarteVitale</code> object.
     * This creates an empty instance, which then has all items and attributes
     * extracted for the item during unmarshalling.
     * @param empreinteCarteVitale
     * @param ctx
     * @return new instance
     * @throws org.jibx.runtime.JiBXException
     **/
    public static EmpreinteCarteVitale JiBX_EmpreinteCV_newinstance_1_65(EmpreinteCarteVitale empreinteCarteVitale,
            UnmarshallingContext ctx) throws JiBXException {

        // Returns the given instance unchanged when one exists so unmarshalling can fill an object
        // already held by the parent.
        if (empreinteCarteVitale == null) {
            empreinteCarteVitale = new EmpreinteCarteVitale();
        }
        return empreinteCarteVitale;
    }

    /**
     * Unmarshalling factory for the <code>beneficiaire</code> array collection in
     * the <code>EmpreinteCarteVitale</code> object.
     * @param list
     * @param ctx
     * @return the given list, or a new one if it was null
     * @throws org.jibx.runtime.JiBXException
     */
    public static List JiBX_EmpreinteCV_newinstance_1_66(List list, UnmarshallingContext ctx)
            throws JiBXException {

        if (list == null) {
            // The list implementation comes from ListFactory so unmarshalled lists match the type
            // the rest of the code builds.
            list = ListFactory.beneficiaireListFactory();
        }
        return list;
    }

    /**
     * Unmarshal the <code>beneficiaire</code> elements into the given list.
     * @param beneList
     * @param ctx
     * @return the filled list
     * @throws org.jibx.runtime.JiBXException
     */
    public static List JiBX_EmpreinteCV_unmarshal_1_67(List beneList, UnmarshallingContext ctx)
            throws JiBXException {

        ctx.pushTrackedObject(beneList);

        // Same pattern as the situation loop: no beneficiaire element leaves the list as it was.
        while (((IUnmarshallingContext) ctx).isAt(null, "beneficiaire")) {
            ctx.parsePastStartTag(null, "beneficiaire");
            // Get an empty instance beneficiary object to fill in the details
            Beneficiaire beneficiaire = JiBX_DonneesBeneficiaire_newinstance_1_55(null, ctx);
            // Now fill in with details
            beneficiaire = (Beneficiaire) JiBX_DonneesBeneficiaire_unmarshal_1_59(beneficiaire, ctx);
            // And the closing tag
            ctx.parsePastCurrentEndTag(null, "beneficiaire");
            beneList.add(beneficiaire);
        }

        ctx.popObject();
        return beneList;
    }

    /**
     * Extract element and attribute value data for the
     * <code>EmpreinteCarteVitale</code> object.
     * @param empreinteCarteVitale
     * @param ctx
     * @return unmarshalled object
     * @throws org.jibx.runtime.JiBXException
     **/
    public static EmpreinteCarteVitale JiBX_EmpreinteCV_unmarshal_1_68(EmpreinteCarteVitale empreinteCarteVitale,
            UnmarshallingContext ctx) throws JiBXException {

        try {
            ctx.pushTrackedObject(empreinteCarteVitale);

            // Handling of objects requiring content extraction
            empreinteCarteVitale.JiBX_access_store_opposition_1_0(Convert.boolFromSting(ctx.parseElementText(null, "topOpposition")));
            empreinteCarteVitale.JiBX_access_store_partielle_1_0(Convert.boolFromSting(ctx.parseElementText(null, "topPartielle")));
            empreinteCarteVitale.JiBX_access_store_typeCarte_1_0(ctx.parseElementText(null, "typeCarte"));
            empreinteCarteVitale.JiBX_access_store_numSerieCV_1_0(ctx.parseElementText(null, "numSerieCV"));
            empreinteCarteVitale.JiBX_access_store_dateValid_1_0(ctx.parseElementText(null, "dateValid", null));
            empreinteCarteVitale.JiBX_access_store_typeIdentPorteurCarte_1_0(ctx.parseElementText(null, "typeIdentPorteurCarte"));
            // The number is stored through valoriserNir and read back through recupererNir, so any
            // checks or formatting in those methods apply on both sides.
            empreinteCarteVitale.valoriserNir(ctx.parseElementText(null, "numSecu"));
            empreinteCarteVitale.JiBX_access_store_codeRegime_1_0(ctx.parseElementText(null, "codeRegime"));
            empreinteCarteVitale.JiBX_access_store_caisseGest_1_0(ctx.parseElementText(null, "caisseGest"));
            empreinteCarteVitale.JiBX_access_store_centreGest_1_0(ctx.parseElementText(null, "centreGest"));
            empreinteCarteVitale.JiBX_access_store_codeGest_1_0(ctx.parseElementText(null, "codeGest", null));

            // Optional donneesAT element
            if (((IUnmarshallingContext) ctx).isAt(null, "donneesAT")) {
                ctx.parsePastStartTag(null, "donneesAT");
                DonneesAT donnesAt = empreinteCarteVitale.JiBX_access_load_donneesAt_1_0();
                donnesAt = JiBX_DonneesAT_newinstance_1_49(donnesAt, ctx);
                donnesAt = (DonneesAT) JiBX_DonneesAT_unmarshal_1_49(donnesAt, ctx);
                empreinteCarteVitale.JiBX_access_store_donneesAt_1_0(donnesAt);
                ctx.parsePastCurrentEndTag(null, "donneesAT");
            } else {
                // The cast picks the DonneesAT overload of the store accessor for the null value.
                empreinteCarteVitale.JiBX_access_store_donneesAt_1_0((DonneesAT) null);
            }

            // beneficiaire collection
            List donnesBene = empreinteCarteVitale.JiBX_access_load_beneficiaires_1_0();
            // The beneficiaire collection is always stored, possibly empty, unlike the autreRetour
            // list which becomes null when absent.
            donnesBene = JiBX_EmpreinteCV_newinstance_1_66(donnesBene, ctx);
            donnesBene = JiBX_EmpreinteCV_unmarshal_1_67(donnesBene, ctx);
            empreinteCarteVitale.JiBX_access_store_beneficiaires_1_0(donnesBene);

            ctx.popObject();
            return empreinteCarteVitale;
        } catch (ValeurChampInterditeException e) {
            // ValeurChampInterditeException from the converters or value setters is wrapped so
            // callers see only JiBXException, with the parser position added to locate the
            // offending element.
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }

    /**
     * Marshal <code>beneficiaire</code> elements for a List containing them.
     * @param donneesBenefiaireList array/List to be marshalled
     * @param ctx marshalling context
     * @throws org.jibx.runtime.JiBXException
     **/
    public static void JiBX_EmpreinteCV_marshal_1_68(List donneesBenefiaireList, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(donneesBenefiaireList);
        int pos = 0;

        for (Iterator iter = donneesBenefiaireList.iterator(); iter.hasNext(); ) {
            Beneficiaire donneesBeneficiaire = (Beneficiaire) iter.next();
            ctx.startTag(pos, "beneficiaire");
            // Each beneficiary is written by the inner marshaller inside its own beneficiaire
            // wrapper, the counterpart of the unmarshal loop.
            JiBX_EmpreinteADR_marshal_1_9(donneesBeneficiaire, ctx);
            ctx.endTag(pos, "beneficiaire");
        }
        ctx.popObject();
    }

    /**
     * Marshal element and attribute data for the <code>EmpreinteCarteVitale</code> object.
     * @param empreinteCarteVitale
     * @param ctx marshalling context
     * @throws org.jibx.runtime.JiBXException
     **/
    public static void JiBX_EmpreinteCV_marshal_1_69(EmpreinteCarteVitale empreinteCarteVitale,
            MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(empreinteCarteVitale);
        int pos = 0;

        // data element output
        MarshallingContext mctx = ctx.element(pos, "topOpposition",
                Convert.booleanToNumericSting(empreinteCarteVitale.JiBX_access_load_opposition_1_0()));
        mctx = mctx.element(pos, "topPartielle",
                Convert.booleanToNumericSting(empreinteCarteVitale.JiBX_access_load_partielle_1_0()));
        mctx = mctx.element(pos, "typeCarte", empreinteCarteVitale.JiBX_access_load_typeCarte_1_0());
        mctx = mctx.element(pos, "numSerieCV", empreinteCarteVitale.JiBX_access_load_numSerieCV_1_0());
        // optional data setting
        if (empreinteCarteVitale.JiBX_access_load_dateValid_1_0() != null) {
            mctx = mctx.element(pos, "dateValid", empreinteCarteVitale.JiBX_access_load_dateValid_1_0());
        }
        mctx = mctx.element(pos, "typeIdentPorteurCarte",
                empreinteCarteVitale.JiBX_access_load_typeIdentPorteurCarte_1_0());
        mctx = mctx.element(pos, "numSecu", empreinteCarteVitale.recupererNir());
        mctx = mctx.element(pos, "codeRegime", empreinteCarteVitale.JiBX_access_load_codeRegime_1_0());
        mctx = mctx.element(pos, "caisseGest", empreinteCarteVitale.JiBX_access_load_caisseGest_1_0());
        mctx = mctx.element(pos, "centreGest", empreinteCarteVitale.JiBX_access_load_centreGest_1_0());
        // optional data setting
        if (empreinteCarteVitale.JiBX_access_load_codeGest_1_0() != null) {
            // codeGest is the last simple element, so the returned context is not kept.
            mctx.element(pos, "codeGest", empreinteCarteVitale.JiBX_access_load_codeGest_1_0());
        }

        // optional object output
        if (empreinteCarteVitale.JiBX_access_load_donneesAt_1_0() != null) {
            DonneesAT donneesAt = empreinteCarteVitale.JiBX_access_load_donneesAt_1_0();
            ctx.startTag(pos, "donneesAT");
            JiBX_EmpreinteADR_marshal_1_0(donneesAt, ctx);
            ctx.endTag(pos, "donneesAT");
        }
        // beneficiaire elements
        List donBeneList = empreinteCarteVitale.JiBX_access_load_beneficiaires_1_0();
        // The beneficiaire list is passed without a null check, so it must be non-null before
        // marshalling.
        JiBX_EmpreinteCV_marshal_1_68(donBeneList, ctx);

        ctx.popObject();
    }

    /**
     * Factory for the <code>extractionAutresRetoursDto</code> object.
     * This creates an empty instance, which then has all required attributes
     * inserted.
     * @param ctx
     * @param extractionAutresRetoursDto
     * @return the given instance, or a new one if it was null
     * @throws org.jibx.runtime.JiBXException
     */
    public static ExtractionAutresRetoursDto JiBX_ExtractAutresRetours_newinstance_1_69(ExtractionAutresRetoursDto extractionAutresRetoursDto,
            UnmarshallingContext ctx) throws JiBXException {

        if (extractionAutresRetoursDto == null) {
            extractionAutresRetoursDto = new ExtractionAutresRetoursDto();
        }

        return extractionAutresRetoursDto;
    }

    /**
     * Tests whether the context is positioned at an <code>autreRetour</code> element.
     * @param ctx
     * @return true if positioned at an <code>autreRetour</code> element
     * @throws org.jibx.runtime.JiBXException
     */
    public static boolean JiBX_ExtractAutresRetours_test_1_69(UnmarshallingContext ctx)
            throws JiBXException {

        return (ctx.isAt(null, "autreRetour"));
    }

    /**
     * Factory for the <code>autreRetour</code> array collection in
     * the <code>ExtractionAutresRetours</code> object.
     * @param list
     * @param ctx
     * @return the given list, or a new one if it was null
     * @throws org.jibx.runtime.JiBXException
     */
    public static List JiBX_ExtractAutresRetours_newinstance_1_70(List list, UnmarshallingContext ctx)
            throws JiBXException {

        if (list == null) {
            list = ListFactory.autreRetourDtoListFactory();
        }
        return list;
    }

    /**
     * Factory for the <code>AutreRetour</code> object.
     * This creates an empty instance, which then has all required attributes
     * inserted.
     * @param ctx
     * @param autreRetour
     * @return the given instance, or a new one if it was null
     * @throws org.jibx.runtime.JiBXException
     */
    public static AutreRetourDto JiBX_ExtractAutresRetours_newinstance_1_71(AutreRetourDto autreRetour,
            UnmarshallingContext ctx) throws JiBXException {

        if (autreRetour == null) {
            autreRetour = new AutreRetourDto();
        }

        return autreRetour;
    }

    /**
     * Extract element value data for the <code>AutreRetour</code> object.
     * @param ctx
     * @param autreRetour
     * @return unmarshalled object
     * @throws org.jibx.runtime.JiBXException
     **/
    public static AutreRetourDto JiBX_ExtractAutresRetours_unmarshal_1_71(AutreRetourDto autreRetour,
            UnmarshallingContext ctx) throws JiBXException {

        try {
            ctx.pushTrackedObject(autreRetour);

            // Handling of objects requiring content extraction
            String typeRetTxt = ctx.parseElementText(null, "typeRetour");
            // A null guard keeps an absent type from reaching the deserializer; an unknown code
            // raises ValeurChampInterditeException, wrapped below.
            autreRetour.JiBX_access_store_typeRetour_1_0(typeRetTxt == null ? null : TypeFichierRetour.deserializer(typeRetTxt));
            autreRetour.JiBX_access_store_libelle_1_0(ctx.parseElementText(null, "libelleRetour"));
            String dateTXT = ctx.parseElementText(null, "dateHeureRetour");
            // The date text is expected in AAAAMMJJHHmmss form, for example 20240131235959 for 31
            // January at 23:59:59; the null guard keeps an absent value from reaching the parser.
            autreRetour.JiBX_access_store_dateTraitement_1_0(dateTXT == null ? null : DateUtil.parserAAAAMMJJHHmmss(dateTXT));
            String idRetourTxt = ctx.parseElementText(null, "idRetour", null);
            // idRetour is optional; a non-numeric value throws NumberFormatException, which is not
            // caught here and so is not wrapped with the parser position.
            autreRetour.JiBX_access_store_idRetour_1_0(idRetourTxt == null ? null : new Integer(idRetourTxt));

            ctx.popObject();
            return autreRetour;
        } catch (ValeurChampInterditeException | FormatDateInvalideException exception) {
            // Rejected type codes and badly formed dates are both wrapped into JiBXException with
            // the current parser position, so one catch site handles every conversion failure in a
            // return entry.
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), exception);
        }
    }

    /**
     * Unmarshal the <code>autreRetour</code> elements into the given list.
     * @param list
     * @param ctx
     * @return the filled list
     * @throws org.jibx.runtime.JiBXException
     */
    public static List JiBX_ExtractAutresRetours_unmarshal_1_72(List list, UnmarshallingContext ctx)
            throws JiBXException {

        ctx.pushTrackedObject(list);

        while (((IUnmarshallingContext) ctx).isAt(null, "autreRetour")) {
            ctx.parsePastStartTag(null, "autreRetour");
            // Get an empty autreRetour object to fill in the details
            AutreRetourDto autreRetour = JiBX_ExtractAutresRetours_newinstance_1_71(null, ctx);
            // Now fill in with details
            autreRetour = (AutreRetourDto) JiBX_ExtractAutresRetours_unmarshal_1_71(autreRetour, ctx);
            // And the closing tag
            ctx.parsePastCurrentEndTag(null, "autreRetour");
            list.add(autreRetour);
        }

        ctx.popObject();
        return list;
    }

    /**
     * Extract element and attribute value data for the
     * <code>ExtractionAutresRetours</code> object.
     * @param ctx
     * @param extractionAutresRetoursDto
     * @return unmarshalled object
     * @throws org.jibx.runtime.JiBXException
     **/
    public static ExtractionAutresRetoursDto JiBX_ExtractAutresRetours_unmarshal_1_73(ExtractionAutresRetoursDto extractionAutresRetoursDto,
            UnmarshallingContext ctx) throws JiBXException {

        try {
            ctx.pushTrackedObject(extractionAutresRetoursDto);

            // Handling of objects requiring content extraction
            String dateXmlTxt = ctx.parseElementText(null, "dateHeureGeneration");
            extractionAutresRetoursDto.JiBX_access_store_dateGeneration_1_0(dateXmlTxt == null
                    ? null : DateUtil.parserAAAAMMJJHHmmss(dateXmlTxt));

            // Obtain a base collection, then unmarshall values in to it; null when no autreRetour follows
            List listeAutreRetour = extractionAutresRetoursDto.JiBX_access_load_listeAutreRetour_1_0();
            // The list is stored as null, not empty, when no autreRetour element follows;
            // marshalling mirrors this by writing no autreRetour elements for a null list, so an
            // empty list and a missing one both round-trip to absence, and callers must handle
            // null.
            listeAutreRetour = !JiBX_ExtractAutresRetours_test_1_69(ctx)
                    ? null : JiBX_ExtractAutresRetours_unmarshal_1_72(
                            JiBX_ExtractAutresRetours_newinstance_1_70(listeAutreRetour, ctx), ctx);
            extractionAutresRetoursDto.JiBX_access_store_listeAutreRetour_1_0(listeAutreRetour);
            ctx.popObject();
            return extractionAutresRetoursDto;
        } catch (FormatDateInvalideException exception) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), exception);
        }
    }

    /**
     * Marshal element and attribute data for the <code>AutreRetour</code> object.
     * @param autreRetourDto
     * @param ctx marshalling context
     * @throws org.jibx.runtime.JiBXException
     **/
    public static void JiBX_ExtractAutresRetours_marshal_1_73(AutreRetourDto autreRetourDto,
            MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(autreRetourDto);
        int pos = 0;

        // data element output
        MarshallingContext mctx = ctx.element(pos, "typeRetour", TypeFichierRetour.serializer(autreRetourDto.JiBX_access_load_typeRetour_1_0()));
        mctx = mctx.element(pos, "libelleRetour", autreRetourDto.JiBX_access_load_libelle_1_0());
        mctx = mctx.element(pos, "dateHeureRetour", DateUtil.formaterAAAAMMJJHHmmss(autreRetourDto.JiBX_access_load_dateTraitement_1_0()));
        if (autreRetourDto.JiBX_access_load_idRetour_1_0() != null) {
            // idRetour is written only when set, matching its optional parse.
            mctx.element(pos, "idRetour", autreRetourDto.JiBX_access_load_idRetour_1_0().toString());
        }
        ctx.popObject();
    }

    /**
     * Marshal <code>autreRetour</code> elements for a List containing them.
     * @param autreRetourDtos array/List to be marshalled
     * @param ctx marshalling context
     * @throws org.jibx.runtime.JiBXException
     **/
    public static void JiBX_ExtractAutresRetours_marshal_1_74(List autreRetourDtos, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(autreRetourDtos);
        int pos = 0;

        for (Iterator iter = autreRetourDtos.iterator(); iter.hasNext();) {
            AutreRetourDto autreRetourDto = (AutreRetourDto) iter.next();
            ctx.startTag(pos, "autreRetour");
            JiBX_ExtractAutresRetours_marshal_1_73(autreRetourDto, ctx);
            ctx.endTag(pos, "autreRetour");
        }
        ctx.popObject();
    }

    /**
     * Marshal element and attribute data for the
     * <code>ExtractionAutresRetours</code> object.
     * @param extractionAutresRetours
     * @param ctx marshalling context
     * @throws org.jibx.runtime.JiBXException
     **/
    public static void JiBX_ExtractAutresRetours_marshal_1_75(ExtractionAutresRetoursDto extractionAutresRetours,
            MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(extractionAutresRetours);
        int pos = 0;

        // data element output
        ctx.element(pos, "dateHeureGeneration",
                DateUtil.formaterAAAAMMJJHHmmss(extractionAutresRetours.JiBX_access_load_dateGeneration_1_0()));
        // Get the collection of values from the object
        List listeAutreRetourDto = extractionAutresRetours.JiBX_access_load_listeAutreRetour_1_0();
        // Marshal any collection values
        if (listeAutreRetourDto != null) {
            JiBX_ExtractAutresRetours_marshal_1_74(listeAutreRetourDto, ctx);
        }
        ctx.popObject();
    }
}
