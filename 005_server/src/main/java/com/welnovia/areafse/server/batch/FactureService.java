/*
 * Records a facture with its serialized content, its optional initial FSE and DRE flows, and a TP
 * tracking row. It deletes a facture only while its linked flows are still awaiting securing or
 * batching. It also returns the flows waiting to be secured, stores secured flows, and prepares
 * and creates DRE cancellations. Nearly every public operation starts by finding the facture by
 * identifier, number and date through FactureDao, and all writes go through DAOs that share one
 * EntityManager when the second constructor is used. The expected call order is findPendingFlux
 * then securiserFlux, and getFactureDto or prepareDreAnnulation then createDreAnnulation; the
 * second call of each pair re-checks what the first one checked.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.formatage.fse.AbstractFseDto;
import com.welnovia.areafse.commons.dto.formatage.fse.DreAnnulationDto;
import com.welnovia.areafse.commons.dto.formatage.fse.DreInitialeDto;
import com.welnovia.areafse.commons.dto.formatage.fse.FseInitialeDto;
import com.welnovia.areafse.commons.enums.EtatFactureSuiviTP;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatPartSuiviTP;
import com.welnovia.areafse.commons.exception.DoublonFactureException;
import com.welnovia.areafse.commons.exception.DreAnnulationImpossibleException;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.SecurisationImpossibleException;
import com.welnovia.areafse.commons.exception.SuppressionImpossibleException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.dao.rsp2.FactureSuiviDao;
import com.welnovia.areafse.server.dao2.FactureContenuDao;
import com.welnovia.areafse.server.dao2.FactureDao;
import com.welnovia.areafse.server.dao2.FseContenuDao;
import com.welnovia.areafse.server.dao2.FseDao;
import com.welnovia.areafse.server.entity.DreAnnulation;
import com.welnovia.areafse.server.entity.DreInitiale;
import com.welnovia.areafse.server.entity.Facture;
import com.welnovia.areafse.server.entity.FactureContenu;
import com.welnovia.areafse.server.entity.Fse;
import com.welnovia.areafse.server.entity.FseContenu;
import com.welnovia.areafse.server.entity.FseInitiale;
import com.welnovia.areafse.server.entity.SuiviTp;
import com.welnovia.areafse.server.mapper.FactureMapper;
import com.welnovia.areafse.server.mapper.FseMapper;

import java.sql.Timestamp;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless apart from its DAO and mapper collaborators, so one instance can serve successive
 * calls as long as those collaborators stay bound to a usable EntityManager.
 */
public final class FactureService {

	private final static Logger LOG = LoggerFactory.getLogger(FactureService.class.getName());

	@Inject
	private FactureMapper factureMapper;

	@Inject
	private FseMapper fseMapper;

	@Inject
	private FactureDao factureDao;

	@Inject
	private FactureContenuDao factureContenuDao;

	/**
	 * Despite its name, this single FseDao persists and looks up all three flow kinds (FSE
	 * initiale, DRE initiale, DRE annulation), each linked to a facture by the facture key.
	 */
	@Inject
	private FseDao fseInitialeDao;

	@Inject
	private FseContenuDao fseContenuDao;
	
	/**
	 * Persists the SuiviTp row built in createFacture and finds it again by facture key for the
	 * automatic DRE cancellation check.
	 */
	@Inject
	private FactureSuiviDao suiviTpDao;

	public FactureService() {
		super();
	}

	/**
	 * Builds every DAO on the same EntityManager, so persists, flushes and lookups across facture,
	 * content, flow and tracking tables share one persistence context.
	 */
	public FactureService(EntityManager entityManager) {
		this();
		this.factureMapper = new FactureMapper();
		this.fseMapper = new FseMapper();
		this.factureDao = new FactureDao(entityManager);
		this.factureContenuDao = new FactureContenuDao(entityManager);
		this.fseInitialeDao = new FseDao(entityManager);
		this.fseContenuDao = new FseContenuDao(entityManager);
		this.suiviTpDao = new FactureSuiviDao(entityManager);
	}

