package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.scor.ScorPjDto;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatScorDossier;
import com.welnovia.areafse.commons.enums.TypePieceSCOR;
import com.welnovia.areafse.commons.exception.AjoutPjImpossibleException;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.SuppressionPjImpossibleException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.dao.ReferenceGenerator;
import com.welnovia.areafse.server.dao2.FactureContenuDao;
import com.welnovia.areafse.server.dao2.FactureDao;
import com.welnovia.areafse.server.dao2.FseDao;
import com.welnovia.areafse.server.dao.scor.ScorDossierDao;
import com.welnovia.areafse.server.dao.scor.ScorPjContenuDao;
import com.welnovia.areafse.server.dao.scor.ScorPjDao;
import com.welnovia.areafse.server.entity.Facture;
import com.welnovia.areafse.server.entity.FseInitiale;
import com.welnovia.areafse.server.entity.ScorDossier;
import com.welnovia.areafse.server.entity.ScorPj;
import com.welnovia.areafse.server.entity.ScorPjContenu;
import com.welnovia.areafse.server.mapper.ScorPjMapper;

import java.sql.Timestamp;
import java.util.LinkedList;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service métier de gestion des pièces justificatives sur la plateforme SCOR
 *
 */
public final class ScorPjService {

    /**
     * Journal applicatif
     */
    private static final Logger logger = LoggerFactory.getLogger(ScorPjService.class.getName());

    /**
     * DAO de gestion des pièces justificatives SCOR
     */
    @Inject
    private ScorPjDao scorPjDao;

    /**
     * DAO de gestion du contenu des pièces justificatives SCOR
     */
    @Inject
    private ScorPjContenuDao scorPjContenuDao;

    /**
     * DAO de gestion des dossiers SCOR
     */
    @Inject
    private ScorDossierDao scorDossierDao;

    /**
     * DAO de gestion des factures
     */
    @Inject
    private FactureDao factureDao;

    /**
     * DAO de gestion du contenu des factures
     */
    @Inject
    private FactureContenuDao factureContenuDao;

    /**
     * Service de génération des références
     */
    @Inject
    private ReferenceGenerator referenceGenerator;

    /**
     * DAO de gestion des FSE
     */
    @Inject
    private FseDao fseDao;

    /**
     * Mapper de transformation des pièces justificatives SCOR
     */
    @Inject
    private ScorPjMapper scorPjMapper;

    /**
     * Constructeur par défaut
     */
    public ScorPjService() {
    }

    /**
     * Constructeur avec injection de l'EntityManager.
     *
     * @param em EntityManager
     */
    public ScorPjService(EntityManager em) {
        // Every DAO shares the same EntityManager, so the entities they load and persist belong to
        // one persistence context and one transaction.
        scorPjDao = new ScorPjDao(em);
        scorPjContenuDao = new ScorPjContenuDao(em);
        scorDossierDao = new ScorDossierDao(em);
        factureDao = new FactureDao(em);
        factureContenuDao = new FactureContenuDao(em);
        referenceGenerator = new ReferenceGenerator(em);
        fseDao = new FseDao(em);
        scorPjMapper = new ScorPjMapper();
    }

