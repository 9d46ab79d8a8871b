/*
 * Pulls return messages one by one from a remote web-service mailbox, turns each into a business
 * message and hands it to the remote teletransmission service for storage. receive asks
 * AolWsClient for the next message after the last id seen and passes toMsgRetour the message it
 * gets. toMsgRetour either parses the raw content as a MIME message or builds a one-file message
 * whose file type toFichierRetour picks from the content description and subject prefix. Duplicate
 * or malformed messages are stored in quarantine through toQuarantaine, ignored ones are only
 * logged, and access or service failures end the loop as ReceptionMessageException. params and
 * receptionLog are inherited from Reception.
 */
package com.welnovia.areafse.connect.http;

import com.welnovia.areafse.commons.areaonline.AolMsgRetour;
import com.welnovia.areafse.commons.cesi.CesiFichierArlDto;
import com.welnovia.areafse.commons.cesi.CesiFichierRejetDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.scor.ScorFichierArPDto;
import com.welnovia.areafse.commons.dto.scor.ScorFichierArlDto;
import com.welnovia.areafse.commons.dto.scor.ScorFichierChiffrementDto;
import com.welnovia.areafse.commons.dto.scor.ScorFichierRejetFichierDto;
import com.welnovia.areafse.commons.dto.scor.ScorFichierRejetSmtpDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArPDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArlDreDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArlFseDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArtDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierConventionsDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRegroupementsDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRejetDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRetourDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRspDreDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRspFseDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.MsgRetourDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.QuarantaineDto;
import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.exception.CommunicationAreaException;
import com.welnovia.areafse.commons.exception.DoublonMessageException;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.MessageIgnoreException;
import com.welnovia.areafse.commons.exception.MessageIncorrectException;
import com.welnovia.areafse.commons.exception.ReceptionMessageException;
import com.welnovia.areafse.commons.exception.ServiceAreaException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.service.remoting.TeletransmissionRemote;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.transmission.MsgRetourParser;
import com.welnovia.areafse.connect.transmission.Reception;

