package com.welnovia.areafse.connect.transmission;

import com.welnovia.areafse.commons.cesi.CesiFichierArlDto;
import com.welnovia.areafse.commons.cesi.CesiFichierRejetDto;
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
import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.exception.EmetteurInconnuException;
import com.welnovia.areafse.commons.exception.MessageIgnoreException;
import com.welnovia.areafse.commons.exception.MessageIncorrectException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.connect.util.CertificateManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.zip.GZIPInputStream;

import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.mail.smime.SMIMEException;
import org.bouncycastle.mail.smime.SMIMESigned;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.util.Store;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Décompose un message reçu de l'AM en MsgRetourDto et en FichierRetourDto
 * associés
 *
 */

public final class MsgRetourParser {
	
	/**
	 * Logger
	 */
	
	private static final Logger logger = LoggerFactory.getLogger(MsgRetourParser.class.getName());
	
	
	/**
	 * Taille du buffer utilisé pour extraire le contenu du message e-mail
	 */
	
	private static final int BUFFER_SIZE = 2048;
	
	
	/**
	 * Préfixe SO du Subject d'un fichier SCOR
	 */
	
	private static final String SO_PREFIX = "SO/";
	
	
	/**
	 * Préfixe AR_P/SO du Subject d'un fichier AR_P SCOR
	 */
	
	private static final String AR_P_SO_PREFIX = "AR_P/SO/";
	
	
	/**
	 * Subject commençant par DLOI provenant des dLOI -> ignoré par le module
	 */
	
	private static final String DLOI_SUBJECT = "DLOI";
	
	
	/**
	 * En-tête In-Reply-To
	 */
	
	private static final String IN_REPLY_TO_HEADER = "In-Reply-To";
	
	
	/**
	 * Suffixe du Content-Description s'il y a compression gzip
	 */
	
	private static final String COMPRESSED_SUFFIX = "/Z";
	
	
	/**
	 * Content-Type 'EDI-consent'
	 */
	
	private static final String MIME_EDI_CONSENT = "Application/EDI-consent";
	
	
	/**
	 * Content-Type 'text/plain'
	 */
	
	private static final String MIME_TEXT_PLAIN = "text/plain";
	
	
	/**
	 * Content-Type 'Application/x-zip-compressed'
	 */
	
	private static final String MIME_ZIP = "Application/x-zip-compressed";
	
	
	/**
	 * Content-Type 'multipart/mixed'
	 */
	
	private static final String MIME_MULTIPART_MIXED = "multipart/mixed";
	
	
	/**
	 * Content-Type 'multipart/signed'
	 */
	
	private static final String MIME_MULTIPART_SIGNED = "multipart/signed";
	
	
	/**
	 * Premier élément du Content-Type 'pkcs7-mime'
	 */
	
	private static final String PKCS7_MIME = "pkcs7-mime";
	
	
	/**
	 * Deuxième élément du Content-Type 'signed-data'
	 */
	
	private static final String SIGNED_DATA = "signed-data";
	
	
	private static String ps4005Marker = "/4005";
	
	private static String ps4015Marker = "/4015";
	
	/**
	 * Préfixe RR/ du Subject d'un fichier CESI
	 */
	
	private static final String RR_PREFIX = "RR/";
	
	
	/**
	 * Constructeur privé -> aucune instanciation possible 
	 */
	
	private MsgRetourParser() {
		super();
	}
	
	
	
	/**
	 * Parse un objet MimeMessage reçu et renvoie le MsgRetourDto correspondant.
	 * @param message Le MimeMessage reçu
	 * @param numPoste Le numéro de poste du routeur
	 * @param numGraphiquePS Le numéro du PS également accepté dans le Subject ou le In-Reply-To
	 * @return MsgRetourDto Un DTO contenant les informations du message reçu
	 * ainsi que tous les FichierRetourDto associés.
	 * @throws MessageIncorrectException Si le message est mal formaté ou ne correspond pas
	 * à un type géré 
	 * @throws MessageIgnoreException Si le message concerne les dLOI ou n'est pas destiné au PS
	 */
	
