package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.teletransmission.retour.ArlDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArlDto;
import com.welnovia.areafse.commons.enums.EtatArl;
import com.welnovia.areafse.commons.enums.EtatFichier;
import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatLot;
import com.welnovia.areafse.commons.enums.EtatMsgAller;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.exception.TeletransmissionImpossibleException;
import com.welnovia.areafse.server.dao2.LotDao;
import com.welnovia.areafse.server.dao2.MsgAllerDao;
import com.welnovia.areafse.server.dao.retour.ArlDao;
import com.welnovia.areafse.server.dao.retour.FichierRetourContenuDao;
import com.welnovia.areafse.server.dao.retour.FichierRetourDao;
import com.welnovia.areafse.server.entity.Arl;
import com.welnovia.areafse.server.entity.Fichier;
import com.welnovia.areafse.server.entity.FichierArl;
import com.welnovia.areafse.server.entity.Fse;
import com.welnovia.areafse.server.entity.Lot;
import com.welnovia.areafse.server.entity.LotFse;
import com.welnovia.areafse.server.entity.MsgAller;
import com.welnovia.areafse.server.entity.MsgRetour;
import com.welnovia.areafse.server.mapper.ArlMapper;
import com.welnovia.areafse.server.mapper.FichierRetourMapper2;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Traitement des ARLs et verification d'absence d'ARL.
 */
public final class ArlProcessor {
    /**
     * Journaliseur Slf4j.
     */
    private static final Logger LOG
            = LoggerFactory.getLogger(ArlProcessor.class.getName());
    /**
     * Message a donner pour une archivage de lot en absence d'ARL.
     */
    private static final String MESSAGE_ABSENCE_48H = "Le lot de FSE  fait "
            + "l'objet d'un traitement papier suite à une absence d'ARL "
            + "après 48h";
    /**
     * Message a donner pour une archivage de lot en absence d'ARL suite à
     * un AR_P.
     */
    private static final String MESSAGE_ABSENCE_15J_AR_P = "Le lot de"
             + " FSE  fait l'objet d'un traitement papier suite à une "
             + "absence d'ARL 15 jour après réception d'un accusé de "
             + "réception provisoire (AR_P)";
    /**
     * Message a donner pour une archivage de lot en réception d'un ARL negatif.
     */
    private static final String MESSAGE_ARL_NEGATIF = "Le lot de FSE  fait "
            + "l'objet d'un traitement papier suite à un ARL négatif";

    /**
     * DAO d'accès aux ARLs.
     */
    @Inject
    private ArlDao arlDao;
    
    /**
     * DAO d'acces aux FichierArl.
     */
    @Inject
    private FichierRetourDao fichierArlDao;
    
    /**
     * DAO d'accès aux contenus des fichiers retours.
     */
    @Inject
    private FichierRetourContenuDao fichierRetourDao;

    /**
     * DAO d'accès aux lots.
     */
    @Inject
    private LotDao lotDao;

    /**
     * DAO d'accès aux messages d'aller.
     */
    @Inject
    private MsgAllerDao msgAllerDao;

    /**
     * Service de génération des lots papiers.
     */
    @Inject
    private ScorLotBuilder paperTreatmentService;

    /**
     * Classe déléguée à la génération de DTO ARL à partir des
     * entités métier appropriées et vice-versa.
     */
    @Inject
    private ArlMapper arlFactory;

    /**
     * Classe déléguée à la génération de DTO ArlFile à partir des
     * entités métier FichierArl.
     */
    @Inject
    private FichierRetourMapper2 fichierArlMapper;

    /**
     * Constructeur d'ArlProcessor non-CDI.
     *
     * @param em L'entity manager utilisé pour accéder à la bd.
     */
    public ArlProcessor(final EntityManager em) {
        // Without a container nothing is injected, so every DAO and helper is built here on the
        // same entity manager.
        this.arlDao = new ArlDao(em);
        this.fichierArlDao = new FichierRetourDao(em);
        this.fichierRetourDao = new FichierRetourContenuDao(em);
        this.lotDao = new LotDao(em);
        this.msgAllerDao = new MsgAllerDao(em);
        this.paperTreatmentService = new ScorLotBuilder(em);
        this.arlFactory = new ArlMapper();
        this.fichierArlMapper = new FichierRetourMapper2();
    }

