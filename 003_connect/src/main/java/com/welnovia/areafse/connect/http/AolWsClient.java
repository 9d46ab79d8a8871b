package com.welnovia.areafse.connect.http;

import com.welnovia.areafse.commons.areaonline.AolAckMsgRetour;
import com.welnovia.areafse.commons.areaonline.AolInfosPs;
import com.welnovia.areafse.commons.areaonline.AolMsgAller;
import com.welnovia.areafse.commons.areaonline.AolMsgRetour;
import com.welnovia.areafse.commons.areaonline.AolWSRequest;
import com.welnovia.areafse.commons.areaonline.AolWSResponse;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.FonctionArea;
import com.welnovia.areafse.commons.exception.CommunicationAreaException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.ServiceAreaException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.misc.ListeFichierReferentielDto;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implémente le client HTTP responsable des échanges avec les web-services d'AOL.
 */
public final class AolWsClient {

	/** Logger */
	private static final Logger logger = LoggerFactory.getLogger(AolWsClient.class);
	
	/** Code HTTP signifiant que tout s'est bien passé. */
	private static final int HTTP_OK = HttpURLConnection.HTTP_OK;
	/** Méthode utilisée pour les requêtes. */
	private static final String HTTP_METHOD_POST = "POST";
	/** Contenu échangé par HttpURLConnection. */
	private static final String CONTENT_TYPE_XML = "application/xml";
	
	
	/** Vue privée, la classe ne doit pas être instanciée. */
	private AolWsClient() {
	}
	
	
	/**
	 * Permet d'appeler un web-service.
	 * @param request objet AolWSRequest à envoyer au web-service
	 * @return instance d'AolWSResponse correspondant à la réponse du web-service
	 */
	private static AolWSResponse callWs(AolWSRequest request) {
		
		// Both streams are declared outside the try so the finally block can close whichever one
		// was opened. Each stays null until its stream is obtained.
		InputStream in = null;
		OutputStream out = null;
		try {
			// Construction de la requête
			final String encoding = "ISO-8859-1";
			// The body is encoded in ISO-8859-1, and the Content-Type charset below names the same
			// encoding. Changing one without the other would make the server decode non-ASCII
			// characters differently from how they were written.
			byte[] requestData = XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(request,
					BindingName.AOL_WS_REQUEST.getBindingName(), encoding);
			
			// Ouverture de la connexion
			URL url = new URL(AreaFseConfigurator.getInstance().getUrlWsAol());
			HttpURLConnection connection = (HttpURLConnection)url.openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setDefaultUseCaches(false);
			connection.setRequestMethod(HTTP_METHOD_POST);
			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setRequestProperty("Content-Type", CONTENT_TYPE_XML + ";charset=" + encoding);
			// setFollowRedirects is static, so it applies to every HttpURLConnection in the JVM,
			// not only to this connection.
			HttpURLConnection.setFollowRedirects(true);
			
			// Connexion au serveur
			connection.connect();
			
			// Envoi de la requête
			out = connection.getOutputStream();
			// The whole body is written and flushed before getResponseCode, which completes the
			// exchange and reads the status line.
			out.write(requestData);
			out.flush();
			
			// Réception de la réponse
			if (connection.getResponseCode() == HTTP_OK) {
				in = connection.getInputStream();
				AolWSResponse response = (AolWSResponse) XMLFormatter.XmlToObject(in,
						BindingName.AOL_WS_RESPONSE.getBindingName(), AolWSResponse.class);
				return response;
			}
			else {
				// Any status other than 200 ends here and becomes a CommunicationAreaException,
				// even another 2xx code.
				logger.warn("Problème de communication avec les services Orbis Médical."
						+ " Si le problème persiste, contactez votre service clientèle."
						+ " [Le serveur a renvoyé le code : {} - {}]", connection.getResponseCode(), connection.getResponseMessage());
				throw new CommunicationAreaException("Problème de communication avec les services Orbis Médical."
						+ " Si le problème persiste, contactez votre service clientèle."
						+ " [Le serveur a renvoyé le code : " + connection.getResponseCode() + " - " + connection.getResponseMessage() + "]");
			}
		}
		// erreur connue dans AolWsClient.callWs (log level = WARN)
		catch (CommunicationAreaException e) {
			// It is rethrown unchanged so that the Throwable catch below neither wraps it again
			// nor logs it a second time.
			throw e;
		}
		catch (final IOException e) {
			// MalformedURLException is an IOException, so a bad configured URL is reported here
			// along with connection, write and read failures.
			logger.warn("Problème de communication avec les services Orbis Médical."
					+ " Si le problème persiste, contactez votre service clientèle."
					+ " [Problème d'E/S : {}]", e.getMessage(), e);
			throw new CommunicationAreaException("Problème de communication avec les services Orbis Médical."
					+ " Si le problème persiste, contactez votre service clientèle."
					+ " [Problème d'E/S : " + e.getMessage() + "]", e);
		}
		catch (StructureIncorrecteException e) {
			// Every failure leaves this method as a CommunicationAreaException, so callers handle
			// a single exception type whatever the cause.
			logger.warn("Problème de communication avec les services Orbis Médical."
					+ " Si le problème persiste, contactez votre service clientèle."
					+ " [Problème de structure de la réponse : {}]", e.getMessage(), e);
			throw new CommunicationAreaException("Problème de communication avec les services Orbis Médical."
					+ " Si le problème persiste, contactez votre service clientèle."
					+ " [Problème de structure de la réponse : " + e.getMessage() + "]", e);
		}
		// Erreur inconnue (log level = WARN)
		catch (final Throwable e) {
			// Throwable also covers Errors and unchecked exceptions, which are wrapped the same
			// way.
			logger.warn("Problème de communication avec les services Orbis Médical."
					+ " Si le problème persiste, contactez votre service clientèle."
					+ " [Erreur non prévue : {}]", e.getMessage(), e);
			throw new CommunicationAreaException("Problème de communication avec les services Orbis Médical."
					+ " Si le problème persiste, contactez votre service clientèle."
					+ " [Erreur non prévue : " + e.getMessage() + "]", e);
		}
		// On doit fermer les flux si besoin
		finally {
			if (in != null) {
				try {
					// Close failures are only logged, so they never replace the returned response
					// or an exception already being thrown.
					in.close();
				}
				catch (IOException e) {
					logger.warn("Problème d'E/S lors de la fermeture du flux de lecture HttpURLConnection.", e);
				}
			}
			if (out != null) {
				try {
					out.close();
				}
				catch (IOException e) {
					logger.warn("Problème d'E/S lors de la fermeture du flux d'écriture HttpURLConnection.", e);
				}
			}
		}
	}
	
	
	/**
	 * Calcule la signature du client pour une authentification donnée.
	 * @param idFact identifiant de facturation
	 * @return Signature générée, sous forme d'une chaîne hexadécimale.
	 */
	private static String buildSignature(String idFact) {
		
		// The signature is SHA-256 over idFact followed by the current UTC date, so it changes at
		// UTC midnight. A null idFact is hashed as the text "null".
		StringBuilder buff = new StringBuilder();
		
		try {
			// Récupération d'une instance de SHA-256
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			
			// Hachage de l'idFact et de la date du jour
			byte[] bytes = md.digest((idFact + DateUtil.formaterAAAAMMJJ_UTC(new Date())).getBytes("UTF-8"));
			
			// Reconstruction de la signature sous forme d'une chaîne hexadécimale
			for (byte b: bytes) {
				// "%02X" gives two uppercase digits per byte with a leading zero, e.g. 10 -> "0A"
				// and -1 -> "FF". The 32-byte digest becomes 64 characters.
				buff.append(String.format("%02X", b));
			}
		}
		// erreur non prévue (log level = ERROR)
		catch (final UnsupportedEncodingException e) {
			logger.error("Encodage non supporté : {}", e.getMessage());
			// Every Java platform must support UTF-8, so this branch is not expected and is
			// treated as fatal rather than as a communication problem.
			throw new FatalError("Encodage non supporté.", e);
		}
		// erreur non prévue (log level = ERROR)
		catch (final NoSuchAlgorithmException e) {
			logger.error("Algorithme non supporté : {}", e.getMessage());
			// Every Java platform must provide SHA-256, so this branch is not expected either.
			throw new FatalError("Algorithme non supporté.", e);
		}
		
		// On retourne le résultat
		return buff.toString();
	}
	
	
	/** 
	 * Appelle la fonction d'authentification du web-service d'échange avec AOL.
	 * @param idFact identifiant de facturation
	 * @param infosPs informations du profil PS
	 * @throws ServiceAreaException si une erreur a été remontée par AOL
	 */
	public static void authenticate(String idFact, AolInfosPs infosPs) {
		
		// Construction et appel de la requête
		AolWSRequest request = new AolWSRequest(FonctionArea.AUTHENTIFIER, idFact, buildSignature(idFact), infosPs);
		// Transport and parsing failures arrive here as CommunicationAreaException.
		AolWSResponse response = callWs(request);
		
		// Analyse de la réponse
		if (response.getCodeRetour() != 0) {
			// A codeRetour of 0 means success. Any other value becomes a ServiceAreaException
			// built as "libRetour [code]", e.g. "... [12]".
			logger.warn("{} [{}]", response.getLibRetour(), response.getCodeRetour());
			throw new ServiceAreaException(response.getLibRetour() + " [" + response.getCodeRetour() + "]");
		}
	}
	
	
	/** 
	 * Demande l'envoi d'un message à un autre client.
	 * @param idFact identifiant de facturation
	 * @param msgAller message au format du web-service
	 * @throws ServiceAreaException si une erreur a été remontée par AOL
	 */
	public static void sendMessage(String idFact, AolMsgAller msgAller) {
		
		// Construction et appel de la requête
		AolWSRequest request = new AolWSRequest(FonctionArea.ENVOYER_MSG, idFact, buildSignature(idFact), msgAller);
		// The signature is rebuilt for every call, so it always matches the current UTC day.
		AolWSResponse response = callWs(request);
		
		// Analyse de la réponse
		if (response.getCodeRetour() != 0) {
			logger.warn("{} [{}]", response.getLibRetour(), response.getCodeRetour());
			throw new ServiceAreaException(response.getLibRetour() + " [" + response.getCodeRetour() + "]");
		}
	}
	
	
	/**
	 * Appelle la fonction de réception des messages. Si un identifiant
	 * de message est fourni, un acquittement de ce message est joint
	 * à la requête.
	 * @param idFact identifiant de facturation
	 * @param id identifiant du message à acquitter ; null si aucun
	 * @param topNormalisation indicateur transmis avec l'acquittement
	 * @return AolMsgRetour instance d'AolMsgRetour renvoyée par le web-service
	 * @throws ServiceAreaException si une erreur a été remontée par AOL
	 */
	public static AolMsgRetour receiveMessage(String idFact, Long id, boolean topNormalisation) {
		
		// Construction et appel de la requête
		AolAckMsgRetour ack = null;
		// Without an id no acknowledgement is attached and topNormalisation is ignored.
		if (id != null) {
			ack = new AolAckMsgRetour(id, topNormalisation);
		}
		AolWSRequest request = new AolWSRequest(FonctionArea.RECEVOIR_MSG, idFact, buildSignature(idFact), ack);
		// The payload cast below runs outside callWs's wrapping, so a payload of another type
		// reaches the caller as ClassCastException.
		AolWSResponse response = callWs(request);
		
		// Analyse de la réponse
		if (response.getCodeRetour() != 0) {
			logger.warn("{} [{}]", response.getLibRetour(), response.getCodeRetour());
			throw new ServiceAreaException(response.getLibRetour() + " [" + response.getCodeRetour() + "]");
		}
		
		// Extraction du contenu de la réponse
		return (AolMsgRetour)response.getPayload();
	}
	
	
	/** 
	 * Appelle la fonction de mise à jour du référentiel sur le
	 * serveur, qui renvoie la différence.
	 * @param idFact identifiant de facturation
	 * @param referentielPs liste des fichiers référentiels
	 * @return ListeFichierReferentielDto liste des nouveaux fichiers
	 * @throws ServiceAreaException si une erreur a été remontée par AOL
	 */
	public static ListeFichierReferentielDto updateReferentiel(String idFact,
			ListeFichierReferentielDto referentielPs) {
		
		// Construction et appel de la requête
		AolWSRequest request = new AolWSRequest(FonctionArea.MAJ_REFERENTIEL, idFact, buildSignature(idFact), referentielPs);
		// The returned payload may be null. ReferentielUpdater treats null as nothing to update.
		AolWSResponse response = callWs(request);
		
		// Analyse de la réponse
		if (response.getCodeRetour() != 0) {
			logger.warn("{} [{}]", response.getLibRetour(), response.getCodeRetour());
			throw new ServiceAreaException(response.getLibRetour() + " [" + response.getCodeRetour() + "]");
		}
		
		// Extraction du contenu de la réponse
		return (ListeFichierReferentielDto)response.getPayload();
	}
	
}