import java.io.ByteArrayInputStream;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HttpMessageReceiver extends Reception {

	/**
	 * Subject prefixes that choose the SO, AR_P/SO and RR file variants in toFichierRetour;
	 * receive also uses the first two to set the flag sent with the next fetch.
	 */
	private static final String prefixSo   = "SO/";
	private static final String prefixArPSo   = "AR_P/SO/";
	private static final String prefixRr   = "RR/";

	private static final Logger logger = LoggerFactory.getLogger(HttpMessageReceiver.class);

	public HttpMessageReceiver(ParamPsDto param) {
		super(param);
	}

	/**
	 * Loops until AolWsClient.receiveMessage returns null, handling each message on its own so a
	 * bad message is quarantined or skipped without stopping the others.
	 */
	@Override
	public final void receive(Afficheur af, TeletransmissionRemote remote, String numPs) {
		AolMsgRetour messageAol = null;
		MsgRetourDto msgRetour = null;
		// Null for the first fetch; afterwards holds the id of the message just fetched, so each
		// call passes the position reached so far.
		Long idDernierMessageAol = null;
		boolean scor = false;

		try {
			// Exceptions other than the three caught inside the loop leave the loop, and only the
			// two caught below are wrapped.
			while ((messageAol = AolWsClient.receiveMessage(params.getIdFact(), idDernierMessageAol, scor)) != null) {

				// Récupération de l'id du dernier message de la bal
				idDernierMessageAol = messageAol.getIdMsgRetour();
				// Computed from the current subject but only used by the next receiveMessage call;
				// e.g. a subject "SO/..." or "AR_P/SO/..." sets true, any other sets false.
				scor = messageAol.getSubject().startsWith(prefixSo) || messageAol.getSubject().startsWith(prefixArPSo)? true : false;

				// On crée et stocke l'objet métier
				try {
					// Constrution du message métier
					msgRetour = toMsgRetour(messageAol);
					receptionLog.debug("Message reçu [HTTP] : {} <-- {} ({} / {}{})", msgRetour.getAdrDest(), msgRetour.getAdrEmet(), msgRetour.getSubject(),
							msgRetour.getContentDesc().getCode(), msgRetour.isCompression() ? "/Z" : "");

					// Reached only when the conversion succeeded; a duplicate or incorrect message
					// reported by this call is also handled by the catches below.
					remote.enregistrerMsgRetour(numPs, msgRetour);
				} catch (MessageIgnoreException e) {

					// Ignored messages are only logged, not quarantined; the id has already
					// advanced, so the next fetch moves past them.
					receptionLog.debug("Message ignoré [HTTP] :  {} ({}/{}) / {}", messageAol.getSubject(), messageAol.getNature(), messageAol.getNorme(), e.getMessage());

				} catch (DoublonMessageException e) {

					receptionLog.debug("Message en doublon [HTTP] :  {} ({}/{} - idAol : {}) ", messageAol.getSubject(), messageAol.getNature(), messageAol.getNature(),
							messageAol.getIdMsgRetour());

					logger.info("Message en doublon [HTTP] : {}", e.getMessage());
					// The error text gets the mailbox id appended, e.g. message "x" and id 42 give
					// "x [idAol : 42]".
					remote.enregistrerQuarantaine(numPs, toQuarantaine(messageAol, e.getMessage() + " [idAol : " + messageAol.getIdMsgRetour() + "]"));
				} catch (MessageIncorrectException e) {

					receptionLog.debug("Message non SV ou mal formaté [HTTP] :  {} ({}/{} - idAol : {}) ", messageAol.getSubject(), messageAol.getNature(), messageAol.getNature(),
							messageAol.getIdMsgRetour());

					logger.info("Message non SV ou mal formaté [HTTP] : {}", e.getMessage());
					remote.enregistrerQuarantaine(numPs, toQuarantaine(messageAol, e.getMessage() + " [idAol : " + messageAol.getIdMsgRetour() + "]"));
				}
			}
		} catch (CommunicationAreaException e) {
			// Logs to both loggers, then wraps the failure; messages after this point are not
			// fetched during this call.
			logger.warn("Problème d'accès aux services Area Santé : {}", e.getMessage());
			receptionLog.error("Problème d'accès aux services Area Santé : {}", e.getMessage());
			throw new ReceptionMessageException("Problème d'accès aux services Area Santé", e);
		} catch (ServiceAreaException e) {
			logger.warn("Problème retourné par les services Area Santé: {}", e.getMessage());
			receptionLog.error("Problème retourné par les services Area Santé : {}", e.getMessage());
			throw new ReceptionMessageException("Problème retourné par les services Area Santé", e);
		}
	}

	/**
	 * Retourne un message métier à partir d'un objet AolMsgRetour.
	 * 
	 * @param aolMsgRetour
	 * @return MsgRetourDto
	 */
	private MsgRetourDto toMsgRetour(final AolMsgRetour aolMsgRetour) {
		MsgRetourDto msgRetour;
		ContentDescription contentDescription = null;

		try {
			// The lookup code is nature, a slash and norme; a pair with no matching
			// ContentDescription becomes MessageIncorrectException, which receive quarantines.
			contentDescription = ContentDescription.getFromCode(aolMsgRetour.getNature() + "/" + aolMsgRetour.getNorme());

		} catch (ValeurChampInterditeException e) {
			logger.warn("Impossible de déterminer le content-description depuis le coupe nature/norme : {}/{}", aolMsgRetour.getNature(), aolMsgRetour.getNorme());
			throw new MessageIncorrectException("Impossible de déterminer le content-description depuis le coupe nature/norme :" + aolMsgRetour.getNature() + "/" + aolMsgRetour.getNorme());
		}

		// For the encryption type the whole content is a MIME message and MsgRetourParser builds
		// the full message, files included, so the mailbox header fields are not copied here.
		if (ContentDescription.CHIFFREMENT == contentDescription) {
			MimeMessage mime;
			try {
				// A null session is passed; only parsing of the in-memory bytes is needed, and any
				// MessagingException becomes MessageIncorrectException so the message is
				// quarantined.
				mime = new MimeMessage(null, new ByteArrayInputStream(aolMsgRetour.getContenu()));
				msgRetour = MsgRetourParser.parseMessage(mime, params.getParamEmet().getNumEmet(), params.getIdFact());
			} catch (MessagingException e) {
				logger.warn("Problème d'accès aux attributs de l'entité MimeMessage : {}", e.getMessage());
				throw new MessageIncorrectException("Problème d'accès aux attributs de l'entité MimeMessage", e);
			}
		} else {
			msgRetour = new MsgRetourDto();
			msgRetour.setNumEmetPs(params.getParamEmet().getNumEmet());

			try {
				// A send date that cannot be parsed is stored as null instead of rejecting the
				// message.
				msgRetour.setDateEnvoi(DateUtil.parserAAAAMMJJHHmmss(aolMsgRetour.getDateEnvoi()));
			} catch (FormatDateInvalideException e) {
				msgRetour.setDateEnvoi(null);
			}

			// The reception date is the local clock at conversion time, not a value from the
			// mailbox.
			msgRetour.setDateReception(new Date());
			msgRetour.setAdrEmet(aolMsgRetour.getAdrEmet());
			msgRetour.setAdrDest(aolMsgRetour.getAdrDest());
			msgRetour.setSubject(aolMsgRetour.getSubject());
			msgRetour.setMsgId(aolMsgRetour.getMsgId());
			msgRetour.setInReplyTo(aolMsgRetour.getInReplyTo());
			msgRetour.setContentDesc(contentDescription);
			msgRetour.setCompression(aolMsgRetour.isTopCompression());
			// On this path a message always carries exactly one file, built from the same content.
			List<FichierRetourDto> liste = new LinkedList<>();
			liste.add(toFichierRetour(aolMsgRetour));
			msgRetour.setListeFichier(liste);
		}
		return msgRetour;
	}

	/**
	 * Retourne un fichier Retour à partir d'un objet AolMsgRetour.
	 * 
	 * @param aolMsgRetour
	 * @return FichierRetourDto
	 */
	private FichierRetourDto toFichierRetour(final AolMsgRetour aolMsgRetour) {
		FichierRetourDto fic = null;
		ContentDescription contentDescription = null;

		try {
			// Repeats the lookup done by the caller, with the same failure turned into
			// MessageIncorrectException.
			contentDescription = ContentDescription.getFromCode(aolMsgRetour.getNature() + "/" + aolMsgRetour.getNorme());

		} catch (ValeurChampInterditeException e) {
			logger.warn("Impossible de déterminer le content-description depuis le coupe nature/norme : {}{}", aolMsgRetour.getNature(), aolMsgRetour.getNorme());
			throw new MessageIncorrectException("Impossible de déterminer le content-description depuis le coupe nature/norme :" + aolMsgRetour.getNature() + "/" + aolMsgRetour.getNorme());
		}

		switch (contentDescription) {
			case ARL:
			case ARL_TEST:
			case ARL_DEMO:
				fic = new FichierArlFseDto();
				break;
			case ARL_DRE:
			case ARL_DRE_TEST:
			case ARL_DRE_DEMO:
				fic = new FichierArlDreDto();
				break;
			case NOEMIE:
			case NOEMIE_TEST:
			case NOEMIE_DEMO:
				fic = new FichierRspFseDto();
				break;
			case NOEMIE_DRE:
			case NOEMIE_DRE_TEST:
			case NOEMIE_DRE_DEMO:
				fic = new FichierRspDreDto();
				break;
			case AR_P:
				// Only the "AR_P/SO/" prefix selects the SO variant; any other AR_P subject gets
				// the generic DTO.
				fic = aolMsgRetour.getSubject().startsWith(prefixArPSo) ? new ScorFichierArPDto() : new FichierArPDto();
				break;
			case REJET_SMTP:
				// "SO/" selects the SO variant, "RR/" the RR variant, anything else the generic
				// reject; a subject starting with "AR_P/SO/" does not start with "SO/" and so gets
				// the generic reject.
				if (aolMsgRetour.getSubject().startsWith(prefixSo)) {
					fic = new ScorFichierRejetSmtpDto();
				} else {
					if (aolMsgRetour.getSubject().startsWith(prefixRr)) {
						fic = new CesiFichierRejetDto();
					} else {
						fic = new FichierRejetDto();
					}
				}
				break;
			case REJET_FICHIER:
				if (aolMsgRetour.getSubject().startsWith(prefixSo)) {
					fic = new ScorFichierRejetFichierDto();
				} else {
					if (aolMsgRetour.getSubject().startsWith(prefixRr)) {
						fic = new CesiFichierRejetDto();
					} else {
						fic = new FichierRejetDto();
					}
				}
				break;
			case REJET_CHIFFREMENT:
				fic = new FichierRejetDto();
				break;
			case CHIFFREMENT:
				fic = new ScorFichierChiffrementDto();
				break;
			case FICHIER_NORME:
				// The subject is trimmed and upper-cased first, so "abc " gives conventions,
				// "xyzr" gives groupings, and any other last letter throws and leads to
				// quarantine.
				if (aolMsgRetour.getSubject().trim().toUpperCase().endsWith("C")) {
					fic = new FichierConventionsDto();
				} else {
					if (aolMsgRetour.getSubject().trim().toUpperCase().endsWith("R")) {
						fic = new FichierRegroupementsDto();
					} else {
						logger.warn("Type de fichier normé non géré (subject : {})", aolMsgRetour.getSubject());
						throw new MessageIncorrectException("Type de fichier normé non géré (subject : " + aolMsgRetour.getSubject() + ")");
					}
				}
				break;
			case ART_XX:
			case ART_IF:
			case ART_MK:
			case ART_OO:
			case ART_OY:
			case ART_PE:
			case ART_LB:
			case ART_PH:
			case ART_FR:
			case ART_ER:
			case ART_CP:
			case ART_CS:
			case ART_CT:
				fic = new FichierArtDto();
				break;
			case ARLSEH:
			case ARLSEH_TEST:
				fic = new ScorFichierArlDto();
				break;
			case ARLRR:
			case ARLRR_TEST:
				fic = new CesiFichierArlDto();
				break;
			// Codes that map to a ContentDescription but have no case here are treated as
			// malformed and quarantined by receive.
			default:
				logger.warn("Type de contenu reconnu mais pas géré : {}", contentDescription);
				throw new MessageIncorrectException("Type de contenu reconnu mais pas géré : " + contentDescription);
		}

		// fic is set at this point because every case either assigns it or throws.
		fic.setNumEmetFicAller(params.getParamEmet().getNumEmet());
		fic.setContenu(aolMsgRetour.getContenu());

		return fic;
	}

	/**
	 * Retourne un message en quarantaine à partir d'un objet AolMsgRetour.
	 * 
	 * @param aolMsgRetour
	 * @param libelleErreur
	 * @return QuarantaineDto
	 */
	private QuarantaineDto toQuarantaine(final AolMsgRetour aolMsgRetour, final String libelleErreur) {
		// Built only from raw mailbox fields, so it still works when nature/norme could not be
		// mapped or the content could not be parsed.
		QuarantaineDto msgRetour = new QuarantaineDto();

		msgRetour.setLibErr(libelleErreur);
		try {
			msgRetour.setDateEnvoi(DateUtil.parserAAAAMMJJHHmmss(aolMsgRetour.getDateEnvoi()));
		} catch (FormatDateInvalideException e) {
			// As in toMsgRetour, a bad send date becomes null rather than blocking the quarantine
			// record.
			msgRetour.setDateEnvoi(null);
		}
		msgRetour.setDateReception(new Date());
		msgRetour.setAdrEmet(aolMsgRetour.getAdrEmet());
		msgRetour.setAdrDest(aolMsgRetour.getAdrDest());
		msgRetour.setSubject(aolMsgRetour.getSubject());
		msgRetour.setContentType("HTTP/WSResponse");
		// Keeps the raw nature/norme pair as text instead of a ContentDescription, since the
		// failure may come from that very lookup.
		msgRetour.setContentDesc(aolMsgRetour.getNature() + "/" + aolMsgRetour.getNorme());
		msgRetour.setContenu(aolMsgRetour.getContenu());
		msgRetour.setNumEmetPs(params.getParamEmet().getNumEmet());
		return msgRetour;
	}

}
