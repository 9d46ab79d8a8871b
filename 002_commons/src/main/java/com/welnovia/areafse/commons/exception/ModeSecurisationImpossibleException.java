/*
 * Unchecked exception that always reports the return code MODE_SECURISATION. Unlike most
 * exceptions in this package, it makes the container mark the current transaction for rollback
 * when it leaves an EJB business method.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public final class ModeSecurisationImpossibleException
        extends RuntimeException
        implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Every instance returns this code, whatever message or cause it was built with, so callers
     * can branch on the code rather than on the text.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.MODE_SECURISATION;
    }

    public ModeSecurisationImpossibleException() {
        super();
    }

    public ModeSecurisationImpossibleException(final String message) {
        super(message);
    }

    public ModeSecurisationImpossibleException(final Throwable cause) {
        super(cause);
    }

    public ModeSecurisationImpossibleException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
