package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.areaonline.AolAbstractPayload;
import com.welnovia.areafse.commons.areaonline.AolMsgRetour;
import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesAT;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesComplementaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesMutuelle;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeCodeCouverture;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsAMO;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsMutuelle;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.misc.ListeFichierReferentielDto;
import com.welnovia.areafse.commons.util.Convert;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX munge adapter.
 */
public abstract class JiBX_CriteresAdrMungeAdapter {

    /**
     * Static creation method for class
     * <code>com.welnovia.areafse.commons.dto.adr.CriteresAdr</code>.
     * 
     * @param obj existing object (<code>null</code> if none)
     * @param ctx unmarshalling context
     * @return instance of class
     * @throws JiBXException on error in unmarshalling
     */
    public static CriteresAdr JiBX_CriteresAdr_newinstance_1_0(CriteresAdr obj, UnmarshallingContext ctx)
        throws JiBXException {
        
        // A caller-supplied instance is reused and filled in place; a new one is created only when
        // none is given.
        if (obj == null) {
            obj = new CriteresAdr();
        }
        return obj;
    }
    
    /**
     * Unmarshalling method for class
     * <code>com.welnovia.areafse.commons.dto.adr.CriteresAdr</code>.
     * 
     * @param obj object to fill
     * @param ctx unmarshalling context
     * @return the filled object
     * @throws JiBXException on error in unmarshalling or if the structure check fails
     */
    public static CriteresAdr JiBX_CriteresAdr_unmarshal_1_0(CriteresAdr obj, 
        UnmarshallingContext ctx) throws JiBXException {
        
        String string;
        try {
            // The tracked push must be matched by popObject below; if a setter throws, the catch
            // blocks rethrow without popping, so the context stack is left unbalanced for that
            // failed unmarshal.
            ctx.pushTrackedObject(obj);
            // Elements are read strictly in document order: numSecu, dateNaissBenef, rangNaiss,
            // regime, then the optional ones. Reordering these calls changes the accepted XML
            // layout, and the marshal method must emit the same order.
            obj.JiBX_access_store_nir_1_0(ctx.parseElementText(null, "numSecu"));
            obj.JiBX_access_store_dateNaissance_1_0(ctx.parseElementText(null, "dateNaissBenef"));
            // rangNaiss is required and must parse as an int; a missing or non-numeric element
            // fails the whole unmarshal.
            obj.JiBX_access_store_rangNaissance_1_0(ctx.parseElementInt(null, "rangNaiss"));
            
            // regime is read as text first so that an absent value can be stored as null instead
            // of being handed to Regime.deserializer.
            string = ctx.parseElementText(null, "regime");
            obj.JiBX_access_store_codeRegime_1_0((string == null) ? 
                null : Regime.deserializer(string));
            
            // The three-argument form makes these four elements optional; when an element is
            // absent the stored value is null.
            obj.JiBX_access_store_caisseGest_1_0(ctx.parseElementText(null, "caisseGest", null));
            obj.JiBX_access_store_centreGest_1_0(ctx.parseElementText(null, "centreGest", null));
            obj.JiBX_access_store_nirCertifie_1_0(ctx.parseElementText(null, "numSecuCertif", null));
            obj.JiBX_access_store_dateCertif_1_0(ctx.parseElementText(null, "dateCertifNumSecu", null));
            // The object is popped before verifierStructure runs, so the structure check sees a
            // fully filled object and no longer sits on the context stack.
            ctx.popObject();
            //POST UNMARSHALL
            obj.verifierStructure();
        } catch (ValeurChampInterditeException e) {
           // Both checked exceptions from the setters and from verifierStructure are rewrapped as
           // JiBXException carrying the parser position, so callers see one exception type that
           // says where in the document the bad value was found.
           throw new JiBXException("Error while unmarshalling "+ctx.buildPositionString(), e);
        }
        catch (StructureIncorrecteException e) {
                throw new JiBXException("Error while unmarshalling "+ctx.buildPositionString(), e);
        }
        return obj;
    }
    