    /**
     * Constructeur vide pour injection CDI.
     */
    public ArlProcessor() {
        // This constructor is empty for CDI injections
    }

    /**
     * Recherche du FichierArl nouveau d'un emetteur.
     *
     * @param numEmet Numero de l'emetteur.
     * @return Le DTO du FichierArl, ou null s'il n'y en a pas.
     */
    public FichierArlDto getFichierArlDto(final String numEmet) {
        FichierArlDto result = null;
        FichierArl p = fichierArlDao.findNouveauArlByNumEmet(numEmet);
        if (p != null) {
            // Charger le contenu du fichier retour
            result = (FichierArlDto) FichierRetourMapper2.toRetourDto(p,
                fichierRetourDao.findByCle(p.getCleFichierRetour().intValue()));
        }
        return result;
    }

    /**
     * Rapprochement des ARLs des lots issus d'un meme FichierArl.
     *
     * Met a jour les lots et leurs FSEs selon l'ARL recu,
     * et marque le FichierArl lui-meme comme traite.
     * Le message de retour (ARLs) est marque egalement comme traite.
     *
     * @param numEmet Numero de l'emetteur pour lequel sont recus les ARLs.
     * @param fichierArlCle Cle du FichierArl.
     * @param arls Liste d'ArlDto a traiter pour ce FichierArl.
     * @param connexionId Non utilise.
     */
    public void receiveArls(final String numEmet, final int fichierArlCle, 
            final List<ArlDto> arls, final int connexionId) {
        // One timestamp is shared by all message, file and retour state changes, so they record
        // the same instant; each ARL still takes its own time below.
        Timestamp now = new Timestamp(System.currentTimeMillis());

        // Recuperation de l'element parent
        FichierArl fichierArl = fichierArlDao.findArlByCle(fichierArlCle);
        // Verifier si le FichierArl a de commune mesure avec l'element
        // recu. (notamment l'etat "NOUVEAU")
        if (fichierArl == null) {
            LOG.warn("Le FichierArl (cle={}) est introuvable",
                fichierArlCle);
            throw new TeletransmissionImpossibleException("Le FichierArl"
                + " (cle=" + fichierArlCle + ") est introuvable");
        } else if (!numEmet.equals(fichierArl.getNumEmetFicAller())) {
            LOG.warn("Le FichierArl (cle={}) ne concerne pas l'émetteur {}",
                fichierArlCle, numEmet);
            throw new TeletransmissionImpossibleException("Le FichierArl"
                + " (cle=" + fichierArlCle + ") ne concerne pas l'émetteur "
                + numEmet);
        } else if (!EtatFichierRetour.NOUVEAU.equals(fichierArl.getEtat())) {
            LOG.warn("Le FichierArl (cle={}) n'est pas en attente "
                + "d'émission (etat={})", fichierArlCle, fichierArl.getEtat());
            throw new TeletransmissionImpossibleException("Le FichierArl"
                + " (cle=" + fichierArlCle + ") n'est pas en attente "
                + "d'émission (etat=" + fichierArl.getEtat() + ")");
        }

        // Lier l'ARL à son MsgAller si possible
        MsgRetour msgRetour = fichierArl.getMsgRetour();
        // An empty or blank In-Reply-To leaves the retour unlinked; processing of the ARLs
        // continues anyway.
        if ((msgRetour.getInReplyTo() != null)
                && !msgRetour.getInReplyTo().trim().isEmpty()) {
            List<MsgAller> msgAllers
                = msgAllerDao.findBySubject(msgRetour.getInReplyTo());
            if (!msgAllers.isEmpty()) {
                // On prend le premier
                MsgAller msgAller = msgAllers.get(0);
                msgRetour.setCleMsgAller(msgAller.getCleMsgAller());
                // Passage 'EXPEDIE' à 'ACHEMINE' si le msg n'a pas encore
                // été passé à ACHEMINE.
                if (EtatMsgAller.EXPEDIE.equals(msgAller.getEtat())) {
                    msgAller.setEtat(EtatMsgAller.ACHEMINE);
                    msgAller.setTsEtat(now);
                }
                // Modifier de même l'état du fichier aller s'il n'est pas
                // à jour
                Fichier fichierAller = msgAller.getFichier();
                if (EtatFichier.EXPEDIE.equals(fichierAller.getEtat())) {
                    fichierAller.setEtat(EtatFichier.ACHEMINE);
                    fichierAller.setTsEtat(now);
                }
            }
        }

        // The list may be null on a newly loaded entity; it is created so each ARL can be added to
        // the file's side of the relation.
        if (fichierArl.getListeArl() == null) {
            fichierArl.setListeArl(new LinkedList<>());
        }
        // Mettre chaque lot à jour
        for (Iterator<ArlDto> j = arls.iterator(); j.hasNext();) {
            final ArlDto dto = j.next();
            final Arl arl = new Arl();
            arl.setRefArl(dto.getRefARL());
            arl.setDateArl(dto.getDateARL());
            arl.setTypeEmetLot(dto.getTypeEmetLot());
            arl.setEmetLot(dto.getEmetLot());
            arl.setDestLot(dto.getDestLot());
            arl.setRefLot(dto.getRefLot());
            arl.setDateLot(dto.getDateLot());
            arl.setTypeCodeTraitement(dto.getTypeCodeTraitement());
            arl.setCodeTraitement(dto.getCodeTraitement());
            arl.setLibelleTraitement(dto.getLibTraitement());
            arl.setEtat(EtatArl.NOUVEAU);
            arl.setTsEtat(new Timestamp(System.currentTimeMillis()));
            arl.setFichierArl(fichierArl);
            fichierArl.getListeArl().add(arl);
            // Rapprocher l'ARL de son Lot (2 émissions au plus)
            matchArl(arl, 2);
            // The ARL is persisted after matching so it is stored with its RAPPROCHE or
            // NON_RAPPROCHE state and its lot.
            arlDao.persist(arl);
        }
        // Dernier traitement : MsgRetour/Fichier ARL marqués comme traités
        fichierArl.setEtat(EtatFichierRetour.TRAITE);
        fichierArl.setTsEtat(now);
        msgRetour.setEtat(EtatMsgRetour.TRAITE);
        msgRetour.setTsEtat(now);
    }

