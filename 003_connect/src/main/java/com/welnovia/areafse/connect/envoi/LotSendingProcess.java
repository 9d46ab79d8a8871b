package com.welnovia.areafse.connect.envoi;

import com.welnovia.areafse.commons.dto.formatage.lot.LotDto;
import com.welnovia.areafse.commons.enums.RangLot;
import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.exception.CodePorteurAbsentException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.MiseEnLotImpossibleException;
import com.welnovia.areafse.commons.exception.SsvException;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.factory.AdrSession;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.util.ReaderEntry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Réalise la séquence fonctionnelle pour envoyer un lot réglementaire.
 * 
 */
public class LotSendingProcess {

	private static final Logger logger = LoggerFactory.getLogger(LotSendingProcess.class.getName());

	/**
	 * Upper bound for invoices per lot, also the default when no maximum is given.
	 */
	private static final int maxFacturesParLot = 999;

	private String numeroEmetteur;
	private String codeOrganisme;
	private TypeEmetteur typeEmetteur;
	private String cleSession;
	private int nombreMaxFactures;
	private String referenceLot;

	private byte modeEnvoi;

	/**
	 * Constructeur.
	 * 
	 * @param numeroEmetteur
	 *          le numéro de l'émetteur.
	 * @param codeOrganisme
	 *          le code de l'organisme de l'émetteur.
	 * @param modeEnvoi
	 *          le mode d'envoi de l'émetteur.
	 * @param typeEmetteur
	 *          le type d'émetteur.
	 * @param cleSession
	 *          la clé de session.
	 * @param referenceLot
	 *          la référence du lot.
	 * @param nombreMaxFactures
	 *          le nombre de factures par lot. Si <code>NULL</code>, attribué par
	 *          défaut à 999. Doit être compris entre 1 et 999.
	 * 
	 */
	public LotSendingProcess(final String numeroEmetteur, final String codeOrganisme,
			final byte modeEnvoi, final TypeEmetteur typeEmetteur, final String cleSession,
			final String referenceLot, final Integer nombreMaxFactures) {

		this.numeroEmetteur = numeroEmetteur;

		this.codeOrganisme = codeOrganisme;

		this.modeEnvoi = modeEnvoi;

		this.typeEmetteur = typeEmetteur;

		this.cleSession = cleSession;

		this.referenceLot = referenceLot;

		// Null means the default of 999. Otherwise the value must be in 1..999, so 0, negatives
		// and 1000 are rejected with IllegalArgumentException after being logged.
		if (nombreMaxFactures == null) {
			this.nombreMaxFactures = maxFacturesParLot;
		} else {
			if (nombreMaxFactures > 0 && nombreMaxFactures <= maxFacturesParLot) {
				this.nombreMaxFactures = nombreMaxFactures;
			} else {
				final String unecahine = "Nombre maximum de factures par lot doit être compris entre 1 et {} ";
				logger.error(unecahine, maxFacturesParLot);
				final String uneautre = "Nombre maximum de factures par lot doit être compris entre 1 et 999";
				throw new IllegalArgumentException(uneautre);
			}
		}
	}

