/*
 * Declares remote EJB calls that fetch a MsgAllerPourFormatageDto for an organisation and emitter,
 * then save a message of that same type. This lets the fetched object be returned after
 * formatting.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.formatage.fichier.MsgAllerPourFormatageDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.exception.MiseEnFichierImpossibleException;
import com.welnovia.areafse.commons.exception.OperationTemporairementImpossibleException;

import javax.ejb.Remote;

@Remote
public interface MiseEnFichierRemote	{

	/**
	 * finAnormale is a primitive boolean passed alongside the PS code and treatment id.
	 */
	public MsgAllerPourFormatageDto recupererFichier(String codeOrganisme, ParamEmetDto paramEmetteur, String idSession, 
			boolean finAnormale, String codePS, String idTraitement) throws OperationTemporairementImpossibleException;

	public void enregistrerMessageEtFichier(String codeOrganisme, MsgAllerPourFormatageDto message)
			throws OperationTemporairementImpossibleException, MiseEnFichierImpossibleException;

}
