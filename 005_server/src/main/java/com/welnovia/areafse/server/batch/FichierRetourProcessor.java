package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;
import com.welnovia.areafse.server.dao.reference.EmetteurConfianceDao;
import com.welnovia.areafse.server.dao.retour.FichierRetourDao;
import com.welnovia.areafse.server.entity.FichierArt;
import com.welnovia.areafse.server.entity.FichierNorme;
import com.welnovia.areafse.server.entity.MsgRetour;

import java.sql.Timestamp;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Point d'entrée du traitement des fichiers de Retour comprenant :</br>
 * <ul>
 * <li>un éventuel message de retour normé</li>
 * <li>le fichier ART associé</li>
 * </ul>
 *
 */
public final class FichierRetourProcessor {
	private static final Logger log = LoggerFactory.getLogger(FichierRetourProcessor.class.getName());

	// DAO
	@Inject
	private EmetteurConfianceDao emetteurDao;
	@Inject
	private FichierRetourDao fichierRetourDao;

	public FichierRetourProcessor() {
		// Injection par CDI
	}

	/**
	 * Constructeur alternatif pour injection manuelle des DAO
	 * 
	 * @param entityManager
	 */
	public FichierRetourProcessor(EntityManager entityManager) {
		// Both DAOs share the given EntityManager, so their changes land in the same persistence
		// context.
		this.emetteurDao = new EmetteurConfianceDao(entityManager);
		this.fichierRetourDao = new FichierRetourDao(entityManager);
	}

	/**
	 * Récupère les nouveaux fichiers ART associés aux nouveaux messages de retour et pas encore traités.<br/>
	 * Met à jour les états.
	 * 
	 * @param numEmet
	 *            numéro d'émetteur
	 */
	public final void traiterFichiersArt(final String numEmet) {
		// Entities are only modified in memory; persisting the new states depends on the
		// surrounding transaction, as nothing is saved explicitly here.
		final List<FichierArt> listeArt = fichierRetourDao.findNouveauxArtByNumEmet(numEmet);
		for (final FichierArt art : listeArt) {
			traiterFichierArt(art);
		}
	}

	/**
	 * Met à jour les états.
	 * 
	 * @param numEmet
	 *            numéro d'émetteur
	 */
	public final void traiterFichiersNorme(final String numEmet) {
		final List<FichierNorme> listeNorme = fichierRetourDao.findNouveauxNormeByNumEmet(numEmet);
		for (final FichierNorme normeRecu : listeNorme) {
			traiterFichierNorme(normeRecu);
		}
	}

	/**
	 * Met à jour les états d'un fichier art
	 * 
	 * @param art
	 *            {@link FichierArt}
	 */
	private static void traiterFichierArt(final FichierArt art) {
		// TODO Traitement réel ?

		final Timestamp tsNow = new Timestamp(System.currentTimeMillis());
		// A null message here would stop the loop with a NullPointerException, so the DAO is
		// expected to return only files attached to a return message.
		final MsgRetour msgRetour = art.getMsgRetour();

		// No content processing is done: both the file and its message move to TRAITE together,
		// stamped with the same instant.
		art.setEtat(EtatFichierRetour.TRAITE);
		art.setTsEtat(tsNow);

		msgRetour.setEtat(EtatMsgRetour.TRAITE);
		msgRetour.setTsEtat(tsNow);
	}

	/**
	 * Met à jour les états d'un fichier normé : ignoré si l'émetteur n'est pas de confiance, traité sinon
	 * 
	 * @param normeRecu
	 */
	private void traiterFichierNorme(final FichierNorme normeRecu) {

		// Le message de retour est-il d'origine connue ?
		final Timestamp tsNow = new Timestamp(System.currentTimeMillis());
		final MsgRetour msgRetour = normeRecu.getMsgRetour();
		// The sender address is trimmed and lower-cased before the lookup, so the stored trusted
		// addresses must be in that form to match.
		if (emetteurDao.findByNumEmetPsAndAdr(normeRecu.getNumEmetFicAller(), msgRetour.getAdrEmet().trim().toLowerCase()) == null) {
			log.info("Le fichier normé (cleFic={}) n'a pas été émis par un émetteur de confiance : {}", normeRecu.getCleFichierRetour(), msgRetour.getAdrEmet());
			normeRecu.setEtat(EtatFichierRetour.IGNORE);
			normeRecu.setTsEtat(tsNow);
		} else {
			normeRecu.setEtat(EtatFichierRetour.TRAITE);
			normeRecu.setTsEtat(tsNow);
		}

		// The message is marked TRAITE even when the file is IGNORE, so an untrusted message is
		// not picked up again.
		msgRetour.setEtat(EtatMsgRetour.TRAITE);
		msgRetour.setTsEtat(tsNow);
	}

}
