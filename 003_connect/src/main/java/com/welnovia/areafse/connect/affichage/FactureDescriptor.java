/*
 * Turns the fields of one FactureDto into short French labels for display. Each method reads the
 * wrapped invoice when it is called and formats any date through DateUtil.formaterDateHomme. The
 * methods are independent and share only the invoice. Optional parts (mode, AMC, prescriber RPPS)
 * return a single space rather than an empty string when there is nothing to show.
 */
package com.welnovia.areafse.connect.affichage;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.util.DateUtil;

public final class FactureDescriptor {

    /**
     * Stored without any check, so a null invoice makes every describe method fail with a
     * NullPointerException.
     */
    private FactureDto facture;

    public FactureDescriptor(FactureDto facture) {
        super();
        this.facture = facture;
    }

    /**
     * Produces "Facture n° <number> en date du <formatted date>".
     */
    public final String describeFacture() {
        StringBuilder builder = new StringBuilder();
        builder.append("Facture n° ").append(facture.getIdentFse().getNumFse()).append(" en date du ").append(DateUtil.formaterDateHomme(facture.getIdentFse().getDateFse()));
        return builder.toString();
    }

    /**
     * A mode without a listed case gives " ". A null mode makes the enum switch throw a
     * NullPointerException.
     */
    public final String describeModeSecurisation() {
        switch (facture.getModeSecur()) {
            case SESAM_SANS_VITALE : return "SESAM Sans Vitale";
            case TLA : return "TLA";
            case SESAM_VITALE : return "SESAM Vitale";
            case DESYNCHRONISE : return "Désynchronisé";
            case DEGRADE : return "Dégradé";
            default: return " ";
        }
    }

    public final String describeBeneficiaire() {
        return facture.getBeneficiaire().getNomUsuel() + " " + facture.getBeneficiaire().getPrenom();
    }

    /**
     * Shows the birth date, then " - ", then the birth rank.
     */
    public final String describeNaissance() {
        StringBuilder builder = new StringBuilder();
        builder.append(DateUtil.formaterDateHomme(facture.getBeneficiaire().getDateNaissBenef())).append(" - ").append(facture.getBeneficiaire().getRangNaiss());
        return builder.toString();
    }

    /**
     * Requires a NIR of at least 15 characters, otherwise substring throws
     * StringIndexOutOfBoundsException. It splits the first 13 characters from characters 14 and 15
     * and drops anything after that, so "AAAAAAAAAAAAABB" becomes "AAAAAAAAAAAAA BB".
     */
    public final String describeNir() {
        return facture.getBeneficiaire().getNir().substring(0, 13) + " " + facture.getBeneficiaire().getNir().substring(13, 15);
    }

    /**
     * Joins the regime code, managing fund and managing centre with hyphens, then adds the AMO
     * rights reference date in brackets.
     */
    public final String describeAmo() {
        StringBuilder builder = new StringBuilder();
        builder.append("AMO : ").append(facture.getOrgaAmo().getCodeRegime().getCode()).append("-")
                .append(facture.getOrgaAmo().getCaisseGestionnaire()).append("-")
                .append(facture.getOrgaAmo().getCentreGestionnaire())
                .append(" [Détermination des droits : ").append(DateUtil.formaterDateHomme(facture.getDateRefAmo())).append("]");
        return builder.toString();
    }

    public final String describeAmc() {
        // An invoice without AMC gets " " and never reaches the AMC organisation or date getters.
        if (!facture.isFactAmc()) {
            return " ";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("AMC : ");
        // With no particular situation, the label falls back to the bare OC number.
        if (null != facture.getSituationPartic()) {
            switch (facture.getSituationPartic()) {
                case CMU_C :
                    builder.append("CMU-C");
                    // The OC number is added in parentheses only when it differs from the fixed
                    // ten-character value of nine spaces followed by "M". The three ACS cases
                    // apply the same test.
                    if (!"         M".equals(facture.getOrgaAmc().getNumOC())) {
                        builder.append(" (").append(facture.getOrgaAmc().getNumOC()).append(")");
                    }
                    break;
                case AME_BASE : builder.append("AME"); break;
                case AME_COMPLEMENTAIRE : builder.append("AME Complémentaire"); break;
                // Unlike the other situations, the OC number is placed before the label here and
                // not in parentheses.
                case SORTANT_CMU:
                    builder.append(facture.getOrgaAmc().getNumOC());
                    builder.append(" (Sortant de CMU-C)");
                    break;
                case ACS_A :
                    builder.append("ACS Contrat A");
                    if (!"         M".equals(facture.getOrgaAmc().getNumOC())) {
                        builder.append(" (").append(facture.getOrgaAmc().getNumOC()).append(")");
                    }
                    break;
                case ACS_B :
                    builder.append("ACS Contrat B");
                    if (!"         M".equals(facture.getOrgaAmc().getNumOC())) {
                        builder.append(" (").append(facture.getOrgaAmc().getNumOC()).append(")");
                    }
                    break;
                case ACS_C :
                    builder.append("ACS Contrat C");
                    if (!"         M".equals(facture.getOrgaAmc().getNumOC())) {
                        builder.append(" (").append(facture.getOrgaAmc().getNumOC()).append(")");
                    }
                    break;
                default:
                    builder.append(facture.getOrgaAmc().getNumOC());
                    break;
            }
        } else {
            builder.append(facture.getOrgaAmc().getNumOC());
        }
        // Every AMC branch ends with the AMC rights reference date, formatted like the AMO one.
        builder.append(" [Détermination des droits : ");
        builder.append(DateUtil.formaterDateHomme(facture.getDateRefAmc()));
        builder.append("]");
        return builder.toString();
    }

    public final String describePrescriptionNumero() {
        return facture.getPrescription().getNumIdentPresc();
    }

    public final String describePrescriptionDate() {
        return DateUtil.formaterDateHomme(facture.getPrescription().getDatePresc());
    }

    /**
     * A null RPPS, or one that is only whitespace, gives " ". Otherwise the value is appended
     * untrimmed after "RPPS : ".
     */
    public final String describePrescriptionRpps() {
        if (null == facture.getPrescription().getRppsPresc()
                || facture.getPrescription().getRppsPresc().trim().isEmpty()) {
            return " ";
        }
        return new StringBuilder("RPPS : ").append(facture.getPrescription().getRppsPresc()).toString();
    }

}
