/*
 * Declares remote EJB operations on trusted emitters, each addressed by an organisation code and
 * an emitter code. Creation takes only that key, with no DTO.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.referentiel.EmetteurConfianceDto;
import com.welnovia.areafse.commons.exception.MajTableException;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface EmetteurConfianceRemote {

	public EmetteurConfianceDto recupererEmetteurConfiance(String codeOrganisme, String codeEmetteur);

	/**
	 * Writes throw the checked MajTableException, while the read and list calls declare no
	 * exception.
	 */
	public void creerEmetteurConfiance(String codeOrganisme, String codeEmetteur) throws MajTableException;
	
	public void supprimerEmetteurConfiance(String codeOrganisme, String codeEmetteur) throws MajTableException;
	
	public List<EmetteurConfianceDto> listerEmetteurConfiance(String codeOrganisme);

}
