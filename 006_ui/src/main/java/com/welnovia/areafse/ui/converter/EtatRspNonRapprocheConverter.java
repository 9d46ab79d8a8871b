/*
 * Derives one combined payment label for an RspDto from the etatPaiement codes of its AMO and AMC
 * parts, read as "P", "R" or "D". getAsString walks a two-level decision, first on the AMO code
 * and then on the AMC code. A missing part, an unknown code or a value that is not an RspDto
 * yields the empty label.
 */
package com.welnovia.areafse.ui.converter;

import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * Conversion de l'état de la part d'un RSP
 *
 */
@FacesConverter("etatRspNonRapprocheConverter")
public class EtatRspNonRapprocheConverter implements Converter {

    /**
     * These payment state codes are compared against getEtatPaiement(). The constant sits on the
     * left of equals, so a null state simply matches nothing.
     */
    private static final String ETAT_PAYE = "P";
    private static final String ETAT_REJET = "R";
    private static final String ETAT_DIFFERE = "D";

    private static final String LIBELLE_PAYE = "Payé";
    private static final String LIBELLE_EN_COURS = "En cours";
    private static final String LIBELLE_REJET = "Rejeté";
    private static final String LIBELLE_NON_DEFINI = "";

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return null;
    }

    @Override
    public String getAsString(FacesContext ctxt, UIComponent comp, Object modelValue) {
        if (modelValue == null) {
            return "";
        } else {
            if (modelValue instanceof RspDto) {
                RspDto rsp = (RspDto) modelValue;
                // Both parts must be present, because every branch below reads both; if either is
                // null the result is the empty label.
                if ((rsp.getPartAMO() != null) && (rsp.getPartAMC() != null)) {
                    // When AMO is paid, the AMC state decides: AMO "P" with AMC "R" gives
                    // "Rejeté", and with AMC "D" gives "En cours".
                    if (ETAT_PAYE.equals(rsp.getPartAMO().getEtatPaiement())) {
                        if (ETAT_PAYE.equals(rsp.getPartAMC().getEtatPaiement())) {
                            return LIBELLE_PAYE;
                        } else if (ETAT_REJET.equals(rsp.getPartAMC().getEtatPaiement())) {
                            return LIBELLE_REJET;
                        } else if (ETAT_DIFFERE.equals(rsp.getPartAMC().getEtatPaiement())) {
                            return LIBELLE_EN_COURS;
                        } else {
                            return LIBELLE_NON_DEFINI;
                        }
                    } else if (ETAT_REJET.equals(rsp.getPartAMO().getEtatPaiement())) {
                        if (ETAT_PAYE.equals(rsp.getPartAMC().getEtatPaiement())) {
                            return LIBELLE_REJET;
                        } else if (ETAT_REJET.equals(rsp.getPartAMC().getEtatPaiement())) {
                            return LIBELLE_REJET;
                        } else if (ETAT_DIFFERE.equals(rsp.getPartAMC().getEtatPaiement())) {
                            return LIBELLE_EN_COURS;
                        } else {
                            return LIBELLE_NON_DEFINI;
                        }
                    } else if (ETAT_DIFFERE.equals(rsp.getPartAMO().getEtatPaiement())) {
                        if (ETAT_PAYE.equals(rsp.getPartAMC().getEtatPaiement())) {
                            return LIBELLE_EN_COURS;
                        } else if (ETAT_REJET.equals(rsp.getPartAMC().getEtatPaiement())) {
                            return LIBELLE_EN_COURS;
                        } else if (ETAT_DIFFERE.equals(rsp.getPartAMC().getEtatPaiement())) {
                            return LIBELLE_EN_COURS;
                        } else {
                            return LIBELLE_NON_DEFINI;
                        }
                    } else {
                        return LIBELLE_NON_DEFINI;
                    }
                } else {
                    return LIBELLE_NON_DEFINI;
                }
            } else {
                return LIBELLE_NON_DEFINI;
            }
        }
    }
}
