package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.commons.enums.EtatMsgAller;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;
import com.welnovia.areafse.commons.enums.EtatScorDossier;
import com.welnovia.areafse.commons.enums.EtatScorLot;
import com.welnovia.areafse.server.entity.ScorDossier;
import com.welnovia.areafse.server.entity.ScorFichierArP;
import com.welnovia.areafse.server.entity.ScorFichierRejet;
import com.welnovia.areafse.server.entity.ScorFichierRejetSmtp;
import com.welnovia.areafse.server.entity.ScorLot;
import com.welnovia.areafse.server.entity.ScorMsgAller;
import com.welnovia.areafse.server.entity.ScorMsgRetour;
import com.welnovia.areafse.server.dao.scor.ScorFichierRetourContenuDao;
import com.welnovia.areafse.server.dao.scor.ScorFichierRetourDao;
import com.welnovia.areafse.server.dao.scor.ScorMsgAllerDao;

import java.sql.Timestamp;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Applies SCOR return files (rejects and provisional acknowledgements) to the outgoing messages,
 * lots and dossiers they answer, matched through the InReplyTo header.
 */
public final class ReturnMessageProcessor {

    @Inject
    private ScorLotBuilder msgAllerFactory;
    @Inject
    private ScorFichierRetourDao fichierRetourRepository;
    @Inject
    private ScorFichierRetourContenuDao contenuFichierRepository;
    @Inject
    private ScorMsgAllerDao msgAllerRepository;

    private static final Logger logger = LoggerFactory.getLogger(ReturnMessageProcessor.class.getName());

    private static final String arpDiagnostic = "Reçu Accusé de Réception Provisoire (AR_P). Réponse attendue sous 15 jours au lieu de 48h.";
    private static final String smtpRejetFormat = "Rejet SMTP [%s] : %s";
    private static final String fichierRejetFormat = "Rejet Fichier SEH [%s] : %s";

    public ReturnMessageProcessor() {
    }

    public ReturnMessageProcessor(EntityManager manager) {
        this.msgAllerFactory = new ScorLotBuilder(manager);
        this.fichierRetourRepository = new ScorFichierRetourDao(manager);
        this.contenuFichierRepository = new ScorFichierRetourContenuDao(manager);
        this.msgAllerRepository = new ScorMsgAllerDao(manager);
    }

    /**
     * The dossier state chosen for each rejet depends on paramPs and the invoice-control arguments
     * only when a retransmission lot has to be built.
     */
    public final void processRejets(String numEmet, int maxAnomaliesARetransmettre, ParamPsDto paramPs, boolean forcerControleFacturesVides, String numFactureFseFacturablePourControles) {
        for (ScorFichierRejet fichierRejet : this.fichierRetourRepository.findRejetsByNumEmet(numEmet)) {
            this.applyRejet(fichierRejet, maxAnomaliesARetransmettre, paramPs, forcerControleFacturesVides, numFactureFseFacturablePourControles);
        }
    }

    public final void processArPs(String numEmet) {
        for (ScorFichierArP fichierArP : fichierRetourRepository.findArPByNumEmet(numEmet)) {
            applyArP(fichierArP);
        }
    }

