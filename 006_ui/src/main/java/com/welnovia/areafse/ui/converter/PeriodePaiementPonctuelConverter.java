/*
 * Shows the period of a one-off advance payment as a word by mapping single-letter codes through a
 * static table. Unknown codes are shown unchanged, and null or empty input as an empty string.
 */
package com.welnovia.areafse.ui.converter;

import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * Conversion de la période du paiement par avance ponctuelle
 *
 */
@FacesConverter("periodePaiementPonctuelConverter")
public class PeriodePaiementPonctuelConverter implements Converter {

    /**
     * This table is filled once in the static block below and is not changed afterwards.
     */
    private static final HashMap<String, String> periode;

    static {
        periode = new HashMap<String, String>();
        periode.put("H", "Hebdomadaire");
        periode.put("M", "Mensuel");
        periode.put("T", "Trimestriel");
        periode.put("S", "Semestriel");
        periode.put("A", "Annuel");
        periode.put("P", "Ponctuel");
    }

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return null;
    }

    @Override
    public String getAsString(FacesContext ctxt, UIComponent comp, Object modelValue) {
        if ((modelValue == null) || ((String) modelValue).isEmpty()) {
            return "";
        } else {
            final String str = (String) modelValue;
            // The lookup is case-sensitive: "M" becomes "Mensuel", but "m" or "X" is returned as
            // given.
            return periode.get(str) != null ? periode.get(str) : str;
        }
    }
}
