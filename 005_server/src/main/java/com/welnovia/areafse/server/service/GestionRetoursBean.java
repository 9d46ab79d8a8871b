/*
 * Exposes remote operations on returns (retours) for a billing identifier and a session, and hands
 * every data step to RetourFseService. Each public method first runs an access check, then wraps
 * one or more service calls in the bean-managed transaction helpers inherited from BaseBean:
 * begin, call, end, with rollback and rethrow on any Throwable. Multi-step operations give each
 * step its own transaction, so earlier steps are already ended when a later one fails.
 * traiterFichiersRSP takes RSP files one per transaction until none is left, and logs structure
 * errors through journaliserFichierRetourEnErreur.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.teletransmission.retour.ArlDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArlDto;
import com.welnovia.areafse.commons.exception.StructureFichierRetourIncorrecteException;
import com.welnovia.areafse.commons.service.remoting.GestionRetoursRemote;
import com.welnovia.areafse.server.batch.RetourFseService;
import com.welnovia.areafse.server.entity.FichierRsp;
import com.welnovia.areafse.server.interceptor.Audited;

import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Implémentation interface distant gestion retours.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class GestionRetoursBean extends BaseBean implements GestionRetoursRemote {

    /**
     * Filled by the container when the no-argument constructor is used; the EntityManager
     * constructor sets it by hand instead.
     */
    @Inject
    private RetourFseService retourDao;

    public GestionRetoursBean() {
        super();
    }

    public GestionRetoursBean(EntityManager em) {
        super(em);
        // Builds the service directly from the given EntityManager, so the bean works without
        // injection; without this line every method would hit a null retourDao on its first
        // service call.
        this.retourDao = new RetourFseService(em);
    }

    /**
     * The three steps run in a fixed order, acknowledge, reject, then delete, each in its own
     * transaction.
     */
    @Override
    public void traiterAnomalies(final String numIdFact, final String idSession) {
        // Contrôle d'accès et de session
        this.checkUserAccessByIdentifiant(idSession);
        // Trois étapes successives, chacune dans sa propre transaction
        this.appliquerPremiereAnomalie(numIdFact, idSession);
        // Runs only if the first step returned normally; an exception from any step leaves
        // traiterAnomalies at once, and the remaining steps never begin their transactions.
        this.appliquerDeuxiemeAnomalie(numIdFact, idSession);
        this.appliquerTroisiemeAnomalie(numIdFact, idSession);
    }

    private void appliquerPremiereAnomalie(final String numIdFact,
            final String idSession) {
        try {
            // beginTransaction sits inside the try, so a failure while starting the transaction
            // also goes through rollbackTransaction.
            this.beginTransaction();
            this.retourDao.acknowledgeAller(numIdFact, idSession);
        } catch (Throwable t) {
            // Throwable is caught so that errors as well as exceptions end the transaction before
            // leaving the method.
            this.rollbackTransaction();
            // Rethrowing the effectively final catch variable compiles without a throws clause,
            // because Java's precise rethrow only lets out what the try body can throw, here
            // unchecked exceptions and errors.
            throw t;
        }
        // Reached only when the service call succeeded; after a rollback the rethrow has already
        // left the method.
        this.endTransaction();
    }

    private void appliquerDeuxiemeAnomalie(final String numIdFact,
            final String idSession) {
        try {
            this.beginTransaction();
            this.retourDao.rejectAller(numIdFact, idSession);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    private void appliquerTroisiemeAnomalie(final String numIdFact,
            final String idSession) {
        try {
            this.beginTransaction();
            this.retourDao.deleteAller(numIdFact, idSession);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    @Override
    public FichierArlDto recupererFichierARLATraduire(final String numIdFact,
            final String idSession) {
        // Contrôle d'accès et de session
        this.checkUserAccessByIdentifiant(idSession);
        // Declared outside the try so it can be returned after endTransaction; the compiler
        // accepts this because the catch always rethrows.
        FichierArlDto arl;
        try {
            this.beginTransaction();
            arl = this.retourDao.getArl(numIdFact, idSession);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
        return arl;
    }

    @Override
    public void enregistrerARLs(final String numIdFact,
            final String idSession, final int position,
            final List<ArlDto> arls) {
        // Contrôle d'accès et de session
        this.checkUserAccessByIdentifiant(idSession);
        try {
            this.beginTransaction();
            // position and the ARL list go to saveArls unchanged, in one transaction, so a failure
            // rolls back the whole list.
            this.retourDao.saveArls(numIdFact, idSession, position, arls);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    @Override
    public void detecterToutesAbsencesARL(final String numIdFact,
            final String idSession, final String idRejet) {
        // Contrôle d'accès et de session
        this.checkUserRole(idRejet);
        // Two checks run first, the role check on idRejet and then the session check; either one
        // throwing stops the method before any transaction opens.
        this.checkUserAccessByIdentifiant(idSession);
        // Acknowledge runs before delete, each in a separate transaction, so a failed delete
        // leaves the acknowledge already ended.
        this.detecterAbsencesPremiere(numIdFact, idSession, idRejet);
        this.detecterAbsencesDeuxieme(numIdFact, idSession, idRejet);
    }

    private void detecterAbsencesPremiere(final String numIdFact,
                                          final String idSession, final String idRejet) {
        try {
            this.beginTransaction();
            this.retourDao.acknowledgeArl(numIdFact, idSession, idRejet);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    private void detecterAbsencesDeuxieme(final String numIdFact,
            final String idSession, final String idRejet) {
        try {
            this.beginTransaction();
            this.retourDao.deleteArl(numIdFact, idSession, idRejet);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    @Override
    public void traiterFichiersRSP(final String numIdFact,
            final String idSession) {
        this.checkUserAccessByIdentifiant(idSession);
        // Starts true so that at least one file is attempted.
        boolean encore = true;
        while(encore) {
            try {
                // Each iteration handles at most one file in its own transaction; the loop stops
                // only when a call returns false.
                encore = traiterFichierRspSuivant(numIdFact, idSession);
            } catch (StructureFichierRetourIncorrecteException e) {
                // The failing file's transaction has already been rolled back inside
                // traiterFichierRspSuivant. The error is then logged with its file key and message
                // in a separate transaction. encore keeps its value true, so the loop calls again.
                // Other exception types leave the loop. Because this call goes through this, the
                // container's interceptors do not wrap it.
                this.journaliserFichierRetourEnErreur(numIdFact, idSession, e.getCleFichier(), e.getMessage());
            }
        }
    }

    /**
     * Traite le prochain fichier RSP disponible, s'il y en a un.
     * @param numIdFact num fact
     * @param idSession idSession
     * @return true si il y avait un fichier traité false sinon
     */
    private boolean traiterFichierRspSuivant(final String numIdFact,
            final String idSession) {
        // Stays false when no RSP is available, which ends the caller's loop.
        boolean traite = false;
        try {
            this.beginTransaction();
            FichierRsp rsp;
            // getRsp returning null is the only way this method reports that nothing is left.
            if((rsp = this.retourDao.getRsp(numIdFact, idSession)) != null) {
                this.retourDao.saveRsp(numIdFact, rsp);
                // The RSP was saved, so the caller asks for the next one.
                traite = true;
            }
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
        return traite;
    }

    @Override
    public void traiterAutresRetours(final String numIdFact,
            final String idSession) {
        this.checkUserAccessByIdentifiant(idSession);
        // Acknowledge runs before delete, each in its own transaction.
        this.traiterAutresRetoursPremier(numIdFact, idSession);
        this.traiterAutresRetoursDeuxieme(numIdFact, idSession);
    }

    private void traiterAutresRetoursPremier(final String numIdFact,
            final String idSession) {
        try {
            this.beginTransaction();
            this.retourDao.acknowledgeRetour(numIdFact, idSession);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    private void traiterAutresRetoursDeuxieme(final String numIdFact,
            final String idSession) {
        try {
            this.beginTransaction();
            this.retourDao.deleteRetour(numIdFact, idSession);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    @Override
    public void journaliserFichierRetourEnErreur(final String numIdFact,
        final String idSession, final int order, final String eventMessage) {
        this.checkUserAccessByIdentifiant(idSession);
        try {
            this.beginTransaction();
            // order is the file key; from traiterFichiersRSP it comes from the exception's
            // getCleFichier.
            this.retourDao.logRetourError(numIdFact, idSession, order, eventMessage);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }
}
