/*
 * Reports the return code ERREUR_TEMPORAIRE to whoever exports it. Because rollback is false, work
 * done in the transaction before the throw stays eligible to commit unless the caller rolls it
 * back itself.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception with its own exportable code, so callers can tell a temporary failure from a
 * permanent one.
 */
@ApplicationException(inherited = true, rollback = false)
public final class OperationTemporairementImpossibleException
        extends RuntimeException
        implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Returns ERREUR_TEMPORAIRE for every instance; the message and cause passed to the
     * constructors play no part in the result.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.ERREUR_TEMPORAIRE;
    }

    public OperationTemporairementImpossibleException() {
        super();
    }

    public OperationTemporairementImpossibleException(final String message) {
        super(message);
    }

    public OperationTemporairementImpossibleException(final Throwable cause) {
        super(cause);
    }

    public OperationTemporairementImpossibleException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
