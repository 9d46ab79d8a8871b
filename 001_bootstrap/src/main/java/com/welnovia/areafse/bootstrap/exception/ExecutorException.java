package com.welnovia.areafse.bootstrap.exception;

/**
 * Updater failure raised while parsing or running SQL scripts and command files.
 */
public class ExecutorException extends AbstractUpdaterException {

    private static final long serialVersionUID = 1L;

    /**
     * Keeps the underlying failure as cause so its stack trace stays available.
     */
    public ExecutorException(String message, Throwable cause) {
        super(message, cause);
    }

    public ExecutorException(String message) {
        super(message);
    }

}
