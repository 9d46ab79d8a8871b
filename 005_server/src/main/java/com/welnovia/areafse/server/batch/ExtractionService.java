/*
 * Builds the extraction DTOs for a PS identified by its EMET number: lots with their FSE and any
 * anomaly, lots waiting for PS action, RSPs, other returns, invoices, and the content of one
 * chosen return. Each public method queries one or two DAOs, maps each entity through a mapper and
 * fills a result DTO. The date-ranged extractions take a single System.currentTimeMillis() reading
 * and use it both as the generation date and as the upper bound of the query window. For a lot,
 * its state picks an anomaly text and a TraitementAnomalie. The text comes from the lot's first
 * ARL or from the latest DSN, SMTP error or return message, and for ARL_NEGATIF and REJETE lots
 * the treatment is derived from the states of the lot's FSE. The DAO and mapper fields are the
 * only state, and they come from injection or from the EntityManager constructor.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.extract.autres.AutreRetourDto;
import com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto;
import com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto;
import com.welnovia.areafse.commons.dto.extract.facture.ExtractionFacturesDto;
import com.welnovia.areafse.commons.dto.extract.lot.AnomalieDto;
import com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto;
import com.welnovia.areafse.commons.dto.extract.lot.LotExtractDto;
import com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.Module;
import com.welnovia.areafse.commons.enums.NomFonction;
import com.welnovia.areafse.commons.enums.TraitementAnomalie;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.server.dao.ErreurDao;
import com.welnovia.areafse.server.dao.retour.DsnDao;
import com.welnovia.areafse.server.dao.retour.ErreurSmtpDao;
import com.welnovia.areafse.server.dao.retour.FichierRetourContenuDao;
import com.welnovia.areafse.server.dao.retour.FichierRetourDao;
import com.welnovia.areafse.server.dao.retour.MsgRetourDao;
import com.welnovia.areafse.server.dao.retour.QuarantaineDao;
import com.welnovia.areafse.server.dao.rsp.DestRspDao;
import com.welnovia.areafse.server.dao2.FactureDao;
import com.welnovia.areafse.server.dao2.LotDao;
import com.welnovia.areafse.server.mapper.FactureMapper;
import com.welnovia.areafse.server.mapper.FichierRetourMapper2;
import com.welnovia.areafse.server.mapper.FseMapper;
import com.welnovia.areafse.server.mapper.LotMapper;
import com.welnovia.areafse.server.mapper.QuarantaineMapper;
import com.welnovia.areafse.server.mapper.RspMapper;
import com.welnovia.areafse.server.util.NonSvMessage;
import com.welnovia.areafse.server.entity.Arl;
import com.welnovia.areafse.server.entity.DestRsp;
import com.welnovia.areafse.server.entity.Dsn;
import com.welnovia.areafse.server.entity.Erreur;
import com.welnovia.areafse.server.entity.ErreurSmtp;
import com.welnovia.areafse.server.entity.Facture;
import com.welnovia.areafse.server.entity.FichierArt;
import com.welnovia.areafse.server.entity.FichierConventions;
import com.welnovia.areafse.server.entity.FichierRegroupements;
import com.welnovia.areafse.server.entity.FichierRetour;
import com.welnovia.areafse.server.entity.FichierRsp;
import com.welnovia.areafse.server.entity.Fse;
import com.welnovia.areafse.server.entity.Lot;
import com.welnovia.areafse.server.entity.MsgRetour;
import com.welnovia.areafse.server.entity.Quarantaine;

import java.sql.Timestamp;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-call state beyond its DAO and mapper fields, so each method works only from its
 * arguments and the database.
 */
public class ExtractionService {

    private static Logger logger = LoggerFactory.getLogger(ExtractionService.class.getName());

