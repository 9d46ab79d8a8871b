/*
 * Unchecked exception that always exports the return code TAILLE_FACTURE. The container passes it
 * through to the caller rather than wrapping it.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception with an exportable code; throwing it does not roll back the transaction.
 */
@ApplicationException(inherited = true, rollback = false)
public final class TailleFactureException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * The code is constant, so no size value is carried by the exception itself; any figures have
     * to be put in the message.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.TAILLE_FACTURE;
    }

    public TailleFactureException() {
        super();
    }

    public TailleFactureException(final String message) {
        super(message);
    }

    public TailleFactureException(final Throwable cause) {
        super(cause);
    }

    public TailleFactureException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
