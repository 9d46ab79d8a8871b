/*
 * Writes the card data held in an EmpreinteADR into a native SGD writer as numbered groups,
 * through SgdNative.addGroup and addField. writeVitale always writes the identity group 101 and
 * beneficiary group 104. It adds group 102 or 103 when getServAMOFamille or getDonneesAt is
 * present, and one 105 or 106 group per AMO or coverage period. writeVitaleWithAmc adds the
 * complementary groups 107 with their 108 periods, 109 and 111, and can substitute values from an
 * AttestationAmc. Both public methods store their writerId in a field that the private helpers
 * read, so those helpers target whichever writer a public method last set.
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

import java.util.Collections;

/**
 * Permet d'écrire les données de l'empreinte d'un assuré dans le flux SGD pour
 * permettre un lecture usuel
 */
public final class VitaleWriter {
    /**
     * Card data set at construction and read by every write method; the constructor does not check
     * it for null.
     */
    private EmpreinteADR empreinte;
    /**
     * Target SGD writer, overwritten on each public call; it holds 0 until the first call.
     */
    private int writerId;

    public VitaleWriter(EmpreinteADR adr) {
        this.empreinte = adr;
    }

    /**
     * Construit le code SGD nécessaire à l'écriture des données relatives à la
     * Carte vitale
     *
     * @param writerId Indicateur permettant d'appeler le bon flux SGD
     */
    public final void writeVitale(int writerId) {
        // Stored first because every addField below reads the field, not the parameter.
        this.writerId = writerId;

        // Group 101 has fourteen positional fields: seven leading nulls, the six identity values
        // from the card, then a trailing null. The nulls keep the identity values at positions 8
        // to 13.
        SgdNative.addGroup(this.writerId, 101);

        SgdNative.addField(this.writerId, null);
        SgdNative.addField(this.writerId, null);
        SgdNative.addField(this.writerId, null);
        SgdNative.addField(this.writerId, null);
        SgdNative.addField(this.writerId, null);
        SgdNative.addField(this.writerId, null);
        SgdNative.addField(this.writerId, null);

        SgdNative.addField(this.writerId, empreinte.getNir());
        SgdNative.addField(this.writerId, empreinte.getCleNir());
        SgdNative.addField(this.writerId, empreinte.getCodeRegime());
        SgdNative.addField(this.writerId, empreinte.getCaisseGest());
        SgdNative.addField(this.writerId, empreinte.getCentreGest());
        SgdNative.addField(this.writerId, empreinte.getCodeGest());
        SgdNative.addField(this.writerId, null);

        // On ajoute un groupe si des données d'assurance familiale sont présentes
        if (empreinte.getServAMOFamille() != null) {
            ServiceAMOFamille service = empreinte.getServAMOFamille();
            SgdNative.addGroup(this.writerId, 102);
            SgdNative.addField(this.writerId, service.getCodeSrv());
            SgdNative.addField(this.writerId, service.getDateDebut() != null ? service.getDateDebut() + "0000" : null);
            SgdNative.addField(this.writerId, (service.getDateFin() != null) ? service.getDateFin() + "0000" : null);
        }

        // On ajoute un groupe si des données de l'AT sont présentes
        if (empreinte.getDonneesAt() != null) {
            DonneesAT at = empreinte.getDonneesAt();
            SgdNative.addGroup(this.writerId, 103);
            SgdNative.addField(this.writerId, at.getOrgaGestRisqueAT());
            SgdNative.addField(this.writerId, at.getCodeATBGDH());
            SgdNative.addField(this.writerId, at.getIdAT());
            SgdNative.addField(this.writerId, at.getOrgaGestAT1());
            SgdNative.addField(this.writerId, at.getCodeAT1BGDH());
            SgdNative.addField(this.writerId, at.getIdAT1());
            SgdNative.addField(this.writerId, at.getOrgaGestAT2());
            SgdNative.addField(this.writerId, at.getCodeAT2BGDH());
            SgdNative.addField(this.writerId, at.getIdAT2());
        }

        // Données bénéficiaire

        Beneficiaire beneficiaire = empreinte.getBeneficiaire();

        // Group 104 always follows with eighteen fields; its four dates use the same four-zero
        // suffix and null guard.
        SgdNative.addGroup(this.writerId, 104);

        SgdNative.addField(this.writerId, beneficiaire.getNomUsuel());
        SgdNative.addField(this.writerId, beneficiaire.getNomFamille());
        SgdNative.addField(this.writerId, beneficiaire.getPrenom());
        SgdNative.addField(this.writerId, beneficiaire.getAdresse1());
        SgdNative.addField(this.writerId, beneficiaire.getAdresse2());
        SgdNative.addField(this.writerId, beneficiaire.getAdresse3());
        SgdNative.addField(this.writerId, beneficiaire.getAdresse4());
        SgdNative.addField(this.writerId, beneficiaire.getAdresse5());
        SgdNative.addField(this.writerId, beneficiaire.getNirCertif());
        SgdNative.addField(this.writerId, beneficiaire.getCleNirCertif());
        SgdNative.addField(this.writerId,
                (beneficiaire.getDateCertifNir() != null) ? beneficiaire.getDateCertifNir() + "0000" : null);
        SgdNative.addField(this.writerId,
                beneficiaire.getDateNaissance() != null ? beneficiaire.getDateNaissance() + "0000" : null);
        SgdNative.addField(this.writerId, beneficiaire.getRangNaissance());
        SgdNative.addField(this.writerId, beneficiaire.getQualite());
        SgdNative.addField(this.writerId, beneficiaire.getCodeSrvAmoBenef());
        SgdNative.addField(this.writerId,
                beneficiaire.getDateDebSrvAmoBenef() != null ? beneficiaire.getDateDebSrvAmoBenef() + "0000" : null);
        SgdNative.addField(this.writerId,
                beneficiaire.getDateFinSrvAmoBenef() != null ? beneficiaire.getDateFinSrvAmoBenef() + "0000" : null);
        SgdNative.addField(this.writerId, beneficiaire.getRufAmoBenef());

        /*
         * Tableau des période de droits AMO
         */

        if (beneficiaire.getPeriodesAMO() != null) {

            for (PeriodeDroitsAMO droitsAMO : beneficiaire.getPeriodesAMO()) {
                SgdNative.addGroup(this.writerId, 105);

                SgdNative.addField(this.writerId,
                        droitsAMO.getDateDebut() != null ? droitsAMO.getDateDebut() + "0000" : null);
                SgdNative.addField(this.writerId,
                        droitsAMO.getDateFin() != null ? droitsAMO.getDateFin() + "0000" : null);
            }
        }

        /*
         * Tableau des période de droits CODE COUVERTURE
         */

        if (beneficiaire.getPeriodesCouverture() != null) {

            for (PeriodeCodeCouverture couv : beneficiaire.getPeriodesCouverture()) {
                SgdNative.addGroup(this.writerId, 106);

                SgdNative.addField(this.writerId, couv.getDateDebut() != null ? couv.getDateDebut() + "0000" : null);
                SgdNative.addField(this.writerId, couv.getDateFin() != null ? couv.getDateFin() + "0000" : null);
                SgdNative.addField(this.writerId, couv.getCodeALD());
                SgdNative.addField(this.writerId, couv.getCodeSituation());
            }
        }

    }

