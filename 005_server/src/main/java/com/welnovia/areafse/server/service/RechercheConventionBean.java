/*
 * Looks up AMC conventions and online (Aol) conventions through ConventionLookup, without opening
 * any bean-managed transaction. rechercherConventions chooses between two lookups according to the
 * attestation's separate-management flag, after a role check on numPs. rechercherConventionAol
 * queries by SIREN number, insurer code and service family.
 */
package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.areaonline.AolConventionDto;
import com.welnovia.areafse.commons.dto.facture.AttestationAmc;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.enums.FamillePrestation;
import com.welnovia.areafse.commons.service.remoting.RechercheConventionRemote;
import com.welnovia.areafse.server.batch.ConventionLookup;
import com.welnovia.areafse.server.interceptor.Audited;

import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Implémentation interface distant recherche convention. Lecture
 * seule, pas besoin de manager les transactions.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class RechercheConventionBean extends BaseBean implements RechercheConventionRemote {

    @Inject
    private ConventionLookup conventionDao;

    public RechercheConventionBean() {
        super();
    }

    public RechercheConventionBean(EntityManager em) {
        super(em);
        // Builds the lookup directly from the EntityManager instead of relying on injection.
        this.conventionDao = new ConventionLookup(em);
    }

    @Override
    public List<ConventionAmcDto> rechercherConventions(final AttestationAmc attestation,
                                                        final String numPs,
                                                        final boolean recursion,
                                                        final boolean conventionsServicesSante) {
        // Contrôler les accès
        this.checkUserRole(numPs);
        // Redirige la recherche vers le bon DAO
        if (attestation.isTopGestionSeparee()) {
            // When the attestation is flagged for separate management, the Gs lookup runs and is
            // the only one that receives conventionsServicesSante.
            return this.conventionDao.findConventionsGs(attestation,
            numPs, recursion, conventionsServicesSante);
        } else {
            // Otherwise conventionsServicesSante has no effect: true or false gives the same call.
            // A null attestation fails at the flag check, after the role check.
            return this.conventionDao.findConventions(attestation,
            numPs, recursion);
        }
    }

    @Override
    public AolConventionDto rechercherConventionAol(final String numSirenAssurance,
                                                    final String codeAssureur,
                                                    final FamillePrestation famillePrestation) {
        // No checkUserRole call is made here, so only the class-level role applies; the three
        // criteria go to findAolConvention unchanged.
        return this.conventionDao.findAolConvention(numSirenAssurance,
        codeAssureur, famillePrestation);
    }
}