    @Inject
    private DestRspDao destRspDao;
    @Inject
    private DsnDao dsnDao;
    @Inject
    private ErreurDao erreurDao;
    @Inject
    private FactureDao factureDao;
    @Inject
    private FichierRetourDao fichierRetourDao;
    /**
     * Queried by the retour key in the getRetour* loaders to fetch the stored content, which is
     * handed to the mapper together with the retour entity.
     */
    @Inject
    private FichierRetourContenuDao fichierRetourLookup;
    @Inject
    private LotDao lotDao;
    @Inject
    private MsgRetourDao msgRetourDao;
    @Inject
    private QuarantaineDao quarantaineDao;
    @Inject
    private ErreurSmtpDao erreurSmtpDao;
    
    @Inject
    private RspMapper destRspMapper;
    @Inject
    private FactureMapper factureMapper;
    /**
     * Used by the convention, regroupement, ART and RSP loaders through its recuperate* instance
     * methods.
     */
    @Inject
    private FichierRetourMapper2 fichierRetourMapper;
    @Inject
    private FseMapper fseMapper;
    @Inject
    private LotMapper lotMapper;
    @Inject
    private QuarantaineMapper quarantaineMapper;
    
    public ExtractionService(){}
    
    /**
     * Builds every DAO on the same EntityManager, so all queries of one instance run in that
     * persistence context, and creates new mapper instances.
     */
    public ExtractionService(final EntityManager em){
        super();
        destRspDao = new DestRspDao(em);
        dsnDao = new DsnDao(em);
        erreurDao = new ErreurDao(em);
        factureDao = new FactureDao(em);
        fichierRetourDao = new FichierRetourDao(em);
        fichierRetourLookup = new FichierRetourContenuDao(em);
        lotDao = new LotDao(em);
        msgRetourDao = new MsgRetourDao(em);
        quarantaineDao = new QuarantaineDao(em);
        erreurSmtpDao = new ErreurSmtpDao(em);
        
        destRspMapper = new RspMapper();
        factureMapper = new FactureMapper();
        fichierRetourMapper = new FichierRetourMapper2();
        fseMapper = new FseMapper();
        lotMapper = new LotMapper();
        quarantaineMapper = new QuarantaineMapper();
    }
    
