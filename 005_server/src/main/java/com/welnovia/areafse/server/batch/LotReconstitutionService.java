/*
 * Marks every pending FSE of one lot to be redone, either by rebuilding the lot or by paper
 * handling, once the lot is found and is in the ARL_NEGATIF or REJETE state. reconstituerLot looks
 * the lot up through LotDao, checks its state, then walks its FSE list, moving each pending FSE to
 * REFAIRE_LOT or MANUEL. Any FSE that has already been handled stops the call with a
 * TraitementAnomalieException. For a LotFse, ScorLotBuilder then records the chosen outcome with
 * its message. Dependencies come from injection or from the EntityManager constructor.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatLot;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.commons.exception.TraitementAnomalieException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.entity.Fse;
import com.welnovia.areafse.server.entity.Lot;
import com.welnovia.areafse.server.entity.LotFse;

import java.sql.Timestamp;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.welnovia.areafse.server.dao2.LotDao;

public final class LotReconstitutionService {
    
    private static final Logger logger = LoggerFactory.getLogger(LotReconstitutionService.class.getName());
    /**
     * Message passed to ScorLotBuilder when the lot is marked for rebuilding.
     */
    private static final String MESSAGE_RECONSTITUTION = "Le lot de FSE correspondant fait l'objet d'une reconstitution";
    /**
     * Message passed to ScorLotBuilder when the lot is marked for paper handling.
     */
    private static final String MESSAGE_TRAITEMENT_PAPIER = "Le lot de FSE correspondant fait l'objet d'un traitement papier suite à un choix utilisateur";
    
    /**
     * DAO pour Accès aux Lots
     */
    @Inject
    private LotDao lotDao;
    
    /**
     * Traitement des Lots de Fse
     */
    @Inject
    private ScorLotBuilder lotFseDao;
    
    /**
     * Constructeur par défaut (dépendances injectées)
     */
    public LotReconstitutionService() {}
    
    /**
     * Constructeur avec un EntityManager fourni
     * @param em l'EntityManager géré par l'appelant
     */
    public LotReconstitutionService(EntityManager em) {
        // Both helpers are built on the same caller-managed EntityManager, so they work in one
        // persistence context.
        lotDao = new LotDao(em);
        lotFseDao = new ScorLotBuilder(em);
    }

    /**
     * Marquage des Fse d'un lot à l'état à REFAIRE (REFAIRE_LOT ou MANUEL)
     * @param idPs l'identifiant du professionnel de santé (nécessaire aux traces)
     * @param numLot le numéro de lot de FSE à reconstituer
     * @param dateLot la date de lot de FSE à reconstituer
     * @param reconstitution true si reconstitution, false si traitement papier
     */
    public final void reconstituerLot(String idPs, String numLot, String dateLot, boolean reconstitution) {
        // One timestamp is shared by every FSE changed here and by the lot, so all their tsEtat
        // values match.
        Timestamp date = new Timestamp(System.currentTimeMillis());
        Lot lot;
        // Vérification de l'existence du Lot
        if ((lot = lotDao.findByIdRefDate(idPs, numLot, dateLot)) == null) {
            logger.warn("Lot {} en date du {} introuvable pour l'identifiant {}", numLot, DateUtil.formaterDateHomme(dateLot), idPs);
            throw new ElementIntrouvableException(new StringBuilder("Lot ")
                    .append(numLot)
                    .append(" en date du ")
                    .append(DateUtil.formaterDateHomme(dateLot))
                    .append(" introuvable")
                    .toString());
        }
        // Vérification de l'état à l'état éligible
        if (!EtatLot.ARL_NEGATIF.equals(lot.getEtat())
            && !EtatLot.REJETE.equals(lot.getEtat())) {
            // The lot must be in ARL_NEGATIF or REJETE; any other state is refused before any FSE
            // is touched.
            logger.warn("Le lot {} en date du {} pour l'identifiant {} n'est pas à reconstituer (ARL Négatif ou Rejet Technique 3xxx)", numLot, DateUtil.formaterDateHomme(dateLot), idPs);
            throw new TraitementAnomalieException(new StringBuilder("Le lot ")
                    .append(numLot)
                    .append(" en date du ")
                    .append(DateUtil.formaterDateHomme(dateLot))
                    .append(" n'est pas à reconstituer (ARL Négatif ou Rejet Technique 3xxx)").toString());
        }   
        // Marquage des Fse (état Erreur ignoré)
        boolean fseMarquee = false;
        // FSEs are changed in list order, so an exception raised on a later FSE comes after
        // earlier FSEs in the list have already been changed in memory.
        for (Fse fse : lot.getListeFse()) {
            switch(fse.getEtat()) {
                // ERREUR FSEs are left as they are. Example: [ERREUR, REJETE_A_TRAITER] with
                // reconstitution false skips the first, sets the second to MANUEL and sets
                // fseMarquee.
                case ERREUR:
                    continue;
                case ARL_NEGATIF_A_TRAITER:
                case REJETE_A_TRAITER:
                    fse.setEtat(reconstitution ? EtatFse.REFAIRE_LOT : EtatFse.MANUEL);
                    fse.setTsEtat(date);
                    fseMarquee = true;
                    break;
                // An FSE already marked for either outcome means the lot was already handled, so
                // the whole call is refused.
                case REFAIRE_LOT:
                    logger.warn("Le lot {} a déjà été pointé pour reconstitution (PS = {})", numLot, idPs);
                    throw new TraitementAnomalieException(new StringBuilder("Le lot ")
                            .append(numLot)
                            .append(" a déjà été pointé pour reconstitution").toString());
                case MANUEL:
                    logger.warn("Le lot {} a déjà été pointé pour traitement papier (PS = {})", numLot, idPs);
                    throw new TraitementAnomalieException(new StringBuilder("Le lot ")
                            .append(numLot)
                            .append(" a déjà été pointé pour traitement papier ").toString());
                case MANUEL_OBLIGATOIRE:
                    logger.warn("Traitement manuel obligatoire pour le lot {} (PS = {})", numLot, idPs);
                    throw new TraitementAnomalieException(new StringBuilder("Traitement manuel obligatoire pour le lot ")
                            .append(numLot).toString());
                // Any state not listed above counts as already reprocessed.
                default:
                    logger.warn("Le lot {} à reconstituer a déjà été retraité (PS = {})", numLot, idPs);
                    throw new TraitementAnomalieException(new StringBuilder("Le lot ")
                            .append(numLot)
                            .append(" à reconstituer a déjà été retraité").toString());
            }
        }
        // Le marquage d'au moins une Fse est requis.
        if (!fseMarquee) {
            // Reached when the list is empty or holds only ERREUR FSEs; for example, a lot whose
            // single FSE is in ERREUR.
            logger.warn("Traitement manuel obligatoire pour le lot {} en ARL Négatif (PS = {} / une seule FSE en ERREUR)", numLot, idPs);
            throw new TraitementAnomalieException(new StringBuilder("Traitement manuel obligatoire pour le lot ")
                            .append(numLot)
                            .append(" en ARL Négatif (une seule FSE en ERREUR)").toString());
        }
        // Marquage état du lot
        lot.setTsEtat(date);
        // Hibernate.getClass gives the real entity class behind a possible lazy proxy, so a
        // proxied LotFse still matches. Other Lot types keep only the new tsEtat.
        if (LotFse.class.isAssignableFrom(Hibernate.getClass(lot))) {
            LotFse lotFse = ScorLotBuilder.lotFse(lot);
            // The same flag that chose the FSE state picks the lot marking, so the lot and its
            // FSEs stay consistent.
            if (reconstitution) {
                lotFseDao.markForReconstitution(lotFse, MESSAGE_RECONSTITUTION);
            } else {
                lotFseDao.markForManualPaperProcessing(lotFse, MESSAGE_TRAITEMENT_PAPIER);
            }
        }
    }
}