	public final void createFacture(FactureDto factureDto, FseInitialeDto fseInitialeDto, DreInitialeDto dreInitialeDto) {
		/* Vérification que la facture n'a pas déjà été envoyée */
		Facture doublon = this.factureDao.findByIdNumDateFact(factureDto.getPs().getNumIdentFactTitulaire(), factureDto.getIdentFse().getNumFse(), factureDto.getIdentFse().getDateFse());
		if (doublon != null) {
			LOG.debug("La facture {} en date du {} pour l'identifiant {} existe déjà en base", factureDto.getIdentFse().getNumFse(), DateUtil.formaterDateHomme(factureDto.getIdentFse().getDateFse()),
					factureDto.getPs().getNumIdentFactTitulaire());
			throw new DoublonFactureException("La facture " + factureDto.getIdentFse().getNumFse() + " en date du " + DateUtil.formaterDateHomme(factureDto.getIdentFse().getDateFse()) + " existe déjà en base");
		}
		Facture facture = new Facture();
		FactureMapper.fillFacture(facture, factureDto);
		// New factures start with decompte FALSE, which makes them visible to countFactures and
		// purgeFactures until marked.
		facture.setDecompte(Boolean.FALSE);
		this.factureDao.persist(facture);
		/* Flush pour obtenir la clé générée de la facture */
		this.factureDao.flush();
		// The content row carries the facture key, which exists only after the persist and flush
		// above; without the flush the key read here could still be null.
		FactureContenu factureContenu = FactureMapper.serialize(factureDto);
		factureContenu.setCleFacture(facture.getCleFacture());
		this.factureContenuDao.persist(factureContenu);
		
		// Both flows are optional and independent: null DTOs are skipped, so a facture can have an
		// FSE, a DRE, both or neither.
		if (fseInitialeDto != null) {
			FseInitiale fseInitiale = (FseInitiale) FseMapper.toEntity(fseInitialeDto);
			fseInitiale.setFacture(facture);
			this.fseInitialeDao.persist(fseInitiale);
			// Same flush-before-content rule as for the facture: the FSE key must be generated
			// before the content row can reference it.
			this.fseInitialeDao.flush();
			FseContenu fseContenu = FseMapper.toContenu(fseInitialeDto);
			fseContenu.setCleFse(fseInitiale.getCleFse());
			this.fseContenuDao.persist(fseContenu);
		}
		
		if (dreInitialeDto != null) {
			DreInitiale dreInitiale = (DreInitiale) FseMapper.toEntity(dreInitialeDto);
			dreInitiale.setFacture(facture);
			// The DRE is stored through the same FseDao as the FSE, with its own content row keyed
			// by its own generated key.
			this.fseInitialeDao.persist(dreInitiale);
			this.fseInitialeDao.flush();
			FseContenu fseContenu = FseMapper.toContenu(dreInitialeDto);
			fseContenu.setCleFse(dreInitiale.getCleFse());
			this.fseContenuDao.persist(fseContenu);
		}
		
		SuiviTp suivi = new SuiviTp();
		suivi.setFacture(facture);
		// AMO state: only an explicit Boolean.FALSE means not concerned; null or TRUE falls
		// through to the TP flag, e.g. factAmo=null and tpAmo=true gives EN_COURS, tpAmo=false
		// gives HORS_TP.
		suivi.setEtatAmo(Boolean.FALSE.equals(factureDto.getFactAmo())?EtatPartSuiviTP.NON_CONCERNEE:factureDto.isTpAmo()?EtatPartSuiviTP.EN_COURS:EtatPartSuiviTP.HORS_TP);
		if (factureDto.isFactAmc()) {
			suivi.setEtatAmc(factureDto.isTpAmc()?EtatPartSuiviTP.EN_COURS:EtatPartSuiviTP.HORS_TP);
		} else {
			suivi.setEtatAmc(EtatPartSuiviTP.NON_CONCERNEE);
		}
		// The facture is in progress as soon as one part is, e.g. AMO HORS_TP with AMC EN_COURS
		// gives EN_COURS; two parts each HORS_TP or NON_CONCERNEE give HORS_TP.
		if ((suivi.getEtatAmo()==EtatPartSuiviTP.EN_COURS) || (suivi.getEtatAmc()==EtatPartSuiviTP.EN_COURS)) {
			suivi.setEtatFact(EtatFactureSuiviTP.EN_COURS);
		} else {
			suivi.setEtatFact(EtatFactureSuiviTP.HORS_TP);
		}
		suivi.setTsEtat(new Timestamp(System.currentTimeMillis()));
		// Cumulative amounts start at zero and regularisation is off; the tracking row is created
		// in the same persistence context as the facture.
		suivi.setCumulAmo(0L);
		suivi.setCumulAmc(0L);
		suivi.setCumulMfi(0L);
		suivi.setTopRegul(Boolean.FALSE);
		this.suiviTpDao.persist(suivi);
	}

