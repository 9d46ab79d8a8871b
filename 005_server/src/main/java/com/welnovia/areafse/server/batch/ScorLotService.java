package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.scor.ReferenceScorLotDto;
import com.welnovia.areafse.commons.dto.scor.ScorLotAGraverDto;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.server.dao.scor.ScorDossierDao;
import com.welnovia.areafse.server.dao.scor.ScorLotContenuDao;
import com.welnovia.areafse.server.dao.scor.ScorLotDao;
import com.welnovia.areafse.server.entity.LotFse;
import com.welnovia.areafse.server.entity.ScorLot;
import com.welnovia.areafse.server.mapper.ScorLotMapper;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service métier de gestion des {@link ScorLot lots SCOR}.
 */
public final class ScorLotService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ScorLotService.class.getName());

	/**
	 * Field names differ from the DAO types; for example, lotFseRepository is the lot content DAO.
	 */
	@Inject private ScorLotDao lotRepository;
	@Inject private ScorLotContenuDao lotFseRepository;
	@Inject private ScorDossierDao dossierRepository;
	@Inject private ScorLotMapper referenceFactory;
	@Inject private SessionLockService accessGuard;

	/**
	 * Constructeur par défaut (injection de dépendances).
	 */
	public ScorLotService() {

	}

	/**
	 * Constructeur instanciant les DAO à partir de l'{@link EntityManager} fourni.
	 *
	 * @param manager {@link EntityManager JPA}
	 */
	public ScorLotService(final EntityManager manager) {

		lotRepository = new ScorLotDao(manager);
		lotFseRepository = new ScorLotContenuDao(manager);
		dossierRepository = new ScorDossierDao(manager);
		// The session service shares the EntityManager, so session refreshes take part in the same
		// persistence context as the lot updates.
		accessGuard = new SessionLockService(manager);
		referenceFactory = new ScorLotMapper();
	}

	/**
	 * Obtient la liste des {@link ScorLot lots SCOR} en attente de gravure disponible sur le CD Rom identifiée par cd.
	 *
	 * @param dre				Identifiant de la DRE
	 * @param sessionKey		Token de session
	 * @param cd				Identifiant du CD Rom
	 * @return				Liste des {@link ReferenceScorLotDto références de lots SCOR} en attente de gravure
	 */
	public List<ReferenceScorLotDto> listerLotsReference(final String dre, final String sessionKey, final String cd) {

		final List<ReferenceScorLotDto> lots = new LinkedList<ReferenceScorLotDto>();

		// The session is refreshed before any read; an invalid session stops the call before the
		// lookup.
		accessGuard.rafraichirSession(dre, sessionKey);

		final List<ScorLot> cleLots = lotRepository.findSavedForCd(cd);
		for (final ScorLot cleLot : cleLots) {
			final ReferenceScorLotDto dto = new ReferenceScorLotDto();
			dto.setIdentifiant(cleLot.getIdentifiant());
			// The reference timestamp comes from the FSE lot creation time, not from the SCOR lot.
			dto.setTsReference(cleLot.getLotFse().getTsCreation());
			lots.add(dto);
		}

		return lots;
	}

	/**
	 * Obtient le {@link ScorLot lot SCOR} en attente de gravure.
	 *
	 * @param dre				Identifiant de la DRE
	 * @param sessionKey		Token de session
	 * @param cd				Identifiant du CD Rom
	 * @param identifiant		Identifiant du {@link ScorLot lot SCOR}
	 * @return					{@link ScorLotAGraverDto Lot à graver}
	 */
	public ScorLotAGraverDto getLotAGraver(final String dre, final String sessionKey, 
			final String cd, final String identifiant) {

		accessGuard.rafraichirSession(dre, sessionKey);

		final ScorLot lot = lotRepository.findSavedByIdentifiant(cd, identifiant);
		if (lot == null) {
			// The placeholders take the lot identifier first and then the CD identifier.
			LOGGER.warn("Lot SCOR {} en attente de gravure introuvable pour l'identifiant {}", identifiant, cd);
			throw new ElementIntrouvableException(new StringBuilder("Lot SCOR ").append(identifiant).append("  en attente de gravure  introuvable").toString());
		}

		// Assumes stored content exists for the lot key; the key is narrowed to int for this
		// lookup.
		final byte[] contenu = lotFseRepository.findById(lot.getCleScorLot().intValue()).getContenu();

		final ScorLotAGraverDto dto = new ScorLotAGraverDto();
		final LotFse lotFse = lot.getLotFse();
		dto.setIdentifiant(lot.getIdentifiant());
		dto.setTsReference(lotFse.getTsCreation());
		// The first two characters of the receiver are the regime and the rest is the recipient
		// organisation, so the receiver must be at least two characters long.
		dto.setRegime(lot.getRecepteur().substring(0, 2));
		dto.setNumOrgaDest(lot.getRecepteur().substring(2));
		dto.setRefLot(lotFse.getRefLot());
		dto.setDateLot(lotFse.getDateLot());
		dto.setRaisonSociale(lotFse.getNomPs());
		dto.setContenu(contenu);

		return dto;
	}
	
	/**
	 * Met à jour les diagnostics et l'état des lots
	 *
	 * @param dre				Identifiant de la DRE
	 * @param sessionKey		Token de session
	 * @param cd				Identifiant du CD Rom
	 * @param identifiants		Identifiants des lots SCOR traités
	 */
	public void updateDiagnostics(final String dre, final String sessionKey, final String cd, final List<String> identifiants) {

		accessGuard.rafraichirSession(dre, sessionKey);

		/* Mise à jour de l'état des lots */
		lotRepository.archiveByIdentifiants(cd, identifiants);

		/* Mise à jour du diagnostic des dossiers SCOR */
		dossierRepository.archiveByIdentifiants(cd, identifiants);

	}
}