    /**
     * Extrait la liste des Lots et de leurs FSE associées entre la date passée en référence et l'heure courante.
     * 
     * @param numEmet : le numéro EMET du PS
     * @param dd : date début de la période d'extract
     */
    public final ExtractionLotsDto extractLots(final String numEmet, final Date dd) {
        
        // Initialisation du DTO d'extraction pour la liste des lots
        final ExtractionLotsDto result = new ExtractionLotsDto();
        // Positionne la date de génération de l'extraction avec l'heure courante
        final long currentTime = System.currentTimeMillis();
        // The same currentTime is reused as the query's upper bound below, so the reported
        // generation date and the end of the extracted window are identical.
        result.setDateGeneration(new Date(currentTime));
        
        // Récupère la liste des Lots à extraire
        final List<Lot> listeLot = lotDao.findFseEntreDates(numEmet, new Timestamp(dd.getTime()), new Timestamp(currentTime));
        
        for (final Lot lot : listeLot) {
            // Construit le DTO Lot pour l'extraction
            final LotExtractDto lotExtractDto = lotMapper.toExtractDto(lot);
            
            // Si une anomalie subsiste sur le lot, alors la renseigner
            AnomalieDto anomalie = null;
            // Progress states, LOT through RSP, carry no anomaly and leave it null. Each anomaly
            // state pairs a text with a treatment. ARL_NEGATIF and REJETE derive the treatment
            // from the FSE states, and the other anomaly states use a fixed one. Any state not
            // listed aborts the whole extraction with a FatalError instead of skipping the lot,
            // and a null state makes the switch throw NullPointerException.
            switch (lot.getEtat()) {
                case LOT:
                case FICHIER:
                case EXPEDIE:
                case ACHEMINE:
                case ARL_POSITIF:
                case ACQUITTE:
                case RSP:
                    break;
                case ARL_NEGATIF:
                    // describeArl and determineTraitement read collections held by the lot, its
                    // ARLs and its FSEs, while the DSN, rejet and SMTP texts each query their own
                    // DAO for that lot.
                    anomalie = new AnomalieDto(describeArl(lot), determineTraitement(lot));
                    break;
                case REJETE:
                    anomalie = new AnomalieDto(describeRejet(lot), determineTraitement(lot));
                    break;
                case AR_PROVISOIRE:
                    // Waiting state: a fixed text and the ATTENTE treatment, with no database
                    // lookup.
                    anomalie = new AnomalieDto("Serveur de messagerie temporairement indisponible", TraitementAnomalie.ATTENTE);
                    break;
                case RENVOYER_LOT_AUTO_DSN:
                    anomalie = new AnomalieDto(describeDsn(lot), TraitementAnomalie.RENVOI_AUTOMATIQUE);
                    break;
                case RENVOYER_LOT_AUTO_REJET:
                    anomalie = new AnomalieDto(describeRejet(lot), TraitementAnomalie.RENVOI_AUTOMATIQUE);
                    break;
                case DSN:
                    anomalie = new AnomalieDto(describeDsn(lot), TraitementAnomalie.TRAITEMENT_MANUEL_OBLIGATOIRE);
                    break;
                case ABSENCE_ARL_MANUEL_OBLIGATOIRE:
                    anomalie = new AnomalieDto("Lot en Absence d'ARL à traiter manuellement", TraitementAnomalie.TRAITEMENT_MANUEL_OBLIGATOIRE);
                    break;
                case ABSENCE_ARL_RENVOYER_LOT:
                    anomalie = new AnomalieDto("Lot en Absence d'ARL à retélétransmettre", TraitementAnomalie.RENVOI_AUTOMATIQUE);
                    break;
                case RENVOYER_LOT_AUTO_ERREUR_SMTP:
                    anomalie = new AnomalieDto(describeSmtpError(lot), TraitementAnomalie.RENVOI_AUTOMATIQUE);
                    break;
                case ERREUR_SMTP:
                    anomalie = new AnomalieDto(describeSmtpError(lot), TraitementAnomalie.TRAITEMENT_MANUEL_OBLIGATOIRE);
                    break;
                default:
                    logger.error("Etat Lot non géré lors de la récupération du type de traitement de l'anomalie: {}", lot.getEtat());
                    throw new FatalError("Etat Lot non géré lors de la récupération du type de traitement de l'anomalie : " + lot.getEtat());
            }
            // For lots in a progress state the anomaly is set explicitly to null.
            lotExtractDto.setAnomalie(anomalie);
            
            // Charger la liste des FSE de ce lot
            for (Fse fse : lot.getListeFse()) {
                lotExtractDto.getListeFse().add(FseMapper.toExtractDto(fse));
            }
            
            // Ajouter le lot à la liste des résultats
            result.getListeLot().add(lotExtractDto);
        }
        
        // Lots appear in the order the DAO returns them, and an empty query adds no lot.
        return result;
    }

    /**
     * Extrait la liste des Lots en anomalie (ARL négatif ou rejet) et de leurs FSE associées
     * 
     * @param numEmet : le numéro EMET du PS
     */
    public final List<LotExtractDto> getLotsAnomalies(final String numEmet) {
        // Filled by appending only, so the order follows the DAO result, and an empty query gives
        // an empty list, never null.
        final List<LotExtractDto> result = new LinkedList<LotExtractDto>();
        
        // Récupère la liste des Lots à extraire
        final List<Lot> listeLot = lotDao.findArlNegatifOuRejete(numEmet);
        
        for (final Lot lot : listeLot) {
            // Construit le DTO Lot pour l'extraction
            final LotExtractDto dto = lotMapper.toExtractDto(lot);
            
            // Ajout du motif d'anomalie et du traitement à réaliser
            final AnomalieDto anomalie;
            // Unlike extractLots, the treatment here is always ACTION_PS instead of being derived
            // from the FSE states. A lot from the DAO in any state other than ARL_NEGATIF or
            // REJETE stops the call with a FatalError.
            switch (lot.getEtat()) {
                case ARL_NEGATIF:
                    anomalie = new AnomalieDto(describeArl(lot), TraitementAnomalie.ACTION_PS);
                    break;
                case REJETE:
                    anomalie = new AnomalieDto(describeRejet(lot), TraitementAnomalie.ACTION_PS);
                    break;
                default:
                    logger.error("Etat Lot non géré lors de la récupération des lots en anomalie à traiter : {}", lot.getEtat());
                    throw new FatalError("Etat Lot non géré lors de la récupération des lots en anomalie à traiter : " + lot.getEtat());
            }
            dto.setAnomalie(anomalie);
            // Ajoute le lot en anomalie dans la liste de résultats
            result.add(dto);
        }
        return result;
    }