    /**
     * Marshalling method for class
     * <code>com.welnovia.areafse.commons.dto.adr.CriteresAdr</code>.
     * 
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_CriteresAdr_marshal_1_0(CriteresAdr obj, MarshallingContext ctx) 
        throws JiBXException {
        
        ctx.pushObject(obj);
        ctx.element(0, "numSecu", obj.JiBX_access_load_nir_1_0());
        ctx.element(0, "dateNaissBenef", obj.JiBX_access_load_dateNaissance_1_0());
        // rangNaissance is always written; Utility.serializeInt turns the int into its decimal
        // text, for example 1 becomes "1".
        ctx.element(0, "rangNaiss", Utility.serializeInt(obj.JiBX_access_load_rangNaissance_1_0()));
        // regime is written without a null check, unlike the optional fields, so codeRegime is
        // expected to be set before marshalling.
        ctx.element(0, "regime", Regime.serializer(obj.JiBX_access_load_codeRegime_1_0()));
        // Optional fields are written only when non-null, which matches the optional reads in the
        // unmarshal method so a marshalled object reads back with the same nulls.
        if (obj.JiBX_access_load_caisseGest_1_0() != null) {
            ctx.element(0, "caisseGest", obj.JiBX_access_load_caisseGest_1_0());
        }
        if (obj.JiBX_access_load_centreGest_1_0() != null) {
            ctx.element(0, "centreGest", obj.JiBX_access_load_centreGest_1_0());
        }
        if (obj.JiBX_access_load_nirCertifie_1_0() != null) {
            ctx.element(0, "numSecuCertif", obj.JiBX_access_load_nirCertifie_1_0());
        }
        if (obj.JiBX_access_load_dateCertif_1_0() != null) {
            ctx.element(0, "dateCertifNumSecu", obj.JiBX_access_load_dateCertif_1_0());
        }
        ctx.popObject();
    }
    
    /**
     * Marshals the work accident data of an ADR fingerprint.
     * 
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_EmpreinteADR_marshal_1_0(DonneesAT obj, MarshallingContext ctx) 
        throws JiBXException {
        
        ctx.pushObject(obj);
        if (obj.JiBX_access_load_orgaGestRisqueAT_1_0() != null) {
            ctx.element(0, "orgaGestRisqueAT", obj.JiBX_access_load_orgaGestRisqueAT_1_0());
        }
        if (obj.JiBX_access_load_orgaGestAT1_1_0() != null) {
            ctx.element(0, "orgaGestAT1", obj.JiBX_access_load_orgaGestAT1_1_0());
        }
        if (obj.JiBX_access_load_idAT1_1_0() != null) {
            ctx.element(0, "idAT1", obj.JiBX_access_load_idAT1_1_0());
        }
        if (obj.JiBX_access_load_orgaGestAT2_1_0() != null) {
            ctx.element(0, "orgaGestAT2", obj.JiBX_access_load_orgaGestAT2_1_0());
        }
        if (obj.JiBX_access_load_idAT2_1_0() != null) {
            ctx.element(0, "idAT2", obj.JiBX_access_load_idAT2_1_0());
        }
        ctx.popObject();
    }
    
    /**
     * Marshals an AMO rights period of an ADR fingerprint.
     * 
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_EmpreinteADR_marshal_1_1(PeriodeDroitsAMO obj, MarshallingContext ctx) 
        throws JiBXException {
        
        ctx.pushObject(obj);
        if (obj.JiBX_access_load_dateDebut_1_0() != null) {
             ctx.element(0, "dateDebut", obj.JiBX_access_load_dateDebut_1_0());
        }
        if (obj.JiBX_access_load_dateFin_1_0() != null) {
             ctx.element(0, "dateFin", obj.JiBX_access_load_dateFin_1_0());
        }
        ctx.popObject();
    }
    
    /**
     * Marshals a list of AMO rights periods of an ADR fingerprint.
     * 
     * @param obj list to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_EmpreinteADR_marshal_1_2(List obj, MarshallingContext ctx) 
        throws JiBXException {
        
        Iterator iter;
        Object embedded;
        ctx.pushObject(obj);
        iter = obj.iterator();
        // Each list entry is cast to PeriodeDroitsAMO; an element of another type fails with
        // ClassCastException, and a null entry fails inside the item marshaller.
        while (iter.hasNext()) {
            embedded = iter.next();
            ctx.startTag(0, "periodeDroitsAMO");
            JiBX_EmpreinteADR_marshal_1_1((PeriodeDroitsAMO)embedded, ctx);
            ctx.endTag(0, "periodeDroitsAMO");
        }
        ctx.popObject();
    }
    
    /**
     * Marshals a coverage code period of an ADR fingerprint.
     * 
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_EmpreinteADR_marshal_1_3(PeriodeCodeCouverture obj, MarshallingContext ctx) 
        throws JiBXException {
        
        ctx.pushObject(obj);
        // codeALD and codeSituation are mandatory in the output, while the period dates are
        // optional.
        ctx.element(0, "codeALD", obj.JiBX_access_load_codeALD_1_0());
        ctx.element(0, "codeSituation", obj.JiBX_access_load_codeSituation_1_0());
        if (obj.JiBX_access_load_dateDebut_1_0() != null) {
             ctx.element(0, "dateDebut", obj.JiBX_access_load_dateDebut_1_0());
        }
        if (obj.JiBX_access_load_dateFin_1_0() != null) {
             ctx.element(0, "dateFin", obj.JiBX_access_load_dateFin_1_0());
        }
        ctx.popObject();
    }
    
    /**
     * Marshals a list of coverage code periods of an ADR fingerprint.
     * 
     * @param obj list to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_EmpreinteADR_marshal_1_4(List obj, MarshallingContext ctx) 
        throws JiBXException {
        
        Iterator iter;
        Object embedded;
        ctx.pushObject(obj);
        iter = obj.iterator();
        while (iter.hasNext()) {
            embedded = iter.next();
            ctx.startTag(0, "periodeCodeCouverture");
            JiBX_EmpreinteADR_marshal_1_3((PeriodeCodeCouverture)embedded, ctx);
            ctx.endTag(0, "periodeCodeCouverture");
        }
        ctx.popObject();
    }
    
    /**
     * Marshals a mutual insurance rights period of an ADR fingerprint.
     * 
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_EmpreinteADR_marshal_1_5(PeriodeDroitsMutuelle obj, MarshallingContext ctx) 
        throws JiBXException {
        
        ctx.pushObject(obj);
        if (obj.JiBX_access_load_dateDebut_1_0() != null) {
             ctx.element(0, "dateDebut", obj.JiBX_access_load_dateDebut_1_0());
        }
        if (obj.JiBX_access_load_dateFin_1_0() != null) {
             ctx.element(0, "dateFin", obj.JiBX_access_load_dateFin_1_0());
        }
        ctx.popObject();
    }
    
    /**
     * Marshals a list of mutual insurance rights periods of an ADR fingerprint.
     * 
     * @param obj list to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_EmpreinteADR_marshal_1_6(List obj, MarshallingContext ctx) 
        throws JiBXException {
        
        Iterator iter;
        Object embedded;
        ctx.pushObject(obj);
        iter = obj.iterator();
        while (iter.hasNext()) {
            embedded = iter.next();
            ctx.startTag(0, "periodeMutuelle");
            JiBX_EmpreinteADR_marshal_1_5((PeriodeDroitsMutuelle)embedded, ctx);
            ctx.endTag(0, "periodeMutuelle");
        }
        ctx.popObject();
    }
    
    /**
     * Marshals the mutual insurance data of an ADR fingerprint.
     * 
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_EmpreinteADR_marshal_1_7(DonneesMutuelle obj, MarshallingContext ctx) 
        throws JiBXException {
        
        ctx.pushObject(obj);
        // mutnum is always written; the remaining mutual fields and the period list are optional.
        ctx.element(0, "mutnum", obj.JiBX_access_load_idMut_1_0());
        if (obj.JiBX_access_load_garanties_1_0() != null) {
             ctx.element(0, "garanties", obj.JiBX_access_load_garanties_1_0());
        }
        if (obj.JiBX_access_load_indicTraitMut_1_0() != null) {
             ctx.element(0, "indicTraitMutuelle", obj.JiBX_access_load_indicTraitMut_1_0());
        }
        if (obj.JiBX_access_load_typeService_1_0() != null) {
             ctx.element(0, "typeService", obj.JiBX_access_load_typeService_1_0());
        }
        if (obj.JiBX_access_load_service_1_0() != null) {
             ctx.element(0, "service", obj.JiBX_access_load_service_1_0());
        }
        if (obj.JiBX_access_load_aiguillageSTS_1_0() != null) {
             ctx.element(0, "aiguillageSTS", obj.JiBX_access_load_aiguillageSTS_1_0());
        }
        if (obj.JiBX_access_load_periodesMut_1_0() != null) {
             JiBX_EmpreinteADR_marshal_1_6((List)obj.JiBX_access_load_periodesMut_1_0(), ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Marshals the complementary insurance data of an ADR fingerprint.
     * 
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_EmpreinteADR_marshal_1_8(DonneesComplementaire obj, MarshallingContext ctx) 
        throws JiBXException {
        
        ctx.pushObject(obj);
        // numAMC and indicTraitAMC are always written; the other complementary fields appear only
        // when non-null, in this fixed order.
        ctx.element(0, "numAMC", obj.JiBX_access_load_numOC_1_0());
        if (obj.JiBX_access_load_numEDI_1_0() != null) {
             ctx.element(0, "numEDI", obj.JiBX_access_load_numEDI_1_0());
        }
        if (obj.JiBX_access_load_numAdherent_1_0() != null) {
             ctx.element(0, "numAdherent", obj.JiBX_access_load_numAdherent_1_0());
        }
        ctx.element(0, "indicTraitAMC", obj.JiBX_access_load_indTraitAMC_1_0());
        if (obj.JiBX_access_load_typeServ_1_0() != null) {
             ctx.element(0, "typeService", obj.JiBX_access_load_typeServ_1_0());
        }
        if (obj.JiBX_access_load_serv_1_0() != null) {
             ctx.element(0, "service", obj.JiBX_access_load_serv_1_0());
        }
        if (obj.JiBX_access_load_aiguillageSTS_1_0() != null) {
             ctx.element(0, "aiguillageSTS", obj.JiBX_access_load_aiguillageSTS_1_0());
        }
        if (obj.JiBX_access_load_codeRoutage_1_0() != null) {
             ctx.element(0, "codeRoutage", obj.JiBX_access_load_codeRoutage_1_0());
        }
        if (obj.JiBX_access_load_idHote_1_0() != null) {
             ctx.element(0, "idHote", obj.JiBX_access_load_idHote_1_0());
        }
        if (obj.JiBX_access_load_nomDomaine_1_0() != null) {
             ctx.element(0, "domaine", obj.JiBX_access_load_nomDomaine_1_0());
        }
        if (obj.JiBX_access_load_dateDebut_1_0() != null) {
             ctx.element(0, "dateDebut", obj.JiBX_access_load_dateDebut_1_0());
        }
        if (obj.JiBX_access_load_dateFin_1_0() != null) {
             ctx.element(0, "dateFin", obj.JiBX_access_load_dateFin_1_0());
        }
        ctx.popObject();
    }
    
    /**
     * Marshals the beneficiary of an ADR fingerprint.
     * 
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_EmpreinteADR_marshal_1_9(Beneficiaire obj, MarshallingContext ctx) 
        throws JiBXException {
        
        Object embedded;
        ctx.pushObject(obj);
        if (obj.JiBX_access_load_nomUsuel_1_0() != null) {
             ctx.element(0, "nomUsuel", obj.JiBX_access_load_nomUsuel_1_0());
        }
        if (obj.JiBX_access_load_nomFamille_1_0() != null) {
             ctx.element(0, "nomFamille", obj.JiBX_access_load_nomFamille_1_0());
        }
        if (obj.JiBX_access_load_prenom_1_0() != null) {
             ctx.element(0, "prenom", obj.JiBX_access_load_prenom_1_0());
        }
        if (obj.JiBX_access_load_adresse1_1_0() != null) {
             ctx.element(0, "adresse1", obj.JiBX_access_load_adresse1_1_0());
        }
        if (obj.JiBX_access_load_adresse2_1_0() != null) {
             ctx.element(0, "adresse2", obj.JiBX_access_load_adresse2_1_0());
        }
        if (obj.JiBX_access_load_adresse3_1_0() != null) {
             ctx.element(0, "adresse3", obj.JiBX_access_load_adresse3_1_0());
        }
        if (obj.JiBX_access_load_adresse4_1_0() != null) {
             ctx.element(0, "adresse4", obj.JiBX_access_load_adresse4_1_0());
        }
        if (obj.JiBX_access_load_adresse5_1_0() != null) {
             ctx.element(0, "adresse5", obj.JiBX_access_load_adresse5_1_0());
        }
        // The certified NIR comes from recupererNirCertif rather than a field accessor, and it is
        // tested for null before it is written.
        if (obj.recupererNirCertif() != null) {
             ctx.element(0, "numSecuCertif", obj.recupererNirCertif());
        }
        if (obj.JiBX_access_load_dateCertifNir_1_0() != null) {
             ctx.element(0, "dateCertifNumSecu", obj.JiBX_access_load_dateCertifNir_1_0());
        }
        // dateNaissance, rangNaissance and qualite are written without null checks, so the
        // beneficiary must have all three set.
        ctx.element(0, "dateNaissance", obj.JiBX_access_load_dateNaissance_1_0());
        ctx.element(0, "rangNaissance", obj.JiBX_access_load_rangNaissance_1_0());
        ctx.element(0, "qualite", obj.JiBX_access_load_qualite_1_0());
        if (obj.JiBX_access_load_codeSrvAmoBenef_1_0() != null) {
             ctx.element(0, "codeSrvAMOBenef", obj.JiBX_access_load_codeSrvAmoBenef_1_0());
        }
        if (obj.JiBX_access_load_dateDebSrvAmoBenef_1_0() != null) {
             ctx.element(0, "dateDebSrvAMOBenef", obj.JiBX_access_load_dateDebSrvAmoBenef_1_0());
        }
        if (obj.JiBX_access_load_dateFinSrvAmoBenef_1_0() != null) {
             ctx.element(0, "dateFinSrvAMOBenef", obj.JiBX_access_load_dateFinSrvAmoBenef_1_0());
        }
        if (obj.JiBX_access_load_topDeclarationMT_1_0() != null) {
             // The Boolean flag is written through Convert.booleanToNumericSting, giving numeric
             // text rather than "true" or "false"; the element is left out when the flag is null.
             ctx.element(0, "topDeclarationMT", Convert.booleanToNumericSting(obj.JiBX_access_load_topDeclarationMT_1_0()));
        }
        // Each period list is emitted as repeated child elements with no enclosing list element; a
        // null list writes nothing, and an empty list also writes nothing.
        if (obj.JiBX_access_load_periodesAMO_1_0() != null) {
             JiBX_EmpreinteADR_marshal_1_2((List)obj.JiBX_access_load_periodesAMO_1_0(), ctx);
        }
        if (obj.JiBX_access_load_periodesCouverture_1_0() != null) {
             JiBX_EmpreinteADR_marshal_1_4((List)obj.JiBX_access_load_periodesCouverture_1_0(), ctx);
        }
        // Nested mutual and AMC data get their wrapper tag only when present, so a reader must
        // treat donneesMutuelle and donneesAMC as optional.
        if (obj.JiBX_access_load_donneesMut_1_0() != null) {
             embedded = obj.JiBX_access_load_donneesMut_1_0();
             ctx.startTag(0, "donneesMutuelle");
             JiBX_EmpreinteADR_marshal_1_7((DonneesMutuelle)embedded, ctx);
             ctx.endTag(0, "donneesMutuelle");
        }
        if (obj.JiBX_access_load_donneesAMC_1_0() != null) {
             embedded = obj.JiBX_access_load_donneesAMC_1_0();
             ctx.startTag(0, "donneesAMC");
             JiBX_EmpreinteADR_marshal_1_8((DonneesComplementaire)embedded, ctx);
             ctx.endTag(0, "donneesAMC");
        }
        ctx.popObject();
    }
    
    /**
     * Marshalling method for class
     * <code>com.welnovia.areafse.commons.dto.adr.EmpreinteADR</code>.
     * 
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_EmpreinteADR_marshal_1_10(EmpreinteADR obj, MarshallingContext ctx) 
        throws JiBXException {
        
        Object embedded;
        ctx.pushObject(obj);
        // The NIR is taken from recupererNir rather than a raw field accessor, so whatever that
        // method returns is what goes out as numSecu.
        ctx.element(0, "numSecu", obj.recupererNir());
        // codeRegime, caisseGest and centreGest are always written, while codeGest and donneesAT
        // are written only when present.
        ctx.element(0, "codeRegime", obj.JiBX_access_load_codeRegime_1_0());
        ctx.element(0, "caisseGest", obj.JiBX_access_load_caisseGest_1_0());
        ctx.element(0, "centreGest", obj.JiBX_access_load_centreGest_1_0());
        if (obj.JiBX_access_load_codeGest_1_0() != null) {
            ctx.element(0, "codeGest", obj.JiBX_access_load_codeGest_1_0());
        }
        if (obj.JiBX_access_load_donneesAt_1_0() != null) {
            embedded = obj.JiBX_access_load_donneesAt_1_0();
            ctx.startTag(0, "donneesAT");
            JiBX_EmpreinteADR_marshal_1_0((DonneesAT)embedded, ctx);
            ctx.endTag(0, "donneesAT");
        }
        // The beneficiaire wrapper is always written and its content is cast and marshalled
        // unconditionally, so EmpreinteADR must carry a beneficiary.
        ctx.startTag(0, "beneficiaire");
        JiBX_EmpreinteADR_marshal_1_9((Beneficiaire)obj.JiBX_access_load_beneficiaire_1_0(), ctx);
        ctx.endTag(0, "beneficiaire");
        ctx.popObject();
    }
    
    /**
     * Unmarshalling method for class
     * <code>com.welnovia.areafse.commons.areaonline.AolAbstractPayload</code>.
     * 
     * @param obj object to fill
     * @param ctx unmarshalling context
     * @return the object
     * @throws JiBXException on error in unmarshalling
     */
    public static AolAbstractPayload JiBX_AolAbstractPayload_unmarshal_1_10(AolAbstractPayload obj, 
        UnmarshallingContext ctx) throws JiBXException {
        
        // The abstract payload maps no content of its own, so the push and the pop only keep the
        // tracking stack consistent for subclasses.
        ctx.pushTrackedObject(obj);
        ctx.popObject();
        return obj;
    }
    
