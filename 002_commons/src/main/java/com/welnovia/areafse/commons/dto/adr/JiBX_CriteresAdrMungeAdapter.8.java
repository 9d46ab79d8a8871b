package com.welnovia.areafse.commons.dto.adr;
import java.util.Iterator;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

// JiBX marshalling and unmarshalling helpers for the RSP extraction DTOs: rejets, comments,
// other payments, RSP records and recipients.
public abstract class JiBX_CriteresAdrMungeAdapter
{
    /**
     * Writes the children of one rejet element; the caller has already opened the enclosing tag.
     * code and libelle are always written, the remaining fields only when non-null, so a null
     * optional field leaves no empty element behind.
     */
    public static void JiBX_ExtractRSPs_marshal_1_116(com.welnovia.areafse.commons.dto.extract.rsp.RejetDto obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Chaining through cfactx keeps the elements in a fixed order, and the reader expects them
        // in that order, so reordering these calls changes the XML the other side must parse.
        MarshallingContext cfactx = ctx.element(0, "code", obj.JiBX_access_load_code_1_0());
        cfactx = cfactx.element(0, "libelle", obj.JiBX_access_load_libelle_1_0());
        if (obj.JiBX_access_load_niveau_1_0() != null) {
            cfactx = cfactx.element(0, "niveau", obj.JiBX_access_load_niveau_1_0());
        }
        if (obj.JiBX_access_load_partConcernee_1_0() != null) {
            cfactx = cfactx.element(0, "partConcernee", obj.JiBX_access_load_partConcernee_1_0());
        }
        if (obj.JiBX_access_load_naturePresta_1_0() != null) {
            cfactx = cfactx.element(0, "naturePresta", obj.JiBX_access_load_naturePresta_1_0());
        }
        if (obj.JiBX_access_load_dateExec_1_0() != null) {
            cfactx = cfactx.element(0, "dateExec", obj.JiBX_access_load_dateExec_1_0());
        }
        if (obj.JiBX_access_load_numExec_1_0() != null) {
            cfactx = cfactx.element(0, "numExec", obj.JiBX_access_load_numExec_1_0());
        }
        if (obj.JiBX_access_load_numLigne_1_0() != null) {
            cfactx = cfactx.element(0, "numLigne", obj.JiBX_access_load_numLigne_1_0());
        }
        if (obj.JiBX_access_load_rangRejet_1_0() != null) {
            cfactx = cfactx.element(0, "rangRejet", obj.JiBX_access_load_rangRejet_1_0());
        }
        if (obj.JiBX_access_load_infoCompl_1_0() != null) {
            cfactx = cfactx.element(0, "infoCompl", obj.JiBX_access_load_infoCompl_1_0());
        }
        ctx.popObject();
    }

    /**
     * Wraps each RejetDto of the list in its own rejet element. An empty list writes nothing, and
     * the caller skips a null list, so this method never sees null. Every item must be a RejetDto
     * or the cast throws ClassCastException.
     */
    public static void JiBX_ExtractRSPs_marshal_1_117(java.util.List items, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(items);
        Iterator item = items.iterator();
        while (item.hasNext()) {
            com.welnovia.areafse.commons.dto.extract.rsp.RejetDto child =
            (com.welnovia.areafse.commons.dto.extract.rsp.RejetDto)item.next();
            ctx.startTag(0, "rejet");
            JiBX_ExtractRSPs_marshal_1_116(child, ctx);
            ctx.endTag(0, "rejet");
        }
        ctx.popObject();
    }

    /**
     * Both fields are written unconditionally; a null code or commentaire is handed to element as
     * it stands, so callers should fill both.
     */
    public static void JiBX_ExtractRSPs_marshal_1_118(com.welnovia.areafse.commons.dto.extract.rsp.CommentaireDto obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        MarshallingContext cfactx = ctx.element(0, "code", obj.JiBX_access_load_code_1_0());
        cfactx = cfactx.element(0, "commentaire", obj.JiBX_access_load_commentaire_1_0());
        ctx.popObject();
    }

