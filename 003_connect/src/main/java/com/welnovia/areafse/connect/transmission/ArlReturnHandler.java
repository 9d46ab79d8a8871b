package com.welnovia.areafse.connect.transmission;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArlDto;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.SsvException;
import com.welnovia.areafse.commons.exception.TeletransmissionImpossibleException;
import com.welnovia.areafse.commons.exception.ZoneMemoireSsvException;
import com.welnovia.areafse.commons.service.remoting.GestionRetoursRemote;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe unitaire réalisant le traitement des retours associés à un PS.
 *
 */
final class ArlReturnHandler {

    /** Logger de la classe */
    private static final Logger logger = LoggerFactory.getLogger(
            ArlReturnHandler.class.getName());

    /** Paramètres du PS */
    private ParamPsDto paramPs;

    /**
     * Construit un nouveau {@link ArlReturnHandler} à partir des paramètres du
     * PS indiqués.
     *
     * @param paramPs les paramètres du PS à traiter
     */
    public ArlReturnHandler(final ParamPsDto paramPs) {
        this.paramPs = paramPs;
    }

    /**
     * Traite les retours du PS : traitement des anomalies, traduction des
     * fichiers ARL, détection des absences d'ARL, traitement des fichiers RSP
     * et des autres retours.
     *
     * @param gestionRetoursRmi le service de gestion des retours
     * @param hostAdr           l'hôte transmis à chaque appel du service
     */
    public final void processReturns(
            final GestionRetoursRemote gestionRetoursRmi,
            final String hostAdr) {
        String numEmet = paramPs.getParamEmet().getNumEmet();
        // Every service call below receives this same emitter number, read once from the PS
        // parameters, so they must carry emitter parameters.
        try {
            // Traitement des anomalies
            gestionRetoursRmi.traiterAnomalies(hostAdr, numEmet);
            // Traduction des fichiers ARL en attente
            FichierArlDto f;
            List infosArl;
            // The loop ends only when the service returns null. A file that fails translation is
            // logged and journalled, and the loop moves on to the next one.
            while ((f = gestionRetoursRmi.recupererFichierARLATraduire(hostAdr,
                                                                       numEmet))
                    != null) {
                // The per-file try keeps one faulty ARL from stopping the remaining files and the
                // later steps.
                try {
                    // Traduction via SSV et récupération des informations ARL
                    infosArl = SsvGateway.traduireArl(f);
                    // Enregistrement des ARL
                    gestionRetoursRmi.enregistrerARLs(hostAdr,
                                                      numEmet,
                                                      f.getCleFichier(),
                                                      infosArl);
                } catch (SsvException ex) {
                    logger.warn("Erreur SSV lors des la traduction du fichier "
                                        + "ARL (cleFic={}) : {}",
                                f.getCleFichier(), ex.getMessage());
                    // This call is outside the inner try, so a TeletransmissionImpossibleException
                    // it throws reaches the outer catch.
                    gestionRetoursRmi.journaliserFichierRetourEnErreur(
                            hostAdr, numEmet, f.getCleFichier(),
                            ex.getMessage());
                } catch (ZoneMemoireSsvException ex) {
                    logger.warn("Problème dans la zone de sortie SSV lors des"
                                        + " la traduction du fichier ARL (cleFic"
                                        + "={}) : {}",
                                f.getCleFichier(), ex.getMessage());
                    gestionRetoursRmi.journaliserFichierRetourEnErreur(
                            hostAdr, numEmet, f.getCleFichier(),
                            ex.getMessage());
                }
            }
            // Détection des absences ARL
            gestionRetoursRmi.detecterToutesAbsencesARL(hostAdr,
                                                        numEmet,
                                                        paramPs.getIdFact());
            // Traitement des fichiers RSP
            gestionRetoursRmi.traiterFichiersRSP(hostAdr, numEmet);
            // Traitement des autres retours
            gestionRetoursRmi.traiterAutresRetours(hostAdr, numEmet);
        } catch (TeletransmissionImpossibleException ex) {
            logger.error("Problème bloquant dans la gestion des retours au "
                                 + "niveau d'AreaFseServer : {}",
                         ex.getMessage());
            // A blocking failure in any step skips every step after it and surfaces as a
            // FatalError.
            throw new FatalError("Problème bloquant dans la gestion des retours"
                                         + " au niveau d'AreaFseServer", ex);
        }
    }

}
