/*
 * Unchecked failure tied to message emission. getCode always returns EMISSION_MESSAGES, so
 * handlers can map it to a return code without reading the message.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * An EJB container hands it to the caller unwrapped and does not mark the current transaction for
 * rollback.
 */
@ApplicationException(inherited = true, rollback = false)
public final class EmissionMessageException extends RuntimeException implements ExceptionExportable, AreaThrowable {

    private static final long serialVersionUID = 1L;

    @Override
    public CodeRetour getCode() {
        return CodeRetour.EMISSION_MESSAGES;
    }

    public EmissionMessageException() {
        super();
    }

    public EmissionMessageException(String message) {
        super(message);
    }

    public EmissionMessageException(Throwable cause) {
        super(cause);
    }

    public EmissionMessageException(String message, Throwable cause) {
        super(message, cause);
    }
}