    /**
     * Construit l'objet AnomalieDto associée au Lot donné en paramètre
     */
    private AnomalieDto buildAnomalie(final Lot lot) {
        // Si une anomalie subsiste sur le lot, alors la renseigner
        AnomalieDto anomalie = null;
        // Same state-to-anomaly mapping as the switch in extractLots: it returns null for progress
        // states, a text and treatment for anomaly states, and throws FatalError for any other
        // state. A change to one mapping needs the same change in the other.
        switch (lot.getEtat()) {
            case LOT:
            case FICHIER:
            case EXPEDIE:
            case ACHEMINE:
            case ARL_POSITIF:
            case ACQUITTE:
            case RSP:
                break;
            case ARL_NEGATIF:
                anomalie = new AnomalieDto(describeArl(lot), determineTraitement(lot));
                break;
            case REJETE:
                anomalie = new AnomalieDto(describeRejet(lot), determineTraitement(lot));
                break;
            case AR_PROVISOIRE:
                anomalie = new AnomalieDto("Serveur de messagerie temporairement indisponible", TraitementAnomalie.ATTENTE);
                break;
            case RENVOYER_LOT_AUTO_DSN:
                anomalie = new AnomalieDto(describeDsn(lot), TraitementAnomalie.RENVOI_AUTOMATIQUE);
                break;
            case RENVOYER_LOT_AUTO_REJET:
                anomalie = new AnomalieDto(describeRejet(lot), TraitementAnomalie.RENVOI_AUTOMATIQUE);
                break;
            case DSN:
                anomalie = new AnomalieDto(describeDsn(lot), TraitementAnomalie.TRAITEMENT_MANUEL_OBLIGATOIRE);
                break;
            case ABSENCE_ARL_MANUEL_OBLIGATOIRE:
                anomalie = new AnomalieDto("Lot en Absence d'ARL à traiter manuellement", TraitementAnomalie.TRAITEMENT_MANUEL_OBLIGATOIRE);
                break;
            case ABSENCE_ARL_RENVOYER_LOT:
                anomalie = new AnomalieDto("Lot en Absence d'ARL à retélétransmettre", TraitementAnomalie.RENVOI_AUTOMATIQUE);
                break;
            case RENVOYER_LOT_AUTO_ERREUR_SMTP:
                anomalie = new AnomalieDto(describeSmtpError(lot), TraitementAnomalie.RENVOI_AUTOMATIQUE);
                break;
            case ERREUR_SMTP:
                anomalie = new AnomalieDto(describeSmtpError(lot), TraitementAnomalie.TRAITEMENT_MANUEL_OBLIGATOIRE);
                break;
            default:
                logger.error("Etat Lot non géré lors de la récupération du type de traitement de l'anomalie: {}", lot.getEtat());
                throw new FatalError("Etat Lot non géré lors de la récupération du type de traitement de l'anomalie : " + lot.getEtat());
        }
        return anomalie;
    }
    
    private static String describeArl(final Lot lot){
        // Takes the first entry of the lot's ARL list, so the lot must have at least one ARL, and
        // the list's load order decides which ARL is reported. For example, code 12 with label X
        // gives "12 - X".
        final Arl arl = lot.getListeArl().get(0);
        
        return arl.getCodeTraitement() + " - " + arl.getLibelleTraitement();
    }
    
