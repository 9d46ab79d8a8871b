/*
 * Processes ARL acknowledgement files returned for SCOR lots, and flags lots whose returns are
 * overdue. traiterFichierArl links the return message to its outgoing message by subject. It then
 * unzips the stored archive to find the SCANORDO XML diagnostic, maps it to a ScorArl, persists it
 * and hands it to rapprocherArl. rapprocherArl matches the ARL to its lot and moves the lot and
 * every one of its dossiers to an archived, to-rebuild or manual-handling state.
 * marquerRetourAbsent48h and marquerRetourAbsent15j are called separately: each takes lots sent
 * before a cutoff, moves them to a new state and writes the same anomaly count and diagnostic to
 * each dossier. Apart from the explicit persist calls, all state changes are made through setters
 * on the loaded entities.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.EtatArl;
import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.commons.enums.EtatLot;
import com.welnovia.areafse.commons.enums.EtatMsgAller;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;
import com.welnovia.areafse.commons.enums.EtatScorDossier;
import com.welnovia.areafse.commons.enums.EtatScorLot;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.commons.exception.StructureFichierRetourIncorrecteException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.server.dao.scor.ScorArlDao;
import com.welnovia.areafse.server.dao.scor.ScorArlDiagDossierDao;
import com.welnovia.areafse.server.dao.scor.ScorDossierDao;
import com.welnovia.areafse.server.dao.scor.ScorFichierRetourContenuDao;
import com.welnovia.areafse.server.dao.scor.ScorFichierRetourDao;
import com.welnovia.areafse.server.dao.scor.ScorLotContenuDao;
import com.welnovia.areafse.server.dao.scor.ScorLotDao;
import com.welnovia.areafse.server.dao.scor.ScorMsgAllerDao;
import com.welnovia.areafse.server.dao.scor.ScorPjContenuDao;
import com.welnovia.areafse.server.repository.table.TableRegleDao;
import com.welnovia.areafse.server.entity.ScorArl;
import com.welnovia.areafse.server.entity.ScorArlDiagDossier;
import com.welnovia.areafse.server.entity.ScorDossier;
import com.welnovia.areafse.server.entity.ScorFichierArl;
import com.welnovia.areafse.server.entity.ScorFichierRetourContenu;
import com.welnovia.areafse.server.entity.ScorLot;
import com.welnovia.areafse.server.entity.ScorMsgAller;
import com.welnovia.areafse.server.entity.ScorMsgRetour;
import com.welnovia.areafse.server.entity.TableRegle;
import com.welnovia.areafse.server.scor.mapping.ArlMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service métier de traitement des {@link ScorFichierArl ARL}.
 */
