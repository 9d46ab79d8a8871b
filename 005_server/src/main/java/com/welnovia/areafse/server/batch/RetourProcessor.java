package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.enums.EtatDsn;
import com.welnovia.areafse.commons.enums.EtatFichier;
import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatLot;
import com.welnovia.areafse.commons.enums.EtatMsgAller;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.server.dao2.MsgAllerDao;
import com.welnovia.areafse.server.dao.retour.DsnDao;
import com.welnovia.areafse.server.dao.retour.FichierRetourDao;
import com.welnovia.areafse.server.entity.Dsn;
import com.welnovia.areafse.server.entity.Fichier;
import com.welnovia.areafse.server.entity.FichierArP;
import com.welnovia.areafse.server.entity.FichierRejet;
import com.welnovia.areafse.server.entity.Fse;
import com.welnovia.areafse.server.entity.Lot;
import com.welnovia.areafse.server.entity.LotFse;
import com.welnovia.areafse.server.entity.MsgAller;
import com.welnovia.areafse.server.entity.MsgRetour;

import java.sql.Timestamp;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"SpringJavaAutowiredMembersInspection", "SpringJavaInjectionPointsAutowiringInspection", "SpringJavaInjectionPointsAutowiringWarningsInspection"})
public final class RetourProcessor {

    private final static String MSG_PAPIER_DSN = "Le lot de FSE correspondant fait l'objet d'un traitement papier suite à la réception d'un avis de non remise (DSN)";
    private final static String MSG_PAPIER_REJET = "Le lot de FSE correspondant fait l'objet d'un traitement papier suite à la réception d'un rejet technique";

    @Inject
    private DsnDao dsnDao;

    @Inject
    private FichierRetourDao fichierRetourDao;

    @Inject
    private MsgAllerDao msgAllerDao;

    @Inject
    private ScorLotBuilder lotPapierService;

    @SuppressWarnings("UnusedDeclaration")
    private static Logger log = LoggerFactory.getLogger(RetourProcessor.class.getName());

    public RetourProcessor() {
        super();
    }

    // Builds the DAOs and the lot service on the given EntityManager for use outside injection.
    // The no-argument constructor relies on field injection instead.
    public RetourProcessor(EntityManager entityManager) {
        dsnDao = new DsnDao(entityManager);
        fichierRetourDao = new FichierRetourDao(entityManager);
        msgAllerDao = new MsgAllerDao(entityManager);
        lotPapierService = new ScorLotBuilder(entityManager);
    }

    public final void processDsnList(String nomClient, int nbAvis) {
        List<Dsn> dsnNouveauList = dsnDao.findNouveauByNumEmet(nomClient);
        for (Dsn dsn : dsnNouveauList) {
            // Le seuil d'émissions est fixé à 2, quel que soit nbAvis
            processDsn(dsn, 2);
        }
    }

    public final void processRejetList(String nomClient, int nbRejet) {
        List<FichierRejet> rejetNouveauList = fichierRetourDao.findNouveauxRejetByNumEmet(nomClient);
        for (FichierRejet rejet : rejetNouveauList) {
            // Le seuil d'émissions est fixé à 2, quel que soit nbRejet
            processRejet(rejet, 2);
        }
    }

    public final void processArList(String nomClient) {
        List<FichierArP> arPNouveauList = fichierRetourDao.findNouveauxArPByNumEmet(nomClient);
        for (FichierArP ar : arPNouveauList) {
            processAr(ar);
        }
    }