    private String describeDsn(final Lot lot){
        // Needs a DSN recorded for the lot. A null status is shown as "non renseigné", while a
        // null diagnostic is concatenated as "null".
        final Dsn dsn = dsnDao.findLatestByLot(lot);
        return "Diagnostic: " + dsn.getDiagnostic() + " [status : " + (dsn.getStatus() == null ? "non renseigné" : dsn.getStatus()) + "]";
    }
    
    private String describeSmtpError(final Lot lot){
        // Needs an SMTP error recorded for the lot, and only its diagnostic is reported.
        final ErreurSmtp smtpError = erreurSmtpDao.findLatestByLot(lot);
        return "Erreur SMTP : " + smtpError.getDiagnostic();
    }
    
    private String describeRejet(final Lot lot){
        String libelle = null;
        
        // Charger le message de rejet du lot et extraire le code d'erreur à la fin de son objet
        final MsgRetour rejet = msgRetourDao.findLatestByLot(lot);
        // Needs a return message with a subject for the lot. The error code is the text after the
        // last '/' of that subject. For example, a subject ending in "/123" gives codeErreurStr
        // "123", which is parsed to 123 and looked up with NomFonction.TOUTES and Module.REJET.
        final int delim = rejet.getSubject().lastIndexOf("/");
        String codeErreurStr = null;
        if(delim != -1){
            codeErreurStr = rejet.getSubject().substring(delim + 1);
            // A non-numeric tail such as "/ABC" throws NumberFormatException. It is only logged,
            // so the fallback text below is built with "ABC".
            try {
                libelle = "Code: " +  codeErreurStr + " / Libellé : " + libelleErreur(Integer.parseInt(codeErreurStr), NomFonction.TOUTES, Module.REJET);
            } catch (final NumberFormatException e) {
                logger.warn("Code Rejet Technique non numérique : {} (cleMsgRet = {})", codeErreurStr, rejet.getCleMsgRetour());
            }
        }
        // Reached when the subject has no '/', so codeErreurStr stays null and prints as "null",
        // or when the code was not numeric. A numeric code always yields a non-null libelle here,
        // because libelleErreur returns "Erreur inconnue" when no error matches.
        if(libelle == null) {
            libelle = "Code Erreur Rejet Technique inconnu [" + codeErreurStr + "]";
        }

        return libelle;
    }
    
    /**
     * Scans the lot's FSE in list order. ERREUR ones are skipped. The first FSE in one of the six
     * listed states decides the result and ends the scan. Any other state sets REFAIT_LOT_PS but
     * lets the scan continue, so a later listed state can still override it. With no FSE, or only
     * ERREUR ones, the default TRAITEMENT_MANUEL_OBLIGATOIRE stays.
     */
    private static TraitementAnomalie determineTraitement(final Lot lot){
        
        // Considère qu'il s'agit d'un traitement manuel obligatoire par défaut
        TraitementAnomalie result = TraitementAnomalie.TRAITEMENT_MANUEL_OBLIGATOIRE;
        
        // For example, states [ERREUR, X, MANUEL] with X unlisted: ERREUR is skipped, X sets
        // REFAIT_LOT_PS, then MANUEL sets TRAITEMENT_MANUEL_PS and breaks, so the result is
        // TRAITEMENT_MANUEL_PS.
        for (Fse fse : lot.getListeFse()) {
            // Comparing from the constant side means an FSE with a null state is not skipped; it
            // reaches the final else.
            if(EtatFse.ERREUR.equals(fse.getEtat())){
                continue;
            }else if(EtatFse.ARL_NEGATIF_A_TRAITER.equals(fse.getEtat()) || EtatFse.REJETE_A_TRAITER.equals(fse.getEtat())){
                result = TraitementAnomalie.ACTION_PS;
                break;
            }else if(EtatFse.REFAIRE_LOT.equals(fse.getEtat())){
                result = TraitementAnomalie.REFAIRE_LOT_PS;
                break;
            }else if(EtatFse.MANUEL.equals(fse.getEtat())){
                result = TraitementAnomalie.TRAITEMENT_MANUEL_PS;
                break;
            }else if(EtatFse.RENVOYER_LOT.equals(fse.getEtat())){
                result = TraitementAnomalie.RENVOI_AUTOMATIQUE;
                break;
            }else if(EtatFse.MANUEL_OBLIGATOIRE.equals(fse.getEtat())){
                result = TraitementAnomalie.TRAITEMENT_MANUEL_OBLIGATOIRE;
                break;
            }else{
                // No break here: REFAIT_LOT_PS, which is a separate constant from REFAIRE_LOT_PS
                // above, holds only if no later FSE has a listed state.
                result = TraitementAnomalie.REFAIT_LOT_PS;
            }
        }
        return result;
    }
    
