/*
 * Remote EJB contract for two convention lookups: AMC conventions matched against an attestation,
 * and a single AOL convention for an establishment and prestation family.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.areaonline.AolConventionDto;
import com.welnovia.areafse.commons.dto.facture.AttestationAmc;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.enums.FamillePrestation;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface RechercheConventionRemote {

	/**
	 * No checked exception is declared, so a failed search can reach the caller only as the
	 * returned value or as an unchecked exception.
	 */
	List<ConventionAmcDto> rechercherConventions(AttestationAmc attestation, String critere, boolean inclureToutesDates, boolean inclureInactives);
	AolConventionDto rechercherConventionAol(String idEtablissement, String codeConvention, FamillePrestation famillePrestation);
	
}
