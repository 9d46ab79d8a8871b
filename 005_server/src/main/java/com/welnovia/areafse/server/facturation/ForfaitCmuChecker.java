package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.SituationParticuliere;
import com.welnovia.areafse.commons.exception.TarificationAmcImpossibleException;
import com.welnovia.areafse.server.entity.Table1;
import com.welnovia.areafse.server.repository.table.Table1Dao;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks whether a prestation may be billed as an RO fixed-rate package, which is allowed only for
 * a CMU-C beneficiary with a non-zero CMU ceiling. Call checkForfait; isForfait is internal.
 */
public final class ForfaitCmuChecker {
    
	// ------------------------------------------------------------------------------
    // Variables
    // ------------------------------------------------------------------------------
	
	private static final Logger logger = LoggerFactory.getLogger(ForfaitCmuChecker.class.getName());

	/**
	 * Under CDI this field is injected and the no-arg constructor is used. When built with an
	 * EntityManager, the constructor sets it instead.
	 */
	@Inject
	private Table1Dao tableDao;
	
    // ------------------------------------------------------------------------------
    // Constructeurs
	// ------------------------------------------------------------------------------
	
	/**
	 * @param em gestionnaire d'entités utilisé pour lire la table 1
	 */
	public ForfaitCmuChecker(EntityManager em) {
		// Builds its own DAO so the checker also works outside the container.
		this.tableDao = new Table1Dao(em);
	}
	
    //------------------------------------------------------------------------------
	// Méthodes
	//------------------------------------------------------------------------------
	
    /**
     * Détermine si un code prestation est susceptible de faire l'objet d'une inscription
     * en tant que prestation au tarif fixes RO
     * Les codes probants sont :
     *•	correspondant au groupe fonctionnel général soins dentaires et au groupe fonctionnel
     *	détaillé forfait CMU ;
     *•	correspondant au groupe fonctionnel général optique et au groupe fonctionnel détaillé
     *	CMU-C
     * @param pres prestation à examiner
     * @return vrai si le code prestation relève d'un forfait CMU
     */
    private boolean isForfait(final Prestation pres) {
    	if (pres == null) {
			logger.error("Entité prestation absente [FofaitCMU]");
			throw new IllegalArgumentException("Entité prestation absente [ForfaitCMU]");
		}
    	
    	// Looks up table 1 by prestation code. If getInfoPresta() returns null, this throws
    	// NullPointerException before any lookup is made.
    	Table1 tarifRO = tableDao.findById(pres.getInfoPresta().getCodePresta());
    	// A code missing from table 1 is not treated as a forfait, so checkForfait lets it pass
    	// without any CMU check.
    	if (tarifRO == null) {
    		return false;
    	}
    	
    	// Only two pairings count: dental care with FORFAIT_CMU, and optics with CMU_C. Any other
    	// mix of general and detailed group, such as dental with CMU_C, gives false.
    	boolean result = (GroupeFonctionnelGeneral.SOINS_DENTAIRES.equals(tarifRO.getGroupeFoncGen()) 
    			&& GroupeFonctionnelDetaille.FORFAIT_CMU.equals(tarifRO.getGroupeFoncDetail()))
    		|| (GroupeFonctionnelGeneral.OPTIQUE.equals(tarifRO.getGroupeFoncGen())
    				&& GroupeFonctionnelDetaille.CMU_C.equals(tarifRO.getGroupeFoncDetail()));
    	return result;
    }
    
    /**
     * Vérifie qu'une inscription en tant que prestation au tarif fixe RO est justifée et autorisée
     * @param situationParticuliere : Situation particulière de l'assuré
     * @param pres : prestation à contrôler
     */
    public final void checkForfait(final SituationParticuliere situationParticuliere, final Prestation pres) {
    	if (pres == null) {
			logger.error("Entité prestation absente [FofaitCMU]");
			throw new IllegalArgumentException("Entité prestation absente [ForfaitCMU]");
		}
    	
    	// Prestations that are not forfaits need no further check.
    	if (!this.isForfait(pres)) {
    		return;
		}

    	// Comparing enums with != is exact, and a null situation also fails this test and is
    	// rejected.
    	if (situationParticuliere != SituationParticuliere.CMU_C) {
        	logger.warn("Le code prestation {} ne peut être facturé que pour un bénéficiaire de la CMU_C",
			    pres.getInfoPresta().getCodePresta());
        	throw new TarificationAmcImpossibleException(
        							"Le code prestation " + pres.getInfoPresta().getCodePresta() + " ne peut être facturé que pour un bénéficiaire de la CMU_C");
		}
    	
    	// Both a missing and a zero ceiling are rejected. The null test must come first, or
    	// unboxing a null would throw NullPointerException.
    	if (pres.getPlafondCMU() == null || pres.getPlafondCMU() == 0) {
        	logger.warn("Montant du plafond CMU absent ou nul ({})",
				pres.getInfoPresta().getCodePresta());
        	throw new TarificationAmcImpossibleException(
						"Montant du plafond CMU absent ou nul (" + pres.getInfoPresta().getCodePresta() + ")");
		}
    }
    
    //------------------------------------------------------------------------------
    // Constructeurs
    //------------------------------------------------------------------------------
    
    /**
     * Constructeur standard (CDI)
     */
    public ForfaitCmuChecker() {}
}