    /**
     * One commentaire element per CommentaireDto, in list order; an empty list produces no output.
     */
    public static void JiBX_ExtractRSPs_marshal_1_119(java.util.List items, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(items);
        Iterator item = items.iterator();
        while (item.hasNext()) {
            com.welnovia.areafse.commons.dto.extract.rsp.CommentaireDto child =
            (com.welnovia.areafse.commons.dto.extract.rsp.CommentaireDto)item.next();
            ctx.startTag(0, "commentaire");
            JiBX_ExtractRSPs_marshal_1_118(child, ctx);
            ctx.endTag(0, "commentaire");
        }
        ctx.popObject();
    }

    /**
     * Every field here is mandatory on output. The XML names differ from the accessors
     * (numSecuOuvrantDroits from nirOuvrantDroits, rangNaiss from rang, montantPaiement from
     * mtPaiement), so renaming either side must keep this mapping.
     */
    public static void JiBX_ExtractRSPs_marshal_1_120(com.welnovia.areafse.commons.dto.extract.rsp.DetailAutrePaiementDto obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        MarshallingContext cfactx = ctx.element(0, "code", obj.JiBX_access_load_code_1_0());
        cfactx = cfactx.element(0, "libelle", obj.JiBX_access_load_libelle_1_0());
        cfactx = cfactx.element(0, "numSecuOuvrantDroits",
        obj.JiBX_access_load_nirOuvrantDroits_1_0());
        cfactx = cfactx.element(0, "dateNaissOuvrantDroits",
        obj.JiBX_access_load_dateNaissOuvrantDroits_1_0());
        cfactx = cfactx.element(0, "rangNaiss", obj.JiBX_access_load_rang_1_0());
        cfactx = cfactx.element(0, "periode", obj.JiBX_access_load_periode_1_0());
        cfactx = cfactx.element(0, "dateDebutPeriode",
        obj.JiBX_access_load_dateDebutPeriode_1_0());
        cfactx = cfactx.element(0, "dateFinPeriode", obj.JiBX_access_load_dateFinPeriode_1_0());
        // toString on the amount throws NullPointerException if mtPaiement is null, because no
        // null check guards it.
        cfactx = cfactx.element(0, "montantPaiement", obj.JiBX_access_load_mtPaiement_1_0()
        .toString());
        ctx.popObject();
    }

    /**
     * One detailAutrePaiement element per item, written in list order.
     */
    public static void JiBX_ExtractRSPs_marshal_1_121(java.util.List items, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(items);
        Iterator item = items.iterator();
        while (item.hasNext()) {
            com.welnovia.areafse.commons.dto.extract.rsp.DetailAutrePaiementDto child =
            (com.welnovia.areafse.commons.dto.extract.rsp.DetailAutrePaiementDto)item.next();
            ctx.startTag(0, "detailAutrePaiement");
            JiBX_ExtractRSPs_marshal_1_120(child, ctx);
            ctx.endTag(0, "detailAutrePaiement");
        }
        ctx.popObject();
    }

    /**
     * Writes code and amount, then the detail list inline after them. A null detail list writes no
     * detail elements and does not fail.
     */
    public static void JiBX_ExtractRSPs_marshal_1_122(com.welnovia.areafse.commons.dto.extract.rsp.AutrePaiementDto obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        MarshallingContext cfactx = ctx.element(0, "code", obj.JiBX_access_load_code_1_0());
        // A null mtPaiement throws NullPointerException here, as in the detail record.
        cfactx = cfactx.element(0, "montantPaiement", obj.JiBX_access_load_mtPaiement_1_0()
        .toString());
        java.util.List targ55 = obj.JiBX_access_load_listeDetailAutrePaiement_1_0();
        if (targ55 != null) {
            JiBX_ExtractRSPs_marshal_1_121(targ55, ctx);
        }
        ctx.popObject();
    }

