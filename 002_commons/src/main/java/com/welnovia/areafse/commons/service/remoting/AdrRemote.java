/*
 * Declares the remote EJB view for looking up an EmpreinteADR by organisation code and person
 * fields, and for storing one under a cleAdr key.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;

import javax.ejb.Remote;

@Remote
public interface AdrRemote	{

	/**
	 * rang is a primitive int, so callers cannot pass it as null.
	 */
	public EmpreinteADR rechercherEmpreinteADR(String codeOrganisme, String numeroSecu, String dateNaissance, int rang, String dateSoins, String typePrestations);
	
	public void memoriserEmpreinteADR(String codeOrganisme, String numeroSecu, String cleAdr, String dateSoins, EmpreinteADR empreinteADR);

}