	public static MsgRetourDto parseMessage(MimeMessage message, String numPoste, String numGraphiquePS) {
		
		MsgRetourDto msgRetour = null; 
		
		msgRetour = new MsgRetourDto();
		
		// The surrounding slashes make the match whole-segment: "/12/" does not match inside
		// "/123/". If numGraphiquePS is null, string concatenation gives "/null/".
		String path = "/" + numPoste + "/";							
		String pathMatricule = "/" + numGraphiquePS + "/";			
		
		msgRetour.setNumEmetPs(numPoste);
		// The list must exist before extraction, since the extract methods append to it.
		msgRetour.setListeFichier(new LinkedList<FichierRetourDto>());
	
		// Only MessagingException is converted here. MessageIncorrectException and
		// MessageIgnoreException thrown inside pass through unchanged, which is possible only
		// because they are unchecked, as this method declares no throws.
		try {
			
			// -----------------------------------------------------------------------------------------------------
			// Extraction des données du MimeMessage
			// -----------------------------------------------------------------------------------------------------
			// |  SUBJECT
			// -----------------------------------------------------------------------------------------------------
			
			msgRetour.setSubject(message.getSubject());
			
			if (msgRetour.getSubject() == null)	{
				
				logger.warn("Message reçu sans attribut Subject");
				
				throw new MessageIncorrectException("Message reçu sans attribut Subject");
			}
			
			// The Subject is trimmed and upper-cased for this test only, so " dloi..." is ignored
			// too. It runs before every other header check, so a dLOI message is ignored even when
			// it lacks From, To or Message-ID.
			if (msgRetour.getSubject().trim().toUpperCase().startsWith(DLOI_SUBJECT)) {
				
				logger.debug("Message concernant les dLOIs ignoré");
				
				throw new MessageIgnoreException("Message concernant les dLOIs ignoré");
			}
			
			// -----------------------------------------------------------------------------------------------------
			// |  IN-REPLY-TO
			// -----------------------------------------------------------------------------------------------------
			
			String valeursInReplyTo[] = message.getHeader(IN_REPLY_TO_HEADER);
			
			// Only the first In-Reply-To value is kept. When the header is absent the value stays
			// null, and the destination test then relies on the Subject alone.
			if (valeursInReplyTo != null)	{
				
				msgRetour.setInReplyTo(valeursInReplyTo[0]);
			}
			else {
				
				msgRetour.setInReplyTo(null);
			}
			
			// -----------------------------------------------------------------------------------------------------
			// |  DATES
			// -----------------------------------------------------------------------------------------------------
			
			msgRetour.setDateEnvoi(message.getSentDate());
			// The reception date is the local clock when parsing, not a header value.
			msgRetour.setDateReception(new Date());
	
			// -----------------------------------------------------------------------------------------------------
			// |  ADRESSES
			// -----------------------------------------------------------------------------------------------------
	
			InternetAddress[] adressesEmet = (InternetAddress[]) message.getFrom();
			
			// getFrom returns null when the message has no From header. Only the first address is
			// used.
			if (adressesEmet == null) {
				
				logger.warn("Message reçu sans attribut From");
				
				throw new MessageIncorrectException("Message reçu sans attribut From");
			}
			
			// La première adresse de l'attribut From est prise s'il y en a plusieurs
			
			msgRetour.setAdrEmet(adressesEmet[0].getAddress());
			
			// Only the To recipients are read; Cc and Bcc are not considered.
			InternetAddress[] adressesDest = (InternetAddress[]) message.getRecipients(Message.RecipientType.TO);
			
			if (adressesDest == null) {
				
				logger.warn("Message reçu sans attribut To");
				
				throw new MessageIncorrectException("Message reçu sans attribut To");
			}
			
			// La première adresse de l'attribut To est prise s'il y en a plusieurs
			
			msgRetour.setAdrDest(adressesDest[0].getAddress());
	
			// -----------------------------------------------------------------------------------------------------
			// |  MESSAGE-ID
			// -----------------------------------------------------------------------------------------------------
			
			String valeursMsgId[] = message.getHeader("Message-ID");
			
			// The Message-ID is read as a raw header, so it keeps whatever angle brackets it
			// carries.
			if (valeursMsgId == null) {
				
				logger.warn("Message reçu sans attribut Message-ID");
				
				throw new MessageIncorrectException("Message reçu sans attribut Message-ID");
			}
			
			// Le premier Message-ID de l'attribut est pris s'il y en a plusieurs
			
			msgRetour.setMsgId(valeursMsgId[0]);
	
			// -----------------------------------------------------------------------------------------------------
			// |  CONTENT-TYPE
			// -----------------------------------------------------------------------------------------------------

			if (message.getContentType() == null)	{
				
				logger.warn("Message reçu sans attribut Content-Type");
				
				throw new MessageIncorrectException("Message reçu sans attribut Content-Type");
			}
			
			// -----------------------------------------------------------------------------------------------------
			// |  Content-Type : Application/EDI-consent
			// -----------------------------------------------------------------------------------------------------
			
			if (message.isMimeType(MIME_EDI_CONSENT) 
					|| message.isMimeType(MIME_ZIP) 
					|| message.isMimeType(MIME_TEXT_PLAIN)) {
				
				// Message 'à nu', non-chiffré
				
				extractMessage(msgRetour, message);
			}
			
			// -----------------------------------------------------------------------------------------------------
			// |  Content-Type : multipart/mixed
			// -----------------------------------------------------------------------------------------------------
			
			else if (message.isMimeType(MIME_MULTIPART_MIXED)) {
				
				extractMultipart(msgRetour, message);
			}
			
			// -----------------------------------------------------------------------------------------------------
			// |  Content-Type : autre -> si pkcs7, alors signature -> vérification certificat
			// |  -> multipart/mixed ou Application/EDI-consent
			// -----------------------------------------------------------------------------------------------------
			
			else {
				
				// Un message S/MIME correspond à un élément multipart/signed ou bien à un message
				// unique pkcs7-mime/signed-data
				// Sinon, type non géré (par exemple multipart/report) -> exception si ni multipart/signed ni pkcs7/signed-data
				
				if ( message.isMimeType(MIME_MULTIPART_SIGNED)
						|| (message.getContentType().toLowerCase().indexOf(PKCS7_MIME) >= 0
						&& message.getContentType().toLowerCase().indexOf(SIGNED_DATA) >= 0))	{
	
					// The Content-Type is lower-cased for the pkcs7 test, so the match ignores
					// case, and both "pkcs7-mime" and "signed-data" must appear.
					processSigned(msgRetour, message);
				}
				else {
					
					logger.warn("Type de message non géré : {}", message.getContentType());
					
					throw new MessageIncorrectException("Type de message non géré : " 
							+ message.getContentType());
				}
			}
			
			// -----------------------------------------------------------------------------------------------------
			// Fin décomposition -> retour message décomposé
			
			if (msgRetour.getSubject().indexOf(path) == -1 
					&& msgRetour.getSubject().indexOf(pathMatricule) == -1
					&& (msgRetour.getInReplyTo() == null 
					|| (msgRetour.getInReplyTo().indexOf(path) == -1 
					&& msgRetour.getInReplyTo().indexOf(pathMatricule) == -1))) 
			{
				// Reached only when neither "/numPoste/" nor "/numGraphiquePS/" appears in the
				// Subject or in In-Reply-To. This test runs after the content has been extracted,
				// so a malformed message meant for another PS is reported as incorrect, not
				// ignored.
				logger.debug("Message non destiné au PS (PS : {} / Subject : {})", 
						msgRetour.getNumEmetPs(), 
						msgRetour.getSubject());
				throw new MessageIgnoreException("Message non destiné au PS " +
						"(PS : " + msgRetour.getNumEmetPs() + " / Subject : " 
						+ msgRetour.getSubject() + ")");
			}				
			return msgRetour;
		}	
		catch	(MessagingException e)	{
			
			logger.warn("Problème d'accès aux attributs de l'entité MimeMessage : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème d'accès aux attributs de l'entité MimeMessage", e);
		}
	}
	
	
	/**
	 * Extrait le contenu et construit l'objet métier FichierRetourDto et l'ajoute à la liste contenue dans le MsgRetourDto
	 * @param msgRetour Le DTO représentat le message
	 * @param message Le MimeMessage à extraire
	 * @throws MessageIncorrectException Si le message est mal formaté ou ne correspond pas
	 */
	
