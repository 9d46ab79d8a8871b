/*
 * Unchecked exception for a received FSE that matches nothing expected, returning FSE_NON_ATTENDUE
 * as its code; the constructors forward message and cause unchanged to RuntimeException.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors de la réception d'une FSE non attendue (associée à aucun DPR)
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class FseNonAttendueException extends RuntimeException implements ExceptionExportable, AreaThrowable {

    private static final long serialVersionUID = 1L;

    /**
     * Handlers that catch ExceptionExportable use this constant to tell an unexpected FSE from
     * other failures.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.FSE_NON_ATTENDUE;
    }

    public FseNonAttendueException() {
        super();
    }

    public FseNonAttendueException(String message) {
        super(message);
    }

    public FseNonAttendueException(Throwable cause) {
        super(cause);
    }

    public FseNonAttendueException(String message, Throwable cause) {
        super(message, cause);
    }
}
