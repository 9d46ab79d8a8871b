package com.welnovia.areafse.connect.http;

import com.welnovia.areafse.commons.areaonline.AolMsgAller;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.enums.Protocole;
import com.welnovia.areafse.commons.exception.CommunicationAreaException;
import com.welnovia.areafse.commons.exception.EmissionMessageException;
import com.welnovia.areafse.commons.exception.ServiceAreaException;
import com.welnovia.areafse.commons.exception.TeletransmissionImpossibleException;
import com.welnovia.areafse.commons.service.remoting.ScorRemote;
import com.welnovia.areafse.commons.service.remoting.SuiviTiersPayantRemote;
import com.welnovia.areafse.commons.service.remoting.TeletransmissionRemote;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.transmission.Emission;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transmet un message sortant via le support du réseau HTTP.
 * 
 */
public final class MessageSender extends Emission {

	/** Logger */
	private static final Logger logger = LoggerFactory.getLogger(MessageSender.class);
	

	/**
	 * Constructeur.
	 * @param params paramètres de profil professionnel
	 */
	public MessageSender(ParamPsDto params) {
		// This sender always uses Protocole.HTTP.
		super(Protocole.HTTP, params);
	}
	

	/**
	 * Each HTTP send is an independent web-service call, so there is no session to open or close.
	 */
	@Override
	protected final void beginSession() {
		// Rien ici pour envoi via HTTP
	}


	@Override
	protected final void endSession() {
		// Rien ici pour envoi via HTTP
	}
	