	private static void extractMessage(MsgRetourDto msgRetour, MimeMessage message) {

		// The streams are declared outside the try so that finally can close them on every path,
		// including an unknown description after the stream is already open.
		InputStream is = null;
		ByteArrayOutputStream baos = null;
		
		try	{
			
			// -----------------------------------------------------------------------------------------------------
			// |  Content-Type du message
			// |  -> Application/EDI-consent
			// |  -> Application/x-zip-compressed
			// |  -> text/plain
			// |  -> pas de contenu chiffré et donc pas de pkcs7/signed-data
			// |  -> SINON, exception
			// -----------------------------------------------------------------------------------------------------
			
			if (message.getContentType() == null)	{
				
				logger.warn("Message reçu sans attribut Content-Type");
				
				throw new MessageIncorrectException("Message reçu sans attribut Content-Type");
			}
			
			// The type is checked again here, so this method keeps its own precondition whatever
			// the caller filtered.
			if (message.isMimeType(MIME_EDI_CONSENT) 
					|| message.isMimeType(MIME_ZIP) 
					|| message.isMimeType(MIME_TEXT_PLAIN)) {
				
				// On a un Content-Type 'Application/EDI-consent', 'Application/x-zip-compressed'
				// ou 'text/plain'
				
				// Le Content-Description permet de déterminer le type de fichier
				
				String contentDesc = message.getDescription();
				
				// For a bare message the Content-Description is mandatory, because it alone
				// selects the DTO class.
				if (contentDesc == null) {
					
					logger.warn("Message reçu sans attribut Content-Description");
					
					throw new MessageIncorrectException("Message reçu sans attribut Content-Description");
				}
				
				contentDesc = contentDesc.trim();
				
				// For "X/Z" the two characters of COMPRESSED_SUFFIX are cut to give "X" before the
				// lookup. GZIPInputStream reads the gzip header when it is built, so a body that
				// is not gzip fails here with IOException, before the description is checked. The
				// compression flag is message-wide and is never reset to false.
				if (contentDesc.endsWith(COMPRESSED_SUFFIX))	{
					
					// Contenu du mail compressé en gzip
					
					msgRetour.setCompression(true);
					
					// Supprime le '/Z' à la fin du Content-Description
					
					contentDesc = contentDesc.substring(0, contentDesc.length() - 2);
							
					// Décompression gzip lors de la lecture de la pièce jointe
					
					is = new GZIPInputStream(message.getInputStream());
				}
				else {
					
					// Contenu du mail non compressé
	
					is = message.getInputStream();
				}
				
				try	{
					
					// The description must be stored on msgRetour before createFichier, which
					// switches on it to choose the DTO class.
					msgRetour.setContentDesc(ContentDescription.getFromCode(contentDesc));
				}
				catch (ValeurChampInterditeException e)	{
					
					// Le Content-Description n'est pas codé dans l'enum ContentDescription
					
					logger.warn("Valeur Attribut Content-Description du message inconnue : {}", contentDesc);
					
					throw new MessageIncorrectException("Valeur Attribut Content-Description du message inconnue : " 
							+ contentDesc);
				}
				
				// Construction du FichierRetourDto
				
				FichierRetourDto fichier = createFichier(msgRetour);
				
				// This may be null when the entity has no filename parameter.
				fichier.setNomFichier(message.getFileName());
				fichier.setNumEmetFicAller(msgRetour.getNumEmetPs());
				
				baos = new ByteArrayOutputStream();
				
				int bytesRead = 0;
				// The whole body is buffered in memory in 2048-byte blocks, with no upper size
				// limit. An empty body gives an empty content array.
				byte[] buf = new byte[BUFFER_SIZE];			// Lecture par bloc de la taille du BUFFER_SIZE
	
				while	((bytesRead = is.read(buf)) != -1)	{
					
					// Lecture des octets du InputStream -> dans ByteArrayOutputStream
					
					baos.write(buf, 0, bytesRead);
				}
	
				fichier.setContenu(baos.toByteArray());									// Conversion du ByteArrayOutputStream en octets
					
				msgRetour.getListeFichier().add(fichier);
			}
			else {
				
				// -----------------------------------------------------------------------------------------------------
				// |  Content-Type de la partie non géré
				// -----------------------------------------------------------------------------------------------------
					
				logger.warn("Type de message non géré : {}", message.getContentType());
				
				throw new MessageIncorrectException("Type de message non géré : " 
						+ message.getContentType());
			}
		}				
		catch	(MessagingException e)	{
			
			logger.warn("Problème d'accès à l'entité Mime : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème d'accès à l'entité Mime", e);
		}
		catch (IOException e)	{
			
			logger.warn("Problème d'E/S lors de la lecture du message : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème d'E/S (lecture du message)", e);
		}
		finally	{
			
			try {
				
				if ( is != null ) {
					
					is.close();
				}
			}
			catch	(IOException e)	{
				
				logger.warn("Problème d'E/S lors de la fermeture du InputStream contenant le message : {}", e.getMessage());
			}
			
			try {
				
				// Closing a ByteArrayOutputStream has no effect; its bytes were already copied by
				// toByteArray.
				if ( baos != null ) {
					
					baos.close();
				}
			}
			catch	(IOException e)	{
				
				logger.warn("Problème d'E/S lors de la fermeture du ByteArrayOutputStream contenant le contenu extrait du message : {}", e.getMessage());
			}	
		}
	}
	
	
	/**
	 * Extrait le contenu et construit l'objet métier FichierRetourDto et l'ajoute à la liste contenue dans le MsgRetourDto
	 * @param msgRetour Le DTO représentat le message
	 * @param part Le MimeBodyPart à extraire
	 * @throws MessageIncorrectException Si le message est mal formaté ou ne correspond pas
	 */

