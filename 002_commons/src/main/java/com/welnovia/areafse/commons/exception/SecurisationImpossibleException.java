/*
 * Unchecked exception whose exportable return code is always SECURISATION. Because it is declared
 * as an application exception, the container rethrows it to the caller as is instead of wrapping
 * it.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception with an exportable code; no rollback, unlike
 * ModeSecurisationImpossibleException.
 */
@ApplicationException(inherited = true, rollback = false)
public final class SecurisationImpossibleException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Returns SECURISATION for every instance. This code is distinct from the MODE_SECURISATION
     * code returned by ModeSecurisationImpossibleException, so the two failures can be told apart
     * after export.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.SECURISATION;
    }

    public SecurisationImpossibleException() {
        super();
    }

    public SecurisationImpossibleException(final String message) {
        super(message);
    }

    public SecurisationImpossibleException(final Throwable cause) {
        super(cause);
    }

    public SecurisationImpossibleException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
