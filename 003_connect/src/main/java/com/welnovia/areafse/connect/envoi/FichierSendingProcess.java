package com.welnovia.areafse.connect.envoi;

import com.welnovia.areafse.commons.dto.formatage.fichier.MsgAllerPourFormatageDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.MiseEnFichierImpossibleException;
import com.welnovia.areafse.connect.factory.AdrSession;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.util.CndaConfigurator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Réalise la séquence fonctionnelle pour envoyer les fichiers.
 * 
 */
public final class FichierSendingProcess {

	private static final Logger logger = LoggerFactory.getLogger(FichierSendingProcess.class.getName());

	private ParamPsDto paramPs;
	
	private boolean cndaEnabled;
	private String cndaUrl;
	private String cndaPath;

	private String referenceTransmission;

	/**
	 * Constructeur.
	 * 
	 * @param paramPs les paramètres du professionnel de santé.
	 * @param referenceTransmission la référence de transmission.
	 */
	public FichierSendingProcess(final ParamPsDto paramPs, final String referenceTransmission) {

		// variables membres
		this.paramPs = paramPs;
		this.referenceTransmission = referenceTransmission;
		
		// configuration CNDA
		chargerConfigCnda();
	}

	/**
	 * Chargement de la configuration CNDA.
	 */
	private void chargerConfigCnda() {
		final CndaConfigurator cndaConfig = new CndaConfigurator();
		
		// CNDA settings are read once at construction; a later change in the configuration is not
		// seen by this instance.
		this.cndaEnabled = cndaConfig.isActivation();
		if (this.cndaEnabled) {
			logger.info("Forçage des adresses CNDA activé");
			// The AMO pattern is passed as the URL and the AMC pattern as the path to
			// recupererFichier.
			this.cndaUrl = cndaConfig.getPatternAMO();
			this.cndaPath = cndaConfig.getPatternAMC();
		} else {
			// When CNDA is disabled both values are null and are passed as such to the file
			// service.
			this.cndaUrl = null;
			this.cndaPath = null;
		}
	}
	 
	/**
	 * Réaliser la séquence fonctionnelle complète pour envoyer les fichiers.
	 * 
	 * @param container
	 *            l'adapteur vers les services ADR.
	 */
	public final void transmettreFichiers(final AdrSession container) {
		// Kept null until the session is opened so the finally block only closes a session that
		// was actually obtained.
		String session = null;
		boolean termine = false;
		try {

			// ouvrir une session
			session = container.getGestionSessions().ouvrirSession(paramPs.getParamEmet().getNumEmet());

			// pour chaque fichier à envoyer, tant qu'il y a encore un fichier à
			// envoyer
			while (!termine) {
				// récupérer un fichier à envoyer
				MsgAllerPourFormatageDto msg = container.getMiseEnFichier().recupererFichier(session, paramPs.getParamEmet(), referenceTransmission, cndaEnabled, cndaUrl, cndaPath);
				// A null message ends the loop even if no file ever had the last-file flag set.
				if (msg == null) {
					// il n'y a plus de fichier à envoyer
					break;
				}

				// sérialiser le fichier
				SsvGateway.formatFichier(msg.getFichier());

				// retourner le fichier à envoyer au service fse
				container.getMiseEnFichier().enregistrerMessageEtFichier(session, msg);

				// terminé ?
				termine = msg.getFichier().isDernierFichier();
			}

		} catch (final MiseEnFichierImpossibleException e) {
			// log
			logger.error("Impossible de réaliser la mise en fichier : {}", e.getMessage());

			// exceptionner
			throw new FatalError("Impossible de réaliser la mise en fichier", e);
		} finally {
			// éventuellement fermer le session
			if (session != null) {
				// Runs on success, on MiseEnFichierImpossibleException and on any other exception,
				// so the session is always closed once opened.
				container.getGestionSessions().fermerSession(session, paramPs.getParamEmet().getNumEmet());
			}
		}
	}

}
