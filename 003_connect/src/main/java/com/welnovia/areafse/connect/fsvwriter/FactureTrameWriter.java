/*
 * Writes a FactureDto invoice into a native buffer as a series of numbered groups, each opened
 * with SgdNative.addGroup and followed by fields added in a fixed order with SgdNative.addField.
 * null is passed for any slot this code leaves empty. The two public final block methods set the
 * shared bufferId and write the beneficiary groups (101, 103, 104, 106) and the
 * complementary-cover groups (107 to 109) from the held invoice. Each protected final writer takes
 * one part of the invoice as an argument and writes its group to whatever bufferId is already set.
 * Dates get a four-zero suffix, and identifiers ending in a key are split into body and key
 * fields.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.facture.CadreRemboursement;
import com.welnovia.areafse.commons.dto.facture.DonneesComplementaireAdditionnelles;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.ForcageFacture;
import com.welnovia.areafse.commons.dto.facture.IdentBenef;
import com.welnovia.areafse.commons.dto.facture.IdentFacture;
import com.welnovia.areafse.commons.dto.facture.IdentIndividu;
import com.welnovia.areafse.commons.dto.facture.IdentPieceJustifAmo;
import com.welnovia.areafse.commons.dto.facture.IdentPs;
import com.welnovia.areafse.commons.dto.facture.IdentStruct;
import com.welnovia.areafse.commons.dto.facture.ModuleTarificationComplementaire;
import com.welnovia.areafse.commons.dto.facture.NatureAssurance;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite;
import com.welnovia.areafse.commons.dto.facture.NatureAssurancePrevention;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG;
import com.welnovia.areafse.commons.dto.facture.OrganismeAmc;
import com.welnovia.areafse.commons.dto.facture.OrganismeAmo;
import com.welnovia.areafse.commons.dto.facture.OriginePrescription;
import com.welnovia.areafse.commons.dto.facture.Prescription;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.PrestationFR;
import com.welnovia.areafse.commons.dto.facture.TotalFacture;
import com.welnovia.areafse.commons.dto.sts.ContexteTarifAMC;
import com.welnovia.areafse.commons.dto.sts.ParamCalculSTS;
import com.welnovia.areafse.commons.dto.sts.TamponAMC;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.enums.TypePrescripteur;
import com.welnovia.areafse.commons.exception.FatalError;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe de mapping des données facture {@link FactureDto} au format Trame.
 * Cette classe ne fait que définir les méthodes d'écriture et regrouper les éléments communs.
 */
public abstract class FactureTrameWriter {

    /**
     * Used only by writePrescription, to log an unexpected prescriber type just before FatalError
     * is thrown.
     */
    private final Logger logger = LoggerFactory.getLogger(FactureTrameWriter.class.getName());
    /**
     * Read by the two public block methods and their private helpers. The protected writers take
     * their data as arguments instead, and three of them name that argument facture, which hides
     * this field inside those methods.
     */
    protected FactureDto facture;
    /**
     * Buffer that every group and field in this class is written to. The protected writers have no
     * buffer parameter, so this must hold the right id before they are called; only the two public
     * block methods set it here, through setBufferId.
     */
    protected int bufferId;
    /**
     * Read only in writePrestation, which passes it unchanged to PrestationFrWriter.writeSegment.
     */
    protected boolean alternateFlag;

    /**
     * Stores the invoice without checking it, so a null invoice only fails when a block method
     * first reads it.
     */
    protected FactureTrameWriter(FactureDto facture) {
        this.facture = facture;
    }

    /**
     * Abstract entry point. Its parameters mirror the bufferId and alternateFlag fields, but how
     * they are stored is left to the implementing class.
     */
    public abstract void writeSection(int bufferId, boolean alternate);

    private void setBufferId(int bufferId) {
        this.bufferId = bufferId;
    }