    /**
     * One autrePaiement element per item; each item's own detail list is nested inside its
     * element.
     */
    public static void JiBX_ExtractRSPs_marshal_1_123(java.util.List items, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(items);
        Iterator item = items.iterator();
        while (item.hasNext()) {
            com.welnovia.areafse.commons.dto.extract.rsp.AutrePaiementDto child =
            (com.welnovia.areafse.commons.dto.extract.rsp.AutrePaiementDto)item.next();
            ctx.startTag(0, "autrePaiement");
            JiBX_ExtractRSPs_marshal_1_122(child, ctx);
            ctx.endTag(0, "autrePaiement");
        }
        ctx.popObject();
    }

    /**
     * Writes the content of one RSP record. The order is scalar fields first, then the booleans
     * and etat, then the nested blocks (actes, partAMO, partAMC, MFI, rejets, commentaires, autres
     * paiements). Moving a block changes the document order.
     */
    public static void JiBX_ExtractRSPs_marshal_1_124(com.welnovia.areafse.commons.dto.extract.rsp.RspDto obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // cleRsp is optional, so the chain starts from the bare context rather than from a first
        // mandatory element.
        MarshallingContext cfactx = ctx;
        if (obj.JiBX_access_load_cleRsp_1_0() != null) {
            cfactx = cfactx.element(0, "cleRsp", obj.JiBX_access_load_cleRsp_1_0().toString());
        }
        cfactx = cfactx.element(0, "dateComptable", obj.JiBX_access_load_dateComptable_1_0());
        cfactx = cfactx.element(0, "refLot", obj.JiBX_access_load_refLot_1_0());
        cfactx = cfactx.element(0, "dateLot", obj.JiBX_access_load_dateLot_1_0());
        cfactx = cfactx.element(0, "numFacture", obj.JiBX_access_load_numFacture_1_0());
        if (obj.JiBX_access_load_dateFacture_1_0() != null) {
            cfactx = cfactx.element(0, "dateFacture", obj.JiBX_access_load_dateFacture_1_0());
        }
        // The beneficiary fields use different XML names from the accessors: nir is written as
        // numSecu, dateNaiss as dateNaissBenef and rang as rangNaiss.
        if (obj.JiBX_access_load_nir_1_0() != null) {
            cfactx = cfactx.element(0, "numSecu", obj.JiBX_access_load_nir_1_0());
        }
        if (obj.JiBX_access_load_dateNaiss_1_0() != null) {
            cfactx = cfactx.element(0, "dateNaissBenef", obj.JiBX_access_load_dateNaiss_1_0());
        }
        if (obj.JiBX_access_load_rang_1_0() != null) {
            cfactx = cfactx.element(0, "rangNaiss", obj.JiBX_access_load_rang_1_0());
        }
        if (obj.JiBX_access_load_nomBenef_1_0() != null) {
            cfactx = cfactx.element(0, "nomBenef", obj.JiBX_access_load_nomBenef_1_0());
        }
        if (obj.JiBX_access_load_prenomBenef_1_0() != null) {
            cfactx = cfactx.element(0, "prenomBenef", obj.JiBX_access_load_prenomBenef_1_0());
        }
        cfactx = cfactx.element(0, "typeRetour", obj.JiBX_access_load_typeRetour_1_0());
        if (obj.JiBX_access_load_risque_1_0() != null) {
            cfactx = cfactx.element(0, "risque", obj.JiBX_access_load_risque_1_0());
        }
        if (obj.JiBX_access_load_numOC_1_0() != null) {
            cfactx = cfactx.element(0, "numOC", obj.JiBX_access_load_numOC_1_0());
        }
        if (obj.JiBX_access_load_lienArchiv_1_0() != null) {
            cfactx = cfactx.element(0, "lienArchiv", obj.JiBX_access_load_lienArchiv_1_0());
        }
        if (obj.JiBX_access_load_libVir1_1_0() != null) {
            cfactx = cfactx.element(0, "libVirement1", obj.JiBX_access_load_libVir1_1_0());
        }
        if (obj.JiBX_access_load_libVir2_1_0() != null) {
            cfactx = cfactx.element(0, "libVirement2", obj.JiBX_access_load_libVir2_1_0());
        }
        if (obj.JiBX_access_load_orgaPayeur_1_0() != null) {
            // orgaPayeur appears in the XML as opReglementAMC.
            cfactx = cfactx.element(0, "opReglementAMC", obj.JiBX_access_load_orgaPayeur_1_0());
        }
        if (obj.JiBX_access_load_traitementPartAMC_1_0() != null) {
            cfactx = cfactx.element(0, "traitementPartAMC",
            obj.JiBX_access_load_traitementPartAMC_1_0());
        }
        // totalPaiement is mandatory. A null mtPaye throws NullPointerException, unlike the
        // optional totals that follow.
        cfactx = cfactx.element(0, "totalPaiement", obj.JiBX_access_load_mtPaye_1_0()
        .toString());
        if (obj.JiBX_access_load_mtAMO_1_0() != null) {
            cfactx = cfactx.element(0, "totalAMO", obj.JiBX_access_load_mtAMO_1_0().toString());
        }
        if (obj.JiBX_access_load_mtAMC_1_0() != null) {
            cfactx = cfactx.element(0, "totalAMC", obj.JiBX_access_load_mtAMC_1_0().toString());
        }
        if (obj.JiBX_access_load_mtMFI_1_0() != null) {
            cfactx = cfactx.element(0, "totalMFI", obj.JiBX_access_load_mtMFI_1_0().toString());
        }
        if (obj.JiBX_access_load_mtAutrePaiement_1_0() != null) {
            cfactx = cfactx.element(0, "totalAutrePaiement",
            obj.JiBX_access_load_mtAutrePaiement_1_0().toString());
        }
        if (obj.JiBX_access_load_premierRejet_1_0() != null) {
            cfactx = cfactx.element(0, "premierRejet", obj.JiBX_access_load_premierRejet_1_0());
        }
        // The three top flags are always written in the boolean form produced by
        // Utility.serializeBoolean, while the recipient's topRSPDRE uses a numeric conversion.
        cfactx = cfactx.element(0, "topPaiement", Utility.serializeBoolean(
        obj.JiBX_access_load_topPaiement_1_0()));
        cfactx = cfactx.element(0, "topRejet", Utility.serializeBoolean(
        obj.JiBX_access_load_topRejet_1_0()));
        cfactx = cfactx.element(0, "topDiffere", Utility.serializeBoolean(
        obj.JiBX_access_load_topDiffere_1_0()));
        if (obj.JiBX_access_load_etat_1_0() != null) {
            // etat is written by its enum constant name, so renaming a constant changes the output
            // value.
            cfactx = cfactx.element(0, "etat", obj.JiBX_access_load_etat_1_0().name());
        }
        if (obj.JiBX_access_load_mtVirement_1_0() != null) {
            cfactx = cfactx.element(0, "totalVirement",
            obj.JiBX_access_load_mtVirement_1_0().toString());
        }
        if (obj.JiBX_access_load_organismeAmo_1_0() != null) {
            cfactx = cfactx.element(0, "organismeAMO", obj.JiBX_access_load_organismeAmo_1_0());
        }
        java.util.List targ55 = obj.JiBX_access_load_listeActe_1_0();
        if (targ55 != null) {
            JiBX_ExtractRSPs_marshal_1_111(targ55, ctx);
        }
        if (obj.JiBX_access_load_partAMO_1_0() != null) {
            com.welnovia.areafse.commons.dto.extract.rsp.PartAmoDto targ56 =
            obj.JiBX_access_load_partAMO_1_0();
            // partAMO and partAMC get their wrapper tags here, while the list helpers open one tag
            // per item themselves.
            ctx.startTag(0, "partAMO");
            JiBX_ExtractRSPs_marshal_1_112(targ56, ctx);
            ctx.endTag(0, "partAMO");
        }
        if (obj.JiBX_access_load_partAMC_1_0() != null) {
            com.welnovia.areafse.commons.dto.extract.rsp.PartAmcDto targ57 =
            obj.JiBX_access_load_partAMC_1_0();
            ctx.startTag(0, "partAMC");
            JiBX_ExtractRSPs_marshal_1_113(targ57, ctx);
            ctx.endTag(0, "partAMC");
        }
        java.util.List targ58 = obj.JiBX_access_load_listeMFI_1_0();
        if (targ58 != null) {
            JiBX_ExtractRSPs_marshal_1_115(targ58, ctx);
        }
        java.util.List targ59 = obj.JiBX_access_load_listeRejet_1_0();
        if (targ59 != null) {
            JiBX_ExtractRSPs_marshal_1_117(targ59, ctx);
        }
        java.util.List targ60 = obj.JiBX_access_load_listeCommentaire_1_0();
        if (targ60 != null) {
            JiBX_ExtractRSPs_marshal_1_119(targ60, ctx);
        }
        java.util.List targ61 = obj.JiBX_access_load_listeAutrePaiement_1_0();
        if (targ61 != null) {
            JiBX_ExtractRSPs_marshal_1_123(targ61, ctx);
        }
        ctx.popObject();
    }

