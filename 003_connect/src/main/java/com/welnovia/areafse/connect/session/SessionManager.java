package com.welnovia.areafse.connect.session;

import com.welnovia.areafse.commons.exception.SessionIntrouvableException;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * La classe {@code SessionManager} a pour objectif de gérer les sessions
 * ouvertes sur les postes.
 */
public class SessionManager {

	/**
	 * Logger de la classe.
	 *
	 */
	@SuppressWarnings("all")
	private final static Logger logger = LoggerFactory.getLogger(SessionManager.class.getName());

	/**
	 * Nombre d'octets correspondant à l'identifiant de session (la version
	 * hexadécimale fait 2x plus de caractères).
	 */
	private static final int SESSION_ID_BYTES = 16;

	/**
	 * Timeout d'une session en ms (1 heure).
	 */
	private static final long SESSION_TIMEOUT_MS = 3600000;
	
	/**
	 * Délai en ms (15 minutes) au-delà duquel la session Adr est fermée lors de la récupération de la session.
	 */
	private static final long REFRESH_THRESHOLD_MS = 900000;

	/**
	 * Sessions ouvertes sur le poste.
	 */
	private Map sessions = new ConcurrentHashMap();

	/**
	 * Stockage dans l'espace du thread -> évite le passage en paramètre.
	 */
	private static final ThreadLocal currentSession = new ThreadLocal();

	/**
	 * Générateur random pour la génération de l'identifiant de session.
	 */
	private SecureRandom random = new SecureRandom();

	/**
	 * Création d'une session. Les sessions expirées sont d'abord supprimées.
	 * 
	 * @param aUserName -- second paramètre de construction de la session.
	 * @return la session créée.
	 */
	public final InvoiceSession createSession(final String aUserName) {
		// ========== On commence par supprimer les vieilles sessions ==========
		removeExpiredSessions();
		
		// ========== On crée une nouvelle session ==========
		final String sessionId = this.generateSessionId();
		final InvoiceSession newSession = new InvoiceSession(sessionId, aUserName);
		// -------- Stockage dans l'espace du thread --------
		SessionManager.currentSession.set(newSession);

		// -------- Stockage dans l'espace du serveur --------
		this.sessions.put(sessionId, newSession);

		SessionManager.logger.debug("Ouverture d'une nouvelle session (ID : {})", sessionId);

		// The new session is already bound to the calling thread and registered in the map, so a
		// caller can reach it either through getCurrentSession() or by its identifier.
		return newSession;
	}

	/**
	 * Récupération d'une session a partir de son id.
	 * 
	 * @param sessionId -- l'identifiant de la session
	 * @return la session récupérée.
	 */
	public final InvoiceSession getSession(final String sessionId) {

		InvoiceSession session = null;

		// A null identifier fails here as well, because ConcurrentHashMap rejects null keys with a
		// NullPointerException instead of returning null.
		if ((session = (InvoiceSession) this.sessions.get(sessionId)) == null) {
			// ERREUR : session introuvable

			SessionManager.logger.warn("Session introuvable (ID : {})", sessionId);
			throw new SessionIntrouvableException(new StringBuilder().append("Session introuvable (ID : ").append(sessionId).append(")").toString());
		}

		// On met à jour dans le thread de la session
		SessionManager.setCurrentSession(session);

		// Au-delà du délai, on ferme la session Adr
		if (System.currentTimeMillis() - session.getCreationTime() > REFRESH_THRESHOLD_MS) {
			// Crossing the threshold only closes the Adr session; the InvoiceSession itself stays
			// registered and is reused.
			session.closeAdrSession();
		}
		
		// On met a jour l'heure de recuperation de la session pour ne pas la 
		// supprimer si elle est réutilisée
		session.setCreationTime(System.currentTimeMillis());

		// The creation time has just been reset, so the one-hour expiry counts from the last
		// retrieval, not from creation. A session used every 50 minutes therefore never expires.
		return session;
	}

