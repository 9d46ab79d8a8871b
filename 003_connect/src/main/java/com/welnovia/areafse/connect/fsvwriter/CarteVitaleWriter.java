/*
 * Writes the data of one Vitale card into an SGD being built, as numbered groups of fields passed
 * to SgdNative. Each writer wraps one card. writeCarte emits the card header, the optional family
 * AMO service and accident-at-work data, then one chosen beneficiary with its AMO and coverage
 * periods. writeCarteAmc emits that beneficiary's mutual, AMC and RUF groups, optionally overlaid
 * with an AMC attestation. Both public methods store the sequence in a field that every private
 * writer reads, so it must be set before any group is added; fields of a group are added in the
 * order of the calls.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesAT;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesComplementaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesMutuelle;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeCodeCouverture;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsAMO;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsMutuelle;
import com.welnovia.areafse.commons.dto.empreinte.vitale.RufBenefComplementaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.ServiceAMOFamille;
import com.welnovia.areafse.commons.dto.facture.AttestationAmc;
import com.welnovia.areafse.commons.exception.FatalError;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CarteVitaleWriter {

    private final Logger log = LoggerFactory.getLogger(CarteVitaleWriter.class.getName());

    private EmpreinteCarteVitale carte;
    /**
     * Sequence of the SGD under construction, passed to every SgdNative call; it keeps the value
     * from the last public call, so each public method overwrites it first.
     */
    private int sequence;

    /**
     * Constructeur n'initialisant que la carte.
     * Les autres caractéristiques doivent être passées en paramètres à la méthode <code>writeCarte</code>.
     *
     * @param carte Carte Vitale à écrire dans le SGD.
     */
    public CarteVitaleWriter(EmpreinteCarteVitale carte) {
        this.carte = carte;
    }

    // ========== MÉTHODES ==========


    /**
     * Écrit la carte Vitale dans le SGD en cours de création.
     *
     * @param sequence   Séquence en cours.
     * @param idxBenefAl Indice du bénéficiaire dans la liste des bénéficiaires de la carte.
     */
    public final void writeCarte(int sequence, int idxBenefAl) {

        // Must come before the first group: the private writers below read this field instead of
        // taking the sequence as a parameter.
        this.sequence = sequence;

        // Groupe 01
        writeCarteHeader();

        // Groupe 02
        if (carte.getServAMOFamille() != null) {
            // Groups 102 and 103 are skipped entirely when the card lacks their data, so no empty
            // group is opened; group 101 is always written and group 104 whenever the beneficiary
            // is found.
            writeServiceAmoFamille();
        }

        // Groupe 03
        if (carte.getDonneesAt() != null) {
            writeDonneesAt();
        }

        // The beneficiary is picked by its index in the card's list; a null entry stops the whole
        // write with a FatalError after logging, and by then groups 101 to 103 have already been
        // added for this sequence.
        Beneficiaire benefAsuivre = carte.getBeneficiaires().get(idxBenefAl);
        if (benefAsuivre == null) {
            log.error("Bénéficiaire n°{} introuvable sur la carte", idxBenefAl);
            throw new FatalError("Bénéficiaire n°" + idxBenefAl + " introuvable sur la carte");
        }
        // Groupe 04
        writeBeneficiaire(benefAsuivre);

        // Groupe 05
        if (benefAsuivre.getPeriodesAMO() != null) {
            // One group 105 per AMO rights period, in list order; a null list and an empty list
            // both add no group 105.
            for (PeriodeDroitsAMO amo : benefAsuivre.getPeriodesAMO()) {
                writePeriodeAmo(amo);
            }
        }

        // Groupe 06
        if (benefAsuivre.getPeriodesCouverture() != null) {
            // Same pattern for coverage periods: one group 106 per entry, none for a null or empty
            // list.
            for (PeriodeCodeCouverture codeCouv : benefAsuivre.getPeriodesCouverture()) {
                writePeriodeCouverture(codeCouv);
            }
        }
    }

    /**
     * Écrit les données mutuelle et AMC du bénéficiaire dans le SGD en cours de création,
     * en les complétant avec l'attestation AMC si elle est fournie.
     *
     * @param sequence   Séquence en cours.
     * @param idxBenefAl Indice du bénéficiaire dans la liste des bénéficiaires de la carte.
     * @param amc        Attestation AMC à écrire dans le sgd
     */
    public final void writeCarteAmc(int sequence, int idxBenefAl, AttestationAmc amc) {

        // Sets the shared sequence; nothing else stored by writeCarte is read here, so this method
        // does not depend on writeCarte having run first.
        this.sequence = sequence;

        // Same lookup and FatalError as in writeCarte, but here the failure happens before any
        // group is added.
        Beneficiaire benefAsuivre = carte.getBeneficiaires().get(idxBenefAl);
        if (benefAsuivre == null) {
            log.error("Bénéficiaire n°{} introuvable sur la carte", idxBenefAl);
            throw new FatalError("Bénéficiaire n°" + idxBenefAl + " introuvable sur la carte");
        }
        // Groupe 07
        if (benefAsuivre.getDonneesMut() != null) {
            DonneesMutuelle donneesMut;
            if (amc != null) {
                // With an attestation, a new DonneesMutuelle is built from the card's data and its
                // guarantees, period and STS routing are replaced by the attestation's; the
                // setters act on this new object, not on the one returned by the beneficiary.
                donneesMut = new DonneesMutuelle(benefAsuivre.getDonneesMut());
                donneesMut.setGaranties(amc.getGaranties());
                // The card's mutual periods are replaced by a single period spanning the
                // attestation's start and end dates, so the loop below then writes exactly one
                // group 108.
                donneesMut.setPeriodesMut(Collections.singletonList(new PeriodeDroitsMutuelle(amc.getDateDebut(), amc.getDateFin())));
                // A missing routing on the attestation clears the copied value rather than keeping
                // the card's; otherwise the routing's code is stored.
                if (amc.getAiguillageSts() == null)
                    donneesMut.setAiguillageSTS(null);
                else
                    donneesMut.setAiguillageSTS(amc.getAiguillageSts().getCode());
            } else donneesMut = benefAsuivre.getDonneesMut();
            // Without an attestation the card's own mutual data is written unchanged, followed by
            // one group 108 per period it lists.
            writeDonneesMutuelle(donneesMut);
            // Groupe 08
            for (PeriodeDroitsMutuelle periode : donneesMut.getPeriodesMut()) {
                writePeriodeMutuelle(periode);
            }
        }

        // Groupe 09
        if (benefAsuivre.getDonneesAMC() != null) {
            DonneesComplementaire donneesAMC;
            if (amc != null) {
                // Group 109 follows the same overlay: the copy takes the attestation's start and
                // end dates and STS routing code, a null routing clearing it, while fields such as
                // the organisation and member numbers stay as on the card.
                donneesAMC = new DonneesComplementaire(benefAsuivre.getDonneesAMC());
                donneesAMC.setDateDebut(amc.getDateDebut());
                donneesAMC.setDateFin(amc.getDateFin());
                if (amc.getAiguillageSts() == null)
                    donneesAMC.setAiguillageSTS(null);
                else
                    donneesAMC.setAiguillageSTS(amc.getAiguillageSts().getCode());
            } else donneesAMC = benefAsuivre.getDonneesAMC();
            writeDonneesComplementaires(donneesAMC);
        }

        // Groupe 11
        if (benefAsuivre.getRufAMC() != null) {
            // Group 111 carries only the beneficiary's complementary RUF and is not affected by
            // the attestation.
            writeRufAmc(benefAsuivre.getRufAMC());
        }
    }


    // ========== MÉTHODES PRIVÉES ==========

    private void writeCarteHeader() {
        // Group 101: card header with fourteen fields, the validity date among them in the
        // date-plus-hour form used for every date in this class.
        SgdNative.addGroup(sequence, 101);
        SgdNative.addField(sequence, carte.getTypeCarte());
        SgdNative.addField(sequence, carte.getNumSerieCV());
        // Date suivie de l'heure "0000"
        SgdNative.addField(sequence, (carte.getDateValid() != null) ? carte.getDateValid() + "0000" : null);
        SgdNative.addField(sequence, carte.getAdminCarteRUF1());
        SgdNative.addField(sequence, carte.getAdminCarteRUF2());
        SgdNative.addField(sequence, carte.getRUFadmin());
        SgdNative.addField(sequence, carte.getTypeIdentPorteurCarte());
        SgdNative.addField(sequence, carte.getNir());
        SgdNative.addField(sequence, carte.getCleNir());
        SgdNative.addField(sequence, carte.getCodeRegime());
        SgdNative.addField(sequence, carte.getCaisseGest());
        SgdNative.addField(sequence, carte.getCentreGest());
        SgdNative.addField(sequence, carte.getCodeGest());
        SgdNative.addField(sequence, carte.getRUFfamille());
    }

    /**
     * Group 102: family AMO service code followed by its start and end dates.
     */
    private void writeServiceAmoFamille() {
        ServiceAMOFamille servAMOFamille = carte.getServAMOFamille();
        SgdNative.addGroup(sequence, 102);
        SgdNative.addField(sequence, servAMOFamille.getCodeSrv());
        // Date suivie de l'heure "0000"
        SgdNative.addField(sequence, (servAMOFamille.getDateDebut() != null) ?
                servAMOFamille.getDateDebut() + "0000" : null);
        // A null date is passed as null instead of being concatenated, because null + "0000" in
        // Java would yield the text null0000; every date in this class uses the same guard. A
        // non-null date string of length n is sent with length n + 4.
        SgdNative.addField(sequence, (servAMOFamille.getDateFin() != null) ?
                servAMOFamille.getDateFin() + "0000" : null);
    }

    /**
     * Group 103: three triples of managing organisation, code and identifier, written for the main
     * entry and then for entries 1 and 2.
     */
    private void writeDonneesAt() {
        DonneesAT donneesAt = carte.getDonneesAt();
        SgdNative.addGroup(sequence, 103);
        SgdNative.addField(sequence, donneesAt.getOrgaGestRisqueAT());
        SgdNative.addField(sequence, donneesAt.getCodeATBGDH());
        SgdNative.addField(sequence, donneesAt.getIdAT());
        SgdNative.addField(sequence, donneesAt.getOrgaGestAT1());
        SgdNative.addField(sequence, donneesAt.getCodeAT1BGDH());
        SgdNative.addField(sequence, donneesAt.getIdAT1());
        SgdNative.addField(sequence, donneesAt.getOrgaGestAT2());
        SgdNative.addField(sequence, donneesAt.getCodeAT2BGDH());
        SgdNative.addField(sequence, donneesAt.getIdAT2());
    }

    /**
     * Group 104: eighteen fields for the beneficiary: names, five address lines, certified NIR and
     * key, certification and birth dates, birth rank, quality, AMO service with its dates, and
     * RUF.
     */
    private void writeBeneficiaire(Beneficiaire benefAsuivre) {
        SgdNative.addGroup(sequence, 104);
        SgdNative.addField(sequence, benefAsuivre.getNomUsuel());
        SgdNative.addField(sequence, benefAsuivre.getNomFamille());
        SgdNative.addField(sequence, benefAsuivre.getPrenom());
        SgdNative.addField(sequence, benefAsuivre.getAdresse1());
        SgdNative.addField(sequence, benefAsuivre.getAdresse2());
        SgdNative.addField(sequence, benefAsuivre.getAdresse3());
        SgdNative.addField(sequence, benefAsuivre.getAdresse4());
        SgdNative.addField(sequence, benefAsuivre.getAdresse5());
        SgdNative.addField(sequence, benefAsuivre.getNirCertif());
        SgdNative.addField(sequence, benefAsuivre.getCleNirCertif());
        // Date suivie de l'heure "0000"
        SgdNative.addField(sequence, (benefAsuivre.getDateCertifNir() != null) ?
                benefAsuivre.getDateCertifNir() + "0000" : null);
        SgdNative.addField(sequence, (benefAsuivre.getDateNaissance() != null) ?
                benefAsuivre.getDateNaissance() + "0000" : null);
        SgdNative.addField(sequence, benefAsuivre.getRangNaissance());
        SgdNative.addField(sequence, benefAsuivre.getQualite());
        SgdNative.addField(sequence, benefAsuivre.getCodeSrvAmoBenef());
        // Date suivie de l'heure "0000"
        SgdNative.addField(sequence, (benefAsuivre.getDateDebSrvAmoBenef() != null) ?
                benefAsuivre.getDateDebSrvAmoBenef() + "0000" : null);
        SgdNative.addField(sequence, (benefAsuivre.getDateFinSrvAmoBenef() != null) ?
                benefAsuivre.getDateFinSrvAmoBenef() + "0000" : null);
        SgdNative.addField(sequence, benefAsuivre.getRufAmoBenef());
    }

    /**
     * Group 105: two fields, the start and end of one AMO rights period.
     */
    private void writePeriodeAmo(PeriodeDroitsAMO amo) {
        SgdNative.addGroup(sequence, 105);
        // Date suivie de l'heure "0000"
        SgdNative.addField(sequence, (amo.getDateDebut() != null) ? amo.getDateDebut() + "0000" : null);
        SgdNative.addField(sequence, (amo.getDateFin() != null) ? amo.getDateFin() + "0000" : null);
    }

    /**
     * Group 106: the period dates, followed by the ALD code and the situation code.
     */
    private void writePeriodeCouverture(PeriodeCodeCouverture codeCouv) {
        SgdNative.addGroup(sequence, 106);
        // Date suivie de l'heure "0000"
        SgdNative.addField(sequence, (codeCouv.getDateDebut() != null) ? codeCouv.getDateDebut() + "0000" : null);
        SgdNative.addField(sequence, (codeCouv.getDateFin() != null) ? codeCouv.getDateFin() + "0000" : null);
        SgdNative.addField(sequence, codeCouv.getCodeALD());
        SgdNative.addField(sequence, codeCouv.getCodeSituation());
    }

    /**
     * Group 107 receives either the card's mutual data or the copy overlaid in writeCarteAmc; the
     * STS routing is the last of its six fields.
     */
    private void writeDonneesMutuelle(DonneesMutuelle donneesMut) {
        SgdNative.addGroup(sequence, 107);
        SgdNative.addField(sequence, donneesMut.getIdMut());
        SgdNative.addField(sequence, donneesMut.getGaranties());
        SgdNative.addField(sequence, donneesMut.getIndicTraitMut());
        SgdNative.addField(sequence, donneesMut.getTypeService());
        SgdNative.addField(sequence, donneesMut.getService());
        SgdNative.addField(sequence, donneesMut.getAiguillageSTS());
    }

    private void writePeriodeMutuelle(PeriodeDroitsMutuelle periode) {
        SgdNative.addGroup(sequence, 108);
        // Date suivie de l'heure "0000"
        SgdNative.addField(sequence, (periode.getDateDebut() != null) ? periode.getDateDebut() + "0000" : null);
        SgdNative.addField(sequence, (periode.getDateFin() != null) ? periode.getDateFin() + "0000" : null);
    }

    /**
     * Group 109: twelve fields, with the dates fifth and sixth, between the AMC processing
     * indicator and the routing code.
     */
    private void writeDonneesComplementaires(DonneesComplementaire donneesAMC) {
        SgdNative.addGroup(sequence, 109);
        SgdNative.addField(sequence, donneesAMC.getNumOC());
        SgdNative.addField(sequence, donneesAMC.getNumEDI());
        SgdNative.addField(sequence, donneesAMC.getNumAdherent());
        SgdNative.addField(sequence, donneesAMC.getIndTraitAMC());
        // Date suivie de l'heure "0000"
        SgdNative.addField(sequence, (donneesAMC.getDateDebut() != null) ? donneesAMC.getDateDebut() + "0000" : null);
        SgdNative.addField(sequence, (donneesAMC.getDateFin() != null) ? donneesAMC.getDateFin() + "0000" : null);
        SgdNative.addField(sequence, donneesAMC.getCodeRoutage());
        SgdNative.addField(sequence, donneesAMC.getIdHote());
        SgdNative.addField(sequence, donneesAMC.getNomDomaine());
        SgdNative.addField(sequence, donneesAMC.getAiguillageSTS());
        SgdNative.addField(sequence, donneesAMC.getTypeServ());
        SgdNative.addField(sequence, donneesAMC.getServ());
    }

    /**
     * Group 111 holds a single field.
     */
    private void writeRufAmc(RufBenefComplementaire rufAmc) {
        SgdNative.addGroup(sequence, 111);
        SgdNative.addField(sequence, rufAmc.getRufBenefCompl());
    }

}