	private static void extractPart(MsgRetourDto msgRetour, MimeBodyPart part) {
	
		InputStream is = null;
		ByteArrayOutputStream baos = null;
		
		try	{
			
			// -----------------------------------------------------------------------------------------------------
			// |  Content-Type des parties du multipart (tout sauf le multipart/mixed lui-même)
			// |  -> Application/EDI-consent
			// |  -> Application/x-zip-compressed
			// |  -> text/plain
			// |  -> SINON, exception
			// -----------------------------------------------------------------------------------------------------
			
			if (part.getContentType() == null)	{
				
				logger.warn("Message reçu sans attribut Content-Type");
				
				throw new MessageIncorrectException("Message reçu sans attribut Content-Type");
			}
			
			if (part.isMimeType(MIME_EDI_CONSENT) 
					|| part.isMimeType(MIME_ZIP) 
					|| part.isMimeType(MIME_TEXT_PLAIN)) {
				
				// On a un Content-Type 'Application/EDI-consent', 'Application/x-zip-compressed'
				// ou 'text/plain'
				
				// Le Content-Description permet de déterminer le type de fichier
				// (à défaut, celui de l'entité englobant le multipart)
				
				String contentDesc = part.getDescription();
				
				// Fallback: part.getParent() is the enclosing multipart and its getParent() the
				// entity holding it. The description found is written back onto the part, so later
				// reads of this part see it.
				if (contentDesc == null) {
					
					contentDesc = part.getParent().getParent().getDescription();
					
					if (contentDesc == null) {
						
						logger.warn("Message reçu sans attribut Content-Description");
						
						throw new MessageIncorrectException("Message reçu sans attribut Content-Description");
					}
					
					part.setDescription(contentDesc);
				}
				
				contentDesc = contentDesc.trim();
				
				// Same rule as in extractMessage: "X/Z" becomes "X", and a body that is not gzip
				// fails when the stream is built, before the description is looked up.
				if (contentDesc.endsWith(COMPRESSED_SUFFIX))	{
					
					// Contenu du mail compressé en gzip
					
					msgRetour.setCompression(true);
					
					// Supprime le '/Z' à la fin du Content-Description
					
					contentDesc = contentDesc.substring(0, contentDesc.length() - 2);
							
					// Décompression gzip lors de la lecture de la pièce jointe
					
					is = new GZIPInputStream(part.getInputStream());
				}
				else {
					
					// Contenu du mail non compressé
	
					is = part.getInputStream();
				}
				
				try	{
					
					// This sets the message-level description, so each extracted part overwrites
					// the previous one. The callers extract a single part per message.
					msgRetour.setContentDesc(ContentDescription.getFromCode(contentDesc));
				}
				catch (ValeurChampInterditeException e)	{
					
					// Le Content-Description n'est pas codé dans l'enum ContentDescription
					
					logger.warn("Valeur Attribut Content-Description du message inconnue : {}", contentDesc);
					
					throw new MessageIncorrectException("Valeur Attribut Content-Description du message inconnue : " 
							+ contentDesc);
				}
				
				// Construction du FichierRetourDto
				
				FichierRetourDto fichier = createFichier(msgRetour);
				
				// This may be null when the part has no filename parameter.
				fichier.setNomFichier(part.getFileName());
				fichier.setNumEmetFicAller(msgRetour.getNumEmetPs());
				
				baos = new ByteArrayOutputStream();
				
				int bytesRead = 0;
				// The whole part is buffered in memory in 2048-byte blocks, with no size limit.
				byte[] buf = new byte[BUFFER_SIZE];			// Lecture par bloc de la taille du BUFFER_SIZE
	
				while	((bytesRead = is.read(buf)) != -1)	{
					
					// Lecture des octets du InputStream -> dans ByteArrayOutputStream
					
					baos.write(buf, 0, bytesRead);
				}
	
				fichier.setContenu(baos.toByteArray());									// Conversion du ByteArrayOutputStream en octets
				
				msgRetour.getListeFichier().add(fichier);
			}
			else {
				
				// -----------------------------------------------------------------------------------------------------
				// |  Content-Type de la partie non géré
				// -----------------------------------------------------------------------------------------------------
					
				logger.warn("Type de message non géré : {}", part.getContentType());
				
				throw new MessageIncorrectException("Type de message non géré : " 
						+ part.getContentType());
			}
		}				
		catch	(MessagingException e)	{
			
			logger.warn("Problème d'accès à l'entité Mime : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème d'accès à l'entité Mime", e);
		}
		catch (IOException e)	{
			
			logger.warn("Problème d'E/S lors de la lecture du message : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème d'E/S (lecture du message)", e);
		}
		finally	{
			
			try {
				
				if ( is != null ) {
					
					is.close();
				}
			}
			catch	(IOException e)	{
				
				logger.warn("Problème d'E/S lors de la fermeture du InputStream contenant le message : {}", e.getMessage());
			}
			
			try {
				
				if ( baos != null ) {
					
					baos.close();
				}
			}
			catch	(IOException e)	{
				
				logger.warn("Problème d'E/S lors de la fermeture du ByteArrayOutputStream contenant le contenu extrait du message : {}", e.getMessage());
			}	
		}
	}
	
	
	/**
	 * Extrait les MimeBodyPart entre multipart/mixed imbriqués dans un MimeMessage
	 * @param msgRetour Objet métier de destination des données extraites
	 * @param message Le MimeMessage
	 * @throws MessageIncorrectException Si le message est mal formaté ou ne correspond pas
	 * aux types gérés
	 */
	