public final class ScorArlService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ScorArlService.class.getName());

	/**
	 * An archive entry is chosen when its upper-cased name starts with this prefix and ends with
	 * this extension, so letter case inside the ZIP does not matter.
	 */
	private static final String FICHIER_ARL_PREFIXE = "D-ARLSCANORDO";
	private static final String EXTENSION_XML = ".XML";

	private static final String ABSENCE_RETOUR_48H_MSG = "Absence de retours depuis plus de 48h";
	private static final String ABSENCE_RETOUR_48H_DIAG = "Absence de retours depuis plus de 48h";

	private static final String ABSENCE_RETOUR_15J_MSG = "Absence de retours 15 jours après réception d'un Accusé de Réception Provisoire (AR_P)";

	/**
	 * Used when a rejecting ARL carries no per-dossier diagnostic; it is filled with the ARL's
	 * rejection cause, then its label, and given to every dossier of the lot.
	 */
	private static final String ARL_NEGATIF_CTRENV_FORMAT = "ARL négatif 'CTRENV' [%s] : %s";
	/**
	 * Used for a dossier whose current diagnostic entry is itself a rejection, filled with that
	 * entry's cause and label.
	 */
	private static final String ARL_NEGATIF_CTRDOC_FORMAT = "ARL négatif 'CTRDOC' [%s] : %s";
	/**
	 * Given to dossiers that have no rejecting diagnostic of their own while the ARL as a whole
	 * rejects the lot.
	 */
	private static final String ARL_NEGATIF_LOT_AUTRES_MSG =
			"ARL négatif : Dossier OK mais d'autres dossiers en erreur dans le lot de PJ SCOR";

	@Inject
	private ScorDossierDao dossierLookupRepository;
	@Inject
	private ScorLotDao lotRepository;
	/**
	 * Only used to clear a lot's stored content once that lot is archived.
	 */
	@Inject
	private ScorLotContenuDao lotFseRepository;
	@Inject
	private ScorFichierRetourDao fichierArlRepository;
	@Inject
	private ScorFichierRetourContenuDao fichierRetourContenuRepository;
	@Inject
	private ScorMsgAllerDao msgAllerRepository;
	@Inject
	private ScorArlDao arlRepository;
	@Inject
	private ScorArlDiagDossierDao arlDiagDossierRepository;
	@Inject
	private TableRegleDao regleRepository;
	/**
	 * Only used to remove a dossier's stored content once its lot is archived.
	 */
	@Inject
	private ScorPjContenuDao dossierStateRepository;
	@Inject
	private ArlMapper arlMapper;

	/**
	 * Constructeur par défaut (injection de dépendances).
	 */
	public ScorArlService() {

	}

	/**
	 * Constructeur instanciant les DAO à partir de l'{@link EntityManager} fourni.
	 *
	 * @param manager {@link EntityManager JPA}
	 */
	public ScorArlService(final EntityManager manager) {

		// Builds every collaborator over the one supplied EntityManager, for use where injection
		// does not run.
		dossierLookupRepository = new ScorDossierDao(manager);
		lotRepository = new ScorLotDao(manager);
		lotFseRepository = new ScorLotContenuDao(manager);
		fichierArlRepository = new ScorFichierRetourDao(manager);
		fichierRetourContenuRepository = new ScorFichierRetourContenuDao(manager);
		msgAllerRepository = new ScorMsgAllerDao(manager);
		arlRepository = new ScorArlDao(manager);
		arlDiagDossierRepository = new ScorArlDiagDossierDao(manager);
		regleRepository = new TableRegleDao(manager);
		dossierStateRepository = new ScorPjContenuDao(manager);
		arlMapper = new ArlMapper();
	}

	/**
	 * Recherche l'ARL correspondant au numéro d'émission du lot.
	 *
	 * @param numEmet numéro d'émission du lot
	 * @return ARL recherché
	 */
	public ScorFichierArl findFichierArl(final String numEmet) {

		// Delegates to the DAO; its result for an unknown number is returned as is.
		return fichierArlRepository.findArlByNumEmet(numEmet);
	}

	/**
	 * Traite l'ARL (création/rapprochement de l'ARL).
	 *
	 * @param fichierArl	ARL
	 * @param seuil			non exploité : le rapprochement est effectué avec un seuil de 1
	 */
	public void traiterFichierArl(final ScorFichierArl fichierArl, final int seuil) {

		// A single timestamp for the message, file and return state changes of this call; the ARL
		// entity is stamped separately when it is created.
		final Timestamp now = new Timestamp(System.currentTimeMillis());

		/* Rapprochement avec le MSG ALLER (s'il est connu) */
		final ScorMsgRetour msgRetour = fichierArl.getScorMsgRetour();
		// A null or blank In-Reply-To skips the linking step. Otherwise the first outgoing message
		// with that subject is taken, and any further matches are left unlinked.
		if (msgRetour.getInReplyTo() != null && !msgRetour.getInReplyTo().trim().isEmpty()) {
			final List<ScorMsgAller> allers = msgAllerRepository.findBySubject(msgRetour.getInReplyTo());
			if (!allers.isEmpty()) {
				final ScorMsgAller aller = allers.get(0);
				msgRetour.setCleScorMsgAller(aller.getCleScorMsgAller());
				// Only an EXPEDIE message moves to ACHEMINE; a message in any other state keeps
				// it, so processing a return again does not move it backwards.
				if (aller.getEtat() == EtatMsgAller.EXPEDIE) {
					aller.setEtat(EtatMsgAller.ACHEMINE);
					aller.setTsEtat(now);
				}
			}
		}

		/* Création de l'ARL */
		try {
			final ScorFichierRetourContenu fichierRetourContenu =
					fichierRetourContenuRepository.findById(fichierArl.getCleScorFichierRetour());
			// Throws ElementIntrouvableException when the archive has no SCANORDO entry; the outer
			// catch turns that into an IGNORE state instead of a failure.
			final byte[] scanordoContenu = extraireScanordo(fichierRetourContenu.getContenu());
			try {
				// Parsed with the SCOR ARL binding. A structure error is rethrown with the return
				// file key, so the caller can tell which file failed.
				final ARLScanOrdo arlScanOrdo = XMLFormatter.XmlToObject(
						new ByteArrayInputStream(scanordoContenu),
						BindingName.SCOR_ARLSCANORDO.getBindingName(),
						ARLScanOrdo.class);
				final ScorArl arl = ArlMapper.toScorArl(arlScanOrdo);
				arl.setScorFichierArl(fichierArl);
				arl.setEtat(EtatArl.NOUVEAU);
				arl.setTsEtat(new Timestamp(System.currentTimeMillis()));
				// Persisted in state NOUVEAU; rapprocherArl then moves it to RAPPROCHE or
				// NON_RAPPROCHE.
				arlRepository.persist(arl);

				// The threshold is fixed at 1. On rejection, a lot whose first dossier has 0
				// anomalies goes to A_RECONSTITUER, and a count of 1 or more sends it to manual
				// paper handling.
				this.rapprocherArl(arl, 1);
			} catch (final StructureIncorrecteException e) {
				throw new StructureFichierRetourIncorrecteException(
						e.getMessage(), fichierArl.getCleScorFichierRetour());
			}

			// TRAITE is set only after parsing and matching succeed. A structure exception leaves
			// the file state untouched and also skips the message update below.
			fichierArl.setEtat(EtatFichierRetour.TRAITE);
			fichierArl.setTsEtat(now);
		} catch (final ElementIntrouvableException e) {
			/* Tolérance : on ignore le fichier ARL si l'archive ne contient pas de fichier SCANORDO */
			fichierArl.setEtat(EtatFichierRetour.IGNORE);
			fichierArl.setTsEtat(now);
		}

		// Reached on both the TRAITE and the IGNORE path.
		msgRetour.setEtat(EtatMsgRetour.TRAITE);
		msgRetour.setTsEtat(now);
	}

	/**
	 * Importe l'ARL (création/rapprochement {@link ScorArl}).
	 *
	 * @param fichierArl	ARL
	 * @param seuil			seuil du nombre d'anomalies (avant passage en traitement manuel)
	 */
	private void importerArl(final ScorFichierArl fichierArl, final int seuil) {

		// Same creation and matching as traiterFichierArl, but with the caller's threshold and
		// without message linking or file and message state updates. A missing SCANORDO entry
		// propagates as ElementIntrouvableException.
		final ScorFichierRetourContenu fichierRetourContenu =
				fichierRetourContenuRepository.findById(fichierArl.getCleScorFichierRetour());
		final byte[] scanordoContenu = extraireScanordo(fichierRetourContenu.getContenu());
		try {
			final ARLScanOrdo arlScanOrdo = XMLFormatter.XmlToObject(
					new ByteArrayInputStream(scanordoContenu),
					BindingName.SCOR_ARLSCANORDO.getBindingName(),
					ARLScanOrdo.class);
			final ScorArl arl = ArlMapper.toScorArl(arlScanOrdo);
			arl.setScorFichierArl(fichierArl);
			arl.setEtat(EtatArl.NOUVEAU);
			arl.setTsEtat(new Timestamp(System.currentTimeMillis()));
			arlRepository.persist(arl);

			this.rapprocherArl(arl, seuil);
		} catch (final StructureIncorrecteException e) {
			throw new StructureFichierRetourIncorrecteException(
					e.getMessage(), fichierArl.getCleScorFichierRetour());
		}
	}

	/**
	 * Extrait le fichier de diagnostic SEH SCANORDO {@link ARLScanOrdo} depuis l'archive fournie.
	 *
	 * @param archive	archive ZIP
	 * @return contenu du fichier SCANORDO
	 */
	private static byte[] extraireScanordo(final byte[] archive) {

		// Stays null until a matching entry has been read.
		byte[] scanordoContenu = null;

		ZipInputStream zis = null;
		try {
			zis = new ZipInputStream(new ByteArrayInputStream(archive));
			ZipEntry entry;
			// Entries are scanned in archive order and the first match wins. For example,
			// "d-arlscanordo_01.xml" upper-cases to "D-ARLSCANORDO_01.XML" and is taken, while
			// "D-ARLSCANORDO.ZIP" is skipped.
			while ((entry = zis.getNextEntry()) != null) {
				final String entryName = entry.getName().toUpperCase();
				if (!entryName.startsWith(FICHIER_ARL_PREFIXE) || !entryName.endsWith(EXTENSION_XML)) {
					continue;
				}
				// Reads the stream from the current entry up to that entry's end.
				scanordoContenu = IOUtils.toByteArray(zis);
				break;
			}
			// This exception is not an IOException, so it escapes the catch below; the finally
			// block still closes the stream.
			if (scanordoContenu == null) {
				throw new ElementIntrouvableException("Le fichier de diagnostic SEH est absent de l'archive");
			}
		} catch (final IOException e) {
			// An I/O failure is logged rather than thrown, and the method then returns the value
			// held so far.
			LOGGER.error("Problème d'E/S lors de l'extraction de l'ARL SCANORDO depuis l'archive : {}", e);
		} finally {
			if (zis != null) {
				try {
					zis.close();
				} catch (final IOException e) {
					LOGGER.warn("Problème d'E/S lors de la fermeture du ZipInputStream : {}", e);
				}
			}
		}

		return scanordoContenu;
	}

	/**
	 * Rapproche l'ARL du lot SCOR correspondant.
	 * Archive le lot SCOR si l'ARL n'a pas de rejet.
	 *
	 * @param arl	ARL à rapprocher
	 * @param seuil	seuil du nombre d'anomalies (avant passage en traitement manuel)
	 */
	private void rapprocherArl(final ScorArl arl, final int seuil) {

		final Timestamp now = new Timestamp(System.currentTimeMillis());

		// Without a matching lot the ARL is only marked NON_RAPPROCHE; no lot or dossier changes.
		final ScorLot lot = lotRepository.findByScorArl(arl);
		if (lot == null) {
			arl.setEtat(EtatArl.NON_RAPPROCHE);
			arl.setTsEtat(now);
			return;
		}

		arl.setScorLot(lot);
		// The list is created if needed so the in-memory lot also holds the new ARL alongside the
		// stored link.
		if (lot.getListeScorArl() == null) {
			lot.setListeScorArl(new LinkedList<ScorArl>());
		}
		lot.getListeScorArl().add(arl);
		arl.setEtat(EtatArl.RAPPROCHE);
		arl.setTsEtat(now);

		// Only lots in one of these four states change. A lot in any other state keeps its state
		// and its dossiers, though the ARL is still marked RAPPROCHE.
		if (EtatScorLot.EMIS.equals(lot.getEtat())
				|| EtatScorLot.EMIS_ATTENTE.equals(lot.getEtat())
				|| EtatScorLot.RETRANSMIS.equals(lot.getEtat())
				|| EtatScorLot.REEMIS_ATTENTE.equals(lot.getEtat())) {
			EtatScorLot lotEtat;
			EtatScorDossier dossierEtat;
			// The first dossier's count is taken as the lot's count and is later written to all
			// dossiers; a lot with no dossier makes get(0) throw.
			int nombreAnomalies = lot.getListeScorDossier().get(0).getNbAnomalie();
			String dossierMsg = null;
			if (arl.getTopRejet()) {
				// Example with seuil 3: a count of 2 gives A_RECONSTITUER and becomes 3, so the
				// next rejection (3 < 3 is false) sends the lot to manual paper handling.
				if (nombreAnomalies < seuil) {
					lotEtat = EtatScorLot.A_RECONSTITUER;
					dossierEtat = EtatScorDossier.A_RECONSTITUER;
				} else {
					lotEtat = EtatScorLot.A_TRAITER_MANUELLEMENT_PAPIER;
					dossierEtat = EtatScorDossier.A_TRAITER_MANUELLEMENT_PAPIER;
				}
				// With no per-dossier diagnostic, one CTRENV message built from the ARL's cause
				// and label is used for every dossier.
				if (arl.getListeScorArlDiagDossier() == null || arl.getListeScorArlDiagDossier().isEmpty()) {
					dossierMsg = String.format(
							ARL_NEGATIF_CTRENV_FORMAT, arl.getCauseRejet(), arl.getLibelle());
				} else {
					for (final ScorArlDiagDossier arlDiagDossier : arl.getListeScorArlDiagDossier()) {
						// Each diagnostic found for a dossier is linked both ways, and every
						// diagnostic is persisted, matched or not. The dossier-side link is what
						// the loop below reads to choose the CTRDOC text.
						final ScorDossier dossier = dossierLookupRepository.findByArlDiag(arlDiagDossier);
						if (dossier != null) {
							arlDiagDossier.setScorDossier(dossier);
							dossier.setScorArlDiagDossierEnCours(arlDiagDossier);
						}
						arlDiagDossierRepository.persist(arlDiagDossier);
					}
				}
				// The count rises only on rejection; a positive ARL writes it back unchanged.
				nombreAnomalies++;
			} else {
				lotEtat = EtatScorLot.ARCHIVE;
				dossierEtat = EtatScorDossier.ARCHIVE;

				/* Suppression du contenu du lot SCOR */
				if (lot.getLotFse().getEtat() == EtatLot.ARL_POSITIF
						|| lot.getLotFse().getEtat() == EtatLot.ACQUITTE
						|| lot.getLotFse().getEtat() == EtatLot.RSP) {
					// The lot content is cleared only when the FSE lot is ARL_POSITIF, ACQUITTE or
					// RSP; otherwise the archived lot keeps its content.
					lotFseRepository.clearContenu(lot.getCleScorLot());
				}
			}

			lot.setEtat(lotEtat);
			lot.setTsEtat(now);
			for (final ScorDossier dossier : lot.getListeScorDossier()) {
				dossier.setEtat(dossierEtat);
				dossier.setTsEtat(now);
				dossier.setNbAnomalie(nombreAnomalies);
                // When the ARL rejects, the CTRENV message, when built, takes precedence.
                // Otherwise each dossier gets the CTRDOC text of its own rejecting diagnostic, or
                // the generic message for dossiers with none.
                if (arl.getTopRejet()) {
                    if (dossierMsg == null) {
                        if (dossier.getScorArlDiagDossierEnCours() == null
                                || !dossier.getScorArlDiagDossierEnCours().getTopRejet()) {
                            dossier.setDiagnostic(ARL_NEGATIF_LOT_AUTRES_MSG);
                        } else {
                            dossier.setDiagnostic(String.format(ARL_NEGATIF_CTRDOC_FORMAT,
                                                        dossier.getScorArlDiagDossierEnCours().getCauseRejet(),
                                                        dossier.getScorArlDiagDossierEnCours().getLibelle()));
                        }
                    } else {
                        dossier.setDiagnostic(dossierMsg);
                    }
                } else {
                    // An archived dossier loses its diagnostic text whatever the FSE lot state.
                    dossier.setDiagnostic(null);

                    if (lot.getLotFse().getEtat() == EtatLot.ARL_POSITIF
                            || lot.getLotFse().getEtat() == EtatLot.ACQUITTE
                            || lot.getLotFse().getEtat() == EtatLot.RSP) {
                        // Same three FSE states as the lot-content clearing above, so content is
                        // removed for the lot and its dossiers together.
                        dossierStateRepository.removeByDossier(dossier.getCleScorDossier());
                    }
                }
			}
		}
	}

	/**
	 * Marque les lots SCOR ayant les retours absents depuis plus de 48h
	 *
	 * @param dto ParamPsDto
	 * @param seuil seuil du nombre d'anomalies (avant passage en traitement manuel)
	 */
	public void marquerRetourAbsent48h(final ParamPsDto dto, final int seuil) {

		/* Paramètres */
		TableRegle regle = null;

		/* Initialisations */
		final Timestamp now = new Timestamp(System.currentTimeMillis());
		// Cutoff is the current time minus 48 hours; a run at 10:00 uses 10:00 two days earlier.
		final GregorianCalendar g = new GregorianCalendar();
		g.add(GregorianCalendar.HOUR_OF_DAY, -48);
		final Timestamp ts = new Timestamp(g.getTimeInMillis());

		/* Récupération des lots à considérer */
		final List<ScorLot> lots = lotRepository.findTransmittedBefore(dto.getIdFact(), ts);
		for (final ScorLot lot : lots) {
			/* Mise à jour de l'état du lot SCOR, et immédiate des dossiers SCOR associés */
			EtatScorLot lotEtat;
			EtatScorDossier dossierEtat;
			// Again the first dossier's count stands for the whole lot; get(0) throws for a lot
			// with no dossier.
			int nombreAnomalies = lot.getListeScorDossier().get(0).getNbAnomalie();
			final String dossierMsg = ABSENCE_RETOUR_48H_DIAG;
			// A lot with no prior anomaly gets one more transmission, and its first outgoing
			// message goes back to FICHIER. Any lot with one or more anomalies goes to manual
			// handling, on CD or on paper depending on the rule flag.
			if (nombreAnomalies <= 0) {
				lotEtat = EtatScorLot.A_RETRANSMETTRE;
				dossierEtat = EtatScorDossier.A_RETRANSMETTRE;

				/* MAJ du msg ALLER lié au lot */
				final ScorMsgAller msg = lot.getListeScorMsgAller().get(0);
				msg.setEtat(EtatMsgAller.FICHIER);
				msg.setTsEtat(now);
			} else {
				if (regle == null) {
					// The rule is loaded at most once per call, only when a lot needs it, and
					// reused for later lots.
					regle = regleRepository.findById(dto.getCodeSpec());
				}
				if (regle.getTopScorCdrom()) {
					lotEtat = EtatScorLot.A_TRAITER_MANUELLEMENT_CD;
					dossierEtat = EtatScorDossier.A_TRAITER_MANUELLEMENT_CD;
				} else {
					lotEtat = EtatScorLot.A_TRAITER_MANUELLEMENT_PAPIER;
					dossierEtat = EtatScorDossier.A_TRAITER_MANUELLEMENT_PAPIER;
				}
			}
			// Incremented on both paths: a count of 0 gives retransmission and becomes 1, so the
			// next time the lot is overdue it goes to manual handling.
			nombreAnomalies++;
			lot.setEtat(lotEtat);
			lot.setTsEtat(now);
			for (final ScorDossier dossier : lot.getListeScorDossier()) {
				dossier.setEtat(dossierEtat);
				dossier.setTsEtat(now);
				dossier.setNbAnomalie(nombreAnomalies);
				dossier.setDiagnostic(dossierMsg);
			}
		}
	}

	/**
	 * Marque les lots SCOR ayant les retours absents depuis plus de 15 jours après la réception de l'AR Provisoire
	 *
	 * @param dto ParamPsDto
	 */
	public void marquerRetourAbsent15j(final ParamPsDto dto) {

		/* Initialisations */
		final Timestamp now = new Timestamp(System.currentTimeMillis());
		final GregorianCalendar g = new GregorianCalendar();
		// Fifteen calendar days back; DAY_OF_MONTH arithmetic rolls across month boundaries.
		g.add(GregorianCalendar.DAY_OF_MONTH, -15);
		final Timestamp ts = new Timestamp(g.getTimeInMillis());

		/* Récupération des lots à considérer */
		final List<ScorLot> lots = lotRepository.findAwaitingArpBefore(dto.getIdFact(), ts);

		/* Mise à jour des lots SCOR */
		final String dossierMsg = ABSENCE_RETOUR_15J_MSG;
		// Loaded once before the loop, even when no lot qualifies. Here the target state depends
		// only on the rule flag, not on the anomaly count.
		final TableRegle regle = regleRepository.findById(dto.getCodeSpec());
		EtatScorLot lotEtat;
		EtatScorDossier dossierEtat;
		if (regle.getTopScorCdrom()) {
			lotEtat = EtatScorLot.A_TRAITER_MANUELLEMENT_CD;
			dossierEtat = EtatScorDossier.A_TRAITER_MANUELLEMENT_CD;
		} else {
			lotEtat = EtatScorLot.A_TRAITER_MANUELLEMENT_PAPIER;
			dossierEtat = EtatScorDossier.A_TRAITER_MANUELLEMENT_PAPIER;
		}
		for (final ScorLot lot : lots) {
			lot.setEtat(lotEtat);
			lot.setTsEtat(now);
			// The first dossier's count plus one is written to every dossier of the lot.
			final int nombreAnomalies = lot.getListeScorDossier().get(0).getNbAnomalie() + 1;
			for (final ScorDossier dossier : lot.getListeScorDossier()) {
				dossier.setEtat(dossierEtat);
				dossier.setTsEtat(now);
				dossier.setNbAnomalie(nombreAnomalies);
				dossier.setDiagnostic(dossierMsg);
			}
		}
	}
}
