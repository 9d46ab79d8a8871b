package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.dto.extract.rsp.ActeDto;
import com.welnovia.areafse.commons.dto.extract.rsp.AutrePaiementDto;
import com.welnovia.areafse.commons.dto.extract.rsp.CommentaireDto;
import com.welnovia.areafse.commons.dto.extract.rsp.DetailAutrePaiementDto;
import com.welnovia.areafse.commons.dto.extract.rsp.MfiDto;
import com.welnovia.areafse.commons.dto.extract.rsp.PartAmcDto;
import com.welnovia.areafse.commons.dto.extract.rsp.PartAmoDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RejetDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.enums.EtatRsp;
import com.welnovia.areafse.commons.misc.ListFactory;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static JiBX unmarshal and marshal helpers for the ExtractRSPs binding. Each unmarshal method
 * reads child elements in a fixed document order, so reordering the parse calls changes which XML
 * order is accepted. Every unmarshal method pushes its target on the context stack and pops it
 * before returning.
 */
public abstract class JiBX_CriteresAdrMungeAdapter {

    // ===================================================================
    // MFIs
    // ===================================================================

    public static MfiDto JiBX_ExtractRSPs_unmarshal_1_98(MfiDto target, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(target);
        String refDette = ctx.parseElementText(null, "refDette");
        target.JiBX_access_store_refDette_1_0(refDette);
        String dateDette = ctx.parseElementText(null, "dateDette");
        target.JiBX_access_store_dateDette_1_0(dateDette);
        String natureDette = ctx.parseElementText(null, "natureDette");
        target.JiBX_access_store_natureDette_1_0(natureDette);
        String natureOperation = ctx.parseElementText(null, "natureOperation");
        target.JiBX_access_store_natureOperation_1_0(natureOperation);
        String montantMfiText = ctx.parseElementText(null, "montantMFI");
        Integer montantMfi = montantMfiText == null ? null : new Integer(montantMfiText);
        target.JiBX_access_store_mtMFI_1_0(montantMfi);
        String montantSoldeText = ctx.parseElementText(null, "montantSolde");
        Integer montantSolde = montantSoldeText == null ? null : new Integer(montantSoldeText);
        target.JiBX_access_store_mtSolde_1_0(montantSolde);
        ctx.popObject();
        return target;
    }

    /**
     * Reads consecutive MFI elements into the given list until the next sibling is something else.
     * Zero MFI elements leave the list unchanged. The list is never cleared first.
     */
    public static List JiBX_ExtractRSPs_unmarshal_1_99(List target, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(target);
        while (((IUnmarshallingContext) ctx).isAt(null, "MFI")) {
            ctx.parsePastStartTag(null, "MFI");
            // A fresh instance is created for every element, so items added earlier are never
            // reused.
            MfiDto item = JiBX_ExtractRSPs_newinstance_1_98(null, ctx);
            item = JiBX_ExtractRSPs_unmarshal_1_98(item, ctx);
            ctx.parsePastCurrentEndTag(null, "MFI");
            target.add(item);
        }
        ctx.popObject();
        return target;
    }

    /**
     * Tests for the start of the rejet group. This is the test that runs after the MFI group.
     */
    public static boolean JiBX_ExtractRSPs_test_1_99(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt(null, "rejet");
    }

    /**
     * Returns the existing list untouched when it is non-null. Only a null list is replaced with
     * one from the factory.
     */
    public static List JiBX_ExtractRSPs_newinstance_1_99(List existing, UnmarshallingContext ctx) throws JiBXException {
        if (existing == null) {
            existing = ListFactory.rejetRspDtoListFactory();
        }
        return existing;
    }

    // ===================================================================
    // REJETs

    public static RejetDto JiBX_ExtractRSPs_newinstance_1_100(RejetDto target, UnmarshallingContext ctx)
            throws JiBXException {
        if (target == null) {
            target = new RejetDto();
        }
        return target;
    }

