/*
 * Declares the remote EJB contract for one ParamPsDto record looked up by regime code: it can be
 * read, created, updated and deleted.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.exception.MajTableException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValidationException;

import javax.ejb.Remote;

@Remote
public interface ParamPsRemote {

	ParamPsDto recupererParamPs(String codeRegime);
	
	void creerParamPs(ParamPsDto paramPs) throws MajTableException, StructureIncorrecteException, ValidationException;
	void modifierParamPs(ParamPsDto paramPs) throws MajTableException, StructureIncorrecteException, ValidationException;
	/**
	 * Deletion needs only the regime code, the same argument recupererParamPs reads by, rather
	 * than a whole DTO.
	 */
	void supprimerParamPs(String codeRegime) throws MajTableException;
	
}
