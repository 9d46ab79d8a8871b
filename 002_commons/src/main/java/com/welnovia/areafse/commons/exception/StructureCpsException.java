/*
 * Unchecked exception without ExceptionExportable, so it exposes no return code of its own. It
 * reaches an EJB caller unwrapped.
 */
package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception without an exportable code; the transaction remains able to commit.
 */
@ApplicationException(inherited = true, rollback = false)
public final class StructureCpsException extends RuntimeException implements AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * All four constructors only forward to RuntimeException; the message and cause are the only
     * data an instance holds.
     */
    public StructureCpsException() {
        super();
    }

    public StructureCpsException(final String message) {
        super(message);
    }

    public StructureCpsException(final Throwable cause) {
        super(cause);
    }

    public StructureCpsException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
