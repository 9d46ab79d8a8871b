package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.TypeInteractionException;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Interaction levée lors la génération d'un AMO avec l'assurance Marine ACPM
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public class InteractionPecArmateurException extends AbstractInteractionException {

    private static final long serialVersionUID = 1L;

    public InteractionPecArmateurException(String question) {
        // The interaction type is fixed to PEC_ARMATEUR; only the question text varies.
        super(TypeInteractionException.PEC_ARMATEUR, question);
    }
}