    /**
     * Ajout d'une nouvelle pièce justificative Scor dans le dossier Scor associé à la facture
     *
     * @param nirCertifieNonCertifie NIR certifié ou non certifié du bénéficiaire
     * @param numeroFacture          Numéro de la facture
     * @param dateFacture            Date de la facture
     * @param pieceJointe            Informations sur la Pièce Jointe SCOR à ajouter
     *
     * @return L'identifiant calculé de la nouvelle pièce Justificative dans le dossier SCOR
     *
     * @throws ElementIntrouvableException          Facture introuvable
     * @throws AjoutPjImpossibleException           Les pièces justificative ne sont pas éligibles à SCOR
     */
    public final String ajouterPj(String nirCertifieNonCertifie, String numeroFacture, String dateFacture,
                            ScorPjDto pieceJointe) {

        // Recherche de la facture associée
        Facture facture = factureDao.findByIdNumDateFact(nirCertifieNonCertifie, numeroFacture, dateFacture);
        // La facture est introuvable
        if (facture == null) {
            // The search uses NIR, invoice number and invoice date together, so all three must
            // match for the invoice to be found.
            throw new ElementIntrouvableException("Facture " + numeroFacture +
                                                  " en date du " + DateUtil.formaterDateHomme(dateFacture) + " introuvable");
        } else {
            // Recherche du contenu de la facture : support du moteur non supporté
            if (factureContenuDao.findById(facture.getCleFacture()) == null) {
                // An invoice with no content row cannot use SCOR, and this check runs before the
                // state checks on the FSE.
                throw new AjoutPjImpossibleException("Les fonctionnalit\u00e9s SCOR ne sont pas accessibles pour les FSE cr\u00e9\u00e9es avant la mise \u00e0 jour du moteur AreaFSE [N\u00b0 FSE=" + numeroFacture + "]");
            } else {
                // Pas de SCOR pour les flux de démonstration
                boolean demoFlow = "01".equals(facture.getRegime()) && "999".equals(facture.getCaisseGest()) && "9999".equals(facture.getCentreGest());
                // A demonstration flow is recognised only by the exact combination of scheme 01,
                // fund 999 and centre 9999.
                if (demoFlow) {
                    throw new AjoutPjImpossibleException("SCOR n'est pas accessible pour les flux de d\u00e9monstration");
                }

                // Récupération de la FSE initiale
                FseInitiale fse = fseDao.findInitialeByCleFacture(facture.getCleFacture());
                if (fse == null) {
                    throw new AjoutPjImpossibleException("Aucune FSE n'a \u00e9t\u00e9 g\u00e9n\u00e9r\u00e9e pour la facture " + numeroFacture);
                } else {
                    // Traitement papier ou manuel
                    if (fse.getEtat() == EtatFse.MANUEL
                        || fse.getEtat() == EtatFse.MANUEL_OBLIGATOIRE
                        || fse.getEtat() == EtatFse.ERREUR) {
                        // The FSE states MANUEL, MANUEL_OBLIGATOIRE and ERREUR block SCOR whatever
                        // state the folder is in.
                        throw new AjoutPjImpossibleException("La FSE fait l'objet d'un traitement papier. Il en est de m\u00eame pour ses pi\u00e8ces justificatives.");
                    }

                    // Dossier SCOR de la FSE
                    ScorDossier dossierScor;
                    // Pièce justificative ajoutée dans le dossier SCOR
                    ScorPj newPj;

                    // Dossier SCOR non créé
                    // Il est créé
                    if (fse.getListeScorDossier().isEmpty()) {
                        // Création du dossier SCOR de la FSE
                        dossierScor = creerDossier(fse, nirCertifieNonCertifie);
                        // Ajout de la PJ
                        newPj = ajouterPjDansDossier(dossierScor, pieceJointe, nirCertifieNonCertifie,
                                                     facture.getRegime(), facture.getCaisseGest(), facture.getCentreGest());
                    } else {
                        // Recherche du dossier SCOR de la FSE
                        dossierScor = fse.getListeScorDossier().get(0);
                        // Recherche d'une PJ identique (même identifiant)
                        if (pieceJointe.getIdentifiant() != null) {
                            // The duplicate check only looks at the head folder in the list. Only
                            // identifiers the caller supplies are compared, so generated ones are
                            // never checked here.
                            for (ScorPj p : dossierScor.getListeScorPj()) {
                                if (pieceJointe.getIdentifiant().equals(p.getIdentifiant())) {
                                    throw new AjoutPjImpossibleException("Une PJ avec le m\u00eame identifiant existe d\u00e9j\u00e0 dans le dossier SCOR : " + p.getIdentifiant());
                                }
                            }
                        }
                        // Suivant l'état du dossier SCOR
                        switch (dossierScor.getEtat()) {
                            // Création
                            case NEW:
                            // Création de FSE à reconstituer
                            case A_RECONSTITUER:
                                // Ajout de la PJ
                                newPj = ajouterPjDansDossier(dossierScor, pieceJointe,
                                                             nirCertifieNonCertifie, facture.getRegime(), facture.getCaisseGest(), facture.getCentreGest());
                                break;
                            // Intégration dans un lot envoyé
                            case LOT:
                            // Envoi des PJ
                            case A_TRANSMETTRE:
                            case EMIS:
                            case EMIS_ATTENTE:
                            // Réémission des PJ
                            case A_RETRANSMETTRE:
                            case RETRANSMIS:
                            case REEMIS_ATTENTE:
                                throw new AjoutPjImpossibleException("Le dossier SCOR correspondant \u00e0 cette FSE est en cours de traitement (" + dossierScor.getEtat() + "). Il n'est pas possible pour l'instant d'ajouter des pi\u00e8ces suppl\u00e9mentaires.");

                            // Envoi traité
                            case ARCHIVE:
                                // Création d'un nouveau dossier SCOR
                                dossierScor = creerDossier(fse, nirCertifieNonCertifie);
                                // Ajout de la PJ
                                newPj = ajouterPjDansDossier(dossierScor, pieceJointe, nirCertifieNonCertifie,
                                                             facture.getRegime(), facture.getCaisseGest(), facture.getCentreGest());
                                break;

                            // Cas des PJ transmises de façon papier
                            case A_TRAITER_MANUELLEMENT_PAPIER:
                            case COLLECTE_PAPIER:
                                throw new AjoutPjImpossibleException("Les pi\u00e8ces justificatives de cette FSE font l'objet d'un traitement papier.");

                            // Cas des PJ transmises en CD-ROM
                            case A_TRAITER_MANUELLEMENT_CD:
                            // Folders handled by CD-ROM still accept pieces until their state is
                            // ARCHIVE_CD.
                            case SAUVEGARDE_POUR_CD:
                                // Ajout de la PJ
                                newPj = ajouterPjDansDossier(dossierScor, pieceJointe, nirCertifieNonCertifie,
                                                             facture.getRegime(), facture.getCaisseGest(), facture.getCentreGest());
                                break;
                            case ARCHIVE_CD:
                                throw new AjoutPjImpossibleException("Les pi\u00e8ces justificatives de cette FSE ont d\u00e9j\u00e0 fait l'objet d'un envoi CD-ROM.");

                            // Cas non géré
                            default:
                                logger.error("Etat de traitement du dossier SCOR non g\u00e9r\u00e9 : {}",
                                             dossierScor.getEtat());
                                // Any new folder state must be given an explicit case above,
                                // otherwise adding a piece fails here.
                                throw new FatalError("Etat de traitement du dossier SCOR non g\u00e9r\u00e9 : " + dossierScor.getEtat());
                        }
                    }
                    // Retour de l'identifiant de la pièce justificative
                    return newPj.getIdentifiant();
                }
            }
        }
    }

