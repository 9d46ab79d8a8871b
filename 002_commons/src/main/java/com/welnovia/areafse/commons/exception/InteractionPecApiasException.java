/*
 * Interaction exception whose only constructor hands PEC_APIAS and the question text to
 * AbstractInteractionException; it adds no state of its own.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.TypeInteractionException;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Interaction Pec Apias
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public class InteractionPecApiasException extends AbstractInteractionException {

    private static final long serialVersionUID = 1L;

    public InteractionPecApiasException(String question) {
        super(TypeInteractionException.PEC_APIAS, question);
    }
}
