/*
 * Serves the third-party-payment follow-up: paged searches and single reads of RSPs, followed
 * invoices, one-off payments, one-off deductions and transfers, each mapped from entities to DTOs
 * through RspMapper or FactureSuiviTpMapper. Methods that act on one invoice load it by key and
 * reject it with CpxInconnueException when its billing identifier differs from the caller's.
 * getDetailFactureSuiviTp combines grouped RSPs, a cancellation-DRE probe and claim flags from
 * ReclamationService. linkRspToFacture passes a checked invoice and RSP to RspImporter.
 * markFacturePaid sets one part of the follow-up to PAYEE before RspImporter recomputes the
 * invoice state.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;
import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;
import com.welnovia.areafse.commons.dto.suivitp.VirementDto;
import com.welnovia.areafse.commons.enums.EtatPartSuiviTP;
import com.welnovia.areafse.commons.exception.CpxInconnueException;
import com.welnovia.areafse.commons.exception.DreAnnulationImpossibleException;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.server.entity.DetailRspAutrePaiement;
import com.welnovia.areafse.server.entity.DetailRspMfi;
import com.welnovia.areafse.server.entity.Facture;
import com.welnovia.areafse.server.entity.Rsp;
import com.welnovia.areafse.server.entity.SuiviTp;
import com.welnovia.areafse.server.dao.rsp.RspDao;
import com.welnovia.areafse.server.dao.rsp2.FactureSuiviDao;
import com.welnovia.areafse.server.dao.rsp2.RspAutrePaiementDao;
import com.welnovia.areafse.server.dao.rsp2.RspDestDao;
import com.welnovia.areafse.server.dao2.FactureDao;
import com.welnovia.areafse.server.dao2.FseDao;
import com.welnovia.areafse.server.mapper.RspMapper;
import com.welnovia.areafse.server.mapper.FactureSuiviTpMapper;
import com.welnovia.areafse.server.util.RspSummary;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SuiviTpService {
	private static Logger logger = LoggerFactory.getLogger(SuiviTpService.class.getName());

	@Inject
	private RspDao rspDao;
	@Inject
	private FactureSuiviDao suiviTpDao;
	@Inject
	private RspAutrePaiementDao detailRspDao;
	@Inject
	private RspDestDao virementDao;
	@Inject
	private FactureDao factureDao;
	@Inject
	private FseDao factureMontantDao;

	@Inject
	private ReclamationService suiviTpRules;
	@Inject
	private RspImporter rspFactureLinker;
	@Inject
	private FactureService dreService;
	@Inject
	private RspMapper dtoMapper;
	@Inject
	private FactureSuiviTpMapper factureSuiviTpMapper;

	public SuiviTpService() {
		super();
	}

	/**
	 * Builds every collaborator on the same entity manager, so all DAOs and services created here
	 * share one persistence context. The no-argument constructor relies on injection instead.
	 */
	public SuiviTpService(EntityManager entityManager) {
		rspDao = new RspDao(entityManager);
		suiviTpDao = new FactureSuiviDao(entityManager);
		detailRspDao = new RspAutrePaiementDao(entityManager);
		virementDao = new RspDestDao(entityManager);
		factureDao = new FactureDao(entityManager);
		suiviTpRules = new ReclamationService(entityManager);
		rspFactureLinker = new RspImporter(entityManager);
		dreService = new FactureService(entityManager);
		factureMontantDao = new FseDao(entityManager);
		dtoMapper = new RspMapper();
		factureSuiviTpMapper = new FactureSuiviTpMapper();
	}

	/**
	 * Pages through the DAO with the given offset, size, sort and filter, and maps each RSP with
	 * rspToDto(rsp, true), keeping the DAO order.
	 */
	public final List<RspDto> searchRsp(String idFact, int firstResult, int maxResults, String sortField,
			String sortOrder, String filter) {
		List rspDtos = new LinkedList();
		List rsps = rspDao.findRspPage(idFact, firstResult, maxResults, sortField, sortOrder, filter);
		for (Rsp rsp : (List<Rsp>) rsps) {
			RspDto dto = dtoMapper.rspToDto(rsp, true);
			rspDtos.add(dto);
		}

		return rspDtos;
	}

	// expects the RSPs ordered by destination: a new group starts whenever the destination key changes
	private List<DestinataireRspDto> groupByDestinataire(List<Rsp> rsps) {
		List destinataires = new LinkedList();
		// -1 stands for "no group yet", so the first RSP opens a group unless its key is -1. For
		// keys 3, 3, 5, 3 this gives three groups (3, 5, 3), because a key that reappears after
		// another key starts a new group.
		int currentCle = -1;
		DestinataireRspDto dto = null;
		for (Rsp rsp : rsps) {
			if (currentCle != rsp.getDestRsp().getCleDestRsp()) {
				currentCle = rsp.getDestRsp().getCleDestRsp();
				dto = dtoMapper.destToDtoFull(rsp.getDestRsp(), false, true);
				destinataires.add(dto);
			}
			dto.getListeRsp().add(dtoMapper.rspToDto(rsp, true));
		}

		return destinataires;
	}

	/**
	 * Maps the RSP by key alone, with no billing-identifier check, unlike the invoice methods.
	 */
	public final RspDto getRsp(int cleRsp) {
		Rsp rsp = rspDao.findRspById(cleRsp);
		RspDto dto = dtoMapper.rspToDto(rsp, true);
		return dto;
	}

	/**
	 * For each invoice in the page, the follow-up record, initial amount, initial DRE and
	 * cancellation DRE are fetched separately, so each invoice costs four extra DAO calls.
	 */
	public final List<FactureSuiviTpDto> searchFactureSuiviTp(String idFact, int firstResult, int maxResults,
			String sortField, String sortOrder, String filter) {
		List factureSuiviTpDtos = new ArrayList();
		List factures = suiviTpDao.findFactures(idFact, firstResult, maxResults, sortField, sortOrder, filter);
		for (Facture facture : (List<Facture>) factures) {
			FactureSuiviTpDto factureSuiviTpDto = factureSuiviTpMapper.toSuiviTpDto(facture,
					suiviTpDao.findSuiviByFacture(facture.getCleFacture().intValue()),
					factureMontantDao.findInitialeByCleFacture(facture.getCleFacture().intValue()),
					factureMontantDao.findDreInitialeByCleFacture(facture.getCleFacture()),
					factureMontantDao.findDreAnnulationByCleFacture(facture.getCleFacture()));
			factureSuiviTpDtos.add(factureSuiviTpDto);
		}

		return factureSuiviTpDtos;
	}

	/**
	 * Rejects with CpxInconnueException an invoice whose billing identifier differs from idFact,
	 * then builds the same DTO as searchFactureSuiviTp for this single invoice.
	 */
	public final FactureSuiviTpDto getFactureSuiviTp(String idFact, int cleFact) {
		Facture facture = factureDao.findById(cleFact);
		if (!idFact.equals(facture.getIdFact())) {
			logger.warn(
					"L\'identifiant de facturation en paramètre n\'est pas le même que celui de la facture (param=\'{}\' / facture=\'{}\')",
					idFact, facture.getIdFact());
			throw new CpxInconnueException(
					"L\'identifiant de facturation en paramètre n\'est pas le m\u00eame que celui de la facture (param=\'"
							+ idFact + "\' / facture=\'" + facture.getIdFact() + "\')");
		}
		FactureSuiviTpDto factureSuiviTpDto = factureSuiviTpMapper.toSuiviTpDto(facture,
				suiviTpDao.findSuiviByFacture(facture.getCleFacture().intValue()),
				factureMontantDao.findInitialeByCleFacture(cleFact),
				factureMontantDao.findDreInitialeByCleFacture(Integer.valueOf(cleFact)),
				factureMontantDao.findDreAnnulationByCleFacture(Integer.valueOf(cleFact)));
		return factureSuiviTpDto;
	}

	/**
	 * dateRapport drives the AMO and GU claim flags and dateRapportAmc drives the AMC flag. delai
	 * decides whether any flag can be true.
	 */
	public final DetailFactureSuiviTpDto getDetailFactureSuiviTp(String idFact, int cleFact, Date dateRapport,
			Date dateRapportAmc, int delai) {
		DetailFactureSuiviTpDto dto = new DetailFactureSuiviTpDto();
		Facture facture = factureDao.findById(cleFact);
		if (facture == null) {
			logger.warn("Facture (cleFact={}) introuvable pour l\'identifiant {}",
					Integer.valueOf(cleFact), idFact);
			throw new ElementIntrouvableException(
					"Facture introuvable (idFact=\'" + idFact + "\',cleFact=" + cleFact + ")");
		}
		if (!idFact.equals(facture.getIdFact())) {
			logger.warn(
					"L\'identifiant de facturation en paramètre n\'est pas le même que celui de la facture (param=\'{}\' / facture=\'{}\')",
					idFact, facture.getIdFact());
			throw new CpxInconnueException(
					"L\'identifiant de facturation en paramètre n\'est pas le m\u00eame que celui de la facture (param=\'"
							+ idFact + "\' / facture=\'" + facture.getIdFact() + "\')");
		}
		// Only invoices with a follow-up record have details. Without one,
		// ElementIntrouvableException is thrown before any grouping.
		SuiviTp tp = suiviTpDao.findSuiviByFacture(facture.getCleFacture().intValue());
		if (tp == null) {
			logger.warn("Facture (cleFact={}) non concernée par le suivi de TP",
					Integer.valueOf(cleFact));
			throw new ElementIntrouvableException(
					"Facture  non concernée par le suivi de TP (cleFact=" + cleFact + ")");
		}
		// The RSPs are grouped by consecutive destination key, so their DAO order decides how many
		// destination groups appear.
		List<Rsp> rsps = suiviTpDao.findRspsByFacture(cleFact);
		List<DestinataireRspDto> destRspDtos = groupByDestinataire(rsps);
		dto.setListeDestRsp(destRspDtos);

		try {
			// Serves as a test: if preparing a cancellation DRE completes, the flag is true. The
			// two listed exceptions give false, and any other exception leaves the method.
			dreService.prepareDreAnnulation(facture, true);
			dto.setTopDreAnnulation(true);
		} catch (ElementIntrouvableException e) {
			dto.setTopDreAnnulation(false);
		} catch (DreAnnulationImpossibleException e) {
			dto.setTopDreAnnulation(false);
		}
		// Until the delay has run out, all three claim flags are false whatever the report dates.
		if (suiviTpRules.isDelaiEcoule(facture, tp, delai)) {
			dto.setTopRapportAmo(ReclamationService.isRoReclamable(facture, tp, dateRapport));
			dto.setTopRapportAmc(ReclamationService.isRcReclamable(facture, tp, dateRapportAmc));
			dto.setTopRapportGu(ReclamationService.isGuReclamable(facture, tp, dateRapport));
		} else {
			dto.setTopRapportAmo(false);
			dto.setTopRapportAmc(false);
			dto.setTopRapportGu(false);
		}

		return dto;
	}

	/**
	 * Paging and sort go to the DAO. Each other-payment detail becomes one PaiementPonctuelDto, in
	 * DAO order.
	 */
	public final List<PaiementPonctuelDto> searchPaiementPonctuel(String idFact, int firstResult, int maxResults,
			String sortField, String sortOrder, String filter) {
		List paiementPonctuels = new LinkedList();
		List paiements = detailRspDao.findAutrePaiements(idFact, firstResult, maxResults, sortField, sortOrder);
		for (DetailRspAutrePaiement paiement : (List<DetailRspAutrePaiement>) paiements) {
			paiementPonctuels.add(dtoMapper.autrePaiementToPaiementPonctuel(paiement));
		}

		return paiementPonctuels;
	}

	public final PaiementPonctuelDto getPaiementPonctuel(String idFact, int cleFact) {
		DetailRspAutrePaiement paiement = detailRspDao.findAutrePaiement(idFact, cleFact);
		PaiementPonctuelDto dto = dtoMapper.autrePaiementToPaiementPonctuel(paiement);
		return dto;
	}

	/**
	 * Follows the same paged pattern as searchPaiementPonctuel, over MFI details mapped to
	 * RetenuePonctuelleDto.
	 */
	public final List<RetenuePonctuelleDto> searchRetenuePonctuelle(String idFact, int firstResult, int maxResults,
			String sortField, String sortOrder, String filter) {
		List retenues = new LinkedList();
		List mfis = detailRspDao.findMfis(idFact, firstResult, maxResults, sortField, sortOrder);
		for (DetailRspMfi mfi : (List<DetailRspMfi>) mfis) {
			retenues.add(dtoMapper.mfiToRetenuePonctuelle(mfi));
		}

		return retenues;
	}

	/**
	 * Reads one MFI detail by billing identifier and key and maps it the same way the search does.
	 */
	public final RetenuePonctuelleDto getRetenuePonctuelle(String idFact, int cleFact) {
		DetailRspMfi mfi = detailRspDao.findMfi(idFact, cleFact);
		RetenuePonctuelleDto dto = dtoMapper.mfiToRetenuePonctuelle(mfi);
		return dto;
	}

	/**
	 * Transfers come from the DAO as RspSummary rows, each mapped to one VirementDto.
	 */
	public final List<VirementDto> searchVirement(String idFact, int firstResult, int maxResults, String sortField,
			String sortOrder, String filter) {
		List virements = new LinkedList();
		List virementSummaries = virementDao.findRspSummaries(idFact, firstResult, maxResults, sortField, sortOrder,
				filter);
		for (RspSummary summary : (List<RspSummary>) virementSummaries) {
			VirementDto dto = dtoMapper.toVirement(summary);
			virements.add(dto);
		}

		return virements;
	}

	/**
	 * A transfer is identified by invoice key, transfer type, IBAN, account number and number
	 * taken together.
	 */
	public final VirementDto getVirement(String idFact, int cleFact, String typeVir, String iban, String numCompte,
			long num) {
		RspSummary summary = virementDao.findRspSummary(idFact, cleFact, typeVir, iban, numCompte, num);
		VirementDto dto = dtoMapper.toVirement(summary);
		return dto;
	}

	/**
	 * Lists the RSPs behind one transfer using the same five identifying values as getVirement.
	 * Here num is boxed, while getVirement takes it as a primitive.
	 */
	public final List<RspDto> searchRspByVirement(String idFact, int cleFact, String typeVir, String iban,
			String numCompte, Long num) {
		List rspDtos = new LinkedList();
		List rsps = virementDao.findRsps(idFact, cleFact, typeVir, iban, numCompte, num);
		for (Rsp rsp : (List<Rsp>) rsps) {
			rspDtos.add(dtoMapper.rspToDto(rsp, true));
		}

		return rspDtos;
	}

	/**
	 * The checks run in this order: the invoice exists, the invoice belongs to idFact, the RSP
	 * exists, the RSP's payee matches idFact, and the RSP is not yet tied to an FSE. Only then
	 * does RspImporter apply the link. substring(6) throws if the payee number is shorter than six
	 * characters.
	 */
	public final void linkRspToFacture(String idFact, int cleFact, int cleRsp) {
		Facture facture = factureDao.findById(cleFact);
		if (facture == null) {
			logger.warn("Facture (cleFact={}) introuvable pour l\'identifiant {}",
					Integer.valueOf(cleFact), idFact);
			throw new ElementIntrouvableException(
					"Facture introuvable (idFact=\'" + idFact + "\',cleFact=" + cleFact + ")");
		}
		if (!idFact.equals(facture.getIdFact())) {
			logger.warn(
					"L\'identifiant de facturation en paramètre n\'est pas le même que celui de la facture (param=\'{}\' / facture=\'{}\')",
					idFact, facture.getIdFact());
			throw new CpxInconnueException(
					"L\'identifiant de facturation en paramètre n\'est pas le m\u00eame que celui de la facture (param=\'"
							+ idFact + "\' / facture=\'" + facture.getIdFact() + "\')");
		}
		Rsp rsp = rspDao.findRspById(cleRsp);
		if (rsp == null) {
			logger.warn("Rsp (cleRsp={}) introuvable pour l\'identifiant {}",
					Integer.valueOf(cleRsp), idFact);
			throw new ElementIntrouvableException(
					"Rsp introuvable (idFact=\'" + idFact + "\',cleRsp=" + cleRsp + ")");
		}
		// the billing identifier follows the first 6 characters of the payee number
		if (!idFact.equals(rsp.getDestRsp().getNumDestRegl().substring(6))) {
			logger.warn(
					"L\'identifiant de facturation en paramètre n\'est pas le même que celui de la facture (param=\'{}\' / facture=\'{}\')",
					idFact, rsp.getDestRsp().getNumDestRegl().substring(6));
			throw new CpxInconnueException(
					"L\'identifiant de facturation en paramètre n\'est pas le m\u00eame que celui de la facture (param=\'"
							+ idFact + "\' / facture=\'" + rsp.getDestRsp().getNumDestRegl().substring(6) + "\')");
		}
		// An RSP whose FSE is already set is refused with ElementIntrouvableException, so this
		// method links an RSP at most once.
		if (rsp.getFse() != null) {
			logger.warn("Facture (cleFact={}) introuvable pour l\'identifiant {}",
					Integer.valueOf(cleFact), idFact);
			throw new ElementIntrouvableException(
					"Facture introuvable (idFact=\'" + idFact + "\',cleFact=" + cleFact + ")");
		}
		rspFactureLinker.appliquerRapprochement(facture, rsp);
	}

	/**
	 * amc chooses which part is marked: true sets the AMC state to PAYEE, false sets the AMO
	 * state. The other part is left unchanged.
	 */
	public final FactureSuiviTpDto markFacturePaid(String idFact, int cleFact, boolean amc) {
		Facture facture = factureDao.findById(cleFact);
		if (facture == null) {
			logger.warn("Facture (cleFact={}) introuvable pour l\'identifiant {}",
					Integer.valueOf(cleFact), idFact);
			throw new ElementIntrouvableException(
					"Facture introuvable (idFact=\'" + idFact + "\',cleFact=" + cleFact + ")");
		}
		if (!idFact.equals(facture.getIdFact())) {
			logger.warn(
					"L\'identifiant de facturation en paramètre n\'est pas le même que celui de la facture (param=\'{}\' / facture=\'{}\')",
					idFact, facture.getIdFact());
			throw new CpxInconnueException(
					"L\'identifiant de facturation en paramètre n\'est pas le m\u00eame que celui de la facture (param=\'"
							+ idFact + "\' / facture=\'" + facture.getIdFact() + "\')");
		}
		SuiviTp tp = suiviTpDao.findSuiviByFacture(facture.getCleFacture().intValue());
		if (tp == null) {
			logger.warn("Facture (cleFact={}) non concernée par le suivi de TP",
					Integer.valueOf(cleFact));
			throw new ElementIntrouvableException(
					"Facture  non concernée par le suivi de TP (cleFact=" + cleFact + ")");
		}
		if (amc) {
			tp.setEtatAmc(EtatPartSuiviTP.PAYEE);
		} else {
			tp.setEtatAmo(EtatPartSuiviTP.PAYEE);
		}
		// Recomputes the invoice state from the updated follow-up, so it must come after the part
		// is set to PAYEE. The DTO is then built from this in-memory tp, not a reloaded one.
		RspImporter.majEtatFacture(facture, tp, true);
		FactureSuiviTpDto dto = factureSuiviTpMapper.toSuiviTpDto(facture, tp,
				factureMontantDao.findInitialeByCleFacture(facture.getCleFacture().intValue()),
				factureMontantDao.findDreInitialeByCleFacture(facture.getCleFacture()),
				factureMontantDao.findDreAnnulationByCleFacture(facture.getCleFacture()));
		return dto;
	}
}