    // Handles a DSN by linking it through its ENVID to a MsgAller, then setting the MsgAller, its
    // file, the lots and the FSEs to the DSN states. Unlike a reject, the DSN itself ends as
    // RAPPROCHE or NON_RAPPROCHE, never TRAITE.
    private void processDsn(Dsn dsn, int nbAvis) {
        Timestamp now = new Timestamp(System.currentTimeMillis());

        // On fait le rapprochement avec le message aller.
        if (dsn.getOriginalEnvid() == null || dsn.getOriginalEnvid().trim().isEmpty()) {
            dsn.setEtat(EtatDsn.NON_RAPPROCHE);
            dsn.setTsEtat(now);
            return;
        }

        // On cherche le message aller en retrouvant son ENVID
        List<MsgAller> msgAllerList = msgAllerDao.findBySubject(dsn.getOriginalEnvid());
        //    Rien de trouvé, on en reste là
        if (msgAllerList.isEmpty()) {
            dsn.setEtat(EtatDsn.NON_RAPPROCHE);
            dsn.setTsEtat(now);
            return;
        }

        // When several MsgAller share the subject, only the first one returned is linked. The rest
        // are ignored.
        MsgAller msgAller = msgAllerList.get(0);
        dsn.setEtat(EtatDsn.RAPPROCHE);
        dsn.setTsEtat(now);
        dsn.setCleMsgAller(msgAller.getCleMsgAller());

        // Si rapproché, tout est mis en DSN
        msgAller.setEtat(EtatMsgAller.DSN);
        msgAller.setTsEtat(now);

        Fichier fichier = msgAller.getFichier();
        fichier.setEtat(EtatFichier.DSN);
        fichier.setTsEtat(now);

        for (Lot lot : fichier.getListeLot()) {

            boolean first = true;
            boolean renvoyerLot = false;

            for (Fse fse : lot.getListeFse()) {

                if (first) {
                    first = false;

                    // Ceci défini si le lot et ses FSEs seront automatiquement renvoyés.
                    //    Si vraie, on mettra ensuite TOUTES les FSEs à RENVOYER_LOT, tout comme le lot.
                    if (fse.getNbEmission() < nbAvis) {
                        renvoyerLot = true;
                        lot.setEtat(EtatLot.RENVOYER_LOT_AUTO_DSN);
                        lot.setTsEtat(now);
                    } else {
                        renvoyerLot = false;
                        lot.setEtat(EtatLot.DSN);
                        lot.setTsEtat(now);
                        //
                        // Un lot de FSE est forcé en traitement papier
                        //
                        if (LotFse.class.isAssignableFrom(Hibernate.getClass(lot))) {
                            lotPapierService.markForManualPaperProcessing(ScorLotBuilder.lotFse(lot), MSG_PAPIER_DSN);
                        }
                    }
                }

                if (renvoyerLot) {
                    fse.setEtat(EtatFse.RENVOYER_LOT);
                    fse.setTsEtat(now);
                } else {
                    fse.setEtat(EtatFse.MANUEL_OBLIGATOIRE);
                    fse.setTsEtat(now);
                }
            }
        }
    }