    public final void supprimerPj(String nirCertifieNonCertifie, String numeroFacture, String dateFacture,
                            String identifiant) {

        // One timestamp is taken up front, so the deletion mark and the folder's state time carry
        // the same value in every branch.
        Timestamp dateSuppressionPj = new Timestamp(System.currentTimeMillis());

        // Recherche de la pièce justificative
        ScorPj pj = scorPjDao.findByFactureAndIdentifiant(nirCertifieNonCertifie, numeroFacture, dateFacture, identifiant);
        // La pièce justificative est introuvable
        if (pj == null) {
            throw new ElementIntrouvableException("Pi\u00e8ce Justificative " + identifiant +
                                                  " introuvable pour la facture " + numeroFacture + " en date du " + DateUtil.formaterDateHomme(dateFacture));
        } else {
            // Récupération de la FSE initiale à partir du dossier SCOR associé à la FSE
            FseInitiale fse = pj.getScorDossier().getFseInitiale();
            // Traitement papier ou manuel
            if (fse.getEtat() == EtatFse.MANUEL
                || fse.getEtat() == EtatFse.MANUEL_OBLIGATOIRE
                || fse.getEtat() == EtatFse.ERREUR) {
                throw new SuppressionPjImpossibleException("La FSE fait l'objet d'un traitement papier. Il en est de m\u00eame pour ses pi\u00e8ces justificatives.");
            }
            // Suivant l'état du dossier SCOR
            switch (pj.getScorDossier().getEtat()) {
                // Création
                case NEW:
                    // Il reste une seule PJ, on supprime tout le dossier
                    if (pj.getScorDossier().getListeScorPj().size() == 1) {
                        // When the PJ is the last one, the whole folder is removed, which leaves
                        // no empty NEW folder behind.
                        scorPjDao.remove(pj);
                        scorDossierDao.remove(pj.getScorDossier());
                    } else {
                        // Suppression de la PJ
                        scorPjDao.remove(pj);
                        // Supression de cette PJ dans le dossier SCOR
                        pj.getScorDossier().getListeScorPj().remove(pj);
                        // Modification de la date de modification du dossier SCOR
                        pj.getScorDossier().setTsEtat(dateSuppressionPj);
                    }
                    // Only a NEW folder deletes the row physically. The other states that allow
                    // deletion set tsSuppression instead.
                    break;

                // Intégration dans un lot envoyé
                case LOT:
                // Envoi des PJ
                case A_TRANSMETTRE:
                case EMIS:
                case EMIS_ATTENTE:
                // Réémission des PJ
                case A_RETRANSMETTRE:
                case RETRANSMIS:
                case REEMIS_ATTENTE:
                    throw new SuppressionPjImpossibleException("Le dossier SCOR correspondant \u00e0 cette FSE est en cours de traitement (" + pj.getScorDossier().getEtat() + "). Il n'est pas possible pour l'instant de supprimer des pi\u00e8ces.");

                // Envoi traité
                case ARCHIVE:
                    throw new SuppressionPjImpossibleException("Le dossier SCOR correspondant \u00e0 cette FSE a d\u00e9j\u00e0 \u00e9t\u00e9 valid\u00e9 par la caisse. Il n'est plus possible de supprimer des pi\u00e8ces.");

                // Création de FSE à reconstituer
                case A_RECONSTITUER:
                    // On ne supprime pas physiquement la pièce
                    pj.setTsSuppression(dateSuppressionPj);
                    // Modification de la date de modification du dossier SCOR
                    pj.getScorDossier().setTsEtat(dateSuppressionPj);
                    // Once the folder is being reconstituted, the piece stays in the database with
                    // a deletion timestamp so that it can be traced.
                    break;

                // Cas des PJ transmises en CD-ROM
                case A_TRAITER_MANUELLEMENT_CD:
                case SAUVEGARDE_POUR_CD:
                    // Suppression logique de la pièce
                    pj.setTsSuppression(dateSuppressionPj);
                    // Modification de la date de modification du dossier SCOR
                    pj.getScorDossier().setTsEtat(dateSuppressionPj);
                    break;
                case ARCHIVE_CD:
                    throw new SuppressionPjImpossibleException("Les pi\u00e8ces justificatives de cette FSE ont d\u00e9j\u00e0 fait l'objet d'un envoi CD-ROM.");

                // Cas des PJ transmises de façon papier
                case A_TRAITER_MANUELLEMENT_PAPIER:
                case COLLECTE_PAPIER:
                    throw new SuppressionPjImpossibleException("Les pi\u00e8ces justificatives de cette FSE font l'objet d'un traitement papier.");

                // Cas non géré
                default:
                    logger.error("Etat de traitement du dossier SCOR non g\u00e9r\u00e9 : {}",
                                 pj.getScorDossier().getEtat());
                    throw new FatalError("Etat de traitement du dossier SCOR non g\u00e9r\u00e9 : " + pj.getScorDossier().getEtat());
            }
        }
    }