    /**
     * Writes only the complementary groups, never 101 or 104. Each of its three blocks depends on
     * its own beneficiary value being non-null, so anywhere from none to all three group kinds may
     * appear.
     */
    public final void writeVitaleWithAmc(int writerId, AttestationAmc att) {
        this.writerId = writerId;
        // As in writeVitale, the beneficiary must be present or the first getter below throws.
        Beneficiaire beneficiaire = empreinte.getBeneficiaire();

        /*
         * Données de l'Assurance Maladie Complémentaire
         */
        if (beneficiaire.getDonneesMut() != null) {
            DonneesMutuelle mutuelle = beneficiaire.getDonneesMut();
            // With an attestation, a new DonneesMutuelle built from the card's one takes the
            // attestation's guarantees, a single rights period from its start and end dates, and
            // its STS routing code, which is null when the attestation has none. The card's own
            // values are written only when att is null.
            if (att != null) {
                mutuelle = new DonneesMutuelle(mutuelle);
                mutuelle.setGaranties(att.getGaranties());
                mutuelle.setPeriodesMut(Collections
                        .singletonList(new PeriodeDroitsMutuelle(att.getDateDebut(), att.getDateFin())));
                mutuelle.setAiguillageSTS(
                        att.getAiguillageSts() == null ? null : att.getAiguillageSts().getCode());
            }

            // Remplissage du writer
            SgdNative.addGroup(this.writerId, 107);
            SgdNative.addField(this.writerId, mutuelle.getIdMut());
            SgdNative.addField(this.writerId, mutuelle.getGaranties());
            SgdNative.addField(this.writerId, mutuelle.getIndicTraitMut());
            SgdNative.addField(this.writerId, mutuelle.getTypeService());
            SgdNative.addField(this.writerId, mutuelle.getService());
            SgdNative.addField(this.writerId, mutuelle.getAiguillageSTS());

            /* Tableau des périodes de droits à la Mutuelle */
            for (PeriodeDroitsMutuelle periode : mutuelle.getPeriodesMut()) {
                SgdNative.addGroup(this.writerId, 108);
                SgdNative.addField(this.writerId,
                        periode.getDateDebut() != null ? periode.getDateDebut() + "0000" : null);
                SgdNative.addField(this.writerId,
                        periode.getDateFin() != null ? periode.getDateFin() + "0000" : null);
            }
        }

        /*
         * Données de l'AMC non intégrée
         */
        if (beneficiaire.getDonneesAMC() != null) {
            DonneesComplementaire complementaire = beneficiaire.getDonneesAMC();
            // An attestation likewise replaces the start date, end date and routing code on a new
            // DonneesComplementaire built from the card's one. The number, host and service fields
            // are taken unchanged.
            if (att != null) {
                complementaire = new DonneesComplementaire(complementaire);
                complementaire.setDateDebut(att.getDateDebut());
                complementaire.setDateFin(att.getDateFin());
                complementaire
                        .setAiguillageSTS(att.getAiguillageSts() == null ? null : att.getAiguillageSts().getCode());
            }

            // Remplissage du writer
            SgdNative.addGroup(this.writerId, 109);
            SgdNative.addField(this.writerId, complementaire.getNumOC());
            SgdNative.addField(this.writerId, complementaire.getNumEDI());
            SgdNative.addField(this.writerId, complementaire.getNumAdherent());
            SgdNative.addField(this.writerId, complementaire.getIndTraitAMC());
            SgdNative.addField(this.writerId,
                    complementaire.getDateDebut() != null ? complementaire.getDateDebut() + "0000" : null);
            SgdNative.addField(this.writerId,
                    complementaire.getDateFin() != null ? complementaire.getDateFin() + "0000" : null);
            SgdNative.addField(this.writerId, complementaire.getCodeRoutage());
            SgdNative.addField(this.writerId, complementaire.getIdHote());
            SgdNative.addField(this.writerId, complementaire.getNomDomaine());
            SgdNative.addField(this.writerId, complementaire.getAiguillageSTS());
            SgdNative.addField(this.writerId, complementaire.getTypeServ());
            SgdNative.addField(this.writerId, complementaire.getServ());
        }

        /*
         * Données de l'AMC intégrée
         */
        if (beneficiaire.getRufAMC() != null) {
            RufBenefComplementaire ruf = beneficiaire.getRufAMC();

            SgdNative.addGroup(this.writerId, 111);
            SgdNative.addField(this.writerId, ruf.getRufBenefCompl());
        }
    }