	private static void extractMultipart(MsgRetourDto msgRetour, MimeMessage message) {
	
		try {
			
			// -----------------------------------------------------------------------------------------------------
			// |  Content-Type de la première partie du multipart
			// |  -> Application/EDI-consent, Application/x-zip-compressed ou text/plain
			// |  -> pkcs7-mime/signed-data
			// |  -> SINON, exception
			// -----------------------------------------------------------------------------------------------------
			
			MimeMultipart multipart = (MimeMultipart) message.getContent();
			
			// Only the first body part is processed, and any further parts are ignored.
			BodyPart part = multipart.getBodyPart(0);									// Première partie		
				
			if (part.isMimeType(MIME_EDI_CONSENT) 
					|| part.isMimeType(MIME_ZIP) 
					|| part.isMimeType(MIME_TEXT_PLAIN)) {
				
				// On a un Content-Type 'Application/EDI-consent', 'Application/x-zip-compressed' ou 'text/plain'
				
				extractPart(msgRetour, (MimeBodyPart) part);
			}
			else if ( part.isMimeType(MIME_MULTIPART_SIGNED)
					|| (part.getContentType().indexOf(PKCS7_MIME) >= 0
					&& part.getContentType().indexOf(SIGNED_DATA) >= 0) )	{
					
					// processSignedPart verifies the signature before returning, so an unverified
					// file never survives a successful call.
					processSignedPart(msgRetour, (MimeBodyPart) part);
			}
			else {
				
				logger.warn("Type de message ({}) non géré : multipart dans MimeMessage ne peut contenir que " +
						"pkcs7 ou edi-consent", part.getContentType());
				
				throw new MessageIncorrectException("Type de message (" + part.getContentType()
						+ ") non géré : multipart dans MimeMessage ne peut contenir que " +
						"pkcs7 ou edi-consent");
			}	
		}
		catch (MessagingException e) {
			
			logger.warn("Poblème d'accès à l'entité MimeMessge : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème d'accès à l'entité MimeMessage", e);
		}
		catch (IOException e) {
			
			logger.warn("Problème d'E/S (accès au contenu du messsage) : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème d'E/S (accès au contenu du messsage)", e);
		}
	}
	
	
	/**
	 * Extrait les MimeBodyPart entre multipart/mixed imbriqués dans un MimeBodyPart 
	 * (multipart/signed dans mutipart/mixed)
	 * @param msgRetour Objet métier de destination des données extraites
	 * @param part Le MimeBodyPart
	 * @throws MessageIncorrectException Si le message est mal formaté ou ne correspond pas
	 * aux types gérés
	 */
	
	private static void extractMultipartPart(MsgRetourDto msgRetour, MimeBodyPart part) {
	
		try {
			
			// -----------------------------------------------------------------------------------------------------
			// |  Content-Type de la première partie du multipart
			// |  -> Application/EDI-consent, Application/x-zip-compressed ou text/plain
			// |  -> SINON, exception
			// -----------------------------------------------------------------------------------------------------
			
			MimeMultipart multipart = (MimeMultipart) part.getContent();
			
			// Only the first part, and only a plain type, is accepted here. Signed content nested
			// inside a signed multipart is rejected, so at most one signed layer is unwrapped.
			BodyPart bpart = multipart.getBodyPart(0);									// Première partie		
				
			if (bpart.isMimeType(MIME_EDI_CONSENT) 
					|| bpart.isMimeType(MIME_ZIP) 
					|| bpart.isMimeType(MIME_TEXT_PLAIN)) {
				
				// On a un Content-Type 'Application/EDI-consent', 'Application/x-zip-compressed' ou 'text/plain'
				
				extractPart(msgRetour, (MimeBodyPart) bpart);
			}
			else {
				
				throw new MessageIncorrectException("Type de message non géré : multipart dans " 
						+ "MimeBodyPart ne peut contenir que edi-consent");
			}	
		}
		catch (MessagingException e) {
			
			logger.warn("Poblème d'accès à l'entité MimeBodyPart : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème d'accès à l'entité MimeBodyPart", e);
		}
		catch (IOException e) {
			
			logger.warn("Problème d'E/S (accès au contenu du messsage) : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème d'E/S (accès au contenu du messsage)", e);
		}
	}
	
	
	/**
	 * Extrait le contenu du message S/MIME et vérifie sa signature
	 * @param msgRetour Objet métier de destination des données extraites
	 * @param message Le MimeMessage
	 * @throws MessageIncorrectException Si le message est mal formaté ou ne correspond pas
	 * aux types gérés
	 */
	
