/*
 * Declares remote EJB operations on returns for an organisation: processing anomalies, RSP files
 * and other returns, fetching an ARL file and saving its ARLs, detecting missing ARLs and logging
 * a return file in error. Every method declares OperationTemporairementImpossibleException. Every
 * method except recupererFichierARLATraduire also takes an idSession.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.teletransmission.retour.ArlDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArlDto;
import com.welnovia.areafse.commons.exception.OperationTemporairementImpossibleException;
import com.welnovia.areafse.commons.exception.TeletransmissionImpossibleException;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface GestionRetoursRemote	{

	public void traiterAnomalies(String codeOrganisme, String idSession) throws OperationTemporairementImpossibleException;

	public FichierArlDto recupererFichierARLATraduire(String codeOrganisme, String nomFichier) throws OperationTemporairementImpossibleException;

	/**
	 * idFichier is a primitive int, and the ARLs arrive as one List<ArlDto> for that file.
	 */
	public void enregistrerARLs(String codeOrganisme, String idSession, int idFichier, List<ArlDto> ARLs)
			throws TeletransmissionImpossibleException, OperationTemporairementImpossibleException;

	public void detecterToutesAbsencesARL(String codeOrganisme, String idSession, String nomFichier) throws OperationTemporairementImpossibleException;

	public void traiterFichiersRSP(String codeOrganisme, String idSession) throws OperationTemporairementImpossibleException;

	public void traiterAutresRetours(String codeOrganisme, String idSession) throws OperationTemporairementImpossibleException;

	/**
	 * The failing file is identified by a primitive int id, and resume is passed as free text.
	 */
	public void journaliserFichierRetourEnErreur(String codeOrganisme, String idSession, int idExceptionFichier, String resume)
			throws TeletransmissionImpossibleException, OperationTemporairementImpossibleException;

}
