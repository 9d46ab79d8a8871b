/*
 * Interaction exception raised while generating an AT: it passes GENERATION_ATL and the question
 * to AbstractInteractionException and carries the invoice and a prestation index alongside them.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.enums.TypeInteractionException;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Interaction levée lors de la génération d'un AT
 * </p>
 * 
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public class InteractionGenerationAtlException extends AbstractInteractionException {

    /**
     * The UID is fixed; facture is not transient, so it is serialized along with the exception.
     */
    private static final long serialVersionUID = 2L;

    /**
     * The invoice is stored by reference as given, and null is accepted.
     */
    private FactureDto facture;
    private int indicePresta;

    public InteractionGenerationAtlException(FactureDto facture, int indicePresta, String question) {
        super(TypeInteractionException.GENERATION_ATL, question);
        this.facture = facture;
        this.indicePresta = indicePresta;
    }

    public FactureDto getFacture() {
        return facture;
    }

    public void setFacture(FactureDto facture) {
        this.facture = facture;
    }

    public int getIndicePresta() {
        return indicePresta;
    }

    public void setIndicePresta(int indicePresta) {
        this.indicePresta = indicePresta;
    }

}
