/*
 * Writes a beneficiary fingerprint (empreinte) into a numbered lot as groups of positional fields,
 * using SgdNative.addGroup and SgdNative.addField. One public entry writes the
 * compulsory-insurance part: header, optional family service and work-accident data, then the
 * beneficiary with its AMO rights and coverage periods. The other public entry writes the
 * complementary-insurance part, optionally overridden by an AMC attestation. Both store the lot id
 * in a field that the private writers read, so they must run before any private writer. A static
 * factory also picks a file writer from a file's type.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesAT;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesComplementaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesMutuelle;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeCodeCouverture;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsAMO;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsMutuelle;
import com.welnovia.areafse.commons.dto.empreinte.vitale.RufBenefComplementaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.ServiceAMOFamille;
import com.welnovia.areafse.commons.dto.facture.AttestationAmc;
import com.welnovia.areafse.commons.dto.formatage.fichier.FichierDreDto;
import com.welnovia.areafse.commons.dto.formatage.fichier.FichierDto;
import com.welnovia.areafse.commons.dto.formatage.fichier.FichierFseDto;

import java.util.Collections;
import java.util.List;

/**
 * Ecrivain de FSV pour les empreintes de bénéficiaire.
 */
public class EmpreinteWriter {

    /**
     * Source data for every group written; set by the public constructor and only read afterwards.
     */
    private EmpreinteADR empreinte;
    /**
     * Lot that every addGroup and addField call targets; overwritten at the start of each public
     * write call.
     */
    private int idLot;

    /**
     * Blocks construction without a fingerprint from outside the class; an instance built this way
     * would have a null empreinte.
     */
    private EmpreinteWriter() {}

    /**
     * B2 and UNIQUE both map to FichierFseWriter and DRE maps to FichierDreWriter; any other type
     * throws UnsupportedOperationException. The casts assume the DTO's runtime class matches its
     * declared type, otherwise a ClassCastException is raised.
     */
    public static FichierWriter creer(FichierDto fichier) {
        switch (fichier.getTypeFichier()) {
            case B2:
            case UNIQUE:
                return new FichierFseWriter((FichierFseDto) fichier);
            case DRE:
                return new FichierDreWriter((FichierDreDto) fichier);
            default:
                throw new UnsupportedOperationException("Type de fichier non gérée : " + fichier.getTypeFichier());
        }
    }

    public EmpreinteWriter(EmpreinteADR empreinte) {
        this.empreinte = empreinte;
    }

    public void ecrireEmpreinte(int idLot) {
        this.idLot = idLot;

        // The header group is always written first; the service and work-accident groups are
        // skipped entirely when their data is null, not written empty.
        this.ecrireEntete();
        if (empreinte.getServAMOFamille() != null) {
            this.ecrireServiceAmoFamille();
        }
        if (empreinte.getDonneesAt() != null) {
            this.ecrireAt();
        }
        // The beneficiary group is written unconditionally, so a fingerprint without a beneficiary
        // would fail here. Its AMO periods (105) and coverage periods (106) follow, one group per
        // list element, and a null list writes nothing.
        Beneficiaire beneficiaire = empreinte.getBeneficiaire();
        this.ecrireBeneficiaire(beneficiaire);
        if (beneficiaire.getPeriodesAMO() != null) {
            for (PeriodeDroitsAMO amo : beneficiaire.getPeriodesAMO()) {
                this.ecrirePeriodeAmo(amo);
            }
        }
        if (beneficiaire.getPeriodesCouverture() != null) {
            for (PeriodeCodeCouverture couverture : beneficiaire.getPeriodesCouverture()) {
                this.ecrireCouverture(couverture);
            }
        }
    }