    /**
     * Création d'un nouveau dossier SCOR associé à la FSE en paramètre
     *
     * @param fse       FSE
     * @param idFacture Identifiant de la facture associée à la FSE
     *
     * @return Dossier SCOR associé
     */
    private ScorDossier creerDossier(FseInitiale fse, String idFacture) {
        // Création du dossier SCOR
        ScorDossier scorDossier = new ScorDossier();
        // This field receives the beneficiary NIR passed in by ajouterPj, not the invoice number.
        scorDossier.setIdFact(idFacture);
        scorDossier.setNbAnomalie(0);
        scorDossier.setEtat(EtatScorDossier.NEW);
        scorDossier.setTsEtat(new Timestamp(System.currentTimeMillis()));
        scorDossier.setFseInitiale(fse);
        // Pas de dossier associé à la FSE, c'est le premier dossier, l'ordre est 1
        if (fse.getListeScorDossier().isEmpty()) {
            // The first folder of an FSE gets order 1. Each later folder gets one more than the
            // current head folder, for example 3 when the head has order 2.
            scorDossier.setOrdre(1);
        } else {
            // Des dossiers existent, on ajoute 1 à l'ordre du dossier en tête de liste
            scorDossier.setOrdre(fse.getListeScorDossier().get(0).getOrdre() + 1);
        }
        // Ajout du nouveau dossier en tête de liste
        fse.getListeScorDossier().add(0, scorDossier);
        // Enregistrement du dossier SCOR
        scorDossierDao.persist(scorDossier);
        return scorDossier;
    }

