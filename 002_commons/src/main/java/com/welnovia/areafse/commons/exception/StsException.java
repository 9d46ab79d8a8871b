/*
 * Unchecked exception whose exportable return code is always STS. The container rethrows it to the
 * caller unchanged rather than wrapping it.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception with an exportable code; throwing it leaves the transaction able to commit.
 */
@ApplicationException(inherited = true, rollback = false)
public final class StsException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Every instance maps to STS independently of its message and cause, so exporting code can
     * branch on it alone.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.STS;
    }

    public StsException() {
        super();
    }

    public StsException(final String message) {
        super(message);
    }

    public StsException(final Throwable cause) {
        super(cause);
    }

    public StsException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