	private static void processSigned(MsgRetourDto msgRetour, MimeMessage message) {
		
		try {
			
			// A multipart/signed body is handed to SMIMESigned as its multipart, and a pkcs7-mime
			// signed-data entity is handed over whole. CMSException from either constructor
			// becomes MessageIncorrectException.
			SMIMESigned signedPart = null;

			// S/MIME peut correspondre à un message non mulitpart mais uniquement constitué
			// de l'élément signed-data
			// S/MIME peut aussi correspondre à un multipart/signed comportant un élément de
			// type multipart/mixed
			
			if (message.isMimeType(MIME_MULTIPART_SIGNED)) {
				
				// multipart/signed
				
				signedPart = new SMIMESigned((MimeMultipart) message.getContent());
			}
			else {
				
				// pkcs7-mime avec signed-data
				
				signedPart = new SMIMESigned(message);
			}
			
			// -----------------------------------------------------------------------------------------------------
			// Contenu du S/MIME = multipart/mixed ou Application/EDI-consent
			// -----------------------------------------------------------------------------------------------------

			MimeBodyPart content = signedPart.getContent();
			
			// Extraction must run before verifySignature, because the type check there reads the
			// Content-Description that extraction stores in msgRetour. The file is therefore
			// already in the list when the signature is checked, and a failed check throws, so the
			// whole message is dropped.
			if (content.isMimeType(MIME_MULTIPART_MIXED)) {
	
				extractMultipartPart(msgRetour, content);
			}
			else if (content.isMimeType(MIME_EDI_CONSENT)) {
				
				extractPart(msgRetour, content);
			}
			else {
				
				// This is also reached for zip or text/plain content: at top level, only
				// EDI-consent is extracted directly.
				logger.warn("Type de message ({})non géré : SMIMESigned dans MimeMessage ne peut " +
						"contenir que multipart/mixed ou edi-consent", content.getContentType());
				
				throw new MessageIncorrectException("Type de message (" 
						+ content.getContentType() 
						+ ") non géré : SMIMESigned dans MimeMessage ne peut " +
						"contenir que multipart/mixed ou edi-consent");
			}
		
			// -----------------------------------------------------------------------------------------------------
			// Vérification du S/MIME
			// -----------------------------------------------------------------------------------------------------
			
			verifySignature(msgRetour, signedPart);
		}		
		catch (MessagingException e) {
			
			logger.warn("Problème d'accès à l'entité MimeMessage : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème d'accès à l'entité MimeMessage", e);
		}
		catch (CMSException e) {
			
			logger.warn("Problème de création de l'objet SMIMESigned : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème de création de l'objet SMIMESigned", e);
		}
		catch (SMIMEException e) {
			
			logger.warn("Problème de traitement de l'entité SMIMESigned : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème de traitement de l'entité SMIMESigned", e);
		}
		catch (IOException e) {
			
			logger.warn("Problème d'accès au contenu de l'entité SMIMESigned (multipart/mixed) : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème d'accès au contenu de l'entité SMIMESigned " +
					"(multipart/mixed)", e);
		}
	}
	
	
	/**
	 * Extrait le contenu de la partie S/MIME et vérifie sa signature
	 * @param msgRetour Objet métier de destination des données extraites
	 * @param part Le MimeBodyPart
	 * @throws MessageIncorrectException Si le message est mal formaté ou ne correspond pas
	 * aux types gérés
	 */
	
