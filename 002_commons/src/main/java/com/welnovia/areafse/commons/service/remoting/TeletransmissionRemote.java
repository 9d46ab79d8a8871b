/*
 * Remote EJB contract for teletransmission. It records incoming return messages, DSNs and
 * quarantines for an establishment. It also hands out outgoing messages identified by type and
 * number, and lets the caller mark them as sent or in anomaly. Only the return-message recording
 * declares DoublonMessageException, and every method here declares
 * OperationTemporairementImpossibleException.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.DsnDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.MsgRetourDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.QuarantaineDto;
import com.welnovia.areafse.commons.exception.DoublonMessageException;
import com.welnovia.areafse.commons.exception.OperationTemporairementImpossibleException;
import com.welnovia.areafse.commons.exception.TeletransmissionImpossibleException;

import java.util.Date;

import javax.ejb.Remote;

@Remote
public interface TeletransmissionRemote {

	//	Enregistrement d'un message retour.
	void enregistrerMsgRetour(String idEtablissement, MsgRetourDto msgRetourDto) throws DoublonMessageException, OperationTemporairementImpossibleException;
	
	//	Enregistrement d'un DSN.
	void enregistrerDsn(String idEtablissement, DsnDto dsnDto) throws OperationTemporairementImpossibleException;
	
	//	Enregistrement d'une quarantaine.
	void enregistrerQuarantaine(String idEtablissement, QuarantaineDto quarantaineDto) throws OperationTemporairementImpossibleException;
	
	/*
	 * Récupération des messages aller à envoyer, et marquage comme expédiés ou en anomalie.
	 */
	MsgAllerPourEnvoiDto recupererMsgAllerAEnvoyer(String idEtablissement, String typeMessage, int numeroMessage) throws OperationTemporairementImpossibleException;
	/**
	 * Uses the same establishment, type and number triple as recupererMsgAllerAEnvoyer, so a
	 * message fetched for sending is marked through that key, with the dispatch date supplied by
	 * the caller.
	 */
	void marquerMsgAllerCommeExpedie(String idEtablissement, String typeMessage, int numeroMessage, Date dateExpedition) throws OperationTemporairementImpossibleException, TeletransmissionImpossibleException;
	/**
	 * Uses the same key as the sent marker plus a date and a free-text motif. Both markers also
	 * declare TeletransmissionImpossibleException.
	 */
	void marquerMsgAllerEnAnomalie(String idEtablissement, String typeMessage, int numeroMessage, Date dateAnomalie, String motif) throws OperationTemporairementImpossibleException, TeletransmissionImpossibleException;

}
