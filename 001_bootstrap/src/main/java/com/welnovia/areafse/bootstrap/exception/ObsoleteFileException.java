/*
 * Concrete checked subclass of AbstractUpdaterException with no logic beyond forwarding message
 * and cause, so callers can tell it apart yet still catch it through the base.
 */
package com.welnovia.areafse.bootstrap.exception;

public class ObsoleteFileException extends AbstractUpdaterException {

    private static final long serialVersionUID = -1320969442640968517L;

    public ObsoleteFileException() {
        super();
    }

    public ObsoleteFileException(String message, Throwable cause) {
        super(message, cause);
    }

    public ObsoleteFileException(String message) {
        super(message);
    }

    public ObsoleteFileException(Throwable cause) {
        super(cause);
    }

}
