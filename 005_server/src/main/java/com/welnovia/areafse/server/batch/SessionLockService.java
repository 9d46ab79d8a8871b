/*
 * Keeps one Session row per emitter as a five-minute lease over operations that change lot states.
 * demarrerSession issues a new random id, rafraichirSession checks the caller's id and moves the
 * last access forward, and fermerSession removes the row if the id still matches. Each method
 * reads the row with findLockedById and turns a LockTimeoutException into
 * OperationConcurrenteException. rafraichirSession fails when no row exists, so demarrerSession
 * has to come first.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.exception.OperationConcurrenteException;
import com.welnovia.areafse.commons.exception.OperationTemporairementImpossibleException;
import com.welnovia.areafse.server.dao2.SessionDao;
import com.welnovia.areafse.server.entity.Session;

import java.sql.Timestamp;
import java.util.UUID;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.LockTimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SessionLockService {

    private static final Logger loggerS = LoggerFactory.getLogger(SessionLockService.class.getName());
    /**
     * Lease length in milliseconds: 300000 ms is 5 minutes.
     */
    private static final int DELAI_EXPIRATION_SESSION = 300000; // 5 mn
    @Inject
    private SessionDao sessionDao;

    public SessionLockService() {
        // Constructeur vide
    }

    public SessionLockService(EntityManager em) {
        this.sessionDao = new SessionDao(em);
    }

    /**
     * Returns the new id. Example: a row last accessed 120000 ms ago is still live (120000 <
     * 300000), so the call is refused. At 300000 ms or more, the row gets a new id and access
     * time, and any older id then fails in rafraichirSession.
     */
    public String demarrerSession(String numEmet) {
        Session session;

        try {
            session = sessionDao.findLockedById(numEmet);
        } catch (LockTimeoutException ex) {
            loggerS.warn("Une autre opération est déjà entrain de modifier l'état des lots. Veuillez réessayer plus tard.");
            throw new OperationConcurrenteException(
                    "Une autre opération est déjà entrain de modifier l'état des lots. Veuillez réessayer plus tard.");
        }

        String newId;
        // When the emitter has no row, a new one is persisted. An existing row is updated in
        // place.
        if (session == null) {
            session = new Session();
            session.setNumEmet(numEmet);
            newId = UUID.randomUUID().toString();
            session.setDernierAcces(new Timestamp(System.currentTimeMillis()));
            session.setIdSession(newId);
            sessionDao.persist(session);
        } else {
            if (System.currentTimeMillis() - session.getDernierAcces().getTime() < DELAI_EXPIRATION_SESSION) {
                loggerS.warn("Une autre opération susceptible de modifier l'état des lots est sûrement en cours sur un autre poste (TTL).");
                throw new OperationTemporairementImpossibleException(
                        "Une autre opération susceptible de modifier l'état des lots est sûrement en cours sur un autre poste.");
            }

            // Sinon, le dernier accès date de plus de 5 mn => nouvel ID
            newId = UUID.randomUUID().toString();
            session.setDernierAcces(new Timestamp(System.currentTimeMillis()));
            session.setIdSession(newId);
        }

        return newId;
    }

    /**
     * Does nothing when the row is gone or holds another id, so an expired or replaced session is
     * never removed by its former holder.
     */
    public void fermerSession(String idSession, String numEmet) {
        Session session;

        try {
            session = sessionDao.findLockedById(numEmet);
        } catch (LockTimeoutException ex) {
            loggerS.warn("Une autre opération est déjà entrain de modifier l'état des lots. Veuillez réessayer plus tard.");
            throw new OperationConcurrenteException(
                    "Une autre opération est déjà entrain de modifier l'état des lots. Veuillez réessayer plus tard.");
        }

        if (session == null || !idSession.equals(session.getIdSession())) {
            // La session a expirée ou a été remplacée
            return;
        } else {
            // Suppression de la session
            sessionDao.remove(session);
        }
    }

    /**
     * Throws OperationTemporairementImpossibleException when the row has been removed, and
     * OperationConcurrenteException when another id has taken it over. Otherwise the last access
     * is set to now and flushed at once.
     */
    public void rafraichirSession(String idSession, String numEmet) {
        Session session;

        try {
            session = sessionDao.findLockedById(numEmet);
        } catch (LockTimeoutException ex) {
            loggerS.warn("Une autre opération est déjà entrain de modifier l'état des lots. Veuillez réessayer plus tard (LOCK).");
            throw new OperationConcurrenteException(
                    "Une autre opération est déjà entrain de modifier l'état des lots. Veuillez réessayer plus tard.");
        }

        if (session == null) {
            loggerS.warn("L'opération a été annulée depuis un autre poste.");
            throw new OperationTemporairementImpossibleException("L'opération a été annulée depuis un autre poste.");
        }

        if (idSession.equals(session.getIdSession())) {
            session.setDernierAcces(new Timestamp(System.currentTimeMillis()));
            sessionDao.flush();
        } else {
            loggerS.warn("Une autre opération est déjà entrain de modifier l'état des lots. Veuillez réessayer plus tard (ID SESSION).");
            throw new OperationConcurrenteException(
                    "Une autre opération est déjà entrain de modifier l'état des lots. Veuillez réessayer plus tard.");
        }
    }
}