    /**
     * Recherche directe du libellé d'une erreur déjà identifiée
     */
    private String libelleErreur(final int codeErreur, final NomFonction nomFonction, final Module module){
        String result;
        // Returns the stored label, or "Erreur inconnue" when no Erreur matches. The log line
        // prints the code in hexadecimal, for example 255 as "ff".
        final Erreur erreur = erreurDao.findError(codeErreur, nomFonction, module);
        if(erreur == null){
            logger.info("Libellé erreur inconnu [{} : {}])", module.toString(), Integer.toHexString(codeErreur));
            result = "Erreur inconnue";
        }else {
            result = erreur.getLibelle();
        }
        return result;
    }

    /**
     * Extrait la liste des {@link DestRsp} destinées au PS entre la date passée en référence et l'heure courante.
     * 
     * @param numEmet : le numéro EMET du PS
     * @param dd : date début de la période d'extract
     */
    public final ExtractionRspsDto extractRsps(final String numEmet, final Date dd) {
        // Initialisation du DTO d'extraction pour la liste des RSP
        final ExtractionRspsDto result = new ExtractionRspsDto();
        
        // Positionne la date de génération de l'extraction avec l'heure courante
        final long currentTime = System.currentTimeMillis();
        result.setDateGeneration(new Date(currentTime));
        
        // Récupère la liste des RSP à extraire
        final List<DestRsp> listeRsp = destRspDao.findByNumDestReglAndDateRange(numEmet, new Timestamp(dd.getTime()), new Timestamp(currentTime));
        
        // Charge la liste des destRsp dans le DTO d'extraction
        for (DestRsp destRsp : listeRsp) {
            // Each DestRsp is mapped through the injected RspMapper instance, giving one DTO per
            // entity in DAO order.
            result.getListeDestRsp().add(destRspMapper.destToDto(destRsp));
        }
        
        // Retourne le DTO
        return result;
    }

    /**
     * Extrait la liste des autres retours du PS
     * 
     * @param numEmet : le numéro EMET du PS
     * @param dd : date début de la période d'extract
     */
    public final ExtractionAutresRetoursDto extractAutresRetours(final String numEmet, final Date dd) {
        final ExtractionAutresRetoursDto result = new ExtractionAutresRetoursDto();
        
        // Positionne la date de génération de l'extraction avec l'heure courante
        final long currentTime = System.currentTimeMillis();
        result.setDateGeneration(new Date(currentTime));
        
        // Récupère la liste des fichiers retours à extraire
        final List<FichierRetour> listeFichiersRetour = fichierRetourDao.findByNumEmetAndDateRange(numEmet, new Timestamp(dd.getTime()), new Timestamp(currentTime));
        
        // Charge la liste des FichierRetour dans le DTO d'extraction
        for (FichierRetour fichierRetour : listeFichiersRetour) {
            // File returns are added first and the NON-SV summaries after them, so the combined
            // list is grouped by source, not sorted by date.
            result.getListeAutreRetour().add(FichierRetourMapper2.toAutreRetourDto(fichierRetour));
        }
        
        // Récupère la liste des mails NON-SV à extraire
        final List<NonSvMessage> listeMessagesQuarantaine = quarantaineDao.findSummariesByNumEmetAndDateRange(numEmet, new Timestamp(dd.getTime()), new Timestamp(currentTime));
        
        // Charge le résumé des mails NON-SV dans le DTO d'extraction, comme retours autres
        for (NonSvMessage nonSvMessage : listeMessagesQuarantaine) {
            // Each NON-SV summary becomes an AutreRetourDto typed NON_SV and carrying its
            // idRetour. That type lets getRecuperationRetour route a later request for this return
            // to getRetourNonSv.
            final AutreRetourDto autreRetourDto = new AutreRetourDto();
            autreRetourDto.setTypeRetour(TypeFichierRetour.NON_SV);
            // Emitter, subject and reason are concatenated as they are, so a null part shows as
            // "null" in the label.
            autreRetourDto.setLibelle("Réception d'un message non SESAM-Vitale ou mal formaté"
                    + " [Émetteur : " + nonSvMessage.getEmetteur()
                    + " / Objet : " + nonSvMessage.getObjet()
                    + " / Motif : " + nonSvMessage.getMotif()
                    + "].");
            // The summary must carry a treatment date; its millisecond value is copied into a new
            // java.util.Date.
            autreRetourDto.setDateTraitement(new Date(nonSvMessage.getDateTraitement().getTime()));
            autreRetourDto.setIdRetour(nonSvMessage.getIdRetour());
            result.getListeAutreRetour().add(autreRetourDto);
         }
        
        return result;
    }

