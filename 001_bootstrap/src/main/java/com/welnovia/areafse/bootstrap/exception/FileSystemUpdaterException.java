/*
 * Concrete checked subclass of AbstractUpdaterException that adds no state; each constructor
 * forwards its message and cause unchanged, so callers may also catch it through the base type.
 */
package com.welnovia.areafse.bootstrap.exception;

public class FileSystemUpdaterException extends AbstractUpdaterException {

    private static final long serialVersionUID = -1320969442640968517L;

    public FileSystemUpdaterException() {
        super();
    }

    public FileSystemUpdaterException(String message, Throwable cause) {
        super(message, cause);
    }

    public FileSystemUpdaterException(String message) {
        super(message);
    }

    public FileSystemUpdaterException(Throwable cause) {
        super(cause);
    }

}
