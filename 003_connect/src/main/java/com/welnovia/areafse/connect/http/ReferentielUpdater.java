package com.welnovia.areafse.connect.http;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.misc.ListeFichierReferentielDto;
import com.welnovia.areafse.connect.factory.AdrSession;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Effectue la mise à jour du référentiel via le service
 * AreaOnline lorsqu'AreaFseConnect n'est pas en mode remoting.
 */
public final class ReferentielUpdater {

	/** Logger */
	private static final Logger logger = LoggerFactory.getLogger(ReferentielUpdater.class);
	
	
	/** Paramètres du profil PS */
	private ParamPsDto paramPs;
	
	
	/**
	 * Constructeur.
	 * @param paramPs paramètres du profil PS
	 */
	public ReferentielUpdater(ParamPsDto paramPs) {
		// paramPs supplies idFact to both methods, and codeSpec and the silent-install flag to
		// checkAndDeploy.
		this.paramPs = paramPs;
	}
	
	
	/**
	 * Demande la liste des nouveaux fichiers référentiels au
	 * service AreaOnline, puis met à jour le référentiel local
	 * des ressources communes avec ces nouveautés.
	 * @param adrSession objet de session
	 * @throws CommunicationAreaException si une erreur réseau s'est produite
	 * @throws ServiceAreaException si AreaOnline a retourné une erreur
	 */
	public final void updateLocalReferentiel(AdrSession adrSession) {
		
		// Ne rien faire si en mode remoting
		if (AreaFseConfigurator.getInstance().isRemoting()) {
			// In remoting mode the web service is not called and the local referentiel is left
			// untouched.
			return;
		}
		
		// Recherche de la version du référentiel locale
		List fichiersLocaux =
				adrSession.getMajReferentiel().recupererVersionReferentielLocal();
		// The local version list is wrapped so the server can compare it and return only the
		// difference.
		ListeFichierReferentielDto referentielLocal = new ListeFichierReferentielDto(fichiersLocaux);
		
		// Appel du service AreaOnline
		ListeFichierReferentielDto nouveauxFichiers = AolWsClient.updateReferentiel(
				paramPs.getIdFact(), referentielLocal);
		
		// Rien à mettre à jour
		if (nouveauxFichiers == null || nouveauxFichiers.getElements() == null) {
			// A null response and a null element list both mean nothing to update. An empty but
			// non-null list is still passed to majReferentielCommun.
			logger.debug("Aucune mise à jour du référentiel commun nécessaire.");
			logger.debug("Référentiel local : {}", referentielLocal);
			return;
		}
		
		// Mise à jour en série des fichiers
		adrSession.getMajReferentiel().majReferentielCommun(nouveauxFichiers.getElements());
		logger.debug("Nouveau référentiel local : {}", nouveauxFichiers);
	}
	
	
	/**
	 * Vérifie l'installation des ressources spécialités au
	 * niveau d'AreaFseServer, et effectue (si besoin) les 
	 * actions de mise à jour nécessaires.
	 * @param adrSession objet de session
	 * @return liste renvoyée par AreaFseServer
	 */
	public final List checkAndDeploy(AdrSession adrSession) {
		
		// This method does not check remoting mode. A null topInstallConvDreSilencieuse counts as
		// false.
		return adrSession.getMajReferentiel().verifierEtDeployerMajReferentielPs(paramPs.getIdFact(),
				paramPs.getCodeSpec(),
				Boolean.TRUE.equals(paramPs.getTopInstallConvDreSilencieuse()));
		
	}

}
