/*
 * Declares the remote EJB operations on CNDA data for one organisation code. They extract data,
 * fetch a FichierB2 to send, update that file with new bytes, list SCOR files between two dates
 * and record a SCOR anomaly. Each method declares at least one of the checked
 * ElementIntrouvableException and MajTableException, so every remote caller must handle them.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.cnda.ExtractionCnda;
import com.welnovia.areafse.commons.dto.cnda.FichierB2;
import com.welnovia.areafse.commons.dto.cnda.ListeFichierSCOR;
import com.welnovia.areafse.commons.enums.CndaAnomaliesSCOR;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.commons.exception.MajTableException;

import javax.ejb.Remote;

@Remote
public interface CndaRemote {

	public ExtractionCnda extraire(String codeOrganisme) throws MajTableException;
	
	public FichierB2 recupererFichierAExpedier(String codeOrganisme, String nomFichier, String idSession) throws ElementIntrouvableException;
	
	/**
	 * The file is addressed by organisation code, file name and session id, the same key
	 * recupererFichierAExpedier takes.
	 */
	public void majFichierB2(String codeOrganisme, String nomFichier, String idSession, byte[] contenuFichier) throws ElementIntrouvableException, MajTableException;
	
	public ListeFichierSCOR recupererFichiersSCOR(String codeOrganisme, String dateDebut, String dateFin) throws ElementIntrouvableException;

	public void genererAnomalieScor(String codeOrganisme, String numLot, String idTraitement, CndaAnomaliesSCOR anomalie) throws ElementIntrouvableException, MajTableException;
	
}
