package com.welnovia.areafse.commons.exception;

/**
 * <p>
 * Exception levée si un message doit être ignoré
 * </p>
 * 
 */
public final class MessageIgnoreException extends RuntimeException implements AreaThrowable {

    /**
     * Not annotated as an application exception, so a container treats it as a system
     * exception; it carries no code.
     */
    private static final long serialVersionUID = 1L;

    public MessageIgnoreException() {
        super();
    }

    public MessageIgnoreException(String message) {
        super(message);
    }

    public MessageIgnoreException(Throwable cause) {
        super(cause);
    }

    public MessageIgnoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
