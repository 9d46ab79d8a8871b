/*
 * Loads one Session by id while taking a pessimistic lock that also forces a version increment.
 */
package com.welnovia.areafse.server.dao2;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Session;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.LockModeType;

public final class SessionDao extends AbstractDao<Session> {

    public SessionDao () {
        super();
    }
    public SessionDao (EntityManager entityManager) {
        super(entityManager);
    }

    public final Session findLockedById (String idSession) {
        // lock
        final Map<String, Object> hintsMap = new HashMap<>();
        // Timeout 0 asks the provider not to wait: if another transaction holds the row, the find
        // fails with a lock exception instead of blocking. A missing id gives null.
        hintsMap.put("javax.persistence.lock.timeout", 0);
        final Session session = entityManager.find(Session.class, idSession, LockModeType.PESSIMISTIC_FORCE_INCREMENT, hintsMap);
        return session;
    }

}
