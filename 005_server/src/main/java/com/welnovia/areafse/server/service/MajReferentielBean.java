/*
 * Reads and updates reference data (référentiels) through ReferentielImporter. The local version
 * list is returned straight from the importer with no transaction or user check. The common update
 * and the per-PS import each run in one bean-managed transaction that is rolled back and rethrown
 * on failure. majReferentielCommun carries @DenyAll, which closes it to every caller going through
 * the container.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.referentiel.FichierReferentielDto;
import com.welnovia.areafse.commons.enums.NomReferentiel;
import com.welnovia.areafse.commons.service.remoting.MajReferentielRemote;
import com.welnovia.areafse.server.batch.ReferentielImporter;
import com.welnovia.areafse.server.interceptor.Audited;

import java.util.List;

import javax.annotation.security.DenyAll;
import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Implémentation interface distant maj référentiel.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class MajReferentielBean extends BaseBean implements MajReferentielRemote {

    @Inject
    private ReferentielImporter referentielDao;

    public MajReferentielBean() {
        super();
    }

    public MajReferentielBean(EntityManager em) {
        super(em);
        // Builds the importer directly from the EntityManager instead of relying on injection.
        this.referentielDao = new ReferentielImporter(em);
    }

    @Override
    public List<FichierReferentielDto> recupererVersionReferentielLocal() {
        // Only the class-level role applies here; no checkUserRole and no beginTransaction are
        // called.
        return this.referentielDao.getReferentiels();
    }

    @Override
    @DenyAll
    public void majReferentielCommun(final List<FichierReferentielDto> nouvellesVersionsReferentiels) {
        try {
            this.beginTransaction();
            // The whole list goes to updateFromDtos in a single transaction, so a failure rolls
            // the transaction back for all of it.
            this.referentielDao.updateFromDtos(nouvellesVersionsReferentiels);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    @Override
    public List<NomReferentiel> verifierEtDeployerMajReferentielPs(final String numIdFact,
            final String numPs, final boolean deployerMajLocale) {
        // contrôle d'accès
        this.checkUserRole(numIdFact);
        // final and assigned once in the try; the return compiles because the catch always
        // rethrows.
        final List<NomReferentiel> elementsDeployes;
        try {
            this.beginTransaction();
            // deployerMajLocale is passed through unchanged, and the names the importer returns
            // are handed back to the caller as they are.
            elementsDeployes = this.referentielDao.importAndListNames(numIdFact,
                numPs, deployerMajLocale);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
        return elementsDeployes;
    }

}
