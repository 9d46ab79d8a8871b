/*
 * Renders a java.util.Date model value as text for JSF views through
 * DateUtil.formaterAAAA_MM_JJ_HH_mm, with '/' as the separator. Only the outgoing direction yields
 * a value, since getAsObject returns null.
 */
package com.welnovia.areafse.ui.converter;

import com.welnovia.areafse.commons.util.DateUtil;

import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * Conversion d'une date en texte AAAA MM JJ HH mm, séparateur '/'
 *
 */
@FacesConverter("dateAAAAMMJJHHmmConverter")
public class DateAAAAMMJJHHmmConverter implements Converter {

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return null;
    }

    @Override
    public String getAsString(FacesContext ctxt, UIComponent comp, Object modelValue) {
        // A null date shows as an empty cell instead of reaching the formatter.
        if (modelValue == null) {
            return "";
        } else {
            return DateUtil.formaterAAAA_MM_JJ_HH_mm((Date) modelValue, '/');
        }
    }
}
