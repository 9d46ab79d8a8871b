package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.dto.extract.rsp.AutrePaiementDto;
import com.welnovia.areafse.commons.dto.extract.rsp.MfiDto;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.dto.scor.ExtractionScorDto;
import com.welnovia.areafse.commons.dto.scor.ScorPjDto;
import com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;
import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;
import com.welnovia.areafse.commons.dto.suivitp.VirementDto;
import com.welnovia.areafse.commons.enums.CodeCadreRemboursement;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.EtatFactureSuiviTP;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatPartSuiviTP;
import com.welnovia.areafse.commons.enums.NaturePieceSCOR;
import com.welnovia.areafse.commons.enums.TypePieceSCOR;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.misc.ListFactory;
import com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto;
import com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto;
import com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto;
import com.welnovia.areafse.commons.misc.ListeRspDto;
import com.welnovia.areafse.commons.misc.ListeVirementDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.Convert;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public abstract class JiBX_CriteresAdrMungeAdapter
{

   /**
    * Writes one invoice as a flat sequence of child elements in a fixed order; a reader walking
    * the same order depends on it, so reordering the calls changes the document layout.
    */
   public static void JiBX_HTTPResponse_marshal_1_260(FactureSuiviTpDto source, MarshallingContext context) throws JiBXException {
      context.pushObject(source);
      // cleFact and cleSuiviTp are written through toString() without a null check, so both must
      // be set before marshalling or this throws.
      context.element(0,"cleFact", source.JiBX_access_load_cleFact_1_0().toString());
      context.element(0,"cleSuiviTp", source.JiBX_access_load_cleSuiviTp_1_0().toString());
      if(source.JiBX_access_load_idFact_1_0() != null) {
         context.element(0,"idFact", source.JiBX_access_load_idFact_1_0());
      }
      // dateFact and numFacture are always written, even when null, unlike the optional fields
      // around them that are skipped on null.
      context.element(0,"dateFact", source.JiBX_access_load_dateFact_1_0()).element(0,"numFacture", source.JiBX_access_load_numFacture_1_0());
      if(source.JiBX_access_load_nomBenef_1_0() != null) {
         context.element(0,"nomBenef", source.JiBX_access_load_nomBenef_1_0());
      }
      if(source.JiBX_access_load_prenomBenef_1_0() != null) {
         context.element(0,"prenomBenef", source.JiBX_access_load_prenomBenef_1_0());
      }
      // These amounts are primitives and are always written, zero included. montantGlobalPaye is a
      // long, while the two amounts before it are ints.
      context.element(0,"etatFact", EtatFactureSuiviTP.serializer(source.JiBX_access_load_etatFact_1_0())).element(0,"tsEtat", Utility.serializeDateTime(source.JiBX_access_load_tsEtat_1_0())).element(0,"montantHonoraires", Utility.serializeInt(source.JiBX_access_load_montantHonoraires_1_0())).element(0,"montantGlobalDemande", Utility.serializeInt(source.JiBX_access_load_montantGlobalDemande_1_0())).element(0,"montantGlobalPaye", Utility.serializeLong(source.JiBX_access_load_montantGlobalPaye_1_0())).element(0,"nir", source.JiBX_access_load_nir_1_0());
      if(source.JiBX_access_load_nirCertif_1_0() != null) {
         context.element(0,"nirCertif", source.JiBX_access_load_nirCertif_1_0());
      }
      context.element(0,"regimeAmo", source.JiBX_access_load_regimeAmo_1_0()).element(0,"caisseAmo", source.JiBX_access_load_caisseAmo_1_0()).element(0,"centreAmo", source.JiBX_access_load_centreAmo_1_0());
      if(source.JiBX_access_load_numAmc_1_0() != null) {
         context.element(0,"numAmc", source.JiBX_access_load_numAmc_1_0());
      }
      if(source.JiBX_access_load_typeConventionAmc_1_0() != null) {
         context.element(0,"typeConventionAmc", source.JiBX_access_load_typeConventionAmc_1_0());
      }
      if(source.JiBX_access_load_critSecondaireAmc_1_0() != null) {
         context.element(0,"critSecondaireAmc", source.JiBX_access_load_critSecondaireAmc_1_0());
      }
      // The AMO/AMC amounts follow the opposite rule: a zero amount is left out entirely. A reader
      // therefore cannot tell a zero amount from an absent one. For example, montantAmoDemande = 0
      // produces no element at all, while 1500 produces montantAmoDemande with 1500.
      int montantDemande = source.JiBX_access_load_montantAmoDemande_1_0();
      if(montantDemande != 0) {
         context.element(0,"montantAmoDemande", Utility.serializeInt(montantDemande));
      }
      long montantPaye = source.JiBX_access_load_montantAmoPaye_1_0();
      if(montantPaye != 0L) {
         context.element(0,"montantAmoPaye", Utility.serializeLong(montantPaye));
      }
      // The two locals are reused for the AMC amounts; each load overwrites the AMO value already
      // written above.
      montantDemande = source.JiBX_access_load_montantAmcDemande_1_0();
      if(montantDemande != 0) {
         context.element(0,"montantAmcDemande", Utility.serializeInt(montantDemande));
      }
      montantPaye = source.JiBX_access_load_montantAmcPaye_1_0();
      if(montantPaye != 0L) {
         context.element(0,"montantAmcPaye", Utility.serializeLong(montantPaye));
      }
      if(source.JiBX_access_load_etatAmo_1_0() != null) {
         context.element(0,"etatAmo", EtatPartSuiviTP.serializer(source.JiBX_access_load_etatAmo_1_0()));
      }
      if(source.JiBX_access_load_etatAmc_1_0() != null) {
         context.element(0,"etatAmc", EtatPartSuiviTP.serializer(source.JiBX_access_load_etatAmc_1_0()));
      }
      if(source.JiBX_access_load_cadreRemb_1_0() != null) {
         context.element(0,"cadreRemb", CodeCadreRemboursement.serializer(source.JiBX_access_load_cadreRemb_1_0()));
      }
      if(source.JiBX_access_load_etatFseInitiale_1_0() != null) {
         context.element(0,"etatFseInitiale", EtatFse.serializer(source.JiBX_access_load_etatFseInitiale_1_0()));
      }
      if(source.JiBX_access_load_etatDreInitiale_1_0() != null) {
         context.element(0,"etatDreInitiale", EtatFse.serializer(source.JiBX_access_load_etatDreInitiale_1_0()));
      }
      if(source.JiBX_access_load_etatDreAnnulation_1_0() != null) {
         context.element(0,"etatDreAnnulation", EtatFse.serializer(source.JiBX_access_load_etatDreAnnulation_1_0()));
      }
      // The flag goes out through Convert.booleanToNumericSting rather than as true/false, so
      // readers of this element expect that form.
      context.element(0,"topRegul", Convert.booleanToNumericSting(source.JiBX_access_load_topRegul_1_0()));
      context.popObject();
   }

   /**
    * Writes the four flags unconditionally, then the RSP recipient list only when it is present.
    */
   public static void JiBX_HTTPResponse_marshal_1_261(DetailFactureSuiviTpDto source, MarshallingContext context) throws JiBXException {
      context.pushObject(source);
      context.element(0,"topDreAnnulation", Convert.booleanToNumericSting(source.JiBX_access_load_topDreAnnulation_1_0())).element(0,"topRapportAmo", Convert.booleanToNumericSting(source.JiBX_access_load_topRapportAmo_1_0())).element(0,"topRapportAmc", Convert.booleanToNumericSting(source.JiBX_access_load_topRapportAmc_1_0())).element(0,"topRapportGu", Convert.booleanToNumericSting(source.JiBX_access_load_topRapportGu_1_0()));
      List listeDestRsp = source.JiBX_access_load_listeDestRsp_1_0();
      if(listeDestRsp != null) {
         // A null list writes nothing, so an absent list and an empty list produce the same
         // output.
         JiBX_ExtractRSPs_marshal_1_132(listeDestRsp, context);
      }

      context.popObject();
   }

   /**
    * Each element is handed to the marshaller registered under the invoice class name. Renaming or
    * moving FactureSuiviTpDto breaks this lookup at run time, not at compile time. An empty list
    * writes nothing, and a null list throws at iterator().
    */
   public static void JiBX_HTTPResponse_marshal_1_262(List list, MarshallingContext context) throws JiBXException {
      context.pushObject(list);
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         // The cast fails with ClassCastException if the list holds anything other than
         // FactureSuiviTpDto.
         FactureSuiviTpDto facture = (FactureSuiviTpDto)iterator.next();
         ((IMarshallingContext)context).getMarshaller("com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto").marshal(facture, context);
      }
      context.popObject();
   }
   
   /**
    * Adds no element of its own; the invoices appear directly inside whatever element the caller
    * opened.
    */
   public static void JiBX_HTTPResponse_marshal_1_263(ListeFacturesSuiviTpDto source, MarshallingContext context) throws JiBXException {
      context.pushObject(source);
      JiBX_HTTPResponse_marshal_1_262(source.JiBX_access_load_facture_1_0(), context);
      context.popObject();
   }
   
   public static void JiBX_HTTPResponse_marshal_1_264(PaiementPonctuelDto source, MarshallingContext context) throws JiBXException {
      context.pushObject(source);
      // cleAutrePaiement is a primitive int and is always written; every other field is optional
      // and skipped when null.
      context.element(0,"cleAutrePaiement", Utility.serializeInt(source.JiBX_access_load_cleAutrePaiement_1_0()));
      if(source.JiBX_access_load_dateComptable_1_0() != null) {
         context.element(0,"dateComptable", source.JiBX_access_load_dateComptable_1_0());
      }

      if(source.JiBX_access_load_mtVirement_1_0() != null) {
         // The amount is written with its own toString(), so the text format is whatever that type
         // produces.
         context.element(0,"mtVirement", source.JiBX_access_load_mtVirement_1_0().toString());
      }

      if(source.JiBX_access_load_libVir1_1_0() != null) {
         context.element(0,"libVir1", source.JiBX_access_load_libVir1_1_0());
      }

      if(source.JiBX_access_load_libVir2_1_0() != null) {
         context.element(0,"libVir2", source.JiBX_access_load_libVir2_1_0());
      }

      if(source.JiBX_access_load_organismeAmo_1_0() != null) {
         context.element(0,"organismeAmo", source.JiBX_access_load_organismeAmo_1_0());
      }

      if(source.JiBX_access_load_autrePaiement_1_0() != null) {
         // The nested payment is wrapped in an explicit autrePaiement element. The nested writer
         // emits only the content, so the start and end tags must stay paired around it.
         context.startTag(0,"autrePaiement");
         AutrePaiementDto autrePaiement = source.JiBX_access_load_autrePaiement_1_0();
         JiBX_ExtractRSPs_marshal_1_122(autrePaiement, context);
         context.endTag(0,"autrePaiement");
      }

      context.popObject();
   }
   
   /**
    * Same pattern as the invoice list: the marshaller is looked up by the fully qualified class
    * name, and a null list throws.
    */
   public static void JiBX_HTTPResponse_marshal_1_265(List list, MarshallingContext context) throws JiBXException {
      context.pushObject(list);
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         PaiementPonctuelDto paiement = (PaiementPonctuelDto)iterator.next();
         ((IMarshallingContext)context).getMarshaller("com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto").marshal(paiement, context);
      }

      context.popObject();
   }
   
   public static void JiBX_HTTPResponse_marshal_1_266(ListePaiementPonctuelDto source, MarshallingContext context) throws JiBXException {
      context.pushObject(source);
      JiBX_HTTPResponse_marshal_1_265(source.JiBX_access_load_paiements_1_0(), context);
      context.popObject();
   }
   
   /**
    * Mirrors the single payment writer, keyed by cleMfi, with the nested MFI wrapped in its own
    * mfi element.
    */
   public static void JiBX_HTTPResponse_marshal_1_267(RetenuePonctuelleDto source, MarshallingContext context) throws JiBXException {
      context.pushObject(source);
      context.element(0,"cleMfi", Utility.serializeInt(source.JiBX_access_load_cleMfi_1_0()));
      if(source.JiBX_access_load_dateComptable_1_0() != null) {
         context.element(0,"dateComptable", source.JiBX_access_load_dateComptable_1_0());
      }

      if(source.JiBX_access_load_mtVirement_1_0() != null) {
         context.element(0,"mtVirement", source.JiBX_access_load_mtVirement_1_0().toString());
      }

      if(source.JiBX_access_load_libVir1_1_0() != null) {
         context.element(0,"libVir1", source.JiBX_access_load_libVir1_1_0());
      }

      if(source.JiBX_access_load_libVir2_1_0() != null) {
         context.element(0,"libVir2", source.JiBX_access_load_libVir2_1_0());
      }

      if(source.JiBX_access_load_organismeAmo_1_0() != null) {
         context.element(0,"organismeAmo", source.JiBX_access_load_organismeAmo_1_0());
      }

      if(source.JiBX_access_load_mfi_1_0() != null) {
         context.startTag(0,"mfi");
         MfiDto mfi = source.JiBX_access_load_mfi_1_0();
         JiBX_ExtractRSPs_marshal_1_114(mfi, context);
         context.endTag(0,"mfi");
      }

      context.popObject();
   }

   /**
    * Marshaller lookup is by class name; a null list throws at iterator().
    */
   public static void JiBX_HTTPResponse_marshal_1_268(List list, MarshallingContext context) throws JiBXException {
      context.pushObject(list);
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         RetenuePonctuelleDto retenue = (RetenuePonctuelleDto)iterator.next();
         ((IMarshallingContext)context).getMarshaller("com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto").marshal(retenue, context);
      }

      context.popObject();
   }

   public static void JiBX_HTTPResponse_marshal_1_269(ListeRetenuePonctuelleDto source, MarshallingContext context) throws JiBXException {
      context.pushObject(source);
      JiBX_HTTPResponse_marshal_1_268(source.JiBX_access_load_retenues_1_0(), context);
      context.popObject();
   }
   
   /**
    * Delegates the RSP list to the extraction writer, so its layout matches that binding's output.
    */
   public static void JiBX_HTTPResponse_marshal_1_270(ListeRspDto source, MarshallingContext context) throws JiBXException {
      context.pushObject(source);
      JiBX_ExtractRSPs_marshal_1_130(source.JiBX_access_load_rsps_1_0(), context);
      context.popObject();
   }
   
   public static void JiBX_HTTPResponse_marshal_1_271(VirementDto source, MarshallingContext context) throws JiBXException {
      context.pushObject(source);
      // cleDestRsp and topDre are always written; topDre uses the same numeric string form as the
      // other flags.
      context.element(0,"cleDestRsp", Utility.serializeInt(source.JiBX_access_load_cleDestRsp_1_0())).element(0,"topDre", Convert.booleanToNumericSting(source.JiBX_access_load_topDre_1_0()));
      if(source.JiBX_access_load_dateComptable_1_0() != null) {
         context.element(0,"dateComptable", source.JiBX_access_load_dateComptable_1_0());
      }

      if(source.JiBX_access_load_mtVirement_1_0() != null) {
         context.element(0,"mtVirement", source.JiBX_access_load_mtVirement_1_0().toString());
      }

      if(source.JiBX_access_load_libVir1_1_0() != null) {
         context.element(0,"libVir1", source.JiBX_access_load_libVir1_1_0());
      }

      if(source.JiBX_access_load_libVir2_1_0() != null) {
         context.element(0,"libVir2", source.JiBX_access_load_libVir2_1_0());
      }

      if(source.JiBX_access_load_organisme_1_0() != null) {
         context.element(0,"organisme", source.JiBX_access_load_organisme_1_0());
      }

      context.popObject();
   }

   /**
    * Marshaller lookup is by class name; a null list throws at iterator().
    */
   public static void JiBX_HTTPResponse_marshal_1_272(List list, MarshallingContext context) throws JiBXException {
      context.pushObject(list);
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         VirementDto virement = (VirementDto)iterator.next();
         ((IMarshallingContext)context).getMarshaller("com.welnovia.areafse.commons.dto.suivitp.VirementDto").marshal(virement, context);
      }

      context.popObject();
   }

   public static void JiBX_HTTPResponse_marshal_1_273(ListeVirementDto source, MarshallingContext context) throws JiBXException {
      context.pushObject(source);
      JiBX_HTTPResponse_marshal_1_272(source.JiBX_access_load_virements_1_0(), context);
      context.popObject();
   }

   public static void JiBX_HTTPResponse_marshal_1_274(HTTPResponse source, MarshallingContext context) throws JiBXException {
      context.pushObject(source);
      // codeRetour and libRetour are written on every response; idSession and the payload are
      // optional.
      context.element(0,"codeRetour", CodeRetour.serializer(source.JiBX_access_load_codeRetour_1_0())).element(0,"libRetour", source.JiBX_access_load_libRetour_1_0());
      if(source.JiBX_access_load_idSession_1_0() != null) {
         context.element(0,"idSession", source.JiBX_access_load_idSession_1_0());
      }

      // The payload is bound on its own and marshals itself
      Object data = source.JiBX_access_load_data_1_0();
      // Any non-null payload must implement IMarshallable, or this cast throws. It writes its own
      // element name, which is why no wrapper tag is opened here.
      if(data != null) {
         ((IMarshallable)data).marshal(context);
      }

      context.popObject();
   }

   /**
    * Returns the supplied target when one exists so the caller can fill a preexisting object; a
    * new instance is created only for null.
    */
   public static ConventionAmcDto JiBX_Convention_JSF_newinstance_1_275(ConventionAmcDto target, UnmarshallingContext context) throws JiBXException {
      if(target == null) {
         target = new ConventionAmcDto();
      }

      return target;
   }
   
   /**
    * Elements are read strictly in this order. The two-argument parseElementText calls
    * (idSignataire, typeAccord, topDesactivSTS) require the element and throw JiBXException when
    * it is missing. The three-argument calls make the element optional and store null when it is
    * absent.
    */
   public static ConventionAmcDto JiBX_Convention_JSF_unmarshal_1_275(ConventionAmcDto target, UnmarshallingContext context) throws JiBXException {
      // Tracking the target lets errors raised during parsing report the object being built.
      context.pushTrackedObject(target);
      target.JiBX_access_store_idSignataire_1_0(context.parseElementText(null,"idSignataire"));
      target.JiBX_access_store_libSignataire_1_0(context.parseElementText(null,"libSignataire", null));
      target.JiBX_access_store_convGroupee_1_0(context.parseElementText(null,"topConvGroupee", null));
      target.JiBX_access_store_typeConv_1_0(context.parseElementText(null,"typeConv", null));
      target.JiBX_access_store_critSecondaire_1_0(context.parseElementText(null,"critSecondaire", null));
      target.JiBX_access_store_typeAccord_1_0(context.parseElementText(null,"typeAccord"));
      target.JiBX_access_store_numAmc_1_0(context.parseElementText(null,"numAMC", null));
      target.JiBX_access_store_libAmc_1_0(context.parseElementText(null,"libAMC", null));
      target.JiBX_access_store_desactivSts_1_0(context.parseElementText(null,"topDesactivSTS"));
      target.JiBX_access_store_aiguillageSts_1_0(context.parseElementText(null,"aiguillageSTS", null));
      target.JiBX_access_store_usageAttestPapier_1_0(context.parseElementText(null,"topUsageAttestPapier", null));
      target.JiBX_access_store_dreAnnul_1_0(context.parseElementText(null,"topDREAnnul", null));
      target.JiBX_access_store_dreRectif_1_0(context.parseElementText(null,"topDRERectif", null));
      target.JiBX_access_store_opReglement_1_0(context.parseElementText(null,"opReglement", null));
      target.JiBX_access_store_codeRoutage_1_0(context.parseElementText(null,"codeRoutage", null));
      target.JiBX_access_store_idHote_1_0(context.parseElementText(null,"idHote", null));
      target.JiBX_access_store_domaine_1_0(context.parseElementText(null,"domaine", null));
      context.popObject();
      return target;
   }
   
   public static ScorPjDto JiBX_ExtractScor_JSF_newinstance_1_275(ScorPjDto target, UnmarshallingContext context) throws JiBXException {
      if(target == null) {
         target = new ScorPjDto();
      }

      return target;
   }

   /**
    * Fields are read in document order. nature, idFactResponsable, dateConstitution and type are
    * required; idPJ and contenu are optional.
    */
   public static ScorPjDto JiBX_ExtractScor_JSF_unmarshal_1_275(ScorPjDto target, UnmarshallingContext context) throws JiBXException {
      try {
         context.pushTrackedObject(target);
         String nature = context.parseElementText(null, "nature");
         // The enum deserializers may throw ValeurChampInterditeException for a value they reject;
         // it is caught below.
         target.JiBX_access_store_nature_1_0(nature == null ? null : NaturePieceSCOR.deserializer(nature));
         target.JiBX_access_store_idFactResponsable_1_0(context.parseElementText(null, "idFactResponsable"));
         target.JiBX_access_store_dateConstitution_1_0(context.parseElementText(null, "dateConstitution"));
         String type = context.parseElementText(null, "type");
         target.JiBX_access_store_type_1_0(type == null ? null : TypePieceSCOR.deserializer(type));
         target.JiBX_access_store_identifiant_1_0(context.parseElementText(null, "idPJ", null));
         String contenu = context.parseElementText(null, "contenu", null);
         // contenu arrives as Base64 text and is stored decoded; when it is absent, null is
         // stored.
         target.JiBX_access_store_contenu_1_0(contenu == null ? null : Utility.deserializeBase64(contenu));
         context.popObject();
         return target;
      } catch (ValeurChampInterditeException e) {
         // Wraps the rejected enum value in a JiBXException that carries the current parse
         // position, so the caller sees a single exception type with a location. popObject is
         // skipped on this path.
         throw new JiBXException("Error while unmarshalling " + context.buildPositionString(), e);
      }
   }
	
   public static ExtractionScorDto JiBX_ExtractScor_JSF_newinstance_1_276(ExtractionScorDto target, UnmarshallingContext context) throws JiBXException {
      if(target == null) {
         target = new ExtractionScorDto();
      }
      return target;
   }
   
   /**
    * True only when the cursor sits on a dossier start tag in no namespace. This decides whether
    * another ExtractionScorDto entry follows.
    */
   public static boolean JiBX_ExtractScor_JSF_test_1_276(UnmarshallingContext context) throws JiBXException {
      return ((IUnmarshallingContext)context).isAt((String)null, "dossier");
   }

   /**
    * An existing list is reused and appended to; otherwise the list comes from
    * ListFactory.listeScorListFactory, so its concrete type is whatever that factory returns.
    */
   public static List JiBX_ExtractScor_JSF_newinstance_1_277(List target, UnmarshallingContext context) throws JiBXException {
      if(target == null) {
         target = ListFactory.listeScorListFactory();
      }

      return target;
   }

}
