/*
 * Unchecked exception with no exportable return code. When it leaves an EJB business method, the
 * container hands it to the caller unwrapped and the transaction can still commit.
 */
package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

@ApplicationException(inherited = true, rollback = false)
public final class NanException extends RuntimeException implements AreaThrowable {
    private static final long serialVersionUID = 1L;

    public NanException() {
        super();
    }

    public NanException(final String message) {
        super(message);
    }

    public NanException(final Throwable cause) {
        super(cause);
    }

    public NanException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
