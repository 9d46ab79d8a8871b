/*
 * Remote EJB contract for SuiviTiersPayant screens. It offers paged extraction of RSPs, invoices,
 * one-off payments and retenues, virements and CESI reports, plus single-record lookups by key. It
 * also covers manual matching of an RSP to an invoice, and creating and marking CESI outgoing
 * messages. The paged methods share one shape: establishment id, first and pageSize as ints, sort
 * field and sort order as strings, and all criteria in one string.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.cesi.CesiRapportDto;
import com.welnovia.areafse.commons.cesi.RapportCesiDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;
import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;
import com.welnovia.areafse.commons.dto.suivitp.VirementDto;
import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.exception.CesiException;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.commons.exception.OperationTemporairementImpossibleException;
import com.welnovia.areafse.commons.exception.TeletransmissionImpossibleException;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

@Remote
public interface SuiviTiersPayantRemote {
	
	//	Extraction paginée des RSP non rapprochés.
	List<RspDto> extraireRspsNonRapprochesLazyModel(String idEtablissement, int first, int pageSize, String sortField, String sortOrder, String criteresExtractionString);
	 
	RspDto recupererRsp(int idRsp);
	
	//  Extraction paginée des factures.
	List<FactureSuiviTpDto> extraireListeFacturesSuiviTp(String idEtablissement, int first, int pageSize, String sortField, String sortOrder, String criteresExtractionString);
	/**
	 * Locates one invoice detail by an int header address, a date range and a number, and declares
	 * ElementIntrouvableException as its only checked failure.
	 */
	DetailFactureSuiviTpDto recupererDetailFacture(String idEtablissement, int adrEnteteFacture, Date dateDebut, Date dateFin, int numero) throws ElementIntrouvableException;
	
	//  Extraction paginée des paiements et retenues ponctuels.
	List<PaiementPonctuelDto> recupererListePaiementsPonctuels(String idEtablissement, int first, int pageSize, String sortField, String sortOrder, String criteresExtractionString);
	List<RetenuePonctuelleDto> recupererListeRetenuesPonctuelles(String idEtablissement, int first, int pageSize, String sortField, String sortOrder, String criteresExtractionString);
	
	//  Extraction paginée des virements.
	List<VirementDto> recupererListeVirements(String idEtablissement, int first, int pageSize, String sortField, String sortOrder, String criteresExtractionString);
	/**
	 * montantVirement is a nullable Long here, while recupererVirementParCleComposite takes the
	 * same five-part key with a primitive long, so a null amount can be passed only to this
	 * method.
	 */
	List<RspDto> recupererDetailVirement(String idEtablissement, int idPs, String codeRegime, String codeCaisse, String referenceVirement, Long montantVirement);
	
	/**
	 * Links one RSP to one invoice by their int ids and returns nothing, so the link is visible
	 * only through a later read.
	 */
	void rapprocherManuellement(String idEtablissement, int idRsp, int idFacture) throws ElementIntrouvableException;
	
	/**
	 * Takes a part id but returns a whole FactureSuiviTpDto, and the boolean lets the caller pass
	 * false as well as true.
	 */
	FactureSuiviTpDto marquerPartCommePayee(String idEtablissement, int idPart, boolean payee) throws ElementIntrouvableException;
	
	List<RapportCesiDto> recupererListeCesiRapports(String idEtablissement, int first, int pageSize, String sortField, String sortOrder, String criteresExtractionString);	
	RapportCesiDto recupererCesiRapportParCle(String idEtablissement, int cle);
	/**
	 * Produces a MsgAllerPourEnvoiDto, the same type the SCOR and teletransmission remotes hand
	 * out for sending.
	 */
	MsgAllerPourEnvoiDto creerMessageRapportReclamation(ParamPsDto paramPs, String idEtablissement, String parametre1, CesiRapportDto rapport, String parametre2, String parametre3, String parametre4, Date dateDebut, Date dateFin, int numero) throws CesiException, ElementIntrouvableException;
	/**
	 * Unlike the SCOR and teletransmission markers, this one takes no message type and declares
	 * only TeletransmissionImpossibleException.
	 */
	void marquerCesiMsgAllerCommeExpedie(String idEtablissement, int numeroMessage, Date dateExpedition) throws TeletransmissionImpossibleException;
	
	void gererRetoursCesi(String idEtablissement, ParamPsDto paramPs) throws OperationTemporairementImpossibleException;
	
	/**
	 * These lookups each take one int key and declare no checked exception, unlike
	 * recupererDetailFacture.
	 */
	FactureSuiviTpDto recupererFactureDepuisCleFact(String idEtablissement, int cleFact);
	PaiementPonctuelDto recupererPaiementPonctuelParCleDetailAutrePaiement(String idEtablissement, int cleDetailAutrePaiement);
	RetenuePonctuelleDto recupererRetenuePonctuelleParCleMfi(String idEtablissement, int cleMfi);

	VirementDto recupererVirementParCleComposite(String idEtablissement, int idPs, String codeRegime, String codeCaisse, String referenceVirement, long montantVirement);

}
