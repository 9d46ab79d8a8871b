/*
 * Translates an operation-nature code into its French label using a static table built when the
 * class loads. Unlisted codes pass through unchanged, and null or empty values become an empty
 * string.
 */
package com.welnovia.areafse.ui.converter;

import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * Conversion du libellé de la nature de l'opération
 *
 */
@FacesConverter("natureOperationConverter")
public class NatureOperationConverter implements Converter {

    /**
     * This table holds its own set of codes: "REL" here means a rectification, unlike the same
     * code in NatureDetteConverter.
     */
    private static final HashMap<String, String> natureOp;

    static {
        natureOp = new HashMap<String, String>();
        natureOp.put("ANT", "Annulation totale");
        natureOp.put("CIN", "Constat initial");
        natureOp.put("LOP", "Main levée d'opposition partaielle");
        natureOp.put("LOT", "Main levée d'opposition totale");
        natureOp.put("NVP", "Admission en non valeur partielle");
        natureOp.put("NVT", "Admission en non valeur totale");
        natureOp.put("PAI", "Paiement");
        natureOp.put("PPR", "Passage en profit");
        natureOp.put("RAS", "Remboursement à l'assuré");
        natureOp.put("RDP", "Remise de dette partielle");
        natureOp.put("RDS", "Remise de dette < seuil");
        natureOp.put("RDT", "Remise de dette totale");
        natureOp.put("REL", "Rectification d'un élément signalétique");
        natureOp.put("RMO", "Rectification d'un montant");
        natureOp.put("RPR", "Retenue sur prestation");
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
            // The lookup is exact and case-sensitive: "PAI" gives "Paiement" and "pai" gives
            // "pai". The table is queried twice, once to test for a label and once to return it.
            return natureOp.get(str) != null ? natureOp.get(str) : str;
        }
    }
}
