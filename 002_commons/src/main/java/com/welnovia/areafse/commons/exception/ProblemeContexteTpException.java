/*
 * Unchecked exception whose exportable return code is always CONTEXTE_TP. It reaches an EJB caller
 * without being wrapped.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception with an exportable code; throwing it does not roll back the transaction.
 */
@ApplicationException(inherited = true, rollback = false)
public final class ProblemeContexteTpException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    /**
     * An explicit serialVersionUID keeps the computed one from changing when the class is
     * recompiled, which would otherwise break deserialization of instances sent between JVMs.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Fixed return code, independent of message and cause.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.CONTEXTE_TP;
    }

    public ProblemeContexteTpException() {
        super();
    }

    public ProblemeContexteTpException(final String message) {
        super(message);
    }

    public ProblemeContexteTpException(final Throwable cause) {
        super(cause);
    }

    public ProblemeContexteTpException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
