package com.welnovia.areafse.connect.transmission;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.Protocole;
import com.welnovia.areafse.commons.service.remoting.TeletransmissionRemote;
import com.welnovia.areafse.connect.affichage.Afficheur;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Composant chargé de la réception des messages retour.
 * 
 */
public abstract class Reception {

	/**
	 * Le logger de la réception.
	 */
	protected static final Logger receptionLog = LoggerFactory.getLogger("RECEPTION");

	/**
	 * Les paramètres du PS.
	 */
	protected ParamPsDto params;

	/**
	 * Protocole utilisé.
	 */
	private Protocole protocole;

	/**
	 * Constructeur.
	 * 
	 * @param params
	 *            Les paramètres du PS.
	 */
	public Reception(ParamPsDto params) {
		// The protocole field is not set by this constructor and stays null.
		this.params = params;
	}

	/**
	 * Réception des messages retour.
	 * 
	 * @param afficheur
	 * @param remote
	 * @param codeEmetteur
	 */
	public abstract void receive(Afficheur afficheur, TeletransmissionRemote remote, String codeEmetteur);

}