	public final void deleteFacture(String idFact, String numFact, String dateFact) {
		/** Vérification de l'existence de la facture */
		Facture facture = this.factureDao.findByIdNumDateFact(idFact, numFact, dateFact);
		// A missing facture is an error, not a no-op, so deleting twice throws
		// ElementIntrouvableException on the second call.
		if (facture == null) {
			LOG.debug("Facture {} en date du {} introuvable pour l'identifiant {}", numFact, DateUtil.formaterDateHomme(dateFact), idFact);
			throw new ElementIntrouvableException("Facture " + numFact + " en date du " + DateUtil.formaterDateHomme(dateFact) + " introuvable");
		}
		/** Facture en attente d'émission d'un lot FSE initiale (ou à régulariser) ? */
		FseInitiale fseInitiale = this.fseInitialeDao.findInitialeByCleFacture(facture.getCleFacture().intValue());
		if (fseInitiale != null) {
			// Deletion is allowed only while the flow is DESYNCHRO (not yet secured) or CREER_LOT
			// (secured, not yet batched); any later state blocks it.
			if ((fseInitiale.getEtat() != EtatFse.DESYNCHRO) && (fseInitiale.getEtat() != EtatFse.CREER_LOT)) {
				LOG.debug("La facture {} a déjà été mise en lot et ne peut donc être supprimée (numIdentFact={})", numFact, idFact);
				throw new SuppressionImpossibleException("La facture " + numFact + " a déjà été mise en lot et ne peut donc être supprimée");
			}
		}
		/** Facture en attente d'émission d'un lot DRE initiale (ou à régulariser) ? */
		DreInitiale dreInitiale = this.fseInitialeDao.findDreInitialeByCleFacture(facture.getCleFacture());
		if (dreInitiale != null) {
			// Same rule for the DRE initiale; a DRE annulation is not checked before removal.
			if ((dreInitiale.getEtat() != EtatFse.DESYNCHRO) && (dreInitiale.getEtat() != EtatFse.CREER_LOT)) {
				LOG.debug("La facture {} a déjà été mise en lot et ne peut donc être supprimée (numIdentFact={})", numFact, idFact);
				throw new SuppressionImpossibleException("La facture " + numFact + " a déjà été mise en lot et ne peut donc être supprimée");
			}
		}
		// Reached only when each linked initial flow is absent or still in DESYNCHRO or CREER_LOT.
		this.factureDao.remove(facture);
	}

	public final List<AbstractFseDto> findPendingFlux(String idFact, String numFact, String dateFact) {
		// Results come in a fixed order: FSE initiale, then DRE initiale, then DRE annulation,
		// each included only when in DESYNCHRO.
		List<AbstractFseDto> resultList = new LinkedList<AbstractFseDto>();
		/** Vérification de l'existence de la facture */
		Facture facture = this.factureDao.findByIdNumDateFact(idFact, numFact, dateFact);
		if (facture == null) {
			LOG.debug("Facture {} en date du {} introuvable pour l'identifiant {}", numFact, DateUtil.formaterDateHomme(dateFact), idFact);
			throw new ElementIntrouvableException("Facture " + numFact + " en date du " + DateUtil.formaterDateHomme(dateFact) + " introuvable");
		}
		/** Facture en attente d'émission d'un lot FSE initiale ? */
		FseInitiale fseInitiale = this.fseInitialeDao.findInitialeByCleFacture(facture.getCleFacture().intValue());
		if (fseInitiale != null) {
			// Only DESYNCHRO counts as pending; a flow already secured (CREER_LOT) or further on
			// is left out.
			if (fseInitiale.getEtat() == EtatFse.DESYNCHRO) {
				FseContenu fseContenu = this.fseContenuDao.findById(fseInitiale.getCleFse());
				resultList.add(FseMapper.toDto(fseInitiale, fseContenu));
			}
		}
		/** Facture en attente d'émission d'un lot DRE initiale ? */
		DreInitiale dreInitiale = this.fseInitialeDao.findDreInitialeByCleFacture(facture.getCleFacture());
		if (dreInitiale != null) {
			if (dreInitiale.getEtat() == EtatFse.DESYNCHRO) {
				FseContenu dreContenu = this.fseContenuDao.findById(dreInitiale.getCleFse());
				resultList.add(FseMapper.toDto(dreInitiale, dreContenu));
			}
		}
		/** Facture en attente d'émission d'un lot DRE annulation ? */
		DreAnnulation dreAnnulation = this.fseInitialeDao.findDreAnnulationByCleFacture(facture.getCleFacture());
		if (dreAnnulation != null) {
			if (dreAnnulation.getEtat() == EtatFse.DESYNCHRO) {
				FseContenu dreAnnulContenu = this.fseContenuDao.findById(dreAnnulation.getCleFse());
				resultList.add(FseMapper.toDto(dreAnnulation, dreAnnulContenu));
			}
		}
		// An empty result is turned into SecurisationImpossibleException, so callers receive
		// either one to three flows or an exception.
		if (resultList.isEmpty()) {
			LOG.debug("La facture {} n'est pas en attente de sécurisation (numIdentFact={})", numFact, idFact);
			throw new SecurisationImpossibleException("La facture " + numFact + " n'est pas en attente de sécurisation");
		}
		return resultList;
	}

