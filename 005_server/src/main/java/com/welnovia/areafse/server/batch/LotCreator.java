package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.formatage.lot.LotDreDto;
import com.welnovia.areafse.commons.dto.formatage.lot.LotDto;
import com.welnovia.areafse.commons.dto.formatage.lot.LotFseDto;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.enums.TypeIdentificationStructure;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.MiseEnLotImpossibleException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.dao.ReferenceGenerator;
import com.welnovia.areafse.server.dao2.FseContenuDao;
import com.welnovia.areafse.server.dao2.FseDao;
import com.welnovia.areafse.server.dao2.LotContenuDao;
import com.welnovia.areafse.server.dao2.LotDao;
import com.welnovia.areafse.server.entity.Facture;
import com.welnovia.areafse.server.entity.Fse;
import com.welnovia.areafse.server.entity.FseInitiale;
import com.welnovia.areafse.server.entity.Lot;
import com.welnovia.areafse.server.entity.LotContenu;
import com.welnovia.areafse.server.mapper.LotMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * book Rôle : responsabilité métier de la création de lots.
 *
 */
public final class LotCreator {

	private static final Logger logger = LoggerFactory.getLogger(LotCreator.class.getName());

	private static final String separator = "-----------";
    private static final int noLot = -1;
    
    // Nombre maximal de FSE par lot (les valeurs admises sont comprises entre 1 et 999).
    private static final int maxFsePerLot = 999;
    
    // Montant maximal cumulé des honoraires des FSE d'un lot.
    private static final int maxMontantLot = 999999999;
    
	@Inject
	private FseDao fseDao;

	@Inject
	private FseContenuDao fseContenuDao;

    @Inject
    private LotDao lotDao;
    
    @Inject
    private LotContenuDao lotContenuDao;
    
    @Inject
    private ReferenceGenerator refGenerator; 

    @Inject
    private SessionLockService lotLock;
    
    @Inject
    private LotMapper lotMapper;
    
    /**
     * book Rôle : constructeur.
     */
    public LotCreator() {
    }

    
    
    /**
     * book Rôle : constructeur.
     * @param em EntityManager à utiliser
     */
    public LotCreator(final EntityManager em) {
    	super();
    	this.fseDao = new FseDao(em);
    	this.fseContenuDao = new FseContenuDao(em);
    	this.lotDao = new LotDao(em);
    	this.lotContenuDao = new LotContenuDao(em);
    	this.refGenerator = new ReferenceGenerator(em);
    	this.lotLock = new SessionLockService(em);
    	this.lotMapper = new LotMapper();
    }

