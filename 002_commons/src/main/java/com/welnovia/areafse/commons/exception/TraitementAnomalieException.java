/*
 * Unchecked exception that always exports the return code TRAITEMENT_ANOMALIE. The container hands
 * it to the caller as is, without marking the transaction for rollback.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception with an exportable code; no rollback on throw.
 */
@ApplicationException(inherited = true, rollback = false)
public final class TraitementAnomalieException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Every instance yields TRAITEMENT_ANOMALIE, whichever of the message and cause constructors
     * was used.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.TRAITEMENT_ANOMALIE;
    }

    public TraitementAnomalieException() {
        super();
    }

    public TraitementAnomalieException(final String message) {
        super(message);
    }

    public TraitementAnomalieException(final Throwable cause) {
        super(cause);
    }

    public TraitementAnomalieException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
