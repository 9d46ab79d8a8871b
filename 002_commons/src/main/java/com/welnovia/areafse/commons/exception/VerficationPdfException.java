/*
 * Unchecked exception whose exportable return code is always VERIFICATION_PDF. It reaches an EJB
 * caller unwrapped, and the transaction is not marked for rollback.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

@ApplicationException(inherited = true, rollback = false)
public final class VerficationPdfException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Constant code, unaffected by the message or cause given at construction.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.VERIFICATION_PDF;
    }

    public VerficationPdfException() {
        super();
    }

    public VerficationPdfException(final String message) {
        super(message);
    }

    public VerficationPdfException(final Throwable cause) {
        super(cause);
    }

    public VerficationPdfException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
