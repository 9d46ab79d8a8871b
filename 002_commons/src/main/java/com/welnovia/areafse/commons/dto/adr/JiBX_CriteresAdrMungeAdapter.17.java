package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.dto.extract.rsp.PartAmcDto;
import com.welnovia.areafse.commons.dto.extract.rsp.PartAmoDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto;
import com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto;
import com.welnovia.areafse.commons.dto.scor.ExtractionScorDto;
import com.welnovia.areafse.commons.dto.scor.ScorDossierDto;
import com.welnovia.areafse.commons.dto.scor.ScorPjDto;
import com.welnovia.areafse.commons.enums.EtatScorDossier;
import com.welnovia.areafse.commons.enums.NaturePieceSCOR;
import com.welnovia.areafse.commons.enums.NiveauMessage;
import com.welnovia.areafse.commons.enums.TypeParamSaisie;
import com.welnovia.areafse.commons.enums.TypePieceSCOR;
import com.welnovia.areafse.commons.enums.TypeSelection;
import com.welnovia.areafse.commons.interaction.deport.descriptions.AbstractContenuEcranTable;
import com.welnovia.areafse.commons.interaction.deport.descriptions.DescriptionParamSaisie;
import com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran;
import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranApercuFacture;
import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranMessage;
import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranOuiNon;
import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranSaisies;
import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranTable;
import com.welnovia.areafse.commons.misc.ListeInfosLecteurDto;
import com.welnovia.areafse.commons.util.Convert;
import com.welnovia.areafse.commons.util.DateUtil;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;

@SuppressWarnings( { "rawtypes", "unchecked" } )
public abstract class JiBX_CriteresAdrMungeAdapter {
    
