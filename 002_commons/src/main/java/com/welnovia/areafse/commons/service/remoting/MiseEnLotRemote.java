/*
 * Declares remote EJB calls to fetch a LotDto for an organisation, PS, session and emitter, then
 * save a LotDto.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.formatage.lot.LotDto;
import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.exception.MiseEnLotImpossibleException;
import com.welnovia.areafse.commons.exception.OperationTemporairementImpossibleException;

import javax.ejb.Remote;

@Remote
public interface MiseEnLotRemote {

	/**
	 * seq is a Java byte, so it can only take values from -128 to 127; nbr is an Integer and may
	 * be null.
	 */
	public LotDto recupererLot(String codeOrganisme, String codePS, String idSession, byte seq, String dateDebutPeriode, 
			TypeEmetteur typeEmetteur, String codeEmetteur, Integer nbr)
			throws OperationTemporairementImpossibleException;
	
	public void enregistrerLot(String codeOrganisme, LotDto lot) throws MiseEnLotImpossibleException, OperationTemporairementImpossibleException;

}