	public final void securiserFlux(List<AbstractFseDto> flux) {
		// firstPass both drives the one-time facture lookup and, after the loop, shows whether the
		// list was empty.
		boolean firstPass = true;
		Facture refFacture = null;
		for (AbstractFseDto flx : flux) {
			if (firstPass) {
				firstPass = false;
				/** Vérification de l'existence de la facture */
				refFacture = this.factureDao.findByIdNumDateFact(flx.getIdFact(), flx.getNumFacture(), flx.getDateFact());
				if (refFacture == null) {
					LOG.warn("Facture {} en date du {} introuvable pour l'identifiant {} (mais l'était à la récupération)", flx.getNumFacture(), DateUtil.formaterDateHomme(flx.getDateFact()), flx.getIdFact());
					throw new ElementIntrouvableException("Facture " + flx.getNumFacture() + " en date du " + DateUtil.formaterDateHomme(flx.getDateFact()) + " introuvable (mais l'était à la récupération)");
				}
			} else {
				// Each later flow must name the same identifier, number and date, e.g. an FSE and
				// a DRE of one facture pass, while a flow of another facture raises FatalError.
				if (!(refFacture.getIdFact().equals(flx.getIdFact()) && refFacture.getNumFacture().equals(flx.getNumFacture()) && refFacture.getDateFact().equals(flx.getDateFact()))) {
					LOG.warn("Les flux sécurisés ne correspondent pas à la même facture ({} en date du {} / {} en date du {})", new Object[] { refFacture.getNumFacture(), DateUtil.formaterDateHomme(refFacture.getDateFact()), flx.getNumFacture(), DateUtil.formaterDateHomme(flx.getDateFact()) });
					throw new FatalError("Les flux sécurisés ne correspondent pas à la même facture (" + refFacture.getNumFacture() + " en date du " + DateUtil.formaterDateHomme(refFacture.getDateFact()) + " / " + flx.getNumFacture() + " en date du " + DateUtil.formaterDateHomme(flx.getDateFact()) + ")");
				}
			}
			/* Récupération de l'entité */
			Fse fse;
			// The flow type selects which stored entity is updated; the default branch reports
			// getTypeFormatage in its message.
			switch (flx.getTypeFse()) {
			case FSE_INITIALE:
				fse = this.fseInitialeDao.findInitialeByCleFacture(refFacture.getCleFacture().intValue());
				break;
			case DRE_INITIALE:
				fse = this.fseInitialeDao.findDreInitialeByCleFacture(refFacture.getCleFacture());
				break;
			case DRE_ANNULATION:
				fse = this.fseInitialeDao.findDreAnnulationByCleFacture(refFacture.getCleFacture());
				break;
			default:
				throw new UnsupportedOperationException("Type de FSE non géré : " + flx.getTypeFormatage());
			}
			/* Le flux est-il bien en attente de sécurisation ? */
			if (fse.getEtat() != EtatFse.DESYNCHRO) {
				LOG.warn("Le flux sécurisé n'était pas en attente de sécurisation (mais l'était à la récupération)");
				throw new SecurisationImpossibleException("Le flux sécurisé n'était pas en attente de sécurisation (mais l'était à la récupération)");
			}
			/* Enregistrement en base du flux sécurisé */
			FseContenu contenu = this.fseContenuDao.findById(fse.getCleFse());
			// Merges the secured DTO into the entity and its content row, then moves the flow to
			// CREER_LOT; there is no persist or merge call here, the update is applied to the
			// objects the DAOs returned.
			FseMapper.updateFse(fse, contenu, flx);
			fse.setEtat(EtatFse.CREER_LOT);
			fse.setTsEtat(new Timestamp(System.currentTimeMillis()));
		}
		// firstPass is still true only when the loop never ran, i.e. the list was empty.
		if (firstPass) {
			/* flux vide ? */
			LOG.warn("Aucun flux sécurisé n'a été transmis pour enregistrement");
			throw new FatalError("Aucun flux sécurisé n'a été transmis pour enregistrement");
		} else {
			/* vérification si synchronisation DRE / FSE initiales OK */
			FseInitiale fseInitiale = this.fseInitialeDao.findInitialeByCleFacture(refFacture.getCleFacture().intValue());
			DreInitiale dreInitiale = this.fseInitialeDao.findDreInitialeByCleFacture(refFacture.getCleFacture());
			// Exactly one of the two initial flows still DESYNCHRO raises FatalError: securing
			// only the FSE leaves it CREER_LOT while the DRE stays DESYNCHRO, false ^ true is
			// true, so both must be secured in the same call.
			if ((fseInitiale != null) && (dreInitiale != null) && ((fseInitiale.getEtat() == EtatFse.DESYNCHRO) ^ (dreInitiale.getEtat() == EtatFse.DESYNCHRO))) {
				LOG.warn("Les FSE et DRE initiales doivent être synchronisées au même moment (Facture {} en date du {} [{}])", new Object[] { refFacture.getNumFacture(), DateUtil.formaterDateHomme(refFacture.getDateFact()), refFacture.getIdFact() });
				throw new FatalError("Les FSE et DRE initiales doivent être synchronisées au même moment (Facture " + refFacture.getNumFacture() + " en date du " + DateUtil.formaterDateHomme(refFacture.getDateFact()) + ")");
			}
		}
	}