    /**
     * Recevoir un ARL et le rapprocher de son lot.
     *
     * @param arl ARL à rapprocher.
     * @param connexionId Nombre d'émissions à partir duquel une FSE passe
     * en traitement manuel obligatoire.
     */
    private void matchArl(final Arl arl, final int connexionId) {
        Timestamp now = new Timestamp(System.currentTimeMillis());
        // On cherche le Lot associé à l'ARL
        List<Lot> listeLots = lotDao.findByArl(arl);
        if (listeLots.isEmpty()) {
            // Le lot associé n'a pas été trouvé
            arl.setEtat(EtatArl.NON_RAPPROCHE);
            arl.setTsEtat(now);
        } else {
            // When several lots match, only the first is linked.
            Lot lot = listeLots.get(0);
            if (lot.getListeArl() == null) {
                lot.setListeArl(new LinkedList<Arl>());
            }
            lot.getListeArl().add(arl);
            // Rapprocher Arl et Lot
            arl.setLot(lot);
            arl.setEtat(EtatArl.RAPPROCHE);
            arl.setTsEtat(now);
            // An empty processing code means a positive ARL and a non-empty code a negative one; a
            // null code throws NullPointerException.
            if (arl.getCodeTraitement().isEmpty()) {
                // Statut 'ARL_POSITIF' pour les LOT ARL positif
                // - EXPEDIE
                // - ACHEMINE
                // - AR_PROVISOIRE
                if (EtatLot.EXPEDIE.equals(lot.getEtat())
                        || EtatLot.ACHEMINE.equals(lot.getEtat())
                        || EtatLot.AR_PROVISOIRE.equals(lot.getEtat())) {
                    lot.setEtat(EtatLot.ARL_POSITIF);
                    lot.setTsEtat(now);
                }
                // Les FSEs du Lot ARL positif
                Iterator<Fse> itFse = lot.getListeFse().iterator();
                while (itFse.hasNext()) {
                    Fse fse = itFse.next();
                    // - EXPEDIE
                    // - ACHEMINE
                    // - AR_PROVISOIRE
                    if (EtatFse.EXPEDIE.equals(fse.getEtat())
                            || EtatFse.ACHEMINE.equals(fse.getEtat())
                            || EtatFse.AR_PROVISOIRE.equals(fse.getEtat())) {
                        fse.setEtat(EtatFse.ARL_POSITIF);
                        fse.setTsEtat(now);
                    }
                }
                // Cas des lots de FSE
                if ((LotFse.class).isAssignableFrom(Hibernate.
                        getClass(lot))) {
                    paperTreatmentService.deleteArchivedLots(ScorLotBuilder.lotFse(lot));
                }
            } else {
                // Any non-empty code marks the whole lot ARL_NEGATIF, whatever the previous lot
                // state was.
                lot.setEtat(EtatLot.ARL_NEGATIF);
                lot.setTsEtat(now);
                // Cas spécifique des codes traitements se référant
                // à une des FSEs eu sein du Lot et non pas au Lot 
                // lui-même.
                // Les cas possibles :
            	if ("1002".equals(arl.getCodeTraitement())
                        || "2004".equals(arl.getCodeTraitement())
                        || "2006".equals(arl.getCodeTraitement())
                        || "2007".equals(arl.getCodeTraitement())
                        || "2500".equals(arl.getCodeTraitement())
                        || "2501".equals(arl.getCodeTraitement())
                        || "2503".equals(arl.getCodeTraitement())
                        || "2504".equals(arl.getCodeTraitement())
                        || "3002".equals(arl.getCodeTraitement())) {
                    
                    // For these codes the first 9 characters of the label are compared to each
                    // FSE's invoice number; a label under 9 characters throws
                    // StringIndexOutOfBoundsException.
                    String exppedPayeeNumFact = arl.getLibelleTraitement().
                            substring(0, 9);
                    boolean reemissionPossible = false;
                    Iterator<Fse> it = lot.getListeFse().iterator();
                    while (it.hasNext()) {
                        Fse fse = it.next();

                        // The invoice named in the label goes to ERREUR and is never counted as
                        // re-sendable.
                        if (exppedPayeeNumFact.equals(fse.getFacture().
                                getNumFacture())) {
                            fse.setEtat(EtatFse.ERREUR);
                            fse.setTsEtat(now);
                        } else if (fse.getNbEmission().intValue() >= 
                        		connexionId) {
                            // Statut 'MANUEL_OBLIGATOIRE' pour les FSEs du LOT
                            // ARL négatif / DST cas spécifiques
                            // - FSE dont nbEmission >= 2
                            fse.setEtat(EtatFse.MANUEL_OBLIGATOIRE);
                            fse.setTsEtat(now);
                        } else {
                            // Statut 'ARL_NEGATIF_A_TRAITER' pour les FSEs du 
                            // LOT ARL
                            // négatif / Flux FSE
                            fse.setEtat(EtatFse.ARL_NEGATIF_A_TRAITER);
                            fse.setTsEtat(now);
                            // One FSE still under the emission limit is enough to keep re-emission
                            // possible and avoid paper processing of the lot.
                            reemissionPossible = true;
                        }
                    }
                    // Paper processing only applies to FSE lots; other lot types are left in
                    // ARL_NEGATIF with their FSEs updated.
                    if (!reemissionPossible
                            && (LotFse.class).isAssignableFrom(Hibernate.
                            getClass(lot))) {
                        // Cas de réémission impossible
                        paperTreatmentService.markForManualPaperProcessing(
                                ScorLotBuilder.lotFse(lot), MESSAGE_ARL_NEGATIF);
                    }
                    LOG.info("Lot {} en date du {} pour {} : ARL Négatif "
                            + "(Réémission {}) => [{}] {}", lot.getRefLot(), 
                            lot.getDateLot(), lot.getIdFact(),
                            reemissionPossible ? "possible" : "impossible",
                            arl.getCodeTraitement(), 
                            arl.getLibelleTraitement());
                } else {
                    // Codes outside the list refer to the lot as a whole, so every FSE is judged
                    // only on its emission count.
                    boolean reemissionPossible = false;
                    Iterator<Fse> it = lot.getListeFse().iterator();
                    while (it.hasNext()) {
                        Fse fse = it.next();

                        if (fse.getNbEmission().intValue() >= connexionId) {
                            // Statut 'MANUEL_OBLIGATOIRE' pour les FSEs du LOT
                            // ARL négatif / DST cas spécifiques
                            // - FSE dont nbEmission >= 2
                            fse.setEtat(EtatFse.MANUEL_OBLIGATOIRE);
                            fse.setTsEtat(now);
                        } else {
                            // Statut 'ARL_NEGATIF_A_TRAITER' pour les FSEs du 
                            // LOT ARL
                            // négatif / Flux FSE
                            fse.setEtat(EtatFse.ARL_NEGATIF_A_TRAITER);
                            fse.setTsEtat(now);
                            reemissionPossible = true;
                        }
                    }
                    if (!reemissionPossible
                            && (LotFse.class).isAssignableFrom(Hibernate.
                            getClass(lot))) {
                        // Cas de réémission impossible
                        paperTreatmentService.markForManualPaperProcessing(ScorLotBuilder.lotFse(lot),
                            MESSAGE_ARL_NEGATIF);
                    }
                    LOG.info("Lot {} en date du {} pour {} : ARL Négatif "
                            + "(Réémission {}) => [{}] {}", lot.getRefLot(), 
                            lot.getDateLot(), lot.getIdFact(),
                            reemissionPossible ? "possible" : "impossible",
                            arl.getCodeTraitement(), arl.getLibelleTraitement());
                }
            }
        }
    }