    /**
     * Remplie le header d'un writer
     */
    private void writeHeader() {
        // Writes the same fourteen-field group 101 as the start of writeVitale, to whatever
        // writerId the last public call stored.
        SgdNative.addGroup(this.writerId, 101);

        SgdNative.addField(this.writerId, null);
        SgdNative.addField(this.writerId, null);
        SgdNative.addField(this.writerId, null);
        SgdNative.addField(this.writerId, null);
        SgdNative.addField(this.writerId, null);
        SgdNative.addField(this.writerId, null);
        SgdNative.addField(this.writerId, null);

        SgdNative.addField(this.writerId, empreinte.getNir());
        SgdNative.addField(this.writerId, empreinte.getCleNir());
        SgdNative.addField(this.writerId, empreinte.getCodeRegime());
        SgdNative.addField(this.writerId, empreinte.getCaisseGest());
        SgdNative.addField(this.writerId, empreinte.getCentreGest());
        SgdNative.addField(this.writerId, empreinte.getCodeGest());
        SgdNative.addField(this.writerId, null);
    }

    /**
     * Unlike the inline block in writeVitale, this helper has no presence check, so
     * getServAMOFamille must be non-null before it is called.
     */
    private void writeServiceAmoFamille() {
        ServiceAMOFamille service = empreinte.getServAMOFamille();
        SgdNative.addGroup(this.writerId, 102);
        SgdNative.addField(this.writerId, service.getCodeSrv());
        SgdNative.addField(this.writerId, service.getDateDebut() != null ? service.getDateDebut() + "0000" : null);
        SgdNative.addField(this.writerId, (service.getDateFin() != null) ? service.getDateFin() + "0000" : null);
    }