	public final int countFactures(String dateArrete) {
		// Counts factures whose decompte flag is still unset for the given cut-off date, as set by
		// createFacture.
		return this.factureDao.countNonDecompte(dateArrete);
	}

	public final void purgeFactures(String dateArrete) {
		// The purge marks factures as decompte through the DAO instead of removing rows.
		this.factureDao.markDecompte(dateArrete);
	}
	
	@SuppressWarnings("unused")
	private void securiserFluxFor(Facture refFacture, AbstractFseDto flx) {
		// Same per-flow step as the loop body of securiserFlux: locate by type, require DESYNCHRO,
		// merge content, move to CREER_LOT with a timestamp.
		Fse fse = findFseForFlux(refFacture, flx);
		/* Le flux est-il bien en attente de sécurisation ? */
		if (fse.getEtat() != EtatFse.DESYNCHRO) {
			LOG.warn("Le flux sécurisé n'était pas en attente de sécurisation (mais l'était à la récupération)");
			throw new SecurisationImpossibleException("Le flux sécurisé n'était pas en attente de sécurisation (mais l'était à la récupération)");
		}
		/* Enregistrement en base du flux sécurisé */
		FseContenu contenu = this.fseContenuDao.findById(fse.getCleFse());
		FseMapper.updateFse(fse, contenu, flx);
		/* Mise à jour de l'état */
		fse.setEtat(EtatFse.CREER_LOT);
		fse.setTsEtat(new Timestamp(System.currentTimeMillis()));
	}
	
	/**
	 * Maps the flow type to the matching FseDao lookup by facture key; other types raise
	 * UnsupportedOperationException.
	 */
	private Fse findFseForFlux(Facture facture, AbstractFseDto fluxDto) {
		Fse result;
		switch (fluxDto.getTypeFse()) {
		case FSE_INITIALE:
			result = this.fseInitialeDao.findInitialeByCleFacture(facture.getCleFacture().intValue());
			break;
		case DRE_INITIALE:
			result = this.fseInitialeDao.findDreInitialeByCleFacture(facture.getCleFacture());
			break;
		case DRE_ANNULATION:
			result = this.fseInitialeDao.findDreAnnulationByCleFacture(facture.getCleFacture());
			break;
		default:
			throw new UnsupportedOperationException("Type de FSE non géré : " + fluxDto.getTypeFormatage());
		}
		return result;
	}
	
