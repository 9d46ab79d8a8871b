/*
 * Prepares and stores outgoing messages as files through MiseEnFichierService. recupererFichier
 * builds a MsgAllerPourFormatageDto from an emitter's parameters, and enregistrerMessageEtFichier
 * persists a message of that type. Each runs after an access check in its own bean-managed
 * transaction with rollback and rethrow; this class does not enforce calling them in that order.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.formatage.fichier.MsgAllerPourFormatageDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.service.remoting.MiseEnFichierRemote;
import com.welnovia.areafse.server.batch.MiseEnFichierService;
import com.welnovia.areafse.server.interceptor.Audited;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Implémentation interface distant mise en fichier.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class MiseEnFichierBean extends BaseBean implements MiseEnFichierRemote {

    @Inject
    private MiseEnFichierService formatageFichierDao;

    public MiseEnFichierBean() {
        super();
    }
    public MiseEnFichierBean(final EntityManager em) {
        super(em);
        // Builds the service directly from the EntityManager instead of relying on injection.
        this.formatageFichierDao = new MiseEnFichierService(em);
    }

    /**
     * The access check reads the emitter number from param, not from the numEmet argument. A null
     * param throws NullPointerException before any transaction opens.
     */
    @Override
    public MsgAllerPourFormatageDto recupererFichier(final String numEmet,
        final ParamEmetDto param, final String numDest,
        final boolean topNoSort, final String refSaisie, final String edaf) {
        // Contrôle d'accès et de session
        this.checkUserAccessByIdentifiant(param.getNumEmet());
        MsgAllerPourFormatageDto msg;
        try {
            this.beginTransaction();
            // All six arguments are forwarded in order; topNoSort, refSaisie and edaf are not
            // inspected here.
            msg = this.formatageFichierDao.preparerMsgAllerPourFormatage(
                numEmet, param, numDest, topNoSort, refSaisie,
                edaf);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
        return msg;
    }

    /**
     * The access check uses msg.getFichier().getNumEmet(), not the numEmet argument. A null msg or
     * a null fichier fails before the transaction begins.
     */
    @Override
    public void enregistrerMessageEtFichier(final String numEmet,
                                            final MsgAllerPourFormatageDto msg) {
        // Contrôle d'accès et de session
        this.checkUserAccessByIdentifiant(msg.getFichier().getNumEmet());
        try {
            this.beginTransaction();
            // The message and its file are handed over together in one transaction, so a failure
            // rolls back both.
            this.formatageFichierDao.mettreEnFichier(numEmet, msg);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }
}