	/**
	 * Fermeture d'une session.
	 * 
	 * @param aSessionId l'identifiant de la session à fermer.
	 */
	public final void closeSession(final String aSessionId) {
		InvoiceSession session;

		// Throwing before any state changes means an unknown identifier leaves the map untouched.
		if ((session = (InvoiceSession) this.sessions.get(aSessionId)) == null) {
			// ERREUR : session introuvable

			SessionManager.logger.warn("Session introuvable (ID : {})", aSessionId);
			throw new SessionIntrouvableException(new StringBuilder().append("Session introuvable (ID : ").append(aSessionId).append(")").toString());
		}

		session.closeAdrSession();
		// Removal happens only after closeAdrSession returns; if that call throws, the session
		// stays in the map.
		this.sessions.remove(aSessionId);

		SessionManager.logger.debug("Fermeture de session (ID : {})", aSessionId);
	}

	/**
	 * Cette méthode a pour objectif de générer un nouvel identifiant de session. Cet identifiant est composé de
	 * {@link SessionManager#SESSION_ID_BYTES} octets aléatoires en caractères hexadécimaux, et n'est pas déjà utilisé
	 * par une session ouverte.
	 * 
	 * @return l'identifiant unique de la nouvelle session.
	 */
	private synchronized String generateSessionId() {

		final byte[] buffer = new byte[SessionManager.SESSION_ID_BYTES];

		String id = null;

		do {
			// Allocation et initialisation d'une chaîne pour le résultat
			StringBuilder result = new StringBuilder();

			// Remplissage du buffer avec des bytes aléatoires
			this.random.nextBytes(buffer);

			// Itération pour chaque byte
			for (int bitArray = 0; bitArray < SessionManager.SESSION_ID_BYTES; bitArray++) {
				// Conversion du byte aléatoire en 2 caractères hexadécimaux
				byte b1 = (byte) ((buffer[bitArray] & 0xF0) >> 4);
				// Each byte gives two hex digits, high nibble first, in uppercase. For example
				// 0x3C gives "3C", and 16 bytes give 32 characters.
				byte b2 = (byte) (buffer[bitArray] & 0x0F);

				// Remplisage de la chaîne
				if (b1 < 10) {
					result.append((char) ('0' + b1));
				} else {
					// The mask is applied before the shift, so b1 stays in 0..15 even for negative
					// bytes and the 'A' offset is in range.
					result.append((char) ('A' + (b1 - 10)));
				}

				if (b2 < 10) {
					result.append((char) ('0' + b2));
				} else {
					result.append((char) ('A' + (b2 - 10)));
				}
			}

			id = result.toString();

		} while (this.sessions.containsKey(id));

		// The check against open sessions and the later put in createSession are not one atomic
		// step. Uniqueness rests on the 128 random bits.
		return id;
	}
	
	/**
	 * Suppression des sessions dont le timeout est dépassé.
	 */
	private void removeExpiredSessions() {

		InvoiceSession session = null;
		final Iterator it = this.sessions.values().iterator();
		while(it.hasNext()) {
			session = (InvoiceSession) it.next();
			// Expiry compares against getCreationTime, which getSession overwrites on every
			// retrieval, so the timeout is an idle timeout.
			if (System.currentTimeMillis() - session.getCreationTime() > SESSION_TIMEOUT_MS ) {
				session.cancelOperation();
				session.closeAdrSession();
				logger.info("Suppression de la session : " + session.getSessionId());
				// Removing through the iterator is the way to delete during this loop.
				// ConcurrentHashMap iterators do not throw ConcurrentModificationException, so
				// requests can keep working in parallel.
				it.remove();
			}
		}
	}

	/**
	 * Méthode de récupération de la session attachée au thread courant.
	 * 
	 * @return la session courante
	 */
	public static InvoiceSession getCurrentSession() {

		// Returns null on a thread that has no session bound, including after clearCurrentSession.
		return (InvoiceSession) SessionManager.currentSession.get();
	}

	/**
	 * Méthode de mise à jour de la session attachée au thread courant.
	 * 
	 * @param session -- la nouvelle session courante
	 */
	public static void setCurrentSession(final InvoiceSession session) {

		SessionManager.currentSession.set(session);
	}

	/**
	 * Méthode de suppression de la session attachée au thread courant.
	 */
	public static void clearCurrentSession() {

		// Pooled servlet threads are reused, so without this call the next request on the thread
		// would see the previous session.
		SessionManager.currentSession.remove();
	}

}