	@SuppressWarnings("unused")
	private void checkSynchronisation(Facture refFacture) {
		/* Vérification si synchronisation DRE / FSE initiales OK */
		FseInitiale fseInitiale = this.fseInitialeDao.findInitialeByCleFacture(refFacture.getCleFacture().intValue());
		DreInitiale dreInitiale = this.fseInitialeDao.findDreInitialeByCleFacture(refFacture.getCleFacture());
		// Same post-securing rule as at the end of securiserFlux: FSE and DRE initiales must leave
		// DESYNCHRO together.
		if ((fseInitiale != null) && (dreInitiale != null) && ((fseInitiale.getEtat() == EtatFse.DESYNCHRO) ^ (dreInitiale.getEtat() == EtatFse.DESYNCHRO))) {
			LOG.warn("Les FSE et DRE initiales doivent être synchronisées au même moment (Facture {} en date du {} [{}])", new Object[] { refFacture.getNumFacture(), DateUtil.formaterDateHomme(refFacture.getDateFact()), refFacture.getIdFact() });
			throw new FatalError("Les FSE et DRE initiales doivent être synchronisées au même moment (Facture " + refFacture.getNumFacture() + " en date du " + DateUtil.formaterDateHomme(refFacture.getDateFact()) + ")");
		}
	}
	
	/** ---------------------- Gestion de l'annulation de DRE ---------------------- **/
	
	public final FactureDto getFactureDto(String idFact, String numFact, String dateFact, boolean automatique) {
		/* Vérification de l'existence de la facture */
		Facture facture = this.factureDao.findByIdNumDateFact(idFact, numFact, dateFact);
		if (facture == null) {
			LOG.debug("Facture {} en date du {} introuvable pour l'identifiant {}", numFact, DateUtil.formaterDateHomme(dateFact), idFact);
			throw new ElementIntrouvableException("Facture " + numFact + " en date du " + DateUtil.formaterDateHomme(dateFact) + " introuvable");
		}
		// After the existence check, all DRE cancellation rules are applied by
		// prepareDreAnnulation.
		return prepareDreAnnulation(facture, automatique);
	}
	
	public final FactureDto prepareDreAnnulation(Facture facture, boolean automatique) {
		/* Vérification si une DRE d'annulation n'a pas déjà été envoyée */
		DreAnnulation dreAnnulation = this.fseInitialeDao.findDreAnnulationByCleFacture(facture.getCleFacture());
		// Checks run in a fixed order: no existing annulation, a DRE initiale exists, it is not
		// pending, the AMC convention allows it, then the automatic-mode payment rule.
		if (dreAnnulation != null) {
			LOG.debug("Une DRE d'annulation a déjà été envoyée pour la facture {} (numIdentFact={})", facture.getNumFacture(), facture.getIdFact());
			throw new DreAnnulationImpossibleException("Une DRE d'annulation a déjà été envoyée pour la facture " + facture.getNumFacture());
		}
		/* Vérification si une DRE n'a pas été envoyée */
		DreInitiale dreInitiale = this.fseInitialeDao.findDreInitialeByCleFacture(facture.getCleFacture());
		if (dreInitiale == null) {
			LOG.debug("Aucune DRE n'est liée à la facture {} (numIdentFact={})", facture.getNumFacture(), facture.getIdFact());
			throw new DreAnnulationImpossibleException("Aucune DRE n'est liée à la facture " + facture.getNumFacture());
		}
		/* Vérification que la DRE n'est pas en instance */
		if ((dreInitiale.getEtat() == EtatFse.DESYNCHRO) || (dreInitiale.getEtat() == EtatFse.CREER_LOT) || (dreInitiale.getEtat() == EtatFse.LOT) || (dreInitiale.getEtat() == EtatFse.ARL_NEGATIF_A_TRAITER) || (dreInitiale.getEtat() == EtatFse.REJETE_A_TRAITER) || (dreInitiale.getEtat() == EtatFse.FICHIER) || (dreInitiale.getEtat() == EtatFse.REFAIRE_LOT) || (dreInitiale.getEtat() == EtatFse.RENVOYER_LOT)) {
			LOG.debug("La DRE liée à la facture {} est en instance (mise en lot, mise en fichier, attente d'émission, anomalie en attente de correction) et ne peut donc être annulée (numIdentFact={})", facture.getNumFacture(), facture.getIdFact());
			throw new DreAnnulationImpossibleException("La DRE liée à la facture " + facture.getNumFacture() + " est en instance (mise en lot, mise en fichier, attente d'émission, anomalie en attente de correction) et ne peut donc être annulée ");
		}
		/* Récupération du contenu de la facture */
		FactureContenu factureContenu = this.factureContenuDao.findById(facture.getCleFacture());
		/* Conversion du contenu de la facture */
		FactureDto result = this.factureMapper.toDto(factureContenu);
		/* Vérification si la convention AMC autorise la création d'une DRE d'annulation */
		if (!"1".equals(result.getConventionAMC().getDreAnnul())) {
			// Only the exact string "1" in the AMC convention allows cancellation; any other
			// value, null included, is refused.
			LOG.debug("La convention AMC n'autorise pas l'envoi d'une DRE d'Annulation pour la facture {} (numIdentFact={})", facture.getNumFacture(), facture.getIdFact());
			throw new DreAnnulationImpossibleException("La convention AMC n'autorise pas l'envoi d'une DRE d'Annulation pour la facture " + facture.getNumFacture());
		}
		if (automatique) {
			// Automatic mode needs AMO REJETEE and AMC PAYEE, e.g. REJETEE/PAYEE passes while
			// REJETEE/EN_COURS fails; with no tracking row the check is skipped.
			SuiviTp suivi = this.suiviTpDao.findSuiviByFacture(facture.getCleFacture());
			if ((suivi != null) && ((suivi.getEtatAmo() != EtatPartSuiviTP.REJETEE) || (suivi.getEtatAmc() != EtatPartSuiviTP.PAYEE))) {
				LOG.debug("La génération automatisée d'une DRE d'annulation n'est possible que si la part AMC est payée et la part AMO rejetée  (facture {} /numIdentFact={})", facture.getNumFacture(), facture.getIdFact());
				throw new DreAnnulationImpossibleException("La génération automatisée d'une DRE d'annulation n'est possible que si la part AMC est payée et la part AMO rejetée  (" + facture.getNumFacture() + ")");
			}
		}
		// The returned DTO is rebuilt from the stored facture content, not from the facture
		// entity.
		return result;
	}
	