    /**
     * Détecter les absences d'ARLs.
     *
     * Les lots expédiés ou acheminés de l'émetteur depuis plus de 2 jours
     * sont traités selon leur première FSE :
     *  - lot de FSE dégradées : acquitté ;
     *  - 2 émissions ou plus : traitement manuel obligatoire ;
     *  - sinon : lot à renvoyer.
     *
     * @param numEmet Numero de l'emetteur pour lequel sont recus les ARLs.
     * @param connexionId Non utilise.
     */
    public void processAbsenceArl(final String numEmet, final int connexionId) {
        Timestamp now = new Timestamp(System.currentTimeMillis());
        // The cutoff is two calendar days back from now; for example, a run at noon picks lots
        // sent or routed before noon two days earlier.
        GregorianCalendar d48bis = new GregorianCalendar();
        d48bis.add(Calendar.DAY_OF_MONTH, -2);
        List<Lot> lots = lotDao.findExpedieOuAcheminePour(
                numEmet, new Timestamp(d48bis.getTimeInMillis()));
        for (Iterator<Lot> i = lots.iterator(); i.hasNext();) {
            Lot lot = i.next();
            boolean acquiterLa = false;
            boolean relancerLa = false;
            boolean traiterManuellementLa = false;
            // The first FSE decides the outcome for the lot and every FSE in it; later FSEs only
            // copy that outcome.
            boolean premiereFSE = true;
            // Changement d'etat lot/FSE
            Iterator<Fse> j = lot.getListeFse().iterator();
            while (j.hasNext()) {
                Fse fse = j.next();
                if (premiereFSE) {
                    // Il suffit de regarder la première FSE
                    premiereFSE = false;
                    // Cas particulier des FSE dégradées : on les fait
                    //  - systématiquement ACQUITTE
                    //  - jamais MANUEL_OBLIGATOIRE
                    acquiterLa = LotFse.class.
                            isAssignableFrom(Hibernate.getClass(lot))
                            && ModeSecurisation.DEGRADE
                                    .equals(fse.getFacture().getModeSec());
                    if (acquiterLa) {
                        lot.setEtat(EtatLot.ACQUITTE);
                        lot.setTsEtat(now);
                        // Acknowledged degraded lots have their archived paper lots deleted, as
                        // for a positive ARL.
                        paperTreatmentService.deleteArchivedLots(ScorLotBuilder.lotFse(lot));
                    } else {
                        // On attend 2 émissions max avant le traitement
                        // manuel
                        if (fse.getNbEmission().intValue() >= 2) {
                            // La limite d'émission est atteinte
                            // Traitement manuel demandé
                            relancerLa = false;
                            traiterManuellementLa = true;
                            lot.setEtat(EtatLot.ABSENCE_ARL_MANUEL_OBLIGATOIRE);
                            lot.setTsEtat(now);
                            LOG.info("Lot {} en date du {} pour {} en absence "
                                    + "d'ARL : Traitement manuel obligatoire",
                                    lot.getRefLot(), lot.getDateLot(), numEmet);
                            if ((LotFse.class).
                                    isAssignableFrom(Hibernate.getClass(lot))) {
                                paperTreatmentService.markForManualPaperProcessing(
                                        ScorLotBuilder.lotFse(lot), MESSAGE_ABSENCE_48H);
                            }
                        } else {
                            relancerLa = true;
                            lot.setEtat(EtatLot.ABSENCE_ARL_RENVOYER_LOT);
                            lot.setTsEtat(now);
                            LOG.info("Lot {} en date du {} pour {} en absence "
                                    + "d'ARL : Retélétransmission automatique",
                                    lot.getRefLot(), lot.getDateLot(), numEmet);
                        }
                    }
                }
                // Quel traitement suivre ?
                if (acquiterLa) {
                    // Passer la FSE en état ACQUITTE
                    fse.setEtat(EtatFse.ACQUITTE);
                    fse.setTsEtat(now);
                } else if (relancerLa) {
                    // Passer la FSE en état RENVOYER_LOT
                    fse.setEtat(EtatFse.RENVOYER_LOT);
                    fse.setTsEtat(now);
                } else {
                    // With no FSE in the lot, none of the flags is evaluated and the lot keeps its
                    // state.
                    if (traiterManuellementLa) {
                        // Passer la FSE en état MANUEL_OBLIGATOIRE
                        fse.setEtat(EtatFse.MANUEL_OBLIGATOIRE);
                        fse.setTsEtat(now);
                    }
                }
            }
        }
    }

