/*
 * Abstract checked exception extended by both updater exceptions in this package, so one catch of
 * it covers both; each constructor passes its arguments straight to Exception.
 */
package com.welnovia.areafse.bootstrap.exception;

public abstract class AbstractUpdaterException extends Exception {

    private static final long serialVersionUID = 7248182297161689751L;

    public AbstractUpdaterException() {
        super();
    }

    public AbstractUpdaterException(String message, Throwable cause) {
        super(message, cause);
    }

    public AbstractUpdaterException(String message) {
        super(message);
    }

    public AbstractUpdaterException(Throwable cause) {
        super(cause);
    }

}
