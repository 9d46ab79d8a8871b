/*
 * Unchecked exception that always exports the return code SUPPRESSION. The container delivers it
 * to the caller unwrapped, and it is distinct from the SUPPRESSION_PJ code used by
 * SuppressionPjImpossibleException.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception with an exportable code; no rollback on throw.
 */
@ApplicationException(inherited = true, rollback = false)
public final class SuppressionImpossibleException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Returns SUPPRESSION for every instance, whichever constructor built it.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.SUPPRESSION;
    }

    public SuppressionImpossibleException() {
        super();
    }

    public SuppressionImpossibleException(final String message) {
        super(message);
    }

    public SuppressionImpossibleException(final Throwable cause) {
        super(cause);
    }

    public SuppressionImpossibleException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
