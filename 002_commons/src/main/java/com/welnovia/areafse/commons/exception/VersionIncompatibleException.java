/*
 * Unchecked exception that always exports the return code VERSION_INCOMPATIBLE. The container
 * passes it to the caller unchanged and does not force a rollback.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

@ApplicationException(inherited = true, rollback = false)
public final class VersionIncompatibleException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Returns VERSION_INCOMPATIBLE for every instance; the versions involved can only travel in
     * the message.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.VERSION_INCOMPATIBLE;
    }

    public VersionIncompatibleException() {
        super();
    }

    public VersionIncompatibleException(final String message) {
        super(message);
    }

    public VersionIncompatibleException(final Throwable cause) {
        super(cause);
    }

    public VersionIncompatibleException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
