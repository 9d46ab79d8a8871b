package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.config.sts.VersionSTS;
import com.welnovia.areafse.commons.config.sv.ComposantSV;
import com.welnovia.areafse.commons.config.sv.ConfigLecteur;
import com.welnovia.areafse.commons.config.sv.LogicielLecteur;
import com.welnovia.areafse.commons.dto.empreinte.cps.SituationPS;
import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeCodeCouverture;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsAMO;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsMutuelle;
import com.welnovia.areafse.commons.dto.extract.autres.AutreRetourDto;
import com.welnovia.areafse.commons.dto.extract.lot.FseExtractDto;
import com.welnovia.areafse.commons.dto.extract.lot.LotExtractDto;
import com.welnovia.areafse.commons.dto.extract.rsp.ActeDto;
import com.welnovia.areafse.commons.dto.extract.rsp.AutrePaiementDto;
import com.welnovia.areafse.commons.dto.extract.rsp.CommentaireDto;
import com.welnovia.areafse.commons.dto.extract.rsp.DetailAutrePaiementDto;
import com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto;
import com.welnovia.areafse.commons.dto.extract.rsp.MfiDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RejetDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.dto.facture.Lpp;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.dto.referentiel.EmetteurConfianceDto;
import com.welnovia.areafse.commons.dto.referentiel.FichierReferentielDto;
import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.commons.dto.scor.ScorDossierDto;
import com.welnovia.areafse.commons.dto.scor.ScorPjDto;
import com.welnovia.areafse.commons.dto.sts.ParamFormule;
import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;
import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;
import com.welnovia.areafse.commons.dto.suivitp.VirementDto;

import java.util.LinkedList;
import java.util.List;

/**
 * Static, no-argument list factories used to build collections during JiBX unmarshalling. Each
 * call returns a new empty LinkedList, so no two unmarshalled objects share a list.
 */
public class ListFactory {
	
