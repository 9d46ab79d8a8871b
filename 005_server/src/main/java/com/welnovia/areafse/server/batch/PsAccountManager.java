package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.ModeActivationSCOR;
import com.welnovia.areafse.commons.exception.ImportImpossibleException;
import com.welnovia.areafse.commons.exception.MajTableException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.server.dao.reference.ParamEmetDao;
import com.welnovia.areafse.server.dao.reference.ParamPsDao;
import com.welnovia.areafse.server.dao.reference.ParamScorDao;
import com.welnovia.areafse.server.repository.table.TableRegleDao;
import com.welnovia.areafse.server.entity.ParamEmet;
import com.welnovia.areafse.server.entity.ParamPs;
import com.welnovia.areafse.server.entity.ParamScor;
import com.welnovia.areafse.server.entity.TableRegle;
import com.welnovia.areafse.server.mapper.ParamEmetMapper;
import com.welnovia.areafse.server.mapper.ParamPsMapper;
import com.welnovia.areafse.server.mapper.ParamScorMapper;

import java.util.LinkedList;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gestionnaire de comptes PS.<br/>
 * Le mode {@link ModeActivationSCOR#REPLI_CDROM} n'est accepté que si la spécialité le permet,
 * sinon une exception est levée.
 */
public final class PsAccountManager {

    /** Recueille les logs liés à cette classe. */
    private static final Logger logger = LoggerFactory.getLogger(PsAccountManager.class.getName());

    /** Service d'accès aux données des comptes facturants. */
    @Inject
    private ParamPsDao psDao;

    /** Service d'accès aux données des broches d'émission. */
    @Inject
    private ParamEmetDao emetDao;

    /** Service d'accès aux données des paramètres SCOR. */
    @Inject
    private ParamScorDao scorDao;

    /** Service d'accès aux données des tables de règles. */
    @Inject
    private TableRegleDao regleDao;

    /** Service d'import du référentiel DRE. */
    @Inject
    private ReferentielImporter dreService;

    /** Mapper JPA - DTO. */
    @Inject
    private ParamPsMapper psMapper;
    
    /** Mapper JPA - DTO. */
    @Inject
    private ParamEmetMapper emetMapper;
       
    /** Mapper JPA - DTO. */
    @Inject
    private ParamScorMapper scorMapper;

    /**
     * Constructeur vide (pour injection des dépendances).
     */
    public PsAccountManager() {
	super();
    }

    /**
     * Constructeur hors serveur d'applications.
     * 
     * @param entityManager Gestionnaire de persistence
     */
    public PsAccountManager(final EntityManager entityManager) {
	super();
	// Builds every collaborator by hand on the same EntityManager, so the DAOs and the DRE
	// importer share one persistence context outside the container.
	psDao = new ParamPsDao(entityManager);
	emetDao = new ParamEmetDao(entityManager);
	scorDao = new ParamScorDao(entityManager);
	regleDao = new TableRegleDao(entityManager);
	dreService = new ReferentielImporter(entityManager);

	psMapper = new ParamPsMapper();
	emetMapper = new ParamEmetMapper();
	scorMapper = new ParamScorMapper();
    }

    /**
     * Retrouve un compte facturant à partir de son identifiant de facturation.
     * 
     * @param idFact Identifant de facturation du compte recherché
     * @return le compte facturant trouvé, ou NULL s'il n'existe pas
     */
    public ParamPsDto findPsDto(final String idFact) {
	// Stays null when no account matches idFact; callers must handle a null return.
	ParamPsDto psDto = null;
	final ParamPs ps = psDao.findById(idFact);
	if (ps != null) {
	    // Conversion du compte PS
	    psDto = new ParamPsDto();
	    psDto.setIdFact(ps.getIdFact());
	    psDto.setCodeSpec(ps.getCodeSpec());
	    psDto.setNbMaxFseParLot(ps.getNbMaxFseParLot());
	    psDto.setStsAffichDiag(ps.getStsAffichDiag());
	    psDto.setTopDesactivSts(ps.getDesactivSts());
	    psDto.setTopAdr(ps.getAdr());
	    psDto.setTopInstallConvDreSilencieuse(ps.getMajConventions());

	    // Conversion de la broche d'émission
	    final ParamEmet emet = ps.getParamEmet();
	    final ParamEmetDto emetDto = new ParamEmetDto();
	    emetDto.setNumEmet(emet.getNumEmet());
	    emetDto.setTypeEmet(emet.getTypeEmet());
	    emetDto.setBalFact(emet.getBalFact());
	    emetDto.setSmtpUrl(emet.getSmtpUrl());
	    emetDto.setSmtpPort(emet.getSmtpPort());
	    emetDto.setSmtpSSL(emet.getSmtpSsl());
	    emetDto.setSmtpAuth(emet.getSmtpAuth());
	    emetDto.setSmtpLogin(emet.getSmtpLogin());
	    emetDto.setSmtpPass(emet.getSmtpPass());
	    emetDto.setPop3Url(emet.getPop3Url());
	    emetDto.setPop3Port(emet.getPop3Port());
	    emetDto.setPop3Login(emet.getPop3Login());
	    emetDto.setPop3Pass(emet.getPop3Pass());
	    emetDto.setCompression(emet.getCompression());
	    emetDto.setChiffrement(emet.getChiffrement());
	    emetDto.setSupprimerNonSV(emet.getSuppressionNonSv());
	    emetDto.setModeFonc(emet.getModeFonc());
	    emetDto.setOctNumDest(emet.getOctNum());
	    emetDto.setOctBalFact(emet.getOctBalFact());
	    emetDto.setOctAppli(emet.getOctAppli());
	    emetDto.setOctTypeDest(emet.getOctTypeDest());
	    emetDto.setOctFseEnrichie(emet.getOctFseEnrichie());
	    psDto.setParamEmet(emetDto);
	    // SCOR settings are optional, so the DTO keeps a null ParamScor when the account has none.
	    if (ps.getParamScor() != null) {
		psDto.setParamScor(scorMapper.toDto(ps.getParamScor()));
	    }
	}

	return psDto;
    }

    /**
     * Création d'un nouveau compte facturant.
     * 
     * @param psDto Détail du compte à créer.
     */
    public void addPsAccount(final ParamPsDto psDto) {
	// Chercher le compte Médecin
	if (psDao.findById(psDto.getIdFact()) != null) {
	    logger.warn("Un compte PS avec le même identifiant de facturation existe déjà : " + psDto.getIdFact());
	    throw new MajTableException("Un compte PS avec le même identifiant de facturation existe déjà : "
					+ psDto.getIdFact());
	}
	// Vérifier l'agrément de la spécialité
	final TableRegle specialite = regleDao.findById(psDto.getCodeSpec());
	if (specialite == null) {
	    logger.warn("Code Spécialité inconnu : {}", psDto.getCodeSpec());
	    throw new StructureIncorrecteException("Code Spécialité inconnu : " + psDto.getCodeSpec());
	}
	else if (!specialite.getTopAgrement()) {
	    logger.warn("Code Spécialité non couvert par l'agrément : {}", psDto.getCodeSpec());
	    throw new StructureIncorrecteException("Code Spécialité non couvert par l'agrément : "
						   + psDto.getCodeSpec());
	}

	// Chercher la broche d'émission
	ParamEmet emet = emetDao.findById(psDto.getParamEmet().getNumEmet());
	if (emet == null) {
	    // Création d'une nouvelle broche d'émission
	    emet = new ParamEmet();
	    ParamEmetMapper.updateParamEmet(emet, psDto.getParamEmet());

	    emetDao.persist(emet);
	}
	else {
	    // Mise à jour de la broche d'émission existante
	    ParamEmetMapper.updateParamEmet(emet, psDto.getParamEmet());
	}

	// Relier le médecin à la broche d'émission
	final ParamPs ps = new ParamPs();
	ParamPsMapper.updateParamPs(ps, psDto);
	ps.setParamEmet(emet);
	// The pin's account list may be null on a fresh entity, so it is created before adding to keep
	// both sides of the relation in step.
	if (emet.getListeParamPs() == null) {
	    emet.setListeParamPs(new LinkedList<ParamPs>());
	}
	emet.getListeParamPs().add(ps);
	psDao.persist(ps);
	// This CD-ROM fallback check runs after the account has been persisted; the exception relies
	// on the surrounding transaction to undo that write.
	if (psDto.getParamScor() != null) {
	    if ((psDto.getParamScor().getMode() == ModeActivationSCOR.REPLI_CDROM) &&
		!specialite.getTopScorCdrom()) {
		logger.warn("La spécialité ne permet pas l'utilisation de la solution de repli SCOR CD-ROM : {}",
			    psDto.getCodeSpec());
		throw new StructureIncorrecteException(
			"La spécialité ne permet pas l'utilisation de la solution de repli SCOR CD-ROM : "
			+ psDto.getCodeSpec());
	    }
	    final ParamScor scor = new ParamScor();
	    ParamScorMapper.fillEntity(scor, psDto.getParamScor());
	    scor.setParamPs(ps);
	    ps.setParamScor(scor);
	    scorDao.persist(scor);

	}
	// Alimenter les tables du référentiel DRE
	dreService.importAllReferentiels(psDto.getIdFact(), psDto.getCodeSpec(),
					 Boolean.TRUE.equals(psDto.getTopInstallConvDreSilencieuse()));
    }

    /**
     * Modification d'un compte facturant existant.
     * 
     * @param psDto Détail du compte à modifier.
     */
    public void modifyPsAccount(final ParamPsDto psDto) {
	// Chercher le compte Médecin
	final ParamPs ps = psDao.findById(psDto.getIdFact());
	if (ps == null) {
	    logger.warn("Le compte PS à modifier n'existe pas : " + psDto.getIdFact());
	    throw new MajTableException("Le compte PS à modifier n'existe pas : " + psDto.getIdFact());
	}
	// Computed before updateParamPs overwrites the stored flag; the DRE is re-synchronised only
	// when the flag goes to TRUE from any other value, e.g. null or FALSE to TRUE.
	boolean refreshDre = Boolean.TRUE.equals(psDto.getTopInstallConvDreSilencieuse()) && !psDto.getTopInstallConvDreSilencieuse().equals(ps.getMajConventions());

	// Vérifier l'agrément de la spécialité
	final TableRegle specialite = regleDao.findById(psDto.getCodeSpec());
	if (specialite == null) {
	    logger.warn("Code Spécialité inconnu : {}", psDto.getCodeSpec());
	    throw new StructureIncorrecteException("Code Spécialité inconnu : " + psDto.getCodeSpec());
	}
	else if (!specialite.getTopAgrement()) {
	    logger.warn("Code Spécialité non couvert par l'agrément : {}", psDto.getCodeSpec());
	    throw new StructureIncorrecteException("Code Spécialité non couvert par l'agrément : "
						   + psDto.getCodeSpec());
	}

	// Account fields are updated only after the speciality checks pass, so a rejected speciality
	// leaves the entity untouched.
	ParamPsMapper.updateParamPs(ps, psDto);

	final ParamEmet emet = ps.getParamEmet();
	// Same pin number: the current pin is updated in place; a different number moves the account
	// to another pin.
	if (emet.getNumEmet().equals(psDto.getParamEmet().getNumEmet())) {
	    // Même broche d'émission : mise à jour
	    ParamEmetMapper.updateParamEmet(emet, psDto.getParamEmet());
	}
	else {
	    // Rechercher la broche d'émission souhaitée
	    ParamEmet newEmet = emetDao.findById(psDto.getParamEmet().getNumEmet());
	    if (newEmet == null) {
		// Création d'une nouvelle broche d'émission
		newEmet = new ParamEmet();
		ParamEmetMapper.updateParamEmet(newEmet, psDto.getParamEmet());
		emetDao.persist(newEmet);
	    }
	    else {
		// Mise à jour de la broche d'émission existante
		ParamEmetMapper.updateParamEmet(newEmet, psDto.getParamEmet());
	    }
	    // Relier le médecin à la broche d'émission
	    if (newEmet.getListeParamPs() == null) {
		newEmet.setListeParamPs(new LinkedList<ParamPs>());
	    }
	    newEmet.getListeParamPs().add(ps);
	    ps.setParamEmet(newEmet);

	    // Supprimer la broche d'émission précédente si elle ne contient plus de médecins
	    emet.getListeParamPs().remove(ps);
	    if (emet.getListeParamPs().isEmpty()) {
		emetDao.remove(emet);
	    }
	}
	// A null SCOR in the DTO means removal: the stored settings are deleted and the link cleared.
	if (psDto.getParamScor()== null){
	    if (ps.getParamScor() != null) {
		scorDao.remove(ps.getParamScor());
		ps.setParamScor(null);
	    }
	}
	else{
	    // Checked before any SCOR change, so a forbidden CD-ROM fallback neither creates nor
	    // updates settings.
	    if ((psDto.getParamScor().getMode() == ModeActivationSCOR.REPLI_CDROM) &&
		!specialite.getTopScorCdrom()) {
		logger.warn("La spécialité ne permet pas l'utilisation de la solution de repli SCOR CD-ROM : {}",
			    psDto.getCodeSpec());
		throw new StructureIncorrecteException(
			"La spécialité ne permet pas l'utilisation de la solution de repli SCOR CD-ROM : "
			+ psDto.getCodeSpec());
	    }
	    else if (ps.getParamScor() == null) {
		final ParamScor scor = new ParamScor();
		ParamScorMapper.fillEntity(scor, psDto.getParamScor());
		scor.setParamPs(ps);
		ps.setParamScor(scor);
		scorDao.persist(scor);

	    }
	    else {
		ParamScorMapper.fillEntity(ps.getParamScor(), psDto.getParamScor());
	    }
	}
	// A DRE import failure is rethrown as MajTableException so the caller sees a table-update
	// error.
	if (refreshDre) {
	    // Alimenter les tables du référentiel DRE
	    try {
		dreService.synchronizeDre(ps.getIdFact(), ps.getCodeSpec());
	    }
	    catch (final ImportImpossibleException e) {
		logger.error("Problème d'import du référentiel DRE (idFact={}) : ", ps.getIdFact(), e);
		throw new MajTableException("Problème d'import du référentiel DRE (idFact=" + ps.getIdFact() + ")", e);
	    }
	}
    }

    /**
     * Suppression d'un compte facturant existant.
     * 
     * @param idFact Identifiant de facturation du compte à supprimer.
     */
    public void deletePsAccount(final String idFact) {
	// Chercher le compte Médecin
	final ParamPs ps = psDao.findById(idFact);
	if (ps == null) {
	    logger.warn("Le compte PS à supprimer n'existe pas : " + idFact);
	    throw new MajTableException("Le compte PS à supprimer n'existe pas : " + idFact);
	}

	// The pin is read before the account is removed, since it is needed afterwards for the
	// cleanup.
	final ParamEmet emet = ps.getParamEmet();
	psDao.remove(ps);
	// Supprimer la broche d'émission si elle ne contient plus de médecins
	emet.getListeParamPs().remove(ps);
	// The pin is deleted only when this account was its last one; other accounts keep it alive.
	if (emet.getListeParamPs().isEmpty()) {
	    emetDao.remove(emet);
	}

    }
}
