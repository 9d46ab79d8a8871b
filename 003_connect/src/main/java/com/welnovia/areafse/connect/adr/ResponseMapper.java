/*
 * Converts a SEINFOADR service reply into an EmpreinteADR in one pass: the insured person and
 * managing organisation come from the administrative situation, then the optional AMO service and
 * reference date, then a Beneficiaire with identity, certified NIR and the lists of rights and
 * coverage periods. String dates go through date(), which strips hyphens so AAAA-MM-JJ becomes
 * AAAAMMJJ, while the reference date goes through DateUtil.formaterAAAAMMJJ. The reply must carry
 * a beneficiary, an administrative situation and an insured NIR, since they are dereferenced
 * without checks.
 */
package com.welnovia.areafse.connect.adr;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeCodeCouverture;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsAMO;
import com.welnovia.areafse.commons.dto.empreinte.vitale.ServiceAMOFamille;
import com.welnovia.areafse.commons.util.DateUtil;

import ir.se_info_adr.BeneficiaireDeSoinsSEINFOADR;
import ir.se_info_adr.CouvertureAMOSEINFOADR;
import ir.se_info_adr.PeriodeDroitsAMOSEINFOADR;
import ir.se_info_adr.ReponseSEINFOADR;
import ir.se_info_adr.SituationAdministrativeAMOSEINFOADR;

/**
 * Conversion de la réponse du service ADR en empreinte ADR. Les dates de la réponse (AAAA-MM-JJ)
 * sont rendues au format AAAAMMJJ des empreintes.
 */
class ResponseMapper {

    /**
     * Builds a new EmpreinteADR on each call and keeps no state between calls.
     */
    final EmpreinteADR map(ReponseSEINFOADR reponse) {
        EmpreinteADR empreinte = new EmpreinteADR();
        BeneficiaireDeSoinsSEINFOADR beneficiaireDeSoins = reponse.getBeneficiaireDeSoins();
        SituationAdministrativeAMOSEINFOADR situation = beneficiaireDeSoins.getSituationAdministrativeAMO();

        // Assuré et organisme gestionnaire
        empreinte.setNir(beneficiaireDeSoins.getAssure().getNIRassure().getNum());
        empreinte.setCleNir(beneficiaireDeSoins.getAssure().getNIRassure().getCle());
        empreinte.setCodeRegime(situation.getGrandRegime());
        empreinte.setCaisseGest(situation.getCaisseGestionnaire());
        empreinte.setCentreGest(situation.getCentreGestionnaire());
        empreinte.setCodeGest(situation.getCodeGestion());
        // Optional in the reply: without a service AMO, servAMOFamille is never set.
        if (situation.getServiceAMO() != null) {
            ServiceAMOFamille service = new ServiceAMOFamille();
            service.setCodeSrv(situation.getServiceAMO().getCode());
            service.setDateDebut(date(situation.getServiceAMO().getDatedeDebut()));
            service.setDateFin(date(situation.getServiceAMO().getDatedeFin()));
            empreinte.setServAMOFamille(service);
        }
        // Formatted by DateUtil rather than by date(); when absent, dateReponse is left unset.
        if (reponse.getDatedeReference() != null) {
            empreinte.setDateReponse(DateUtil.formaterAAAAMMJJ(reponse.getDatedeReference()));
        }

        // Bénéficiaire des soins et ses droits
        Beneficiaire beneficiaire = new Beneficiaire();
        beneficiaire.setNomUsuel(beneficiaireDeSoins.getNomUsuel());
        beneficiaire.setNomFamille(beneficiaireDeSoins.getNomdeFamille());
        beneficiaire.setPrenom(beneficiaireDeSoins.getPrenom());
        beneficiaire.setDateNaissance(date(beneficiaireDeSoins.getDatedeNaissance()));
        // String.valueOf gives the text form the Beneficiaire stores, so a birth rank of 1 becomes
        // "1".
        beneficiaire.setRangNaissance(String.valueOf(situation.getRangdeNaissance()));
        beneficiaire.setQualite(beneficiaireDeSoins.getQualite());
        if (beneficiaireDeSoins.getNIRcertifie() != null) {
            beneficiaire.setNirCertif(beneficiaireDeSoins.getNIRcertifie().getNum());
            beneficiaire.setCleNirCertif(beneficiaireDeSoins.getNIRcertifie().getCle());
        }
        // Each rights period is appended in reply order to the list the Beneficiaire already
        // holds; an empty reply list adds nothing.
        for (PeriodeDroitsAMOSEINFOADR periode : situation.getPeriodeDroitsAMO()) {
            beneficiaire.getPeriodesAMO().add(new PeriodeDroitsAMO(date(periode.getDatedeDebut()), date(periode.getDatedeFin())));
        }
        // Each coverage becomes one PeriodeCodeCouverture carrying its dates, ALD code and
        // situation code, added in reply order.
        for (CouvertureAMOSEINFOADR couverture : situation.getCouvertureAMO()) {
            PeriodeCodeCouverture periode = new PeriodeCodeCouverture();
            periode.setDateDebut(date(couverture.getDatedeDebut()));
            periode.setDateFin(date(couverture.getDatedeFin()));
            periode.setCodeALD(couverture.getCodeALD());
            periode.setCodeSituation(couverture.getCodeSituation());
            beneficiaire.getPeriodesCouverture().add(periode);
        }
        empreinte.setBeneficiaire(beneficiaire);
        return empreinte;
    }

    private static String date(String date) {
        // A value in AAAA-MM-JJ form loses both hyphens and becomes AAAAMMJJ; null stays null, and
        // a value with no hyphen passes unchanged.
        return date == null ? null : date.replace("-", "");
    }
}
