/*
 * Labels how a rejected or deferred part was handled, using a DetailSuiviRejetOuDiffere. A
 * deferred treatment takes priority; otherwise the rejection level picks a more specific rejection
 * label. Every path that matches nothing, including null and other types, ends on the generic
 * "Rejet", so the result is never empty.
 */
package com.welnovia.areafse.ui.converter;

import com.welnovia.areafse.ui.misc.DetailSuiviRejetOuDiffere;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * Conversion du traitement d'un rejet ou d'un différé en libellé
 *
 */
@FacesConverter("traitementRejetDiffereConverter")
public class TraitementRejetDiffereConverter implements Converter {

    private static final String ETAT_DIFFERE = "D";
    private static final String NIVEAU_FACTURE = "F";
    private static final String NIVEAU_PRESTA = "L";
    private static final String NIVEAU_AFFINE = "A";

    private static final String LIBELLE_DIFFERE = "Différé";
    private static final String LIBELLE_REJET = "Rejet";
    private static final String LIBELLE_REJET_FACTURE = "Rejet Facture";
    private static final String LIBELLE_REJET_PRESTA = "Rejet Prestation";
    private static final String LIBELLE_REJET_AFFINE = "Rejet Code Affiné";

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return null;
    }

    @Override
    public String getAsString(FacesContext ctxt, UIComponent comp, Object modelValue) {
        if (modelValue == null) {
            return LIBELLE_REJET;
        } else {
            if (modelValue instanceof DetailSuiviRejetOuDiffere) {
                DetailSuiviRejetOuDiffere detail = (DetailSuiviRejetOuDiffere) modelValue;
                // This check comes first, so a traitementPart of "D" gives "Différé" even when a
                // rejection detail is also present.
                if (ETAT_DIFFERE.equals(detail.getTraitementPart())) {
                    return LIBELLE_DIFFERE;
                }
                else if (detail.getDetailRejet() == null) {
                    return LIBELLE_REJET;
                }
                else if (NIVEAU_FACTURE.equals(detail.getDetailRejet().getNiveau())) {
                    return LIBELLE_REJET_FACTURE;
                }
                else if (NIVEAU_PRESTA.equals(detail.getDetailRejet().getNiveau())) {
                    return LIBELLE_REJET_PRESTA;
                }
                else if (NIVEAU_AFFINE.equals(detail.getDetailRejet().getNiveau())) {
                    return LIBELLE_REJET_AFFINE;
                }
            }
        }
        return LIBELLE_REJET;
    }
}