    /**
     * Writes group 101 every time, group 103 only for the work-accident risk, group 104 every
     * time, and group 106 only when an ALD or situation code exists. Beneficiary, NIR and AMO
     * attestation must be non-null, because they are dereferenced without checks.
     */
    public final void writeBeneficiaryBlock(int bufferId) {
        setBufferId(bufferId);
        this.writeAmoHeader();
        // The risk test has to agree with the runtime subtype of getNatureAssurance, because
        // writeAtBlock casts it to NatureAssuranceAT and would throw ClassCastException otherwise.
        if (this.facture.getNatureAssurance().getRisque() == Risque.ACCIDENT_TRAVAIL) {
            this.writeAtBlock();
        }
        this.writeBeneficiaryIdentity();
        // Either code alone is enough to write group 106; the one that is absent goes out as null.
        if (facture.getBeneficiaire().getCodeSituation() != null || facture.getBeneficiaire().getCodeALD() != null) {
            this.writeAldBlock();
        }
    }

    /**
     * A null AMC attestation writes nothing. With separate management, only the EDI group 109 is
     * written. Otherwise the contract group 107 is written, then the dates group 108, in that
     * order.
     */
    public final void writeAmcBlock(int bufferId) {
        setBufferId(bufferId);
        if (this.facture.getAttestAmc() != null) {
            if (this.facture.getAttestAmc().isTopGestionSeparee()) {
                writeAmcEdi();
            } else {
                writeAmcContract();
                writeAmcDates();
            }
        }
    }

    private void writeAmoHeader() {
        SgdNative.addGroup(bufferId, 101);
        // The seven leading slots of group 101 are left empty; the beneficiary NIR starts at the
        // eighth field.
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        // The NIR is split into body and two-character key: a 15-character value gives 13
        // characters here and the last 2 in the next field. A value shorter than two characters
        // makes substring throw.
        SgdNative.addField(bufferId, facture.getBeneficiaire().getNir().substring(0, facture.getBeneficiaire().getNir().length() - 2));
        SgdNative.addField(bufferId, facture.getBeneficiaire().getNir().substring(facture.getBeneficiaire().getNir().length() - 2));
        // The regime code is dereferenced, so the AMO attestation must carry one; caisse and
        // centre go out as they are.
        SgdNative.addField(bufferId, facture.getAttestAmo().getCodeRegime().getCode());
        SgdNative.addField(bufferId, facture.getAttestAmo().getCaisseGestionnaire());
        SgdNative.addField(bufferId, facture.getAttestAmo().getCentreGestionnaire());
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
    }