    /**
     * Requires getDonneesAt to be non-null; it writes the nine fields of group 103 in the same
     * order as writeVitale.
     */
    private void writeAccidentData() {
        DonneesAT at = empreinte.getDonneesAt();
        SgdNative.addGroup(this.writerId, 103);
        SgdNative.addField(this.writerId, at.getOrgaGestRisqueAT());
        SgdNative.addField(this.writerId, at.getCodeATBGDH());
        SgdNative.addField(this.writerId, at.getIdAT());
        SgdNative.addField(this.writerId, at.getOrgaGestAT1());
        SgdNative.addField(this.writerId, at.getCodeAT1BGDH());
        SgdNative.addField(this.writerId, at.getIdAT1());
        SgdNative.addField(this.writerId, at.getOrgaGestAT2());
        SgdNative.addField(this.writerId, at.getCodeAT2BGDH());
        SgdNative.addField(this.writerId, at.getIdAT2());
    }

    /**
     * Writes group 104 for the given beneficiary with the same eighteen fields and order as
     * writeVitale.
     */
    private void writeBeneficiaire(Beneficiaire beneficiaire) {
        SgdNative.addGroup(this.writerId, 104);
        SgdNative.addField(this.writerId, beneficiaire.getNomUsuel());
        SgdNative.addField(this.writerId, beneficiaire.getNomFamille());
        SgdNative.addField(this.writerId, beneficiaire.getPrenom());
        SgdNative.addField(this.writerId, beneficiaire.getAdresse1());
        SgdNative.addField(this.writerId, beneficiaire.getAdresse2());
        SgdNative.addField(this.writerId, beneficiaire.getAdresse3());
        SgdNative.addField(this.writerId, beneficiaire.getAdresse4());
        SgdNative.addField(this.writerId, beneficiaire.getAdresse5());
        SgdNative.addField(this.writerId, beneficiaire.getNirCertif());
        SgdNative.addField(this.writerId, beneficiaire.getCleNirCertif());
        SgdNative.addField(this.writerId,
                (beneficiaire.getDateCertifNir() != null) ? beneficiaire.getDateCertifNir() + "0000" : null);
        SgdNative.addField(this.writerId,
                beneficiaire.getDateNaissance() != null ? beneficiaire.getDateNaissance() + "0000" : null);
        SgdNative.addField(this.writerId, beneficiaire.getRangNaissance());
        SgdNative.addField(this.writerId, beneficiaire.getQualite());
        SgdNative.addField(this.writerId, beneficiaire.getCodeSrvAmoBenef());
        SgdNative.addField(this.writerId,
                beneficiaire.getDateDebSrvAmoBenef() != null ? beneficiaire.getDateDebSrvAmoBenef() + "0000" : null);
        SgdNative.addField(this.writerId,
                beneficiaire.getDateFinSrvAmoBenef() != null ? beneficiaire.getDateFinSrvAmoBenef() + "0000" : null);
        SgdNative.addField(this.writerId, beneficiaire.getRufAmoBenef());
    }

