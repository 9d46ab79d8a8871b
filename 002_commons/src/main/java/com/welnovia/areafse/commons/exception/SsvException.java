/*
 * Unchecked exception whose exportable return code is always SSV. The container passes it to the
 * caller as is rather than wrapping it.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception with an exportable code; throwing it does not roll back the transaction.
 */
@ApplicationException(inherited = true, rollback = false)
public final class SsvException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Returns SSV for every instance, regardless of message or cause, so exporting code can map it
     * without reading the text.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.SSV;
    }

    public SsvException() {
        super();
    }

    public SsvException(final String message) {
        super(message);
    }

    public SsvException(final Throwable cause) {
        super(cause);
    }

    public SsvException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
