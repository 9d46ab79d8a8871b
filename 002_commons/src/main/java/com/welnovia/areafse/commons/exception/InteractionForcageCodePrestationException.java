package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.TypeInteractionException;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors la génération d'une facture AMO en accident de travail et forçage de la tarification réussie
 * grâce à la fonctionnalité forçage du code prestation <br>
 * TODO cette interaction ne doit pas remonter dans une interaction personne
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public class InteractionForcageCodePrestationException extends AbstractInteractionException {

    private static final long serialVersionUID = 1L;

    /**
     * Index of the prestation the code forcing applies to; it is not range-checked here.
     */
    private int indicePresta;

    public InteractionForcageCodePrestationException(int indicePresta, String question) {
        super(TypeInteractionException.FORCAGE_CODE_PRESTATION, question);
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
