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
import com.welnovia.areafse.commons.misc.ListFactory;
import com.welnovia.areafse.commons.misc.ListeCesiRapportDto;
import com.welnovia.areafse.commons.util.DateUtil;
import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import com.welnovia.areafse.commons.config.Configuration;
import com.welnovia.areafse.commons.config.sts.VersionSTS;
import com.welnovia.areafse.commons.config.sts.VersionsSTS;
import com.welnovia.areafse.commons.config.sv.ConfigLecteur;
import com.welnovia.areafse.commons.config.sv.ConfigurationSV;
import com.welnovia.areafse.commons.config.sv.EnTeteConfig;
import com.welnovia.areafse.commons.config.sv.LogicielLecteur;
import com.welnovia.areafse.commons.config.DateLecteur;
import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.cps.SituationPS;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.extract.autres.AutreRetourDto;
import com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;
import com.welnovia.areafse.commons.dto.extract.facture.ExtractionFacturesDto;
import com.welnovia.areafse.commons.dto.extract.facture.FactureExtractDto;
import com.welnovia.areafse.commons.dto.extract.lot.AnomalieDto;
import com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto;
import com.welnovia.areafse.commons.dto.extract.lot.FseExtractDto;
import com.welnovia.areafse.commons.dto.extract.lot.LotExtractDto;
import com.welnovia.areafse.commons.dto.extract.rsp.ActeDto;
import com.welnovia.areafse.commons.dto.extract.rsp.MfiDto;
import com.welnovia.areafse.commons.dto.extract.rsp.PartAmcDto;
import com.welnovia.areafse.commons.dto.extract.rsp.PartAmoDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatLot;
import com.welnovia.areafse.commons.enums.TraitementAnomalie;
import com.welnovia.areafse.commons.enums.TypeFse;
import com.welnovia.areafse.commons.dto.extract.rsp.AutrePaiementDto;
import com.welnovia.areafse.commons.dto.extract.rsp.CommentaireDto;
import com.welnovia.areafse.commons.dto.extract.rsp.DetailAutrePaiementDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RejetDto;
import com.welnovia.areafse.commons.enums.EtatRsp;
import com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto;
import com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto;
import com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto;
import com.welnovia.areafse.commons.dto.facture.AttestationAmc;
import com.welnovia.areafse.commons.dto.facture.AttestationAmo;
import com.welnovia.areafse.commons.dto.facture.IdentBenef;
import com.welnovia.areafse.commons.enums.CodeAiguillageSts;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmc;
import com.welnovia.areafse.commons.enums.TypeAttestationParticuliere;
import com.welnovia.areafse.commons.dto.facture.EntentePrealable;
import com.welnovia.areafse.commons.dto.facture.Executant;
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
import com.welnovia.areafse.commons.dto.facture.Etm;
import com.welnovia.areafse.commons.dto.facture.FiliereSoins;
import com.welnovia.areafse.commons.dto.facture.InfoPrestation;
import com.welnovia.areafse.commons.dto.facture.Lpp;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.PrestationFR;
import com.welnovia.areafse.commons.dto.facture.PreventionCommuneAmoAmc;
import com.welnovia.areafse.commons.dto.sts.FormuleAMC;
import com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC;
import com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC;
import com.welnovia.areafse.commons.enums.CodeJustificationETM;
import com.welnovia.areafse.commons.enums.ComplementPrestation;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.OriginePrestation;
import com.welnovia.areafse.commons.enums.QualificatifDepense;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypePrestation;
import com.welnovia.areafse.commons.enums.TypePrestationLpp;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.FactureFR;
import com.welnovia.areafse.commons.dto.facture.IdentFacture;
import com.welnovia.areafse.commons.dto.facture.IdentPs;
import com.welnovia.areafse.commons.dto.facture.IdentStruct;
import com.welnovia.areafse.commons.dto.sts.ParamCalculSTS;
import com.welnovia.areafse.commons.enums.CodeAgrement;
import com.welnovia.areafse.commons.enums.CodeZoneIk;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.enums.TypeFluxFormatage;
import com.welnovia.areafse.commons.dto.facture.IdentIndividu;
import com.welnovia.areafse.commons.dto.facture.IdentPieceJustifAmo;
import com.welnovia.areafse.commons.dto.facture.OriginePrescription;
import com.welnovia.areafse.commons.dto.facture.Pec;
import com.welnovia.areafse.commons.dto.facture.Prescription;
import com.welnovia.areafse.commons.dto.facture.TotalFacture;
import com.welnovia.areafse.commons.enums.CodeOriginePrescription;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.enums.TypeIdentificationStructure;
import com.welnovia.areafse.commons.enums.TypePrescripteur;
import com.welnovia.areafse.commons.dto.facture.Renouvellement;
import org.jibx.runtime.IAbstractMarshaller;
import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamScorDto;
import com.welnovia.areafse.commons.enums.ModeActivationSCOR;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.TypeDestinataireArlSCOR;
import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.misc.PossibiliteDreAnnulation;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto;
import com.welnovia.areafse.commons.dto.referentiel.EmetteurConfianceDto;
import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.commons.dto.referentiel.Table50xDto;
import com.welnovia.areafse.commons.misc.ListeConventionAmcDto;
import com.welnovia.areafse.commons.misc.ListeCorrespondanceAmcDto;
import com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto;
import com.welnovia.areafse.commons.misc.ListeOrgaDestDto;
import com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto;
import com.welnovia.areafse.commons.misc.ListeTable1ForcageDto;
import com.welnovia.areafse.commons.misc.ListeTable50xDto;
import com.welnovia.areafse.commons.misc.RechercheConventionAmcDto;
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
import com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;
import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;
import com.welnovia.areafse.commons.dto.suivitp.VirementDto;
import com.welnovia.areafse.commons.enums.CodeCadreRemboursement;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.EtatFactureSuiviTP;
import com.welnovia.areafse.commons.enums.EtatPartSuiviTP;
import com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto;
import com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto;
import com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto;
import com.welnovia.areafse.commons.misc.ListeRspDto;
import com.welnovia.areafse.commons.misc.ListeVirementDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AnnulerDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ApercuFactureDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ValeurParamSaisie;
import com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto;
import com.welnovia.areafse.commons.enums.FamillePrestation;
import com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo;
import com.welnovia.areafse.commons.seh.arlscanordo.Diagnostic;
import com.welnovia.areafse.commons.seh.arlscanordo.UniteEnvoi;
import com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo;
import com.welnovia.areafse.commons.seh.entarlscanordo.StringQualifie;
import java.util.ArrayList;
import org.jibx.runtime.WhitespaceConversions;
import com.welnovia.areafse.commons.seh.entarlscanordo.Lien;
import com.welnovia.areafse.commons.seh.entscanordo.Agrement;
import com.welnovia.areafse.commons.seh.entscanordo.DocType;
import com.welnovia.areafse.commons.seh.entscanordo.DocTypeExterne;
import com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo;
import com.welnovia.areafse.commons.seh.entscanordo.LienExterne;
import com.welnovia.areafse.commons.seh.entscanordo.LienInterne;
import com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType;
import com.welnovia.areafse.commons.seh.scanordo.Facture;
import com.welnovia.areafse.commons.seh.scanordo.OrganismeGestionnaire;
import com.welnovia.areafse.commons.seh.scanordo.ScanOrdo;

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

    public static boolean JiBX_ComposantSV_test_1_23(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "idComposant") || ctx.isAt(null, "libComposant") || ctx.isAt(null, "numVerComposant");
    }

    public static ComposantSV JiBX_ComposantSV_unmarshal_1_23(ComposantSV obj, UnmarshallingContext ctx) throws JiBXException {
        // The object is pushed so the context tracks the one being filled; every push is paired
        // with popObject before returning.
        ctx.pushTrackedObject(obj);
        String id = ctx.parseElementText(null, "idComposant");
        obj.JiBX_access_store_idComposant_1_0(id);
        // libComposant is optional: the three-argument form returns null when the element is
        // absent, whereas idComposant and numVerComposant are required and throw if missing.
        String libelle = ctx.parseElementText(null, "libComposant", null);
        obj.JiBX_access_store_libComposant_1_0(libelle);
        String version = ctx.parseElementText(null, "numVerComposant");
        obj.JiBX_access_store_numVerComposant_1_0(version);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_ComposantSV_marshal_1_23(ComposantSV obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Element order written here must match the order read in the unmarshal method; the reader
        // parses sequentially and would fail on reordering.
        MarshallingContext tctx = ctx.element(0, "idComposant", obj.JiBX_access_load_idComposant_1_0());
        // Only non-null libComposant is written, mirroring the optional read, so a null value
        // round-trips as an absent element.
        if (obj.JiBX_access_load_libComposant_1_0() != null) {
            tctx = tctx.element(0, "libComposant", obj.JiBX_access_load_libComposant_1_0());
        }
        tctx.element(0, "numVerComposant", obj.JiBX_access_load_numVerComposant_1_0());
        ctx.popObject();
    }

    public static LogicielLecteur JiBX_ConfigLecteur_newinstance_1_23(final LogicielLecteur inst, final UnmarshallingContext ctx) throws JiBXException {
        LogicielLecteur instance = inst;
        if (instance == null) {
            instance = new LogicielLecteur();
        }
        return instance;
    }

    public static boolean JiBX_ConfigLecteur_test_1_23(final UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "nomLogiciel") || ctx.isAt(null, "numVerLogiciel") || ctx.isAt(null, "dateHeureLecteur") || ctx.isAt(null, "checkSum");
    }

    public static LogicielLecteur JiBX_ConfigLecteur_unmarshal_1_23(final LogicielLecteur value, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        value.JiBX_access_store_nomLogiciel_1_0(ctx.parseElementText(null, "nomLogiciel"));
        value.JiBX_access_store_numVerLogiciel_1_0(ctx.parseElementText(null, "numVerLogiciel"));
        // dateHeureLecteur and checkSum are optional and stored as null when absent; nomLogiciel
        // and numVerLogiciel are required.
        value.JiBX_access_store_dateHeureLecteur_1_0(ctx.parseElementText(null, "dateHeureLecteur", null));
        value.JiBX_access_store_checkSum_1_0(ctx.parseElementText(null, "checkSum", null));
        ctx.popObject();
        return value;
    }

    public static void JiBX_ConfigLecteur_marshal_1_23(final LogicielLecteur logicielLecteur, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(logicielLecteur);
        MarshallingContext ctx = ictx.element(0, "nomLogiciel", logicielLecteur.JiBX_access_load_nomLogiciel_1_0()).element(0, "numVerLogiciel", logicielLecteur.JiBX_access_load_numVerLogiciel_1_0());
        // Optional fields are emitted only when non-null so the output validates against the same
        // optional reading.
        if (logicielLecteur.JiBX_access_load_dateHeureLecteur_1_0() != null) {
            ctx = ctx.element(0, "dateHeureLecteur", logicielLecteur.JiBX_access_load_dateHeureLecteur_1_0());
        }
        if (logicielLecteur.JiBX_access_load_checkSum_1_0() != null) {
            ctx = ctx.element(0, "checkSum", logicielLecteur.JiBX_access_load_checkSum_1_0());
        }
        ictx.popObject();
    }

    public static ConfigLecteur JiBX_ConfigLecteur_newinstance_1_24(final ConfigLecteur inst, final UnmarshallingContext ctx) throws JiBXException {
        ConfigLecteur instance = inst;
        if (instance == null) {
            instance = new ConfigLecteur();
        }
        return instance;
    }

    public static boolean JiBX_ConfigLecteur_test_1_24(final UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "logicielLecteur");
    }

    public static boolean JiBX_ConfigLecteur_test_1_25(final UnmarshallingContext ctx) throws JiBXException {
        // True when positioned at any ConfigLecteur child, including the start of the
        // logicielLecteur list.
        return ctx.isAt(null, "nomConstructeur") || ctx.isAt(null, "typeLecteur") || ctx.isAt(null, "numSerie") || ctx.isAt(null, "OS") || JiBX_ConfigLecteur_test_1_24(ctx);
    }

    public static List JiBX_ConfigLecteur_newinstance_1_25(List inst, UnmarshallingContext ctx) throws JiBXException {
        List object = inst;
        if (object == null) {
            object = ListFactory.logicielLecteurListFactory();
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    public static List JiBX_ConfigLecteur_unmarshal_1_25(final List obj, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Reads consecutive logicielLecteur elements until another element appears; zero matches
        // leaves the list unchanged.
        while (ctx.isAt(null, "logicielLecteur")) {
            ctx.parsePastStartTag(null, "logicielLecteur");
            // Each entry gets a fresh LogicielLecteur because null is passed to the factory;
            // entries are never shared across iterations.
            final LogicielLecteur entry = JiBX_ConfigLecteur_unmarshal_1_23(JiBX_ConfigLecteur_newinstance_1_23(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "logicielLecteur");
            obj.add(entry);
        }
        ctx.popObject();
        return obj;
    }

    public static ConfigLecteur JiBX_ConfigLecteur_unmarshal_1_26(final ConfigLecteur value, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        value.JiBX_access_store_nomConstructeur_1_0(ctx.parseElementText(null, "nomConstructeur"));
        value.JiBX_access_store_typeLecteur_1_0(ctx.parseElementText(null, "typeLecteur"));
        // numSerie and OS may be absent and are then stored as null.
        value.JiBX_access_store_numSerie_1_0(ctx.parseElementText(null, "numSerie", null));
        value.JiBX_access_store_OS_1_0(ctx.parseElementText(null, "OS", null));
        // Optional list: logicielsLecteur is set to null when no logicielLecteur element follows,
        // so an absent list and an empty list are not told apart on read. The marshal side skips a
        // null list, which keeps the round trip stable.
        value.JiBX_access_store_logicielsLecteur_1_0((!JiBX_ConfigLecteur_test_1_24(ctx)) ? null : JiBX_ConfigLecteur_unmarshal_1_25(JiBX_ConfigLecteur_newinstance_1_25(value.JiBX_access_load_logicielsLecteur_1_0(), ctx), ctx));
        ctx.popObject();
        return value;
    }

    public static void JiBX_ConfigLecteur_marshal_1_26(final List objs, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(objs);
        for (final Object item : objs) {
            // The cast assumes every list item is a LogicielLecteur; any other type throws
            // ClassCastException during marshalling.
            final LogicielLecteur obj = (LogicielLecteur) item;
            ictx.startTag(0, "logicielLecteur");
            JiBX_ConfigLecteur_marshal_1_23(obj, ictx);
            ictx.endTag(0, "logicielLecteur");
        }
        ictx.popObject();
    }

    public static void JiBX_ConfigLecteur_marshal_1_27(final ConfigLecteur configLecteur, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(configLecteur);
        MarshallingContext ctx = ictx.element(0, "nomConstructeur", configLecteur.JiBX_access_load_nomConstructeur_1_0()).element(0, "typeLecteur", configLecteur.JiBX_access_load_typeLecteur_1_0());
        if (configLecteur.JiBX_access_load_numSerie_1_0() != null) {
            ctx = ctx.element(0, "numSerie", configLecteur.JiBX_access_load_numSerie_1_0());
        }
        if (configLecteur.JiBX_access_load_OS_1_0() != null) {
            ctx = ctx.element(0, "OS", configLecteur.JiBX_access_load_OS_1_0());
        }
        final List logicielsLecteur = configLecteur.JiBX_access_load_logicielsLecteur_1_0();
        // A null list writes nothing, which reads back as null through the presence test on input.
        if (logicielsLecteur != null) {
            JiBX_ConfigLecteur_marshal_1_26(logicielsLecteur, ictx);
        }
        ictx.popObject();
    }

    public static Configuration JiBX_Configuration_newinstance_1_27(final Configuration inst, final UnmarshallingContext ctx) throws JiBXException {
        Configuration instance = inst;
        if (instance == null) {
            instance = new Configuration();
        }
        return instance;
    }

    public static ConfigurationSV JiBX_Configuration_newinstance_1_28(final ConfigurationSV inst, final UnmarshallingContext ctx) throws JiBXException {
        ConfigurationSV instance = inst;
        if (instance == null) {
            instance = new ConfigurationSV();
        }
        return instance;
    }

    public static EnTeteConfig JiBX_Configuration_newinstance_1_29(final EnTeteConfig inst, final UnmarshallingContext ctx) throws JiBXException {
        EnTeteConfig instance = inst;
        if (instance == null) {
            instance = new EnTeteConfig();
        }
        return instance;
    }

    public static EnTeteConfig JiBX_Configuration_unmarshal_1_29(final EnTeteConfig value, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        // All three header versions are required; a missing one makes parseElementText throw.
        value.JiBX_access_store_numVerSSV_1_0(ctx.parseElementText(null, "numVerSSV"));
        value.JiBX_access_store_numVerGALSS_1_0(ctx.parseElementText(null, "numVerGALSS"));
        value.JiBX_access_store_numVerPSS_1_0(ctx.parseElementText(null, "numVerPSS"));
        ctx.popObject();
        return value;
    }

    public static List JiBX_Configuration_newinstance_1_30(final List inst, final UnmarshallingContext ctx) throws JiBXException {
        List object = inst;
        if (object == null) {
            object = ListFactory.configLecteurListFactory();
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    public static List JiBX_Configuration_unmarshal_1_31(final List obj, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "configLecteur")) {
            ctx.parsePastStartTag(null, "configLecteur");
            final ConfigLecteur entry = JiBX_ConfigLecteur_unmarshal_1_26(JiBX_ConfigLecteur_newinstance_1_24(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "configLecteur");
            obj.add(entry);
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_Configuration_test_1_31(final UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "composantSV");
    }

    public static List JiBX_Configuration_newinstance_1_31(final List inst, final UnmarshallingContext ctx) throws JiBXException {
        List object = inst;
        if (object == null) {
            object = ListFactory.composantSVListFactory();
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    public static List JiBX_Configuration_unmarshal_1_32(final List obj, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "composantSV")) {
            ctx.parsePastStartTag(null, "composantSV");
            final ComposantSV entry = JiBX_ComposantSV_unmarshal_1_23(JiBX_ComposantSV_newinstance_1_23(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "composantSV");
            obj.add(entry);
        }
        ctx.popObject();
        return obj;
    }

    public static ConfigurationSV JiBX_Configuration_unmarshal_1_33(final ConfigurationSV value, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        if (ctx.isAt(null, "enTeteConfig")) {
            ctx.parsePastStartTag(null, "enTeteConfig");
            // The current enTeteConfig is passed in so a pre-existing instance is filled in place;
            // when the element is absent the field is reset to null below.
            value.JiBX_access_store_enTeteConfig_1_0(JiBX_Configuration_unmarshal_1_29(JiBX_Configuration_newinstance_1_29(value.JiBX_access_load_enTeteConfig_1_0(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "enTeteConfig");
        }
        else {
            value.JiBX_access_store_enTeteConfig_1_0((EnTeteConfig)null);
        }
        // Unlike composantsSV, configsLecteur is always parsed without a presence test, so the
        // stored list is never null after reading, only possibly empty.
        // JiBX_Configuration_marshal_1_39 iterates it without a null check, so a null list set by
        // other code fails on write.
        value.JiBX_access_store_configsLecteur_1_0(JiBX_Configuration_unmarshal_1_31(JiBX_Configuration_newinstance_1_30(value.JiBX_access_load_configsLecteur_1_0(), ctx), ctx));
        // The presence test runs after configLecteur entries are consumed; moving this line above
        // 243 would make it look at the wrong element. An absent composantSV run stores null.
        value.JiBX_access_store_composantsSV_1_0((!JiBX_Configuration_test_1_31(ctx)) ? null : JiBX_Configuration_unmarshal_1_32(JiBX_Configuration_newinstance_1_31(value.JiBX_access_load_composantsSV_1_0(), ctx), ctx));
        ctx.popObject();
        return value;
    }

    public static VersionsSTS JiBX_Configuration_newinstance_1_33(final VersionsSTS inst, final UnmarshallingContext ctx) throws JiBXException {
        VersionsSTS instance = inst;
        if (instance == null) {
            instance = new VersionsSTS();
        }
        return instance;
    }

    public static boolean JiBX_Configuration_test_1_33(final UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "versionSTS");
    }

    public static List JiBX_Configuration_newinstance_1_34(final List inst, final UnmarshallingContext ctx) throws JiBXException {
        List object = inst;
        if (object == null) {
            object = ListFactory.versionSTSListFactory();
        }
        return object;
    }

    public static VersionSTS JiBX_Configuration_newinstance_1_35(final VersionSTS inst, final UnmarshallingContext ctx) throws JiBXException {
        VersionSTS instance = inst;
        if (instance == null) {
            instance = new VersionSTS();
        }
        return instance;
    }

    public static VersionSTS JiBX_Configuration_unmarshal_1_35(final VersionSTS value, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        // Every VersionSTS field, including commentaire, is required on read and always written on
        // output.
        value.JiBX_access_store_idModuleSTS_1_0(ctx.parseElementText(null, "idModuleSTS"));
        value.JiBX_access_store_numVerModule_1_0(ctx.parseElementText(null, "numVerModule"));
        value.JiBX_access_store_numVerFicTables_1_0(ctx.parseElementText(null, "numVerFicTables"));
        value.JiBX_access_store_variante_1_0(ctx.parseElementText(null, "variante"));
        value.JiBX_access_store_commentaire_1_0(ctx.parseElementText(null, "commentaire"));
        ctx.popObject();
        return value;
    }

    @SuppressWarnings("unchecked")
    public static List JiBX_Configuration_unmarshal_1_36(final List obj, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "versionSTS")) {
            ctx.parsePastStartTag(null, "versionSTS");
            final VersionSTS entry = JiBX_Configuration_unmarshal_1_35(JiBX_Configuration_newinstance_1_35(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "versionSTS");
            obj.add(entry);
        }
        ctx.popObject();
        return obj;
    }

    public static VersionsSTS JiBX_Configuration_unmarshal_1_37(final VersionsSTS value, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        // A versionsSTS wrapper with no versionSTS child yields a null list, not an empty one.
        value.JiBX_access_store_versionsSTS_1_0((!JiBX_Configuration_test_1_33(ctx)) ? null : JiBX_Configuration_unmarshal_1_36(JiBX_Configuration_newinstance_1_34(value.JiBX_access_load_versionsSTS_1_0(), ctx), ctx));
        ctx.popObject();
        return value;
    }

    public static Configuration JiBX_Configuration_unmarshal_1_38(final Configuration value, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        value.JiBX_access_store_versionAreaFSE_1_0(ctx.parseElementText(null, "versionAreaFSE"));
        value.JiBX_access_store_versionCDCSV_1_0(ctx.parseElementText(null, "versionCDCSV"));
        // configSV and versionsSTS are required wrappers here; parsePastStartTag throws
        // JiBXException if either is missing, and they must appear in this order after the two
        // version texts.
        ctx.parsePastStartTag(null, "configSV");
        value.JiBX_access_store_configSV_1_0(JiBX_Configuration_unmarshal_1_33(JiBX_Configuration_newinstance_1_28(value.JiBX_access_load_configSV_1_0(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "configSV");
        ctx.parsePastStartTag(null, "versionsSTS");
        value.JiBX_access_store_versionsSTS_1_0(JiBX_Configuration_unmarshal_1_37(JiBX_Configuration_newinstance_1_33(value.JiBX_access_load_versionsSTS_1_0(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "versionsSTS");
        ctx.popObject();
        return value;
    }

    public static void JiBX_Configuration_marshal_1_38(final EnTeteConfig enTeteConfig, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(enTeteConfig);
        ictx.element(0, "numVerSSV", enTeteConfig.JiBX_access_load_numVerSSV_1_0()).element(0, "numVerGALSS", enTeteConfig.JiBX_access_load_numVerGALSS_1_0()).element(0, "numVerPSS", enTeteConfig.JiBX_access_load_numVerPSS_1_0());
        ictx.popObject();
    }

    public static void JiBX_Configuration_marshal_1_39(final List objs, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(objs);
        for (final Object item : objs) {
            // Items must be ConfigLecteur instances; others fail the cast.
            final ConfigLecteur obj = (ConfigLecteur) item;
            ictx.startTag(0, "configLecteur");
            JiBX_ConfigLecteur_marshal_1_27(obj, ictx);
            ictx.endTag(0, "configLecteur");
        }
        ictx.popObject();
    }

    public static void JiBX_Configuration_marshal_1_40(final List objs, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(objs);
        for (final Object item : objs) {
            final ComposantSV obj = (ComposantSV) item;
            ictx.startTag(0, "composantSV");
            JiBX_ComposantSV_marshal_1_23(obj, ictx);
            ictx.endTag(0, "composantSV");
        }
        ictx.popObject();
    }

    public static void JiBX_Configuration_marshal_1_41(final ConfigurationSV configurationSV, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(configurationSV);
        // enTeteConfig is wrapped in its own start and end tags only when present, matching the
        // isAt test on read.
        if (configurationSV.JiBX_access_load_enTeteConfig_1_0() != null) {
            MarshallingContext ctx = ictx.startTag(0, "enTeteConfig");
            // The child content is written through the outer context after startTag, so the end
            // tag closes the same element.
            JiBX_Configuration_marshal_1_38(configurationSV.JiBX_access_load_enTeteConfig_1_0(), ictx);
            ctx = ctx.endTag(0, "enTeteConfig");
        }
        // Written unconditionally; the list must not be null.
        JiBX_Configuration_marshal_1_39(configurationSV.JiBX_access_load_configsLecteur_1_0(), ictx);
        final List composants = configurationSV.JiBX_access_load_composantsSV_1_0();
        if (composants != null) {
            JiBX_Configuration_marshal_1_40(composants, ictx);
        }
        ictx.popObject();
    }

    public static void JiBX_Configuration_marshal_1_42(final VersionSTS versionSTS, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(versionSTS);
        ictx.element(0, "idModuleSTS", versionSTS.JiBX_access_load_idModuleSTS_1_0()).element(0, "numVerModule", versionSTS.JiBX_access_load_numVerModule_1_0()).element(0, "numVerFicTables", versionSTS.JiBX_access_load_numVerFicTables_1_0()).element(0, "variante", versionSTS.JiBX_access_load_variante_1_0()).element(0, "commentaire", versionSTS.JiBX_access_load_commentaire_1_0());
        ictx.popObject();
    }

    public static void JiBX_Configuration_marshal_1_43(final List objs, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(objs);
        for (final Object item : objs) {
            final VersionSTS obj = (VersionSTS) item;
            ictx.startTag(0, "versionSTS");
            JiBX_Configuration_marshal_1_42(obj, ictx);
            ictx.endTag(0, "versionSTS");
        }
        ictx.popObject();
    }

    public static void JiBX_Configuration_marshal_1_44(final VersionsSTS versionsSTS, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(versionsSTS);
        final List versionsSTSlist = versionsSTS.JiBX_access_load_versionsSTS_1_0();
        if (versionsSTSlist != null) {
            JiBX_Configuration_marshal_1_43(versionsSTSlist, ictx);
        }
        ictx.popObject();
    }

    public static void JiBX_Configuration_marshal_1_45(final Configuration configuration, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(configuration);
        ictx.element(0, "versionAreaFSE", configuration.JiBX_access_load_versionAreaFSE_1_0()).element(0, "versionCDCSV", configuration.JiBX_access_load_versionCDCSV_1_0());
        // configSV and versionsSTS wrappers are always written, even when their contents are
        // empty, because the reader requires both tags.
        MarshallingContext tctx = ictx.startTag(0, "configSV");
        // A null configSV would fail here since its accessors are called without a null check.
        JiBX_Configuration_marshal_1_41(configuration.JiBX_access_load_configSV_1_0(), ictx);
        tctx = tctx.endTag(0, "configSV");
        tctx = ictx.startTag(0, "versionsSTS");
        // A null versionsSTS object fails here; only its inner list may be null.
        JiBX_Configuration_marshal_1_44(configuration.JiBX_access_load_versionsSTS_1_0(), ictx);
        tctx = tctx.endTag(0, "versionsSTS");
        ictx.popObject();
    }

    public static boolean JiBX_Configuration_test_1_45(final UnmarshallingContext ctx) throws JiBXException {
        // Matches when positioned at any header field, used to detect enTeteConfig content.
        return ctx.isAt(null, "numVerSSV") || ctx.isAt(null, "numVerGALSS") || ctx.isAt(null, "numVerPSS");
    }

    public static boolean JiBX_Configuration_test_1_46(final UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "configLecteur");
    }

    //~ Methods ----------------------------------------------------------------

    public static boolean JiBX_Configuration_test_1_47(UnmarshallingContext ctx)
        throws JiBXException
    {
        // True when any element that can begin a configuration block is current, delegating to the
        // other configuration tests.
        return ctx.isAt(null, "enTeteConfig") ||
            JiBX_Configuration_test_1_46(ctx) ||
            JiBX_Configuration_test_1_31(ctx);
    }

    public static boolean JiBX_Configuration_test_1_48(UnmarshallingContext ctx)
        throws JiBXException
    {
        // The names listed are the elements that may start a module-version block.
        return ctx.isAt(null, "idModuleSTS") || ctx.isAt(null, "numVerModule") ||
            ctx.isAt(null, "numVerFicTables") || ctx.isAt(null, "variante") ||
            ctx.isAt(null, "commentaire");
    }

    public static boolean JiBX_Configuration_test_1_49(UnmarshallingContext ctx)
        throws JiBXException
    {
        return JiBX_Configuration_test_1_33(ctx);
    }

    /**
     * Keeps a caller-supplied instance so unmarshalling can fill an existing object, and creates
     * one only when null is given.
     */
    public static DateLecteur JiBX_DateLecteur_newinstance_1_49(
        DateLecteur          obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new DateLecteur();
        }

        return obj;
    }

    /**
     * dateHeureLect is required, and its absence raises a JiBXException.
     */
    public static DateLecteur JiBX_DateLecteur_unmarshal_1_49(
        DateLecteur          obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        // pushTrackedObject and popObject must stay paired around the reads so the context's
        // object stack is balanced for the caller.
        ctx.pushTrackedObject(obj);
        obj.JiBX_access_store_dateHeureLect_1_0(ctx.parseElementText(null, "dateHeureLect"));
        ctx.popObject();

        return obj;
    }

    /**
     * Writes dateHeureLect with namespace index 0. A null value is passed straight to ctx.element.
     */
    public static void JiBX_DateLecteur_marshal_1_49(
        DateLecteur      obj,
        MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        ctx.element(0, "dateHeureLect", obj.JiBX_access_load_dateHeureLect_1_0());
        ctx.popObject();
    }

    public static DonneesComplementaire JiBX_DonneesAMC_newinstance_1_49(
        DonneesComplementaire obj,
        UnmarshallingContext  ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new DonneesComplementaire();
        }

        return obj;
    }

    /**
     * True when the reader sits on any element that can appear in a donneesAMC block. The listed
     * names match those read by the unmarshal method.
     */
    public static boolean JiBX_DonneesAMC_test_1_49(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "numAMC") || ctx.isAt(null, "numEDI") ||
            ctx.isAt(null, "numAdherent") || ctx.isAt(null, "indicTraitAMC") ||
            ctx.isAt(null, "typeService") || ctx.isAt(null, "service") ||
            ctx.isAt(null, "aiguillageSTS") || ctx.isAt(null, "codeRoutage") ||
            ctx.isAt(null, "idHote") || ctx.isAt(null, "domaine") ||
            ctx.isAt(null, "dateDebut") || ctx.isAt(null, "dateFin");
    }

    /**
     * numAMC and indicTraitAMC have no default and are therefore required, while every other AMC
     * element is optional and becomes null when absent. Element order must match the XML.
     */
    public static DonneesComplementaire JiBX_DonneesAMC_unmarshal_1_49(
        DonneesComplementaire obj,
        UnmarshallingContext  ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        obj.JiBX_access_store_numOC_1_0(ctx.parseElementText(null, "numAMC"));
        obj.JiBX_access_store_numEDI_1_0(ctx.parseElementText(null, "numEDI", null));
        obj.JiBX_access_store_numAdherent_1_0(ctx.parseElementText(
                null, "numAdherent", null));
        obj.JiBX_access_store_indTraitAMC_1_0(ctx.parseElementText(null, "indicTraitAMC"));
        obj.JiBX_access_store_typeServ_1_0(ctx.parseElementText(null, "typeService", null));
        obj.JiBX_access_store_serv_1_0(ctx.parseElementText(null, "service", null));
        obj.JiBX_access_store_aiguillageSTS_1_0(ctx.parseElementText(null, "aiguillageSTS", null));
        obj.JiBX_access_store_codeRoutage_1_0(ctx.parseElementText(null, "codeRoutage", null));
        obj.JiBX_access_store_idHote_1_0(ctx.parseElementText(null, "idHote", null));
        obj.JiBX_access_store_nomDomaine_1_0(ctx.parseElementText(null, "domaine", null));
        obj.JiBX_access_store_dateDebut_1_0(ctx.parseElementText(null, "dateDebut", null));
        obj.JiBX_access_store_dateFin_1_0(ctx.parseElementText(null, "dateFin", null));
        ctx.popObject();

        return obj;
    }

    public static DonneesAT JiBX_DonneesAT_newinstance_1_49(
        DonneesAT            obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new DonneesAT();
        }

        return obj;
    }

    public static boolean JiBX_DonneesAT_test_1_49(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "orgaGestRisqueAT") ||
            ctx.isAt(null, "orgaGestAT1") || ctx.isAt(null, "idAT1") ||
            ctx.isAt(null, "orgaGestAT2") || ctx.isAt(null, "idAT2");
    }

    /**
     * All AT fields are optional, so an element with no children yields an empty DonneesAT.
     */
    public static DonneesAT JiBX_DonneesAT_unmarshal_1_49(
        DonneesAT            obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        obj.JiBX_access_store_orgaGestRisqueAT_1_0(ctx.parseElementText(
                null, "orgaGestRisqueAT", null));
        obj.JiBX_access_store_orgaGestAT1_1_0(ctx.parseElementText(null, "orgaGestAT1", null));
        obj.JiBX_access_store_idAT1_1_0(ctx.parseElementText(null, "idAT1", null));
        obj.JiBX_access_store_orgaGestAT2_1_0(ctx.parseElementText(null, "orgaGestAT2", null));
        obj.JiBX_access_store_idAT2_1_0(ctx.parseElementText(null, "idAT2", null));
        ctx.popObject();

        return obj;
    }

    public static PeriodeDroitsAMO JiBX_DonneesBeneficiaire_newinstance_1_49(
        PeriodeDroitsAMO     obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new PeriodeDroitsAMO();
        }

        return obj;
    }

    public static boolean JiBX_DonneesBeneficiaire_test_1_49(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "dateDebut") || ctx.isAt(null, "dateFin");
    }

    /**
     * Both dates are optional, so an empty periodeDroitsAMO element yields an object with two null
     * dates.
     */
    public static PeriodeDroitsAMO JiBX_DonneesBeneficiaire_unmarshal_1_49(
        PeriodeDroitsAMO     obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        obj.JiBX_access_store_dateDebut_1_0(ctx.parseElementText(null, "dateDebut", null));
        obj.JiBX_access_store_dateFin_1_0(ctx.parseElementText(null, "dateFin", null));
        ctx.popObject();

        return obj;
    }

    public static PeriodeCodeCouverture JiBX_DonneesBeneficiaire_newinstance_1_50(
        PeriodeCodeCouverture obj,
        UnmarshallingContext  ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new PeriodeCodeCouverture();
        }

        return obj;
    }

    public static boolean JiBX_DonneesBeneficiaire_test_1_50(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "codeALD") || ctx.isAt(null, "codeSituation") ||
            ctx.isAt(null, "dateDebut") || ctx.isAt(null, "dateFin");
    }

    /**
     * codeALD and codeSituation are required, and the date bounds are optional.
     */
    public static PeriodeCodeCouverture JiBX_DonneesBeneficiaire_unmarshal_1_50(
        PeriodeCodeCouverture obj,
        UnmarshallingContext  ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        obj.JiBX_access_store_codeALD_1_0(ctx.parseElementText(null, "codeALD"));
        obj.JiBX_access_store_codeSituation_1_0(ctx.parseElementText(null, "codeSituation"));
        obj.JiBX_access_store_dateDebut_1_0(ctx.parseElementText(null, "dateDebut", null));
        obj.JiBX_access_store_dateFin_1_0(ctx.parseElementText(null, "dateFin", null));
        ctx.popObject();

        return obj;
    }

    public static PeriodeDroitsMutuelle JiBX_DonneesBeneficiaire_newinstance_1_51(
        PeriodeDroitsMutuelle obj,
        UnmarshallingContext  ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new PeriodeDroitsMutuelle();
        }

        return obj;
    }

    public static PeriodeDroitsMutuelle JiBX_DonneesBeneficiaire_unmarshal_1_51(
        PeriodeDroitsMutuelle obj,
        UnmarshallingContext  ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        obj.JiBX_access_store_dateDebut_1_0(ctx.parseElementText(null, "dateDebut", null));
        obj.JiBX_access_store_dateFin_1_0(ctx.parseElementText(null, "dateFin", null));
        ctx.popObject();

        return obj;
    }

    public static DonneesMutuelle JiBX_DonneesBeneficiaire_newinstance_1_52(
        DonneesMutuelle      obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new DonneesMutuelle();
        }

        return obj;
    }

    public static boolean JiBX_DonneesBeneficiaire_test_1_52(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "periodeMutuelle");
    }

    /**
     * Detects the start of mutual data, including a block that begins directly with its period
     * list.
     */
    public static boolean JiBX_DonneesBeneficiaire_test_1_53(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "mutnum") || ctx.isAt(null, "garanties") ||
            ctx.isAt(null, "indicTraitMutuelle") || ctx.isAt(null, "typeService") ||
            ctx.isAt(null, "service") || ctx.isAt(null, "aiguillageSTS") ||
            JiBX_DonneesBeneficiaire_test_1_52(ctx);
    }

    /**
     * Creates the list only when the target has none. An existing list is returned as is, so later
     * adds accumulate into it.
     */
    public static List JiBX_DonneesBeneficiaire_newinstance_1_53(
        List                 list,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( list == null )
        {
            list = ListFactory.periodeDroitMutuelleListFactory();
        }

        return list;
    }

    public static List JiBX_DonneesBeneficiaire_unmarshal_1_53(
        List                 list,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);

        // Consumes every consecutive periodeMutuelle element. Zero matches leaves the list
        // unchanged, and each iteration builds a fresh PeriodeDroitsMutuelle, so entries are never
        // shared.
        while ( ctx.isAt(null, "periodeMutuelle") )
        {
            ctx.parsePastStartTag(null, "periodeMutuelle");

            PeriodeDroitsMutuelle tmp = JiBX_DonneesBeneficiaire_unmarshal_1_51(JiBX_DonneesBeneficiaire_newinstance_1_51(
                        null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "periodeMutuelle");
            list.add(tmp);
        }

        ctx.popObject();

        return list;
    }

    /**
     * mutnum is required, and the other mutual fields are optional and stored as null when
     * missing.
     */
    public static DonneesMutuelle JiBX_DonneesBeneficiaire_unmarshal_1_54(
        DonneesMutuelle      obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        obj.JiBX_access_store_idMut_1_0(ctx.parseElementText(null, "mutnum"));
        obj.JiBX_access_store_garanties_1_0(ctx.parseElementText(null, "garanties", null));
        obj.JiBX_access_store_indicTraitMut_1_0(ctx.parseElementText(
                null, "indicTraitMutuelle", null));
        obj.JiBX_access_store_typeService_1_0(ctx.parseElementText(null, "typeService", null));
        obj.JiBX_access_store_service_1_0(ctx.parseElementText(null, "service", null));
        obj.JiBX_access_store_aiguillageSTS_1_0(ctx.parseElementText(
                null, "aiguillageSTS", null));
        // periodesMut stays null unless at least one periodeMutuelle element follows. When one
        // does, the existing list is reused and new periods are appended to it rather than
        // replacing it.
        obj.JiBX_access_store_periodesMut_1_0(!JiBX_DonneesBeneficiaire_test_1_52(ctx)
            ? null
            : JiBX_DonneesBeneficiaire_unmarshal_1_53(JiBX_DonneesBeneficiaire_newinstance_1_53(
                    obj.JiBX_access_load_periodesMut_1_0(), ctx), ctx));
        ctx.popObject();

        return obj;
    }

    public static Beneficiaire JiBX_DonneesBeneficiaire_newinstance_1_55(
        Beneficiaire         obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new Beneficiaire();
        }

        return obj;
    }

    public static boolean JiBX_DonneesBeneficiaire_test_1_55(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "periodeDroitsAMO");
    }

    public static boolean JiBX_DonneesBeneficiaire_test_1_56(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "periodeCodeCouverture");
    }

    /**
     * True if the cursor is on any element that can occur in beneficiary data, including the
     * nested period and mutual/AMC blocks.
     */
    public static boolean JiBX_DonneesBeneficiaire_test_1_57(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "nomUsuel") || ctx.isAt(null, "nomFamille") ||
            ctx.isAt(null, "prenom") || ctx.isAt(null, "adresse1") ||
            ctx.isAt(null, "adresse2") || ctx.isAt(null, "adresse3") ||
            ctx.isAt(null, "adresse4") || ctx.isAt(null, "adresse5") ||
            ctx.isAt(null, "numSecuCertif") ||
            ctx.isAt(null, "dateCertifNumSecu") ||
            ctx.isAt(null, "dateNaissance") || ctx.isAt(null, "rangNaissance") ||
            ctx.isAt(null, "qualite") || ctx.isAt(null, "codeSrvAMOBenef") ||
            ctx.isAt(null, "dateDebSrvAMOBenef") ||
            ctx.isAt(null, "dateFinSrvAMOBenef") ||
            ctx.isAt(null, "topDeclarationMT") ||
            JiBX_DonneesBeneficiaire_test_1_55(ctx) ||
            JiBX_DonneesBeneficiaire_test_1_56(ctx) ||
            ctx.isAt(null, "donneesMutuelle") || ctx.isAt(null, "donneesAMC");
    }

    /**
     * Same reuse-or-create rule for the AMO period list, using the ListFactory supplier.
     */
    public static List JiBX_DonneesBeneficiaire_newinstance_1_57(
        List                 list,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( list == null )
        {
            list = ListFactory.periodeDroitsAmoListFactory();
        }

        return list;
    }

    public static List JiBX_DonneesBeneficiaire_unmarshal_1_57(
        List                 list,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);

        // Same loop pattern for periodeDroitsAMO. Elements must be contiguous, because the loop
        // stops at the first element with another name.
        while ( ctx.isAt(null, "periodeDroitsAMO") )
        {
            ctx.parsePastStartTag(null, "periodeDroitsAMO");

            PeriodeDroitsAMO tmp = JiBX_DonneesBeneficiaire_unmarshal_1_49(JiBX_DonneesBeneficiaire_newinstance_1_49(
                        null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "periodeDroitsAMO");
            list.add(tmp);
        }

        ctx.popObject();

        return list;
    }

    /**
     * Same reuse-or-create rule for the coverage period list.
     */
    public static List JiBX_DonneesBeneficiaire_newinstance_1_58(
        List                 list,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( list == null )
        {
            list = ListFactory.periodeCodeCouvertureListFactory();
        }

        return list;
    }

    public static List JiBX_DonneesBeneficiaire_unmarshal_1_58(
        List                 list,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);

        // Same loop pattern for periodeCodeCouverture. Each period gets its own new
        // PeriodeCodeCouverture instance.
        while ( ctx.isAt(null, "periodeCodeCouverture") )
        {
            ctx.parsePastStartTag(null, "periodeCodeCouverture");

            PeriodeCodeCouverture tmp = JiBX_DonneesBeneficiaire_unmarshal_1_50(JiBX_DonneesBeneficiaire_newinstance_1_50(
                        null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "periodeCodeCouverture");
            list.add(tmp);
        }

        ctx.popObject();

        return list;
    }

    /**
     * Fills a Beneficiaire from consecutive child elements in a fixed order. Each parseElementText
     * call consumes the next element only if its name matches, so the order here must follow the
     * XML element order. Elements parsed without a default (dateNaissance, rangNaissance, qualite)
     * are required, and their absence raises a JiBXException.
     */
    public static Beneficiaire JiBX_DonneesBeneficiaire_unmarshal_1_59(
        Beneficiaire         obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        try
        {
            ctx.pushTrackedObject(obj);
            obj.JiBX_access_store_nomUsuel_1_0(ctx.parseElementText(null, "nomUsuel", null));
            obj.JiBX_access_store_nomFamille_1_0(ctx.parseElementText(
                    null, "nomFamille", null));
            obj.JiBX_access_store_prenom_1_0(ctx.parseElementText(null, "prenom", null));
            obj.JiBX_access_store_adresse1_1_0(ctx.parseElementText(null, "adresse1", null));
            obj.JiBX_access_store_adresse2_1_0(ctx.parseElementText(null, "adresse2", null));
            obj.JiBX_access_store_adresse3_1_0(ctx.parseElementText(null, "adresse3", null));
            obj.JiBX_access_store_adresse4_1_0(ctx.parseElementText(null, "adresse4", null));
            obj.JiBX_access_store_adresse5_1_0(ctx.parseElementText(null, "adresse5", null));
            // The NIR goes through valoriserNirCertif instead of a plain JiBX store. This is the
            // only store in the method that is not a generated accessor.
            obj.valoriserNirCertif(ctx.parseElementText(null, "numSecuCertif", null));
            obj.JiBX_access_store_dateCertifNir_1_0(ctx.parseElementText(
                    null, "dateCertifNumSecu", null));
            obj.JiBX_access_store_dateNaissance_1_0(ctx.parseElementText(
                    null, "dateNaissance"));
            obj.JiBX_access_store_rangNaissance_1_0(ctx.parseElementText(
                    null, "rangNaissance"));
            obj.JiBX_access_store_qualite_1_0(ctx.parseElementText(null, "qualite"));
            obj.JiBX_access_store_codeSrvAmoBenef_1_0(ctx.parseElementText(
                    null, "codeSrvAMOBenef", null));
            obj.JiBX_access_store_dateDebSrvAmoBenef_1_0(ctx.parseElementText(
                    null, "dateDebSrvAMOBenef", null));
            obj.JiBX_access_store_dateFinSrvAmoBenef_1_0(ctx.parseElementText(
                    null, "dateFinSrvAMOBenef", null));

            // topDeclarationMT is optional. When it is absent the stored value is null rather than
            // false, so callers can tell "not given" apart from an explicit value.
            String tmp = ctx.parseElementText(null, "topDeclarationMT", null);
            obj.JiBX_access_store_topDeclarationMT_1_0(tmp == null ? null
                                                                   : Convert.booleanFromSting(
                        tmp));
            // A null list is stored when no periodeDroitsAMO element follows. An empty list is
            // never stored here, so readers must handle null for "no periods".
            obj.JiBX_access_store_periodesAMO_1_0(!JiBX_DonneesBeneficiaire_test_1_55(
                    ctx)
                ? null
                : JiBX_DonneesBeneficiaire_unmarshal_1_57(JiBX_DonneesBeneficiaire_newinstance_1_57(
                        obj.JiBX_access_load_periodesAMO_1_0(), ctx), ctx));
            obj.JiBX_access_store_periodesCouverture_1_0(!JiBX_DonneesBeneficiaire_test_1_56(
                    ctx)
                ? null
                : JiBX_DonneesBeneficiaire_unmarshal_1_58(JiBX_DonneesBeneficiaire_newinstance_1_58(
                        obj.JiBX_access_load_periodesCouverture_1_0(), ctx),
                    ctx));

            // Optional nested blocks. The existing donneesMut object is reused if present, and an
            // absent element resets the field to null, so an unmarshal into a reused Beneficiaire
            // clears stale data.
            if ( ctx.isAt(null, "donneesMutuelle") )
            {
                ctx.parsePastStartTag(null, "donneesMutuelle");
                obj.JiBX_access_store_donneesMut_1_0(JiBX_DonneesBeneficiaire_unmarshal_1_54(
                        JiBX_DonneesBeneficiaire_newinstance_1_52(obj.JiBX_access_load_donneesMut_1_0(),
                            ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "donneesMutuelle");
            }
            else
            {
                obj.JiBX_access_store_donneesMut_1_0((DonneesMutuelle)null);
            }

            if ( ctx.isAt(null, "donneesAMC") )
            {
                ctx.parsePastStartTag(null, "donneesAMC");
                obj.JiBX_access_store_donneesAMC_1_0(JiBX_DonneesAMC_unmarshal_1_49(JiBX_DonneesAMC_newinstance_1_49(
                        obj.JiBX_access_load_donneesAMC_1_0(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "donneesAMC");
            }
            else
            {
                obj.JiBX_access_store_donneesAMC_1_0((DonneesComplementaire)null);
            }

            ctx.popObject();
        }
        catch ( ValeurChampInterditeException ee )
        {
            throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString())
                                                      .toString(), ee);
        }

        return obj;
    }

    public static EmpreinteCartePs JiBX_EmpreinteCPS_newinstance_1_59(
        EmpreinteCartePs     obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new EmpreinteCartePs();
        }

        return obj;
    }

    /**
     * Same reuse-or-create rule for the SituationPS list.
     */
    public static List JiBX_EmpreinteCPS_newinstance_1_60(
        List                 list,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( list == null )
        {
            list = ListFactory.situationPsListFactory();
        }

        return list;
    }

    public static SituationPS JiBX_EmpreinteCPS_newinstance_1_61(
        SituationPS          obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new SituationPS();
        }

        return obj;
    }

    /* Munge adapter for compact field marshalling and unmarshalling. */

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

    /*
    * JiBX binding helpers used to read and write extraction data
    * (lots, invoices, acts and RSP amounts) as XML elements.
    */

	/**
	 * True when the cursor is on any element that can start the other-returns content. This lets
	 * an optional block be skipped when none is present.
	 */
	public static boolean JiBX_ExtractAutresRetours_test_1_75(UnmarshallingContext ctx) throws JiBXException
	{
		return (ctx.isAt(null, "typeRetour")
				|| ctx.isAt(null, "libelleRetour")
				|| ctx.isAt(null, "dateHeureRetour")
				|| ctx.isAt(null, "idRetour"));
	}



	public static void JiBX_ExtractFactures_marshal_1_75(FactureExtractDto service, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(service);

		ctx.element(0, "numFacture", service.JiBX_access_load_numFacture_1_0()).element(0, "dateFacture", service.JiBX_access_load_dateFact_1_0());

		ctx.popObject();
	}

	public static void JiBX_ExtractFactures_marshal_1_76(List serviceList, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(serviceList);

		// Each entry is cast to FactureExtractDto. Any other element type fails with
		// ClassCastException.
		for (Iterator it = serviceList.iterator(); it.hasNext(); )
		{
            FactureExtractDto service = (FactureExtractDto)it.next();

			ctx.startTag(0, "facture");

			JiBX_ExtractFactures_marshal_1_75(service, ctx);

			ctx.endTag(0, "facture");
		}

		ctx.popObject();
	}

	public static void JiBX_ExtractFactures_marshal_1_77(ExtractionFacturesDto extractionFacturesDto, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(extractionFacturesDto);

		List listeFactures = extractionFacturesDto.JiBX_access_load_listeFacture_1_0();
		// A null invoice list produces no facture elements at all, not an error.
		if (listeFactures != null)
        {
		    JiBX_ExtractFactures_marshal_1_76(listeFactures, ctx);
        }

		ctx.popObject();
	}



	public static ExtractionLotsDto JiBX_ExtractLots_newinstance_1_77(ExtractionLotsDto service, UnmarshallingContext ctx) throws JiBXException
	{
		// The newinstance helpers reuse a supplied object and create one only when given null.
		// Repeated unmarshalling into the same target therefore overwrites its fields.
		if (service == null)
		{
			service = new ExtractionLotsDto();
		}

		return service;
	}

	public static boolean JiBX_ExtractLots_test_1_77(UnmarshallingContext ctx) throws JiBXException
	{
		return ((IUnmarshallingContext)ctx).isAt(null, "lot");
	}

	public static List JiBX_ExtractLots_newinstance_1_78(List serviceList, UnmarshallingContext ctx) throws JiBXException
	{
		if (serviceList == null)
		{
			serviceList = ListFactory.listeLotsListFactory();
		}

		return serviceList;
	}

	public static LotExtractDto JiBX_ExtractLots_newinstance_1_79(LotExtractDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new LotExtractDto();
		}

		return service;
	}

	public static boolean JiBX_ExtractLots_test_1_79(UnmarshallingContext ctx) throws JiBXException
	{
		return (ctx.isAt(null, "diagAnomalie")
				|| ctx.isAt(null, "traitAnomalie"));
	}

	public static AnomalieDto JiBX_ExtractLots_newinstance_1_80(AnomalieDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new AnomalieDto();
		}

		return service;
	}

	public static AnomalieDto JiBX_ExtractLots_unmarshal_1_80(AnomalieDto service, UnmarshallingContext ctx) throws JiBXException
	{
		try
		{
			ctx.pushTrackedObject(service);

			service.JiBX_access_store_diagnostic_1_0(ctx.parseElementText(null, "diagAnomalie"));
			// traitAnomalie is optional and defaults to null when absent. diagAnomalie, read
			// above, is required and must come first.
			java.lang.String traitement = ctx.parseElementText(null, "traitAnomalie", null);
			// The deserializer is called only for a present value, so an absent element leaves
			// traitement null. An unknown code raises ValeurChampInterditeException.
			service.JiBX_access_store_traitement_1_0(traitement == null ? null : TraitementAnomalie.deserializer(traitement));

			ctx.popObject();

			return service;
		}
		catch (ValeurChampInterditeException e)
		{
			throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
		}
	}

	public static boolean JiBX_ExtractLots_test_1_80(UnmarshallingContext ctx) throws JiBXException
	{
		return ((IUnmarshallingContext)ctx).isAt(null, "facture");
	}

	public static List JiBX_ExtractLots_newinstance_1_81(List serviceList, UnmarshallingContext ctx) throws JiBXException
	{
		if (serviceList == null)
		{
			serviceList = ListFactory.listeFseListFactory();
		}

		return serviceList;
	}

	public static FseExtractDto JiBX_ExtractLots_newinstance_1_82(FseExtractDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new FseExtractDto();
		}

		return service;
	}

	public static FseExtractDto JiBX_ExtractLots_unmarshal_1_82(FseExtractDto service, UnmarshallingContext ctx) throws JiBXException
	{
		try
		{
			ctx.pushTrackedObject(service);

			service.JiBX_access_store_numFacture_1_0(ctx.parseElementText(null, "numFacture"));
			service.JiBX_access_store_dateFact_1_0(ctx.parseElementText(null, "dateFacture"));
			java.lang.String typeFacture = ctx.parseElementText(null, "typeFacture");
			service.JiBX_access_store_typeFse_1_0(typeFacture == null ? null : TypeFse.deserializer(typeFacture));
			java.lang.String etatFacture = ctx.parseElementText(null, "etatFacture");
			service.JiBX_access_store_etat_1_0(etatFacture == null ? null : EtatFse.deserializer(etatFacture));
			java.lang.String dateHeureEtatFacture = ctx.parseElementText(null, "dateHeureEtatFacture");
			service.JiBX_access_store_dateEtat_1_0(dateHeureEtatFacture == null ? null : DateUtil.parserAAAAMMJJHHmmss(dateHeureEtatFacture));

			ctx.popObject();

			return service;
		}
		catch (ValeurChampInterditeException | FormatDateInvalideException e)
		{
			throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
		}
	}

	public static List JiBX_ExtractLots_unmarshal_1_83(List serviceList, UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(serviceList);

		// Reads consecutive facture elements until another element or the parent end tag is
		// reached. An empty run leaves the list unchanged.
		while(((IUnmarshallingContext)ctx).isAt(null, "facture"))
		{
			FseExtractDto service;

			ctx.parsePastStartTag(null, "facture");

			service = JiBX_ExtractLots_unmarshal_1_82(JiBX_ExtractLots_newinstance_1_82(null, ctx), ctx);

			ctx.parsePastCurrentEndTag(null, "facture");

			serviceList.add(service);
		}

		ctx.popObject();

		return serviceList;
	}

	public static LotExtractDto JiBX_ExtractLots_unmarshal_1_84(LotExtractDto service, UnmarshallingContext ctx) throws JiBXException
	{
		try
		{
			ctx.pushTrackedObject(service);

			service.JiBX_access_store_refLot_1_0(ctx.parseElementText(null, "refLot"));
			service.JiBX_access_store_dateLot_1_0(ctx.parseElementText(null, "dateLot"));
			// parseElementBoolean reads the XML boolean form. On output, the marshaller writes
			// topDRE through Convert.booleanToNumericSting instead.
			service.JiBX_access_store_topDRE_1_0(ctx.parseElementBoolean(null, "topDRE"));
			service.JiBX_access_store_idFactTitulaire_1_0(ctx.parseElementText(null, "numIdentFact"));
			service.JiBX_access_store_idFactSignataire_1_0(ctx.parseElementText(null, "numIdentSignataire"));
			service.JiBX_access_store_numOrgaDest_1_0(ctx.parseElementText(null, "numOrgaDest", null));
			// Optional elements use the three-argument parseElementText with a null default.
			// Required elements use the two-argument form, so this is null only if the library
			// returns null. The null guard then skips EtatLot.deserializer.
			java.lang.String etatLot = ctx.parseElementText(null, "etatLot");
			service.JiBX_access_store_etat_1_0(etatLot == null ? null : EtatLot.deserializer(etatLot));
			// Date-times use the DateUtil.parserAAAAMMJJHHmmss pattern. A malformed value raises
			// FormatDateInvalideException, which the catch below wraps with the parser position.
			java.lang.String dateHeureEtatLot = ctx.parseElementText(null, "dateHeureEtatLot");
			service.JiBX_access_store_dateEtat_1_0(dateHeureEtatLot == null ? null : DateUtil.parserAAAAMMJJHHmmss(dateHeureEtatLot));
			// The anomaly block is read only when the cursor is on diagAnomalie or traitAnomalie.
			// Otherwise the field is set to null, which clears any anomaly already on the reused
			// object. This call must stay after dateHeureEtatLot, because the elements are
			// consumed in document order.
			service.JiBX_access_store_anomalie_1_0(!JiBX_ExtractLots_test_1_79(ctx) ? null : JiBX_ExtractLots_unmarshal_1_80(JiBX_ExtractLots_newinstance_1_80(service.JiBX_access_load_anomalie_1_0(), ctx), ctx));
			// The invoice list is read only when a facture element follows. With no facture
			// element the stored list becomes null, not empty. An existing list on the object is
			// reused and appended to, so entries from earlier content are kept.
			service.JiBX_access_store_listeFse_1_0(!JiBX_ExtractLots_test_1_80(ctx) ? null : JiBX_ExtractLots_unmarshal_1_83(JiBX_ExtractLots_newinstance_1_81(service.JiBX_access_load_listeFse_1_0(), ctx), ctx));

			ctx.popObject();

			return service;
		}
		catch (ValeurChampInterditeException | FormatDateInvalideException e)
		{
			throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
		}
	}

	public static List JiBX_ExtractLots_unmarshal_1_85(List serviceList, UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(serviceList);

		// Same loop shape as for invoices, one LotExtractDto per lot element, appended in document
		// order.
		while(((IUnmarshallingContext)ctx).isAt(null, "lot"))
		{
			LotExtractDto service;

			ctx.parsePastStartTag(null, "lot");

			service = JiBX_ExtractLots_unmarshal_1_84(JiBX_ExtractLots_newinstance_1_79(null, ctx), ctx);

			ctx.parsePastCurrentEndTag(null, "lot");

			serviceList.add(service);
		}

		ctx.popObject();

		return serviceList;
	}

	public static ExtractionLotsDto JiBX_ExtractLots_unmarshal_1_86(ExtractionLotsDto service, UnmarshallingContext ctx) throws JiBXException
	{
		try
		{
			ctx.pushTrackedObject(service);

			java.lang.String dateHeureGeneration = ctx.parseElementText(null, "dateHeureGeneration");
			service.JiBX_access_store_dateGeneration_1_0(dateHeureGeneration == null ? null : DateUtil.parserAAAAMMJJHHmmss(dateHeureGeneration));
			service.JiBX_access_store_listeLot_1_0(!JiBX_ExtractLots_test_1_77(ctx) ? null : JiBX_ExtractLots_unmarshal_1_85(JiBX_ExtractLots_newinstance_1_78(service.JiBX_access_load_listeLot_1_0(), ctx), ctx));

			ctx.popObject();

			return service;
		}
		catch (FormatDateInvalideException e)
		{
			throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
		}
	}

	public static void JiBX_ExtractLots_marshal_1_86(AnomalieDto service, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(service);

		MarshallingContext marshaller;

		marshaller = ctx.element(0, "diagAnomalie", service.JiBX_access_load_diagnostic_1_0());

		// traitAnomalie is written only when it is set. This matches the reader, which treats the
		// element as optional.
		if (service.JiBX_access_load_traitement_1_0() != null)
		{
			marshaller.element(0, "traitAnomalie", TraitementAnomalie.serializer(service.JiBX_access_load_traitement_1_0()));
		}

		ctx.popObject();
	}

	public static void JiBX_ExtractLots_marshal_1_87(FseExtractDto service, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(service);

		// Every invoice field is always emitted, in the same order the reader expects: numFacture,
		// dateFacture, typeFacture, etatFacture, dateHeureEtatFacture.
		ctx.element(0, "numFacture", service.JiBX_access_load_numFacture_1_0()).element(0, "dateFacture", service.JiBX_access_load_dateFact_1_0()).element(0, "typeFacture", TypeFse.serializer(service.JiBX_access_load_typeFse_1_0())).element(0, "etatFacture", EtatFse.serializer(service.JiBX_access_load_etat_1_0())).element(0, "dateHeureEtatFacture", DateUtil.formaterAAAAMMJJHHmmss(service.JiBX_access_load_dateEtat_1_0()));

		ctx.popObject();
	}

	public static void JiBX_ExtractLots_marshal_1_88(List serviceList, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(serviceList);

		for (Iterator it = serviceList.iterator(); it.hasNext(); )
		{
            FseExtractDto service = (FseExtractDto)it.next();

			ctx.startTag(0, "facture");

			JiBX_ExtractLots_marshal_1_87(service, ctx);

			ctx.endTag(0, "facture");
		}

		ctx.popObject();
	}

	public static void JiBX_ExtractLots_marshal_1_89(LotExtractDto service, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(service);

		MarshallingContext marshaller;

		// The order of these elements must match JiBX_ExtractLots_unmarshal_1_84. The reader
		// consumes them sequentially, so reordering either side breaks round-tripping.
		marshaller = ctx.element(0, "refLot", service.JiBX_access_load_refLot_1_0()).element(0, "dateLot", service.JiBX_access_load_dateLot_1_0()).element(0, "topDRE", Convert.booleanToNumericSting(service.JiBX_access_load_topDRE_1_0())).element(0, "numIdentFact", service.JiBX_access_load_idFactTitulaire_1_0()).element(0, "numIdentSignataire", service.JiBX_access_load_idFactSignataire_1_0());

		// numOrgaDest is the only optional scalar in a lot. It is skipped when null, and the
		// reader accepts it as absent.
		if (service.JiBX_access_load_numOrgaDest_1_0() != null)
		{
			marshaller = marshaller.element(0, "numOrgaDest", service.JiBX_access_load_numOrgaDest_1_0());
		}

		// The chain continues from the last marshaller, so etatLot always follows numOrgaDest when
		// numOrgaDest is present.
		marshaller.element(0, "etatLot", EtatLot.serializer(service.JiBX_access_load_etat_1_0())).element(0, "dateHeureEtatLot", DateUtil.formaterAAAAMMJJHHmmss(service.JiBX_access_load_dateEtat_1_0()));

		AnomalieDto anomalie = service.JiBX_access_load_anomalie_1_0();
		// Anomaly elements are written directly inside the lot with no wrapper tag. That is why
		// the reader detects them by their child names.
		if (anomalie != null)
		{
			JiBX_ExtractLots_marshal_1_86(anomalie, ctx);
		}

		List listeFse = service.JiBX_access_load_listeFse_1_0();
		// A null list writes no facture elements. An empty list also writes none, so both read
		// back as a null list.
		if (listeFse != null)
		{
			JiBX_ExtractLots_marshal_1_88(listeFse, ctx);
		}

		ctx.popObject();
	}

	public static void JiBX_ExtractLots_marshal_1_90(List serviceList, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(serviceList);

		for (Iterator it = serviceList.iterator(); it.hasNext(); )
		{
            LotExtractDto service = (LotExtractDto)it.next();

			ctx.startTag(0, "lot");

			JiBX_ExtractLots_marshal_1_89(service, ctx);

			ctx.endTag(0, "lot");
		}

		ctx.popObject();
	}

	public static void JiBX_ExtractLots_marshal_1_91(ExtractionLotsDto extractionLotsDto, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(extractionLotsDto);

		ctx.element(0, "dateHeureGeneration", DateUtil.formaterAAAAMMJJHHmmss(extractionLotsDto.JiBX_access_load_dateGeneration_1_0()));

		List listeLots = extractionLotsDto.JiBX_access_load_listeLot_1_0();
		// With no lots, only dateHeureGeneration is written. Reading that back gives a null
		// listeLot.
		if (listeLots != null)
        {
		    JiBX_ExtractLots_marshal_1_90(listeLots, ctx);
        }

		ctx.popObject();
	}



	/**
	 * Presence test for invoice content: true if the cursor is on any invoice field element.
	 */
	public static boolean JiBX_ExtractLots_test_1_91(UnmarshallingContext ctx) throws JiBXException
	{
		return (ctx.isAt(null, "numFacture")

				|| ctx.isAt(null, "dateFacture")

				|| ctx.isAt(null, "typeFacture")

				|| ctx.isAt(null, "etatFacture")

				|| ctx.isAt(null, "dateHeureEtatFacture"));
	}

	/**
	 * Presence test for lot content. It includes the anomaly and facture tests, so a lot holding
	 * only those still counts as present.
	 */
	public static boolean JiBX_ExtractLots_test_1_92(UnmarshallingContext ctx) throws JiBXException
	{
		return (ctx.isAt(null, "refLot")

				|| ctx.isAt(null, "dateLot")

				|| ctx.isAt(null, "topDRE")

				|| ctx.isAt(null, "numIdentFact")

				|| ctx.isAt(null, "numIdentSignataire")

				|| ctx.isAt(null, "numOrgaDest")

				|| ctx.isAt(null, "etatLot")

				|| ctx.isAt(null, "dateHeureEtatLot")

				|| JiBX_ExtractLots_test_1_79(ctx)

				|| JiBX_ExtractLots_test_1_80(ctx));
	}



	public static RspDto JiBX_ExtractRSPs_newinstance_1_92(RspDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new RspDto();
		}

		return service;
	}

	public static boolean JiBX_ExtractRSPs_test_1_92(UnmarshallingContext ctx) throws JiBXException
	{
		return ((IUnmarshallingContext)ctx).isAt(null, "acte");
	}

	public static List JiBX_ExtractRSPs_newinstance_1_93(List serviceList, UnmarshallingContext ctx) throws JiBXException
	{
		if (serviceList == null)
		{
			serviceList = ListFactory.acteRspDtoListFactory();
		}

		return serviceList;
	}

	public static ActeDto JiBX_ExtractRSPs_newinstance_1_94(ActeDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new ActeDto();
		}

		return service;
	}

	public static ActeDto JiBX_ExtractRSPs_unmarshal_1_94(ActeDto service, UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(service);

		service.JiBX_access_store_dateExec_1_0(ctx.parseElementText(null, "dateExec"));
		service.JiBX_access_store_codeActe_1_0(ctx.parseElementText(null, "codePresta"));
		java.lang.String montantRembAmo = ctx.parseElementText(null, "montantRemboursementAMO");
		// The amount text is parsed as a decimal Integer. Text that is not a number throws
		// NumberFormatException, which is unchecked and not wrapped like the enum and date errors.
		// For example, "1250" is stored as 1250.
		service.JiBX_access_store_mtRembAMO_1_0(montantRembAmo == null ? null : new java.lang.Integer(montantRembAmo));
		java.lang.String montantRembAmc = ctx.parseElementText(null, "montantRemboursementAMC");
		service.JiBX_access_store_mtRembAMC_1_0(montantRembAmc == null ? null : new java.lang.Integer(montantRembAmc));

		ctx.popObject();

		return service;
	}

	public static List JiBX_ExtractRSPs_unmarshal_1_95(List serviceList, UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(serviceList);

		// Each acte element becomes a new ActeDto appended in order. The loop stops at the first
		// element that is not acte.
		while(((IUnmarshallingContext)ctx).isAt(null, "acte"))
		{
			ActeDto service;

			ctx.parsePastStartTag(null, "acte");

			service = JiBX_ExtractRSPs_unmarshal_1_94(JiBX_ExtractRSPs_newinstance_1_94(null, ctx), ctx);

			ctx.parsePastCurrentEndTag(null, "acte");

			serviceList.add(service);
		}

		ctx.popObject();

		return serviceList;
	}

	public static PartAmoDto JiBX_ExtractRSPs_newinstance_1_95(PartAmoDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new PartAmoDto();
		}

		return service;
	}

	public static PartAmoDto JiBX_ExtractRSPs_unmarshal_1_96(PartAmoDto service, UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(service);

		java.lang.String montantDemande = ctx.parseElementText(null, "montantDemande");
		// Amounts are whole numbers. A value such as "12.50" fails to parse and is not rounded.
		service.JiBX_access_store_mtDemande_1_0(montantDemande == null ? null : new java.lang.Integer(montantDemande));
		service.JiBX_access_store_etatPaiement_1_0(ctx.parseElementText(null, "traitement"));
		java.lang.String montantPaiement = ctx.parseElementText(null, "montantPaiement");
		service.JiBX_access_store_mtPaye_1_0(montantPaiement == null ? null : new java.lang.Integer(montantPaiement));

		ctx.popObject();

		return service;
	}

	public static PartAmcDto JiBX_ExtractRSPs_newinstance_1_96(PartAmcDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new PartAmcDto();
		}

		return service;
	}

	public static PartAmcDto JiBX_ExtractRSPs_unmarshal_1_97(PartAmcDto service, UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(service);

		// PartAmcDto reads the same first three elements as PartAmoDto, then adds numDestAMC and
		// idAdherent, which are both required.
		java.lang.String montantDemande = ctx.parseElementText(null, "montantDemande");
		service.JiBX_access_store_mtDemande_1_0(montantDemande == null ? null : new java.lang.Integer(montantDemande));
		service.JiBX_access_store_etatPaiement_1_0(ctx.parseElementText(null, "traitement"));
		java.lang.String montantPaiement = ctx.parseElementText(null, "montantPaiement");
		service.JiBX_access_store_mtPaye_1_0(montantPaiement == null ? null : new java.lang.Integer(montantPaiement));
		service.JiBX_access_store_numAmcDest_1_0(ctx.parseElementText(null, "numDestAMC"));
		service.JiBX_access_store_idAdherent_1_0(ctx.parseElementText(null, "idAdherent"));

		ctx.popObject();

		return service;
	}

	public static boolean JiBX_ExtractRSPs_test_1_97(UnmarshallingContext ctx) throws JiBXException
	{
		return ((IUnmarshallingContext)ctx).isAt(null, "MFI");
	}

	public static List JiBX_ExtractRSPs_newinstance_1_97(List serviceList, UnmarshallingContext ctx) throws JiBXException
	{
		if (serviceList == null)
		{
			serviceList = ListFactory.mfiRspDtoListFactory();
		}

		return serviceList;
	}

	public static MfiDto JiBX_ExtractRSPs_newinstance_1_98(MfiDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new MfiDto();
		}

		return service;
	}

    /*
    * Static JiBX unmarshal and marshal helpers for the ExtractRSPs binding. Each unmarshal method
    * reads child elements in a fixed document order, so reordering the parse calls changes which XML
    * order is accepted. Every unmarshal method pushes its target on the context stack and pops it
    * before returning.
    */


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

    /*
    * JiBX helpers that convert the RSP extraction, recovery, attestation and
    * beneficiary DTOs to and from XML.
    */

	/**
	 * Each list entry becomes one fichierRSP element, in iteration order. The list is pushed so
	 * nested marshallers see it as the enclosing object, and every entry must be a
	 * DestinataireRspDto or the cast fails.
	 */
	public static void JiBX_ExtractRSPs_marshal_1_132(List list, MarshallingContext ctx) throws JiBXException {
		Object obj1 = null;
		ctx.pushObject(list);
		
		for (Iterator it = list.iterator(); it.hasNext(); ) {
			obj1 = (DestinataireRspDto)it.next();
			ctx.startTag(0,"fichierRSP");
			JiBX_ExtractRSPs_marshal_1_131((DestinataireRspDto)obj1, ctx);
			ctx.endTag(0,"fichierRSP");
		}
		ctx.popObject();
		
	}
	/**
	 * dateHeureGeneration is always written, formatted as year, month, day, hour, minute, second.
	 * The fichierRSP elements follow only when the list is non-null; an empty list writes none.
	 */
	public static void JiBX_ExtractRSPs_marshal_1_133(ExtractionRspsDto obj, MarshallingContext ctx) throws
		  JiBXException {
		List list = null;
		ctx.pushObject(obj);
		
		ctx.element(0,"dateHeureGeneration",DateUtil.formaterAAAAMMJJHHmmss(obj.JiBX_access_load_dateGeneration_1_0()));
		list = obj.JiBX_access_load_listeDestRsp_1_0();
		if (list != null) {
			JiBX_ExtractRSPs_marshal_1_132((List)list, ctx);
		}
		
		ctx.popObject();
		
	}
	
	/**
	 * The test methods return true when the reader is on any element that can start the matching
	 * optional structure, which lets the caller decide whether that structure is present.
	 */
	public static boolean JiBX_ExtractRSPs_test_1_133(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"dateExec") || 
			ctx.isAt(null,"codePresta") ||
			ctx.isAt(null,"montantRemboursementAMO") ||
			ctx.isAt(null,"montantRemboursementAMC")) return true;
		
		return false;
		
	}
	public static boolean JiBX_ExtractRSPs_test_1_134(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"montantDemande") || 
				ctx.isAt(null,"traitement") ||
				ctx.isAt(null,"montantPaiement") ||
				ctx.isAt(null,"numDestAMC") ||
				ctx.isAt(null,"idAdherent")) return true;
		
		return false;
	}
	
	public static boolean JiBX_ExtractRSPs_test_1_135(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"montantDemande") || 
			ctx.isAt(null,"traitement") || 
			ctx.isAt(null,"montantPaiement")) return true;
		
		return false;
		
	}
	
	public static boolean JiBX_ExtractRSPs_test_1_136(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"code") || 
				ctx.isAt(null,"libelle") ||
				ctx.isAt(null,"numSecuOuvrantDroits") ||
				ctx.isAt(null,"dateNaissOuvrantDroits") ||
				ctx.isAt(null,"rangNaiss") ||
				ctx.isAt(null,"periode") ||
				ctx.isAt(null,"dateDebutPeriode") ||
				ctx.isAt(null,"dateFinPeriode") ||			
				ctx.isAt(null,"montantPaiement")) return true;
		
		return false;
		
	}
	
	/**
	 * test_1_104 is also checked, so the group is present when it begins with one of that method's
	 * elements too.
	 */
	public static boolean JiBX_ExtractRSPs_test_1_137(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"code") ||
			ctx.isAt(null,"montantPaiement") ||
			JiBX_ExtractRSPs_test_1_104(ctx) ) return true;

		return false;
		
	}
	
	public static boolean JiBX_ExtractRSPs_test_1_138(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"code") || 
			ctx.isAt(null,"commentaire")) return true;
		
		return false;
		
	}
	
	public static boolean JiBX_ExtractRSPs_test_1_139(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"refDette") || 
				ctx.isAt(null,"dateDette") ||
				ctx.isAt(null,"natureDette") ||
				ctx.isAt(null,"natureOperation") ||
				ctx.isAt(null,"montantMFI") ||
				ctx.isAt(null,"montantSolde")
				) return true;
		
		return false;
		
	}
	
	public static boolean JiBX_ExtractRSPs_test_1_140(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"code") || 
				ctx.isAt(null,"libelle") ||
				ctx.isAt(null,"niveau") ||
				ctx.isAt(null,"partConcernee") ||
				ctx.isAt(null,"naturePresta") ||
				ctx.isAt(null,"dateExec") ||
				ctx.isAt(null,"numExec") ||
				ctx.isAt(null,"numLigne") ||
				ctx.isAt(null,"rangRejet") ||
				ctx.isAt(null,"infoCompl")
				) return true;
		
		return false;
		
	}
	
	/**
	 * This also accepts any starting element recognised by test_1_126.
	 */
	public static boolean JiBX_ExtractRSPs_test_1_141(UnmarshallingContext ctx) throws JiBXException {
		if (ctx.isAt(null,"cleDestRsp") || 
			ctx.isAt(null,"typeEmetFic") ||
			ctx.isAt(null,"numEmetFic") ||
			ctx.isAt(null,"typeDestFic") ||
			ctx.isAt(null,"numDestFic") ||
			ctx.isAt(null,"nomFic") ||
			ctx.isAt(null,"dateFic") ||
			ctx.isAt(null,"norme") ||
			ctx.isAt(null,"numMandat") ||
			ctx.isAt(null,"numDestRegl") ||
			ctx.isAt(null,"topRSPDRE") ||
			ctx.isAt(null,"idFic") ||
			JiBX_ExtractRSPs_test_1_126(ctx)
			) return true;
		
		return false;		
	}
	
	/**
	 * The newinstance methods reuse a supplied instance and create one only when none is given.
	 */
	public static RecuperationRetourDto JiBX_RecuperationRetour_newinstance_1_141(RecuperationRetourDto obj, UnmarshallingContext ctx) throws
		  JiBXException {
		if (obj == null) obj = new RecuperationRetourDto();
		return obj;
		
	}
	
	/**
	 * Elements are read in a fixed order: typeRetour, idRetour, then the optional adrEmet, objet
	 * and nomFic, then contenu. typeRetour, idRetour and contenu have no default, while the three
	 * optional ones become null when absent.
	 */
	public static RecuperationRetourDto JiBX_RecuperationRetour_unmarshal_1_141(RecuperationRetourDto obj, UnmarshallingContext ctx) throws JiBXException {
		String s1;
		String s2;
		TypeFichierRetour fichierRetour;
		ctx.pushTrackedObject(obj);
		
		s2 = ctx.parseElementText(null,"typeRetour");
		// valueOf needs the exact enum constant name, matching the name() call used when
		// marshalling; an unknown value throws IllegalArgumentException.
		fichierRetour = s2 == null? null: TypeFichierRetour.valueOf(s2);
		obj.JiBX_access_store_typeRetour_1_0(fichierRetour);
		obj.JiBX_access_store_idRetour_1_0(ctx.parseElementInt(null,"idRetour"));
		obj.JiBX_access_store_adrEmet_1_0(ctx.parseElementText(null,"adrEmet",null));
		obj.JiBX_access_store_objet_1_0(ctx.parseElementText(null,"objet",null));
		obj.JiBX_access_store_nomFic_1_0(ctx.parseElementText(null,"nomFic",null));
		s1 = ctx.parseElementText(null,"contenu");
		// contenu is carried as Base64 text and decoded back to bytes here.
		obj.JiBX_access_store_contenu_1_0(s1 == null? null: Utility.deserializeBase64(s1));
		ctx.popObject();
		
		return obj;
		
	}
	
	public static void JiBX_RecuperationRetour_marshal_1_141(RecuperationRetourDto obj, MarshallingContext ctx) throws
		  JiBXException {
		ctx.pushObject(obj);
		
		// typeRetour is written with name(), so a null typeRetour causes a NullPointerException
		// here rather than an omitted element.
		ctx.element(0,"typeRetour",obj.JiBX_access_load_typeRetour_1_0().name()).element(0,"idRetour",Utility.serializeInt(obj.JiBX_access_load_idRetour_1_0()));
		if (obj.JiBX_access_load_adrEmet_1_0() != null) ctx.element(0,"adrEmet",obj.JiBX_access_load_adrEmet_1_0());
		if (obj.JiBX_access_load_objet_1_0() != null) ctx.element(0,"objet",obj.JiBX_access_load_objet_1_0());
		if (obj.JiBX_access_load_nomFic_1_0() != null) ctx.element(0,"nomFic",obj.JiBX_access_load_nomFic_1_0());
		// contenu is written even when the stored value is null, because the unmarshal side treats
		// it as a required element.
		ctx.element(0,"contenu",Utility.serializeBase64(obj.JiBX_access_load_contenu_1_0()));
		
		ctx.popObject();
		
	}

	public static AttestationAmc JiBX_AttestAMC_newinstance_1_141(
			AttestationAmc obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null)
			obj = new AttestationAmc();
		return obj;
	}

	/**
	 * Any of these names means an AMC attestation starts here; the list must be kept in step with
	 * the elements read by the unmarshal method.
	 */
	public static boolean JiBX_AttestAMC_test_1_141(UnmarshallingContext ctx)
			throws JiBXException {
		if (ctx.isAt(null, "pieceJustifAMC") || 
				ctx.isAt(null, "topGestionSeparee")
				|| ctx.isAt(null, "typeAttestationParticuliere")
				|| ctx.isAt(null, "numAMC") || ctx.isAt(null, "mutnum")
				|| ctx.isAt(null, "numEDI") || ctx.isAt(null, "typeConv")
				|| ctx.isAt(null, "critSecondaire")
				|| ctx.isAt(null, "garanties")
				|| ctx.isAt(null, "numAdherent") || ctx.isAt(null, "idAssure")
				|| ctx.isAt(null, "typeContrat") || ctx.isAt(null, "refusAMO")
				|| ctx.isAt(null, "indicTrait")
				|| ctx.isAt(null, "aiguillageSTS") || ctx.isAt(null, "codeRoutage")
				|| ctx.isAt(null, "idHote") || ctx.isAt(null, "domaine")
				|| ctx.isAt(null, "dateDebut")
				|| ctx.isAt(null, "dateFin") 
				|| ctx.isAt(null, "idConvention")
				|| ctx.isAt(null, "topFseEnrichieHsv"))
			return true;
		return false;
	}

	public static AttestationAmc JiBX_AttestAMC_unmarshal_1_141(
			AttestationAmc obj, UnmarshallingContext ctx) throws JiBXException {
		String s1;
		NaturePieceJustificativeAmc naturePieceJustificativeAmc1;
		try {
			ctx.pushTrackedObject(obj);
			s1 = ctx.parseElementText(null, "pieceJustifAMC");
			naturePieceJustificativeAmc1 = s1 == null ? null : NaturePieceJustificativeAmc
					.deserializer(s1);
			obj.JiBX_access_store_natJustifAmc_1_0(naturePieceJustificativeAmc1);

			// topGestionSeparee is read as a standard boolean here but written by
			// Convert.booleanToNumericSting, so the numeric form written must be one the parser
			// accepts.
			obj.JiBX_access_store_topGestionSeparee_1_0(ctx
					.parseElementBoolean(null, "topGestionSeparee"));
			s1 = ctx.parseElementText(null, "typeAttestationParticuliere");
			obj.JiBX_access_store_typeAttestPartic_1_0(s1 == null ? null
					: TypeAttestationParticuliere.deserializer(s1));

			obj.JiBX_access_store_numAMC_1_0(ctx.parseElementText(null, "numAMC", null));
			obj.JiBX_access_store_mutnum_1_0(ctx.parseElementText(null, "mutnum", null));
			obj.JiBX_access_store_numEDI_1_0(ctx.parseElementText(null, "numEDI", null));
			obj.JiBX_access_store_typeConv_1_0(ctx.parseElementText(null, "typeConv", null));
			obj
					.JiBX_access_store_critSecondaire_1_0(ctx.parseElementText(null,
							"critSecondaire", null));
			obj.JiBX_access_store_garanties_1_0(ctx.parseElementText(null, "garanties", null));
			obj.JiBX_access_store_numAdherent_1_0(ctx.parseElementText(null, "numAdherent", null));
			obj.JiBX_access_store_idAssure_1_0(ctx.parseElementText(null, "idAssure", null));
			obj
					.JiBX_access_store_typeContrat_1_0(ctx.parseElementText(null, "typeContrat",
							null));

			// This read gives false when refusAMO is absent.
			obj.JiBX_access_store_refusAmo_1_0(ctx.parseElementBoolean(null, "refusAMO", false));
			obj.JiBX_access_store_indicTrait_1_0(ctx.parseElementText(null, "indicTrait", null));
			s1 = ctx.parseElementText(null, "aiguillageSTS", null);
			obj.JiBX_access_store_aiguillageSts_1_0(s1 == null ? null : CodeAiguillageSts
					.deserializer(s1));

			obj.JiBX_access_store_codeRoutage_1_0(ctx.parseElementText(null, "codeRoutage", null));
			obj.JiBX_access_store_idHote_1_0(ctx.parseElementText(null, "idHote", null));
			obj.JiBX_access_store_domaine_1_0(ctx.parseElementText(null, "domaine", null));
			obj.JiBX_access_store_dateDebut_1_0(ctx.parseElementText(null, "dateDebut", null));
			obj.JiBX_access_store_dateFin_1_0(ctx.parseElementText(null, "dateFin", null));
			
			s1 = ctx.parseElementText(null, "idConvention", null);
			// idConvention is parsed with new Integer, so non-numeric text throws
			// NumberFormatException, which is not caught by the catch below.
			obj.JiBX_access_store_idConvention_1_0(s1 == null ? null : new Integer(s1));
			
			s1 = ctx.parseElementText(null, "topFseEnrichieHsv", null);
			// topFseEnrichieHsv stays null when the element is absent, so three states (absent,
			// true, false) survive a round trip.
			obj.JiBX_access_store_topFseEnrichieHsv_1_0(s1 == null ? null : Convert.booleanFromSting(s1));

			ctx.popObject();
			
			// verifierStructure runs after popObject, so it checks the fully populated object; its
			// failures are rethrown as JiBXException with the parser position attached.
			obj.verifierStructure();
		} catch (ValeurChampInterditeException | StructureIncorrecteException e) {
			throw new JiBXException("Error while unmarshalling "
					+ ctx.buildPositionString(), e);
		}
		return obj;
	}

	public static void JiBX_AttestAMC_marshal_1_141(AttestationAmc obj, MarshallingContext ctx)
			throws JiBXException {
		// The AMC element order here must match the order JiBX_AttestAMC_unmarshal_1_141 reads
		// them in, because each parse call expects its element at the current position.
		ctx.pushObject(obj);

		// pieceJustifAMC, topGestionSeparee and typeAttestationParticuliere are always written,
		// even when the stored value is null; the unmarshal side reads them with the two-argument
		// parse calls, which do not take a default.
		ctx
				.element(0, "pieceJustifAMC",
						NaturePieceJustificativeAmc.serializer(obj.JiBX_access_load_natJustifAmc_1_0()))
				.element(
						0,
						"topGestionSeparee",
						Convert.booleanToNumericSting(obj
								.JiBX_access_load_topGestionSeparee_1_0()))
				.element(0, "typeAttestationParticuliere",
						TypeAttestationParticuliere.serializer(obj.JiBX_access_load_typeAttestPartic_1_0()));
		if (obj.JiBX_access_load_numAMC_1_0() != null)
			ctx.element(0, "numAMC", obj.JiBX_access_load_numAMC_1_0());
		if (obj.JiBX_access_load_mutnum_1_0() != null)
			ctx.element(0, "mutnum", obj.JiBX_access_load_mutnum_1_0());
		if (obj.JiBX_access_load_numEDI_1_0() != null)
			ctx.element(0, "numEDI", obj.JiBX_access_load_numEDI_1_0());
		if (obj.JiBX_access_load_typeConv_1_0() != null)
			ctx.element(0, "typeConv", obj.JiBX_access_load_typeConv_1_0());
		if (obj.JiBX_access_load_critSecondaire_1_0() != null)
			ctx.element(0, "critSecondaire", obj
					.JiBX_access_load_critSecondaire_1_0());
		if (obj.JiBX_access_load_garanties_1_0() != null)
			ctx.element(0, "garanties", obj.JiBX_access_load_garanties_1_0());
		if (obj.JiBX_access_load_numAdherent_1_0() != null)
			ctx.element(0, "numAdherent", obj.JiBX_access_load_numAdherent_1_0());
		if (obj.JiBX_access_load_idAssure_1_0() != null)
			ctx.element(0, "idAssure", obj.JiBX_access_load_idAssure_1_0());
		if (obj.JiBX_access_load_typeContrat_1_0() != null)
			ctx.element(0, "typeContrat", obj.JiBX_access_load_typeContrat_1_0());
		// refusAMO is written only when true, and the unmarshal side defaults it to false when
		// absent, so false and missing read back the same.
		boolean flag1 = obj.JiBX_access_load_refusAmo_1_0();
		if (flag1)
			ctx.element(0, "refusAMO", Utility.serializeBoolean(flag1));
		if (obj.JiBX_access_load_indicTrait_1_0() != null)
			ctx.element(0, "indicTrait", obj.JiBX_access_load_indicTrait_1_0());
		if (obj.JiBX_access_load_aiguillageSts_1_0() != null)
			ctx.element(0, "aiguillageSTS", CodeAiguillageSts.serializer(
					obj.JiBX_access_load_aiguillageSts_1_0()));
		if (obj.JiBX_access_load_codeRoutage_1_0() != null)
			ctx.element(0, "codeRoutage", obj.JiBX_access_load_codeRoutage_1_0());
		if (obj.JiBX_access_load_idHote_1_0() != null)
			ctx.element(0, "idHote", obj.JiBX_access_load_idHote_1_0());
		if (obj.JiBX_access_load_domaine_1_0() != null)
			ctx.element(0, "domaine", obj.JiBX_access_load_domaine_1_0());
		if (obj.JiBX_access_load_dateDebut_1_0() != null)
			ctx.element(0, "dateDebut", obj.JiBX_access_load_dateDebut_1_0());
		if (obj.JiBX_access_load_dateFin_1_0() != null)
			ctx.element(0, "dateFin", obj.JiBX_access_load_dateFin_1_0());
		if (obj.JiBX_access_load_idConvention_1_0() != null)
			ctx.element(0, "idConvention", obj.JiBX_access_load_idConvention_1_0().toString());
		if (obj.JiBX_access_load_topFseEnrichieHsv_1_0() != null)
			ctx.element(0, "topFseEnrichieHsv",
					Convert.booleanToNumericSting(obj.JiBX_access_load_topFseEnrichieHsv_1_0()));

		ctx.popObject();
	}

	public static AttestationAmo JiBX_AttestAMO_newinstance_1_141(AttestationAmo obj,
			UnmarshallingContext ctx) throws JiBXException {
		if (obj == null)
			obj = new AttestationAmo();
		return obj;
	}

	public static boolean JiBX_AttestAMO_test_1_141(UnmarshallingContext ctx)
			throws JiBXException {
		if (ctx.isAt(null, "regime") || ctx.isAt(null, "caisseGest")
				|| ctx.isAt(null, "centreGest"))
			return true;
		return false;
	}

	/**
	 * regime, caisseGest and centreGest are all required, in this order; they are read with no
	 * default.
	 */
	public static AttestationAmo JiBX_AttestAMO_unmarshal_1_141(AttestationAmo obj,
			UnmarshallingContext ctx) throws JiBXException {
		String s1;
		Regime regime1;
		try {
			ctx.pushTrackedObject(obj);
			s1 = ctx.parseElementText(null, "regime");
			regime1 = s1 == null ? null : Regime.deserializer(s1);
			obj.JiBX_access_store_codeRegime_1_0(regime1);
			
			obj.JiBX_access_store_caisseGestionnaire_1_0( ctx.parseElementText(null, "caisseGest"));
			obj.JiBX_access_store_centreGestionnaire_1_0( ctx
					.parseElementText(null, "centreGest"));
			ctx.popObject();
			
			obj.verifierStructure();
		} catch (ValeurChampInterditeException | StructureIncorrecteException e) {
			throw new JiBXException("Error while unmarshalling "
					+ ctx.buildPositionString(), e);
		}
		return obj;
	}

	public static void JiBX_AttestAMO_marshal_1_141(AttestationAmo obj,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);

		// All three AMO elements are written without null checks, matching the required reads
		// during unmarshalling.
		ctx.element(0, "regime", Regime.serializer(obj.JiBX_access_load_codeRegime_1_0()))
				.element(0, "caisseGest", obj.JiBX_access_load_caisseGestionnaire_1_0())
				.element(0, "centreGest", obj.JiBX_access_load_centreGestionnaire_1_0());

		ctx.popObject();
	}

	public static IdentBenef JiBX_Beneficiaire_newinstance_1_141(IdentBenef obj,
			UnmarshallingContext ctx) throws JiBXException {
		if (obj == null)
			obj = new IdentBenef();
		return obj;
	}

	/**
	 * These names are the possible first elements of a beneficiary; a match means the beneficiary
	 * structure is present.
	 */
	public static boolean JiBX_Beneficiaire_test_1_141(UnmarshallingContext ctx)
			throws JiBXException {
		if (ctx.isAt(null, "typeIdentBenef") || 
				ctx.isAt(null, "nom")
				|| ctx.isAt(null, "prenom") || ctx.isAt(null, "numSecu")
				|| ctx.isAt(null, "dateNaissBenef")
				|| ctx.isAt(null, "rangNaiss") || ctx.isAt(null, "qualite")
				|| ctx.isAt(null, "codeServiceAMO") || ctx.isAt(null, "codeALD")
				|| ctx.isAt(null, "codeSituation")
				|| ctx.isAt(null, "cleLibelleTaux")
				|| ctx.isAt(null, "dateFinMaterTheo")
				|| ctx.isAt(null, "dateFinMaterForcee") || ctx.isAt(null, "topVictimeAttentat"))
			return true;
		return false;
	}

    /*
    * JiBX munge adapter holding the generated binding methods.
    */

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

    /*
    * Static JiBX binding helpers that read and write the FormuleAMC, InfoPrestation, Prestation, Etm,
    * FiliereSoins, PreventionCommuneAmoAmc and Lpp objects in facture XML. Elements are read and
    * written in a fixed sequence, so the order of the parse calls in each method must match the order
    * of the element calls in the matching marshal method.
    */

  /**
   * Fills the target in place and returns it, without calling verifierStructure. Each
   * FormuleFactureAMC and FormulePrestaAMC wrapper calls this and then runs its own check.
   */
  public static FormuleAMC JiBX_Facture_unmarshal_1_148(FormuleAMC target,
      UnmarshallingContext ctx) throws JiBXException {

    ctx.pushTrackedObject(target);

    // The call has no default value, so idFormuleAMC is required and a missing element fails the
    // parse.
    target.JiBX_access_store_idFormule_1_0(ctx.parseElementText(null, "idFormuleAMC"));

    // The parameter list is read only when the next element passes the probe. If nothing matches,
    // the field is set to null rather than left as it was, so a reused target never keeps stale
    // parameters.
    if (JiBX_Facture_test_1_145(ctx)) {
      // An existing list on the target is passed in for reuse, and a new one is built only when
      // the field is null.
      target.JiBX_access_store_parametres_1_0(JiBX_Facture_unmarshal_1_147(JiBX_Facture_newinstance_1_145(target.JiBX_access_load_parametres_1_0(),
          ctx), ctx));
    } else {
      target.JiBX_access_store_parametres_1_0(null);
    }

    ctx.popObject();
    return target;
  }

  /**
   * Writes idParam and then valeur, in that order, as text serialized from a short and an int.
   */
  public static void JiBX_Facture_marshal_1_148(ParamFormule target, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(target);
    ctx.element(0, "idParam", Utility.serializeShort(target.JiBX_access_load_idParam_1_0())).element(0,
        "valeur", Utility.serializeInt(target.JiBX_access_load_valeur_1_0()));
    ctx.popObject();
  }

  /**
   * Writes one paramFormuleAMC wrapper element for each entry, in list order. An empty list writes
   * nothing, and any entry that is not a ParamFormule throws ClassCastException.
   */
  public static void JiBX_Facture_marshal_1_149(List target, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(target);
    Iterator iter = target.iterator();
    ParamFormule obj;
    while (iter.hasNext()) {
      obj = (ParamFormule) iter.next();
      ctx.startTag(0, "paramFormuleAMC");
      JiBX_Facture_marshal_1_148(obj, ctx);
      ctx.endTag(0, "paramFormuleAMC");
    }
    ctx.popObject();
  }

  public static void JiBX_Facture_marshal_1_150(FormuleAMC target, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(target);
    // idFormuleAMC is always written, even though the parameter list is optional.
    ctx.element(0, "idFormuleAMC", target.JiBX_access_load_idFormule_1_0());
    List<ParamFormule> parametres = target.JiBX_access_load_parametres_1_0();
    // A null list writes no elements at all, which unmarshal_1_148 reads back as null.
    if (parametres != null) {
      JiBX_Facture_marshal_1_149(parametres, ctx);
    }
    ctx.popObject();
  }

  public static FormuleFactureAMC JiBX_Facture_newinstance_1_150(FormuleFactureAMC target,
      UnmarshallingContext ctx) throws JiBXException {
    if (target == null) {
      target = new FormuleFactureAMC();
    }
    return target;
  }

  /**
   * The ctx.popObject call must come before verifierStructure, so the context stack stays balanced
   * even when the check fails. A StructureIncorrecteException is wrapped in a JiBXException that
   * carries the parse position.
   */
  public static FormuleFactureAMC JiBX_Facture_unmarshal_1_150(FormuleFactureAMC target,
      UnmarshallingContext ctx) throws JiBXException {
    try {
      ctx.pushTrackedObject(target);

      // Accepted because FormuleFactureAMC is passed where a FormuleAMC is expected. The shared
      // body reads idFormuleAMC and the optional parameters.
      JiBX_Facture_unmarshal_1_148(target, ctx);

      ctx.popObject();

      target.verifierStructure();

      return target;
    } catch (StructureIncorrecteException e) {
      throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
    }
  }

  public static void JiBX_Facture_marshal_1_151(FormuleFactureAMC target, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(target);
    JiBX_Facture_marshal_1_150(target, ctx);
    ctx.popObject();
  }

  public static FormulePrestaAMC JiBX_Facture_newinstance_1_151(FormulePrestaAMC target,
      UnmarshallingContext ctx) throws JiBXException {
    if (target == null) {
      target = new FormulePrestaAMC();
    }
    return target;
  }

  public static FormulePrestaAMC JiBX_Facture_unmarshal_1_151(FormulePrestaAMC target,
      UnmarshallingContext ctx) throws JiBXException {
    try {
      ctx.pushTrackedObject(target);

      // Same shared body as the FormuleFactureAMC case. Only the wrapping type and its
      // verifierStructure differ.
      JiBX_Facture_unmarshal_1_148(target, ctx);

      ctx.popObject();

      target.verifierStructure();

      return target;
    } catch (StructureIncorrecteException e) {
      throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
    }
  }

  public static void JiBX_Facture_marshal_1_152(FormulePrestaAMC target, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(target);
    JiBX_Facture_marshal_1_150(target, ctx);
    ctx.popObject();
  }

  public static InfoPrestation JiBX_Facture_newinstance_1_152(InfoPrestation target,
      UnmarshallingContext ctx) throws JiBXException {
    if (target == null) {
      target = new InfoPrestation();
    }
    return target;
  }

  /**
   * Required elements, parsed with no default, are originePresta, dateExec, topDomicile,
   * codePresta, montantHonoraires and prixUnit. All others default to null when absent and stay
   * null on the target. Enum deserializers may throw ValeurChampInterditeException, which is
   * wrapped with the parse position.
   */
  public static InfoPrestation JiBX_Facture_unmarshal_1_152(InfoPrestation target,
      UnmarshallingContext ctx) throws JiBXException {
    try {
      ctx.pushTrackedObject(target);

      String originePresta = ctx.parseElementText(null, "originePresta");
      target.JiBX_access_store_originePresta_1_0(originePresta == null ? null
          : OriginePrestation.deserializer(originePresta));

      target.JiBX_access_store_dateExec_1_0(ctx.parseElementText(null, "dateExec"));

      // The element is named topDomicile in the XML but is stored as lieuExec.
      target.JiBX_access_store_lieuExec_1_0(ctx.parseElementBoolean(null, "topDomicile"));

      target.JiBX_access_store_codePresta_1_0(ctx.parseElementText(null, "codePresta"));

      String complPresta = ctx.parseElementText(null, "complPresta", null);
      target.JiBX_access_store_complPresta_1_0(complPresta == null ? null
          : ComplementPrestation.deserializer(complPresta));

      // montantHonoraires is a required int with no null case. This differs from the other
      // amounts, which are nullable Integers.
      target.JiBX_access_store_mtHono_1_0(ctx.parseElementInt(null, "montantHonoraires"));

      String qualifDepense = ctx.parseElementText(null, "qualifDepense", null);
      target.JiBX_access_store_qualDep_1_0(qualifDepense == null ? null
          : QualificatifDepense.deserializer(qualifDepense));

      String coeff = ctx.parseElementText(null, "coeff", null);
      target.JiBX_access_store_coeff_1_0(coeff == null ? null
          : Convert.integerFromNumericString(coeff));

      String quantite = ctx.parseElementText(null, "quantite", null);
      target.JiBX_access_store_quantite_1_0(quantite == null ? null
          : Convert.integerFromNumericString(quantite));

      // prixUnit is required, so the null branch of this check is not taken when the element is
      // missing.
      String prixUnit = ctx.parseElementText(null, "prixUnit");
      target.JiBX_access_store_prixUnit_1_0(prixUnit == null ? null
          : Convert.integerFromNumericString(prixUnit));

      String taux = ctx.parseElementText(null, "tauxRemboursementAMO", null);
      target.JiBX_access_store_taux_1_0(taux == null ? null
          : Convert.integerFromNumericString(taux));

      String mtRembAmo = ctx.parseElementText(null, "montantRemboursementAMO", null);
      target.JiBX_access_store_mtRembAmo_1_0(mtRembAmo == null ? null
          : Convert.integerFromNumericString(mtRembAmo));

      String mtTheoAmc = ctx.parseElementText(null, "montantRemboursementAMC", null);
      target.JiBX_access_store_mtTheoAmc_1_0(mtTheoAmc == null ? null
          : Convert.integerFromNumericString(mtTheoAmc));

      String typePresta = ctx.parseElementText(null, "typePresta", null);
      target.JiBX_access_store_typePresta_1_0(typePresta == null ? null
          : TypePrestation.deserializer(typePresta));

      String typeNomenclature = ctx.parseElementText(null, "typeNomenclature", null);
      target.JiBX_access_store_typeNomenclature_1_0(typeNomenclature == null ? null
          : TypeNomenclature.deserializer(typeNomenclature));

      String groupeFoncGen = ctx.parseElementText(null, "groupeFonctionnelGeneral", null);
      target.JiBX_access_store_groupeFoncGen_1_0(groupeFoncGen == null ? null
          : GroupeFonctionnelGeneral.deserializer(groupeFoncGen));

      String groupeFoncDet = ctx.parseElementText(null, "groupeFonctionnelDetaille", null);
      target.JiBX_access_store_groupeFoncDet_1_0(groupeFoncDet == null ? null
          : GroupeFonctionnelDetaille.deserializer(groupeFoncDet));

      String topForcageAttribut = ctx.parseElementText(null, "topForcageAttribut", null);
      target.JiBX_access_store_topForcageAttribut_1_0(topForcageAttribut == null ? null
          : Convert.booleanFromSting(topForcageAttribut));

      String topForcagePlafond = ctx.parseElementText(null, "topForcagePlafond", null);
      target.JiBX_access_store_topForcagePlafond_1_0(topForcagePlafond == null ? null
          : Convert.booleanFromSting(topForcagePlafond));

      ctx.popObject();

      // Runs only after every field is set, so the structure check sees the complete object.
      target.verifierStructure();

      return target;
    } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
      throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
    }
  }

  /**
   * idPrestation is optional, but the infoPresta content must follow it directly, with no wrapper
   * element.
   */
  public static Prestation JiBX_Facture_unmarshal_1_153(Prestation target,
      UnmarshallingContext ctx) throws JiBXException {

    ctx.pushTrackedObject(target);

    target.JiBX_access_store_idPrestation_1_0(ctx.parseElementText(null,
        "idPrestation", null));

    // An existing InfoPrestation on the target is reused. Otherwise a new one is created.
    target.JiBX_access_store_infoPresta_1_0(JiBX_Facture_unmarshal_1_152(JiBX_Facture_newinstance_1_152(target.JiBX_access_load_infoPresta_1_0(),
        ctx), ctx));

    ctx.popObject();
    return target;
  }

  /**
   * The write order here mirrors the read order in unmarshal_1_152. Optional fields that are null
   * are skipped, which matches their null default when read back.
   */
  public static void JiBX_Facture_marshal_1_153(InfoPrestation target, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(target);
    // originePresta, dateExec, topDomicile and codePresta are always written. A null lieuExec or
    // codePresta is passed to the serializer or context as is.
    MarshallingContext context = ctx.element(0, "originePresta", OriginePrestation.serializer(target.JiBX_access_load_originePresta_1_0())).element(0,
        "dateExec", target.JiBX_access_load_dateExec_1_0()).element(0, "topDomicile", Convert.booleanToNumericSting(target.JiBX_access_load_lieuExec_1_0())).element(0,
        "codePresta", target.JiBX_access_load_codePresta_1_0());
    if (target.JiBX_access_load_complPresta_1_0() != null) {
      context = context.element(0, "complPresta", ComplementPrestation.serializer(target.JiBX_access_load_complPresta_1_0()));
    }
    // This value is an int, so it is always written. A stored 0 appears as "0", not as an absent
    // element.
    context =
        context.element(0, "montantHonoraires", Utility.serializeInt(target.JiBX_access_load_mtHono_1_0()));
    if (target.JiBX_access_load_qualDep_1_0() != null) {
      context = context.element(0, "qualifDepense", QualificatifDepense.serializer(target.JiBX_access_load_qualDep_1_0()));
    }
    if (target.JiBX_access_load_coeff_1_0() != null) {
      context = context.element(0, "coeff", target.JiBX_access_load_coeff_1_0().toString());
    }
    if (target.JiBX_access_load_quantite_1_0() != null) {
      context = context.element(0, "quantite", target.JiBX_access_load_quantite_1_0().toString());
    }
    // Always written. A null prixUnit throws NullPointerException here, while the optional Integer
    // fields before and after it are null-checked.
    context = context.element(0, "prixUnit", target.JiBX_access_load_prixUnit_1_0().toString());
    if (target.JiBX_access_load_taux_1_0() != null) {
      context = context.element(0, "tauxRemboursementAMO", target.JiBX_access_load_taux_1_0().toString());
    }
    if (target.JiBX_access_load_mtRembAmo_1_0() != null) {
      context = context.element(0, "montantRemboursementAMO", target.JiBX_access_load_mtRembAmo_1_0().toString());
    }
    if (target.JiBX_access_load_mtTheoAmc_1_0() != null) {
      context = context.element(0, "montantRemboursementAMC", target.JiBX_access_load_mtTheoAmc_1_0().toString());
    }
    if (target.JiBX_access_load_typePresta_1_0() != null) {
      context = context.element(0, "typePresta", TypePrestation.serializer(target.JiBX_access_load_typePresta_1_0()));
    }
    if (target.JiBX_access_load_typeNomenclature_1_0() != null) {
      context = context.element(0, "typeNomenclature", TypeNomenclature.serializer(target.JiBX_access_load_typeNomenclature_1_0()));
    }
    if (target.JiBX_access_load_groupeFoncGen_1_0() != null) {
      context = context.element(0, "groupeFonctionnelGeneral", GroupeFonctionnelGeneral.serializer(target.JiBX_access_load_groupeFoncGen_1_0()));
    }
    if (target.JiBX_access_load_groupeFoncDet_1_0() != null) {
      context = context.element(0, "groupeFonctionnelDetaille", GroupeFonctionnelDetaille.serializer(target.JiBX_access_load_groupeFoncDet_1_0()));
    }
    if (target.JiBX_access_load_topForcageAttribut_1_0() != null) {
      context = context.element(0, "topForcageAttribut", Convert.booleanToNumericSting(target.JiBX_access_load_topForcageAttribut_1_0()));
    }
    if (target.JiBX_access_load_topForcagePlafond_1_0() != null) {
      // This is the last element, so the returned context is not reassigned.
      context.element(0, "topForcagePlafond", Convert.booleanToNumericSting(target.JiBX_access_load_topForcagePlafond_1_0()));
    }
    ctx.popObject();
  }

  public static void JiBX_Facture_marshal_1_154(Prestation target, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(target);
    if (target.JiBX_access_load_idPrestation_1_0() != null) {
      ctx.element(0, "idPrestation", target.JiBX_access_load_idPrestation_1_0());
    }
    // Writes infoPresta inline after idPrestation, matching unmarshal_1_153. A null infoPresta is
    // not checked here.
    JiBX_Facture_marshal_1_153(target.JiBX_access_load_infoPresta_1_0(), ctx);
    ctx.popObject();
  }

  public static PrestationFR JiBX_Facture_newinstance_1_154(PrestationFR target,
      UnmarshallingContext ctx) throws JiBXException {
    if (target == null) {
      target = new PrestationFR();
    }
    return target;
  }

  public static boolean JiBX_Facture_test_1_154(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "codeJustifETM");
  }

  public static Etm JiBX_Facture_newinstance_1_155(Etm target, UnmarshallingContext ctx)
      throws JiBXException {
    if (target == null) {
      target = new Etm();
    }
    return target;
  }

  public static Etm JiBX_Facture_unmarshal_1_155(Etm target, UnmarshallingContext ctx)
      throws JiBXException {
    try {
      ctx.pushTrackedObject(target);

      String codeJustifEtm = ctx.parseElementText(null, "codeJustifETM");
      target.JiBX_access_store_codeJustificationETM_1_0(codeJustifEtm == null ? null
          : CodeJustificationETM.deserializer(codeJustifEtm));

      ctx.popObject();

      target.verifierStructure();

      return target;
    } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
      throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
    }
  }

  public static boolean JiBX_Facture_test_1_156(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "idFiliereSoins");
  }

  public static FiliereSoins JiBX_Facture_newinstance_1_156(FiliereSoins target,
      UnmarshallingContext ctx) throws JiBXException {
    if (target == null) {
      target = new FiliereSoins();
    }
    return target;
  }

  public static FiliereSoins JiBX_Facture_unmarshal_1_156(FiliereSoins target,
      UnmarshallingContext ctx) throws JiBXException {
    try {
      ctx.pushTrackedObject(target);

      target.JiBX_access_store_idFiliereSoins_1_0(ctx.parseElementText(null, "idFiliereSoins"));

      ctx.popObject();

      target.verifierStructure();

      return target;
    } catch (StructureIncorrecteException e) {
      throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
    }
  }

  public static boolean JiBX_Facture_test_1_157(UnmarshallingContext ctx) throws JiBXException {
    // Either element may start the block, since topPreventionCommuneAMOAMC and
    // qualifDispPrevention are both probed. In the body, though, topPreventionCommuneAMOAMC is
    // parsed as required.
    return ctx.isAt(null, "topPreventionCommuneAMOAMC") || ctx.isAt(null, "qualifDispPrevention");
  }

  public static PreventionCommuneAmoAmc JiBX_Facture_newinstance_1_157(
      PreventionCommuneAmoAmc target, UnmarshallingContext ctx) throws JiBXException {

    if (target == null) {
      target = new PreventionCommuneAmoAmc();
    }
    return target;
  }

  public static PreventionCommuneAmoAmc JiBX_Facture_unmarshal_1_157(
      PreventionCommuneAmoAmc target, UnmarshallingContext ctx) throws JiBXException {
    try {
      ctx.pushTrackedObject(target);

      target.JiBX_access_store_topPrevCommAmoAmc_1_0(ctx.parseElementBoolean(null,
          "topPreventionCommuneAMOAMC"));

      target.JiBX_access_store_qualifDispPrevention_1_0(ctx.parseElementText(null,
          "qualifDispPrevention", null));

      ctx.popObject();

      target.verifierStructure();

      return target;
    } catch (StructureIncorrecteException e) {
      throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
    }
  }

  public static boolean JiBX_Facture_test_1_158(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "LPP");
  }

  public static List JiBX_Facture_newinstance_1_158(List target, UnmarshallingContext ctx)
      throws JiBXException {
    if (target == null) {
      // A null list is replaced with the list from ListFactory.lppListFactory. An existing list is
      // kept, and unmarshal_1_160 appends to it.
      target = ListFactory.lppListFactory();
    }
    return target;
  }

  public static Lpp JiBX_Facture_newinstance_1_159(Lpp target, UnmarshallingContext ctx)
      throws JiBXException {
    if (target == null) {
      target = new Lpp();
    }
    return target;
  }

  /**
   * Required elements are typePrestaLPP, dateDebut, tarifLPP, nbUnites, prixUnitairePublicLPP,
   * mtTotalLPP and mtTotalTTC. The others default to null.
   */
  public static Lpp JiBX_Facture_unmarshal_1_159(Lpp target, UnmarshallingContext ctx)
      throws JiBXException {
    try {
      ctx.pushTrackedObject(target);

      target.JiBX_access_store_idLpp_1_0(ctx.parseElementText(null, "idLPP", null));

      target.JiBX_access_store_codeLpp_1_0(ctx.parseElementText(null, "codeLPP", null));

      String typePrestaLpp = ctx.parseElementText(null, "typePrestaLPP");
      target.JiBX_access_store_typePrestaLpp_1_0(typePrestaLpp == null ? null
          : TypePrestationLpp.deserializer(typePrestaLpp));

      target.JiBX_access_store_siretFabricant_1_0(ctx.parseElementText(null, "siretFabricant", null));

      target.JiBX_access_store_dateDebut_1_0(ctx.parseElementText(null, "dateDebut"));

      target.JiBX_access_store_dateFin_1_0(ctx.parseElementText(null, "dateFin", null));

      target.JiBX_access_store_tarifLpp_1_0(ctx.parseElementInt(null, "tarifLPP"));

      // nbUnites is parsed as a short, so a value outside the short range fails the parse.
      target.JiBX_access_store_nbUnites_1_0(ctx.parseElementShort(null, "nbUnites"));

      target.JiBX_access_store_prixUnitairePublicLpp_1_0(ctx.parseElementInt(null,
          "prixUnitairePublicLPP"));

      target.JiBX_access_store_mtTotalLpp_1_0(ctx.parseElementInt(null, "mtTotalLPP"));

      target.JiBX_access_store_mtTotalTtc_1_0(ctx.parseElementInt(null, "mtTotalTTC"));

      String prixUnitaireReglemente = ctx.parseElementText(null, "prixUnitaireReglemente", null);
      target.JiBX_access_store_prixUnitaireReglemente_1_0(prixUnitaireReglemente == null ? null
          : Convert.integerFromNumericString(prixUnitaireReglemente));

      ctx.popObject();

      target.verifierStructure();

      return target;
    } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
      throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
    }
  }

  /**
   * Reads every consecutive LPP element and appends one Lpp for each, keeping their order. A
   * zero-length run leaves the list unchanged. A new Lpp is always built, so entries are never
   * reused.
   */
  public static List JiBX_Facture_unmarshal_1_160(List target, UnmarshallingContext ctx)
      throws JiBXException {
    ctx.pushTrackedObject(target);

    while (ctx.isAt(null, "LPP")) {
      // The start tag is consumed here, so the Lpp body reads only child elements. The end tag is
      // then consumed before the next isAt check.
      ctx.parsePastStartTag(null, "LPP");

      Lpp tmpLpp = JiBX_Facture_unmarshal_1_159(JiBX_Facture_newinstance_1_159(null, ctx), ctx);

      ctx.parsePastCurrentEndTag(null, "LPP");

      target.add(tmpLpp);
    }
    ctx.popObject();
    return target;
  }

    /*
    * Static helpers that read and write the invoice, prestation and LPP objects as XML; each
    * unmarshal method consumes child elements in a fixed order, so a sequence change here must match
    * the order used by the matching marshal method.
    */


    public static PrestationFR JiBX_Facture_unmarshal_1_161(PrestationFR o, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(o);
            JiBX_Facture_unmarshal_1_153(o, ctx);
            // Each optional child is read only when its test method sees its start element;
            // otherwise the field is reset to null, so a reused object keeps no stale value.
            o.JiBX_access_store_etm_2_0(!(JiBX_Facture_test_1_154(ctx)) ? null : JiBX_Facture_unmarshal_1_155(JiBX_Facture_newinstance_1_155(o.JiBX_access_load_etm_2_0(), ctx), ctx));
            o.JiBX_access_store_ep_2_0(!(JiBX_EntentePrealable_test_1_141(ctx)) ? null : JiBX_EntentePrealable_unmarshal_1_141(JiBX_EntentePrealable_newinstance_1_141(o.JiBX_access_load_ep_2_0(), ctx), ctx));
            o.JiBX_access_store_filiereSoins_2_0(!(JiBX_Facture_test_1_156(ctx)) ? null : JiBX_Facture_unmarshal_1_156(JiBX_Facture_newinstance_1_156(o.JiBX_access_load_filiereSoins_2_0(), ctx), ctx));
            o.JiBX_access_store_prevCommAmoAmc_2_0(!(JiBX_Facture_test_1_157(ctx)) ? null : JiBX_Facture_unmarshal_1_157(JiBX_Facture_newinstance_1_157(o.JiBX_access_load_prevCommAmoAmc_2_0(), ctx), ctx));
            // The third argument null makes plafondCMU optional: an absent element yields null and
            // the field is stored as null instead of being converted.
            String plafondCmu = ctx.parseElementText(null, "plafondCMU", null);
            o.JiBX_access_store_plafondCMU_2_0((plafondCmu == null) ? null : Convert.integerFromNumericString(plafondCmu));
            String topGenererSupplementAt = ctx.parseElementText(null, "topGenererSupplementAT", null);
            o.JiBX_access_store_topGenererSupplementAT_2_0((topGenererSupplementAt == null) ? null : Convert.booleanFromSting(topGenererSupplementAt));
            // The executant wrapper element is optional; when it is absent the field is cleared to
            // null rather than left as it was.
            if (((IUnmarshallingContext)ctx).isAt(null, "executant")) {
                ctx.parsePastStartTag(null, "executant");
                o.JiBX_access_store_executant_2_0(JiBX_Executant_unmarshal_1_141(JiBX_Executant_newinstance_1_141(o.JiBX_access_load_executant_2_0(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "executant");
            } else {
                o.JiBX_access_store_executant_2_0((Executant)null);
            }
            // The list is read through test_1_158, newinstance_1_158 and unmarshal_1_160; these
            // three must stay consistent with marshal_1_165, which writes one LPP element per
            // entry.
            o.JiBX_access_store_listLpp_2_0(!(JiBX_Facture_test_1_158(ctx)) ? null : JiBX_Facture_unmarshal_1_160(JiBX_Facture_newinstance_1_158(o.JiBX_access_load_listLpp_2_0(), ctx), ctx));
            FormulePrestaAMC formulePresta;
            // FormulePrestaAMC is handled by its own registered unmarshaller, looked up by class
            // name; if that unmarshaller does not see its element at the current position, the
            // field is set to null.
            if (!(((IUnmarshallingContext)ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").isPresent(ctx))) formulePresta = null;
            else {
                // The existing instance is passed in, so the unmarshaller may fill it in place
                // instead of creating a new one.
                FormulePrestaAMC current = o.JiBX_access_load_formulePresta_2_0();
                formulePresta = (FormulePrestaAMC)((IUnmarshallingContext)ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").unmarshal(current, ctx);
            }
            o.JiBX_access_store_formulePresta_2_0(formulePresta);
            ctx.popObject();
            // verifierStructure runs only after popObject, so the whole prestation, including its
            // optional children, is filled in before the check; a failure becomes a JiBXException
            // below.
            o.verifierStructure();
            return o;
        } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
            throw new JiBXException(new StringBuffer("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), e);
        }
    }

    /**
     * Writes the ETM content with no wrapper tag of its own; the caller decides where it sits in
     * the element sequence.
     */
    public static void JiBX_Facture_marshal_1_161(Etm o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        ctx.element(0, "codeJustifETM", CodeJustificationETM.serializer(o.JiBX_access_load_codeJustificationETM_1_0()));
        ctx.popObject();
    }

    public static void JiBX_Facture_marshal_1_162(FiliereSoins o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        ctx.element(0, "idFiliereSoins", o.JiBX_access_load_idFiliereSoins_1_0());
        ctx.popObject();
    }

    public static void JiBX_Facture_marshal_1_163(PreventionCommuneAmoAmc o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        // The boolean is written as a numeric string by Convert; qualifDispPrevention follows only
        // when it is non-null.
        MarshallingContext object = ctx.element(0, "topPreventionCommuneAMOAMC", Convert.booleanToNumericSting(o.JiBX_access_load_topPrevCommAmoAmc_1_0()));
        if (o.JiBX_access_load_qualifDispPrevention_1_0() != null) object.element(0, "qualifDispPrevention", o.JiBX_access_load_qualifDispPrevention_1_0());
        ctx.popObject();
    }

    /**
     * Optional LPP fields are skipped when null, while typePrestaLPP, dateDebut and the amounts
     * are always written; the int and short getters are serialized as primitives, so they must
     * hold values.
     */
    public static void JiBX_Facture_marshal_1_164(Lpp o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        MarshallingContext object = ctx;
        if (o.JiBX_access_load_idLpp_1_0() != null) object = object.element(0, "idLPP", o.JiBX_access_load_idLpp_1_0());
        if (o.JiBX_access_load_codeLpp_1_0() != null) object = object.element(0, "codeLPP", o.JiBX_access_load_codeLpp_1_0());
            object = object.element(0, "typePrestaLPP", TypePrestationLpp.serializer(o.JiBX_access_load_typePrestaLpp_1_0()));
        if (o.JiBX_access_load_siretFabricant_1_0() != null) object = object.element(0, "siretFabricant", o.JiBX_access_load_siretFabricant_1_0());
            object = object.element(0, "dateDebut", o.JiBX_access_load_dateDebut_1_0());
        if (o.JiBX_access_load_dateFin_1_0() != null) object = object.element(0, "dateFin", o.JiBX_access_load_dateFin_1_0());
            object = object.element(0, "tarifLPP", Utility.serializeInt(o.JiBX_access_load_tarifLpp_1_0()));
            object = object.element(0, "nbUnites", Utility.serializeShort(o.JiBX_access_load_nbUnites_1_0()));
            object = object.element(0, "prixUnitairePublicLPP", Utility.serializeInt(o.JiBX_access_load_prixUnitairePublicLpp_1_0()));
            object = object.element(0, "mtTotalLPP", Utility.serializeInt(o.JiBX_access_load_mtTotalLpp_1_0()));
            object = object.element(0, "mtTotalTTC", Utility.serializeInt(o.JiBX_access_load_mtTotalTtc_1_0()));
        // prixUnitaireReglemente is written with its toString form, so its text format depends on
        // the stored type.
        if (o.JiBX_access_load_prixUnitaireReglemente_1_0() != null) object.element(0, "prixUnitaireReglemente", o.JiBX_access_load_prixUnitaireReglemente_1_0().toString());
        ctx.popObject();
    }

    /**
     * Every list entry is cast to Lpp; any other element type fails with ClassCastException. An
     * empty list writes nothing.
     */
    public static void JiBX_Facture_marshal_1_165(List o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        for (Iterator iter = o.iterator(); iter.hasNext();) {
            Lpp lpp = (Lpp)iter.next();
            ctx.startTag(0, "LPP");
            JiBX_Facture_marshal_1_164(lpp, ctx);
            ctx.endTag(0, "LPP");
        }
        ctx.popObject();
    }

    /**
     * Writes children in the same order that JiBX_Facture_unmarshal_1_161 reads them; null
     * children are omitted, which matches the optional reads.
     */
    public static void JiBX_Facture_marshal_1_166(PrestationFR o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        MarshallingContext object = ctx;
        JiBX_Facture_marshal_1_154(o, ctx);
        Etm etm = o.JiBX_access_load_etm_2_0();
        if (etm != null) JiBX_Facture_marshal_1_161(etm, ctx);
        EntentePrealable prealable = o.JiBX_access_load_ep_2_0();
        if (prealable != null) JiBX_EntentePrealable_marshal_1_141(prealable, ctx);
        FiliereSoins soins = o.JiBX_access_load_filiereSoins_2_0();
        if (soins != null) JiBX_Facture_marshal_1_162(soins, ctx);
        PreventionCommuneAmoAmc prevention = o.JiBX_access_load_prevCommAmoAmc_2_0();
        if (prevention != null) JiBX_Facture_marshal_1_163(prevention, ctx);
        // plafondCMU is written with Integer.toString, the reverse of integerFromNumericString on
        // read.
        if (o.JiBX_access_load_plafondCMU_2_0() != null) object = object.element(0, "plafondCMU", o.JiBX_access_load_plafondCMU_2_0().toString());
        if (o.JiBX_access_load_topGenererSupplementAT_2_0() != null) object.element(0, "topGenererSupplementAT", Convert.booleanToNumericSting(o.JiBX_access_load_topGenererSupplementAT_2_0()));
        if (o.JiBX_access_load_executant_2_0() != null) {
            Executant executant = o.JiBX_access_load_executant_2_0();
            ctx.startTag(0, "executant");
            JiBX_Executant_marshal_1_141(executant, ctx);
            ctx.endTag(0, "executant");
        }
        List listLpp = o.JiBX_access_load_listLpp_2_0();
        if (listLpp != null) JiBX_Facture_marshal_1_165(listLpp, ctx);
        if (o.JiBX_access_load_formulePresta_2_0() != null) {
            FormulePrestaAMC formulePresta = o.JiBX_access_load_formulePresta_2_0();
            ((IMarshallingContext)ctx).getMarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").marshal(formulePresta, ctx);
        }
        ctx.popObject();
    }

    public static boolean JiBX_Facture_test_1_166(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PMSS");
    }

    /**
     * Reuses the instance already on the parent when there is one, so unmarshalling fills existing
     * objects in place.
     */
    public static ParamCalculSTS JiBX_Facture_newinstance_1_166(ParamCalculSTS value, UnmarshallingContext ctx) throws JiBXException {
        if (value == null) {
            value = new ParamCalculSTS();
        }
        return value;
    }

    public static ParamCalculSTS JiBX_Facture_unmarshal_1_166(ParamCalculSTS o, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(o);
            // PMSS is mandatory once the test has seen it; parseElementInt fails on non-numeric
            // text.
            o.JiBX_access_store_PMSS_1_0(ctx.parseElementInt(null, "PMSS"));
            ctx.popObject();
            o.verifierStructure();
            return o;
        } catch (StructureIncorrecteException e) {
            throw new JiBXException(new StringBuffer("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), e);
        }
    }

    public static IdentFacture JiBX_Facture_newinstance_1_167(IdentFacture value, UnmarshallingContext ctx) throws JiBXException {
        if (value == null) {
            value = new IdentFacture();
        }
        return value;
    }

    public static IdentFacture JiBX_Facture_unmarshal_1_167(IdentFacture o, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(o);
            // dateFacture and numFacture are both required, in this order, and kept as raw text.
            o.JiBX_access_store_dateFse_1_0(ctx.parseElementText(null, "dateFacture"));
            o.JiBX_access_store_numFse_1_0(ctx.parseElementText(null, "numFacture"));
            ctx.popObject();
            o.verifierStructure();
            return o;
        } catch (StructureIncorrecteException e) {
            throw new JiBXException(new StringBuffer("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), e);
        }
    }

    /**
     * No verifierStructure call here, unlike the nested objects; only forbidden enum values are
     * caught and wrapped.
     */
    public static FactureDto JiBX_Facture_unmarshal_1_168(FactureDto o, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(o);
            // modeSecur is required, so the null branch only applies if the parser returns null
            // text.
            String modeSecur = ctx.parseElementText(null, "modeSecur");
            o.JiBX_access_store_modeSecur_1_0((modeSecur == null) ? null : ModeSecurisation.deserializer(modeSecur));
            String topFactAmo = ctx.parseElementText(null, "topFactAMO", null);
            o.JiBX_access_store_factAmo_1_0((topFactAmo == null) ? null : Convert.booleanFromSting(topFactAmo));
            // The three top flags use parseElementBoolean, while the optional flags go through
            // Convert.booleanFromSting; on output all of them are written with
            // booleanToNumericSting.
            o.JiBX_access_store_tpAmo_1_0(ctx.parseElementBoolean(null, "topTpAMO"));
            o.JiBX_access_store_factAmc_1_0(ctx.parseElementBoolean(null, "topFactAMC"));
            o.JiBX_access_store_tpAmc_1_0(ctx.parseElementBoolean(null, "topTpAMC"));
            String topTpCoordonne = ctx.parseElementText(null, "topTpCoordonne", null);
            o.JiBX_access_store_topTpCoordonne_1_0((topTpCoordonne == null) ? null : Convert.booleanFromSting(topTpCoordonne));
            String topForcageAt = ctx.parseElementText(null, "topForcageAT", null);
            o.JiBX_access_store_topForcageAT_1_0((topForcageAt == null) ? null : Convert.booleanFromSting(topForcageAt));
            o.JiBX_access_store_dateRefAmc_1_0(ctx.parseElementText(null, "dateRefAMC", null));
            // ParamCalculSTS is present only when the next element is PMSS; otherwise the field is
            // stored as null.
            ParamCalculSTS paramCalcSts = !(JiBX_Facture_test_1_166(ctx)) ? null : JiBX_Facture_unmarshal_1_166(JiBX_Facture_newinstance_1_166(o.JiBX_access_load_paramCalcSTS_1_0(), ctx), ctx);
            o.JiBX_access_store_paramCalcSTS_1_0(paramCalcSts);
            // IdentFacture is required and is always unmarshalled, reusing the existing instance
            // when there is one.
            IdentFacture identFse = JiBX_Facture_unmarshal_1_167(JiBX_Facture_newinstance_1_167(o.JiBX_access_load_identFse_1_0(), ctx), ctx);
            o.JiBX_access_store_identFse_1_0(identFse);
            String typeFluxCree = ctx.parseElementText(null, "typeFluxCree", null);
            o.JiBX_access_store_typeFluxFormatage_1_0((typeFluxCree == null) ? null : TypeFluxFormatage.deserializer(typeFluxCree));
            ctx.popObject();
            return o;
        } catch (ValeurChampInterditeException e) {
            throw new JiBXException(new StringBuffer("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), e);
        }
    }

    public static void JiBX_Facture_marshal_1_168(ParamCalculSTS o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        ctx.element(0, "PMSS", Utility.serializeInt(o.JiBX_access_load_PMSS_1_0()));
        ctx.popObject();
    }

    public static void JiBX_Facture_marshal_1_169(IdentFacture o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        ctx.element(0, "dateFacture", o.JiBX_access_load_dateFse_1_0())
           .element(0, "numFacture", o.JiBX_access_load_numFse_1_0());
        ctx.popObject();
    }

    /**
     * The output order matches JiBX_Facture_unmarshal_1_168; modeSecur and the three tp/fact
     * AMC/AMO flags are always written, so those getters must not be null.
     */
    public static void JiBX_Facture_marshal_1_170(FactureDto o, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(o);
        MarshallingContext object = ctx.element(0, "modeSecur", ModeSecurisation.serializer(o.JiBX_access_load_modeSecur_1_0()));
        if (o.JiBX_access_load_factAmo_1_0() != null) object = object.element(0, "topFactAMO", Convert.booleanToNumericSting(o.JiBX_access_load_factAmo_1_0()));
            object = object.element(0, "topTpAMO", Convert.booleanToNumericSting(o.JiBX_access_load_tpAmo_1_0()));
            object = object.element(0, "topFactAMC", Convert.booleanToNumericSting(o.JiBX_access_load_factAmc_1_0()));
            object = object.element(0, "topTpAMC", Convert.booleanToNumericSting(o.JiBX_access_load_tpAmc_1_0()));
        if (o.JiBX_access_load_topTpCoordonne_1_0() != null) object = object.element(0, "topTpCoordonne", Convert.booleanToNumericSting(o.JiBX_access_load_topTpCoordonne_1_0()));
        if (o.JiBX_access_load_topForcageAT_1_0() != null) object = object.element(0, "topForcageAT", Convert.booleanToNumericSting(o.JiBX_access_load_topForcageAT_1_0()));
        if (o.JiBX_access_load_dateRefAmc_1_0() != null) object = object.element(0, "dateRefAMC", o.JiBX_access_load_dateRefAmc_1_0());
        ParamCalculSTS paramCalcSts = o.JiBX_access_load_paramCalcSTS_1_0();
        if (paramCalcSts != null) JiBX_Facture_marshal_1_168(paramCalcSts, ctx);
            // identFse is written without a null check, so a FactureDto without it cannot be
            // marshalled.
            JiBX_Facture_marshal_1_169(o.JiBX_access_load_identFse_1_0(), ctx);
        if (o.JiBX_access_load_typeFluxFormatage_1_0() != null) object.element(0, "typeFluxCree", TypeFluxFormatage.serializer(o.JiBX_access_load_typeFluxFormatage_1_0()));
        ctx.popObject();
    }

    public static FactureFR JiBX_Facture_newinstance_1_170(FactureFR value, UnmarshallingContext ctx) throws JiBXException {
        if (value == null) {
            value = new FactureFR();
        }
        return value;
    }

    /**
     * Reads only numSituation as a byte, so values outside the byte range are rejected by the
     * parser; no structure check is done.
     */
    public static IdentFacture JiBX_Facture_unmarshal_1_171(IdentFacture o, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(o);
        o.JiBX_access_store_numSituation_1_0(ctx.parseElementByte(null, "numSituation"));
        ctx.popObject();
        return o;
    }

    public static IdentPs JiBX_Facture_newinstance_1_171(IdentPs value, UnmarshallingContext ctx) throws JiBXException {
        if (value == null) {
            value = new IdentPs();
        }
        return value;
    }

    public static IdentPs JiBX_Facture_unmarshal_1_172(IdentPs o, UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(o);
            // Every element up to condExercice is required and read in this exact order; only RPPS
            // is optional.
            o.JiBX_access_store_numIdentFactTitulaire_1_0(ctx.parseElementText(null, "numIdentFact"));
            o.JiBX_access_store_nomTitulaire_1_0(ctx.parseElementText(null, "nom"));
            o.JiBX_access_store_prenomTitulaire_1_0(ctx.parseElementText(null, "prenom"));
            String codeConv = ctx.parseElementText(null, "codeConv");
            // Enum codes go through their deserializers, which may raise
            // ValeurChampInterditeException; that exception is wrapped below with the parser
            // position.
            o.JiBX_access_store_codeConventionnel_1_0((codeConv == null) ? null : CodeConventionnel.deserializer(codeConv));
            o.JiBX_access_store_specialite_1_0(ctx.parseElementText(null, "spec"));
            o.JiBX_access_store_zoneTarifaire_1_0(ctx.parseElementText(null, "zoneTarif"));
            String zoneIk = ctx.parseElementText(null, "zoneIK");
            o.JiBX_access_store_zoneIk_1_0((zoneIk == null) ? null : CodeZoneIk.deserializer(zoneIk));
            String agr1 = ctx.parseElementText(null, "agr1");
            o.JiBX_access_store_agrement1_1_0((agr1 == null) ? null : CodeAgrement.deserializer(agr1));
            String agr2 = ctx.parseElementText(null, "agr2");
            o.JiBX_access_store_agrement2_1_0((agr2 == null) ? null : CodeAgrement.deserializer(agr2));
            String agr3 = ctx.parseElementText(null, "agr3");
            o.JiBX_access_store_agrement3_1_0((agr3 == null) ? null : CodeAgrement.deserializer(agr3));
            String condExercice = ctx.parseElementText(null, "condExercice");
            o.JiBX_access_store_condExercice_1_0((condExercice == null) ? null : ConditionExercice.deserializer(condExercice));
            o.JiBX_access_store_rppsTitulaire_1_0(ctx.parseElementText(null, "RPPS", null));
            ctx.popObject();
            o.verifierStructure();
            return o;
        } catch (ValeurChampInterditeException | StructureIncorrecteException e) {
            throw new JiBXException(new StringBuffer("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), e);
        }
    }

    /**
     * An identification structure counts as present when the next element is any one of its three
     * fields, so a block that starts with a later field is still recognized.
     */
    public static boolean JiBX_Facture_test_1_172(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "typeIdentStruct") || ctx.isAt(null, "numIdentStruct") || ctx.isAt(null, "nomStruct");
    }

    public static IdentStruct JiBX_Facture_newinstance_1_172(IdentStruct value, UnmarshallingContext ctx) throws JiBXException {
        if (value == null) {
            value = new IdentStruct();
        }
        return value;
    }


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

    /*
    * Static JiBX marshalling, unmarshalling and instance-creation helpers for the facture and
    * prescription structures.
    */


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

    /*
    * Static JiBX binding helpers that read and write the ADR criteria DTOs. Each unmarshal method
    * fills the target it is given and returns it, and each marshal method writes one element per
    * field in a fixed order. That order has to match the element sequence of the bound XML.
    */


    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static InfoPrestation JiBX_InfoPresta_unmarshal_1_205(InfoPrestation target,
            UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            // Elements are read strictly in the order below, since each parse call expects the
            // named element at the current position. Calls given a null default are optional and
            // yield null when absent. Calls without a default fail if the element is missing.
            String originePresta = ctx.parseElementText(null, "originePresta");
            target.JiBX_access_store_originePresta_1_0(originePresta == null ? null
                    : OriginePrestation.deserializer(originePresta));
            // A required text element is stored as given. No date format is checked at this point.
            target.JiBX_access_store_dateExec_1_0(ctx.parseElementText(null, "dateExec"));
            // topDomicile is stored through the lieuExec accessor as a boolean. The element is
            // required here.
            target.JiBX_access_store_lieuExec_1_0(ctx.parseElementBoolean(null, "topDomicile"));
            target.JiBX_access_store_codePresta_1_0(ctx.parseElementText(null, "codePresta"));
            String complPresta = ctx.parseElementText(null, "complPresta", null);
            target.JiBX_access_store_complPresta_1_0(
                    complPresta == null ? null
                    : ComplementPrestation.deserializer(complPresta));
            target.JiBX_access_store_mtHono_1_0(ctx.parseElementInt(null, "montantHonoraires"));
            String qualifDepense = ctx.parseElementText(null, "qualifDepense", null);
            target.JiBX_access_store_qualDep_1_0(qualifDepense == null ? null
                    : QualificatifDepense.deserializer(qualifDepense));
            // Optional numeric elements become Integer only when present. Non-numeric text throws
            // NumberFormatException, which the catch below does not wrap.
            String coeff = ctx.parseElementText(null, "coeff", null);
            target.JiBX_access_store_coeff_1_0(
                    coeff == null ? null
                    : new Integer(coeff));
            String quantite = ctx.parseElementText(null, "quantite", null);
            target.JiBX_access_store_quantite_1_0(
                    quantite == null ? null
                    : new Integer(quantite));
            String prixUnit = ctx.parseElementText(null, "prixUnit");
            target.JiBX_access_store_prixUnit_1_0(
                    prixUnit == null ? null
                    : new Integer(prixUnit));
            String taux = ctx.parseElementText(null, "tauxRemboursementAMO", null);
            target.JiBX_access_store_taux_1_0(
                    taux == null ? null
                    : new Integer(taux));
            String mtRembAmo = ctx.parseElementText(null, "montantRemboursementAMO", null);
            target.JiBX_access_store_mtRembAmo_1_0(
                    mtRembAmo == null ? null
                    : new Integer(mtRembAmo));
            String mtTheoAmc = ctx.parseElementText(null, "montantRemboursementAMC", null);
            target.JiBX_access_store_mtTheoAmc_1_0(
                    mtTheoAmc == null ? null
                    : new Integer(mtTheoAmc));
            String typePresta = ctx.parseElementText(null, "typePresta", null);
            target.JiBX_access_store_typePresta_1_0(
                    typePresta == null ? null
                    : TypePrestation.deserializer(typePresta));
            String typeNomenclature = ctx.parseElementText(null, "typeNomenclature", null);
            target.JiBX_access_store_typeNomenclature_1_0(
                    typeNomenclature == null ? null
                    : TypeNomenclature.deserializer(typeNomenclature));
            String groupeFoncGen = ctx.parseElementText(null, "groupeFonctionnelGeneral", null);
            target.JiBX_access_store_groupeFoncGen_1_0(
                    groupeFoncGen == null ? null
                    : GroupeFonctionnelGeneral.deserializer(groupeFoncGen));
            String groupeFoncDet = ctx.parseElementText(null, "groupeFonctionnelDetaille", null);
            target.JiBX_access_store_groupeFoncDet_1_0(
                    groupeFoncDet == null ? null
                    : GroupeFonctionnelDetaille.deserializer(groupeFoncDet));
            String topForcageAttribut = ctx.parseElementText(null, "topForcageAttribut", null);
            // Flags go through Convert.booleanFromSting only when present, so an absent flag stays
            // null rather than false.
            target.JiBX_access_store_topForcageAttribut_1_0(
                    topForcageAttribut == null ? null
                    : Convert.booleanFromSting(topForcageAttribut));
            String topForcagePlafond = ctx.parseElementText(null, "topForcagePlafond", null);
            target.JiBX_access_store_topForcagePlafond_1_0(
                    topForcagePlafond == null ? null
                    : Convert.booleanFromSting(topForcagePlafond));
            // The tracked object is popped before verification. A failed check is therefore
            // reported with the parser position just after the last element read.
            ctx.popObject();
            
            // Structural verification runs only after every field is set, so rules that span
            // several fields see the complete object.
            target.verifierStructure();
            return target;
        }
        catch (ValeurChampInterditeException  | StructureIncorrecteException e) {
            // Validation exceptions from the DTO are wrapped with the parser position, so callers
            // only handle JiBXException.
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static Lpp JiBX_Lpp_unmarshal_1_205(Lpp target,
            UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            target.JiBX_access_store_idLpp_1_0(ctx.parseElementText(null, "idLPP", null));
            target.JiBX_access_store_codeLpp_1_0(ctx.parseElementText(null, "codeLPP", null));
            String typePrestaLpp = ctx.parseElementText(null, "typePrestaLPP");
            target.JiBX_access_store_typePrestaLpp_1_0(typePrestaLpp == null ? null
                    : TypePrestationLpp.deserializer(typePrestaLpp));
            target.JiBX_access_store_siretFabricant_1_0(ctx.parseElementText(null, "siretFabricant", null));
            // dateDebut is required while dateFin is optional, so an open-ended period has a null
            // end date.
            target.JiBX_access_store_dateDebut_1_0(ctx.parseElementText(null, "dateDebut"));
            target.JiBX_access_store_dateFin_1_0(ctx.parseElementText(null, "dateFin", null));
            target.JiBX_access_store_tarifLpp_1_0(ctx.parseElementInt(null, "tarifLPP"));
            // nbUnites is parsed as a short. A value outside the short range makes the parse fail.
            target.JiBX_access_store_nbUnites_1_0(ctx.parseElementShort(null, "nbUnites"));
            target.JiBX_access_store_prixUnitairePublicLpp_1_0(ctx.parseElementInt(null, "prixUnitairePublicLPP"));
            target.JiBX_access_store_mtTotalLpp_1_0(ctx.parseElementInt(null, "mtTotalLPP"));
            target.JiBX_access_store_mtTotalTtc_1_0(ctx.parseElementInt(null, "mtTotalTTC"));
            String prixUnitaireReglemente = ctx.parseElementText(null, "prixUnitaireReglemente", null);
            target.JiBX_access_store_prixUnitaireReglemente_1_0(
                    prixUnitaireReglemente == null ? null
                    : new Integer(prixUnitaireReglemente));
            ctx.popObject();
            
            target.verifierStructure();
            return target;
        }
        catch (ValeurChampInterditeException  | StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static NatureAssuranceAT JiBX_NatureAssurance_unmarshal_1_205(NatureAssuranceAT target,
            UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            target.JiBX_access_store_orgaAt_2_0(ctx.parseElementText(null, "orgaAT"));
            target.JiBX_access_store_dateAt_2_0(ctx.parseElementText(null, "dateAT"));
            target.JiBX_access_store_numAt_2_0(ctx.parseElementText(null, "numAT", null));
            String pecArmateur = ctx.parseElementText(null, "topPECArmateur", null);
            target.JiBX_access_store_pecArmateur_2_0(pecArmateur == null ? null
                    : Convert.booleanFromSting(pecArmateur));
            target.JiBX_access_store_topPresentationFAT_2_0(ctx.parseElementBoolean(null, "topPresentationFAT"));
            target.JiBX_access_store_topPresenceOrgaATSupportHorsCV_2_0(ctx.parseElementBoolean(null, "topPresenceOrgaATSupportHorsCV"));
            String mtAPIAS = ctx.parseElementText(null, "mtAPIAS", null);
            target.JiBX_access_store_mtAPIAS_2_0(
                    mtAPIAS == null ? null
                    : new Integer(mtAPIAS));
            ctx.popObject();
            
            target.verifierStructure();
            return target;
        }
        catch (ValeurChampInterditeException  | StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static NatureAssuranceSMG JiBX_NatureAssurance_unmarshal_1_206(NatureAssuranceSMG target,
            UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            String totalPEC = ctx.parseElementText(null, "totalPEC", null);
            target.JiBX_access_store_mtTotalPEC_2_0(
                    totalPEC == null ? null
                    : new Integer(totalPEC));
            ctx.popObject();
            
            target.verifierStructure();
            return target;
        }
        catch (StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static Pec JiBX_PEC_unmarshal_1_206(Pec target,
            UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            target.JiBX_access_store_reference_1_0(ctx.parseElementText(null, "refPEC"));
            String montantAVentiler = ctx.parseElementText(null, "montantPECAVentiler", null);
            target.JiBX_access_store_montantAVentiler_1_0(
                    montantAVentiler == null ? null
                    : new Integer(montantAVentiler));
            ctx.popObject();
            
            target.verifierStructure();
            return target;
        }
        catch (StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }

    public static void JiBX_PossibiliteDREAnnulation_marshal_1_206(PossibiliteDreAnnulation src, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(src);
        // The flag is written as a numeric string through Convert.booleanToNumericSting, not as
        // true or false.
        ctx.element(0, "topPossibiliteDREAnnulation", Convert.booleanToNumericSting(src.JiBX_access_load_topPossibiliteDREAnnulation_1_0()));
        ctx.popObject();
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static Prestation JiBX_Prestation_unmarshal_1_206(Prestation target,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(target);
        target.JiBX_access_store_idPrestation_1_0(ctx.parseElementText(null, "idPrestation", null));
        // The infoPresta child is unmarshalled in place, and its own structural check runs before
        // the result is stored on the prestation. This method itself has no try block because it
        // calls no verification.
        target.JiBX_access_store_infoPresta_1_0(JiBX_InfoPresta_unmarshal_1_205(JiBX_Facture_newinstance_1_152(target.JiBX_access_load_infoPresta_1_0(), ctx), ctx));
        ctx.popObject();
        return target;
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static List JiBX_Prestation_unmarshal_1_207(List target,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(target);
        // Reads consecutive LPP elements until the next element is something else. Zero LPP
        // elements leave the list unchanged. Each element is appended, so duplicates are kept in
        // document order.
        while(true) {
            if (((IUnmarshallingContext)ctx).isAt(null, "LPP")) {
                ctx.parsePastStartTag(null, "LPP");
                // A fresh Lpp is built for each element by passing null instead of an existing
                // instance. Lpp.verifierStructure runs on each one, and a failure there surfaces
                // as a JiBXException.
                Lpp lpp = JiBX_Lpp_unmarshal_1_205(JiBX_Facture_newinstance_1_159(null, ctx), ctx);
                ctx.parsePastCurrentEndTag(null, "LPP");
                target.add(lpp);
            } else {
                break;
            }
        }
        ctx.popObject();
        return target;
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static PrestationFR JiBX_Prestation_unmarshal_1_208(PrestationFR target,
            UnmarshallingContext ctx) throws JiBXException {
        try {
            ctx.pushTrackedObject(target);
            // The common Prestation fields (idPrestation, infoPresta) are read first through the
            // parent unmarshaller, which pushes and pops its own tracked object. The FR-specific
            // elements are then expected right after them in the input.
            JiBX_Prestation_unmarshal_1_206(target, ctx);
            // Each optional sub-structure is parsed only when its test method reports the element
            // at the current position. Otherwise the field is set to null, so any value already on
            // the target is cleared.
            target.JiBX_access_store_etm_2_0(!JiBX_Facture_test_1_154(ctx) ? null :
                JiBX_Facture_unmarshal_1_155(JiBX_Facture_newinstance_1_155(target.JiBX_access_load_etm_2_0(), ctx), ctx));
            target.JiBX_access_store_ep_2_0(!JiBX_EntentePrealable_test_1_141(ctx) ? null :
                JiBX_EntentePrealable_unmarshal_1_141(JiBX_EntentePrealable_newinstance_1_141(target.JiBX_access_load_ep_2_0(), ctx), ctx));
            target.JiBX_access_store_filiereSoins_2_0(!JiBX_Facture_test_1_156(ctx) ? null :
                JiBX_Facture_unmarshal_1_156(JiBX_Facture_newinstance_1_156(target.JiBX_access_load_filiereSoins_2_0(), ctx), ctx));
            target.JiBX_access_store_prevCommAmoAmc_2_0(!JiBX_Facture_test_1_157(ctx) ? null :
                JiBX_Facture_unmarshal_1_157(JiBX_Facture_newinstance_1_157(target.JiBX_access_load_prevCommAmoAmc_2_0(), ctx), ctx));
            String plafondCMU = ctx.parseElementText(null, "plafondCMU", null);
            target.JiBX_access_store_plafondCMU_2_0(plafondCMU == null ? null :
                new Integer(plafondCMU));
            String topGenererSupplementAT = ctx.parseElementText(null, "topGenererSupplementAT", null);
            target.JiBX_access_store_topGenererSupplementAT_2_0(topGenererSupplementAT == null ? null :
                Convert.booleanFromSting(topGenererSupplementAT));
            // The executant element is optional. When it is absent the field is set to a null
            // Executant rather than kept, so a reused target does not carry over a previous
            // executant.
            if (((IUnmarshallingContext)ctx).isAt(null, "executant")) {
                ctx.parsePastStartTag(null, "executant");
                target.JiBX_access_store_executant_2_0(JiBX_Executant_unmarshal_1_141(JiBX_Executant_newinstance_1_141(target.JiBX_access_load_executant_2_0(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "executant");
            } else {
                target.JiBX_access_store_executant_2_0((Executant)null);
            }
            target.JiBX_access_store_listLpp_2_0(!JiBX_Facture_test_1_158(ctx) ? null :
                JiBX_Prestation_unmarshal_1_207(JiBX_Facture_newinstance_1_158(target.JiBX_access_load_listLpp_2_0(), ctx), ctx));
            // The FormulePrestaAMC unmarshaller is looked up by class name in the binding.
            // Renaming or moving that class without updating the binding breaks this lookup at
            // runtime. If no formula element is present, the field is set to null, not left at its
            // previous value.
            FormulePrestaAMC formulePresta = !((IUnmarshallingContext)ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").isPresent(ctx) ? null :
                (FormulePrestaAMC)((IUnmarshallingContext)ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").unmarshal(target.JiBX_access_load_formulePresta_2_0(), ctx);
            target.JiBX_access_store_formulePresta_2_0(formulePresta);
            ctx.popObject();
            
            target.verifierStructure();
            return target;
        }
        catch (ValeurChampInterditeException  | StructureIncorrecteException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public static TotalFacture JiBX_TotalFacture_unmarshal_1_209(TotalFacture target,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(target);
        // Totals are read in fixed order. The first four are required and the last two optional.
        // No structural check is run on this object.
        target.JiBX_access_store_nbPresta_1_0(ctx.parseElementShort(null, "nbPresta"));
        target.JiBX_access_store_totalFacture_1_0(ctx.parseElementInt(null, "totalFacture"));
        target.JiBX_access_store_totalRemboursableAmo_1_0(ctx.parseElementInt(null, "totalRemboursableAmo"));
        target.JiBX_access_store_totalParticipationAssure_1_0(ctx.parseElementInt(null, "totalParticipationAssure"));
        String totalTheoriqueRemboursableAmc = ctx.parseElementText(null, "totalTheoriqueRemboursableAmc", null);
        target.JiBX_access_store_totalTheoriqueRemboursableAmc_1_0(totalTheoriqueRemboursableAmc == null ? null :
            new Integer(totalTheoriqueRemboursableAmc));
        String totalRemboursableAmc = ctx.parseElementText(null, "totalRemboursableAmc", null);
        target.JiBX_access_store_totalRemboursableAmc_1_0(totalRemboursableAmc == null ? null :
            new Integer(totalRemboursableAmc));
        ctx.popObject();
        return target;
    }

    public static void JiBX_HTTPResponse_marshal_1_209(ParamEmetDto object, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(object);
        // These four elements are always written, even when the loaded value is null. It is left
        // to the marshalling context to handle null text.
        ctx.element(0, "typeEmet", TypeEmetteur.serializer(object.JiBX_access_load_typeEmet_1_0()))
        .element(0, "numEmet", object.JiBX_access_load_numEmet_1_0())
        .element(0, "mailFact", object.JiBX_access_load_balFact_1_0())
        .element(0, "urlSMTP", object.JiBX_access_load_smtpUrl_1_0());
        // The port is written only when set, using its decimal toString form.
        if (object.JiBX_access_load_smtpPort_1_0() != null) {
            ctx.element(0, "portSMTP", object.JiBX_access_load_smtpPort_1_0().toString());
        }
        // sslSMTP is emitted only when true. A false value produces no element, so readers must
        // treat absence as false.
        final boolean sslSmtp = object.JiBX_access_load_smtpSSL_1_0();
        if(sslSmtp == true) {
            ctx.element(0, "sslSMTP", Convert.booleanToNumericSting(sslSmtp));
        }
        // authSMTP is always written, unlike sslSMTP.
        ctx.element(0, "authSMTP", Convert.booleanToNumericSting(object.JiBX_access_load_smtpAuth_1_0()));
        // Credentials are written only when set. When present, they appear in the output as plain
        // text.
        if (object.JiBX_access_load_smtpLogin_1_0() != null) {
            ctx.element(0, "loginSMTP", object.JiBX_access_load_smtpLogin_1_0());
        }
        if (object.JiBX_access_load_smtpPass_1_0() != null) {
            ctx.element(0, "passSMTP", object.JiBX_access_load_smtpPass_1_0());
        }
        ctx.element(0, "urlPOP3", object.JiBX_access_load_pop3Url_1_0());
        if (object.JiBX_access_load_pop3Port_1_0() != null) {
            ctx.element(0, "portPOP3", object.JiBX_access_load_pop3Port_1_0().toString());
        }
        // The POP3 login and password are written unconditionally, unlike the SMTP credentials.
        ctx.element(0, "loginPOP3", object.JiBX_access_load_pop3Login_1_0())
        .element(0, "passPOP3", object.JiBX_access_load_pop3Pass_1_0())
        .element(0, "topCompression", Convert.booleanToNumericSting(object.JiBX_access_load_compression_1_0()))
        .element(0, "topChiffrement", Convert.booleanToNumericSting(object.JiBX_access_load_chiffrement_1_0()));
        ctx.popObject();
    }

    public static void JiBX_HTTPResponse_marshal_1_210(ParamEmetDto object, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(object);
        // The single flag is always written as a numeric string.
        ctx.element(0, "topSupprimerNonSV",
                Convert.booleanToNumericSting(object.JiBX_access_load_supprimerNonSV_1_0()));
        ctx.popObject();
    }

    public static void JiBX_HTTPResponse_marshal_1_211(ParamEmetDto object, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(object);
        // modeFonc is always written. Every OCT element after it is emitted only when its value is
        // non-null.
        ctx.element(0, "modeFonc", ModeFonctionnement.serializer(object.JiBX_access_load_modeFonc_1_0()));
        if (object.JiBX_access_load_octNumDest_1_0() != null) {
            ctx.element(0, "numOCT", object.JiBX_access_load_octNumDest_1_0());
        }
        if (object.JiBX_access_load_octTypeDest_1_0() != null) {
            ctx.element(0, "typeDestOCT", object.JiBX_access_load_octTypeDest_1_0());
        }
        if (object.JiBX_access_load_octAppli_1_0() != null) {
            ctx.element(0, "appliOCT", object.JiBX_access_load_octAppli_1_0());
        }
        if (object.JiBX_access_load_octBalFact_1_0() != null) {
            ctx.element(0, "balOCT", object.JiBX_access_load_octBalFact_1_0());
        }
        if (object.JiBX_access_load_octFseEnrichie_1_0() != null) {
            // The boolean is written only when it is non-null, so a null value is never passed to
            // the converter.
            ctx.element(0, "topFSEEnrichieOCT",
                    Convert.booleanToNumericSting(object.JiBX_access_load_octFseEnrichie_1_0()));
        }
        ctx.popObject();
    }

    public static void JiBX_HTTPResponse_marshal_1_212(ParamScorDto object, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(object);
        // Mode, ARL destination type and region are always serialized, in this order, through
        // their enum serializers.
        ctx.element(0, "modeSCOR", ModeActivationSCOR.serializer(object.JiBX_access_load_mode_1_0()))
        .element(0, "typeDestinaireARLSCOR",
                TypeDestinataireArlSCOR.serializer(object.JiBX_access_load_typeDestArl_1_0()))
        .element(0, "codeRegionSCOR", CodeRegion2016.serializer(object.JiBX_access_load_codeRegion_1_0()));
        // Size limits are optional and are written as decimal strings only when set.
        if (object.JiBX_access_load_tailleMaxPdf_1_0() != null) {
            ctx.element(0, "tailleMaxPDFSCOR", object.JiBX_access_load_tailleMaxPdf_1_0().toString());
        }
        if (object.JiBX_access_load_tailleMaxLot_1_0() != null) {
            ctx.element(0, "tailleMaxLotSCOR", object.JiBX_access_load_tailleMaxLot_1_0().toString());
        }
        ctx.popObject();
    }

    /*
    * JiBX bind-time generated munge for field/interface access by run-time code.
    */

    /**
     * Writes a ParamPsDto's child elements in a fixed order: numIdentFact, codeSpec, the first
     * part of paramEmet, the two STS flags, the second part of paramEmet, then the optional
     * fields, the third part of paramEmet and paramScor. The caller opens and closes the enclosing
     * tag.
     */
    public static void JiBX_HTTPResponse_marshal_1_213(ParamPsDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "numIdentFact", instance.JiBX_access_load_idFact_1_0());
        mctx = mctx.element(0, "codeSpec", instance.JiBX_access_load_codeSpec_1_0());
        // paramEmet is written in three separate pieces, spread between the ParamPsDto's own
        // elements. Changing the order of these calls changes the element order in the output
        // document.
        JiBX_HTTPResponse_marshal_1_209(instance.JiBX_access_load_paramEmet_1_0(), ctx);
        // Boolean flags are written as numeric strings through Convert.booleanToNumericSting, not
        // as "true"/"false". These two flags are written with no null check.
        mctx = mctx.element(0, "topAffichDiagSTS", Convert.booleanToNumericSting(instance.JiBX_access_load_stsAffichDiag_1_0()));
        mctx = mctx.element(0, "topDesactivSTS", Convert.booleanToNumericSting(instance.JiBX_access_load_topDesactivSts_1_0()));
        JiBX_HTTPResponse_marshal_1_210(instance.JiBX_access_load_paramEmet_1_0(), ctx);
        // The value is written only when it is non-null. A null leaves the element out entirely
        // instead of writing an empty one. In these branches the returned context is not
        // reassigned to mctx.
        if (instance.JiBX_access_load_nbMaxFseParLot_1_0() != null)
            mctx.element(0, "nbMaxFseParLot", instance.JiBX_access_load_nbMaxFseParLot_1_0().toString());
        if (instance.JiBX_access_load_topAdr_1_0() != null)
            mctx.element(0, "topADR", Convert.booleanToNumericSting(instance.JiBX_access_load_topAdr_1_0()));
        if (instance.JiBX_access_load_topMajSilencieuseConventions_1_0() != null)
            mctx.element(0, "topMajSilencieuseConventions", Convert.booleanToNumericSting(instance.JiBX_access_load_topMajSilencieuseConventions_1_0()));
        JiBX_HTTPResponse_marshal_1_211(instance.JiBX_access_load_paramEmet_1_0(), ctx);
        // paramScor is optional. A null value writes nothing, and a non-null value is written by
        // the marshal_1_212 method.
        ParamScorDto new_val = instance.JiBX_access_load_paramScor_1_0();
        if (new_val != null)
            JiBX_HTTPResponse_marshal_1_212(new_val, ctx);
        // Every method pops the object it pushed at entry, so the context's object stack stays
        // balanced. Any early return added between the push and the pop would break that balance.
        mctx.popObject();
    }
    
    /**
     * Writes the six OrgaDestDto fields as required elements, in this order, with no null checks.
     */
    public static void JiBX_HTTPResponse_marshal_1_214(OrgaDestDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "regime", instance.JiBX_access_load_grandRegime_1_0());
        mctx = mctx.element(0, "caisseGest", instance.JiBX_access_load_caisseGestion_1_0());
        mctx = mctx.element(0, "centreGest", instance.JiBX_access_load_centreGestion_1_0());
        mctx = mctx.element(0, "libelle", instance.JiBX_access_load_libelle_1_0());
        mctx = mctx.element(0, "numOrgaDest", instance.JiBX_access_load_orgaDest_1_0());
        mctx = mctx.element(0, "centreInfo", instance.JiBX_access_load_centreInfo_1_0());
        mctx.popObject();
    }
    
    /**
     * Writes a Table1ForcageDto. codePresta, libelle, typePresta, topCodageAffine, taux and
     * tauxCRPCEN are always written. dtFinVal, typeNomenclature and the two functional-group
     * elements are written only when non-null.
     */
    public static void JiBX_HTTPResponse_marshal_1_215(Table1ForcageDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "codePresta", instance.JiBX_access_load_codePresta_1_0());
        mctx = mctx.element(0, "libelle", instance.JiBX_access_load_libelle_1_0());
        if (instance.JiBX_access_load_dtFinVal_1_0() != null)
            mctx.element(0, "dtFinVal", instance.JiBX_access_load_dtFinVal_1_0());
        // Enum values go through each enum's static serializer. typePresta is written
        // unconditionally, unlike the other enum fields.
        mctx = mctx.element(0, "typePresta", TypePrestation.serializer(instance.JiBX_access_load_typePresta_1_0()));
        if (instance.JiBX_access_load_typeNomenclature_1_0() != null)
            mctx.element(0, "typeNomenclature", TypeNomenclature.serializer(instance.JiBX_access_load_typeNomenclature_1_0()));
        if (instance.JiBX_access_load_groupeFoncGen_1_0() != null)
            mctx.element(0, "groupeFonctionnelGeneral", GroupeFonctionnelGeneral.serializer(instance.JiBX_access_load_groupeFoncGen_1_0()));
        if (instance.JiBX_access_load_groupeFoncDetail_1_0() != null)
            mctx.element(0, "groupeFonctionnelDetaille", GroupeFonctionnelDetaille.serializer(instance.JiBX_access_load_groupeFoncDetail_1_0()));
        mctx = mctx.element(0, "topCodageAffine", Convert.booleanToNumericSting(instance.JiBX_access_load_topCodageAffine_1_0()));
        // taux and tauxCRPCEN are read as primitive ints and serialized through
        // Utility.serializeInt, so they can never be absent.
        mctx = mctx.element(0, "taux", org.jibx.runtime.Utility.serializeInt(instance.JiBX_access_load_taux_1_0()));
        mctx = mctx.element(0, "tauxCRPCEN", org.jibx.runtime.Utility.serializeInt(instance.JiBX_access_load_tauxCrpcen_1_0()));
        mctx.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_216(EmetteurConfianceDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "numEmetPS", instance.JiBX_access_load_numEmetPs_1_0());
        mctx = mctx.element(0, "mailEmetConfiance", instance.JiBX_access_load_adrEmetConf_1_0());
        mctx.popObject();
    }
    
    /**
     * Writes each EmetteurConfianceDto wrapped in its own emetteurConfiance tag, and the list
     * itself gets no wrapper here. An empty list writes nothing, and any element that is not an
     * EmetteurConfianceDto fails the cast.
     */
    public static void JiBX_HTTPResponse_marshal_1_217(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            mctx.startTag(0, "emetteurConfiance");
            JiBX_HTTPResponse_marshal_1_216((EmetteurConfianceDto)obj_0, ctx);
            mctx.endTag(0, "emetteurConfiance");
        }
        mctx.popObject();
    }
    
    /**
     * Delegates to the list writer without checking for null, so a null emetteurs list fails when
     * it tries to iterate.
     */
    public static void JiBX_HTTPResponse_marshal_1_218(ListeEmetteurConfianceDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        JiBX_HTTPResponse_marshal_1_217((java.util.List)instance.JiBX_access_load_emetteurs_1_0(), ctx);
        mctx.popObject();
    }
    
    /**
     * Each OrgaDestDto is written through the marshaller registered in the context under the class
     * name, not by calling marshal_1_214 directly. That registered marshaller is responsible for
     * emitting the element tag.
     */
    public static void JiBX_HTTPResponse_marshal_1_219(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            ((org.jibx.runtime.IMarshaller)ctx.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto")).marshal((OrgaDestDto)obj_0, ctx);
        }
        mctx.popObject();
    }
    
    /**
     * As with the other list wrappers, a null organismes list is not guarded here.
     */
    public static void JiBX_HTTPResponse_marshal_1_220(ListeOrgaDestDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        JiBX_HTTPResponse_marshal_1_219((java.util.List)instance.JiBX_access_load_organismes_1_0(), ctx);
        mctx.popObject();
    }
    
    /**
     * Each Table1ForcageDto is written through the marshaller the context has registered for that
     * class.
     */
    public static void JiBX_HTTPResponse_marshal_1_221(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            ((org.jibx.runtime.IMarshaller)ctx.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto")).marshal((Table1ForcageDto)obj_0, ctx);
        }
        mctx.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_222(ListeTable1ForcageDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        JiBX_HTTPResponse_marshal_1_221((java.util.List)instance.JiBX_access_load_forcages_1_0(), ctx);
        mctx.popObject();
    }
    
    /**
     * This ConventionAmcDto layout has no idConvention element, unlike marshal_1_235.
     * idSignataire, typeAccord and topDesactivSTS are always written, and every other field only
     * when it is non-null.
     */
    public static void JiBX_HTTPResponse_marshal_1_223(ConventionAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "idSignataire", instance.JiBX_access_load_idSignataire_1_0());
        if (instance.JiBX_access_load_libSignataire_1_0() != null)
            mctx.element(0, "libSignataire", instance.JiBX_access_load_libSignataire_1_0());
        if (instance.JiBX_access_load_convGroupee_1_0() != null)
            mctx.element(0, "topConvGroupee", instance.JiBX_access_load_convGroupee_1_0());
        if (instance.JiBX_access_load_typeConv_1_0() != null)
            mctx.element(0, "typeConv", instance.JiBX_access_load_typeConv_1_0());
        if (instance.JiBX_access_load_critSecondaire_1_0() != null)
            mctx.element(0, "critSecondaire", instance.JiBX_access_load_critSecondaire_1_0());
        mctx = mctx.element(0, "typeAccord", instance.JiBX_access_load_typeAccord_1_0());
        if (instance.JiBX_access_load_numAmc_1_0() != null)
            mctx.element(0, "numAMC", instance.JiBX_access_load_numAmc_1_0());
        if (instance.JiBX_access_load_libAmc_1_0() != null)
            mctx.element(0, "libAMC", instance.JiBX_access_load_libAmc_1_0());
        // topDesactivSTS is written as loaded, with no Convert call, whereas ParamPsDto converts
        // its flag of the same name.
        mctx = mctx.element(0, "topDesactivSTS", instance.JiBX_access_load_desactivSts_1_0());
        if (instance.JiBX_access_load_aiguillageSts_1_0() != null)
            mctx.element(0, "aiguillageSTS", instance.JiBX_access_load_aiguillageSts_1_0());
        if (instance.JiBX_access_load_usageAttestPapier_1_0() != null)
            mctx.element(0, "topUsageAttestPapier", instance.JiBX_access_load_usageAttestPapier_1_0());
        if (instance.JiBX_access_load_dreAnnul_1_0() != null)
            mctx.element(0, "topDREAnnul", instance.JiBX_access_load_dreAnnul_1_0());
        if (instance.JiBX_access_load_dreRectif_1_0() != null)
            mctx.element(0, "topDRERectif", instance.JiBX_access_load_dreRectif_1_0());
        if (instance.JiBX_access_load_opReglement_1_0() != null)
            mctx.element(0, "opReglement", instance.JiBX_access_load_opReglement_1_0());
        if (instance.JiBX_access_load_codeRoutage_1_0() != null)
            mctx.element(0, "codeRoutage", instance.JiBX_access_load_codeRoutage_1_0());
        if (instance.JiBX_access_load_idHote_1_0() != null)
            mctx.element(0, "idHote", instance.JiBX_access_load_idHote_1_0());
        if (instance.JiBX_access_load_domaine_1_0() != null)
            mctx.element(0, "domaine", instance.JiBX_access_load_domaine_1_0());
        mctx.popObject();
    }
    
    /**
     * Each ConventionAmcDto is written through the marshaller registered for that class, which may
     * produce different output from marshal_1_235 or marshal_1_223.
     */
    public static void JiBX_HTTPResponse_marshal_1_224(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            ((org.jibx.runtime.IMarshaller)ctx.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto")).marshal((ConventionAmcDto)obj_0, ctx);
        }
        mctx.popObject();
    }
    
    /**
     * Writes the conventions list without a null guard.
     */
    public static void JiBX_HTTPResponse_marshal_1_225(ListeConventionAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        JiBX_HTTPResponse_marshal_1_224((java.util.List)instance.JiBX_access_load_conventions_1_0(), ctx);
        mctx.popObject();
    }
    
    /**
     * Writes a RegroupementAmcDto. numAMC and idSignataire are required, and the other fields are
     * written only when non-null.
     */
    public static void JiBX_HTTPResponse_marshal_1_226(RegroupementAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "numAMC", instance.JiBX_access_load_numAmc_1_0());
        if (instance.JiBX_access_load_libAmc_1_0() != null)
            mctx.element(0, "libAMC", instance.JiBX_access_load_libAmc_1_0());
        if (instance.JiBX_access_load_typeConv_1_0() != null)
            mctx.element(0, "typeConv", instance.JiBX_access_load_typeConv_1_0());
        if (instance.JiBX_access_load_libTypeConv_1_0() != null)
            mctx.element(0, "libTypeConv", instance.JiBX_access_load_libTypeConv_1_0());
        if (instance.JiBX_access_load_critSecondaire_1_0() != null)
            mctx.element(0, "critSecondaire", instance.JiBX_access_load_critSecondaire_1_0());
        mctx = mctx.element(0, "idSignataire", instance.JiBX_access_load_idSignataire_1_0());
        if (instance.JiBX_access_load_libSignataire_1_0() != null)
            mctx.element(0, "libSignataire", instance.JiBX_access_load_libSignataire_1_0());
        mctx.popObject();
    }
    
    /**
     * Each RegroupementAmcDto is written through the marshaller registered for that class.
     */
    public static void JiBX_HTTPResponse_marshal_1_227(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            ((org.jibx.runtime.IMarshaller)ctx.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto")).marshal((RegroupementAmcDto)obj_0, ctx);
        }
        mctx.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_228(ListeRegroupementAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        JiBX_HTTPResponse_marshal_1_227((java.util.List)instance.JiBX_access_load_regroupements_1_0(), ctx);
        mctx.popObject();
    }
    
    /**
     * Writes all four CorrespondanceAmcDto fields as required elements, with libAMC ahead of
     * numAMC.
     */
    public static void JiBX_HTTPResponse_marshal_1_229(CorrespondanceAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "libAMC", instance.JiBX_access_load_libAmc_1_0());
        mctx = mctx.element(0, "numAMC", instance.JiBX_access_load_numAmc_1_0());
        mctx = mctx.element(0, "codeAMO", instance.JiBX_access_load_codeAmo_1_0());
        mctx = mctx.element(0, "mutnum", instance.JiBX_access_load_mutnum_1_0());
        mctx.popObject();
    }
    
    /**
     * Each CorrespondanceAmcDto is written through the marshaller registered for that class.
     */
    public static void JiBX_HTTPResponse_marshal_1_230(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            ((org.jibx.runtime.IMarshaller)ctx.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto")).marshal((CorrespondanceAmcDto)obj_0, ctx);
        }
        mctx.popObject();
    }
    
    public static void JiBX_HTTPResponse_marshal_1_231(ListeCorrespondanceAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        JiBX_HTTPResponse_marshal_1_230((java.util.List)instance.JiBX_access_load_correspondances_1_0(), ctx);
        mctx.popObject();
    }
    
    /**
     * cleLibelle is a primitive int serialized as the cleLibelleTaux element, and it is always
     * present.
     */
    public static void JiBX_HTTPResponse_marshal_1_232(Table50xDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "cleLibelleTaux", org.jibx.runtime.Utility.serializeInt(instance.JiBX_access_load_cleLibelle_1_0()));
        mctx = mctx.element(0, "libelle", instance.JiBX_access_load_libelle_1_0());
        mctx.popObject();
    }
    
    /**
     * Writes each Table50xDto wrapped in a libelleTaux tag.
     */
    public static void JiBX_HTTPResponse_marshal_1_233(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            mctx.startTag(0, "libelleTaux");
            JiBX_HTTPResponse_marshal_1_232((Table50xDto)obj_0, ctx);
            mctx.endTag(0, "libelleTaux");
        }
        mctx.popObject();
    }
    
    /**
     * Unlike the other list holders, this one checks for null. A null libelles list writes nothing
     * instead of failing.
     */
    public static void JiBX_HTTPResponse_marshal_1_234(ListeTable50xDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        java.util.List new_val = (java.util.List)instance.JiBX_access_load_libelles_1_0();
        if (new_val != null)
            JiBX_HTTPResponse_marshal_1_233(new_val, ctx);
        mctx.popObject();
    }
    
    /**
     * This layout is the same as marshal_1_223, with idConvention added first, serialized from the
     * int cleConvention. Any change to the shared fields needs to be made in both methods.
     */
    public static void JiBX_HTTPResponse_marshal_1_235(ConventionAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        mctx = mctx.element(0, "idConvention", org.jibx.runtime.Utility.serializeInt(instance.JiBX_access_load_cleConvention_1_0()));
        mctx = mctx.element(0, "idSignataire", instance.JiBX_access_load_idSignataire_1_0());
        if (instance.JiBX_access_load_libSignataire_1_0() != null)
            mctx.element(0, "libSignataire", instance.JiBX_access_load_libSignataire_1_0());
        if (instance.JiBX_access_load_convGroupee_1_0() != null)
            mctx.element(0, "topConvGroupee", instance.JiBX_access_load_convGroupee_1_0());
        if (instance.JiBX_access_load_typeConv_1_0() != null)
            mctx.element(0, "typeConv", instance.JiBX_access_load_typeConv_1_0());
        if (instance.JiBX_access_load_critSecondaire_1_0() != null)
            mctx.element(0, "critSecondaire", instance.JiBX_access_load_critSecondaire_1_0());
        mctx = mctx.element(0, "typeAccord", instance.JiBX_access_load_typeAccord_1_0());
        if (instance.JiBX_access_load_numAmc_1_0() != null)
            mctx.element(0, "numAMC", instance.JiBX_access_load_numAmc_1_0());
        if (instance.JiBX_access_load_libAmc_1_0() != null)
            mctx.element(0, "libAMC", instance.JiBX_access_load_libAmc_1_0());
        mctx = mctx.element(0, "topDesactivSTS", instance.JiBX_access_load_desactivSts_1_0());
        if (instance.JiBX_access_load_aiguillageSts_1_0() != null)
            mctx.element(0, "aiguillageSTS", instance.JiBX_access_load_aiguillageSts_1_0());
        if (instance.JiBX_access_load_usageAttestPapier_1_0() != null)
            mctx.element(0, "topUsageAttestPapier", instance.JiBX_access_load_usageAttestPapier_1_0());
        if (instance.JiBX_access_load_dreAnnul_1_0() != null)
            mctx.element(0, "topDREAnnul", instance.JiBX_access_load_dreAnnul_1_0());
        if (instance.JiBX_access_load_dreRectif_1_0() != null)
            mctx.element(0, "topDRERectif", instance.JiBX_access_load_dreRectif_1_0());
        if (instance.JiBX_access_load_opReglement_1_0() != null)
            mctx.element(0, "opReglement", instance.JiBX_access_load_opReglement_1_0());
        if (instance.JiBX_access_load_codeRoutage_1_0() != null)
            mctx.element(0, "codeRoutage", instance.JiBX_access_load_codeRoutage_1_0());
        if (instance.JiBX_access_load_idHote_1_0() != null)
            mctx.element(0, "idHote", instance.JiBX_access_load_idHote_1_0());
        if (instance.JiBX_access_load_domaine_1_0() != null)
            mctx.element(0, "domaine", instance.JiBX_access_load_domaine_1_0());
        mctx.popObject();
    }
    
    /**
     * Writes each ConventionAmcDto inside a convention tag, using the marshal_1_235 layout that
     * includes idConvention.
     */
    public static void JiBX_HTTPResponse_marshal_1_236(java.util.List instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        for (java.util.Iterator list_0 = instance.iterator(); list_0.hasNext();) {
            Object obj_0 = list_0.next();
            mctx.startTag(0, "convention");
            JiBX_HTTPResponse_marshal_1_235((ConventionAmcDto)obj_0, ctx);
            mctx.endTag(0, "convention");
        }
        mctx.popObject();
    }
    
    /**
     * A search result writes its conventions through marshal_1_236, without a null guard on the
     * list.
     */
    public static void JiBX_HTTPResponse_marshal_1_237(RechercheConventionAmcDto instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        JiBX_HTTPResponse_marshal_1_236((java.util.List)instance.JiBX_access_load_conventions_1_0(), ctx);
        mctx.popObject();
    }

    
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

    /*
    * Static JiBX binding helpers for the ExtractScor and HTTPResponse mappings. Each unmarshal method
    * reads child elements in a fixed order, so the XML order must match the order of the store calls,
    * or parsing fails on the first unexpected element.
    */

    
    /**
     * Reuses the given instance when there is one. Otherwise a new empty dossier is created. The
     * other newinstance methods follow the same rule.
     */
    public static ScorDossierDto JiBX_ExtractScor_JSF_newinstance_1_278(ScorDossierDto a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = new ScorDossierDto();
        }
        return a_;
    }
    
    public static boolean JiBX_ExtractScor_JSF_test_1_278(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.scor.ScorPjDto").isPresent(ctx);
    }
    
    /**
     * New attachment lists come from ListFactory so that the list type matches the rest of the
     * code.
     */
    public static List JiBX_ExtractScor_JSF_newinstance_1_279(List a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = ListFactory.listeScorPjListFactory();
        }
        return a_;
    }
    
    /**
     * Reads attachments until the next element is not a ScorPjDto. Elements are appended to the
     * list given, so a list loaded from the target object keeps its earlier entries.
     */
    public static List JiBX_ExtractScor_JSF_unmarshal_1_279(List a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(a_);
        while (ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.scor.ScorPjDto").isPresent(ctx)) {
            a_.add(ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.scor.ScorPjDto").unmarshal(null, ctx));
        }
        ctx.popObject();
        return a_;
    }
    
    public static ScorDossierDto JiBX_ExtractScor_JSF_unmarshal_1_280(ScorDossierDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        try {
            ctx.pushTrackedObject(a_);
            tvalue_ = ctx.parseElementText(null, "numFacture");
            a_.JiBX_access_store_numFacture_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "dateFacture");
            a_.JiBX_access_store_dateFact_1_0(tvalue_);
            int ivalue_ = ctx.parseElementInt(null, "index");
            a_.JiBX_access_store_index_1_0(ivalue_);
            tvalue_ = ctx.parseElementText(null, "reference", null);
            a_.JiBX_access_store_reference_1_0(tvalue_);
            // codeAction, written by the HTTPResponse binding, is derived from etatDossier
            ctx.parseElementText(null, "codeAction", null);
            tvalue_ = ctx.parseElementText(null, "etatDossier");
            a_.JiBX_access_store_etat_1_0(tvalue_==null ? null : EtatScorDossier.valueOf(tvalue_));
            tvalue_ = ctx.parseElementText(null, "dateHeureEtatDossier");
            a_.JiBX_access_store_dateEtat_1_0(tvalue_==null ? null : DateUtil.parserAAAAMMJJHHmmss(tvalue_));
            tvalue_ = ctx.parseElementText(null, "diagnostic", null);
            a_.JiBX_access_store_diagnostic_1_0(tvalue_);
            // The attachment list is read only when a ScorPjDto element comes next. When none is
            // present the stored list becomes null rather than empty, and any list already held by
            // the dossier is dropped.
            a_.JiBX_access_store_listePj_1_0(!JiBX_ExtractScor_JSF_test_1_278(ctx) ? null : JiBX_ExtractScor_JSF_unmarshal_1_279(JiBX_ExtractScor_JSF_newinstance_1_279(a_.JiBX_access_load_listePj_1_0(), ctx), ctx));
            ctx.popObject();
            return a_;
        } catch (FormatDateInvalideException e) {
            // A badly formatted date is rethrown as a JiBXException that carries the parser
            // position, so callers only need to handle the JiBX type.
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }
    
    public static List JiBX_ExtractScor_JSF_unmarshal_1_281(List a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(a_);
        // Consumes consecutive dossier elements. Zero occurrences leave the list unchanged and are
        // not an error.
        while (ctx.isAt(null, "dossier")) {
            ctx.parsePastStartTag(null, "dossier");
            // Each dossier is always created fresh, with null passed in, so no state carries over
            // between siblings.
            ScorDossierDto e_ = JiBX_ExtractScor_JSF_newinstance_1_278(null, ctx);
            e_ = JiBX_ExtractScor_JSF_unmarshal_1_280(e_, ctx);
            ctx.parsePastCurrentEndTag(null, "dossier");
            a_.add(e_);
        }
        ctx.popObject();
        return a_;
    }
    
    public static ExtractionScorDto JiBX_ExtractScor_JSF_unmarshal_1_282(ExtractionScorDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        try {
            ctx.pushTrackedObject(a_);
            tvalue_ = ctx.parseElementText(null, "dateHeureGeneration");
            a_.JiBX_access_store_dateGeneration_1_0(tvalue_==null ? null : DateUtil.parserAAAAMMJJHHmmss(tvalue_));
            // Same rule for the dossier list: if no dossier follows the generation date,
            // listeDossier is stored as null, not as an empty list.
            a_.JiBX_access_store_listeDossier_1_0(!JiBX_ExtractScor_JSF_test_1_276(ctx) ? null : JiBX_ExtractScor_JSF_unmarshal_1_281(JiBX_ExtractScor_JSF_newinstance_1_277(a_.JiBX_access_load_listeDossier_1_0(), ctx), ctx));
            ctx.popObject();
            return a_;
        } catch (FormatDateInvalideException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }
    
    public static void JiBX_ExtractScor_JSF_marshal_1_282(ScorDossierDto a_, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(a_);
        ctx.element(0, "numFacture", a_.JiBX_access_load_numFacture_1_0());
        ctx.element(0, "dateFacture", a_.JiBX_access_load_dateFact_1_0());
        ctx.element(0, "index", Utility.serializeInt(a_.JiBX_access_load_index_1_0()));
        // reference and diagnostic are written only when non-null. This mirrors their optional
        // parsing, so a round trip keeps them absent.
        if (a_.JiBX_access_load_reference_1_0() != null) {
            ctx.element(0, "reference", a_.JiBX_access_load_reference_1_0());
        }
        // etatDossier and dateHeureEtatDossier are always written. Their null handling depends on
        // the serializer and formatter.
        ctx.element(0, "etatDossier", EtatScorDossier.serializer(a_.JiBX_access_load_etat_1_0()));
        ctx.element(0, "dateHeureEtatDossier", DateUtil.formaterAAAAMMJJHHmmss(a_.JiBX_access_load_dateEtat_1_0()));
        if (a_.JiBX_access_load_diagnostic_1_0() != null) {
            ctx.element(0, "diagnostic", a_.JiBX_access_load_diagnostic_1_0());
        }
        List ivalue_ = a_.JiBX_access_load_listePj_1_0();
        if (ivalue_ != null) {
            // Attachments are written through the HTTPResponse list marshaller. Nothing is emitted
            // for a null list, which matches the null produced on reading.
            JiBX_HTTPResponse_marshal_1_252(ivalue_, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_ExtractScor_JSF_marshal_1_283(List a_, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(a_);
        Iterator iter_ = a_.iterator();
        while (iter_.hasNext()) {
            ScorDossierDto c_ = (ScorDossierDto)iter_.next();
            // Each dossier is wrapped in its own start and end tag. The nested marshal call writes
            // only the child elements.
            ctx.startTag(0, "dossier");
            JiBX_ExtractScor_JSF_marshal_1_282(c_, ctx);
            ctx.endTag(0, "dossier");
        }
        ctx.popObject();
    }
    
    public static void JiBX_ExtractScor_JSF_marshal_1_284(ExtractionScorDto a_, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(a_);
        ctx.element(0, "dateHeureGeneration", DateUtil.formaterAAAAMMJJHHmmss(a_.JiBX_access_load_dateGeneration_1_0()));
        List ivalue_ = a_.JiBX_access_load_listeDossier_1_0();
        // A null dossier list produces no dossier elements, so it reads back as null.
        if (ivalue_ != null) {
            JiBX_ExtractScor_JSF_marshal_1_283(ivalue_, ctx);
        }
        ctx.popObject();
    }
    
    public static boolean JiBX_ExtractScor_JSF_test_1_284(UnmarshallingContext ctx)
        throws JiBXException
    {
        // True when the next element could start a dossier body: any of its fields or an
        // attachment. Keep this list in step with the element names read in the dossier unmarshal
        // method.
        return ctx.isAt(null, "numFacture") || ctx.isAt(null, "dateFacture") ||
            ctx.isAt(null, "index") || ctx.isAt(null, "reference") ||
            ctx.isAt(null, "etatDossier") || ctx.isAt(null, "dateHeureEtatDossier") ||
            ctx.isAt(null, "diagnostic") || JiBX_ExtractScor_JSF_test_1_278(ctx);
    }
    
    public static ParamPsDto JiBX_HTTPResponse_JSF_newinstance_1_284(ParamPsDto a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = new ParamPsDto();
        }
        return a_;
    }
    
    public static ParamEmetDto JiBX_HTTPResponse_JSF_newinstance_1_285(ParamEmetDto a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = new ParamEmetDto();
        }
        return a_;
    }
    
    public static ParamEmetDto JiBX_HTTPResponse_JSF_unmarshal_1_285(ParamEmetDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        try {
            ctx.pushTrackedObject(a_);
            tvalue_ = ctx.parseElementText(null, "typeEmet");
            a_.JiBX_access_store_typeEmet_1_0(tvalue_==null ? null : TypeEmetteur.deserializer(tvalue_));
            tvalue_ = ctx.parseElementText(null, "numEmet");
            a_.JiBX_access_store_numEmet_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "mailFact");
            a_.JiBX_access_store_balFact_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "urlSMTP");
            a_.JiBX_access_store_smtpUrl_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "portSMTP", null);
            // portSMTP is optional. When absent it stays null, and non-numeric text fails with
            // NumberFormatException rather than the wrapped JiBX error.
            a_.JiBX_access_store_smtpPort_1_0(tvalue_==null ? null : new Integer(tvalue_));
            // sslSMTP defaults to false when absent. authSMTP just below has no default and is
            // required.
            boolean ivalue_ = ctx.parseElementBoolean(null, "sslSMTP", false);
            a_.JiBX_access_store_smtpSSL_1_0(ivalue_);
            boolean jvalue_ = ctx.parseElementBoolean(null, "authSMTP");
            a_.JiBX_access_store_smtpAuth_1_0(jvalue_);
            tvalue_ = ctx.parseElementText(null, "loginSMTP", null);
            a_.JiBX_access_store_smtpLogin_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "passSMTP", null);
            a_.JiBX_access_store_smtpPass_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "urlPOP3");
            a_.JiBX_access_store_pop3Url_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "portPOP3", null);
            a_.JiBX_access_store_pop3Port_1_0(tvalue_==null ? null : new Integer(tvalue_));
            tvalue_ = ctx.parseElementText(null, "loginPOP3");
            a_.JiBX_access_store_pop3Login_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "passPOP3");
            a_.JiBX_access_store_pop3Pass_1_0(tvalue_);
            boolean kvalue_ = ctx.parseElementBoolean(null, "topCompression");
            a_.JiBX_access_store_compression_1_0(kvalue_);
            boolean lvalue_ = ctx.parseElementBoolean(null, "topChiffrement");
            a_.JiBX_access_store_chiffrement_1_0(lvalue_);
            ctx.popObject();
            return a_;
        } catch (ValeurChampInterditeException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }
    
    public static ParamEmetDto JiBX_HTTPResponse_JSF_unmarshal_1_286(ParamEmetDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(a_);
        boolean ivalue_ = ctx.parseElementBoolean(null, "topSupprimerNonSV");
        a_.JiBX_access_store_supprimerNonSV_1_0(ivalue_);
        ctx.popObject();
        return a_;
    }
    
    public static ParamEmetDto JiBX_HTTPResponse_JSF_unmarshal_1_287(ParamEmetDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        try {
            ctx.pushTrackedObject(a_);
            tvalue_ = ctx.parseElementText(null, "modeFonc");
            a_.JiBX_access_store_modeFonc_1_0(tvalue_==null ? null : ModeFonctionnement.deserializer(tvalue_));
            tvalue_ = ctx.parseElementText(null, "numOCT", null);
            a_.JiBX_access_store_octNumDest_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "typeDestOCT", null);
            a_.JiBX_access_store_octTypeDest_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "appliOCT", null);
            a_.JiBX_access_store_octAppli_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "balOCT", null);
            a_.JiBX_access_store_octBalFact_1_0(tvalue_);
            tvalue_ = ctx.parseElementText(null, "topFSEEnrichieOCT", null);
            a_.JiBX_access_store_octFseEnrichie_1_0(tvalue_==null ? null : Convert.booleanFromSting(tvalue_));
            ctx.popObject();
            return a_;
        } catch (ValeurChampInterditeException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }
    
    public static boolean JiBX_HTTPResponse_JSF_test_1_287(UnmarshallingContext ctx)
        throws JiBXException
    {
        // This must name every element that ParamScorDto reads, or a block that starts with an
        // unlisted element would be skipped as absent.
        return ctx.isAt(null, "modeSCOR") || ctx.isAt(null, "typeDestinaireARLSCOR") ||
            ctx.isAt(null, "codeRegionSCOR") || ctx.isAt(null, "tailleMaxPDFSCOR") ||
            ctx.isAt(null, "tailleMaxLotSCOR");
    }
    
    public static ParamScorDto JiBX_HTTPResponse_JSF_newinstance_1_287(ParamScorDto a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = new ParamScorDto();
        }
        return a_;
    }
    
    public static ParamScorDto JiBX_HTTPResponse_JSF_unmarshal_1_288(ParamScorDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        try {
            ctx.pushTrackedObject(a_);
            tvalue_ = ctx.parseElementText(null, "modeSCOR");
            a_.JiBX_access_store_mode_1_0(tvalue_==null ? null : ModeActivationSCOR.deserializer(tvalue_));
            tvalue_ = ctx.parseElementText(null, "typeDestinaireARLSCOR");
            a_.JiBX_access_store_typeDestArl_1_0(tvalue_==null ? null : TypeDestinataireArlSCOR.deserializer(tvalue_));
            tvalue_ = ctx.parseElementText(null, "codeRegionSCOR");
            a_.JiBX_access_store_codeRegion_1_0(tvalue_==null ? null : CodeRegion2016.deserializer(tvalue_));
            tvalue_ = ctx.parseElementText(null, "tailleMaxPDFSCOR", null);
            // Both SCOR size limits are optional and stay null when absent; there is no default
            // size.
            a_.JiBX_access_store_tailleMaxPdf_1_0(tvalue_==null ? null : new Integer(tvalue_));
            tvalue_ = ctx.parseElementText(null, "tailleMaxLotSCOR", null);
            a_.JiBX_access_store_tailleMaxLot_1_0(tvalue_==null ? null : new Integer(tvalue_));
            ctx.popObject();
            return a_;
        } catch (ValeurChampInterditeException e) {
            throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
        }
    }
    
    public static ParamPsDto JiBX_HTTPResponse_JSF_unmarshal_1_289(ParamPsDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        ctx.pushTrackedObject(a_);
        tvalue_ = ctx.parseElementText(null, "numIdentFact");
        a_.JiBX_access_store_idFact_1_0(tvalue_);
        tvalue_ = ctx.parseElementText(null, "codeSpec");
        a_.JiBX_access_store_codeSpec_1_0(tvalue_);
        // paramEmet is filled in three passes, here and at the two later calls. Each pass reloads
        // the current paramEmet and passes it back in, so later passes add fields to the same
        // object instead of replacing it. The passes must stay in this order because their
        // elements are interleaved with the ParamPsDto elements in the XML.
        a_.JiBX_access_store_paramEmet_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_285(JiBX_HTTPResponse_JSF_newinstance_1_285(a_.JiBX_access_load_paramEmet_1_0(), ctx), ctx));
        boolean ivalue_ = ctx.parseElementBoolean(null, "topAffichDiagSTS");
        a_.JiBX_access_store_stsAffichDiag_1_0(ivalue_);
        boolean jvalue_ = ctx.parseElementBoolean(null, "topDesactivSTS");
        a_.JiBX_access_store_topDesactivSts_1_0(jvalue_);
        a_.JiBX_access_store_paramEmet_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_286(JiBX_HTTPResponse_JSF_newinstance_1_285(a_.JiBX_access_load_paramEmet_1_0(), ctx), ctx));
        tvalue_ = ctx.parseElementText(null, "nbMaxFseParLot", null);
        a_.JiBX_access_store_nbMaxFseParLot_1_0(tvalue_==null ? null : new Integer(tvalue_));
        tvalue_ = ctx.parseElementText(null, "topADR", null);
        // topADR and the silent-update flag are nullable Booleans, so absence stays distinct from
        // false.
        a_.JiBX_access_store_topAdr_1_0(tvalue_==null ? null : Utility.deserializeBoolean(tvalue_));
        tvalue_ = ctx.parseElementText(null, "topMajSilencieuseConventions", null);
        a_.JiBX_access_store_topMajSilencieuseConventions_1_0(tvalue_==null ? null : Utility.deserializeBoolean(tvalue_));
        a_.JiBX_access_store_paramEmet_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_287(JiBX_HTTPResponse_JSF_newinstance_1_285(a_.JiBX_access_load_paramEmet_1_0(), ctx), ctx));
        // paramScor is built only when one of the SCOR elements is present. Otherwise it is set to
        // null, even when all SCOR elements inside it would be optional.
        a_.JiBX_access_store_paramScor_1_0(!JiBX_HTTPResponse_JSF_test_1_287(ctx) ? null : JiBX_HTTPResponse_JSF_unmarshal_1_288(JiBX_HTTPResponse_JSF_newinstance_1_287(a_.JiBX_access_load_paramScor_1_0(), ctx), ctx));
        ctx.popObject();
        return a_;
    }
    
    public static OrgaDestDto JiBX_HTTPResponse_JSF_newinstance_1_289(OrgaDestDto a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = new OrgaDestDto();
        }
        return a_;
    }
    
    public static OrgaDestDto JiBX_HTTPResponse_JSF_unmarshal_1_290(OrgaDestDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        ctx.pushTrackedObject(a_);
        tvalue_ = ctx.parseElementText(null, "regime");
        a_.JiBX_access_store_grandRegime_1_0(tvalue_);
        tvalue_ = ctx.parseElementText(null, "caisseGest");
        a_.JiBX_access_store_caisseGestion_1_0(tvalue_);
        tvalue_ = ctx.parseElementText(null, "centreGest");
        a_.JiBX_access_store_centreGestion_1_0(tvalue_);
        tvalue_ = ctx.parseElementText(null, "libelle");
        a_.JiBX_access_store_libelle_1_0(tvalue_);
        tvalue_ = ctx.parseElementText(null, "numOrgaDest");
        a_.JiBX_access_store_orgaDest_1_0(tvalue_);
        tvalue_ = ctx.parseElementText(null, "centreInfo");
        a_.JiBX_access_store_centreInfo_1_0(tvalue_);
        ctx.popObject();
        return a_;
    }
    
    public static ListeEmetteurConfianceDto JiBX_HTTPResponse_JSF_newinstance_1_290(ListeEmetteurConfianceDto a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = new ListeEmetteurConfianceDto();
        }
        return a_;
    }
    
    public static List JiBX_HTTPResponse_JSF_newinstance_1_291(List a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = ListFactory.emetteurConfianceDtoListFactory();
        }
        return a_;
    }
    
    public static EmetteurConfianceDto JiBX_HTTPResponse_JSF_newinstance_1_292(EmetteurConfianceDto a_, UnmarshallingContext ctx) throws JiBXException
    {
        if (a_ == null) {
            a_ = new EmetteurConfianceDto();
        }
        return a_;
    }
    
    public static EmetteurConfianceDto JiBX_HTTPResponse_JSF_unmarshal_1_292(EmetteurConfianceDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        String tvalue_;
        ctx.pushTrackedObject(a_);
        tvalue_ = ctx.parseElementText(null, "numEmetPS");
        a_.JiBX_access_store_numEmetPs_1_0(tvalue_);
        tvalue_ = ctx.parseElementText(null, "mailEmetConfiance");
        a_.JiBX_access_store_adrEmetConf_1_0(tvalue_);
        ctx.popObject();
        return a_;
    }
    
    public static List JiBX_HTTPResponse_JSF_unmarshal_1_293(List a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(a_);
        // Zero or more emetteurConfiance elements are accepted. Each one gets a fresh DTO, so
        // entries never share state.
        while (ctx.isAt(null, "emetteurConfiance")) {
            ctx.parsePastStartTag(null, "emetteurConfiance");
            EmetteurConfianceDto e_ = JiBX_HTTPResponse_JSF_newinstance_1_292(null, ctx);
            e_ = JiBX_HTTPResponse_JSF_unmarshal_1_292(e_, ctx);
            ctx.parsePastCurrentEndTag(null, "emetteurConfiance");
            a_.add(e_);
        }
        ctx.popObject();
        return a_;
    }
    
    public static ListeEmetteurConfianceDto JiBX_HTTPResponse_JSF_unmarshal_1_294(ListeEmetteurConfianceDto a_, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(a_);
        // Unlike the optional lists above, the emetteur list is always set: an absent sequence
        // gives the existing or factory list, never null.
        a_.JiBX_access_store_emetteurs_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_293(JiBX_HTTPResponse_JSF_newinstance_1_291(a_.JiBX_access_load_emetteurs_1_0(), ctx), ctx));
        ctx.popObject();
        return a_;
    }

    /*
    * Static JiBX unmarshalling helpers for the referential and third-party-payment tracking DTOs.
    * Each type has a newinstance method, which reuses the object it is given or creates one, and an
    * unmarshal method, which fills it by reading child elements in a fixed order.
    */

	
	public static Table1ForcageDto JiBX_HTTPResponse_JSF_newinstance_1_294(Table1ForcageDto forcage, UnmarshallingContext ctx)
			throws JiBXException {
		// Null means the parent field held no object yet. A non-null instance is reused, so fields
		// not read here keep their earlier values.
		if (forcage == null) {
			forcage = new Table1ForcageDto();
		}
		return forcage;
	}
	
	public static Table1ForcageDto JiBX_HTTPResponse_JSF_unmarshal_1_295(Table1ForcageDto forcage, UnmarshallingContext ctx)
			throws JiBXException {
		try {
			// The pushTrackedObject / popObject pair must stay balanced. On the checked-exception
			// path below the push is left unpopped, which is accepted because the whole unmarshal
			// fails anyway.
			ctx.pushTrackedObject(forcage);
			// Elements are read strictly in document order. Reordering these calls breaks parsing
			// of conforming documents. Elements parsed without a default are required and throw
			// JiBXException if missing.
			forcage.JiBX_access_store_codePresta_1_0(ctx.parseElementText(null, "codePresta"));
			forcage.JiBX_access_store_libelle_1_0(ctx.parseElementText(null, "libelle"));
			// The three-argument form makes the element optional: when it is absent, the stored
			// value is the given default, here null.
			forcage.JiBX_access_store_dtFinVal_1_0(ctx.parseElementText(null, "dtFinVal", null));
			String typePresta = ctx.parseElementText(null, "typePresta");
			// typePresta is required, so the null check only matters if the parsed text is null.
			// The enum deserializer may throw ValeurChampInterditeException for an unknown code,
			// and that is rewrapped below.
			forcage.JiBX_access_store_typePresta_1_0(typePresta == null ? null : TypePrestation
					.deserializer(typePresta));
			String typeNomenclature = ctx.parseElementText(null, "typeNomenclature", null);
			forcage.JiBX_access_store_typeNomenclature_1_0(typeNomenclature == null ? null : TypeNomenclature
					.deserializer(typeNomenclature));
			String groupeFoncGen = ctx.parseElementText(null, "groupeFonctionnelGeneral", null);
			forcage.JiBX_access_store_groupeFoncGen_1_0(groupeFoncGen == null ? null : GroupeFonctionnelGeneral
					.deserializer(groupeFoncGen));
			String groupeFoncDetail = ctx.parseElementText(null, "groupeFonctionnelDetaille", null);
			forcage.JiBX_access_store_groupeFoncDetail_1_0(groupeFoncDetail == null ? null : GroupeFonctionnelDetaille
					.deserializer(groupeFoncDetail));
			// Primitive fields without a default, such as the boolean and ints here, are mandatory
			// elements.
			forcage.JiBX_access_store_topCodageAffine_1_0(ctx.parseElementBoolean(null, "topCodageAffine"));
			forcage.JiBX_access_store_taux_1_0(ctx.parseElementInt(null, "taux"));
			forcage.JiBX_access_store_tauxCrpcen_1_0(ctx.parseElementInt(null, "tauxCRPCEN"));
			ctx.popObject();
			return forcage;
		}
		catch (ValeurChampInterditeException e) {
			// The enum rejection is converted into a JiBXException that carries the parser
			// position, so callers only deal with the JiBX exception type.
			throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
		}
	}
	
	public static ListeTable1ForcageDto JiBX_HTTPResponse_JSF_newinstance_1_295(ListeTable1ForcageDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		if (liste == null) {
			liste = new ListeTable1ForcageDto();
		}
		return liste;
	}
	
	/**
	 * The list is created by ListFactory only when the parent had none. An existing list is
	 * appended to, not cleared.
	 */
	public static List JiBX_HTTPResponse_JSF_newinstance_1_296(List list, UnmarshallingContext ctx)
			throws JiBXException {
		if (list == null) {
			list = ListFactory.table1ForcageDtoListFactory();
		}
		return list;
	}
	
	/**
	 * Reads consecutive elements as long as the item unmarshaller recognises the current start
	 * tag. Zero matching elements leaves the list unchanged, possibly empty. The loop stops at the
	 * first non-matching element.
	 */
	public static List JiBX_HTTPResponse_JSF_unmarshal_1_296(List list, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(list);
		while (true) {
			// The unmarshaller is looked up by class name in the binding. Renaming the DTO class
			// without updating this string breaks the lookup.
			if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto").isPresent(ctx)) {
				break;
			}
			// Passing null makes the item unmarshaller create a fresh object for each element, so
			// list entries are never shared.
			list.add(((IUnmarshallingContext) ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto").unmarshal(null, ctx));
		}
		ctx.popObject();
		return list;
	}
	
	public static ListeTable1ForcageDto JiBX_HTTPResponse_JSF_unmarshal_1_297(ListeTable1ForcageDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(liste);
		// The current list is loaded, reused or created, filled, then stored back. This keeps any
		// list already attached to the DTO.
		liste.JiBX_access_store_forcages_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_296(
				JiBX_HTTPResponse_JSF_newinstance_1_296(liste
						.JiBX_access_load_forcages_1_0(), ctx), ctx));
		ctx.popObject();
		return liste;
	}
	
	public static ListeOrgaDestDto JiBX_HTTPResponse_JSF_newinstance_1_297(ListeOrgaDestDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		if (liste == null) {
			liste = new ListeOrgaDestDto();
		}
		return liste;
	}
	
	public static List JiBX_HTTPResponse_JSF_newinstance_1_298(List list, UnmarshallingContext ctx)
			throws JiBXException {
		if (list == null) {
			list = ListFactory.orgaDestDtoListFactory();
		}
		return list;
	}
	
	public static List JiBX_HTTPResponse_JSF_unmarshal_1_298(List list, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(list);
		while (true) {
			if (!((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto").isPresent(ctx)) {
				break;
			}
			list.add(((IUnmarshallingContext) ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto").unmarshal(null, ctx));
		}
		ctx.popObject();
		return list;
	}
	
	public static ListeOrgaDestDto JiBX_HTTPResponse_JSF_unmarshal_1_299(ListeOrgaDestDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(liste);
		liste.JiBX_access_store_organismes_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_298(
				JiBX_HTTPResponse_JSF_newinstance_1_298(liste.JiBX_access_load_organismes_1_0(), ctx), ctx));
		ctx.popObject();
		return liste;
	}
	
	public static ListeConventionAmcDto JiBX_HTTPResponse_JSF_newinstance_1_300(ListeConventionAmcDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		if (liste == null) {
			liste = new ListeConventionAmcDto();
		}
		return liste;
	}
	
	public static List JiBX_HTTPResponse_JSF_newinstance_1_301(List list, UnmarshallingContext ctx)
			throws JiBXException {
		if (list == null) {
			list = ListFactory.conventionAmcDtoListFactory();
		}
		return list;
	}
	
	public static List JiBX_HTTPResponse_JSF_unmarshal_1_301(List list, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(list);
		while (true) {
			if (!((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto").isPresent(ctx)) {
				break;
			}
			list.add(((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto").unmarshal(null, ctx));
		}
		ctx.popObject();
		return list;
	}
	
	public static ListeConventionAmcDto JiBX_HTTPResponse_JSF_unmarshal_1_302(ListeConventionAmcDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(liste);
		liste.JiBX_access_store_conventions_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_301(
				JiBX_HTTPResponse_JSF_newinstance_1_301(liste.JiBX_access_load_conventions_1_0(), ctx), ctx));
		ctx.popObject();
		return liste;
	}
	
	public static RegroupementAmcDto JiBX_HTTPResponse_JSF_newinstance_1_302(RegroupementAmcDto regroupement,
			UnmarshallingContext ctx) throws JiBXException {
		if (regroupement == null) {
			regroupement = new RegroupementAmcDto();
		}
		return regroupement;
	}
	
	public static RegroupementAmcDto JiBX_HTTPResponse_JSF_unmarshal_1_303(RegroupementAmcDto regroupement,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(regroupement);
		// numAMC and idSignataire are mandatory. The other AMC grouping fields default to null
		// when absent.
		regroupement.JiBX_access_store_numAmc_1_0(ctx.parseElementText(null, "numAMC"));
		regroupement.JiBX_access_store_libAmc_1_0(ctx.parseElementText(null, "libAMC", null));
		regroupement.JiBX_access_store_typeConv_1_0(ctx.parseElementText(null, "typeConv", null));
		regroupement.JiBX_access_store_libTypeConv_1_0(ctx.parseElementText(null, "libTypeConv", null));
		regroupement.JiBX_access_store_critSecondaire_1_0(ctx.parseElementText(null, "critSecondaire", null));
		regroupement.JiBX_access_store_idSignataire_1_0(ctx.parseElementText(null, "idSignataire"));
		regroupement.JiBX_access_store_libSignataire_1_0(ctx.parseElementText(null, "libSignataire", null));
		ctx.popObject();
		return regroupement;
	}
	
	public static ListeRegroupementAmcDto JiBX_HTTPResponse_JSF_newinstance_1_303(ListeRegroupementAmcDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		if (liste == null) {
			liste = new ListeRegroupementAmcDto();
		}
		return liste;
	}
	
	public static List JiBX_HTTPResponse_JSF_newinstance_1_304(List list, UnmarshallingContext ctx)
			throws JiBXException {
		if (list == null) {
			list = ListFactory.regroupementAmcDtoListFactory();
		}
		return list;
	}
	
	public static List JiBX_HTTPResponse_JSF_unmarshal_1_304(List list, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(list);
		while (true) {
			if (!((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto").isPresent(ctx)) {
				break;
			}
			list.add(((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto").unmarshal(null, ctx));
		}
		ctx.popObject();
		return list;
	}
	
	public static ListeRegroupementAmcDto JiBX_HTTPResponse_JSF_unmarshal_1_305(ListeRegroupementAmcDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(liste);
		liste.JiBX_access_store_regroupements_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_304(
				JiBX_HTTPResponse_JSF_newinstance_1_304(liste.JiBX_access_load_regroupements_1_0(), ctx), ctx));
		ctx.popObject();
		return liste;
	}
	
	public static FactureSuiviTpDto JiBX_HTTPResponse_JSF_newinstance_1_306(FactureSuiviTpDto facture,
			UnmarshallingContext ctx) throws JiBXException {
		if (facture == null) {
			facture = new FactureSuiviTpDto();
		}
		return facture;
	}
	
	public static FactureSuiviTpDto JiBX_HTTPResponse_JSF_unmarshal_1_306(FactureSuiviTpDto facture,
			UnmarshallingContext ctx) throws JiBXException {
		try {
			ctx.pushTrackedObject(facture);
			String cleFact = ctx.parseElementText(null, "cleFact");
			// The numeric keys arrive as text and are boxed. A non-numeric value throws
			// NumberFormatException, which is not caught by the handler below.
			facture.JiBX_access_store_cleFact_1_0(cleFact == null ? null : new Integer(cleFact));
			String cleSuiviTp = ctx.parseElementText(null, "cleSuiviTp");
			facture.JiBX_access_store_cleSuiviTp_1_0(cleSuiviTp == null ? null : new Integer(cleSuiviTp));
			facture.JiBX_access_store_idFact_1_0(ctx.parseElementText(null, "idFact", null));
			facture.JiBX_access_store_dateFact_1_0(ctx.parseElementText(null, "dateFact"));
			facture.JiBX_access_store_numFacture_1_0(ctx.parseElementText(null, "numFacture"));
			facture.JiBX_access_store_nomBenef_1_0(ctx.parseElementText(null, "nomBenef", null));
			facture.JiBX_access_store_prenomBenef_1_0(ctx.parseElementText(null, "prenomBenef", null));
			String etatFact = ctx.parseElementText(null, "etatFact");
			facture.JiBX_access_store_etatFact_1_0(etatFact == null ? null : EtatFactureSuiviTP
					.deserializer(etatFact));
			String tsEtat = ctx.parseElementText(null, "tsEtat");
			// tsEtat is parsed with JiBX's dateTime conversion. A malformed value raises a
			// JiBXException.
			facture.JiBX_access_store_tsEtat_1_0(tsEtat == null ? null : Utility
					.deserializeDateTime(tsEtat));
			// Amounts requested are read as int and amounts paid as long. The AMO/AMC amounts
			// further down are optional and default to 0, not null, so absence cannot be told
			// apart from zero.
			facture.JiBX_access_store_montantHonoraires_1_0(ctx.parseElementInt(null, "montantHonoraires"));
			facture.JiBX_access_store_montantGlobalDemande_1_0(ctx.parseElementInt(null, "montantGlobalDemande"));
			facture.JiBX_access_store_montantGlobalPaye_1_0(ctx.parseElementLong(null, "montantGlobalPaye"));
			facture.JiBX_access_store_nir_1_0(ctx.parseElementText(null, "nir"));
			facture.JiBX_access_store_nirCertif_1_0(ctx.parseElementText(null, "nirCertif", null));
			facture.JiBX_access_store_regimeAmo_1_0(ctx.parseElementText(null, "regimeAmo"));
			facture.JiBX_access_store_caisseAmo_1_0(ctx.parseElementText(null, "caisseAmo"));
			facture.JiBX_access_store_centreAmo_1_0(ctx.parseElementText(null, "centreAmo"));
			facture.JiBX_access_store_numAmc_1_0(ctx.parseElementText(null, "numAmc", null));
			facture.JiBX_access_store_typeConventionAmc_1_0(ctx.parseElementText(null, "typeConventionAmc", null));
			facture.JiBX_access_store_critSecondaireAmc_1_0(ctx.parseElementText(null, "critSecondaireAmc", null));
			facture.JiBX_access_store_montantAmoDemande_1_0(ctx.parseElementInt(null, "montantAmoDemande", 0));
			facture.JiBX_access_store_montantAmoPaye_1_0(ctx.parseElementLong(null, "montantAmoPaye", 0L));
			facture.JiBX_access_store_montantAmcDemande_1_0(ctx.parseElementInt(null, "montantAmcDemande", 0));
			facture.JiBX_access_store_montantAmcPaye_1_0(ctx.parseElementLong(null, "montantAmcPaye", 0L));
			String etatAmo = ctx.parseElementText(null, "etatAmo", null);
			facture.JiBX_access_store_etatAmo_1_0(etatAmo == null ? null : EtatPartSuiviTP
					.deserializer(etatAmo));
			String etatAmc = ctx.parseElementText(null, "etatAmc", null);
			facture.JiBX_access_store_etatAmc_1_0(etatAmc == null ? null : EtatPartSuiviTP
					.deserializer(etatAmc));
			String cadreRemb = ctx.parseElementText(null, "cadreRemb", null);
			facture.JiBX_access_store_cadreRemb_1_0(cadreRemb == null ? null : CodeCadreRemboursement
					.deserializer(cadreRemb));
			String etatFseInitiale = ctx.parseElementText(null, "etatFseInitiale", null);
			// The three state fields below share the EtatFse enum. Each is optional and stays null
			// when absent.
			facture.JiBX_access_store_etatFseInitiale_1_0(etatFseInitiale == null ? null : EtatFse
					.deserializer(etatFseInitiale));
			String etatDreInitiale = ctx.parseElementText(null, "etatDreInitiale", null);
			facture.JiBX_access_store_etatDreInitiale_1_0(etatDreInitiale == null ? null : EtatFse
					.deserializer(etatDreInitiale));
			String etatDreAnnulation = ctx.parseElementText(null, "etatDreAnnulation", null);
			facture.JiBX_access_store_etatDreAnnulation_1_0(etatDreAnnulation == null ? null : EtatFse
					.deserializer(etatDreAnnulation));
			facture.JiBX_access_store_topRegul_1_0(ctx.parseElementBoolean(null, "topRegul"));
			ctx.popObject();
			return facture;
		}
		catch (ValeurChampInterditeException e) {
			throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
		}
	}
	
	public static DetailFactureSuiviTpDto JiBX_HTTPResponse_JSF_newinstance_1_307(DetailFactureSuiviTpDto detail,
			UnmarshallingContext ctx) throws JiBXException {
		if (detail == null) {
			detail = new DetailFactureSuiviTpDto();
		}
		return detail;
	}
	
	public static DetailFactureSuiviTpDto JiBX_HTTPResponse_JSF_unmarshal_1_308(DetailFactureSuiviTpDto detail,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(detail);
		detail.JiBX_access_store_topDreAnnulation_1_0(ctx.parseElementBoolean(null, "topDreAnnulation"));
		detail.JiBX_access_store_topRapportAmo_1_0(ctx.parseElementBoolean(null, "topRapportAmo"));
		detail.JiBX_access_store_topRapportAmc_1_0(ctx.parseElementBoolean(null, "topRapportAmc"));
		detail.JiBX_access_store_topRapportGu_1_0(ctx.parseElementBoolean(null, "topRapportGu"));
		// the recipient list is optional: left null when absent from the document
		detail.JiBX_access_store_listeDestRsp_1_0(!JiBX_ExtractRSPs_test_1_124(ctx) ? null
				: JiBX_ExtractRSPs_unmarshal_1_129(JiBX_ExtractRSPs_newinstance_1_125(detail.JiBX_access_load_listeDestRsp_1_0(),
						ctx), ctx));
		ctx.popObject();
		return detail;
	}
	
	public static ListeFacturesSuiviTpDto JiBX_HTTPResponse_JSF_newinstance_1_308(ListeFacturesSuiviTpDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		if (liste == null) {
			liste = new ListeFacturesSuiviTpDto();
		}
		return liste;
	}
	
	public static List JiBX_HTTPResponse_JSF_newinstance_1_309(List list, UnmarshallingContext ctx)
			throws JiBXException {
		if (list == null) {
			list = ListFactory.factureSuiviTpDtoListFactory();
		}
		return list;
	}
	
	public static List JiBX_HTTPResponse_JSF_unmarshal_1_309(List list, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(list);
		while (true) {
			if (!((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto").isPresent(ctx)) {
				break;
			}
			list.add(((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto").unmarshal(null, ctx));
		}
		ctx.popObject();
		return list;
	}
	
	public static ListeFacturesSuiviTpDto JiBX_HTTPResponse_JSF_unmarshal_1_310(ListeFacturesSuiviTpDto liste,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(liste);
		liste.JiBX_access_store_facture_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_309(
				JiBX_HTTPResponse_JSF_newinstance_1_309(liste.JiBX_access_load_facture_1_0(), ctx), ctx));
		ctx.popObject();
		return liste;
	}
	
	public static PaiementPonctuelDto JiBX_HTTPResponse_JSF_newinstance_1_310(PaiementPonctuelDto paiement,
			UnmarshallingContext ctx) throws JiBXException {
		if (paiement == null) {
			paiement = new PaiementPonctuelDto();
		}
		return paiement;
	}
	
	public static PaiementPonctuelDto JiBX_HTTPResponse_JSF_unmarshal_1_311(PaiementPonctuelDto paiement,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(paiement);
		paiement.JiBX_access_store_cleAutrePaiement_1_0(ctx.parseElementInt(null, "cleAutrePaiement"));
		paiement.JiBX_access_store_dateComptable_1_0(ctx.parseElementText(null, "dateComptable", null));
		String mtVirement = ctx.parseElementText(null, "mtVirement", null);
		// An optional amount kept as a Long so absence stays null. Non-numeric text throws
		// NumberFormatException.
		paiement.JiBX_access_store_mtVirement_1_0(mtVirement == null ? null : new Long(mtVirement));
		paiement.JiBX_access_store_libVir1_1_0(ctx.parseElementText(null, "libVir1", null));
		paiement.JiBX_access_store_libVir2_1_0(ctx.parseElementText(null, "libVir2", null));
		paiement.JiBX_access_store_organismeAmo_1_0(ctx.parseElementText(null, "organismeAmo", null));
		// autrePaiement is an optional wrapper element. Its start and end tags are consumed here
		// around the nested content.
		if (((IUnmarshallingContext) ctx).isAt(null, "autrePaiement")) {
			ctx.parsePastStartTag(null, "autrePaiement");
			paiement.JiBX_access_store_autrePaiement_1_0(JiBX_ExtractRSPs_unmarshal_1_108(
					JiBX_ExtractRSPs_newinstance_1_104(paiement.JiBX_access_load_autrePaiement_1_0(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "autrePaiement");
		} else {
			// When the wrapper is missing, any previous value on a reused instance is explicitly
			// cleared to null.
			paiement.JiBX_access_store_autrePaiement_1_0((AutrePaiementDto) null);
		}
		ctx.popObject();
		return paiement;
	}

    /*
    * JiBX bindings for type "CriteresAdr".
    * 
    */

	public static ListePaiementPonctuelDto JiBX_HTTPResponse_JSF_newinstance_1_311(
			ListePaiementPonctuelDto a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ListePaiementPonctuelDto a_value;
		if (a_instance == null) {
			a_value = new ListePaiementPonctuelDto();
		} else {
			a_value = (ListePaiementPonctuelDto) a_instance;
		}
		return a_value;
	}

	public static List JiBX_HTTPResponse_JSF_newinstance_1_312(List a_instance,
			UnmarshallingContext ctx) throws JiBXException {
		List a_value;
		if (a_instance == null) {
			a_value = ListFactory.paiementPonctuelDtoListFactory();
		} else {
			a_value = (List) a_instance;
		}
		return a_value;
	}

	public static List JiBX_HTTPResponse_JSF_unmarshal_1_312(List a_value,
			UnmarshallingContext ctx) throws JiBXException {
		Object a_item;
		// Reads PaiementPonctuelDto elements until the next element is no longer one; zero
		// elements leave the list as it was, and new items are appended after any already present.
		ctx.pushTrackedObject(a_value);
		while (ctx
				.getUnmarshaller("com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto")
				.isPresent(ctx)) {
			a_item = null;
			a_item = ctx
					.getUnmarshaller(
							"com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto")
					.unmarshal(a_item, ctx);
			a_value.add(a_item);
		}
		ctx.popObject();
		return a_value;
	}

	public static ListePaiementPonctuelDto JiBX_HTTPResponse_JSF_unmarshal_1_313(
			ListePaiementPonctuelDto a_value, UnmarshallingContext ctx)
			throws JiBXException {
		List list;
		ctx.pushTrackedObject(a_value);
		// A list already held by the DTO is reused and appended to; a new one comes from the
		// factory only when none is set.
		list = JiBX_HTTPResponse_JSF_newinstance_1_312(
				a_value.JiBX_access_load_paiements_1_0(), ctx);
		a_value.JiBX_access_store_paiements_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_312(
				list, ctx));
		ctx.popObject();
		return a_value;
	}

	public static RetenuePonctuelleDto JiBX_HTTPResponse_JSF_newinstance_1_313(
			RetenuePonctuelleDto a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		RetenuePonctuelleDto a_value;
		if (a_instance == null) {
			a_value = new RetenuePonctuelleDto();
		} else {
			a_value = (RetenuePonctuelleDto) a_instance;
		}
		return a_value;
	}

	public static RetenuePonctuelleDto JiBX_HTTPResponse_JSF_unmarshal_1_314(
			RetenuePonctuelleDto a_value, UnmarshallingContext ctx)
			throws JiBXException {
		MfiDto mfi;
		ctx.pushTrackedObject(a_value);
		int cleMfi = ctx.parseElementInt(null, "cleMfi");
		a_value.JiBX_access_store_cleMfi_1_0(cleMfi);
		String text = ctx.parseElementText(null, "dateComptable", null);
		a_value.JiBX_access_store_dateComptable_1_0(text);
		text = ctx.parseElementText(null, "mtVirement", null);
		// An absent mtVirement stays null instead of zero. Non-numeric text makes the Long
		// constructor throw NumberFormatException, which is not wrapped as a JiBXException.
		Long montant = text == null ? null : new Long(text);
		a_value.JiBX_access_store_mtVirement_1_0(montant);
		text = ctx.parseElementText(null, "libVir1", null);
		a_value.JiBX_access_store_libVir1_1_0(text);
		text = ctx.parseElementText(null, "libVir2", null);
		a_value.JiBX_access_store_libVir2_1_0(text);
		text = ctx.parseElementText(null, "organismeAmo", null);
		a_value.JiBX_access_store_organismeAmo_1_0(text);
		// mfi is optional; when absent, any MfiDto already held is replaced by null rather than
		// kept.
		if (ctx.isAt(null, "mfi")) {
			ctx.parsePastStartTag(null, "mfi");
			mfi = JiBX_ExtractRSPs_newinstance_1_98(
					a_value.JiBX_access_load_mfi_1_0(), ctx);
			a_value.JiBX_access_store_mfi_1_0(JiBX_ExtractRSPs_unmarshal_1_98(mfi,
					ctx));
			ctx.parsePastCurrentEndTag(null, "mfi");
		} else {
			// Cleared explicitly so a reused instance does not keep an mfi from an earlier
			// document.
			a_value.JiBX_access_store_mfi_1_0((MfiDto) null);
		}
		ctx.popObject();
		return a_value;
	}

	public static ListeRetenuePonctuelleDto JiBX_HTTPResponse_JSF_newinstance_1_314(
			ListeRetenuePonctuelleDto a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ListeRetenuePonctuelleDto a_value;
		if (a_instance == null) {
			a_value = new ListeRetenuePonctuelleDto();
		} else {
			a_value = (ListeRetenuePonctuelleDto) a_instance;
		}
		return a_value;
	}

	public static List JiBX_HTTPResponse_JSF_newinstance_1_315(List a_instance,
			UnmarshallingContext ctx) throws JiBXException {
		List a_value;
		if (a_instance == null) {
			a_value = ListFactory.retenuePonctuelleDtoListFactory();
		} else {
			a_value = (List) a_instance;
		}
		return a_value;
	}

	public static List JiBX_HTTPResponse_JSF_unmarshal_1_315(List a_value,
			UnmarshallingContext ctx) throws JiBXException {
		Object a_item;
		ctx.pushTrackedObject(a_value);
		// Same loop as for paiements: stops at the first element not recognised as a
		// RetenuePonctuelleDto, and items are appended to any existing list.
		while (ctx
				.getUnmarshaller(
						"com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto")
				.isPresent(ctx)) {
			a_item = null;
			a_item = ctx
					.getUnmarshaller(
							"com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto")
					.unmarshal(a_item, ctx);
			a_value.add(a_item);
		}
		ctx.popObject();
		return a_value;
	}

	public static ListeRetenuePonctuelleDto JiBX_HTTPResponse_JSF_unmarshal_1_316(
			ListeRetenuePonctuelleDto a_value, UnmarshallingContext ctx)
			throws JiBXException {
		List list;
		ctx.pushTrackedObject(a_value);
		list = JiBX_HTTPResponse_JSF_newinstance_1_315(
				a_value.JiBX_access_load_retenues_1_0(), ctx);
		a_value.JiBX_access_store_retenues_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_315(
				list, ctx));
		ctx.popObject();
		return a_value;
	}

	public static ListeRspDto JiBX_HTTPResponse_JSF_newinstance_1_316(
			ListeRspDto a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ListeRspDto a_value;
		if (a_instance == null) {
			a_value = new ListeRspDto();
		} else {
			a_value = (ListeRspDto) a_instance;
		}
		return a_value;
	}

	public static ListeRspDto JiBX_HTTPResponse_JSF_unmarshal_1_317(
			ListeRspDto a_value, UnmarshallingContext ctx) throws JiBXException {
		List list;
		ctx.pushTrackedObject(a_value);
		// The RSP list reuses the ExtractRSPs binding helpers, so ListeRspDto and that binding
		// read the same element layout.
		list = JiBX_ExtractRSPs_newinstance_1_127(a_value.JiBX_access_load_rsps_1_0(),
				ctx);
		a_value
				.JiBX_access_store_rsps_1_0(JiBX_ExtractRSPs_unmarshal_1_127(list, ctx));
		ctx.popObject();
		return a_value;
	}

	public static VirementDto JiBX_HTTPResponse_JSF_newinstance_1_317(
			VirementDto a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		VirementDto a_value;
		if (a_instance == null) {
			a_value = new VirementDto();
		} else {
			a_value = (VirementDto) a_instance;
		}
		return a_value;
	}

	public static VirementDto JiBX_HTTPResponse_JSF_unmarshal_1_318(
			VirementDto a_value, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(a_value);
		// cleDestRsp and topDre are required primitives and must come first, in this order, before
		// the optional text elements.
		int cleDestRsp = ctx.parseElementInt(null, "cleDestRsp");
		a_value.JiBX_access_store_cleDestRsp_1_0(cleDestRsp);
		boolean topDre = ctx.parseElementBoolean(null, "topDre");
		a_value.JiBX_access_store_topDre_1_0(topDre);
		String text = ctx.parseElementText(null, "dateComptable", null);
		a_value.JiBX_access_store_dateComptable_1_0(text);
		text = ctx.parseElementText(null, "mtVirement", null);
		// Same null handling as in RetenuePonctuelleDto: an absent mtVirement stays null, bad text
		// throws NumberFormatException.
		Long montant = text == null ? null : new Long(text);
		a_value.JiBX_access_store_mtVirement_1_0(montant);
		text = ctx.parseElementText(null, "libVir1", null);
		a_value.JiBX_access_store_libVir1_1_0(text);
		text = ctx.parseElementText(null, "libVir2", null);
		a_value.JiBX_access_store_libVir2_1_0(text);
		text = ctx.parseElementText(null, "organisme", null);
		a_value.JiBX_access_store_organisme_1_0(text);
		ctx.popObject();
		return a_value;
	}

	public static ListeVirementDto JiBX_HTTPResponse_JSF_newinstance_1_318(
			ListeVirementDto a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ListeVirementDto a_value;
		if (a_instance == null) {
			a_value = new ListeVirementDto();
		} else {
			a_value = (ListeVirementDto) a_instance;
		}
		return a_value;
	}

	public static List JiBX_HTTPResponse_JSF_newinstance_1_319(List a_instance,
			UnmarshallingContext ctx) throws JiBXException {
		List a_value;
		if (a_instance == null) {
			a_value = ListFactory.virementDtoListFactory();
		} else {
			a_value = (List) a_instance;
		}
		return a_value;
	}

	public static List JiBX_HTTPResponse_JSF_unmarshal_1_319(List a_value,
			UnmarshallingContext ctx) throws JiBXException {
		Object a_item;
		ctx.pushTrackedObject(a_value);
		// Items are appended until the next element is not a VirementDto; an existing list keeps
		// its earlier entries.
		while (ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.suivitp.VirementDto")
				.isPresent(ctx)) {
			a_item = null;
			a_item = ctx.getUnmarshaller(
					"com.welnovia.areafse.commons.dto.suivitp.VirementDto")
					.unmarshal(a_item, ctx);
			a_value.add(a_item);
		}
		ctx.popObject();
		return a_value;
	}

	public static ListeVirementDto JiBX_HTTPResponse_JSF_unmarshal_1_320(
			ListeVirementDto a_value, UnmarshallingContext ctx)
			throws JiBXException {
		List list;
		ctx.pushTrackedObject(a_value);
		list = JiBX_HTTPResponse_JSF_newinstance_1_319(
				a_value.JiBX_access_load_virements_1_0(), ctx);
		a_value.JiBX_access_store_virements_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_319(
				list, ctx));
		ctx.popObject();
		return a_value;
	}

	public static HTTPResponse JiBX_HTTPResponse_JSF_newinstance_1_321(
			HTTPResponse a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		HTTPResponse a_value;
		if (a_instance == null) {
			a_value = new HTTPResponse();
		} else {
			a_value = (HTTPResponse) a_instance;
		}
		return a_value;
	}

	public static HTTPResponse JiBX_HTTPResponse_JSF_unmarshal_1_321(
			HTTPResponse a_value, UnmarshallingContext ctx) throws JiBXException {
		CodeRetour codeRetour;
		try {
			ctx.pushTrackedObject(a_value);
			// codeRetour and libRetour use the form without a default, so both elements must be
			// present; idSession below may be absent and then stores null.
			String text = ctx.parseElementText(null, "codeRetour");
			codeRetour = text == null ? null : CodeRetour.deserializer(text);
			a_value.JiBX_access_store_codeRetour_1_0(codeRetour);
			text = ctx.parseElementText(null, "libRetour");
			a_value.JiBX_access_store_libRetour_1_0(text);
			text = ctx.parseElementText(null, "idSession", null);
			a_value.JiBX_access_store_idSession_1_0(text);
			Object a_item = null;
			// The payload element is optional: when the response ends right after idSession, data
			// is stored as null rather than left at its previous value.
			if (!ctx.isEnd()) {
				// The element name alone selects the unmarshaller, so data can hold any bound type
				// and callers must check its runtime class.
				a_item = (Object) ctx.unmarshalElement();
			}
			a_value.JiBX_access_store_data_1_0(a_item);
			ctx.popObject();
			return a_value;
		} catch (ValeurChampInterditeException e) {
			throw new JiBXException("Error while unmarshalling "
					+ ctx.buildPositionString(), e);
		}
	}

	public static AbstractDeporteReponse JiBX_Interaction_unmarshal_1_321(
			AbstractDeporteReponse a_value, UnmarshallingContext ctx)
			throws JiBXException {
		// These response types carry no elements of their own; push and pop only keep the
		// tracked-object stack balanced.
		ctx.pushTrackedObject(a_value);
		ctx.popObject();
		return a_value;
	}

	public static void JiBX_Interaction_marshal_1_321(AbstractDeporteReponse a_value,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_value);
		ctx.popObject();
		return;
	}

	public static AnnulerDeporteReponse JiBX_Interaction_newinstance_1_321(
			AnnulerDeporteReponse a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		AnnulerDeporteReponse a_value;
		if (a_instance == null) {
			a_value = new AnnulerDeporteReponse();
		} else {
			a_value = (AnnulerDeporteReponse) a_instance;
		}
		return a_value;
	}

	public static AnnulerDeporteReponse JiBX_Interaction_unmarshal_1_322(
			AnnulerDeporteReponse a_value, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(a_value);
		ctx.popObject();
		return a_value;
	}

	public static void JiBX_Interaction_marshal_1_322(AnnulerDeporteReponse a_value,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_value);
		ctx.popObject();
		return;
	}

	public static ApercuFactureDeporteReponse JiBX_Interaction_newinstance_1_322(
			ApercuFactureDeporteReponse a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ApercuFactureDeporteReponse a_value;
		if (a_instance == null) {
			a_value = new ApercuFactureDeporteReponse();
		} else {
			a_value = (ApercuFactureDeporteReponse) a_instance;
		}
		return a_value;
	}

	public static ApercuFactureDeporteReponse JiBX_Interaction_unmarshal_1_323(
			ApercuFactureDeporteReponse a_value, UnmarshallingContext ctx)
			throws JiBXException {
		FactureDto current;
		FactureDto facture;
		ctx.pushTrackedObject(a_value);
		current = a_value.JiBX_access_load_facture_2_0();
		// facture is required here, and an existing FactureDto is passed in so the unmarshaller
		// can fill it rather than create a new one.
		facture = (FactureDto) (ctx
				.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.FactureDto")
				.unmarshal(current, ctx));
		a_value.JiBX_access_store_facture_2_0(facture);
		ctx.popObject();
		return a_value;
	}

	public static void JiBX_Interaction_marshal_1_323(
			ApercuFactureDeporteReponse a_value, MarshallingContext ctx)
			throws JiBXException {
		Object facture;
		ctx.pushObject(a_value);
		facture = a_value.JiBX_access_load_facture_2_0();
		((IAbstractMarshaller) ctx
				.getMarshaller("com.welnovia.areafse.commons.dto.facture.FactureDto"))
				.baseMarshal(facture, ctx);
		ctx.popObject();
		return;
	}

	public static MessageDeporteReponse JiBX_Interaction_newinstance_1_323(
			MessageDeporteReponse a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		MessageDeporteReponse a_value;
		if (a_instance == null) {
			a_value = new MessageDeporteReponse();
		} else {
			a_value = (MessageDeporteReponse) a_instance;
		}
		return a_value;
	}

	public static MessageDeporteReponse JiBX_Interaction_unmarshal_1_324(
			MessageDeporteReponse a_value, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(a_value);
		ctx.popObject();
		return a_value;
	}

	public static void JiBX_Interaction_marshal_1_324(MessageDeporteReponse a_value,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_value);
		ctx.popObject();
		return;
	}

	public static OuiNonDeporteReponse JiBX_Interaction_newinstance_1_324(
			OuiNonDeporteReponse a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		OuiNonDeporteReponse a_value;
		if (a_instance == null) {
			a_value = new OuiNonDeporteReponse();
		} else {
			a_value = (OuiNonDeporteReponse) a_instance;
		}
		return a_value;
	}

	public static OuiNonDeporteReponse JiBX_Interaction_unmarshal_1_325(
			OuiNonDeporteReponse a_value, UnmarshallingContext ctx)
			throws JiBXException {
		boolean topReponse;
		boolean topMemoriser;
		ctx.pushTrackedObject(a_value);
		topReponse = ctx.parseElementBoolean(null, "topReponse");
		a_value.JiBX_access_store_topReponse_2_0(topReponse);
		// topMemoriser defaults to false when absent, which matches the marshaller writing it only
		// when true.
		topMemoriser = ctx.parseElementBoolean(null, "topMemoriser", false);
		a_value.JiBX_access_store_topMemoriser_2_0(topMemoriser);
		ctx.popObject();
		return a_value;
	}

	public static void JiBX_Interaction_marshal_1_325(OuiNonDeporteReponse a_value,
			MarshallingContext ctx) throws JiBXException {
		String text;
		ctx.pushObject(a_value);
		boolean flag = a_value.JiBX_access_load_topReponse_2_0();
		// Booleans are written in numeric form rather than as true or false text.
		text = Convert.booleanToNumericSting(flag);
		ctx = ctx.element(0, "topReponse", text);
		flag = a_value.JiBX_access_load_topMemoriser_2_0();
		// topMemoriser is only written when set
		if (flag != false) {
			text = Convert.booleanToNumericSting(flag);
			ctx.element(0, "topMemoriser", text);
		}
		ctx.popObject();
		return;
	}

	public static TableDeporteReponse JiBX_Interaction_newinstance_1_325(
			TableDeporteReponse a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		TableDeporteReponse a_value;
		if (a_instance == null) {
			a_value = new TableDeporteReponse();
		} else {
			a_value = (TableDeporteReponse) a_instance;
		}
		return a_value;
	}

	public static int[] JiBX_Interaction_newinstance_1_326(int[] a_instance,
			UnmarshallingContext ctx) throws JiBXException {
		int[] a_value;
		if (a_instance == null) {
			// Starting capacity only; the unmarshal step grows past 16 as needed and trims the
			// array to the real element count afterwards.
			a_value = new int[16];
		} else {
			a_value = (int[]) a_instance;
		}
		return a_value;
	}

	public static int[] JiBX_Interaction_unmarshal_1_326(int[] a_value,
			UnmarshallingContext ctx) throws JiBXException {
		int id;
		int index = -1;
		ctx.pushTrackedObject(a_value);
		// Reads consecutive idLigne elements only; the first other element ends the array.
		while (ctx.isAt(null, "idLigne")) {
			id = ctx.parseElementInt(null, "idLigne");
			index++;
			// Grow only once the next slot falls past the end; growArray returns a larger copy, so
			// a_value must be reassigned before writing into it.
			if ((index - a_value.length) >= 0) {
				a_value = (int[]) Utility.growArray(a_value);
			}
			a_value[index] = id;
		}
		// Trim to the count actually read: after three idLigne elements index is 2, so ++index
		// gives length 3. With no idLigne element index stays -1 and the result has length 0,
		// never the 16 preallocated slots.
		a_value = (int[]) Utility.resizeArray(++index, a_value);
		ctx.popObject();
		return a_value;
	}

	public static TableDeporteReponse JiBX_Interaction_unmarshal_1_327(
			TableDeporteReponse a_value, UnmarshallingContext ctx)
			throws JiBXException {
		int[] current;
		int[] ids;
		ctx.pushTrackedObject(a_value);
		current = a_value.JiBX_access_load_ids_2_0();
		// An existing ids array is reused as the starting buffer; its old contents past the new
		// count are dropped by the trim.
		ids = JiBX_Interaction_newinstance_1_326(current, ctx);
		a_value.JiBX_access_store_ids_2_0(JiBX_Interaction_unmarshal_1_326(ids, ctx));
		ctx.popObject();
		return a_value;
	}

	public static void JiBX_Interaction_marshal_1_327(int[] a_value,
			MarshallingContext ctx) throws JiBXException {
		MarshallingContext out;
		int id;
		String text;
		ctx.pushObject(a_value);
		out = ctx;
		int index = -1;
		// Pre-increment walks index 0 to length-1; an empty array writes no idLigne element at
		// all.
		while (++index - a_value.length < 0) {
			id = a_value[index];
			text = Utility.serializeInt(id);
			out = out.element(0, "idLigne", text);
		}
		ctx.popObject();
		return;
	}

	public static void JiBX_Interaction_marshal_1_328(TableDeporteReponse a_value,
			MarshallingContext ctx) throws JiBXException {
		int[] ids;
		ctx.pushObject(a_value);
		ids = a_value.JiBX_access_load_ids_2_0();
		JiBX_Interaction_marshal_1_327(ids, ctx);
		ctx.popObject();
		return;
	}

	public static SaisiesDeporteReponse JiBX_Interaction_newinstance_1_328(
			SaisiesDeporteReponse a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		SaisiesDeporteReponse a_value;
		if (a_instance == null) {
			a_value = new SaisiesDeporteReponse();
		} else {
			a_value = (SaisiesDeporteReponse) a_instance;
		}
		return a_value;
	}

	public static List JiBX_Interaction_newinstance_1_329(List a_instance,
			UnmarshallingContext ctx) throws JiBXException {
		List a_value;
		if (a_instance == null) {
			a_value = ValeurParamSaisie.valeurParamSaisieListFactory();
		} else {
			a_value = (List) a_instance;
		}
		return a_value;
	}

	public static ValeurParamSaisie JiBX_Interaction_newinstance_1_330(
			ValeurParamSaisie a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ValeurParamSaisie a_value;
		if (a_instance == null) {
			a_value = new ValeurParamSaisie();
		} else {
			a_value = (ValeurParamSaisie) a_instance;
		}
		return a_value;
	}

	public static ValeurParamSaisie JiBX_Interaction_unmarshal_1_330(
			ValeurParamSaisie a_value, UnmarshallingContext ctx)
			throws JiBXException {
		int id;
		ctx.pushTrackedObject(a_value);
		id = ctx.parseElementInt(null, "idParam");
		a_value.JiBX_access_store_id_1_0(id);
		String text = ctx.parseElementText(null, "valeur");
		a_value.JiBX_access_store_valeur_1_0(text);
		ctx.popObject();
		return a_value;
	}

	public static List JiBX_Interaction_unmarshal_1_331(List a_value,
			UnmarshallingContext ctx) throws JiBXException {
		ValeurParamSaisie saisie;
		ctx.pushTrackedObject(a_value);
		// Each saisie wrapper holds exactly one idParam then one valeur, both required; items are
		// appended to any list already held.
		while (ctx.isAt(null, "saisie")) {
			ctx.parsePastStartTag(null, "saisie");
			// A fresh ValeurParamSaisie for each entry, so list items never share an instance.
			saisie = JiBX_Interaction_newinstance_1_330(null, ctx);
			saisie = JiBX_Interaction_unmarshal_1_330(saisie, ctx);
			ctx.parsePastCurrentEndTag(null, "saisie");
			a_value.add(saisie);
		}
		ctx.popObject();
		return a_value;
	}

	public static SaisiesDeporteReponse JiBX_Interaction_unmarshal_1_332(
			SaisiesDeporteReponse a_value, UnmarshallingContext ctx)
			throws JiBXException {
		List list;
		ctx.pushTrackedObject(a_value);
		list = JiBX_Interaction_newinstance_1_329(
				a_value.JiBX_access_load_saisies_2_0(), ctx);
		a_value.JiBX_access_store_saisies_2_0(JiBX_Interaction_unmarshal_1_331(list,
				ctx));
		ctx.popObject();
		return a_value;
	}

	public static void JiBX_Interaction_marshal_1_332(ValeurParamSaisie a_value,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_value);
		String text = Utility.serializeInt(a_value.JiBX_access_load_id_1_0());
		// idParam is written before valeur, the order the unmarshaller expects.
		ctx = ctx.element(0, "idParam", text);
		String valeur = a_value.JiBX_access_load_valeur_1_0();
		// valeur is written without a null check, matching the unmarshaller, which requires the
		// element.
		ctx.element(0, "valeur", valeur);
		ctx.popObject();
		return;
	}

    /*
    * Static JiBX binding helpers: each call reads or writes child elements strictly in the order
    * listed, so reordering a call here changes the XML sequence that is accepted or produced.
    */

	/**
	 * Writes each entry as its own saisie element; every entry must be a ValeurParamSaisie or the
	 * cast fails, and an empty list writes nothing.
	 */
	public static void JiBX_Interaction_marshal_1_333(List saisies, MarshallingContext ctx)
	  throws JiBXException {
	  ctx.pushObject(saisies);
	  Iterator iterator;
	  ValeurParamSaisie saisie;
	  iterator = saisies.iterator();
	  while (iterator.hasNext()) {
	    saisie = (ValeurParamSaisie)iterator.next();
	    ctx.startTag(0, "saisie");
	    JiBX_Interaction_marshal_1_332(saisie, ctx);
	    ctx.endTag(0, "saisie");
	  }
	  ctx.popObject();
	}
	public static void JiBX_Interaction_marshal_1_334(SaisiesDeporteReponse object,
	  MarshallingContext ctx) throws JiBXException {
	  ctx.pushObject(object);
	  JiBX_Interaction_marshal_1_333(object.JiBX_access_load_saisies_2_0(), ctx);
	  ctx.popObject();
	}
	/**
	 * The abstract reply type cannot be instantiated here, so the caller must supply an existing
	 * object; passing null is a binding error.
	 */
	public static AbstractDeporteReponse JiBX_Interaction_newinstance_1_335(
	  AbstractDeporteReponse object, UnmarshallingContext ctx) throws JiBXException {
	  if (object == null) {
	    throw new JiBXException( 
	      "Cannot create instance of interface or abstract class com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse");
	  } else {
	    return object;
	  }
	}
	public static InfosCpsDto JiBX_InfosCPS_newinstance_1_335(InfosCpsDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  if (object == null) {
	    object = new InfosCpsDto();
	  }
	  return object;
	}
	public static InfosCpsDto JiBX_InfosCPS_unmarshal_1_335(InfosCpsDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  ctx.pushTrackedObject(object);
	  object.JiBX_access_store_label_1_0(ctx.parseElementText(null, "label"));
	  object.JiBX_access_store_numSerie_1_0(ctx.parseElementText(null, "numSerie"));
	  object.JiBX_access_store_identitePs_1_0(ctx.parseElementText(null, "identitePS"));
	  ctx.popObject();
	  return object;
	}
	public static InfosLecteurDto JiBX_InfosLecteur_newinstance_1_335(InfosLecteurDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  if (object == null) {
	    object = new InfosLecteurDto();
	  }
	  return object;
	}
	public static InfosLecteurDto JiBX_InfosLecteur_unmarshal_1_335(InfosLecteurDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  ctx.pushTrackedObject(object);
	  object.JiBX_access_store_idSlot_1_0(ctx.parseElementLong(null, "idSlot"));
	  object.JiBX_access_store_nomLecteur_1_0(ctx.parseElementText(null, "nomLecteur"));
	  object.JiBX_access_store_topPcSc_1_0(ctx.parseElementBoolean(null, "topPCSC"));
	  object.JiBX_access_store_nomRessLect_1_0(ctx.parseElementText(null, "nomRessLect"));
	  // slot is optional and defaults to null, while the other reader fields are required and
	  // throw when missing.
	  object.JiBX_access_store_slot_1_0(ctx.parseElementText(null, "slot", null));
	  // infosCps is optional: null when the next element is not an InfosCpsDto, otherwise
	  // unmarshalled into the existing value if there is one.
	  object.JiBX_access_store_infosCps_1_0(((IUnmarshallingContext)ctx).getUnmarshaller( 
	    "com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto").isPresent(ctx) ?
	    (InfosCpsDto)((IUnmarshallingContext)ctx).getUnmarshaller(
	    "com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto").unmarshal(object.JiBX_access_load_infosCps_1_0(), ctx) : null);
	  ctx.popObject();
	  return object;
	}
	public static ListeInfosLecteurDto JiBX_ListeInfosLecteur_newinstance_1_335(
	  ListeInfosLecteurDto object, UnmarshallingContext ctx) throws JiBXException {
	  if (object == null) {
	    object = new ListeInfosLecteurDto();
	  }
	  return object;
	}
	public static List JiBX_ListeInfosLecteur_newinstance_1_336(List object,
	  UnmarshallingContext ctx) throws JiBXException {
	  if (object == null) {
	    object = ListFactory.infosLecteurDtoListFactory();
	  }
	  return object;
	}
	/**
	 * Reads consecutive InfosLecteurDto elements until the next one is not a lecteur; when there
	 * is none the list comes back empty, and items are appended to any list passed in.
	 */
	public static List JiBX_ListeInfosLecteur_unmarshal_1_336(List object, UnmarshallingContext ctx)
	  throws JiBXException {
	  ctx.pushTrackedObject(object);
	  while (((IUnmarshallingContext)ctx).getUnmarshaller(
	    "com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto").isPresent(ctx)) {
	    object.add(
	      ((IUnmarshallingContext)ctx).getUnmarshaller("com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto").unmarshal(
	        null, ctx));
	  }
	  ctx.popObject();
	  return object;
	}
	public static ListeInfosLecteurDto JiBX_ListeInfosLecteur_unmarshal_1_337(
	  ListeInfosLecteurDto object, UnmarshallingContext ctx) throws JiBXException {
	  ctx.pushTrackedObject(object);
	  // An existing lecteurs list is reused and appended to; a new list comes from ListFactory
	  // only when the field is null.
	  object.JiBX_access_store_lecteurs_1_0(JiBX_ListeInfosLecteur_unmarshal_1_336(
	    JiBX_ListeInfosLecteur_newinstance_1_336(
	      object.JiBX_access_load_lecteurs_1_0(), ctx), ctx));
	  ctx.popObject();
	  return object;
	}
	public static ConventionAmcDto JiBX_Convention_unmarshal_1_337(ConventionAmcDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  try {
	    ctx.pushTrackedObject(object);
	    object.JiBX_access_store_idSignataire_1_0(ctx.parseElementText(null, "idSignataire"));
	    // Elements read with a null default are optional; idSignataire, typeAccord and
	    // topDesactivSTS are required.
	    object.JiBX_access_store_libSignataire_1_0(ctx.parseElementText(null, "libSignataire", null));
	    object.JiBX_access_store_convGroupee_1_0(ctx.parseElementText(null, "topConvGroupee", null));
	    object.JiBX_access_store_typeConv_1_0(ctx.parseElementText(null, "typeConv", null));
	    object.JiBX_access_store_critSecondaire_1_0(ctx.parseElementText(null, "critSecondaire", null));
	    object.JiBX_access_store_typeAccord_1_0(ctx.parseElementText(null, "typeAccord"));
	    object.JiBX_access_store_numAmc_1_0(ctx.parseElementText(null, "numAMC", null));
	    object.JiBX_access_store_libAmc_1_0(ctx.parseElementText(null, "libAMC", null));
	    object.JiBX_access_store_desactivSts_1_0(ctx.parseElementText(null, "topDesactivSTS"));
	    object.JiBX_access_store_aiguillageSts_1_0(ctx.parseElementText(null, "aiguillageSTS", null));
	    object.JiBX_access_store_usageAttestPapier_1_0(ctx.parseElementText(null, "topUsageAttestPapier", null));
	    object.JiBX_access_store_dreAnnul_1_0(ctx.parseElementText(null, "topDREAnnul", null));
	    object.JiBX_access_store_dreRectif_1_0(ctx.parseElementText(null, "topDRERectif", null));
	    object.JiBX_access_store_opReglement_1_0(ctx.parseElementText(null, "opReglement", null));
	    object.JiBX_access_store_codeRoutage_1_0(ctx.parseElementText(null, "codeRoutage", null));
	    object.JiBX_access_store_idHote_1_0(ctx.parseElementText(null, "idHote", null));
	    object.JiBX_access_store_domaine_1_0(ctx.parseElementText(null, "domaine", null));
	    ctx.popObject();
	    object.verifierStructure();
	    return object;
	  } catch (StructureIncorrecteException sie) {
	    throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), 
	    sie);
	  }
	}
	/**
	 * Same sequence as the plain convention binding, preceded by a required integer idConvention.
	 */
	public static ConventionAmcDto JiBX_ConventionAvecId_unmarshal_1_337(ConventionAmcDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  try {
	    ctx.pushTrackedObject(object);
	    object.JiBX_access_store_cleConvention_1_0(ctx.parseElementInt(null, "idConvention"));
	    object.JiBX_access_store_idSignataire_1_0(ctx.parseElementText(null, "idSignataire"));
	    object.JiBX_access_store_libSignataire_1_0(ctx.parseElementText(null, "libSignataire", null));
	    object.JiBX_access_store_convGroupee_1_0(ctx.parseElementText(null, "topConvGroupee", null));
	    object.JiBX_access_store_typeConv_1_0(ctx.parseElementText(null, "typeConv", null));
	    object.JiBX_access_store_critSecondaire_1_0(ctx.parseElementText(null, "critSecondaire", null));
	    object.JiBX_access_store_typeAccord_1_0(ctx.parseElementText(null, "typeAccord"));
	    object.JiBX_access_store_numAmc_1_0(ctx.parseElementText(null, "numAMC", null));
	    object.JiBX_access_store_libAmc_1_0(ctx.parseElementText(null, "libAMC", null));
	    object.JiBX_access_store_desactivSts_1_0(ctx.parseElementText(null, "topDesactivSTS"));
	    object.JiBX_access_store_aiguillageSts_1_0(ctx.parseElementText(null, "aiguillageSTS", null));
	    object.JiBX_access_store_usageAttestPapier_1_0(ctx.parseElementText(null, "topUsageAttestPapier", null));
	    object.JiBX_access_store_dreAnnul_1_0(ctx.parseElementText(null, "topDREAnnul", null));
	    object.JiBX_access_store_dreRectif_1_0(ctx.parseElementText(null, "topDRERectif", null));
	    object.JiBX_access_store_opReglement_1_0(ctx.parseElementText(null, "opReglement", null));
	    object.JiBX_access_store_codeRoutage_1_0(ctx.parseElementText(null, "codeRoutage", null));
	    object.JiBX_access_store_idHote_1_0(ctx.parseElementText(null, "idHote", null));
	    object.JiBX_access_store_domaine_1_0(ctx.parseElementText(null, "domaine", null));
	    ctx.popObject();
	    object.verifierStructure();
	    return object;
	  } catch (StructureIncorrecteException sie) {
	    throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), 
	    sie);
	  }
	}
	public static CorrespondanceAmcDto JiBX_Correspondance_newinstance_1_337(
	  CorrespondanceAmcDto object, UnmarshallingContext ctx) throws JiBXException {
	  if (object == null) {
	    object = new CorrespondanceAmcDto();
	  }
	  return object;
	}
	public static CorrespondanceAmcDto JiBX_Correspondance_unmarshal_1_337(
	  CorrespondanceAmcDto object, UnmarshallingContext ctx) throws JiBXException {
	  ctx.pushTrackedObject(object);
	  // Unlike the other DTOs here, these fields are set through public setters, and all four
	  // elements are required.
	  object.setLibAmc(ctx.parseElementText(null, "libAMC"));
	  object.setNumAmc(ctx.parseElementText(null, "numAMC"));
	  object.setCodeAmo(ctx.parseElementText(null, "codeAMO"));
	  object.setMutnum(ctx.parseElementText(null, "mutnum"));
	  ctx.popObject();
	  return object;
	}
	public static CriteresConventionsDto JiBX_CriteresConventions_newinstance_1_337(
	  CriteresConventionsDto object, UnmarshallingContext ctx) throws JiBXException {
	  if (object == null) {
	    object = new CriteresConventionsDto();
	  }
	  return object;
	}
	public static CriteresConventionsDto JiBX_CriteresConventions_unmarshal_1_338(
	  CriteresConventionsDto object, UnmarshallingContext ctx) throws JiBXException {
	  try {
	    ctx.pushTrackedObject(object);
	    object.JiBX_access_store_tpAmc_1_0(ctx.parseElementBoolean(null, "topTpAMC"));
	    object.JiBX_access_store_cmu_1_0(ctx.parseElementBoolean(null, "topCMU"));
	    // famillePrestation is required, because parseElementText without a default throws when
	    // the element is missing; the null check therefore only guards the deserializer.
	    String tmpvFamillePresta = ctx.parseElementText(null, "famillePrestation");
	    object.JiBX_access_store_famillePresta_1_0((tmpvFamillePresta == null) ? null :
	     FamillePrestation.deserializer(tmpvFamillePresta));
	    // attestationAMC is a wrapper element: its start tag is consumed here and its end tag
	    // after the nested content, so the AttestAMC helpers only see the inner elements.
	    ctx.parsePastStartTag(null, "attestationAMC");
	    object.JiBX_access_store_attestAmc_1_0(JiBX_AttestAMC_unmarshal_1_141(
	    JiBX_AttestAMC_newinstance_1_141(
	      object.JiBX_access_load_attestAmc_1_0(), ctx), ctx));
	    ctx.parsePastCurrentEndTag(null, "attestationAMC");
	    ctx.popObject();
	    return object;
	  } catch (ValeurChampInterditeException vcie) {
	    throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), 
	    vcie);
	  }
	}
	public static void JiBX_CriteresConventions_marshal_1_338(CriteresConventionsDto object,
	  MarshallingContext ctx) throws JiBXException {
	  ctx.pushObject(object);
	  // Booleans are written through Convert.booleanToNumericSting rather than JiBX's default
	  // boolean form, so the output uses numeric flags while the unmarshal side reads them with
	  // parseElementBoolean.
	  ctx.element(0, "topTpAMC", Convert.booleanToNumericSting(object.JiBX_access_load_tpAmc_1_0()))
	    .element(0, "topCMU", Convert.booleanToNumericSting(object.JiBX_access_load_cmu_1_0()))
	    .element(0, "famillePrestation", 
	    FamillePrestation.serializer(object.JiBX_access_load_famillePresta_1_0()));
	  ctx.startTag(0, "attestationAMC");
	  JiBX_AttestAMC_marshal_1_141(object.JiBX_access_load_attestAmc_1_0(), ctx);
	  ctx.endTag(0, "attestationAMC");
	  ctx.popObject();
	}
	public static OrgaDestDto JiBX_Organisme_unmarshal_1_338(OrgaDestDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  try {
	    ctx.pushTrackedObject(object);
	    object.JiBX_access_store_grandRegime_1_0(ctx.parseElementText(null, "regime"));
	    object.JiBX_access_store_caisseGestion_1_0(ctx.parseElementText(null, "caisseGest"));
	    object.JiBX_access_store_centreGestion_1_0(ctx.parseElementText(null, "centreGest"));
	    object.JiBX_access_store_libelle_1_0(ctx.parseElementText(null, "libelle"));
	    object.JiBX_access_store_orgaDest_1_0(ctx.parseElementText(null, "numOrgaDest"));
	    object.JiBX_access_store_centreInfo_1_0(ctx.parseElementText(null, "centreInfo"));
	    ctx.popObject();
	    object.verifierStructure();
	    return object;
	  } catch (StructureIncorrecteException sie) {
	    throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), 
	    sie);
	  }
	}
	public static ParamPsDto JiBX_ParamPs_unmarshal_1_338(ParamPsDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  try {
	    ctx.pushTrackedObject(object);
	    object.JiBX_access_store_idFact_1_0(ctx.parseElementText(null, "numIdentFact"));
	    object.JiBX_access_store_codeSpec_1_0(ctx.parseElementText(null, "codeSpec"));
	    // paramEmet is filled in three stages from separate runs of elements, around the STS flags
	    // and the optional lot and ADR values; each stage reloads the object stored by the stage
	    // before, so the stages must stay in this order.
	    object.JiBX_access_store_paramEmet_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_285(
	    JiBX_HTTPResponse_JSF_newinstance_1_285(
	      object.JiBX_access_load_paramEmet_1_0(), ctx), ctx));
	    object.JiBX_access_store_stsAffichDiag_1_0(ctx.parseElementBoolean(null, "topAffichDiagSTS"));
	    object.JiBX_access_store_topDesactivSts_1_0(ctx.parseElementBoolean(null, "topDesactivSTS"));
	    object.JiBX_access_store_paramEmet_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_286(
	    JiBX_HTTPResponse_JSF_newinstance_1_285(
	      object.JiBX_access_load_paramEmet_1_0(), ctx), ctx));
	    // An absent nbMaxFseParLot leaves the field null, not zero; a present but non-numeric
	    // value makes the Integer constructor throw NumberFormatException, which the catch below
	    // does not wrap.
	    String tmpvNbMaxFseParLot = ctx.parseElementText(null, "nbMaxFseParLot", null);
	    object.JiBX_access_store_nbMaxFseParLot_1_0((tmpvNbMaxFseParLot == null) ? null :
	    new Integer(tmpvNbMaxFseParLot));
	    // topADR and topMajSilencieuseConventions are optional tri-state flags: null when the
	    // element is absent, otherwise the text is parsed by JiBX as a schema boolean.
	    String tmpvTopAdr = ctx.parseElementText(null, "topADR", null);
	    object.JiBX_access_store_topAdr_1_0((tmpvTopAdr == null) ? null :
	    Utility.deserializeBoolean(tmpvTopAdr));
	    String tmpvTopMajSilencieuseConventions = ctx.parseElementText(null, "topMajSilencieuseConventions", null);
	    object.JiBX_access_store_topMajSilencieuseConventions_1_0((tmpvTopMajSilencieuseConventions == null) ?
	    null :
	    Utility.deserializeBoolean(tmpvTopMajSilencieuseConventions));
	    object.JiBX_access_store_paramEmet_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_287(
	    JiBX_HTTPResponse_JSF_newinstance_1_285(
	      object.JiBX_access_load_paramEmet_1_0(), ctx), ctx));
	    // paramScor is optional: the test call checks whether its elements come next, and when
	    // they do not the field is set to null rather than failing.
	    object.JiBX_access_store_paramScor_1_0(JiBX_HTTPResponse_JSF_test_1_287(ctx) ? 
	    JiBX_HTTPResponse_JSF_unmarshal_1_288(
	    JiBX_HTTPResponse_JSF_newinstance_1_287(
	      object.JiBX_access_load_paramScor_1_0(), ctx), ctx) : null);
	    ctx.popObject();
	    // verifierStructure runs only after popObject, so it sees the fully filled object; its
	    // StructureIncorrecteException is rewrapped with the current parse position.
	    object.verifierStructure();
	    return object;
	  } catch (StructureIncorrecteException sie) {
	    throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), 
	    sie);
	  }
	}
	public static RegroupementAmcDto JiBX_Regroupement_unmarshal_1_338(RegroupementAmcDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  try {
	    ctx.pushTrackedObject(object);
	    object.JiBX_access_store_numAmc_1_0(ctx.parseElementText(null, "numAMC"));
	    object.JiBX_access_store_libAmc_1_0(ctx.parseElementText(null, "libAMC", null));
	    object.JiBX_access_store_typeConv_1_0(ctx.parseElementText(null, "typeConv", null));
	    object.JiBX_access_store_libTypeConv_1_0(ctx.parseElementText(null, "libTypeConv", null));
	    object.JiBX_access_store_critSecondaire_1_0(ctx.parseElementText(null, "critSecondaire", null));
	    object.JiBX_access_store_idSignataire_1_0(ctx.parseElementText(null, "idSignataire"));
	    object.JiBX_access_store_libSignataire_1_0(ctx.parseElementText(null, "libSignataire", null));
	    ctx.popObject();
	    object.verifierStructure();
	    return object;
	  } catch (StructureIncorrecteException sie) {
	    throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), 
	    sie);
	  }
	}
	public static Table1ForcageDto JiBX_Table1Forcage_unmarshal_1_338(Table1ForcageDto object,
	  UnmarshallingContext ctx) throws JiBXException {
	  try {
	    ctx.pushTrackedObject(object);
	    object.JiBX_access_store_codePresta_1_0(ctx.parseElementText(null, "codePresta"));
	    object.JiBX_access_store_libelle_1_0(ctx.parseElementText(null, "libelle"));
	    object.JiBX_access_store_dtFinVal_1_0(ctx.parseElementText(null, "dtFinVal", null));
	    // typePresta is required; typeNomenclature and the two functional groups are optional and
	    // stay null when absent.
	    String tmpvTypePresta = ctx.parseElementText(null, "typePresta");
	    object.JiBX_access_store_typePresta_1_0((tmpvTypePresta == null) ? null :
	     TypePrestation.deserializer(tmpvTypePresta));
	    String tmpvTypeNomenclature = ctx.parseElementText(null, "typeNomenclature", null);
	    object.JiBX_access_store_typeNomenclature_1_0((tmpvTypeNomenclature == null) ? null :
	     TypeNomenclature.deserializer(tmpvTypeNomenclature));
	    String tmpvGroupeFoncGen = ctx.parseElementText(null, "groupeFonctionnelGeneral", null);
	    object.JiBX_access_store_groupeFoncGen_1_0((tmpvGroupeFoncGen == null) ? null :
	    GroupeFonctionnelGeneral.deserializer(tmpvGroupeFoncGen));
	    String tmpvGroupeFoncDetail = ctx.parseElementText(null, "groupeFonctionnelDetaille", null);
	    object.JiBX_access_store_groupeFoncDetail_1_0((tmpvGroupeFoncDetail == null) ? null :
	    GroupeFonctionnelDetaille.deserializer(tmpvGroupeFoncDetail));
	    object.JiBX_access_store_topCodageAffine_1_0(ctx.parseElementBoolean(null, "topCodageAffine"));
	    // taux and tauxCRPCEN are required integers; non-numeric text fails inside JiBX's parsing.
	    object.JiBX_access_store_taux_1_0(ctx.parseElementInt(null, "taux"));
	    object.JiBX_access_store_tauxCrpcen_1_0(ctx.parseElementInt(null, "tauxCRPCEN"));
	    ctx.popObject();
	    object.verifierStructure();
	    return object;
	  } catch (ValeurChampInterditeException | StructureIncorrecteException sie) {
	    throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString()).toString(), 
	    sie);
	  }
	}

    /*
    * Static JiBX unmarshal/marshal helpers for the ARLSCANORDO and EntARLScanOrdo bindings; the order
    * of element reads and writes in each method must match the element order in the XML, since
    * parsing is strictly sequential.
    */

  public static ARLScanOrdo JiBX_ARLScanOrdo_newinstance_1_338(com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo();
    }
    return a_instance;
  }

  public static ARLScanOrdo JiBX_ARLScanOrdo_unmarshalAttr_1_338(com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean attributes and establish linkage to children
    ctx.pushTrackedObject(object);
    object.setPGMDProfil(ctx.attributeText(null, "PGMD_Profil"));
    object.setProfilVersion(ctx.attributeText(null, "Profil_Version"));
    ctx.popObject();
    return object;
  }

  /**
   * Reads a ScorPjDto from unnamespaced child elements in fixed order: nature, idFactResponsable,
   * dateConstitution, type, then optional idPJ and contenu.
   */
  public static ScorPjDto JiBX_ScorPj_unmarshal_1_338 ( ScorPjDto object, UnmarshallingContext ctx)

	      throws JiBXException {

	      // Domain exceptions from enum parsing or structure checks are wrapped in JiBXException
	      // with the parser position, so callers see a single exception type that points into the
	      // document.
	      try {

	         // Unmarshal bean attributes and establish linkage to children

	         ctx.pushTrackedObject(object);

	         // nature and type are required elements; a null from the parser is still passed
	         // through as null rather than handed to the enum deserializer.
	         String nature = ctx.parseElementText(null, "nature");

	         object.JiBX_access_store_nature_1_0((nature==null)?null:

	               NaturePieceSCOR.deserializer(nature));

	         object.JiBX_access_store_idFactResponsable_1_0(

	               ctx.parseElementText(null, "idFactResponsable"));

	         object.JiBX_access_store_dateConstitution_1_0(

	               ctx.parseElementText(null, "dateConstitution"));

	         String type = ctx.parseElementText(null, "type");

	         object.JiBX_access_store_type_1_0((type==null)?null:

	               TypePieceSCOR.deserializer(type));

	         // The three-argument form makes idPJ optional: when the element is absent the stored
	         // value is null.
	         object.JiBX_access_store_identifiant_1_0(

	               ctx.parseElementText(null, "idPJ",null));

	         // contenu is optional and carries Base64 text; it is stored decoded as bytes, or null
	         // when the element is absent.
	         String contenu = ctx.parseElementText(null, "contenu",null);

	         object.JiBX_access_store_contenu_1_0((contenu==null)?null:

	               Utility.deserializeBase64(contenu));

	         // The tracked object is popped before verifierStructure runs, so a structure failure
	         // is reported after the context stack is already balanced.
	         ctx.popObject();

	         // Checks the whole bean once every field is set; a failure here surfaces as a
	         // JiBXException carrying the current parser position.
	         object.verifierStructure();

	         return object;

	      } catch (ValeurChampInterditeException e) {

			  throw new JiBXException("Error while unmarshalling "+ctx.buildPositionString(),e);

		  } catch (StructureIncorrecteException e) {

			  throw new JiBXException("Error while unmarshalling "+ctx.buildPositionString(),e);

		  }

	   }


  public static UniteEnvoi JiBX_ARLScanOrdo_newinstance_1_339(com.welnovia.areafse.commons.seh.arlscanordo.UniteEnvoi a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.arlscanordo.UniteEnvoi();
    }
    return a_instance;
  }

  public static com.welnovia.areafse.commons.seh.arlscanordo.Trace JiBX_ARLScanOrdo_newinstance_1_340(com.welnovia.areafse.commons.seh.arlscanordo.Trace a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.arlscanordo.Trace();
    }
    return a_instance;
  }

  /**
   * Required Trace elements are read in order Activite, Temps, Archive, InfoType, InfoNBFACT; this
   * order must match the marshal method for Trace.
   */
  public static com.welnovia.areafse.commons.seh.arlscanordo.Trace JiBX_ARLScanOrdo_unmarshal_1_340(com.welnovia.areafse.commons.seh.arlscanordo.Trace object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean element properties and establish linkage to children
    ctx.pushTrackedObject(object);
    object.setActivite(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Activite"));
    String temps;
    // Whitespace around the date-time is trimmed before parsing, so padded values such as "
    // 2020-01-01T00:00:00 " are still accepted.
    temps = WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Temps"));
    object.setTemps((temps==null)?null:Utility.deserializeDateTime(temps));
    object.setArchive(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Archive"));
    object.setInfoType(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "InfoType"));
    object.setInfoNBFACT(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "InfoNBFACT"));
    ctx.popObject();
    return object;
  }

  public static Diagnostic JiBX_ARLScanOrdo_newinstance_1_341(com.welnovia.areafse.commons.seh.arlscanordo.Diagnostic a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.arlscanordo.Diagnostic();
    }
    return a_instance;
  }

  /**
   * Activite and Etat are required, while Cause and Libelle are optional and come back null when
   * absent.
   */
  public static Diagnostic JiBX_ARLScanOrdo_unmarshal_1_341(com.welnovia.areafse.commons.seh.arlscanordo.Diagnostic object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean element properties and establish linkage to children
    ctx.pushTrackedObject(object);
    object.setActivite(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Activite"));
    object.setEtat(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Etat"));
    object.setCause(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Cause",null));
    object.setLibelle(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Libelle",null));
    ctx.popObject();
    return object;
  }

  /**
   * Tells whether the optional DiagDocument list starts at the current position.
   */
  public static boolean JiBX_ARLScanOrdo_test_1_341(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "DiagDocument")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reuses an existing list, so entries are appended to whatever it already holds rather than
   * replacing them.
   */
  public static List JiBX_ARLScanOrdo_newinstance_1_342(java.util.List a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = (java.util.List)new ArrayList();
    }
    return a_instance;
  }

  public static com.welnovia.areafse.commons.seh.arlscanordo.Dossier JiBX_ARLScanOrdo_newinstance_1_343(com.welnovia.areafse.commons.seh.arlscanordo.Dossier a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.arlscanordo.Dossier();
    }
    return a_instance;
  }

  public static com.welnovia.areafse.commons.seh.arlscanordo.Mindex JiBX_ARLScanOrdo_newinstance_1_344(com.welnovia.areafse.commons.seh.arlscanordo.Mindex a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.arlscanordo.Mindex();
    }
    return a_instance;
  }

  public static com.welnovia.areafse.commons.seh.arlscanordo.Mindex JiBX_ARLScanOrdo_unmarshal_1_344(com.welnovia.areafse.commons.seh.arlscanordo.Mindex object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean element properties and establish linkage to children
    ctx.pushTrackedObject(object);
    object.setProfil(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Profil"));
    object.setIdentification(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Identification"));
    String temps;
    temps = WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Temps"));
    object.setTemps((temps==null)?null:Utility.deserializeDateTime(temps));
    object.setArchive(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Archive"));
    ctx.popObject();
    return object;
  }

  /**
   * A Dossier holds exactly one Mindex followed by one Diagnostic, each wrapped in its own start
   * and end tag.
   */
  public static com.welnovia.areafse.commons.seh.arlscanordo.Dossier JiBX_ARLScanOrdo_unmarshal_1_345(com.welnovia.areafse.commons.seh.arlscanordo.Dossier object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean element properties and establish linkage to children
    ctx.pushTrackedObject(object);
    // unmarshal Mindex
    ctx.parsePastStartTag("http://www.interregime.fr/ARLSCANORDO", "Mindex");
    object.setMindex(JiBX_ARLScanOrdo_unmarshal_1_344(JiBX_ARLScanOrdo_newinstance_1_344(object.getMindex(), ctx), ctx));
    ctx.parsePastCurrentEndTag("http://www.interregime.fr/ARLSCANORDO", "Mindex");
    // unmarshal Diagnostic
    ctx.parsePastStartTag("http://www.interregime.fr/ARLSCANORDO", "Diagnostic");
    object.setDiagnostic(JiBX_ARLScanOrdo_unmarshal_1_341(JiBX_ARLScanOrdo_newinstance_1_341(object.getDiagnostic(), ctx), ctx));
    ctx.parsePastCurrentEndTag("http://www.interregime.fr/ARLSCANORDO", "Diagnostic");
    ctx.popObject();
    return object;
  }

  /**
   * Consumes consecutive DiagDocument elements until a different element appears; each one becomes
   * a new Dossier added to the list.
   */
  public static List JiBX_ARLScanOrdo_unmarshal_1_346(java.util.List list, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal a list of non-optional objects
    ctx.pushTrackedObject(list);
    while (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "DiagDocument")) {
      ctx.parsePastStartTag("http://www.interregime.fr/ARLSCANORDO", "DiagDocument");
      // A null instance is passed so each DiagDocument always gets a fresh Dossier and never
      // reuses an earlier one.
      com.welnovia.areafse.commons.seh.arlscanordo.Dossier dossier = JiBX_ARLScanOrdo_unmarshal_1_345(JiBX_ARLScanOrdo_newinstance_1_343(null, ctx), ctx);
      ctx.parsePastCurrentEndTag("http://www.interregime.fr/ARLSCANORDO", "DiagDocument");
      list.add(dossier);
    }
    ctx.popObject();
    return list;
  }

  /**
   * The DiagEntete body is Identification, Temps, optional Fonction, Profil, Trace, Diagnostic,
   * then zero or more DiagDocument entries.
   */
  public static UniteEnvoi JiBX_ARLScanOrdo_unmarshal_1_347(com.welnovia.areafse.commons.seh.arlscanordo.UniteEnvoi object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean element properties and establish linkage to children
    ctx.pushTrackedObject(object);
    object.setIdentification(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Identification"));
    String temps;
    temps = WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Temps"));
    object.setTemps((temps==null)?null:Utility.deserializeDateTime(temps));
    object.setFonction(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Fonction", null));
    object.setProfil(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Profil"));
    // unmarshal Trace
    ctx.parsePastStartTag("http://www.interregime.fr/ARLSCANORDO", "Trace");
    object.setTrace(JiBX_ARLScanOrdo_unmarshal_1_340(JiBX_ARLScanOrdo_newinstance_1_340(object.getTrace(), ctx), ctx));
    ctx.parsePastCurrentEndTag("http://www.interregime.fr/ARLSCANORDO", "Trace");
    // unmarshal Diagnostic
    ctx.parsePastStartTag("http://www.interregime.fr/ARLSCANORDO", "Diagnostic");
    object.setDiagnostic(JiBX_ARLScanOrdo_unmarshal_1_341(JiBX_ARLScanOrdo_newinstance_1_341(object.getDiagnostic(), ctx), ctx));
    ctx.parsePastCurrentEndTag("http://www.interregime.fr/ARLSCANORDO", "Diagnostic");
    // unmarshal DiagDocument - optional field
    object.setDiagDocumentList((JiBX_ARLScanOrdo_test_1_341(ctx)) ? JiBX_ARLScanOrdo_unmarshal_1_346(JiBX_ARLScanOrdo_newinstance_1_342(object.getDiagDocumentList(), ctx), ctx) : null);
    ctx.popObject();
    return object;
  }

  /**
   * Only pushObject is used here instead of pushTrackedObject, unlike the nested beans; the root
   * attributes are read by the separate unmarshalAttr method.
   */
  public static ARLScanOrdo JiBX_ARLScanOrdo_unmarshal_1_348(com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean element properties and establish linkage to children
    ctx.pushObject(object);
    object.setIdentification(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Identification"));
    String temps;
    temps = WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Temps"));
    object.setTemps((temps==null)?null:Utility.deserializeDateTime(temps));
    object.setFonction(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Fonction", null));
    // unmarshal DiagEntete
    ctx.parsePastStartTag("http://www.interregime.fr/ARLSCANORDO", "DiagEntete");
    // An existing DiagEntete on the root object is reused and filled in, and only a null one is
    // replaced by a new instance.
    object.setDiagEntete(JiBX_ARLScanOrdo_unmarshal_1_347(JiBX_ARLScanOrdo_newinstance_1_339(object.getDiagEntete(), ctx), ctx));
    ctx.parsePastCurrentEndTag("http://www.interregime.fr/ARLSCANORDO", "DiagEntete");
    ctx.popObject();
    return object;
  }

  /**
   * Writes PGMD_Profil and Profil_Version as unnamespaced attributes of the root, mirroring the
   * unmarshalAttr read.
   */
  public static void JiBX_ARLScanOrdo_marshalAttr_1_348(com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo object, MarshallingContext ctx)
   throws JiBXException {
    // Marshal bean attributes and establish linkages to children
    ctx.pushObject(object);
    ctx.attribute(0, "PGMD_Profil", object.getPGMDProfil());
    ctx.attribute(0, "Profil_Version", object.getProfilVersion());
    ctx.popObject();
  }

  /**
   * Namespace index 3 is the one declared as prefix ARLSCANORDO by the startTagNamespaces calls
   * below; every element must use that same index.
   */
  public static void JiBX_ARLScanOrdo_marshal_1_348(com.welnovia.areafse.commons.seh.arlscanordo.Trace object, MarshallingContext ctx) throws JiBXException {
    // Marshal bean element properties and establish linkages to children
    ctx.pushObject(object);
    ctx.element(3, "Activite", object.getActivite());
    // Temps is required on output; this call has no null guard, unlike the optional Fonction,
    // Cause and Libelle elements.
    ctx.element(3, "Temps", Utility.serializeDateTime(object.getTemps()));
    ctx.element(3, "Archive", object.getArchive());
    ctx.element(3, "InfoType", object.getInfoType());
    ctx.element(3, "InfoNBFACT", object.getInfoNBFACT());
    ctx.popObject();
  }

  public static void JiBX_ARLScanOrdo_marshal_1_349(com.welnovia.areafse.commons.seh.arlscanordo.Diagnostic object, MarshallingContext ctx) throws JiBXException {
    // Marshal bean element properties and establish linkages to children
    ctx.pushObject(object);
    ctx.element(3, "Activite", object.getActivite());
    ctx.element(3, "Etat", object.getEtat());
    // Optional elements are written only when non-null, matching the three-argument
    // parseElementText reads on input.
    if(object.getCause() != null)
        ctx.element(3, "Cause", object.getCause());
    if(object.getLibelle() != null)
        ctx.element(3, "Libelle", object.getLibelle());
    ctx.popObject();
  }

  public static void JiBX_ARLScanOrdo_marshal_1_350(com.welnovia.areafse.commons.seh.arlscanordo.Mindex object, MarshallingContext ctx) throws JiBXException {
    // Marshal bean element properties and establish linkages to children
    ctx.pushObject(object);
    ctx.element(3, "Profil", object.getProfil());
    ctx.element(3, "Identification", object.getIdentification());
    ctx.element(3, "Temps", Utility.serializeDateTime(object.getTemps()));
    ctx.element(3, "Archive", object.getArchive());
    ctx.popObject();
  }

  public static void JiBX_ARLScanOrdo_marshal_1_351(com.welnovia.areafse.commons.seh.arlscanordo.Dossier object, MarshallingContext ctx) throws JiBXException {
    // Marshal bean element properties and establish linkages to children
    ctx.pushObject(object);
    // Each nested wrapper element redeclares the ARLSCANORDO prefix for index 3 before its content
    // is written.
    ctx.startTagNamespaces(3, "Mindex", new int[]{3}, new String[]{"ARLSCANORDO"}).closeStartContent();
    JiBX_ARLScanOrdo_marshal_1_350(object.getMindex(), ctx);
    ctx.endTag(3, "Mindex");
    ctx.startTagNamespaces(3, "Diagnostic", new int[]{3}, new String[]{"ARLSCANORDO"}).closeStartContent();
    JiBX_ARLScanOrdo_marshal_1_349(object.getDiagnostic(), ctx);
    ctx.endTag(3, "Diagnostic");
    ctx.popObject();
  }

  /**
   * Each list entry must be a Dossier, since the cast fails on any other type; an empty list
   * writes no DiagDocument elements.
   */
  public static void JiBX_ARLScanOrdo_marshal_1_352(java.util.List list, MarshallingContext ctx) throws JiBXException {
    // Marshal a collection of non-optional objects
    ctx.pushObject(list);
    Iterator iter = list.iterator();
    while (iter.hasNext()) {
      com.welnovia.areafse.commons.seh.arlscanordo.Dossier value = (com.welnovia.areafse.commons.seh.arlscanordo.Dossier)iter.next();
      ctx.startTagNamespaces(3, "DiagDocument", new int[]{3}, new String[]{"ARLSCANORDO"}).closeStartContent();
      JiBX_ARLScanOrdo_marshal_1_351(value, ctx);
      ctx.endTag(3, "DiagDocument");
    }
    ctx.popObject();
  }

  public static void JiBX_ARLScanOrdo_marshal_1_353(com.welnovia.areafse.commons.seh.arlscanordo.UniteEnvoi object, MarshallingContext ctx) throws JiBXException {
    // Marshal bean element properties and establish linkages to children
    ctx.pushObject(object);
    ctx.element(3, "Identification", object.getIdentification());
    ctx.element(3, "Temps", Utility.serializeDateTime(object.getTemps()));
    if(object.getFonction() != null)
        ctx.element(3, "Fonction", object.getFonction());
    ctx.element(3, "Profil", object.getProfil());
    ctx.startTagNamespaces(3, "Trace", new int[]{3}, new String[]{"ARLSCANORDO"}).closeStartContent();
    JiBX_ARLScanOrdo_marshal_1_348(object.getTrace(), ctx);
    ctx.endTag(3, "Trace");
    ctx.startTagNamespaces(3, "Diagnostic", new int[]{3}, new String[]{"ARLSCANORDO"}).closeStartContent();
    JiBX_ARLScanOrdo_marshal_1_349(object.getDiagnostic(), ctx);
    ctx.endTag(3, "Diagnostic");
    // A null list is skipped entirely, so a null list and an empty list give the same output.
    java.util.List diagDocumentList = object.getDiagDocumentList();
    if (diagDocumentList != null) {
      JiBX_ARLScanOrdo_marshal_1_352(diagDocumentList, ctx);
    }
    ctx.popObject();
  }

  /**
   * Root element body: Identification, Temps, optional Fonction, then the DiagEntete wrapper; root
   * attributes are written separately by marshalAttr.
   */
  public static void JiBX_ARLScanOrdo_marshal_1_354(com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo object, MarshallingContext ctx) throws JiBXException {
    // Marshal bean element properties and establish linkages to children
    ctx.pushObject(object);
    ctx.element(3, "Identification", object.getIdentification());
    ctx.element(3, "Temps", Utility.serializeDateTime(object.getTemps()));
    if(object.getFonction() != null)
        ctx.element(3, "Fonction", object.getFonction());
    ctx.startTagNamespaces(3, "DiagEntete", new int[]{3}, new String[]{"ARLSCANORDO"}).closeStartContent();
    JiBX_ARLScanOrdo_marshal_1_353(object.getDiagEntete(), ctx);
    ctx.endTag(3, "DiagEntete");
    ctx.popObject();
  }

  /**
   * Reports whether the current element can begin Diagnostic content.
   */
  public static boolean JiBX_ARLScanOrdo_test_1_354(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Activite")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Etat")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Cause")) {
      return true;
    } else if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Libelle")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * True when either root attribute is present on the current element.
   */
  public static boolean JiBX_ARLScanOrdo_attrTest_1_354(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.hasAttribute(null, "PGMD_Profil")) {
      return true;
    } else if (ctx.hasAttribute(null, "Profil_Version")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reports whether the current element can begin root ARLScanOrdo content.
   */
  public static boolean JiBX_ARLScanOrdo_test_1_355(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Identification")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Temps")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Fonction")) {
      return true;
    } else if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "DiagEntete")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reports whether the current element can begin Trace content.
   */
  public static boolean JiBX_ARLScanOrdo_test_1_356(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Activite")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Temps")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Archive")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "InfoType")) {
      return true;
    } else if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "InfoNBFACT")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reports whether the current element can begin Dossier content, that is Mindex or Diagnostic.
   */
  public static boolean JiBX_ARLScanOrdo_test_1_357(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Mindex")) {
      return true;
    } else if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Diagnostic")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reports whether the current element can begin UniteEnvoi content, including an optional
   * DiagDocument.
   */
  public static boolean JiBX_ARLScanOrdo_test_1_358(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Identification")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Temps")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Fonction")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Profil")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Trace")) {
      return true;
    } else if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Diagnostic")) {
      return true;
    } else if (JiBX_ARLScanOrdo_test_1_341(ctx)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reports whether the current element can begin Mindex content.
   */
  public static boolean JiBX_ARLScanOrdo_test_1_359(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Profil")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Identification")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Temps")) {
      return true;
    } else if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Archive")) {
      return true;
    } else {
      return false;
    }
  }

  public static EntARLScanOrdo JiBX_EntARLScandOrdo_newinstance_1_359(com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo();
    }
    return a_instance;
  }

  /**
   * Reads the same two unnamespaced attributes as the ARLScanOrdo root, this time into an
   * EntARLScanOrdo.
   */
  public static EntARLScanOrdo JiBX_EntARLScandOrdo_unmarshalAttr_1_359(com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean attributes and establish linkage to children
    ctx.pushTrackedObject(object);
    object.setPGMDProfil(ctx.attributeText(null, "PGMD_Profil"));
    object.setProfilVersion(ctx.attributeText(null, "Profil_Version"));
    ctx.popObject();
    return object;
  }

  public static StringQualifie JiBX_EntARLScandOrdo_newinstance_1_360(com.welnovia.areafse.commons.seh.entarlscanordo.StringQualifie a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.entarlscanordo.StringQualifie();
    }
    return a_instance;
  }


	/*
	 * marshalling com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_380(EntARLScanOrdo obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);

		// Child elements are written in the same order the unmarshaller reads them. Identification
		// and Temps are always written, so a null Temps reaches Utility.serializeDateTime
		// unguarded.
		MarshallingContext tmp1 = ctx.element(3, "Identification", obj.getIdentification())
				.element(3, "Temps", Utility.serializeDateTime(obj.getTemps()));

		if (obj.getFonction() != null) {
			tmp1 = tmp1.element(3, "Fonction", obj.getFonction());
		}

		StringQualifie tmp2 = obj.getInfo();
		if (tmp2 != null) {
			// Info carries a Q attribute, so attributes must be written between startTagAttributes
			// and closeStartContent. Writing content first would leave the start tag open.
			ctx.startTagAttributes(3, "Info");
			JiBX_EntARLScandOrdo_marshalAttr_1_371(tmp2, ctx);
			tmp1 = ctx.closeStartContent();
			JiBX_EntARLScandOrdo_marshal_1_371(tmp2, ctx);
			tmp1.endTag(3, "Info");
		}

		// Emetteur, Recepteur and Document are written without null checks, so these getters are
		// expected to return non-null values when marshalling.
		tmp1 = ctx.startTagNamespaces(3, "Emetteur", new int[] { 3 }, new String[] { "ENTARLSCANORDO" }).closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_373(obj.getEmetteur(), ctx);
		tmp1.endTag(3, "Emetteur");

		tmp1 = ctx.startTagNamespaces(3, "Recepteur", new int[] { 3 }, new String[] { "ENTARLSCANORDO" }).closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_376(obj.getRecepteur(), ctx);
		tmp1.endTag(3, "Recepteur");

		tmp1 = ctx.startTagNamespaces(3, "Document", new int[] { 3 }, new String[] { "ENTARLSCANORDO" }).closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_379(obj.getDocument(), ctx);
		tmp1.endTag(3, "Document");

		ctx.popObject();
	}

	public static EntARLScanOrdo JiBX_EntARLScandOrdo_unmarshal_1_370(EntARLScanOrdo obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Unmarshalling mirrors the marshal order: Identification, Temps, optional Fonction,
		// optional Info, then Emetteur, Recepteur and Document. Each parse call expects its
		// element next, so reordering either side breaks round-tripping.
		obj.setIdentification(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Identification"));
		String tmp1 = ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Temps");
		// Temps is trimmed before parsing, so surrounding whitespace in the element text does not
		// break the date-time conversion.
		tmp1 = WhitespaceConversions.trim(tmp1);
		obj.setTemps(tmp1 == null ? null : Utility.deserializeDateTime(tmp1));
		// Passing null as the default makes Fonction optional. A missing element yields null
		// instead of an exception, matching the null check in the marshaller.
		obj.setFonction(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Fonction", null));
		StringQualifie tmp2 = null;
		// Info is optional. isAt only peeks at the next element, and when it is absent the setter
		// below stores null, overwriting any previous value.
		if (ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Info")) {
			// The cursor must sit on the Info start tag while its Q attribute is read.
			// parsePastStartTag then moves into the element content.
			ctx.parseToStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Info");
			tmp2 = JiBX_EntARLScandOrdo_newinstance_1_360(obj.getInfo(), ctx);
			tmp2 = JiBX_EntARLScandOrdo_unmarshalAttr_1_360(tmp2, ctx);
			ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Info");
			tmp2 = JiBX_EntARLScandOrdo_unmarshal_1_360(tmp2, ctx);
			ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Info");
		}
		obj.setInfo(tmp2);
		// An existing Emetteur on obj is reused and filled in place. The newinstance helper
		// creates one only when the getter returns null.
		com.welnovia.areafse.commons.seh.entarlscanordo.Emetteur tmp3 = obj.getEmetteur();
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Emetteur");
		tmp3 = JiBX_EntARLScandOrdo_newinstance_1_361(tmp3, ctx);
		tmp3 = JiBX_EntARLScandOrdo_unmarshal_1_363(tmp3, ctx);
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Emetteur");
		obj.setEmetteur(tmp3);
		com.welnovia.areafse.commons.seh.entarlscanordo.Recepteur tmp4 = obj.getRecepteur();
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Recepteur");
		tmp4 = JiBX_EntARLScandOrdo_newinstance_1_363(tmp4, ctx);
		tmp4 = JiBX_EntARLScandOrdo_unmarshal_1_366(tmp4, ctx);
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Recepteur");
		obj.setRecepteur(tmp4);
		com.welnovia.areafse.commons.seh.entarlscanordo.Dossier tmp5 = obj.getDocument();
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Document");
		tmp5 = JiBX_EntARLScandOrdo_newinstance_1_366(tmp5, ctx);
		tmp5 = JiBX_EntARLScandOrdo_unmarshal_1_369(tmp5, ctx);
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Document");
		obj.setDocument(tmp5);
		ctx.popObject();
		return obj;
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.entarlscanordo.Emetteur
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_373(com.welnovia.areafse.commons.seh.entarlscanordo.Emetteur obj, MarshallingContext ctx) throws JiBXException {

		// The Identite element of Emetteur takes an R attribute from the CGRORGDEST value. The
		// attribute is written before the start tag is closed, then the text content is written.
		ctx.pushObject(obj);
		MarshallingContext tmp1 = ctx.startTagNamespaces(3, "Identite", new int[] { 3 }, new String[] { "ENTARLSCANORDO" });
		JiBX_EntARLScandOrdo_marshalAttr_1_372(obj.getIdentite(), ctx);
		tmp1 = tmp1.closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_372(obj.getIdentite(), ctx);
		tmp1.endTag(3, "Identite");
		tmp1 = ctx.element(3, "Qualite", obj.getQualite());
		ctx.popObject();
	}

	public static void JiBX_EntARLScandOrdo_marshalAttr_1_372(com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		ctx.attribute(0, "R", obj.getR());
		ctx.popObject();
	}

	public static boolean JiBX_EntARLScandOrdo_attrTest_1_380(UnmarshallingContext ctx) throws JiBXException {
		// This test reports whether the current start tag carries the R attribute.
		return ctx.hasAttribute(null, "R");
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_372(com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		ctx.content(obj.getString());
		ctx.popObject();
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_374(com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		ctx.content(obj.getString());
		ctx.popObject();
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.entarlscanordo.Recepteur
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_376(com.welnovia.areafse.commons.seh.entarlscanordo.Recepteur obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		// Recepteur uses IdentiteFINESS for Identite, unlike Emetteur, which uses CGRORGDEST. Both
		// write an R attribute and text content.
		MarshallingContext tmp1 = ctx.startTagNamespaces(3, "Identite", new int[] { 3 }, new String[] { "ENTARLSCANORDO" });
		JiBX_EntARLScandOrdo_marshalAttr_1_373(obj.getIdentite(), ctx);
		tmp1 = tmp1.closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_374(obj.getIdentite(), ctx);
		tmp1.endTag(3, "Identite");

		tmp1 = ctx.element(3, "Nom", obj.getNom());

		// Telecom is written unconditionally, so getTelecom must be non-null here.
		tmp1 = ctx.startTagNamespaces(3, "Telecom", new int[] { 3 }, new String[] { "ENTARLSCANORDO" }).closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_375(obj.getTelecom(), ctx);
		tmp1.endTag(3, "Telecom");

		tmp1 = ctx.element(3, "Qualite", obj.getQualite());

		ctx.popObject();
	}

	public static void JiBX_EntARLScandOrdo_marshalAttr_1_373(com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		ctx.attribute(0, "R", obj.getR());
		ctx.popObject();
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.entarlscanordo.Telecommunication
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_375(com.welnovia.areafse.commons.seh.entarlscanordo.Telecommunication obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);

		MarshallingContext tmp1 = ctx.element(3, "Type", obj.getType()).element(3, "Numero", obj.getNumero());
		ctx.popObject();
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.arlscanordo.Dossier
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_379(com.welnovia.areafse.commons.seh.entarlscanordo.Dossier obj, MarshallingContext ctx)
			throws JiBXException {

		ctx.pushObject(obj);
		// Mindex and Lien are both required children of Document and are written in this order.
		MarshallingContext tmp1 = ctx.startTagNamespaces(3, "Mindex", new int[] { 3 }, new String[] { "ENTARLSCANORDO" });
		tmp1 = tmp1.closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_377(obj.getMindex(), ctx);
		tmp1.endTag(3, "Mindex");

		tmp1 = ctx.startTagNamespaces(3, "Lien", new int[] { 3 }, new String[] { "ENTARLSCANORDO" });
		tmp1 = tmp1.closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_378(obj.getLien(), ctx);
		tmp1.endTag(3, "Lien");
		ctx.popObject();
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.arlscanordo.Mindex
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_377(com.welnovia.areafse.commons.seh.entarlscanordo.Mindex obj, MarshallingContext ctx)
			throws JiBXException {

		ctx.pushObject(obj);
		ctx.element(3, "Profil", obj.getProfil()).element(3, "Identification", obj.getIdentification())
				.element(3, "Temps", Utility.serializeDateTime(obj.getTemps()));
		ctx.popObject();
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.entarlscanordo.Lien
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_378(Lien obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		// Adresse and Type are always written. Version is emitted only when non-null, which
		// matches the optional parse with a null default in the Lien unmarshaller.
		MarshallingContext tmp1 = ctx.element(3, "Adresse", obj.getAdresse()).element(3, "Type", obj.getType());

		if (obj.getVersion() != null) {
			tmp1 = tmp1.element(3, "Version", obj.getVersion());
		}

		ctx.popObject();
	}

	/*
	 * marshalling the attributes of com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo
	 */
	public static void JiBX_EntARLScandOrdo_marshalAttr_1_370(EntARLScanOrdo obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		// This writes the root attributes PGMD_Profil and Profil_Version; the unmarshal methods in
		// this class never read them back.
		ctx.attribute(0, "PGMD_Profil", obj.getPGMDProfil()).attribute(0, "Profil_Version", obj.getProfilVersion());
		ctx.popObject();
	}

	/*
	 * marshalling the attributes of com.welnovia.areafse.commons.seh.entarlscanordo.StringQualifie
	 */
	public static void JiBX_EntARLScandOrdo_marshalAttr_1_371(StringQualifie obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		ctx.attribute(0, "Q", obj.getQ());
		ctx.popObject();
	}

	public static void JiBX_EntARLScandOrdo_marshal_1_371(StringQualifie obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		ctx.content(obj.getString());
		ctx.popObject();
	}

	/*
	 * unmarshalling the attributes of com.welnovia.areafse.commons.seh.entarlscanordo.StringQualifie
	 */
	public static StringQualifie JiBX_EntARLScandOrdo_unmarshalAttr_1_360(StringQualifie obj, UnmarshallingContext ctx) throws JiBXException {
		// pushTrackedObject is used on the unmarshal side where the marshal side uses pushObject,
		// so this object is recorded in the context while it is being filled.
		ctx.pushTrackedObject(obj);
		// attributeText with a null namespace reads the unqualified Q attribute.
		obj.setQ(ctx.attributeText(null, "Q"));
		ctx.popObject();
		return obj;
	}

	public static boolean JiBX_EntARLScandOrdo_attrTest_1_381(UnmarshallingContext ctx) throws JiBXException {
		return ctx.hasAttribute(null, "Q");
	}

	public static boolean JiBX_EntARLScandOrdo_test_1_381(UnmarshallingContext ctx) throws JiBXException {
		// This is true when the cursor is on either a Type or a Numero element, which are the
		// children of Telecom.
		return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Type")
				|| ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Numero");
	}

	public static StringQualifie JiBX_EntARLScandOrdo_unmarshal_1_360(StringQualifie obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// parseContentText reads the text of the current element, so it must run after
		// parsePastStartTag and before the end tag is consumed.
		obj.setString(ctx.parseContentText());
		ctx.popObject();
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.entarlscanordo.Emetteur
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.Emetteur JiBX_EntARLScandOrdo_newinstance_1_361(com.welnovia.areafse.commons.seh.entarlscanordo.Emetteur obj, UnmarshallingContext ctx) throws JiBXException {
		// Newinstance helpers keep any object already set on the parent and allocate one only when
		// it is null.
		if (obj == null) {
			obj = new com.welnovia.areafse.commons.seh.entarlscanordo.Emetteur();
		}
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST JiBX_EntARLScandOrdo_newinstance_1_362(com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST();
		}
		return obj;
	}

	/*
	 * unmarshalling the attributes of com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST JiBX_EntARLScandOrdo_unmarshalAttr_1_362(com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setR(ctx.attributeText(null, "R"));
		ctx.popObject();
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST JiBX_EntARLScandOrdo_unmarshal_1_362(com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		obj.setString(ctx.parseContentText());
		ctx.popObject();
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.entarlscanordo.Emetteur
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.Emetteur JiBX_EntARLScandOrdo_unmarshal_1_363(com.welnovia.areafse.commons.seh.entarlscanordo.Emetteur obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// parseToStartTag stops on the Identite start tag without consuming it, so the R attribute
		// can be read first. The same instance is then reused when its text content is filled.
		ctx.parseToStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Identite");
		obj.setIdentite(JiBX_EntARLScandOrdo_unmarshalAttr_1_362(JiBX_EntARLScandOrdo_newinstance_1_362(obj.getIdentite(), ctx), ctx));
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Identite");
		obj.setIdentite(JiBX_EntARLScandOrdo_unmarshal_1_362(obj.getIdentite(), ctx));
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Identite");
		obj.setQualite(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Qualite"));
		ctx.popObject();
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS JiBX_EntARLScandOrdo_newinstance_1_364(com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS();
		}
		return obj;
	}

	/*
	 * unmarshalling the attributes of com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS JiBX_EntARLScandOrdo_unmarshalAttr_1_364(com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS obj, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setR(ctx.attributeText(null, "R"));
		ctx.popObject();
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS JiBX_EntARLScandOrdo_unmarshal_1_364(com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		obj.setString(ctx.parseContentText());
		ctx.popObject();
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.entarlscanordo.Telecommunication
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.Telecommunication JiBX_EntARLScandOrdo_newinstance_1_365(com.welnovia.areafse.commons.seh.entarlscanordo.Telecommunication obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new com.welnovia.areafse.commons.seh.entarlscanordo.Telecommunication();
		}
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.entarlscanordo.Telecommunication
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.Telecommunication JiBX_EntARLScandOrdo_unmarshal_1_365(com.welnovia.areafse.commons.seh.entarlscanordo.Telecommunication obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setType(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Type"));
		obj.setNumero(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Numero"));
		ctx.popObject();
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.entarlscanordo.Recepteur
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.Recepteur JiBX_EntARLScandOrdo_newinstance_1_363(com.welnovia.areafse.commons.seh.entarlscanordo.Recepteur obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new com.welnovia.areafse.commons.seh.entarlscanordo.Recepteur();
		}
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.entarlscanordo.Recepteur
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.Recepteur JiBX_EntARLScandOrdo_unmarshal_1_366(com.welnovia.areafse.commons.seh.entarlscanordo.Recepteur obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		ctx.parseToStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Identite");
		obj.setIdentite(JiBX_EntARLScandOrdo_unmarshalAttr_1_364(JiBX_EntARLScandOrdo_newinstance_1_364(obj.getIdentite(), ctx), ctx));
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Identite");
		obj.setIdentite(JiBX_EntARLScandOrdo_unmarshal_1_364(obj.getIdentite(), ctx));
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Identite");
		obj.setNom(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Nom"));
		// Telecom has no attributes, so the unmarshaller moves straight past its start tag and
		// parses the Type and Numero children in order.
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Telecom");
		obj.setTelecom(JiBX_EntARLScandOrdo_unmarshal_1_365(JiBX_EntARLScandOrdo_newinstance_1_365(obj.getTelecom(), ctx), ctx));
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Telecom");
		obj.setQualite(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Qualite"));
		ctx.popObject();
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.arlscanordo.Dossier
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.Dossier JiBX_EntARLScandOrdo_newinstance_1_366(
			com.welnovia.areafse.commons.seh.entarlscanordo.Dossier obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new com.welnovia.areafse.commons.seh.entarlscanordo.Dossier();
		}
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.arlscanordo.Mindex
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.Mindex JiBX_EntARLScandOrdo_newinstance_1_367(
			com.welnovia.areafse.commons.seh.entarlscanordo.Mindex obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new com.welnovia.areafse.commons.seh.entarlscanordo.Mindex();
		}
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.arlscanordo.Dossier
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.Dossier JiBX_EntARLScandOrdo_unmarshal_1_369(
			com.welnovia.areafse.commons.seh.entarlscanordo.Dossier obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// Mindex and then Lien must appear in this order inside Document. A missing element makes
		// parsePastStartTag throw JiBXException.
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Mindex");
		obj.setMindex(JiBX_EntARLScandOrdo_unmarshal_1_367(JiBX_EntARLScandOrdo_newinstance_1_367(obj.getMindex(), ctx), ctx));
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Mindex");
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Lien");
		obj.setLien(JiBX_EntARLScandOrdo_unmarshal_1_368(JiBX_EntARLScandOrdo_newinstance_1_368(obj.getLien(), ctx), ctx));
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Lien");
		ctx.popObject();
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.arlscanordo.Mindex
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.Mindex JiBX_EntARLScandOrdo_unmarshal_1_367(
			com.welnovia.areafse.commons.seh.entarlscanordo.Mindex obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setProfil(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Profil"));
		obj.setIdentification(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Identification"));
		// A Temps element must be present, since parseElementText is called without a default. A
		// blank value trims to empty and is then passed to the date-time parser.
		String tmp1 = ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Temps");
		tmp1 = WhitespaceConversions.trim(tmp1);
		obj.setTemps(tmp1 == null ? null : Utility.deserializeDateTime(tmp1));
		ctx.popObject();
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.entarlscanordo.Lien
	 */
	public static Lien JiBX_EntARLScandOrdo_newinstance_1_368(Lien obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new Lien();
		}
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.entarlscanordo.Lien
	 */
	public static Lien JiBX_EntARLScandOrdo_unmarshal_1_368(Lien obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setAdresse(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Adresse"));
		obj.setType(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Type"));
		// Version is the only optional field of Lien. When absent it is set to null.
		obj.setVersion(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Version", null));
		ctx.popObject();
		return obj;
	}

    public static boolean JiBX_EntARLScandOrdo_test_1_382
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // True when the parser is on any of these ENTARLSCANORDO elements. The caller uses it to
        // decide whether the optional group that starts with one of them is present.
        return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Identification") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Temps") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Fonction") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Info") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Emetteur") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Recepteur") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Document");
    }
    
    
    public static boolean JiBX_EntARLScandOrdo_test_1_383
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // True on Mindex or Lien in the ENTARLSCANORDO namespace, which marks the start of the
        // optional trailing group.
        return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Mindex") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Lien");
    }
    
    
    public static boolean JiBX_EntARLScandOrdo_test_1_384
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Matches the first child element names of an Emetteur-style group in the ENTARLSCANORDO
        // namespace.
        return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Identite") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Nom") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Telecom") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Qualite");
    }
    
    
    public static boolean JiBX_EntARLScandOrdo_test_1_385
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Matches the first child element names of a link group.
        return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Adresse") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Type") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Version");
    }
    
    
    public static boolean JiBX_EntARLScandOrdo_test_1_386
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Matches the first child element names of a Mindex-style group.
        return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Profil") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Identification") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Temps");
    }
    
    
    /**
     * Matches the child element names of a Recepteur-style group.
     */
    public static boolean JiBX_EntARLScandOrdo_test_1_387
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Identite") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Qualite");
    }
    
    
    /**
     * Like every newinstance helper here, this returns the existing object when one is given, so
     * unmarshalling fills it in place, and creates a new one only on null.
     */
    public static
        com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo
        JiBX_EntScanOrdo_newinstance_1_387
        (com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo
               ();
        } else
            instance = existing;
        return instance;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo
        JiBX_EntScanOrdo_unmarshalAttr_1_387
        (com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Both attributes are required: attributeText without a default throws when PGMD_Profil or
        // Profil_Version is missing.
        ctx.pushTrackedObject(target);
        target.setPGMDProfil(ctx.attributeText(null, "PGMD_Profil"));
        target.setProfilVersion(ctx.attributeText(null, "Profil_Version"));
        ctx.popObject();
        return target;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.Emetteur
        JiBX_EntScanOrdo_newinstance_1_388
        (com.welnovia.areafse.commons.seh.entscanordo.Emetteur existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.Emetteur instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.Emetteur
               ();
        } else
            instance = existing;
        return instance;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS
        JiBX_EntScanOrdo_newinstance_1_389
        (com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS
               ();
        } else
            instance = existing;
        return instance;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS
        JiBX_EntScanOrdo_unmarshalAttr_1_389
        (com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(target);
        // R is a required attribute of Identite.
        target.setR(ctx.attributeText(null, "R"));
        ctx.popObject();
        return target;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS
        JiBX_EntScanOrdo_unmarshal_1_389
        (com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Only the text content is read here, with no child elements. The object is pushed
        // untracked, unlike in the attribute pass.
        ctx.pushObject(target);
        target.setString(ctx.parseContentText());
        ctx.popObject();
        return target;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.Telecommunication
        JiBX_EntScanOrdo_newinstance_1_390
        (com.welnovia.areafse.commons.seh.entscanordo.Telecommunication existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.Telecommunication instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.Telecommunication
               ();
        } else
            instance = existing;
        return instance;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.Telecommunication
        JiBX_EntScanOrdo_unmarshal_1_390
        (com.welnovia.areafse.commons.seh.entscanordo.Telecommunication
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Both Type and Numero are required, in this order.
        ctx.pushTrackedObject(target);
        target.setType
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Type"));
        target.setNumero
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Numero"));
        ctx.popObject();
        return target;
    }
    
    
    public static com.welnovia.areafse.commons.seh.entscanordo.Agrement
        JiBX_EntScanOrdo_newinstance_1_391
        (com.welnovia.areafse.commons.seh.entscanordo.Agrement existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.Agrement instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.Agrement
               ();
        } else
            instance = existing;
        return instance;
    }
    
    public static com.welnovia.areafse.commons.seh.entscanordo.Agrement
        JiBX_EntScanOrdo_unmarshal_1_391
        (com.welnovia.areafse.commons.seh.entscanordo.Agrement target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Id and Version are required, in this order.
        ctx.pushTrackedObject(target);
        target.setId
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Id"));
        target.setVersion
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Version"));
        ctx.popObject();
        return target;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.Emetteur
        JiBX_EntScanOrdo_unmarshal_1_392
        (com.welnovia.areafse.commons.seh.entscanordo.Emetteur target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Reads the Emetteur children in a fixed order: Identite, Nom, RPPS?, Telecom, Qualite,
        // Region?, SpecialitePS, Agrement. A missing required element or a change in order throws.
        com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS
          identite;
        com.welnovia.areafse.commons.seh.entscanordo.Telecommunication
          telecom;
        com.welnovia.areafse.commons.seh.entscanordo.Agrement agrement;
        
        ctx.pushTrackedObject(target);
        // Identite carries an R attribute and text content, so it is read in two passes:
        // parseToStartTag leaves the parser on the start tag so the attributes are still readable,
        // then parsePastStartTag moves into the content.
        ctx.parseToStartTag("http://www.interregime.fr/ENTSCANORDO",
                            "Identite");
        identite
          =
          JiBX_EntScanOrdo_unmarshalAttr_1_389(JiBX_EntScanOrdo_newinstance_1_389(target.getIdentite(),
                                                                                  ctx),
                                               ctx);
        target.setIdentite(identite);
        // Only now does the parser step past the Identite start tag; reading the text before this
        // would fail because the parser would still be on the start tag.
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO",
                              "Identite");
        // The object is fetched back from target rather than taken from the local variable, so the
        // text lands on the same instance that the attribute pass just stored.
        identite
          =
          JiBX_EntScanOrdo_unmarshal_1_389(target.getIdentite(),
                                           ctx);
        target.setIdentite(identite);
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO",
                                   "Identite");
        target.setNom
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Nom"));
        // RPPS is optional: the null default means a missing element yields null instead of an
        // exception, while Nom above and Qualite below must be present in that order.
        target.setRPPS
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
                                 "RPPS", null));
        // Telecom has no attributes, so the parser goes straight past the start tag and reads the
        // child elements Type and Numero inside it.
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO",
                              "Telecom");
        telecom
          =
          JiBX_EntScanOrdo_unmarshal_1_390(JiBX_EntScanOrdo_newinstance_1_390(target.getTelecom(),
                                                                              ctx),
                                           ctx);
        target.setTelecom(telecom);
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO",
                                   "Telecom");
        target.setQualite
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Qualite"));
        // Region is optional like RPPS, but SpecialitePS after it is required.
        target.setRegion
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
                                 "Region", null));
        target.setSpecialitePS
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "SpecialitePS"));
        // Agrement is required and comes last in Emetteur; a document that stops after
        // SpecialitePS makes parsePastStartTag throw.
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO",
                              "Agrement");
        agrement
          =
          JiBX_EntScanOrdo_unmarshal_1_391(JiBX_EntScanOrdo_newinstance_1_391(target.getAgrement(),
                                                                              ctx),
                                           ctx);
        target.setAgrement(agrement);
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO",
                                   "Agrement");
        ctx.popObject();
        return target;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.Recepteur
        JiBX_EntScanOrdo_newinstance_1_392
        (com.welnovia.areafse.commons.seh.entscanordo.Recepteur existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.Recepteur instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.Recepteur
               ();
        } else
            instance = existing;
        return instance;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST
        JiBX_EntScanOrdo_newinstance_1_393
        (com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST
               ();
        } else
            instance = existing;
        return instance;
    }
    
    /**
     * Reads the required R attribute of the receiver Identite.
     */
    public static
        com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST
        JiBX_EntScanOrdo_unmarshalAttr_1_393
        (com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(target);
        target.setR(ctx.attributeText(null, "R"));
        ctx.popObject();
        return target;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST
        JiBX_EntScanOrdo_unmarshal_1_393
        (com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(target);
        target.setString(ctx.parseContentText());
        ctx.popObject();
        return target;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.Recepteur
        JiBX_EntScanOrdo_unmarshal_1_394
        (com.welnovia.areafse.commons.seh.entscanordo.Recepteur target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST identite;
        
        ctx.pushTrackedObject(target);
        // Recepteur reads its Identite in the same two passes as Emetteur: first the R attribute
        // while on the start tag, then the text content.
        ctx.parseToStartTag("http://www.interregime.fr/ENTSCANORDO",
                            "Identite");
        identite
          =
          JiBX_EntScanOrdo_unmarshalAttr_1_393(JiBX_EntScanOrdo_newinstance_1_393(target.getIdentite(),
                                                                                  ctx),
                                               ctx);
        target.setIdentite(identite);
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO",
                              "Identite");
        identite
          =
          JiBX_EntScanOrdo_unmarshal_1_393(target.getIdentite(),
                                           ctx);
        target.setIdentite(identite);
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO",
                                   "Identite");
        // Qualite is required and must come right after Identite; Recepteur reads no other
        // children.
        target.setQualite
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Qualite"));
        ctx.popObject();
        return target;
    }
    
    
    public static com.welnovia.areafse.commons.seh.entscanordo.Trace
        JiBX_EntScanOrdo_newinstance_1_394
        (com.welnovia.areafse.commons.seh.entscanordo.Trace existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.Trace instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.Trace
               ();
        } else
            instance = existing;
        return instance;
    }
    
    public static com.welnovia.areafse.commons.seh.entscanordo.Trace
        JiBX_EntScanOrdo_unmarshal_1_395
        (com.welnovia.areafse.commons.seh.entscanordo.Trace target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        java.lang.String tempsText;
        
        ctx.pushTrackedObject(target);
        // Trace children are all required and are read in this order: Activite, Temps, Archive,
        // InfoType, InfoNBFACT.
        target.setActivite
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Activite"));
        // The text is trimmed before it is parsed as a date-time, so surrounding whitespace inside
        // Temps is accepted. A null result only reaches the null check if parseElementText can
        // return null here.
        tempsText
          =
          org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
                                                                           "Temps"));
        target.setTemps(tempsText
           ==
           null
          ? null
          : org.jibx.runtime.Utility.deserializeDateTime(tempsText));
        target.setArchive
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Archive"));
        target.setInfoType
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "InfoType"));
        target.setInfoNBFACT
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "InfoNBFACT"));
        ctx.popObject();
        return target;
    }
    
    
    public static boolean JiBX_EntScanOrdo_test_1_395
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Tells whether a Document element follows, so the caller can decide whether to read one.
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO",
            "Document");
    }
    
    
    public static com.welnovia.areafse.commons.seh.entscanordo.Dossier
        JiBX_EntScanOrdo_newinstance_1_395
        (com.welnovia.areafse.commons.seh.entscanordo.Dossier existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.Dossier instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.Dossier
               ();
        } else
            instance = existing;
        return instance;
    }
    
    
    public static com.welnovia.areafse.commons.seh.entscanordo.Mindex
        JiBX_EntScanOrdo_newinstance_1_396
        (com.welnovia.areafse.commons.seh.entscanordo.Mindex existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.Mindex instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.Mindex
               ();
        } else
            instance = existing;
        return instance;
    }
    
    public static com.welnovia.areafse.commons.seh.entscanordo.Mindex
        JiBX_EntScanOrdo_unmarshal_1_396
        (com.welnovia.areafse.commons.seh.entscanordo.Mindex target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        java.lang.String tempsText;
        
        ctx.pushTrackedObject(target);
        target.setProfil
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Profil"));
        target.setIdentification
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Identification"));
        tempsText
          =
          org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
                                                                           "Temps"));
        // Same trim-then-parse rule as in Trace: text such as " 2020-01-02T03:04:05 " is trimmed
        // before deserializeDateTime, and a malformed value raises a JiBXException.
        target.setTemps(tempsText
           ==
           null
          ? null
          : org.jibx.runtime.Utility.deserializeDateTime(tempsText));
        // Descriptif is the only optional element in Mindex; Profil, Identification, Temps and
        // Archive must all be present in that order.
        target.setDescriptif
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Descriptif", null));
        target.setArchive
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Archive"));
        ctx.popObject();
        return target;
    }
    
    
    public static boolean JiBX_EntScanOrdo_test_1_396
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Guards the Lien list; the same name check also ends the loop in unmarshal_1_402.
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Lien");
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.LienInterne
        JiBX_EntScanOrdo_newinstance_1_397
        (com.welnovia.areafse.commons.seh.entscanordo.LienInterne existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.LienInterne instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.LienInterne
               ();
        } else
            instance = existing;
        return instance;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
        JiBX_EntScanOrdo_newinstance_1_398
        (com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
           existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
               ();
        } else
            instance = existing;
        return instance;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.DocType
        JiBX_EntScanOrdo_unmarshalAttr_1_398
        (com.welnovia.areafse.commons.seh.entscanordo.DocType
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(target);
        // The null default makes Q optional.
        target.setQ(ctx.attributeText(null, "Q", null));
        ctx.popObject();
        return target;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
        JiBX_EntScanOrdo_unmarshalAttr_1_399
        (com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(target);
        // The attribute is read through the DocType helper, which implies the PATTERN0 type is
        // used as a DocType. Q is optional, so a missing attribute leaves null.
        JiBX_EntScanOrdo_unmarshalAttr_1_398(target,ctx);
        ctx.popObject();
        return target;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.DocType
        JiBX_EntScanOrdo_unmarshal_1_399
        (com.welnovia.areafse.commons.seh.entscanordo.DocType
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(target);
        target.setString(ctx.parseContentText());
        ctx.popObject();
        return target;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
        JiBX_EntScanOrdo_unmarshal_1_400
        (com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(target);
        // Content is delegated to the DocType helper in the same way, so the element text ends up
        // in the string field inherited from DocType.
        JiBX_EntScanOrdo_unmarshal_1_399(target,ctx);
        ctx.popObject();
        return target;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.LienInterne
        JiBX_EntScanOrdo_unmarshal_1_401
        (com.welnovia.areafse.commons.seh.entscanordo.LienInterne target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
          type;
        
        ctx.pushTrackedObject(target);
        target.setAdresse
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Adresse"));
        // Type is read in the same two passes as Identite, since it can carry the optional Q
        // attribute as well as text.
        ctx.parseToStartTag("http://www.interregime.fr/ENTSCANORDO",
                            "Type");
        type
          =
          JiBX_EntScanOrdo_unmarshalAttr_1_399(JiBX_EntScanOrdo_newinstance_1_398(target.getType(),
                                                                                  ctx),
                                               ctx);
        target.setType(type);
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO",
                              "Type");
        type
          =
          JiBX_EntScanOrdo_unmarshal_1_400(target.getType(),
                                           ctx);
        target.setType(type);
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO",
                                   "Type");
        // Version, Nature and Identification are each optional, but when present they must follow
        // Type in this order.
        target.setVersion
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
                                 "Version", null));
        target.setNature
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
                                 "Nature", null));
        target.setIdentification
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
                                 "Identification", null));
        ctx.popObject();
        return target;
    }
    
    
    /**
     * Reads a run of consecutive Lien elements and appends one LienInterne per element. The loop
     * stops at the first sibling that is not Lien, so zero elements leaves the list unchanged, and
     * entries already in the list are kept.
     */
    public static java.util.List JiBX_EntScanOrdo_unmarshal_1_402
        (java.util.List list,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.LienInterne
          lien;
        
        // The list is pushed as the tracked object so the context reports it as the current owner
        // while its items are parsed.
        ctx.pushTrackedObject(list);
        // The test is repeated before each element, which is why any number of Lien elements is
        // accepted, including none.
        while (ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Lien")) {
            ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO",
                                  "Lien");
            lien
              =
              JiBX_EntScanOrdo_unmarshal_1_401(JiBX_EntScanOrdo_newinstance_1_397(null,
                                                                                  ctx),
                                               ctx);
            ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO",
                                       "Lien");
            // The item is added only after its end tag has been consumed, so a parse failure part
            // way through leaves the incomplete item out of the list.
            list.add(lien);
        }
        ctx.popObject();
        return list;
    }
    
    
    public static boolean JiBX_EntScanOrdo_test_1_402
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Tells whether an external link element follows.
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO",
            "LienExterne");
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.LienExterne
        JiBX_EntScanOrdo_newinstance_1_402
        (com.welnovia.areafse.commons.seh.entscanordo.LienExterne existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.LienExterne instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.LienExterne
               ();
        } else
            instance = existing;
        return instance;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.DocTypeExterne
        JiBX_EntScanOrdo_newinstance_1_403
        (com.welnovia.areafse.commons.seh.entscanordo.DocTypeExterne existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.DocTypeExterne instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.DocTypeExterne
               ();
        } else
            instance = existing;
        return instance;
    }

    /*
    * Marshal and unmarshal helpers for the EntScanOrdo document tree. Each helper pushes its object
    * on the context stack before touching it and pops it before returning, so the context always sees
    * the object being written or read; keep every push paired with a pop.
    */

    /**
     * Writes only the two root attributes. Call it after the start tag is opened and before its
     * content is closed, or the attributes land in the wrong place.
     */
    public static void JiBX_EntScanOrdo_marshalAttr_1_408(EntScanOrdo pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // attributes
        ctx.attribute(0, "PGMD_Profil", pobj.getPGMDProfil());
        ctx.attribute(0, "Profil_Version", pobj.getProfilVersion());
        ctx.popObject();
    }
    
    /**
     * The "R" attribute of an emitter identity. It is written separately from the text content so
     * the caller can close the start tag in between.
     */
    public static void JiBX_EntScanOrdo_marshalAttr_1_409(com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // attributes
        ctx.attribute(0, "R", pobj.getR());
        ctx.popObject();
    }
    
    /**
     * Writes the identity text as the element content. It must run after closeStartContent.
     */
    public static void JiBX_EntScanOrdo_marshal_1_409(com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // text object
        ctx.content(pobj.getString());
        ctx.popObject();
    }

    public static void JiBX_EntScanOrdo_marshal_1_410(com.welnovia.areafse.commons.seh.entscanordo.Telecommunication pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // elements
        ctx.element(3, "Type", pobj.getType());
        ctx.element(3, "Numero", pobj.getNumero());
        ctx.popObject();
    }

    public static void JiBX_EntScanOrdo_marshal_1_411(Agrement pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // elements
        ctx.element(3, "Id", pobj.getId());
        ctx.element(3, "Version", pobj.getVersion());
        ctx.popObject();
    }

    /**
     * The element order here fixes the output order: Identite, Nom, RPPS, Telecom, Qualite,
     * Region, SpecialitePS, Agrement. Only RPPS and Region are skipped when null; the other values
     * are written unconditionally.
     */
    public static void JiBX_EntScanOrdo_marshal_1_412(com.welnovia.areafse.commons.seh.entscanordo.Emetteur pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // structure
        ctx.startTagNamespaces(3, "Identite", new int[] {3}, new String[] {""});
        JiBX_EntScanOrdo_marshalAttr_1_409(pobj.getIdentite(), ctx);
        ctx.closeStartContent();
        JiBX_EntScanOrdo_marshal_1_409(pobj.getIdentite(), ctx);
        ctx.endTag(3, "Identite");
        ctx.element(3, "Nom", pobj.getNom());
        if(pobj.getRPPS()!=null) ctx.element(3, "RPPS", pobj.getRPPS());

        // structure
        ctx.startTagNamespaces(3, "Telecom", new int[] {3}, new String[] {""}).closeStartContent();
        JiBX_EntScanOrdo_marshal_1_410(pobj.getTelecom(), ctx);
        ctx.endTag(3, "Telecom");
        ctx.element(3, "Qualite", pobj.getQualite());
        if(pobj.getRegion()!=null) ctx.element(3, "Region", pobj.getRegion());
        
        ctx.element(3, "SpecialitePS", pobj.getSpecialitePS());

        // structure
        ctx.startTagNamespaces(3, "Agrement", new int[] {3}, new String[] {""}).closeStartContent();
        JiBX_EntScanOrdo_marshal_1_411(pobj.getAgrement(), ctx);
        ctx.endTag(3, "Agrement");
        ctx.popObject();
    }
    
    public static void JiBX_EntScanOrdo_marshalAttr_1_412(com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // attributes
        ctx.attribute(0, "R", pobj.getR());
        ctx.popObject();
    }
    
    public static void JiBX_EntScanOrdo_marshal_1_413(com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // text object
        ctx.content(pobj.getString());
        ctx.popObject();
    }

    /**
     * Same open-tag, attribute, close, text pattern as the emitter identity, but with the
     * CGRORGDEST attribute and text writers.
     */
    public static void JiBX_EntScanOrdo_marshal_1_414(com.welnovia.areafse.commons.seh.entscanordo.Recepteur pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // structure
        ctx.startTagNamespaces(3, "Identite", new int[] {3}, new String[] {""});
        JiBX_EntScanOrdo_marshalAttr_1_412(pobj.getIdentite(), ctx);
        ctx.closeStartContent();
        JiBX_EntScanOrdo_marshal_1_413(pobj.getIdentite(), ctx);
        ctx.endTag(3, "Identite");
        ctx.element(3, "Qualite", pobj.getQualite());
        ctx.popObject();
    }

    public static void JiBX_EntScanOrdo_marshal_1_415(com.welnovia.areafse.commons.seh.entscanordo.Trace pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // elements
        ctx.element(3, "Activite", pobj.getActivite());
        // Temps is formatted without a time zone here. Reading uses the generic dateTime
        // deserializer, so a round trip may not preserve the zone.
        ctx.element(3, "Temps", DateUtil.formaterXmlSansTimeZone(pobj.getTemps()));
        ctx.element(3, "Archive", pobj.getArchive());
        ctx.element(3, "InfoType", pobj.getInfoType());
        ctx.element(3, "InfoNBFACT", pobj.getInfoNBFACT());
        ctx.popObject();
    }

    public static void JiBX_EntScanOrdo_marshal_1_416(com.welnovia.areafse.commons.seh.entscanordo.Mindex pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // elements
        ctx.element(3, "Profil", pobj.getProfil());
        ctx.element(3, "Identification", pobj.getIdentification());
        ctx.element(3, "Temps", DateUtil.formaterXmlSansTimeZone(pobj.getTemps()));
        if(pobj.getDescriptif()!=null) ctx.element(3, "Descriptif", pobj.getDescriptif());
        ctx.element(3, "Archive", pobj.getArchive());
        ctx.popObject();
    }

    /**
     * The Q attribute is optional and is omitted entirely when null, not written empty.
     */
    public static void JiBX_EntScanOrdo_marshalAttr_1_416(DocType pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // attributes
        if (pobj.getQ() != null) {
            ctx.attribute(0, "Q", pobj.getQ());
        }
        ctx.popObject();
    }

    /**
     * Delegates to the DocType writer. The LienInterne type object is passed where a DocType is
     * expected.
     */
    public static void JiBX_EntScanOrdo_marshalAttr_1_417(PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType pobj, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(pobj);

        JiBX_EntScanOrdo_marshalAttr_1_416(pobj, ctx);
        ctx.popObject();
    }
    
    /**
     * Writes the DocType text content.
     */
    public static void JiBX_EntScanOrdo_marshal_1_417(DocType pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // text object
        ctx.content(pobj.getString());
        ctx.popObject();
    }

    /**
     * Writes the content through the DocType writer.
     */
    public static void JiBX_EntScanOrdo_marshal_1_418(PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType pobj, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(pobj);

        JiBX_EntScanOrdo_marshal_1_417(pobj, ctx);
        
        ctx.popObject();
    }

    /**
     * Adresse and the Type structure are always written. Version, Nature and Identification are
     * written only when non-null.
     */
    public static void JiBX_EntScanOrdo_marshal_1_419(LienInterne pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // elements
        ctx.element(3, "Adresse", pobj.getAdresse());

        // structure
        ctx.startTagNamespaces(3, "Type", new int[] {3}, new String[] {""});
        JiBX_EntScanOrdo_marshalAttr_1_417(pobj.getType(), ctx);
        ctx.closeStartContent();
        JiBX_EntScanOrdo_marshal_1_418(pobj.getType(), ctx);
        ctx.endTag(3, "Type");
        if(pobj.getVersion()!=null) ctx.element(3, "Version", pobj.getVersion());
        if(pobj.getNature()!=null) ctx.element(3, "Nature", pobj.getNature());
        if(pobj.getIdentification()!=null) ctx.element(3, "Identification", pobj.getIdentification());
        ctx.popObject();
    }

    /**
     * Wraps each LienInterne in its own Lien element. Every item must be a LienInterne, or the
     * cast throws ClassCastException. An empty list writes nothing.
     */
    public static void JiBX_EntScanOrdo_marshal_1_420(List pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // collection
        Iterator itr = pobj.iterator();
        while (itr.hasNext()) {
            LienInterne item = (LienInterne)itr.next();
            ctx.startTagNamespaces(3, "Lien", new int[] {3}, new String[] {""}).closeStartContent();
            JiBX_EntScanOrdo_marshal_1_419(item, ctx);
            ctx.endTag(3, "Lien");
        }
        ctx.popObject();
    }
    
    /**
     * The Q attribute is omitted when null.
     */
    public static void JiBX_EntScanOrdo_marshalAttr_1_420(DocTypeExterne pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // attributes
        if (pobj.getQ() != null) {
            ctx.attribute(0, "Q", pobj.getQ());
        }
        ctx.popObject();
    }

    public static void JiBX_EntScanOrdo_marshal_1_421(DocTypeExterne pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // text object
        ctx.content(pobj.getString());
        ctx.popObject();
    }

    /**
     * Nature and InfoModeEnvoi are always written. Identification is written only when non-null.
     */
    public static void JiBX_EntScanOrdo_marshal_1_422(LienExterne pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // structure
        ctx.startTagNamespaces(3, "Type", new int[] {3}, new String[] {""});
        JiBX_EntScanOrdo_marshalAttr_1_420(pobj.getType(), ctx);
        ctx.closeStartContent();
        JiBX_EntScanOrdo_marshal_1_421(pobj.getType(), ctx);
        ctx.endTag(3, "Type");
        ctx.element(3, "Nature", pobj.getNature());
        if(pobj.getIdentification()!=null) ctx.element(3, "Identification", pobj.getIdentification());
        ctx.element(3, "InfoModeEnvoi", pobj.getInfoModeEnvoi());
        ctx.popObject();
    }

    /**
     * Each item must be a LienExterne and gets its own LienExterne wrapper. An empty list produces
     * no output.
     */
    public static void JiBX_EntScanOrdo_marshal_1_423(List pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);
        // collection
        Iterator itr = pobj.iterator();
        while (itr.hasNext()) {
            LienExterne item = (LienExterne)itr.next();
            ctx.startTagNamespaces(3, "LienExterne", new int[] {3}, new String[] {""}).closeStartContent();
            JiBX_EntScanOrdo_marshal_1_422(item, ctx);
            ctx.endTag(3, "LienExterne");
        }
        ctx.popObject();
    }

    /**
     * Mindex is mandatory and written first. A null link list is skipped, so the link collections
     * can be absent without failing.
     */
    public static void JiBX_EntScanOrdo_marshal_1_424(com.welnovia.areafse.commons.seh.entscanordo.Dossier pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // structure
        ctx.startTagNamespaces(3, "Mindex", new int[] {3}, new String[] {""}).closeStartContent();
        JiBX_EntScanOrdo_marshal_1_416(pobj.getMindex(), ctx);
        ctx.endTag(3, "Mindex");

        // collection
        List lienList = pobj.getLienList();
        if (lienList != null) {
            JiBX_EntScanOrdo_marshal_1_420(lienList, ctx);
        }

        // collection
        List lienExterneList = pobj.getLienExterneList();
        if (lienExterneList != null) {
            JiBX_EntScanOrdo_marshal_1_423(lienExterneList, ctx);
        }
        ctx.popObject();
    }

    /**
     * Each Dossier is written inside a Document element, in list order.
     */
    public static void JiBX_EntScanOrdo_marshal_1_425(List pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // collection
        Iterator itr = pobj.iterator();
        while (itr.hasNext()) {
            com.welnovia.areafse.commons.seh.entscanordo.Dossier item = (com.welnovia.areafse.commons.seh.entscanordo.Dossier)itr.next();
            ctx.startTagNamespaces(3, "Document", new int[] {3}, new String[] {""}).closeStartContent();
            JiBX_EntScanOrdo_marshal_1_424(item, ctx);
            ctx.endTag(3, "Document");
        }
        ctx.popObject();
    }
    
    
    
    
    
    /*
    De jolis unmarshallers
    */
    public static DocTypeExterne JiBX_EntScanOrdo_unmarshalAttr_1_403(DocTypeExterne pobj, UnmarshallingContext ctx) throws JiBXException {

        // Reads Q as optional: the null default means a missing attribute sets Q to null instead
        // of failing.
        ctx.pushTrackedObject(pobj);

        // attributes
        pobj.setQ(ctx.attributeText(null, "Q", null));
        ctx.popObject();
        return pobj;
    }

    /**
     * Reads the text content of the current element into the string field. The caller must already
     * be past the start tag.
     */
    public static DocTypeExterne JiBX_EntScanOrdo_unmarshal_1_403(DocTypeExterne pobj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // text object
        pobj.setString(ctx.parseContentText());
        ctx.popObject();
        return pobj;
    }
    
    /**
     * Reading order must match the writing order: Type (attribute first, then text), Nature,
     * optional Identification, InfoModeEnvoi. Nature and InfoModeEnvoi are required, so a missing
     * one throws.
     */
    public static LienExterne JiBX_EntScanOrdo_unmarshal_1_404(LienExterne pobj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(pobj);

        // structure
        ctx.parseToStartTag("http://www.interregime.fr/ENTSCANORDO", "Type");
        // Attributes are read while the parser is still on the Type start tag. Moving past it
        // first would lose them.
        pobj.setType(JiBX_EntScanOrdo_unmarshalAttr_1_403(JiBX_EntScanOrdo_newinstance_1_403(pobj.getType(), ctx), ctx));
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "Type");
        pobj.setType(JiBX_EntScanOrdo_unmarshal_1_403(pobj.getType(), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "Type");
        pobj.setNature(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "Nature"));
        pobj.setIdentification(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "Identification", null));
        pobj.setInfoModeEnvoi(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "InfoModeEnvoi"));
        ctx.popObject();
        return pobj;
    }

    /**
     * Reads consecutive LienExterne elements until another element appears. Each one gets a fresh
     * instance, and the results are appended to the list passed in.
     */
    public static List JiBX_EntScanOrdo_unmarshal_1_405(List pobj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(pobj);

        // collection
        while (ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "LienExterne")) {
            ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "LienExterne");
            LienExterne lex = JiBX_EntScanOrdo_unmarshal_1_404(JiBX_EntScanOrdo_newinstance_1_402(null, ctx), ctx);
            ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "LienExterne");
            pobj.add(lex);
        }
        ctx.popObject();
        return pobj;
    }

    /**
     * Mindex is mandatory. Each link list is set to null when its test finds no matching element,
     * so an absent collection reads back as null rather than as an empty list.
     */
    public static com.welnovia.areafse.commons.seh.entscanordo.Dossier JiBX_EntScanOrdo_unmarshal_1_406(com.welnovia.areafse.commons.seh.entscanordo.Dossier pobj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(pobj);

        // structure
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "Mindex");
        pobj.setMindex(JiBX_EntScanOrdo_unmarshal_1_396(JiBX_EntScanOrdo_newinstance_1_396(pobj.getMindex(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "Mindex");

        // conditional
        pobj.setLienList(!JiBX_EntScanOrdo_test_1_396(ctx) ? null : JiBX_EntScanOrdo_unmarshal_1_402(JiBX_ARLScanOrdo_newinstance_1_342(pobj.getLienList(), ctx), ctx));

        // conditional
        pobj.setLienExterneList(!JiBX_EntScanOrdo_test_1_402(ctx) ? null : JiBX_EntScanOrdo_unmarshal_1_405(JiBX_ARLScanOrdo_newinstance_1_342(pobj.getLienExterneList(), ctx), ctx));
        ctx.popObject();
        return pobj;
    }

    /**
     * Appends one new Dossier for each consecutive Document element. Zero Document elements leave
     * the list unchanged.
     */
    public static List JiBX_EntScanOrdo_unmarshal_1_407(List pobj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(pobj);

        // collection
        while (ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Document")) {
            ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "Document");
            com.welnovia.areafse.commons.seh.entscanordo.Dossier doc = JiBX_EntScanOrdo_unmarshal_1_406(JiBX_EntScanOrdo_newinstance_1_395(null, ctx), ctx);
            ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "Document");
            pobj.add(doc);
        }
        ctx.popObject();
        return pobj;
    }

    /**
     * The fields must appear in exactly this sequence. Only Fonction is optional, and DocumentList
     * becomes null when its test fails.
     */
    public static EntScanOrdo JiBX_EntScanOrdo_unmarshal_1_408(EntScanOrdo pobj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // elements
        pobj.setIdentification(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "Identification"));

        // simple (dateTime)
        String content = WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "Temps"));
        pobj.setTemps((content == null) ? null : Utility.deserializeDateTime(content));
        pobj.setFonction(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "Fonction", null));

        // simple (int)
        content = WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "NbrDoc"));
        pobj.setNbrDoc((content == null) ? null : new Integer(content));
        pobj.setInfoIDXLOT(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "InfoIDXLOT"));
        pobj.setInfoNBLOT(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "InfoNBLOT"));
        pobj.setInfoModeEnvoi(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "InfoModeEnvoi"));

        // structure
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "Emetteur");
        pobj.setEmetteur(JiBX_EntScanOrdo_unmarshal_1_392(JiBX_EntScanOrdo_newinstance_1_388(pobj.getEmetteur(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "Emetteur");

        // structure
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "Recepteur");
        pobj.setRecepteur(JiBX_EntScanOrdo_unmarshal_1_394(JiBX_EntScanOrdo_newinstance_1_392(pobj.getRecepteur(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "Recepteur");

        // structure
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "Trace");
        pobj.setTrace(JiBX_EntScanOrdo_unmarshal_1_395(JiBX_EntScanOrdo_newinstance_1_394(pobj.getTrace(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "Trace");

        // conditional
        pobj.setDocumentList(!JiBX_EntScanOrdo_test_1_395(ctx) ? null : JiBX_EntScanOrdo_unmarshal_1_407(JiBX_ARLScanOrdo_newinstance_1_342(pobj.getDocumentList(), ctx), ctx));
        ctx.popObject();
        return pobj;
    }

	/**
     * Marshal an instance of <code>com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo</code>.
     */
    public static void JiBX_EntScanOrdo_marshal_1_426(EntScanOrdo obj, MarshallingContext ctx) throws JiBXException {
        // check for multiple references to the same object
        ctx.pushObject(obj);

        // process component values
        MarshallingContext newctx = ctx;
        newctx = newctx.element(3, "Identification", obj.getIdentification());
        newctx = newctx.element(3, "Temps", DateUtil.formaterXmlSansTimeZone(obj.getTemps()));
		// Fonction is optional: when null no element is written, while every other scalar before
		// the child elements is always emitted.
		if (obj.getFonction() != null) {
			newctx = newctx.element(3, "Fonction", obj.getFonction()); 			
		}
        // NbrDoc is written through toString with no null check, so a document without a count
        // throws NullPointerException.
        newctx = newctx.element(3, "NbrDoc", obj.getNbrDoc().toString());
        newctx = newctx.element(3, "InfoIDXLOT", obj.getInfoIDXLOT());
        newctx = newctx.element(3, "InfoNBLOT", obj.getInfoNBLOT());
        newctx = newctx.element(3, "InfoModeEnvoi", obj.getInfoModeEnvoi());
        
        // add "Emetteur" child element of class "com.welnovia.areafse.commons.seh.entscanordo.Emetteur"
        newctx = ctx.startTagNamespaces(3,"Emetteur",new int[] {3},new String[] {""} );
        // The start tag must be closed before any child content is written; the end tag below must
        // use the same name so the output stays well formed.
        newctx = newctx.closeStartContent();
        // The child marshaller receives the outer ctx rather than newctx, so it writes into the
        // same output stream positioned inside the Emetteur tag opened above.
        JiBX_EntScanOrdo_marshal_1_412( obj.getEmetteur(), ctx);
        newctx.endTag(3, "Emetteur");
        
        // add "Recepteur" child element of class "com.welnovia.areafse.commons.seh.entscanordo.Recepteur"
        newctx = ctx.startTagNamespaces(3,"Recepteur",new int[] {3},new String[] {""} );
        newctx = newctx.closeStartContent();
        JiBX_EntScanOrdo_marshal_1_414( obj.getRecepteur(), ctx);
        newctx.endTag(3, "Recepteur");
        
        // add "Trace" child element of class "com.welnovia.areafse.commons.seh.entscanordo.Trace"
        newctx = ctx.startTagNamespaces(3,"Trace",new int[] {3},new String[] {""} );
        newctx = newctx.closeStartContent();
        JiBX_EntScanOrdo_marshal_1_415( obj.getTrace(), ctx);
        newctx.endTag(3, "Trace");
        
        // add "Document" child element collection
        List collectionToCheck = obj.getDocumentList();
        if(collectionToCheck != null){
            JiBX_EntScanOrdo_marshal_1_425(collectionToCheck, ctx);
        }

        // Pops the object pushed at entry; every push in these methods must be paired with a pop
        // or the context's reference tracking stays unbalanced.
        ctx.popObject();
    }

	public static DocType JiBX_EntScanOrdo_newinstance_1_426(DocType value, UnmarshallingContext ctx) throws JiBXException {
        DocType obj = value;
        if (obj == null) {
            obj = new DocType();
        }
        return obj;
    }

	public static boolean JiBX_EntScanOrdo_test_1_426(UnmarshallingContext ctx) throws JiBXException {
        // Tests whether the parser is at an Identite or Qualite element in the ENTSCANORDO
        // namespace; it only peeks and never consumes the element.
        return ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Identite") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Qualite");
    }


    public static boolean JiBX_EntScanOrdo_test_1_427(UnmarshallingContext ctx) throws JiBXException
	{
	    // Matches any direct component of the ENTSCANORDO header, plus whatever the Document-level
	    // test JiBX_EntScanOrdo_test_1_395 accepts.
	    return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Identification") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Temps") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Fonction") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "NbrDoc") 
	    	|| ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "InfoIDXLOT") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "InfoNBLOT") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "InfoModeEnvoi")
	    	|| ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Emetteur") || ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Recepteur") || ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Trace")
	    	|| JiBX_EntScanOrdo_test_1_395(ctx);
	}
    

    public static boolean JiBX_EntScanOrdo_test_1_428(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Identite") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Nom") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "RPPS") || ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Telecom") 
			|| ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Qualite") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Region") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "SpecialitePS") || ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Agrement");
    }

    public static boolean JiBX_EntScanOrdo_test_1_429(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Profil") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Identification") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Temps") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Descriptif") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Archive");
    }

    public static boolean JiBX_EntScanOrdo_test_1_430(UnmarshallingContext ctx) throws JiBXException {
        // True at an Mindex element or wherever either delegated test matches.
        return ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Mindex") || JiBX_EntScanOrdo_test_1_396(ctx) || JiBX_EntScanOrdo_test_1_402(ctx);
    }

    public static boolean JiBX_EntScanOrdo_test_1_431(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Type") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Numero");
    }

    public static boolean JiBX_EntScanOrdo_test_1_432(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Activite") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Temps") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Archive") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "InfoType") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "InfoNBFACT");
    }

    public static boolean JiBX_EntScanOrdo_test_1_433(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Adresse") || ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Type") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Version") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Nature") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Identification");
    }

    public static boolean JiBX_EntScanOrdo_attrTest_1_433(UnmarshallingContext ctx) throws JiBXException {
        // Delegates the attribute test to the shared EntARLScandOrdo check, so both bindings
        // accept the same attributes.
        return JiBX_EntARLScandOrdo_attrTest_1_381(ctx);
    }

    public static boolean JiBX_EntScanOrdo_test_1_434(UnmarshallingContext ctx) throws JiBXException {
        return JiBX_AolAbstractPayload_test_1_17(ctx);
    }

    public static boolean JiBX_EntScanOrdo_test_1_435(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Id") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Version");
    }

    public static boolean JiBX_EntScanOrdo_test_1_436(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Type") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Nature") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Identification") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "InfoModeEnvoi");
    }

    public static ScanOrdo JiBX_ScanOrdo_newinstance_1_436(ScanOrdo value, UnmarshallingContext ctx) throws JiBXException {
        ScanOrdo obj = value;
        if (obj == null) {
            obj = new ScanOrdo();
        }
        return obj;
    }

    public static ScanOrdo JiBX_ScanOrdo_unmarshalAttr_1_436(ScanOrdo obj, UnmarshallingContext ctx) throws JiBXException {
        // The tracked push lets the unmarshalling context report the object being filled if
        // attribute parsing fails.
        ctx.pushTrackedObject(obj);
        // Attributes are read without a namespace, which matches the marshaller writing them with
        // namespace index 0.
        obj.setNature(ctx.attributeText(null, "Nature"));
        obj.setVersion(ctx.attributeText(null, "Version"));
        ctx.popObject();
        return obj;
    }

    /**
     * Create instance of <code>com.welnovia.areafse.commons.seh.scanordo.Facture</code> during
     * unmarshalling if one does not already exist.
     */
    public static Facture JiBX_ScanOrdo_newinstance_1_437(Facture value, UnmarshallingContext ctx) throws JiBXException {
        Facture obj = value;
        if (obj == null) {
            obj = new Facture();
        }
        return obj;
    }

    /**
     * Create instance of <code>com.welnovia.areafse.commons.seh.scanordo.Beneficiaire</code> during
     * unmarshalling if one does not already exist.
     */
    public static com.welnovia.areafse.commons.seh.scanordo.Beneficiaire JiBX_ScanOrdo_newinstance_1_438(com.welnovia.areafse.commons.seh.scanordo.Beneficiaire value, UnmarshallingContext ctx) throws JiBXException {
        com.welnovia.areafse.commons.seh.scanordo.Beneficiaire obj = value;
        if (obj == null) {
            obj = new com.welnovia.areafse.commons.seh.scanordo.Beneficiaire();
        }
        return obj;
    }

    /**
     * Unmarshal an instance of class <code>com.welnovia.areafse.commons.seh.scanordo.Beneficiaire</code>.
     */
    public static com.welnovia.areafse.commons.seh.scanordo.Beneficiaire JiBX_ScanOrdo_unmarshal_1_438(com.welnovia.areafse.commons.seh.scanordo.Beneficiaire obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        String text;

        // add "NIR" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "NIR", null);
        obj.setNIR(text);
        // add "NIRAssure" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "NIRAssure");
        obj.setNIRAssure(text);
        // add "DateNai" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "DateNai");
        obj.setDateNai(text);
        // add "RangNai" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "RangNai");
        // RangNai may be absent and then stays null; otherwise the trimmed text must be a valid
        // integer, so " 2 " becomes 2 while a non-numeric value throws NumberFormatException.
        obj.setRangNai(text == null ? null: new Integer(WhitespaceConversions.trim(text)));

        ctx.popObject();
        return obj;
    }

    /**
     * Create instance of <code>com.welnovia.areafse.commons.seh.scanordo.OrganismeGestionnaire</code> during
     * unmarshalling if one does not already exist.
     */
    public static OrganismeGestionnaire JiBX_ScanOrdo_newinstance_1_439(OrganismeGestionnaire value, UnmarshallingContext ctx) throws JiBXException {
        OrganismeGestionnaire obj = value;
        if (obj == null) {
            obj = new OrganismeGestionnaire();
        }
        return obj;
    }

    /**
     * Unmarshal an instance of class <code>com.welnovia.areafse.commons.seh.scanordo.OrganismeGestionnaire</code>.
     */
    public static OrganismeGestionnaire JiBX_ScanOrdo_unmarshal_1_439(OrganismeGestionnaire obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        String text;

        // add "Identite" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "Identite");
        obj.setIdentite(text);

        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal an instance of class <code>com.welnovia.areafse.commons.seh.scanordo.Facture</code>.
     */
    public static Facture JiBX_ScanOrdo_unmarshal_1_440(Facture obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        String text;

        // add "Identifiant" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "Identifiant");
        obj.setIdentifiant(text);
        // add "Renouvellement" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "Renouvellement");
        // Unlike RangNai, there is no null check here, so the parsed text goes straight to
        // Utility.parseBoolean after trimming; marshalling writes this flag through
        // Convert.booleanToNumericSting, so the reader must accept the numeric form that writer
        // emits.
        obj.setRenouvellement(Utility.parseBoolean(WhitespaceConversions.trim(text)));
        // add "MtTotal" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "MtTotal");
        obj.setMtTotal(text);
        // add "MtCaisse" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "MtCaisse");
        obj.setMtCaisse(text);
        // add "MtComplementaire" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "MtComplementaire");
        obj.setMtComplementaire(text);
        // add "Beneficiaire" child value element
        ctx.parsePastStartTag("http://www.interregime.fr/SCANORDO", "Beneficiaire");
        // An existing Beneficiaire on the Facture is reused and refilled; a new one is created
        // only when the getter returns null.
        obj.setBeneficiaire(JiBX_ScanOrdo_unmarshal_1_438(JiBX_ScanOrdo_newinstance_1_438(obj.getBeneficiaire(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/SCANORDO", "Beneficiaire");
        // add "Organisme" child value element
        ctx.parsePastStartTag("http://www.interregime.fr/SCANORDO", "Organisme");
        // Organisme follows Beneficiaire, and the order of these parse calls must match the order
        // of the elements in the document.
        obj.setOrganisme(JiBX_ScanOrdo_unmarshal_1_439(JiBX_ScanOrdo_newinstance_1_439(obj.getOrganisme(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/SCANORDO", "Organisme");

        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal an instance of class <code>com.welnovia.areafse.commons.seh.scanordo.ScanOrdo</code>.
     */
    public static ScanOrdo JiBX_ScanOrdo_unmarshal_1_441(ScanOrdo obj, UnmarshallingContext ctx) throws JiBXException {
        // This method uses pushObject rather than pushTrackedObject, unlike the nested
        // unmarshallers.
        ctx.pushObject(obj);
        String text;

        // add "Identifiant" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "Identifiant");
        obj.setIdentifiant(text);
        // add "Temps" property value element
        final String temps = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "Temps");
        // An absent Temps element leaves the date null instead of failing; a present one is
        // trimmed before parsing so surrounding whitespace does not break date conversion.
        obj.setTemps(temps == null?null:Utility.deserializeDateTime(WhitespaceConversions.trim(temps)));
        // add "Facture" child value element
        ctx.parsePastStartTag("http://www.interregime.fr/SCANORDO", "Facture");
        // The Facture element is required here: parsePastStartTag fails if the next element is not
        // Facture.
        obj.setFacture(JiBX_ScanOrdo_unmarshal_1_440(JiBX_ScanOrdo_newinstance_1_437(obj.getFacture(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/SCANORDO", "Facture");

        ctx.popObject();
        return obj;
    }

    /**
     * Marshal optional attribute values for class <code>com.welnovia.areafse.commons.seh.scanordo.ScanOrdo</code>.
     */
    public static void JiBX_ScanOrdo_marshalAttr_1_441(ScanOrdo obj,
                                                MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);

        // add attribute values as necessary
        ctx.attribute(0, "Nature", obj.getNature());
        ctx.attribute(0, "Version", obj.getVersion());

        ctx.popObject();
    }

    /**
     * Marshal an instance of <code>com.welnovia.areafse.commons.seh.scanordo.Beneficiaire</code>.
     */
    public static void JiBX_ScanOrdo_marshal_1_441(com.welnovia.areafse.commons.seh.scanordo.Beneficiaire obj, MarshallingContext ctx) throws JiBXException {
        // check for multiple references to the same object
        ctx.pushObject(obj);

        // process component values
        if (obj.getNIR() != null) {
        	// NIR is the only optional Beneficiaire field on output: when null the element is left
        	// out entirely rather than written empty.
        	ctx.element(3, "NIR", obj.getNIR()); 			
        }
        ctx.element(3, "NIRAssure", obj.getNIRAssure());
        ctx.element(3, "DateNai", obj.getDateNai());
        // RangNai is written unconditionally through toString, so a Beneficiaire with a null rank
        // throws NullPointerException here even though unmarshalling allows that rank to be null.
        ctx.element(3, "RangNai", obj.getRangNai().toString());

        ctx.popObject();
    }

    /**
     * Marshal an instance of <code>com.welnovia.areafse.commons.seh.scanordo.OrganismeGestionnaire</code>.
     */
    public static void JiBX_ScanOrdo_marshal_1_442(OrganismeGestionnaire obj, MarshallingContext ctx) throws JiBXException {
        // check for multiple references to the same object
        ctx.pushObject(obj);

        // process component values
        ctx.element(3, "Identite", obj.getIdentite());

        ctx.popObject();
    }

    /**
     * Marshal an instance of <code>com.welnovia.areafse.commons.seh.scanordo.Facture</code>.
     */
    public static void JiBX_ScanOrdo_marshal_1_443(Facture obj, MarshallingContext ctx) throws JiBXException {
        // check for multiple references to the same object
        ctx.pushObject(obj);

        // process component values
        ctx.element(3, "Identifiant", obj.getIdentifiant());
        // The boolean is written in numeric form by Convert rather than through the JiBX boolean
        // serializer.
        ctx.element(3, "Renouvellement", Convert.booleanToNumericSting(obj.isRenouvellement()));
        ctx.element(3, "MtTotal", obj.getMtTotal());
        ctx.element(3, "MtCaisse", obj.getMtCaisse());
        ctx.element(3, "MtComplementaire", obj.getMtComplementaire());
        
        // add "Beneficiaire" child element of class "com.welnovia.areafse.commons.seh.scanordo.Beneficiaire"
        MarshallingContext newctx = ctx.startTagNamespaces(3,"Beneficiaire",new int[] {3},new String[] {""} );
        newctx = newctx.closeStartContent();
        // The nested marshaller also writes to ctx, so its elements land inside the Beneficiaire
        // tag just opened.
        JiBX_ScanOrdo_marshal_1_441( obj.getBeneficiaire(), ctx);
        newctx.endTag(3, "Beneficiaire");
        
        // add "Organisme" child element of class "com.welnovia.areafse.commons.seh.scanordo.OrganismeGestionnaire"
        newctx = ctx.startTagNamespaces(3,"Organisme",new int[] {3},new String[] {""} );
        newctx = newctx.closeStartContent();
        JiBX_ScanOrdo_marshal_1_442( obj.getOrganisme(), ctx);
        newctx.endTag(3, "Organisme");
        
        ctx.popObject();
    }

    /**
     * Marshal an instance of <code>com.welnovia.areafse.commons.seh.scanordo.ScanOrdo</code>.
     */
    public static void JiBX_ScanOrdo_marshal_1_444(ScanOrdo obj, MarshallingContext ctx) throws JiBXException {
        // check for multiple references to the same object
        ctx.pushObject(obj);

        // process component values
        ctx.element(3, "Identifiant", obj.getIdentifiant());
        // Temps is written without a time zone, while the unmarshaller reads it back through
        // Utility.deserializeDateTime, so the two directions rely on that parser accepting the
        // zone-less form.
        ctx.element(3, "Temps", DateUtil.formaterXmlSansTimeZone(obj.getTemps()));
        
        // add "Facture" child element of class "com.welnovia.areafse.commons.seh.scanordo.Facture"
        MarshallingContext newctx = ctx.startTagNamespaces(3,"Facture",new int[] {3},new String[] {""} );
        newctx = newctx.closeStartContent();
        JiBX_ScanOrdo_marshal_1_443( obj.getFacture(), ctx);
        newctx.endTag(3, "Facture");
        
        ctx.popObject();
    }
    
    /**
     * Test if the current element is one of the listed components.
     */
    public static boolean JiBX_ScanOrdo_test_1_444(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/SCANORDO", "Identifiant") || ctx.isAt("http://www.interregime.fr/SCANORDO", "Renouvellement") || 
        	   ctx.isAt("http://www.interregime.fr/SCANORDO", "MtTotal") || ctx.isAt("http://www.interregime.fr/SCANORDO", "MtCaisse") || 
        	   ctx.isAt("http://www.interregime.fr/SCANORDO", "MtComplementaire") || ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/SCANORDO", "Beneficiaire") || 
        	   ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/SCANORDO", "Organisme");
    }
    
    /**
     * Test if the current element is one of the listed components.
     */
    public static boolean JiBX_ScanOrdo_test_1_445(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/SCANORDO", "Identite");
    }
    
    /**
     * Test if the current element is one of the listed components.
     */
    public static boolean JiBX_ScanOrdo_test_1_446(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/SCANORDO", "NIR") || ctx.isAt("http://www.interregime.fr/SCANORDO", "NIRAssure") ||
        	   ctx.isAt("http://www.interregime.fr/SCANORDO", "DateNai") || ctx.isAt("http://www.interregime.fr/SCANORDO", "RangNai");
    }
    
    /**
     * Test for presence of optional attributes for class <code>com.welnovia.areafse.commons.seh.scanordo.ScanOrdo</code>.
     */
    public static boolean JiBX_ScanOrdo_attrTest_1_446(UnmarshallingContext ctx) throws JiBXException {
        // Either attribute alone is enough for this test to report that ScanOrdo attributes are
        // present.
        return ctx.hasAttribute(null, "Nature") || ctx.hasAttribute(null, "Version");
    }
    
    /**
     * Test if the current element is one of the listed components.
     */
    public static boolean JiBX_ScanOrdo_test_1_447(UnmarshallingContext ctx) throws JiBXException {
        // Lists the root-level ScanOrdo components; the Facture internals are tested separately in
        // JiBX_ScanOrdo_test_1_444.
        return ctx.isAt("http://www.interregime.fr/SCANORDO", "Identifiant") || ctx.isAt("http://www.interregime.fr/SCANORDO", "Temps") || 
        		((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/SCANORDO", "Facture");
    }

    /**
     * Marshal an instance of <code>com.welnovia.areafse.commons.dto.suivitp.VirementDto</code>.
     */
    public static void JiBX_ListeVirements_marshal_1_447(VirementDto obj, MarshallingContext ctx) throws JiBXException {
        // check for multiple references to the same object
        ctx.pushObject(obj);

        // process component values
        MarshallingContext newctx = ctx;
        // cleDestRsp and topDre are primitive accessors, so they are always written; the fields
        // below are written only when present.
        newctx = newctx.element(0, "cleDestRsp", Utility.serializeInt((obj.JiBX_access_load_cleDestRsp_1_0())));
        newctx = newctx.element(0, "topDre", Utility.serializeBoolean((obj.JiBX_access_load_topDre_1_0())));
        
		// Each optional virement field follows the same pattern: a null value omits the element
		// instead of writing an empty one.
		if (obj.JiBX_access_load_dateComptable_1_0() != null) {
			newctx = newctx.element(0, "dateComptable", (obj.JiBX_access_load_dateComptable_1_0())); 			
		}

		if (obj.JiBX_access_load_mtVirement_1_0() != null) {
			// mtVirement is written through toString, so its text form depends on that type's
			// toString output.
			newctx = newctx.element(0, "mtVirement", obj.JiBX_access_load_mtVirement_1_0().toString()); 			
		}

		if (obj.JiBX_access_load_libVir1_1_0() != null) {
			newctx = newctx.element(0, "libVir1", obj.JiBX_access_load_libVir1_1_0()); 			
		}

		if (obj.JiBX_access_load_libVir2_1_0() != null) {
			newctx = newctx.element(0, "libVir2", obj.JiBX_access_load_libVir2_1_0()); 			
		}

		if (obj.JiBX_access_load_organisme_1_0() != null) {
			newctx = newctx.element(0, "organisme", obj.JiBX_access_load_organisme_1_0()); 			
		}

        ctx.popObject();
    }
}