    /**
     * When amc is null, the beneficiary's own mutual and complementary data are written unchanged.
     * Otherwise copies of them are built with the attestation's guarantees, dates and routing code
     * replacing the card values, and the beneficiary objects themselves receive no setter calls.
     */
    public void ecrireEmpreinteAmc(int idLot, AttestationAmc amc) {
        this.idLot = idLot;

        Beneficiaire beneficiaire = empreinte.getBeneficiaire();

        if (beneficiaire.getDonneesMut() != null) {
            DonneesMutuelle mutuelle;

            if (amc != null) {
                mutuelle = new DonneesMutuelle(beneficiaire.getDonneesMut());
                mutuelle.setGaranties(amc.getGaranties());
                // With an attestation, the card's mutual periods are replaced by a single period
                // built from the attestation's start and end dates, so exactly one group 108
                // follows group 107.
                mutuelle.setPeriodesMut(Collections.singletonList(new PeriodeDroitsMutuelle(amc.getDateDebut(), amc.getDateFin())));
                // The routing field holds the attestation routing object's code, or null when that
                // object is null.
                mutuelle.setAiguillageSTS(amc.getAiguillageSts() == null ? null : amc.getAiguillageSts().getCode());
            } else {
                mutuelle = beneficiaire.getDonneesMut();
            }

            this.ecrireMutuelle(mutuelle);
            // Each mutual period is written as its own group 108, right after its group 107.
            for (PeriodeDroitsMutuelle periode : mutuelle.getPeriodesMut()) {
                this.ecrirePeriodeMutuelle(periode);
            }
        }
        if (beneficiaire.getDonneesAMC() != null) {
            DonneesComplementaire complementaire;

            if (amc != null) {
                complementaire = new DonneesComplementaire(beneficiaire.getDonneesAMC());
                // The complementary group takes the same attestation dates as the mutual period,
                // so both agree when an attestation is given.
                complementaire.setDateDebut(amc.getDateDebut());
                complementaire.setDateFin(amc.getDateFin());
                complementaire.setAiguillageSTS(amc.getAiguillageSts() == null ? null : amc.getAiguillageSts().getCode());
            } else {
                complementaire = beneficiaire.getDonneesAMC();
            }

            this.ecrireComplementaire(complementaire);
        }
        // The RUF group 111 is written last and only when present, independent of whether
        // attestation data was supplied.
        if (beneficiaire.getRufAMC() != null) {
            this.ecrireRufComplementaire(beneficiaire.getRufAMC());
        }
    }

    private void ecrireEntete() {
        // g101 entete adr
        SgdNative.addGroup(idLot, 101);
        // Fields are identified only by their position in the group, so these seven empty fields
        // keep NIR and the following values in their expected slots; removing or reordering any of
        // them shifts every later field.
        SgdNative.addField(idLot, null);
        SgdNative.addField(idLot, null);
        SgdNative.addField(idLot, null);
        SgdNative.addField(idLot, null);
        SgdNative.addField(idLot, null);
        SgdNative.addField(idLot, null);
        SgdNative.addField(idLot, null);
        SgdNative.addField(idLot, empreinte.getNir());
        SgdNative.addField(idLot, empreinte.getCleNir());
        SgdNative.addField(idLot, empreinte.getCodeRegime());
        SgdNative.addField(idLot, empreinte.getCaisseGest());
        SgdNative.addField(idLot, empreinte.getCentreGest());
        SgdNative.addField(idLot, empreinte.getCodeGest());
        // A trailing empty field closes the header at fourteen fields.
        SgdNative.addField(idLot, null);
    }

    private void ecrireServiceAmoFamille() {
        ServiceAMOFamille infos = empreinte.getServAMOFamille();
        SgdNative.addGroup(idLot, 102);
        SgdNative.addField(idLot, infos.getCodeSrv());
        // Dates get "0000" appended, so an eight-character date becomes twelve characters; a null
        // date stays null rather than becoming "null0000".
        SgdNative.addField(idLot, infos.getDateDebut() != null ? infos.getDateDebut() + "0000" : null);
        SgdNative.addField(idLot, infos.getDateFin() != null ? infos.getDateFin() + "0000" : null);
    }

    private void ecrireAt() {
        DonneesAT infos = empreinte.getDonneesAt();
        SgdNative.addGroup(idLot, 103);
        // Three triples are written in a fixed order: managing organisation, code and identifier,
        // first for the main work-accident entry, then for entries 1 and 2.
        SgdNative.addField(idLot, infos.getOrgaGestRisqueAT());
        SgdNative.addField(idLot, infos.getCodeATBGDH());
        SgdNative.addField(idLot, infos.getIdAT());
        SgdNative.addField(idLot, infos.getOrgaGestAT1());
        SgdNative.addField(idLot, infos.getCodeAT1BGDH());
        SgdNative.addField(idLot, infos.getIdAT1());
        SgdNative.addField(idLot, infos.getOrgaGestAT2());
        SgdNative.addField(idLot, infos.getCodeAT2BGDH());
        SgdNative.addField(idLot, infos.getIdAT2());
    }