    //------------------------------ MÉTHODE PRIVÉES ----------------------------------
    private void applyRejet(ScorFichierRejet fichierRejet, int maxAnomaliesARetransmettre, ParamPsDto paramPs, boolean forcerControleFacturesVides, String numFactureFseFacturablePourControles) {
        ScorMsgRetour msgRetour;
        List<ScorMsgAller> listeMsgAllerConcerne;
        // A single timestamp is shared by every state change made for this rejet, so they all
        // carry the same time.
        Timestamp currentTimestamp = new Timestamp(System.currentTimeMillis());
        // Mise à jour de l'état du "message aller" et de "son lot" concerné par le rejet
        if ((msgRetour = fichierRejet.getScorMsgRetour()).getInReplyTo() != null && !msgRetour.getInReplyTo().trim().isEmpty()
                && !(listeMsgAllerConcerne = msgAllerRepository.findBySubject(msgRetour.getInReplyTo())).isEmpty()) {
            // Seul le premier "message aller" correspondant au champ InReplyTo est pris en compte
            ScorMsgAller msgAller = listeMsgAllerConcerne.get(0);
            // Ajout de la clé du "message Aller" concerné par la réponse dans le "message Retour"
            msgRetour.setCleScorMsgAller(msgAller.getCleScorMsgAller());
            // Un rejet SCOR 1070 (message en doublon) est seulement journalisé
            if (!msgRetour.getSubject().endsWith("1070")) {
                // Mise à jour de l'état du "message aller" concerné par le rejet
                msgAller.setEtat(EtatMsgAller.REJETE);
                msgAller.setTsEtat(currentTimestamp);
                ScorLot scorLot;
                // Mise à jour de l'état du "lot" correspondant au "message aller" concerné par le rejet
                if ((scorLot = msgAller.getScorLot()).getEtat() == EtatScorLot.EMIS || scorLot.getEtat() == EtatScorLot.RETRANSMIS) {
                    EtatScorLot newEtat;
                    EtatScorDossier newDossierEtat;
                    int nbAnomalie;
                    // Récupère le nombre d'anomalie du premier dossier (tous les dossiers reçoivent le même nombre d'anomalie)
                    if ((nbAnomalie = scorLot.getListeScorDossier().get(0).getNbAnomalie()) < maxAnomaliesARetransmettre) {
                        // Hibernate.getClass resolves a lazy proxy to the real entity class, so
                        // the SMTP/SEH test also works when fichierRejet is a proxy; a plain
                        // getClass() on a proxy would not match ScorFichierRejetSmtp.
                        if (ScorFichierRejetSmtp.class.isAssignableFrom(Hibernate.getClass(fichierRejet))) {
                            // Rejet SMTP : le lot sera retransmis.
                            // Crée le nouveau "message aller" du "lot de retransmission" et le met à jour avec l'état Fichier
                            ScorMsgAller newMsgAller = msgAllerFactory.createMsgAller(scorLot, paramPs, forcerControleFacturesVides, numFactureFseFacturablePourControles);
                            newMsgAller.setEtat(EtatMsgAller.FICHIER);
                            newMsgAller.setTsEtat(currentTimestamp);
                            // The new outgoing message is persisted before the lot is set to
                            // A_RETRANSMETTRE, so the retransmission already has its message in
                            // state FICHIER.
                            msgAllerRepository.persist(newMsgAller);
                            newEtat = EtatScorLot.A_RETRANSMETTRE;
                            newDossierEtat = EtatScorDossier.A_RETRANSMETTRE;
                        } else {
                            // Rejet du fichier SEH : mise à jour de l'état du lot à "A Reconstituer"
                            newEtat = EtatScorLot.A_RECONSTITUER;
                            newDossierEtat = EtatScorDossier.A_RECONSTITUER;
                        }
                    } else {
                        // Mise à jour de l'état du "lot bloqué" à "Traiter Papier Manuellement"
                        newEtat = EtatScorLot.A_TRAITER_MANUELLEMENT_PAPIER;
                        newDossierEtat = EtatScorDossier.A_TRAITER_MANUELLEMENT_PAPIER;
                    }
                    scorLot.setEtat(newEtat);
                    scorLot.setTsEtat(currentTimestamp);
                    // Ajout des données de rejet sur les dossiers contenus dans le "lot"
                    ++nbAnomalie;
                    String strTmp = null;
                    int indexOfLastSlash;
                    // substring keeps the '/' itself: a subject "x/y/1234" gives "/1234". When
                    // there is no '/', strTmp stays null and the diagnostic shows "null" inside
                    // the brackets.
                    if ((indexOfLastSlash = fichierRejet.getScorMsgRetour().getSubject().lastIndexOf('/')) != -1) {
                        // Récupère la fin du "sujet" du message retour à partir du dernier '/'
                        strTmp = fichierRejet.getScorMsgRetour().getSubject().substring(indexOfLastSlash);
                    }
                    // The content bytes are decoded with the platform default charset.
                    String contenu = new String(this.contenuFichierRepository.findById(fichierRejet.getCleScorFichierRetour()).getContenu());
                    // Différencie s'il s'agit d'un rejet SMTP ou d'un rejet fichier SEH
                    if (ScorFichierRejetSmtp.class.isAssignableFrom(Hibernate.getClass(fichierRejet))) {
                        strTmp = String.format(smtpRejetFormat, strTmp, contenu);
                    } else {
                        strTmp = String.format(fichierRejetFormat, strTmp, contenu);
                    }
                    for (ScorDossier scorDossier : scorLot.getListeScorDossier()) {
                        scorDossier.setEtat(newDossierEtat);
                        scorDossier.setTsEtat(currentTimestamp);
                        scorDossier.setNbAnomalie(nbAnomalie);
                        scorDossier.setDiagnostic(strTmp);
                    }
                }
            } else {
                logger.warn("Reçu un rejet SMTP SCOR 1070 (Message en doublon) correspondant au message : {} [cleMsgAller = {} / cleMsgRetour = {}]", msgAller.getSubject(), msgAller.getCleScorMsgAller(), msgRetour.getCleScorMsgRetour());
            }
        }
        // Le rejet et le "message retour" sont marqués comme traités
        fichierRejet.setEtat(EtatFichierRetour.TRAITE);
        fichierRejet.setTsEtat(currentTimestamp);
        msgRetour.setEtat(EtatMsgRetour.TRAITE);
        msgRetour.setTsEtat(currentTimestamp);
    }