    /**
     * Reuses a supplied instance, or creates a fresh ExtractionRspsDto when none is given.
     */
    public static com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto
        JiBX_ExtractRSPs_newinstance_1_124(com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto objCreated =
            new com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto();
            obj = objCreated;
        }
        return obj;
    }

    /**
     * A fichierRSP element at the current position means at least one recipient follows.
     */
    public static boolean JiBX_ExtractRSPs_test_1_124(UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "fichierRSP");
    }

    /**
     * A null list is replaced by the list from ListFactory.retourRspDtoListFactory. An existing
     * list is kept, and new entries are appended to it.
     */
    public static java.util.List JiBX_ExtractRSPs_newinstance_1_125(java.util.List obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            java.util.List objCreated = com.welnovia.areafse.commons.misc.ListFactory
            .retourRspDtoListFactory();
            obj = objCreated;
        }
        return obj;
    }

    public static com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto
        JiBX_ExtractRSPs_newinstance_1_126(com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto objCreated =
            new com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto();
            obj = objCreated;
        }
        return obj;
    }

    /**
     * Asks the registered RspDto unmarshaller whether a record starts here. This decides whether
     * listeRsp is read at all.
     */
    public static boolean JiBX_ExtractRSPs_test_1_126(UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext)ctx).getUnmarshaller(
        "com.welnovia.areafse.commons.dto.extract.rsp.RspDto").isPresent(ctx);
    }

    public static java.util.List JiBX_ExtractRSPs_newinstance_1_127(java.util.List obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            java.util.List objCreated = com.welnovia.areafse.commons.misc.ListFactory
            .rspDtoListFactory();
            obj = objCreated;
        }
        return obj;
    }

    /**
     * Adds RspDto records until the next element is no longer one. The list keeps document order.
     */
    public static java.util.List JiBX_ExtractRSPs_unmarshal_1_127(java.util.List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ctx).getUnmarshaller(
        "com.welnovia.areafse.commons.dto.extract.rsp.RspDto").isPresent(ctx)) {
            obj.add(((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.welnovia.areafse.commons.dto.extract.rsp.RspDto").unmarshal(null, ctx));
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Reads the recipient header fields in strict document order. Fields parsed with a null
     * default (cleDestRsp, numMandat, idFic) are optional; the others must be present or parsing
     * fails.
     */
    public static com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto
        JiBX_ExtractRSPs_unmarshal_1_128(com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        String targ55 = ctx.parseElementText(null, "cleDestRsp", null);
        // new Integer throws NumberFormatException on non-numeric text, and that exception is not
        // wrapped as a JiBXException.
        obj.JiBX_access_store_cleDestRsp_1_0(targ55 == null ? null : new Integer(targ55));
        String targ56 = ctx.parseElementText(null, "typeEmetFic");
        obj.JiBX_access_store_typeEmetFic_1_0(targ56);
        String targ57 = ctx.parseElementText(null, "numEmetFic");
        obj.JiBX_access_store_numEmetFic_1_0(targ57);
        String targ58 = ctx.parseElementText(null, "typeDestFic");
        obj.JiBX_access_store_typeDestFic_1_0(targ58);
        String targ59 = ctx.parseElementText(null, "numDestFic");
        obj.JiBX_access_store_numDestFic_1_0(targ59);
        // The XML nomFic is stored in idFic, while the XML idFic below goes to cleFichierRetour.
        // The two names cross over, so this mapping must stay as it is.
        String targ60 = ctx.parseElementText(null, "nomFic");
        obj.JiBX_access_store_idFic_1_0(targ60);
        String targ61 = ctx.parseElementText(null, "dateFic");
        obj.JiBX_access_store_dateFic_1_0(targ61);
        String targ62 = ctx.parseElementText(null, "norme");
        obj.JiBX_access_store_norme_1_0(targ62);
        String targ63 = ctx.parseElementText(null, "numMandat", null);
        obj.JiBX_access_store_numMandat_1_0(targ63);
        String targ64 = ctx.parseElementText(null, "numDestRegl");
        obj.JiBX_access_store_numDestRegl_1_0(targ64);
        boolean targ65 = ctx.parseElementBoolean(null, "topRSPDRE");
        obj.JiBX_access_store_topRspDre_1_0(targ65);
        String targ66 = ctx.parseElementText(null, "idFic", null);
        obj.JiBX_access_store_cleFichierRetour_1_0(targ66 == null ? null : new Integer(targ66));
        // If no RSP record follows, listeRsp is set to null rather than to an empty list, so
        // readers must handle null.
        java.util.List targ67 = !JiBX_ExtractRSPs_test_1_126(ctx) ? null :
        JiBX_ExtractRSPs_unmarshal_1_127(JiBX_ExtractRSPs_newinstance_1_127(obj.JiBX_access_load_listeRsp_1_0(), ctx), ctx);
        obj.JiBX_access_store_listeRsp_1_0(targ67);
        ctx.popObject();
        return obj;
    }

    /**
     * Reads consecutive fichierRSP elements. Each one is parsed into a fresh DestinataireRspDto,
     * because a null is passed to the factory, and then appended.
     */
    public static java.util.List JiBX_ExtractRSPs_unmarshal_1_129(java.util.List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ctx).isAt(null, "fichierRSP")) {
            ctx.parsePastStartTag(null, "fichierRSP");
            com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto oldTarg55 = null;
            com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto oldFillTarg =
            JiBX_ExtractRSPs_newinstance_1_126(oldTarg55, ctx);
            com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto targ55 =
            JiBX_ExtractRSPs_unmarshal_1_128(oldFillTarg, ctx);
            // Consumes the closing tag so that the isAt check sees the next sibling.
            ctx.parsePastCurrentEndTag(null, "fichierRSP");
            obj.add(targ55);
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Reads the generation timestamp and then the recipients. A null timestamp stays null.
     */
    public static com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto
        JiBX_ExtractRSPs_unmarshal_1_130(com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto obj,
        UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(obj);
            String targ55 = ctx.parseElementText(null, "dateHeureGeneration");
            // The date is expected as year, month, day, hour, minute and second with no
            // separators, for example 20240131235959. A FormatDateInvalideException from the parse
            // is rethrown as a JiBXException carrying the parse position.
            obj.JiBX_access_store_dateGeneration_1_0(targ55 == null ? null :
            com.welnovia.areafse.commons.util.DateUtil.parserAAAAMMJJHHmmss(targ55));
            // With no fichierRSP present, listeDestRsp becomes null, not an empty list.
            java.util.List targ65 = !JiBX_ExtractRSPs_test_1_124(ctx) ? null :
            JiBX_ExtractRSPs_unmarshal_1_129(JiBX_ExtractRSPs_newinstance_1_125(obj.JiBX_access_load_listeDestRsp_1_0(), ctx), ctx);
            obj.JiBX_access_store_listeDestRsp_1_0(targ65);
            ctx.popObject();
        } catch (com.welnovia.areafse.commons.exception.FormatDateInvalideException e) {
            throw new JiBXException("Error while unmarshalling " +
            ctx.buildPositionString(), e);
        }
        return obj;
    }

    /**
     * Delegates each record to the registered RspDto marshaller, which writes its own enclosing
     * element.
     */
    public static void JiBX_ExtractRSPs_marshal_1_130(java.util.List items, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(items);
        Iterator item = items.iterator();
        while (item.hasNext()) {
            com.welnovia.areafse.commons.dto.extract.rsp.RspDto obj =
            (com.welnovia.areafse.commons.dto.extract.rsp.RspDto)item.next();
            ((IMarshallingContext)ctx).getMarshaller(
            "com.welnovia.areafse.commons.dto.extract.rsp.RspDto").marshal((Object)obj, ctx);
        }
        ctx.popObject();
    }

    /**
     * Mirrors unmarshal_1_128 and must keep the same element order and the same optional elements
     * (cleDestRsp, numMandat, idFic) so that output reads back.
     */
    public static void JiBX_ExtractRSPs_marshal_1_131(com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        MarshallingContext cfactx = ctx;
        if (obj.JiBX_access_load_cleDestRsp_1_0() != null) {
            cfactx = cfactx.element(0, "cleDestRsp", obj.JiBX_access_load_cleDestRsp_1_0()
            .toString());
        }
        cfactx = cfactx.element(0, "typeEmetFic", obj.JiBX_access_load_typeEmetFic_1_0());
        cfactx = cfactx.element(0, "numEmetFic", obj.JiBX_access_load_numEmetFic_1_0());
        cfactx = cfactx.element(0, "typeDestFic", obj.JiBX_access_load_typeDestFic_1_0());
        cfactx = cfactx.element(0, "numDestFic", obj.JiBX_access_load_numDestFic_1_0());
        cfactx = cfactx.element(0, "nomFic", obj.JiBX_access_load_idFic_1_0());
        cfactx = cfactx.element(0, "dateFic", obj.JiBX_access_load_dateFic_1_0());
        cfactx = cfactx.element(0, "norme", obj.JiBX_access_load_norme_1_0());
        if (obj.JiBX_access_load_numMandat_1_0() != null) {
            cfactx = cfactx.element(0, "numMandat", obj.JiBX_access_load_numMandat_1_0());
        }
        cfactx = cfactx.element(0, "numDestRegl", obj.JiBX_access_load_numDestRegl_1_0());
        // Writes the flag as a numeric string through Convert, whereas the reader uses
        // parseElementBoolean. That parser reads the numeric form, so the value survives the round
        // trip.
        cfactx = cfactx.element(0, "topRSPDRE", com.welnovia.areafse.commons.util.Convert
        .booleanToNumericSting(obj.JiBX_access_load_topRspDre_1_0()));
        if (obj.JiBX_access_load_cleFichierRetour_1_0() != null) {
            cfactx = cfactx.element(0, "idFic", obj.JiBX_access_load_cleFichierRetour_1_0()
            .toString());
        }
        // A null listeRsp writes no RSP records.
        java.util.List targ55 = obj.JiBX_access_load_listeRsp_1_0();
        if (targ55 != null) {
            JiBX_ExtractRSPs_marshal_1_130(targ55, ctx);
        }
        ctx.popObject();
    }
}
