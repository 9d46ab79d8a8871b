/*
 * Manages AMC groupings (regroupements) for a billing identifier through RegroupementAmcService.
 * It covers lookup by composite key, listing, creation, update, supprimerRegroupementAmc and a
 * two-step CSV intake. filterFichierRegroupementsNorme turns a raw file into rows of strings, and
 * integrerListeRegroupementsNorme stores rows of that same List<String[]> shape. Every method
 * starts with checkUserRole on a billing identifier. Reads return service results without a
 * transaction, and writes each run in one bean-managed transaction that is rolled back and
 * rethrown on failure.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.commons.service.remoting.RegroupementAmcRemote;
import com.welnovia.areafse.server.batch.RegroupementAmcService;
import com.welnovia.areafse.server.interceptor.Audited;

import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Implémentation interface distant regroupement amc.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class RegroupementAmcBean extends BaseBean implements RegroupementAmcRemote {

    @Inject
    private RegroupementAmcService regroupementAmcDao;

    public RegroupementAmcBean() {
        super();
    }
    public RegroupementAmcBean(EntityManager em) {
        super(em);
        // Builds the service directly from the EntityManager instead of relying on injection.
        this.regroupementAmcDao = new RegroupementAmcService(em);
    }

    @Override
    public RegroupementAmcDto recupererRegroupementAmc(final String idFact,
                                                       final String numPs,
                                                       final String typePresta,
                                                       final String iNumGrp,
                                                       final String cdTypRjn) {
        // Contrôle d'accès
        this.checkUserRole(idFact);
        // The five key parts are forwarded unchanged and no transaction is opened.
        return this.regroupementAmcDao.findDto(idFact, numPs,
        typePresta, iNumGrp, cdTypRjn);
    }

    @Override
    public void creerRegroupementAmc(final RegroupementAmcDto regroupementAmcAPersister) {
        // Contrôler les accès
        this.checkUserRole(regroupementAmcAPersister.getIdFact());
        try {
            this.beginTransaction();
            // The role check above uses the idFact inside the DTO; a null DTO fails before the
            // transaction begins.
            this.regroupementAmcDao.create(regroupementAmcAPersister);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    @Override
    public void modifierRegroupementAmc(final RegroupementAmcDto regroupementAmcAModifier) {
        // Contrôler les accès
        this.checkUserRole(regroupementAmcAModifier.getIdFact());
        try {
            this.beginTransaction();
            // Update runs in a single transaction, rolled back if update throws.
            this.regroupementAmcDao.update(regroupementAmcAModifier);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    @Override
    public void supprimerRegroupementAmc(final String idFact,
                                         final String iNumOrgPresta,
                                         final String iNumDisProt,
                                         final String iNumGrp,
                                         final String cdTypRjn) {
        // Contrôler les accès
        this.checkUserRole(idFact);
        try {
            this.beginTransaction();
            // assertExists is the only service call here; it receives the five key parts in the
            // order this method takes them, inside one transaction.
            this.regroupementAmcDao.assertExists(idFact, iNumOrgPresta,
                iNumDisProt, iNumGrp, cdTypRjn);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }

    @Override
    public List<RegroupementAmcDto> listerRegroupementAmc(final String idFact) {
        // Contrôler les accès
        this.checkUserRole(idFact);
        // Listing reads directly without a transaction.
        return this.regroupementAmcDao.findByIdFact(idFact);
    }

    @Override
    public List<String[]> filterFichierRegroupementsNorme(final String idFact,
                                                          final String classAtt,
                                                          final byte[] fichierAFiltrer) {
        // Contrôler les accès
        this.checkUserRole(idFact);
        // Runs outside any transaction opened by this bean. Each returned String array is one
        // parsed row, and classAtt is used only in this step.
        return this.regroupementAmcDao.parseCsv(idFact,
        classAtt, fichierAFiltrer);
    }

    @Override
    public void integrerListeRegroupementsNorme(final String idFact,
                                                final String classAtt,
                                                final List<String[]> listeRegroupementsNorme) {
        // Contrôler les accès
        this.checkUserRole(idFact);
        try {
            this.beginTransaction();
            // Only idFact and the rows reach importCsvLines; classAtt is not forwarded. All rows
            // share one transaction, so a failure on any row rolls back the whole list.
            this.regroupementAmcDao.importCsvLines(idFact,
                                                    listeRegroupementsNorme);
        } catch (Throwable t) {
            this.rollbackTransaction();
            throw t;
        }
        this.endTransaction();
    }
}
