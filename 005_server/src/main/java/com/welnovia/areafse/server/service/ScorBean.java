package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.scor.ExtractionScorDto;
import com.welnovia.areafse.commons.dto.scor.ReferenceScorLotDto;
import com.welnovia.areafse.commons.dto.scor.ScorLotAGraverDto;
import com.welnovia.areafse.commons.dto.scor.ScorPjDto;
import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.exception.StructureFichierRetourIncorrecteException;
import com.welnovia.areafse.commons.service.remoting.ScorRemote;
import com.welnovia.areafse.server.batch.FactPsUpdater;
import com.welnovia.areafse.server.batch.ArchivageScorService;
import com.welnovia.areafse.server.batch.ScorLotBuilder;
import com.welnovia.areafse.server.batch.ScorLotService;
import com.welnovia.areafse.server.batch.ScorPjService;
import com.welnovia.areafse.server.batch.ScorRetourJournalService;
import com.welnovia.areafse.server.entity.LotFse;
import com.welnovia.areafse.server.entity.ScorFichierArl;
import com.welnovia.areafse.server.entity.ScorLot;
import com.welnovia.areafse.server.interceptor.Audited;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Transactions are bean-managed, so the container opens none. Each public method brackets its own
 * work with beginTransaction and endTransaction, and gererRetoursScor splits its work across
 * several transactions. The class-level role applies to every method, ahead of the per-facture
 * checks inside them.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class ScorBean extends BaseBean implements ScorRemote {

	/** Décalage en jours appliqué à la date courante pour l'archivage des informations SCOR */
	private static final int DUREE_CONSERVATION_JOURS = -90;

	@Inject
	private ScorPjService pjDao;

	@Inject
	private ScorLotBuilder lotDao;

	@Inject
	private ArchivageScorService extractionDao;

	@Inject
	private ScorRetourJournalService retourDao;

	@Inject
	private ScorLotService gravureDao;

	@Inject
	private FactPsUpdater archiveDao;

	/**
	 * Constructeur par défaut.
	 */
	public ScorBean() {
	}

	/**
	 * Constructeur prenant un {@link EntityManager} explicite.
	 * 
	 * @param manager
	 *            l'{@link EntityManager} à utiliser
	 */
	public ScorBean(EntityManager manager) {
		// The services are built on the given manager because @Inject fields stay null when the
		// bean is created with new. This constructor is what lets the bean run without CDI.
		super(manager);
		pjDao = new ScorPjService(manager);
		lotDao = new ScorLotBuilder(manager);
		extractionDao = new ArchivageScorService(manager);
		retourDao = new ScorRetourJournalService(manager);
		gravureDao = new ScorLotService(manager);
		archiveDao = new FactPsUpdater(manager);
	}

	/**
	 * Ajoute une nouvelle pièce jointe.
	 * 
	 * @param idFact
	 *            clé de la facture
	 * @param nomFichier
	 *            nom du fichier de la pièce jointe
	 * @param mimeType
	 *            type MIME du fichier
	 * @param contenu
	 *            la pièce jointe
	 * @return clé associée à la nouvelle pièce jointe
	 */
	@Override
	public String ajouterPj(final String idFact, final String nomFichier, final String mimeType,
	        final ScorPjDto contenu) {
		// The role check runs before the transaction starts, so a refused caller never opens one.
		checkUserRole(idFact);
		String clePj;
		try {
			beginTransaction();
			clePj = pjDao.ajouterPj(idFact, nomFichier, mimeType, contenu);
		} catch (Throwable e) {
			// Any Throwable rolls back and is rethrown unchanged. Rethrowing it compiles without a
			// throws clause only while the try body throws unchecked exceptions. A checked
			// exception added to a service method would have to be declared here and in every
			// method built the same way.
			rollbackTransaction();
			throw e;
		}
		// endTransaction sits after the catch, so it is reached only when the service call
		// returned normally.
		endTransaction();
		return clePj;
	}

	/**
	 * Supprime la pièce jointe d'une facture.
	 * 
	 * @param idFact
	 *            clé de la facture
	 * @param cleCompo
	 *            clé permettant d'identifier la pièce jointe à supprimer
	 * @param nomSecours
	 *            nom du fichier à appliquer
	 * @param mimeTypeSecours
	 *            mime-type à appliquer
	 */
	@Override
	public void supprimerPj(final String idFact, final String cleCompo, final String nomSecours,
	        final String mimeTypeSecours) {
		checkUserRole(idFact);
		try {
			beginTransaction();
			pjDao.supprimerPj(idFact, cleCompo, nomSecours, mimeTypeSecours);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Constitue le prochain lot de facturation SCOR.
	 * 
	 * @param codeFact
	 *            le code de la facture
	 * @param paramPsDto
	 *            un {@link ParamPsDto} représentant l'émetteur
	 * @param siret
	 *            le siret
	 * @param isCascade
	 *            définit s'il s'agît d'une cascade SCOR
	 * @param numDos
	 *            le numéro de dossier
	 * @return le numéro du prochain lot de facturation SCOR, ou <code>null</code> s'il n'y en a
	 *         aucun.
	 */
	@Override
	public String constituerProchainLot(final String codeFact, final ParamPsDto paramPsDto,
	        final String siret, final boolean isCascade, final String numDos) {

		String numLot = null;
		// paramPsDto must not be null, because its getIdFact is read for the role check before any
		// transaction opens.
		checkUserRole(paramPsDto.getIdFact());
		try {
			beginTransaction();

			// Récupérer le lot FSE à traiter
			LotFse fse = lotDao.findLotFse(codeFact, paramPsDto);

			// When no LotFse is found, the method returns null and still ends the empty
			// transaction normally.
			if (fse != null) {
				numLot = lotDao
				        .splitFseIntoLots(paramPsDto, fse, siret, isCascade, numDos);
			}
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();

		return numLot;
	}

	/**
	 * Prépare le prochain lot SCOR.
	 * 
	 * @param codeFact
	 *            le code de la facture
	 * @param paramPsDto
	 *            un {@link ParamPsDto} représentant l'émetteur
	 * @param isPdc
	 *            indicateur transmis à la préparation du lot
	 * @param numDos
	 *            le numéro de dossier
	 * @return <code>true</code> si un lot a été préparé
	 */
	@Override
	public boolean preparerProchainLot(final String codeFact, final ParamPsDto paramPsDto,
	        final boolean isPdc, final String numDos) {

		checkUserRole(paramPsDto.getIdFact());

		boolean marchePrepare = false;

		try {
			beginTransaction();

			// Récupérer le prochain lot SCOR
			ScorLot lot = lotDao.findScorLot(codeFact, paramPsDto);

			// When findScorLot finds no lot, nothing is queued and false is returned.
			if (lot != null) {
				// Préparer le lot trouvé
				lotDao.queueLotForSending(codeFact, lot, paramPsDto, isPdc, numDos);

				marchePrepare = true;
			}
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return marchePrepare;
	}

	/**
	 * Effectue l'extraction des dossiers SCOR.
	 * 
	 * @param codeFact
	 *            le code de la facture
	 * @param dateCible
	 *            la date de l'extraction
	 * @return les dossiers trouvés sous forme de {@link ExtractionScorDto}
	 */
	@Override
	public ExtractionScorDto extraireScorDossiers(final String codeFact, final Date dateCible) {
		checkUserRole(codeFact);
		ExtractionScorDto extraction;
		try {
			beginTransaction();
			extraction = extractionDao.extraireDossiers(codeFact, dateCible);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return extraction;
	}

	/**
	 * Effectue l'extraction des dossiers SCOR à traiter manuellement.
	 * 
	 * @param codeFactureAEnvoyer
	 *            le code de la facture à envoyer
	 * @param numEmet
	 *            le numéro d'émetteur
	 * @param codeFacturePayeuse
	 *            le code de la facture payeuse
	 */
	@Override
	public ExtractionScorDto extraireScorDossiersATraiterManuellement(
	        final String codeFactureAEnvoyer, final String numEmet, final String codeFacturePayeuse) {
		// The role is checked on the paying facture, not on codeFactureAEnvoyer.
		checkUserRole(codeFacturePayeuse);
		ExtractionScorDto extraction;
		try {
			beginTransaction();
			extraction = extractionDao
			        .extraireDossiersPourEmetteur(codeFactureAEnvoyer, numEmet, codeFacturePayeuse);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return extraction;
	}

	/**
	 * Confirme le traitement manuel
	 * 
	 * @param codeFacturePayeuse
	 *            le code de la facture payeuse
	 * @param codeFactureTraitee
	 *            le code de la facture traitée
	 * @param rolePayeuse
	 *            la clé de facture dont les droits sont vérifiés
	 * @param dateAJour
	 *            la date du traitement
	 */
	@Override
	public void confirmerTraitementManuel(final String codeFacturePayeuse,
	        final String codeFactureTraitee, final String rolePayeuse, final Date dateAJour) {
		// Rights are checked on rolePayeuse, which is also forwarded to the service. Neither
		// facture code is checked.
		checkUserRole(rolePayeuse);
		try {
			beginTransaction();
			extractionDao.validerTraitementManuel(codeFacturePayeuse, codeFactureTraitee,
			        rolePayeuse, dateAJour);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Fournit le prochain message ALLER SCOR à envoyer.
	 * 
	 * @param codeFact
	 *            la clé de la facture
	 * @param numEmet
	 *            le numéro d'émetteur
	 * @param indiceGroupe
	 *            l'indice du groupe dont les dossiers doivent être envoyés
	 * @return les informations nécessaires à l'envoi d'un message ALLER SCOR
	 */
	@Override
	public MsgAllerPourEnvoiDto recupererMsgAllerAEnvoyer(final String codeFact,
	        final String numEmet, final int indiceGroupe) {
		// Access is checked on the emitter number, not on a facture role; codeFact is only passed
		// through.
		checkUserAccessByIdentifiant(numEmet);
		MsgAllerPourEnvoiDto msgAller;
		try {
			beginTransaction();
			msgAller = extractionDao.getMsgAllerPourEnvoi(codeFact, numEmet, indiceGroupe);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return msgAller;
	}

	/**
	 * Marque le message ALLER SCOR comme envoyé.
	 * 
	 * @param codeFact
	 *            le code de la facture
	 * @param numEmet
	 *            le numéro d'émetteur
	 * @param indiceGroupe
	 *            l'indice du groupe dont les dossiers ont été envoyés
	 * @param miseAJourSentOn
	 *            la date d'envoi
	 * @param numeroDossier
	 *            les données associées à l'envoi
	 */
	@Override
	public void marquerScorMsgAllerCommeExpedie(final String codeFact, final String numEmet,
	        final int indiceGroupe, final Date miseAJourSentOn, final byte[] numeroDossier) {
		// As when fetching the message, only the emitter number is checked. numeroDossier is
		// handed over as received.
		checkUserAccessByIdentifiant(numEmet);
		try {
			beginTransaction();
			extractionDao
			        .envoyerMsgAller(codeFact, numEmet, indiceGroupe, miseAJourSentOn, numeroDossier);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Traite les retours SCOR, chaque étape dans sa propre transaction.
	 * 
	 * @param codeFact
	 *            le code de la facture
	 * @param paramPsDto
	 *            un {@link ParamPsDto} représentant l'émetteur
	 * @param isCascade
	 *            true si l'on est en cours de traitement de la cascade
	 * @param numDos
	 *            le numéro de dossier
	 */
	@Override
	public void gererRetoursScor(final String codeFact, final ParamPsDto paramPsDto,
	        final boolean isCascade, final String numDos) {
		// Each step commits on its own, and the steps always run in this fixed order. An exception
		// in one step leaves the earlier steps committed and skips all later ones, including the
		// cleanup of old data. getParamEmet is first read only after step 1 has committed, so a
		// null value there fails with that step already saved.
		checkUserRole(paramPsDto.getIdFact());
		traiterRetours(codeFact, paramPsDto, isCascade, numDos);
		traiterNumEmet(codeFact, paramPsDto.getParamEmet().getNumEmet());
		traiterFichiersArl(codeFact, paramPsDto.getParamEmet().getNumEmet());
		traiterRetourParDossier(codeFact, paramPsDto);
		traiterRetourComplementaire(codeFact, paramPsDto);
		nettoyerAnciensScor(codeFact, paramPsDto);
	}

	/**
	 * Etape 1: traite les retours SCOR
	 * 
	 * @param codeFact
	 *            le code de la facture
	 * @param paramPsDto
	 *            un {@link ParamPsDto} représentant l'émetteur
	 * @param isCascade
	 *            true si l'on est en cours de traitement de la cascade
	 * @param numDos
	 *            le numéro de dossier
	 */
	private void traiterRetours(final String codeFact, final ParamPsDto paramPsDto,
	        final boolean isCascade, final String numDos) {
		checkUserRole(paramPsDto.getIdFact());
		try {
			beginTransaction();
			retourDao.traiterRejets(codeFact, paramPsDto, isCascade, numDos);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Etape 2: traitement lié au numéro d'émetteur
	 * 
	 * @param codeFact
	 *            le code de la facture
	 * @param numEmet
	 *            le numéro d'émetteur
	 */
	private void traiterNumEmet(final String codeFact, final String numEmet) {
		// There is no role check here. This step relies on the check made by gererRetoursScor, its
		// only caller.
		try {
			beginTransaction();
			retourDao.traiterArPs(codeFact, numEmet);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Etape 3: traite les fichiers ARL un par un
	 * 
	 * @param codeFact
	 *            le code de la facture
	 * @param numEmetSCOR
	 *            le numéro d'émetteur
	 */
	private void traiterFichiersArl(final String codeFact, final String numEmetSCOR) {
		boolean hasNext = true;

		// hasNext starts true, so at least one fetch happens, and the loop ends only when
		// traiterProchainArl reports no file left. After a structure error the assignment does not
		// happen, so hasNext stays true and fetching resumes. The failed file must then no longer
		// be returned by recupererFichierArl, or the loop meets it again.
		while (hasNext) {
			// By the time this exception arrives, traiterProchainArl has already rolled back its
			// own transaction. The anomaly is therefore written in a fresh transaction so that it
			// is kept. Any other exception escapes and ends the rest of gererRetoursScor.
			try {
				// Traiter le prochain ARL
				hasNext = traiterProchainArl(codeFact, numEmetSCOR);
			} catch (StructureFichierRetourIncorrecteException e) {
				// Enregistrer cette anomalie dans une transaction séparée
				enregistrerRetourAnomalie(codeFact, numEmetSCOR, e.getCleFichier(), e.getMessage());
			}
		}
	}

	/**
	 * Etape 3.1: traite le prochain ARL s'il en existe un
	 * 
	 * @param codeFact
	 *            le code de la facture
	 * @param numEmetSCOR
	 *            le numéro d'émetteur
	 * @return <code>true</code> si un ARL a été traité, ou <code>false</code> s'il n'en restait
	 *         aucun
	 */
	private boolean traiterProchainArl(final String codeFact, final String numEmetSCOR) {
		boolean hasNext = false;

		try {
			// Each ARL file gets its own transaction, so a failing file rolls back alone while
			// files already processed stay committed.
			beginTransaction();

			// Chercher le prochain ARL
			ScorFichierArl fichierArl = retourDao.recupererFichierArl(codeFact, numEmetSCOR);

			// Vérifier qu'il existe
			if (fichierArl != null) {
				// Oui ; traiter son retour
				retourDao.traiterArl(codeFact, fichierArl);

				// Prévoir de chercher immédiatement l'ARL suivant
				hasNext = true;
			}
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();

		return hasNext;
	}

	/**
	 * Etape 4: traite les retours par dossier
	 * 
	 * @param codeFact
	 *            le code de la facture
	 * @param paramPsDto
	 *            un {@link ParamPsDto} représentant l'émetteur
	 */
	private void traiterRetourParDossier(final String codeFact, final ParamPsDto paramPsDto) {
		checkUserRole(paramPsDto.getIdFact());
		try {
			beginTransaction();
			retourDao.traiterRetourAbsent48h(codeFact, paramPsDto);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Etape 5: traitement complémentaire des retours
	 * 
	 * @param idFact
	 *            le code de la facture
	 * @param paramPsDto
	 *            un {@link ParamPsDto} représentant l'émetteur
	 */
	private void traiterRetourComplementaire(final String idFact, final ParamPsDto paramPsDto) {
		checkUserRole(paramPsDto.getIdFact());
		try {
			beginTransaction();
			retourDao.traiterRetourAbsent15j(idFact, paramPsDto);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Récupère la liste des références SCOR en attente de gravure
	 * 
	 * @param idFactAssoc
	 *            l'IDFACT de l'association
	 * @param idLgn
	 *            l'identifiant dont l'accès est vérifié
	 * @param idFactGraveur
	 *            l'IDFACT de l'utilisateur
	 */
	@Override
	public List<ReferenceScorLotDto> recupererReferencesEnAttenteGravure(final String idFactAssoc,
	        final String idLgn, final String idFactGraveur) {
		// Both checks run before the transaction: the role on the engraving user's facture and
		// access on idLgn. If either refuses, the call stops.
		checkUserRole(idFactGraveur);
		checkUserAccessByIdentifiant(idLgn);
		List<ReferenceScorLotDto> references;
		try {
			beginTransaction();
			references = gravureDao.listerLotsReference(idFactAssoc, idLgn, idFactGraveur);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return references;
	}

	/**
	 * Récupère la description d'un lot à graver
	 * 
	 * @param idFactAssoc
	 *            l'IDFACT de l'association
	 * @param idLgn
	 *            l'identifiant dont l'accès est vérifié
	 * @param idFactGraveur
	 *            l'IDFACT de l'utilisateur
	 * @param remettant
	 *            le numéro de remettant
	 */
	@Override
	public ScorLotAGraverDto recupererScorLotPourGravure(final String idFactAssoc,
	        final String idLgn, final String idFactGraveur, final String remettant) {
		checkUserRole(idFactGraveur);
		checkUserAccessByIdentifiant(idLgn);
		ScorLotAGraverDto lotAGraver;
		try {
			beginTransaction();
			lotAGraver = gravureDao.getLotAGraver(idFactAssoc, idLgn, idFactGraveur, remettant);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return lotAGraver;
	}

	/**
	 * Valide la gravure
	 * 
	 * @param idFactAssoc
	 *            l'IDFACT de l'association
	 * @param idLgn
	 *            l'identifiant dont l'accès est vérifié
	 * @param idFactGraveur
	 *            l'IDFACT de l'utilisateur
	 * @param contenuDiag
	 *            le contenu transmis par le client
	 */
	@Override
	public void validerGravure(final String idFactAssoc, final String idLgn,
	        final String idFactGraveur, final List<String> contenuDiag) {
		checkUserRole(idFactGraveur);
		checkUserAccessByIdentifiant(idLgn);
		try {
			beginTransaction();
			gravureDao.updateDiagnostics(idFactAssoc, idLgn, idFactGraveur, contenuDiag);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	private void nettoyerAnciensScor(final String idFactAssoc, final ParamPsDto paramPsDto) {

		// Date limite : date courante décalée de DUREE_CONSERVATION_JOURS jours
		GregorianCalendar dateLimite = new GregorianCalendar();
		// The limit is the current clock time moved back 90 calendar days. GregorianCalendar
		// carries the shift across month and year boundaries, so going back 90 days from the 10th
		// of a month lands about three months earlier.
		dateLimite.add(Calendar.DAY_OF_MONTH, DUREE_CONSERVATION_JOURS);

		// The limit is computed once and shared, so all three dated archive steps use the same
		// cutoff.
		Date date = dateLimite.getTime();
		archiverScorDossiers(idFactAssoc, paramPsDto, date);
		archiverScorLots(idFactAssoc, paramPsDto, date);
		archiverScorFichiers(idFactAssoc, paramPsDto, date);
		// This extra clearing runs only when isHorsConteneur() is true, and only after the three
		// dated steps have committed.
		if (isHorsConteneur()) {
			archiverScorHorsConteneur(idFactAssoc, paramPsDto);
		}
	}

	/**
	 * Première étape de l'archivage
	 * 
	 * @param dateLimite
	 *            la date limite
	 */
	private void archiverScorDossiers(final String idFactAssoc, final ParamPsDto paramPsDto,
	        final Date dateLimite) {

		try {
			// Each archive step has its own transaction, so a failure in a later step does not
			// undo this one.
			beginTransaction();

			archiveDao.markFactReceived(idFactAssoc, paramPsDto, dateLimite);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();

	}

	/**
	 * Deuxième étape de l'archivage
	 */
	private void archiverScorLots(final String idFactAssoc, final ParamPsDto paramPsDto,
	        final Date dateLimite) {
		try {
			beginTransaction();

			archiveDao.markFactPaid(idFactAssoc, paramPsDto, dateLimite);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Troisième étape de l'archivage
	 */
	private void archiverScorFichiers(final String idFactAssoc, final ParamPsDto paramPsDto,
	        final Date dateLimite) {
		try {
			beginTransaction();

			archiveDao.markPsEmetSent(idFactAssoc, paramPsDto, dateLimite);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Nettoyage supplémentaire effectué hors conteneur
	 */
	private void archiverScorHorsConteneur(final String idFactAssoc, final ParamPsDto paramPsDto) {

		try {
			// Unlike the dated steps, these three clearing calls share one transaction, so they
			// commit together or not at all. They take no date limit.
			beginTransaction();
			archiveDao.clearFactReceived(idFactAssoc, paramPsDto);
			archiveDao.clearFactPaid(idFactAssoc, paramPsDto);
			archiveDao.clearPsEmetSent(idFactAssoc, paramPsDto);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Enregistre un retour en anomalie
	 * 
	 * @param numEmetSCOR
	 *            le numéro d'émetteur
	 * @param cleFichier
	 *            la clé du fichier en question
	 * @param message
	 *            le libellé du message d'anomalie
	 */
	private void enregistrerRetourAnomalie(final String codeFact, final String numEmetSCOR,
	        final int cleFichier, final String message) {
		try {
			// This runs after the ARL's own transaction was rolled back. A failure here is
			// rethrown, which ends the ARL loop and the remaining steps of gererRetoursScor.
			beginTransaction();
			retourDao.logRetourError(codeFact, numEmetSCOR, cleFichier, message);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

}
