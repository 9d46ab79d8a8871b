/*
 * Unchecked exception that does not implement ExceptionExportable, so it exposes no return code.
 * An EJB caller receives it unwrapped.
 */
package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception without an exportable code; the transaction stays able to commit.
 */
@ApplicationException(inherited = true, rollback = false)
public final class TeletransmissionImpossibleException extends RuntimeException implements AreaThrowable {
    private static final long serialVersionUID = 1L;

    public TeletransmissionImpossibleException() {
        super();
    }

    public TeletransmissionImpossibleException(final String message) {
        super(message);
    }

    public TeletransmissionImpossibleException(final Throwable cause) {
        super(cause);
    }

    /**
     * Like the other constructors, this one only forwards to RuntimeException; the class adds no
     * state of its own.
     */
    public TeletransmissionImpossibleException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