	/**
	 * Private constructor, so the class cannot be instantiated. It holds only static factories.
	 */
	private ListFactory() {}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste de LPP.
	 */
	public static List<Lpp> lppListFactory() {
		// Returns a new list on every call. A shared static list would merge entries from separate
		// documents.
		return new LinkedList<Lpp>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet ParamFormule.
	 */
	public static List<ParamFormule> paramFormuleListFactory() {
		return new LinkedList<ParamFormule>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet Prestation.
	 */
	public static List<Prestation> prestationListFactory() {
		return new LinkedList<Prestation>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet FichierReferentielDto.
	 */
	public static List<FichierReferentielDto> fichierReferentielDtoListFactory() {
		return new LinkedList<FichierReferentielDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet OrgaDestDto.
	 */
	public static List<OrgaDestDto> orgaDestDtoListFactory() {
		return new LinkedList<OrgaDestDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet ConventionAmcDto.
	 */
	public static List<ConventionAmcDto> conventionAmcDtoListFactory() {
		return new LinkedList<ConventionAmcDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet RegroupementAmcDto.
	 */
	public static List<RegroupementAmcDto> regroupementAmcDtoListFactory() {
		return new LinkedList<RegroupementAmcDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet EmetteurConfianceDto.
	 */
	public static List<EmetteurConfianceDto> emetteurConfianceDtoListFactory() {
		return new LinkedList<EmetteurConfianceDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet ComposantSV.
	 */
	public static List<ComposantSV> composantSVListFactory() {
		return new LinkedList<ComposantSV>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet ConfigLecteur.
	 */
	public static List<ConfigLecteur> configLecteurListFactory() {
		return new LinkedList<ConfigLecteur>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet LogicielLecteur.
	 */
	public static List<LogicielLecteur> logicielLecteurListFactory() {
		return new LinkedList<LogicielLecteur>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet VersionSTS.
	 */
	public static List<VersionSTS> versionSTSListFactory() {
		return new LinkedList<VersionSTS>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet AutreRetourDto.
	 */
	public static List<AutreRetourDto> autreRetourDtoListFactory() {
		return new LinkedList<AutreRetourDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet ActeDto.
	 */
	public static List<ActeDto> acteRspDtoListFactory() {
		// The method name says Rsp, but the element type is ActeDto. Callers must match on the
		// return type.
		return new LinkedList<ActeDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet MfiDto.
	 */
	public static List<MfiDto> mfiRspDtoListFactory() {
		return new LinkedList<MfiDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet RejetDto.
	 */
	public static List<RejetDto> rejetRspDtoListFactory() {
		return new LinkedList<RejetDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet CommentaireDto.
	 */
	public static List<CommentaireDto> commentaireRspDtoListFactory() {
		return new LinkedList<CommentaireDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet ExtractionRspsDto.
	 */
	public static List<ExtractionRspsDto> retourRspDtoListFactory() {
		// Despite the "retour" name, the elements are ExtractionRspsDto.
		return new LinkedList<ExtractionRspsDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet AutrePaiementDto.
	 */
	public static List<AutrePaiementDto> autrePaiementRspDtoListFactory() {
		return new LinkedList<AutrePaiementDto>();
	}
	
	/**
	 * Same contract as the others: a new empty LinkedList on each call.
	 */
	public static List<RspDto> rspDtoListFactory() {
		return new LinkedList<RspDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet DetailAutrePaiementDto.
	 */
	public static List<DetailAutrePaiementDto> detailAutrePaiementDtoListFactory() {
		return new LinkedList<DetailAutrePaiementDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet Table1ForcageDto.
	 */
	public static List<Table1ForcageDto> table1ForcageDtoListFactory() {
		return new LinkedList<Table1ForcageDto>();
	}

	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet FactureSuiviTpDto.
	 */
	public static List<FactureSuiviTpDto> factureSuiviTpDtoListFactory() {
		return new LinkedList<FactureSuiviTpDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet PaiementPonctuelDto.
	 */
	public static List<PaiementPonctuelDto> paiementPonctuelDtoListFactory() {
		return new LinkedList<PaiementPonctuelDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet RetenuePonctuelleDto.
	 */
	public static List<RetenuePonctuelleDto> retenuePonctuelleDtoListFactory() {
		return new LinkedList<RetenuePonctuelleDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet VirementDto.
	 */
	public static List<VirementDto> virementDtoListFactory() {
		return new LinkedList<VirementDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet ListeCesiRapportDto.
	 */
	public static List<ListeCesiRapportDto> cesiRapportDtoListFactory() {
		// Each element is itself a list wrapper, ListeCesiRapportDto, so the result is a list of
		// lists.
		return new LinkedList<ListeCesiRapportDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet LotExtractDto.
	 */
	public static List<LotExtractDto> listeLotsListFactory() {
		return new LinkedList<LotExtractDto>();
	}
	
	/**
	 * Factory de Objet JIBX.
	 * 
	 * @return Une liste d'objet FseExtractDto.
	 */
	public static List<FseExtractDto> listeFseListFactory() {
		return new LinkedList<FseExtractDto>();
	}
	
	/**
	 * Like the factories above, these have no doc comments but follow the same rule: a new empty
	 * list on each call.
	 */
	public static List<ScorDossierDto> listeScorListFactory() {
		return new LinkedList<ScorDossierDto>();
	}
	
	public static List<ScorPjDto> listeScorPjListFactory() {
		return new LinkedList<ScorPjDto>();
	}
	
	public static List<Beneficiaire> beneficiaireListFactory() {
		return new LinkedList<Beneficiaire>();
	}
	
	public static List<PeriodeDroitsAMO> periodeDroitsAmoListFactory() {
		return new LinkedList<PeriodeDroitsAMO>();
	}
	
	public static List<PeriodeCodeCouverture> periodeCodeCouvertureListFactory() {
		return new LinkedList<PeriodeCodeCouverture>();
	}
	
	public static List<PeriodeDroitsMutuelle> periodeDroitMutuelleListFactory() {
		return new LinkedList<PeriodeDroitsMutuelle>();
	}

	public static List<SituationPS> situationPsListFactory() {
		return new LinkedList<SituationPS>();
	}
	
	public static List<InfosLecteurDto> infosLecteurDtoListFactory() {
		return new LinkedList<InfosLecteurDto>();
	}
}
