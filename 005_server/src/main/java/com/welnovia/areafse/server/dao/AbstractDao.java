package com.welnovia.areafse.server.dao;

import javax.persistence.EntityManager;
import javax.persistence.LockModeType;
import javax.persistence.PersistenceContext;

/**
 * Classe abstraite de DAO.<br/>
 * Les opérations d'écriture sont accessible aux classes dérivées.<br/>
 * Les opérations de lecture dépendent de chaque entité (méthodes à définir).
 * @param <T> Type de l'entité à manipuler.
 */
public abstract class AbstractDao<T> {

    /**
     * Entity manager.
     */
    @PersistenceContext(unitName = "AreaFsePeristence-JTA")
    protected EntityManager entityManager;

    /**
     * Constructeur. 
     */
    protected AbstractDao() {
    }

    /** @param entityManager Entity manager. */
    protected AbstractDao(EntityManager entityManager) {
        // Used outside a container, where no persistence context is injected; the caller then owns
        // the manager and its transaction.
        this.entityManager = entityManager;
    }

    /**
     * @param entity Entity à persister.
     */
    public final void persist(T entity) {
        // The entity becomes managed; the insert is issued at flush or commit, not here.
        entityManager.persist(entity);
    }

    /**
     * Fusionne l'entité donnée avec le contexte de persistance et la rend managée.
     * @param entity L'entité que l'on veut rendre managée.
     * @return L'entité managée.
     */
    private T merge(T entity) {
        return entityManager.merge(entity);
    }

    /**
     * @param entity Entity à supprimer.
     */
    public final void remove(T entity) {
        // The entity must be managed in this persistence context, or the call fails.
        entityManager.remove(entity);
    }

    /**
     * Synchronize the persistence context to the underlying database.
     */
    public final void flush() {
        // Sends pending writes now, so database constraint errors surface here rather than at
        // commit.
        entityManager.flush();
    }

    /**
     * Verrouille une entité.
     * @param entity The instance to lock
     * @param lockModeType lock mode
     */
    private void lock(T entity, LockModeType lockModeType) {
        // Private and not called from any shown code, so derived classes cannot lock.
        entityManager.lock(entity, lockModeType);
    }

    /**
     * Recharger une entité.
     * @param entity The instance to refresh.
     * @param lockModeType lock mode
     */
    private void refresh(T entity, LockModeType lockModeType) {
        entityManager.refresh(entity, lockModeType);
    }
}
