/*
 * Unchecked exception for an object that cannot be written to a file; it has no getCode, so it
 * carries no return code, and as an application exception without rollback it reaches EJB callers
 * unwrapped.
 */
package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors la mise en fichier d'un objet impossible
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class MiseEnFichierImpossibleException extends RuntimeException implements AreaThrowable {

    private static final long serialVersionUID = 1L;

    public MiseEnFichierImpossibleException() {
        super();
    }

    public MiseEnFichierImpossibleException(String message) {
        super(message);
    }

    public MiseEnFichierImpossibleException(Throwable cause) {
        super(cause);
    }

    public MiseEnFichierImpossibleException(String message, Throwable cause) {
        super(message, cause);
    }
}
