/*
 * Declares remote EJB calls to list local referential file versions, check and deploy a PS
 * referential update, and update the common referential from supplied files.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.referentiel.FichierReferentielDto;
import com.welnovia.areafse.commons.enums.NomReferentiel;
import com.welnovia.areafse.commons.exception.ImportImpossibleException;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface MajReferentielRemote {

	public List<FichierReferentielDto> recupererVersionReferentielLocal();
	
	/**
	 * Returns the affected NomReferentiel values; mettreAJour is a plain boolean switch, and only
	 * this method declares ImportImpossibleException.
	 */
	public List<NomReferentiel> verifierEtDeployerMajReferentielPs(String codeEDI, String idSession, boolean mettreAJour) throws ImportImpossibleException;
	
	public void majReferentielCommun(List<FichierReferentielDto> contenus);

}
