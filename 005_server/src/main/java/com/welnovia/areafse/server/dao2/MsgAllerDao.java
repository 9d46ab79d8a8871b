/*
 * Reads MsgAller entities through the inherited entityManager. findSuivantFichier steps through an
 * emitter's FICHIER messages in key order, and findByCleLocked reloads one message under a lock
 * chosen by the caller. Both fetch join the fichier, so a message without one is not found by them
 * and they return null.
 */
package com.welnovia.areafse.server.dao2;

import com.welnovia.areafse.commons.enums.EtatMsgAller;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.MsgAller;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.LockModeType;
import javax.persistence.NoResultException;

public final class MsgAllerDao extends AbstractDao<MsgAller> {

    public MsgAllerDao () {
        super();
    }
    public MsgAllerDao (EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * Returns the lowest-keyed match above cleDernierMsgAller. Passing back the key of each result
     * therefore visits the messages one at a time, and null ends the walk.
     */
    public final MsgAller findSuivantFichier (String numEmet, int cleDernierMsgAller) {
        final String q = "SELECT msg FROM MsgAller msg"
                            + " INNER JOIN FETCH msg.fichier fic WHERE fic.numEmet = :numEmet"
                            + " AND msg.etat = :etatFichier AND msg.cleMsgAller > :cleDernierMsgAller"
                            + " ORDER BY msg.cleMsgAller";

        try {
            return entityManager.createQuery(q, MsgAller.class)
                                    .setParameter("numEmet", numEmet)
                                    .setParameter("etatFichier", EtatMsgAller.FICHIER)
                                    .setParameter("cleDernierMsgAller", cleDernierMsgAller)
                                    .setMaxResults(1)
                                    .getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * The lock mode is set on the query. Under a pessimistic mode the JPA standard requires an
     * active transaction, and the lock lasts until that transaction ends.
     */
    public final MsgAller findByCleLocked (int cleMsgAller, LockModeType lockMode) {
        final String q = "SELECT msg FROM MsgAller msg INNER JOIN FETCH msg.fichier fic"
                            + " WHERE msg.cleMsgAller = :cleMsgAller";

        try {
            return entityManager.createQuery(q, MsgAller.class)
                                    .setParameter("cleMsgAller", cleMsgAller)
                                    .setLockMode(lockMode)
                                    .getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Several messages may share a subject; all of them are returned, or an empty list if none
     * match.
     */
    public final List<MsgAller> findBySubject (String subject) {
        final String q = "SELECT msg FROM MsgAller msg WHERE msg.subject = :subject";

        return entityManager.createQuery(q, MsgAller.class)
                                .setParameter("subject", subject)
                                .getResultList();
    }

}
