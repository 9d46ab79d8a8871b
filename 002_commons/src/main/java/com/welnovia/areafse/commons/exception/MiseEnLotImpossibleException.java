package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception that the container passes to the caller as is, without marking the transaction
 * for rollback; subclasses would inherit that behaviour.
 */
@ApplicationException(inherited = true, rollback = false)
public final class MiseEnLotImpossibleException extends RuntimeException implements AreaThrowable {
    private static final long serialVersionUID = 1L;

    public MiseEnLotImpossibleException() {
        super();
    }

    public MiseEnLotImpossibleException(final String message) {
        super(message);
    }

    public MiseEnLotImpossibleException(final Throwable cause) {
        super(cause);
    }

    public MiseEnLotImpossibleException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