    /**
     *
     * @param rejet le rejet
     * @param nbRejet le nombre d'émissions à partir duquel le lot n'est plus renvoyé
     */
    private void processRejet(FichierRejet rejet, int nbRejet) {

        Timestamp now = new Timestamp(System.currentTimeMillis());

        // On fait le rapprochement avec le message aller.
        MsgRetour msgRetour = rejet.getMsgRetour();
        // A reject with no In-Reply-To cannot be matched. It and its message are closed as TRAITE,
        // so they are not fetched again as new.
        if (msgRetour.getInReplyTo() == null || msgRetour.getInReplyTo().trim().isEmpty()) {
            // le rejet est déclaré comme traité mais on ne fait rien de plus
            rejet.setEtat(EtatFichierRetour.TRAITE);
            rejet.setTsEtat(now);

            // le msg est déclaré comme traité mais on ne fait rien de plus
            msgRetour.setEtat(EtatMsgRetour.TRAITE);
            msgRetour.setTsEtat(now);
            return;
        }

        // On cherche le message aller correspondant au In-Reply-To
        List<MsgAller> msgAllerList = msgAllerDao.findBySubject(msgRetour.getInReplyTo());
        //    Rien de trouvé, on en reste là
        if (msgAllerList.isEmpty()) {
            // le rejet est déclaré comme traité mais on ne fait rien de plus
            rejet.setEtat(EtatFichierRetour.TRAITE);
            rejet.setTsEtat(now);

            // le msg est déclaré comme traité mais on ne fait rien de plus
            msgRetour.setEtat(EtatMsgRetour.TRAITE);
            msgRetour.setTsEtat(now);
            return;
        }

        MsgAller msgAller = msgAllerList.get(0);
        msgRetour.setCleMsgAller(msgAller.getCleMsgAller());

        // Si le rapport est un rejet du fichier (4010 ou 4015)
        //    alors il n'y a pas de reprise
        if ((msgRetour.getContentDesc() == ContentDescription.REJET_CHIFFREMENT &&
             msgRetour.getSubject().trim().endsWith("4010")) ||
            (msgRetour.getContentDesc() == ContentDescription.REJET_FICHIER &&
             msgRetour.getSubject().trim().endsWith("4015"))) {

            // le rejet est déclaré comme traité mais on ne fait rien de plus
            rejet.setEtat(EtatFichierRetour.TRAITE);
            rejet.setTsEtat(now);

            // le msg est déclaré comme traité mais on ne fait rien de plus
            msgRetour.setEtat(EtatMsgRetour.TRAITE);
            msgRetour.setTsEtat(now);
            return;
        }

        // Si rapproché, le rejet concerne tout le fichier. Tout le fichier est donc rejeté.
        //    En parallèle, le rejeu automatique est appliqué

        // On le marque le msgAller comme rejete
        msgAller.setEtat(EtatMsgAller.REJETE);
        msgAller.setTsEtat(now);

        Fichier fichier = msgAller.getFichier();
        fichier.setEtat(EtatFichier.REJETE);
        fichier.setTsEtat(now);

        // Code motif : partie du sujet après le dernier '/'
        String cdMotif = null;
        // The reason code is the part of the subject after the last '/'. For example "x/y/3021"
        // gives "3021", and a subject with no '/' leaves cdMotif null, which takes the non-"3"
        // branches. A subject ending in '/' gives an empty string, which also fails
        // startsWith("3").
        int rejetPosition = msgRetour.getSubject().lastIndexOf("/");
        if (rejetPosition != -1) {
            cdMotif = msgRetour.getSubject().substring(rejetPosition + 1);
        }

        // tous les lots du fichier sont traités
        for (Lot lot : fichier.getListeLot()) {

            boolean first = true;
            boolean renvoyerLot = false;

            for (Fse fse : lot.getListeFse()) {

                if (first) {
                    first = false;

                    // Ceci défini si le lot et ses FSEs seront automatiquement renvoyés.
                    //    Si vraie, on mettra ensuite TOUTES les FSEs à RENVOYER_LOT, tout comme le lot.
                    if (fse.getNbEmission() < nbRejet) {
                        renvoyerLot = true;
                        // A reason code starting with "3" still counts as a resend case for the
                        // threshold, but the lot goes to REJETE instead of
                        // RENVOYER_LOT_AUTO_REJET. The FSEs below follow the same split and become
                        // REJETE_A_TRAITER.
                        if (cdMotif != null && cdMotif.startsWith("3")) {
                            lot.setEtat(EtatLot.REJETE);
                        } else {
                            lot.setEtat(EtatLot.RENVOYER_LOT_AUTO_REJET);
                        }
                        lot.setTsEtat(now);
                    } else {
                        renvoyerLot = false;
                        lot.setEtat(EtatLot.REJETE);
                        lot.setTsEtat(now);
                        //
                        // Un lot de FSE est forcé en traitement papier
                        //
                        if (LotFse.class.isAssignableFrom(Hibernate.getClass(lot))) {
                            lotPapierService.markForManualPaperProcessing(ScorLotBuilder.lotFse(lot), MSG_PAPIER_REJET);
                        }
                    }
                }

                if (renvoyerLot) {
                    if (cdMotif != null && cdMotif.startsWith("3")) {
                        fse.setEtat(EtatFse.REJETE_A_TRAITER);
                    } else {
                        fse.setEtat(EtatFse.RENVOYER_LOT);
                    }
                    fse.setTsEtat(now);
                } else {
                    fse.setEtat(EtatFse.MANUEL_OBLIGATOIRE);
                    fse.setTsEtat(now);
                }
            }
        }

        // A la fin, on marque le fichier de rejet comme traité.
        rejet.setEtat(EtatFichierRetour.TRAITE);
        rejet.setTsEtat(now);

        // On marque le msgRetour comme traité et on quitte.
        msgRetour.setEtat(EtatMsgRetour.TRAITE);
        msgRetour.setTsEtat(now);
    }

