package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lorsqu'un utilisateur a oublié son mot de passe et a demandé son envoi par email
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class MdpOublieException extends RuntimeException implements AreaThrowable {

    /**
     * Not ExceptionExportable, so this exception carries no CodeRetour; the catcher decides how it
     * is reported.
     */
    private static final long serialVersionUID = 1L;

    public MdpOublieException() {
        super();
    }

    public MdpOublieException(String message) {
        super(message);
    }

    public MdpOublieException(Throwable cause) {
        super(cause);
    }

    public MdpOublieException(String message, Throwable cause) {
        super(message, cause);
    }
}