	private static void processSignedPart(MsgRetourDto msgRetour, MimeBodyPart part) {
		
		try {
			
			SMIMESigned signedPart = null;

			// S/MIME peut correspondre à un message non mulitpart mais uniquement constitué
			// de l'élément signed-data
			// S/MIME peut aussi correspondre à un multipart/signed comportant un élément de
			// type multipart/mixed
			
			if (part.isMimeType(MIME_MULTIPART_SIGNED)) {
				
				// multipart/signed
				
				signedPart = new SMIMESigned((MimeMultipart) part.getContent());
			}
			else {
				
				// pkcs7-mime avec signed-data
				
				signedPart = new SMIMESigned(part);
			}
			
			// -----------------------------------------------------------------------------------------------------
			// Contenu du S/MIME = multipart/mixed, Application/EDI-consent,
			// Application/x-zip-compressed ou text/plain
			// -----------------------------------------------------------------------------------------------------

			MimeBodyPart content = signedPart.getContent();
			
			// Same order as in processSigned: extract first so that verifySignature can read the
			// Content-Description. Here zip and text/plain content are accepted as well as
			// EDI-consent.
			if (content.isMimeType(MIME_MULTIPART_MIXED)) {
	
				extractMultipartPart(msgRetour, content);
			}
			else if (content.isMimeType(MIME_EDI_CONSENT) || content.isMimeType(MIME_ZIP) || content.isMimeType(MIME_TEXT_PLAIN)) {
				
				extractPart(msgRetour, content);
			}
			else {
				
				logger.warn("Type de message ({})non géré : SMIMESigned dans MimeBodyPart ne peut " +
						"contenir que multipart/mixed ou edi-consent", content.getContentType());
				
				throw new MessageIncorrectException("Type de message (" 
						+ content.getContentType() 
						+ ") non géré : SMIMESigned dans MimeBodyPart ne peut " +
						"contenir que multipart/mixed ou edi-consent");
			}
		
			// -----------------------------------------------------------------------------------------------------
			// Vérification du S/MIME
			// -----------------------------------------------------------------------------------------------------
			
			verifySignature(msgRetour, signedPart);
		}		
		catch (MessagingException e) {
			
			logger.warn("Problème d'accès à l'entité MimeBodyPart : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème d'accès à l'entité MimeBodyPart", e);
		}
		catch (CMSException e) {
			
			logger.warn("Problème de création de l'objet SMIMESigned : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème de création de l'objet SMIMESigned", e);
		}
		catch (SMIMEException e) {
			
			logger.warn("Problème de traitement de l'entité SMIMESigned : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème de traitement de l'entité SMIMESigned", e);
		}
		catch (IOException e) {
			
			logger.warn("Problème d'accès au contenu de l'entité SMIMESigned (multipart/mixed) : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème d'accès au contenu de l'entité SMIMESigned " +
					"(multipart/mixed)", e);
		}
	}
	
	
	/**
	 * Vérifie la signature du message
	 * @param msgRetour Objet métier de destination des données extraites
	 * @param signedPart Le multipart signé
	 * @throws MessageIncorrectException Si le message est mal formaté ou ne correspond pas
	 * aux types gérés
	 */
	