    /**
     * Détecter les timeout sur les "Accusés de Réception Provisoires".
     *
     * @param numEmet Numero de l'emetteur pour lequel sont recus les ARLs.
     */
    public void processProvisionalAckTimeout(final String numEmet) {
        Timestamp now = new Timestamp(System.currentTimeMillis());
        GregorianCalendar d15j = new GregorianCalendar();
        // The cutoff is 15 calendar days back; a lot whose provisional acknowledgement predates it
        // goes to manual processing without any emission check.
        d15j.add(Calendar.DAY_OF_MONTH, -15);
        List<Lot> lots = lotDao.findArpAvant(
                numEmet, new Timestamp(d15j.getTimeInMillis()));
        for (Iterator<Lot> i = lots.iterator(); i.hasNext();) {
            Lot lot = i.next();
            // Changement d'état lot/FSE
            lot.setEtat(EtatLot.ABSENCE_ARL_MANUEL_OBLIGATOIRE);
            lot.setTsEtat(now);
            LOG.info("Lot {} en date du {} pour {} "
                    + "en absence d'ARL suite à un AR_P : Traitement manuel "
                    + "obligatoire", lot.getRefLot(), lot.getDateLot(),
                    numEmet);
            Iterator<Fse> j = lot.getListeFse().iterator();
            while (j.hasNext()) {
                Fse fse = j.next();
                // Every FSE of the lot becomes MANUEL_OBLIGATOIRE whatever its current state.
                fse.setEtat(EtatFse.MANUEL_OBLIGATOIRE);
                fse.setTsEtat(now);
            }
            // Traitement papier...
            if ((LotFse.class).isAssignableFrom(Hibernate.getClass(lot))) {
                paperTreatmentService.markForManualPaperProcessing(
                        ScorLotBuilder.lotFse(lot), MESSAGE_ABSENCE_15J_AR_P);
            }
        }
    }
}
