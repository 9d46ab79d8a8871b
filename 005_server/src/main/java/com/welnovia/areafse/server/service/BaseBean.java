/*
 * Gives service beans one way to run transactions and access checks, whether inside a container or
 * outside it with a supplied EntityManager. The horsConteneur flag is set only by the
 * EntityManager constructor, and it picks the branch in every method. Outside the container,
 * transactions use the EntityManager's own transaction and both access checks return at once.
 * Inside, transactions use the injected UserTransaction and checks use the SessionContext roles.
 * Callers must run beginTransaction before endTransaction or rollbackTransaction, and every
 * checked failure is logged with the caller's name and rethrown as FatalError.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.exception.CpxInconnueException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.server.dao.reference.ParamPsDao;
import com.welnovia.areafse.server.entity.ParamPs;

import javax.annotation.Resource;
import javax.ejb.SessionContext;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseBean {
	private static final Logger logger = LoggerFactory.getLogger(BaseBean.class.getName());
	
	/**
	 * Defaults to false for container-built beans; only the EntityManager constructor sets it to
	 * true.
	 */
	private boolean	horsConteneur = false;
	/**
	 * Set only by the EntityManager constructor, so it stays null in container mode and is read
	 * only when horsConteneur is true.
	 */
	private EntityManager entityManager;
	
	/**
	 * Used only in container mode; the EntityManager constructor does not set it.
	 */
	@Inject
	private UserTransaction userTransaction;

	/**
	 * Gives the caller principal and roles; the EntityManager constructor does not set it, which
	 * is why the log lines test it for null.
	 */
	@Resource
	private SessionContext	sessionContext;

    /**
     * Injected in container mode, or built by hand from the given EntityManager outside it, so
     * both resolveIdentifiant and checkUserAccessByIdentifiant work in either mode.
     */
    @Inject
    private ParamPsDao paramRepository;

	/**
	 * Used by the container; leaves horsConteneur false so injected members are used.
	 */
	public BaseBean() {}
	public BaseBean(EntityManager em) {
		this.horsConteneur = true;
		this.entityManager = em;
        // Builds the DAO on the same EntityManager, so its lookups run in the transaction that
        // beginTransaction opens.
        this.paramRepository = new ParamPsDao(em);
	}
	
	/** Démarrge la transaction fourni par le conteneur, ou hors conteneur */
	protected final void beginTransaction() {
		try {
			if (horsConteneur) {
				// Detaches every managed entity before the new transaction starts, so state loaded
				// in an earlier unit of work is not reused by this one.
				entityManager.clear();
				entityManager.getTransaction().begin();
			} else {
				// JTA refuses to start a transaction when the thread already has one, which ends
				// in the NotSupportedException branch below.
				this.userTransaction.begin();
			}
		} catch(SystemException e){
			// The caller name is worked out so a null SessionContext or principal logs null
			// instead of failing inside the handler.
			logger.error("SystemException lors du démarrage de la transaction [{}]",
                    this.sessionContext != null && this.sessionContext.getCallerPrincipal() != null ? this.sessionContext.getCallerPrincipal().getName() : null, e);
			// The original exception is passed as cause only outside the container; in container
			// mode the cause is null and only its message is kept in the text.
			throw new FatalError("SystemException lors du démarrage de la transaction : " + e.getMessage(), horsConteneur ? e  : null);
		} catch(NotSupportedException e){
			logger.error("NotSupportedException lors du démarrage de la transaction [{}]",
                    this.sessionContext != null && this.sessionContext.getCallerPrincipal() != null ? this.sessionContext.getCallerPrincipal().getName() : null, e);
			throw new FatalError("NotSupportedException lors du démarrage de la transaction : " + e.getMessage(), horsConteneur ? e : null);
		}
	}
	
	/** Commit la transaction fourni par le conteneur, ou hors conteneur */
	protected final void endTransaction() {
		try {
			if (horsConteneur) {
				// Needs an active transaction from beginTransaction; otherwise the
				// IllegalStateException branch below maps the failure to FatalError.
				entityManager.getTransaction().commit();
			} else {
				this.userTransaction.commit();
			}
		} catch(SystemException e){
			logger.error("SystemException lors du commit de la transaction [{}]",
                    this.sessionContext != null && this.sessionContext.getCallerPrincipal() != null ? this.sessionContext.getCallerPrincipal().getName() : null, e);
			throw new FatalError("SystemException lors du commit de la transaction : " + e.getMessage(), horsConteneur ? e : null);
		} catch(SecurityException e){
			logger.error("Le thread n'est pas autorisé à valider la transaction [{}]",
                    this.sessionContext != null && this.sessionContext.getCallerPrincipal() != null ? this.sessionContext.getCallerPrincipal().getName() : null, e);
			throw new FatalError("Le thread n'est pas autorisé à valider la transaction : " + e.getMessage(), horsConteneur ? e : null);
		} catch(IllegalStateException e){
			logger.error("Commit impossible car le thread n'est pas associé à une transaction [{}]",
                    this.sessionContext != null && this.sessionContext.getCallerPrincipal() != null ? this.sessionContext.getCallerPrincipal().getName() : null, e);
			throw new FatalError("Commit impossible car le thread n'est pas associé à une transaction : " + e.getMessage(), horsConteneur ? e : null);
		} catch(RollbackException e){
			logger.error("Transaction annulée au lieu d'être validée [{}]",
                    this.sessionContext != null && this.sessionContext.getCallerPrincipal() != null ? this.sessionContext.getCallerPrincipal().getName() : null, e);
			throw new FatalError("Transaction annulée au lieu d'être validée : " + e.getMessage(), horsConteneur ? e : null);
		} catch(HeuristicMixedException e){
			logger.error("Certaines opérations ont été validées et d'autre annulées lors du commit de la transaction [{}]",
                    this.sessionContext != null && this.sessionContext.getCallerPrincipal() != null ? this.sessionContext.getCallerPrincipal().getName() : null, e);
			throw new FatalError("Certaines opérations ont été validées et d'autre annulées lors du commit de la transaction : " + e.getMessage(), horsConteneur ? e : null);
		} catch(HeuristicRollbackException e){
			logger.error("Certaines opérations ont été annulées lors du commit de la transaction [{}]",
                    this.sessionContext != null && this.sessionContext.getCallerPrincipal() != null ? this.sessionContext.getCallerPrincipal().getName() : null, e);
			throw new FatalError("Certaines opérations ont été annulées lors du commit de la transaction : " + e.getMessage(), horsConteneur ? e : null);
		}
	}

	/** Annule la transaction fourni par le conteneur, ou hors conteneur */
	protected final void rollbackTransaction() {
		try {
			if (horsConteneur) {
				// Outside the container this rolls back the EntityManager transaction that
				// beginTransaction opened.
				entityManager.getTransaction().rollback();
			} else {
				this.userTransaction.rollback();
			}
		} catch(SystemException e){
			logger.error("SystemException lors du commit de la transaction [{}]",
                    this.sessionContext != null && this.sessionContext.getCallerPrincipal() != null ? this.sessionContext.getCallerPrincipal().getName() : null, e);
			throw new FatalError("SystemException lors du commit de la transaction : " + e.getMessage(), horsConteneur ? e : null);
		} catch(SecurityException e){
			logger.error("Le thread n'est pas autorisé à valider la transaction [{}]",
                    this.sessionContext != null && this.sessionContext.getCallerPrincipal() != null ? this.sessionContext.getCallerPrincipal().getName() : null, e);
			throw new FatalError("Le thread n'est pas autorisé à valider la transaction : " + e.getMessage(),	horsConteneur ? e : null);
		} catch(IllegalStateException e){
			logger.error("Commit impossible car le thread n'est pas associé à une transaction [{}]",
                    this.sessionContext != null && this.sessionContext.getCallerPrincipal() != null ? this.sessionContext.getCallerPrincipal().getName() : null, e);
			throw new FatalError("Commit impossible car le thread n'est pas associé à une transaction : " + e.getMessage(), horsConteneur ? e : null);
		}
	}

	/** Vérifie que l'utilisateur a le rôle en paramètre. Throw une CpxInconnueException si l'utilisateur n'est pas reconnu
	 * @param userRole */
	protected final void checkUserRole(String userRole) {
		// Outside the container no role is checked, so every call passes.
		if (horsConteneur) { return; }
		String identifiant = null;
		// The principal name is read only to build the warning and exception text.
		if (this.sessionContext != null && this.sessionContext.getCallerPrincipal() != null) {
			identifiant = this.sessionContext.getCallerPrincipal().getName();
		}
		// The role name given by the caller is checked as it is; a missing role ends in
		// CpxInconnueException and not FatalError.
		if (!this.sessionContext.isCallerInRole(userRole)) {
			logger.warn("L'identifiant [{}] ou la CPx ne correspondent pas à l'utilisateur [{}]", identifiant, userRole);
			throw new CpxInconnueException("L'identifiant [" + identifiant + "] ou la CPx ne correspondent pas à l'utilisateur [" + userRole + "]");
		}
	}

    /** Retourne le num CPx associé à l'id fournit.
     * Lève une FatalError si le paramètre de l'id n'est pas trouvé !
     * @param idFacr
     * @return num CPx
     */
    protected final String resolveIdentifiant(String idFacr) {
        ParamPs paramPs = null;
        // A missing ParamPs row gives FatalError; a row that exists gives the numEmet of its
        // ParamEmet.
        if ((paramPs = this.paramRepository.findById(idFacr)) != null) {
            return paramPs.getParamEmet().getNumEmet();
        }
        logger.warn("Aucun paramètre trouvé pour l'idFact  : {}", idFacr);
        throw new FatalError("Aucun paramètre trouvé pour l'idFact : " + idFacr);
    }
    
	/** Vérifie que l'utilisateur a accès au numCPx (pas à l'idFacr !!!). Throw une CpxInconnueException si l'utilisateur n'est pas reconnu
	 * @param identifiant */
	protected final void checkUserAccessByIdentifiant(String identifiant) {
		// As with checkUserRole, outside the container every identifiant is accepted.
		if (horsConteneur) { return; }

        boolean trouve = false;
        // Each ParamPs with this numEmet names a role through its idFact; the caller passes if it
        // holds any one of them. For example, with rows for idFact A and B and a caller holding
        // only B, the loop stops at the second row. With no rows at all, trouve stays false and
        // the call is refused.
        for (ParamPs paramPs : this.paramRepository.findByNumEmet(identifiant)) {
            if (this.sessionContext.isCallerInRole(paramPs.getIdFact())) {
                trouve = true;
				break;
			}
		}
        
        if (!trouve) {
			// The caller's own principal name is logged next to the requested identifiant to show
			// the mismatch.
			String identifiantReel = null;
			if (this.sessionContext != null && this.sessionContext.getCallerPrincipal() != null) {
                identifiantReel = this.sessionContext.getCallerPrincipal().getName();
			}
            logger.warn("L'identifiant [{}] ou la CPx ne correspondent pas à l'utilisateur [{}]", identifiantReel, identifiant);
            throw new CpxInconnueException("L'identifiant [" + identifiantReel + "] ou la CPx ne correspondent pas à l'utilisateur [" + identifiant + "]");
		}
	}

	public boolean isHorsConteneur() {
		return this.horsConteneur;
	}
}
