/*
 * Unchecked exception whose exported return code is always RECEPTION_MESSAGES. An EJB caller
 * receives it as thrown rather than wrapped.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception with an exportable code; throwing it leaves the transaction able to commit.
 */
@ApplicationException(inherited = true, rollback = false)
public final class ReceptionMessageException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    /**
     * Kept constant so that serialized instances stay compatible across rebuilds while the class
     * keeps the same fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Ignores message and cause, so every instance maps to RECEPTION_MESSAGES when exported.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.RECEPTION_MESSAGES;
    }

    public ReceptionMessageException() {
        super();
    }

    public ReceptionMessageException(final String message) {
        super(message);
    }

    public ReceptionMessageException(final Throwable cause) {
        super(cause);
    }

    public ReceptionMessageException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
