/*
 * Unchecked exception for an incorrect message; it has no application-exception annotation and no
 * return code, so an EJB container treats it as a system exception, wrapping it and rolling back
 * the transaction.
 */
package com.welnovia.areafse.commons.exception;

/**
 * <p>
 * Exception levée si un message est incorrect
 * </p>
 * 
 */
public final class MessageIncorrectException extends RuntimeException implements AreaThrowable {

    private static final long serialVersionUID = 1L;

    public MessageIncorrectException() {
        super();
    }

    public MessageIncorrectException(String message) {
        super(message);
    }

    public MessageIncorrectException(Throwable cause) {
        super(cause);
    }

    public MessageIncorrectException(String message, Throwable cause) {
        super(message, cause);
    }
}
