/*
 * Formats a numeric model value as a monetary amount through StringUtil. It accepts Integer, Long
 * or numeric String values, and returns "" for null or any other type.
 */
package com.welnovia.areafse.ui.converter;

import com.welnovia.areafse.commons.util.StringUtil;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * Conversion d'un nombre en montant monétaire
 *
 */
@FacesConverter("monetaireConverter")
public class MonetaireConverter implements Converter {

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return null;
    }

    @Override
    public String getAsString(FacesContext ctxt, UIComponent comp, Object modelValue) {
        if (modelValue == null) {
            return "";
        } else {
            if (modelValue instanceof Integer) {
                return StringUtil.intVersMonetaire((Integer) modelValue);
            }
            if (modelValue instanceof Long) {
                return StringUtil.longVersMonetaire((Long) modelValue);
            }
            // Strings are trimmed and parsed as long, so " 1250 " is formatted like 1250L. Text
            // that does not parse, such as "abc", is returned unchanged and untrimmed.
            if (modelValue instanceof String) {
                final String str = ((String) modelValue).trim();

                try {
                    return (StringUtil.longVersMonetaire(Long.parseLong(str)));
                } catch (NumberFormatException nfe) {
                    return (String) modelValue;
                }
            }
            return "";
        }
    }
}
