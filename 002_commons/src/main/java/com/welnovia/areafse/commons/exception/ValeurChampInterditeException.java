/*
 * Unchecked exception with no exportable return code. When it leaves an EJB business method, the
 * caller receives it as thrown and the transaction remains able to commit.
 */
package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

@ApplicationException(inherited = true, rollback = false)
public final class ValeurChampInterditeException extends RuntimeException implements AreaThrowable {
    private static final long serialVersionUID = 1L;

    public ValeurChampInterditeException() {
        super();
    }

    public ValeurChampInterditeException(final String message) {
        super(message);
    }

    public ValeurChampInterditeException(final Throwable cause) {
        super(cause);
    }

    public ValeurChampInterditeException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
