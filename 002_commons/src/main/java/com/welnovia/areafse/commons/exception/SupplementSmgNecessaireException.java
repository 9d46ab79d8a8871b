package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * Indique qu'une valeur supplément SMG est nécessaire dans la suite du traitement mais non renseignée
 */
@ApplicationException(inherited = true, rollback = false)
public final class SupplementSmgNecessaireException extends RuntimeException implements AreaThrowable {
    /**
     * Has no exportable code, so a caller must handle it by its type.
     */
    private static final long serialVersionUID = 1L;

    public SupplementSmgNecessaireException() {
        super();
    }

    public SupplementSmgNecessaireException(final String message) {
        super(message);
    }

    public SupplementSmgNecessaireException(final Throwable cause) {
        super(cause);
    }

    public SupplementSmgNecessaireException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
