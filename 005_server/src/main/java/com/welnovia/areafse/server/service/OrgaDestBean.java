/*
 * Manages destination organisms (organismes destinataires) for a billing identifier through
 * OrgaDestService. It covers lookup, listing, paged search, creation, update, supprimerOrgaDest
 * and bulk import from a file. Every method starts with checkUserRole. Reads return the service
 * result with no transaction of their own, and writes each run in one bean-managed transaction
 * that is rolled back and rethrown on any Throwable. Creation and update also carry @Validated.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.commons.service.remoting.OrgaDestRemote;
import com.welnovia.areafse.server.batch.OrgaDestService;
import com.welnovia.areafse.server.interceptor.Audited;
import com.welnovia.areafse.server.interceptor.Validated;

import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Implémentation interface distant organisme destinataire.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class OrgaDestBean extends BaseBean implements OrgaDestRemote {

    @Inject
    private OrgaDestService orgaDestDao;

    public OrgaDestBean() {
        super();
    }

    public OrgaDestBean(final EntityManager em) {
        super(em);
        // Builds the service directly from the EntityManager instead of relying on injection.
        this.orgaDestDao = new OrgaDestService(em);
    }

    @Override
    public OrgaDestDto recupererOrgaDest(final String numEmet,
        final String classAttribution, final String numDest,
        final String numFact) {
        // Contrôle d'accès et de session
        this.checkUserRole(numEmet);
        // The role check is on numEmet. classAttribution, numDest and numFact serve only as lookup
        // keys, and no transaction is opened.
        return this.orgaDestDao.findOrgaDest(numEmet,
            classAttribution, numDest, numFact);
    }

    /**
     * The role check uses the idFact inside the DTO rather than a separate argument.
     */
    @Override
    @Validated
    public void creerOrgaDest(final OrgaDestDto orgaDestACreer) {
        // Contrôle d'accès et de session
        this.checkUserRole(orgaDestACreer.getIdFact());
        try {
            this.beginTransaction();
            // Creation happens in a single transaction, rolled back if createOrgaDest throws.
            this.orgaDestDao.createOrgaDest(orgaDestACreer);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    /**
     * Like creation, the role check reads the idFact carried by the DTO.
     */
    @Validated
    @Override
    public void modifierOrgaDest(final OrgaDestDto orgaDestAModifier) {
        // Contrôler les accès
        this.checkUserRole(orgaDestAModifier.getIdFact());
        try {
            this.beginTransaction();
            // Update happens in a single transaction, rolled back if updateOrgaDest throws.
            this.orgaDestDao.updateOrgaDest(orgaDestAModifier);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    @Override
    public void supprimerOrgaDest(final String numIdFact,
            final String numDest, final String classAtt,
            final String codeTypePresta) {
        // Contrôler les accès
        this.checkUserRole(numIdFact);
        try {
            this.beginTransaction();
            // ensureOrgaDestExists is the only service call here; it receives the four keys in the
            // order this method takes them, inside one transaction.
            this.orgaDestDao.ensureOrgaDestExists(numIdFact, numDest, classAtt,
                    codeTypePresta);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    @Override
    public List<OrgaDestDto> listerOrgaDest(final String numIdFact) {
        // Contrôler les accès
        this.checkUserRole(numIdFact);
        // Listing reads directly with no transaction, after the role check on numIdFact.
        return this.orgaDestDao.listOrgaDests(numIdFact);
    }

    @Override
    public List<OrgaDestDto> listerOrgaDestLazyModel(final String numEmet,
            final int first, final int pageSize, final String sortField,
            final String sortOrder, final String filters) {
        this.checkUserRole(numEmet);
        // first and pageSize are passed as received, and sort and filter settings travel as plain
        // strings; interpreting them is left to searchOrgaDests.
        return this.orgaDestDao.searchOrgaDests(numEmet, first, pageSize,
            sortField, sortOrder, filters);
    }

    @Override
    public void ecraserOrgaDest(final String numIdFact, final byte[] file) {
        // Contrôler les accès
        this.checkUserRole(numIdFact);
        try {
            this.beginTransaction();
            // The whole byte array goes to importOrgaDests in one transaction, so a failure
            // anywhere rolls back the entire import.
            this.orgaDestDao.importOrgaDests(numIdFact, file);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }
}
