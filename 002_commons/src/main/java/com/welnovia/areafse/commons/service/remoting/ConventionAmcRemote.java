/*
 * Declares the remote EJB operations on AMC conventions. recupererConventionAmc and
 * supprimerConventionAmc address a convention by a six-part key: organisation, PS code, AMC code,
 * start and end dates and service type. Creation and update take a whole ConventionAmcDto instead.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.exception.ImportImpossibleException;
import com.welnovia.areafse.commons.exception.MajTableException;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface ConventionAmcRemote {

	public ConventionAmcDto recupererConventionAmc(String codeOrganisme, String codePS, String codeAMC, String dateDebut, String dateFin, String typePrestation);

	public void creerConventionAmc(ConventionAmcDto convention) throws MajTableException;
	
	public void modifierConventionAmc(ConventionAmcDto convention) throws MajTableException;
	
	public void supprimerConventionAmc(String codeOrganisme, String codePS, String codeAMC, String dateDebut, String dateFin, String typePrestation) throws MajTableException;

	public List<ConventionAmcDto> listerConventionAmc(String codeOrganisme);

	/**
	 * Returns rows as String arrays, the same List<String[]> shape that
	 * integrerListeConventionsNorme takes, so one call's result can feed the other.
	 */
	public List<String[]> filterFichierConventionsNorme(String nomFichier, String storagePrefix, byte[] contenu) throws ImportImpossibleException;

	public void integrerListeConventionsNorme(String codeOrganisme, String idSession, List<String[]> conventions);

}