    /**
     * Ajout de la pièce jointe dans le dossier SCOR en paramètre
     *
     * @param dossierScor Dossier SCOR
     * @param pieceJointe Informations sur la Pièce Jointe SCOR à ajouter
     * @param idFacture   Identifiant de la facture associée à la PJ
     *
     * @return Pièce Jointe SCOR créée
     */
    private ScorPj ajouterPjDansDossier(ScorDossier dossierScor, ScorPjDto pieceJointe, String idFacture,
                                        String modeRegFact, String caisseGest, String centreGest) {
        // Génération du code de la PJ (hors référence externe)
        if (pieceJointe.getType() != TypePieceSCOR.REF_EXTERNE) {
            // Any identifier sent by the caller is overwritten here, except for external
            // references, which keep the identifier they were given.
            pieceJointe.setIdentifiant(genererIdentifiantPj(pieceJointe, idFacture,
                                                            modeRegFact, caisseGest, centreGest));
        }

        // Transformation du DTO de pièce justificative en Entité
        ScorPj pj = ScorPjMapper.toEntity(pieceJointe);
        // Attachement de la PJ au dossier SCOR
        pj.setScorDossier(dossierScor);
        // Si pas de liste, initialisation de la liste
        if (dossierScor.getListeScorPj() == null) {
            dossierScor.setListeScorPj(new LinkedList<>());
        }
        // Ajout de la nouvelle pièce justificative dans le dossier SCOR
        dossierScor.getListeScorPj().add(pj);
        // Calcul de la taille
        pj.setTaille(pieceJointe.getContenu() == null ? 0 : pieceJointe.getContenu().length);

        // Enregistrement de la pièce justificative
        scorPjDao.persist(pj);
        // The flush makes the database assign the PJ key before the content row is created,
        // because the content entity refers to that key.
        scorPjDao.flush();
        // Si enregistrement de pièce en PDF
        if (pieceJointe.getType() == TypePieceSCOR.PDF) {
            // Transformation du DTO de pièce justificative en Entité de contenu
            ScorPjContenu pjc = ScorPjMapper.toContenuEntity(pieceJointe);
            // Définition de la pièce jointe
            pjc.setCleScorPj(pj.getCleScorPj());
            // Enregistrement du contenu de la pièce justificative
            scorPjContenuDao.persist(pjc);
        }

        // Modification de la date de modification du dossier SCOR
        dossierScor.setTsEtat(new Timestamp(System.currentTimeMillis()));

        return pj;
    }

    /**
     * Génération du code de la pièce justificative
     *
     * @param pieceJointe Informations sur la Pièce Jointe SCOR à ajouter
     * @param idFacture   Identifiant de la facture associée à la PJ
     * @param modeRegFact Régime de la facture
     * @param caisseGest  Caisse gestionnaire de la facture
     * @param centreGest  Centre gestionnaire de la facture
     *
     * @return Code de la PJ
     */
    private String genererIdentifiantPj(ScorPjDto pieceJointe, String idFacture,
                                        String modeRegFact, String caisseGest, String centreGest) {
        // Example: responsible id R, nature N, invoice id I, scheme 01, fund 123, centre 4567,
        // date D and counter 5 give "R.N.I.011234567.D.5". Scheme, fund and centre are joined with
        // no separator.
        return pieceJointe.getIdFactResponsable() + "." + pieceJointe.getNature() + "." + idFacture
               + "." + modeRegFact + caisseGest + centreGest + "." + pieceJointe.getDateConstitution()
               + "." + referenceGenerator.nextScorPjCounter(idFacture);
    }
}
