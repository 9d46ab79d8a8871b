/*
 * Opens a session for an organisation code and returns its id as a String; fermerSession takes the
 * same code and that id and declares no exception.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.exception.OperationTemporairementImpossibleException;

import javax.ejb.Remote;

@Remote
public interface GestionSessionsRemote {
	
	public String ouvrirSession(String codeOrganisme) throws OperationTemporairementImpossibleException;

	public void fermerSession(String codeOrganisme, String idSession);

}
