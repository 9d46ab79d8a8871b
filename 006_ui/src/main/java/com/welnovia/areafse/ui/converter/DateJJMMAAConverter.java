/*
 * Displays a JJMMAA model string through DateUtil with the century prefix "20" and a '/'
 * separator, and blanks any value it cannot or should not format.
 */
package com.welnovia.areafse.ui.converter;

import com.welnovia.areafse.commons.util.DateUtil;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * Conversion d'une date formatée en JJMMAA en JJ/MM/20AA
 *
 */
@FacesConverter("dateJJMMAAConverter")
public class DateJJMMAAConverter implements Converter {

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return null;
    }

    @Override
    public String getAsString(FacesContext ctxt, UIComponent comp, Object modelValue) {
        // Null, empty and all-zero values ("000000" parses to 0), non-numeric text and non-String
        // values all end up as "" before DateUtil is reached.
        try {
            if ((modelValue == null) || ((String) modelValue).isEmpty() || (Integer.valueOf((String) modelValue) == 0)) {
                return "";
            }
        } catch (NumberFormatException nfe) {
            return "";
        } catch (ClassCastException cce) {
            return "";
        }
        return DateUtil.formaterJJMMAAversJJ_MM_ssAA((String) modelValue, "20", '/');
    }
}
