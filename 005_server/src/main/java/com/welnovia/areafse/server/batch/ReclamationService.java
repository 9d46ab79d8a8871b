/*
 * Builds, stores and tracks CESI claim reports for invoices whose third-party payment is still
 * open, and records the return messages that answer them. buildMsgAllerReclamation checks the
 * delay with isDelaiEcoule and the part-specific is*Reclamable predicates. It then assembles a
 * RapportReclamationType from the invoice, its initial FSE/DRE batches and its RSPs, and marshals
 * it to XML. It persists a TEMPORAIRE CesiRapport, its content and a CesiMsgAller in state
 * FICHIER. markAsSent later moves the message and report to EXPEDIE, and traiterRetours matches
 * incoming return files to outgoing messages by subject, marking each accepted or rejected. These
 * state changes only set fields on loaded entities and call no persist, so they reach the database
 * only if those entities are managed.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.cesi.CesiRapportDto;
import com.welnovia.areafse.commons.cesi.RapportCesiDto;
import com.welnovia.areafse.commons.cesi.xml.AssureType;
import com.welnovia.areafse.commons.cesi.xml.BeneficiaireType;
import com.welnovia.areafse.commons.cesi.xml.CommentaireRSPType;
import com.welnovia.areafse.commons.cesi.xml.DetailPrestationRejeteeType;
import com.welnovia.areafse.commons.cesi.xml.FactureRSPType;
import com.welnovia.areafse.commons.cesi.xml.FactureType;
import com.welnovia.areafse.commons.cesi.xml.IdentifiantLPSType;
import com.welnovia.areafse.commons.cesi.xml.IdentifiantPSRSPType;
import com.welnovia.areafse.commons.cesi.xml.IdentifiantPSType;
import com.welnovia.areafse.commons.cesi.xml.IdentifiantRapportType;
import com.welnovia.areafse.commons.cesi.xml.MatriculeType;
import com.welnovia.areafse.commons.cesi.xml.MontantsPSDemandesType;
import com.welnovia.areafse.commons.cesi.xml.MontantsPayesRSPType;
import com.welnovia.areafse.commons.cesi.xml.ObjectFactory;
import com.welnovia.areafse.commons.cesi.xml.OrganismeComplementaireType;
import com.welnovia.areafse.commons.cesi.xml.OrganismeType;
import com.welnovia.areafse.commons.cesi.xml.RSPType;
import com.welnovia.areafse.commons.cesi.xml.RapportReclamationType;
import com.welnovia.areafse.commons.cesi.xml.RejetRSPType;
import com.welnovia.areafse.commons.cesi.xml.VirementBancaireRSPType;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.enums.CodeCadreRemboursement;
import com.welnovia.areafse.commons.enums.CodeRegion2016;
import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.enums.EtatCesiRapport;
import com.welnovia.areafse.commons.enums.EtatFactureSuiviTP;
import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.commons.enums.EtatMsgAller;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;
import com.welnovia.areafse.commons.enums.EtatPartSuiviTP;
import com.welnovia.areafse.commons.enums.Module;
import com.welnovia.areafse.commons.enums.NomFonction;
import com.welnovia.areafse.commons.enums.PartConcerneeCESI;
import com.welnovia.areafse.commons.exception.CesiException;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.TeletransmissionImpossibleException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.dao.ErreurDao;
import com.welnovia.areafse.server.dao.cesi.CesiFichierRetourDao;
import com.welnovia.areafse.server.dao.cesi.MsgAllerDao;
import com.welnovia.areafse.server.dao.cesi.RapportContenuDao;
import com.welnovia.areafse.server.dao.cesi.RapportDao;
import com.welnovia.areafse.server.dao2.FactureContenuDao;
import com.welnovia.areafse.server.dao2.FactureDao;
import com.welnovia.areafse.server.dao2.FseDao;
import com.welnovia.areafse.server.dao.rsp2.FactureSuiviDao;
import com.welnovia.areafse.server.entity.CesiFichierRetour;
import com.welnovia.areafse.server.entity.CesiMsgAller;
import com.welnovia.areafse.server.entity.CesiMsgRetour;
import com.welnovia.areafse.server.entity.CesiRapport;
import com.welnovia.areafse.server.entity.CesiRapportContenu;
import com.welnovia.areafse.server.entity.DetailRspCommentaire;
import com.welnovia.areafse.server.entity.DetailRspRejet;
import com.welnovia.areafse.server.entity.DreInitiale;
import com.welnovia.areafse.server.entity.Erreur;
import com.welnovia.areafse.server.entity.Facture;
import com.welnovia.areafse.server.entity.FichierRspDre;
import com.welnovia.areafse.server.entity.FseInitiale;
import com.welnovia.areafse.server.entity.Lot;
import com.welnovia.areafse.server.entity.LotDre;
import com.welnovia.areafse.server.entity.LotFse;
import com.welnovia.areafse.server.entity.Rsp;
import com.welnovia.areafse.server.entity.SuiviTp;
import com.welnovia.areafse.server.mapper.FactureMapper;
import com.welnovia.areafse.server.mapper.MsgAllerMapper;
import com.welnovia.areafse.server.mapper.RapportCesiMapper;
import com.welnovia.areafse.server.mapper.RspMapper;

import java.io.ByteArrayOutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReclamationService {

	private static Logger log = LoggerFactory.getLogger(ReclamationService.class.getName());

	/**
	 * Maps the invoice tracking state to the label written as the report type; any state not
	 * listed here yields null, so the type is then left unset.
	 */
	private static final HashMap<EtatFactureSuiviTP, String> libellesEtatFact = new HashMap<EtatFactureSuiviTP, String>();
	static {
		libellesEtatFact.put(EtatFactureSuiviTP.ANOMALIE, "en anomalie");
		libellesEtatFact.put(EtatFactureSuiviTP.EN_COURS, "en cours");
		libellesEtatFact.put(EtatFactureSuiviTP.REJETEE, "rejete");
	}

	@Inject
	private FactureDao factureDao;

	@Inject
	private FactureSuiviDao suiviTpDao;

	@Inject
	private FactureContenuDao factureDetailDao;

	@Inject
	private RapportDao cesiRapportDao;

	@Inject
	private RapportContenuDao cesiRapportContenuDao;

	@Inject
	private MsgAllerDao cesiMsgAllerDao;

	@Inject
	private CesiFichierRetourDao cesiFichierRetourDao;

	@Inject
	private ErreurDao erreurDao;

	/**
	 * Despite its name, this FseDao serves both the FSE and the DRE initial-send lookups.
	 */
	@Inject
	private FseDao lotInitialDao;

	/**
	 * Used only to refresh the emitter session before traiterRetours reads the new return files.
	 */
	@Inject
	private SessionLockService cesiLotService;

	/**
	 * Supplies the transfer label and the payer label for the bank-transfer block of each RSP.
	 */
	@Inject
	private RspMapper virementMapper;

	@Inject
	private FactureMapper factureDtoMapper;

	@Inject
	private MsgAllerMapper msgAllerMapper;

	@Inject
	private RapportCesiMapper rapportCesiMapper;

	// Constructeur par défaut obligatoire pour l'injection CDI
	public ReclamationService() {
	}

	/**
	 * Constructeur avec EntityManager
	 */
	public ReclamationService(EntityManager em) {
		// Outside CDI, every DAO and the session service are built on the same EntityManager, so
		// they share one persistence context.
		this.suiviTpDao = new FactureSuiviDao(em);
		this.factureDao = new FactureDao(em);
		this.factureDetailDao = new FactureContenuDao(em);
		this.cesiRapportDao = new RapportDao(em);
		this.cesiRapportContenuDao = new RapportContenuDao(em);
		this.cesiMsgAllerDao = new MsgAllerDao(em);
		this.cesiFichierRetourDao = new CesiFichierRetourDao(em);
		this.erreurDao = new ErreurDao(em);
		this.cesiLotService = new SessionLockService(em);
		this.lotInitialDao = new FseDao(em);
		this.virementMapper = new RspMapper();
		this.factureDtoMapper = new FactureMapper();
		this.msgAllerMapper = new MsgAllerMapper();
		this.rapportCesiMapper = new RapportCesiMapper();
	}

	/**
	 * Détermine si la facture est réclamable au regard du délai : toujours si elle
	 * est rejetée ou en anomalie, sinon si le délai est écoulé depuis le dernier
	 * envoi de son lot.
	 */
	public final boolean isDelaiEcoule(Facture facture, SuiviTp suiviTP, int nbJoursDelaiRecla) {
		// Stays false for any tracking state other than REJETEE, ANOMALIE or EN_COURS, and also
		// for EN_COURS when no batch date can be found.
		boolean isDelaiEcoulee = false;

		// calcul de la date du dernier envoi
		Date dateRef = null;
		// Rejected or faulty invoices can be claimed at once, with no delay to wait for.
		if ((suiviTP.getEtatFact() == EtatFactureSuiviTP.REJETEE) || (suiviTP.getEtatFact() == EtatFactureSuiviTP.ANOMALIE)) {
			isDelaiEcoulee = true;
		} else if (suiviTP.getEtatFact() == EtatFactureSuiviTP.EN_COURS) {
			// Récupère les envois initiaux FSE/DRE
			FseInitiale lotFse = lotInitialDao.findInitialeByCleFacture(facture.getCleFacture().intValue());
			// The FSE lookup takes the key as an int while the DRE lookup takes it unconverted.
			DreInitiale lotDre = lotInitialDao.findDreInitialeByCleFacture(facture.getCleFacture());

			// Récupère la date du lot correspondant à la facture (la plus récente si FSE et DRE)
			if (lotFse == null) {
				// Only a DRE was sent: its first batch gives the reference date, if it has one.
				if ((lotDre != null) && ((lotDre.getListeLot() != null) && !lotDre.getListeLot().isEmpty())) {
					dateRef = lotDre.getListeLot().get(0).getTsDernierEnvoi();
				}
			} else if (lotDre == null) {
				// Only an FSE was sent: its first batch gives the reference date, if it has one.
				if ((lotFse != null) && ((lotFse.getListeLot() != null) && !lotFse.getListeLot().isEmpty())) {
					dateRef = lotFse.getListeLot().get(0).getTsDernierEnvoi();
				}
			} else {
				// Both were sent, so the later of the two last-send times is kept; if either batch
				// list is empty, the other date is used, and if both are empty dateRef stays null.
				Date dateFse = null;
				Date dateDre = null;
				if ((lotFse != null) && ((lotFse.getListeLot() != null) && !lotFse.getListeLot().isEmpty())) {
					dateFse = lotFse.getListeLot().get(0).getTsDernierEnvoi();
				}
				if ((lotDre != null) && ((lotDre.getListeLot() != null) && !lotDre.getListeLot().isEmpty())) {
					dateDre = lotDre.getListeLot().get(0).getTsDernierEnvoi();
				}
				// Example: FSE last sent 20 days ago and DRE 5 days ago gives dateFse before
				// dateDre, so the DRE date is the reference.
				if (dateFse != null) {
					if (dateDre == null) {
						dateRef = dateFse;
					} else if (dateFse.after(dateDre)) {
						dateRef = dateFse;
					} else {
						dateRef = dateDre;
					}
				} else {
					dateRef = dateDre;
				}
			}

			// Délai écoulé si 'nbJoursDelaiRecla' jours sont passés depuis le dernier envoi du lot
			if (dateRef != null) {
				// The cutoff is now minus nbJoursDelaiRecla days, keeping the current time of day.
				// With a delay of 30, a batch sent 31 days ago is before the cutoff (true), while
				// one sent 29 days ago is not (false).
				GregorianCalendar delai = new GregorianCalendar();
				delai.add(GregorianCalendar.DATE, -nbJoursDelaiRecla);
				isDelaiEcoulee = dateRef.before(delai.getTime());
			}
		}
		return isDelaiEcoulee;
	}

	/**
	 * Détermine si la part RO d'une facture est réclamable
	 */
	public static boolean isRoReclamable(Facture facture, SuiviTp suiviTP, Date dateRO) {
		// Facture réclamable si la date est passée,
		// si part AMO non payée (rejet, anomalie ou en cours de traitement),
		// et si ce n'est ni une facture TP_RO_RC, ni TP_RC, ni TP_INTEGRAL_SNCF_RATP_MINES
		boolean isReclamable = false;
		// dateRO must be strictly before the current instant; the AMO part must be rejected,
		// faulty or in progress.
		Date today = new Date();
		if (dateRO.before(today) && ((suiviTP.getEtatAmo() == EtatPartSuiviTP.REJETEE) || (suiviTP.getEtatAmo() == EtatPartSuiviTP.ANOMALIE) || (suiviTP
				.getEtatAmo() == EtatPartSuiviTP.EN_COURS))) {
			// The RO claim is refused for the three cadres that belong to the GU claim, so for a
			// given cadre only one of RO and GU can apply.
			if ((facture.getCadreRemb() != CodeCadreRemboursement.TP_RO_RC) && (facture.getCadreRemb() != CodeCadreRemboursement.TP_RC)
					&& (facture.getCadreRemb() != CodeCadreRemboursement.TP_INTEGRAL_SNCF_RATP_MINES)) {
				isReclamable = true;
			}
		}
		return isReclamable;
	}

	/**
	 * Détermine si la part GU d'une facture est réclamable
	 */
	public static boolean isGuReclamable(Facture facture, SuiviTp suiviTP, Date dateGU) {
		// Facture réclamable si la date est passée,
		// si part AMO ou part AMC non payée (rejet, anomalie ou en cours de traitement),
		// et si facture TP_RO_RC, TP_RC OU TP_INTEGRAL_SNCF_RATP_MINES
		boolean isReclamable = false;
		Date today = new Date();
		// Unlike RO and RC, either the AMO state or the AMC state being open is enough; the date
		// test applies to the whole OR group.
		if (dateGU.before(today)
				&& (((suiviTP.getEtatAmo() == EtatPartSuiviTP.REJETEE) || (suiviTP.getEtatAmo() == EtatPartSuiviTP.ANOMALIE) || (suiviTP.getEtatAmo() == EtatPartSuiviTP.EN_COURS))
				|| ((suiviTP.getEtatAmc() == EtatPartSuiviTP.REJETEE) || (suiviTP.getEtatAmc() == EtatPartSuiviTP.ANOMALIE) || (suiviTP.getEtatAmc() == EtatPartSuiviTP.EN_COURS)))) {
			// Exact inverse of the cadre test in isRoReclamable and isRcReclamable.
			if ((facture.getCadreRemb() == CodeCadreRemboursement.TP_RO_RC) || (facture.getCadreRemb() == CodeCadreRemboursement.TP_RC)
					|| (facture.getCadreRemb() == CodeCadreRemboursement.TP_INTEGRAL_SNCF_RATP_MINES)) {
				isReclamable = true;
			}
		}
		return isReclamable;
	}

	/**
	 * Détermine si la part RC d'une facture est réclamable.
	 */
	public static boolean isRcReclamable(Facture facture, SuiviTp suiviTP, Date dateRC) {
		// Facture réclamable si la date est passée,
		// si part AMC non payée (rejet, anomalie ou en cours de traitement),
		// et si ce n'est ni une facture TP_RO_RC, ni TP_RC, ni TP_INTEGRAL_SNCF_RATP_MINES
		boolean isReclamable = false;
		Date today = new Date();
		// Same rule as isRoReclamable, but on the AMC state and with dateRC.
		if (dateRC.before(today) && ((suiviTP.getEtatAmc() == EtatPartSuiviTP.REJETEE) || (suiviTP.getEtatAmc() == EtatPartSuiviTP.ANOMALIE) || (suiviTP.getEtatAmc() == EtatPartSuiviTP.EN_COURS))) {
			if ((facture.getCadreRemb() != CodeCadreRemboursement.TP_RO_RC) && (facture.getCadreRemb() != CodeCadreRemboursement.TP_RC)
					&& (facture.getCadreRemb() != CodeCadreRemboursement.TP_INTEGRAL_SNCF_RATP_MINES)) {
				isReclamable = true;
			}
		}
		return isReclamable;
	}

	/**
	 * Marque la réclamation associée au message aller comme expédiée.
	 */
	public final void markAsSent(String idPS, int cleMsgAller, Date dateEnvoi) {
		// Three checks guard the transition, and each failure is logged and raised as
		// TeletransmissionImpossibleException.
		CesiMsgAller msgAller = this.cesiMsgAllerDao.findMsgAllerById(cleMsgAller);
		if (msgAller == null) {
			log.warn("Le CesiMsgAller (cle={}) est introuvable", cleMsgAller);
			throw new TeletransmissionImpossibleException("Le CesiMsgAller (cle=" + cleMsgAller + ") est introuvable");
		}
		// The message must belong to the caller: idPS is compared with the billing id of the
		// invoice behind the report.
		if (!idPS.equals(msgAller.getCesiRapport().getFacture().getIdFact())) {
			log.warn("Le CesiMsgAller (cle={}) ne concerne pas le PS {}", cleMsgAller, idPS);
			throw new TeletransmissionImpossibleException("Le CesiMsgAller (cle=" + cleMsgAller + ") ne concerne pas le PS " + idPS);
		}
		// Only a message still in state FICHIER can be marked sent, so a second call on the same
		// message fails here.
		if (msgAller.getEtat() != EtatMsgAller.FICHIER) {
			log.warn("Le CesiMsgAller (cle={}) n'est pas en attente d'émission (etat={})", cleMsgAller, msgAller.getEtat());
			throw new TeletransmissionImpossibleException("Le CesiMsgAller (cle=" + cleMsgAller + ") n'est pas en attente d'émission (etat=" + msgAller.getEtat() + ")");
		}
		// tsEtat records the server time of this call, while tsEnvoi takes the caller's dateEnvoi.
		Timestamp heure = new Timestamp(System.currentTimeMillis());
		msgAller.setEtat(EtatMsgAller.EXPEDIE);
		msgAller.setTsEtat(heure);
		msgAller.setTsEnvoi(new Timestamp(dateEnvoi.getTime()));
		// The report follows its message into EXPEDIE with the same timestamp.
		CesiRapport cesiRapport = msgAller.getCesiRapport();
		cesiRapport.setEtat(EtatCesiRapport.EXPEDIE);
		cesiRapport.setTsEtat(heure);
	}

	/**
	 * Construit le message à notifier.
	 */
	public final MsgAllerPourEnvoiDto buildMsgAllerReclamation(ParamPsDto paramPS, String noFacturePS, String dateFacture, CesiRapportDto reclamation, String nomEditeur, String nomLogiciel,
			String numVersionLogiciel, Date dateRO, Date dateRC, int delaiReclamation) {
		// One timestamp is shared by the report and the message created in this call.
		Timestamp heure = new Timestamp(System.currentTimeMillis());

		// recherche de facture correspondant à la réclamation
		Facture facture = factureDao.findByIdNumDateFact(paramPS.getIdFact(), noFacturePS, dateFacture);
		if (facture == null) {
			throw new ElementIntrouvableException("Facture " + noFacturePS + " en date du " + DateUtil.formaterDateHomme(dateFacture) + " introuvable");
		}

		// vérifie que la part concernée est bien réclamable
		SuiviTp suiviTP = suiviTpDao.findSuiviByFacture(facture.getCleFacture());
		// The delay is checked first; only if it has elapsed is the part-specific rule consulted.
		boolean isReclamable = false;
		if (isDelaiEcoule(facture, suiviTP, delaiReclamation)) {
			switch (reclamation.getPart()) {
			case RO:
				isReclamable = isRoReclamable(facture, suiviTP, dateRO);
				break;
			case GU:
				// The GU check is given dateRO as its threshold; only the RC check uses dateRC.
				isReclamable = isGuReclamable(facture, suiviTP, dateRO);
				break;
			case RC:
				isReclamable = isRcReclamable(facture, suiviTP, dateRC);
				break;
			// Any other part leaves isReclamable false, which ends in the CesiException below.
			default:
				break;
			}
		}
		if (!isReclamable) {
			throw new CesiException("La création d'un rapport de réclamation " + reclamation.getPart().name() + " n'est pas possible pour la facture " + noFacturePS + " en date du " + DateUtil
					.formaterDateHomme(dateFacture));
		}

		// construit le message aller et insère le rapport
		RapportReclamationType rapportAller = buildRapportReclamation(paramPS, facture, suiviTP, reclamation, nomEditeur, nomLogiciel, numVersionLogiciel, dateRC);
		// The report row copies identifier, part, contact and type from the XML description so
		// they can be searched without parsing the stored content.
		CesiRapport rapport = new CesiRapport();
		rapport.setFacture(facture);
		rapport.setTsCreation(heure);
		rapport.setIdentifiant(rapportAller.getDescription().getIdentifiantRapport());
		rapport.setPart(rapportAller.getDescription().getPartConcernee());
		rapport.setTelephone(rapportAller.getDescription().getTelephone());
		rapport.setMail(rapportAller.getDescription().getMail());
		rapport.setTypeReclam(rapportAller.getDescription().getType());
		rapport.setObjet(rapportAller.getDescription().getObjet());
		rapport.setEtat(EtatCesiRapport.TEMPORAIRE);
		rapport.setTsEtat(heure);
		// The report is persisted first because its generated key is read right after and stored
		// on the content row, so the key must exist once persist returns.
		cesiRapportDao.persist(rapport);
		CesiRapportContenu rapportContenu = new CesiRapportContenu();
		rapportContenu.setCleCesiRapport(rapport.getCleCesiRapport());
		rapportContenu.setContenu(marshalRapport(rapportAller));
		cesiRapportContenuDao.persist(rapportContenu);
		// The XML bytes are decoded with the platform default charset for this debug line only.
		log.debug("Contenu du Rapport de Réclamation {}", new String(rapportContenu.getContenu()));

		// insère le message et son contenu (en même temps que son rapport)
		CesiMsgAller msgAller = buildMsgAller(paramPS, rapportAller, facture, reclamation.getRegion());
		msgAller.setCesiRapport(rapport);
		// FICHIER is the state markAsSent requires before it will mark the message as sent.
		msgAller.setEtat(EtatMsgAller.FICHIER);
		msgAller.setTsEtat(heure);
		cesiMsgAllerDao.persist(msgAller);

		return MsgAllerMapper.toDto(msgAller, rapportContenu);
	}

	/**
	 * Intègre les retours CESI dans la base.
	 */
	public final void traiterRetours(String idEmetteur, ParamPsDto paramPS) {
		// The session is refreshed before the new return files for the emitter number are read.
		cesiLotService.rafraichirSession(idEmetteur, paramPS.getParamEmet().getNumEmet());
		List<CesiFichierRetour> nouveauxRetours = cesiFichierRetourDao.findNouveauxByEmetteur(paramPS.getParamEmet().getNumEmet());
		for (CesiFichierRetour fichier : nouveauxRetours) {
			// Each file gets its own timestamp, shared by the file, its return message, the
			// matched outgoing message and the report.
			Timestamp maintenant = new Timestamp(System.currentTimeMillis());
			boolean isAccepte = false;
			// A return counts as accepted when its content description is ARLRR or ARLRR_TEST, or
			// when its subject ends with 4015; anything else is treated as a rejection.
			if ((fichier.getCesiMsgRetour().getContentDesc() == ContentDescription.ARLRR) || (fichier.getCesiMsgRetour().getContentDesc() == ContentDescription.ARLRR_TEST)) {
				isAccepte = true;
			} else if (fichier.getCesiMsgRetour().getSubject().endsWith("4015")) {
				isAccepte = true;
			}

			// Rapproche les messages retours et les messages allers
			CesiMsgRetour message = fichier.getCesiMsgRetour();
			// A return without In-Reply-To is not matched to any outgoing message but is still
			// marked processed below.
			if ((message.getInReplyTo() != null) && !message.getInReplyTo().trim().isEmpty()) {
				// Outgoing messages are found by subject equal to the return's In-Reply-To; if
				// several match, only the first is updated.
				List<CesiMsgAller> allers = cesiMsgAllerDao.findMsgAllerBySubject(message.getInReplyTo());
				if (!allers.isEmpty()) {
					CesiMsgAller aller = allers.get(0);
					message.setCleCesiMsgAller(aller.getCleCesiMsgAller());
					// Accepted returns move the message to ACHEMINE and the report to ACCEPTE;
					// rejections set both to REJETE.
					aller.setEtat(isAccepte ? EtatMsgAller.ACHEMINE : EtatMsgAller.REJETE);
					aller.setTsEtat(maintenant);
					CesiRapport rapport = aller.getCesiRapport();
					rapport.setEtat(isAccepte ? EtatCesiRapport.ACCEPTE : EtatCesiRapport.REJETE);
					rapport.setTsEtat(maintenant);
					// Only a rejection stores an anomaly text, derived from the error code at the
					// end of the subject.
					if (!isAccepte) {
						rapport.setAnomalie(libelleErreurRejet(message.getSubject()));
					}
				}
			}

			// Maj de l'état des fichiers et message retour
			fichier.setEtat(EtatFichierRetour.TRAITE);
			fichier.setTsEtat(maintenant);
			message.setEtat(EtatMsgRetour.TRAITE);
			message.setTsEtat(maintenant);
		}
	}

	/**
	 * Intègre un retour CESI dans la base.
	 */
	private void traiterRetour(CesiFichierRetour fichier) {
		// Handles one file exactly as the loop body of traiterRetours does: acceptance test,
		// matching by In-Reply-To, then TRAITE states.
		Timestamp maintenant = new Timestamp(System.currentTimeMillis());
		boolean isAccepte = false;
		if ((fichier.getCesiMsgRetour().getContentDesc() == ContentDescription.ARLRR) || (fichier.getCesiMsgRetour().getContentDesc() == ContentDescription.ARLRR_TEST)) {
			isAccepte = true;
		} else if (fichier.getCesiMsgRetour().getSubject().endsWith("4015")) {
			isAccepte = true;
		}

		// Rapproche les messages retours et les messages allers
		CesiMsgRetour message = fichier.getCesiMsgRetour();
		if ((message.getInReplyTo() != null) && !message.getInReplyTo().trim().isEmpty()) {
			List<CesiMsgAller> allers = cesiMsgAllerDao.findMsgAllerBySubject(message.getInReplyTo());
			if (!allers.isEmpty()) {
				CesiMsgAller aller = allers.get(0);
				message.setCleCesiMsgAller(aller.getCleCesiMsgAller());
				aller.setEtat(isAccepte ? EtatMsgAller.ACHEMINE : EtatMsgAller.REJETE);
				aller.setTsEtat(maintenant);
				CesiRapport rapport = aller.getCesiRapport();
				rapport.setEtat(isAccepte ? EtatCesiRapport.ACCEPTE : EtatCesiRapport.REJETE);
				rapport.setTsEtat(maintenant);
				if (!isAccepte) {
					rapport.setAnomalie(libelleErreurRejet(message.getSubject()));
				}
			}
		}

		// Maj de l'état des fichiers et message retour
		fichier.setEtat(EtatFichierRetour.TRAITE);
		fichier.setTsEtat(maintenant);
		message.setEtat(EtatMsgRetour.TRAITE);
		message.setTsEtat(maintenant);
	}

	/**
	 * Cherche le libellé de l'erreur dont le code termine le sujet du rejet.
	 */
	private String libelleErreurRejet(String subject) {
		// Takes the last slash-separated chunk of the subject as the error code; for a subject
		// ending in /123, code 123 is looked up.
		String libelle;
		try {
			String[] chunks = subject.trim().split("/");
			// A non-numeric last chunk throws NumberFormatException, caught below to give a fixed
			// label. Because split drops trailing empty strings, a subject ending in a slash
			// yields the chunk before it.
			int codeErreur = Integer.valueOf(chunks[chunks.length - 1]);
			Erreur erreur;
			// The code is looked up for every function in the rejection module; an unknown code
			// still gives a label that quotes it.
			if ((erreur = erreurDao.findError(codeErreur, NomFonction.TOUTES, Module.REJET)) == null) {
				libelle = "Erreur [" + codeErreur + "] inconnue";
			} else {
				libelle = codeErreur + " : " + erreur.getLibelle();
			}
		} catch (NumberFormatException e) {
			libelle = "Impossible d'extraire le code erreur depuis le champ Subject du REJET";
		}
		return libelle;
	}

	/**
	 * Construit un rapport de réclamation.
	 */
	private RapportReclamationType buildRapportReclamation(ParamPsDto paramPS, Facture facture, SuiviTp suiviTP, CesiRapportDto reclamation, String nomEditeur, String nomLogiciel,
			String numVersionLogiciel, Date dateRapport) {
		RapportReclamationType rapport = new RapportReclamationType();
		rapport.setVersion(rapport.getVersion());

		// One date feeds both the creation date field and the report identifier, so the two always
		// agree.
		Date dateCreation = new Date();
		LotFse lotFSE = null;
		LotDre lotDRE = null;

		// Récupère les informations de la facture
		FactureDto factureDto = factureDtoMapper.toDto(factureDetailDao.findById(facture.getCleFacture()));

		// Récupère les envois initiaux FSE/DRE
		FseInitiale lotFse = lotInitialDao.findInitialeByCleFacture(facture.getCleFacture().intValue());
		DreInitiale lotDre = lotInitialDao.findDreInitialeByCleFacture(facture.getCleFacture());

		// Récupère le premier lot de chaque envoi
		if ((lotFse != null) && ((lotFse.getListeLot() != null) && !lotFse.getListeLot().isEmpty())) {
			// Only the first batch of each initial send is used for the lot references and the
			// approval number.
			lotFSE = (LotFse) lotFse.getListeLot().get(0);
		}
		if ((lotDre != null) && ((lotDre.getListeLot() != null) && !lotDre.getListeLot().isEmpty())) {
			lotDRE = (LotDre) lotDre.getListeLot().get(0);
		}

		// The separate-management decision drives which AMC and DRE data are left out of sections
		// 4, 5, 9 and 10.
		boolean isGestSeparee = isSeparateGestion(factureDto, reclamation, dateRapport);

		// 1. IDENTIFIANT DU RAPPORT
		IdentifiantRapportType ir = new IdentifiantRapportType();
		// Date is yyyyMMdd followed by 0000, giving 12 characters; the invoice, lot and birth
		// dates below get the same 0000 suffix.
		ir.setDateCreation(DateUtil.formaterAAAAMMJJ(dateCreation) + "0000");
		ir.setPartConcernee(reclamation.getPart().name());
		ir.setIdentifiantRapport(buildIdentifiantRapport(facture, dateCreation));

		// The report type comes from libellesEtatFact; a state not in the map leaves it null.
		ir.setType(libellesEtatFact.get(suiviTP.getEtatFact()));
		ir.setObjet(reclamation.getObjet());
		ir.setTelephone(reclamation.getTelephone());
		ir.setMail(reclamation.getMail());
		rapport.setDescription(ir);

		// 2. IDENTIFIANT DU PROFESSIONNEL DE SANTE
		IdentifiantPSType ips = new IdentifiantPSType();
		ips.setNoFacturation(facture.getIdFact());
		ips.setIdentifiantNational(facture.getRpps());
		ips.setCodeSpecialite(paramPS.getCodeSpec());
		rapport.setIdentifiantPS(ips);

		// 3. ORGANISME OBLIGATOIRE
		OrganismeType organismeAMO = new OrganismeType();
		// The AMO organism code is built from regime, caisse and centre in that order.
		organismeAMO.setCodeOrganisme(facture.getRegime() + facture.getCaisseGest() + facture.getCentreGest());
		rapport.setOrganismeAMO(organismeAMO);

		// 4. ORGANISME COMPLEMENTAIRE
		// Si la facture a un organisme complémentaire et que la part concernée n'est pas en mode de gestion séparée
		if (!isGestSeparee && (facture.getNumOc() != null)) {
			OrganismeComplementaireType organismeCompl = new OrganismeComplementaireType();
			organismeCompl.setNoOrganisme(facture.getNumOc());
			if (factureDto.getDonneesComplAdd() != null) {
				// nullIfBlank turns empty or whitespace values into null so these elements are
				// left unset rather than written empty.
				organismeCompl.setNoOperateurReglementAMC(nullIfBlank(factureDto.getDonneesComplAdd().getNumOpReglement()));
				organismeCompl.setContexteConventionnelAMC(nullIfBlank(factureDto.getDonneesComplAdd().getContextConv()));
			}
			organismeCompl.setTypeContrat(nullIfBlank(factureDto.getOrgaAmc().getTypeContrat()));
			rapport.setOrganismeComplementaire(organismeCompl);
		}

		// 5. FACTURE
		FactureType ft = new FactureType();
		ft.setNoFacture(facture.getNumFacture());
		ft.setDate(facture.getDateFact() + "0000");
		// Flag E is set only when both an initial FSE and an initial DRE exist, regardless of
		// whether their batch lists are filled.
		ft.setTopEclatementPS(lotFse != null && lotDre != null ? "E" : null);

		// La référence au lot FSE apparaît toujours
		if (lotFSE != null) {
			ft.setNoLotFSE(lotFSE.getRefLot());
			ft.setDateCreationLotFSE(lotFSE.getDateLot() + "0000");
		}
		// Si la part concernée n'est pas en mode de gestion séparée
		if (!isGestSeparee) {
			// La référence au lot DRE apparaît s'il existe
			if (lotDRE != null) {
				ft.setNoLotDRE(lotDRE.getRefLot());
				ft.setDateCreationLotDRE(lotDRE.getDateLot() + "0000");
			}
		}
		rapport.setFacture(ft);

		// 6. ASSURE
		AssureType assure = new AssureType();
		MatriculeType matricule = new MatriculeType();
		// The last two characters of the NIR form the key and the rest the number; a 15-character
		// NIR splits 13 + 2.
		matricule.setNum(facture.getNir().substring(0, facture.getNir().length() - 2));
		matricule.setCle(facture.getNir().substring(facture.getNir().length() - 2));
		assure.setNIR(matricule);
		rapport.setAssure(assure);

		// 7. BÉNÉFICIAIRE
		BeneficiaireType benef = new BeneficiaireType();
		benef.setNomUsage(facture.getNomBenef());
		benef.setPrenom(facture.getPrenomBenef());
		// The beneficiary's individual NIR is added only when present, split the same way.
		if (facture.getNirCertif() != null && !facture.getNirCertif().isEmpty()) {
			MatriculeType matriculeBenef = new MatriculeType();
			matriculeBenef.setNum(facture.getNirCertif().substring(0, facture.getNirCertif().length() - 2));
			matriculeBenef.setCle(facture.getNirCertif().substring(facture.getNirCertif().length() - 2));
			benef.setNIRIndividuel(matriculeBenef);
		}
		benef.setDateNaissance(facture.getDateNaiss() + "0000");
		benef.setRangNaissance(String.valueOf(facture.getRang()));
		rapport.setBeneficiaireSoins(benef);

		// 8. LOGICIEL
		IdentifiantLPSType ilps = new IdentifiantLPSType();
		ilps.setNomEditeur(nomEditeur);
		ilps.setNomLogiciel(nomLogiciel);
		ilps.setVersionLogiciel(numVersionLogiciel);
		// The approval number comes from the FSE batch, or from the DRE batch when there is no FSE
		// batch.
		ilps.setNoAgrementLogiciel(lotFSE != null ? lotFSE.getAgrement() : lotDRE.getAgrement());
		rapport.setLogicielPS(ilps);

		// 9. MONTANTS DEMANDES
		MontantsPSDemandesType montants = new MontantsPSDemandesType();
		// The RO amount and the global amount are always written; RC and the insured share depend
		// on management mode.
		montants.setMontantRO(String.valueOf(facture.getMtAmo()));
		// Si la part concernée n'est pas en mode de gestion séparée
		if (!isGestSeparee) {
			// With AMC third-party payment, insured share = honoraires − AMO − AMC, e.g. 5000 −
			// 3500 − 1500 = 0; otherwise AMO alone is deducted, e.g. 5000 − 3500 = 1500. In
			// separate management neither value is set.
			if ((facture.getMtAmc() != null) && factureDto.isTpAmc()) {
				montants.setMontantRC(String.valueOf(facture.getMtAmc()));
				montants.setMontantAssure(String.valueOf(facture.getMtHono().intValue() - facture.getMtAmo().intValue() - facture.getMtAmc().intValue()));
			} else {
				montants.setMontantAssure(String.valueOf(facture.getMtHono().intValue() - facture.getMtAmo().intValue()));
			}
		}
		montants.setMontantGlobal(String.valueOf(facture.getMtHono()));
		rapport.setMontantsPSDemandes(montants);

		// 10. LISTE DES RSPS
		List<Rsp> rsps = suiviTpDao.findRspsByFacture(facture.getCleFacture());
		// A null or empty RSP list gives a null ListeRSP, so the element is omitted.
		rapport.setListeRSP(buildListeRsp(rsps, isGestSeparee));

		return rapport;
	}

	/**
	 * Génère l'identifiant du rapport.
	 */
	private static String buildIdentifiantRapport(Facture facture, Date dateCreation) {
		// Identifier = billing id, -RR-, creation time as yyyyMMddHHmmss, then the invoice number
		// from its fifth character; numFacture 000012345 contributes 12345.
		return facture.getIdFact() + "-" + "RR" + "-" + DateUtil.formaterAAAAMMJJHHmmss(dateCreation) + facture.getNumFacture().substring(4);
	}

	/**
	 * Construit la liste de RSPs liés à une facture.
	 */
	private RapportReclamationType.ListeRSP buildListeRsp(List<Rsp> rsps, boolean isGestSeparee) {
		// Stays null for no RSPs; if every RSP is skipped in separate management, an empty list is
		// returned instead.
		RapportReclamationType.ListeRSP listeRsp = null;
		if ((rsps != null) && !rsps.isEmpty()) {
			listeRsp = new RapportReclamationType.ListeRSP();
			for (Rsp rsp : rsps) {
				// Hibernate.getClass resolves any proxy to the real class, so the DRE file subtype
				// test works on lazily loaded files.
				if (isGestSeparee && FichierRspDre.class.isAssignableFrom(Hibernate.getClass(rsp.getDestRsp().getFichierRsp()))) {
					// en GS, on ne remonte pas les infos relatives à la DRE
					continue;
				}
				RSPType cesiRsp = buildRsp(rsp, isGestSeparee);
				listeRsp.getRSP().add(cesiRsp);
			}
		}
		return listeRsp;
	}

	/**
	 * Construit un RSP.
	 */
	private RSPType buildRsp(Rsp rspEntete, boolean isGestSeparee) {
		// Copies one RSP's header, amounts, transfer, comments and rejects into the XML type;
		// optional blocks are added only when their source data is present.
		RSPType rspFacture = new RSPType();

		// identifiant PS
		IdentifiantPSRSPType rspPs = new IdentifiantPSRSPType();
		rspPs.setNoPS(rspEntete.getDestRsp().getNumDestRegl());
		rspFacture.setIdentifiantPS(rspPs);

		// ajoute l'organisme émetteur sauf pour un fichier RSP DRE
		if (!FichierRspDre.class.isAssignableFrom(Hibernate.getClass(rspEntete.getDestRsp().getFichierRsp()))) {
			OrganismeType orgaAMO = new OrganismeType();
			orgaAMO.setCodeOrganisme(rspEntete.getDestRsp().getNumEmetFic());
			rspFacture.setOrganismeAMO(orgaAMO);
		}

		// ajoute l'organisme AMC si un organisme payeur est renseigné
		if ((rspEntete.getOrgaPayeur() != null) && !rspEntete.getOrgaPayeur().trim().isEmpty()) {
			OrganismeType orgaAMC = new OrganismeType();
			orgaAMC.setCodeOrganisme(rspEntete.getOrgaPayeur());
			rspFacture.setOrganismeAMC(orgaAMC);
		}

		// infos sur la facture
		FactureRSPType rspMiniFacture = new FactureRSPType();
		// Invoice and lot fields are copied from the RSP unchanged, with no date suffix added.
		rspMiniFacture.setNoFacture(rspEntete.getNumFacture());
		rspMiniFacture.setDateFacture(rspEntete.getDateFacture());
		rspMiniFacture.setTypeFacture(rspEntete.getTypeFacture());
		rspMiniFacture.setNoLotFacture(rspEntete.getRefLot());
		rspMiniFacture.setDateCreationLot(rspEntete.getDateLot());
		rspFacture.setFacture(rspMiniFacture);

		// infos du bénéficiaire/assuré
		BeneficiaireType benef = new BeneficiaireType();
		benef.setNomUsage(nullIfBlank(rspEntete.getNomBenef()));
		benef.setPrenom(nullIfBlank(rspEntete.getPrenomBenef()));
		// At least 13 characters: the first 13 form the number and the rest the key; a shorter NIR
		// is written whole as the number with no key.
		if ((rspEntete.getNirCertif() != null) && !rspEntete.getNirCertif().isEmpty()) {
			MatriculeType matriculeBenef = new MatriculeType();
			if (rspEntete.getNirCertif().length() >= 13) {
				matriculeBenef.setNum(rspEntete.getNirCertif().substring(0, 13));
				matriculeBenef.setCle(rspEntete.getNirCertif().substring(13));
			} else {
				matriculeBenef.setNum(rspEntete.getNirCertif());
			}
			benef.setNIRIndividuel(matriculeBenef);
		}
		benef.setDateNaissance(rspEntete.getDateNaiss());
		benef.setRangNaissance(rspEntete.getRang());

		rspFacture.setBeneficiaireSoins(benef);

		AssureType assure = new AssureType();
		assure.setNomPatronymique(nullIfBlank(rspEntete.getNomPatroAssu()));
		assure.setNomUsage(nullIfBlank(rspEntete.getNomUsageAssu()));
		assure.setPrenom(nullIfBlank(rspEntete.getPrenomAssu()));
		// Same 13-character split for the insured's NIR.
		if ((rspEntete.getNir() != null) && !rspEntete.getNir().isEmpty()) {
			MatriculeType matricule = new MatriculeType();
			if (rspEntete.getNir().length() >= 13) {
				matricule.setNum(rspEntete.getNir().substring(0, 13));
				matricule.setCle(rspEntete.getNir().substring(13));
			} else {
				matricule.setNum(rspEntete.getNir());
			}
			assure.setNIR(matricule);
		}
		rspFacture.setAssure(assure);

		// montants payés par l'AMO et l'AMC
		if ((rspEntete.getDetailRspPartAmo() != null) || (rspEntete.getDetailRspPartAmc() != null)) {
			MontantsPayesRSPType montants = new MontantsPayesRSPType();
			// Amounts use nine characters: the magnitude zero-padded to 8 digits plus N for
			// negative or P otherwise; −1250 gives 00001250N and 3000 gives 00003000P.
			long montantGlobal = 0;
			if (rspEntete.getDetailRspPartAmo() != null) {
				if (rspEntete.getDetailRspPartAmo().getMtPaye() != null) {
					montants.setMontantRO(String.format("%08d%c", Math.abs(rspEntete.getDetailRspPartAmo().getMtPaye().intValue()), rspEntete.getDetailRspPartAmo().getMtPaye().intValue() < 0 ? 'N' : 'P'));
					montantGlobal += rspEntete.getDetailRspPartAmo().getMtPaye().intValue();
				}
			}
			// In separate management only the RO amount is written; the RC amount and global total
			// are left out.
			if (!isGestSeparee) {
				if (rspEntete.getDetailRspPartAmc() != null) {
					if (rspEntete.getDetailRspPartAmc().getMtPaye() != null) {
						montants.setMontantRC(String.format("%08d%c", Math.abs(rspEntete.getDetailRspPartAmc().getMtPaye().intValue()), rspEntete.getDetailRspPartAmc().getMtPaye().intValue() < 0 ? 'N' : 'P'));
						montantGlobal += rspEntete.getDetailRspPartAmc().getMtPaye().intValue();
					}
				}
				// The global total is AMO plus AMC paid; e.g. 3000 + (−500) = 2500 gives
				// 00002500P.
				montants.setMontantGlobal(String.format("%08d%c", Math.abs(montantGlobal), montantGlobal < 0 ? 'N' : 'P'));
			}
			rspFacture.setMontantsPayes(montants);
		}

		// virement si le RSP n'est pas rejeté, ou s'il est payé ou différé
		if (Boolean.FALSE.equals(rspEntete.getTopRejet()) || Boolean.TRUE.equals(rspEntete.getTopPaiement()) || Boolean.TRUE.equals(rspEntete.getTopDiffere())) {

			VirementBancaireRSPType virement = new VirementBancaireRSPType();
			virement.setLibelleVirement(nullIfBlank(virementMapper.libelleVirement(rspEntete)));
			virement.setDateJourneeComptable(rspEntete.getDateComptable());
			virement.setOrganismePayeur(nullIfBlank(virementMapper.payeurLabel(rspEntete)));
			rspFacture.setVirementBancaire(virement);
		}

		// Commentaire
		if ((rspEntete.getListeDetailRspCommentaire() != null) && !rspEntete.getListeDetailRspCommentaire().isEmpty()) {
			CommentaireRSPType comment = new CommentaireRSPType();
			// coller les commentaires
			StringBuilder txt = new StringBuilder();
			for (DetailRspCommentaire commentaire : rspEntete.getListeDetailRspCommentaire()) {
				txt.append(commentaire.getCommentaire());
				txt.append(" ");
			}
			comment.setCommentaire(txt.toString().trim());
			rspFacture.setCommentaire(comment);
		}

		// liste des rejets
		if ((rspEntete.getListeDetailRspRejet() != null) && !rspEntete.getListeDetailRspRejet().isEmpty()) {
			RSPType.ListeRejet rejets = new RSPType.ListeRejet();
			for (DetailRspRejet rejetRsp : rspEntete.getListeDetailRspRejet()) {
				RejetRSPType rejet = new RejetRSPType();
				rejet.setPartConcernee(rejetRsp.getPartConcerne());
				rejet.setCodeRejet(rejetRsp.getCode());
				rejet.setLibelleRejet(rejetRsp.getLibelle());
				rejet.setNiveauRejet(rejetRsp.getNiveau());

				// détails de la prestation si niveau ligne
				if ("L".equals(rejetRsp.getNiveau())) {
					DetailPrestationRejeteeType detail = new DetailPrestationRejeteeType();
					detail.setNaturePrestation(rejetRsp.getNaturePresta());
					detail.setDateSoins(rejetRsp.getDateExec());
					detail.setNoExecutant(rejetRsp.getNumExec());
					rejet.setDetailPrestationRejetee(detail);
				}

				rejets.getRejet().add(rejet);
			}
			rspFacture.setListeRejet(rejets);
		}

		return rspFacture;
	}

	/**
	 * Marshalle le rapport pour la sauvegarde en base.
	 */
	private static byte[] marshalRapport(RapportReclamationType rapport) {
		Marshaller marshaller;
		JAXBContext jaxbContext;
		ByteArrayOutputStream baos;
		try {
			jaxbContext = JAXBContext.newInstance(RapportReclamationType.class);
			marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			// As a fragment the marshaller writes no XML declaration itself; the header property
			// below adds an explicit UTF-8 declaration instead.
			marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			// If the first property name is refused with a JAXBException, the second name is
			// tried; if that also fails, the outer catch turns it into a FatalError.
			try {
				// implémentation JAXB de référence
				marshaller.setProperty("com.sun.xml.bind.xmlHeaders", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			} catch (JAXBException e) {
				// implémentation JAXB interne du JDK
				marshaller.setProperty("com.sun.xml.internal.bind.xmlHeaders", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			}
			baos = new ByteArrayOutputStream();
			ObjectFactory fact = new ObjectFactory();
			// The ObjectFactory wraps the report in its root element, which JAXB needs to marshal
			// the type.
			marshaller.marshal(fact.createRapportReclamation(rapport), baos);
		} catch (JAXBException e) {
			log.error("Problème d'encodage XML lors de la création du rapport de réclamation :", e);
			throw new FatalError("Problème d'encodage XML lors de la création du rapport de réclamation", e);
		}
		return baos.toByteArray();
	}

	/**
	 * Construit le message aller (émetteur, destinataire, type et sujet).
	 */
	private CesiMsgAller buildMsgAller(ParamPsDto paramPS, RapportReclamationType rapportAller, Facture facture, CodeRegion2016 region) {
		// Sets sender, recipient, content type and subject; state and report link are set by the
		// caller.
		CesiMsgAller msgAller = new CesiMsgAller();

		msgAller.setAdrEmet(paramPS.getParamEmet().getBalFact());

		// Le premier lot FSE, à défaut le premier lot DRE, fournit le type de flux
		// et la version du cahier des charges
		FseInitiale lotFse = lotInitialDao.findInitialeByCleFacture(facture.getCleFacture().intValue());
		DreInitiale lotDre = lotInitialDao.findDreInitialeByCleFacture(facture.getCleFacture());
		Lot currentLot = null;
		// The FSE batch is preferred; otherwise the first DRE batch is used, which must then
		// exist.
		if ((lotFse != null) && (lotFse.getListeLot() != null) && !lotFse.getListeLot().isEmpty()) {
			currentLot = lotFse.getListeLot().get(0);
		} else {
			currentLot = lotDre.getListeLot().get(0);
		}

		// Détermine l'adresse de destination CESI et le type de la pièce jointe
		// en fonction du type de flux (réel ou test)
		if ("R".equals(currentLot.getTypeFlux())) {
			msgAller.setAdrDest("cesi.r" + region.getCode() + "@cesi.rss.fr");
			msgAller.setContentDesc(ContentDescription.CESI);
		} else {
			msgAller.setAdrDest("cesi.test@cesi.rss.fr");
			msgAller.setContentDesc(ContentDescription.CESI_TEST);
		}

		// Construit le sujet du message, en réutilisant l'identifiant du rapport
		String msgId = "RR" + currentLot.getVersionCdc().substring(2) + "/" + paramPS.getIdFact() + "/"
				+ rapportAller.getDescription().getIdentifiantRapport().substring(13);
		msgAller.setSubject(msgId);

		return msgAller;
	}

	/**
	 * Détermine si la réclamation portant sur la facture doit être effectuée en gestion séparée.
	 */
	private static boolean isSeparateGestion(FactureDto factureDto, CesiRapportDto reclamation, Date dateRapport) {
		// Separate management applies only to a part-RO claim on an AMC, third-party-paid invoice
		// whose attestation has the separate-management flag.
		boolean isGestSeparee = false;
		boolean isPartConcernee = reclamation.getPart() == PartConcerneeCESI.RO;
		boolean isGestSepareeAbsolue = factureDto.isFactAmc() && factureDto.isTpAmc() && (factureDto.getAttestAmc() != null) && factureDto.getAttestAmc().isTopGestionSeparee();
		// dateRapport still in the future keeps separate management; once it has passed, the full
		// data is sent. With a date tomorrow the result is true, with yesterday false.
		boolean isPasseDelai = dateRapport.before(new Date());
		if (isPartConcernee && isGestSepareeAbsolue && !isPasseDelai) {
			// Part RO d'une facture AMC en tiers payant à gestion séparée,
			// tant que la date n'est pas atteinte
			isGestSeparee = true;
		}
		return isGestSeparee;
	}

	/**
	 * Renvoi null si la chaine est vide, value sinon.
	 */
	private static String nullIfBlank(String value) {
		// A whitespace-only value becomes null; any other value is returned untrimmed.
		return ((value != null) && !value.trim().isEmpty()) ? value : null;
	}

	/**
	 * Renvoi la liste des rapports CESI correspondant aux critères.
	 */
	public final List<RapportCesiDto> findRapportsByCriteria(String idPs, int premierResultat, int maxParPage, String nomColonne, String direction, String criteres) {
		// Paging, sort column, direction and filter string are passed unchanged to the DAO, and
		// each row is mapped to a DTO in order.
		List<RapportCesiDto> listeRsp = new ArrayList<RapportCesiDto>();
		List<CesiRapport> cesiRapports = cesiRapportDao.searchRapports(idPs, premierResultat, maxParPage, nomColonne, direction, criteres);
		for (CesiRapport rsp : cesiRapports) {
			listeRsp.add(RapportCesiMapper.toDto(rsp));
		}
		return listeRsp;
	}

	/**
	 * Récupère un rapport de l'identifiant de facturation à partir de sa clé primaire.
	 */
	public final RapportCesiDto findRapportById(String idFact, int cleRapport) {
		// The lookup is scoped by billing id as well as key, so only a report of that billing id
		// is returned.
		return RapportCesiMapper.toDto(cesiRapportDao.findRapportByCle(idFact, cleRapport));
	}
}