    /**
     * Charge le retour du type donné pour le PS
     * 
     * @param numEmetPs : le numéro EMET du PS
     * @param idRetour : l'identifiant du retour
     * @param typeRetour : le type de {@link FichierRetour}
     */
    public final RecuperationRetourDto getRecuperationRetour(final String numEmetPs, final int idRetour, final TypeFichierRetour typeRetour) {
        RecuperationRetourDto result = null;
        // Sends each return type to one loader. Each loader looks up the return by both idRetour
        // and numEmetPs and throws ElementIntrouvableException when nothing matches. A type
        // outside the five handled ones throws ParametreInvalideException, and a null typeRetour
        // makes the switch throw NullPointerException.
        switch (typeRetour){
            case ART:
                result = getRetourArt(numEmetPs, idRetour);
                break;
            case CONVENTION:
                result = getRetourConvention(numEmetPs, idRetour);
                break;
            case NON_SV:
                result = getRetourNonSv(numEmetPs, idRetour);
                break;
            case REGROUPEMENT:
                result = getRetourRegroupement(numEmetPs, idRetour);
                break;
            case RSP:
                result = getRetourRsp(numEmetPs, idRetour);
                break;
            default:
                logger.warn("Impossible de récupérer les retours avec le type {}", typeRetour);
                throw new ParametreInvalideException("Impossible de récupérer les retours avec le type " + typeRetour);
        }
        return result;
    }
    
    /**
     * Passing numEmetPs to the lookup means an idRetour that exists for another PS is reported as
     * not found.
     */
    private RecuperationRetourDto getRetourConvention(final String numEmetPs, final int idRetour){

        // Cherche le fichier de conventions
        final FichierConventions conventions = fichierRetourDao.findConventionsByCleAndNumEmet(idRetour, numEmetPs);
        if (conventions == null) {
            logger.warn("Aucun Fichier Conventions trouvé (FichierRetour) [numEmetPs = {} ; idRetour = {}]", numEmetPs, idRetour);
            throw new ElementIntrouvableException("Aucun Fichier Conventions trouvé (FichierRetour) [numEmetPs = " + numEmetPs + " ; idRetour = " + idRetour + "]");
        }
        // Cherche le contenu associé
        final RecuperationRetourDto result = fichierRetourMapper.recuperateConventions(conventions, fichierRetourLookup.findByCle(conventions.getCleFichierRetour()));
        return result;
    }

