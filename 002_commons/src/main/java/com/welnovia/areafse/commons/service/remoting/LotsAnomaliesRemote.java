/*
 * Declares one remote EJB call that processes a lot to rebuild. The lot is named by organisation
 * code, session id and file name, with the fauteN802 flag. The call can throw
 * ElementIntrouvableException or TraitementAnomalieException.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.commons.exception.TraitementAnomalieException;

import javax.ejb.Remote;

@Remote
public interface LotsAnomaliesRemote {

	public void traiterLotAReconstituer(String codeOrganisme, String idession, String nomFichier, boolean fauteN802) throws ElementIntrouvableException, TraitementAnomalieException;
	
}