    /**
     * Marshalling method for class
     * <code>com.welnovia.areafse.commons.areaonline.AolAbstractPayload</code>.
     * 
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_AolAbstractPayload_marshal_1_10(AolAbstractPayload obj, MarshallingContext ctx) 
        throws JiBXException {
        
        ctx.pushObject(obj);
        ctx.popObject();
    }
    
    /**
     * Static creation method for class
     * <code>com.welnovia.areafse.commons.areaonline.AolMsgRetour</code>.
     * 
     * @param obj existing object (<code>null</code> if none)
     * @param ctx unmarshalling context
     * @return instance of class
     * @throws JiBXException on error in unmarshalling
     */
    public static AolMsgRetour JiBX_AolAbstractPayload_newinstance_1_10(AolMsgRetour obj, UnmarshallingContext ctx)
        throws JiBXException {
        
        if (obj == null) {
            obj = new AolMsgRetour();
        }
        return obj;
    }
    
    /**
     * Unmarshalling method for class
     * <code>com.welnovia.areafse.commons.areaonline.AolMsgRetour</code>.
     * 
     * @param obj object to fill
     * @param ctx unmarshalling context
     * @return the filled object
     * @throws JiBXException on error in unmarshalling
     */
    public static AolMsgRetour JiBX_AolAbstractPayload_unmarshal_1_11(AolMsgRetour obj, 
        UnmarshallingContext ctx) throws JiBXException {
        
        String string;
        ctx.pushTrackedObject(obj);
        // idMsgRetour must parse as a long, and every element here is required; a missing element
        // fails the unmarshal.
        obj.JiBX_access_store_idMsgRetour_1_0(ctx.parseElementLong(null, "idMsgRetour"));
        obj.JiBX_access_store_dateEnvoi_1_0(ctx.parseElementText(null, "dateEnvoi"));
        obj.JiBX_access_store_adrEmet_1_0(ctx.parseElementText(null, "adrEmet"));
        obj.JiBX_access_store_adrDest_1_0(ctx.parseElementText(null, "adrDest"));
        obj.JiBX_access_store_subject_1_0(ctx.parseElementText(null, "subject"));
        obj.JiBX_access_store_msgId_1_0(ctx.parseElementText(null, "msgId"));
        obj.JiBX_access_store_inReplyTo_1_0(ctx.parseElementText(null, "inReplyTo"));
        obj.JiBX_access_store_nature_1_0(ctx.parseElementText(null, "nature"));
        obj.JiBX_access_store_norme_1_0(ctx.parseElementText(null, "norme"));
        // topCompression is read with the JiBX boolean parser but written through
        // Convert.booleanToNumericSting, so the numeric text written out must also be accepted by
        // that parser for a round trip.
        obj.JiBX_access_store_topCompression_1_0(ctx.parseElementBoolean(null, "topCompression"));
        
        // contenu is carried as Base64 text; an absent value leaves the byte array null. For
        // example, the text "AQID" decodes to the three bytes 1, 2, 3.
        string = ctx.parseElementText(null, "contenu");
        obj.JiBX_access_store_contenu_1_0((string == null) ? 
            null : Utility.deserializeBase64(string));
        ctx.popObject();
        return obj;
    }
    