    private void applyArP(ScorFichierArP fichierArP) {
        ScorMsgRetour msgRetour;
        List<ScorMsgAller> listeMsgAllerConcerne;
        Timestamp currentTimestamp = new Timestamp(System.currentTimeMillis());
        if ((msgRetour = fichierArP.getScorMsgRetour()).getInReplyTo() != null && !msgRetour.getInReplyTo().trim().isEmpty()
                && !(listeMsgAllerConcerne = msgAllerRepository.findBySubject(msgRetour.getInReplyTo())).isEmpty()) {
            // Seul le premier "message aller" correspondant au champ InReplyTo est pris en compte
            ScorMsgAller msgAller = listeMsgAllerConcerne.get(0);
            // Ajout de la clé du "message Aller" concerné par la réponse dans le "message Retour"
            msgRetour.setCleScorMsgAller(msgAller.getCleScorMsgAller());
            // Vérifie que l'ARP est bien lié à un message aller à l'état "Expédié" ou "Acheminé"
            if ((msgAller.getEtat() == EtatMsgAller.EXPEDIE || msgAller.getEtat() == EtatMsgAller.ACHEMINE)) {
                // A message that is already ACHEMINE keeps its timestamp, but its lot is still
                // moved to a waiting state below.
                if (EtatMsgAller.EXPEDIE.equals(msgAller.getEtat())) {
                    // Mise à jour de l'état du message aller de "Expédié" à "Acheminé"
                    msgAller.setEtat(EtatMsgAller.ACHEMINE);
                    msgAller.setTsEtat(currentTimestamp);
                }
                ScorLot scorLot;
                // Mise à jour de l'état du "lot" correspondant au "message aller" par lequel l'ARP a été envoyé
                if ((scorLot = msgAller.getScorLot()).getEtat() == EtatScorLot.EMIS || scorLot.getEtat() == EtatScorLot.RETRANSMIS) {
                    // Si le lot est à l'état "Émis", l'état passe à "Émis en attente" sinon à l'état "Ré-émis en attente"
                    scorLot.setEtat((scorLot.getEtat() == EtatScorLot.EMIS) ? EtatScorLot.EMIS_ATTENTE : EtatScorLot.REEMIS_ATTENTE);
                    scorLot.setTsEtat(currentTimestamp);
                    // Ajout de l'AR Provisoire sur chacun des dossier contenus dans le lot Aller
                    for (ScorDossier scorDossier : scorLot.getListeScorDossier()) {
                        // Si le dossier est à l'état "Émis", l'état passe à "Émis en attente" sinon à l'état "Ré-émis en attente"
                        scorDossier.setEtat((scorDossier.getEtat() == EtatScorDossier.EMIS) ? EtatScorDossier.EMIS_ATTENTE : EtatScorDossier.REEMIS_ATTENTE);
                        scorDossier.setTsEtat(currentTimestamp);
                        scorDossier.setDiagnostic(arpDiagnostic);
                    }
                }
            }
        }
        // As with rejets, the AR_P is marked processed even when it matches no outgoing message or
        // the message is in another state.
        fichierArP.setEtat(EtatFichierRetour.TRAITE);
        fichierArP.setTsEtat(currentTimestamp);
        msgRetour.setEtat(EtatMsgRetour.TRAITE);
        msgRetour.setTsEtat(currentTimestamp);
    }

}
