/*
 * Emission sends outgoing messages. sendTeletransmission and sendScor pull pending messages from a
 * remote service one at a time, opening a session only once a first message exists, while
 * sendTiersPayant sends one message the caller already holds. Every entry method calls endSession
 * in a finally block. Before each SCOR send, encryptAttachments rebuilds the message's zip
 * content, encrypting entries for the recipient's certificate. Subclasses supply the session hooks
 * and the actual per-message transport.
 */
package com.welnovia.areafse.connect.transmission;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.enums.Protocole;
import com.welnovia.areafse.commons.exception.CertificatIntrouvableException;
import com.welnovia.areafse.commons.exception.CryptoException;
import com.welnovia.areafse.commons.exception.EmissionMessageException;
import com.welnovia.areafse.commons.exception.ServeurLDAPInaccessibleException;
import com.welnovia.areafse.commons.service.remoting.ScorRemote;
import com.welnovia.areafse.commons.service.remoting.SuiviTiersPayantRemote;
import com.welnovia.areafse.commons.service.remoting.TeletransmissionRemote;
import com.welnovia.areafse.connect.util.CertificateManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Composant chargé de l'envoi des messages aller.
 * 
 */
public abstract class Emission {

	/**
	 * Le logger de l'émetteur.
	 */
	protected static final Logger emissionLog = LoggerFactory.getLogger("EMISSION");

	private static final Logger log = LoggerFactory.getLogger(Emission.class.getName());

	/**
	 * Zip entries whose names start with this prefix are copied into the outgoing archive
	 * unencrypted.
	 */
	private static final String PLAIN_PREFIX = "E-";

	private static final String PDF_EXTENSION = ".pdf";

	private static final String XML_EXTENSION = ".xml";

	/**
	 * Encrypted entries replace the .xml or .pdf extension with this one.
	 */
	private static final String PKCS7_EXTENSION = ".pkcs7";

	/**
	 * Supplies the emitter number that is passed on every fetch of pending messages.
	 */
	protected ParamPsDto params;

	/**
	 * Protocole utilisé.
	 */
	private Protocole protocole;

	/**
	 * @param protocole
	 * @param params
	 */
	public Emission(Protocole protocole, ParamPsDto params) {
		this.protocole = protocole;
		this.params = params;
	}

	/**
	 * Envoi des messages de télétransmission en attente pour l'émetteur.
	 * 
	 * @param remote
	 * @param codeEmetteur
	 */
	public final void sendTeletransmission(TeletransmissionRemote remote, String codeEmetteur) {

		try {
			MsgAllerPourEnvoiDto msgACourant = null;
			// The first fetch passes -1 as the key. Each later fetch passes the key of the message
			// just sent, so the loop walks through the pending messages until the remote returns
			// null.
			MsgAllerPourEnvoiDto msgASuivant = remote.recupererMsgAllerAEnvoyer(codeEmetteur,
					params.getParamEmet().getNumEmet(), -1);
			// The session is opened only when at least one message is pending.
			if (msgASuivant != null) {
				beginSession();
				do {
					msgACourant = msgASuivant;
					sendTeletransmissionMessage(remote, codeEmetteur, msgACourant);
					msgASuivant = remote.recupererMsgAllerAEnvoyer(codeEmetteur, params.getParamEmet().getNumEmet(),
							msgACourant.getCleMsgAller());
				} while (msgASuivant != null);
			} else {
				emissionLog.debug("Aucun message à envoyer, pas de connexion SMTP");
			}
		} finally {
			// endSession still runs when no message was found and beginSession was never called,
			// so subclasses must accept that case. It also runs when a send throws.
			endSession();
		}
	}

	/**
	 * Envoyer du Scor.
	 * 
	 * @param remote
	 * @param codeEmetteur
	 */
	public final void sendScor(ScorRemote remote, String codeEmetteur) {
		try {
			MsgAllerPourEnvoiDto msgACourant = null;
			MsgAllerPourEnvoiDto msgASuivant = remote.recupererMsgAllerAEnvoyer(codeEmetteur,
					params.getParamEmet().getNumEmet(), -1);
			if (msgASuivant != null) {
				beginSession();
				do {
					msgACourant = msgASuivant;
					// Encryption happens before the send. On failure it throws
					// EmissionMessageException, which ends the loop; the finally block still
					// closes the session.
					byte[] encryptedContent = encryptAttachments(msgACourant);
					sendScorMessage(remote, codeEmetteur, msgACourant, encryptedContent);
					msgASuivant = remote.recupererMsgAllerAEnvoyer(codeEmetteur, params.getParamEmet().getNumEmet(),
							msgACourant.getCleMsgAller());
				} while (msgASuivant != null);
			} else {
				emissionLog.debug("Aucun message à envoyer, pas de connexion SMTP");
			}
		} finally {
			endSession();
		}
	}

