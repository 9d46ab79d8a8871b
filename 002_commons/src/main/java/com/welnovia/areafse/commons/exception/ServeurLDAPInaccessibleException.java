/*
 * Unchecked exception with no exportable code. It carries no @ApplicationException annotation, so
 * the annotation-driven pass-through and no-rollback rules used by its neighbours do not come from
 * this class.
 */
package com.welnovia.areafse.commons.exception;

public final class ServeurLDAPInaccessibleException extends RuntimeException implements AreaThrowable {
    private static final long serialVersionUID = 1L;

    public ServeurLDAPInaccessibleException() {
        super();
    }

    public ServeurLDAPInaccessibleException(final String message) {
        super(message);
    }

    public ServeurLDAPInaccessibleException(final Throwable cause) {
        super(cause);
    }

    public ServeurLDAPInaccessibleException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