    /**
     * Only code and libelle are required. The remaining rejet fields take a null default when
     * their element is absent, but any field that is present must still follow this order.
     */
    public static RejetDto JiBX_ExtractRSPs_unmarshal_1_100(RejetDto target, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(target);
        String code = ctx.parseElementText(null, "code");
        target.JiBX_access_store_code_1_0(code);
        String libelle = ctx.parseElementText(null, "libelle");
        target.JiBX_access_store_libelle_1_0(libelle);
        String niveau = ctx.parseElementText(null, "niveau", null);
        target.JiBX_access_store_niveau_1_0(niveau);
        String partConcernee = ctx.parseElementText(null, "partConcernee", null);
        target.JiBX_access_store_partConcernee_1_0(partConcernee);
        String naturePresta = ctx.parseElementText(null, "naturePresta", null);
        target.JiBX_access_store_naturePresta_1_0(naturePresta);
        String dateExec = ctx.parseElementText(null, "dateExec", null);
        target.JiBX_access_store_dateExec_1_0(dateExec);
        String numExec = ctx.parseElementText(null, "numExec", null);
        target.JiBX_access_store_numExec_1_0(numExec);
        String numLigne = ctx.parseElementText(null, "numLigne", null);
        target.JiBX_access_store_numLigne_1_0(numLigne);
        String rangRejet = ctx.parseElementText(null, "rangRejet", null);
        target.JiBX_access_store_rangRejet_1_0(rangRejet);
        String infoCompl = ctx.parseElementText(null, "infoCompl", null);
        target.JiBX_access_store_infoCompl_1_0(infoCompl);
        ctx.popObject();
        return target;
    }

    /**
     * Collects consecutive rejet elements into the list. An empty run adds nothing.
     */
    public static List JiBX_ExtractRSPs_unmarshal_1_101(List target, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(target);
        while (((IUnmarshallingContext) ctx).isAt(null, "rejet")) {
            ctx.parsePastStartTag(null, "rejet");
            RejetDto item = JiBX_ExtractRSPs_newinstance_1_100(null, ctx);
            item = JiBX_ExtractRSPs_unmarshal_1_100(item, ctx);
            ctx.parsePastCurrentEndTag(null, "rejet");
            target.add(item);
        }
        ctx.popObject();
        return target;
    }

    public static boolean JiBX_ExtractRSPs_test_1_101(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt(null, "commentaire");
    }

    public static List JiBX_ExtractRSPs_newinstance_1_101(List existing, UnmarshallingContext ctx) throws JiBXException {
        if (existing == null) {
            existing = ListFactory.commentaireRspDtoListFactory();
        }
        return existing;
    }

    // ===================================================================
    // COMMENTAIREs

