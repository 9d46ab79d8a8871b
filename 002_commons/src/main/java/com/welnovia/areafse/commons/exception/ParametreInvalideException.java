/*
 * Unchecked exception carrying the fixed return code PARAMETRE_APPEL. The container delivers it to
 * the caller unwrapped and leaves the transaction able to commit.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

@ApplicationException(inherited = true, rollback = false)
public final class ParametreInvalideException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * The same code comes back for every instance, so the message is the only place where details
     * of the rejected parameter can be carried.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.PARAMETRE_APPEL;
    }

    public ParametreInvalideException() {
        super();
    }

    public ParametreInvalideException(final String message) {
        super(message);
    }

    public ParametreInvalideException(final Throwable cause) {
        super(cause);
    }

    public ParametreInvalideException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
