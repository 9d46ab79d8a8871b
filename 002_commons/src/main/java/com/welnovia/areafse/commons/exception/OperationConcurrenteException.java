/*
 * Unchecked exception that exposes the fixed return code OPERATION_CONCURRENTE through
 * ExceptionExportable. The container passes it to the caller as is and does not mark the
 * transaction for rollback.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

@ApplicationException(inherited = true, rollback = false)
public final class OperationConcurrenteException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * The code does not depend on the constructor used, so an instance built with only a cause
     * still reports OPERATION_CONCURRENTE.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.OPERATION_CONCURRENTE;
    }

    public OperationConcurrenteException() {
        super();
    }

    public OperationConcurrenteException(final String message) {
        super(message);
    }

    public OperationConcurrenteException(final Throwable cause) {
        super(cause);
    }

    public OperationConcurrenteException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
