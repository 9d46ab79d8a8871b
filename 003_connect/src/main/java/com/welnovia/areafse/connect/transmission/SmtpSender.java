/*
 * Sends outgoing messages over SMTP as the mail variant of Emission. beginSession builds a
 * JavaMail session from the sender's ParamEmetDto and connects one Transport, which the send
 * methods then share, so they rely on beginSession having set both fields. Each send method builds
 * an EdiMailMessage on that session and sends it through envoyer, which stamps and returns the
 * send date; it then marks the message as shipped on the remote service with that same date. Mail
 * errors and marking failures both become EmissionMessageException, and endSession closes the
 * transport.
 */
package com.welnovia.areafse.connect.transmission;

import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.enums.Protocole;
import com.welnovia.areafse.commons.exception.EmissionMessageException;
import com.welnovia.areafse.commons.exception.TeletransmissionImpossibleException;
import com.welnovia.areafse.commons.service.remoting.ScorRemote;
import com.welnovia.areafse.commons.service.remoting.SuiviTiersPayantRemote;
import com.welnovia.areafse.commons.service.remoting.TeletransmissionRemote;

import java.util.Date;
import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transmet un message sortant par messagerie (SMTP).
 */
public final class SmtpSender extends Emission {

	/** Logger */
	private static final Logger logger = LoggerFactory.getLogger(SmtpSender.class);

	/** Session JavaMail */
	private Session session;

	/** Connexion au serveur SMTP */
	private Transport transport;

	/**
	 * Constructeur.
	 * @param params paramètres de profil professionnel
	 */
	public SmtpSender(ParamPsDto params) {
		super(Protocole.MAIL, params);
	}

	@Override
	protected final void beginSession() {
		ParamEmetDto emet = params.getParamEmet();
		// Values are stored as strings, so the port and both flags go through String.valueOf; for
		// example, port 465 becomes "465" and the flags become "true" or "false".
		Properties props = new Properties();
		props.put("mail.smtp.host", emet.getSmtpUrl());
		props.put("mail.smtp.port", String.valueOf(emet.getSmtpPort()));
		props.put("mail.smtp.auth", String.valueOf(emet.isSmtpAuth()));
		props.put("mail.smtp.ssl.enable", String.valueOf(emet.isSmtpSSL()));
		// No authenticator is given; when auth is on, the credentials are passed to connect
		// instead.
		session = Session.getInstance(props, null);
		try {
			transport = session.getTransport("smtp");
			emissionLog.debug("Connexion au service SMTP ({}/{}:{})", emet.getSmtpLogin(), emet.getSmtpUrl(), emet.getSmtpPort());
			if (emet.isSmtpAuth()) {
				// With auth, host, port, login and password are passed explicitly; the no-argument
				// connect below uses the host and port from the session properties.
				transport.connect(emet.getSmtpUrl(), emet.getSmtpPort(), emet.getSmtpLogin(), emet.getSmtpPass());
			} else {
				transport.connect();
			}
		} catch (MessagingException e) {
			String msgError = "Problème de connexion au service SMTP";
			logger.warn(msgError + " : {}", e.getMessage());
			emissionLog.error(msgError + " : {}", e.getMessage());
			// The failure goes to both the class logger and emissionLog before it is wrapped.
			throw new EmissionMessageException(msgError, e);
		}
	}

	@Override
	protected final void endSession() {
		// Appelée aussi lorsqu'aucune session n'a été ouverte
		if (transport != null) {
			try {
				// A close failure is only logged, so ending a session never throws.
				transport.close();
			} catch (MessagingException e) {
				logger.warn("Problème lors de la fermeture de la connexion SMTP : {}", e.getMessage());
			}
			// Resetting the field makes a second endSession call do nothing.
			transport = null;
		}
	}

	@Override
	protected final void sendTeletransmissionMessage(TeletransmissionRemote serverRemote,
			String idFact, MsgAllerPourEnvoiDto msg) {
		// The date returned by envoyer is the one recorded on the server, so it matches the Date
		// header of the mail.
		Date now = envoyer(new EdiMailMessage(session, msg), msg, "");
		try {
			serverRemote.marquerMsgAllerCommeExpedie(idFact, params.getParamEmet().getNumEmet(),
					msg.getCleMsgAller(), now);
		} catch (TeletransmissionImpossibleException e) {
			// This is reached only after the mail has gone out, so it reports a sent message the
			// server could not mark as shipped.
			throw finalisationImpossible("", e);
		}
	}

	@Override
	protected final void sendScorMessage(ScorRemote scorServerRemote, String idFact,
			MsgAllerPourEnvoiDto msg, byte[] flux) {
		// The SCOR variant gives flux both to the mail builder and to the server marking call.
		Date now = envoyer(new EdiMailMessage(session, msg, flux), msg, " [SCOR]");
		try {
			scorServerRemote.marquerScorMsgAllerCommeExpedie(idFact, params.getParamEmet().getNumEmet(),
					msg.getCleMsgAller(), now, flux);
		} catch (TeletransmissionImpossibleException e) {
			throw finalisationImpossible(" [SCOR]", e);
		}
	}

	@Override
	protected final void sendTiersPayantMessage(SuiviTiersPayantRemote serverRemote, MsgAllerPourEnvoiDto msg) {
		Date now = envoyer(new EdiMailMessage(session, msg), msg, " [CESI]");
		try {
			// The CESI marking takes the billing id from params, since this method receives no
			// idFact.
			serverRemote.marquerCesiMsgAllerCommeExpedie(params.getIdFact(), msg.getCleMsgAller(), now);
		} catch (TeletransmissionImpossibleException e) {
			throw finalisationImpossible(" [CESI]", e);
		}
	}

	/**
	 * Envoie un message sur la connexion SMTP ouverte.
	 * @param mail message MIME
	 * @param msg informations MsgAller
	 * @param flux libellé du flux pour les traces
	 * @return date d'envoi
	 */
	private Date envoyer(MimeMessage mail, MsgAllerPourEnvoiDto msg, String flux) {
		try {
			Date now = new Date();
			// The date must be set before saveChanges so that the updated headers are part of what
			// is sent.
			mail.setSentDate(now);
			mail.saveChanges();
			// Recipients are read back from the MIME message itself, not from the MsgAller fields.
			transport.sendMessage(mail, mail.getAllRecipients());
			emissionLog.debug("Message envoyé" + flux + " / {} --> {} : {} ({}{})",
					msg.getAdrEmet(), msg.getAdrDest(), msg.getSubject(), msg.getContentDesc().getCode(),
					(msg.isCompression() ? "/Z" : ""));
			return now;
		} catch (MessagingException e) {
			String msgError = "Problème d'envoi du message par SMTP" + flux;
			logger.warn(msgError + " : {}", e.getMessage());
			emissionLog.error(msgError + " : {}", e.getMessage());
			throw new EmissionMessageException(msgError, e);
		}
	}

	/**
	 * Returns the exception instead of throwing it, so callers write "throw
	 * finalisationImpossible(...)". Unlike the other failures, it logs only to the class logger.
	 */
	private static EmissionMessageException finalisationImpossible(String flux, TeletransmissionImpossibleException e) {
		String msgError = "Impossible de finaliser l'émission du message au niveau d'AreaFseServer" + flux;
		logger.warn(msgError + " : {}", e.getMessage());
		return new EmissionMessageException(msgError, e);
	}
}
