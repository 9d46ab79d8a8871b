/*
 * Flattens a list of CommentaireDto into one display line, writing each entry as its code, " - ",
 * its comment text, then " | ".
 */
package com.welnovia.areafse.ui.converter;

import com.welnovia.areafse.commons.dto.extract.rsp.CommentaireDto;

import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * Conversion de la liste des commentaires en String
 */
@FacesConverter("listeCommentaireConverter")
public class ListeCommentaireConverter implements Converter {

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return null;
    }

    @Override
    public String getAsString(FacesContext ctxt, UIComponent comp, Object modelValue) {
        // A null or empty list shows as an empty string.
        if ((modelValue == null) || ((List<CommentaireDto>) modelValue).isEmpty()) {
            return "";
        } else {
            final StringBuilder strBuilder = new StringBuilder();

            // The separator is appended after every entry, including the last: two entries (A, x)
            // and (B, y) give "A - x | B - y | ".
            for (final CommentaireDto comm : (List<CommentaireDto>) modelValue) {
                strBuilder.append(comm.getCode());
                strBuilder.append(" - ");
                strBuilder.append(comm.getCommentaire());
                strBuilder.append(" | ");
            }

            return strBuilder.toString();
        }
    }
}
