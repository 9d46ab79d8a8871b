/*
 * Interaction exception that proposes forcing a prestation ceiling: it passes
 * FORCAGE_PLAFOND_PRESTATION and the question to AbstractInteractionException and records the
 * concerned prestation in indicePresta.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.TypeInteractionException;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Activation du forçage de plafond prestation
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public class InteractionForcagePlafondPrestationException extends AbstractInteractionException {

    private static final long serialVersionUID = 1L;

    /**
     * The index is stored as given with no range check, and the setter lets it change after
     * construction.
     */
    private int indicePresta;

    public InteractionForcagePlafondPrestationException(int indicePresta, String question) {
        super(TypeInteractionException.FORCAGE_PLAFOND_PRESTATION, question);
        this.indicePresta = indicePresta;
    }

    public int getIndicePresta() {
        return indicePresta;
    }

    public void setIndicePresta(int indicePresta) {
        this.indicePresta = indicePresta;
    }
}
