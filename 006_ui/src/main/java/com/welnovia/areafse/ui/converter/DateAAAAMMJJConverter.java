/*
 * Turns a date string stored in the model into display text for JSF views by handing it to
 * DateUtil.formaterDateHomme. Null or empty values show as an empty string, and text read back
 * from the page becomes null.
 */
package com.welnovia.areafse.ui.converter;

import com.welnovia.areafse.commons.util.DateUtil;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * Conversion d'une date formatée en AAAAMMJJ en date lisible
 *
 */
@FacesConverter("dateAAAAMMJJConverter")
public class DateAAAAMMJJConverter implements Converter {

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return null;
    }

    @Override
    public String getAsString(FacesContext ctxt, UIComponent comp, Object modelValue) {
        if (modelValue == null || ((String) modelValue).isEmpty()) {
            return "";
        } else {
            return DateUtil.formaterDateHomme((String) modelValue);
        }
    }
}
