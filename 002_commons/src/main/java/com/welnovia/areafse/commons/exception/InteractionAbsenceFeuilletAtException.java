/*
 * Interaction exception whose single constructor passes ABSENCE_FAT and the question to
 * AbstractInteractionException; a question is always required, as there is no no-argument
 * constructor.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.TypeInteractionException;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Absence de feuillet AT
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public class InteractionAbsenceFeuilletAtException extends AbstractInteractionException {

    private static final long serialVersionUID = 1L;

    public InteractionAbsenceFeuilletAtException(String question) {
        super(TypeInteractionException.ABSENCE_FAT, question);
    }
}