    /**
     * book Rôle : point d'entrée du traitement de créer des lots à partir des FSE relotables du PS.
     * @param sessionId id de session
     * @param idFactTitulaire id fact du titulaire de la mise en lot
     * @param idFactSignataire id fact du signataire de la mise en lot
     * @param numLogSituation numéro logique de la situation
     * @param agrement agrément
     * @param emetteur émetteur du fichier
     * @param numeroEmetteur numéro de l'émetteur du fichier
     * @param pMaxFsePerLot le nombre maximum de FSE souhaité (999 si non précisé)
     * @return DTO du lot, ou null si aucune FSE n'est à mettre en lot.
     */
    public LotDto createLot(final String sessionId, final String idFactTitulaire, final String idFactSignataire, final byte numLogSituation,
            final String agrement, final TypeEmetteur emetteur, final String numeroEmetteur, final Integer pMaxFsePerLot) {
    	LotDto result = null;
    	Integer maxFsePerLot;
    	
    	// S'il n'y a pas de précision, on prend la valeur par défaut 999.
    	if (pMaxFsePerLot == null) {
    		// null means no limit was given, so the 999 default applies. Any value outside 1 to
    		// 999 is rejected below, before the session is touched.
    		maxFsePerLot = LotCreator.maxFsePerLot;
    	} else if (pMaxFsePerLot <= 0 || pMaxFsePerLot > LotCreator.maxFsePerLot){
    		final String msg = "nbMaxFseParLot ne peut prendre la valeur " + pMaxFsePerLot;
    		logger.error(msg);
    		throw new IllegalArgumentException(msg);
    	} else {
    		maxFsePerLot = pMaxFsePerLot;
    	}
    	// Rafraichir la session de l'opérateur.
        lotLock.rafraichirSession(sessionId, numeroEmetteur);
    	
        List<Fse> listeRelotables = null;
        // Only the holder's relotable FSE are considered. An empty list leaves result null, as the
        // Javadoc states.
        if (!(listeRelotables = fseDao.findRelotablesByIdFact(idFactTitulaire)).isEmpty()) {
            result = buildLot(idFactTitulaire, idFactSignataire, numLogSituation, agrement, emetteur, numeroEmetteur, listeRelotables, maxFsePerLot);
        }
        return result;
    }
    

    
    /**
     * book Rôle : ajouter les FSE d'un DTO de lot à un lot stocké en BD.
     * Une exception est levée si au moins une FSE ne peut être relotée.
     * @param lotDto le DTO du lot contenant les références des FSE à ajout
     * @param sessionId id de la session de l'opérateur appelant
     */
    public void addFsesToLot(final String sessionId, final LotDto lotDto) {
    	// Rafraichir la session de l'opérateur.
        lotLock.rafraichirSession(sessionId, lotDto.getNumEmetFic());
    	
    	Lot lot = LotMapper.toEntity(lotDto);
    	lot.setTsCreation(new Timestamp(System.currentTimeMillis()));

    	lotDao.persist(lot);
    	// The flush makes the database assign cleLot now, because the LotContenu built next must
    	// carry that key.
    	lotDao.flush(); // Afin de récupérer la cle du lot créé
    
    	LotContenu lotContenu = LotMapper.toContenu(lotDto);
    	lotContenu.setCleLot(lot.getCleLot());
    	
    	lotContenuDao.persist(lotContenu);
    	
    	// Every returned FSE is checked. The first one belonging to another holder, or not in
    	// CREER_LOT or REFAIRE_LOT, throws after the lot and its content have already been
    	// persisted here.
    	for (Fse fse: fseDao.findByCles(lotDto.getListeCleFse())) {
    		
    		// On vérifie que la FSE concerne bien le bon professionnel de santé...
    		if (!lotDto.getIdFactTitulaire().equals(fse.getFacture().getIdFact())) {
            	final String msg = "La FSE (cle="+fse.getCleFse()+") ne concerne pas le PS " + lotDto.getIdFactTitulaire();
            	logger.warn("La FSE (cle={})ne concerne pas le PS {}", fse.getCleFse(), lotDto.getIdFactTitulaire());
        		throw new MiseEnLotImpossibleException(msg);
    		}

            // On vérifie que la FSE est toujours à l'état CREER_LOT ou REFAIRE_LOT.
    		if (!EtatFse.CREER_LOT.equals(fse.getEtat()) && !EtatFse.REFAIRE_LOT.equals(fse.getEtat())) {
            	final String msg = "La facture "+fse.getFacture().getNumFacture()+" en date du "+ DateUtil.formaterDateHomme(fse.getFacture().getDateFact())
            			+ " n'est pas en attente de mise en lot (" + fse.getClass().getName() + ")";
        		logger.warn("La facture {} en date du {} n'est pas en attente de mise en lot ({})", fse.getFacture().getNumFacture(), 
        				DateUtil.formaterDateHomme(fse.getFacture().getDateFact()), fse.getClass().getName());
        		throw new MiseEnLotImpossibleException(msg);
    		}
 
    		// On établit le lien entre la FSE et le lot.
    		fse.getListeLot().add(lot);
    		lot.getListeFse().add(fse);
    		// Moving to EtatFse.LOT makes the FSE fail the state check if it is offered to another
    		// lot later.
    		fse.setEtat(EtatFse.LOT);
    		fse.setTsEtat(new Timestamp(System.currentTimeMillis()));
    	}

    }

    
    
    ///////////////
    // Internal
    //////////////
    