	/**
	 * Réaliser la séquence fonctionnelle complète pour envoyer un lot réglementaire.
	 * 
	 * @param afficheur
	 *          le gestionnaire d'affichage.
	 * @param container
	 *          l'adapteur vers les services ADR.
	 * @param psKey
	 *          la clé du porteur CPE.
	 * @param cp
	 *          le code porteur.
	 */
	public final void transmettreLot(final Afficheur afficheur, final AdrSession container,
			final ReaderEntry psKey, final String cp) {

		// Starts as the supplied code porteur and is replaced by the operator's entry if
		// formatting reports it missing; the new value is kept for the following lots.
		String cpe = cp;

		boolean termine = false;
		// True only until the first lot is received; it decides between the first-lot ranks and
		// the following-lot ranks.
		boolean jeSuisNouveau = true;

		String session = null;
		try {

			/*
			 * Ouvrir une session
			 */
			session = container.getGestionSessions().ouvrirSession(this.cleSession);

			/*
			 * pour chaque lot à envoyer, tant qu'il y a encore un lot à envoyer
			 */
			while (!termine) {

				/*
				 * Récupérer un lot à envoyer
				 */
				LotDto lot = container.getMiseEnLot().recupererLot(session, this.numeroEmetteur, this.codeOrganisme,
						this.modeEnvoi, this.referenceLot, this.typeEmetteur, this.cleSession, this.nombreMaxFactures);
				// A null lot ends the sequence, even when no lot was flagged as last.
				if (lot == null) {
					// il n'y a plus de lot à envoyer
					break;
				}
				// déterminer le rang du lot dans le séquence
				RangLot rang = null;
				// Rank rules: a lone lot that is also last is LOT_UNIQUE; the first of several is
				// PREMIER_LOT_SERIE; later lots are DERNIER_LOT_SERIE when flagged last, else
				// LOT_COURANT_SERIE. For three lots: PREMIER, COURANT, DERNIER.
				if (jeSuisNouveau == true) {
					// C'est le premier !
					jeSuisNouveau = false;
					if (lot.isDernierLot()) {
						// seul dans le séquence
						rang = RangLot.LOT_UNIQUE;
					} else {
						rang = RangLot.PREMIER_LOT_SERIE;
					}
				} else {
					if (lot.isDernierLot()) {
						// je suis le dernier de la séquence
						rang = RangLot.DERNIER_LOT_SERIE;
					} else {
						// je ne suis pas le dernier de la séquence
						rang = RangLot.LOT_COURANT_SERIE;
					}
				}
				/*
				 * serialiser le lot
				 */
				try {
					// The lot must be formatted before enregistrerLot so the service receives the
					// serialized lot.
					SsvGateway.formatLot(psKey.getPsName(), psKey.getReaderName(), cpe, lot, rang);
				} catch (final CodePorteurAbsentException e) {

					// procurer une ecran de saisie code porteur
					cpe = new String(afficheur.saisirCodePorteur("Saisie Code Porteur"));

					// recommencer
					try {
						SsvGateway.formatLot(psKey.getPsName(), psKey.getReaderName(), cpe, lot, rang);
					} catch (final CodePorteurAbsentException x) {
						final String message = "Code porteur non présenté.";
						logger.warn(message);
						// SsvException is not caught here, so it leaves the method; the finally
						// block still closes the session.
						throw new SsvException(message);
					}
				}

				/*
				 * retourner le lot à envoyer au service fse
				 */
				container.getMiseEnLot().enregistrerLot(session, lot);

				// terminé ?
				termine = lot.isDernierLot();
			}

		} catch (final MiseEnLotImpossibleException e) {

			// log
			logger.error("Impossible de réaliser la mise en lot : {}", e.getMessage());

			// exceptionner
			throw new FatalError("Impossible de réaliser la mise en lot", e);
		} finally {
			// éventuellement fermer le session
			if (session != null) {
				// Closed in every outcome once the session was opened, including when the operator
				// could not supply the code porteur.
				container.getGestionSessions().fermerSession(session, this.cleSession);
			}
		}
	}

	/**
	 * getNumeroEmetteur.
	 * 
	 * @return numeroEmetteur
	 */
	private String getNumeroEmetteur() {
		return this.numeroEmetteur;
	}

	/**
	 * setNumeroEmetteur.
	 * 
	 * @param numeroEmetteur
	 *          numeroEmetteur
	 */
	private void setNumeroEmetteur(final String numeroEmetteur) {
		this.numeroEmetteur = numeroEmetteur;
	}

	/**
	 * getCodeOrganisme.
	 * 
	 * @return codeOrganisme
	 */
	private String getCodeOrganisme() {
		return this.codeOrganisme;
	}

	/**
	 * setCodeOrganisme.
	 * 
	 * @param codeOrganisme
	 *          codeOrganisme
	 */
	private void setCodeOrganisme(final String codeOrganisme) {
		this.codeOrganisme = codeOrganisme;
	}

	/**
	 * getTypeEmetteur.
	 * 
	 * @return typeEmetteur
	 */
	private TypeEmetteur getTypeEmetteur() {
		return typeEmetteur;
	}

	/**
	 * setTypeEmetteur.
	 * 
	 * @param typeEmetteur
	 *          typeEmetteur
	 */
	private void setTypeEmetteur(final TypeEmetteur typeEmetteur) {
		this.typeEmetteur = typeEmetteur;
	}

	/**
	 * getCleSession.
	 * 
	 * @return cleSession
	 */
	private String getCleSession() {
		return this.cleSession;
	}

	/**
	 * setCleSession.
	 * 
	 * @param cleSession
	 *          cleSession
	 */
	private void setCleSession(final String cleSession) {
		this.cleSession = cleSession;
	}

	/**
	 * getNombreMaxFactures.
	 * 
	 * @return nombreMaxFactures
	 */
	private int getNombreMaxFactures() {
		return this.nombreMaxFactures;
	}

	/**
	 * setNombreMaxFactures.
	 * 
	 * @param nombreMaxFactures
	 *          nombreMaxFactures
	 */
	private void setNombreMaxFactures(final int nombreMaxFactures) {
		this.nombreMaxFactures = nombreMaxFactures;
	}

	/**
	 * getReferenceLot.
	 * 
	 * @return referenceLot
	 */
	private String getReferenceLot() {
		return this.referenceLot;
	}

	/**
	 * setReferenceLot.
	 * 
	 * @param referenceLot
	 *          referenceLot
	 */
	private void setReferenceLot(final String referenceLot) {
		this.referenceLot = referenceLot;
	}

}