    /**
     * Writes one group 105 for a single AMO period; the caller does the iteration.
     */
    private void writePeriodeAmo(PeriodeDroitsAMO periodeAmo) {
        SgdNative.addGroup(this.writerId, 105);

        SgdNative.addField(this.writerId,
                periodeAmo.getDateDebut() != null ? periodeAmo.getDateDebut() + "0000" : null);
        SgdNative.addField(this.writerId,
                periodeAmo.getDateFin() != null ? periodeAmo.getDateFin() + "0000" : null);
    }

    /**
     * Writes one group 106 per coverage period: the two dates, then the ALD and situation codes.
     */
    private void writePeriodeCouverture(PeriodeCodeCouverture periode) {
        SgdNative.addGroup(this.writerId, 106);

        SgdNative.addField(this.writerId, periode.getDateDebut() != null ? periode.getDateDebut() + "0000" : null);
        SgdNative.addField(this.writerId, periode.getDateFin() != null ? periode.getDateFin() + "0000" : null);
        SgdNative.addField(this.writerId, periode.getCodeALD());
        SgdNative.addField(this.writerId, periode.getCodeSituation());
    }

    /**
     * Writes only group 107 from the given data, with no attestation values applied. Its 108
     * periods need separate writePeriodeMutuelle calls.
     */
    private void writeMutuelle(DonneesMutuelle mutuelle) {
        SgdNative.addGroup(this.writerId, 107);
        SgdNative.addField(this.writerId, mutuelle.getIdMut());
        SgdNative.addField(this.writerId, mutuelle.getGaranties());
        SgdNative.addField(this.writerId, mutuelle.getIndicTraitMut());
        SgdNative.addField(this.writerId, mutuelle.getTypeService());
        SgdNative.addField(this.writerId, mutuelle.getService());
        SgdNative.addField(this.writerId, mutuelle.getAiguillageSTS());
    }

    /**
     * Writes one 108 group per period, with both dates null-guarded and suffixed by four zeros.
     */
    private void writePeriodeMutuelle(PeriodeDroitsMutuelle periode) {
        SgdNative.addGroup(this.writerId, 108);

        SgdNative.addField(this.writerId, periode.getDateDebut() != null ? periode.getDateDebut() + "0000" : null);
        SgdNative.addField(this.writerId, periode.getDateFin() != null ? periode.getDateFin() + "0000" : null);
    }

    /**
     * Writes the same twelve-field group 109 as writeVitaleWithAmc from the values passed in, so
     * any attestation values must already be on the argument.
     */
    private void writeComplementaire(DonneesComplementaire complementaire) {
        SgdNative.addGroup(this.writerId, 109);
        SgdNative.addField(this.writerId, complementaire.getNumOC());
        SgdNative.addField(this.writerId, complementaire.getNumEDI());
        SgdNative.addField(this.writerId, complementaire.getNumAdherent());
        SgdNative.addField(this.writerId, complementaire.getIndTraitAMC());
        SgdNative.addField(this.writerId,
                complementaire.getDateDebut() != null ? complementaire.getDateDebut() + "0000" : null);
        SgdNative.addField(this.writerId,
                complementaire.getDateFin() != null ? complementaire.getDateFin() + "0000" : null);
        SgdNative.addField(this.writerId, complementaire.getCodeRoutage());
        SgdNative.addField(this.writerId, complementaire.getIdHote());
        SgdNative.addField(this.writerId, complementaire.getNomDomaine());
        SgdNative.addField(this.writerId, complementaire.getAiguillageSTS());
        SgdNative.addField(this.writerId, complementaire.getTypeServ());
        SgdNative.addField(this.writerId, complementaire.getServ());
    }

    /**
     * Writes the single-field group 111 from the getRufBenefCompl value.
     */
    private void writeRufComplementaire(RufBenefComplementaire ruf) {
        SgdNative.addGroup(this.writerId, 111);
        SgdNative.addField(this.writerId, ruf.getRufBenefCompl());
    }
}
