/*
 * Unchecked exception for a badly formatted date; unlike the exportable exceptions it has no
 * getCode, so it carries no return code.
 */
package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lorsqu'une date est au format invalide
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class FormatDateInvalideException extends RuntimeException implements AreaThrowable {

    private static final long serialVersionUID = 1L;

    public FormatDateInvalideException() {
        super();
    }

    /**
     * The message is the only detail a caller gets, as no code is attached.
     */
    public FormatDateInvalideException(String message) {
        super(message);
    }

    public FormatDateInvalideException(Throwable cause) {
        super(cause);
    }

    public FormatDateInvalideException(String message, Throwable cause) {
        super(message, cause);
    }
}
