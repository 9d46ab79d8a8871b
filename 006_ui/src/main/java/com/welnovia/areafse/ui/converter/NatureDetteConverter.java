/*
 * Translates a debt-nature code into its French label for display by looking it up in a static
 * table. The table is filled once, when the class loads. Codes missing from the table are shown as
 * they are, and null or empty values as an empty string.
 */
package com.welnovia.areafse.ui.converter;

import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * Conversion du libellé de la nature de la dette
 *
 */
@FacesConverter("natureDetteConverter")
public class NatureDetteConverter implements Converter {

    /**
     * This code-to-label table is written only in the static block and is then read by
     * getAsString.
     */
    private static final HashMap<String, String> natureDette;

    static {
        natureDette = new HashMap<String, String>();
        natureDette.put("ACC", "Acompte sur prestations");
        natureDette.put("AFF", "Affranchissement");
        natureDette.put("API", "Acompte caisse centralisatrice des paiements");
        natureDette.put("APR", "Avance sur prestations");
        natureDette.put("IEC", "Indu suite à erreur comptable");
        natureDette.put("IND", "Indu sur prestations");
        natureDette.put("IPH", "Indu sur avance pharmacie");
        natureDette.put("IPI", "Créance non gérée par caisse gestionnaire");
        natureDette.put("ISP", "Impayé mandat ou vriement solde");
        natureDette.put("ODL", "Opposition interne paiement en double");
        natureDette.put("OID", "Oppisition interne diverse");
        natureDette.put("REL", "Reliquat");
        natureDette.put("VMI", "Virement ou mandat impayé");
        natureDette.put("PSQ", "Indu article L133.4");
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
            // The lookup is exact and case-sensitive: "IND" gives "Indu sur prestations", while
            // "ind" or an unlisted code such as "XYZ" is echoed back. "REL" here is separate from
            // the same code in NatureOperationConverter's table.
            return natureDette.get(str) != null ? natureDette.get(str) : str;
        }
    }
}
