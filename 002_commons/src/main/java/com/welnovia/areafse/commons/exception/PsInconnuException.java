/*
 * Unchecked exception exposing the return code PS_INCONNU. The container passes it through to the
 * caller unchanged rather than wrapping it.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception carrying an exportable code; the transaction stays open to commit.
 */
@ApplicationException(inherited = true, rollback = false)
public final class PsInconnuException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Each instance returns PS_INCONNU whichever of the four constructors created it, so exporting
     * code can map the failure without inspecting the message or cause chain.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.PS_INCONNU;
    }

    public PsInconnuException() {
        super();
    }

    public PsInconnuException(final String message) {
        super(message);
    }

    public PsInconnuException(final Throwable cause) {
        super(cause);
    }

    public PsInconnuException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