	private static void verifySignature(MsgRetourDto msgRetour, SMIMESigned signedPart) {
		
		try {
			
			// ---------------------------------------------------------------
			// Vérification de la signature S/MIME
			// ---------------------------------------------------------------
			
			Store certStore = signedPart.getCertificates();
			
			SignerInformationStore signers = signedPart.getSignerInfos();
			
			Collection signersInfos = signers.getSigners();		

			// Exactly one signer is required; zero signers or several are rejected.
			if (signersInfos.size() != 1) {
				
				// Le message doit avoir une seule signature
				
				logger.warn("Nombre de signatures du message signé S/MIME différent de 1 : {}", signersInfos.size());
				
				throw new MessageIncorrectException("Nombre de signatures du message signé S/MIME différent de 1 : " 
						+ signersInfos.size());
			}
			
			SignerInformation signerInfo = (SignerInformation) signersInfos.iterator().next();
			
			Collection certCollection = certStore.getMatches(signerInfo.getSID());
	
			// Certificates are looked up by signer identifier. Exactly one match is required, so a
			// signed message without its signer certificate fails here.
			if (certCollection.size() != 1) {
				
				// Un seul certificat accepté par identifiant signataire
				
				logger.warn("Nombre de certificat pour un même signataire du message S/MIME différent de 1 : {}", certCollection.size());
				
				throw new MessageIncorrectException("Nombre de certificat pour un même signataire du " +
						"message S/MIME différent de 1 : " 
						+ certCollection.size());
			}
					
			// The provider named "BC" must be registered for this conversion and for the verifier
			// built below. After conversion, validity is checked against the current clock, not
			// the sent date.
			X509Certificate cert = new JcaX509CertificateConverter().setProvider("BC").getCertificate((X509CertificateHolder) certCollection.iterator().next());
	
			// Vérifie que le certificat est valide (date NotBefore et NotAfter)
			
			cert.checkValidity();
	
			// A false result is handled separately from a CMSException, which verify may also
			// throw and which is caught below.
			if (!signerInfo.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider("BC").build(cert))) {
				
				logger.warn("Signature du message S/MIME ne correspond pas au certficat");
				
				throw new MessageIncorrectException("Signature du message S/MIME ne correspond pas au certficat");
			}
			
			// This check comes after the signature is verified. Only CHIFFREMENT and
			// REJET_CHIFFREMENT may arrive signed, and any other type is rejected even with a
			// valid signature. The certificate and sender address reach CertificateManager only
			// after this check passes.
			if (msgRetour.getContentDesc() != ContentDescription.REJET_CHIFFREMENT && msgRetour.getContentDesc() != ContentDescription.CHIFFREMENT) {
				
				logger.warn("Type du message ({}) n'autorise pas la signature", msgRetour.getContentDesc());
				
				throw new MessageIncorrectException("Type du message (" + msgRetour.getContentDesc() 
						+ ") n'autorise pas la signature");
			}
			
			// -----------------------------------------------------------------------------------------------------
			// Vérification de l'AC du certificat
			// Contrôle existance AC
			// -----------------------------------------------------------------------------------------------------
			
			CertificateManager.getInstance().checkAndStoreCertificate(cert, msgRetour.getAdrEmet());	
		}
		catch (CMSException e) {
			
			logger.warn("Problème lors de la création du certstore ou de la vérification de la signature " +
					"de l'entité S/MIME signée: {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème lors de la création du certstore ou de la " +
					"vérification de la signature de l'entité S/MIME signée", e);
		}
		catch (CertificateExpiredException e) {
			
			// This catch and the next must stay above the CertificateException catch, since both
			// are its subclasses and would otherwise be unreachable and fail to compile.
			logger.warn("Certificat utilisé pour signer le message périmé : {}", e.getMessage());
			
			throw new MessageIncorrectException("Certificat utilisé pour signer le message périmé", e);
		}
		catch (CertificateNotYetValidException e) {
			
			logger.warn("Certificat utilisé pour signer le message pas encore valide : {}", e.getMessage());
			
			throw new MessageIncorrectException("Certificat utilisé pour signer le message pas encore valide", e);
		}
		catch (EmetteurInconnuException e) {
			
			logger.warn("Emetteur du certificat de signature du message inconnu : {}", e.getMessage());
			
			throw new MessageIncorrectException("Emetteur du certificat de signature du message inconnu", e);
		}
		catch (OperatorCreationException e) {
			
			logger.warn("Problème lors de la création du JcaSimpleSignerInfoVerifierBuilder : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème lors de la création du JcaSimpleSignerInfoVerifierBuilder", e);
		}
		catch (CertificateException e) {
			
			logger.warn("Problème de structure du certificat de signature embarqué dans l'entité S/MIME : {}", e.getMessage());
			
			throw new MessageIncorrectException("Problème de structure du certificat de signature " +
					"embarqué dans l'entité S/MIME", e);
		}
	}
	
	
	/**
	 * Créer un FichierRetourDto correspondant au Content-Description
	 * @param msgRetour Le message associé au fichier
	 * @return FichierRetourDto Le FichierRetourDto construit
	 */
	
	private static FichierRetourDto createFichier(MsgRetourDto msgRetour)	{
		
		FichierRetourDto fichier = null;
		
		// Callers always set contentDesc first; a null value would make this enum switch throw
		// NullPointerException.
		switch	(msgRetour.getContentDesc())	{
		
			case ARL_DEMO:
			case ARL_TEST:
			case ARL:
							fichier = new FichierArlFseDto();
							break;
							
			case ARL_DRE_DEMO:
			case ARL_DRE_TEST:		
			case ARL_DRE:
							fichier = new FichierArlDreDto();
							break;
							
			case NOEMIE_DEMO:
			case NOEMIE_TEST:
			case NOEMIE:
							fichier = new FichierRspFseDto();
							break;
							
			case NOEMIE_DRE_DEMO:
			case NOEMIE_DRE_TEST:
			case NOEMIE_DRE:
							fichier = new FichierRspDreDto();
							break;
							
			case AR_P:
							// The Subject is tested as received, so the match is case-sensitive
							// and untrimmed, unlike the dLOI test.
							if (msgRetour.getSubject().startsWith(AR_P_SO_PREFIX)) {
								
								// Spécifique SCOR
								
								fichier = new ScorFichierArPDto();
							}
							else {
								
								// Fichier standard
								
								fichier = new FichierArPDto();
							}
							break;
							
			case REJET_SMTP:
							// SO/ is tested before RR/. The same prefixes apply to REJET_FICHIER
							// below.
							if (msgRetour.getSubject().startsWith(SO_PREFIX)) {
								
								// Spécifique SCOR
								
								fichier = new ScorFichierRejetSmtpDto();
							}			
							else if(msgRetour.getSubject().startsWith(RR_PREFIX)) {
								
								// Spécifique CESI
								fichier = new CesiFichierRejetDto();
							}
							else {	
								
								// Fichier standard
								
								fichier = new FichierRejetDto();
							}
							break;
							
			case REJET_FICHIER:
							if (msgRetour.getSubject().startsWith(SO_PREFIX)) {
								
								// Spécifique SCOR
								
								fichier = new ScorFichierRejetFichierDto();
							}
							else if(msgRetour.getSubject().startsWith(RR_PREFIX)) {
								
								// Spécifique CESI
								fichier = new CesiFichierRejetDto();
							}
							else {	
								
								// Fichier standard
								
								fichier = new FichierRejetDto();
							}
							break;
							
			// Encryption rejects always use the standard DTO, whatever the Subject prefix.
			case REJET_CHIFFREMENT:
							fichier = new FichierRejetDto();
							break;
							
			case CHIFFREMENT:
							fichier = new ScorFichierChiffrementDto();
							break;	
							
			case FICHIER_NORME:
							// Only the last character of the trimmed, upper-cased Subject counts:
							// "...C" or "...c" gives conventions, "...R" gives regroupements, and
							// anything else is incorrect.
							String suffixe = msgRetour.getSubject().trim().toUpperCase();
							
							if (suffixe.endsWith("C"))	{
								
								fichier = new FichierConventionsDto();
							}
							else if (suffixe.endsWith("R"))	{
								
								fichier = new FichierRegroupementsDto();
							}
							else {
								
								logger.warn("Type de fichier normé non géré (subject : {})", msgRetour.getSubject());
								
								throw new MessageIncorrectException("Type de fichier normé non géré (subject : " + msgRetour.getSubject() + ")");
							}
							
							break;		
							
			case ART_PH:
			case ART_ER:
			case ART_FR:
			case ART_MK:	
			case ART_LB:
			case ART_PE:
			case ART_OO:
			case ART_IF:
			case ART_XX:
			case ART_OY:
			case ART_CP:
			case ART_CS:
			case ART_CT:
							fichier = new FichierArtDto();
							break;
							
			case ARLSEH:
			case ARLSEH_TEST:
							fichier = new ScorFichierArlDto();
							break;
							
			case ARLRR:
			case ARLRR_TEST:
							fichier = new CesiFichierArlDto();
							break;
			
			// A ContentDescription value with no case above ends here, so every new value needs a
			// mapping here.
			default:
							logger.warn("Type de contenu reconnu mais pas géré : {}", msgRetour.getContentDesc());
							
							throw new MessageIncorrectException("Type de contenu reconnu mais pas géré : " + msgRetour.getContentDesc());
		}
		
		return fichier;
	}
}
