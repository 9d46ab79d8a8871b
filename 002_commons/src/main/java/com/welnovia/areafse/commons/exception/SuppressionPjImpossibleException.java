/*
 * Unchecked exception whose exportable return code is always SUPPRESSION_PJ. Thrown from an EJB
 * business method, it reaches the caller as is, and the transaction is not marked for rollback.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

@ApplicationException(inherited = true, rollback = false)
public final class SuppressionPjImpossibleException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Return code fixed per class, independent of message and cause.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.SUPPRESSION_PJ;
    }

    public SuppressionPjImpossibleException() {
        super();
    }

    public SuppressionPjImpossibleException(final String message) {
        super(message);
    }

    public SuppressionPjImpossibleException(final Throwable cause) {
        super(cause);
    }

    public SuppressionPjImpossibleException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