    /**
     * Marshalling method for class
     * <code>com.welnovia.areafse.commons.areaonline.AolMsgRetour</code>.
     * 
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_AolAbstractPayload_marshal_1_11(AolMsgRetour obj, MarshallingContext ctx) 
        throws JiBXException {
        
        ctx.pushObject(obj);
        // The long id is written as decimal text; for example 42 becomes "42".
        ctx.element(0, "idMsgRetour", Utility.serializeLong(obj.JiBX_access_load_idMsgRetour_1_0()));
        ctx.element(0, "dateEnvoi", obj.JiBX_access_load_dateEnvoi_1_0());
        ctx.element(0, "adrEmet", obj.JiBX_access_load_adrEmet_1_0());
        ctx.element(0, "adrDest", obj.JiBX_access_load_adrDest_1_0());
        ctx.element(0, "subject", obj.JiBX_access_load_subject_1_0());
        ctx.element(0, "msgId", obj.JiBX_access_load_msgId_1_0());
        ctx.element(0, "inReplyTo", obj.JiBX_access_load_inReplyTo_1_0());
        ctx.element(0, "nature", obj.JiBX_access_load_nature_1_0());
        ctx.element(0, "norme", obj.JiBX_access_load_norme_1_0());
        ctx.element(0, "topCompression", Convert.booleanToNumericSting(obj.JiBX_access_load_topCompression_1_0()));
        // contenu is Base64-encoded before writing; the three bytes 1, 2, 3 become "AQID".
        ctx.element(0, "contenu", Utility.serializeBase64(obj.JiBX_access_load_contenu_1_0()));
        ctx.popObject();
    }
    
    /**
     * Static creation method for class
     * <code>com.welnovia.areafse.commons.misc.ListeFichierReferentielDto</code>.
     * 
     * @param obj existing object (<code>null</code> if none)
     * @param ctx unmarshalling context
     * @return instance of class
     * @throws JiBXException on error in unmarshalling
     */
    public static ListeFichierReferentielDto JiBX_AolAbstractPayload_newinstance_1_11(
        ListeFichierReferentielDto obj, UnmarshallingContext ctx) throws JiBXException {
        
        if (obj == null) {
            obj = new ListeFichierReferentielDto();
        }
        return obj;
    }
    
    /**
     * Tells whether the current position is at an "element" start tag.
     * 
     * @param ctx unmarshalling context
     * @return <code>true</code> if the current start tag matches
     *  the mapped name, <code>false</code> if no match
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_AolAbstractPayload_test_1_11(UnmarshallingContext ctx)
        throws JiBXException {
        
        // This only checks the name of the current start tag and consumes nothing, so the caller
        // decides whether to unmarshal the element.
        return ((IUnmarshallingContext)ctx).isAt(null, "element");
    }
    
}