    private void writeAtBlock() {
        // The cast relies on the ACCIDENT_TRAVAIL check in writeBeneficiaryBlock, since only that
        // path calls this method.
        NatureAssuranceAT natureAssurance = (NatureAssuranceAT) facture.getNatureAssurance();
        SgdNative.addGroup(bufferId, 103);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        // Only the AT organisation (fourth slot) and the AT number (sixth slot) are filled. The
        // number goes out whole here, while writeNatureAt splits it into body and key.
        SgdNative.addField(bufferId, natureAssurance.getOrgaAt());
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, natureAssurance.getNumAt());
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
    }

    private void writeBeneficiaryIdentity() {
        SgdNative.addGroup(bufferId, 104);
        SgdNative.addField(bufferId, facture.getBeneficiaire().getNomUsuel());
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, facture.getBeneficiaire().getPrenom());
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        // With no individual, or an individual without a NIR, both NIR slots are written as null
        // so the slots after them keep their positions.
        if (facture.getIndividu() != null) {
            SgdNative.addField(bufferId, facture.getIndividu().getNirIndividu() != null ? facture.getIndividu().getNirIndividu().substring(0, facture.getIndividu().getNirIndividu().length() - 2) : null);
            SgdNative.addField(bufferId, facture.getIndividu().getNirIndividu() != null ? facture.getIndividu().getNirIndividu().substring(facture.getIndividu().getNirIndividu().length() - 2) : null);
        } else {
            SgdNative.addField(bufferId, null);
            SgdNative.addField(bufferId, null);
        }
        SgdNative.addField(bufferId, null);
        // A birth date gets the four-zero suffix; a null date stays null instead of becoming the
        // text "null0000".
        SgdNative.addField(bufferId, facture.getBeneficiaire().getDateNaissBenef() != null ? facture.getBeneficiaire().getDateNaissBenef() + "0000" : null);
        // The birth rank and quality code are turned into text with String.valueOf; quality must
        // be non-null because getCode is called on it.
        SgdNative.addField(bufferId, String.valueOf(facture.getBeneficiaire().getRangNaiss()));
        SgdNative.addField(bufferId, String.valueOf(facture.getBeneficiaire().getQualite().getCode()));
        // The AMO service code is optional and is written as null when absent.
        SgdNative.addField(bufferId, facture.getBeneficiaire().getCodeServiceAmo() != null ? String.valueOf(facture.getBeneficiaire().getCodeServiceAmo().getCode()) : null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
    }

    /**
     * Group 106 leaves its first two slots empty, then writes the ALD code before the situation
     * code.
     */
    private void writeAldBlock() {
        SgdNative.addGroup(bufferId, 106);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, facture.getBeneficiaire().getCodeALD());
        SgdNative.addField(bufferId, facture.getBeneficiaire().getCodeSituation());
    }

    /**
     * Contract group for non-separate management: AMC number, guarantees and processing indicator,
     * two empty slots, then the optional STS routing code.
     */
    private void writeAmcContract() {
        SgdNative.addGroup(bufferId, 107);
        SgdNative.addField(bufferId, facture.getAttestAmc().getMutnum());
        SgdNative.addField(bufferId, facture.getAttestAmc().getGaranties());
        SgdNative.addField(bufferId, facture.getAttestAmc().getIndicTrait());
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, facture.getAttestAmc().getAiguillageSts() != null ? facture.getAttestAmc().getAiguillageSts().getCode() : null);
    }

    /**
     * Validity dates of the AMC attestation, each suffixed with four zeros or left null.
     */
    private void writeAmcDates() {
        SgdNative.addGroup(bufferId, 108);
        SgdNative.addField(bufferId, facture.getAttestAmc().getDateDebut() != null ? facture.getAttestAmc().getDateDebut() + "0000" : null);
        SgdNative.addField(bufferId, facture.getAttestAmc().getDateFin() != null ? facture.getAttestAmc().getDateFin() + "0000" : null);
    }

    /**
     * The EDI group carries its own identifiers and validity dates. This is why writeAmcBlock
     * skips groups 107 and 108 when it writes this one.
     */
    private void writeAmcEdi() {
        SgdNative.addGroup(bufferId, 109);
        SgdNative.addField(bufferId, facture.getAttestAmc().getNumAMC());
        SgdNative.addField(bufferId, facture.getAttestAmc().getNumEDI());
        SgdNative.addField(bufferId, facture.getAttestAmc().getNumAdherent());
        SgdNative.addField(bufferId, facture.getAttestAmc().getIndicTrait());
        SgdNative.addField(bufferId, facture.getAttestAmc().getDateDebut() != null ? facture.getAttestAmc().getDateDebut() + "0000" : null);
        SgdNative.addField(bufferId, facture.getAttestAmc().getDateFin() != null ? facture.getAttestAmc().getDateFin() + "0000" : null);
        SgdNative.addField(bufferId, facture.getAttestAmc().getCodeRoutage());
        SgdNative.addField(bufferId, facture.getAttestAmc().getIdHote());
        SgdNative.addField(bufferId, facture.getAttestAmc().getDomaine());
        SgdNative.addField(bufferId, facture.getAttestAmc().getAiguillageSts() != null ? facture.getAttestAmc().getAiguillageSts().getCode() : null);
        SgdNative.addField(bufferId, null);
        SgdNative.addField(bufferId, null);
    }

    /**
     * Here facture is the IdentFacture parameter, not the invoice field. The invoice date has no
     * null check, so it is expected to be present.
     */
    protected final void writeIdentFacture(IdentFacture facture) {
        SgdNative.addGroup(bufferId, 1110);
        SgdNative.addField(bufferId, facture.getNumFse());
        SgdNative.addField(bufferId, "1");
        SgdNative.addField(bufferId, facture.getDateFse() + "0000");
        // The situation number goes out as a one-byte binary field with an explicit length of 1,
        // not as text.
        SgdNative.addBinaryField(bufferId, new byte[]{facture.getNumSituation()}, 1L);
        SgdNative.addField(bufferId, facture.getNumFseRectifiee());
        // Only a rectifying invoice has a rectified number and date; the date stays null when
        // absent.
        SgdNative.addField(bufferId, facture.getDateFseRectifiee() != null ? facture.getDateFseRectifiee() + "0000" : null);
    }

    protected final void writeIdentPs(IdentPs ps) {
        SgdNative.addGroup(bufferId, 1120);
        // The billing number is split before its last character, the key: a 9-character value
        // gives 8 characters, then 1. The value must be non-null and non-empty.
        SgdNative.addField(bufferId, ps.getNumIdentFactTitulaire().substring(0, ps.getNumIdentFactTitulaire().length() - 1));
        SgdNative.addField(bufferId, ps.getNumIdentFactTitulaire().substring(ps.getNumIdentFactTitulaire().length() - 1));
        SgdNative.addField(bufferId, ps.getNomTitulaire()); // OPTION
        SgdNative.addField(bufferId, ps.getPrenomTitulaire()); // OPTION
        // The convention code, IK zone, first agreement and exercise condition are all
        // dereferenced and so must be present. Agreements 2 and 3 are optional.
        SgdNative.addField(bufferId, String.valueOf(ps.getCodeConventionnel().getCode()));
        SgdNative.addField(bufferId, ps.getSpecialite());
        SgdNative.addField(bufferId, ps.getZoneTarifaire()); // OPTION
        SgdNative.addField(bufferId, ps.getZoneIk().getCode());
        SgdNative.addField(bufferId, String.valueOf(ps.getAgrement1().getCode()));
        SgdNative.addField(bufferId, ps.getAgrement2() != null ? String.valueOf(ps.getAgrement2().getCode()) : null); // OPTION
        SgdNative.addField(bufferId, ps.getAgrement3() != null ? String.valueOf(ps.getAgrement3().getCode()) : null); // OPTION
        SgdNative.addField(bufferId, ps.getCondExercice().getCode());
        // The RPPS number is split like the billing number, body then last-character key, and both
        // slots are null when there is none.
        SgdNative.addField(bufferId, ps.getRppsTitulaire() != null ? ps.getRppsTitulaire().substring(0, ps.getRppsTitulaire().length() - 1) : null);
        SgdNative.addField(bufferId, ps.getRppsTitulaire() != null ? ps.getRppsTitulaire().substring(ps.getRppsTitulaire().length() - 1) : null);
    }

    /**
     * Group 1130 needs a NIR of at least two characters and a non-null quality and identification
     * type, because these are dereferenced directly.
     */
    protected final void writeIdentBenef(IdentBenef benef) {
        SgdNative.addGroup(bufferId, 1130);
        SgdNative.addField(bufferId, benef.getTypeIdentBenef().getCode());
        // Same two-character key split as in writeAmoHeader.
        SgdNative.addField(bufferId, benef.getNir().substring(0, benef.getNir().length() - 2));
        SgdNative.addField(bufferId, benef.getNir().substring(benef.getNir().length() - 2));
        SgdNative.addField(bufferId, benef.getDateNaissBenef() + "0000");
        SgdNative.addField(bufferId, String.valueOf(benef.getRangNaiss()));
        SgdNative.addField(bufferId, String.valueOf(benef.getQualite().getCode()));
        SgdNative.addField(bufferId, benef.getCodeALD());
        SgdNative.addField(bufferId, benef.getCodeSituation());
        SgdNative.addField(bufferId, null);
    }

    protected final void writeIdentStruct(IdentStruct struct) {
        SgdNative.addGroup(bufferId, 1140);
        // The structure type code is converted with String.valueOf; number and name go out as they
        // are.
        SgdNative.addField(bufferId, String.valueOf(struct.getTypeIdentStruct().getCode()));
        SgdNative.addField(bufferId, struct.getNumIdentStruct());
        SgdNative.addField(bufferId, struct.getNomStruct());
    }

    protected final void writeIdentIndividu(IdentIndividu individu) {
        SgdNative.addGroup(bufferId, 1160);
        // Unlike writeBeneficiaryIdentity, this writes the NIR with no null test, so callers only
        // pass an individual that has one.
        SgdNative.addField(bufferId, individu.getNirIndividu().substring(0, individu.getNirIndividu().length() - 2));
        SgdNative.addField(bufferId, individu.getNirIndividu().substring(individu.getNirIndividu().length() - 2));
    }

    protected final void writePrescription(Prescription prescription) {
        // The prescriber type selects the group number: 1211 for liberal, 1213 for salaried, 1214
        // for volunteer.
        switch (prescription.getTypePresc()) {
            case LIBERAL:
                SgdNative.addGroup(bufferId, 1211);
                break;
            case SALARIE:
                SgdNative.addGroup(bufferId, 1213);
                break;
            case BENEVOLE:
                SgdNative.addGroup(bufferId, 1214);
                break;
            default:
                // Any other type is logged, then stops the write with FatalError, before a single
                // field is added.
                logger.error("Type prescription prend une valeur non attendue : {}", prescription.getTypePresc());
                throw new FatalError("Type prescription prend une valeur non attendue : " + prescription.getTypePresc());
        }
        SgdNative.addField(bufferId, prescription.getNumIdentPresc().substring(0, prescription.getNumIdentPresc().length() - 1));
        SgdNative.addField(bufferId, prescription.getNumIdentPresc().substring(prescription.getNumIdentPresc().length() - 1));
        // Only salaried and volunteer prescribers carry a speciality. So the prescription date is
        // the third field of group 1211 but the fourth of groups 1213 and 1214.
        if (prescription.getTypePresc() == TypePrescripteur.SALARIE || prescription.getTypePresc() == TypePrescripteur.BENEVOLE) {
            SgdNative.addField(bufferId, prescription.getCodeSpecPresc());
        }
        SgdNative.addField(bufferId, prescription.getDatePresc() + "0000");
        SgdNative.addField(bufferId, prescription.getIdentPrescription());
        // An RPPS number is split into body and last-character key; without one, both slots are
        // null so the structure number keeps its place.
        if (prescription.getRppsPresc() != null) {
            SgdNative.addField(bufferId, prescription.getRppsPresc().substring(0, prescription.getRppsPresc().length() - 1));
            SgdNative.addField(bufferId, prescription.getRppsPresc().substring(prescription.getRppsPresc().length() - 1));
        } else {
            SgdNative.addField(bufferId, null);
            SgdNative.addField(bufferId, null);
        }
        SgdNative.addField(bufferId, prescription.getNumStructPresc());
    }

    protected final void writeOriginePrescription(OriginePrescription prescription) {
        SgdNative.addGroup(bufferId, 1230);
        SgdNative.addField(bufferId, prescription.getCodeOriginePrescription().getCode());
    }

    /**
     * The regime code must be present; the other four AMO routing values are written as they are,
     * including null.
     */
    protected final void writeOrganismeAmo(OrganismeAmo amo) {
        SgdNative.addGroup(bufferId, 1310);
        SgdNative.addField(bufferId, amo.getCodeRegime().getCode());
        SgdNative.addField(bufferId, amo.getCaisseGestionnaire());
        SgdNative.addField(bufferId, amo.getCentreGestionnaire());
        SgdNative.addField(bufferId, amo.getCodeOrgaDest());
        SgdNative.addField(bufferId, amo.getCodeCentreInfo());
    }

    /**
     * All thirteen AMC fields are written as given, with null for any that are missing.
     */
    protected final void writeOrganismeAmc(OrganismeAmc amc) {
        SgdNative.addGroup(bufferId, 1321);
        SgdNative.addField(bufferId, amc.getTypeContrat());
        SgdNative.addField(bufferId, amc.getNumOC());
        SgdNative.addField(bufferId, amc.getNumAdherent());
        SgdNative.addField(bufferId, amc.getDonneesAmc1());
        SgdNative.addField(bufferId, amc.getDonneesAmc2());
        SgdNative.addField(bufferId, amc.getNumEDI());
        SgdNative.addField(bufferId, amc.getCodeApplication());
        SgdNative.addField(bufferId, amc.getCodeRoutage());
        SgdNative.addField(bufferId, amc.getDomaine());
        SgdNative.addField(bufferId, amc.getIndicTrait());
        SgdNative.addField(bufferId, amc.getIdHote());
        SgdNative.addField(bufferId, amc.getIdAssure());
        SgdNative.addField(bufferId, amc.getZoneSupplNonCert());
    }

    protected final void writeDonneesComplementaires(DonneesComplementaireAdditionnelles additionnelles) {
        SgdNative.addGroup(bufferId, 1330);
        SgdNative.addField(bufferId, additionnelles.getNumOpReglement());
        SgdNative.addField(bufferId, additionnelles.getContextConv());
        SgdNative.addField(bufferId, additionnelles.getZoneSupplCert());
    }

    /**
     * Writes the reimbursement-frame code as text, followed by one empty slot.
     */
    protected final void writeCadreRemboursement(CadreRemboursement remboursement) {
        SgdNative.addGroup(bufferId, 1410);
        SgdNative.addField(bufferId, String.valueOf(remboursement.getCodeCadreRemboursement().getCode()));
        SgdNative.addField(bufferId, null);
    }

    protected final void writeIdentPieceJustif(IdentPieceJustifAmo amo) {
        SgdNative.addGroup(bufferId, 1420);
        // For the ADR nature the free-text value from getNatJustifAdr is written instead of the
        // enum code. Every other nature writes its code.
        if (NaturePieceJustificativeAmo.ADR == amo.getNatJustifAmo()) {
            SgdNative.addField(bufferId, amo.getNatJustifAdr());
        } else {
            SgdNative.addField(bufferId, amo.getNatJustifAmo().getCode());
        }
        SgdNative.addField(bufferId, amo.getDateValidite() != null ? amo.getDateValidite() + "0000" : null);
        SgdNative.addField(bufferId, amo.getCodeOrganisme());
    }

    /**
     * Here facture is the ForcageFacture parameter; the AMO and AMC override values and the SRT
     * reference version go out as they are.
     */
    protected final void writeForcageFacture(ForcageFacture facture) {
        SgdNative.addGroup(bufferId, 1440);
        SgdNative.addField(bufferId, facture.getForcageAmo());
        SgdNative.addField(bufferId, facture.getForcageAmc());
        SgdNative.addField(bufferId, facture.getNumVerRefSRT());
    }

    /**
     * Writes the STS module identifier and its table version into group 1450.
     */
    protected final void writeModuleTarification(ModuleTarificationComplementaire complementaire) {
        SgdNative.addGroup(bufferId, 1450);
        SgdNative.addField(bufferId, complementaire.getIdentModuleSts());
        SgdNative.addField(bufferId, complementaire.getVerTableModuleSts());
    }

    @SuppressWarnings("EnumSwitchStatementWhichMissesCases")
    protected final void writeNatureAssurance(NatureAssurance assurance) {
        // Chooses a group from the risk and casts the object to the matching subtype, so the risk
        // value and the runtime class must agree. Maladie writes 1511, maternite 1512, AT 1513 and
        // SMG 1515.
        switch (assurance.getRisque()) {
            case MALADIE:
                writeNatureMaladie((NatureAssuranceMaladie) assurance);
                break;
            case MATERNITE:
                writeNatureMaternite((NatureAssuranceMaternite) assurance);
                break;
            case ACCIDENT_TRAVAIL:
                writeNatureAt((NatureAssuranceAT) assurance);
                break;
            case PREVENTION:
                // The prevention risk is recognised but is not written: failPrevention always
                // throws.
                failPrevention((NatureAssurancePrevention) assurance);
                break;
            case SMG:
                writeNatureSmg((NatureAssuranceSMG) assurance);
                break;
            default:
                // Any risk not listed, null excepted, ends in UnsupportedOperationException; a
                // null risk throws NullPointerException when the switch is evaluated.
                throw new UnsupportedOperationException("Risque non géré : " + assurance.getRisque());
        }
    }

    private void writeNatureMaladie(NatureAssuranceMaladie maladie) {
        SgdNative.addGroup(bufferId, 1511);
        SgdNative.addField(bufferId, maladie.getDateAccidentDroitCommun() != null ? maladie.getDateAccidentDroitCommun() + "0000" : null);
        // The Alsace-Moselle flag has three states: null gives an empty slot, true gives "O" and
        // false gives "N".
        if (maladie.getTopAlsaceMoselle() == null) {
            SgdNative.addField(bufferId, null);
        } else if (maladie.getTopAlsaceMoselle()) {
            SgdNative.addField(bufferId, "O");
        } else {
            SgdNative.addField(bufferId, "N");
        }
    }

    private void writeNatureMaternite(NatureAssuranceMaternite maternite) {
        SgdNative.addGroup(bufferId, 1512);
        // The maternity date has no null check, so a maternity invoice is expected to carry one.
        SgdNative.addField(bufferId, maternite.getDateMaternite() + "0000");
    }

    private void writeNatureAt(NatureAssuranceAT at) {
        SgdNative.addGroup(bufferId, 1513);
        SgdNative.addField(bufferId, at.getDateAt() != null ? at.getDateAt() + "0000" : null);
        // The AT number is split before its last character, body then key, and both slots are null
        // when there is no number.
        SgdNative.addField(bufferId, at.getNumAt() != null ? at.getNumAt().substring(0, at.getNumAt().length() - 1) : null);
        SgdNative.addField(bufferId, at.getNumAt() != null ? at.getNumAt().substring(at.getNumAt().length() - 1) : null);
    }

    /**
     * Always throws, so the break after its call in writeNatureAssurance is never reached.
     */
    private static void failPrevention(NatureAssurancePrevention prevention) {
        throw new UnsupportedOperationException("Risque non géré : " + prevention.getRisque());
    }

    private void writeNatureSmg(NatureAssuranceSMG smg) {
        SgdNative.addGroup(bufferId, 1515);
        // The total covered amount is converted with String.valueOf when present; otherwise its
        // slot is null.
        SgdNative.addField(bufferId, smg.getMtTotalPEC() != null ? String.valueOf(smg.getMtTotalPEC()) : null);
    }

    @SuppressWarnings("EnumSwitchStatementWhichMissesCases")
    protected final void writePrestation(Prestation prestation, int index) {
        // Only the FOURNISSEUR family is handled, and its prestation is cast to PrestationFR.
        switch (prestation.getFamille()) {
            // The whole segment is written by a new PrestationFrWriter, which gets the prestation
            // index, this bufferId and alternateFlag.
            case FOURNISSEUR:
                (new PrestationFrWriter((PrestationFR) prestation, index))
                        .writeSegment(bufferId, alternateFlag);
                break;
            default:
                // Every other family throws before anything is written for it.
                throw new UnsupportedOperationException("Famille de PS non gérée : " + prestation.getFamille());
        }
    }

    /**
     * Here facture is the TotalFacture parameter. The count and the first three totals are always
     * written as text, while the two AMC totals are null when absent.
     */
    protected final void writeTotalFacture(TotalFacture facture) {
        SgdNative.addGroup(bufferId, 1910);
        SgdNative.addField(bufferId, String.valueOf(facture.getNbPresta()));
        SgdNative.addField(bufferId, String.valueOf(facture.getTotalFacture()));
        SgdNative.addField(bufferId, String.valueOf(facture.getTotalRemboursableAmo()));
        SgdNative.addField(bufferId, String.valueOf(facture.getTotalParticipationAssure()));
        SgdNative.addField(bufferId, facture.getTotalTheoriqueRemboursableAmc() != null ? String.valueOf(facture.getTotalTheoriqueRemboursableAmc()) : null);
        SgdNative.addField(bufferId, facture.getTotalRemboursableAmc() != null ? String.valueOf(facture.getTotalRemboursableAmc()) : null);
    }

    /* ROUTAGE TARIFICATION */
    protected final void writeContexteTarifAmc(ContexteTarifAMC amc) {
        // The CMU flag is a plain boolean written as "1" or "0". This differs from the O/N coding
        // used for the referring-doctor flag just below.
        SgdNative.addGroup(bufferId, 3700);
        SgdNative.addField(bufferId, amc.isTopCMU() ? "1" : "0");
        // A null referring-doctor flag leaves the slot empty; otherwise true gives "O" and false
        // gives "N".
        SgdNative.addField(bufferId, amc.getTopMedReferent() == null ? null : (amc.getTopMedReferent() ? "O" : "N"));
    }

    protected final void writeParamCalcul(ParamCalculSTS sts) {
        SgdNative.addGroup(bufferId, 3730);
        // The calculation parameter getPMSS is written as its String.valueOf text in group 3730.
        SgdNative.addField(bufferId, String.valueOf(sts.getPMSS()));
    }

    protected final void writeTampon(TamponAMC amc) {
        SgdNative.addGroup(bufferId, 3770);
        // The AMC buffer value is written as its String.valueOf text in group 3770.
        SgdNative.addField(bufferId, String.valueOf(amc.getTampon()));
    }
}