    // Writes an RspDto as child elements in a fixed order: scalar fields first, then the acts
    // list, the AMO and AMC parts, and the MFI, rejection, comment and other-payment lists. A
    // reader that expects this sequence depends on the order kept here.
    public static void JiBX_HTTPResponse_marshal_1_238(RspDto source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        IMarshallingContext ctx = context; 
        List col;
        PartAmoDto partAmo;
        PartAmcDto partAmc;
        // Optional fields are checked for null and left out of the output when absent; fields
        // without a check, such as dateComptable, refLot, dateLot, numFacture and typeRetour, are
        // passed to element even when null.
        if (source.JiBX_access_load_cleRsp_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "cleRsp", source.JiBX_access_load_cleRsp_1_0().toString()); 
        }
        ctx = ((MarshallingContext)ctx).element(0, "dateComptable", source.JiBX_access_load_dateComptable_1_0());
        ctx = ((MarshallingContext)ctx).element(0, "refLot", source.JiBX_access_load_refLot_1_0());
        ctx = ((MarshallingContext)ctx).element(0, "dateLot", source.JiBX_access_load_dateLot_1_0());
        ctx = ((MarshallingContext)ctx).element(0, "numFacture", source.JiBX_access_load_numFacture_1_0());
        if (source.JiBX_access_load_dateFacture_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "dateFacture", source.JiBX_access_load_dateFacture_1_0()); 
        }
        if (source.JiBX_access_load_nir_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "numSecu", source.JiBX_access_load_nir_1_0()); 
        }
        if (source.JiBX_access_load_dateNaiss_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "dateNaissBenef", source.JiBX_access_load_dateNaiss_1_0()); 
        }
        if (source.JiBX_access_load_rang_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "rangNaiss", source.JiBX_access_load_rang_1_0()); 
        }
        if (source.JiBX_access_load_nomBenef_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "nomBenef", source.JiBX_access_load_nomBenef_1_0()); 
        }
        if (source.JiBX_access_load_prenomBenef_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "prenomBenef", source.JiBX_access_load_prenomBenef_1_0()); 
        }
        ctx = ((MarshallingContext)ctx).element(0, "typeRetour", source.JiBX_access_load_typeRetour_1_0());
        if (source.JiBX_access_load_risque_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "risque", source.JiBX_access_load_risque_1_0()); 
        }
        if (source.JiBX_access_load_numOC_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "numOC", source.JiBX_access_load_numOC_1_0()); 
        }
        if (source.JiBX_access_load_lienArchiv_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "lienArchiv", source.JiBX_access_load_lienArchiv_1_0()); 
        }
        if (source.JiBX_access_load_libVir1_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "libVirement1", source.JiBX_access_load_libVir1_1_0()); 
        }
        if (source.JiBX_access_load_libVir2_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "libVirement2", source.JiBX_access_load_libVir2_1_0()); 
        }
        if (source.JiBX_access_load_orgaPayeur_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "opReglementAMC", source.JiBX_access_load_orgaPayeur_1_0()); 
        }
        if (source.JiBX_access_load_traitementPartAMC_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "traitementPartAMC", source.JiBX_access_load_traitementPartAMC_1_0()); 
        }
        // totalPaiement is written without a null check, so a null mtPaye makes toString throw
        // NullPointerException and stops marshalling of this RspDto.
        ctx = ((MarshallingContext)ctx).element(0, "totalPaiement", source.JiBX_access_load_mtPaye_1_0().toString());
        if (source.JiBX_access_load_mtAMO_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "totalAMO", source.JiBX_access_load_mtAMO_1_0().toString()); 
        }
        if (source.JiBX_access_load_mtAMC_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "totalAMC", source.JiBX_access_load_mtAMC_1_0().toString()); 
        }
        if (source.JiBX_access_load_mtMFI_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "totalMFI", source.JiBX_access_load_mtMFI_1_0().toString()); 
        }
        if (source.JiBX_access_load_mtAutrePaiement_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "totalAutrePaiement", source.JiBX_access_load_mtAutrePaiement_1_0().toString()); 
        }
        if (source.JiBX_access_load_premierRejet_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "premierRejet", source.JiBX_access_load_premierRejet_1_0()); 
        }
        // Boolean flags are sent as numeric strings through Convert.booleanToNumericSting rather
        // than as "true" or "false".
        ctx = ((MarshallingContext)ctx).element(0, "topPaiement", Convert.booleanToNumericSting(source.JiBX_access_load_topPaiement_1_0()));
        ctx = ((MarshallingContext)ctx).element(0, "topRejet", Convert.booleanToNumericSting(source.JiBX_access_load_topRejet_1_0()));
        ctx = ((MarshallingContext)ctx).element(0, "topDiffere", Convert.booleanToNumericSting(source.JiBX_access_load_topDiffere_1_0()));
        if (source.JiBX_access_load_etat_1_0() != null) {
            // The enum is written by its constant name(), so renaming a constant changes the value
            // written to the output.
            ctx = ((MarshallingContext)ctx).element(0, "etat", source.JiBX_access_load_etat_1_0().name()); 
        }
        if (source.JiBX_access_load_mtVirement_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "totalVirement", source.JiBX_access_load_mtVirement_1_0().toString()); 
        }
        if (source.JiBX_access_load_organismeAmo_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "organismeAMO", source.JiBX_access_load_organismeAmo_1_0()); 
        }
        // The same local col is reused for each list; a null list is skipped and writes no
        // element, while an empty list is handed on to its helper.
        col = source.JiBX_access_load_listeActe_1_0();
        if (col != null) {
            JiBX_ExtractRSPs_marshal_1_111(col, context);
        }
        // partAMO and partAMC get their wrapper tags here, and the helper writes only their
        // content, so the start and end tags must stay paired around that call.
        if (source.JiBX_access_load_partAMO_1_0() != null) {
            partAmo = source.JiBX_access_load_partAMO_1_0();
            ((MarshallingContext)context).startTag(0, "partAMO"); 
            JiBX_ExtractRSPs_marshal_1_112(partAmo, context);
            ((MarshallingContext)context).endTag(0, "partAMO"); 
        }
        if (source.JiBX_access_load_partAMC_1_0() != null) {
            partAmc = source.JiBX_access_load_partAMC_1_0();
            ((MarshallingContext)context).startTag(0, "partAMC"); 
            JiBX_ExtractRSPs_marshal_1_113(partAmc, context);
            ((MarshallingContext)context).endTag(0, "partAMC"); 
        }
        col = source.JiBX_access_load_listeMFI_1_0();
        if (col != null) {
            JiBX_ExtractRSPs_marshal_1_115(col, context);
        }
        col = source.JiBX_access_load_listeRejet_1_0();
        if (col != null) {
            JiBX_ExtractRSPs_marshal_1_117(col, context);
        }
        col = source.JiBX_access_load_listeCommentaire_1_0();
        if (col != null) {
            JiBX_ExtractRSPs_marshal_1_119(col, context);
        }
        col = source.JiBX_access_load_listeAutrePaiement_1_0();
        if (col != null) {
            JiBX_ExtractRSPs_marshal_1_123(col, context);
        }
        // Each method pops only the object it pushed itself, which keeps the context's object
        // stack balanced for nested calls.
        context.popObject();
    }
    
    // Writes the title and message shared by every screen type; the subtype methods call it first,
    // so these two elements always come before the subtype's own fields.
    public static void JiBX_HTTPResponse_marshal_1_239(Ecran source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        IMarshallingContext ctx = context; 
        if (source.JiBX_access_load_titre_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "titre", source.JiBX_access_load_titre_1_0()); 
        }
        if (source.JiBX_access_load_message_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "message", source.JiBX_access_load_message_1_0()); 
        }
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_240(EcranMessage source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        IMarshallingContext ctx = context; 
        // This call pushes and pops the same source a second time, nested inside this method's own
        // push; the stack ends balanced.
        JiBX_HTTPResponse_marshal_1_239(source, context);
        ((MarshallingContext)ctx).element(0, "niveau", NiveauMessage.serializer(source.JiBX_access_load_niveau_2_0()));
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_241(EcranOuiNon source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        IMarshallingContext ctx = context; 
        JiBX_HTTPResponse_marshal_1_239(source, context);
        ((MarshallingContext)ctx).element(0, "topMemorisable", Convert.booleanToNumericSting(source.JiBX_access_load_topMemorisable_2_0()));
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_242(String[] source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        int index = -1;
        IMarshallingContext ctx = context; 
        // The loop test "++index - source.length < 0" advances index before each read, so it
        // visits 0 to length-1 and writes nothing for an empty array; a null array throws
        // NullPointerException when length is read.
        while (++index - source.length < 0) {
            String value;
            value = source[index];
            ctx = ((MarshallingContext)ctx).element(0, "valeur", value);
        }
        context.popObject();
    }
    
    // A selectable row is written as its integer id followed by one "valeur" element for each cell
    // value, with no wrapper around the values.
    public static void JiBX_HTTPResponse_marshal_1_243(AbstractContenuEcranTable.OptionSelection source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        IMarshallingContext ctx = context; 
        ((MarshallingContext)ctx).element(0, "idLigne", Utility.serializeInt(source.JiBX_access_load_id_1_0()));
        JiBX_HTTPResponse_marshal_1_242(source.JiBX_access_load_valeurs_1_0(), context);
        context.popObject();
    }
    
    // Each option gets its own "ligne" wrapper; items are cast to OptionSelection, so any other
    // element type in the list throws ClassCastException.
    public static void JiBX_HTTPResponse_marshal_1_244(List source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        for (Iterator it = source.iterator(); it.hasNext();) {
            AbstractContenuEcranTable.OptionSelection item = (AbstractContenuEcranTable.OptionSelection)it.next();
            ((MarshallingContext)context).startTag(0, "ligne"); 
            JiBX_HTTPResponse_marshal_1_243(item, context);
            ((MarshallingContext)context).endTag(0, "ligne"); 
        }
        context.popObject();
    }
    
    // nbCol is written as given and is not checked against the number of headers or values in each
    // row.
    public static void JiBX_HTTPResponse_marshal_1_245(AbstractContenuEcranTable source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        IMarshallingContext ctx = context; 
        List col;
        ctx = ((MarshallingContext)ctx).element(0, "nbCol", Utility.serializeInt(source.JiBX_access_load_nbCol_1_0()));
        ((MarshallingContext)context).startTag(0, "enTetes"); 
        JiBX_HTTPResponse_marshal_1_242(source.JiBX_access_load_enTetes_1_0(), context);
        ((MarshallingContext)context).endTag(0, "enTetes"); 
        // Unlike the RspDto lists, this list has no null check, so a null list throws
        // NullPointerException when the iterator is requested.
        col = source.JiBX_access_load_recupererOptions_1_0();
        JiBX_HTTPResponse_marshal_1_244(col, context);
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_246(EcranTable source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        IMarshallingContext ctx = context; 
        AbstractContenuEcranTable contenu;
        JiBX_HTTPResponse_marshal_1_239(source, context);
        ((MarshallingContext)ctx).element(0, "typeSelection", TypeSelection.serializer(source.JiBX_access_load_typeSelection_2_0()));
        contenu = source.JiBX_access_load_contenu_2_0();
        // The table content is written inline after typeSelection and has no wrapper element of
        // its own.
        JiBX_HTTPResponse_marshal_1_245(contenu, context);
        context.popObject();
    }
    
    // Required values (id, type, label) are written first; the default value and the numeric and
    // length bounds appear only when set, and the bounds are written using toString.
    public static void JiBX_HTTPResponse_marshal_1_247(DescriptionParamSaisie source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        IMarshallingContext ctx = context; 
        MarshallingContext mctx;
        mctx = ((MarshallingContext)ctx).element(0, "idParam", Utility.serializeInt(source.JiBX_access_load_id_1_0()));
        mctx = ((MarshallingContext)mctx).element(0, "typeParam", TypeParamSaisie.serializer(source.JiBX_access_load_type_1_0()));
        mctx = ((MarshallingContext)mctx).element(0, "label", source.JiBX_access_load_label_1_0());
        if (source.JiBX_access_load_defaut_1_0() != null) {
            mctx = ((MarshallingContext)mctx).element(0, "valeurDefaut", source.JiBX_access_load_defaut_1_0()); 
        }
        if (source.JiBX_access_load_valeurMin_1_0() != null) {
            mctx = ((MarshallingContext)mctx).element(0, "valeurMin", source.JiBX_access_load_valeurMin_1_0().toString()); 
        }
        if (source.JiBX_access_load_valeurMax_1_0() != null) {
            mctx = ((MarshallingContext)mctx).element(0, "valeurMax", source.JiBX_access_load_valeurMax_1_0().toString()); 
        }
        if (source.JiBX_access_load_tailleMin_1_0() != null) {
            mctx = ((MarshallingContext)mctx).element(0, "tailleMin", source.JiBX_access_load_tailleMin_1_0().toString()); 
        }
        if (source.JiBX_access_load_tailleMax_1_0() != null) {
            mctx = ((MarshallingContext)mctx).element(0, "tailleMax", source.JiBX_access_load_tailleMax_1_0().toString()); 
        }
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_248(List source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        for (Iterator it = source.iterator(); it.hasNext();) {
            DescriptionParamSaisie item = (DescriptionParamSaisie)it.next();
            ((MarshallingContext)context).startTag(0, "param"); 
            JiBX_HTTPResponse_marshal_1_247(item, context);
            ((MarshallingContext)context).endTag(0, "param"); 
        }
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_249(EcranSaisies source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        List col;
        JiBX_HTTPResponse_marshal_1_239(source, context);
        // The parameter list has no null check; an empty list still produces the title and message
        // and no param elements.
        col = source.JiBX_access_load_listDescr_2_0();
        JiBX_HTTPResponse_marshal_1_248(col, context);
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_250(EcranApercuFacture source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        IMarshallingContext ctx = context; 
        FactureDto facture;
        JiBX_HTTPResponse_marshal_1_239(source, context);
        ((MarshallingContext)ctx).element(0, "topMontantAMCForcable", Convert.booleanToNumericSting(source.JiBX_access_load_topMontantAMCForcable_2_0()));
        facture = source.JiBX_access_load_facture_2_0();
        ((IAbstractMarshaller)ctx.getMarshaller("com.welnovia.areafse.commons.dto.facture.FactureDto")).baseMarshal(facture, context);
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_251(ScorPjDto source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        IMarshallingContext ctx = context; 
        MarshallingContext mctx;
        mctx = ((MarshallingContext)ctx).element(0, "nature", NaturePieceSCOR.serializer(source.JiBX_access_load_nature_1_0()));
        mctx = ((MarshallingContext)mctx).element(0, "idFactResponsable", source.JiBX_access_load_idFactResponsable_1_0());
        mctx = ((MarshallingContext)mctx).element(0, "dateConstitution", source.JiBX_access_load_dateConstitution_1_0());
        mctx = ((MarshallingContext)mctx).element(0, "type", TypePieceSCOR.serializer(source.JiBX_access_load_type_1_0()));
        if (source.JiBX_access_load_identifiant_1_0() != null) {
            mctx = ((MarshallingContext)mctx).element(0, "idPJ", source.JiBX_access_load_identifiant_1_0()); 
        }
        if (source.JiBX_access_load_contenu_1_0() != null) {
            // The attachment bytes are written as Base64 text.
            mctx = ((MarshallingContext)mctx).element(0, "contenu", Utility.serializeBase64(source.JiBX_access_load_contenu_1_0())); 
        }
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_252(List source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        ScorPjDto obj;
        for (Iterator it = source.iterator(); it.hasNext();) {
            obj = ((ScorPjDto)it.next());
            ((MarshallingContext)context).getMarshaller("com.welnovia.areafse.commons.dto.scor.ScorPjDto").marshal(obj, context);
        }
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_253(ScorDossierDto source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        IMarshallingContext ctx = context; 
        MarshallingContext mctx;
        List col;
        mctx = ((MarshallingContext)ctx).element(0, "numFacture", source.JiBX_access_load_numFacture_1_0());
        mctx = ((MarshallingContext)mctx).element(0, "dateFacture", source.JiBX_access_load_dateFact_1_0());
        mctx = ((MarshallingContext)mctx).element(0, "index", Utility.serializeInt(source.JiBX_access_load_index_1_0()));
        if (source.JiBX_access_load_reference_1_0() != null) {
            mctx = ((MarshallingContext)mctx).element(0, "reference", source.JiBX_access_load_reference_1_0()); 
        }
        // codeAction and etatDossier are both derived from the same etat value through two
        // different serializers of EtatScorDossier.
        mctx = ((MarshallingContext)mctx).element(0, "codeAction", EtatScorDossier.codeActionSerializer(source.JiBX_access_load_etat_1_0()));
        mctx = ((MarshallingContext)mctx).element(0, "etatDossier", EtatScorDossier.serializer(source.JiBX_access_load_etat_1_0()));
        // Timestamps are formatted by DateUtil.formaterAAAAMMJJHHmmss; the format named is year,
        // month, day, hour, minute, second with no separators.
        mctx = ((MarshallingContext)mctx).element(0, "dateHeureEtatDossier", DateUtil.formaterAAAAMMJJHHmmss(source.JiBX_access_load_dateEtat_1_0()));
        if (source.JiBX_access_load_diagnostic_1_0() != null) {
            mctx = ((MarshallingContext)mctx).element(0, "diagnostic", source.JiBX_access_load_diagnostic_1_0()); 
        }
        col = source.JiBX_access_load_listePj_1_0();
        if (col != null) {
            JiBX_HTTPResponse_marshal_1_252(col, context);
        }
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_254(List source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        for (Iterator it = source.iterator(); it.hasNext();) {
            ScorDossierDto item = (ScorDossierDto)it.next();
            ((MarshallingContext)context).startTag(0, "dossier"); 
            JiBX_HTTPResponse_marshal_1_253(item, context);
            ((MarshallingContext)context).endTag(0, "dossier"); 
        }
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_255(ExtractionScorDto source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        IMarshallingContext ctx = context; 
        List col;
        ctx = ((MarshallingContext)ctx).element(0, "dateHeureGeneration", DateUtil.formaterAAAAMMJJHHmmss(source.JiBX_access_load_dateGeneration_1_0()));
        col = source.JiBX_access_load_listeDossier_1_0();
        if (col != null) {
            JiBX_HTTPResponse_marshal_1_254(col, context);
        }
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_256(InfosCpsDto source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        IMarshallingContext ctx = context; 
        ((MarshallingContext)ctx).element(0, "label", source.JiBX_access_load_label_1_0());
        ((MarshallingContext)ctx).element(0, "numSerie", source.JiBX_access_load_numSerie_1_0());
        ((MarshallingContext)ctx).element(0, "identitePS", source.JiBX_access_load_identitePs_1_0());
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_257(InfosLecteurDto source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        IMarshallingContext ctx = context; 
        InfosCpsDto obj;
        // The slot id is a long, so it is serialized with serializeLong rather than serializeInt.
        ctx = ((MarshallingContext)ctx).element(0, "idSlot", Utility.serializeLong(source.JiBX_access_load_idSlot_1_0()));
        ctx = ((MarshallingContext)ctx).element(0, "nomLecteur", source.JiBX_access_load_nomLecteur_1_0());
        ctx = ((MarshallingContext)ctx).element(0, "topPCSC", Convert.booleanToNumericSting(source.JiBX_access_load_topPcSc_1_0()));
        ctx = ((MarshallingContext)ctx).element(0, "nomRessLect", source.JiBX_access_load_nomRessLect_1_0());
        if (source.JiBX_access_load_slot_1_0() != null) {
            ctx = ((MarshallingContext)ctx).element(0, "slot", source.JiBX_access_load_slot_1_0()); 
        }
        // Card details are added only when a card is present, and they go through the marshaller
        // registered for InfosCpsDto.
        if (source.JiBX_access_load_infosCps_1_0() != null) {
            obj = source.JiBX_access_load_infosCps_1_0();
            ((MarshallingContext)context).getMarshaller("com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto").marshal(obj, context);
        }
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_258(List source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        InfosLecteurDto obj;
        for (Iterator it = source.iterator(); it.hasNext();) {
            obj = ((InfosLecteurDto)it.next());
            ((MarshallingContext)context).getMarshaller("com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto").marshal(obj, context);
        }
        context.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_259(ListeInfosLecteurDto source, MarshallingContext context) throws JiBXException {
        context.pushObject(source);
        List col;
        // The reader list has no null check before iteration; an empty list writes no reader
        // entries.
        col = source.JiBX_access_load_lecteurs_1_0();
        JiBX_HTTPResponse_marshal_1_258(col, context);
        context.popObject();
    }
    
}