	@Override
	protected final void sendTeletransmissionMessage(TeletransmissionRemote serverRemote,
			String idFact, MsgAllerPourEnvoiDto msg) {
		
		// The message is sent first and only then marked as sent on the server. If marking fails,
		// the message has already gone out.
		try {
			// Construction du message
			Date now = new Date();
			// The date is set after the message is built. The same instant is later given to the
			// server when marking the message as sent.
			AolMsgAller msgAller = encryptAttachments(msg);
			msgAller.setDateEnvoi(DateUtil.formaterAAAAMMJJHHmmss(now));
			
			// Envoi au service AOL
			AolWsClient.sendMessage(params.getIdFact(), msgAller);
			
			// Mise à jour de la date d'envoi
			emissionLog.debug("Message envoyé / {} --> {} : {} ({}{})",
					msg.getAdrEmet(), msg.getAdrDest(), msg.getSubject(), msg.getContentDesc().getCode(),
					(msg.isCompression() ? "/Z" : ""));
			serverRemote.marquerMsgAllerCommeExpedie(idFact, params.getParamEmet().getNumEmet(),
					msg.getCleMsgAller(), now);
		}
		// Erreur de communication avec AreaOnline (log level = WARN)
		catch (CommunicationAreaException e) {
			String msgError = "Problème d'accès aux services Orbis Médical";
			logger.warn(msgError + " : {}", e.getMessage());
			// Communication and service errors go to both the technical log and the emission log.
			// Finalisation errors below go only to the technical log.
			emissionLog.error(msgError + " : {}", e.getMessage());
			throw new EmissionMessageException(msgError, e);
		}
		// Erreur retournée par AreaOnline (log level = WARN)
		catch (ServiceAreaException e) {
			String msgError = "Problème retourné par les services Orbis Médical";
			logger.warn(msgError + " : {}", e.getMessage());
			emissionLog.error(msgError + " : {}", e.getMessage());
			throw new EmissionMessageException(msgError, e);
		}
		// Erreur de finalisation au niveau d'AreaFseServer (log level = WARN)
		catch (TeletransmissionImpossibleException e) {
			String msgError = "Impossible de finaliser l'émission du message au niveau"
					+ " d'AreaFseServer";
			logger.warn(msgError + " : {}", e.getMessage());
			// sendMessage has already returned at this point, so only the recording on the server
			// side failed.
			throw new EmissionMessageException(msgError, e);
		}
		
	}
	
	
	@Override
	protected final void sendScorMessage(ScorRemote scorServerRemote, String idFact,
			MsgAllerPourEnvoiDto msg, byte[] flux) {
		
		try {
			// Construction du message
			Date now = new Date();
			AolMsgAller msgAller = encryptAttachments(msg);
			msgAller.setDateEnvoi(DateUtil.formaterAAAAMMJJHHmmss(now));
			// For SCOR the flux replaces the content copied from msg, and the same flux is passed
			// when marking the message as sent.
			msgAller.setContenu(flux);
			
			// Envoi au service AOL
			AolWsClient.sendMessage(params.getIdFact(), msgAller);
			
			// Mise à jour de la date d'envoi
			emissionLog.debug("Message envoyé [SCOR] / {} --> {} : {} ({}{})",
					msg.getAdrEmet(), msg.getAdrDest(), msg.getSubject(), msg.getContentDesc().getCode(),
					(msg.isCompression() ? "/Z" : ""));
			scorServerRemote.marquerScorMsgAllerCommeExpedie(idFact, params.getParamEmet().getNumEmet(),
					msg.getCleMsgAller(), now, flux);
		}
		// Erreur de communication avec AreaOnline (log level = WARN)
		catch (CommunicationAreaException e) {
			String msgError = "Problème d'accès aux services Orbis Médical [SCOR]";
			logger.warn(msgError + " : {}", e.getMessage());
			emissionLog.error(msgError + " : {}", e.getMessage());
			throw new EmissionMessageException(msgError, e);
		}
		// Erreur retournée par AreaOnline (log level = WARN)
		catch (ServiceAreaException e) {
			String msgError = "Problème retourné par les services Orbis Médical [SCOR]";
			logger.warn(msgError + " : {}", e.getMessage());
			emissionLog.error(msgError + " : {}", e.getMessage());
			throw new EmissionMessageException(msgError, e);
		}
		// Erreur de finalisation au niveau d'AreaFseServer (log level = WARN)
		catch (TeletransmissionImpossibleException e) {
			String msgError = "Impossible de finaliser l'émission du message au niveau d'AreaFseServer [SCOR]";
			logger.warn(msgError + " : {}", e.getMessage());
			throw new EmissionMessageException(msgError, e);
		}
		
	}
	
	
	@Override
	protected final void sendTiersPayantMessage(SuiviTiersPayantRemote serverRemote, MsgAllerPourEnvoiDto msg) {
		
		try {
			// Construction du message
			Date now = new Date();
			AolMsgAller msgAller = encryptAttachments(msg);
			msgAller.setDateEnvoi(DateUtil.formaterAAAAMMJJHHmmss(now));
			
			// Envoi au service AOL
			AolWsClient.sendMessage(params.getIdFact(), msgAller);
			
			// Mise à jour de la date d'envoi
			emissionLog.debug("Message envoyé [CESI] / {} --> {} : {} ({}{}{})",
					msg.getAdrEmet(), msg.getAdrDest(), msg.getSubject(), msg.getContentDesc().getCode());
			// This method receives no idFact argument, so the one from params is used both for
			// sending and for marking.
			serverRemote.marquerCesiMsgAllerCommeExpedie(params.getIdFact(),
					msg.getCleMsgAller(), now);
		}
		// Erreur de communication avec AreaOnline (log level = WARN)
		catch (CommunicationAreaException e) {
			String msgError = "Problème d'accès aux services Orbis Médical [CESI]";
			logger.warn(msgError + " : {}", e.getMessage());
			emissionLog.error(msgError + " : {}", e.getMessage());
			throw new EmissionMessageException(msgError, e);
		}
		// Erreur retournée par AreaOnline (log level = WARN)
		catch (ServiceAreaException e) {
			String msgError = "Problème retourné par les services Orbis Médical [CESI]";
			logger.warn(msgError + " : {}", e.getMessage());
			emissionLog.error(msgError + " : {}", e.getMessage());
			throw new EmissionMessageException(msgError, e);
		}
		// Erreur de finalisation au niveau d'AreaFseServer (log level = WARN)
		catch (TeletransmissionImpossibleException e) {
			String msgError = "Impossible de finaliser l'émission du message au niveau d'AreaFseServer [CESI]";
			logger.warn(msgError + " : {}", e.getMessage());
			throw new EmissionMessageException(msgError, e);
		}
		
	}
	
	
	/**
	 * Transforme un MsgAllerPourEnvoiDto en AolMsgAller.
	 * @param msg informations MsgAller
	 * @return AolMsgAller correspondant, avec contenu
	 */
	private static AolMsgAller encryptAttachments(MsgAllerPourEnvoiDto msg) {
		
		// Initialisation de base
		AolMsgAller msgAller = new AolMsgAller();
		msgAller.setAdrEmet(msg.getAdrEmet());
		msgAller.setAdrDest(msg.getAdrDest());
		msgAller.setSubject(msg.getSubject());
		msgAller.setNature(msg.getContentDesc().getNature());
		msgAller.setNorme(msg.getContentDesc().getNorme());
		// The compression flag is always false here, whatever the message's own setting.
		msgAller.setTopCompression(false);
		// vCdc is the subject up to its first "/", e.g. "A/B/C" -> "A" and "/x" -> "". A subject
		// without "/" is kept whole. A null subject throws NullPointerException.
		msgAller.setvCdc(msgAller.getSubject().split("/")[0]);
		
		// Type de pièce jointe
		if (msg.getContentDesc() == ContentDescription.DEMANDE_DLOI) {
			// DEMANDE_DLOI gives "LOI", ORDO and ORDO_TEST give "ORDO", and every other content
			// description gives "FAC".
			msgAller.settFic("LOI");
		}
		else if (msg.getContentDesc() == ContentDescription.ORDO
				|| msg.getContentDesc() == ContentDescription.ORDO_TEST) {
			msgAller.settFic("ORDO");
		}
		else {
			msgAller.settFic("FAC");
		}
		
		// Marquage du message
		if (msgAller.getNature().endsWith("TEST")) {
			// The marking comes from the nature suffix, with TEST checked before DEMO and anything
			// else treated as REEL. A null nature throws NullPointerException.
			msgAller.setMarquage("TEST");
		}
		else if (msgAller.getNature().endsWith("DEMO")) {
			msgAller.setMarquage("DEMO");
		}
		else {
			msgAller.setMarquage("REEL");
		}
		
		// Recopie du contenu
		msgAller.setContenu(msg.getContenu());
		
		return msgAller;
	}

}
