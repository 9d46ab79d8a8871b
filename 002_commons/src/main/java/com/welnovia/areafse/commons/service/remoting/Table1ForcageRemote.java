/*
 * Remote EJB contract for Table1Forcage act records. Records are read and deleted by establishment
 * id and act code, created and updated from a whole Table1ForcageDto, and listed per
 * establishment.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.commons.exception.MajTableException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValidationException;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface Table1ForcageRemote {
	
	Table1ForcageDto recupererActe(String idEtablissement, String codeActe);

	/**
	 * Creation and update declare the same three checked exceptions, while deletion declares only
	 * MajTableException.
	 */
	void creerActe(Table1ForcageDto acte) throws MajTableException, StructureIncorrecteException, ValidationException;
	void modifierActe(Table1ForcageDto acte) throws MajTableException, StructureIncorrecteException, ValidationException;
	void supprimerActe(String idEtablissement, String codeActe) throws MajTableException;
	
	List<Table1ForcageDto> listerActesForces(String idEtablissement); 
	
}
