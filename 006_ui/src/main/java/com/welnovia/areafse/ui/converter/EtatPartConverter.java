/*
 * Maps an EtatPartSuiviTP value to a fixed French label for display in JSF pages. The labels are
 * held in private constants. Anything that is not that enum, including null, shows as an empty
 * string.
 */
package com.welnovia.areafse.ui.converter;

import com.welnovia.areafse.commons.enums.EtatPartSuiviTP;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * Conversion de l'état de la part en String
 *
 */
@FacesConverter("etatPartConverter")
public class EtatPartConverter implements Converter {

    private final static String LIBELLE_PAYE = "Payée";
    private final static String LIBELLE_ATTENTE_RSP = "Attente RSP";
    private final static String LIBELLE_REJET = "Rejetée";
    private final static String LIBELLE_DIFFERE = "Différée";
    /**
     * This empty label is shared by enum constants without a case below and by model values that
     * are not the enum.
     */
    private final static String LIBELLE_NON_DEFINI = "";
    private final static String LIBELLE_HORS_TP = "Hors Tiers-Payant";
    private final static String LIBELLE_ANOMALIE = "En anomalie";

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return null;
    }

    @Override
    public String getAsString(FacesContext ctxt, UIComponent comp, Object modelValue) {
        if (modelValue == null) {
            return "";
        } else {
            if (modelValue instanceof EtatPartSuiviTP) {
                EtatPartSuiviTP etat = (EtatPartSuiviTP) modelValue;

                // Each case returns directly, so their order does not matter. EN_COURS is shown as
                // "Attente RSP", and constants not listed fall to default and show the empty
                // label.
                switch (etat) {
                    case DIFFEREE:
                        return LIBELLE_DIFFERE;
                    case EN_COURS:
                        return LIBELLE_ATTENTE_RSP;
                    case HORS_TP:
                        return LIBELLE_HORS_TP;
                    case PAYEE:
                        return LIBELLE_PAYE;
                    case REJETEE:
                        return LIBELLE_REJET;
                    case ANOMALIE:
                        return LIBELLE_ANOMALIE;
                    default:
                        return LIBELLE_NON_DEFINI;
                }
            } else {
                return LIBELLE_NON_DEFINI;
            }
        }
    }
}
