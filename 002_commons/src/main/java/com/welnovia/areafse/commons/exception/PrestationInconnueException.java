package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception that reaches the caller unwrapped, leaving the transaction open to commit, and
 * carries an exportable code.
 */
@ApplicationException(inherited = true, rollback = false)
public final class PrestationInconnueException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Code reported when the requested prestation is not known.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.PRESTATION_INCONNUE;
    }

    public PrestationInconnueException() {
        super();
    }

    public PrestationInconnueException(final String message) {
        super(message);
    }

    public PrestationInconnueException(final Throwable cause) {
        super(cause);
    }

    public PrestationInconnueException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