    /**
     * book Rôle : constituer le premier lot à partir des FSE éligibles.
     * @param idFactTitulaire id fact du titulaire de la mise en lot
     * @param idFactSignataire id fact du signataire de la mise en lot
     * @param numLogSituation numéro logique de la situation
     * @param agrement agrément
     * @param emetteur émetteur du fichier
     * @param numeroEmetteur numéro de l'émetteur du fichier
     * @param listeRelotables liste des FSE relotables du PS
     * @param nbMaxFseParLot nombre maximal de FSE par lot
     * @return DTO du premier lot constitué
     */
    private LotDto buildLot(final String idFactTitulaire, final String idFactSignataire, final byte numLogSituation, final String agrement,
            final TypeEmetteur emetteur, final String numeroEmetteur, final List<Fse> listeRelotables, final int nbMaxFseParLot) {
        LotDto resultLot = null;        
        int groupSizeCounter = 0;
        int groupAmtCounter = 0;
        boolean firstElement = true;
        boolean queueFlag = false;
        // Together with the firstElement flag, these start values make the first FSE go through
        // the lot-opening branch before anything is appended.
        String currentDRE = LotCreator.separator;
        int currentLot = LotCreator.noLot;
        ByteArrayOutputStream contenu = null;
        
        try {
            for (Fse fse : listeRelotables) {
                final Facture facture = fse.getFacture();
                
                int localeCleLot;
                // FSE are grouped by the key of their first existing lot. An FSE with no lot gets
                // noLot (-1), so all lot-less FSE can share one group.
                if (fse.getListeLot() != null && !fse.getListeLot().isEmpty()) {
                	// On prend la clé du premier lot de la FSE.
                	localeCleLot = fse.getListeLot().get(0).getCleLot();
                } else {
                	// FSE sans lot.
                	localeCleLot = noLot;
                }

                /*
                 * On change de lot quand le COMPLEMENT (CRL) ou le lot d'origine change, ou quand le nombre
                 * ou le montant maximal du lot serait dépassé.
                 */
                if ( !fse.getComplement().equals(currentDRE) 
                        || localeCleLot != currentLot 
                        || groupSizeCounter >= nbMaxFseParLot 
                        || ( (groupAmtCounter + facture.getMtHono().intValue()) > maxMontantLot ) ) {
                    // The first FSE that breaks the grouping opens the lot and sets resultLot and
                    // contenu, which the appends below rely on. Any later break ends the loop
                    // instead of opening a second lot, so one call returns at most one lot and the
                    // remaining FSE wait for a later call.
                    if (firstElement) {                        
                        firstElement = false;
                        contenu = new ByteArrayOutputStream();
                        // Hibernate.getClass resolves the real class behind a lazy proxy, so an
                        // FseInitiale loaded as a proxy still produces a LotFseDto rather than a
                        // LotDreDto.
                        if (FseInitiale.class.isAssignableFrom(Hibernate.getClass(fse))) {
                            resultLot = new LotFseDto();
                            resultLot.setRefLot(refGenerator.nextFseLotRef(idFactTitulaire));
                            resultLot.setAdrDest(facture.getRegime() + facture.getOrgaDest() + "@" + facture.getOrgaDest() + "."
                                + facture.getRegime() + ".rss.fr");
                        } else {
                            resultLot = new LotDreDto();
                            resultLot.setRefLot(refGenerator.nextDreLotRef(idFactTitulaire));
                        }
                        resultLot.setAgrement(agrement);
                        resultLot.setIdFactTitulaire(idFactTitulaire);
                        resultLot.setIdFactSignataire(idFactSignataire);
                        resultLot.setNumLogSituation(numLogSituation);
                        resultLot.setNomPs(facture.getNomPs());
                        resultLot.setTypeEmetFic(emetteur); 
                        resultLot.setNumEmetFic(numeroEmetteur);
                        resultLot.setDateLot(DateUtil.formaterAAAAMMJJ(new java.util.Date()));
                        resultLot.setCrl(fse.getComplement());
                        
                        // With no structure type on the invoice, the structure is identified by
                        // the holder's id fact under type AUCUN.
                        if (facture.getTypeIdStruct() == null) {
                        	resultLot.setTypeIdStruct(TypeIdentificationStructure.AUCUN);
                        	resultLot.setIdStruct(idFactTitulaire);
                        } else {
                        	resultLot.setTypeIdStruct(TypeIdentificationStructure.getFromCode(facture.getTypeIdStruct().shortValue()));
                        	resultLot.setIdStruct(facture.getIdStruct());
                        }

                        // The counters restart for the newly opened lot. The current CRL and lot
                        // key become the values that later FSE must match to stay in it.
                        groupSizeCounter = 0;
                        groupAmtCounter = 0;
                        currentDRE = fse.getComplement();
                        currentLot = localeCleLot;
                    } else {                    
                        queueFlag = true;
                        // queueFlag records that at least one relotable FSE was left out, and
                        // setDernierLot turns it into false below.
                        break;
                    }
                }
                resultLot.getListeCleFse().add(fse.getCleFse());
                contenu.write(fseContenuDao.findById(fse.getCleFse()).getContenu());
                // intValue drops any fractional part of the fee, so the cumulative check uses
                // whole units. For example, if the group already holds 999,999,000 and the next
                // fee is 1,500, the total passes maxMontantLot and the loop stops.
                groupAmtCounter += facture.getMtHono().intValue();
                groupSizeCounter++;
            }
            // nbFact is the number of FSE actually placed in this lot, which can be below
            // nbMaxFseParLot.
            resultLot.setNbFact(groupSizeCounter);
            resultLot.setDernierLot(!queueFlag);     
            // The content is the concatenation of each FSE's stored content, in the order of
            // listeRelotables.
            resultLot.setContenu(contenu.toByteArray());
            
            return resultLot;
            
        } catch (ValeurChampInterditeException exc) {
            logger.error("Valeur de champ interdite (Mise en Lot) : {}", exc.getMessage());
            // Checked failures from the lookups and writes are turned into the unchecked
            // FatalError, so no partial lot DTO is ever returned.
            throw new FatalError("Valeur de champ interdite (Mise en Lot)", exc);
        } catch (IOException exc) {
            logger.error("Problème d'E/S (Mise en Lot) : {}", exc.getMessage());
            throw new FatalError("Problème d'E/S (Mise en Lot)", exc);
        }
    }
    
}