    private void ecrireBeneficiaire(Beneficiaire infos) {
        SgdNative.addGroup(idLot, 104);
        // Eighteen fields in fixed order: names, five address lines, certified NIR and key, dates,
        // birth rank, quality, AMO service with its dates, and the AMO RUF.
        SgdNative.addField(idLot, infos.getNomUsuel());
        SgdNative.addField(idLot, infos.getNomFamille());
        SgdNative.addField(idLot, infos.getPrenom());
        SgdNative.addField(idLot, infos.getAdresse1());
        SgdNative.addField(idLot, infos.getAdresse2());
        SgdNative.addField(idLot, infos.getAdresse3());
        SgdNative.addField(idLot, infos.getAdresse4());
        SgdNative.addField(idLot, infos.getAdresse5());
        SgdNative.addField(idLot, infos.getNirCertif());
        SgdNative.addField(idLot, infos.getCleNirCertif());
        // The certification date, birth date and AMO service dates all get the same "0000" suffix
        // when present.
        SgdNative.addField(idLot, infos.getDateCertifNir() != null ? infos.getDateCertifNir() + "0000" : null);
        SgdNative.addField(idLot, infos.getDateNaissance() != null ? infos.getDateNaissance() + "0000" : null);
        SgdNative.addField(idLot, infos.getRangNaissance());
        SgdNative.addField(idLot, infos.getQualite());
        SgdNative.addField(idLot, infos.getCodeSrvAmoBenef());
        SgdNative.addField(idLot, infos.getDateDebSrvAmoBenef() != null ? infos.getDateDebSrvAmoBenef() + "0000" : null);
        SgdNative.addField(idLot, infos.getDateFinSrvAmoBenef() != null ? infos.getDateFinSrvAmoBenef() + "0000" : null);
        SgdNative.addField(idLot, infos.getRufAmoBenef());
    }

    private void ecrirePeriodeAmo(PeriodeDroitsAMO infos) {
        SgdNative.addGroup(idLot, 105);
        SgdNative.addField(idLot, infos.getDateDebut() != null ? infos.getDateDebut() + "0000" : null);
        SgdNative.addField(idLot, infos.getDateFin() != null ? infos.getDateFin() + "0000" : null);
    }

    private void ecrireCouverture(PeriodeCodeCouverture infos) {
        SgdNative.addGroup(idLot, 106);
        // Each coverage period is written as start date, end date, ALD code and situation code,
        // with dates padded as in the other groups.
        SgdNative.addField(idLot, infos.getDateDebut() != null ? infos.getDateDebut() + "0000" : null);
        SgdNative.addField(idLot, infos.getDateFin() != null ? infos.getDateFin() + "0000" : null);
        SgdNative.addField(idLot, infos.getCodeALD());
        SgdNative.addField(idLot, infos.getCodeSituation());
    }

    private void ecrireMutuelle(DonneesMutuelle infos) {
        SgdNative.addGroup(idLot, 107);
        SgdNative.addField(idLot, infos.getIdMut());
        // Guarantees and routing come from the attestation when one was given to
        // ecrireEmpreinteAmc, otherwise from the card data.
        SgdNative.addField(idLot, infos.getGaranties());
        SgdNative.addField(idLot, infos.getIndicTraitMut());
        SgdNative.addField(idLot, infos.getTypeService());
        SgdNative.addField(idLot, infos.getService());
        SgdNative.addField(idLot, infos.getAiguillageSTS());
    }

    private void ecrirePeriodeMutuelle(PeriodeDroitsMutuelle infos) {
        SgdNative.addGroup(idLot, 108);
        // Start and end dates of a single mutual period, padded with "0000" when not null.
        SgdNative.addField(idLot, infos.getDateDebut() != null ? infos.getDateDebut() + "0000" : null);
        SgdNative.addField(idLot, infos.getDateFin() != null ? infos.getDateFin() + "0000" : null);
    }

    private void ecrireComplementaire(DonneesComplementaire infos) {
        SgdNative.addGroup(idLot, 109);
        SgdNative.addField(idLot, infos.getNumOC());
        SgdNative.addField(idLot, infos.getNumEDI());
        SgdNative.addField(idLot, infos.getNumAdherent());
        SgdNative.addField(idLot, infos.getIndTraitAMC());
        // Dates here are the attestation dates when one was supplied, otherwise the card's own
        // dates.
        SgdNative.addField(idLot, infos.getDateDebut() != null ? infos.getDateDebut() + "0000" : null);
        SgdNative.addField(idLot, infos.getDateFin() != null ? infos.getDateFin() + "0000" : null);
        SgdNative.addField(idLot, infos.getCodeRoutage());
        SgdNative.addField(idLot, infos.getIdHote());
        SgdNative.addField(idLot, infos.getNomDomaine());
        SgdNative.addField(idLot, infos.getAiguillageSTS());
        SgdNative.addField(idLot, infos.getTypeServ());
        SgdNative.addField(idLot, infos.getServ());
    }

    private void ecrireRufComplementaire(RufBenefComplementaire infos) {
        // Group 111 carries a single field, the beneficiary's complementary RUF value.
        SgdNative.addGroup(idLot, 111);
        SgdNative.addField(idLot, infos.getRufBenefCompl());
    }

}