    // Handles a provisional AR by moving a matched, still-sent message to ACHEMINE and its
    // eligible lots and FSEs to AR_PROVISOIRE. The AR and its message always end as TRAITE.
    private void processAr(FichierArP arP) {

        Timestamp now = new Timestamp(System.currentTimeMillis());

        // On fait le rapprochement avec le message aller
        MsgRetour msgRetour = arP.getMsgRetour();
        // A provisional AR with no In-Reply-To is closed as TRAITE without touching any MsgAller.
        if (msgRetour.getInReplyTo() == null || msgRetour.getInReplyTo().trim().isEmpty()) {

            // le ar est dans tous les cas déclaré comme traité
            arP.setEtat(EtatFichierRetour.TRAITE);
            arP.setTsEtat(now);

            // on ne fait plus rien, donc ce MessageRetour est juste déclaré traité
            msgRetour.setEtat(EtatMsgRetour.TRAITE);
            msgRetour.setTsEtat(now);
            return;
        }

        // On cherche le message aller correspondant au In-Reply-To
        List<MsgAller> msgAllerList = msgAllerDao.findBySubject(msgRetour.getInReplyTo());

        //
        //    Rien de trouvé, on en reste là
        //
        if (msgAllerList.isEmpty()) {
            // le ar est dans tous les cas déclaré comme traité
            arP.setEtat(EtatFichierRetour.TRAITE);
            arP.setTsEtat(now);

            // le MessageRetour est dans tous les cas déclaré comme traité
            msgRetour.setEtat(EtatMsgRetour.TRAITE);
            msgRetour.setTsEtat(now);
            return;
        }

        MsgAller msgAller = msgAllerList.get(0);
        msgRetour.setCleMsgAller(msgAller.getCleMsgAller());

        //
        // Si le msgAller n'est pas en EXPEDIE ou ACHEMINE,
        // on ne fait rien.
        //
        if (!EtatMsgAller.EXPEDIE.equals(msgAller.getEtat()) &&
            !EtatMsgAller.ACHEMINE.equals(msgAller.getEtat())) {

            // le ar est dans tous les cas déclaré comme traité
            arP.setEtat(EtatFichierRetour.TRAITE);
            arP.setTsEtat(now);

            // on ne fait plus rien, donc ce MessageRetour est juste déclaré traité
            msgRetour.setEtat(EtatMsgRetour.TRAITE);
            msgRetour.setTsEtat(now);
            return;
        }

        // Si rapproché, tout est mis acheminé...

        if (EtatMsgAller.EXPEDIE.equals(msgAller.getEtat())) {
            msgAller.setEtat(EtatMsgAller.ACHEMINE);
            msgAller.setTsEtat(now);
        }

        Fichier fichier = msgAller.getFichier();

        //
        // Sur le fichier
        //
        if (EtatFichier.EXPEDIE.equals(fichier.getEtat())) {
            fichier.setEtat(EtatFichier.ACHEMINE);
            fichier.setTsEtat(now);
        }

        // On fait la même chose pour tous les lots/FSE du fichier
        for (Lot lot : fichier.getListeLot()) {

            // Lots outside EXPEDIE or ACHEMINE, for example already rejected or resent, keep their
            // state and their FSEs.
            if (!EtatLot.EXPEDIE.equals(lot.getEtat()) &&
                !EtatLot.ACHEMINE.equals(lot.getEtat())) {

                // On continue si le lot n'est pas dans les bons status
                continue;
            }

            boolean first = true;
            for (Fse fse : lot.getListeFse()) {
                if (first) {
                    first = false;
                    //
                    // Sauf pour un lot de FSE en mode dégradé,
                    // on MAJ aussi la liste des FSE et son lot.
                    //
                    if (LotFse.class.isAssignableFrom(Hibernate.getClass(lot))) {
                        // In a LotFse whose first FSE was secured in DEGRADE mode, breaking here
                        // leaves the lot and every one of its FSEs untouched, since the lot state
                        // is only set after this check. Only the first FSE's mode is consulted for
                        // the whole lot.
                        if (ModeSecurisation.DEGRADE.equals(fse.getFacture().getModeSec())) {

                            // On casse la boucle (et donc le lot) si on est en DEGRADE
                            //
                            break;
                        }
                    }
                    lot.setEtat(EtatLot.AR_PROVISOIRE);
                    lot.setTsEtat(now);
                }
                //
                // On passe les FSEs en AR_PROVISOIRE
                //
                fse.setEtat(EtatFse.AR_PROVISOIRE);
                fse.setTsEtat(now);
            }
        }

        // Le fichier est maintenant déclaré comme traité
        arP.setEtat(EtatFichierRetour.TRAITE);
        arP.setTsEtat(now);
        // Et le MessageRetour est maintenant déclaré comme traité
        msgRetour.setEtat(EtatMsgRetour.TRAITE);
        msgRetour.setTsEtat(now);
    }
}