    /**
     * Same pattern as getRetourConvention: look up by key and EMET number, throw when absent, then
     * load the content by cleFichierRetour.
     */
    private RecuperationRetourDto getRetourRegroupement(final String numEmetPs, final int idRetour){

        // Cherche le fichier de regroupements
        final FichierRegroupements regroupements = fichierRetourDao.findRegroupementsByCleAndNumEmet(idRetour, numEmetPs);
        if (regroupements == null) {
            logger.warn("Aucun Fichier Regroupements trouvé (FichierRetour) [numEmetPs = {} ; idRetour = {}]", numEmetPs, idRetour);
            throw new ElementIntrouvableException("Aucun Fichier Regroupements trouvé (FichierRetour) [numEmetPs = " + numEmetPs + " ; idRetour = " + idRetour + "]");
        }
        // Cherche le contenu associé
        final RecuperationRetourDto result = fichierRetourMapper.recuperateRegroupements(regroupements, fichierRetourLookup.findByCle(regroupements.getCleFichierRetour()));
        return result;
    }

    /**
     * Same lookup-then-content pattern, for an ART file.
     */
    private RecuperationRetourDto getRetourArt(final String numEmetPs, final int idRetour){

        // Cherche le fichier ART
        final FichierArt art = fichierRetourDao.findArtByCleAndNumEmet(idRetour, numEmetPs);
        if (art == null) {
            logger.warn("Aucun Fichier ART trouvé (FichierRetour) [numEmetPs = {} ; idRetour = {}]", numEmetPs, idRetour);
            throw new ElementIntrouvableException("Aucun Fichier ART trouvé (FichierRetour) [numEmetPs = " + numEmetPs + " ; idRetour = " + idRetour + "]");
        }
        // Cherche le contenu associé
        final RecuperationRetourDto result = fichierRetourMapper.recuperateArt(art, fichierRetourLookup.findByCle(art.getCleFichierRetour()));
        return result;
    }

    /**
     * Same lookup-then-content pattern, for an RSP file.
     */
    private RecuperationRetourDto getRetourRsp(final String numEmetPs, final int idRetour){

        // Cherche le fichier RSP
        final FichierRsp rsp = fichierRetourDao.findRspByCleAndNumEmet(idRetour, numEmetPs);
        if (rsp == null) {
            logger.warn("Aucun Fichier RSP trouvé (FichierRetour) [numEmetPs = {} ; idRetour = {}]", numEmetPs, idRetour);
            throw new ElementIntrouvableException("Aucun Fichier RSP trouvé (FichierRetour) [numEmetPs = " + numEmetPs + " ; idRetour = " + idRetour + "]");
        }
        // Cherche le contenu associé
        final RecuperationRetourDto result = fichierRetourMapper.recuperateRsp(rsp, fichierRetourLookup.findByCle(rsp.getCleFichierRetour()));
        return result;
    }

    /**
     * Unlike the file-based loaders, a NON-SV return has no separate content lookup; the
     * quarantined message alone is mapped, through a static QuarantaineMapper method.
     */
    private RecuperationRetourDto getRetourNonSv(final String numEmetPs, final int idRetour){

        // Cherche le message NON-SV en quarantaine
        final Quarantaine message = quarantaineDao.findByCleAndNumEmet(idRetour, numEmetPs);
        if (message == null) {
            logger.warn("Aucun Fichier Non-SV trouvé (Quarantaine) [numEmetPs = {} ; idRetour = {}]", numEmetPs, idRetour);
            throw new ElementIntrouvableException("Aucun Fichier Non-SV trouvé (Quarantaine) [numEmetPs = " + numEmetPs + " ; idRetour = " + idRetour + "]");
        }
        final RecuperationRetourDto result = QuarantaineMapper.toRecuperationRetour(message);
        return result;
    }
    
    /**
     * Unlike extractLots, extractRsps and extractAutresRetours, it takes no date bound and sets no
     * generation date. The list holds whatever findRelotablesByIdFact returns for numEmet, in that
     * order.
     */
    public final ExtractionFacturesDto extractFactures(final String numEmet) {
        final ExtractionFacturesDto result = new ExtractionFacturesDto();
        
        // Récupère la liste des factures à extraire
        final List<Facture> listeFacture = factureDao.findRelotablesByIdFact(numEmet);
        
        // Charge la liste des factures dans le DTO d'extraction
        for (Facture facture : listeFacture) {
            result.getListeFacture().add(FactureMapper.toExtractDto(facture));
        }
        
        return result;
    }

}