	/**
	 * Envoi du message tiers payant.
	 * 
	 * @param remote
	 * @param msgACourant
	 */
	public final void sendTiersPayant(SuiviTiersPayantRemote remote, MsgAllerPourEnvoiDto msgACourant) {
		try {
			// Only one message is handled here: there is no fetch loop, and the session is opened
			// unconditionally.
			beginSession();
			sendTiersPayantMessage(remote, msgACourant);
		} finally {
			endSession();
		}
	}

	/**
	 * Chiffre les pièces jointes du message (sauf celles préfixées par "E-").
	 * 
	 * @param msgACourant
	 *            .
	 * @return Le contenu zippé, pièces jointes chiffrées.
	 */
	private static byte[] encryptAttachments(final MsgAllerPourEnvoiDto msgACourant) {

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		ZipOutputStream zipOutput = null;
		ZipInputStream zipInput = null;

		try {
			// The certificate is looked up once per message from its destination lot and reused
			// for every encrypted entry. The flag is true only for the ORDO_TEST content
			// description.
			X509Certificate certificate = CertificateManager.getInstance().getCertificate(msgACourant.getDestLot(),
					ContentDescription.ORDO_TEST.equals(msgACourant.getContentDesc()));
			zipOutput = new ZipOutputStream(outputStream);

			zipInput = new ZipInputStream(new ByteArrayInputStream(msgACourant.getContenu()));
			ZipEntry entry;
			while ((entry = zipInput.getNextEntry()) != null) {
				if (entry.getName().startsWith(PLAIN_PREFIX)) {
					zipOutput.putNextEntry(new ZipEntry(entry.getName()));
					IOUtils.copy(zipInput, zipOutput);
				} else {
					// The whole entry is read into memory because encryptForCertificate takes the
					// complete plaintext.
					byte[] plainBytes = IOUtils.toByteArray(zipInput);
					// Each replace changes every occurrence, anywhere in the name. For example,
					// "ordo.pdf" becomes "ordo.pkcs7", and "a.xml.pdf" becomes "a.pkcs7.pkcs7".
					zipOutput.putNextEntry(
							new ZipEntry(entry.getName().replace(XML_EXTENSION, PKCS7_EXTENSION).replace(PDF_EXTENSION,
									PKCS7_EXTENSION)));
					CertificateManager.getInstance();
					zipOutput.write(CertificateManager.encryptForCertificate(plainBytes, certificate));
				}
			}
		} catch (CertificatIntrouvableException ex) {
			log.warn("Certificat introuvable : {}", ex.getMessage());
			throw new EmissionMessageException("Certificat introuvable", ex);
		} catch (ServeurLDAPInaccessibleException ex) {
			log.warn("Serveur LDAP inacessible introuvable : {}", ex.getMessage());
			throw new EmissionMessageException("Serveur LDAP inacessible introuvable", ex);
		} catch (IOException ex) {
			log.warn("Problème d'E/S lors du chiffrement des PJ : {}",
					ex.getMessage());
			throw new EmissionMessageException("Problème d'E/S lors du chiffrement des PJ", ex);
		} catch (CryptoException ex) {
			log.warn("Problème de crypto lors du chiffrement des PJ : {}",
					ex.getMessage());
			throw new EmissionMessageException("Problème de crypto lors du chiffrement des PJ", ex);
		} finally {
			// zipOutput is closed before the bytes are read so that the archive is finished in
			// outputStream. Errors while closing are only logged, never rethrown.
			if (zipOutput != null) {
				try {
					zipOutput.close();
				} catch (IOException ex) {
					log.warn("Problème d'E/S lors de la fermeture du ZipOutputStream : {}", ex.getMessage());
				}
			}
			if (zipInput != null) {
				try {
					zipInput.close();
				} catch (IOException ex) {
					log.warn("Problème d'E/S lors de la fermeture du ZipInputStream : {}", ex.getMessage());
				}
			}
			try {
				outputStream.close();
			} catch (IOException ex) {
				log.warn("Problème d'E/S lors de la fermeture du ByteArrayOutputStream : {}", ex.getMessage());
			}
		}
		// This line is reached only when no exception was thrown, because every catch block
		// rethrows. The bytes are the complete rebuilt archive.
		return outputStream.toByteArray();
	}

	/**
	 * Receives the already encrypted archive built by encryptAttachments, in place of the
	 * message's raw content.
	 */
	protected abstract void sendScorMessage(ScorRemote localScorRemote, String codeEmetteur,
			MsgAllerPourEnvoiDto msgACourant, byte[] encryptedContent);

	/**
	 * Traiter le début de session.
	 */
	protected abstract void beginSession();

	/**
	 * Traiter la fin de session.
	 */
	protected abstract void endSession();

	/**
	 * Méthode chargée de l'envoi du message.
	 * 
	 * @param remote
	 * @param codeEmetteur
	 * @param msgACourant
	 */
	protected abstract void sendTeletransmissionMessage(TeletransmissionRemote remote, String codeEmetteur,
			MsgAllerPourEnvoiDto msgACourant);

	protected abstract void sendTiersPayantMessage(SuiviTiersPayantRemote remote, MsgAllerPourEnvoiDto msgACourant);

}