    public static CommentaireDto JiBX_ExtractRSPs_newinstance_1_102(CommentaireDto target,
                                                                    UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new CommentaireDto();
        }
        return target;
    }

    /**
     * Both code and commentaire are required children. The inner commentaire element shares its
     * name with the wrapping element, and the wrapping element is consumed by the caller before
     * this runs.
     */
    public static CommentaireDto JiBX_ExtractRSPs_unmarshal_1_102(CommentaireDto target, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(target);
        String code = ctx.parseElementText(null, "code");
        target.JiBX_access_store_code_1_0(code);
        String commentaire = ctx.parseElementText(null, "commentaire");
        target.JiBX_access_store_commentaire_1_0(commentaire);
        ctx.popObject();
        return target;
    }

    /**
     * The loop tests for commentaire at sibling level after each item's end tag. This stops nested
     * text elements from being mistaken for new items.
     */
    public static List JiBX_ExtractRSPs_unmarshal_1_103(List target, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(target);
        while (((IUnmarshallingContext) ctx).isAt(null, "commentaire")) {
            ctx.parsePastStartTag(null, "commentaire");
            CommentaireDto item = JiBX_ExtractRSPs_newinstance_1_102(null, ctx);
            item = JiBX_ExtractRSPs_unmarshal_1_102(item, ctx);
            ctx.parsePastCurrentEndTag(null, "commentaire");
            target.add(item);
        }
        ctx.popObject();
        return target;
    }

    public static boolean JiBX_ExtractRSPs_test_1_103(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt(null, "autrePaiement");
    }

    public static List JiBX_ExtractRSPs_newinstance_1_103(List existing, UnmarshallingContext ctx)
            throws JiBXException {
        if (existing == null) {
            existing = ListFactory.autrePaiementRspDtoListFactory();
        }
        return existing;
    }

    // ===================================================================
    // AutrePaiement

    public static AutrePaiementDto JiBX_ExtractRSPs_newinstance_1_104(AutrePaiementDto target,
                                                                      UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new AutrePaiementDto();
        }
        return target;
    }

    public static boolean JiBX_ExtractRSPs_test_1_104(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt(null, "detailAutrePaiement");
    }

    public static List JiBX_ExtractRSPs_newinstance_1_105(List existing, UnmarshallingContext ctx) throws JiBXException {
        if (existing == null) {
            existing = ListFactory.detailAutrePaiementDtoListFactory();
        }
        return existing;
    }

    public static DetailAutrePaiementDto JiBX_ExtractRSPs_newinstance_1_106(DetailAutrePaiementDto target,
                                                                            UnmarshallingContext ctx)
            throws JiBXException {
        if (target == null) {
            target = new DetailAutrePaiementDto();
        }
        return target;
    }

    /**
     * All nine detail fields are required and read in this order. The montantPaiement text must
     * parse as an Integer.
     */
    public static DetailAutrePaiementDto JiBX_ExtractRSPs_unmarshal_1_106(DetailAutrePaiementDto target,
                                                                          UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(target);
        String code = ctx.parseElementText(null, "code");
        target.JiBX_access_store_code_1_0(code);
        String libelle = ctx.parseElementText(null, "libelle");
        target.JiBX_access_store_libelle_1_0(libelle);
        // The element name numSecuOuvrantDroits is stored in the nirOuvrantDroits field.
        // Similarly, rangNaiss is stored in rang.
        String nirOuvrantDroits = ctx.parseElementText(null, "numSecuOuvrantDroits");
        target.JiBX_access_store_nirOuvrantDroits_1_0(nirOuvrantDroits);
        String dateNaissOuvrantDroits = ctx.parseElementText(null, "dateNaissOuvrantDroits");
        target.JiBX_access_store_dateNaissOuvrantDroits_1_0(dateNaissOuvrantDroits);
        String rang = ctx.parseElementText(null, "rangNaiss");
        target.JiBX_access_store_rang_1_0(rang);
        String periode = ctx.parseElementText(null, "periode");
        target.JiBX_access_store_periode_1_0(periode);
        String dateDebutPeriode = ctx.parseElementText(null, "dateDebutPeriode");
        target.JiBX_access_store_dateDebutPeriode_1_0(dateDebutPeriode);
        String dateFinPeriode = ctx.parseElementText(null, "dateFinPeriode");
        target.JiBX_access_store_dateFinPeriode_1_0(dateFinPeriode);
        String montantPaiementText = ctx.parseElementText(null, "montantPaiement");
        Integer montantPaiement = montantPaiementText == null ? null : new Integer(montantPaiementText);
        target.JiBX_access_store_mtPaiement_1_0(montantPaiement);
        ctx.popObject();
        return target;
    }

    public static List JiBX_ExtractRSPs_unmarshal_1_107(List target, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(target);
        while (((IUnmarshallingContext) ctx).isAt(null, "detailAutrePaiement")) {
            ctx.parsePastStartTag(null, "detailAutrePaiement");
            DetailAutrePaiementDto item = JiBX_ExtractRSPs_newinstance_1_106(null, ctx);
            item = JiBX_ExtractRSPs_unmarshal_1_106(item, ctx);
            ctx.parsePastCurrentEndTag(null, "detailAutrePaiement");
            target.add(item);
        }
        ctx.popObject();
        return target;
    }

    /**
     * code and montantPaiement are required. detailAutrePaiement children are optional, and when
     * none are present the stored list is set to null.
     */
    public static AutrePaiementDto JiBX_ExtractRSPs_unmarshal_1_108(AutrePaiementDto target,
                                                                    UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(target);
        String code = ctx.parseElementText(null, "code");
        target.JiBX_access_store_code_1_0(code);
        String montantPaiementText = ctx.parseElementText(null, "montantPaiement");
        Integer montantPaiement = montantPaiementText == null ? null : new Integer(montantPaiementText);
        target.JiBX_access_store_mtPaiement_1_0(montantPaiement);
        List details = null;
        if (JiBX_ExtractRSPs_test_1_104(ctx)) {
            details = target.JiBX_access_load_listeDetailAutrePaiement_1_0();
            details = JiBX_ExtractRSPs_newinstance_1_105(details, ctx);
            details = JiBX_ExtractRSPs_unmarshal_1_107(details, ctx);
        }
        target.JiBX_access_store_listeDetailAutrePaiement_1_0(details);
        ctx.popObject();
        return target;
    }

    /**
     * Collects consecutive autrePaiement elements, each of which may carry its own detail list.
     */
    public static List JiBX_ExtractRSPs_unmarshal_1_109(List target, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(target);
        while (((IUnmarshallingContext) ctx).isAt(null, "autrePaiement")) {
            ctx.parsePastStartTag(null, "autrePaiement");
            AutrePaiementDto item = JiBX_ExtractRSPs_newinstance_1_104(null, ctx);
            item = JiBX_ExtractRSPs_unmarshal_1_108(item, ctx);
            ctx.parsePastCurrentEndTag(null, "autrePaiement");
            target.add(item);
        }
        ctx.popObject();
        return target;
    }

    // ===================================================================
    // RSP PRINCIPAL

    public static RspDto JiBX_ExtractRSPs_unmarshal_1_110(RspDto target, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(target);
        // A missing cleRsp leaves the key null, and the parse moves on to dateComptable, which has
        // no default and so must be present.
        String cleRspText = ctx.parseElementText(null, "cleRsp", null);
        Integer cleRsp = cleRspText == null ? null : new Integer(cleRspText);
        target.JiBX_access_store_cleRsp_1_0(cleRsp);
        String dateComptable = ctx.parseElementText(null, "dateComptable");
        target.JiBX_access_store_dateComptable_1_0(dateComptable);
        String refLot = ctx.parseElementText(null, "refLot");
        target.JiBX_access_store_refLot_1_0(refLot);
        String dateLot = ctx.parseElementText(null, "dateLot");
        target.JiBX_access_store_dateLot_1_0(dateLot);
        String numFacture = ctx.parseElementText(null, "numFacture");
        target.JiBX_access_store_numFacture_1_0(numFacture);
        String dateFacture = ctx.parseElementText(null, "dateFacture", null);
        target.JiBX_access_store_dateFacture_1_0(dateFacture);
        String nir = ctx.parseElementText(null, "numSecu", null);
        target.JiBX_access_store_nir_1_0(nir);
        String dateNaiss = ctx.parseElementText(null, "dateNaissBenef", null);
        target.JiBX_access_store_dateNaiss_1_0(dateNaiss);
        String rang = ctx.parseElementText(null, "rangNaiss", null);
        target.JiBX_access_store_rang_1_0(rang);
        String nomBenef = ctx.parseElementText(null, "nomBenef", null);
        target.JiBX_access_store_nomBenef_1_0(nomBenef);
        String prenomBenef = ctx.parseElementText(null, "prenomBenef", null);
        target.JiBX_access_store_prenomBenef_1_0(prenomBenef);
        String typeRetour = ctx.parseElementText(null, "typeRetour");
        target.JiBX_access_store_typeRetour_1_0(typeRetour);
        String risque = ctx.parseElementText(null, "risque", null);
        target.JiBX_access_store_risque_1_0(risque);
        String numOC = ctx.parseElementText(null, "numOC", null);
        target.JiBX_access_store_numOC_1_0(numOC);
        String lienArchiv = ctx.parseElementText(null, "lienArchiv", null);
        target.JiBX_access_store_lienArchiv_1_0(lienArchiv);
        String libVir1 = ctx.parseElementText(null, "libVirement1", null);
        target.JiBX_access_store_libVir1_1_0(libVir1);

        String libVir2 = ctx.parseElementText(null, "libVirement2", null);
        target.JiBX_access_store_libVir2_1_0(libVir2);

        String orgaPayeur = ctx.parseElementText(null, "opReglementAMC", null);
        target.JiBX_access_store_orgaPayeur_1_0(orgaPayeur);

        String traitementPartAMC = ctx.parseElementText(null, "traitementPartAMC", null);
        target.JiBX_access_store_traitementPartAMC_1_0(traitementPartAMC);

        // totalPaiement and the other totals are parsed as Long, while line amounts such as
        // montantMFI use Integer. Text like "12.50" or a value beyond the Long range throws
        // NumberFormatException.
        String totalPaiementText = ctx.parseElementText(null, "totalPaiement");
        Long totalPaiement = totalPaiementText == null ? null : new Long(totalPaiementText);
        target.JiBX_access_store_mtPaye_1_0(totalPaiement);
        String totalAmoText = ctx.parseElementText(null, "totalAMO", null);
        Long totalAmo = totalAmoText == null ? null : new Long(totalAmoText);
        target.JiBX_access_store_mtAMO_1_0(totalAmo);
        String totalAmcText = ctx.parseElementText(null, "totalAMC", null);
        Long totalAmc = totalAmcText == null ? null : new Long(totalAmcText);
        target.JiBX_access_store_mtAMC_1_0(totalAmc);
        String totalMfiText = ctx.parseElementText(null, "totalMFI", null);
        Long totalMfi = totalMfiText == null ? null : new Long(totalMfiText);
        target.JiBX_access_store_mtMFI_1_0(totalMfi);
        String totalAutrePaiementText = ctx.parseElementText(null, "totalAutrePaiement", null);
        Long totalAutrePaiement = totalAutrePaiementText == null ? null : new Long(totalAutrePaiementText);
        target.JiBX_access_store_mtAutrePaiement_1_0(totalAutrePaiement);
        String premierRejet = ctx.parseElementText(null, "premierRejet", null);
        target.JiBX_access_store_premierRejet_1_0(premierRejet);

        // The three top flags go through parseElementBoolean without a default, so each must be
        // present, in this order, after premierRejet.
        boolean topPaiement = ctx.parseElementBoolean(null, "topPaiement");
        target.JiBX_access_store_topPaiement_1_0(topPaiement);
        boolean topRejet = ctx.parseElementBoolean(null, "topRejet");
        target.JiBX_access_store_topRejet_1_0(topRejet);
        boolean topDiffere = ctx.parseElementBoolean(null, "topDiffere");
        target.JiBX_access_store_topDiffere_1_0(topDiffere);

        // An etat element whose text matches no EtatRsp constant makes valueOf throw
        // IllegalArgumentException rather than JiBXException. An absent etat stores null.
        EtatRsp etat = null;
        String etatText = ctx.parseElementText(null, "etat", null);
        if (etatText != null)
            etat = EtatRsp.valueOf(etatText);
        target.JiBX_access_store_etat_1_0(etat);

        String totalVirementText = ctx.parseElementText(null, "totalVirement", null);
        Long totalVirement = totalVirementText == null ? null : new Long(totalVirementText);
        target.JiBX_access_store_mtVirement_1_0(totalVirement);

        String organismeAmo = ctx.parseElementText(null, "organismeAMO", null);
        target.JiBX_access_store_organismeAmo_1_0(organismeAmo);
        // Each optional child block is stored even when it is absent. A missing block overwrites
        // the target's existing value with null. When the block is present, the current value is
        // loaded first, so an existing list is appended to rather than replaced.
        List actes = null;
        // The acte, MFI, rejet, commentaire and autrePaiement groups must appear in this exact
        // order. A group placed out of order is not at the expected element when tested, so it is
        // skipped here and the parse then fails at the enclosing end tag.
        if (JiBX_ExtractRSPs_test_1_92(ctx)) {
            actes = target.JiBX_access_load_listeActe_1_0();
            actes = JiBX_ExtractRSPs_newinstance_1_93(actes, ctx);
            actes = JiBX_ExtractRSPs_unmarshal_1_95(actes, ctx);
        }
        target.JiBX_access_store_listeActe_1_0(actes);
        PartAmoDto partAmo = null;
        // partAMO and partAMC have no wrapping list. The start and end tags are consumed here,
        // around the nested unmarshal call.
        if (((IUnmarshallingContext) ctx).isAt(null, "partAMO")) {
            ctx.parsePastStartTag(null, "partAMO");
            partAmo = target.JiBX_access_load_partAMO_1_0();
            partAmo = JiBX_ExtractRSPs_newinstance_1_95(partAmo, ctx);
            partAmo = JiBX_ExtractRSPs_unmarshal_1_96(partAmo, ctx);
            ctx.parsePastCurrentEndTag(null, "partAMO");
        }
        target.JiBX_access_store_partAMO_1_0(partAmo);
        PartAmcDto partAmc = null;
        if (((IUnmarshallingContext) ctx).isAt(null, "partAMC")) {
            ctx.parsePastStartTag(null, "partAMC");
            partAmc = target.JiBX_access_load_partAMC_1_0();
            partAmc = JiBX_ExtractRSPs_newinstance_1_96(partAmc, ctx);
            partAmc = JiBX_ExtractRSPs_unmarshal_1_97(partAmc, ctx);
            ctx.parsePastCurrentEndTag(null, "partAMC");
        }
        target.JiBX_access_store_partAMC_1_0(partAmc);
        List mfis = null;
        if (JiBX_ExtractRSPs_test_1_97(ctx)) {
            mfis = target.JiBX_access_load_listeMFI_1_0();
            mfis = JiBX_ExtractRSPs_newinstance_1_97(mfis, ctx);
            mfis = JiBX_ExtractRSPs_unmarshal_1_99(mfis, ctx);
        }
        target.JiBX_access_store_listeMFI_1_0(mfis);
        List rejets = null;
        if (JiBX_ExtractRSPs_test_1_99(ctx)) {
            rejets = target.JiBX_access_load_listeRejet_1_0();
            rejets = JiBX_ExtractRSPs_newinstance_1_99(rejets, ctx);
            rejets = JiBX_ExtractRSPs_unmarshal_1_101(rejets, ctx);
        }
        target.JiBX_access_store_listeRejet_1_0(rejets);
        List commentaires = null;
        if (JiBX_ExtractRSPs_test_1_101(ctx)) {
            commentaires = target.JiBX_access_load_listeCommentaire_1_0();
            commentaires = JiBX_ExtractRSPs_newinstance_1_101(commentaires, ctx);
            commentaires = JiBX_ExtractRSPs_unmarshal_1_103(commentaires, ctx);
        }
        target.JiBX_access_store_listeCommentaire_1_0(commentaires);
        List autresPaiements = null;
        if (JiBX_ExtractRSPs_test_1_103(ctx)) {
            autresPaiements = target.JiBX_access_load_listeAutrePaiement_1_0();
            autresPaiements = JiBX_ExtractRSPs_newinstance_1_103(autresPaiements, ctx);
            autresPaiements = JiBX_ExtractRSPs_unmarshal_1_109(autresPaiements, ctx);
        }
        target.JiBX_access_store_listeAutrePaiement_1_0(autresPaiements);
        ctx.popObject();
        return target;
    }

    /**
     * Writes one acte without its wrapper tag, since the caller emits the acte tags. The amounts
     * are converted with toString, so a null mtRembAMO or mtRembAMC throws NullPointerException.
     */
    public static void JiBX_ExtractRSPs_marshal_1_110(ActeDto target, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(target);
        String dateExec = target.JiBX_access_load_dateExec_1_0();
        ctx.element(0, "dateExec", dateExec);
        String codeActe = target.JiBX_access_load_codeActe_1_0();
        // The codeActe field is written under the element name codePresta.
        ctx.element(0, "codePresta", codeActe);
        Integer mtRembAmo = target.JiBX_access_load_mtRembAMO_1_0();
        String mtRembAmoText = mtRembAmo.toString();
        ctx.element(0, "montantRemboursementAMO", mtRembAmoText);
        Integer mtRembAmc = target.JiBX_access_load_mtRembAMC_1_0();
        String mtRembAmcText = mtRembAmc.toString();
        ctx.element(0, "montantRemboursementAMC", mtRembAmcText);
        ctx.popObject();
    }

    /**
     * Writes an acte element for each list item, in iteration order. A null list throws on the
     * iterator call, and an empty list writes nothing.
     */
    public static void JiBX_ExtractRSPs_marshal_1_111(List target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        Iterator iterator = target.iterator();
        while (iterator.hasNext()) {
            ActeDto item = (ActeDto) iterator.next();
            ctx.startTag(0, "acte");
            JiBX_ExtractRSPs_marshal_1_110(item, ctx);
            ctx.endTag(0, "acte");
        }
        ctx.popObject();
    }

    /**
     * The amounts here are required. A null mtDemande or mtPaye throws NullPointerException during
     * toString.
     */
    public static void JiBX_ExtractRSPs_marshal_1_112(PartAmoDto target, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(target);
        Integer mtDemande = target.JiBX_access_load_mtDemande_1_0();
        String mtDemandeText = mtDemande.toString();
        ctx.element(0, "montantDemande", mtDemandeText);
        String etatPaiement = target.JiBX_access_load_etatPaiement_1_0();
        // The etatPaiement field is written as the traitement element.
        ctx.element(0, "traitement", etatPaiement);
        Integer mtPaye = target.JiBX_access_load_mtPaye_1_0();
        String mtPayeText = mtPaye.toString();
        ctx.element(0, "montantPaiement", mtPayeText);
        ctx.popObject();
    }

    /**
     * Writes the same three elements as the AMO part, followed by numDestAMC and idAdherent.
     */
    public static void JiBX_ExtractRSPs_marshal_1_113(PartAmcDto target, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(target);
        Integer mtDemande = target.JiBX_access_load_mtDemande_1_0();
        String mtDemandeText = mtDemande.toString();
        ctx.element(0, "montantDemande", mtDemandeText);
        String etatPaiement = target.JiBX_access_load_etatPaiement_1_0();
        ctx.element(0, "traitement", etatPaiement);
        Integer mtPaye = target.JiBX_access_load_mtPaye_1_0();
        String mtPayeText = mtPaye.toString();
        ctx.element(0, "montantPaiement", mtPayeText);
        String numAmcDest = target.JiBX_access_load_numAmcDest_1_0();
        ctx.element(0, "numDestAMC", numAmcDest);
        String idAdherent = target.JiBX_access_load_idAdherent_1_0();
        ctx.element(0, "idAdherent", idAdherent);
        ctx.popObject();
    }

    /**
     * Writes the six MFI fields in the order the unmarshal method reads them back, so a round trip
     * stays aligned. Null amounts throw NullPointerException.
     */
    public static void JiBX_ExtractRSPs_marshal_1_114(MfiDto target, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(target);
        String refDette = target.JiBX_access_load_refDette_1_0();
        ctx.element(0, "refDette", refDette);
        String dateDette = target.JiBX_access_load_dateDette_1_0();
        ctx.element(0, "dateDette", dateDette);
        String natureDette = target.JiBX_access_load_natureDette_1_0();
        ctx.element(0, "natureDette", natureDette);
        String natureOperation = target.JiBX_access_load_natureOperation_1_0();
        ctx.element(0, "natureOperation", natureOperation);
        Integer mtMfi = target.JiBX_access_load_mtMFI_1_0();
        String mtMfiText = mtMfi.toString();
        ctx.element(0, "montantMFI", mtMfiText);
        Integer mtSolde = target.JiBX_access_load_mtSolde_1_0();
        String mtSoldeText = mtSolde.toString();
        ctx.element(0, "montantSolde", mtSoldeText);
        ctx.popObject();
    }

    /**
     * Writes each list item wrapped in an MFI element. An empty list writes nothing.
     */
    public static void JiBX_ExtractRSPs_marshal_1_115(List target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        Iterator iterator = target.iterator();
        while (iterator.hasNext()) {
            MfiDto item = (MfiDto) iterator.next();
            ctx.startTag(0, "MFI");
            JiBX_ExtractRSPs_marshal_1_114(item, ctx);
            ctx.endTag(0, "MFI");
        }
        ctx.popObject();
    }

}
