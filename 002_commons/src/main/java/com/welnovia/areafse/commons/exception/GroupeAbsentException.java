/*
 * Unchecked exception signalling that the user belongs to no group; it carries no return code,
 * only a message and optional cause, and as an application exception it does not roll back the
 * transaction.
 */
package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors l'utilisateur n'appartient à aucun groupe
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class GroupeAbsentException extends RuntimeException implements AreaThrowable {

    private static final long serialVersionUID = 1L;

    public GroupeAbsentException() {
        super();
    }

    public GroupeAbsentException(String message) {
        super(message);
    }

    public GroupeAbsentException(Throwable cause) {
        super(cause);
    }

    public GroupeAbsentException(String message, Throwable cause) {
        super(message, cause);
    }
}
