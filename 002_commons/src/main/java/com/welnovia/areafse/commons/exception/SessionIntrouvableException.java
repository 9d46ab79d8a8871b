/*
 * Unchecked exception that always exports the return code SESSION_INTROUVABLE. It is delivered to
 * an EJB caller unwrapped, and the transaction is not marked for rollback.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Exception indiquant qu'une session passée en paramètre n'existe pas.
 */
@ApplicationException(inherited = true, rollback = false)
public final class SessionIntrouvableException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Constant per class: the code cannot name which session was missing, so that detail can only
     * travel in the message.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.SESSION_INTROUVABLE;
    }

    public SessionIntrouvableException() {
        super();
    }

    public SessionIntrouvableException(final String message) {
        super(message);
    }

    public SessionIntrouvableException(final Throwable cause) {
        super(cause);
    }

    public SessionIntrouvableException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