	public final void createDreAnnulation(DreAnnulationDto dreAnnulation) {
		/* Vérification de l'existence de la facture */
		Facture facture = this.factureDao.findByIdNumDateFact(dreAnnulation.getIdFact(), dreAnnulation.getNumFacture(), dreAnnulation.getDateFact());
		// createDreAnnulation re-checks only existence and the absence of an earlier annulation;
		// the DRE state, convention and payment rules are those applied by prepareDreAnnulation.
		if (facture == null) {
			LOG.warn("Facture {} en date du {} introuvable pour l'identifiant {} (mais l'était à la récupération)", dreAnnulation.getNumFacture(), DateUtil.formaterDateHomme(dreAnnulation.getDateFact()), dreAnnulation.getIdFact());
			throw new ElementIntrouvableException("Facture " + dreAnnulation.getNumFacture() + " en date du " + DateUtil.formaterDateHomme(dreAnnulation.getDateFact()) + " introuvable (mais l'était à la récupération)");
		}
		/* Vérification si une DRE d'annulation n'a pas déjà été envoyée */
		DreAnnulation dre = this.fseInitialeDao.findDreAnnulationByCleFacture(facture.getCleFacture());
		if (dre != null) {
			LOG.warn("Une DRE d'annulation a déjà été envoyée pour la facture {} (numIdentFact={}) (mais pas au moment de la récupération)", facture.getNumFacture(), facture.getIdFact());
			throw new DreAnnulationImpossibleException("Une DRE d'annulation a déjà été envoyée pour la facture " + facture.getNumFacture() + " (mais pas au moment de la récupération)");
		}
		
		// Same persist, flush, then content sequence as in createFacture, so the content row can
		// take the generated annulation key.
		DreAnnulation dreAnnulationEntity = (DreAnnulation) FseMapper.toEntity(dreAnnulation);
		dreAnnulationEntity.setFacture(facture);
		this.fseInitialeDao.persist(dreAnnulationEntity);
		this.fseInitialeDao.flush();
		FseContenu fseDreAnnulationContenu = FseMapper.toContenu(dreAnnulation);
		fseDreAnnulationContenu.setCleFse(dreAnnulationEntity.getCleFse());
		this.fseContenuDao.persist(fseDreAnnulationContenu);
	}
}
