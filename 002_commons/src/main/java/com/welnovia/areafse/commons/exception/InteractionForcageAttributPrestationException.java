package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.TypeInteractionException;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors d'une incompatibilité entre la prestation et certains attributs bloquants pour la validation
 * possible d'un forçage de l'attribut.
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public class InteractionForcageAttributPrestationException extends AbstractInteractionException {

    private static final long serialVersionUID = 1L;

    /**
     * Index of the prestation the forcing applies to; it is not range-checked here.
     */
    private int indicePresta;

    public InteractionForcageAttributPrestationException(int indicePresta, String question) {
        super(TypeInteractionException.FORCAGE_ATTRIBUT_PRESTATION, question);
        // Set after super because the parent constructor must run first; the setter can replace it
        // later.
        this.indicePresta = indicePresta;
    }

    public int getIndicePresta() {
        return indicePresta;
    }

    public void setIndicePresta(int indicePresta) {
        this.indicePresta = indicePresta;
    }
}
