/*
 * Remote EJB contract with a single read that returns the Table50xDto list of an establishment.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.referentiel.Table50xDto;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface Table50xRemote {

	List<Table50xDto> recupererTable50x(String idEtablissement);	
	
}
